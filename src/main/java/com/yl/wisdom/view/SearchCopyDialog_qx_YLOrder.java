/*
 * Shows a full-screen confirmation dialog with three buttons. yl_order_ok_ok reports "OK" to
 * OnCloseListener and closes the dialog, while yl_order_ok_on and yl_order_xs only close it. Its
 * OnCloseListener interface is also the listener type that SearchCopyDialog_hb_tx takes.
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

public class SearchCopyDialog_qx_YLOrder extends Dialog implements View.OnClickListener {

    private Context mContext;
    private OnCloseListener listener;
    private String orderVolMoney;
    private String OrderID;
    private boolean IS_ = false;


    public SearchCopyDialog_qx_YLOrder(Context context, OnCloseListener listener) {
        super(context, R.style.dialogWindowAnim);
        this.mContext = context;
        this.listener = listener;
        this.OrderID = OrderID;
        this.orderVolMoney = orderVolMoney;
    }

    /**
     * This constructor leaves listener null, and yl_order_ok_ok calls it without a check, so a
     * listener must come through the public constructor whenever that button can be pressed.
     */
    protected SearchCopyDialog_qx_YLOrder(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    public SearchCopyDialog_qx_YLOrder setContent(String content) {
        return this;
    }

    @SuppressLint("WrongViewCast")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quxiaodd);
        // Touching outside does not close the dialog, so it closes only through its buttons or the
        // back key.
        setCanceledOnTouchOutside(false);
        findViewById(R.id.yl_order_ok_on).setOnClickListener(this);
        findViewById(R.id.yl_order_xs).setOnClickListener(this);
        findViewById(R.id.yl_order_ok_ok).setOnClickListener(this);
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
            // Matching the parent in both directions makes the window cover the whole screen, so
            // the layout itself supplies any dimmed background.
            window.setWindowAnimations(R.style.goods_gg);
            //设置弹出宽高
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
    }

    @OnClick({R.id.yl_order_ok_on, R.id.yl_order_xs, R.id.yl_order_ok_ok})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both dismiss-only buttons close the dialog without telling the listener, so the
            // caller learns of a confirmation only through "OK".
            case R.id.yl_order_ok_on:
                dismiss();
                break;
            case R.id.yl_order_xs:
                dismiss();
                break;
            case R.id.yl_order_ok_ok:
                // The listener is told before dismiss and receives this dialog, so it can still
                // act on it while it is showing.
                listener.onClick(SearchCopyDialog_qx_YLOrder.this, "OK");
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

    /**
     * The two dialogs shown that use this interface only ever pass "OK" as the string.
     */
    public interface OnCloseListener {
        void onClick(Dialog dialog, String string);
    }

}
