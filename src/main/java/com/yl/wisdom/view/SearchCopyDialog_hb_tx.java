/*
 * Shows a full-screen dialog stating how much the given amount falls short of 200, with an OK
 * button and a close button. The constructor stores the amount and a listener typed as
 * SearchCopyDialog_qx_YLOrder.OnCloseListener. onCreate builds the shortfall text and sets up the
 * window, and OK reports "OK" to that listener before the dialog closes.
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
import android.widget.TextView;

import butterknife.OnClick;

import com.yl.wisdom.R;

import java.text.DecimalFormat;

public class SearchCopyDialog_hb_tx extends Dialog implements View.OnClickListener {

    private Context mContext;
    private SearchCopyDialog_qx_YLOrder.OnCloseListener listener;

    private double orderVolMoney;
    /**
     * The pattern gives two fixed decimals and at least one integer digit: 7.5 shows as 7.50 and
     * 0.004 as 0.00.
     */
    DecimalFormat df = new DecimalFormat("##0.00");


    public SearchCopyDialog_hb_tx(Context context, double orderVolMoney,
                                  SearchCopyDialog_qx_YLOrder.OnCloseListener listener) {
        super(context, R.style.dialogWindowAnim);
        this.mContext = context;
        this.listener = listener;
        this.orderVolMoney = orderVolMoney;
    }

    /**
     * This constructor leaves listener null and orderVolMoney at 0, so the shortfall text reads
     * 200.00.
     */
    protected SearchCopyDialog_hb_tx(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    public SearchCopyDialog_hb_tx setContent(String content) {
        return this;
    }

    @SuppressLint("WrongViewCast")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hongbaotixian);
        setCanceledOnTouchOutside(false);
        findViewById(R.id.hb_tx_ok).setOnClickListener(this);
        TextView tv_c = findViewById(R.id.hb_tx_ce);
        findViewById(R.id.hb_tx_off).setOnClickListener(this);
        // The shortfall is 200 minus the amount with no clamping: 150.5 gives 49.50, while 230
        // gives -30.00.
        tv_c.setText("仅差"+df.format(200-orderVolMoney)+"元");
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

    @OnClick({R.id.hb_tx_ok, R.id.hb_tx_off})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.hb_tx_ok:
                // The listener is called without a null check and runs before dismiss, so it still
                // sees the dialog showing.
                listener.onClick(SearchCopyDialog_hb_tx.this, "OK");
                dismiss();
                break;
            // Closing reports nothing to the listener.
            case R.id.hb_tx_off:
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
