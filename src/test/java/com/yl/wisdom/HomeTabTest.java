/*
 * Robolectric tests that drive the home screen against the test backend inherited from BackendTest
 * and check where each tap leads. A typical test logs in with Screens.logIn, opens the home with
 * Screens.home, clicks a view, then reads the intent the click started or the rows the backend
 * tables hold afterwards. started() pops the application's queue of started activities, so each
 * call consumes one intent, and a test can prove a tap launched nothing by asserting null.
 * Location tests install a fake reverse geocoder built by place() and feed GPS fixes built by
 * fix(). The method after each test clears those geocoders and the chat login.
 */
package com.yl.wisdom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.github.dfqin.grantor.PermissionActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.yl.wisdom.gaode.ZhandianGaodeActivity;
import com.yl.wisdom.ui.App_WebViewActivity;
import com.yl.wisdom.ui.BangfuxiangActivity;
import com.yl.wisdom.ui.ChanpingActivity;
import com.yl.wisdom.ui.CustomCaptureActivity;
import com.yl.wisdom.ui.HueiyuanActivity;
import com.yl.wisdom.ui.JifenActivity;
import com.yl.wisdom.ui.LaorenxiangqingActivity;
import com.yl.wisdom.ui.LvyouActivity;
import com.yl.wisdom.ui.NewListActivity;
import com.yl.wisdom.ui.PensionServices.PensionHomeActivity;
import com.yl.wisdom.ui.QiandaoxianjinActivity;
import com.yl.wisdom.ui.ShareHongBaoActivity;
import com.yl.wisdom.ui.WebProtocolActivity;
import com.yl.wisdom.ui.YuanzhuActivity;
import com.yl.wisdom.ui.business_circle.ShangquanActivity;
import com.yl.wisdom.ui.home.ChatActivity;
import com.yl.wisdom.ui.home.ConnectServiceActivity;
import com.yl.wisdom.ui.home.LeisureGamesActivity;
import com.yl.wisdom.ui.home.MyDoctorActivity;
import com.yl.wisdom.ui.home.NewsDetailActivity;
import com.yl.wisdom.ui.home.NewsListsActivity;
import com.yl.wisdom.ui.home.SwitchPostionAcitvity;
import com.yl.wisdom.ui.home.VIPIncrementActivity;
import com.yl.wisdom.ui.home.auction.CollectActivity;
import com.yl.wisdom.ui.shop.GoodsDetailActivity;
import com.yl.wisdom.utils.SPF;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;

