package com.yl.wisdom.utils;

import android.content.Context;

/**
 * Center-crops the image to the target and rounds its corners; the radius is given in dp and
 * turned into pixels with the context's density.
 */
public class GlideRonundedTransform extends GlideRoundTransform {

    public GlideRonundedTransform(Context context, int dp) {
        // Has its own cache id, so its cached results never mix with a GlideRoundTransform's of
        // the same radius.
        super("com.yl.wisdom.utils.GlideRonundedTransform", DensityUtils.dp2px(context, dp));
    }
}
