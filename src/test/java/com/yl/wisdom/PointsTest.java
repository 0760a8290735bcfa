/*
 * Drives the points, sign-in and red-packet screens under Robolectric against the backend that
 * BackendTest provides, and checks both what each screen shows and what the backend tables hold
 * afterwards. The up method reseeds the tables and logs in before every test, and down logs the
 * chat client out after it, so no test sees another's writes. The helpers read view text, pick a
 * platform from the share board, find a goods row by its text, register the package that the share
 * code checks for, and read the send intent that a share started. Some tests move from screen to
 * screen through Screens; others add or change backend rows first to set up a sign-in streak or a
 * packet.
 */
package com.yl.wisdom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.yl.wisdom.ui.HongbaoActivity;
import com.yl.wisdom.ui.HongbaofenxiangActivity;
import com.yl.wisdom.ui.JifenActivity;
import com.yl.wisdom.ui.MyShareDetailActivity;
import com.yl.wisdom.ui.MyfenxiangActivity;
import com.yl.wisdom.ui.MyjifenActivity;
import com.yl.wisdom.ui.QianbaoActivity;
import com.yl.wisdom.ui.QiandaoxianjinActivity;
import com.yl.wisdom.ui.ShareHongBaoActivity;
import com.yl.wisdom.ui.TishiActivity;
import com.yl.wisdom.ui.home.integral.ExchangeDetailActivity;
import com.yl.wisdom.ui.home.integral.ExchangeRecordsActivity;
import com.yl.wisdom.ui.home.integral.IntegralConfirmActivity;
import com.yl.wisdom.ui.home.integral.IntegralGoodsDetailActivity;
import com.yl.wisdom.utils.SPF;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.time.Duration;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

/** Points, sign-in and sharing: points mall, redeem, records, points history, daily sign-in, share-to-unlock red packet, invitations, my shares. */
@RunWith(RobolectricTestRunner.class)
public class PointsTest extends BackendTest {
    /**
     * Runs before every test. The reseed comes first, so the login and the stored recommend code
     * are written over fresh seed data.
     */
    @Before
    public void up() {
        // Each test starts from the seed data, logged in as u1 (stored as LoginActivity does).
        reseed();
        Screens.logIn();
        // Stores "R1" under recommendCode. Both the invite link and the packet link expect
        // inviteCode=R1, so changing this value means changing those expected links.
        SPF.steData(RuntimeEnvironment.getApplication(), "recommendCode", "R1");
    }

    @After
    public void down() {
        // Runs after every test and logs the EMClient out, so the next test's up starts from a
        // logged-out client.
        EMClient.getInstance().logout(true);
    }

    /**
     * Looks up u1's row at each call, so assertions read the values the server side wrote. Some
     * tests also call addProperty on the returned object to set state before a screen opens.
     */
    private static JsonObject user() {
        return backend.find("users", "uid", "u1");
    }

    /**
     * The cast is unchecked: a view that is not a TextView throws ClassCastException, and an id
     * missing from the screen gives a NullPointerException.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Picks a platform on the share board that the screen opened. */
    private static void shareTo(String platform) {
        // Reads the most recent alert dialog, so it must be called right after the click that
        // opens the share board. Items are compared with equals, so the list items must be the
        // platform names themselves.
        ListView platforms = ShadowAlertDialog.getLatestAlertDialog().getListView();
        for (int i = 0; i < platforms.getCount(); i++) {
            if (platform.equals(platforms.getItemAtPosition(i))) {
                platforms.performItemClick(platforms.getChildAt(i), i, platforms.getItemIdAtPosition(i));
                // Settles after the click, so the share's toast or started intent exists before
                // the caller asserts on it.
                Screens.settle();
                return;
            }
        }
        // Reached only when no item matches; the test then fails with the missing platform named.
        throw new AssertionError("no " + platform + " on the share board");
    }

