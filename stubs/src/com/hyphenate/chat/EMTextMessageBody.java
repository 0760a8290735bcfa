// Stand-in for the Easemob IM SDK (com.hyphenate): its aar needs native libraries built only for Android devices. A text body.
package com.hyphenate.chat;

public class EMTextMessageBody extends EMMessageBody {

    private final String message;

    public EMTextMessageBody(String message) {
        this.message = message;
    }

    /** The text in quotes after "txt:", e.g. txt:"hello"; the app cuts the text out of this form. */
    @Override
    public String toString() {
        return "txt:\"" + message + "\"";
    }
}
