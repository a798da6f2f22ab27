/* Stand-in for the Amap search SDK's Inputtips (its cloud can't be had): tips are the names of the
 * stand-in's places (StandInPlaces) that hold the keyword, the query's city first. The result
 * arrives on the main thread with code 1000. */
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.amap.api.services.core.StandInPlaces;
import java.util.ArrayList;
import java.util.List;

public class Inputtips {

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int code);
    }

    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        List<Tip> inCity = new ArrayList<>();
        List<Tip> others = new ArrayList<>();
        for (StandInPlaces.Place place : StandInPlaces.all()) {
            if (place.name.contains(query.keyword)) {
                (place.city.equals(query.city) ? inCity : others).add(new Tip(place.name));
            }
        }
        inCity.addAll(others);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onGetInputtips(inCity, 1000);
        });
    }
}
