/*
 * Adapts the banner ImageLoader to Glide: displayImage casts path to String, so non-String paths
 * throw ClassCastException.
 */
package com.yl.wisdom.bean;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/*
轮播图
*/
public class MyLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load((String) path).into(imageView);

    }
}
