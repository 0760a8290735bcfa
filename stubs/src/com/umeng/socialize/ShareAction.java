// Stand-in for the Umeng share SDK (com.umeng.socialize), which no registry serves: the share board and one share.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

/**
 * The board is a dialog listing the platforms; the chosen one is handed to the board listener.
 * A share hands the link to the platform's app; when that app is not installed the listener gets
 * onError, as the SDK reports it.
 */
public class ShareAction {

    private final Activity mActivity;
    private SHARE_MEDIA[] mDisplayList = new SHARE_MEDIA[0];
    private ShareBoardlistener mBoardListener;
    private UMWeb mWeb;
    private SHARE_MEDIA mPlatform;
    private UMShareListener mCallback;

    public ShareAction(Activity activity) {
        mActivity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        mDisplayList = list;
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        mBoardListener = listener;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        mWeb = web;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        mCallback = callback;
        return this;
    }

    /**
     * The config is never read: the board here is a plain list dialog, where the Umeng SDK shows
     * its own share board with the look that the config sets.
     */
    public void open(ShareBoardConfig config) {
        final SHARE_MEDIA[] platforms = mDisplayList;
        String[] labels = new String[platforms.length];
        for (int i = 0; i < platforms.length; i++) {
            labels[i] = UMShareAPI.showWord(platforms[i]);
        }
        new AlertDialog.Builder(mActivity)
                .setTitle("分享到")
                .setItems(labels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (mBoardListener != null) {
                            SnsPlatform snsPlatform = new SnsPlatform();
                            snsPlatform.mShowWord = UMShareAPI.showWord(platforms[which]);
                            snsPlatform.mPlatform = platforms[which].name();
                            mBoardListener.onclick(snsPlatform, platforms[which]);
                        }
                    }
                })
                .show();
    }

    public void share() {
        if (mCallback != null) {
            mCallback.onStart(mPlatform);
        }
        if (!UMShareAPI.isAppInstalled(mActivity, mPlatform)) {
            if (mCallback != null) {
                mCallback.onError(mPlatform, new Throwable("错误信息：没有安装应用 (" + mPlatform + " app is not installed)"));
            }
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.setPackage(UMShareAPI.appPackage(mPlatform));
        if (mWeb != null) {
            intent.putExtra(Intent.EXTRA_TEXT, mWeb.toShareText());
        }
        try {
            mActivity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            if (mCallback != null) {
                mCallback.onError(mPlatform, e);
            }
            return;
        }
        // onResult comes as soon as the platform's app has been started, not after the user
        // finishes sharing there, which is when the Umeng SDK reports a result.
        if (mCallback != null) {
            mCallback.onResult(mPlatform);
        }
    }
}
