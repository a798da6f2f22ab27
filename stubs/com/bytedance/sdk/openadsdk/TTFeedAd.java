/* Stand-in for the Pangle ad SDK's TTFeedAd (not served): exists only under a test's fill; a
 * template (express) ad whose render gives a plain view with its title. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

public class TTFeedAd extends TTNativeAd {

    private final Context context;
    private final float width;
    private final float height;
    private final MediationNativeManager mediationManager = new MediationNativeManager(true);
    private MediationExpressRenderListener expressRenderListener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private View adView;

    TTFeedAd(Context context, String title, String description, float width, float height) {
        super(title, description);
        this.context = context;
        this.width = width;
        this.height = height;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislikeCallback = callback;
    }

    public MediationNativeManager getMediationManager() {
        return mediationManager;
    }

    public void setExpressRenderListener(MediationExpressRenderListener listener) {
        expressRenderListener = listener;
    }

    /**
     * In this stub render always succeeds and calls onAdShow right after, never onRenderFail,
     * unlike the Pangle SDK, which reports a failed render through onRenderFail.
     */
    public void render() {
        MediationExpressRenderListener l = expressRenderListener;
        if (l == null) return;
        TTAdSdk.post(() -> {
            l.onRenderSuccess(getAdView(), width, height, mediationManager.isExpress());
            l.onAdShow();
        });
    }

    public View getAdView() {
        if (adView == null) {
            TextView view = new TextView(context);
            view.setText(getTitle());
            view.setOnClickListener(v -> {
                if (expressRenderListener != null) expressRenderListener.onAdClick();
            });
            adView = view;
        }
        return adView;
    }
}
