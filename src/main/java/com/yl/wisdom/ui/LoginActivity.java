/*
 * Runs the login screen: phone login with an SMS code, WeChat login through the UMeng SDK, and
 * sending SMS codes with a 60-second countdown on the code button. Phone login runs getLoginToken,
 * then iniLogin, then setloginBean. WeChat login runs thirdLogin, then umAuthListener, then
 * checkRegistWX, which either calls registWX (ending in setloginBean) or opens BindPhoneActivity.
 * Sending a code runs checkPhoneReister, then getToken, then getCode, which starts mCountDownTimer
 * or restores the button through resumeStatus. setloginBean stores the session in SPF preferences,
 * and loginEM then uses the stored chat credentials to sign in to the Hyphenate client.
 */
package com.yl.wisdom.ui;

import android.content.Intent;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yl.wisdom.HomeActivity;
import com.yl.wisdom.R;
import com.yl.wisdom.base.BaseActivity;
import com.yl.wisdom.bean.LoginBean;
import com.yl.wisdom.bean.TokenBean;
import com.yl.wisdom.bean.YiGongBean;
import com.yl.wisdom.event.Event;
import com.yl.wisdom.event.RegisterEvent;
import com.yl.wisdom.gaode.map.ToastUtil;
import com.yl.wisdom.ui.settting.BindPhoneActivity;
import com.yl.wisdom.utils.APP_URL;
import com.yl.wisdom.utils.EventBusUtil;
import com.yl.wisdom.utils.GsonUtil;
import com.yl.wisdom.utils.Intercept;
import com.yl.wisdom.utils.NetWork;
import com.yl.wisdom.utils.OkHttp;
import com.yl.wisdom.utils.PatternUtil;
import com.yl.wisdom.utils.SPF;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Filled by LoginActivity_ViewBinding and nulled again by its unbind, which is why the timer
     * callbacks check code for null.
     */
    @BindView(R.id.et_ids)
    EditText mEtIds;
    @BindView(R.id.et_passwordd)
    EditText mEtPasswordd;
    /**
     * The send-code button; its enabled state and text are owned by the code-sending chain and the
     * countdown.
     */
    @BindView(R.id.code)
    TextView code;
    @BindView(R.id.et_verify)
    EditText etVerify;
    @BindView(R.id.tv)
    TextView mTv;
    /**
     * Set in initData and released in onDestroy; every third-party login call goes through it.
     */
    private UMShareAPI mUMShareAPI;


    @Override
    protected void initData() {
        Paint m = new Paint();
        m.setColor(getResources().getColor(R.color.hong));
        mTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线


        // Both chat credentials are stored only by a successful setloginBean, so finding them
        // means an earlier login completed, and the screen jumps straight to HomeActivity.
        if (!TextUtils.isEmpty(SPF.getData(this,"EM_username","")) && !TextUtils.isEmpty(SPF.getData(this,"EM_password",""))){
            startActivity(new Intent(this,HomeActivity.class));
            finish();
        }

        mUMShareAPI = UMShareAPI.get(this);
        //友盟第三方登录token无缓存
        UMShareConfig config = new UMShareConfig();
        // Makes the SDK authorize again when reading user info instead of reusing cached platform
        // data, so each WeChat tap goes through authorization.
        config.isNeedAuthOnGetUserInfo(true); //是否需要清除第三方缓存
        mUMShareAPI.setShareConfig(config);
        // A stored YGID makes getYF prefill the phone field and lock it.
        if (!TextUtils.isEmpty(SPF.getData(this,"YGID",""))){
            getYF();
        }

    }

    /**
     * 第三方登陆
     *
     * @param platform
     */
    private void thirdLogin(SHARE_MEDIA platform) {

        // The result arrives asynchronously in umAuthListener once the platform screen returns
        // through onActivityResult.
        mUMShareAPI.getPlatformInfo(this, platform, umAuthListener);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forwarding, UMeng never delivers the WeChat result to umAuthListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Only onComplete moves the login forward; error and cancel leave the screen as it is.
     */
    UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        // map carries the platform fields that checkRegistWX reads: openid, unionid, gender, name,
        // screen_name and iconurl.
        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            //第三方登陆微信成功后通知服务器查询，是否需要绑定手机号
            checkRegistWX(map);
        }


        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {


        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {

            Log.d(">>>>>>>", "onError: ");

        }
    };

    /**
     * Defaults to 1; checkRegistWX sets it to 0 only for the gender "男", and nothing here sets it
     * back to 1.
     */
    private int sex = 1;

    /**
     * Sends the phone, the password, the token from getLoginToken and the trimmed SMS code read
     * directly from etVerify.
     */
    public void iniLogin(final String phone, final String password, String token) {
        List<String> keys = new ArrayList<>();
        List<String> values = new ArrayList<>();
        keys.add("phone");
        values.add(phone);
        keys.add("password");
        values.add(password);
        keys.add("token");
        values.add(token);
        keys.add("mobileCode");
        values.add(etVerify.getText().toString().trim());

        new OkHttp().Ok_Post(APP_URL.api +"/api/login/userLogin", keys, values, new OkHttp.Iok_Post() {
            @Override
            public void onError(Call call, Exception e, int id) {


            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("response", "" + response);
                try {
                    JSONObject json = new JSONObject(response);
                    // A non-zero code shows the server's msg. setloginBean is still called, but it
                    // stores nothing unless the code is 0.
                    if (json.getInt("code") != 0) {
                        ToastUtil.show(LoginActivity.this, json.getString("msg"));
                    }
                    setloginBean(response, phone);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void setloginBean(String response, String phone) {
        // Assumes data, huanxin and ylMemberUser are present whenever code is 0.
        LoginBean bean = new Gson().fromJson(response, LoginBean.class);
        if (bean.getCode() == 0) {
            SPF.steData(this, "EM_username", bean.getData().getHuanxin().getUsername());
            SPF.steData(this, "EM_password", bean.getData().getHuanxin().getPassword());
            SPF.steData(this, "UID", bean.getData().getUid());
            SPF.steData(this, "token", bean.getData().getToken());
            SPF.steData(this, "phone", bean.getData().getYlMemberUser().getMobile());
            SPF.steData(this, "img", bean.getData().getYlMemberUser().getImg());
            SPF.steData(this, "gender", bean.getData().getYlMemberUser().getSex());
            SPF.steData(this, "name", bean.getData().getYlMemberUser().getName());
            SPF.steData(this, "trueName", bean.getData().getYlMemberUser().getTrueName());
            SPF.steData(this, "idNumber", bean.getData().getYlMemberUser().getIdNumber());
            SPF.steData(this, "qrCode", bean.getData().getYlMemberUser().getQrCode());
            SPF.steData(this, "recommendCode", bean.getData().getYlMemberUser().getRecommendCode());
            SPF.steData(this, "recommendRewardType", bean.getData().getYlMemberUser().getRecommendRewardType());
            SPF.steData(this, "isHB", bean.getData().getIsGetRed());
            SPF.steData(this, "openid", bean.getData().getYlMemberUser().getOpenid());
            SPF.steData(this, "nickname", bean.getData().getYlMemberUser().getNickname());

            // Must run after the stores above, because loginEM reads the chat credentials back
            // from SPF.
            loginEM();
            // Passes the "intent" extra this activity was started with, then finish closes the
            // login screen without waiting for the chat login.
            Intercept.Intercept(LoginActivity.this, getIntent().getStringExtra("intent"));
            finish();
        }
    }

    private void loginEM() {
        // Skips the chat login when either stored credential is empty.
        if (!TextUtils.isEmpty(SPF.getData(this,"EM_username","")) && !TextUtils.isEmpty(SPF.getData(this,"EM_password",""))){
            EMClient.getInstance().login(SPF.getData(this, "EM_username", ""), SPF.getData(this, "EM_password", ""), new EMCallBack() {//回调
                @Override
                public void onSuccess() {
                    // Loads the groups and conversations into the client once the chat server
                    // accepts the credentials.
                    EMClient.getInstance().groupManager().loadAllGroups();
                    EMClient.getInstance().chatManager().loadAllConversations();
                    Log.d("Login", "登录聊天服务器！" + " Login");
                }

                @Override
                public void onProgress(int progress, String status) {

                }

                @Override
                public void onError(final int code, final String message) {

                    Log.d("Login" + code, "登录聊天服务器失败！" + " Login");
                    Log.d("P", "P" + SPF.getData(LoginActivity.this, "EM_username", ""));
                }
            });
        }
    }

    @Override
    protected void receiveEvent(Event msg) {
        try {

            if (msg!=null){
                // Any event whose data is not a RegisterEvent throws a ClassCastException, which
                // the catch prints. A RegisterEvent with isRegiste true closes this screen.
                RegisterEvent event = (RegisterEvent) msg.getData();
                if (event.isRegiste()){
                    finish();
                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public int setToolbarId() {
        return R.layout.main_tool_bar2;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public int setStatBarColor() {
        return R.color.color_MD;
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        // Besides unregistering, this releases the SDK and cancels the countdown so its callbacks
        // stop after the activity is gone.
        EventBusUtil.unregister(this);
        if (mUMShareAPI != null) {
            mUMShareAPI.release();
        }
        if (mCountDownTimer!=null){
            mCountDownTimer.cancel();
        }
    }

    private void getYF() {
        Map<String,String> map = new HashMap<>();
        map.put("id",SPF.getData(this,"YGID",""));
        // Posts the stored YGID as id; parse errors in this callback are not caught.
        new OkHttp().Ok_Post(APP_URL.api +"/api/volun/volunInfo",map,new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                YiGongBean bean = new Gson().fromJson(response,YiGongBean.class);
                if (bean.getCode() == 0) {
                    mEtIds.setText(bean.getData().getYlVolunteersInfo().getVolunteersPhone());
                    // Leaves the volunteer's phone number visible but not editable.
                    mEtIds.setFocusable(false);
                }

            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    @OnClick({R.id.tv_wangji, R.id.btn_denglu, R.id.img_weixin, R.id.code, R.id.tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_wangji:
                startActivity(new Intent(this, ForgetActivity.class));
                break;
            // Only checks that both fields are non-empty; the phone format is checked only when a
            // code is requested.
            case R.id.btn_denglu:
                String phone = mEtIds.getText().toString().trim();
                String verifyCode = etVerify.getText().toString().trim();

                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(verifyCode)) {
                    Toast.makeText(this, "请输入短信验证码！", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The SMS code is not passed along here; iniLogin reads it again from etVerify.
                getLoginToken(phone);

                break;


            case R.id.img_weixin:
                // A WeChat login starts only if the WeChat app is installed; otherwise a toast
                // asks the user to install it.
                if (mUMShareAPI.isInstall(this, SHARE_MEDIA.WEIXIN)) {
                    thirdLogin(SHARE_MEDIA.WEIXIN);
                } else {
                    ToastUtil.show(this, "请先安装微信");
                }
                break;
            case R.id.code:

                String mobile = mEtIds.getText().toString().trim();
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtil.show(this, "请先输入手机号码");
                    return;
                }
                // The button is disabled before any response arrives, which blocks repeat
                // requests. Each failure path in checkPhoneReister, getToken and getCode enables
                // it again.
                if (PatternUtil.isPhone(this, mobile)) {
                    //检查手机号是否注册
                    checkPhoneReister(mobile);
                    code.setEnabled(false);

                }


                break;


            case R.id.tv:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
        }
    }


    private void checkRegistWX(Map<String, String> map) {
        // Values missing from the platform map come through as null and are passed on unchanged.
        final String openid = map.get("openid");
        final String unionid = map.get("unionid");
        String gender = map.get("gender");
        final String name = map.get("name");
        final String nickName = map.get("screen_name");
        final String img = map.get("iconurl");
        if ("男".equals(gender)) {
            sex = 0;
        }
        // The account check sends the openid with an empty second argument.
        NetWork.checkAccount(openid, "", new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {

                try {
                    JSONObject result = new JSONObject(response);
                    JSONObject data = result.getJSONObject("data");
                    // For example, {"data":{"wx":"1"}} logs in directly through registWX. Any
                    // other value opens phone binding, and a missing data or wx key shows the
                    // login-failure toast.
                    String state = data.getString("wx");
                    if (TextUtils.equals("1", state)) {
                        //已经注册过了，直接登录到主页面
                        registWX(openid, img, name, nickName, sex,unionid);
                    } else {
                        //没有注册过，跳转到绑定手机号页面
                        jumpToBindPhone(openid, img, name, nickName, sex,unionid);

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.show(LoginActivity.this, "登录失败");
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });


    }

    private void jumpToBindPhone(String openid, String img, String name, String nickName, int sex,String unionid) {
        Intent intent = new Intent(this, BindPhoneActivity.class);
        intent.putExtra("openid", openid);
        intent.putExtra("img", img);
        intent.putExtra("name", name);
        intent.putExtra("nickname", nickName);
        intent.putExtra("sex", sex);
        intent.putExtra("unionid", unionid);
        // This screen stays open underneath; receiveEvent closes it when a completed-registration
        // event arrives.
        startActivity(intent);
    }


    private void registWX(String openid, String img, String name, String nickName, int sex,String unionid) {
        // Reads the phone field before the request is sent; setloginBean receives it but does not
        // store it.
        final String phone = mEtIds.getText().toString().trim();
        // The two empty strings fill the last two request parameters. The response is handled the
        // same way as in iniLogin.
        NetWork.thridLogin(openid, img, name, nickName, sex,unionid,"","", new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {

                Log.e("response", "" + response);
                try {
                    JSONObject json = new JSONObject(response);
                    if (json.getInt("code") != 0) {
                        ToastUtil.show(LoginActivity.this, json.getString("msg"));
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
     * Runs for 60 s in 1 s ticks. Each tick shows whole seconds left: 45300 ms shows "45 s".
     */
    private CountDownTimer mCountDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Null checks cover ticks that arrive after unbind has cleared the view fields.
            if (code != null) {
                code.setEnabled(false);
                code.setText(millisUntilFinished / 1000 + " s");
            }
        }

        @Override
        public void onFinish() {
            if (code != null) {
                code.setText("0 s");
            }
            // Keeps "0 s" on screen for 500 ms before the button returns to its resting state.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    resumeStatus();
                }
            }, 500);
        }
    };

    //重置按钮状态
    private void resumeStatus() {
        // Also called when sending fails and no countdown is running; cancelling a timer that is
        // not running has no effect.
        try {
            if (mCountDownTimer!=null){
                mCountDownTimer.cancel();
            }

            code.setText("获取");
            code.setEnabled(true);
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    private void getToken(final String phone) {
        NetWork.getSMSToken(phone, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {



                try {
                    // A body without a parsable token lands in the catch and enables the button
                    // again.
                    String token = GsonUtil.convertData(response,TokenBean.class).getToken();
                    getCode(phone, token);
                } catch (Exception e) {
                    code.setEnabled(true);
                    e.printStackTrace();
                }


            }

            @Override
            public void onError(Call call, Exception e, int id) {
                code.setEnabled(true);
            }
        });
    }


    private void getCode(String phone, String token) {


        Map<String,String> map = new HashMap<>();
        map.put("phone",phone);
        map.put("token",token);
        // The type "1" is sent with every code request from this screen.
        map.put("type","1");

        new OkHttp().Ok_Post(APP_URL.api +"/api/sms/sendSms",map, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {


                try {
                    JSONObject data = new JSONObject(response);
                    // This local int named code hides the button field only inside this block.
                    int code = data.getInt("code");
                    if (code == 0) {
                        // Only a code of 0 starts the countdown, so the button stays disabled
                        // until onFinish.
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


    private void getLoginToken(final String phone) {
        // The same fixed string is sent as the password both here and to iniLogin.
        NetWork.getLoginToken(phone, "123456", new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {

                try {
                    JSONObject json = new JSONObject(response);
                    // Expects a top-level "token" key; parse failures and network errors end the
                    // login with no message.
                    String token = json.getString("token");
                    iniLogin(phone, "123456", token);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }

    private void checkPhoneReister(String phone) {

        NetWork.checkPhoneRegiste(phone, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject json = new JSONObject(response);
                    JSONObject data = json.getJSONObject("data");
                    String state = data.getString("state");
                    // A state of "1" means the number is registered and the SMS token request goes
                    // ahead; any other state shows a toast and enables the button again.
                    if (TextUtils.equals("1", state)) {
                        getToken(phone);
                    } else {
                        Toast.makeText(LoginActivity.this, "当前手机号未注册", Toast.LENGTH_SHORT).show();
                        code.setEnabled(true);
                    }

                } catch (Exception e) {
                    code.setEnabled(true);
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                code.setEnabled(true);
            }
        });
    }
}
