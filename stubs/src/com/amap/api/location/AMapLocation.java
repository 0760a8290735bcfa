// Stand-in for AMap location (com.amap.api.location): its SDK needs AMap's servers and a key, which can't be had here. A fix with its address, or an error.
package com.amap.api.location;

import android.location.Address;
import android.location.Location;
import android.location.LocationManager;

/**
 * A fix from Android's LocationManager (coordinates as the device reports them), with the address
 * Android's Geocoder gives for it. Parts of the address that are not known are empty strings.
 */
public class AMapLocation extends Location {

    /** The location type of a satellite fix. */
    static final int LOCATION_TYPE_GPS = 1;
    /** The location type of a network (cell or Wi-Fi) fix. */
    static final int LOCATION_TYPE_NETWORK = 6;

    private int errorCode;
    private String errorInfo = "success";
    private String country = "";
    private String province = "";
    private String city = "";
    private String district = "";
    private String street = "";
    private String streetNum = "";
    private String aoiName = "";
    private String address = "";

    AMapLocation(Location fix, Address place) {
        // AMap shifts fixes in China into its own coordinates; these stay as the device gives
        // them.
        super(fix);
        if (place != null) {
            country = orEmpty(place.getCountryName());
            province = orEmpty(place.getAdminArea());
            city = orEmpty(place.getLocality() != null ? place.getLocality() : place.getSubAdminArea());
            district = orEmpty(place.getSubLocality());
            street = orEmpty(place.getThoroughfare());
            streetNum = orEmpty(place.getSubThoroughfare());
            aoiName = orEmpty(place.getPremises());
            address = orEmpty(place.getMaxAddressLineIndex() >= 0 ? place.getAddressLine(0) : null);
        }
    }

    AMapLocation(int errorCode, String errorInfo) {
        super("lbs");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    /** 0 for a fix; anything else is an error, told by getErrorInfo. */
    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public int getLocationType() {
        // AMap marks Wi-Fi fixes 5; here every non-GPS fix is 6.
        return LocationManager.GPS_PROVIDER.equals(getProvider()) ? LOCATION_TYPE_GPS : LOCATION_TYPE_NETWORK;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNum() {
        return streetNum;
    }

    public String getAoiName() {
        return aoiName;
    }

    public String getAddress() {
        return address;
    }

    /** AMap's city code; Android's Geocoder has none, so it is empty. */
    public String getCityCode() {
        return "";
    }

    /** AMap's area code; Android's Geocoder has none, so it is empty. */
    public String getAdCode() {
        return "";
    }
}
