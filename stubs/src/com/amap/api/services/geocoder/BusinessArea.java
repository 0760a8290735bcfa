// Stand-in for AMap search (com.amap.api.services): its SDK answers from AMap's servers with a key, which can't be had here. A business area near a reverse-geocoded point.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class BusinessArea {

    private final LatLonPoint centerPoint;

    BusinessArea(LatLonPoint centerPoint) {
        this.centerPoint = centerPoint;
    }

    public LatLonPoint getCenterPoint() {
        return centerPoint;
    }
}
