/*
 * Drives the wallet and membership screens end to end under Robolectric and checks both what each
 * screen shows and what the in-memory backend stores afterwards. Each test reseeds the backend and
 * logs in as u1 by writing the session keys the app reads, then launches or taps through screens
 * via the shared Screens helpers. Results are read three ways: from view text, from the latest
 * toast, and from backend rows through user() and money(). RecyclerView contents are checked by
 * scrolling row by row, because only bound rows exist as views. Tests share the backend and
 * payment flag, so setup and teardown reset them around each test.
 */
package com.yl.wisdom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.yl.wisdom.ui.ChongzhiActivity;
import com.yl.wisdom.ui.HongbaoActivity;
import com.yl.wisdom.ui.HueiyuanActivity;
import com.yl.wisdom.ui.QianbaoActivity;
import com.yl.wisdom.ui.RechareBalanceActivity;
import com.yl.wisdom.ui.ShezhiActivity;
import com.yl.wisdom.ui.TixianActivity;
import com.yl.wisdom.ui.YouyuqiActivity;
import com.yl.wisdom.ui.YueActivity;
import com.yl.wisdom.ui.settting.AddBankCardActivity;
import com.yl.wisdom.ui.settting.BankActivity;
import com.yl.wisdom.ui.settting.BankCardActivity;
import com.yl.wisdom.ui.settting.RelationAlipayActivity;
import com.yl.wisdom.utils.SPF;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The wallet and membership: balance, recharge, pocket money, top up, withdraw, red packets, bank cards, Alipay link, membership. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest extends BackendTest {
    @Before
    public void up() {
        // Each test starts from the seed data, logged in as u1 (stored as LoginActivity does).
        reseed();
        // Logging in after reseeding matters, because logIn reads the user row from the freshly
        // seeded users table.
        logIn("u1");
        // Granting the permissions up front keeps screens that ask for them from stopping at a
        // permission prompt during a tap sequence.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Screens.PERMISSIONS);
    }

    @After
    public void down() {
        // Puts the payment test flag back to false so a test that switches it on cannot leak a
        // successful payment into the next test.
        PayTask.setTestPaymentSucceeds(false);
    }

    /**
     * Copies uid, phone and name from the users row into SPF under the same keys the app reads.
     * The user row must exist, or reading its phone fails before anything is stored.
     */
    private static void logIn(String uid) {
        // Switching users mid-test, as the Alipay link test does with u3, goes through here too,
        // so the stored session always matches a seeded row.
        JsonObject user = backend.find("users", "uid", uid);
        SPF.steData(RuntimeEnvironment.getApplication(), "UID", uid);
        SPF.steData(RuntimeEnvironment.getApplication(), "phone", user.get("phone").getAsString());
        SPF.steData(RuntimeEnvironment.getApplication(), "name", user.get("name").getAsString());
    }

    private static JsonObject user() {
        // Looks the row up again on every call, so values written by the app between calls are
        // seen, and edits through it change the backend directly.
        return backend.find("users", "uid", "u1");
    }

    private static double money(String field) {
        // Reads the field as a double; callers compare with a 0.001 tolerance because amounts pass
        // through floating point.
        return user().get(field).getAsDouble();
    }

    private static String text(View parent, int id) {
        // Works for EditText too, since it is a TextView; a missing id or a view of another type
        // throws instead of returning empty.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        // Searching from the decor view finds views anywhere in the activity's window, not only
        // under its content layout.
        return text(a.getWindow().getDecorView(), id);
    }

    /**
     * setText fires any text watchers on the field, as typing would, but does not press any
     * button.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String toast() {
        // Only the most recent toast is returned, so each assertion must follow the tap that
        // raised the toast it expects.
        return ShadowToast.getTextOfLatestToast();
    }

    /** Whether the list under the root shows the text, scrolled through as a user does. */
    private static boolean listShows(View root, String text) {
        // Takes the first RecyclerView under the root; if there is none, the adapter call below
        // throws rather than returning false.
        RecyclerView list = firstList(root);
        // An empty adapter skips the loop and returns false.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Scrolling to each position and settling binds that row, so rows off screen become
            // views and their text can be found.
            list.scrollToPosition(i);
            Screens.settle();
            // Stops at the first match, so later rows are not scrolled to once the text is seen.
            if (Screens.texts(list).contains(text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Depth-first, children in order, so the first RecyclerView met in layout order wins; returns
     * null when the tree has none.
     */
    private static RecyclerView firstList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView list = firstList(((ViewGroup) view).getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    /** A membership of u1 bought on 2026-01-05, still in its cooling-off period. */
    private static JsonObject member(String source, String explain, double price) {
        // The order row is built by hand in the shape the membership screens read. Its source
        // doubles as the user's memberType, and status "0" is what lets a refund or confirmation
        // act on it.
        JsonObject order = new JsonObject();
        order.addProperty("userid", "u1");
        // The order number is HY plus the source, so "2" gives HY2; a test adding two memberships
        // of the same source would give both the same number.
        order.addProperty("orderno", "HY" + source);
        order.addProperty("source", source);
        order.addProperty("balanceExplain", explain);
        order.addProperty("money", price);
        order.addProperty("startTime", "2026-01-05 10:00:00");
        // An end time far in the future keeps the membership active, and a renewal adds a year to
        // this end rather than to today.
        order.addProperty("endTime", "2099-01-05 10:00:00");
        order.addProperty("status", "0");
        backend.table("memberOrders").add(order);
        // Setting memberType on the user is what makes the screens treat u1 as a member; the order
        // row alone would not change it.
        user().addProperty("memberType", source);
        // Returned so a test can later compare its end time with that of a newer order.
        return order;
    }

    // My tab -> balance: the total and the spending and recharge records by month.
    @Test
    public void myTabOpensBalanceWithSpendingAndRechargeRecords() throws Exception {
        // Opens the home screen on the My tab; the balance entry lives there.
        HomeActivity home = Screens.myTab();
        Screens.click(home.findViewById(R.id.ll_yue));
        YueActivity yue = (YueActivity) Screens.next();
        // Seed balance 200 is shown with two decimals.
        assertEquals("200.00", text(yue, R.id.tv_money));
        // Page 0 of the pager holds spending; it must not show recharge records.
        View spending = Screens.page(yue, R.id.vp_yue, 0);
        assertTrue(listShows(spending, "2026年10月"));
        assertTrue(listShows(spending, "商城购物"));
        assertTrue(listShows(spending, "100.00"));
        assertFalse(listShows(spending, "余额充值"));
        // Page 1 holds recharges; each page filters the other kind out.
        View recharges = Screens.page(yue, R.id.vp_yue, 1);
        assertTrue(listShows(recharges, "余额充值"));
        assertTrue(listShows(recharges, "300.00"));
        assertFalse(listShows(recharges, "商城购物"));
    }

    // Balance -> recharge from pocket money, after the pay password; the balance screen follows.
    @Test
    public void rechargeBalanceFromPocketMoneyWithThePayPassword() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YueActivity.class);
        // The screen takes the balance to show from this extra, so it is opened with the seeded
        // value.
        intent.putExtra("yue", "200.00");
        YueActivity yue = Screens.launch(YueActivity.class, intent);
        Screens.click(yue.findViewById(R.id.tv_charge));
        RechareBalanceActivity recharge = (RechareBalanceActivity) Screens.next();
        Screens.click(recharge.findViewById(R.id.ll_rechargetype));
        // Choosing pocket money changes the method label, which is checked before any payment.
        Screens.payWith(recharge, R.id.rl_ling);
        assertEquals("充值方式  我的零钱", text(recharge, R.id.tv_type));

        // Sixty is more than the seeded pocket money of 50, so the backend refuses it after the
        // password and the balance stays 200.
        type(recharge, R.id.et_money, "60");
        Screens.click(recharge.findViewById(R.id.btn_charge));
        Screens.typePassword("123456");
        assertEquals("零钱不足", toast());
        assertEquals(200.0, money("balance"), 0.001);

        // The password pad stays up after a refusal; tapping × closes it before the next try.
        Screens.click(Screens.withText("×"));
        type(recharge, R.id.et_money, "20");
        Screens.click(recharge.findViewById(R.id.btn_charge));
        // A wrong password is refused before any money moves.
        Screens.typePassword("111111");
        assertEquals("支付密码错误", toast());
        assertEquals(200.0, money("balance"), 0.001);

        Screens.click(Screens.withText("×"));
        // The amount 20 is still in the field from before, so it is not typed again.
        Screens.click(recharge.findViewById(R.id.btn_charge));
        Screens.typePassword("123456");
        assertTrue(recharge.isFinishing());
        // Worked: balance 200 + 20 = 220, pocket money 50 − 20 = 30.
        assertEquals(220.0, money("balance"), 0.001);
        assertEquals(30.0, money("wallet"), 0.001);
        // The balance screen underneath reloads, so both its total and its recharge page show the
        // new payment.
        assertEquals("220.00", text(yue, R.id.tv_money));
        assertTrue(listShows(Screens.page(yue, R.id.vp_yue, 1), "零钱充值"));
    }

    // Recharging the balance or topping up pocket money through Alipay or WeChat makes an
    // order that stays unpaid, and the screen stays open.
    @Test
    public void alipayAndWechatTopUpsStayUnpaid() throws Exception {
        RechareBalanceActivity recharge = Screens.launch(RechareBalanceActivity.class);
        type(recharge, R.id.et_money, "50");
        // This first tap comes before any method is chosen, so it creates an order with the
        // screen's default method.
        Screens.click(recharge.findViewById(R.id.btn_charge));
        Screens.click(recharge.findViewById(R.id.ll_rechargetype));
        Screens.payWith(recharge, R.id.rl_wei);
        assertEquals("充值方式  微信", text(recharge, R.id.tv_type));
        // A WeChat order is made for the balance recharge; no payment result follows, so the
        // screen stays.
        Screens.click(recharge.findViewById(R.id.btn_charge));

        QianbaoActivity wallet = Screens.launch(QianbaoActivity.class);
        Screens.click(wallet.findViewById(R.id.btn_chongzhi));
        ChongzhiActivity topUp = (ChongzhiActivity) Screens.next();
        type(topUp, R.id.et_money, "30");
        Screens.click(topUp.findViewById(R.id.ll_rechargetype));
        Screens.payWith(topUp, R.id.rl_wei);
        assertEquals("充值方式  微信", text(topUp, R.id.tv_type));
        Screens.click(topUp.findViewById(R.id.btn_charge));
        Screens.click(topUp.findViewById(R.id.ll_rechargetype));
        Screens.payWith(topUp, R.id.rl_zhifubao);
        assertEquals("充值方式  支付宝", text(topUp, R.id.tv_type));
        Screens.click(topUp.findViewById(R.id.btn_charge));
        // Alipay answers from its own thread.
        Thread.sleep(100);
        // Settling after the sleep runs whatever the Alipay thread posted back to the main thread.
        Screens.settle();
        assertFalse(recharge.isFinishing());
        assertFalse(topUp.isFinishing());

        // Four orders, one per charge tap, in tap order: two from the balance screen, then two
        // from the top-up screen.
        assertEquals(4, backend.table("topups").size());
        // Each pair is the expected payType and type for that tap; type separates the balance
        // screen's orders from the top-up screen's, and payType follows the method chosen before
        // the tap.
        String[][] expected = {{"1", "0"}, {"3", "0"}, {"3", "1"}, {"1", "1"}};
        for (int i = 0; i < 4; i++) {
            JsonObject order = backend.table("topups").get(i).getAsJsonObject();
            assertEquals(expected[i][0], order.get("payType").getAsString());
            assertEquals(expected[i][1], order.get("type").getAsString());
            // Every order stays at status "0", and balance and pocket money keep their seed
            // values, since nothing was paid.
            assertEquals("0", order.get("status").getAsString());
        }
        assertEquals(200.0, money("balance"), 0.001);
        assertEquals(50.0, money("wallet"), 0.001);
    }

    // Pocket money: the total, spending and income records.
    @Test
    public void pocketMoneyShowsTotalAndRecords() {
        QianbaoActivity wallet = Screens.launch(QianbaoActivity.class);
        // Seeded pocket money of 50 shown with two decimals.
        assertEquals("50.00", text(wallet, R.id.tv_money));
        // Page 0 lists spending and page 1 income; income must not contain shop purchases.
        View spending = Screens.page(wallet, R.id.vp_lingqina, 0);
        assertTrue(listShows(spending, "商城购物"));
        assertTrue(listShows(spending, "30.00"));
        View income = Screens.page(wallet, R.id.vp_lingqina, 1);
        assertTrue(listShows(income, "红包提现"));
        assertTrue(listShows(income, "分享奖励"));
        assertTrue(listShows(income, "2026年09月"));
        assertFalse(listShows(income, "商城购物"));
    }

    // Pocket money -> withdraw to the linked Alipay account, the amount checked against pocket money.
    @Test
    public void withdrawPocketMoneyToAlipay() throws Exception {
        QianbaoActivity wallet = Screens.launch(QianbaoActivity.class);
        Screens.click(wallet.findViewById(R.id.btn_tixian));
        TixianActivity withdraw = (TixianActivity) Screens.next();
        // The withdraw screen shows the available amount as a plain double, 50.0, not two
        // decimals.
        assertEquals("50.0", text(withdraw, R.id.tv_cashout_money));
        type(withdraw, R.id.et_money, "60");
        Screens.click(withdraw.findViewById(R.id.btn_cashout));
        // Sixty exceeds 50, so the screen refuses before calling the backend, naming the available
        // amount.
        assertEquals("当前可提现金额为50.0", toast());
        type(withdraw, R.id.et_money, "0.5");
        Screens.click(withdraw.findViewById(R.id.btn_cashout));
        // Below the one-yuan minimum the screen also refuses locally.
        assertEquals("每次最低提现1元", toast());

        type(withdraw, R.id.et_money, "20");
        Screens.click(withdraw.findViewById(R.id.btn_cashout));
        assertEquals("提现成功", toast());
        assertTrue(withdraw.isFinishing());
        // Worked: 50 − 20 = 30 left in pocket money; the record carries the user's linked Alipay
        // identity and name.
        assertEquals(30.0, money("wallet"), 0.001);
        JsonObject record = backend.table("withdrawals").get(0).getAsJsonObject();
        assertEquals("13800000001", record.get("identity").getAsString());
        assertEquals("张建国", record.get("identityName").getAsString());
        // The pocket money screen underneath reloads and shows the new total.
        assertEquals("30.00", text(wallet, R.id.tv_money));
    }

    // The withdrawal rules: no linked Alipay account, no withdrawal (on the phone and at the stand-in);
    // the stand-in refuses more than the pocket money.
    @Test
    public void withdrawalNeedsALinkedAccountAndEnoughPocketMoney() {
        // An empty identity counts as no linked account, and the screen refuses at once.
        user().addProperty("identity", "");
        TixianActivity withdraw = Screens.launch(TixianActivity.class);
        type(withdraw, R.id.et_money, "20");
        Screens.click(withdraw.findViewById(R.id.btn_cashout));
        assertEquals("您没有绑定支付宝", toast());

        user().addProperty("identity", "13800000001");
        // Relaunching picks up the linked identity again.
        withdraw = Screens.launch(TixianActivity.class);
        // Pocket money is lowered after launch, so the screen still believes 50 is available and
        // lets 20 through; the refusal then comes from the backend.
        user().addProperty("wallet", 10.0);
        type(withdraw, R.id.et_money, "20");
        Screens.click(withdraw.findViewById(R.id.btn_cashout));
        assertEquals("零钱不足", toast());
        assertFalse(withdraw.isFinishing());
        // The refused withdrawal leaves no record and keeps the screen open.
        assertEquals(0, backend.table("withdrawals").size());
    }

    // Red packets: totals and records; cash out to pocket money, no more than the red-packet money.
    @Test
    public void redPacketsShowRecordsAndCashOutToPocketMoney() throws Exception {
        HongbaoActivity packets = Screens.launch(HongbaoActivity.class);
        // Three totals: red-packet money still held (30), received in all (45) and already cashed
        // out (15); 30 + 15 = 45.
        assertEquals("30.00", text(packets, R.id.tv_redpack));
        assertEquals("45.00", text(packets, R.id.tv_lingqu));
        assertEquals("15.00", text(packets, R.id.tv_tixian));
        View received = Screens.page(packets, R.id.vp_tixian, 0);
        assertTrue(listShows(received, "签到红包"));
        assertTrue(listShows(received, "会员红包"));
        assertFalse(listShows(received, "提现到零钱"));

        Screens.click(packets.findViewById(R.id.btn_tixian));
        Activity cashOut = Screens.next();
        // The cash-out screen shows the 30 held in red packets.
        assertEquals("30.00", text(cashOut, R.id.tv_money));
        type(cashOut, R.id.et_money, "40");
        Screens.click(cashOut.findViewById(R.id.tv_cashout));
        // Forty exceeds 30, so the screen refuses and names the available amount.
        assertEquals("当前可提现金额为30.0", toast());
        cashOut.finish();

        // A second tap within a second is dropped (AntiShake): the user comes back to the screen.
        Screens.click(packets.findViewById(R.id.btn_tixian));
        cashOut = Screens.next();
        type(cashOut, R.id.et_money, "10");
        Screens.click(cashOut.findViewById(R.id.tv_cashout));
        assertEquals("提现成功", toast());
        assertTrue(cashOut.isFinishing());
        // Worked: red 30 − 10 = 20, pocket money 50 + 10 = 60, cashed out 15 + 10 = 25.
        assertEquals(20.0, money("red"), 0.001);
        assertEquals(60.0, money("wallet"), 0.001);
        assertEquals("20.00", text(packets, R.id.tv_redpack));
        assertEquals("25.00", text(packets, R.id.tv_tixian));
        // The cash-out then appears on page 1 of the red-packet pager; page 0 holds received
        // packets only.
        assertTrue(listShows(Screens.page(packets, R.id.vp_tixian, 1), "提现到零钱"));
    }

    // Settings -> bank cards: the list, set another card as default, delete a card.
    @Test
    public void bankCardsListSetDefaultAndDelete() throws Exception {
        ShezhiActivity settings = Screens.launch(ShezhiActivity.class);
        Screens.click(settings.findViewById(R.id.rl_bank_card));
        BankCardActivity cards = (BankCardActivity) Screens.next();
        View list = cards.findViewById(R.id.recycler_bankcard);
        assertTrue(Screens.texts(list).contains("中国工商银行"));
        // Card numbers are shown masked.
        assertTrue(Screens.texts(list).contains("**** **** **** **** 445"));
        // Checking the adapter count catches extra or missing rows that a text match would not.
        assertEquals(3, ((RecyclerView) list).getAdapter().getItemCount());

        Screens.click(Screens.row("中国建设银行"));
        // Tapping a card opens a pop-up; its default action is reached through the topmost window.
        Screens.click(popupRoot().findViewById(R.id.tv_defalut));
        assertEquals("设置成功", toast());
        // Type 1 marks the default card: the chosen card gets 1 and the old default drops to 0, so
        // only one is default.
        assertEquals(1, backend.find("bankcards", "bankcardid", "2").get("type").getAsInt());
        assertEquals(0, backend.find("bankcards", "bankcardid", "1").get("type").getAsInt());
        // Rows are looked up again because the list rebinds after the change; the default icon
        // moves with the flag.
        assertEquals(View.VISIBLE, Screens.row("中国建设银行").findViewById(R.id.iv_defalut).getVisibility());
        assertEquals(View.GONE, Screens.row("中国工商银行").findViewById(R.id.iv_defalut).getVisibility());

        Screens.click(Screens.row("中国工商银行"));
        Screens.click(popupRoot().findViewById(R.id.tv_delete));
        assertEquals("删除成功", toast());
        // Deleting removes the row from the backend and from the list.
        assertNull(backend.find("bankcards", "bankcardid", "1"));
        assertFalse(Screens.texts(list).contains("中国工商银行"));
    }

    // Add a card: the bank picked from the sorted bank list, the agreement, the SMS code.
    @Test
    public void addABankCardWithTheBankPickerAndAnSmsCode() throws Exception {
        BankCardActivity cards = Screens.launch(BankCardActivity.class);
        Screens.click(Screens.row("+ 添加银行卡"));
        AddBankCardActivity add = (AddBankCardActivity) Screens.next();
        Screens.click(add.findViewById(R.id.et_bank));
        // Tapping the bank field opens a picker screen whose result fills the field.
        BankActivity banks = (BankActivity) Screens.next();
        // Sorted by first letter, each letter shown once above its banks.
        assertEquals(Arrays.asList("G", "中国工商银行", "J", "中国建设银行", "交通银行", "N", "中国农业银行", "Z", "招商银行", "中国银行"),
                Screens.texts(banks.findViewById(R.id.recycler_bank)));
        Screens.click(Screens.row("招商银行"));
        // Delivers the picker's result to the add screen, as returning from it would.
        Screens.answer(add, banks);
        assertEquals("招商银行", text(add, R.id.et_bank));

        type(add, R.id.et_name, "张建国");
        type(add, R.id.et_id_num, "110101195001011234");
        type(add, R.id.et_card_num, "6225880011223344");
        type(add, R.id.et_phone, "13800000001");
        // Tapping add before a code is typed is refused as incomplete.
        Screens.click(add.findViewById(R.id.tv_add));
        assertEquals("信息未填写完整", toast());
        // Asking for a code makes the backend store one for that phone, read back here as the user
        // would read the SMS.
        Screens.click(add.findViewById(R.id.tv_catch_code));
        String code = backend.smsCodes.get("13800000001");
        type(add, R.id.et_code, code);
        Screens.click(add.findViewById(R.id.tv_add));
        // With every field filled but the agreement unchecked, the agreement check comes next.
        assertEquals("请先阅读银行协议", toast());
        Screens.click(add.findViewById(R.id.cb_read));
        // Picks a wrong code that always differs from the real one: if the real code is 000000,
        // 111111 is used instead.
        type(add, R.id.et_code, "000000".equals(code) ? "111111" : "000000");
        Screens.click(add.findViewById(R.id.tv_add));
        assertEquals("验证码错误", toast());
        // A wrong code adds nothing; the two seeded cards remain.
        assertEquals(2, backend.table("bankcards").size());

        type(add, R.id.et_code, code);
        Screens.click(add.findViewById(R.id.tv_add));
        assertEquals("添加成功", toast());
        // Returning to the card list makes it reload and show the new card.
        Screens.answer(cards, add);
        JsonObject card = backend.find("bankcards", "accno", "6225880011223344");
        assertEquals("招商银行", card.get("accarea").getAsString());
        // A new card is added with type 0, so it does not become the default.
        assertEquals(0, card.get("type").getAsInt());
        assertTrue(Screens.texts(cards.findViewById(R.id.recycler_bankcard)).contains("招商银行"));
    }

    // Settings -> link an Alipay account; settings then shows it linked, masked when opened again.
    @Test
    public void linkAnAlipayAccount() throws Exception {
        // Switches to u3, whose row has no linked Alipay account.
        logIn("u3");
        ShezhiActivity settings = Screens.launch(ShezhiActivity.class);
        assertEquals("未关联", text(settings, R.id.tv_alipay_status));
        Screens.click(settings.findViewById(R.id.rl_alipay));
        RelationAlipayActivity link = (RelationAlipayActivity) Screens.next();
        type(link, R.id.et_alipay_name, "王秀英");
        Screens.click(link.findViewById(R.id.tv_save));
        // Saving with only a name is refused.
        assertEquals("请将信息填写完整！", toast());
        link.finish();

        // A second tap within a second is dropped (AntiShake): the user comes back to the screen.
        Screens.click(settings.findViewById(R.id.rl_alipay));
        link = (RelationAlipayActivity) Screens.next();
        type(link, R.id.et_alipay_name, "王秀英");
        type(link, R.id.et_alipay_account, "wxy@example.com");
        Screens.click(link.findViewById(R.id.tv_save));
        // Saving with both fields writes aliName and identity to u3's row and closes the screen.
        assertTrue(link.isFinishing());
        JsonObject u3 = backend.find("users", "uid", "u3");
        assertEquals("王秀英", u3.get("aliName").getAsString());
        assertEquals("wxy@example.com", u3.get("identity").getAsString());

        // A fresh settings screen reads the link state again.
        settings = Screens.launch(ShezhiActivity.class);
        assertEquals("已关联", text(settings, R.id.tv_alipay_status));
        Screens.click(settings.findViewById(R.id.rl_alipay));
        link = (RelationAlipayActivity) Screens.next();
        assertEquals(View.VISIBLE, link.findViewById(R.id.tv_alipay_real_name).getVisibility());
        // When an account is linked the screen shows it masked, so the plain account text never
        // appears.
        assertFalse(text(link, R.id.tv_alipay_real_acount).contains("example"));
    }

    // My tab -> membership: an ordinary user buys VIP with pocket money and the pay password.
    @Test
    public void buyVipWithPocketMoney() throws Exception {
        // Three hundred covers the VIP price.
        user().addProperty("wallet", 300.0);
        HueiyuanActivity membership = Screens.launch(HueiyuanActivity.class);
        assertEquals(View.GONE, membership.findViewById(R.id.iv_vip_status).getVisibility());
        // An ordinary user goes straight to the payment choice, with no confirmation pop-up.
        Screens.click(membership.findViewById(R.id.iv_vip));
        Screens.payWith(membership, R.id.rl_ling);
        Screens.typePassword("123456");
        assertEquals("2", user().get("memberType").getAsString());
        // Worked: 300 − 198 = 102, so VIP costs 198.
        assertEquals(102.0, money("wallet"), 0.001);
        JsonObject order = backend.table("memberOrders").get(0).getAsJsonObject();
        assertEquals("居养网VIP", order.get("balanceExplain").getAsString());
        // The end-time line is built from the stored order's end time.
        assertEquals("VIP会员到期时间：" + order.get("endTime").getAsString(), text(membership, R.id.tv_user_time));
        assertEquals(View.VISIBLE, membership.findViewById(R.id.iv_vip_status).getVisibility());
    }

    // The membership rules: renewing extends the end date by a year, upgrading counts a year from today,
    // a VIP can't buy the annual one, and too little pocket money is refused.
    @Test
    public void membershipRenewsUpgradesAndRefuses() throws Exception {
        // Starts u1 as an annual member with pocket money still at 50.
        JsonObject annual = member("1", "居养网年费会员", 68.0);
        HueiyuanActivity membership = Screens.launch(HueiyuanActivity.class);
        assertEquals("年费会员到期时间：2099-01-05 10:00:00", text(membership, R.id.tv_user_time));
        Screens.click(membership.findViewById(R.id.iv_nianfei));
        // Renewal adds a year to the current end time, not to today, and the pop-up says so before
        // payment.
        assertEquals("(您的年费会员权益将延长至2100-01-05)", text(popupRoot(), R.id.tv_charge_tips));
        Screens.click(popupRoot().findViewById(R.id.tv_sure));
        Screens.payWith(membership, R.id.rl_ling);
        Screens.typePassword("123456");
        // Fifty is less than the renewal price, so it is refused and no order is added.
        assertEquals("零钱不足", toast());
        assertEquals(1, backend.table("memberOrders").size());

        user().addProperty("wallet", 300.0);
        Screens.click(membership.findViewById(R.id.iv_nianfei));
        Screens.click(popupRoot().findViewById(R.id.tv_sure));
        Screens.payWith(membership, R.id.rl_ling);
        Screens.typePassword("123456");
        assertEquals("年费会员到期时间：2100-01-05 10:00:00", text(membership, R.id.tv_user_time));
        // Worked: 300 − 68 = 232, and the end time moves out by a year.
        assertEquals(232.0, money("wallet"), 0.001);

        Screens.click(membership.findViewById(R.id.iv_vip));
        // Members see a confirmation pop-up before paying.
        Screens.click(popupRoot().findViewById(R.id.tv_sure));
        Screens.payWith(membership, R.id.rl_ling);
        Screens.typePassword("123456");
        assertEquals("2", user().get("memberType").getAsString());
        // Orders so far: the one set up at the start, the renewal, then this VIP order at index 2.
        JsonObject vip = backend.table("memberOrders").get(2).getAsJsonObject();
        // Upgrading counts a year from today, so the VIP end comes before the renewed annual end.
        assertTrue(vip.get("endTime").getAsString().compareTo(annual.get("endTime").getAsString()) < 0);

        Screens.click(membership.findViewById(R.id.iv_nianfei));
        Screens.click(popupRoot().findViewById(R.id.tv_sure));
        Screens.payWith(membership, R.id.rl_ling);
        Screens.typePassword("123456");
        assertEquals("您已是VIP会员", toast());
        // Worked: 232 − 198 = 34 after the upgrade; the refused annual purchase leaves it at 34.
        assertEquals(34.0, money("wallet"), 0.001);
    }

    // My tab -> cooling-off period: ask for a refund (money back, membership gone), or confirm the
    // payment, after which no refund is possible.
    @Test
    public void coolingOffRefundsOrConfirmsTheMembership() throws Exception {
        // Sets u1 up as a VIP within the cooling-off period.
        member("2", "居养网VIP", 198.0);
        Screens.click(Screens.myTab().findViewById(R.id.img_youyuqi));
        YouyuqiActivity benefits = (YouyuqiActivity) Screens.next();
        assertEquals("您已开通VIP会员", text(benefits, R.id.tv_status));
        assertEquals("2026-01-05 10:00:00", text(benefits, R.id.tv_open_time));
        // Cancelling opens a pop-up; choosing the refund there returns the money.
        Screens.click(benefits.findViewById(R.id.tv_cancel));
        Screens.click(popupRoot().findViewById(R.id.tv_cancel_pay));
        assertEquals("退款成功，已退回零钱", toast());
        assertTrue(benefits.isFinishing());
        // Worked: pocket money 50 + 198 refunded = 248, and memberType goes back to "0".
        assertEquals(248.0, money("wallet"), 0.001);
        assertEquals("0", user().get("memberType").getAsString());

        // A second membership, annual this time, to check that confirming blocks a refund.
        member("1", "居养网年费会员", 68.0);
        HomeActivity home = Screens.myTab();
        Screens.click(home.findViewById(R.id.img_youyuqi));
        benefits = (YouyuqiActivity) Screens.next();
        assertEquals("您已开通年费会员", text(benefits, R.id.tv_status));
        // Confirming the payment sets the order so it can no longer be refunded.
        Screens.click(benefits.findViewById(R.id.btn_jump));
        assertEquals("已确认支付", toast());
        assertTrue(benefits.isFinishing());
        // Reopened from the same home screen after the benefits screen finished.
        Screens.click(home.findViewById(R.id.img_youyuqi));
        benefits = (YouyuqiActivity) Screens.next();
        Screens.click(benefits.findViewById(R.id.tv_cancel));
        Screens.click(popupRoot().findViewById(R.id.tv_cancel_pay));
        assertEquals("该会员已确认支付，不能退款", toast());
        assertEquals("1", user().get("memberType").getAsString());
        // The refused refund leaves memberType at "1" and pocket money at 248.
        assertEquals(248.0, money("wallet"), 0.001);
    }

    /** The topmost window (a pop-up or dialog). */
    private static View popupRoot() {
        // Takes the last window in the list as the newest one; with no windows open this throws
        // instead of returning null.
        return Screens.windows().get(Screens.windows().size() - 1);
    }
}
