// Stand-in for AMap location (com.amap.api.location): its SDK needs AMap's servers and a key, which can't be had here. How the client locates.
package com.amap.api.location;

public class AMapLocationClientOption {

    /**
     * AMap also has Device_Sensors (satellite only), which this stub lacks.
     */
    public enum AMapLocationMode {
        /** Network fixes only. */
        Battery_Saving,
        /** Satellite and network fixes. */
        Hight_Accuracy
    }

    AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    long interval = 2000;
    boolean onceLocation;
    boolean locationCacheEnable = true;
    long httpTimeOut = 30000;

    public void setLocationMode(AMapLocationMode mode) {
        locationMode = mode;
    }

    /** Milliseconds between fixes. */
    public void setInterval(long interval) {
        this.interval = interval;
    }

    /** Whether the client stops after the first fix. */
    public void setOnceLocation(boolean once) {
        onceLocation = once;
    }

    /** Whether the last fix the device knows is given at once, before a fresh one. */
    public void setLocationCacheEnable(boolean enable) {
        locationCacheEnable = enable;
    }

    /** Milliseconds a try may take before it is reported as failed. */
    public void setHttpTimeOut(long timeOut) {
        httpTimeOut = timeOut;
    }
}
