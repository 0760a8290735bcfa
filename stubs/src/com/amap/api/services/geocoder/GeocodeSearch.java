// Stand-in for AMap search (com.amap.api.services): its SDK answers from AMap's servers with a key, which can't be had here. Geocodes and reverse geocodes through Android's Geocoder.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Answers come on the main thread after the call returns, with code 1000 when Android's Geocoder
 * answered (its first address makes the reverse-geocoded address; none found gives empty parts)
 * and a failure code with a null result when there is no Geocoder or it fails.
 */
public class GeocodeSearch {

    /** AMap's own coordinate system. */
    public static final String AMAP = "autonavi";

    private static final int CODE_SUCCESS = 1000;
    /** The code of a search that could not be made. */
    private static final int CODE_FAILED = 1900;
    private static final int MAX_RESULTS = 5;

    private static Geocoder sTestGeocoder;

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener mListener;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    public GeocodeSearch(Context context) {
        mContext = context;
    }

    /** For tests: the Geocoder to ask instead of a new one (null: a new one again). */
    public static void setTestGeocoder(Geocoder geocoder) {
        sTestGeocoder = geocoder;
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        mListener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        RegeocodeResult result = null;
        int code = CODE_FAILED;
        Geocoder geocoder = geocoder();
        if (geocoder != null) {
            try {
                // The point goes to Android's Geocoder as given, with no conversion from AMap's
                // own coordinate system, which offsets points from the device's coordinates.
                List<Address> places = geocoder.getFromLocation(query.point.getLatitude(), query.point.getLongitude(), 1);
                result = new RegeocodeResult(toRegeocodeAddress(query, places == null || places.isEmpty() ? null : places.get(0)));
                code = CODE_SUCCESS;
            } catch (IOException | IllegalArgumentException e) {
                result = null;
            }
        }
        final RegeocodeResult answer = result;
        final int rCode = code;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onRegeocodeSearched(answer, rCode);
                }
            }
        });
    }

    public void getFromLocationNameAsyn(GeocodeQuery query) {
        Geocoder geocoder = geocoder();
        if (geocoder == null) {
            answerGeocode(null, CODE_FAILED);
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            geocoder.getFromLocationName(query.locationName, MAX_RESULTS, new Geocoder.GeocodeListener() {
                @Override
                public void onGeocode(List<Address> places) {
                    answerGeocode(toGeocodeResult(places), CODE_SUCCESS);
                }

                @Override
                public void onError(String errorMessage) {
                    answerGeocode(null, CODE_FAILED);
                }
            });
        } else {
            try {
                answerGeocode(toGeocodeResult(geocoder.getFromLocationName(query.locationName, MAX_RESULTS)), CODE_SUCCESS);
            } catch (IOException | IllegalArgumentException e) {
                answerGeocode(null, CODE_FAILED);
            }
        }
    }

    private Geocoder geocoder() {
        if (sTestGeocoder != null) {
            return sTestGeocoder;
        }
        return Geocoder.isPresent() ? new Geocoder(mContext) : null;
    }

    private void answerGeocode(final GeocodeResult result, final int rCode) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onGeocodeSearched(result, rCode);
                }
            }
        });
    }

    private static GeocodeResult toGeocodeResult(List<Address> places) {
        List<GeocodeAddress> addresses = new ArrayList<>();
        if (places != null) {
            for (Address place : places) {
                if (place.hasLatitude() && place.hasLongitude()) {
                    addresses.add(new GeocodeAddress(new LatLonPoint(place.getLatitude(), place.getLongitude())));
                }
            }
        }
        return new GeocodeResult(addresses);
    }

    private static RegeocodeAddress toRegeocodeAddress(RegeocodeQuery query, Address place) {
        RegeocodeAddress address = new RegeocodeAddress();
        if (place == null) {
            address.streetNumber = new StreetNumber("", "", null, 0);
            return address;
        }
        address.province = orEmpty(place.getAdminArea());
        address.city = orEmpty(place.getLocality() != null ? place.getLocality() : place.getSubAdminArea());
        address.district = orEmpty(place.getSubLocality());
        LatLonPoint point = null;
        float distance = 0;
        if (place.hasLatitude() && place.hasLongitude()) {
            point = new LatLonPoint(place.getLatitude(), place.getLongitude());
            float[] metres = new float[1];
            Location.distanceBetween(query.point.getLatitude(), query.point.getLongitude(),
                    place.getLatitude(), place.getLongitude(), metres);
            distance = metres[0];
        }
        address.streetNumber = new StreetNumber(orEmpty(place.getThoroughfare()), orEmpty(place.getSubThoroughfare()),
                point, distance);
        // At most one POI, the address's premises within the query radius, is listed here, where
        // AMap's servers can answer with several nearby places.
        if (place.getPremises() != null && point != null && distance <= query.radius) {
            address.pois.add(new PoiItem(place.getPremises(), point, Math.round(distance)));
        }
        return address;
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }
}
