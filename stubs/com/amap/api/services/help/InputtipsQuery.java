/* Stand-in for the Amap search SDK's InputtipsQuery (its cloud can't be had): a keyword and the
 * city whose places come first. */
package com.amap.api.services.help;

public class InputtipsQuery {
    final String keyword;
    final String city;

    public InputtipsQuery(String keyword, String city) {
        this.keyword = keyword;
        this.city = city;
    }
}
