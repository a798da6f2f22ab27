/* Stand-in for the Amap location SDK's AMapLocationClientOption (its cloud can't be had): whether
 * the client stops after the first result, and how long it waits for a fix. */
package com.amap.api.location;

public class AMapLocationClientOption {
    private boolean onceLocation = false;
    /**
     * Always 30000 ms here, because this stub has no setHttpTimeOut, unlike the Amap SDK's option,
     * which lets callers change it.
     */
    private long httpTimeOut = 30000;

    public boolean isOnceLocation() {
        return onceLocation;
    }

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    /** Milliseconds the client waits for a first fix before it reports an error. */
    public long getHttpTimeOut() {
        return httpTimeOut;
    }
}
