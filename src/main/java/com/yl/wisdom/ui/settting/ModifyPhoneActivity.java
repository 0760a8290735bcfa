/*
 * Lets the user prove ownership of the phone number stored under "phone" before changing it. The
 * number is shown masked, and a tap on tv_code starts a two-step request: getToken fetches a
 * token, and getCode passes it to the SMS endpoint. The 60-second mCountDownTimer starts only when
 * the server answers with code 0, and resumeStatus restores the button on every failure path.
 * Submitting the entered code to updateUserPhoneNext opens ModifyPhoneNextActivity on success, and
 * a ChangeUserPhone event arriving over the event bus closes this screen.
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
import com.yl.wisdom.event.ChangeUserPhone;
import com.yl.wisdom.event.Event;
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

public class ModifyPhoneActivity extends BaseActivity {

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * Filled from preferences in initData and sent as the phone parameter of the token, SMS and
     * verification requests, so clicks rely on initData having run first.
     */
    private String phone="";
    @Override
    protected void initData() {
        super.initData();
        phone= SPF.getData(this,"phone","");
        // Shows the stored number masked by String2Star with bounds 3 and 7 instead of in full.
        tvPhone.setText(String2Star.getStarString(phone,3,7));
    }

    @Override
    protected void initView() {
        getTitlebar().setTitle("修改手机号");
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_modify_phone;
    }

    /**
     * 倒计时60s
     */
    private CountDownTimer mCountDownTimer = new CountDownTimer(60000, 1000) {
        // Keeps the button disabled on every tick, so it cannot be tapped again until the
        // countdown ends.
        @Override
        public void onTick(long millisUntilFinished) {
            // tvCode becomes null when the view binding is cleared, and the timer can keep ticking
            // after that.
            if (tvCode != null) {
                tvCode.setEnabled(false);
                // Integer division truncates, so 59400 ms left displays "59 s".
                tvCode.setText((millisUntilFinished / 1000) + " s");
            }
        }

        @Override
        public void onFinish() {
            if (tvCode != null) {
                tvCode.setText("0 s");
            }
            // The 500 ms delay leaves "0 s" visible briefly before resumeStatus resets the label
            // and re-enables the button.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    resumeStatus();
                }
            }, 500);
        }
    };

    @Override
    public int setStatBarColor() {
        return R.color.color_MD;
    }
    @Override
    public int setToolbarId() {
        return R.layout.main_tool_bar;
    }

    @OnClick({R.id.tv_code, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                // The button is disabled right away so repeated taps cannot fire more requests
                // while the token and SMS calls are pending; only failures or the end of the
                // countdown enable it again.
                getToken();
                tvCode.setEnabled(false);
                break;
            case R.id.tv_next:
                String code=etCode.getText().toString();
                // An empty code is rejected locally and no request is sent.
                if (TextUtils.isEmpty(code)){
                    ToastUtil.show(this,"请输入验证码");
                    return;
                }
                validationCode(code);
                break;
        }
    }

    /**
     * 获取token
     */
    private void getToken() {
        NetWork.getSMSToken(phone, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    TokenBean token = GsonUtil.convertData(response, TokenBean.class);
                    // A parse failure or a null token throws here and lands in the catch, which
                    // re-enables the button; the label is untouched because the timer never
                    // started.
                    getCode(token.getToken());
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
        Map<String,String> map=new HashMap<>();
        map.put("phone",phone);
        map.put("token",token);
        // Same SMS endpoint as ModifyPhoneNextActivity, which sends type "6" instead of "5".
        map.put("type","5");
        new OkHttp().Ok_Post(APP_URL.api + "/api/sms/sendSms", map, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject object=new JSONObject(response);
                    int code=object.getInt("code");
                    // Only code 0 starts the countdown; any other code, unparsable JSON or a
                    // network error goes through resumeStatus.
                    if (code==0) {
                        mCountDownTimer.start();
                    }else {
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

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }
    @Override
    protected void receiveEvent(Event event) {
        try {
            // Data that is not a ChangeUserPhone throws ClassCastException, which the catch
            // swallows, so only a ChangeUserPhone with isChange() true closes the screen.
            if (event != null && ((ChangeUserPhone) event.getData()).isChange()) {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 验证验证码
     * @param code 验证码
     */
    private void validationCode(String code){
        Map<String,String> map=new HashMap<>();
        map.put("phone",phone);
        map.put("mobileCode",code);
        // The user id comes from the "UID" preference and falls back to an empty string.
        map.put("uid",SPF.getData(this,"UID",""));
        new OkHttp().Ok_Post(APP_URL.api + "/api/member/updateUserPhoneNext", map, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject object=new JSONObject(response);
                    if (object.getInt("code")==0){
                        Intent intent=new Intent(ModifyPhoneActivity.this, ModifyPhoneNextActivity.class);
                        // The verified code travels to the next screen as the "code" extra.
                        intent.putExtra("code",code);
                        startActivity(intent);
                        // Finishing here means going back from the next screen skips this one.
                        finish();
                    }else {
                        // A non-zero code shows the server's msg text, and the user stays on this
                        // screen to retry.
                        ToastUtil.show(ModifyPhoneActivity.this,object.getString("msg"));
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
     * Cancels any running countdown and returns the button to its initial label and enabled state.
     * The catch covers tvCode having been cleared by unbind.
     */
    private void resumeStatus() {
        try {
            if (null != mCountDownTimer) {
                mCountDownTimer.cancel();
            }
            tvCode.setText("获取验证码");
            tvCode.setEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
