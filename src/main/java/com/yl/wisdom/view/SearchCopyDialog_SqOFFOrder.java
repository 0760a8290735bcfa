/*
 * Bottom sheet with a radio group of cancel reasons and two buttons. onCreate inflates the layout,
 * wires both buttons and then places the window at the bottom at full width. Each button reports
 * to the listener first and dismisses the sheet after.
 */
package com.yl.wisdom.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioGroup;

import com.yl.wisdom.R;

/**
 * Bottom sheet that asks why a business-circle order is cancelled. Confirming reports the chosen
 * reason's code to the listener (1 商品拍错了/重新下单, 2 地址填错了/重新下单, 3 没有原因，不想要了,
 * 4 其他, the codes the order screens show); closing reports -1.
 */
public class SearchCopyDialog_SqOFFOrder extends Dialog implements View.OnClickListener {

    /**
     * Called without a null check, so one must be given.
     */
    private OnCloseListener listener;
    private RadioGroup rgReason;

    public SearchCopyDialog_SqOFFOrder(Context context, OnCloseListener listener) {
        super(context, R.style.dialogWindowAnim);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sq_off_order);
        // Touches outside do not close it; the back key still can, and the listener then hears
        // nothing.
        setCanceledOnTouchOutside(false);
        rgReason = findViewById(R.id.sq_off_reason);
        findViewById(R.id.sq_off_close).setOnClickListener(this);
        findViewById(R.id.sq_off_ok).setOnClickListener(this);
        // Runs after setContentView, once the window holds the content.
        windowDeploy();
    }

    // 窗口展示
    private void windowDeploy() {
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.dialogAnim);
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(attributes);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sq_off_close:
                listener.onClick(this, -1);
                dismiss();
                break;
            case R.id.sq_off_ok:
                listener.onClick(this, reasonCode(rgReason.getCheckedRadioButtonId()));
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Reasons 2 to 4 map by button id; reason 1's button and no selection at all (id -1) both give
     * 1.
     */
    private int reasonCode(int checkedId) {
        if (checkedId == R.id.sq_off_reason_2) {
            return 2;
        } else if (checkedId == R.id.sq_off_reason_3) {
            return 3;
        } else if (checkedId == R.id.sq_off_reason_4) {
            return 4;
        }
        return 1;
    }

    /**
     * confirm is the reason code 1 to 4, or -1 when the sheet is closed.
     */
    public interface OnCloseListener {
        void onClick(Dialog dialog, int confirm);
    }
}
