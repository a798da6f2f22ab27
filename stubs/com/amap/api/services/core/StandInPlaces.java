/* Not an Amap class: the data behind the Amap stand-in (its cloud can't be had). Places and each
 * city's live weather are read once from amap-places.csv, on the class path or in stubs/. */
package com.amap.api.services.core;

import android.location.Location;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class StandInPlaces {

    public static final class Place {
        public final String name, type, address, province, city, district;
        public final double latitude, longitude;

        Place(String[] f) {
            name = f[1]; type = f[2]; address = f[3];
            latitude = Double.parseDouble(f[4]); longitude = Double.parseDouble(f[5]);
            province = f[6]; city = f[7]; district = f[8];
        }

        /** Metres from the given point. */
        public float distanceTo(double lat, double lon) {
            float[] result = new float[1];
            Location.distanceBetween(lat, lon, latitude, longitude, result);
            return result[0];
        }
    }

    private static final List<Place> PLACES = new ArrayList<>();
    private static final Map<String, String> WEATHER = new HashMap<>();

    static {
        InputStream in = StandInPlaces.class.getClassLoader().getResourceAsStream("amap-places.csv");
        try {
            if (in == null) in = new FileInputStream("stubs/amap-places.csv");
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
                for (String line; (line = reader.readLine()) != null; ) {
                    String[] f = line.split(",");
                    if (f[0].equals("place")) PLACES.add(new Place(f));
                    else if (f[0].equals("weather")) WEATHER.put(f[1], f[2]);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("amap-places.csv not readable", e);
        }
    }

    /** All places, nearest to the given point first. */
    public static List<Place> byDistance(double lat, double lon) {
        List<Place> places = new ArrayList<>(PLACES);
        places.sort(Comparator.comparingDouble(p -> p.distanceTo(lat, lon)));
        return places;
    }

    public static List<Place> all() {
        return new ArrayList<>(PLACES);
    }

    /** The live weather of a city by its name, or null when the data has none. */
    public static String weather(String city) {
        return WEATHER.get(city);
    }
}
