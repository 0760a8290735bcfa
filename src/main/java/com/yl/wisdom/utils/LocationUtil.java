/*
 * Wraps the AMap location client to deliver one usable location fix to a listener. getInstance
 * builds and configures a new helper, and stratLocation then starts requests every 2000 ms. The
 * inner listener forwards the first result with a non-zero latitude and stops the client.
 * onDestory stops the client early if no fix has arrived.
 */
package com.yl.wisdom.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

public class LocationUtil {
    private static LocationUtil mLocationUtil;

    //声明AMapLocationClient类对象
    private AMapLocationClient mLocationClient;

    private Context mContext;
    private OnLocationGetListener mOnLocationGetListener;

    /**
     * Builds a new instance on every call rather than reusing one, so each caller owns and must
     * stop its own client.
     */
    public static LocationUtil getInstance(Context context, OnLocationGetListener onLocationGetListener, boolean isGpsFirst) {
        LocationUtil locationUtil = new LocationUtil();
        locationUtil.initLocationOption(context, onLocationGetListener, isGpsFirst);
        return locationUtil;
    }

    public void initLocationOption(Context mContext, OnLocationGetListener mOnLocationGetListener, boolean isGpsFirst) {
        this.mOnLocationGetListener = mOnLocationGetListener;
        this.mContext = mContext;
        mLocationClient = new AMapLocationClient(this.mContext);
        init(isGpsFirst);
    }


    /**
     * 初始化定位
     */
    private void init(boolean isGpsFirst) {
        //初始化定位参数
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        MyLocationListener locationListener = new MyLocationListener();
        mLocationClient.setLocationListener(locationListener);
        String brand = Build.BRAND;
        // Huawei and Honor devices get the low-power mode; every other brand, including an empty
        // brand string, gets high accuracy.
        if (!TextUtils.isEmpty(brand) && (brand.equals("HUAWEI") || brand.equals("HONOR"))) {
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        } else {
            // 设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        }
        // 设置是否只定位一次
        mLocationOption.setOnceLocation(false);
        // 设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        //关闭缓存机制
        mLocationOption.setLocationCacheEnable(false);
        //网络请求超时时间
        mLocationOption.setHttpTimeOut(2000);
        // 给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
    }

    /**
     * <p>开始定位</p>
     */
    public void stratLocation() {
        if (mLocationClient != null) {
            mLocationClient.startLocation();
        }
    }

    /**
     * 销毁
     */
    public void onDestory() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
    }

    //内部类
    public class MyLocationListener implements AMapLocationListener {

        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // A latitude of exactly 0 counts as no fix: the result is dropped and the client keeps
            // polling at the set interval.
            if (mOnLocationGetListener != null && aMapLocation.getLatitude() != 0) {
                mOnLocationGetListener.onLocationGet(aMapLocation);
                mLocationClient.stopLocation();
            }
        }
    }

    public interface OnLocationGetListener {
        void onLocationGet(AMapLocation aMapLocation);
    }
}
