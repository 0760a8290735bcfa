package com.yl.wisdom.ui.home;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yl.wisdom.R;
import com.yl.wisdom.base.BaseActivity;
import com.yl.wisdom.ui.HueiyuanActivity;
import com.yl.wisdom.utils.NetWork;
import com.yl.wisdom.utils.OkHttp;
import com.yl.wisdom.utils.SPF;

import org.json.JSONObject;

import okhttp3.Call;

/**
 * VIP增值: shows the user's member level from the member info (memberType 0 normal user, 1 yearly
 * member, 2 VIP) and leads to the membership screen to open or upgrade it.
 */
public class VIPIncrementActivity extends BaseActivity {

    @BindView(R.id.tv_member_type)
    TextView tvMemberType;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_vip_increment;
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
        getTitlebar().setTitle("VIP增值");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every return, so an upgrade made on the membership screen shows at once.
        getMemberQx();
    }

    private void getMemberQx() {
        // The lookup key is the phone number saved in preferences, or an empty string when none is
        // saved.
        NetWork.getMemberQx(SPF.getData(this, "phone", ""), new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject object = new JSONObject(response);
                    // Only code 0 updates the label. Any other code leaves the previous text in
                    // place.
                    if (object.getInt("code") == 0) {
                        // optString gives an empty string when memberType is absent, and that
                        // shows as a normal user.
                        String memberType = object.getJSONObject("data").optString("memberType");
                        // Tested by substring, as the membership screen does: "23" is a VIP who volunteers.
                        if (memberType.contains("2")) {
                            tvMemberType.setText("VIP会员");
                        } else if (memberType.contains("1")) {
                            tvMemberType.setText("年费会员");
                        } else {
                            tvMemberType.setText("普通用户");
                        }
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

    @OnClick(R.id.tv_open_vip)
    public void onViewClicked() {
        // Opens the membership screen. onResume reloads the level when the user comes back.
        startActivity(new Intent(this, HueiyuanActivity.class));
    }
}
