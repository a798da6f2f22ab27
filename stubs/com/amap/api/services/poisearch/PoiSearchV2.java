/* Stand-in for the Amap search SDK's PoiSearchV2 (its cloud can't be had): searches the stand-in's
 * places (StandInPlaces) whose name or address holds the keyword and whose type holds the category,
 * within the bound's radius, nearest first, one page. The result arrives on the main thread with
 * code 1000. */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItemV2;
import com.amap.api.services.core.StandInPlaces;
import java.util.ArrayList;

public class PoiSearchV2 {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResultV2 result, int code);

        void onPoiItemSearched(PoiItemV2 item, int code);
    }

    public static class Query {
        final String query;
        final String ctgr;
        int pageSize = 20;

        public Query(String query, String ctgr) {
            this.query = query;
            this.ctgr = ctgr;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }

    public static class SearchBound {
        final LatLonPoint center;
        final int radiusInMeters;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radiusInMeters = radiusInMeters;
        }
    }

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearchV2(Context context, Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        ArrayList<PoiItemV2> pois = new ArrayList<>();
        for (StandInPlaces.Place place : bound == null ? StandInPlaces.all()
                : StandInPlaces.byDistance(bound.center.getLatitude(), bound.center.getLongitude())) {
            if (pois.size() == query.pageSize) break;
            if (bound != null && place.distanceTo(bound.center.getLatitude(), bound.center.getLongitude()) > bound.radiusInMeters) break;
            // Keyword and category are each matched as one whole substring, so several categories
            // joined by "|", which the Amap search accepts, match no place here.
            if ((place.name.contains(query.query) || place.address.contains(query.query)) && place.type.contains(query.ctgr)) {
                pois.add(new PoiItemV2(place));
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onPoiSearched(new PoiResultV2(pois), 1000);
        });
    }
}