    /** The row of the points mall's goods grid that shows the goods. */
    private static View goodsRow(JifenActivity mall, String name) {
        // getChildCount counts only the rows that are laid out, not the adapter's items, so only
        // goods visible in the grid can be found.
        RecyclerView goods = mall.findViewById(R.id.recycler_score_goods);
        for (int i = 0; i < goods.getChildCount(); i++) {
            // A row matches when any of its texts equals the name exactly, because List.contains
            // uses equals.
            if (Screens.texts(goods.getChildAt(i)).contains(name)) {
                return goods.getChildAt(i);
            }
        }
        throw new AssertionError("no " + name + " in the points mall");
    }

    private static void installWechat() {
        // A bare PackageInfo holding only the package name is enough for the shadow package
        // manager to report the package as installed. Until this runs, the share shows the install
        // toast instead of sending.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
    }

    /** The text that the last share handed to the platform's app. */
    private static String sharedText() {
        // getNextStartedActivity takes the next queued intent off the application shadow. Each
        // call therefore reads a later share, and when nothing was started it returns null, so the
        // getAction call below fails.
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Makes sure the intent is a plain send, not some other screen the share started.
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        return sent.getStringExtra(Intent.EXTRA_TEXT);
    }

    // Home -> points mall: the score total and the score goods.
    @Test
    public void pointsMallShowsScoreAndGoods() throws Exception {
        HomeActivity home = Screens.home();
        Screens.click(home.findViewById(R.id.img_jifenshangcheng));
        JifenActivity mall = (JifenActivity) Screens.next();
        // 500 is u1's seed score; the points history screen shows the same value.
        assertEquals("500", text(mall, R.id.tv_score));
        List<String> texts = Screens.texts(mall.findViewById(R.id.recycler_score_goods));
        assertTrue(texts.contains("保温杯"));
        assertTrue(texts.contains("老花镜"));
        // The stock line of the 老花镜 goods, whose seed stock of 5 drops to 4 in the redeem test.
        assertTrue(texts.contains("剩余5件"));
    }

    // Goods detail -> confirm with the first address -> done; the points are taken for real,
    // too few points are refused on the detail screen and by the server.
    @Test
    public void redeemTakesPointsAndTooFewAreRefused() throws Exception {
        // The mall is kept open so that its grid can be checked again after the redeem screens
        // finish.
        JifenActivity mall = Screens.launch(JifenActivity.class);
        Screens.click(goodsRow(mall, "老花镜"));
        IntegralGoodsDetailActivity detail = (IntegralGoodsDetailActivity) Screens.next();
        assertEquals("300", text(detail, R.id.tv_member_price));
        Screens.click(detail.findViewById(R.id.tv_exchange));
        IntegralConfirmActivity confirm = (IntegralConfirmActivity) Screens.next();
        // u1's first address is preselected on the confirm screen without any click.
        assertEquals("北京市北京市东城区和平街2号", text(confirm, R.id.tv_address));
        Screens.click(confirm.findViewById(R.id.tv_exchange));
        // Both the confirm and the detail screens finish, so going back lands on the mall.
        assertTrue(confirm.isFinishing());
        assertTrue(detail.isFinishing());
        TishiActivity tip = (TishiActivity) Screens.next();
        assertEquals("兑换成功，请耐心等待发货", text(tip, R.id.tv_tip));
        // Worked number: 500 seed points minus the 300-point price leaves 200.
        assertEquals(200, user().get("score").getAsInt());
        // Goods id "2" is the 老花镜 row; its stock goes from 5 to 4.
        assertEquals(4, backend.find("scoreGoods", "goodsid", "2").get("goodsstock").getAsInt());
        // The new order gets id "2". The seed holds one order, which is why the count at the end
        // of the test is 2.
        JsonObject order = backend.find("scoreOrders", "orderid", "2");
        assertEquals("北京市北京市东城区和平街2号", order.get("useraddress").getAsString());
        assertEquals("0", order.get("orderstatus").getAsString());
        // The mall's grid shows the lowered stock after the redeem, without the mall being
        // launched again.
        assertTrue(Screens.texts(mall.findViewById(R.id.recycler_score_goods)).contains("剩余4件"));

        // 200 points left: the detail screen refuses the 300-point goods...
        Screens.click(goodsRow(mall, "老花镜"));
        detail = (IntegralGoodsDetailActivity) Screens.next();
        Screens.click(detail.findViewById(R.id.tv_exchange));
        // With 200 points against a 300-point price, the detail screen refuses on its own with a
        // toast and starts nothing.
        assertEquals("您的积分不足", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(detail).getNextStartedActivity());
        // ...and so does the server when the confirm screen asks anyway.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IntegralConfirmActivity.class);
        // Hands the goods extra from the detail intent to a confirm screen built by hand, so the
        // server check runs without the detail screen's check in the way. The cast picks the
        // Serializable overload of putExtra.
        intent.putExtra("goods", (Serializable) detail.getIntent().getSerializableExtra("goods"));
        confirm = Screens.launch(IntegralConfirmActivity.class, intent);
        Screens.click(confirm.findViewById(R.id.tv_exchange));
        // On refusal the confirm screen stays open, and neither the score nor the order count
        // changes.
        assertFalse(confirm.isFinishing());
        assertEquals(200, user().get("score").getAsInt());
        assertEquals(2, backend.table("scoreOrders").size());
    }

