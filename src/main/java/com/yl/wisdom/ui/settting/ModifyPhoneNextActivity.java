/*
 * Second step of the phone change: the user enters a new number, requests an SMS code for it and
 * submits the code to updateUserPhone. Requesting works as in ModifyPhoneActivity: getToken, then
 * getCode, then the 60-second countdown, with resumeStatus on any failure. On success it logs the
 * chat client out, clears stored preferences through SPF.endData, posts a ChangeUserPhone(true)
 * event on the bus and finishes.
 */
package com.yl.wisdom.ui.settting;

import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.chat.EMClient;
import com.yl.wisdom.R;
import com.yl.wisdom.base.BaseActivity;
import com.yl.wisdom.bean.TokenBean;
import com.yl.wisdom.event.ChangeUserPhone;
import com.yl.wisdom.event.Event;
import com.yl.wisdom.gaode.map.ToastUtil;
import com.yl.wisdom.utils.APP_URL;
import com.yl.wisdom.utils.EventBusUtil;
import com.yl.wisdom.utils.GsonUtil;
import com.yl.wisdom.utils.NetWork;
import com.yl.wisdom.utils.OkHttp;
import com.yl.wisdom.utils.PatternUtil;
import com.yl.wisdom.utils.SPF;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ModifyPhoneNextActivity extends BaseActivity {
    @BindView(R.id.tv_new_phone)
    TextView tvNewPhone;
    @BindView(R.id.et_new_phone)
    EditText etNewPhone;
    @BindView(R.id.tv_code_tip)
    TextView tvCodeTip;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @Override
    protected void initView() {
        getTitlebar().setTitle("修改手机号");
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_modify_phone_next;
    }
    @Override
    public int setStatBarColor() {
        return R.color.color_MD;
    }
    @Override
    public int setToolbarId() {
        return R.layout.main_tool_bar2;
    }

    @OnClick({R.id.tv_code, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                // The new number is trimmed before checks, so surrounding spaces neither block nor
                // reach the request.
                String newPhone = etNewPhone.getText().toString().trim();
                if (TextUtils.isEmpty(newPhone)) {
                    ToastUtil.show(this,"请先输入新的手机号码");
                    return;
                }
                // Only a number that PatternUtil.isPhone accepts starts the token request and
                // disables the button; otherwise the button stays enabled.
                if (PatternUtil.isPhone(this, newPhone)) {
                    getToken(newPhone);
                    tvCode.setEnabled(false);
                }
                break;
            case R.id.tv_submit:
                String code=etCode.getText().toString();
                if (TextUtils.isEmpty(code)){
                    ToastUtil.show(this,"请输入验证码");
                    return;
                }
                // The number is read from the field again at submit time, so if it was edited
                // after requesting the code, the edited value is sent.
                validationCode(code,etNewPhone.getText().toString().trim());
                break;
        }
    }

    /**
     * 验证验证码
     * @param code 验证码
     */
    private void validationCode(String code,String newPhone){
        Map<String,String> map=new HashMap<>();
        // Unlike the first screen, the phone parameter here is the new number typed by the user,
        // not the stored one.
        map.put("phone",newPhone);
        map.put("mobileCode",code);
        map.put("uid",SPF.getData(this,"UID",""));
        new OkHttp().Ok_Post(APP_URL.api + "/api/member/updateUserPhone", map, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject object=new JSONObject(response);
                    int code=object.getInt("code");
                    if (code==0){
                        //退出登陆
                        EMClient.getInstance().logout(true);

                        // After the chat client logout above, stored preferences are cleared, then
                        // event 819 carrying ChangeUserPhone(true) is posted.
                        // ModifyPhoneActivity.receiveEvent finishes whenever it receives such
                        // data.
                        SPF.endData(ModifyPhoneNextActivity.this);
                        //发送状态
                        EventBusUtil.sendEvent(new Event<>(819,new ChangeUserPhone(true)));
                        finish();
                    }else {
                        // A non-zero code shows the server's msg. JSON errors and network errors
                        // leave the screen as it is, with no message.
                        ToastUtil.show(ModifyPhoneNextActivity.this,object.getString("msg"));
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
     * 倒计时60s
     */
    private CountDownTimer mCountDownTimer = new CountDownTimer(60000, 1000) {
        // The button stays disabled while the countdown runs, so no second SMS can be requested.
        @Override
        public void onTick(long millisUntilFinished) {
            // tvCode is set to null when the view binding is cleared, and the timer may still be
            // running then.
            if (tvCode != null) {
                tvCode.setEnabled(false);
                // Integer division truncates, so 1999 ms left shows "1 s".
                tvCode.setText((millisUntilFinished / 1000) + " s");
            }
        }

        @Override
        public void onFinish() {
            if (tvCode != null) {
                tvCode.setText("0 s");
            }
            // Waits 500 ms so "0 s" stays visible before the button is reset.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    resumeStatus();
                }
            }, 500);
        }
    };

    private void resumeStatus() {
        try {
            if (null != mCountDownTimer) {
                mCountDownTimer.cancel();
            }
            // This screen's label reads "获取", which is shorter than the first screen's "获取验证码".
            tvCode.setText("获取");
            tvCode.setEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取token
     */
    private void getToken(final String phone) {
        // The phone parameter is final so the callback can pass the same number on to getCode.
        NetWork.getSMSToken(phone, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    TokenBean token = GsonUtil.convertData(response,TokenBean.class);
                    // A parse failure or a null token ends in the catch, which only re-enables the
                    // button because no countdown has started.
                    getCode(phone,token.getToken());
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
    private void getCode(String phone,String token) {
        Map<String,String> map=new HashMap<>();
        map.put("phone",phone);
        map.put("token",token);
        // Type "6" distinguishes this SMS request from the first screen's type "5" on the same
        // endpoint.
        map.put("type","6");
        new OkHttp().Ok_Post(APP_URL.api + "/api/sms/sendSms", map, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject object=new JSONObject(response);
                    int code=object.getInt("code");
                    // Code 0 starts the countdown; any other code, invalid JSON or a network error
                    // restores the button through resumeStatus.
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

}
