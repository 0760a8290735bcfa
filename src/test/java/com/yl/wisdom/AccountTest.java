/*
 * Drives the account screens end to end under Robolectric against the backend inherited from
 * BackendTest, and checks the toasts shown, what is stored through SPF and which screens finish or
 * open next. Login, register, WeChat binding and password reset all read the SMS code the backend
 * recorded per phone in backend.smsCodes. For that reason each flow taps its code button before it
 * types a code. An empty stored UID is how the tests tell that nobody is logged in.
 */
package com.yl.wisdom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.umeng.socialize.UMShareAPI;
import com.yl.wisdom.ui.AgreementActivity;
import com.yl.wisdom.ui.ForgetActivity;
import com.yl.wisdom.ui.LoginActivity;
import com.yl.wisdom.ui.RegisterActivity;
import com.yl.wisdom.ui.SetPswActivity;
import com.yl.wisdom.ui.SetPswSucessActivity;
import com.yl.wisdom.ui.ShareHongBaoActivity;
import com.yl.wisdom.ui.settting.BindPhoneActivity;
import com.yl.wisdom.utils.APP_URL;
import com.yl.wisdom.utils.SPF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** The account jobs: SMS-code login, WeChat login, register, forgotten password and the login gate. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends BackendTest {

    /**
     * The view under the id must be an EditText, or the cast throws before anything is typed.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String toast() {
        // Each assertion on it follows directly after the click that should raise the message, so
        // it reads the toast of that step.
        return ShadowToast.getTextOfLatestToast();
    }

    /** Asks for a code on the login screen and logs in with the code the stand-in sent. */
    private static void smsLogin(LoginActivity a, String phone) {
        // The code can only be read after the code button is tapped, because that tap is what
        // makes the backend record a code for the phone.
        type(a, R.id.et_ids, phone);
        Screens.click(a.findViewById(R.id.code));
        type(a, R.id.et_verify, backend.smsCodes.get(phone));
        Screens.click(a.findViewById(R.id.btn_denglu));
    }

    private static String uid() {
        // The empty default means "not logged in", which several tests assert after a refused
        // attempt.
        return SPF.getData(RuntimeEnvironment.getApplication(), "UID", "");
    }

    @Test
    public void volunteerLogsInWithSmsCode() {
        // Starts with the chat client logged out, so the isConnected check at the end shows that
        // this login connected it.
        EMClient.getInstance().logout(true);
        // With YGID stored, the screen comes up with the volunteer's phone already filled in and
        // locked, as the next asserts show.
        SPF.steData(RuntimeEnvironment.getApplication(), "YGID", "v1");
        LoginActivity a = Screens.launch(LoginActivity.class);
        EditText phone = a.findViewById(R.id.et_ids);
        assertEquals("13800000001", phone.getText().toString());
        assertFalse(phone.isFocusable());

        Screens.click(a.findViewById(R.id.code));
        String code = backend.smsCodes.get("13800000001");
        // A code is present only if the server accepted the phone and sent one.
        assertNotNull(code);
        type(a, R.id.et_verify, code);
        Screens.click(a.findViewById(R.id.btn_denglu));

        // The UID, phone and nickname are those of the backend's user u1.
        assertEquals("u1", uid());
        assertEquals("13800000001", SPF.getData(a, "phone", ""));
        assertEquals("张大爷", SPF.getData(a, "nickname", ""));
        assertTrue(EMClient.getInstance().isConnected());
        assertTrue(a.isFinishing());
    }

    @Test
    public void loginRefusesEmptyFieldsUnknownPhoneAndWrongCode() {
        LoginActivity a = Screens.launch(LoginActivity.class);
        // The empty phone is reported before the missing code, so the fields are checked in that
        // order.
        Screens.click(a.findViewById(R.id.btn_denglu));
        assertEquals("请输入手机号", toast());
        type(a, R.id.et_ids, "13800000001");
        Screens.click(a.findViewById(R.id.btn_denglu));
        assertEquals("请输入短信验证码！", toast());

        // An unregistered phone is refused before any code is recorded for it, as the null check
        // shows.
        type(a, R.id.et_ids, "13700000009");
        Screens.click(a.findViewById(R.id.code));
        assertEquals("当前手机号未注册", toast());
        assertNull(backend.smsCodes.get("13700000009"));

        type(a, R.id.et_ids, "13800000001");
        Screens.click(a.findViewById(R.id.code));
        String code = backend.smsCodes.get("13800000001");
        // Picks a code that surely differs from the real one: if the sent code is 111111 it types
        // 222222, otherwise 111111.
        type(a, R.id.et_verify, code.equals("111111") ? "222222" : "111111");
        Screens.click(a.findViewById(R.id.btn_denglu));
        assertEquals("验证码错误", toast());
        // A refused code stores no UID and leaves the login screen open.
        assertEquals("", uid());
        assertFalse(a.isFinishing());
    }

    @Test
    public void newWechatAccountBindsPhoneThenLogsInDirectly() throws Exception {
        // Installs a package entry under the WeChat package name in the shadow package manager.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        Map<String, String> profile = new HashMap<>();
        profile.put("openid", "wx-open-1");
        profile.put("unionid", "wx-union-1");
        profile.put("screen_name", "老李");
        profile.put("name", "老李");
        profile.put("gender", "男");
        profile.put("iconurl", "");
        // Sets the profile the WeChat login receives; its openid and name are checked below
        // against the bind screen and storage.
        UMShareAPI.setTestAccount(profile);

        LoginActivity login = Screens.launch(LoginActivity.class);
        Screens.click(login.findViewById(R.id.img_weixin));
        // An openid tied to no user leads to the phone-binding screen, which gets the openid as an
        // extra.
        BindPhoneActivity bind = (BindPhoneActivity) Screens.next();
        assertEquals("wx-open-1", bind.getIntent().getStringExtra("openid"));
        type(bind, R.id.et_phone, "13900000008");
        Screens.click(bind.findViewById(R.id.tv_code));
        String code = backend.smsCodes.get("13900000008");
        type(bind, R.id.et_code, code.equals("111111") ? "222222" : "111111");
        Screens.click(bind.findViewById(R.id.tv_submit));
        assertEquals("验证码错误", toast());
        assertEquals("", uid());
        type(bind, R.id.et_code, code);
        Screens.click(bind.findViewById(R.id.tv_submit));

        // Binding creates a new user; its UID is kept to check that the second WeChat login reuses
        // it.
        String newUid = uid();
        assertNotEquals("", newUid);
        assertEquals("wx-open-1", SPF.getData(bind, "openid", ""));
        assertEquals("老李", SPF.getData(bind, "nickname", ""));
        assertTrue(bind.isFinishing());

        // The second attempt must go straight to the same UID and open no binding screen, which
        // shows the openid is now bound.
        SPF.endData(bind);
        LoginActivity again = Screens.launch(LoginActivity.class);
        Screens.click(again.findViewById(R.id.img_weixin));
        assertEquals(newUid, uid());
        assertTrue(again.isFinishing());
        assertNull(Screens.next());
    }

    @Test
    public void registerWithRegionAndSiteLogsTheNewUserIn() throws Exception {
        LoginActivity login = Screens.launch(LoginActivity.class);
        // The tv link on the login screen opens registration.
        Screens.click(login.findViewById(R.id.tv));
        RegisterActivity a = (RegisterActivity) Screens.next();

        Screens.click(a.findViewById(R.id.tv_agreement));
        AgreementActivity agreement = (AgreementActivity) Screens.next();
        // The agreement screen is told which text to show through the "type" extra.
        assertEquals("Registration", agreement.getIntent().getStringExtra("type"));
        assertTrue(((TextView) agreement.findViewById(R.id.tv_agreement)).getText().toString().contains("注册协议"));

        type(a, R.id.et_id, "19100000007");
        Screens.click(a.findViewById(R.id.code));
        assertEquals("验证码已发送", toast());
        type(a, R.id.et_verify, backend.smsCodes.get("19100000007"));
        type(a, R.id.et_password, "abc123");

        // The area dialog has three lists for province, city and district, and OK writes the three
        // names joined with no separator, here 北京市 + 北京市 + 东城区.
        Screens.click(a.findViewById(R.id.city_r));
        Dialog city = ShadowDialog.getLatestDialog();
        Screens.pickArea(city, R.id.city_d_rv_1, "北京市");
        Screens.pickArea(city, R.id.city_d_rv_2, "北京市");
        Screens.pickArea(city, R.id.city_d_rv_3, "东城区");
        Screens.click(city.findViewById(R.id.city_d_tv_ok));
        assertEquals("北京市北京市东城区", ((TextView) a.findViewById(R.id.et_servequ)).getText().toString());
        Screens.click(a.findViewById(R.id.reg_fwzhandian));
        // Submitting the site picker as it opens selects 和平街养老服务站.
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit));
        assertEquals("和平街养老服务站", ((TextView) a.findViewById(R.id.et_serve)).getText().toString());
        ((CheckBox) a.findViewById(R.id.rb1)).setChecked(true);
        Screens.click(a.findViewById(R.id.btn_zhuce));

        assertEquals("注册成功", toast());
        // The new user record holds the picked area and site as codes rather than names.
        JsonObject user = backend.find("users", "phone", "19100000007");
        assertEquals(user.get("uid").getAsString(), uid());
        assertEquals("110101", user.get("county").getAsString());
        assertEquals("1", user.get("site").getAsString());
        // A successful register goes to HomeActivity and finishes both the register screen and the
        // login screen under it.
        assertEquals(HomeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
        assertTrue(login.isFinishing());

        // The newly registered phone then works with an SMS login and gives the same UID.
        SPF.endData(a);
        LoginActivity again = Screens.launch(LoginActivity.class);
        smsLogin(again, "19100000007");
        assertEquals(user.get("uid").getAsString(), uid());
    }

    @Test
    public void registerRefusesRegisteredPhone() throws Exception {
        RegisterActivity a = Screens.launch(RegisterActivity.class);
        Screens.click(a.findViewById(R.id.btn_zhuce));
        assertEquals("账号不能为空", toast());
        type(a, R.id.et_id, "13800000001");
        // Drops any code left for this phone, so the null check after the tap shows no code was
        // sent now.
        backend.smsCodes.remove("13800000001");
        Screens.click(a.findViewById(R.id.code));
        assertEquals("该手机号已注册", toast());
        assertNull(backend.smsCodes.get("13800000001"));

        type(a, R.id.et_password, "abc123");
        // The code typed here is arbitrary: the phone is refused before the code matters.
        type(a, R.id.et_verify, "123456");
        Screens.click(a.findViewById(R.id.btn_zhuce));
        // The agreement box is checked on the client before the server is asked, so this toast
        // comes first.
        assertEquals("请阅读并同意《乐龄家平台注册协议》", toast());
        Screens.click(a.findViewById(R.id.rb1));
        Screens.click(a.findViewById(R.id.btn_zhuce));
        assertEquals("该手机号已注册", toast());
        assertEquals("", uid());
        assertFalse(a.isFinishing());
    }

    // An area list answered with a page that is not JSON leaves the lists empty, and the dialog open.
    @Test
    public void areaDialogOutlivesAnAnswerThatIsNotJson() {
        RegisterActivity a = Screens.launch(RegisterActivity.class);
        String api = APP_URL.api;
        // The trailing "?" means whatever the app appends to the base becomes a query string, so
        // every area request gets the HTML page instead of JSON.
        APP_URL.api = backend.url() + "/files/notice.html?";
        try {
            Screens.click(a.findViewById(R.id.city_r));
        } finally {
            // Restored in finally so a throwing click cannot leave the base URL changed for later
            // tests.
            APP_URL.api = api;
        }
        Dialog city = ShadowDialog.getLatestDialog();
        assertTrue(city.isShowing());
        // The first list stays empty and the dialog stays open.
        assertEquals(0, ((RecyclerView) city.findViewById(R.id.city_d_rv_1)).getAdapter().getItemCount());
    }

    @Test
    public void forgottenPasswordIsReplacedAfterTheSmsCheck() throws Exception {
        LoginActivity login = Screens.launch(LoginActivity.class);
        Screens.click(login.findViewById(R.id.tv_wangji));
        ForgetActivity forget = (ForgetActivity) Screens.next();
        type(forget, R.id.et_account, "13800000001");
        Screens.click(forget.findViewById(R.id.tv_code));
        String code = backend.smsCodes.get("13800000001");
        type(forget, R.id.et_code, code.equals("111111") ? "222222" : "111111");
        Screens.click(forget.findViewById(R.id.tv_next));
        assertEquals("验证码错误", toast());
        // A wrong code opens no next screen.
        assertNull(Screens.next());

        type(forget, R.id.et_code, code);
        Screens.click(forget.findViewById(R.id.tv_next));
        SetPswActivity set = (SetPswActivity) Screens.next();
        type(set, R.id.et_new_psw, "654321");
        type(set, R.id.et_ensure_psw, "654321");
        Screens.click(set.findViewById(R.id.tv_submit));
        assertEquals("密码修改成功", toast());
        // The new password is saved in the user record exactly as typed.
        assertEquals("654321", backend.find("users", "phone", "13800000001").get("password").getAsString());

        SetPswSucessActivity done = (SetPswSucessActivity) Screens.next();
        Screens.click(done.findViewById(R.id.tv_back_to_login));
        // Going back to login finishes all three screens of the flow.
        assertTrue(done.isFinishing());
        assertTrue(set.isFinishing());
        assertTrue(forget.isFinishing());
    }

    @Test
    public void loginGateReopensTheAskedScreenAfterLogin() throws Exception {
        // No UID is stored, so the red-packet entry is behind the login gate.
        HomeActivity home = Screens.launch(HomeActivity.class);
        Screens.click(home.findViewById(R.id.home_hongbao));
        Intent gate = shadowOf(home).peekNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), gate.getComponent().getClassName());
        // The gate passes the simple class name of the wanted screen in the "intent" extra, and
        // after login that screen is started.
        assertEquals("ShareHongBaoActivity", gate.getStringExtra("intent"));

        LoginActivity login = (LoginActivity) Screens.next();
        smsLogin(login, "13800000001");
        assertEquals("u1", uid());
        assertEquals(ShareHongBaoActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
