/*
 * Drives the personal-centre and settings screens under Robolectric against the BackendTest
 * backend, checking shown texts, started screens, values stored in SPF and backend rows. Each test
 * reseeds, stores u1's login as the login screen would and grants permissions; afterwards the chat
 * client is logged out and the test geocoder removed. Flows that need SMS codes read them from the
 * backend's smsCodes map by phone number, and pay-password flows type through pad, which taps the
 * keypad by adapter position. Screens are reached by tapping, then taken with Screens.next or
 * checked by class through HomeTabTest's started helpers.
 */
package com.yl.wisdom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.geocoder.GeocodeSearch;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.hyphenate.chat.EMClient;
import com.yl.wisdom.ui.HongbaoActivity;
import com.yl.wisdom.ui.HueiyuanActivity;
import com.yl.wisdom.ui.LoginActivity;
import com.yl.wisdom.ui.MyfenxiangActivity;
import com.yl.wisdom.ui.MyjifenActivity;
import com.yl.wisdom.ui.QRCodeActivity;
import com.yl.wisdom.ui.QiandaoxianjinActivity;
import com.yl.wisdom.ui.QianbaoActivity;
import com.yl.wisdom.ui.ShezhiActivity;
import com.yl.wisdom.ui.YishengActivity;
import com.yl.wisdom.ui.YouyuqiActivity;
import com.yl.wisdom.ui.YueActivity;
import com.yl.wisdom.ui.PensionServices.Order_PSActivity;
import com.yl.wisdom.ui.business_circle.Order_SqActivity;
import com.yl.wisdom.ui.settting.AddAddressActivity;
import com.yl.wisdom.ui.settting.AddressManagerActivity;
import com.yl.wisdom.ui.settting.BankCardActivity;
import com.yl.wisdom.ui.settting.ModifyInfoActivity;
import com.yl.wisdom.ui.settting.ModifyPhoneActivity;
import com.yl.wisdom.ui.settting.ModifyPhoneNextActivity;
import com.yl.wisdom.ui.settting.RealNameAuthActivity;
import com.yl.wisdom.ui.settting.RelationAlipayActivity;
import com.yl.wisdom.ui.settting.ReportCenterAcitivty;
import com.yl.wisdom.ui.settting.SetPayPswActivity;
import com.yl.wisdom.ui.settting.SetPayPswNextActivity;
import com.yl.wisdom.ui.settting.SetPayPswOneActivity;
import com.yl.wisdom.ui.shop.AfterSelaServiceActivity;
import com.yl.wisdom.ui.shop.ShopOrderActivity;
import com.yl.wisdom.utils.SPF;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;