    // Points mall -> redemption records by status -> the detail with its delivery.
    @Test
    public void redemptionRecordsOpenTheirDetail() throws Exception {
        JifenActivity mall = Screens.launch(JifenActivity.class);
        Screens.click(mall.findViewById(R.id.tv_score_history));
        ExchangeRecordsActivity records = (ExchangeRecordsActivity) Screens.next();
        // Page 0 holds the shipped records; the detail below confirms 保温杯's status as 已发货.
        View shipped = Screens.page(records, R.id.viewPager, 0);
        assertTrue(Screens.texts(shipped).contains("保温杯"));
        assertTrue(Screens.texts(shipped).contains("2026-10-10 10:00 兑换"));
        // The same order is absent from page 1, so each tab shows only the records of its status.
        assertFalse(Screens.texts(Screens.page(records, R.id.viewPager, 1)).contains("保温杯"));

        // Turns back to page 0 before the click, so the 保温杯 row is on screen again.
        Screens.page(records, R.id.viewPager, 0);
        Screens.click(Screens.row("保温杯"));
        ExchangeDetailActivity detail = (ExchangeDetailActivity) Screens.next();
        assertEquals("已发货", text(detail, R.id.tv_exchange_status));
        // The 100 points match the 兑换保温杯 entry in the points history test.
        assertEquals("消耗积分：100", text(detail, R.id.tv_goods_score));
        assertEquals("发货快递：顺丰速运", text(detail, R.id.tv_express));
        assertEquals("快递单号：SF1234567890", text(detail, R.id.tv_express_no));
    }

    // My tab -> points history: all, spent and earned.
    @Test
    public void pointsHistoryTabsSplitSpentAndEarned() throws Exception {
        // Opens home on the My tab, where the points entry ll_jifen is found.
        HomeActivity home = Screens.myTab();
        Screens.click(home.findViewById(R.id.ll_jifen));
        MyjifenActivity history = (MyjifenActivity) Screens.next();
        assertEquals("500", text(history, R.id.tv_score));
        // Page 0 of the history pager lists every entry, both earned and spent.
        List<String> all = Screens.texts(Screens.page(history, R.id.vp_jifen, 0));
        assertTrue(all.contains("注册赠送") && all.contains("兑换保温杯"));
        // Page 1 holds only spending: 兑换保温杯 with its 100 points, and no registration gift.
        List<String> spent = Screens.texts(Screens.page(history, R.id.vp_jifen, 1));
        assertTrue(spent.contains("兑换保温杯") && spent.contains("100"));
        assertFalse(spent.contains("注册赠送"));
        // Page 2 holds only earnings: the registration gift of 300, and no exchange.
        List<String> earned = Screens.texts(Screens.page(history, R.id.vp_jifen, 2));
        assertTrue(earned.contains("注册赠送") && earned.contains("300"));
        assertFalse(earned.contains("兑换保温杯"));
    }

