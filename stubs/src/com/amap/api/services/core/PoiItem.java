// Stand-in for AMap search (com.amap.api.services): its SDK answers from AMap's servers with a key, which can't be had here. A named place near a reverse-geocoded point.
package com.amap.api.services.core;

public class PoiItem {

    private final String title;
    private final LatLonPoint latLonPoint;
    private final int distance;

    public PoiItem(String title, LatLonPoint latLonPoint, int distance) {
        this.title = title;
        this.latLonPoint = latLonPoint;
        this.distance = distance;
    }

    public String getTitle() {
        return title;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    /** Metres from the searched point. */
    public int getDistance() {
        return distance;
    }
}
