/* Stand-in for a Pangle SDK internal type (not served), the bound of the type parameter in the
 * repo's src/main/java/com/bytedance/sdk/openadsdk/ti/ue/hh.java. */
package com.bytedance.sdk.openadsdk.ti.ue;

public interface fz {
}
