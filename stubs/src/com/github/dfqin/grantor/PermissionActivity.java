// Stand-in for grantor (com.github.dfqin.grantor): the served aar is built on android.support.v4, which is not here. The see-through screen that asks for the permissions.
package com.github.dfqin.grantor;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionActivity extends Activity {

    private static final int REQUEST_CODE = 64;

    private PermissionListener mListener;
    private String[] mPermissions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPermissions = getIntent().getStringArrayExtra(PermissionsUtil.EXTRA_PERMISSIONS);
        mListener = PermissionsUtil.takeListener(getIntent().getStringExtra(PermissionsUtil.EXTRA_KEY));
        if (mPermissions == null || mListener == null) {
            finish();
            return;
        }
        ActivityCompat.requestPermissions(this, mPermissions, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE || mListener == null) {
            return;
        }
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        PermissionListener listener = mListener;
        mListener = null;
        if (permissions.length == 0) {
            // The request was interrupted before the user answered.
            listener.permissionDenied(mPermissions);
        } else if (denied.isEmpty()) {
            listener.permissionGranted(permissions);
        } else {
            // When showTip is set, the library can first show a dialog that leads to the app
            // settings; this stub reports the denial at once and shows nothing.
            listener.permissionDenied(denied.toArray(new String[0]));
        }
        finish();
    }
}
