// Stand-in for AMap search (com.amap.api.services): its SDK answers from AMap's servers with a key, which can't be had here. The street and house number nearest a reverse-geocoded point.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class StreetNumber {

    private final String street;
    private final String number;
    private final LatLonPoint latLonPoint;
    private final float distance;

    StreetNumber(String street, String number, LatLonPoint latLonPoint, float distance) {
        this.street = street;
        this.number = number;
        this.latLonPoint = latLonPoint;
        this.distance = distance;
    }

    public String getStreet() {
        return street;
    }

    public String getNumber() {
        return number;
    }

    /** Where the house number is; null when no address is known for the point. */
    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    /** Metres from the searched point. */
    public float getDistance() {
        return distance;
    }
}