    // Home -> sign-in: a missed day starts the week again; one sign a day gives points.
    @Test
    public void signInOnceADay() throws Exception {
        // Builds a streak of 5 days whose last sign was two days ago. Because yesterday was
        // missed, the streak resets, and the screen asks for 7 more days rather than 2.
        JsonObject sign = new JsonObject();
        sign.addProperty("userid", "u1");
        sign.addProperty("signDays", 5);
        sign.addProperty("lastSignDate", LocalDate.now().minusDays(2).toString());
        sign.addProperty("isGetRed", 0);
        // The row is added before the screen opens, so the first load sees it. The test keeps this
        // object and reads signDays back from it later, so those assertions depend on the server
        // updating this row in place.
        backend.table("signs").add(sign);
        HomeActivity home = Screens.home();
        Screens.click(home.findViewById(R.id.img_qiandaoxianjin));
        QiandaoxianjinActivity signIn = (QiandaoxianjinActivity) Screens.next();
        assertEquals("再连续签7天,即可领取现金红包", text(signIn, R.id.tv_day));
        assertTrue(Screens.texts(signIn.findViewById(R.id.recycler_goods)).contains("老年助行器"));

        // One sign gives 10 points (500 to 510) and restarts the streak at 1, which leaves 6 days
        // to the cash packet.
        Screens.click(signIn.findViewById(R.id.btn_sign));
        assertTrue(Screens.texts().contains("积分+10"));
        assertTrue(Screens.texts().contains("再签6天领现金"));
        assertEquals("今 日 已 签 到", text(signIn, R.id.btn_sign));
        assertFalse(signIn.findViewById(R.id.btn_sign).isEnabled());
        assertEquals(510, user().get("score").getAsInt());
        assertEquals(1, sign.get("signDays").getAsInt());

        // The server refuses a second sign the same day.
        Screens.click(signIn.findViewById(R.id.btn_sign));
        // The second click on the same day changes neither the score nor the streak.
        assertEquals(510, user().get("score").getAsInt());
        assertEquals(1, sign.get("signDays").getAsInt());
        // A freshly launched screen reloads the server state: the button stays disabled and 6 days
        // remain.
        QiandaoxianjinActivity again = Screens.launch(QiandaoxianjinActivity.class);
        assertFalse(again.findViewById(R.id.btn_sign).isEnabled());
        assertEquals("再连续签6天,即可领取现金红包", text(again, R.id.tv_day));
    }

