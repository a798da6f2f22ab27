/* Stand-in for the Pangle mediation SDK's MediationNativeManager (not served): tells a template
 * (express) feed ad from a self-rendered one. */
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationNativeManager extends MediationBaseManager {

    private final boolean express;

    public MediationNativeManager(boolean express) {
        this.express = express;
    }

    public boolean isExpress() {
        return express;
    }
}
