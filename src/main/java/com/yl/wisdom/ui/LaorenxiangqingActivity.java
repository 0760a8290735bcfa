package com.yl.wisdom.ui;

import com.yl.wisdom.R;
import com.yl.wisdom.base.BaseActivity;

/**
 * 老人详情: the detail page behind the assistance lists. Those lists hold placeholder entries and
 * pass no extras, so the page shows static content only.
 */
public class LaorenxiangqingActivity extends BaseActivity {

    @Override
    protected int setLayoutId() {
        return R.layout.activity_laorenxiangqing;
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
        // Only the title is set here. The rest of the page comes straight from the layout.
        getTitlebar().setTitle("详情");
    }
}
