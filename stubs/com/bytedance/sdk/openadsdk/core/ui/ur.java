/* Stand-in for a Pangle SDK internal class (not served), named only as a field type by the repo's
 * src/main/java/com/bytedance/sdk/openadsdk/ti/ue/hh.java. */
package com.bytedance.sdk.openadsdk.core.ui;

public class ur {
}
