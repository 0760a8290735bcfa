/*
 * Shows a payment-failure notice and, on tap, opens the order detail screen for the same order,
 * then closes itself.
 */
package com.yl.wisdom.ui.shop;

import android.content.Intent;

import butterknife.OnClick;

import com.yl.wisdom.R;
import com.yl.wisdom.base.BaseActivity;

public class PayFailActivity extends BaseActivity {


    /**
     * Copied from the launching intent and passed on unchanged to OrderDetailActivity.
     */
    private String orderid;  //订单id
    private String orderno;   //订单号
    @Override
    protected int setLayoutId() {
        return R.layout.activity_pay_fail;
    }

    @Override
    protected void initData() {
        orderid = getIntent().getStringExtra("orderid");
        // getStringExtra returns null when an extra is absent, and that null is forwarded as is.
        orderno = getIntent().getStringExtra("orderno");
    }


    @Override
    protected void initView() {
        getTitlebar().setTitle("提示");
    }

    @Override
    public int setToolbarId() {
        return R.layout.main_tool_bar2;
    }

    @Override
    public int setStatBarColor() {
        return R.color.color_MD;
    }

    @OnClick(R.id.tv_look_detail)
    public void onViewClicked() {
        Intent intent = new Intent(this,OrderDetailActivity.class);
        intent.putExtra("orderid",orderid);
        intent.putExtra("orderno",orderno);
        startActivity(intent);
        // Finishing removes this screen, so Back from the detail screen does not return to it.
        finish();
    }
}
