// Stand-in for the Umeng share SDK (com.umeng.socialize), which no registry serves: an image from the app's resources.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    final Context context;
    final int resId;

    public UMImage(Context context, int resId) {
        this.context = context;
        this.resId = resId;
    }
}
