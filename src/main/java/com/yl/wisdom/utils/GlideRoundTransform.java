package com.yl.wisdom.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Center-crops the image to the target and rounds its corners; the radius is in dp, converted
 * with the system display density (no context is given).
 */
public class GlideRoundTransform extends BitmapTransformation {
    private final String id;
    private final int radius;

    public GlideRoundTransform(int dp) {
        // Rounded to the nearest pixel: 5 dp at density 2.75 is 13.75 + 0.5 = 14.25, which gives
        // 14 px.
        this("com.yl.wisdom.utils.GlideRoundTransform", (int) (Resources.getSystem().getDisplayMetrics().density * dp + 0.5f));
    }

    /** For a subclass: its own cache id and the radius in pixels. */
    protected GlideRoundTransform(String id, int radius) {
        this.id = id;
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radius);
    }

    @Override
    public boolean equals(Object o) {
        // Equal only for the same class and pixel radius. This matches the id and radius that go
        // into the hash and the disk key.
        return o != null && o.getClass() == getClass() && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return id.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(id.getBytes(CHARSET));
        // The radius is written as 4 bytes, so each radius gets its own disk cache entry.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
