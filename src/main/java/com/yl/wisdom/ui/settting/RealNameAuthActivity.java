/*
 * Shows real-name verification status from a MemberQx passed in the "member" intent extra. If its
 * isRealNameVerified value is "1", the masked name and ID number are displayed; otherwise the
 * entry form is shown. Submitting checks both fields locally with canSubmit, posts them with the
 * stored phone number, always shows the server's msg, and on code 0 stores the values and closes.
 * initView colours the first character of the two form labels red.
 */
package com.yl.wisdom.ui.settting;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yl.wisdom.R;
import com.yl.wisdom.base.BaseActivity;
import com.yl.wisdom.bean.MemberQx;
import com.yl.wisdom.gaode.map.ToastUtil;
import com.yl.wisdom.utils.APP_URL;
import com.yl.wisdom.utils.OkHttp;
import com.yl.wisdom.utils.SPF;
import com.yl.wisdom.utils.String2Star;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

import org.json.JSONObject;

public class RealNameAuthActivity extends BaseActivity {
    @BindView(R.id.rl_no_auth)
    RelativeLayout rlNoAuth;
    @BindView(R.id.rl_auth)
    RelativeLayout rlAuth;
    @BindView(R.id.tv_real_name)
    TextView tvRealName;
    @BindView(R.id.tv_id_card)
    TextView tvIDNum;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_card)
    TextView tvCard;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_card)
    EditText etCard;

    /**
     * Read once from the intent in initData and not refreshed after a successful submit.
     */
    private MemberQx mMemberQx;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_real_name_auth;
    }

    @Override
    protected void initData() {
        try {
            // A missing extra yields null, and the resulting NullPointerException is caught,
            // leaving both layouts at their layout-file visibility.
            mMemberQx= (MemberQx) getIntent().getSerializableExtra("member");
            String isReality = mMemberQx.getData().getIsRealNameVerified();
            // TextUtils.equals treats null as unequal to "1", so a missing flag shows the entry
            // form.
            if (TextUtils.equals(isReality, "1")){
                rlAuth.setVisibility(View.VISIBLE);
                rlNoAuth.setVisibility(View.GONE);

                String name = mMemberQx.getData().getReality();
                String idNumber = mMemberQx.getData().getIdNumber();

                // Name and ID number are both masked by String2Star.getStarString2, with bounds
                // 1,0 for the name and 1,1 for the ID number.
                String nam = String2Star.getStarString2(name, 1, 0);
                String num = String2Star.getStarString2(idNumber, 1, 1);

                tvRealName.setText(nam);
                tvIDNum.setText(num);
            }else {
                rlNoAuth.setVisibility(View.VISIBLE);
                rlAuth.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int setStatBarColor() {
        return R.color.color_MD;
    }

    @Override
    public int setToolbarId() {
        return R.layout.main_tool_bar;
    }

    @Override
    protected void initView() {
        super.initView();
        getTitlebar().setTitle("实名认证");
        // Colours only the first character of each label red; setSpan(0,1) assumes the label text
        // is not empty.
        SpannableStringBuilder builder1 = new SpannableStringBuilder(tvName.getText().toString());
        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#FF3939"));
        builder1.setSpan(foregroundColorSpan1, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        SpannableStringBuilder builder2 = new SpannableStringBuilder(tvCard.getText().toString());
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#FF3939"));
        builder2.setSpan(foregroundColorSpan2, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvName.setText(builder1);
        tvCard.setText(builder2);
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        String phone=SPF.getData(this,"phone","");
        String name = etName.getText().toString().trim();
        // Both name and idcard are captured by the callback below, so neither may be reassigned.
        final String idcard = etCard.getText().toString().trim();
        Map<String,String> map=new HashMap<>();
        map.put("idcard",idcard);
        map.put("name",name);
        map.put("phone",phone);
        // The parameter map is built before validation but is only sent when canSubmit passes.
        if (canSubmit(name,idcard)){
            new OkHttp().Ok_Post(APP_URL.api + "/api/reality/toReality", map, new OkHttp.Iok_Post() {
                @Override
                public void onResponse(String response, int id) {
                    try {
                        JSONObject object=new JSONObject(response);
                        // The server message is shown for both success and failure responses.
                        ToastUtil.show(RealNameAuthActivity.this,object.getString("msg"));
                        if (object.getInt("code")==0){
                            // On success the entered name and ID number are saved under "trueName"
                            // and "idNumber" before the screen closes.
                            SPF.steData(RealNameAuthActivity.this,"trueName",name);
                            SPF.steData(RealNameAuthActivity.this,"idNumber",idcard);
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
    }

    private boolean canSubmit(String name,String idcard) {
        // Either field empty, after trimming, stops the submit with a single message.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(idcard)) {
            ToastUtil.show(this, "信息未填写完整");
            return false;
        }
        // The alternatives are anchored, so find() only accepts exactly 15 digits, exactly 18
        // digits, or 17 digits followed by X or x; a 16-digit string matches none of them and is
        // rejected.
        String reg="(^\\d{15}$)|(^\\d{18}$)|(^\\d{17}(\\d|X|x)$)";
        Pattern pattern=Pattern.compile(reg);
        Matcher matcher=pattern.matcher(idcard);
        if (!matcher.find()){
            ToastUtil.show(this,"身份证格式不正确");
            return false;
        }
        return true;
    }

}
