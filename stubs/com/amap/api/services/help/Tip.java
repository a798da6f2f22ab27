/* Stand-in for the Amap search SDK's Tip (its cloud can't be had): one input tip, a place's name. */
package com.amap.api.services.help;

public class Tip {
    private final String name;

    Tip(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
