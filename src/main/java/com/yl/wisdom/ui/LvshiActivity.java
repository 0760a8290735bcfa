/*
 * Shows the legal-aid screen titled "法律援助", using the activity_lvshi layout, the main_tool_bar2
 * toolbar and the color_MD status-bar color, and adds nothing else.
 */
package com.yl.wisdom.ui;

import android.view.View;

import com.yl.wisdom.R;
import com.yl.wisdom.base.BaseActivity;

public class LvshiActivity extends BaseActivity implements View.OnClickListener {
    @Override
    protected void initView() {
        getTitlebar().setTitle("法律援助");
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_lvshi;
    }

    @Override
    public int setToolbarId() {
        return R.layout.main_tool_bar2;
    }

    @Override
    public int setStatBarColor() {
        return R.color.color_MD;
    }

}
