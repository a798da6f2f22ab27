/* Stand-in for the Amap search SDK's PoiItemV2 (its cloud can't be had): one place of the
 * stand-in's data (StandInPlaces), equal to another item of the same place. */
package com.amap.api.services.core;

public class PoiItemV2 {
    private final StandInPlaces.Place place;

    public PoiItemV2(StandInPlaces.Place place) {
        this.place = place;
    }

    public String getTitle() {
        return place.name;
    }

    /** The street address. */
    public String getSnippet() {
        return place.address;
    }

    public String getProvinceName() {
        return place.province;
    }

    public String getCityName() {
        return place.city;
    }

    /** The district. */
    public String getAdName() {
        return place.district;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PoiItemV2 && ((PoiItemV2) other).place == place;
    }

    @Override
    public int hashCode() {
        return place.hashCode();
    }
}
