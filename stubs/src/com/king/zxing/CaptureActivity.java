// Stand-in for ZXingLite 1.x (com.king.zxing.CaptureActivity): the scanner screen. The camera is a device the stand-in
// does not have: the screen shows the subclass's layout and its CaptureHelper takes the frames (decodeFrame).
package com.king.zxing;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public abstract class CaptureActivity extends AppCompatActivity {
    private CaptureHelper mCaptureHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        mCaptureHelper = new CaptureHelper(this);
    }

    /** The scanner screen's layout. */
    public abstract int getLayoutId();

    public CaptureHelper getCaptureHelper() {
        return mCaptureHelper;
    }

    /** A code was read; true when the subclass has dealt with it. */
    public boolean onResultCallback(String result) {
        return false;
    }
}
