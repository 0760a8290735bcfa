package com.yl.wisdom.ui.business_circle;

import android.content.Intent;

import butterknife.OnClick;

import com.yl.wisdom.R;
import com.yl.wisdom.base.BaseActivity;
import com.yl.wisdom.ui.home.ConnectServiceActivity;

/**
 * 商家入驻: tells a merchant how to join the business circle and opens the customer-service chat to
 * apply. Opened from the personal page ("fromMy") it is titled as the user's business circle.
 */
public class TenantsActivity extends BaseActivity {

    @Override
    protected int setLayoutId() {
        return R.layout.activity_tenants;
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
        // A missing "fromMy" extra counts as false and gives the merchant-join title.
        getTitlebar().setTitle(getIntent().getBooleanExtra("fromMy", false) ? "我的商圈" : "商家入驻");
    }

    @OnClick(R.id.tv_tenants_apply)
    public void onViewClicked() {
        // Applying only opens the customer-service chat. Nothing is submitted from this screen.
        startActivity(new Intent(this, ConnectServiceActivity.class));
    }
}
