// Stand-in for AMap search (com.amap.api.services): its SDK answers from AMap's servers with a key, which can't be had here. The address of a point; parts that are not known are empty.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class RegeocodeAddress {

    String province = "";
    String city = "";
    String district = "";
    StreetNumber streetNumber;
    final List<PoiItem> pois = new ArrayList<>();
    /** Android's Geocoder tells no business areas, so this stays empty. */
    final List<BusinessArea> businessAreas = new ArrayList<>();

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public StreetNumber getStreetNumber() {
        return streetNumber;
    }

    public List<PoiItem> getPois() {
        return pois;
    }

    public List<BusinessArea> getBusinessAreas() {
        return businessAreas;
    }

    /** AMap's area code; Android's Geocoder has none, so it is empty. */
    public String getAdCode() {
        return "";
    }

    /** AMap's city code; Android's Geocoder has none, so it is empty. */
    public String getCityCode() {
        return "";
    }
}
