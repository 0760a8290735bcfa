// Stand-in for AMap search (com.amap.api.services): its SDK answers from AMap's servers with a key, which can't be had here. The address found for a point.
package com.amap.api.services.geocoder;

public class RegeocodeResult {

    private final RegeocodeAddress address;

    RegeocodeResult(RegeocodeAddress address) {
        this.address = address;
    }

    public RegeocodeAddress getRegeocodeAddress() {
        return address;
    }
}
