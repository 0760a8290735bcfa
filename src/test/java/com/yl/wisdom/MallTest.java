/*
 * Drives the mall's buying screens under Robolectric against the backend from BackendTest, and
 * checks both what the screens show and what the backend tables hold afterwards. Each test starts
 * from reseeded data with u1 stored as logged in. Helpers put cart lines in over HTTP, read
 * backend rows, find list rows by their text and move between screens. A screen started for a
 * result is launched by forResult, which records its request code, and answer later hands that
 * screen's result back with the code, so the two must be called in that order for the same class.
 * Guarded taps are spaced by pause, and the Alipay success flag is cleared after each test.
 */
package com.yl.wisdom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.yl.wisdom.fragment.home_ui.Store_Fragment;
import com.yl.wisdom.ui.CheckPayTypeActivity;
import com.yl.wisdom.ui.settting.AddressManagerActivity;
import com.yl.wisdom.ui.settting.SetPayPswActivity;
import com.yl.wisdom.ui.shop.ConfirmOrderActivity;
import com.yl.wisdom.ui.shop.GoodsDetailActivity;
import com.yl.wisdom.ui.shop.PayOkActivity;
import com.yl.wisdom.ui.shop.ShopCardActivity;
import com.yl.wisdom.utils.SPF;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import q.rorbin.badgeview.QBadgeView;

