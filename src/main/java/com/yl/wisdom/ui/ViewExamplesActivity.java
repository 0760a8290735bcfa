/*
 * Shows a fixed example layout under a title bar reading the view-examples title, using the
 * alternate toolbar layout and the shared status bar color.
 */
package com.yl.wisdom.ui;

import com.yl.wisdom.R;
import com.yl.wisdom.base.BaseActivity;

public class ViewExamplesActivity extends BaseActivity {

    @Override
    protected int setLayoutId() {
        return R.layout.activity_view_examples;
    }

    @Override
    protected void initView() {
        getTitlebar().setTitle("查看示例");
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