/** The personal centre and settings: My tab, settings and logout, profile, phone, pay password, addresses, real name, report, my QR code. */
@RunWith(RobolectricTestRunner.class)
public class MyTest extends BackendTest {
    /** Each test starts from the seed data, logged in as u1 the way LoginActivity stores a login. */
    @Before
    public void up() {
        // Reseeding must come before logIn, which reads u1's phone, name and chat account from the
        // backend row.
        reseed();
        logIn("u1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Screens.PERMISSIONS);
    }

    @After
    public void down() {
        // Logs the chat client out, so a connection made in one test is not seen by the next.
        EMClient.getInstance().logout(true);
        // Removes the geocoder that the address test installs.
        GeocodeSearch.setTestGeocoder(null);
    }

    private static void logIn(String uid) {
        // Copies seven values from the user's backend row into SPF under the keys the app reads;
        // the row's sex is stored as gender and its huanxin account as EM_username and
        // EM_password. A missing field makes get return null, and getAsString then throws.
        JsonObject user = user(uid);
        String[][] login = {{"UID", uid}, {"phone", user.get("phone").getAsString()}, {"name", user.get("name").getAsString()},
                {"img", user.get("img").getAsString()}, {"gender", user.get("sex").getAsString()},
                {"EM_username", user.get("huanxinUsername").getAsString()}, {"EM_password", user.get("huanxinPassword").getAsString()}};
        for (String[] pair : login) {
            SPF.steData(RuntimeEnvironment.getApplication(), pair[0], pair[1]);
        }
    }

    private static JsonObject user(String uid) {
        // Returns the backend row itself, so properties added through it, as in the pay-password
        // test, change the data the app sees.
        return backend.find("users", "uid", uid);
    }

    private static String stored(String key) {
        // Absent keys read as an empty string, which is also what logout leaves for UID.
        return SPF.getData(RuntimeEnvironment.getApplication(), key, "");
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The home screen on its My tab, with what the start itself opened dropped. */
    /** Types digits on the number pad of a pay-password screen (keys 1-9, then blank, 0, delete). */
    private static void pad(Activity screen, String digits) {
        // Digits 1 to 9 sit at positions 0 to 8 and 0 at position 10; e.g. '5' - '1' = 4. The pad
        // must be laid out, or findViewHolderForAdapterPosition returns null.
        RecyclerView pad = screen.findViewById(R.id.recycler_psw_edit);
        for (char digit : digits.toCharArray()) {
            Screens.click(pad.findViewHolderForAdapterPosition(digit == '0' ? 10 : digit - '1').itemView);
        }
    }

    // The My tab shows the user, balances, points, red packets and sign-in state, and each entry opens its screen.
    @Test
    public void myTabShowsTheUserAndOpensItsEntries() throws Exception {
        HomeActivity home = Screens.myTab();
        assertEquals("张建国", text(home, R.id.tv_name));
        assertEquals("200.00", text(home, R.id.tv_yue));
        assertEquals("500", text(home, R.id.tv_jifen));
        assertEquals("30.00", text(home, R.id.tv_hongbao));
        // In the seed u1 has not signed in today and has no volunteer entry, so the contribution
        // entry answers with a toast.
        assertEquals("今日还未签到", text(home, R.id.tv_sign_status));
        assertEquals(View.GONE, home.findViewById(R.id.rl_yigong).getVisibility());
        Screens.click(home.findViewById(R.id.ll_gongxian));
        assertEquals("请先注册义工!", toast());

        // Each pair is a view on the tab and the screen its tap must start; each tap is checked
        // against the next started screen.
        Object[][] entries = {
                {R.id.img_tou, ModifyInfoActivity.class}, {R.id.rl_shezhi, ShezhiActivity.class}, {R.id.img_qi, QRCodeActivity.class},
                {R.id.ll_hongbao, HongbaoActivity.class}, {R.id.ll_jifen, MyjifenActivity.class}, {R.id.rl_lingqian, QianbaoActivity.class},
                {R.id.btn_chakan, HueiyuanActivity.class}, {R.id.img_youyuqi, YouyuqiActivity.class}, {R.id.ll_sign, QiandaoxianjinActivity.class},
                {R.id.rl_share, MyfenxiangActivity.class}, {R.id.rl_yisheng, YishengActivity.class}, {R.id.rl_service, Order_PSActivity.class},
                {R.id.rl_dingdan, Order_SqActivity.class}, {R.id.look_more, ShopOrderActivity.class}, {R.id.ll_shouhou, AfterSelaServiceActivity.class}};
        for (Object[] entry : entries) {
            Screens.click(home.findViewById((Integer) entry[0]));
            assertEquals(((Class<?>) entry[1]).getName(), HomeTabTest.startedClass());
        }
        Screens.click(home.findViewById(R.id.ll_yue));
        Intent balance = HomeTabTest.started();
        assertEquals(YueActivity.class.getName(), balance.getComponent().getClassName());
        // The balance screen receives the shown balance as the yue extra.
        assertEquals("200.00", balance.getStringExtra("yue"));
        Screens.click(home.findViewById(R.id.ll_waitsend));
        // The wait-to-send entry opens the order list at tab position 2.
        assertEquals(2, HomeTabTest.started().getIntExtra("pos", 0));
    }

    // Settings open bank cards, Alipay link, real name, report and addresses; logout clears the user
    // and the My tab asks for login again.
    @Test
    public void settingsOpenTheirScreensAndLogoutAsksForLoginAgain() throws Exception {
        HomeActivity home = Screens.myTab();
        // Chat is connected at the start, so logout can be seen to disconnect it.
        assertTrue(EMClient.getInstance().isConnected());
        Screens.click(home.findViewById(R.id.rl_shezhi));
        ShezhiActivity settings = (ShezhiActivity) Screens.next();
        Object[][] entries = {{R.id.rl_bank_card, BankCardActivity.class}, {R.id.rl_alipay, RelationAlipayActivity.class},
                {R.id.rl_real_name, RealNameAuthActivity.class}, {R.id.rl_report, ReportCenterAcitivty.class},
                {R.id.rl_address, AddressManagerActivity.class}};
        for (Object[] entry : entries) {
            Screens.click(settings.findViewById((Integer) entry[0]));
            assertEquals(((Class<?>) entry[1]).getName(), HomeTabTest.startedClass());
        }

        Screens.click(settings.findViewById(R.id.tv_logout));
        // Logout asks in a pop-up first; confirming finishes settings, empties UID, disconnects
        // chat and starts login.
        assertEquals("确定要退出登录吗？", ((TextView) Screens.popup(R.id.tv_tips)).getText().toString());
        Screens.click(Screens.popup(R.id.tv_sure));
        assertTrue(settings.isFinishing());
        assertEquals("", stored("UID"));
        assertFalse(EMClient.getInstance().isConnected());
        assertEquals(LoginActivity.class.getName(), HomeTabTest.startedClass());
        HomeActivity again = (HomeActivity) Screens.next();
        while (HomeTabTest.started() != null) {
            // drops what the new home screen's start opened
        }
        // The fifth tab, with no UID stored, sends the user to login instead.
        Screens.click(again.findViewById(R.id.ll_rb5));
        assertEquals(LoginActivity.class.getName(), HomeTabTest.startedClass());
    }

    // The profile: a new avatar is uploaded, the nickname and sex are changed; the My tab shows them.
    @Test
    public void editTheProfileAndTheMyTabShowsIt() throws Exception {
        HomeActivity home = Screens.myTab();
        Screens.click(home.findViewById(R.id.img_tou));
        ModifyInfoActivity info = (ModifyInfoActivity) Screens.next();
        // The phone is masked to its first three and last four digits.
        assertEquals("138****0001", text(info, R.id.tv_phone));
        assertEquals("男", text(info, R.id.tv_genger));

        Screens.click(info.findViewById(R.id.rl_change_icon));
        // The picked photo is uploaded: img becomes a URL under the backend's /files/ path, and
        // its last segment keys uploaded bytes that must equal the picture file.
        Screens.pickPhoto(info);
        String img = user("u1").get("img").getAsString();
        assertTrue(img.startsWith(backend.url() + "/files/"));
        assertTrue(Arrays.equals(Files.readAllBytes(Paths.get("stubs/server/files/goods.png")),
                backend.uploads.get(img.substring(img.lastIndexOf('/') + 1))));
        // The new URL is stored in SPF too, for the My tab.
        assertEquals(img, stored("img"));

        Screens.click(info.findViewById(R.id.rl_nickname));
        ((EditText) Screens.popup(R.id.et_edit)).setText("");
        Screens.click(Screens.popup(R.id.tv_save));
        assertEquals("请先填写昵称", toast());
        ((EditText) Screens.popup(R.id.et_edit)).setText("老张");
        Screens.click(Screens.popup(R.id.tv_save));
        assertEquals("老张", user("u1").get("name").getAsString());
        assertEquals("老张", text(info, R.id.tv_name));

        Screens.click(info.findViewById(R.id.rl_gender));
        // Choosing woman saves sex 1 in the backend.
        Screens.click(Screens.popup(R.id.rb_woman));
        Screens.click(Screens.popup(R.id.tv_save));
        assertEquals("1", user("u1").get("sex").getAsString());
        assertEquals("女", text(info, R.id.tv_genger));

        // The My tab, still open, shows the new name.
        assertEquals("老张", text(home, R.id.tv_name));
    }

    // The phone is changed in two SMS steps (present phone, then the new one); the user is logged out
    // and logs in with the new phone.
    @Test
    public void changeThePhoneInTwoSmsStepsThenLogInWithTheNewOne() throws Exception {
        HomeActivity home = Screens.myTab();
        Screens.click(home.findViewById(R.id.img_tou));
        ModifyInfoActivity info = (ModifyInfoActivity) Screens.next();
        Screens.click(info.findViewById(R.id.rl_change_phone));
        ModifyPhoneActivity present = (ModifyPhoneActivity) Screens.next();
        Screens.click(present.findViewById(R.id.tv_code));
        // The real code is read from what the backend sent to u1's phone; a different, wrong one
        // is typed first, 111111 should the real code be 000000.
        String code = backend.smsCodes.get("13800000001");
        type(present, R.id.et_code, "000000".equals(code) ? "111111" : "000000");
        Screens.click(present.findViewById(R.id.tv_next));
        assertEquals("验证码错误", toast());
        type(present, R.id.et_code, code);
        Screens.click(present.findViewById(R.id.tv_next));
        assertTrue(present.isFinishing());

        // The second step takes the new number; 13900000002 belongs to u2 and is refused as
        // registered.
        ModifyPhoneNextActivity next = (ModifyPhoneNextActivity) Screens.next();
        type(next, R.id.et_new_phone, "13900000002");
        Screens.click(next.findViewById(R.id.tv_code));
        type(next, R.id.et_code, backend.smsCodes.get("13900000002"));
        Screens.click(next.findViewById(R.id.tv_submit));
        assertEquals("该手机号已注册", toast());
        type(next, R.id.et_new_phone, "13512345678");
        // The code button comes back when its 60 s countdown ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        Screens.click(next.findViewById(R.id.tv_code));
        type(next, R.id.et_code, backend.smsCodes.get("13512345678"));
        Screens.click(next.findViewById(R.id.tv_submit));

        // Success finishes both phone screens and the profile, saves the new phone and logs out,
        // clearing UID and disconnecting chat.
        assertTrue(next.isFinishing());
        assertTrue(info.isFinishing());
        assertEquals("13512345678", user("u1").get("phone").getAsString());
        assertEquals("", stored("UID"));
        assertFalse(EMClient.getInstance().isConnected());

        // Logging in by SMS with the new number stores u1 and that phone again.
        LoginActivity login = (LoginActivity) Screens.next();
        type(login, R.id.et_ids, "13512345678");
        Screens.click(login.findViewById(R.id.code));
        type(login, R.id.et_verify, backend.smsCodes.get("13512345678"));
        Screens.click(login.findViewById(R.id.btn_denglu));
        assertEquals("u1", stored("UID"));
        assertEquals("13512345678", stored("phone"));
    }

    // A user with no pay password is sent to set one (SMS code, six digits, the same six again; a
    // mismatch is refused); the payment then takes the new password. Settings then recover it: a new one
    // through the SMS check, which the next payment takes.
    @Test
    public void setThePayPasswordThenPayWithIt() throws Exception {
        logIn("u2");
        // u2 has no pay password here and is given 300 pocket money for the membership payment.
        user("u2").addProperty("wallet", 300.0);
        HueiyuanActivity membership = Screens.launch(HueiyuanActivity.class);
        Screens.click(membership.findViewById(R.id.iv_vip));
        // Paying with pocket money without a password leads to the set-password screen in its
        // not-set form.
        Screens.payWith(membership, R.id.rl_ling);
        SetPayPswActivity verify = (SetPayPswActivity) Screens.next();
        assertEquals(View.VISIBLE, verify.findViewById(R.id.tv_no_set).getVisibility());
        Screens.click(verify.findViewById(R.id.tv_code));
        String code = backend.smsCodes.get("13900000002");
        type(verify, R.id.et_code, "000000".equals(code) ? "111111" : "000000");
        Screens.click(verify.findViewById(R.id.tv_next_step));
        assertEquals("验证码错误", toast());
        type(verify, R.id.et_code, code);
        Screens.click(verify.findViewById(R.id.tv_next_step));

        SetPayPswOneActivity first = (SetPayPswOneActivity) Screens.next();
        // Six digits on the first pad move on to the confirm pad without a further tap.
        pad(first, "135790");
        SetPayPswNextActivity confirm = (SetPayPswNextActivity) Screens.next();
        // A different sixth digit shows the mismatch tip, and finish then saves nothing.
        pad(confirm, "135791");
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.tv_tip).getVisibility());
        Screens.click(confirm.findViewById(R.id.tv_finish));
        assertEquals("", user("u2").get("payPwd").getAsString());
        // Lets 500 ms of looper time pass before the six digits are typed again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        pad(confirm, "135790");
        Screens.click(confirm.findViewById(R.id.tv_finish));
        // Matching digits are saved on finish, which closes both pad screens.
        assertEquals("135790", user("u2").get("payPwd").getAsString());
        assertTrue(confirm.isFinishing());
        assertTrue(first.isFinishing());

        membership = Screens.launch(HueiyuanActivity.class);
        Screens.click(membership.findViewById(R.id.iv_vip));
        Screens.payWith(membership, R.id.rl_ling);
        Screens.typePassword("135790");
        // 300 − 102 shows 198 taken for the membership.
        assertEquals(102.0, user("u2").get("wallet").getAsDouble(), 0.001);

        // From settings the same screen opens in its already-set form, and the first pad asks for
        // a new password.
        ShezhiActivity settings = Screens.launch(ShezhiActivity.class);
        Screens.click(settings.findViewById(R.id.rl_pay_psw));
        verify = (SetPayPswActivity) Screens.next();
        assertEquals(View.VISIBLE, verify.findViewById(R.id.tv_set).getVisibility());
        Screens.click(verify.findViewById(R.id.tv_code));
        type(verify, R.id.et_code, backend.smsCodes.get("13900000002"));
        Screens.click(verify.findViewById(R.id.tv_next_step));
        first = (SetPayPswOneActivity) Screens.next();
        assertEquals("请输入新的6位数字的支付密码", text(first, R.id.tv));
        pad(first, "246802");
        confirm = (SetPayPswNextActivity) Screens.next();
        pad(confirm, "246802");
        Screens.click(confirm.findViewById(R.id.tv_finish));
        assertEquals("246802", user("u2").get("payPwd").getAsString());

        // Member type 3 and a refilled wallet let membership be bought again with the new
        // password, again taking 198.
        user("u2").addProperty("memberType", "3");
        user("u2").addProperty("wallet", 300.0);
        membership = Screens.launch(HueiyuanActivity.class);
        Screens.click(membership.findViewById(R.id.iv_vip));
        Screens.payWith(membership, R.id.rl_ling);
        Screens.typePassword("246802");
        assertEquals(102.0, user("u2").get("wallet").getAsDouble(), 0.001);
    }

