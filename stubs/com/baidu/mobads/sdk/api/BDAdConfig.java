/* Stand-in for the Baidu mobads SDK's BDAdConfig (not served): holds the extra params; init has
 * nothing to start offline. */
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class BDAdConfig {

    private final Context context;
    private final Map<String, String> extraParams;

    private BDAdConfig(Context context, Map<String, String> extraParams) {
        this.context = context;
        this.extraParams = extraParams;
    }

    public void init() {
    }

    public static class Builder {
        private final Map<String, String> extraParams = new HashMap<>();

        public Builder putExtraParam(String key, String value) {
            extraParams.put(key, value);
            return this;
        }

        public BDAdConfig build(Context context) {
            return new BDAdConfig(context, extraParams);
        }
    }
}
