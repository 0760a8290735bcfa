package com.yl.wisdom.utils;

import android.content.Context;

/**
 * dp to pixel conversion for the given context's screen.
 */
public class DensityUtils {

    public static int dp2px(Context context, float dpVal) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.75 is 27.5, which gives 28
        // px.
        return (int) (dpVal * density + 0.5f);
    }
}
