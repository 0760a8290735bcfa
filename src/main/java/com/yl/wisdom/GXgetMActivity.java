package com.yl.wisdom;

import android.widget.TextView;

import butterknife.BindView;

import com.yl.wisdom.base.BaseActivity;

import java.text.DecimalFormat;

/**
 * 贡献值提现: shows the part of the volunteer's contribution above the 6800 threshold, passed in
 * the "GX_M" extra.
 */
public class GXgetMActivity extends BaseActivity {

    @BindView(R.id.tv_gx_money)
    TextView tvGxMoney;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_gxget_m;
    }

    @Override
    public int setToolbarId() {
        // Uses main_tool_bar2 in place of the default main_tool_bar.
        return R.layout.main_tool_bar2;
    }

    @Override
    public int setStatBarColor() {
        return R.color.color_MD;
    }

    @Override
    protected void initView() {
        getTitlebar().setTitle("贡献值提现");
        // A missing GX_M extra shows 0.00. The value always shows two decimals, e.g. 12.3 shows as
        // 12.30.
        tvGxMoney.setText(new DecimalFormat("0.00").format(getIntent().getDoubleExtra("GX_M", 0)));
    }
}
