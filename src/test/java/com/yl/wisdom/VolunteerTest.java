/*
 * Exercises the volunteer features under Robolectric against the seeded backend: the order pool,
 * grabbing, serving and finishing orders, contribution value, the volunteer web pages and the My
 * tab. Each test starts from reseeded data and, when done, logs out of IM and clears the test
 * geocoders. logIn writes a login into preferences the way the app reads it, and field reads an
 * order back from the backend to confirm what a tap changed. The web-page tests fetch the HTML the
 * web view loaded, find a button's onclick call, invoke the same method on the JavaScript bridge
 * by reflection, and read the JavaScript the app evaluates in reply.
 */
package com.yl.wisdom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hyphenate.chat.EMClient;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.yl.wisdom.ui.MygongxinazhiActivity;
import com.yl.wisdom.ui.PensionServices.My_YgOrderActivity;
import com.yl.wisdom.ui.PensionServices.YgOrderDetaActivity;
import com.yl.wisdom.ui.PensionServices.YgOrdwerActivity;
import com.yl.wisdom.ui.home.ConnectServiceActivity;
import com.yl.wisdom.utils.SPF;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Volunteers: the order pool, grabbing, serving orders, contribution value, the volunteer web pages, the My tab. */
@RunWith(RobolectricTestRunner.class)
public class VolunteerTest extends BackendTest {

    @Before
    public void up() {
        // Tests grab, finish and rewrite orders in the backend, so each one starts from the seeded
        // data again.
        reseed();
    }

    @After
    public void reset() {
        // The IM logout and clearing both test geocoders keep one test's connection and location
        // from reaching the next.
        EMClient.getInstance().logout(true);
        AMapLocationClient.setTestGeocoder(null);
        GeocodeSearch.setTestGeocoder(null);
    }

    /** Logs the user in as LoginActivity stores a login; the volunteer id only where the app has stored it. */
    static Application logIn(String uid, String phone, String ygid) {
        // Granting location, storage and camera up front keeps the screens from stopping at a
        // permission request.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        SPF.steData(app, "UID", uid);
        SPF.steData(app, "phone", phone);
        // A null ygid leaves YGID unset, so a test can check that the app fetches and stores the
        // volunteer id itself, as the first test does.
        if (ygid != null) {
            SPF.steData(app, "YGID", ygid);
        }
        return app;
    }

