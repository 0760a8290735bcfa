/*
 * Shows the outcome of a bid from two intent extras and closes when the confirm button is tapped.
 */
package com.yl.wisdom.ui.home.auction;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yl.wisdom.R;
import com.yl.wisdom.base.BaseActivity;

/**
 * Result page after a bid. The message comes in the "TEXT" extra; "OK" 0 marks a successful bid.
 */
public class OldGoodsOKActivity extends BaseActivity {

    @BindView(R.id.tv_old_ok_state)
    TextView tvOldOkState;
    @BindView(R.id.tv_old_ok_text)
    TextView tvOldOkText;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_old_goods_ok;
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
        getTitlebar().setTitle("出价结果");
        // A missing "OK" extra defaults to -1, so only an explicit 0 shows 出价成功; any other value,
        // such as 1 or -1, shows 出价失败.
        tvOldOkState.setText(getIntent().getIntExtra("OK", -1) == 0 ? "出价成功" : "出价失败");
        // A missing "TEXT" extra gives null, which leaves the message view empty.
        tvOldOkText.setText(getIntent().getStringExtra("TEXT"));
    }

    @OnClick(R.id.tv_old_ok_sure)
    public void onViewClicked() {
        // Confirming only finishes this screen, returning to the one that started it.
        finish();
    }
}
