// Stand-in for ZXingLite 1.x (com.king.zxing.CaptureHelper): the scanner's settings, and the decoding of what the
// camera sees. There is no camera here: decodeFrame(picture) is where a frame comes in, and a code read from it goes
// to the activity's onResultCallback.
package com.king.zxing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Vibrator;

import com.king.zxing.camera.FrontLightMode;
import com.king.zxing.util.CodeUtils;

public class CaptureHelper {
    private final CaptureActivity mActivity;
    private boolean mPlayBeep;
    private boolean mVibrate;
    private boolean mSupportVerticalCode;
    private boolean mContinuousScan;
    private boolean mSupportLuminanceInvert;
    private boolean mDone;

    CaptureHelper(CaptureActivity activity) {
        mActivity = activity;
    }

    public CaptureHelper playBeep(boolean playBeep) {
        mPlayBeep = playBeep;
        return this;
    }

    public CaptureHelper vibrate(boolean vibrate) {
        mVibrate = vibrate;
        return this;
    }

    /** true also reads barcodes standing upright in the frame. */
    public CaptureHelper supportVerticalCode(boolean supportVerticalCode) {
        mSupportVerticalCode = supportVerticalCode;
        return this;
    }

    // The torch and the light sensor are camera hardware, which the stand-in has none of: the three settings for
    // them are taken and change nothing.

    public CaptureHelper frontLightMode(FrontLightMode mode) {
        return this;
    }

    public CaptureHelper tooDarkLux(float tooDarkLux) {
        return this;
    }

    public CaptureHelper brightEnoughLux(float brightEnoughLux) {
        return this;
    }

    /** false stops scanning after the first code read. */
    public CaptureHelper continuousScan(boolean continuousScan) {
        mContinuousScan = continuousScan;
        return this;
    }

    /** true also reads light codes on a dark ground. */
    public CaptureHelper supportLuminanceInvert(boolean supportLuminanceInvert) {
        mSupportLuminanceInvert = supportLuminanceInvert;
        return this;
    }

    /**
     * A camera frame. When a code is read from it (and scanning has not stopped), the scan is signalled as set
     * (beep, vibration) and its text goes to the activity's onResultCallback. Returns whether a code was read.
     */
    public boolean decodeFrame(Bitmap frame) {
        if (mDone) {
            return false;
        }
        String text = CodeUtils.parseCode(frame, mSupportLuminanceInvert);
        if (text == null && mSupportVerticalCode) {
            Matrix matrix = new Matrix();
            matrix.postRotate(90);
            Bitmap rotated = Bitmap.createBitmap(frame, 0, 0, frame.getWidth(), frame.getHeight(), matrix, true);
            text = CodeUtils.parseCode(rotated, mSupportLuminanceInvert);
        }
        if (text == null) {
            return false;
        }
        if (!mContinuousScan) {
            mDone = true;
        }
        if (mPlayBeep) {
            new ToneGenerator(AudioManager.STREAM_MUSIC, 100).startTone(ToneGenerator.TONE_PROP_BEEP, 150);
        }
        if (mVibrate) {
            Vibrator vibrator = (Vibrator) mActivity.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                vibrator.vibrate(200);
            }
        }
        mActivity.onResultCallback(text);
        return true;
    }
}
