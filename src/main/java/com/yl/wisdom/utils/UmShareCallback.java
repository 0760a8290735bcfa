/*
 * Handles the share SDK's callbacks: it logs when a share starts, shows a toast on success and
 * passes errors to a ShareBackListener. The toast and the forwarding both skip the same twelve
 * platforms, so shares through those platforms raise neither. The activity is held through a
 * WeakReference, so a pending share does not keep it from being collected.
 */
package com.yl.wisdom.utils;

import android.app.Activity;
import android.widget.Toast;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.ref.WeakReference;

import me.jessyan.autosize.utils.LogUtils;

public class UmShareCallback implements UMShareListener {

    private WeakReference<Activity> mActivity;

    /**
     * May be null, in which case onError does nothing.
     */
    private ShareBackListener mShareBackListener;

    public UmShareCallback(Activity activity, ShareBackListener shareBackListener) {
        mActivity = new WeakReference<Activity>(activity);
        mShareBackListener = shareBackListener;
    }

    /**
     * 分享开始的回调
     *
     * @param platform 平台类型
     */
    @Override
    public void onStart(SHARE_MEDIA platform) {
        LogUtils.d(platform.getName());
    }

    /**
     * 分享成功的回调
     *
     * @param platform 平台类型
     */
    @Override
    public void onResult(SHARE_MEDIA platform) {
        // Excludes MORE, SMS, EMAIL, FLICKR, FOURSQUARE, TUMBLR, POCKET, PINTEREST, INSTAGRAM,
        // GOOGLEPLUS, YNOTE and EVERNOTE; every other platform gets the toast.
        if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                && platform != SHARE_MEDIA.EMAIL && platform != SHARE_MEDIA.FLICKR
                && platform != SHARE_MEDIA.FOURSQUARE && platform != SHARE_MEDIA.TUMBLR
                && platform != SHARE_MEDIA.POCKET && platform != SHARE_MEDIA.PINTEREST
                && platform != SHARE_MEDIA.INSTAGRAM && platform != SHARE_MEDIA.GOOGLEPLUS
                && platform != SHARE_MEDIA.YNOTE && platform != SHARE_MEDIA.EVERNOTE) {
            // If the activity has been collected, get() returns null and no toast is shown.
            Activity activity = mActivity.get();
            if (activity != null) {
                // The toast text is the platform enum's string followed by a fixed success
                // message.
                Toast.makeText(activity, platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 分享失败的回调
     *
     * @param platform 平台类型
     * @param t        错误原因
     */
    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        // This list matches the one in onResult, so success and error cover the same platforms;
        // changing one list means changing the other.
        if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                && platform != SHARE_MEDIA.EMAIL && platform != SHARE_MEDIA.FLICKR
                && platform != SHARE_MEDIA.FOURSQUARE && platform != SHARE_MEDIA.TUMBLR
                && platform != SHARE_MEDIA.POCKET && platform != SHARE_MEDIA.PINTEREST
                && platform != SHARE_MEDIA.INSTAGRAM && platform != SHARE_MEDIA.GOOGLEPLUS
                && platform != SHARE_MEDIA.YNOTE && platform != SHARE_MEDIA.EVERNOTE) {
            if (mShareBackListener != null) {
                mShareBackListener.onError(platform, t);
            }
        }
    }

    /**
     * 分享取消的回调
     *
     * @param platform 平台类型
     */
    @Override
    public void onCancel(SHARE_MEDIA platform) {

    }

    public interface ShareBackListener {
        void onError(SHARE_MEDIA platform, Throwable t);
    }

}
