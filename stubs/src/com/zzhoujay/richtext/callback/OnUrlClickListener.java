// Stand-in for RichText (com.zzhoujay.richtext): told when a link in the rendered text is clicked.
package com.zzhoujay.richtext.callback;

public interface OnUrlClickListener {
    /** true when the click is handled; false lets the link open as usual. */
    boolean urlClicked(String url);
}
