/* Stand-in for the Pangle ad SDK's CSJSplashAd (not served): exists only under a test's fill; shown,
 * it puts a plain view in the container and closes after a count-down. */
package com.bytedance.sdk.openadsdk;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public class CSJSplashAd {

    static final long COUNT_DOWN_MILLIS = 3000;
    static final int CLOSE_COUNT_DOWN_OVER = 1;

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    private final MediationBaseManager mediationManager = new MediationBaseManager();
    private SplashAdListener listener;

    CSJSplashAd() {
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public MediationBaseManager getMediationManager() {
        return mediationManager;
    }

    public void showSplashView(ViewGroup container) {
        View view = new View(container.getContext());
        view.setBackgroundColor(Color.DKGRAY);
        view.setOnClickListener(v -> {
            if (listener != null) listener.onSplashAdClick(this);
        });
        container.addView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TTAdSdk.post(() -> {
            if (listener != null) listener.onSplashAdShow(this);
        });
        // The ad closes after a fixed three seconds and offers no skip control, whereas the SDK's
        // splash shows a count-down that can be skipped.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (listener != null) listener.onSplashAdClose(this, CLOSE_COUNT_DOWN_OVER);
        }, COUNT_DOWN_MILLIS);
    }
}
