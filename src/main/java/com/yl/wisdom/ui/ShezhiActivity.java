/*
 * Settings screen that passes on the state it fetches to the screens it opens. On every resume
 * three independent requests refresh the Alipay link, the member record and the pay-password flag.
 * Their callbacks write fields and status labels, and the click handler puts those fields into the
 * intents it starts. Because the requests are asynchronous, a tap before they answer passes the
 * earlier or default values (false or null). Logout asks for confirmation in a popup, then clears
 * local data and restarts at home with login on top.
 */
package com.yl.wisdom.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.chat.EMClient;
import com.yl.wisdom.HomeActivity;
import com.yl.wisdom.R;
import com.yl.wisdom.base.BaseActivity;
import com.yl.wisdom.bean.BindAlipayBean;
import com.yl.wisdom.bean.MemberQx;
import com.yl.wisdom.event.Event;
import com.yl.wisdom.event.ModifyPswOrLogoutBean;
import com.yl.wisdom.ui.settting.AddressManagerActivity;
import com.yl.wisdom.ui.settting.BankCardActivity;
import com.yl.wisdom.ui.settting.RealNameAuthActivity;
import com.yl.wisdom.ui.settting.RelationAlipayActivity;
import com.yl.wisdom.ui.settting.ReportCenterAcitivty;
import com.yl.wisdom.ui.settting.SetPayPswActivity;
import com.yl.wisdom.utils.EventBusUtil;
import com.yl.wisdom.utils.GsonUtil;
import com.yl.wisdom.utils.NetWork;
import com.yl.wisdom.utils.OkHttp;
import com.yl.wisdom.utils.PopUtil;
import com.yl.wisdom.utils.SPF;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 设置: entries to bank cards, the linked Alipay account, real-name verification, the pay
 * password, the report centre and shipping addresses, and logout. The Alipay link, the member info
 * and whether a pay password is set are loaded on every resume, so the screens opened from here get
 * current data.
 */
public class ShezhiActivity extends BaseActivity {

    @BindView(R.id.parent)
    View parent;
    @BindView(R.id.tv_alipay_status)
    TextView tvAlipayStatus;
    @BindView(R.id.tv_real_name_status)
    TextView tvRealNameStatus;

