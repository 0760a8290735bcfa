// Stand-in for the Easemob IM SDK (com.hyphenate): its aar needs native libraries built only for Android devices. A voice body: the recording and its length.
package com.hyphenate.chat;

public class EMVoiceMessageBody extends EMMessageBody {

    private final String remoteUrl;
    private final int length;

    /** @param remoteUrl where the recording can be fetched (a sent one: its local file) */
    public EMVoiceMessageBody(String remoteUrl, int length) {
        this.remoteUrl = remoteUrl;
        this.length = length;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public int getLength() {
        return length;
    }
}
