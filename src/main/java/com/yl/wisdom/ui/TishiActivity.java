package com.yl.wisdom.ui;

import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yl.wisdom.R;
import com.yl.wisdom.base.BaseActivity;

/**
 * Result page shown after a finished action: a scan payment ("scan" extra), a points exchange
 * ("exchange" extra) or, with neither extra, a station application sent for review.
 */
public class TishiActivity extends BaseActivity {

    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.btn_queding)
    Button btnQueding;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_tishi;
    }

    @Override
    public int setToolbarId() {
        return R.layout.main_tool_bar2;
    }

    @Override
    public int setStatBarColor() {
        return R.color.color_MD;
    }

    @Override
    protected void initView() {
        getTitlebar().setTitle("提示");
        // scan is checked first, so an intent carrying both extras shows the payment text.
        if (getIntent().getBooleanExtra("scan", false)) {
            tvTip.setText("支付成功");
        } else if (getIntent().getBooleanExtra("exchange", false)) {
            tvTip.setText("兑换成功，请耐心等待发货");
        } else {
            tvTip.setText("您的申请已提交成功，需要经过平台审核，请耐心等待。");
        }
        btnQueding.setText("确定");
    }

    @OnClick(R.id.btn_queding)
    public void onViewClicked() {
        // Only closes this screen and returns to whatever started it.
        finish();
    }
}
