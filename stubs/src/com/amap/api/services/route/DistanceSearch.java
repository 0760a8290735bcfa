// Stand-in for AMap search (com.amap.api.services): its SDK answers from AMap's servers with a key, which can't be had here. Measures distances between points.
package com.amap.api.services.route;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Straight-line distances (type 0) are computed from the points and answered on the main thread
 * after the call returns, with code 1000. Road distances need AMap's route servers: a query of any
 * other type is answered with a failure code and no result.
 */
public class DistanceSearch {

    private static final int TYPE_STRAIGHT_LINE = 0;
    private static final int CODE_SUCCESS = 1000;
    /** The code of a search that could not be made. */
    private static final int CODE_FAILED = 1900;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnDistanceSearchListener mListener;

    public interface OnDistanceSearchListener {
        void onDistanceSearched(DistanceResult result, int rCode);
    }

    public static class DistanceQuery {
        private List<LatLonPoint> origins = new ArrayList<>();
        private LatLonPoint destination;
        private int type = 1;

        public void setOrigins(List<LatLonPoint> origins) {
            this.origins = origins;
        }

        public void setDestination(LatLonPoint destination) {
            this.destination = destination;
        }

        /** 0 measures a straight line; other types measure a route by road. */
        public void setType(int type) {
            this.type = type;
        }
    }

    public DistanceSearch(Context context) {
    }

    public void setDistanceSearchListener(OnDistanceSearchListener listener) {
        mListener = listener;
    }

    public void calculateRouteDistanceAsyn(DistanceQuery query) {
        DistanceResult result = null;
        int code = CODE_FAILED;
        if (query.type == TYPE_STRAIGHT_LINE && query.destination != null) {
            List<DistanceItem> items = new ArrayList<>();
            float[] metres = new float[1];
            for (LatLonPoint origin : query.origins) {
                Location.distanceBetween(origin.getLatitude(), origin.getLongitude(),
                        query.destination.getLatitude(), query.destination.getLongitude(), metres);
                items.add(new DistanceItem(metres[0]));
            }
            result = new DistanceResult(items);
            code = CODE_SUCCESS;
        }
        final DistanceResult answer = result;
        final int rCode = code;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onDistanceSearched(answer, rCode);
                }
            }
        });
    }
}
