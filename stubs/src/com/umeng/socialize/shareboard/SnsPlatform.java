// Stand-in for the Umeng share SDK (com.umeng.socialize), which no registry serves: one entry of the share board.
package com.umeng.socialize.shareboard;

public class SnsPlatform {
    /** The label shown on the board. */
    public String mShowWord;
    /** The platform's name, used by the app as the share channel. */
    public String mPlatform;
}
