package com.yl.wisdom.gaode;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * Takes one AMap location fix and hands it to the callback: startMapLocation() asks once in
 * high-accuracy mode, a successful fix (error code 0) goes to onCallLocationSuc, and the client
 * then stops.
 */
public class MapLocationHelper implements AMapLocationListener {
    /**
     * One client per helper; each startMapLocation() call reuses it and its option.
     */
    private AMapLocationClient mLocationClient;
    private LocationCallBack mCallBack;

    public MapLocationHelper(Context context, LocationCallBack callBack) {
        mCallBack = callBack;
        mLocationClient = new AMapLocationClient(context);
        mLocationClient.setLocationListener(this);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Once mode gives a single fix per start, so another fix needs another startMapLocation()
        // call.
        option.setOnceLocation(true);
        mLocationClient.setLocationOption(option);
    }

    public void startMapLocation() {
        mLocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A null fix or any non-zero error code is a failure and is not passed on; the callback
        // never hears of it.
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            if (mCallBack != null) {
                mCallBack.onCallLocationSuc(aMapLocation);
            }
        }
        // Runs on failure too, so a failed attempt also ends and a retry must start the client
        // again.
        mLocationClient.stopLocation();
    }

    public interface LocationCallBack {
        void onCallLocationSuc(AMapLocation location);
    }
}