/** The home tab: feed, news, area, nearest station and SOS, help, assistance, forum, health products, VIP, games. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest extends BackendTest {

    /**
     * Runs after every test, so a geocoder installed by one test does not answer lookups in the
     * next.
     */
    @After
    public void reset() {
        EMClient.getInstance().logout(true);
        AMapLocationClient.setTestGeocoder(null);
        GeocodeSearch.setTestGeocoder(null);
    }

    /** A Geocoder that names every place as the given province, city and district. */
    static Geocoder place(String province, String city, String district) {
        // The shadow of this Geocoder answers every getFromLocation call with the single address
        // below, whatever coordinates are asked, so any fix resolves to the given place.
        Geocoder geocoder = new Geocoder(RuntimeEnvironment.getApplication());
        Address address = new Address(Locale.CHINA);
        // Province, city and district map to admin area, locality and sub-locality of the one
        // address.
        address.setAdminArea(province);
        address.setLocality(city);
        address.setSubLocality(district);
        shadowOf(geocoder).setFromLocation(Collections.singletonList(address));
        return geocoder;
    }

    /**
     * Each call removes the intent it returns from the application's record, so a second call
     * gives the following start, or null once every start has been read.
     */
    static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Fails with a NullPointerException when the last tap started nothing.
     */
    static String startedClass() {
        return started().getComponent().getClassName();
    }

    /** A finger drags the view up by 600 pixels and lifts. */
    static void pullUp(View view) {
        // DOWN at 700, MOVEs at 650, 400 and 100, UP at 100: the finger ends 600 pixels above
        // where it touched.
        pull(view, new float[]{700, 650, 400, 100, 100});
    }

    /** A finger touches the view at the first height, moves through the next ones and lifts at the last. */
    static void pull(View view, float[] ys) {
        // Every event shares the down time t, and event i is stamped t + i*20, so five heights
        // span 0 to 80 ms.
        long t = SystemClock.uptimeMillis();
        // The action table has five entries: more heights than that throw
        // ArrayIndexOutOfBoundsException, and fewer leave the gesture without its UP.
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            // The x position stays at 100 and the meta state at 0; only the height changes.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, actions[i], 100, ys[i], 0));
        }
        // The settle belongs to the helper, so a caller such as the recommended-goods test can
        // assert on the list right after pullUp.
        Screens.settle();
    }

    // The banners route by their jumpType.
    @Test
    public void bannersOpenWhatTheirJumpTypeSays() throws Exception {
        Screens.logIn();
        HomeActivity home = Screens.home();
        // The banner widget's first child is taken as its pager, and its adapter must hold exactly
        // one page per row of the banners table.
        ViewPager pages = (ViewPager) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0);
        JsonArray banners = backend.table("banners");
        assertEquals(banners.size(), pages.getAdapter().getCount());
        for (int i = 0; i < banners.size(); i++) {
            // Jumps straight to page i without a smooth scroll.
            pages.setCurrentItem(i, false);
            Screens.settle();
            View page = null;
            // The pager keeps neighbouring pages as children too, so the page on screen is found
            // as the child whose left edge equals the pager's scroll offset; if none matches, page
            // stays null and the click fails.
            for (int c = 0; c < pages.getChildCount(); c++) {
                if (pages.getChildAt(c).getLeft() == pages.getScrollX()) {
                    page = pages.getChildAt(c);
                }
            }
            Screens.click(page);
            JsonObject banner = banners.get(i).getAsJsonObject();
            int jumpType = banner.get("jumpType").getAsInt();
            // Type 5 starts no activity; instead the home's own pager moves to index 2, and the
            // intent checks below are skipped.
            if (jumpType == 5) {
                assertNull(started());
                assertEquals(2, ((ViewPager) home.findViewById(R.id.vp)).getCurrentItem());
                continue;
            }
            Intent intent = started();
            // Indexed by jumpType: 0 goods detail, 1 protocol web page, 2 red-packet share, 3 and
            // 4 the app web view, 5 handled above, 6 pension home; a type above 6 throws
            // ArrayIndexOutOfBoundsException.
            String[] targets = {GoodsDetailActivity.class.getName(), WebProtocolActivity.class.getName(),
                    ShareHongBaoActivity.class.getName(), App_WebViewActivity.class.getName(),
                    App_WebViewActivity.class.getName(), null, PensionHomeActivity.class.getName()};
            assertEquals(targets[jumpType], intent.getComponent().getClassName());
            // Type 0 passes the banner's url field as the goods id and marks the intent as coming
            // from a banner.
            if (jumpType == 0) {
                assertEquals(banner.get("url").getAsString(), intent.getStringExtra("SQ_goodsid"));
                assertTrue(intent.getBooleanExtra("isBanner", false));
            } else if (jumpType == 1) {
                // Type 1 goes further: the started screen is launched from the intent and its
                // WebView must have loaded the banner's url.
                WebProtocolActivity web = Screens.launch(WebProtocolActivity.class, intent);
                assertEquals(banner.get("url").getAsString(), shadowOf((WebView) web.findViewById(R.id.web_protocal)).getLastLoadedUrl());
            } else if (jumpType == 3 || jumpType == 4) {
                // Types 3 and 4 lead to the same web view with a volunteer-service page.
                assertTrue(intent.getStringExtra("APP_URL").endsWith("/#/VolunteerServeNative"));
            }
        }
    }

    // Recommended goods page in ten at a time until the total, and open the goods.
    @Test
    public void recommendedGoodsLoadMoreAndOpenTheGoods() throws Exception {
        Screens.logIn();
        HomeActivity home = Screens.home();
        RecyclerView goods = home.findViewById(R.id.recyclerview_tuijian);
        // The first page holds ten goods.
        assertEquals(10, goods.getAdapter().getItemCount());
        // The refresh layout's first child is taken as the scroll view; scrolling it by the full
        // content height brings the end of the content on screen before the pull-up.
        NestedScrollView scroll = (NestedScrollView) ((ViewGroup) home.findViewById(R.id.refresh_layout)).getChildAt(0);
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        pullUp(home.findViewById(R.id.refresh_layout));
        // The pull-up loads the next page, which brings only two more rows, so the total is 12.
        assertEquals(12, goods.getAdapter().getItemCount());

        // Row index 11 is the twelfth and last row, the goods with id "12".
        Screens.click(Screens.row(goods, 11).itemView);
        Intent intent = started();
        assertEquals(GoodsDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("12", intent.getStringExtra("SQ_goodsid"));
        assertEquals("收音机", intent.getStringExtra("goodsName"));
    }

    // Every quick-entry icon opens its screen.
    @Test
    public void quickEntriesOpenTheirScreens() throws Exception {
        Screens.logIn();
        HomeActivity home = Screens.home();
        // Each pair is a view id and the activity its click must start. The clicks run in order on
        // one home, and each check pops one intent, so an entry that started two screens would
        // shift every later check.
        Object[][] entries = {
                {R.id.img_yanglaofuwu, PensionHomeActivity.class}, {R.id.img_yigongfuwu, App_WebViewActivity.class},
                {R.id.img_wodeyisheng, MyDoctorActivity.class}, {R.id.img_chanpingfenxiao, ChanpingActivity.class},
                {R.id.img_yuanzhu, YuanzhuActivity.class}, {R.id.img_wodelvyou, LvyouActivity.class},
                {R.id.img_zhandian, ZhandianGaodeActivity.class}, {R.id.img_jifenshangcheng, JifenActivity.class},
                {R.id.img_qiandaoxianjin, QiandaoxianjinActivity.class}, {R.id.img_zhoubianshangquan, ShangquanActivity.class},
                {R.id.img_yiyaobaojian, ChanpingActivity.class}, {R.id.img_ershoushichang, CollectActivity.class},
                {R.id.home_hongbao, ShareHongBaoActivity.class}, {R.id.ll_vip, VIPIncrementActivity.class},
                {R.id.img_sou, CustomCaptureActivity.class}, {R.id.iv_online, ConnectServiceActivity.class},
                {R.id.iv_lawyer, ChatActivity.class}, {R.id.tv_title, NewListActivity.class},
                {R.id.tv_gengduo, NewsListsActivity.class}, {R.id.img_ding, SwitchPostionAcitvity.class}};
        for (Object[] entry : entries) {
            Screens.click(home.findViewById((Integer) entry[0]));
            assertEquals(((Class<?>) entry[1]).getName(), startedClass());
        }
        // The call icon opens the dialer with ACTION_DIAL rather than placing the call.
        Screens.click(home.findViewById(R.id.iv_call));
        Intent dial = started();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:10000000001", dial.getDataString());
    }

    // The marquee and the news list open the article; the title opens the news tabs.
    @Test
    public void newsOpenFromTheMarqueeAndTheList() throws Exception {
        Screens.logIn();
        HomeActivity home = Screens.home();
        Screens.click(home.findViewById(R.id.simpleMarqueeView));
        // The marquee opens the article whose title and content are checked here.
        Activity detail = Screens.next();
        assertEquals(NewsDetailActivity.class, detail.getClass());
        assertEquals("社区开展老年健康讲座", ((TextView) detail.findViewById(R.id.tv_news_title)).getText().toString());
        assertTrue(((TextView) detail.findViewById(R.id.tv_news_content)).getText().toString().contains("本周六上午九点"));

        Screens.click(home.findViewById(R.id.tv_gengduo));
        Activity list = Screens.next();
        RecyclerView news = list.findViewById(R.id.recycler_news);
        // The list shows every row of the news table.
        assertEquals(backend.table("news").size(), news.getAdapter().getItemCount());
        // Row index 2 is the third article; its title and date must reach the detail screen.
        Screens.click(Screens.row(news, 2).itemView);
        detail = Screens.next();
        assertEquals("养老服务站新增助浴服务", ((TextView) detail.findViewById(R.id.tv_news_title)).getText().toString());
        assertEquals("2026-12-10", ((TextView) detail.findViewById(R.id.tv_news_time)).getText().toString());

        Screens.click(home.findViewById(R.id.tv_title));
        Activity tabs = Screens.next();
        // The title opens a screen with two news tabs.
        assertEquals(2, ((TabLayout) tabs.findViewById(R.id.tab_newlist)).getTabCount());
    }

    // The chosen district returns to the home tab, whose stations are then that city's.
    @Test
    public void chosenDistrictReturnsHomeAndItsStationAnswersTheCall() throws Exception {
        Application app = Screens.logIn();
        // A stored district and coordinates let the home show 东城区 at once, before any fix arrives.
        SPF.steData(app, "curLocation", "东城区");
        SPF.steData(app, "lat", "39.9175");
        SPF.steData(app, "lng", "116.4188");
        HomeActivity home = Screens.home();
        assertEquals("东城区", ((TextView) home.findViewById(R.id.tv)).getText().toString());

        Screens.click(home.findViewById(R.id.tv));
        Intent ask = started();
        // The picker is launched from the very intent the home started, so its result can be
        // handed back against that request.
        SwitchPostionAcitvity pick = Screens.launch(SwitchPostionAcitvity.class, ask);
        // Province, city and district are picked by tapping the rows with those texts, in that
        // order.
        for (String name : new String[]{"河北省", "石家庄市", "长安区"}) {
            Screens.click(Screens.row(name));
        }
        assertTrue(pick.isFinishing());
        // The home is fed this same result code below.
        assertEquals(0x4321, shadowOf(pick).getResultCode());
        Intent result = shadowOf(pick).getResultIntent();
        assertEquals("长安区", result.getStringExtra("location"));
        // Picking the district also rewrites the stored latitude.
        assertEquals("38.047501", SPF.getData(app, "lat", ""));

        // Installed only now, before the result reaches the home, so any GeocodeSearch lookup the
        // home makes for the new place answers 河北省, 石家庄市, 长安区.
        GeocodeSearch.setTestGeocoder(place("河北省", "石家庄市", "长安区"));
        // Passing the original request intent lets the shadow deliver the result to the home as
        // the answer to that request.
        shadowOf(home).receiveResult(ask, 0x4321, result);
        Screens.settle();
        assertEquals("长安区", ((TextView) home.findViewById(R.id.tv)).getText().toString());
        Screens.click(home.findViewById(R.id.img_hujiao));
        Intent call = started();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The call reaches a station of the newly chosen city.
        assertEquals("tel:13900000003", call.getDataString());
    }

    // "my position" returns the district of the device's fix.
    @Test
    public void myPositionReturnsTheDistrictOfTheFix() throws Exception {
        Application app = Screens.logIn();
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // GPS is turned on, and the AMap client's geocoder names the district, before the picker
        // starts listening.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        AMapLocationClient.setTestGeocoder(place("北京市", "北京市", "西城区"));
        SwitchPostionAcitvity pick = Screens.launch(SwitchPostionAcitvity.class);
        // The fix arrives after launch, so the picker must already be listening for it.
        shadowOf(manager).simulateLocation(fix(39.9153, 116.3668));
        Screens.settle();
        assertEquals("西城区", ((TextView) pick.findViewById(R.id.tv_country)).getText().toString());
        Screens.click(pick.findViewById(R.id.ll_localpositon));
        assertEquals(0x4321, shadowOf(pick).getResultCode());
        assertEquals("西城区", shadowOf(pick).getResultIntent().getStringExtra("location"));
        // The stored latitude is the fix's latitude written as text.
        assertEquals("39.9153", SPF.getData(app, "lat", ""));
    }

    static Location fix(double lat, double lng) {
        // The provider name matches the one enabled in the tests.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        return fix;
    }

    /**
     * Returns the newest rescue row, or null when the table is empty.
     */
    private static JsonObject lastRescue() {
        JsonArray rescues = backend.table("rescues");
        return rescues.size() == 0 ? null : rescues.get(rescues.size() - 1).getAsJsonObject();
    }

    // The first fix finds the nearest of the city's stations; the call goes to its mobile and records the rescue.
    @Test
    public void firstFixFindsTheNearestStationWhichTheCallAndSosReach() throws Exception {
        Application app = Screens.logIn();
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The geocoder is set before the home opens, so the first fix is named 东城区.
        AMapLocationClient.setTestGeocoder(place("北京市", "北京市", "东城区"));
        HomeActivity home = Screens.home();
        shadowOf(manager).simulateLocation(fix(39.9090, 116.3970));
        Screens.settle();
        assertEquals("东城区", ((TextView) home.findViewById(R.id.tv)).getText().toString());
        assertEquals("东城区", SPF.getData(app, "curLocation", ""));

        // Counts are taken relative to whatever rows the table already holds.
        int rescues = backend.table("rescues").size();
        Screens.click(home.findViewById(R.id.img_hujiao));
        assertEquals("tel:13900000001", started().getDataString());
        assertEquals(rescues + 1, backend.table("rescues").size());
        // The rescue records station 1, the logged-in user and the fix's latitude 39.909 to within
        // 1e-6.
        assertEquals("1", lastRescue().get("siteId").getAsString());
        assertEquals("u1", lastRescue().get("userId").getAsString());
        assertEquals(39.909, lastRescue().get("lat").getAsDouble(), 1e-6);

        // SOS calls only on three taps within a second.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        // A single tap calls no one. Two seconds later two taps still call no one, since the
        // earlier tap lies outside the one-second window. The third tap at the same instant makes
        // three within a second and dials the station.
        Screens.click(home.findViewById(R.id.iv_sos));
        assertNull(started());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        Screens.click(home.findViewById(R.id.iv_sos));
        Screens.click(home.findViewById(R.id.iv_sos));
        assertNull(started());
        Screens.click(home.findViewById(R.id.iv_sos));
        assertEquals("tel:13900000001", started().getDataString());
        // The SOS call records a second rescue.
        assertEquals(rescues + 2, backend.table("rescues").size());
    }

    // With no station known the call goes to the hotline and no rescue is recorded.
    @Test
    public void withoutAStationTheCallGoesToTheHotline() throws Exception {
        Screens.logIn();
        HomeActivity home = Screens.home();
        int rescues = backend.table("rescues").size();
        // No fix has arrived and no district is stored, so the call goes to the hotline and the
        // rescues table keeps its size.
        Screens.click(home.findViewById(R.id.img_hujiao));
        Intent call = started();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400", call.getDataString());
        assertEquals(rescues, backend.table("rescues").size());
    }

    // A refused call permission says so and calls nobody.
    @Test
    public void refusedCallPermissionIsTold() throws Exception {
        // The call permission is denied on the application returned by logIn, before the home
        // opens.
        shadowOf(Screens.logIn()).denyPermissions(Manifest.permission.CALL_PHONE);
        HomeActivity home = Screens.home();
        Screens.click(home.findViewById(R.id.img_hujiao));
        // The tap first opens the permission screen, which makes the request.
        PermissionActivity ask = (PermissionActivity) Screens.next();
        ShadowActivity.PermissionsRequest request = shadowOf(ask).getLastRequestedPermission();
        // The denial is delivered straight to that screen with the request code it used.
        ask.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        Screens.settle();
        assertEquals("用户拒绝了拨打电话权限", ShadowToast.getTextOfLatestToast());
        // Drains every remaining started intent until started() gives null, checking that none
        // places a call.
        for (Intent intent = started(); intent != null; intent = started()) {
            assertFalse(Intent.ACTION_CALL.equals(intent.getAction()));
        }
    }

    // The help tab's item opens its detail; the forum tab shows its page.
    @Test
    public void helpTabOpensItsDetailAndForumTabShows() throws Exception {
        Screens.logIn();
        HomeActivity home = Screens.home();
        // The second bottom tab shows one help item.
        Screens.click(home.findViewById(R.id.ll_rb2));
        RecyclerView help = home.findViewById(R.id.recycler_assist);
        assertEquals(1, help.getAdapter().getItemCount());
        Screens.click(Screens.row(help, 0).itemView);
        Activity detail = Screens.next();
        assertEquals(BangfuxiangActivity.class, detail.getClass());
        assertTrue(Screens.texts().contains("申请帮扶"));

        Screens.click(home.findViewById(R.id.ll_rb4));
        // The fourth bottom tab moves the home's pager to index 3.
        assertEquals(3, ((ViewPager) home.findViewById(R.id.vp)).getCurrentItem());
    }

    // The assistance screen's three tabs list items that open the detail.
    @Test
    public void assistanceTabsOpenTheDetail() throws Exception {
        Screens.logIn();
        HomeActivity home = Screens.home();
        Screens.click(home.findViewById(R.id.img_yuanzhu));
        Activity yuanzhu = Screens.next();
        TabLayout tabs = yuanzhu.findViewById(R.id.tab_yuanzhu);
        assertEquals(3, tabs.getTabCount());
        // Tab index 1 is the second of the three tabs.
        assertEquals("疾病类", tabs.getTabAt(1).getText().toString());
        RecyclerView items = yuanzhu.findViewById(R.id.recycler_yuanzhu);
        assertEquals(3, items.getAdapter().getItemCount());
        // Row index 1 is the second item.
        Screens.click(Screens.row(items, 1).itemView);
        Activity detail = Screens.next();
        assertEquals(LaorenxiangqingActivity.class, detail.getClass());
    }

    // Health products list the distribution goods; an item opens its goods.
    @Test
    public void healthProductsListTheDistributionGoods() throws Exception {
        Screens.logIn();
        HomeActivity home = Screens.home();
        Screens.click(home.findViewById(R.id.img_yiyaobaojian));
        Activity products = Screens.next();
        assertTrue(Screens.texts().contains("医药保健"));
        RecyclerView list = products.findViewById(R.id.recycler_chanping);
        // The list holds one product, the goods with id "9".
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(Screens.texts().contains("血糖仪"));
        Screens.click(Screens.row(list, 0).itemView);
        Intent intent = started();
        assertEquals(GoodsDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("9", intent.getStringExtra("SQ_goodsid"));
    }

    // The VIP screen shows the member level the stand-in holds and leads to membership.
    @Test
    public void vipShowsTheMemberLevel() throws Exception {
        Screens.logIn();
        HomeActivity home = Screens.home();
        Screens.click(home.findViewById(R.id.ll_vip));
        Intent open = started();
        // The same intent opens each VIP screen, and changes made to the user's row through
        // backend.find show on the next launch: no memberType shows 普通用户, "23" shows VIP会员, "13"
        // shows 年费会员.
        VIPIncrementActivity vip = Screens.launch(VIPIncrementActivity.class, open);
        assertEquals("普通用户", ((TextView) vip.findViewById(R.id.tv_member_type)).getText().toString());
        // A member who also volunteers (3) keeps the member's level.
        backend.find("users", "uid", "u1").addProperty("memberType", "23");
        vip = Screens.launch(VIPIncrementActivity.class, open);
        assertEquals("VIP会员", ((TextView) vip.findViewById(R.id.tv_member_type)).getText().toString());
        backend.find("users", "uid", "u1").addProperty("memberType", "13");
        vip = Screens.launch(VIPIncrementActivity.class, open);
        assertEquals("年费会员", ((TextView) vip.findViewById(R.id.tv_member_type)).getText().toString());
        // The row goes back to having no memberType before the open-membership tap.
        backend.find("users", "uid", "u1").remove("memberType");
        Screens.click(vip.findViewById(R.id.tv_open_vip));
        assertEquals(HueiyuanActivity.class.getName(), startedClass());
    }

    // The home tab's games entry opens the games screen, which shows the user and the four games.
    @Test
    public void leisureGamesShowTheUserAndFourGames() throws Exception {
        Screens.logIn();
        HomeActivity home = Screens.home();
        Screens.click(home.findViewById(R.id.ll_game));
        LeisureGamesActivity games = (LeisureGamesActivity) Screens.next();
        // The games screen shows the logged-in user's name.
        assertEquals("张建国", ((TextView) games.findViewById(R.id.tv_user_name)).getText().toString());
        RecyclerView list = games.findViewById(R.id.recycler_game);
        assertEquals(4, list.getAdapter().getItemCount());
    }

    // The quick entries show their words over their shapes.
    @Test
    public void homeEntriesShowTheirWords() throws Exception {
        Screens.logIn();
        Screens.home();
        // containsAll ignores order and any other texts on screen; every label must appear at
        // least once.
        assertTrue(Screens.texts().containsAll(Arrays.asList("养老服务", "公益服务", "我的医生", "产品分销", "援助",
                "呼叫", "我的旅游", "站点", "积分商城", "签到现金", "周边商圈", "医药保健", "老物收藏", "打车", "展开菜单")));
    }
}
