/*
 * Drives the old-goods auction screens under Robolectric against the inherited backend, and checks
 * both the texts on screen and the records and balances in the backend's tables. Each test first
 * stores a user with logIn and then opens screens by tapping through them or directly with launch
 * or detail. A bid takes two taps on the bid button, a notice dialog and the pay-password keypad,
 * and its money effect is read back through balance. The static helpers read each row of a tab's
 * list, find and drag the time-picker wheels and find the Timer threads. daysLeft computes the
 * countdown figure from the current clock, so the expected texts hold whatever day the tests run.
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
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.contrarywind.view.WheelView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.yl.wisdom.ui.home.auction.BidsActivity;
import com.yl.wisdom.ui.home.auction.CollectActivity;
import com.yl.wisdom.ui.home.auction.CollectGoodsDetailActivity;
import com.yl.wisdom.ui.home.auction.CreateAuctionActivity;
import com.yl.wisdom.ui.home.auction.MyPublishActivity;
import com.yl.wisdom.ui.home.auction.OldGoodsOKActivity;
import com.yl.wisdom.ui.home.auction.OldOrderDetaActivity;
import com.yl.wisdom.ui.home.auction.PublishOkActivity;
import com.yl.wisdom.ui.settting.AddressManagerActivity;
import com.yl.wisdom.ui.settting.SetPayPswActivity;
import com.yl.wisdom.ui.shop.ExpressCompanyActivity;
import com.yl.wisdom.utils.SPF;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The auction of old goods: browse, bid, publish, my published items, ship, my bids. */
@RunWith(RobolectricTestRunner.class)
public class AuctionTest extends BackendTest {

    /** A user of data.json, stored as LoginActivity stores a login. */
    static Application logIn(String uid, String phone) {
        // Only the UID and phone keys are written, the same ones the login flow stores. The
        // application is returned so callers can grant permissions on it.
        Application app = RuntimeEnvironment.getApplication();
        SPF.steData(app, "UID", uid);
        SPF.steData(app, "phone", phone);
        return app;
    }

    static double balance(String uid) {
        // The balance is a double, so callers compare it with a tolerance of 0.001.
        return backend.find("users", "uid", uid).get("balance").getAsDouble();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static CollectGoodsDetailActivity detail(String goodsId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CollectGoodsDetailActivity.class);
        // The detail screen learns which item to show only from the goodsId extra.
        return Screens.launch(CollectGoodsDetailActivity.class, intent.putExtra("goodsId", goodsId));
    }

    // Home -> 老物收藏: one tab per category, each listing its items in auction; an item opens its detail.
    @Test
    public void browseTheAuctionByCategory() throws Exception {
        Application app = logIn("u1", "13800000001");
        // Location, storage and camera permissions are granted before the home screen is opened.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        HomeActivity home = Screens.home();
        Screens.click(home.findViewById(R.id.img_ershoushichang));
        CollectActivity collect = (CollectActivity) Screens.next();
        TabLayout tabs = collect.findViewById(R.id.tab_collect);
        // There are three categories. The first, 钱币, lists its own items and not 青花瓷碗, which
        // belongs to the second.
        assertEquals(3, tabs.getTabCount());
        assertEquals("钱币", tabs.getTabAt(0).getText().toString());
        assertTrue(Screens.texts().contains("光绪元宝银币"));
        assertTrue(Screens.texts().contains("乾隆通宝"));
        assertFalse(Screens.texts().contains("青花瓷碗"));

        tabs.getTabAt(1).select();
        // The selected tab's list loads only after the main looper runs, so settle comes before
        // reading texts.
        Screens.settle();
        assertTrue(Screens.texts().contains("青花瓷碗"));
        Screens.click(Screens.row("青花瓷碗"));
        // getNextStartedActivity also removes the intent, so it is read only once here.
        Intent opened = shadowOf(collect).getNextStartedActivity();
        assertEquals(CollectGoodsDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("g3", opened.getStringExtra("goodsId"));
    }

    // A list's countdown ticks on one timer: a refresh replaces it, and leaving the screen stops it.
    @Test
    public void countdownTimerIsReplacedOnRefreshAndStopsWithTheScreen() throws Exception {
        logIn("u1", "13800000001");
        // A snapshot of existing timer threads lets the test count only those the screen starts.
        List<Thread> before = timers();
        // The controller is kept so the screen can be taken through pause, stop and destroy at the
        // end.
        ActivityController<CollectActivity> screen = Robolectric.buildActivity(CollectActivity.class).setup();
        Screens.settle();
        List<Thread> first = timers();
        first.removeAll(before);
        assertFalse(first.isEmpty());

        ViewPager pager = screen.get().findViewById(R.id.vp_collect);
        View list = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.refresh_layout);
        // The y positions make a downward pull on the first page's list, which triggers its
        // refresh.
        HomeTabTest.pull(list, new float[]{100, 150, 400, 700, 700});
        List<Thread> second = timers();
        second.removeAll(before);
        second.removeAll(first);
        assertFalse(second.isEmpty());
        // Each thread from before the refresh must end within a second, showing the refresh
        // cancelled the old timer.
        for (Thread timer : first) {
            timer.join(1000);
            assertFalse(timer.isAlive());
        }

        // Destroying the screen must end the timer the refresh started.
        screen.pause().stop().destroy();
        for (Thread timer : second) {
            timer.join(1000);
            assertFalse(timer.isAlive());
        }
    }

