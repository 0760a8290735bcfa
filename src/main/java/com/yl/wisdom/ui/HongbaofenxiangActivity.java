/*
 * Red-packet sharing hub with no data of its own. A tap on either of its two entries starts the
 * share screen or the records screen. Both entries go through one handler that switches on the
 * tapped view's id.
 */
package com.yl.wisdom.ui;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.yl.wisdom.R;
import com.yl.wisdom.base.BaseActivity;

/**
 * 红包分享: the entry to red-packet sharing. It leads to the share-to-unlock screen and to the
 * user's red-packet records.
 */
public class HongbaofenxiangActivity extends BaseActivity {

    @Override
    protected int setLayoutId() {
        return R.layout.activity_hongbaofenxiang;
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
        getTitlebar().setTitle("红包分享");
    }

    @OnClick({R.id.tv_share_hongbao, R.id.tv_my_hongbao})
    public void onViewClicked(View view) {
        // Only the two ids bound in @OnClick reach this switch; any other id would fall through
        // and do nothing.
        switch (view.getId()) {
            case R.id.tv_share_hongbao:
                startActivity(new Intent(this, ShareHongBaoActivity.class));
                break;
            case R.id.tv_my_hongbao:
                startActivity(new Intent(this, HongbaoActivity.class));
                break;
        }
    }
}
