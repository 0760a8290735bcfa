/*
 * Static helpers that start Glide image loads into an ImageView. Each one builds a single request
 * from a context, a source (a URL string or a drawable resource id), and an optional shape and
 * fallback image. The shaped variants create a new transformation on every call, wrap it in a new
 * RequestOptions and apply it to the request, while the plain variants set no options. Each call
 * returns at once: Glide loads in the background and ties the request to the given context's
 * lifecycle.
 */
package com.yl.wisdom.utils;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.yl.wisdom.R;

/**
 * glide加载图片
 */
public class GlideUtils {

    /**
     * Loads a URL with the launcher icon as the error image; no placeholder is set.
     */
    public static void disPlay(Context context, String url, ImageView iv) {
        Glide.with(context)
                .load(url)
                .error(R.mipmap.ic_launcher)
                .into(iv);
    }

    /**
     * Same as disPlay, but takes a drawable resource id and also falls back to the launcher icon
     * on error.
     */
    public static void disPlayRes(Context context, @DrawableRes int url, ImageView iv) {
        Glide.with(context)
                .load(url)
                .error(R.mipmap.ic_launcher)
                .into(iv);
    }

    /**
     *  加载圆角图片
     * @param context
     * @param url
     * @param iv
     * @param radius
     */
    public static void disPlayRadius(Context context, String url, ImageView iv, int radius) {
        // The radius goes to GlideRonundedTransform unchanged, together with the context; this
        // variant sets no placeholder and no error image.
        GlideRonundedTransform glideRonundedTransform = new GlideRonundedTransform(context, radius);
        RequestOptions requestOptions = new RequestOptions();
        // The return value is ignored because transform changes this RequestOptions instance in
        // place.
        requestOptions.transform(glideRonundedTransform);
        Glide.with(context)
                .load(url)
                .apply(requestOptions)
                .into(iv);

    }

    /**
     *  加载圆角有占位单位图片
     * @param context
     * @param url
     * @param iv
     * @param radius
     * @param error
     */
    public static void disPlayRadiusWithError(Context context,String url , ImageView iv, int radius, @DrawableRes int error){
        // Uses GlideRoundedCornersTransform with CornerType.ALL rather than the transform that
        // disPlayRadius uses; one drawable serves as both the placeholder and the error image.
        GlideRoundedCornersTransform transform = new GlideRoundedCornersTransform(context,radius,GlideRoundedCornersTransform.CornerType.ALL);
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.transform(transform);
        Glide.with(context)
                .load(url).placeholder(error).error(error)    //设置占位或者错误图
                .apply(requestOptions)
                .into(iv);
    }

    public static void disPlayRadiusRes(Context context, @DrawableRes int url, ImageView iv, int radius) {
        // Resource-id counterpart of disPlayRadius, but built with GlideRoundTransform, which
        // takes only the radius.
        GlideRoundTransform glideRonundedTransform = new GlideRoundTransform(radius);
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.transform(glideRonundedTransform);
        Glide.with(context)
                .load(url)
                .apply(requestOptions)
                .into(iv);

    }

    public static void disPlayRadiusResWithError(Context context,@DrawableRes int url , ImageView iv, int radius , @DrawableRes int error) {
        GlideRoundedCornersTransform transform = new GlideRoundedCornersTransform(context,radius,GlideRoundedCornersTransform.CornerType.ALL);
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.transform(transform);
        // asBitmap() makes the request decode to a Bitmap, so an animated resource shows only its
        // first frame.
        Glide.with(context).asBitmap()
                .load(url).placeholder(error).error(error)
                .apply(requestOptions)
                .into(iv);

    }

    /**
     * Circular variant for a URL, with no placeholder or error image.
     */
    public static void disPlayRound(Context context, String url, ImageView iv) {
        GlideCircleTransform transform = new GlideCircleTransform();
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.transform(transform);
        Glide.with(context)
                .load(url)
                .apply(requestOptions)
                .into(iv);
    }

    /**
     * Overload of the circular variant that takes a drawable resource id instead of a URL.
     */
    public static void disPlayRound(Context context, @DrawableRes int resId , ImageView iv){
        GlideCircleTransform transform = new GlideCircleTransform();
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.transform(transform);
        Glide.with(context)
                .load(resId)
                .apply(requestOptions)
                .into(iv);
    }

    /**
     *  加载圆形有占位单位图片
     * @param context
     * @param url
     * @param iv
     * @param error
     */
    public static void disPlayRoundWithError(Context context,String url , ImageView iv, @DrawableRes int error){
        GlideCircleTransform transform = new GlideCircleTransform();
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.transform(transform);
        // The options are applied before the placeholder, disk cache and error image are set;
        // DiskCacheStrategy.ALL caches both the source data and the transformed result on disk.
        Glide.with(context)
                .load(url).apply(requestOptions)
                .placeholder(error)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(error)    //设置占位或者错误图
                .into(iv);
    }
    /**
     * Plain URL load in which the caller chooses the error image instead of the launcher icon.
     */
    public static void disPlayWithError(Context context,String url , ImageView iv, @DrawableRes int error){
        Glide.with(context)
                .load(url)
                .error(error)    //设置错误图
                .into(iv);
    }

    public static void disPlayResWithError(Context context,@DrawableRes int url , ImageView iv, @DrawableRes int error) {
        Glide.with(context)
                .load(url)
                .error(error)    //设置错误图
                .into(iv);

    }

    /**
     * Shares its name with the circular variant, but the extra radius parameter selects
     * GlideRoundTransform; only the argument order (url, radius, iv) tells the two overloads
     * apart.
     */
    public static void disPlayRoundWithError(Context context,String url ,int radius, ImageView iv, @DrawableRes int error){
        GlideRoundTransform glideRonundedTransform = new GlideRoundTransform(radius);
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.transform(glideRonundedTransform);
        Glide.with(context)
                .load(url)
                .error(error)
                .apply(requestOptions)
                .into(iv);
    }
}
