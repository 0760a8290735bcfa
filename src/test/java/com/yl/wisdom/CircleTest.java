/*
 * Robolectric tests drive the business-circle screens as a user would: they tap views, read the
 * text shown, and then check the backend tables (users, goods, carts, circleOrders) to confirm
 * that each action reached the server. Before each test, logIn stores the user id, city and
 * coordinates in SharedPreferences through SPF. The screens read these values to decide who is
 * ordering and how far away each shop is. The helpers find views by id under an activity's window
 * or a fragment page, and RecyclerView rows by adapter position. copy adds orders in a chosen
 * state straight to the backend, so order screens can be tested without placing an order first.
 */
package com.yl.wisdom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.yl.wisdom.fragment.business_circle_fragment.Shop_DetaFragment;
import com.yl.wisdom.ui.LoginActivity;
import com.yl.wisdom.ui.Main3Activity;
import com.yl.wisdom.ui.business_circle.BusinessActivity;
import com.yl.wisdom.ui.business_circle.EvaluationActivity;
import com.yl.wisdom.ui.business_circle.ImageViewActivity;
import com.yl.wisdom.ui.business_circle.Order_DetaActivity;
import com.yl.wisdom.ui.business_circle.Order_SqActivity;
import com.yl.wisdom.ui.business_circle.ShangquanActivity;
import com.yl.wisdom.ui.business_circle.ShopActivity;
import com.yl.wisdom.ui.business_circle.SpecActivity;
import com.yl.wisdom.ui.business_circle.SqGoodsActivity;
import com.yl.wisdom.ui.business_circle.Sq_ORder_OKActivity;
import com.yl.wisdom.ui.business_circle.Sq_OrderActivity;
import com.yl.wisdom.ui.business_circle.TenantsActivity;
import com.yl.wisdom.ui.home.ConnectServiceActivity;
import com.yl.wisdom.utils.SPF;
import com.yl.wisdom.view.starview.StarBarView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The business circle: circle home, shops on the map, shop page, shop goods and cart, ordering and
 * paying, my circle orders, order detail, evaluation and the merchant entry. The user is located at
 * 和平街 in 东城区, beside shop 2 (和平街早点铺) of data.json.
 */
@RunWith(RobolectricTestRunner.class)
public class CircleTest extends BackendTest {

    /** User u1 of data.json (pay password 123456) is logged in and located, as LoginActivity and Home_Fragment store it. */
    @Before
    public void logIn() {
        // The app reads the logged-in user from the "UID" key, so every backend lookup in these
        // tests uses u1.
        SPF.steData(RuntimeEnvironment.getApplication(), "UID", "u1");
        // A non-empty "curLocation" lets the map screen use the stored place instead of live
        // locating; mapWithoutAStoredPlaceStopsLocatingWhenClosed empties it to force the live
        // path.
        SPF.steData(RuntimeEnvironment.getApplication(), "curLocation", "北京市");
        // These coordinates are the user's position, and every shop distance is measured from
        // them; for example, shop 2 shows as 54.1m and the farthest nearby shop as 3.6km.
        SPF.steData(RuntimeEnvironment.getApplication(), "lat", "39.9087");
        SPF.steData(RuntimeEnvironment.getApplication(), "lng", "116.3975");
    }

    @After
    public void reset() {
        // Removes the geocoder that geocoder() handed to GeocodeSearch, so a later test does not
        // resolve its place to 和平街.
        GeocodeSearch.setTestGeocoder(null);
    }

