/* Stand-in for the Pangle ad SDK's TTAdConfig (not served): holds what the builder is given. */
package com.bytedance.sdk.openadsdk;

public final class TTAdConfig {

    /**
     * The values are only stored: TTAdSdk here checks just that a config exists, so debug,
     * mediation and the privacy controller change nothing, unlike in the SDK.
     */
    final String appId;
    final String appName;
    final boolean debug;
    final boolean useMediation;
    final TTCustomController customController;

    private TTAdConfig(Builder builder) {
        appId = builder.appId;
        appName = builder.appName;
        debug = builder.debug;
        useMediation = builder.useMediation;
        customController = builder.customController;
    }

    public static final class Builder {
        private String appId;
        private String appName;
        private boolean debug;
        private boolean useMediation;
        private TTCustomController customController;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder useMediation(boolean useMediation) {
            this.useMediation = useMediation;
            return this;
        }

        public Builder customController(TTCustomController customController) {
            this.customController = customController;
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig(this);
        }
    }
}
