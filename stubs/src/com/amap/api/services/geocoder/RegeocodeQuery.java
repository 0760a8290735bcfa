// Stand-in for AMap search (com.amap.api.services): its SDK answers from AMap's servers with a key, which can't be had here. A point to find the address of.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {

    final LatLonPoint point;
    final float radius;
    final String latLonType;

    /**
     * @param radius     metres around the point within which places count
     * @param latLonType the coordinate system of the point, e.g. GeocodeSearch.AMAP
     */
    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
        this.radius = radius;
        // latLonType is ignored here; AMap converts GPS points.
        this.latLonType = latLonType;
    }
}
