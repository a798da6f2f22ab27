/* Stand-in for the Pangle ad SDK's TTAdSdk (not served): init keeps the config, start answers
 * success, and loads answer no fill (see TTAdNative) unless a test has called setTestFill(true). */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class TTAdSdk {

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    private static TTAdConfig sConfig;
    private static final TTAdManager sAdManager = new TTAdManager();
    private static boolean sTestFill;

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig config) {
        sConfig = config;
    }

    /** Answers on the calling thread: success once init has run, else fail. */
    public static void start(Callback callback) {
        if (sConfig == null) {
            callback.fail(4000, "TTAdSdk.init has not been called");
        } else {
            callback.success();
        }
    }

    public static TTAdManager getAdManager() {
        return sAdManager;
    }

    /** Test hook only (no app code calls it): when true, every load fills and plays to the end. */
    public static void setTestFill(boolean fill) {
        sTestFill = fill;
    }

    static boolean isTestFill() {
        return sTestFill;
    }

    /** Answers arrive later on the main thread, as from an asynchronous SDK. */
    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
