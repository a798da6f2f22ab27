/* Stand-in for ByteDance AppLog (RangersAppLog, not served): offline nothing is reported and no
 * device id is registered, so no listener or observer is ever called and getDid answers "". */
package com.bytedance.applog;

import android.app.Activity;
import android.content.Context;

import com.bytedance.applog.alink.IALinkListener;

public final class AppLog {

    private AppLog() {
    }

    public static void setEncryptAndCompress(boolean encryptAndCompress) {
    }

    public static void setALinkListener(IALinkListener listener) {
    }

    public static void addDataObserver(IDataObserver observer) {
    }

    public static String getDid() {
        return "";
    }

    public static void init(Context context, InitConfig config, Activity activity) {
    }

    public static void setHeaderInfo(String key, Object value) {
    }
}
