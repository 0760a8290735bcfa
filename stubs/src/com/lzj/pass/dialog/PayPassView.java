// Stand-in for AlipayPassDialog (com.lzj.pass.dialog): the pay-password panel: six boxes filled from its own number
// pad; the sixth digit hands the password to the listener; a close button and a forgot-password link.
package com.lzj.pass.dialog;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PayPassView extends LinearLayout {
    private static final int LENGTH = 6;

    private final StringBuilder mPassword = new StringBuilder();
    private final TextView[] mBoxes = new TextView[LENGTH];
    private OnPayClickListener mListener;

    public PayPassView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFFFFFFF);
        int pad = dp(12);

        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        TextView close = text("×", 22, 0xFF666666);
        close.setPadding(pad, pad / 2, pad, pad / 2);
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onPayClose();
                }
            }
        });
        top.addView(close);
        TextView title = text("请输入支付密码", 17, 0xFF333333);
        title.setGravity(Gravity.CENTER);
        top.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        View balance = new View(context);
        top.addView(balance, new LayoutParams(dp(46), 1));
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout boxes = new LinearLayout(context);
        GradientDrawable frame = new GradientDrawable();
        frame.setStroke(Math.max(1, dp(1)), 0xFFCCCCCC);
        boxes.setBackground(frame);
        for (int i = 0; i < LENGTH; i++) {
            TextView box = text("", 20, 0xFF333333);
            box.setGravity(Gravity.CENTER);
            GradientDrawable border = new GradientDrawable();
            border.setStroke(Math.max(1, dp(1) / 2), 0xFFCCCCCC);
            box.setBackground(border);
            boxes.addView(box, new LayoutParams(0, dp(46), 1));
            mBoxes[i] = box;
        }
        LayoutParams boxesParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        boxesParams.setMargins(pad * 2, pad, pad * 2, 0);
        addView(boxes, boxesParams);

        TextView forget = text("忘记密码？", 14, 0xFF3F88C5);
        forget.setPadding(pad, pad, pad * 2, pad);
        forget.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onPayForget();
                }
            }
        });
        LayoutParams forgetParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        forgetParams.gravity = Gravity.END;
        addView(forget, forgetParams);

        GridLayout keys = new GridLayout(context);
        keys.setColumnCount(3);
        keys.setBackgroundColor(0xFFE5E5E5);
        String[] labels = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "删除"};
        for (final String label : labels) {
            TextView key = text(label, label.length() == 1 ? 22 : 15, 0xFF333333);
            key.setGravity(Gravity.CENTER);
            key.setBackgroundColor(label.length() == 1 ? 0xFFFFFFFF : 0xFFE5E5E5);
            if (label.length() == 1) {
                key.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addDigit(label);
                    }
                });
            } else if (label.length() > 1) {
                key.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteDigit();
                    }
                });
            }
            GridLayout.LayoutParams keyParams = new GridLayout.LayoutParams(
                    GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f));
            keyParams.width = 0;
            keyParams.height = dp(52);
            keyParams.setMargins(0, 0, Math.max(1, dp(1) / 2), Math.max(1, dp(1) / 2));
            keys.addView(key, keyParams);
        }
        addView(keys, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private TextView text(String text, int sp, int color) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        return view;
    }

    private void addDigit(String digit) {
        if (mPassword.length() >= LENGTH) {
            return;
        }
        mPassword.append(digit);
        mBoxes[mPassword.length() - 1].setText("●");
        if (mPassword.length() == LENGTH && mListener != null) {
            mListener.onPassFinish(mPassword.toString());
        }
    }

    private void deleteDigit() {
        if (mPassword.length() == 0) {
            return;
        }
        mBoxes[mPassword.length() - 1].setText("");
        mPassword.deleteCharAt(mPassword.length() - 1);
    }

    public void setPayClickListener(OnPayClickListener listener) {
        mListener = listener;
    }

    public interface OnPayClickListener {
        void onPassFinish(String passContent);

        void onPayClose();

        void onPayForget();
    }
}