/** The self-run mall, buying: the store tab, goods detail, cart, confirm order and pay, the pay-method picker. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MallTest extends BackendTest {
    /**
     * Reseeding comes first so that the cart and order rows the tests count start from the seed
     * state, not from what an earlier test left.
     */
    @Before
    public void up() {
        // Each test starts from the stand-in's seed data, logged in as u1 (stored as LoginActivity does).
        reseed();
        SPF.steData(RuntimeEnvironment.getApplication(), "UID", "u1");
        // Grants the listed permissions up front, so screens that check them find them granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Screens.PERMISSIONS);
    }

    @After
    public void down() {
        // Clears the flag that makes PayTask report success, so only the test that sets it sees
        // paid Alipay orders.
        PayTask.setTestPaymentSucceeds(false);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Counts adapter items rather than laid-out children, so rows scrolled off screen are
     * included; the view must be a RecyclerView with an adapter set.
     */
    private static int count(View list) {
        return ((RecyclerView) list).getAdapter().getItemCount();
    }

    /** The number the cart badge over the target shows. */
    private static int badge(View target) throws Exception {
        // The badge is looked for among the target's siblings in its parent, and the first
        // QBadgeView found there is read.
        ViewGroup frame = (ViewGroup) target.getParent();
        for (int i = 0; i < frame.getChildCount(); i++) {
            if (frame.getChildAt(i) instanceof QBadgeView) {
                // The shown number is read from QBadgeView's private mBadgeNumber field by
                // reflection, so a renamed field makes this throw NoSuchFieldException.
                Field number = QBadgeView.class.getDeclaredField("mBadgeNumber");
                number.setAccessible(true);
                return number.getInt(frame.getChildAt(i));
            }
        }
        // Reached only when the parent holds no badge view at all.
        throw new AssertionError("no badge");
    }

    /** Drags the content of a refresh layout up (dy < 0, load more) or down (dy > 0, refresh) and lets go. */
    private static void pull(View layout, float dy) {
        // All four events share this down time as one gesture, and their event times go up by 50
        // ms each.
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 500, 0));
        // The finger starts at y 500 and moves in two steps, half and then the full distance; for
        // dy -400 it goes 500, 300, 100 and lifts at 100.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 500 + dy / 2, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 500 + dy, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, 500 + dy, 0));
        // Settling lets the refresh or load-more request and the list update finish before the
        // caller counts rows.
        Screens.settle();
    }

    /** Scrolls the content of a refresh layout to its top (y 0) or as far as it goes (y < 0). */
    private static void scrollTo(View layout, int y) {
        // Assumes the refresh layout's first child is the scrolling container and that the
        // container's first child holds all the content.
        ViewGroup content = (ViewGroup) ((ViewGroup) layout).getChildAt(0);
        // For y < 0 the offset is the content height minus the container height, the largest
        // scroll; e.g. content 3000 px tall in an 800 px container scrolls to 2200.
        content.scrollTo(0, y >= 0 ? y : content.getChildAt(0).getHeight() - content.getHeight());
    }

    private Store_Fragment storeTab(HomeActivity home) {
        // Tapping the third bottom tab brings up the store fragment, which is then found among the
        // home screen's fragments by type; the first match wins.
        Screens.click(home.findViewById(R.id.ll_rb3));
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof Store_Fragment) {
                return (Store_Fragment) f;
            }
        }
        throw new AssertionError("no store tab");
    }

    /** The order made last. */
    private JsonObject lastOrder() {
        // Orders are appended, so the last element is the newest; an empty table makes get(-1)
        // throw.
        JsonArray orders = backend.table("orders");
        return orders.get(orders.size() - 1).getAsJsonObject();
    }

    private double wallet() {
        // Reads u1's wallet from the backend row, the pocket money that pocket-money payments draw
        // down.
        return backend.find("users", "uid", "u1").get("wallet").getAsDouble();
    }

    /** Puts goods into u1's cart through the stand-in's own path, as the goods page does. */
    private void inCart(String goodsid, String spec, int num) throws Exception {
        // The body matches what the goods page sends: user u1, shop 1, the goods and spec ids, an
        // empty spec name and the count.
        JsonObject add = new JsonObject();
        add.addProperty("userid", "u1");
        add.addProperty("shopid", "1");
        add.addProperty("goodsid", goodsid);
        add.addProperty("goodsspecid", spec);
        add.addProperty("goodsspecname", "");
        add.addProperty("cartnum", num);
        // setDoOutput makes this a POST carrying the JSON body; the response code must be 200, and
        // closing the input stream ends the exchange.
        HttpURLConnection c = (HttpURLConnection) new URL(backend.url() + "/api/sktcarts/addSktCarts").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(add.toString().getBytes(StandardCharsets.UTF_8));
        assertEquals(200, c.getResponseCode());
        c.getInputStream().close();
    }

    /** The row of a list that shows the given text. */
    private static View row(View list, String text) {
        RecyclerView rv = (RecyclerView) list;
        // Lets a frame pass so that the list lays out its rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Only rows laid out as children are searched, so a row scrolled off screen is not found;
        // the first child whose shown texts include the given one is returned.
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (Screens.texts(rv.getChildAt(i)).contains(text)) {
                return rv.getChildAt(i);
            }
        }
        // The failure lists every text in the list to show what was there instead.
        throw new AssertionError("no row with " + text + " in " + Screens.texts(list));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Launches the activity that the screen started for a result. */
    private static <T extends Activity> T forResult(Activity from, Class<T> type) {
        // Reads both the for-result record and the next started intent, and checks that the latter
        // names the expected class.
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(type.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
        // The request code is kept by class so that answer can pass it back; a second screen of
        // the same class overwrites the entry.
        requests.put(type, started.requestCode);
        return Screens.launch(type, started.intent);
    }

    /**
     * Static and never cleared, so entries outlive a test; each forResult call refreshes the entry
     * it needs.
     */
    private static final Map<Class<?>, Integer> requests = new HashMap<>();

    /** Hands the finished picker's result back to the screen that started it. */
    private static void answer(Activity from, Activity picker) {
        ShadowActivity shadow = shadowOf(picker);
        // The picker must already have set its result and finished before that result is
        // delivered.
        assertTrue(picker.isFinishing());
        // Delivers the picker's result code and intent under the request code that forResult
        // recorded; a class with no recorded code makes get return null, and unboxing it throws.
        shadowOf(from).callOnActivityResult(requests.get(picker.getClass()), shadow.getResultCode(), shadow.getResultIntent());
        Screens.settle();
    }

    /** A user's pause between two taps (AntiShake drops a second tap on a button within a second of the wall clock). */
    private static void pause() throws InterruptedException {
        // Sleeps in real time, not looper time, because the tap guard compares wall-clock times;
        // each call adds a second to the test.
        Thread.sleep(1000);
    }

    /** The next screen that the activity started, or null. */
    private static String started(Activity from) {
        // Consumes the intent it reads, so a second call returns the next one or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Whether some text shown contains the given one. */
    private static boolean shows(String text) {
        // Matches any substring of any shown text, unlike row, which needs a whole text to match.
        for (String shown : Screens.texts()) {
            if (shown.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** On the confirm screen: submit (making the order the first time), pick a way to pay in the picker. */
    private static void submitAndPick(ConfirmOrderActivity confirm, int row) throws InterruptedException {
        // The pause keeps the submit tap out of the guard's second after an earlier tap on the
        // same screen.
        pause();
        Screens.click(confirm.findViewById(R.id.tv_submit));
        // Submitting starts the pay picker for a result; the chosen row is ticked and the pay
        // button tapped, which finishes the picker, and its choice is then delivered to the
        // confirm screen.
        CheckPayTypeActivity picker = forResult(confirm, CheckPayTypeActivity.class);
        Screens.click(picker.findViewById(row));
        Screens.click(picker.findViewById(R.id.tv_pay));
        answer(confirm, picker);
    }

    private static ConfirmOrderActivity buyNow(String goodsid, int num) {
        // Builds the intent for buying at once: type 0, the goods id, the count, spec id ISNO and
        // an empty spec name.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderActivity.class);
        intent.putExtra("cartnum", num);
        intent.putExtra("type", 0);
        intent.putExtra("goodsid", goodsid);
        intent.putExtra("specid", "ISNO");
        intent.putExtra("specidname", "");
        return Screens.launch(ConfirmOrderActivity.class, intent);
    }

    @Test
    public void storeTabShowsGoodsAndCartBadgeAndLoadsMore() throws Exception {
        // One cart line of two units shows as a badge of 1, so the badge counts lines, not units.
        inCart("1", "ISNO", 2);
        HomeActivity home = Screens.launch(HomeActivity.class);
        View store = storeTab(home).getView();
        // The store tab shows four goods in one list and a first page of ten in the recommended
        // list.
        assertEquals(4, count(store.findViewById(R.id.recyclerview_goods)));
        assertEquals(10, count(store.findViewById(R.id.recyclerview_tuijian)));
        assertEquals(1, badge(store.findViewById(R.id.iv_shop)));
        // Scrolled to the end, a further pull up loads the next page.
        scrollTo(store.findViewById(R.id.refresh_layout), -1);
        pull(store.findViewById(R.id.refresh_layout), -400);
        // Load more appends the next page, ten plus two making twelve, and the new rows include
        // the goods name checked next.
        assertEquals(12, count(store.findViewById(R.id.recyclerview_tuijian)));
        assertTrue(Screens.texts(store).contains("收音机"));
        scrollTo(store.findViewById(R.id.refresh_layout), 0);
        // Pulling down from the top refreshes and replaces the list with the first page, back to
        // ten.
        pull(store.findViewById(R.id.refresh_layout), 400);
        assertEquals(10, count(store.findViewById(R.id.recyclerview_tuijian)));

        // The cart icon opens the cart screen.
        Screens.click(store.findViewById(R.id.iv_shop));
        assertTrue(Screens.next() instanceof ShopCardActivity);
    }

    @Test
    public void goodsDetailShowsSpecsAndReviewsAddsToCartAndBuysNow() throws Exception {
        HomeActivity home = Screens.launch(HomeActivity.class);
        View store = storeTab(home).getView();
        // Opens the goods page from the recommended row that shows this name.
        Screens.click(row(store.findViewById(R.id.recyclerview_tuijian), "护膝"));
        GoodsDetailActivity detail = (GoodsDetailActivity) Screens.next();
        assertEquals("护膝", text(detail, R.id.sp_goods_name));
        assertEquals("42人浏览", text(detail, R.id.tv_scan_num));
        assertTrue(shows("加绒保暖护膝，弹力贴合。"));
        ((TabLayout) detail.findViewById(R.id.sp_goods_tab)).getTabAt(1).select();
        Screens.settle();
        assertEquals(2, count(detail.findViewById(R.id.recycler_goods_appraise)));
        assertNotNull(row(detail.findViewById(R.id.recycler_goods_appraise), "尺码偏小，建议买大一号。"));
        // Nothing is in the cart yet, so the badge reads 0.
        assertEquals(0, badge(detail.findViewById(R.id.iv_shop)));

        // The spec pop-up: the first item of each group is chosen; then grey, L (one left).
        Screens.click(detail.findViewById(R.id.add_shopcard));
        assertEquals("黑色、M", text(detail, R.id.tv_spec));
        // The stock shown follows the chosen spec pair: 20 for the default pair, 1 for the second
        // pair.
        assertEquals("库存20件", ((TextView) Screens.popup(R.id.tv_stock)).getText().toString());
        Screens.click(Screens.withText("灰色"));
        Screens.click(Screens.withText("L"));
        assertEquals("灰色、L", text(detail, R.id.tv_spec));
        assertEquals("库存1件", ((TextView) Screens.popup(R.id.tv_stock)).getText().toString());
        // With one left in stock, tapping add keeps the count at 1, so the count is capped by
        // stock.
        Screens.click(Screens.popup(R.id.tv_add));
        assertEquals("1", ((TextView) Screens.popup(R.id.tv_num)).getText().toString());
        Screens.click(Screens.popup(R.id.add_card));
        assertEquals("已加入购物车", toast());
        assertEquals(1, badge(detail.findViewById(R.id.iv_shop)));
        // The cart row records the chosen spec ids joined by a comma, and that spec's price.
        JsonObject cart = backend.table("carts").get(0).getAsJsonObject();
        assertEquals("2,4", cart.get("goodsspecid").getAsString());
        assertEquals(84.9, cart.get("shopprice").getAsDouble(), 0.001);

        // Buy opens the same pop-up, and the pause keeps its buy tap from being dropped by the tap
        // guard.
        Screens.click(detail.findViewById(R.id.tv_buy));
        pause();
        Screens.click(Screens.popup(R.id.tv_buy));
        Intent buy = shadowOf(detail).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), buy.getComponent().getClassName());
        // The chosen spec ids and names travel to the confirm screen in the intent.
        assertEquals("2,4", buy.getStringExtra("specid"));
        assertEquals("灰色、L", buy.getStringExtra("specidname"));
        ConfirmOrderActivity confirm = Screens.launch(ConfirmOrderActivity.class, buy);
        // The total 90.90 is 6.00 above the 84.90 spec price held by the cart row.
        assertEquals("￥90.90", text(confirm, R.id.tv_total));
    }

    @Test
    public void cartChangesQuantityDeletesAndChecksOutTheChosenLines() throws Exception {
        // Two lines: two units of goods 1 with no spec, and one unit of goods 6 with spec ids 3,1.
        inCart("1", "ISNO", 2);
        inCart("6", "3,1", 1);
        HomeActivity home = Screens.launch(HomeActivity.class);
        Screens.click(storeTab(home).getView().findViewById(R.id.iv_shop));
        ShopCardActivity cart = (ShopCardActivity) Screens.next();
        View list = cart.findViewById(R.id.recycler_shopcard);
        assertEquals(2, count(list));
        // No line is chosen at first, so the settle button counts 0 and answers a tap with a
        // toast.
        assertEquals("结算(0)", text(cart, R.id.tv_sellte));
        Screens.click(cart.findViewById(R.id.tv_sellte));
        assertEquals("请先选择要结算的商品", toast());

        // Choosing the two-unit line counts its units, and the total 59.80 is 2 × 29.90.
        Screens.click(row(list, "老年助行器").findViewById(R.id.iv_check));
        assertEquals("结算(2)", text(cart, R.id.tv_sellte));
        assertEquals("59.80", text(cart, R.id.tv_total));
        Screens.click(row(list, "老年助行器").findViewById(R.id.tv_add));
        // One more unit gives 3 × 29.90 = 89.70, and the backend's cartnum follows to 3.
        assertEquals("89.70", text(cart, R.id.tv_total));
        assertEquals(3, backend.find("carts", "goodsid", "1").get("cartnum").getAsInt());
        // Three reductions from 3 go to 2, then 1, then stay at 1, so the count never drops below
        // one and the total is 29.90.
        Screens.click(row(list, "老年助行器").findViewById(R.id.tv_reduce));
        Screens.click(row(list, "老年助行器").findViewById(R.id.tv_reduce));
        Screens.click(row(list, "老年助行器").findViewById(R.id.tv_reduce));
        assertEquals("29.90", text(cart, R.id.tv_total));
        assertEquals(1, backend.find("carts", "goodsid", "1").get("cartnum").getAsInt());

        // Manage: delete the other line.
        Screens.click(cart.getTitlebar().getRightView());
        Screens.click(row(list, "老年助行器").findViewById(R.id.iv_check));
        Screens.click(row(list, "护膝").findViewById(R.id.iv_check));
        // After these taps only goods 6's line is deleted, as the row count and the backend both
        // show.
        Screens.click(cart.findViewById(R.id.tv_delete));
        assertEquals(1, count(list));
        assertNull(backend.find("carts", "goodsid", "6"));
        // Manage mode is left again before checking out.
        Screens.click(cart.getTitlebar().getRightView());

        Screens.click(row(list, "老年助行器").findViewById(R.id.iv_check));
        pause();
        // With the remaining line chosen, settle starts the confirm screen; the pause before it
        // guards the tap.
        Screens.click(cart.findViewById(R.id.tv_sellte));
        Intent checkout = shadowOf(cart).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), checkout.getComponent().getClassName());
        // Checkout from the cart sends type 1 and the cart line id, while buying at once sends
        // type 0 and the goods id.
        assertEquals(1, checkout.getIntExtra("type", 0));
        assertEquals(backend.find("carts", "goodsid", "1").get("cartid").getAsString(), checkout.getStringExtra("cartid"));
    }

    @Test
    public void confirmOrderWithChosenAddressPaysWithPocketMoneyAndPayPassword() throws Exception {
        inCart("1", "ISNO", 1);
        // The cart line id is read back from the backend, where it is assigned.
        String cartid = backend.find("carts", "goodsid", "1").get("cartid").getAsString();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderActivity.class);
        // Type 1 with a cart id is the cart checkout form of the confirm screen.
        intent.putExtra("type", 1);
        intent.putExtra("cartid", cartid);
        ConfirmOrderActivity confirm = Screens.launch(ConfirmOrderActivity.class, intent);
        assertEquals("张建国", text(confirm, R.id.tv_name));
        assertEquals("智慧养老自营商城", text(confirm, R.id.tv_shop_name));
        assertEquals("快递 6.00元", text(confirm, R.id.tv_express_money));
        // The total 35.90 is one unit at 29.90 plus the 6.00 delivery fee shown above.
        assertEquals("￥35.90", text(confirm, R.id.tv_total));
        assertEquals("共1件", text(confirm, R.id.tv_goods_num));

        // The address row starts the address list for a result, and tapping a row there finishes
        // it with that address.
        Screens.click(confirm.findViewById(R.id.rl_address));
        AddressManagerActivity addresses = forResult(confirm, AddressManagerActivity.class);
        Screens.click(row(addresses.findViewById(R.id.recycler_address), "张小明"));
        answer(confirm, addresses);
        assertEquals("张小明", text(confirm, R.id.tv_name));
        assertEquals("北京市北京市西城区西四北大街8号", text(confirm, R.id.tv_address));

        // Submitting makes the order with status -2 and empties the cart before any payment is
        // made.
        submitAndPick(confirm, R.id.rl_ling);
        JsonObject order = lastOrder();
        assertEquals(-2, order.get("orderstatus").getAsInt());
        assertEquals("张小明", order.get("username").getAsString());
        assertEquals(0, backend.table("carts").size());
        // A wrong pay password leaves the order at -2 and the wallet at 50.0.
        Screens.typePassword("111111");
        assertEquals("支付密码错误", toast());
        assertEquals(-2, order.get("orderstatus").getAsInt());
        assertEquals(50.0, wallet(), 0.001);

        // Closing the password pad and submitting again reuses the same order; the object fetched
        // earlier shows the new status, as the backend updates that row in place.
        Screens.click(Screens.withText("×"));
        submitAndPick(confirm, R.id.rl_ling);
        Screens.typePassword("123456");
        assertEquals(0, order.get("orderstatus").getAsInt());
        assertEquals(3, order.get("paytype").getAsInt());
        // 50.00 − 35.90 leaves 14.10 in the wallet.
        assertEquals(14.1, wallet(), 0.001);
        // On success the confirm screen starts the pay-ok screen with the order number and
        // finishes.
        Intent ok = shadowOf(confirm).getNextStartedActivity();
        assertEquals(PayOkActivity.class.getName(), ok.getComponent().getClassName());
        assertEquals(order.get("orderno").getAsString(), ok.getStringExtra("orderno"));
        assertTrue(confirm.isFinishing());
    }

    @Test
    public void tooLittlePocketMoneyOrSoldOutGoodsAreRefused() throws Exception {
        // One unit of goods 12 paid with pocket money and the right password is refused for lack
        // of money: the order stays at -2, the wallet at 50.0, and no screen starts.
        ConfirmOrderActivity confirm = buyNow("12", 1);
        submitAndPick(confirm, R.id.rl_ling);
        Screens.typePassword("123456");
        assertEquals("零钱不足", toast());
        assertEquals(-2, lastOrder().get("orderstatus").getAsInt());
        assertEquals(50.0, wallet(), 0.001);
        assertNull(started(confirm));

        // Sold out since the goods page: no order is made.
        backend.find("goods", "goodsid", "5").addProperty("goodsstock", 0);
        int orders = backend.table("orders").size();
        confirm = buyNow("5", 1);
        // With no stock the submit tap makes no order row and starts no picker.
        Screens.click(confirm.findViewById(R.id.tv_submit));
        assertEquals("库存不足", toast());
        assertEquals(orders, backend.table("orders").size());
        assertNull(started(confirm));

        // On the goods page of sold-out goods the quantity stays one, and buying it is refused.
        GoodsDetailActivity detail = Screens.launch(GoodsDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("SQ_goodsid", "5"));
        Screens.click(detail.findViewById(R.id.tv_buy));
        // With no stock, add leaves the count at 1.
        Screens.click(Screens.popup(R.id.tv_add));
        assertEquals("1", ((TextView) Screens.popup(R.id.tv_num)).getText().toString());
        pause();
        Screens.click(Screens.popup(R.id.tv_buy));
        assertEquals("库存不足", toast());
        assertNull(started(detail));
    }

    @Test
    public void alipayAndWechatLeaveTheOrderUnpaidUntilAlipayPays() throws Exception {
        // Counts orders first, to check that all the payment attempts share one order.
        int orders = backend.table("orders").size();
        ConfirmOrderActivity confirm = buyNow("1", 2);
        // Alipay without the success flag leaves the order unpaid and starts nothing.
        submitAndPick(confirm, R.id.rl_zhifubao);
        assertEquals(-2, lastOrder().get("orderstatus").getAsInt());
        assertNull(started(confirm));
        // Clears the log so that only the WeChat request is looked for.
        ShadowLog.clear();
        submitAndPick(confirm, R.id.rl_wei);
        // The prepay reaches the WeChat SDK, which has no WeChat app to hand it to here.
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(log -> log.msg.startsWith("sendReq")));
        assertEquals(-2, lastOrder().get("orderstatus").getAsInt());
        assertNull(started(confirm));
        // The first two submits made one order between them.
        assertEquals(orders + 1, backend.table("orders").size());

        // From here on PayTask reports success.
        PayTask.setTestPaymentSucceeds(true);
        submitAndPick(confirm, R.id.rl_zhifubao);
        // The Alipay SDK answers from its own thread.
        for (int i = 0; i < 300 && shadowOf(confirm).peekNextStartedActivity() == null; i++) {
            // Each round waits 10 ms of real time and then runs the looper; 300 rounds cap the
            // wait at about three seconds.
            Thread.sleep(10);
            Screens.settle();
        }
        // Paid by Alipay, the order has status 0 and pay type 1, where pocket money gave 3.
        assertEquals(0, lastOrder().get("orderstatus").getAsInt());
        assertEquals(1, lastOrder().get("paytype").getAsInt());
        assertEquals(PayOkActivity.class.getName(), started(confirm));
    }

    @Test
    public void payPickerShowsMoneyAndMemberStateAndReturnsTheChoice() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckPayTypeActivity.class);
        // With only the show extra set, the picker shows both balances and the member tip and
        // hides the Alipay row.
        intent.putExtra("show", true);
        CheckPayTypeActivity picker = Screens.launch(CheckPayTypeActivity.class, intent);
        assertEquals("(可用余额：￥200.00)", text(picker, R.id.tv_yue));
        assertEquals("(可用零钱：￥50.00)", text(picker, R.id.tv_ling));
        assertEquals(View.VISIBLE, picker.findViewById(R.id.tv_member_tip).getVisibility());
        assertEquals(View.GONE, picker.findViewById(R.id.rl_zhifubao).getVisibility());
        // Tapping the balance row finishes the picker at once, returning the YUE type.
        Screens.click(picker.findViewById(R.id.rl_yue));
        assertTrue(picker.isFinishing());
        assertEquals(26214, shadowOf(picker).getResultCode());
        assertEquals(CheckPayTypeActivity.PAYType.YUE, shadowOf(picker).getResultIntent().getIntExtra("type", -1));

        // A member sees no tip; without a pay password, pocket money first asks to set one.
        backend.find("users", "uid", "u1").addProperty("memberType", "1");
        backend.find("users", "uid", "u1").addProperty("payPwd", "");
        // Adding showPay to the same intent changes pocket money: choosing it no longer finishes
        // the picker, and with the empty pay password the pay button opens the set-password screen
        // and leaves the result cancelled.
        intent.putExtra("showPay", true);
        picker = Screens.launch(CheckPayTypeActivity.class, intent);
        assertEquals(View.GONE, picker.findViewById(R.id.tv_member_tip).getVisibility());
        Screens.click(picker.findViewById(R.id.rl_ling));
        assertFalse(picker.isFinishing());
        Screens.click(picker.findViewById(R.id.tv_pay));
        assertEquals(SetPayPswActivity.class.getName(), shadowOf(picker).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
    }
}
