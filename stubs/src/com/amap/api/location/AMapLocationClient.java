// Stand-in for AMap location (com.amap.api.location): its SDK needs AMap's servers and a key, which can't be had here. Locates through Android's LocationManager.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Fixes come from the GPS and network providers (network only in Battery_Saving mode), on the
 * main thread, every interval; with the cache on, the newest fix the device already knows comes
 * first. A client that can't locate (no permission, no provider on) reports an error after the
 * time-out.
 */
public class AMapLocationClient {

    /** The error code when the app may not read the location. */
    private static final int ERROR_NO_PERMISSION = 12;
    /** The error code when no location provider is switched on. */
    private static final int ERROR_NO_PROVIDER = 13;

    private static Geocoder sTestGeocoder;

    private final Context mContext;
    private final LocationManager mLocationManager;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AMapLocationListener mListener;
    private AMapLocationClientOption mOption = new AMapLocationClientOption();
    private boolean mStarted;

    private final LocationListener mProviderListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            report(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public AMapLocationClient(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mLocationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
    }

    /** For tests: the Geocoder that names the places of fixes, instead of a new one (null: a new one again). */
    public static void setTestGeocoder(Geocoder geocoder) {
        sTestGeocoder = geocoder;
    }

    public void setLocationListener(AMapLocationListener listener) {
        mListener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        mOption = option;
    }

    public void startLocation() {
        stopLocation();
        mStarted = true;
        boolean fine = granted(Manifest.permission.ACCESS_FINE_LOCATION);
        boolean coarse = fine || granted(Manifest.permission.ACCESS_COARSE_LOCATION);
        if (!coarse) {
            reportError(ERROR_NO_PERMISSION, "缺少定位权限 (no location permission)");
            return;
        }
        List<String> providers = new ArrayList<>();
        if (fine && mOption.locationMode == AMapLocationClientOption.AMapLocationMode.Hight_Accuracy) {
            addIfEnabled(providers, LocationManager.GPS_PROVIDER);
        }
        addIfEnabled(providers, LocationManager.NETWORK_PROVIDER);
        if (providers.isEmpty()) {
            reportError(ERROR_NO_PROVIDER, "定位服务没有开启 (no location provider is on)");
            return;
        }
        if (mOption.locationCacheEnable) {
            final Location last = newestKnown(providers);
            if (last != null) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        report(last);
                    }
                });
            }
        }
        for (String provider : providers) {
            mLocationManager.requestLocationUpdates(provider, mOption.interval, 0f, mProviderListener,
                    Looper.getMainLooper());
        }
    }

    public void stopLocation() {
        mStarted = false;
        mHandler.removeCallbacksAndMessages(null);
        mLocationManager.removeUpdates(mProviderListener);
    }

    private boolean granted(String permission) {
        return ContextCompat.checkSelfPermission(mContext, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private void addIfEnabled(List<String> providers, String provider) {
        if (mLocationManager.getAllProviders().contains(provider) && mLocationManager.isProviderEnabled(provider)) {
            providers.add(provider);
        }
    }

    private Location newestKnown(List<String> providers) {
        Location newest = null;
        for (String provider : providers) {
            Location last = mLocationManager.getLastKnownLocation(provider);
            if (last != null && (newest == null || last.getTime() > newest.getTime())) {
                newest = last;
            }
        }
        return newest;
    }

    private void report(Location fix) {
        if (!mStarted) {
            return;
        }
        // Each fix is named here by a blocking reverse-geocoding call to Android's Geocoder on the
        // main thread, where AMap's SDK takes the address from its own servers.
        AMapLocation location = new AMapLocation(fix, addressOf(fix));
        if (mOption.onceLocation) {
            stopLocation();
        }
        if (mListener != null) {
            mListener.onLocationChanged(location);
        }
    }

    private Address addressOf(Location fix) {
        Geocoder geocoder = sTestGeocoder;
        if (geocoder == null) {
            if (!Geocoder.isPresent()) {
                return null;
            }
            geocoder = new Geocoder(mContext);
        }
        try {
            List<Address> places = geocoder.getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
            return places == null || places.isEmpty() ? null : places.get(0);
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }

    private void reportError(int code, String info) {
        final AMapLocation error = new AMapLocation(code, info);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mStarted) {
                    mStarted = false;
                    if (mListener != null) {
                        mListener.onLocationChanged(error);
                    }
                }
            }
        }, mOption.httpTimeOut);
    }
}