    /**
     * Casts whatever the id finds to TextView. A missing id or a view of another type fails the
     * test with an exception rather than returning an empty string.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Searches from the decor view so that ids inside fragments and included layouts of the
     * activity are found too.
     */
    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /**
     * findViewHolderForAdapterPosition returns null for rows that are not laid out, so this only
     * reaches rows already bound on screen; any other position throws a NullPointerException.
     */
    private static View row(View parent, int list, int position) {
        return ((RecyclerView) parent.findViewById(list)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static View row(Activity a, int list, int position) {
        return row(a.getWindow().getDecorView(), list, position);
    }

    /**
     * Counts the adapter's items rather than the laid-out rows, so rows scrolled off screen are
     * included.
     */
    private static int rows(View parent, int list) {
        return ((RecyclerView) parent.findViewById(list)).getAdapter().getItemCount();
    }

    /** Whether a shown view under the root shows the text. */
    private static boolean shows(View root, String text) {
        // isShown is false when the view or any ancestor is not visible, so a hidden subtree is
        // skipped entirely, even if it holds the text.
        if (!root.isShown()) {
            return false;
        }
        // contentEquals compares characters only, so styled or spannable text still matches a
        // plain string.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return true;
        }
        // Walks children depth-first and stops at the first shown match.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Only the latest toast is visible here, so each assertion must follow the action that raised
     * it, before any later toast replaces it.
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static double money(String field) {
        // Reads u1's row in the backend directly, so money checks show what the server stored
        // rather than what a screen displays.
        return backend.find("users", "uid", "u1").get(field).getAsDouble();
    }

    private static JsonObject order(String orderid) {
        return backend.find("circleOrders", "orderid", orderid);
    }

    private static int stock(String goodsid) {
        return backend.find("goods", "goodsid", goodsid).get("goodsstock").getAsInt();
    }

    /** The user's cart lines of shop 2, "goodsid:specids:cartnum" each. */
    private static List<String> cart() {
        List<String> lines = new ArrayList<>();
        // Keeps only u1's lines for shop 2. Goods without a spec carry "ISNO" as their spec id, so
        // one 101 without a spec appears as "101:ISNO:1".
        for (int i = 0; i < backend.table("carts").size(); i++) {
            JsonObject line = backend.table("carts").get(i).getAsJsonObject();
            if (line.get("userid").getAsString().equals("u1") && line.get("shopid").getAsString().equals("2")) {
                lines.add(line.get("goodsid").getAsString() + ":" + line.get("goodsspecid").getAsString() + ":" + line.get("cartnum").getAsString());
            }
        }
        return lines;
    }

    /** A new copy of an order of data.json in the given state (1: unpaid); its id. */
    private static String copy(String orderid, int status) {
        // deepCopy leaves the source order in the table unchanged while the copy gets new fields.
        JsonObject order = order(orderid).deepCopy();
        // The new id is one more than the table's size; for example, with three orders the copy
        // gets id "4" and number "SQT4".
        String id = String.valueOf(backend.table("circleOrders").size() + 1);
        order.addProperty("orderid", id);
        order.addProperty("orderno", "SQT" + id);
        order.addProperty("shoporderstatus", status);
        // The auto-take time is blanked so the copy does not carry the source order's timing.
        order.addProperty("autotaketime", "");
        // For the unpaid state, the pay type is set to -1 and the payment and delivery times are
        // dropped, so the copy looks never paid.
        if (status == 1) {
            order.addProperty("paytype", -1);
            order.remove("paymenttime");
            order.remove("deliverytime");
        }
        backend.table("circleOrders").add(order);
        return id;
    }

    /** An unpaid copy of order 1 of data.json (one 豆浆油条套餐 of shop 2, 10.00 with delivery); its id. */
    private static String unpaidOrder() {
        return copy("1", 1);
    }

    /** The circle home, as Home_Fragment opens it. */
    private static ShangquanActivity home() {
        // Screens.launch is given only the class here, so the circle home opens without extras.
        return Screens.launch(ShangquanActivity.class);
    }

    /** Shop 2's page, opened from the nearest shop of the circle home. */
    private static ShopActivity shop() throws Exception {
        // The shop list is sorted nearest first, so row 0 is shop 2. The activity Screens.next()
        // returns is cast to the page that click is expected to open.
        Screens.click(row(home(), R.id.recycler_shop, 0));
        return (ShopActivity) Screens.next();
    }

    /** Android's geocoder names the user's place 和平街1号, 东城区, 北京市. */
    private static void geocoder() {
        Address place = new Address(Locale.CHINA);
        // Both admin area and locality are 北京市. The sub-locality 东城区 is the district the map
        // filters shops by, and the thoroughfare 和平街 is the place name the map panel shows.
        place.setAdminArea("北京市");
        place.setLocality("北京市");
        place.setSubLocality("东城区");
        place.setThoroughfare("和平街");
        place.setSubThoroughfare("1号");
        place.setLatitude(39.9087);
        place.setLongitude(116.3975);
        Geocoder geocoder = new Geocoder(RuntimeEnvironment.getApplication());
        // Robolectric's shadow makes this Geocoder answer getFromLocation with this single
        // address.
        shadowOf(geocoder).setFromLocation(Collections.singletonList(place));
        GeocodeSearch.setTestGeocoder(geocoder);
    }

    /** Taps the map where the shop's marker stands. */
    private static void tapMarker(MapView view) {
        AMap map = view.getMap();
        Marker shopMarker = null;
        // Markers without a snippet, such as the user's own position, are skipped. The last marker
        // with a snippet is tapped, and null is passed on if none has one.
        for (Marker marker : map.getMapScreenMarkers()) {
            if (marker.getSnippet() != null) {
                shopMarker = marker;
            }
        }
        Screens.tapMarker(view, shopMarker);
    }

    /** The shown page of a ViewPager of fragments. */
    private static View page(FragmentActivity a) {
        // Only the ViewPager's current page has its user-visible hint set, so the first fragment
        // with both the hint and a view is the page on screen; null means none is shown yet.
        for (Fragment fragment : a.getSupportFragmentManager().getFragments()) {
            if (fragment.getUserVisibleHint() && fragment.getView() != null) {
                return fragment.getView();
            }
        }
        return null;
    }

    private static void selectTab(Activity a, int tabs, int position) {
        ((TabLayout) a.findViewById(tabs)).getTabAt(position).select();
        // Settling after the tab switch lets the pager change pages and the new page load its rows
        // before the caller reads page().
        Screens.settle();
    }

    @Test
    public void circleHomeShowsRecommendedGoodsAndNearbyShops() throws Exception {
        ShangquanActivity home = home();
        // Recommended goods come first on the circle home, above the shop list.
        assertEquals("老年助行器", text(row(home, R.id.found_RecyclerView, 0), R.id.tv_item_goods_name));

        // Nearest first, within 10 km: the Shanghai shop is not nearby.
        assertEquals(4, rows(home.getWindow().getDecorView(), R.id.recycler_shop));
        assertEquals("和平街早点铺", text(row(home, R.id.recycler_shop, 0), R.id.tv_item_shop_name));
        // Distances under a kilometre are shown in metres with one decimal place, and larger ones
        // in kilometres, as row 3 shows with 3.6km.
        assertEquals("54.1m", text(row(home, R.id.recycler_shop, 0), R.id.tv_item_shop_distance));
        assertEquals("东四菜场", text(row(home, R.id.recycler_shop, 1), R.id.tv_item_shop_name));
        assertEquals("朝阳门便利店", text(row(home, R.id.recycler_shop, 3), R.id.tv_item_shop_name));
        assertEquals("3.6km", text(row(home, R.id.recycler_shop, 3), R.id.tv_item_shop_distance));

        // The shop page receives the shop id and the same distance text the row showed, so it does
        // not measure the distance again.
        Screens.click(row(home, R.id.recycler_shop, 0));
        Intent shop = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ShopActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("2", shop.getStringExtra("Shop_id"));
        assertEquals("54.1m", shop.getStringExtra("zhandianJl"));
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void mapShowsTheCategorysShopsOfTheDistrictAndOpensOne() throws Exception {
        // The geocoder must be set before the map opens so the map can name the user's place and
        // district.
        geocoder();
        // sq_ll_1 is the 早午晚餐 category entry, as the map's title confirms.
        Screens.click(home().findViewById(R.id.sq_ll_1));
        BusinessActivity map = (BusinessActivity) Screens.next();
        assertEquals("早午晚餐", text(map, R.id.bus_tv_T2));
        assertEquals("和平街", text(map, R.id.zhandian_wz_name));
        // 早午晚餐 shops of 东城区 only: not 西四早餐店 (西城区) nor 外滩早餐店 (上海).
        assertEquals("1", text(map, R.id.zd_sl));

        // After the tap, the marker's info window shows the shop's hours and phone, and the bottom
        // panel switches from the user's place to the shop.
        tapMarker((MapView) map.findViewById(R.id.bus_map));
        assertTrue(Screens.texts().contains("工作时间:06:30 - 10:30"));
        assertTrue(Screens.texts().contains("联系方式:010-80000002"));
        assertEquals("和平街早点铺", text(map, R.id.zhandian_wz_name));
        assertEquals("54.1m", text(map, R.id.zhandian_jl));
        // The panel's address joins province, city, county and street, which is why 北京市 appears
        // twice.
        assertEquals("地址：北京市北京市东城区和平街3号", text(map, R.id.zhandian_xxdz));

        // bus_okin opens the shop shown in the panel and passes along the distance the panel
        // showed.
        Screens.click(map.findViewById(R.id.bus_okin));
        ShopActivity shop = (ShopActivity) Screens.next();
        assertEquals("和平街早点铺", text(shop, R.id.shop_deta_name));
        assertEquals("54.1m", text(shop, R.id.shop_deta_jl));
    }

    // With no place stored the map locates the user live, and stops when it closes.
    @Test
    public void mapWithoutAStoredPlaceStopsLocatingWhenClosed() throws Exception {
        SPF.steData(RuntimeEnvironment.getApplication(), "curLocation", "");
        // Permissions are granted and GPS is enabled so the screen can register for updates;
        // without them, no request would be recorded and the first assertion would fail.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Screens.PERMISSIONS);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BusinessActivity.class).putExtra("BusinessNAEM", "早午晚餐").putExtra("BusinessID", "1");
        // setup() takes the activity through create, start and resume, and settle then lets the
        // live locating begin.
        ActivityController<BusinessActivity> map = Robolectric.buildActivity(BusinessActivity.class, intent).setup();
        Screens.settle();
        assertFalse(shadowOf(manager).getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty());
        // An empty request list after destroy means the screen removed its location listeners
        // while it was closing.
        map.pause().stop().destroy();
        assertTrue(shadowOf(manager).getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty());
    }

    // The shop's detail panel, made again by the system (as after a rotation), still shows the shop.
    @Test
    public void shopDetailPanelIsMadeAgainOnRestore() {
        // The panel needs only the shop's city, county and address from this reply, and it joins
        // them into one line.
        String detail = "{\"code\":0,\"data\":{\"sktShops\":{\"city\":\"北京市\",\"county\":\"东城区\",\"address\":\"和平街3号\"}}}";
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        screen.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new Shop_DetaFragment(null, detail), "detail").commitNow();
        // recreate() destroys and rebuilds the activity. The fragment manager then restores the
        // panel under its tag, without the constructor arguments used above.
        screen.recreate();
        Fragment again = screen.get().getSupportFragmentManager().findFragmentByTag("detail");
        assertEquals("北京市东城区和平街3号", text(again.getView(), R.id.shop_deta_tv_1));
    }

    @Test
    public void shopPageShowsInfoQualificationAndGoodsByCategory() throws Exception {
        ShopActivity shop = shop();
        assertEquals("和平街早点铺", text(shop, R.id.shop_deta_name));
        // shop_pf shows the shop's score as given, with one decimal place.
        assertEquals("4.8", text(shop, R.id.shop_pf));
        // The first category, 早点, is selected on entry, and it holds two goods.
        assertEquals("早点", text(row(shop, R.id.shop_lb, 0), R.id.shop_lb_tx));
        assertEquals(2, rows(shop.getWindow().getDecorView(), R.id.shop_sp_deta));
        assertEquals("豆浆油条套餐", text(row(shop, R.id.shop_sp_deta, 0), R.id.shop_sp_name));

        // Tapping a category row replaces both the goods list and the heading above it.
        Screens.click(row(shop, R.id.shop_lb, 1));
        assertEquals("饮品", text(shop, R.id.shop_sp_deta_tv));
        assertEquals("现磨豆浆", text(row(shop, R.id.shop_sp_deta, 0), R.id.shop_sp_name));
        assertEquals("八宝粥", text(row(shop, R.id.shop_sp_deta, 1), R.id.shop_sp_name));

        // get_shop_Deta reveals the shop-detail panel, which shows the address, opening hours and
        // licence.
        Screens.click(shop.findViewById(R.id.get_shop_Deta));
        assertEquals(View.VISIBLE, shop.findViewById(R.id.shop_f_iv).getVisibility());
        assertEquals("北京市东城区和平街3号", text(shop, R.id.shop_deta_tv_1));
        assertEquals("06:30:00 - 10:30:00", text(shop, R.id.shop_deta_tv_3));
        Screens.click(shop.findViewById(R.id.shop_deta_tv_2));
        ImageViewActivity licence = (ImageViewActivity) Screens.next();
        // The licence image URL is built from the backend's base URL, so it follows whichever
        // server the test backend runs on.
        assertEquals(backend.url() + "/files/goods.png", licence.getIntent().getStringExtra("Licenseimg"));

        // ACTION_DIAL only opens the dialer with the number filled in; no call is placed.
        Screens.click(shop.findViewById(R.id.shop_deta_dianhua));
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:010-80000002", call.getDataString());
    }

    @Test
    public void goodsPageAddsToTheSlideUpCartWhichChangesRemovesAndClears() throws Exception {
        ShopActivity shop = shop();
        // shop_sp_shop_goods, on a goods row, opens that goods' own page.
        Screens.click(row(shop, R.id.shop_sp_deta, 0).findViewById(R.id.shop_sp_shop_goods));
        SqGoodsActivity goods = (SqGoodsActivity) Screens.next();
        assertEquals("豆浆油条套餐", text(goods, R.id.sp_goods_name));
        assertEquals("月售:120", text(goods, R.id.sp_goods_xiaolian));
        assertEquals("￥8.00", text(goods, R.id.sp_goods_jg));

        // Adding from the goods page writes one cart line for goods 101 without a spec and also
        // starts Main3Activity.
        Screens.click(goods.findViewById(R.id.sp_goods_guige_on));
        assertEquals(Main3Activity.class.getName(), shadowOf(goods).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Collections.singletonList("101:ISNO:1"), cart());

        Screens.click(goods.findViewById(R.id.shop_gwc));
        View line = row(goods, R.id.shop_gwc_RecyclerView, 0);
        assertEquals("豆浆油条套餐", text(line, R.id.sq_gwc_name));
        // Two items at 8.00 each make 16.00. The count label stays 共1件 because it counts cart
        // lines, not quantities.
        Screens.click(line.findViewById(R.id.sq_gwc_jia));
        assertEquals("2", text(row(goods, R.id.shop_gwc_RecyclerView, 0), R.id.sq_gwc_tv));
        assertEquals("￥16.00", text(goods, R.id.shop_gwc_jg));
        assertEquals("（共1件商品）", text(goods, R.id.shop_gwc_sl_b));
        // The minus button lowers 2 to 1 without removing the line.
        Screens.click(row(goods, R.id.shop_gwc_RecyclerView, 0).findViewById(R.id.sq_gwc_jian));
        assertEquals(Collections.singletonList("101:ISNO:1"), cart());
        // At one item the minus button takes the goods out of the cart.
        Screens.click(row(goods, R.id.shop_gwc_RecyclerView, 0).findViewById(R.id.sq_gwc_jian_on));
        assertTrue(cart().isEmpty());
        assertEquals(0, rows(goods.getWindow().getDecorView(), R.id.shop_gwc_RecyclerView));
        assertEquals("（共0件商品）", text(goods, R.id.shop_gwc_sl_b));

        // The cart is opened, a line is added, and the cart is opened again, which shows that the
        // list reloads after an add made while it was closed.
        Screens.click(goods.findViewById(R.id.shop_gwc));
        Screens.click(goods.findViewById(R.id.sp_goods_guige_on));
        Screens.click(goods.findViewById(R.id.shop_gwc));
        assertEquals(1, rows(goods.getWindow().getDecorView(), R.id.shop_gwc_RecyclerView));
        // goods_off empties the whole cart for this shop in one step.
        Screens.click(goods.findViewById(R.id.goods_off));
        assertTrue(cart().isEmpty());
        assertEquals(0, rows(goods.getWindow().getDecorView(), R.id.shop_gwc_RecyclerView));

        Screens.click(goods.findViewById(R.id.iv_dianhua));
        assertEquals("tel:010-80000002", shadowOf(goods).getNextStartedActivity().getDataString());
    }

    // The spec picker
    @Test
    public void specPickerAddsTheChosenSpecAndRefusesOneOutOfStock() throws Exception {
        ShopActivity shop = shop();
        // Row 1 of 早点 is goods 102, which has specs, so its button opens the spec picker instead
        // of adding to the cart.
        Screens.click(row(shop, R.id.shop_sp_deta, 1).findViewById(R.id.shop_sp_guige));
        SpecActivity spec = (SpecActivity) Screens.next();
        assertEquals("手工包子", text(spec, R.id.shop_goods_name));
        assertEquals("猪肉大葱", text(spec, R.id.tv_guige));
        // The picker shows its price with one decimal place, unlike the two-decimal prices on
        // other screens.
        assertEquals("￥3.0", text(spec, R.id.shop_sp_goods_jg));

        // The default spec, 101, is added, which gives the line "102:101:1".
        Screens.click(spec.findViewById(R.id.shop_sp_guige));
        assertEquals(Collections.singletonList("102:101:1"), cart());
        assertEquals("1", text(spec, R.id.gg_gwc_tv));
        Screens.click(spec.findViewById(R.id.gg_gwc_jia));
        assertEquals(Collections.singletonList("102:101:2"), cart());
        // Two presses of minus take the quantity from 2 to 0, which removes the line and brings
        // back the add button.
        Screens.click(spec.findViewById(R.id.gg_gwc_jian));
        Screens.click(spec.findViewById(R.id.gg_gwc_jian));
        assertTrue(cart().isEmpty());
        assertEquals(View.VISIBLE, spec.findViewById(R.id.shop_sp_guige).getVisibility());

        // Row 0 of the picker is the first spec group, and its inner flow list holds the options;
        // option 1 is 香菇青菜.
        View group = row(spec, R.id.shop_goods_RecyclerView, 0);
        Screens.click(row(group, R.id.recycler_flow, 1).findViewById(R.id.tv_item_spec_inner));
        assertEquals("香菇青菜", text(spec, R.id.tv_guige));
        // That spec has no stock, so the add is refused with a toast and no cart line is written.
        Screens.click(spec.findViewById(R.id.shop_sp_guige_on));
        assertEquals("当前规格无库存！", toast());
        assertTrue(cart().isEmpty());
    }

    @Test
    public void shopCartRefusesGoodsBeyondTheirStock() throws Exception {
        ShopActivity shop = shop();
        // The 饮品 category is opened; row 1 (八宝粥) has no stock, and row 0 (现磨豆浆) has two left.
        Screens.click(row(shop, R.id.shop_lb, 1));
        Screens.click(row(shop, R.id.shop_sp_deta, 1).findViewById(R.id.shop_sp_gwc));
        assertEquals("这件物品没有库存啦", toast());
        assertTrue(cart().isEmpty());

        // Two 现磨豆浆 are left; the cart takes both, and no more.
        Screens.click(row(shop, R.id.shop_sp_deta, 0).findViewById(R.id.shop_sp_gwc));
        // The badge on the cart icon counts the added item.
        assertEquals("1", text(shop, R.id.shop_gwc_sl_1));
        Screens.click(shop.findViewById(R.id.shop_gwc));
        Screens.click(row(shop, R.id.shop_gwc_RecyclerView, 0).findViewById(R.id.sq_gwc_jia));
        assertEquals(Collections.singletonList("103:ISNO:2"), cart());
        // A third 现磨豆浆 would exceed the stock of two, so the plus is refused and the line stays at
        // 2.
        Screens.click(row(shop, R.id.shop_gwc_RecyclerView, 0).findViewById(R.id.sq_gwc_jia));
        assertEquals("当前库存不足", toast());
        assertEquals(Collections.singletonList("103:ISNO:2"), cart());
        // OFF_GWC empties the shop's cart from the shop page.
        Screens.click(shop.findViewById(R.id.OFF_GWC));
        assertTrue(cart().isEmpty());
    }

    // The order takes every cart line, also past the cart list's first page of ten.
    @Test
    public void everyCartLineGoesIntoTheOrder() throws Exception {
        ShopActivity shop = shop();
        Screens.click(row(shop, R.id.shop_sp_deta, 0).findViewById(R.id.shop_sp_gwc));
        // Row 0 of the carts table is copied ten times with cart ids 100 to 109, which makes more
        // lines than the cart list's first page holds.
        JsonObject line = backend.table("carts").get(0).getAsJsonObject();
        for (int i = 0; i < 10; i++) {
            JsonObject more = line.deepCopy();
            more.addProperty("cartid", 100 + i);
            backend.table("carts").add(more);
        }
        Screens.click(shop.findViewById(R.id.shop_gwc));
        Screens.click(shop.findViewById(R.id.shop_gwc_xd));
        Intent order = shadowOf(shop).getNextStartedActivity();
        // Sq_cartid joins the cart ids with commas; 11 is the one line added by tapping plus the
        // ten copies.
        assertEquals(11, order.getStringExtra("Sq_cartid").split(",").length);
        Screens.click(shop.findViewById(R.id.OFF_GWC));
        assertTrue(cart().isEmpty());
    }

    @Test
    public void shopCartIsOrderedAndPaidFromTheBalance() throws Exception {
        ShopActivity shop = shop();
        Screens.click(row(shop, R.id.shop_sp_deta, 0).findViewById(R.id.shop_sp_gwc));
        // Ordering from the shop page goes straight to the order form without opening the cart.
        Screens.click(shop.findViewById(R.id.shop_gwc_xd));
        Sq_OrderActivity order = (Sq_OrderActivity) Screens.next();
        assertEquals("张建国", text(order, R.id.sq_order_sf_name));
        assertEquals("北京市北京市东城区和平街2号", text(order, R.id.sq_order_sf_dz));
        assertEquals("共1件商品 小计", text(order, R.id.sq_order_sl));
        assertEquals("￥8.00", text(order, R.id.sq_order_mo));
        assertEquals("￥2.00", text(order, R.id.sq_order_ps_m));
        // The total is 8.00 for the goods plus 2.00 for delivery.
        assertEquals("￥10.00", text(order, R.id.sq_order_jg));

        double balance = money("balance");
        int stock = stock("101");
        // Placing the order creates it as unpaid, takes the goods out of stock and clears the
        // cart, all before any payment.
        Screens.click(order.findViewById(R.id.sq_order_ok));
        // The newest order is the last table row. placed is read again after paying, so these
        // checks rely on the backend updating that same row object.
        JsonObject placed = backend.table("circleOrders").get(backend.table("circleOrders").size() - 1).getAsJsonObject();
        assertEquals(1, placed.get("shoporderstatus").getAsInt());
        assertTrue(cart().isEmpty());
        assertEquals(stock - 1, stock("101"));

        // rl_yue selects the balance; the right pay password then takes the 10.00 and opens the
        // success screen.
        Screens.payWith(order, R.id.rl_yue);
        Screens.typePassword("123456");
        assertEquals(Sq_ORder_OKActivity.class.getName(), shadowOf(order).getNextStartedActivity().getComponent().getClassName());
        assertTrue(order.isFinishing());
        assertEquals(balance - 10, money("balance"), 0.001);
        assertEquals(2, placed.get("shoporderstatus").getAsInt());
        // Balance payments are stored with pay type 4, and pocket-money payments with pay type 3,
        // as myCircleOrdersAreListedByStatusAndAnUnpaidOneIsPaid shows.
        assertEquals(4, placed.get("paytype").getAsInt());
    }

    @Test
    public void orderLeftUnpaidOpensItsDetail() throws Exception {
        ShopActivity shop = shop();
        Screens.click(row(shop, R.id.shop_sp_deta, 0).findViewById(R.id.shop_sp_gwc));
        Screens.click(shop.findViewById(R.id.shop_gwc_xd));
        Sq_OrderActivity order = (Sq_OrderActivity) Screens.next();
        Screens.click(order.findViewById(R.id.sq_order_ok));
        String id = backend.table("circleOrders").get(backend.table("circleOrders").size() - 1).getAsJsonObject().get("orderid").getAsString();

        // Closing the pay panel with iv_close leaves the order unpaid and opens its detail page
        // instead of the success screen.
        Screens.payWith(order, R.id.iv_close);
        Order_DetaActivity detail = (Order_DetaActivity) Screens.next();
        assertEquals(id, detail.getIntent().getStringExtra("Order_sq_id"));
        assertEquals("待付款", text(detail, R.id.order_deta_zt));
        assertEquals("￥10.00", text(detail, R.id.order_zje));
        assertEquals(1, order(id).get("shoporderstatus").getAsInt());
    }

    @Test
    public void wrongPayPasswordAndTooLittlePocketMoneyAreRefused() throws Exception {
        String id = unpaidOrder();
        // The detail page is given both the order id and the order's JSON, as the order list
        // passes them.
        Order_DetaActivity detail = Screens.launch(Order_DetaActivity.class, new Intent(RuntimeEnvironment.getApplication(), Order_DetaActivity.class)
                .putExtra("Order_sq_id", id).putExtra("Order_deta", order(id).toString()));
        assertEquals("待付款", text(detail, R.id.order_deta_zt));

        // For an unpaid order, order_deta_lxmj is the 去支付 button, which opens the pay panel.
        Screens.click(detail.findViewById(R.id.order_deta_lxmj));
        Screens.payWith(detail, R.id.rl_yue);
        Screens.typePassword("654321");
        assertEquals("支付密码错误", toast());

        // The wallet is set to 5.0, below the 10.00 due. The finally block restores the saved
        // amount even if an assertion fails, so later tests see the original wallet.
        double wallet = money("wallet");
        backend.find("users", "uid", "u1").addProperty("wallet", 5.0);
        try {
            Screens.click(detail.findViewById(R.id.order_deta_lxmj));
            Screens.payWith(detail, R.id.rl_ling);
            Screens.typePassword("123456");
            assertEquals("零钱不足", toast());
            assertEquals(5.0, money("wallet"), 0.001);
        } finally {
            backend.find("users", "uid", "u1").addProperty("wallet", wallet);
        }
        // Neither refused payment changes the order's status or the label on the page.
        assertEquals(1, order(id).get("shoporderstatus").getAsInt());
        assertEquals("待付款", text(detail, R.id.order_deta_zt));
    }

    @Test
    public void myCircleOrdersAreListedByStatusAndAnUnpaidOneIsPaid() throws Exception {
        // The taken copy is made first and the unpaid copy second, so the unpaid one is the newest
        // and appears as row 0 on the all-orders page.
        String takenId = copy("1", 3);
        String id = unpaidOrder();
        Order_SqActivity orders = Screens.launch(Order_SqActivity.class);
        View all = page(orders);
        // The all-orders page lists as many rows as the circleOrders table holds.
        assertEquals(backend.table("circleOrders").size(), rows(all, R.id.order_sq_RecyclerView));
        // The whole row opens the order's detail.
        Screens.click(row(all, R.id.order_sq_RecyclerView, 0));
        Intent detail = shadowOf(orders).getNextStartedActivity();
        assertEquals(Order_DetaActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(id, detail.getStringExtra("Order_sq_id"));

        // Tab 3 lists taken orders only, and each of its rows must show 已接单.
        selectTab(orders, R.id.order_sq_TabLayout, 3);
        View taken = page(orders);
        assertEquals("已接单", text(row(taken, R.id.order_sq_RecyclerView, 0), R.id.order_sq_shop_zt));
        assertEquals("共1件", text(row(taken, R.id.order_sq_RecyclerView, 0), R.id.order_sq_sl));
        for (int i = 0; i < rows(taken, R.id.order_sq_RecyclerView); i++) {
            assertEquals("已接单", text(row(taken, R.id.order_sq_RecyclerView, i), R.id.order_sq_shop_zt));
        }

        selectTab(orders, R.id.order_sq_TabLayout, 1);
        View unpaid = page(orders);
        View first = row(unpaid, R.id.order_sq_RecyclerView, 0);
        assertEquals("待付款", text(first, R.id.order_sq_shop_zt));
        // The price text ends with a space, and the assertion must match it exactly.
        assertEquals("￥10.00 ", text(first, R.id.order_sq_jg));
        double wallet = money("wallet");
        Screens.click(first.findViewById(R.id.order_sq_ok));
        // rl_ling pays from pocket money, so the wallet rather than the balance goes down by
        // 10.00.
        Screens.payWith(orders, R.id.rl_ling);
        Screens.typePassword("123456");
        assertEquals("订单已支付", toast());
        assertEquals(wallet - 10, money("wallet"), 0.001);
        assertEquals(2, order(id).get("shoporderstatus").getAsInt());
        assertEquals(3, order(id).get("paytype").getAsInt());
        // Paying one order leaves the taken copy's status unchanged.
        assertEquals(3, order(takenId).get("shoporderstatus").getAsInt());
    }

    // Cancel
    @Test
    public void unpaidOrderIsCancelledForAReasonAndItsGoodsGoBackIntoStock() throws Exception {
        String id = unpaidOrder();
        int stock = stock("101");
        Order_DetaActivity detail = Screens.launch(Order_DetaActivity.class, new Intent(RuntimeEnvironment.getApplication(), Order_DetaActivity.class)
                .putExtra("Order_sq_id", id).putExtra("Order_deta", order(id).toString()));
        assertEquals("和平街早点铺", text(detail, R.id.order_deta_shop_name));
        assertEquals("SQT" + id, text(detail, R.id.order_deta_b_tv1));
        // On an unpaid order, the action button reads 去支付; on a taken order, the same view dials
        // the shop.
        assertEquals("去支付", text(detail, R.id.order_deta_lxmj));

        Screens.click(detail.findViewById(R.id.bk_shop_goods_gg_qx));
        // Choosing this reason and confirming stores it as cancel reason 2.
        Screens.click(Screens.withText("地址填错了/重新下单"));
        assertNotNull(Screens.withText("确定"));
        Screens.click(Screens.withText("确定"));
        assertEquals("订单已取消", toast());
        assertEquals("已取消", text(detail, R.id.order_deta_zt));
        assertEquals(7, order(id).get("shoporderstatus").getAsInt());
        assertEquals(2, order(id).get("cancelreason").getAsInt());
        // Cancelling returns the order's single item of goods 101 to stock.
        assertEquals(stock + 1, stock("101"));

        // A cancelled order can't be cancelled again.
        Screens.click(detail.findViewById(R.id.bk_shop_goods_gg_qx));
        // The second attempt confirms at once and gets the failure toast, because the order is
        // already cancelled.
        Screens.click(Screens.withText("确定"));
        assertEquals("订单取消失败", toast());
    }

    // The shop has taken the order
    @Test
    public void takenOrderCallsTheShopContactsServiceAndIsConfirmedServed() throws Exception {
        String id = copy("1", 3);
        Order_SqActivity orders = Screens.launch(Order_SqActivity.class);
        selectTab(orders, R.id.order_sq_TabLayout, 3);
        // Row 0 of the taken tab is opened from the list, so the detail page receives the extras
        // the list passes.
        Screens.click(row(page(orders), R.id.order_sq_RecyclerView, 0));
        Order_DetaActivity detail = (Order_DetaActivity) Screens.next();
        assertEquals("商家已接单", text(detail, R.id.order_deta_zt));
        // The pay type copied from order 1 shows as 余额支付.
        assertEquals("余额支付", text(detail, R.id.order_deta_zfje));

        Screens.click(detail.findViewById(R.id.order_deta_lxmj));
        assertEquals("tel:010-80000002", shadowOf(detail).getNextStartedActivity().getDataString());
        // bk_shop_goods_gg_kf opens customer service on a taken order, while on an unpaid order
        // the same area holds the cancel button.
        Screens.click(detail.findViewById(R.id.bk_shop_goods_gg_kf));
        assertEquals(ConnectServiceActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        // order_deta_sm confirms the order as served. This moves it to status 5, shown as 待评价, and
        // records a receive time.
        Screens.click(detail.findViewById(R.id.order_deta_sm));
        assertEquals("待评价", text(detail, R.id.order_deta_zt));
        assertEquals(5, order(id).get("shoporderstatus").getAsInt());
        assertNotNull(order(id).get("receivetime"));
    }

    @Test
    public void doneOrderIsEvaluatedAndTheGoodsReviewsShowIt() throws Exception {
        String id = copy("2", 5);
        Order_SqActivity orders = Screens.launch(Order_SqActivity.class);
        // Tab 4 lists served orders, and their button offers 去评价.
        selectTab(orders, R.id.order_sq_TabLayout, 4);
        View done = row(page(orders), R.id.order_sq_RecyclerView, 0);
        assertEquals("去评价", text(done, R.id.order_sq_ok));
        Screens.click(done.findViewById(R.id.order_sq_ok));
        EvaluationActivity form = (EvaluationActivity) Screens.next();

        // Submitting without stars is refused with a toast, and no review is sent.
        Screens.click(form.findViewById(R.id.order_pj_TextView_ok));
        assertEquals("请选择您的评价等级", toast());
        View stars = form.findViewById(R.id.starBarView);
        long time = SystemClock.uptimeMillis();
        // A touch on the fourth of the five stars.
        stars.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, stars.getWidth() * 0.7f, stars.getHeight() / 2f, 0));
        ((EditText) form.findViewById(R.id.order_pj_EditText)).setText("油条酥脆，送得也快");
        // A successful review moves the order to status 6 and then opens the review in view mode.
        Screens.click(form.findViewById(R.id.order_pj_TextView_ok));
        assertEquals("评价成功", toast());
        assertEquals(6, order(id).get("shoporderstatus").getAsInt());

        EvaluationActivity mine = (EvaluationActivity) Screens.next();
        assertEquals("油条酥脆，送得也快", text(mine, R.id.order_pj_TextView_p));
        // The viewing screen shows the stored mark of 4, which confirms that the touch was read as
        // four stars.
        assertEquals(4, ((StarBarView) mine.findViewById(R.id.starBarView_p)).getStarMark(), 0.001);

        // The goods page is opened for goods 103 of shop 2, the goods this review is expected to
        // appear under.
        Intent goodsPage = new Intent(RuntimeEnvironment.getApplication(), SqGoodsActivity.class)
                .putExtra("SQ_goodsid", "103").putExtra("SQ_goodsid_iS", "0").putExtra("shopid", "2");
        SqGoodsActivity goods = Screens.launch(SqGoodsActivity.class, goodsPage);
        selectTab(goods, R.id.sp_goods_tab, 1);
        // shows() is needed because the review text sits in a nested, possibly scrolled list
        // within the reviews page.
        assertTrue(shows(page(goods), "油条酥脆，送得也快"));
    }

    @Test
    public void merchantEntryAsksForLoginThenOffersToApply() throws Exception {
        // An empty UID counts as logged out.
        SPF.steData(RuntimeEnvironment.getApplication(), "UID", "");
        ShangquanActivity home = home();
        Screens.click(home.findViewById(R.id.sq_b_iv_2));
        Intent login = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The intent extra names the screen that login should go on to afterwards.
        assertEquals("TenantsActivity", login.getStringExtra("intent"));

        // The same home screen is tapped again after the UID is stored, without reopening it, so
        // the check is made on each tap.
        SPF.steData(RuntimeEnvironment.getApplication(), "UID", "u1");
        Screens.click(home.findViewById(R.id.sq_b_iv_2));
        TenantsActivity tenants = (TenantsActivity) Screens.next();
        assertTrue(shows(tenants.getWindow().getDecorView(), "商家入驻"));
        Screens.click(tenants.findViewById(R.id.tv_tenants_apply));
        assertEquals(ConnectServiceActivity.class.getName(), shadowOf(tenants).getNextStartedActivity().getComponent().getClassName());
    }
}
