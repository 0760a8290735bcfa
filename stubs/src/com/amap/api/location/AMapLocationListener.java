// Stand-in for AMap location (com.amap.api.location): its SDK needs AMap's servers and a key, which can't be had here. Told of each fix.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
