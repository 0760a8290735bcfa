// Stand-in for the Easemob IM SDK (com.hyphenate): its aar needs native libraries built only for Android devices. The body of a message.
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
