/*
 * Handles the first step of setting or recovering the payment password. The user requests an SMS
 * code for the stored phone number and then submits that code for checking. Requesting a code
 * takes two requests in a row: getToken fetches a token through NetWork.getSMSToken, and getCode
 * sends it to /api/sms/sendSms. Success starts a 60-second countdown on the code button, while
 * failure restores the button through resumeStatus. The next-step tap posts the code to
 * /api/member/updateUserPayPwdNext and, on code 0, opens SetPayPswOneActivity with hasPsw and the
 * phone number, then closes this screen.
 */
package com.yl.wisdom.ui.settting;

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
import com.yl.wisdom.gaode.map.ToastUtil;
import com.yl.wisdom.utils.APP_URL;
import com.yl.wisdom.utils.GsonUtil;
import com.yl.wisdom.utils.NetWork;
import com.yl.wisdom.utils.OkHttp;
import com.yl.wisdom.utils.SPF;
import com.yl.wisdom.utils.String2Star;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class SetPayPswActivity extends BaseActivity {


    @BindView(R.id.tv_no_set)
    TextView tvNoSet;
    @BindView(R.id.tv_set)
    TextView tvSet;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    /**
     * Read from the "hasPsw" intent extra, with false as the default. It chooses which text is
     * shown and is passed on to the next screen.
     */
    private boolean hasPsw;
    /**
     * Read from the stored "phone" value in initView. It is used in the tip, the SMS requests and
     * the check request.
     */
    private String phone;
    /**
     * Runs for 60 s in total with a tick every 1 s. Each tick disables the button and shows the
     * whole seconds left; for example, 42,300 ms left shows "42 s". The null check covers ticks
     * that arrive after the views were unbound.
     */
    private CountDownTimer mCountDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            if (SetPayPswActivity.this.tvCode != null) {
                SetPayPswActivity.this.tvCode.setEnabled(false);
                SetPayPswActivity.this.tvCode.setText(millisUntilFinished / 1000 + " s");
            }
        }

        @Override
        public void onFinish() {
            try {
                // Shows "0 s", then waits 500 ms before resumeStatus restores the label and
                // re-enables the button.
                SetPayPswActivity.this.tvCode.setText("0" + " s");
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A Handler built with no looper argument posts to the looper of the current thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    resumeStatus();
                }
            }, 500);
        }
    };

    @Override
    protected void initData() {
        hasPsw = getIntent().getBooleanExtra("hasPsw", false);
    }

    @Override
    protected void initView() {
        phone = SPF.getData(this, "phone", "");
        // The phone number passes through String2Star.getStarString2 with (3, 4) for the tip text
        // only. The unaltered number is kept for the requests.
        String ph = String2Star.getStarString2(phone, 3, 4);
        getTitlebar().setTitle("设置支付密码");
        // hasPsw picks which of tvSet and tvNoSet is visible and which prompt goes into tvTip;
        // both prompts include the processed number.
        if (hasPsw) {
            tvSet.setVisibility(View.VISIBLE);
            tvNoSet.setVisibility(View.GONE);
            tvTip.setText(String.format("找回密码请先验证身份，是否要发送短信验证码至\n%s的手机号", ph));
        } else {
            tvSet.setVisibility(View.GONE);
            tvNoSet.setVisibility(View.VISIBLE);
            tvTip.setText(String.format("请先验证身份，是否要发送短信验证码至\n%s的手机号", ph));
        }
        // Stores "1" under the key "IS_SPP" every time this screen builds its views.
        SPF.steData(this, "IS_SPP", "1");

    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_set_pay_psw;
    }

    @Override
    public int setToolbarId() {
        return R.layout.main_tool_bar2;
    }

    @Override
    public int setStatBarColor() {
        return R.color.color_MD;
    }

    @OnClick({R.id.tv_code, R.id.tv_next_step})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                getToken();
                break;
            case R.id.tv_next_step:
                // The code is trimmed, and an empty result ends the tap with no request and no
                // message.
                String code = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    return;
                }
                validationCode(code);
                break;
        }
    }

    private void validationCode(String code) {
        Map map = new HashMap();
        map.put("phone", phone);
        map.put("mobileCode", code);
        map.put("uid", SPF.getData(this, "UID", ""));
        // Sends the phone number, the code and the stored UID. Code 0 moves on to
        // SetPayPswOneActivity; any other code shows the server's msg.
        new OkHttp().Ok_Post(APP_URL.api + "/api/member/updateUserPayPwdNext", map, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject json = new JSONObject(response);
                    int code = json.getInt("code");
                    if (code == 0) {
                        Intent i = new Intent(SetPayPswActivity.this, SetPayPswOneActivity.class);
                        i.putExtra("hasPsw", hasPsw);
                        i.putExtra("phone", phone);
                        startActivity(i);
                        // Calling finish after startActivity removes this step from the back
                        // stack, so pressing back on the next screen does not return here.
                        finish();
                    } else {
                        ToastUtil.show(SetPayPswActivity.this, json.getString("msg"));
                    }
                } catch (JSONException e) {

                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * The token response is parsed through GsonUtil. Any exception re-enables the code button
     * instead of going on to getCode.
     */
    private void getToken() {
        NetWork.getSMSToken(phone, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    String token = GsonUtil.convertData(response, TokenBean.class).getToken();
                    getCode(token);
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

    private void getCode(String token) {
        Map map = new HashMap();
        map.put("phone", phone);
        map.put("token", token);
        map.put("type", "2");
        new OkHttp().Ok_Post(APP_URL.api + "/api/sms/sendSms", map, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject json = new JSONObject(response);
                    int code = json.getInt("code");
                    if (code == 0) {
                        // Only code 0 starts the countdown. Any other code, a parse error or a
                        // network error runs resumeStatus at once.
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
     * Cancels any running countdown, resets the label and re-enables the button. The try block
     * keeps a call made after the views are gone from crashing.
     */
    private void resumeStatus() {
        try {
            if (mCountDownTimer != null) {
                mCountDownTimer.cancel();
            }
            tvCode.setText("获取验证码");
            tvCode.setEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
