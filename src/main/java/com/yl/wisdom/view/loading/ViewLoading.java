package com.yl.wisdom.view.loading;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.yl.wisdom.R;

/**
 * The "loading" dialog shown while an upload runs: a spinner with a label that the user cannot
 * dismiss. One is shown at a time; show() again replaces it.
 */
public class ViewLoading {
    private static Dialog loading;

    public static void show(Context context) {
        // Closes a dialog still showing, which would otherwise stay up with nothing left to
        // dismiss it.
        dismiss(context);
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_view_loading);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            // Transparent window background, so only the layout's own box shows around the
            // spinner.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
        loading = dialog;
    }

    /**
     * Closes the loading dialog that show(context) opened.
     */
    public static void dismiss(Context context) {
        if (loading != null) {
            if (loading.isShowing()) {
                loading.dismiss();
            }
            // Cleared even when already hidden, so the next dismiss does nothing.
            loading = null;
        }
    }
}
