/*
 * Finishes a third-party sign-in by binding a phone number: it requests an SMS code, then submits
 * that code with the profile values passed in the launching Intent. The code button runs getToken,
 * then getCode, then the 60-second countdown; the submit button runs registWX, then setloginBean,
 * which stores the session in SPF, posts an event, logs into the chat SDK, calls Intercept with
 * the "intent" extra and finishes. The phone field is filled and locked from volunteer info when a
 * YGID is stored, otherwise from a stored phone. The enabled state of tvCode is shared by the
 * click handler, the network callbacks and the timer, and resumeStatus restores it.
 */
package com.yl.wisdom.ui.settting;

import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.yl.wisdom.R;
import com.yl.wisdom.base.BaseActivity;
import com.yl.wisdom.bean.LoginBean;
import com.yl.wisdom.bean.TokenBean;
import com.yl.wisdom.bean.YiGongBean;
import com.yl.wisdom.event.Event;
import com.yl.wisdom.event.RegisterEvent;
import com.yl.wisdom.gaode.map.ToastUtil;
import com.yl.wisdom.utils.APP_URL;
import com.yl.wisdom.utils.EventBusUtil;
import com.yl.wisdom.utils.GsonUtil;
import com.yl.wisdom.utils.Intercept;
import com.yl.wisdom.utils.NetWork;
import com.yl.wisdom.utils.OkHttp;
import com.yl.wisdom.utils.PatternUtil;
import com.yl.wisdom.utils.SPF;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class BindPhoneActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public int setStatBarColor() {
        return R.color.color_MD;
    }

    @Override
    public int setToolbarId() {
        return R.layout.main_tool_bar2;
    }

    @Override
    protected void initView() {
        getTitlebar().setTitle("绑定手机号");
        // A stored YGID takes precedence, and its phone arrives later from getYF; the stored phone
        // is used only when there is no YGID.
        if (!TextUtils.isEmpty(SPF.getData(this, "YGID", ""))) {
            getYF();
        } else {
            if (!TextUtils.isEmpty(SPF.getData(this, "phone", ""))) {
                etPhone.setText(SPF.getData(this, "phone", ""));
                // Making the field unfocusable stops the user from editing the prefilled number.
                etPhone.setFocusable(false);
            }
        }
    }

    @Override
    public void onRightClick(View view) {
        finish();
    }

    @OnClick({R.id.tv_code, R.id.tv_submit})
    public void onViewClicked(View view) {
        String code;
        switch (view.getId()) {
            case R.id.tv_code://获取验证码
                String phone = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.show(this, "请先输入手机号码");
                    return;
                }
                // Only a number that passes PatternUtil.isPhone starts the request; the button is
                // disabled at once so it can't be tapped twice while the request runs, and each
                // failure path enables it again.
                if (PatternUtil.isPhone(this, phone)) {
                    //请求token
                    getToken(phone);
                    tvCode.setEnabled(false);
                }
                break;
            case R.id.tv_submit://提交
                code = etCode.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.show(this, "请输入验证码");
                } else {
                    // These extras are read at submit time from the launching Intent; sex defaults
                    // to 1 when the extra is absent.
                    String openid = getIntent().getStringExtra("openid");
                    String img = getIntent().getStringExtra("img");
                    String name = getIntent().getStringExtra("name");
                    String nickname = getIntent().getStringExtra("nickname");
                    String unionid = getIntent().getStringExtra("unionid");
                    int sex = getIntent().getIntExtra("sex", 1);
                    registWX(openid, img, name, nickname, sex, unionid, code);
                }
                break;
        }
    }

    private void getYF() {
        Map<String, String> map = new HashMap<>();
        map.put("id", SPF.getData(this, "YGID", ""));
        new OkHttp().Ok_Post(APP_URL.api + "/api/volun/volunInfo", map, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                YiGongBean yiGongBean = new Gson().fromJson(response, YiGongBean.class);
                // On code 0 the phone is filled from the volunteer record and locked; other codes
                // and network errors leave the field as it is.
                if (yiGongBean.getCode() == 0) {
                    etPhone.setText(yiGongBean.getData().getYlVolunteersInfo().getVolunteersPhone());
                    etPhone.setFocusable(false);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * 注册
     */
    private void registWX(String openid, String img, String name, String nickname, int sex, String unionid, String code) {
        final String phone = etPhone.getText().toString().trim();
        NetWork.thridLogin(openid, img, name, nickname, sex, unionid, code, phone, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                Log.e("response", response + "");
                try {
                    JSONObject object = new JSONObject(response);
                    // A nonzero code only shows the server message; setloginBean is still called
                    // but acts only when the code is 0.
                    if (object.getInt("code") != 0) {
                        ToastUtil.show(BindPhoneActivity.this, object.getString("msg"));
                    }
                    setloginBean(response, phone);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * The chat credentials are written to SPF before loginEM runs, because loginEM reads them back
     * from SPF; the other fields are copied from the response's user object for use elsewhere.
     */
    private void setloginBean(String json, String phone) {
        LoginBean loginBean = new Gson().fromJson(json, LoginBean.class);
        if (loginBean.getCode() == 0) {
            SPF.steData(this, "EM_username", loginBean.getData().getHuanxin().getUsername());
            SPF.steData(this, "EM_password", loginBean.getData().getHuanxin().getPassword());
            SPF.steData(this, "UID", loginBean.getData().getUid());
            SPF.steData(this, "token", loginBean.getData().getToken());
            SPF.steData(this, "phone", phone);

            SPF.steData(this, "img", loginBean.getData().getYlMemberUser().getImg());
            SPF.steData(this, "gender", loginBean.getData().getYlMemberUser().getSex());
            SPF.steData(this, "name", loginBean.getData().getYlMemberUser().getName());
            SPF.steData(this, "trueName", loginBean.getData().getYlMemberUser().getTrueName());
            SPF.steData(this, "idNumber", loginBean.getData().getYlMemberUser().getIdNumber());

            SPF.steData(this, "qrCode", loginBean.getData().getYlMemberUser().getQrCode());
            SPF.steData(this, "recommendCode", loginBean.getData().getYlMemberUser().getRecommendCode());
            SPF.steData(this, "recommendRewardType", loginBean.getData().getYlMemberUser().getRecommendRewardType());
            SPF.steData(this, "isHB", loginBean.getData().getYlMemberUser().getIsRecharge());
            SPF.steData(this, "openid", loginBean.getData().getYlMemberUser().getOpenid());
            SPF.steData(this, "nickname", loginBean.getData().getYlMemberUser().getNickname());
            //登录成功发布event
            EventBusUtil.sendEvent(new Event<>(8209, new RegisterEvent(true)));
            //登录环信
            loginEM();
            // Passes the "intent" extra from the launching Intent to Intercept, then closes this
            // screen.
            Intercept.Intercept(BindPhoneActivity.this, getIntent().getStringExtra("intent"));
            finish();
        }
    }

    /**
     * 登录环信
     */
    private void loginEM() {

        // The chat login is tried only when both the stored username and password are non-empty.
        if (!TextUtils.isEmpty(SPF.getData(this, "EM_username", "")) && !TextUtils.isEmpty(SPF.getData(this, "EM_password", ""))) {
//环信登录
            EMClient.getInstance().login(SPF.getData(this, "EM_username", ""), SPF.getData(this, "EM_password", ""), new EMCallBack() {//回调
                @Override
                public void onSuccess() {
                    // After a successful chat login, groups and conversations are loaded.
                    EMClient.getInstance().groupManager().loadAllGroups();
                    EMClient.getInstance().chatManager().loadAllConversations();
                    Log.d("Login", "登录聊天服务器失败！ Login");

                }

                @Override
                public void onProgress(int progress, String status) {

                }

                @Override
                public void onError(int code, String message) {
                    Log.d("Login" + code, "登录聊天服务器失败！ Login");
                    Log.d("P", "P" + SPF.getData(BindPhoneActivity.this, "EM_username", ""));
                }
            });
        }

    }

    /**
     * Getting a code takes two requests: a token from NetWork.getSMSToken, then sendSms with that
     * token; a token response that fails to parse enables the button again.
     */
    private void getToken(String phone) {
        NetWork.getSMSToken(phone, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    TokenBean tokenBean = GsonUtil.convertData(response, TokenBean.class);
                    getCode(phone, tokenBean.getToken());
                } catch (Exception e) {
                    tvCode.setEnabled(true);
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                tvCode.setEnabled(true);
            }
        });
    }

    private void getCode(String phone, String token) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("token", token);
        map.put("type", "6");
        new OkHttp().Ok_Post(APP_URL.api + "/api/sms/sendSms", map, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.getInt("code") == 0) {
                        // The countdown starts only on code 0; any other code, a parse error or a
                        // network error calls resumeStatus to restore the button.
                        mCountDownTimer.start();
                    } else {
                        resumeStatus();
                    }
                } catch (JSONException e) {
                    resumeStatus();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                resumeStatus();
            }
        });
    }

    /**
     * 定时器
     */
    private CountDownTimer mCountDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            if (tvCode != null) {
                tvCode.setEnabled(false);
                tvCode.setText(millisUntilFinished / 1000 + " s");
            }
        }

        @Override
        public void onFinish() {
            if (tvCode != null) {
                tvCode.setText("0 s");
            }
            // After the last tick "0 s" stays on screen for 500 ms, then the button label and
            // enabled state are restored.
            new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            resumeStatus();
                        }
                    }
                    , 500);
        }
    };

    /**
     * 恢复状态
     */
    private void resumeStatus() {
        // Cancels the timer and resets the label to "获取" with the button enabled; the try block
        // catches a failure if tvCode is already null.
        try {
            if (mCountDownTimer != null) {
                mCountDownTimer.cancel();
            }
            tvCode.setText("获取");
            tvCode.setEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the timer when the activity is destroyed so it stops ticking.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }
}