    // The seventh day in a row opens the cash packet, which goes to the red-packet money once.
    @Test
    public void seventhDayCashPacketIsClaimedOnce() throws Exception {
        // A 6-day streak last signed yesterday, so today's sign is the seventh in a row and the
        // screen shows 1 day left.
        JsonObject sign = new JsonObject();
        sign.addProperty("userid", "u1");
        sign.addProperty("signDays", 6);
        sign.addProperty("lastSignDate", LocalDate.now().minusDays(1).toString());
        sign.addProperty("isGetRed", 0);
        backend.table("signs").add(sign);
        QiandaoxianjinActivity signIn = Screens.launch(QiandaoxianjinActivity.class);
        assertEquals("再连续签1天,即可领取现金红包", text(signIn, R.id.tv_day));
        Screens.click(signIn.findViewById(R.id.btn_sign));
        // The sign opens a dialog that shows the 5.00 packet.
        assertTrue(Screens.texts().contains("5.00"));
        // The newest window is the packet dialog, and its iv_ling view claims the packet.
        Screens.click(Screens.windows().get(Screens.windows().size() - 1).findViewById(R.id.iv_ling));
        assertEquals("领取成功，已存入红包", ShadowToast.getTextOfLatestToast());
        // Worked number: u1's seed red-packet money of 30 plus the 5 from this packet gives 35.
        // The team-packet test reaches 40 from the same 30.
        assertEquals(35.0, user().get("red").getAsDouble(), 0.001);
        // The last row of redpackages is the record this claim added.
        JsonObject record = backend.table("redpackages").get(backend.table("redpackages").size() - 1).getAsJsonObject();
        assertEquals("签到红包", record.get("remark").getAsString());

        // Claimed: the packet no longer opens, on this screen or a new one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        int windows = Screens.windows().size();
        Screens.click(signIn.findViewById(R.id.iv_bao));
        // An unchanged window count means clicking iv_bao on this screen opened nothing.
        assertEquals(windows, Screens.windows().size());
        QiandaoxianjinActivity again = Screens.launch(QiandaoxianjinActivity.class);
        Screens.click(again.findViewById(R.id.iv_bao));
        // On a freshly launched screen the same click adds exactly one window, while the
        // red-packet money stays at 35.
        assertEquals(windows + 1, Screens.windows().size());
        assertEquals(35.0, user().get("red").getAsDouble(), 0.001);
    }

    // The home prompt opens the red packet; the share screen makes the packet, counts down to
    // its end, and shares its link (refused while WeChat is missing).
    @Test
    public void redPacketPromptOpensShareScreen() throws Exception {
        HomeActivity home = Screens.home();
        // Switches to the second tab and back to the first before the 领取红包 prompt is looked up.
        Screens.click(home.findViewById(R.id.ll_rb2));
        Screens.click(home.findViewById(R.id.ll_rb1));
        Screens.click(Screens.withText("领取红包"));
        // Claiming the prompt stores isGetRed as "1" on u1's row.
        assertEquals("1", user().get("isGetRed").getAsString());
        ShareHongBaoActivity share = (ShareHongBaoActivity) Screens.next();
        // A new packet starts at 160.0, with two days left and the cash-out layout hidden.
        assertEquals("160.0", text(share, R.id.shb_m));
        assertEquals("2天后红包将失效", text(share, R.id.hb_sj));
        assertEquals(View.GONE, share.findViewById(R.id.shb_RelativeLayout).getVisibility());
        assertTrue(Screens.texts(share.findViewById(R.id.hb_SimpleMarqueeView_1)).contains("乐邻汇用户137******03提现200元"));

        Screens.click(share.findViewById(R.id.shb_ok));
        shareTo("微信");
        // Before installWechat the share stops at the install toast and no intent is sent.
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        // Already on this first visit, the share link names the packet.
        installWechat();
        // The packet row made on this first visit is read back, so that its id can be found in the
        // link.
        String id = backend.find("shareRedPackets", "userid", "u1").get("id").getAsString();
        Screens.click(share.findViewById(R.id.shb_ok));
        shareTo("微信");
        assertTrue(sharedText().contains("&redPackageId=" + id));

        // Back on the screen later: 40 short of cashing out, the share link names the packet.
        share = Screens.launch(ShareHongBaoActivity.class);
        // Worked number: cash-out needs 200, and 200 minus 160 leaves the 40.00 shown.
        Screens.click(share.findViewById(R.id.fxhb_tx));
        assertTrue(Screens.texts().contains("仅差40.00元"));
        Screens.click(Screens.withText("去分享"));
        shareTo("微信");
        String link = sharedText();
        // The expected link is the backend url with the assistance path, u1's id and phone,
        // channel WEIXIN, type=0, the R1 code from up and the packet id. The invite link below
        // uses type=1 and has no packet id.
        assertTrue(link, link.contains(backend.url() + "/#/Assistance?id=u1&&sharePeoplePhone=13800000001&channel=WEIXIN&type=0&inviteCode=R1&redPackageId=" + id));
        // The second launch reuses the packet, so only one row is added beyond the seed.
        assertEquals(1, backend.table("shareRedPackets").size() - seed.getAsJsonArray("shareRedPackets").size());
    }

