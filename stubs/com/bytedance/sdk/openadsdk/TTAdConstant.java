/* Stand-in for the Pangle ad SDK's TTAdConstant (not served): the orientation the code asks for. */
package com.bytedance.sdk.openadsdk;

public final class TTAdConstant {

    public static final int VERTICAL = 1;

    private TTAdConstant() {
    }
}
