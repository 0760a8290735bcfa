/*
 * Shows a confirmation screen once an auction has been submitted, using the shared prompt layout.
 * The message depends on a stored user flag, and the button's target depends on an intent extra.
 */
package com.yl.wisdom.ui.home.auction;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yl.wisdom.R;
import com.yl.wisdom.base.BaseActivity;
import com.yl.wisdom.utils.SPF;

public class PublishOkActivity extends BaseActivity {

    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.btn_queding)
    Button btnQueding;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_tishi;
    }

    @Override
    protected void initView() {
        getTitlebar().setTitle("提示");
        // A stored "OlD_M_F" value of "2" gets the short text "auction launched successfully". Any
        // other value, including the "" default when the key is absent, gets the longer text
        // saying the listing must pass platform review before the auction goes live.
        if ("2".equals(SPF.getData(this, "OlD_M_F", ""))) {
            tvTip.setText("拍卖发起成功");
        } else {
            tvTip.setText("您发起的拍卖已提交成功，需要经过示例平台审核\n" +
                    "通过后才可正式拍卖，请耐心等待。");
        }
        btnQueding.setText("查看我的发布");
    }

    @Override
    public int setStatBarColor() {
        return R.color.color_MD;
    }

    @Override
    public int setToolbarId() {
        return R.layout.main_tool_bar2;
    }

    @OnClick(R.id.btn_queding)
    public void onViewClicked() {
        // Only a caller that passes the extra "submitTwoSellGoods" with that same string as its
        // value is sent on to MyPublishActivity. Every other caller, including one that passes no
        // extra at all, just closes this screen.
        if ("submitTwoSellGoods".equals(getIntent().getStringExtra("submitTwoSellGoods"))) {
            startActivity(new Intent(this, MyPublishActivity.class));
            finish();
        } else {
            finish();
        }
    }
}