    // Settings -> addresses: the list, a new address added (the area picked, the place geocoded), which
    // becomes the default; an incomplete form is refused.
    @Test
    public void addAnAddressToTheList() throws Exception {
        // Robolectric's Geocoder is made to answer lookups with this one place, and GeocodeSearch
        // is pointed at it, so the new address gets these coordinates.
        Address place = new Address(Locale.CHINA);
        place.setLatitude(39.9245);
        place.setLongitude(116.3732);
        Geocoder geocoder = new Geocoder(RuntimeEnvironment.getApplication());
        shadowOf(geocoder).setFromLocation(Collections.singletonList(place));
        GeocodeSearch.setTestGeocoder(geocoder);

        ShezhiActivity settings = Screens.launch(ShezhiActivity.class);
        Screens.click(settings.findViewById(R.id.rl_address));
        AddressManagerActivity addresses = (AddressManagerActivity) Screens.next();
        RecyclerView list = addresses.findViewById(R.id.recycler_address);
        // The seed holds two addresses for u1.
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(Screens.texts(list).contains("北京市北京市东城区和平街2号"));

        Screens.click(addresses.findViewById(R.id.tv_add_address));
        AddAddressActivity add = (AddAddressActivity) Screens.next();
        type(add, R.id.et_name, "张小红");
        type(add, R.id.et_phone, "13700000007");
        type(add, R.id.et_detail_address, "新街口1号");
        // Without the area picked the form is incomplete and refused.
        Screens.click(add.findViewById(R.id.tv_save));
        assertEquals("请将信息填写完整", toast());
        Screens.click(add.findViewById(R.id.et_address));
        // The area picker is the latest dialog; province, city and district are chosen in turn.
        Dialog city = ShadowDialog.getLatestDialog();
        Screens.pickArea(city, R.id.city_d_rv_1, "北京市");
        Screens.pickArea(city, R.id.city_d_rv_2, "北京市");
        Screens.pickArea(city, R.id.city_d_rv_3, "西城区");
        Screens.click(city.findViewById(R.id.city_d_tv_ok));
        assertEquals("北京市北京市西城区", text(add, R.id.et_address));
        Screens.click(add.findViewById(R.id.tv_save));
        assertEquals("添加成功", toast());
        assertTrue(add.isFinishing());

        // The new row stores the district and the geocoded latitude and becomes the default, while
        // a1 is no longer default.
        JsonObject added = backend.find("addresses", "name", "张小红");
        assertEquals("西城区", added.get("quName").getAsString());
        assertEquals(39.9245, added.get("lat").getAsDouble(), 1e-9);
        assertEquals("1", added.get("isDefault").getAsString());
        assertEquals("0", backend.find("addresses", "id", "a1").get("isDefault").getAsString());
        // The list still open shows the new address on return, three rows in all.
        assertEquals(3, list.getAdapter().getItemCount());
        assertTrue(Screens.texts(list).contains("北京市北京市西城区新街口1号"));
    }