    // Helpers lift the packet to 200, which is cashed out to pocket money; the next packet follows.
    @Test
    public void packetWorth200IsCashedOutToPocketMoney() throws Exception {
        // Sets isGetRed to "1", the value a claimed prompt leaves on the row.
        user().addProperty("isGetRed", "1");
        // Packet 7 holds 160 with status "0" and an end time far ahead, so it is still running.
        JsonObject packet = new JsonObject();
        packet.addProperty("id", 7);
        packet.addProperty("userid", "u1");
        packet.addProperty("money", 160.0);
        packet.addProperty("createTime", "2026-01-01 08:00:00");
        packet.addProperty("endTime", "2099-01-01 08:00:00");
        packet.addProperty("status", "0");
        backend.table("shareRedPackets").add(packet);
        // Two helps for packet 7: 160 plus 30 plus 10 gives the 200.0 checked below.
        String[][] helps = {{"139****0001", "30.0"}, {"139****0002", "10.0"}};
        for (String[] help : helps) {
            JsonObject row = new JsonObject();
            row.addProperty("redPackageId", 7);
            row.addProperty("account", help[0]);
            row.addProperty("img", "");
            row.addProperty("money", Double.parseDouble(help[1]));
            row.addProperty("createTime", "2026-01-02 08:00:00");
            backend.table("shareHelps").add(row);
        }
        ShareHongBaoActivity share = Screens.launch(ShareHongBaoActivity.class);
        assertEquals("200.0", text(share, R.id.shb_m));
        RecyclerView helpers = share.findViewById(R.id.recycler_share_redpackage);
        assertEquals(2, helpers.getAdapter().getItemCount());
        // The first row shows the second help that was added, so with equal times the rows appear
        // in reverse order of insertion.
        assertTrue(Screens.texts(helpers.getChildAt(0)).containsAll(Arrays.asList("139****0002", "10.00")));
        assertEquals(View.VISIBLE, share.findViewById(R.id.shb_ok_TX).getVisibility());

        Screens.click(share.findViewById(R.id.shb_ok_TX));
        // Worked number: 250 is u1's seed wallet of 50 plus the 200 cashed out. The team reward
        // test reaches 70 from the same 50.
        assertEquals(250.0, user().get("wallet").getAsDouble(), 0.001);
        // Read from the same packet object, so this relies on the server updating the row in
        // place.
        assertEquals("1", packet.get("status").getAsString());
        // The screen reloads and opens the next packet.
        assertEquals("160.0", text(share, R.id.shb_m));
        // Two rows beyond the seed: packet 7, added by hand, and the new packet the reload
        // created.
        assertEquals(2, backend.table("shareRedPackets").size() - seed.getAsJsonArray("shareRedPackets").size());
        Screens.click(Screens.withText("查看余额"));
        // 查看余额 starts the wallet screen and finishes the share screen.
        assertEquals(QianbaoActivity.class.getName(), shadowOf(share).getNextStartedActivity().getComponent().getClassName());
        assertTrue(share.isFinishing());
    }

    // My tab -> invite friends: the register link with the invite code, through the share stand-in.
    @Test
    public void inviteFriendsSharesTheRegisterLink() throws Exception {
        HomeActivity home = Screens.myTab();
        Screens.click(home.findViewById(R.id.iv_share));
        shareTo("微信");
        // As with the packet share, a missing app stops the invite at the install toast.
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());

