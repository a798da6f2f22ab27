/* Stand-in for the Pangle mediation SDK's per-ad manager (not served): destroy releases the ad;
 * the stand-in's ads hold nothing to release. */
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationBaseManager {

    public void destroy() {
    }
}