    // Settings -> real name: a wrong form and a number that is no ID are refused; once verified,
    // settings say so and the screen shows the name and number masked.
    @Test
    public void verifyTheRealName() throws Exception {
        ShezhiActivity settings = Screens.launch(ShezhiActivity.class);
        assertEquals("未认证", text(settings, R.id.tv_real_name_status));
        Screens.click(settings.findViewById(R.id.rl_real_name));
        RealNameAuthActivity real = (RealNameAuthActivity) Screens.next();
        assertEquals(View.VISIBLE, real.findViewById(R.id.rl_no_auth).getVisibility());
        type(real, R.id.et_name, "张建国");
        // A 14-digit number fails the format check; the 18-digit one that follows does not match
        // the name and the screen stays open.
        type(real, R.id.et_card, "11010119500101");
        Screens.click(real.findViewById(R.id.tv_submit));
        assertEquals("身份证格式不正确", toast());
        type(real, R.id.et_card, "110101195001011234");
        Screens.click(real.findViewById(R.id.tv_submit));
        assertEquals("姓名与身份证号不符", toast());
        assertFalse(real.isFinishing());
        type(real, R.id.et_card, "110101195001011239");
        Screens.click(real.findViewById(R.id.tv_submit));
        assertEquals("认证成功", toast());
        assertTrue(real.isFinishing());
        // Success finishes the screen and marks the user verified with 1.
        assertEquals("1", user("u1").get("isRealNameVerified").getAsString());

        settings = Screens.launch(ShezhiActivity.class);
        assertEquals("已认证", text(settings, R.id.tv_real_name_status));
        Screens.click(settings.findViewById(R.id.rl_real_name));
        real = (RealNameAuthActivity) Screens.next();
        assertEquals(View.VISIBLE, real.findViewById(R.id.rl_auth).getVisibility());
        // Once verified the name shows only its first character, and the ID number is shown
        // without its birth year.
        assertEquals("张**", text(real, R.id.tv_real_name));
        assertFalse(text(real, R.id.tv_id_card).contains("1950"));
    }