    /**
     * Set by getAlipayInfo once both the account and the name are known.
     */
    private boolean isRelation;
    /**
     * aliName and identity are passed to RelationAlipayActivity as extras; both stay null until
     * the Alipay request succeeds.
     */
    private String aliName;
    private String identity;
    /**
     * RealNameAuthActivity reads its state from this ("member"); null until getMemberQx answers.
     */
    private MemberQx mMemberQx;
    /**
     * Whether the user has a pay password: SetPayPswActivity then recovers it (找回密码).
     */
    private boolean hasPsw;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_shezhi;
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
        getTitlebar().setTitle("设置");
    }

    @Override
    protected void onResume() {
        // Refreshing here rather than in initView picks up changes made on the screens opened from
        // this one once the user comes back.
        super.onResume();
        getAlipayInfo();
        getMemberQx();
        getUserPayPsw();
    }

    private void getUserPayPsw() {
        // The stored UID defaults to an empty string when none is saved, and it is sent as is.
        NetWork.getUserPayPsw(SPF.getData(this, "UID", ""), new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    // A code of 0 sets true and any other code sets false. A response without a
                    // numeric code throws, leaving the previous value.
                    hasPsw = new JSONObject(response).getInt("code") == 0;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    private void getAlipayInfo() {
        NetWork.getAlipay(SPF.getData(this, "UID", ""), new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    BindAlipayBean bindAlipayBean = GsonUtil.convertData(response, BindAlipayBean.class);
                    // A missing data or member object throws here and is caught below, before
                    // isRelation or the label change.
                    aliName = bindAlipayBean.getData().getYlMemberUser().getAliName();
                    identity = bindAlipayBean.getData().getYlMemberUser().getIdentity();
                    // Both values must be non-empty. For example, a name with an empty identity
                    // counts as not linked and shows "未关联".
                    isRelation = !TextUtils.isEmpty(aliName) && !TextUtils.isEmpty(identity);
                    tvAlipayStatus.setText(isRelation ? "已关联" : "未关联");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    private void getMemberQx() {
        // The member record is looked up by the stored phone number, not by the UID used in the
        // other two requests.
        NetWork.getMemberQx(SPF.getData(this, "phone", ""), new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    // Stored before the label is set, so the real-name screen gets the record even
                    // if reading its data field then fails.
                    mMemberQx = GsonUtil.convertData(response, MemberQx.class);
                    // Only the exact string "1" counts as verified, as on the verification screen.
                    tvRealNameStatus.setText(TextUtils.equals(mMemberQx.getData().getIsRealNameVerified(), "1") ? "已认证" : "未认证");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    @OnClick({R.id.rl_bank_card, R.id.rl_alipay, R.id.rl_real_name, R.id.rl_pay_psw, R.id.rl_report, R.id.rl_address, R.id.tv_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_bank_card:
                startActivity(new Intent(this, BankCardActivity.class));
                break;
            case R.id.rl_alipay:
                Intent intent = new Intent(this, RelationAlipayActivity.class);
                // These extras reflect the last successful Alipay response, or false and null if
                // none has arrived yet.
                intent.putExtra("relation", isRelation);
                intent.putExtra("aliName", aliName);
                intent.putExtra("identity", identity);
                startActivity(intent);
                break;
            case R.id.rl_real_name:
                Intent intent2 = new Intent(this, RealNameAuthActivity.class);
                // May be null if getMemberQx has not answered yet. Passing it as an extra relies
                // on MemberQx being Serializable or Parcelable.
                intent2.putExtra("member", mMemberQx);
                startActivity(intent2);
                break;
            case R.id.rl_pay_psw:
                Intent intent3 = new Intent(this, SetPayPswActivity.class);
                // False also when the request failed or has not answered yet.
                intent3.putExtra("hasPsw", hasPsw);
                startActivity(intent3);
                break;
            case R.id.rl_report:
                startActivity(new Intent(this, ReportCenterAcitivty.class));
                break;
            case R.id.rl_address:
                startActivity(new Intent(this, AddressManagerActivity.class));
                break;
            case R.id.tv_logout:
                showPopLogout();
                break;
        }
    }

    private void showPopLogout() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_operation, null);
        ((TextView) view.findViewById(R.id.tv_tips)).setText("确定要退出登录吗？");
        // Final so that both button listeners below dismiss this same popup.
        final PopUtil popUtil = PopUtil.getInstance(this);
        view.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popUtil.dismiss();
            }
        });
        view.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed first, since logout() ends with finish() on this activity.
                popUtil.dismiss();
                logout();
            }
        });
        // Shown over the root view bound as parent, centered with no offset.
        popUtil.showPop(parent, view, Gravity.CENTER, 0, 0, false);
    }

    /**
     * Leaves the chat account, clears every stored preference (UID included) and tells listeners
     * with ModifyPswOrLogoutBean(false), meaning a logout rather than a password change. Then the
     * home screen opens with login on top, as the personal page does when no UID is stored.
     */
    private void logout() {
        // The true argument asks the chat SDK to unbind the push token as it signs out.
        EMClient.getInstance().logout(true);
        SPF.endData(this);
        // Sent after the preferences are cleared, so listeners that react to it already find no
        // stored UID.
        EventBusUtil.sendEvent(new Event<>(13107, new ModifyPswOrLogoutBean(false)));
        startActivity(new Intent(this, HomeActivity.class));
        startActivity(new Intent(this, LoginActivity.class));
        // Removes the settings screen, so pressing Back from login goes to home rather than back
        // here.
        finish();
    }
}
