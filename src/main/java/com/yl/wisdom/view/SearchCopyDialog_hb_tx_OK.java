/*
 * Shows a full-screen dialog with three buttons, each reporting a code string to OnCloseListener:
 * "1" for hb_ok_ck, "2" for hb_ok_lq and "0" for hb_tx_off. The first two buttons close the dialog
 * after notifying the listener, while the "0" button leaves closing to the listener. Touching
 * outside does not close the dialog.
 */
package com.yl.wisdom.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.OnClick;

import com.yl.wisdom.R;

public class SearchCopyDialog_hb_tx_OK extends Dialog implements View.OnClickListener {

    private Context mContext;
    private OnCloseListener listener;


    public SearchCopyDialog_hb_tx_OK(Context context, OnCloseListener listener) {
        super(context, R.style.dialogWindowAnim);
        this.mContext = context;
        this.listener = listener;
    }

    /**
     * This constructor leaves listener null, and every button calls the listener without a check,
     * so the public constructor is the one that supplies a listener.
     */
    protected SearchCopyDialog_hb_tx_OK(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    public SearchCopyDialog_hb_tx_OK setContent(String content) {
        return this;
    }

    @SuppressLint("WrongViewCast")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hb_ok);
        setCanceledOnTouchOutside(false);
        // hb_tx_off is an id also used by the SearchCopyDialog_hb_tx layout; here it is looked up
        // in the hb_ok layout and produces code "0".
        findViewById(R.id.hb_ok_ck).setOnClickListener(this);
        findViewById(R.id.hb_tx_off).setOnClickListener(this);
        findViewById(R.id.hb_ok_lq).setOnClickListener(this);
        initView();
    }

    private void initView() {
        windowDeploy();
    }

    //设置窗口显示
    private void windowDeploy() {
        Window window = getWindow();
        //设置窗口弹出动画
        if (window != null) {
            window.setWindowAnimations(R.style.goods_gg);
            //设置弹出宽高
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
    }

    @OnClick({R.id.hb_ok_ck, R.id.hb_tx_off, R.id.hb_ok_lq})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.hb_ok_ck:
                // The listener runs first, so it can still act on the dialog while it is showing,
                // before dismiss.
                listener.onClick(SearchCopyDialog_hb_tx_OK.this, "1");
                dismiss();
                break;
            case R.id.hb_tx_off:
                // the listener decides whether to close the dialog
                listener.onClick(SearchCopyDialog_hb_tx_OK.this, "0");
                break;
            case R.id.hb_ok_lq:
                listener.onClick(SearchCopyDialog_hb_tx_OK.this, "2");
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, String string);
    }

}
