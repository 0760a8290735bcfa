/*
 * Registers a new member account: the user picks an administrative region in a dialog, then a
 * service site loaded from the server for that region, requests an SMS code and submits phone,
 * password, code and an optional invite code. The region codes and the chosen site id are kept in
 * fields that the click handlers fill and `register` later reads, so a region has to be chosen
 * before any site list can load. The SMS request chains a token fetch into the send call and then
 * runs a 60-second countdown on the code button. A successful registration stores the returned
 * session data in preferences, logs into the chat client, posts an event, opens the home screen
 * and closes this one.
 */
package com.yl.wisdom.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.contrarywind.view.WheelView;
import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.umeng.message.PushAgent;
import com.yl.wisdom.HomeActivity;
import com.yl.wisdom.R;
import com.yl.wisdom.adapter.SiteAdapter;
import com.yl.wisdom.bean.LoginBean;
import com.yl.wisdom.bean.RegisterBean;
import com.yl.wisdom.bean.TokenBean;
import com.yl.wisdom.bean.YiGongBean;
import com.yl.wisdom.bean.onErrorBean;
import com.yl.wisdom.bean.zhandianBean;
import com.yl.wisdom.event.Event;
import com.yl.wisdom.event.RegisterEvent;
import com.yl.wisdom.gaode.map.ToastUtil;
import com.yl.wisdom.utils.APP_URL;
import com.yl.wisdom.utils.EventBusUtil;
import com.yl.wisdom.utils.GsonUtil;
import com.yl.wisdom.utils.NetWork;
import com.yl.wisdom.utils.OkHttp;
import com.yl.wisdom.utils.PatternUtil;
import com.yl.wisdom.utils.PopUtil;
import com.yl.wisdom.utils.SPF;
import com.yl.wisdom.utils.StatusBarUtil;
import com.yl.wisdom.utils.Utils;
import com.yl.wisdom.view.SearchCopyDialog_city;
import com.yl.wisdom.view.oneclick.AntiShake;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * Handles every clickable view itself through one `onClick` switch. It also implements the
 * location listener, but location updates are not used.
 */