    static Intent started() {
        // Reads the application-wide queue of started intents, which includes starts from any
        // activity; each call takes one off, and it returns null when none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A field of the stand-in's order. */
    static String field(String orderNo, String name) {
        JsonObject order = backend.find("ylOrders", "orderNo", orderNo);
        // A missing field comes back as the empty string, so a test can compare it directly
        // without a null check.
        return order.has(name) ? order.get(name).getAsString() : "";
    }

    // A volunteer's My tab knows them; the pool lists paid orders no one has; a grabbed order leaves it.
    @Test
    public void volunteerGrabsAnOrderFromThePool() throws Exception {
        logIn("u2", "13900000002", null);
        HomeActivity home = Screens.home();
        Screens.click(home.findViewById(R.id.ll_rb5));
        // YGID was not passed to logIn, so the v2 here was stored by the app after visiting the My
        // tab.
        assertEquals("v2", SPF.getData(home, "YGID", ""));
        assertEquals(View.VISIBLE, home.findViewById(R.id.rl_yigong).getVisibility());
        // Parsed as a double with a tolerance, so both "6800" and "6800.0" pass.
        assertEquals(6800, Double.parseDouble(text(home, R.id.tv_gongxianzhi)), 0.001);

        Screens.click(home.findViewById(R.id.rl_yigong));
        YgOrdwerActivity pool = (YgOrdwerActivity) Screens.next();
        assertEquals("待服务(1)", text(pool, R.id.ygorder_tv_1));
        assertEquals("已完成(2)", text(pool, R.id.ygorder_tv_2));
        RecyclerView list = pool.findViewById(R.id.ygorder_RecyclerView);
        // The pool shows the two paid orders no volunteer holds yet.
        assertEquals(2, list.getAdapter().getItemCount());
        View first = Screens.row(list, 0).itemView;
        assertEquals("服务类别： 家政服务-上门保洁-日常保洁", ((TextView) first.findViewById(R.id.yg_ordwr_tv2)).getText().toString());
        assertTrue(((TextView) Screens.row(list, 1).itemView.findViewById(R.id.yg_ordwr_tv2)).getText().toString().endsWith("助浴"));

        // Grabbing the first row writes v2 as the order's volId, drops the row from the pool (2 to
        // 1), and raises the to-serve count from 1 to 2.
        Screens.click(first.findViewById(R.id.yg_ordwr_tvok));
        assertEquals("抢单成功！！！", ShadowToast.getTextOfLatestToast());
        assertEquals("v2", field("YL202611210004", "volId"));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("待服务(2)", text(pool, R.id.ygorder_tv_1));

        // The remaining order's detail, grabbed there.
        Screens.click(Screens.row(list, 0).itemView.findViewById(R.id.ygorder_ll));
        YgOrderDetaActivity detail = (YgOrderDetaActivity) Screens.next();
        assertEquals("待抢单", text(detail, R.id.yg_order_deta_tv_1));
        assertEquals("请带毛巾", text(detail, R.id.yg_order_deta_nr_4));
        assertEquals("订单编号：YL202611210003", text(detail, R.id.yg_order_deta_dd_1));
        Screens.click(detail.findViewById(R.id.yg_order_deta_ok));
        assertEquals("抢单成功！！！", ShadowToast.getTextOfLatestToast());
        // After the grab in the detail screen, the status label changes in place and the order's
        // userOrderStatus2 becomes "2".
        assertEquals("待服务", text(detail, R.id.yg_order_deta_tv_1));
        assertEquals("2", field("YL202611210003", "userOrderStatus2"));
    }

    // Someone who is not a volunteer gets no volunteer id, no volunteer entries, and a hint.
    @Test
    public void nonVolunteerHasNoVolunteerState() {
        logIn("u3", "13700000003", null);
        HomeActivity home = Screens.home();
        Screens.click(home.findViewById(R.id.ll_rb5));
        // A user the backend does not know as a volunteer leaves YGID empty and the volunteer
        // entry hidden.
        assertEquals("", SPF.getData(home, "YGID", ""));
        assertEquals(View.GONE, home.findViewById(R.id.rl_yigong).getVisibility());
        Screens.click(home.findViewById(R.id.tv_gongxianzhi));
        assertEquals("请先注册义工!", ShadowToast.getTextOfLatestToast());
        // Tapping the contribution value only shows a hint toast and starts nothing.
        assertEquals(null, started());
    }

    // An order another volunteer took first is refused, and the pool drops it.
    @Test
    public void orderAnotherVolunteerTookIsRefused() throws Exception {
        logIn("u2", "13900000002", "v2");
        YgOrdwerActivity pool = Screens.launch(YgOrdwerActivity.class);
        RecyclerView list = pool.findViewById(R.id.ygorder_RecyclerView);
        // The row view is kept from the first pool so it can be tapped after the order has been
        // taken elsewhere.
        View stale = Screens.row(list, 0).itemView;

        // Both pool screens read YGID from the same preferences, so switching it to v1 makes the
        // second pool act as another volunteer.
        SPF.steData(pool, "YGID", "v1");
        YgOrdwerActivity other = Screens.launch(YgOrdwerActivity.class);
        Screens.click(Screens.row((RecyclerView) other.findViewById(R.id.ygorder_RecyclerView), 0).itemView.findViewById(R.id.yg_ordwr_tvok));
        assertEquals("v1", field("YL202611210004", "volId"));

        SPF.steData(pool, "YGID", "v2");
        // Back as v2, the stale row's grab is refused with a toast, volId stays v1, the pool drops
        // the row (2 to 1), and the to-serve count stays 1.
        Screens.click(stale.findViewById(R.id.yg_ordwr_tvok));
        assertEquals("手慢啦,您的订单已经被抢走了", ShadowToast.getTextOfLatestToast());
        assertEquals("v1", field("YL202611210004", "volId"));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("待服务(1)", text(pool, R.id.ygorder_tv_1));
    }

    // An order without a service entry is listed with the labels alone, in the pool and in the volunteer's own orders.
    @Test
    public void orderWithoutAServiceIsListed() throws Exception {
        for (String orderNo : new String[]{"YL202611210004", "YL202611200005"}) {
            // An empty service list on both orders leaves the labels with nothing after them.
            backend.find("ylOrders", "orderNo", orderNo).add("ylOrdersServerList", new JsonArray());
        }
        logIn("u2", "13900000002", "v2");
        YgOrdwerActivity pool = Screens.launch(YgOrdwerActivity.class);
        View first = Screens.row((RecyclerView) pool.findViewById(R.id.ygorder_RecyclerView), 0).itemView;
        assertEquals("服务类别： ", ((TextView) first.findViewById(R.id.yg_ordwr_tv2)).getText().toString());

        // This button opens the volunteer's own orders, split into to-serve and completed.
        Screens.click(pool.findViewById(R.id.ygorder_r_1));
        My_YgOrderActivity mine = (My_YgOrderActivity) Screens.next();
        View toServe = Screens.row((RecyclerView) mine.findViewById(R.id.my_ygor_RecyclerView_1), 0).itemView;
        assertEquals("上门时间： ", ((TextView) toServe.findViewById(R.id.yg_ordwr_tv3)).getText().toString());
    }

    // Finishing a service (after the confirm dialog) moves it to the completed tab and earns its
    // money as contribution value, which then can be redeemed above the threshold.
    @Test
    public void finishingAServiceEarnsContributionValue() throws Exception {
        logIn("u2", "13900000002", "v2");
        YgOrdwerActivity pool = Screens.launch(YgOrdwerActivity.class);
        Screens.click(pool.findViewById(R.id.ygorder_r_1));
        My_YgOrderActivity mine = (My_YgOrderActivity) Screens.next();
        assertEquals("1", text(mine, R.id.my_ygor_t_1_2));
        assertEquals("已完成(2)", text(mine, R.id.my_ygor_t_2));
        RecyclerView toServe = mine.findViewById(R.id.my_ygor_RecyclerView_1);
        assertEquals(1, toServe.getAdapter().getItemCount());

        // Finishing first shows a confirm dialog naming the order's money, 80.0 here; only
        // confirming it changes the order.
        Screens.click(Screens.row(toServe, 0).itemView.findViewById(R.id.yg_ordwr_tvok));
        assertTrue(Screens.texts().contains("完成后将获得￥80.0"));
        Screens.click(Screens.withText("确认完成"));
        assertEquals("订单已完成", ShadowToast.getTextOfLatestToast());
        // Status "6" marks the order complete; the to-serve list goes from 1 to 0 and the
        // completed count from 2 to 3.
        assertEquals("6", field("YL202611200005", "userOrderStatus2"));
        assertEquals(0, toServe.getAdapter().getItemCount());
        assertEquals("0", text(mine, R.id.my_ygor_t_1_2));
        assertEquals("已完成(3)", text(mine, R.id.my_ygor_t_2));

        Screens.click(mine.findViewById(R.id.my_ygor_t_2));
        RecyclerView served = mine.findViewById(R.id.my_ygor_RecyclerView_2);
        assertEquals(3, served.getAdapter().getItemCount());
        Screens.click(Screens.row(served, 0).itemView);
        YgOrderDetaActivity detail = (YgOrderDetaActivity) Screens.next();
        assertEquals("已完成", text(detail, R.id.yg_order_deta_tv_1));
        // A completed order's detail hides the finish button, leaving the customer service button
        // that opens ConnectServiceActivity.
        assertEquals(View.GONE, detail.findViewById(R.id.yg_order_deta_ok_wc).getVisibility());
        Screens.click(detail.findViewById(R.id.yg_order_deta_ok_kf));
        assertEquals(ConnectServiceActivity.class.getName(), started().getComponent().getClassName());

        MygongxinazhiActivity value = Screens.launch(MygongxinazhiActivity.class);
        // The earned 80 is added to the seeded 6800, giving 6880.0.
        assertEquals("6880.0", text(value, R.id.GX_ze));
        View newest = Screens.row((RecyclerView) value.findViewById(R.id.recycler_contri), 1).itemView;
        assertEquals("服务订单YL202611200005", ((TextView) newest.findViewById(R.id.gx_name)).getText().toString());
        Screens.click(value.findViewById(R.id.gx_tx));
        Activity redeem = Screens.next();
        // The redeem screen offers 80.00, the part above 6800: 6880 - 6800 = 80.
        assertEquals("80.00", text(redeem, R.id.tv_gx_money));
    }

    // The earned and used records by month, the total, and no redeeming at or below 6800.
    @Test
    public void contributionValueListsRecordsByMonth() throws Exception {
        logIn("u2", "13900000002", null);
        HomeActivity home = Screens.home();
        Screens.click(home.findViewById(R.id.ll_rb5));
        Screens.click(home.findViewById(R.id.ll_gongxian));
        MygongxinazhiActivity value = (MygongxinazhiActivity) Screens.next();
        assertEquals("6800.0", text(value, R.id.GX_ze));
        RecyclerView earned = value.findViewById(R.id.recycler_contri);
        // The seeded user has five earned records; the first row carries its month and amount,
        // 100.0.
        assertEquals(5, earned.getAdapter().getItemCount());
        assertEquals("2026年11月", ((TextView) Screens.row(earned, 0).itemView.findViewById(R.id.gx_sj)).getText().toString());
        assertEquals("100.0", ((TextView) Screens.row(earned, 0).itemView.findViewById(R.id.gx_je)).getText().toString());
        assertEquals("年度优秀义工奖励", ((TextView) Screens.row(earned, 4).itemView.findViewById(R.id.gx_name)).getText().toString());

        Screens.click(value.findViewById(R.id.gx_r_2));
        RecyclerView used = value.findViewById(R.id.recycler_contri_1);
        assertEquals(2, used.getAdapter().getItemCount());
        // Used records show their amounts as negative values.
        assertEquals("-20.0", ((TextView) Screens.row(used, 1).itemView.findViewById(R.id.gx_dianjia)).getText().toString());

        Screens.click(value.findViewById(R.id.gx_tx));
        // At exactly 6800 redeeming starts no screen and opens the gx_r_on panel instead; its
        // button hides the panel again.
        assertEquals(null, started());
        assertEquals(View.VISIBLE, value.findViewById(R.id.gx_r_on).getVisibility());
        Screens.click(value.findViewById(R.id.gx_on_ok));
        assertEquals(View.GONE, value.findViewById(R.id.gx_r_on).getVisibility());
    }

    /** The system web view inside the app's X5WebView (X5 falls back to it here). */
    /** The page the web view has loaded, fetched from the stand-in. */
    static String page(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // stream as one string.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    /** Taps the page's button: makes the bridge call its onclick names, as the web view would. */
    static void tap(String page, String label, Object bridge) throws Exception {
        // Finds the button whose text is the label and takes its onclick; the label goes into the
        // pattern unescaped, so it must hold no regex metacharacters.
        Matcher button = Pattern.compile("<button onclick=\"([^\"]*)\">" + label + "</button>").matcher(page);
        assertTrue(label, button.find());
        // The onclick must be a single Android.method('argument') call; for Android.open('x') the
        // bridge's open(String) is invoked with "x".
        Matcher call = Pattern.compile("Android\\.(\\w+)\\('([^']*)'\\)").matcher(button.group(1));
        assertTrue(button.group(1), call.matches());
        Method method = bridge.getClass().getMethod(call.group(1), String.class);
        method.invoke(bridge, call.group(2));
        // Settling lets any screen start or request the call caused reach the queues the test
        // reads.
        Screens.settle();
    }

    /** Opens the volunteer service page from the home tab, located where the geocoder says. */
    static Activity servePage(String uid, String phone, String ygid) throws Exception {
        // Locating the app before home opens sets where the geocoder places the user, which the
        // page later receives as lat.
        Screens.locate(logIn(uid, phone, ygid));
        HomeActivity home = Screens.home();
        Screens.click(home.findViewById(R.id.img_yigongfuwu));
        return Screens.next();
    }

    // The service page loads from the stand-in, gets the user and place, and its buttons open the app's screens.
    @Test
    public void volunteerServePageCallsTheApp() throws Exception {
        Activity web = servePage("u2", "13900000002", "v2");
        assertTrue(Screens.texts(web.getWindow().getDecorView()).contains("义工服务"));
        WebView view = Screens.webView(web);
        String url = shadowOf(view).getLastLoadedUrl();
        // The app loads the page from the backend's base URL with a hash route.
        assertEquals(backend.url() + "/#/VolunteerServeNative", url);
        String page = page(url);
        assertTrue(page.contains("<section id=\"VolunteerServeNative\">"));

        // Finishing the page load makes the app hand the user to the page as JSON inside a
        // javascript: URL, carrying YGid, phone and lat.
        shadowOf(view).getWebViewClient().onPageFinished(view, url);
        Screens.settle();
        String call = shadowOf(view).getLastLoadedUrl();
        Matcher json = Pattern.compile("javascript:getVolunteersListByUserLocation\\('(.*)'\\)").matcher(call);
        assertTrue(call, json.matches());
        JsonObject user = JsonParser.parseString(json.group(1)).getAsJsonObject();
        assertEquals("v2", user.get("YGid").getAsString());
        assertEquals("13900000002", user.get("phone").getAsString());
        assertEquals("39.9087", user.get("lat").getAsString());

        // The app registers its bridge under the name Android, the same name the page's onclick
        // calls use.
        Object bridge = shadowOf(view).getJavascriptInterface("Android");
        tap(page, "我的义工订单", bridge);
        assertEquals(YgOrdwerActivity.class.getName(), started().getComponent().getClassName());
        tap(page, "我的贡献值", bridge);
        assertEquals(MygongxinazhiActivity.class.getName(), started().getComponent().getClassName());

        // Back does not close the page; it asks the page to run onClickReturnImage, and only the
        // page calling backToApp finishes the activity.
        web.onBackPressed();
        assertEquals("javascript:onClickReturnImage()", shadowOf(view).getLastEvaluatedJavascript());
        assertFalse(web.isFinishing());
        bridge.getClass().getMethod("backToApp").invoke(bridge);
        assertTrue(web.isFinishing());
    }

    // The register page's avatar is picked and uploaded, its address located, and the new volunteer id kept.
    @Test
    public void registerPageUploadsAvatarLocatesAndKeepsTheId() throws Exception {
        // A non-volunteer opens the register page instead of the service page.
        Activity web = servePage("u3", "13700000003", null);
        WebView view = Screens.webView(web);
        String page = page(shadowOf(view).getLastLoadedUrl());
        Object bridge = shadowOf(view).getJavascriptInterface("Android");

        tap(page, "上传头像", bridge);
        ShadowActivity.IntentForResult pick = shadowOf(web).getNextStartedActivityForResult();
        // The avatar picker is started for a result with request code 1, which this test answers
        // directly.
        assertEquals(1, pick.requestCode);
        File photo = File.createTempFile("avatar", ".png");
        photo.deleteOnExit();
        // Four bytes are enough for the upload check, which compares only the stored length.
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setAndroidQToPath(photo.getPath());
        // Delivers the picked file as the picker's result; the app uploads it and passes the file
        // URL to the page.
        shadowOf(web).receiveResult(pick.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        Screens.settle();
        Matcher avatar = Pattern.compile("javascript:getAvatarURL\\('" + Pattern.quote(backend.url()) + "/files/(.+)'\\)")
                .matcher(shadowOf(view).getLastEvaluatedJavascript());
        assertTrue(shadowOf(view).getLastEvaluatedJavascript(), avatar.matches());
        // The part after /files/ in the URL keys the backend's uploads map, and the stored body is
        // the 4 bytes written above.
        assertEquals(4, backend.uploads.get(avatar.group(1)).length);

        // The address goes through the geocoder, and the page gets the result back as "lat,lng"
        // through getAvatarMap.
        bridge.getClass().getMethod("JSCallAndroidMap", String.class).invoke(bridge, "北京市东城区和平街2号");
        Screens.settle();
        assertEquals("javascript:getAvatarMap('39.9087,116.3975')", shadowOf(view).getLastEvaluatedJavascript());

        // The text after getYGID_ becomes the new volunteer id, so "getYGID_v3" stores v3 under
        // YGID.
        bridge.getClass().getMethod("JSCallAndroidFunction", String.class).invoke(bridge, "getYGID_v3");
        assertEquals("v3", SPF.getData(web, "YGID", ""));
    }
}
