package com.yl.wisdom.view;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

/**
 * The X5 (TBS) WebView the H5 pages run in, with JavaScript on: the pages call the app's
 * "Android" interface and the app calls their functions. X5 falls back to the system WebView
 * where its core is not installed.
 */
public class X5WebView extends WebView {

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A WebView starts with JavaScript off; the pages' scripts, and so their calls into the
        // app, run only with it on.
        getSettings().setJavaScriptEnabled(true);
    }
}
