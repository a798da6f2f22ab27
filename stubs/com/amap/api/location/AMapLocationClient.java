/* Stand-in for the Amap location SDK's AMapLocationClient (its cloud can't be had): the fix comes
 * from Android's LocationManager (the newest last known GPS or network fix, then updates), the
 * address from the nearest place of the stand-in's data. Results arrive on the main thread. */
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import com.amap.api.services.core.StandInPlaces;
import java.util.LinkedHashSet;
import java.util.List;

public class AMapLocationClient {
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final LocationManager manager;
    private final LocationListener updates = this::deliver;
    private final Runnable timeout = () -> deliver(new AMapLocation(13, "定位失败，没有可用的定位结果"));
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        started = true;
        try {
            Location last = null;
            for (String provider : PROVIDERS) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (last == null || location.getTime() > last.getTime())) last = location;
                try {
                    // Updates are asked for every second with no minimum distance, whatever the
                    // option says; the Amap client instead spaces repeated fixes by the interval
                    // set on its option.
                    manager.requestLocationUpdates(provider, 1000, 0, updates, Looper.getMainLooper());
                } catch (IllegalArgumentException e) {
                    // this device has no such provider
                }
            }
            if (last != null) {
                Location fix = last;
                handler.post(() -> deliver(fix));
            }
            handler.postDelayed(timeout, option.getHttpTimeOut());
        } catch (SecurityException e) {
            handler.post(() -> deliver(new AMapLocation(12, "缺少定位权限")));
        }
    }

    private void deliver(Location location) {
        if (!started) return;
        handler.removeCallbacks(timeout);
        AMapLocation result;
        if (location instanceof AMapLocation) {
            result = (AMapLocation) location;
        } else {
            // The fix keeps Android's WGS-84 coordinates as they are, while the Amap SDK reports
            // GCJ-02 coordinates in mainland China, so a position here can sit some hundreds of
            // metres off the Amap one.
            result = new AMapLocation(location);
            StandInPlaces.Place place = StandInPlaces.byDistance(location.getLatitude(), location.getLongitude()).get(0);
            List<String> parts = List.of(place.province, place.city, place.district, place.address, place.name);
            result.setAddress(place.city, String.join("", new LinkedHashSet<>(parts)));
        }
        if (option.isOnceLocation()) stopLocation();
        if (listener != null) listener.onLocationChanged(result);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(timeout);
        manager.removeUpdates(updates);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }
}
