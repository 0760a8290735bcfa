/*
 * A full-screen auction confirmation dialog. It shows a fixed notice with the amount to be frozen
 * inserted after "￥". Cancel just dismisses. Confirm reports "OK" to the listener and then
 * dismisses. When no listener is set, confirm does nothing.
 */
package com.yl.wisdom.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.OnClick;

import com.yl.wisdom.R;

//商品拍卖
public class SearchCopyDialog_Old_Goods extends Dialog implements View.OnClickListener {
    /**
     * string is the amount placed in the notice text.
     */
    public SearchCopyDialog_Old_Goods(Context context, OnCloseListener listener, String string) {
        super(context, R.style.dialogWindowAnim);
        this.mContext = context;
        this.listener = listener;
        this.string = string;
    }


    public SearchCopyDialog_Old_Goods setContent(String content) {
        return this;
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, String info);
    }

    private Context mContext;
    private OnCloseListener listener;
    private String string;

    @SuppressLint("WrongViewCast")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.old_goods_cj_ok);
        setCanceledOnTouchOutside(false);
        findViewById(R.id.old_goods_ok).setOnClickListener(this);
        findViewById(R.id.old_goods_on).setOnClickListener(this);
       // The amount is inserted as given; "100" shows as "冻结￥100，".
       String  a="  系统将在您的余额中冻结￥"+string+"，若竞拍成功，冻结金额将直接用于支付。若有更高出价者，冻结金额将自动解冻。" +
               "请您自行确认藏品的真实性，藏品的所有相关信息由发布者担保，竞拍前请充分考虑。如遇售假，您可向平台投诉。";
        // R.id.TEXT must be a TextView in old_goods_cj_ok, or the cast fails.
        TextView textView=findViewById(R.id.TEXT);
        textView.setText(a);
        initView();

    }


    private void initView() {
        windowDeploy();
    }

    /**
     * Fills the screen and uses the goods_gg window animation.
     */
    private void windowDeploy() {
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.goods_gg);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
    }

    @Override
    @OnClick({R.id.old_goods_on, R.id.old_goods_ok})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.old_goods_on:
                dismiss();
                break;
            // dismiss sits inside the listener check, so with a null listener the confirm button
            // leaves the dialog open.
            case R.id.old_goods_ok:
                if (listener != null) {
                    listener.onClick(this, "OK");
                    dismiss();
                }
                break;

        }

    }

    @Override
    public void dismiss() {
        super.dismiss();
    }


}