    /** The timer threads alive now. */
    static List<Thread> timers() {
        List<Thread> timers = new ArrayList<>();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // java.util.Timer names its threads "Timer-" followed by a number. Only live ones are
            // kept, so timers that already ended are not counted.
            if (thread.getName().startsWith("Timer-") && thread.isAlive()) {
                timers.add(thread);
            }
        }
        return timers;
    }

    // A bid on an item nobody has bid on: bid panel, notice, pay password; the price is frozen in the balance.
    @Test
    public void bidWithThePayPasswordFreezesTheBid() throws Exception {
        logIn("u1", "13800000001");
        double before = balance("u1");
        CollectGoodsDetailActivity detail = detail("g1");
        assertEquals("光绪元宝银币", text(detail, R.id.old_h_name));
        assertEquals("100", text(detail, R.id.old_h_jg));
        assertEquals("出价记录(0)", text(detail, R.id.old_h_cjjl));
        // The countdown shows whole days left, computed the same way as daysLeft.
        assertEquals(" 距结束 " + daysLeft("2099-12-31 20:00:00") + "天", text(detail, R.id.old_h_js));

        Screens.click(detail.findViewById(R.id.old_h_ok));
        // The first tap opens the panel prefilled with the start price 100 plus one step, giving
        // 110.
        assertEquals("110", text(detail, R.id.old_goods_cj_cj));
        Screens.click(detail.findViewById(R.id.old_h_ok));
        Screens.click(Screens.withText("确定"));
        Screens.typePassword("123456");

        Intent ok = shadowOf(detail).getNextStartedActivity();
        assertEquals(OldGoodsOKActivity.class.getName(), ok.getComponent().getClassName());
        // The 110 bid is frozen, so it leaves the balance at once.
        assertEquals(before - 110, balance("u1"), 0.001);
        OldGoodsOKActivity result = Screens.launch(OldGoodsOKActivity.class, ok);
        assertEquals("出价成功", text(result, R.id.tv_old_ok_state));
        assertTrue(text(result, R.id.tv_old_ok_text).contains("已冻结￥110"));

        CollectGoodsDetailActivity again = detail("g1");
        assertEquals("110", text(again, R.id.old_h_jg));
        assertEquals("出价记录(1)", text(again, R.id.old_h_cjjl));
        // The bidder shows by the nickname of u1.
        assertTrue(Screens.texts(again.findViewById(R.id.old_h_RV)).contains("张大爷"));
    }

    // 老物收藏 -> 发布藏品: a main photo, name, description and category; the item goes to the review.
    @Test
    public void publishAnItemForReview() throws Exception {
        shadowOf(logIn("u1", "13800000001")).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CollectActivity collect = Screens.launch(CollectActivity.class);
        Screens.click(collect.findViewById(R.id.tv_publish_collect));
        CreateAuctionActivity create = (CreateAuctionActivity) Screens.next();
        assertEquals("提交", text(create, R.id.tv_publish));
        // A publish with no main photo is refused first.
        Screens.click(create.findViewById(R.id.tv_publish));
        assertEquals("请先添加主图", ShadowToast.getTextOfLatestToast());

        RecyclerView photos = create.findViewById(R.id.recycler_main);
        // The first cell of the photo list is the add cell. After one photo is picked, the list
        // holds two cells.
        Screens.click(photos.getChildAt(0));
        Screens.pickPhoto(create);
        assertEquals(2, photos.getAdapter().getItemCount());
        ((EditText) create.findViewById(R.id.et_collection_name)).setText("清代木雕");
        ((EditText) create.findViewById(R.id.et_description)).setText("樟木雕花，完整无缺");
        Screens.click(create.findViewById(R.id.ll_categeory));
        // Confirming the category picker as it opens picks 钱币, which is stored as goodsCatId 1.
        Screens.click(Screens.withText("确定"));
        assertEquals("钱币", text(create, R.id.tv_category));
        Screens.click(create.findViewById(R.id.tv_publish));

        JsonObject goods = backend.find("twoSellGoods", "goodsTips", "清代木雕");
        assertEquals("1", goods.get("goodsCatId").getAsString());
        // The picked photo is uploaded, and the item keeps the URL the backend serves it under.
        assertTrue(goods.get("goodsImg").getAsString().startsWith(backend.url() + "/files/"));
        PublishOkActivity ok = (PublishOkActivity) Screens.next();
        assertTrue(text(ok, R.id.tv_tip).contains("审核"));
        Screens.click(ok.findViewById(R.id.btn_queding));
        MyPublishActivity mine = (MyPublishActivity) Screens.next();
        // A new item waits for review, so it shows on tab 0.
        shows(page(mine, 0), "清代木雕");
    }

    // The rules of a bid: not on one's own item, not over one's own top bid, above the top bid by at least a
    // step; the pay password must be right; the bid it outdoes is unfrozen.
    @Test
    public void bidRulesAndThePayPassword() throws Exception {
        logIn("u1", "13800000001");
        // g8 belongs to u1, and u1 already holds the top bid on g4. Both refusals come as toasts.
        bid(detail("g8"));
        assertEquals("发布者自己不能出价哦", ShadowToast.getTextOfLatestToast());
        bid(detail("g4"));
        assertEquals("您已为最高出价者", ShadowToast.getTextOfLatestToast());

        double before = balance("u1");
        double outbid = balance("u3");
        CollectGoodsDetailActivity detail = detail("g2");
        // The prefilled bid, the top bid and one step, is the lowest that goes through.
        bid(detail);
        // With g2's top bid at 60, a step of 10 gives 70.
        assertEquals("70", text(detail, R.id.old_goods_cj_cj));
        // The notice names the amount bid, which is what the bid freezes.
        assertTrue(Screens.texts().stream().anyMatch(t -> t.contains("冻结￥70，")));
        Screens.click(Screens.withText("确定"));
        Screens.typePassword("654321");
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(detail).getNextStartedActivity());
        // Six presses on 删除 clear the six digits of the wrong password before the right one is
        // typed.
        for (int i = 0; i < 6; i++) {
            Screens.click(Screens.withText("删除"));
        }
        Screens.typePassword("123456");
        assertEquals(OldGoodsOKActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertEquals(before - 70, balance("u1"), 0.001);
        // u3's top bid of 60 is unfrozen and returned to u3's balance.
        assertEquals(outbid + 60, balance("u3"), 0.001);
    }

    // A bid that another bidder outdid while the screen was open is refused by the server, and nothing is frozen.
    @Test
    public void aBidUnderTheCurrentPriceIsRefused() throws Exception {
        logIn("u1", "13800000001");
        double before = balance("u1");
        CollectGoodsDetailActivity detail = detail("g3");
        JsonObject other = new JsonObject();
        other.addProperty("goodsId", "g3");
        other.addProperty("userId", "u3");
        other.addProperty("price", 150);
        other.addProperty("createTime", "2024-12-02 10:00:00");
        // This bid of 150 is added after the screen loaded, so the screen still shows the older
        // price.
        backend.table("twoSellOffers").add(other);

        bid(detail);
        // The screen still offers 120 from the price it loaded. The server needs 150 plus the step
        // of 20, so it answers with ￥170.
        assertEquals("120", text(detail, R.id.old_goods_cj_cj));
        Screens.click(Screens.withText("确定"));
        Screens.typePassword("123456");
        assertEquals("出价不能低于￥170", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(detail).getNextStartedActivity());
        // A refused bid freezes nothing.
        assertEquals(before, balance("u1"), 0.001);
    }

    // A bidder with no address is sent to add one, then, with no pay password, to set one.
    @Test
    public void bidNeedsAnAddressThenAPayPassword() throws Exception {
        logIn("u2", "13900000002");
        // g8 belongs to u1, so u2 is allowed to bid on it.
        CollectGoodsDetailActivity detail = detail("g8");
        bid(detail);
        Screens.click(detail.findViewById(R.id.old_goods_cj_jia));
        Screens.click(detail.findViewById(R.id.old_h_ok));
        Screens.click(Screens.withText("确定"));
        assertEquals(AddressManagerActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        // deepCopy keeps u1's own address record unchanged when the copy is given to u2.
        JsonObject address = backend.find("addresses", "userId", "u1").deepCopy();
        address.addProperty("id", "a-u2");
        address.addProperty("userId", "u2");
        backend.table("addresses").add(address);
        Screens.click(detail.findViewById(R.id.old_h_ok));
        Screens.click(Screens.withText("确定"));
        assertEquals(SetPayPswActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    // All the bids of an item (more than the three the detail shows) in the bid records, highest first.
    @Test
    public void bidRecordsListEveryBid() throws Exception {
        logIn("u1", "13800000001");
        CollectGoodsDetailActivity detail = detail("g4");
        assertEquals("出价记录(4)", text(detail, R.id.old_h_cjjl));
        // The detail lists at most three bids, while its heading counts all four.
        assertEquals(3, ((RecyclerView) detail.findViewById(R.id.old_h_RV)).getAdapter().getItemCount());
        Screens.click(detail.findViewById(R.id.old_h_ck));
        BidsActivity bids = (BidsActivity) Screens.next();
        RecyclerView list = bids.findViewById(R.id.recycler_bids);
        assertEquals(4, list.getAdapter().getItemCount());
        // Rows are ordered highest first: the top row is the leading bid of 450 and the fourth is
        // the bid of 310, which was outbid.
        shows(Screens.texts(list.getChildAt(0)), "张大爷", "￥450.0", "领先");
        shows(Screens.texts(list.getChildAt(3)), "￥310.0", "出局");
    }

    // An item that passed the review (待拍卖): the seller sets the prices and the times, the end at least an
    // hour after the start, and starts the auction.
    @Test
    public void startTheAuctionOfAnApprovedItem() throws Exception {
        logIn("u1", "13800000001");
        MyPublishActivity mine = Screens.launch(MyPublishActivity.class);
        ((ViewPager) mine.findViewById(R.id.vp_publish)).setCurrentItem(1);
        Screens.settle();
        Screens.click(Screens.row("汉代铜镜"));
        CreateAuctionActivity create = (CreateAuctionActivity) Screens.next();
        assertEquals("发起拍卖", text(create, R.id.tv_publish));
        assertEquals("汉代铜镜", text(create, R.id.et_collection_name));
        ((EditText) create.findViewById(R.id.et_start_price)).setText("100");
        ((EditText) create.findViewById(R.id.et_add_price)).setText("10");

        // The end picker starts an hour after the start that was picked.
        Screens.click(create.findViewById(R.id.rl_start_time));
        // The wheels are in tree order with the year first, so index 0 is the year. Its last entry
        // is ten years ahead, and the start there gives an end on 1 January at 01:00.
        drag(wheels(create).get(0));
        Screens.click(create.findViewById(R.id.tv_finish));
        Screens.click(create.findViewById(R.id.rl_end_time));
        Screens.click(create.findViewById(R.id.tv_finish));
        assertEquals((Calendar.getInstance().get(Calendar.YEAR) + 10) + "-01-01 01:00", text(create, R.id.tv_end_time));
        // A start late in its hour leaves less than an hour before the end picker's first full hour.
        Screens.click(create.findViewById(R.id.rl_start_time));
        // Index 4 is the fifth wheel.
        drag(wheels(create).get(4));
        Screens.click(create.findViewById(R.id.tv_finish));
        Screens.click(create.findViewById(R.id.rl_end_time));
        Screens.click(create.findViewById(R.id.tv_finish));
        Screens.click(create.findViewById(R.id.tv_publish));
        assertEquals("结束时间与开始时间至少间隔一小时", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(create).getNextStartedActivity());

        // Reopening the start picker and closing it keeps the late start. Every end wheel is then
        // dragged to its last entry, which is far more than an hour later.
        Screens.click(create.findViewById(R.id.rl_start_time));
        Screens.click(create.findViewById(R.id.tv_finish));
        Screens.click(create.findViewById(R.id.rl_end_time));
        for (WheelView wheel : wheels(create)) {
            drag(wheel);
        }
        Screens.click(create.findViewById(R.id.tv_finish));
        Screens.click(create.findViewById(R.id.tv_publish));
        PublishOkActivity ok = (PublishOkActivity) Screens.next();
        assertEquals("拍卖发起成功", text(ok, R.id.tv_tip));
        JsonObject money = backend.find("twoSellMonies", "goodsId", "g7");
        assertEquals(100, money.get("startMoney").getAsDouble(), 0.001);
        // The end time is stored with ":00" seconds appended to the picked minute.
        assertEquals(text(create, R.id.tv_end_time) + ":00", money.get("endTime").getAsString());
        // The started item now shows on tab 2, in auction.
        shows(page(Screens.launch(MyPublishActivity.class), 2), "汉代铜镜");
    }

    // A refused item (未通过) shows why; changed and sent again, it goes back to the review.
    @Test
    public void resubmitARefusedItem() throws Exception {
        logIn("u1", "13800000001");
        MyPublishActivity mine = Screens.launch(MyPublishActivity.class);
        ((ViewPager) mine.findViewById(R.id.vp_publish)).setCurrentItem(4);
        Screens.settle();
        Screens.click(Screens.row("仿青铜鼎"));
        CreateAuctionActivity create = (CreateAuctionActivity) Screens.next();
        assertTrue(text(create, R.id.tv_auction_status).contains("图片不清晰，请重新上传"));
        assertEquals("重新提交审核", text(create, R.id.tv_publish));
        ((EditText) create.findViewById(R.id.et_description)).setText("");
        Screens.click(create.findViewById(R.id.tv_publish));
        // The description is required even on a resubmit.
        assertEquals("请填写藏品描述", ShadowToast.getTextOfLatestToast());
        ((EditText) create.findViewById(R.id.et_description)).setText("西周风格铜鼎，重新拍摄");
        Screens.click(create.findViewById(R.id.tv_publish));

        assertEquals(PublishOkActivity.class, Screens.next().getClass());
        JsonObject goods = backend.find("twoSellGoods", "goodsId", "g12");
        // goodsStatus 0 puts the item back in review, keeping its two images.
        assertEquals(0, goods.get("goodsStatus").getAsInt());
        assertEquals("西周风格铜鼎，重新拍摄", goods.get("goodsDesc").getAsString());
        assertEquals(2, goods.get("goodsImg").getAsString().split(",").length);
        shows(page(Screens.launch(MyPublishActivity.class), 0), "仿青铜鼎");
    }

    // My published items in their tabs: under review, passed, in auction (counting down), ended, refused.
    @Test
    public void myPublishedItemsByStatus() throws Exception {
        logIn("u1", "13800000001");
        CollectActivity collect = Screens.launch(CollectActivity.class);
        // The title bar's right view opens my published items.
        Screens.click(collect.getTitlebar().getRightView());
        MyPublishActivity mine = (MyPublishActivity) Screens.next();
        shows(page(mine, 0), "民国老照片", "提交时间 ：2024-11-10 10:00");
        shows(page(mine, 1), "青花笔筒", "初次通过审核时间 ：\n2024-11-11 15:30");
        shows(page(mine, 2), "紫砂壶", "￥220", "已出价次数：1");
        // The countdown text is set from the timer thread, so this polls up to 100 times at 20 ms,
        // about two seconds, before asserting. The assertion after it then reports the texts if
        // the text never appears.
        for (int i = 0; i < 100 && !page(mine, 2).contains("距拍卖结束 还剩" + daysLeft("2099-12-31 20:00:00") + "天"); i++) {
            Thread.sleep(20);
            Screens.settle();
        }
        shows(page(mine, 2), "距拍卖结束 还剩" + daysLeft("2099-12-31 20:00:00") + "天");
        shows(page(mine, 3), "铜香炉", "未发货", "王奶奶  拍得", "￥500",
                "搪瓷缸", "已发货", "旧邮票", "流拍", "没有出价者");
        shows(page(mine, 4), "山水画轴", "已下架", "到期时间 ：2024-11-30 20:00");
    }

    // The seller ships a sold item by express, then sees the delivery record.
    @Test
    public void shipASoldItemByExpress() throws Exception {
        logIn("u1", "13800000001");
        MyPublishActivity mine = Screens.launch(MyPublishActivity.class);
        ((ViewPager) mine.findViewById(R.id.vp_publish)).setCurrentItem(3);
        Screens.settle();
        Screens.click(Screens.row("老式座钟"));
        OldOrderDetaActivity order = (OldOrderDetaActivity) Screens.next();
        assertEquals("订单号：PM202411100009", text(order, R.id.fh_dd));
        assertEquals("王秀英   13700000003", text(order, R.id.fh_dd_mj_tv_1));
        assertEquals("北京市北京市朝阳区和平里5号", text(order, R.id.fh_dd_mj_tv_2));
        // Shipping is validated in order: a shipping method first, then an express company.
        Screens.click(order.findViewById(R.id.fh_dd_ff_ok));
        assertEquals("请选择发货方式", ShadowToast.getTextOfLatestToast());
        Screens.click(order.findViewById(R.id.fh_dd_ff_u));
        Screens.click(order.findViewById(R.id.fh_dd_ff_ok));
        assertEquals("请选择快递公司", ShadowToast.getTextOfLatestToast());

        Screens.click(order.findViewById(R.id.fh_dd_ff_gs));
        ExpressCompanyActivity express = (ExpressCompanyActivity) Screens.next();
        Screens.click(Screens.row("中通快递"));
        // Screens.answer carries the express screen's choice back to the order screen.
        Screens.answer(order, express);
        assertEquals("中通快递", text(order, R.id.fh_dd_ff_gs));
        ((EditText) order.findViewById(R.id.fh_dd_ff_dh)).setText("ZT7788");
        Screens.click(order.findViewById(R.id.fh_dd_ff_ok));

        // A successful shipment opens a new order detail that shows the delivery record.
        OldOrderDetaActivity shipped = (OldOrderDetaActivity) Screens.next();
        assertEquals("快递发货", text(shipped, R.id.fh_y_fs));
        assertEquals("快递公司：中通快递", text(shipped, R.id.fh_y_1));
        assertEquals("快递单号：ZT7788", text(shipped, R.id.fh_y_2));
        assertEquals("王奶奶   13700000003", text(shipped, R.id.fh_dd_mj_tv_1));
        shows(page(Screens.launch(MyPublishActivity.class), 3), "已发货");
    }

    // My bids (my highest bid, the top price, whether I won) and the items I won, in my auction tabs.
    @Test
    public void myBidsAndMyPurchases() throws Exception {
        logIn("u1", "13800000001");
        MyPublishActivity mine = Screens.launch(MyPublishActivity.class);
        ViewPager pager = mine.findViewById(R.id.vp_publish);
        // Tabs 5 and 6 of the same pager hold my bids and my purchases.
        pager.setCurrentItem(5);
        Screens.settle();
        shows(page(mine, 5), "仿齐白石虾图", "我的出价：￥450", "￥450", "拍卖中",
                "粉彩花瓶", "我的出价：￥200", "拍卖已结束", "竞拍成功");
        pager.setCurrentItem(6);
        Screens.settle();
        // The purchase tab is compared as an exact list, so the order of texts in the row matters
        // too.
        assertEquals(Arrays.asList("拍卖单号：PM202411100005", "未发货", "粉彩花瓶", "￥200.0", "2024-11-30 20:00:00 拍的"), page(mine, 6));
    }

    /** The texts of a tab's page of my published items. */
    static List<String> page(MyPublishActivity mine, int tab) {
        ViewPager pager = mine.findViewById(R.id.vp_publish);
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
        // Tabs use one of two list ids, so the list is found by whichever id the page contains.
        RecyclerView list = page.findViewById(page.findViewById(R.id.Old_my_fb_RecyclerView) != null ? R.id.Old_my_fb_RecyclerView : R.id.recycler_old_my);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // scrolled to, as a user does, to see each row
            list.scrollToPosition(i);
            Screens.settle();
            texts.addAll(Screens.texts(list.findViewHolderForAdapterPosition(i).itemView));
        }
        return texts;
    }

    /** Fails, naming what is shown, unless the texts include every one wanted. */
    static void shows(List<String> texts, String... wanted) {
        // On failure the message lists every text shown, which makes a missing string easy to
        // spot.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList(wanted)));
    }

    /** Taps the bid button twice: the first opens the bid panel, the second bids the amount in it. */
    static void bid(CollectGoodsDetailActivity detail) {
        // Both taps are needed: a single tap only opens the panel and bids nothing.
        Screens.click(detail.findViewById(R.id.old_h_ok));
        Screens.click(detail.findViewById(R.id.old_h_ok));
    }

    /** The shown wheels of the time picker over the screen, in their order (year first). */
    static List<WheelView> wheels(Activity screen) {
        List<WheelView> wheels = new ArrayList<>();
        // The walk is breadth-first over the decor view. Children are appended to the same list
        // while it is read by index, so they are visited in turn.
        List<View> views = new ArrayList<>(Collections.singletonList(screen.getWindow().getDecorView()));
        for (int i = 0; i < views.size(); i++) {
            View view = views.get(i);
            // Only shown wheels are kept, so the hidden wheels of a closed picker are skipped.
            if (view instanceof WheelView && view.isShown()) {
                wheels.add((WheelView) view);
            }
            if (view instanceof ViewGroup) {
                for (int c = 0; c < ((ViewGroup) view).getChildCount(); c++) {
                    views.add(((ViewGroup) view).getChildAt(c));
                }
            }
        }
        return wheels;
    }

    /** A finger drags the wheel up as far as it goes, to its last item, and lifts. */
    static void drag(WheelView wheel) {
        long now = SystemClock.uptimeMillis();
        float y = wheel.getHeight() / 2f;
        // The three events share one timestamp. The move goes 100000 pixels up, far past the
        // wheel's range, so the wheel stops at its last item.
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, y - 100000, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, y - 100000, 0));
        // Settling lets the wheel finish scrolling before its value is read.
        Screens.settle();
    }

    static long daysLeft(String end) throws Exception {
        // Milliseconds to the end are divided by a day and truncated, so 2.9 days shows as 2. The
        // end is parsed in the default time zone.
        return (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(end).getTime() - System.currentTimeMillis()) / (24 * 60 * 60 * 1000L);
    }
}