    // Settings -> report: empty text is refused; one report a day.
    @Test
    public void reportOnceADay() throws Exception {
        ShezhiActivity settings = Screens.launch(ShezhiActivity.class);
        Screens.click(settings.findViewById(R.id.rl_report));
        ReportCenterAcitivty report = (ReportCenterAcitivty) Screens.next();
        // An empty description is refused.
        Screens.click(report.findViewById(R.id.tv_submit));
        assertEquals("请先填写您的意见和建议！", toast());
        type(report, R.id.et_description, "楼下商铺噪音扰民");
        Screens.click(report.findViewById(R.id.tv_submit));
        assertEquals("提交成功", toast());
        assertTrue(report.isFinishing());
        // The report row keeps the typed text.
        assertEquals("楼下商铺噪音扰民", backend.table("reports").get(0).getAsJsonObject().get("content").getAsString());

        // Settings is still open; a second report on the same day is refused and the table keeps
        // one row.
        Screens.click(settings.findViewById(R.id.rl_report));
        report = (ReportCenterAcitivty) Screens.next();
        type(report, R.id.et_description, "再说一件事");
        Screens.click(report.findViewById(R.id.tv_submit));
        assertEquals("今天已经提交过了~", toast());
        assertEquals(1, backend.table("reports").size());
    }

    // My tab -> my QR code: the code drawn holds the user's payee id; copying it copies the id.
    @Test
    public void myQrCodeHoldsTheUserAndCopies() throws Exception {
        HomeActivity home = Screens.myTab();
        Screens.click(home.findViewById(R.id.img_qi));
        QRCodeActivity qr = (QRCodeActivity) Screens.next();
        // The drawn code's pixels are read as ARGB ints and decoded with ZXing's QR reader.
        Bitmap code = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.iv_code)).getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)));
        // The code holds shopid: followed by the uid, while the text below it shows the uid alone.
        assertEquals("shopid:u1", new QRCodeReader().decode(image).getText());
        assertEquals("u1", text(qr, R.id.tv_mycode));

        Screens.click(qr.findViewById(R.id.ll_copy));
        assertEquals("已复制", toast());
        // Copying puts the uid in the first clip item.
        ClipboardManager clipboard = (ClipboardManager) qr.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("u1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