        installWechat();
        Screens.click(home.findViewById(R.id.iv_share));
        shareTo("微信");
        String link = sharedText();
        // The register link carries type=1 and the R1 invite code, with no packet id.
        assertTrue(link, link.contains(backend.url() + "/#/ShareAPPRegister?id=u1&&sharePeoplePhone=13800000001&channel=WEIXIN&type=1&inviteCode=R1"));
    }

    // My tab -> my shares: inviter, invitees, team; the team reward to pocket money, the red
    // packet for invitees' invitees once, an invitee's own shares.
    @Test
    public void mySharesShowTeamAndPayRewards() throws Exception {
        HomeActivity home = Screens.myTab();
        Screens.click(home.findViewById(R.id.rl_share));
        MyfenxiangActivity shares = (MyfenxiangActivity) Screens.next();
        assertEquals("王奶奶", text(shares, R.id.tv_superior_name));
        assertEquals("余额充值总计：￥0.00", text(shares, R.id.tv_yue_tatal));
        // 2 direct members plus the 5 they shared give the team of 7. The next stage is 5 people
        // away.
        assertEquals("2", text(shares, R.id.tv_directly_under_num));
        assertEquals("其中，直属会员分享的下级人数共5人", text(shares, R.id.tv_directly_under));
        assertEquals("我的团队共7人", text(shares, R.id.tv_share_num));
        assertEquals("距领取下一阶段的红包还差5人", text(shares, R.id.tv_next_stage));

        // The team reward shows at once and goes to pocket money.
        assertTrue(Screens.texts().contains("团队成功分享人数达7人获得一份分享奖励"));
        Screens.click(Screens.withText("领取奖励"));
        // Worked number: the seed wallet of 50 plus a team reward of 20 gives 70. The reward then
        // opens the wallet screen, and its prompt is gone.
        assertEquals(70.0, user().get("wallet").getAsDouble(), 0.001);
        assertEquals(QianbaoActivity.class.getName(), shadowOf(shares).getNextStartedActivity().getComponent().getClassName());
        assertFalse(Screens.texts().contains("团队成功分享人数达7人获得一份分享奖励"));

        // Five invitees' invitees give a red packet, once.
        Screens.click(shares.findViewById(R.id.tv_receive));
        // The team packet dialog shows 10.0. Claiming it raises the red-packet money from 30 to
        // 40.
        assertTrue(Screens.texts().contains("10.0"));
        Screens.click(Screens.windows().get(Screens.windows().size() - 1).findViewById(R.id.iv_ling));
        assertEquals(40.0, user().get("red").getAsDouble(), 0.001);
        // A second claim only shows the toast that no packet is available, so the packet is paid
        // once.
        Screens.click(shares.findViewById(R.id.tv_receive));
        assertEquals("暂无可领取的红包", ShadowToast.getTextOfLatestToast());

        // Opens one invitee's own shares: 3 people, one of them 孙爷爷.
        Screens.click(Screens.row("赵大伯"));
        MyShareDetailActivity detail = (MyShareDetailActivity) Screens.next();
        assertEquals("已分享3人", text(detail, R.id.tv_share_num));
        assertTrue(Screens.texts(detail.findViewById(R.id.recycler_share)).contains("孙爷爷"));
    }

    // Home -> red-packet share entry -> the share screen, or the user's red packets.
    @Test
    public void redPacketShareEntryOpensShareAndRecords() throws Exception {
        // Sets isGetRed to "1" before home opens, so the entry screen starts from an already
        // claimed prompt.
        user().addProperty("isGetRed", "1");
        HomeActivity home = Screens.home();
        Screens.click(home.findViewById(R.id.img_hongbaofenxiang));
        HongbaofenxiangActivity entry = (HongbaofenxiangActivity) Screens.next();
        Screens.click(entry.findViewById(R.id.tv_share_hongbao));
        // Checks only the class of each started intent; neither target screen is actually
        // launched.
        assertEquals(ShareHongBaoActivity.class.getName(), shadowOf(entry).getNextStartedActivity().getComponent().getClassName());
        Screens.click(entry.findViewById(R.id.tv_my_hongbao));
        assertEquals(HongbaoActivity.class.getName(), shadowOf(entry).getNextStartedActivity().getComponent().getClassName());
    }
}
