// Stand-in for grantor (com.github.dfqin.grantor): the served aar is built on android.support.v4, which is not here. Told whether the permissions were granted.
package com.github.dfqin.grantor;

import androidx.annotation.NonNull;

public interface PermissionListener {
    void permissionGranted(@NonNull String[] permission);

    void permissionDenied(@NonNull String[] permission);
}
