/* Stand-in for the Pangle mediation test tool (not served): the stand-in SDK has no test screen,
 * so launching it does nothing. */
package com.bytedance.mtesttools.api;

import android.content.Context;
import android.widget.ImageView;

public final class TTMediationTestTool {

    public interface ImageCallBack {
        void loadImage(ImageView imageView, String imageUri);
    }

    private TTMediationTestTool() {
    }

    public static void launchTestTools(Context context, ImageCallBack imageCallBack) {
    }
}
