// Stand-in for the Easemob IM SDK (com.hyphenate): its aar needs native libraries built only for Android devices. The user's chat groups (none are kept here).
package com.hyphenate.chat;

public class EMGroupManager {

    EMGroupManager() {
    }

    /** Groups live on the chat server, and there is none here, so there are none to load. */
    public void loadAllGroups() {
    }
}