public class RegisterActivity extends AppCompatActivity implements View.OnClickListener, AMapLocationListener {
    private LinearLayout mToolbar;
    private TextView tvToLogin;
    private ImageView mImgRetreat;
    private ImageView mImg;
    private EditText mEtId;
    private EditText mEtPassword;
    private EditText mEtVerify;
    private EditText mEtInvite;
    /**
     * `mEtServe` shows the chosen site's name and `mEtServequ` shows the chosen region text; both
     * are read back as plain text when the form is submitted.
     */
    private TextView mEtServe,mEtServequ;
    private CheckBox mRb1;
    private TextView mBtnZhuce;
    private AntiShake mAntiShake;
    private TextView tvT;
    private TextView tvAgreement;
    private TextView mCode;
    private RelativeLayout reg_fwzhandian,city_r;
    private View parent;
    /**
     * Holds the province code from the region dialog, not a display name. It stays null until the
     * dialog reports a choice; `city` and `county` below follow the same rule.
     */
    private String province;
    private String city;
    private String county;
    /**
     * Holds the id of the chosen service site. It is set only by a site picker's confirm step and
     * sent as the `site` parameter on registration.
     */
    private String site;
    /**
     * Latitude and longitude are kept as decimal strings. Only the geocoding callback in
     * `getLatlon` writes them.
     */
    private String latitude;
    private String longitude;
    /**
     * Held in a field so that the picker's own cancel and submit buttons can reach the built
     * picker when they are clicked.
     */
    private OptionsPickerView pvOptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks this screen to portrait before the layout is inflated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        PushAgent.getInstance(this).onAppStart();
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        StatusBarUtil.setTranslucentStatus(this);
        // If the dark status-bar text style cannot be applied, a plain status-bar color is set
        // instead.
        if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
            StatusBarUtil.setStatusBarColor(this, 0xffffff);
        }
        setContentView(R.layout.activity_register);
        initView();
        // Runs after `initView`, once the layout exists, so the title view can be padded by the
        // status-bar height.
        Utils.addStatusBarHeight(findViewById(R.id.title_view), this);
        // Asks for the phone-state permission with request code 1, the same code that
        // `onRequestPermissionsResult` switches on.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            //第二个参数是需要申请的权限
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
        }
    }

    /**
     * Binds each view and routes most clicks to `onClick`. It underlines the "to login" text and,
     * when a volunteer id is stored, starts prefilling the phone number.
     */
    private void initView() {
        parent = findViewById(R.id.parent);
        mToolbar = (LinearLayout) findViewById(R.id.toolbar);
        tvToLogin = (TextView) findViewById(R.id.tv_to_login);
        tvToLogin.setOnClickListener(this);
        mImgRetreat = (ImageView) findViewById(R.id.img_retreat);
        mImgRetreat.setOnClickListener(this);
        mImg = (ImageView) findViewById(R.id.img);
        mImg.setOnClickListener(this);
        mEtId = (EditText) findViewById(R.id.et_id);
        mEtId.setOnClickListener(this);
        mEtPassword = (EditText) findViewById(R.id.et_password);
        mEtPassword.setOnClickListener(this);
        mEtVerify = (EditText) findViewById(R.id.et_verify);
        mEtVerify.setOnClickListener(this);
        mEtInvite = (EditText) findViewById(R.id.et_invite);
        mEtInvite.setOnClickListener(this);
        mEtServe = (TextView) findViewById(R.id.et_serve);
        mEtServe.setOnClickListener(this);
        mEtServequ = (TextView) findViewById(R.id.et_servequ);
        mEtServequ.setOnClickListener(this);
        mRb1 = (CheckBox) findViewById(R.id.rb1);
        mRb1.setOnClickListener(this);
        tvT = (TextView) findViewById(R.id.tv_t);
        // Tapping the label beside the agreement checkbox toggles the box, so the label acts as
        // part of the checkbox.
        tvT.setOnClickListener(view -> mRb1.setChecked(!mRb1.isChecked()));
        tvAgreement = (TextView) findViewById(R.id.tv_agreement);
        tvAgreement.setOnClickListener(this);
        mBtnZhuce = (TextView) findViewById(R.id.btn_zhuce);
        mBtnZhuce.setOnClickListener(this);
        mCode = (TextView) findViewById(R.id.code);
        mCode.setOnClickListener(this);
        city_r = findViewById(R.id.city_r);
        city_r.setOnClickListener(this);
        reg_fwzhandian = (RelativeLayout) findViewById(R.id.reg_fwzhandian);
        reg_fwzhandian.setOnClickListener(this);


        String content = tvToLogin.getText().toString();
        // The span runs from index 0 to the text's length, so the whole link text is underlined.
        // For example, a 5-character label is spanned over 0..5.
        SpannableString spannableString = new SpannableString(content);
        //UnderlineSpan 下划线
        UnderlineSpan underlineSpan = new UnderlineSpan();
        //给全部字符添加下划线
        spannableString.setSpan(underlineSpan, 0, content.length(), 0);
        //设置上给TextView
        tvToLogin.setText(spannableString);

        mAntiShake = new AntiShake();

        //检测 义工
        if (!TextUtils.isEmpty(SPF.getData(this, "YGID",""))) {
            getYF();
        }

    }

    @Override
    public void onClick(View v) {
        // Any click the check rejects for this view id is dropped before the switch, so one tap
        // cannot start two requests.
        if (mAntiShake.check(v.getId())) return;
        switch (v.getId()) {
            // This case has no body and falls through on purpose, so the whole region row and its
            // text view open the same region dialog.
            case R.id.city_r://联动

            case R.id.et_servequ://联动

                new SearchCopyDialog_city(this, new SearchCopyDialog_city.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, String prev, String area, String street,
                                        String provinceCode, String cityCode, String areaCode) {

                        // Only the codes are stored for the server; the visible text joins the
                        // three names, for example the province, city and district names run
                        // together with no separator.
                        province = provinceCode;
                        city = cityCode;
                        county = areaCode;
                        mEtServequ.setText(prev + area + street);
                    }
                }).show();
                break;
            case R.id.tv_to_login:
                finish();
                break;
            case R.id.img_retreat:
                finish();
                break;
            // This case falls through, so tapping the site text behaves like tapping the site row.
            case R.id.et_serve:

            case R.id.reg_fwzhandian://服务站点
                // The site list is looked up by region, so nothing happens until all three region
                // codes have been set by the region dialog.
                if (province != null && city != null && county != null) {
                    getZhanDian(province, city, county);
                }
                break;
            case R.id.btn_zhuce:
                initZhu();
                break;
            case R.id.tv_agreement:
                Intent intent = new Intent(this, AgreementActivity.class);
                intent.putExtra("type", "Registration");
                startActivity(intent);
                break;
            case R.id.code://验证码点击

                // The code request starts only if the phone passes the pattern check. The token
                // request then leads into the actual SMS send.
                if (PatternUtil.isPhone(this, mEtId.getText().toString().trim())) {
                    getToken(mEtId.getText().toString().trim());

                }
                break;
        }
    }

    //todo --------------------------检测手机号是否注册------------------------------------
    private void checkPhoneReister() {
        NetWork.checkPhoneRegiste(mEtId.getText().toString().trim(), new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int requestCode) {

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject data = jsonObject.getJSONObject("data");
                    String state = data.getString("state");
                    if (TextUtils.equals(state, "1")) {

                        ToastUtil.show(RegisterActivity.this, mEtId.getText().toString().trim() + "手机已经注册，请更换其他手机号码");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int errorCode) {

            }
        });
    }
    //todo --------------------------检测手机号是否注册------------------------------------



    //todo --------------------------验证码------------------------------------
    private void getToken(String phone) {
        NetWork.getSMSToken(phone, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int requestCode) {
                try {
                    TokenBean bean = GsonUtil.convertData(response, TokenBean.class);
                    String token = bean.getToken();
                    getReistByPhone(phone, token);
                } catch (Exception e) {
                    mCode.setEnabled(true);
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int errorCode) {
                mCode.setEnabled(true);
            }
        });
    }

    /**
     * Second step of the SMS flow, sending the phone and token. A `code` of 0 starts the countdown
     * and disables the button; the server's `msg` is shown whatever the code is.
     */
    private void getReistByPhone(String phone, String token) {
        NetWork.registByPhone(phone, token, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int requestCode) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        cdTimer.start();
                        mCode.setEnabled(false);
                    }
                    ToastUtil.show(RegisterActivity.this, jsonObject.getString("msg"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.e("SMS", "" + response);
            }

            @Override
            public void onError(Call call, Exception e, int errorCode) {

            }
        });
    }

    /**
     * 倒计时
     */
    private CountDownTimer cdTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            try {
                // Whole seconds left come from integer division. For example, 42500 ms left gives
                // 42500 / 1000 = 42 and shows "42 s".
                mCode.setText(millisUntilFinished / 1000 + " s");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFinish() {
            try {
                mCode.setEnabled(true);
                mCode.setText("获取验证码");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Sends the SMS request directly with the phone from the input, the given token and type "1",
     * and starts the countdown on any response. The countdown starts even if the server reports an
     * error, because the reply is only logged.
     */
    private void getCode(String token) {
        // Keys and values are two parallel lists matched by index, so each `add` to one list must
        // be paired, in the same order, with an `add` to the other.
        List<String> mKeys = new ArrayList<>();
        List<String> mValues = new ArrayList<>();
        mKeys.add("phone");
        mKeys.add("token");
        mKeys.add("type");
        mValues.add(mEtId.getText().toString().trim());
        mValues.add(token);
        mValues.add("1");
        new OkHttp().Ok_Post(APP_URL.api + "/api/sms/sendSms", mKeys, mValues, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int requestCode) {
                Log.e("SMS", "" + response);
                cdTimer.start();
            }

            @Override
            public void onError(Call call, Exception e, int errorCode) {
                Log.e("SMS", "" + e);
            }
        });
    }

    /**
     * Checks, in order, that phone, password and verification code are non-empty, showing a toast
     * and stopping at the first one missing. It then requires the agreement checkbox. Region and
     * site are not checked here; `register` sends whatever those fields hold.
     */
    private void initZhu() {//注册


        String beiYongTel = mEtId.getText().toString().trim();
        String yanZhengMa = mEtVerify.getText().toString().trim();
        String youXiangMa = mEtInvite.getText().toString().trim();
        String serveQu = mEtServequ.getText().toString().trim();
        String serve = mEtServe.getText().toString().trim();
        String passWord = mEtPassword.getText().toString().trim();

        if (TextUtils.isEmpty(beiYongTel)) {
            Toast.makeText(this, "账号不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(passWord)) {
            Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(yanZhengMa)) {
            Toast.makeText(this, "验证码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (mRb1.isChecked()) {
            register(beiYongTel, passWord, yanZhengMa);

        } else {

            Toast.makeText(this, "请阅读并同意《乐龄家平台注册协议》", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 注册
     */
    private void register(String phone, String pwd, String verify) {

/*
* 行政区：province、city、county
服务站点：site
手机号：phone
登录密码：passWord
手机验证码：mobileCode
设备：device
邀请码（非必填）：code
*
* */


        List<String> mKeys = new ArrayList<>();
        // Parameters are appended as index-paired key/value entries. Region codes and the site id
        // come from fields set earlier by the dialogs, not from the method's arguments.
        List<String> mValues = new ArrayList<>();
        mKeys.add("province");
        mValues.add(province);
        mKeys.add("city");
        mValues.add(city);
        mKeys.add("county");
        mValues.add(county);
        mKeys.add("site");
        mValues.add(site); //服务站点id
        mKeys.add("phone");
        mValues.add(phone);
        mKeys.add("passWord");
        mValues.add(pwd);
        mKeys.add("mobileCode");
        mValues.add(verify);
        mKeys.add("device");
        mValues.add(Utils.getSerialNumber());
        // The invite code is optional, so its key is added only when the field is non-empty; an
        // empty field sends no `code` parameter at all.
        if (!TextUtils.isEmpty(mEtInvite.getText().toString().trim())) {
            mKeys.add("code");
            mValues.add(mEtInvite.getText().toString().trim());
        }
        new OkHttp().Ok_Post(APP_URL.api + "/api/member/regist", mKeys, mValues, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int requestCode) {
                //数据解析
                RegisterBean bean = new Gson().fromJson(response, RegisterBean.class);
                if (bean.getCode() == 0) {

                    Toast.makeText(RegisterActivity.this, "注册成功", Toast.LENGTH_SHORT).show();
                    // Every preference write must finish before `loginEM`, because that method
                    // reads the chat username and password back from the preferences.
                    SPF.steData(RegisterActivity.this, "EM_username", bean.getData().getHuanxin().getUsername());
                    SPF.steData(RegisterActivity.this, "EM_password", bean.getData().getHuanxin().getPassword());
                    SPF.steData(RegisterActivity.this, "UID", bean.getData().getUid());
                    SPF.steData(RegisterActivity.this, "token", bean.getData().getToken());
                    SPF.steData(RegisterActivity.this, "phone", phone);
                    SPF.steData(RegisterActivity.this, "img", bean.getData().getYlMemberUser().getImg());
                    SPF.steData(RegisterActivity.this, "gender", bean.getData().getYlMemberUser().getSex());
                    SPF.steData(RegisterActivity.this, "name", bean.getData().getYlMemberUser().getName());
                    SPF.steData(RegisterActivity.this, "idNumber", bean.getData().getYlMemberUser().getIdNumber());
                    SPF.steData(RegisterActivity.this, "qrCode", bean.getData().getYlMemberUser().getQrCode());
                    SPF.steData(RegisterActivity.this, "recommendCode", bean.getData().getYlMemberUser().getRecommendCode());
                    SPF.steData(RegisterActivity.this, "recommendRewardType", bean.getData().getYlMemberUser().getRecommendRewardType());
                    SPF.steData(RegisterActivity.this, "isHB", bean.getData().getIsGetRed());
                    SPF.steData(RegisterActivity.this, "openid", bean.getData().getYlMemberUser().getOpenid());
                    SPF.steData(RegisterActivity.this, "nickname", bean.getData().getYlMemberUser().getNickname());

                    loginEM();
                    // Event id 8209 carries a successful `RegisterEvent` to other listeners before
                    // the home screen opens and this screen finishes.
                    EventBusUtil.sendEvent(new Event<>(8209, new RegisterEvent(true)));
                    startActivity(new Intent(RegisterActivity.this, HomeActivity.class));
                    RegisterActivity.this.finish();
                } else {
                    onErrorBean errorBean = new Gson().fromJson(response, onErrorBean.class);
                    Toast.makeText(RegisterActivity.this, "" + errorBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Call call, Exception e, int errorCode) {
                Log.e("注册", "X" + e);
            }
        });
    }


    /**
     * Logs in with a phone and password and stores the same session keys as `register`, plus
     * `trueName`. It then follows the same chat login, event and home-screen steps. A non-zero
     * `code` is ignored without any message.
     */
    public void iniLogin(String username, String password) {
        List<String> mKeys = new ArrayList<>();
        List<String> mValues = new ArrayList<>();
        mKeys.add("phone");
        mValues.add(username);
        mKeys.add("password");
        mValues.add(password);
        new OkHttp().Ok_Post(APP_URL.api + "/api/login/userLogin", mKeys, mValues, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int requestCode) {
                //数据解析
                Log.e("response", "" + response);
                LoginBean bean = new Gson().fromJson(response, LoginBean.class);
                if (bean.getCode() == 0) {
                    SPF.steData(RegisterActivity.this, "EM_username", bean.getData().getHuanxin().getUsername());
                    SPF.steData(RegisterActivity.this, "EM_password", bean.getData().getHuanxin().getPassword());
                    SPF.steData(RegisterActivity.this, "UID", bean.getData().getUid());
                    SPF.steData(RegisterActivity.this, "token", bean.getData().getToken());
                    SPF.steData(RegisterActivity.this, "phone", username);
                    SPF.steData(RegisterActivity.this, "img", bean.getData().getYlMemberUser().getImg());
                    SPF.steData(RegisterActivity.this, "gender", bean.getData().getYlMemberUser().getSex());
                    SPF.steData(RegisterActivity.this, "name", bean.getData().getYlMemberUser().getName());
                    SPF.steData(RegisterActivity.this, "trueName", bean.getData().getYlMemberUser().getTrueName());
                    SPF.steData(RegisterActivity.this, "idNumber", bean.getData().getYlMemberUser().getIdNumber());
                    SPF.steData(RegisterActivity.this, "qrCode", bean.getData().getYlMemberUser().getQrCode());
                    SPF.steData(RegisterActivity.this, "recommendCode", bean.getData().getYlMemberUser().getRecommendCode());
                    SPF.steData(RegisterActivity.this, "recommendRewardType", bean.getData().getYlMemberUser().getRecommendRewardType());
                    SPF.steData(RegisterActivity.this, "isHB", bean.getData().getIsGetRed());
                    SPF.steData(RegisterActivity.this, "openid", bean.getData().getYlMemberUser().getOpenid());
                    SPF.steData(RegisterActivity.this, "nickname", bean.getData().getYlMemberUser().getNickname());

                    loginEM();
                    EventBusUtil.sendEvent(new Event<>(8209, new RegisterEvent(true)));
                    startActivity(new Intent(RegisterActivity.this, HomeActivity.class));
                    finish();
                }

            }

            @Override
            public void onError(Call call, Exception e, int errorCode) {
                Log.e("Exception", "" + e);
            }
        });
    }


    /**
     * Logs into the chat client using the credentials saved in preferences, and only when both the
     * username and password are non-empty. On success it loads all groups and conversations.
     */
    private void loginEM() {
        if (!TextUtils.isEmpty(SPF.getData(this, "EM_username", ""))
                && !TextUtils.isEmpty(SPF.getData(this, "EM_password", ""))) {
            EMClient.getInstance().login(SPF.getData(this, "EM_username", ""),
                    SPF.getData(this, "EM_password", ""), new EMCallBack() {
                        @Override
                        public void onSuccess() {
                            EMClient.getInstance().groupManager().loadAllGroups();
                            EMClient.getInstance().chatManager().loadAllConversations();
                            Log.d("Login", "登录聊天服务器失败！ Login");
                        }

                        @Override
                        public void onProgress(int i, String s) {

                        }

                        @Override
                        public void onError(int i, String s) {
                            Log.d("Login" + i, "登录聊天服务器失败！ Login");
                        }
                    });
        }

    }


    /**
     * Handles the reply to request code 1 from `onCreate`. The result is read but no branch acts
     * on it, so a denial changes nothing on this screen.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                }
                break;

            default:
                break;
        }
    }

    /**
     * 查询 站点
     *
     * @param province
     * @param city
     * @param county
     */

    public void getZhanDian(String province, String city, String county) {


        List<String> mKeys = new ArrayList<>();
        List<String> mValues = new ArrayList<>();
        mKeys.add("city");
        mValues.add(city);
        mKeys.add("county");
        mValues.add(county);
        mKeys.add("province");
        mValues.add(province);
        Log.e("C_2" + city, "C_3" + county + "C_1" + province);
        new OkHttp().Ok_Post(APP_URL.api + "/api/ylsiteinfo/shareSite", mKeys, mValues, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int requestCode) {
                //数据解析
                zhandianBean bean = new Gson().fromJson(response, zhandianBean.class);
                if (bean.getCode() == 0) {
                    List<zhandianBean.DataBean> zhandianList = bean.getData();
                    if (zhandianList != null && zhandianList.size() > 0) {
                        showSiteOption(zhandianList);
                    } else {
                        ToastUtil.show(RegisterActivity.this, "该地区没有服务站");
                    }
                }

            }

            @Override
            public void onError(Call call, Exception e, int errorCode) {
                Log.e("站点", "" + e);
            }
        });
    }

    /**
     * geo编码
     */
    private void getLatlon(String name) {
        GeocodeSearch geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
            }

            @Override
            public void onGeocodeSearched(GeocodeResult result, int rCode) {
                if (rCode == 1000) {
                    if (result != null && result.getGeocodeAddressList() != null
                            && result.getGeocodeAddressList().size() > 0) {
                        GeocodeAddress address = result.getGeocodeAddressList().get(0);
                        double lat = address.getLatLonPoint().getLatitude();
                        double lon = address.getLatLonPoint().getLongitude();

                        address.getAdcode();
                        latitude = lat + "";
                        longitude = lon + "";
                        Log.e("geo纬度latitude", "" + lat);
                        Log.e("geo经度longititude", "" + lon);
                        Log.i("geo", "dddwww====" + lon);
                    } else {
                        Toast.makeText(RegisterActivity.this, "地名出错", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        // The name is trimmed before the query; the second argument is a fixed city value passed
        // to the geocoder.
        GeocodeQuery query = new GeocodeQuery(name.trim(), "29");
        geocodeSearch.getFromLocationNameAsyn(query);
    }

    /**
     * 高德定位
     */

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {



    }


    /**
     * Shows the sites as a single-choice list in a bottom popup. The confirm button stores the id
     * of the row at the adapter's last position and shows that row's site name.
     */
    private void showSite(List<zhandianBean.DataBean> list) {
        View viewPop = LayoutInflater.from(this).inflate(R.layout.pop_site, null);
        RecyclerView recyclerView = viewPop.findViewById(R.id.recycler_site);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        SiteAdapter adapter = new SiteAdapter(this, R.layout.adpater_item_site, list);
        recyclerView.setAdapter(adapter);
        PopUtil popUtil = PopUtil.getInstance(this);
        viewPop.findViewById(R.id.tv_off).setOnClickListener(view -> popUtil.dismiss());
        viewPop.findViewById(R.id.tv_ok).setOnClickListener(view -> {
            popUtil.dismiss();
            //记录选中的
            site = list.get(adapter.getLastPos()).getId();
            mEtServe.setText(list.get(adapter.getLastPos()).getSiteName());
        });

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Keeps exactly one row checked. For example, with row 0 checked and row 2 tapped,
                // row 0 is unchecked and redrawn, row 2 is checked, the last position becomes 2
                // and row 2 is redrawn.
                if (adapter.getLastPos() != -1) {
                    list.get(adapter.getLastPos()).setCheck(false);
                    adapter.notifyItemChanged(adapter.getLastPos());
                }
                list.get(position).setCheck(true);
                adapter.setLastPos(position);
                adapter.notifyItemChanged(position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        popUtil.showPop(parent, viewPop, Gravity.BOTTOM, 0, 0, true);
    }
    /**
     * Resets the configuration to defaults on every call before returning the resources, so the
     * system font-scale setting does not enlarge this screen's text.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    /**
     * Fetches volunteer info for the stored volunteer id. On `code` 0 it fills the phone field and
     * makes it non-focusable so the number cannot be typed over; errors are ignored.
     */
    private void getYF() {
        Map<String, String> params = new HashMap<>();
        params.put("id", SPF.getData(this, "YGID",""));
        new OkHttp().Ok_Post(APP_URL.api + "/api/volun/volunInfo", params, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int requestCode) {
                //义工信息
                YiGongBean bean = new Gson().fromJson(response, YiGongBean.class);
                if (bean.getCode() == 0) {
                    mEtId.setText(bean.getData().getYlVolunteersInfo().getVolunteersPhone());
                    mEtId.setFocusable(false);
                }
            }

            @Override
            public void onError(Call call, Exception e, int errorCode) {

            }
        });
    }

    /**
     * Builds a one-column wheel picker over the site list. Confirming stores the selected site's
     * id and shows its compance text, which is a different field from the site name that
     * `showSite` shows.
     */
    private void showSiteOption(List<zhandianBean.DataBean> zhandianList) {
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Only `options1` is used because the picker has a single column; it is the index
                // of the chosen site in `zhandianList`.
                site = zhandianList.get(options1).getId();
                mEtServe.setText(zhandianList.get(options1).getSiteCompance());
            }
        }).setLayoutRes(R.layout.pickerview_custom_option, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView btnCancel = (TextView) v.findViewById(R.id.btnCancel);
                TextView btnSubmit = (TextView) v.findViewById(R.id.btnSubmit);
                TextView tvTitle = (TextView) v.findViewById(R.id.tvTitle);
                tvTitle.setText("");
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvOptions.dismiss();
                    }
                });

                btnSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // `returnData` fires the select listener above with the current wheel
                        // position, and then the picker is closed. The click handlers read
                        // `pvOptions` at click time, after `build()` has already assigned it.
                        pvOptions.returnData();
                        pvOptions.dismiss();
                    }
                });

            }
        }).setDividerType(WheelView.DividerType.FILL)
                .setDividerColor(Color.parseColor("#6CB0FA"))
                .setTextColorCenter(Color.parseColor("#333333"))
                .setContentTextSize(16)
                .build();
        // Loads the list into the picker just before showing it, so the wheel always reflects the
        // latest server reply.
        pvOptions.setPicker(zhandianList);
        pvOptions.show();
    }
}
