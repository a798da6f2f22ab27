/* Stand-in for the Pangle ad SDK's TTCustomController (not served): the privacy switches an app
 * extends; no switch is read by the project, so it declares none. */
package com.bytedance.sdk.openadsdk;

public abstract class TTCustomController {
}
