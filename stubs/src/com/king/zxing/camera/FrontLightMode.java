// Stand-in for ZXingLite 1.x (com.king.zxing): when the scanner turns the camera's torch on.
package com.king.zxing.camera;

public enum FrontLightMode {
    /** The torch stays off. */
    OFF
}
