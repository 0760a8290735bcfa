/*
 * Lets the user enter a name and an account and submit them through NetWork.bingAlipay. When the
 * screen is launched with the "relation" extra set to true, it first shows the name and account
 * already on file. initData reads that flag before initView uses it to choose which of two view
 * groups is visible, and the title bar's right action switches from the display group to the entry
 * group. A successful response posts a RelationEvent(true) on the event bus and closes the screen,
 * so callers learn of the change through the bus.
 */
package com.yl.wisdom.ui.settting;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.yl.wisdom.R;
import com.yl.wisdom.base.BaseActivity;
import com.yl.wisdom.event.Event;
import com.yl.wisdom.event.RelationEvent;
import com.yl.wisdom.gaode.map.ToastUtil;
import com.yl.wisdom.utils.EventBusUtil;
import com.yl.wisdom.utils.NetWork;
import com.yl.wisdom.utils.OkHttp;
import com.yl.wisdom.utils.SPF;
import com.yl.wisdom.utils.String2Star;
import com.yl.wisdom.view.oneclick.AntiShake;

import okhttp3.Call;

import org.json.JSONObject;

public class RelationAlipayActivity extends BaseActivity {


    @BindView(R.id.et_alipay_name)
    EditText etAlipayName;
    @BindView(R.id.et_alipay_account)
    EditText etAlipayAccount;
    @BindView(R.id.group)
    Group group;
    @BindView(R.id.tv_alipay_real_name)
    TextView tvAlipayRealName;
    @BindView(R.id.tv_alipay_real_acount)
    TextView tvAlipayRealAcount;
    @BindView(R.id.group2)
    Group group2;
    /**
     * Read once from the "relation" intent extra, with false as the default. It decides the
     * starting layout in initView.
     */
    private boolean isRelation;//是否绑定支付宝
    /**
     * A guard keyed by view id; onViewClicked uses it to ignore repeated save taps.
     */
    private AntiShake mAntiShake;

    @Override
    protected void initData() {
        isRelation = getIntent().getBooleanExtra("relation", false);
        mAntiShake = new AntiShake();
    }

    @Override
    protected void initView() {
        getTitlebar().setTitle("关联支付宝");
        // In the linked case the right-title action is added, and the entry group stays hidden
        // until onRightClick reveals it.
        if (isRelation) {
            getTitlebar().setRightTitle("更换支付宝");
            getTitlebar().getRightView().setTextColor(Color.parseColor("#333333"));
            group.setVisibility(View.GONE);
            group2.setVisibility(View.VISIBLE);
            String aliName = getIntent().getStringExtra("aliName");
            String identity = getIntent().getStringExtra("identity");
            // The "aliName" and "identity" extras each pass through String2Star.getStarString2
            // before display, with different arguments: (1, 0) for the name and (3, 1) for the
            // account.
            aliName = String2Star.getStarString2(aliName, 1, 0);
            identity = String2Star.getStarString2(identity, 3, 1);
            tvAlipayRealAcount.setText(identity);
            tvAlipayRealName.setText(aliName);
        } else {
            group.setVisibility(View.VISIBLE);
            group2.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRightClick(View v) {
        // Swaps the groups so the user can type new details; nothing is sent until save is tapped.
        group2.setVisibility(View.GONE);
        group.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.tv_save)
    public void onViewClicked(View view) {
        // When the guard reports a repeat for this view id, the tap is dropped.
        if (mAntiShake.check(view.getId())) return;
        String aliName = etAlipayName.getText().toString();
        String identity = etAlipayAccount.getText().toString();
        // Both fields must be non-empty. Otherwise a toast asks for complete input and no request
        // is made.
        if (!TextUtils.isEmpty(aliName) && !TextUtils.isEmpty(identity)) {
            bingAlipay(aliName, identity);
        } else {
            ToastUtil.show(this, "请将信息填写完整！");
        }
    }

    private void bingAlipay(String name, String idCard) {
        // The stored "UID", or an empty string if none is stored, is sent along with the name and
        // account.
        NetWork.bingAlipay(name, idCard, SPF.getData(this, "UID", ""), new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject res = new JSONObject(response);
                    int code = res.getInt("code");
                    // Only code 0 counts as success. Other codes and parse failures leave the
                    // screen open without a message.
                    if (code == 0) {
                        // Event type 5 carries RelationEvent(true) to any subscriber before the
                        // activity finishes.
                        EventBusUtil.sendEvent(new Event<RelationEvent>(5, new RelationEvent(true)));
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_relation_alipay;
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
