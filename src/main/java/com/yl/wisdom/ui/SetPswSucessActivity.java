/*
 * Shows the screen confirming that a password was set. The on-screen link, the toolbar's left
 * button and the back key all post event 17 carrying SetPswSucessBean(true) and then close, so
 * listeners are notified however the user leaves.
 */
package com.yl.wisdom.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yl.wisdom.R;
import com.yl.wisdom.base.BaseActivity;
import com.yl.wisdom.event.Event;
import com.yl.wisdom.event.SetPswSucessBean;
import com.yl.wisdom.utils.EventBusUtil;

public class SetPswSucessActivity extends BaseActivity {

    @BindView(R.id.tv_back_to_login)
    TextView tvBackToLogin;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_set_psw_sucess;
    }

    @Override
    public int setToolbarId() {
        return R.layout.main_tool_bar;
    }

    @Override
    public int setStatBarColor() {
        return R.color.color_MD;
    }

    @Override
    protected void initView() {
        getTitlebar().setTitle("提示");


    }


    @OnClick(R.id.tv_back_to_login)
    public void onViewClicked() {
        SetPswSucessBean setPswSucessBean =new SetPswSucessBean(true);
        EventBusUtil.sendEvent(new Event<>(17,setPswSucessBean));
        finish();
    }

    @Override
    public void onLeftClick(View v) {
        onViewClicked();
    }

    /**
     * super is not called; finish inside onViewClicked closes the screen after the event is sent.
     */
    @Override
    public void onBackPressed() {
        onViewClicked();
    }


}
