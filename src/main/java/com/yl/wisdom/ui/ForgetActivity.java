/*
 * Drives the first step of password recovery: the user enters a phone number, requests an SMS code
 * and submits it. Requesting a code takes two calls. getToken fetches a token and passes it to
 * getCode, which posts the phone and token and starts a 60 s countdown on the code button only
 * when the server answers code 0. The next button posts the phone and code to forgetUserPwdNext
 * and, on success, opens SetPswActivity. The activity also listens on the event bus and closes
 * once a successful password set is reported.
 */
package com.yl.wisdom.ui;

import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yl.wisdom.R;
import com.yl.wisdom.base.BaseActivity;
import com.yl.wisdom.bean.TokenBean;
import com.yl.wisdom.bean.UserCheckPhoneBean;
import com.yl.wisdom.event.Event;
import com.yl.wisdom.event.SetPswSucessBean;
import com.yl.wisdom.gaode.map.ToastUtil;
import com.yl.wisdom.utils.APP_URL;
import com.yl.wisdom.utils.GsonUtil;
import com.yl.wisdom.utils.NetWork;
import com.yl.wisdom.utils.OkHttp;
import com.yl.wisdom.utils.PatternUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetActivity extends BaseActivity {

    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_next)
    TextView tvNext;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_forget;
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
        getTitlebar().setTitle("忘记密码");
    }

    @OnClick({R.id.tv_next, R.id.tv_code})
    public void onViewClicked(View view) {
        // The phone text is read once and reused by both buttons.
        String phone = etAccount.getText().toString();
        switch (view.getId()) {
            case R.id.tv_code:
                //获取短信验证码
                if (TextUtils.isEmpty(etAccount.getText().toString())) {
                    ToastUtil.show(ForgetActivity.this, "请填写手机号码！");
                    return;
                }
                // Only the code request checks the phone format; the next step only checks that
                // both fields are non-empty.
                if (!PatternUtil.isPhone(ForgetActivity.this, etAccount.getText().toString())) {
                    ToastUtil.show(ForgetActivity.this, "请填写正确的手机号码！");
                    return;
                }
                getToken(phone);
                break;
            case R.id.tv_next:
                //下一步
                if (TextUtils.isEmpty(etAccount.getText().toString())) {
                    ToastUtil.show(ForgetActivity.this, "请填写手机号码！");
                    return;
                }
                // The code is trimmed before it is checked and sent.
                if (TextUtils.isEmpty(etCode.getText().toString().trim())) {
                    ToastUtil.show(ForgetActivity.this, "请先写验证码！");
                    return;
                }

                checkRegister(phone, etCode.getText().toString().trim());
                break;
        }
    }

    //获取token
    private void getToken(final String phone) {
        NetWork.getSMSToken(phone, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    // If the response cannot be parsed or has no token, the catch below re-enables
                    // the code button instead of requesting a code.
                    TokenBean tokenBean = GsonUtil.convertData(response, TokenBean.class);
                    String tokenValue = tokenBean.getToken();
                    getCode(phone, tokenValue);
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

    //获取短信验证码
    private void getCode(String phone, String token) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("token", token);

        new OkHttp().Ok_Post(APP_URL.api + "/api/member/forgetUserPwdSMS", map, new OkHttp.Iok_Post() {

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    // Only code 0 starts the countdown; any other code, malformed JSON or a
                    // network error goes to resumeStatus, which cancels the timer and restores the
                    // button.
                    if (code == 0) {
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

    //下一步
    private void checkRegister(String phone, String code) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("mobileCode", code);

        new OkHttp().Ok_Post(APP_URL.api + "/api/member/forgetUserPwdNext", map, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {

                try {
                    UserCheckPhoneBean userCheckPhoneBean = GsonUtil.convertData(response, UserCheckPhoneBean.class);
                    // On code 0 the next screen receives the phone and code as the extras "phone"
                    // and "code"; otherwise the server's msg is shown as a toast.
                    if (userCheckPhoneBean.getCode() == 0) {
                        Intent intent = new Intent(ForgetActivity.this, SetPswActivity.class);
                        intent.putExtra("phone", etAccount.getText().toString());
                        intent.putExtra("code", etCode.getText().toString());
                        startActivity(intent);
                    } else {
                        ToastUtil.show(ForgetActivity.this, userCheckPhoneBean.getMsg());
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * 秒表倒计时
     */
    private CountDownTimer mCountDownTimer = new CountDownTimer(60000, 1000) {

        // Counts 60 seconds in 1-second ticks. Each tick disables the button and shows whole
        // seconds left, so 59999 ms left shows "59 s", and no second request can start during the
        // count.
        @Override
        public void onTick(long millisUntilFinished) {
            try {
                tvCode.setEnabled(false);
                tvCode.setText(millisUntilFinished / 1000 + " s");
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onFinish() {
            try {
                tvCode.setText("0 s");
            } catch (Exception e) {
                e.printStackTrace();
            }

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    resumeStatus();
                }
            }, 500);
        }
    };

    //恢复秒表状态
    private void resumeStatus() {
        try {
            // Cancelling here lets resumeStatus also stop a countdown that is still running.
            if (mCountDownTimer != null) {
                mCountDownTimer.cancel();
            }
            tvCode.setText("获取");
            tvCode.setEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //接收事件总线消息
    @Override
    protected void receiveEvent(Event event) {
        // Event data that is not a SetPswSucessBean throws a ClassCastException that is caught and
        // printed, so only password-set events can close this screen.
        try {
            if (event != null) {
                SetPswSucessBean eventData = (SetPswSucessBean) event.getData();
                // A successful password set ends the recovery flow, so this screen closes as well.
                if (eventData.isSetSucess()) {
                    finish();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

}
