/*
 * Drives the mall's after-purchase screens under Robolectric against the backend that BackendTest
 * holds, checking both what each screen shows and the rows left in the backend's tables. Helpers
 * find things on screen: rowWith and rowIn return the RecyclerView item that shows a text,
 * scrolling lists until it appears; find walks the view tree; top picks a view from the topmost
 * window that has it, which is how pop-up dialogs are reached. Screens that return a result are
 * chained in a fixed order: peek the started intent, take the child with Screens.next, hand its
 * result code and intent back to the parent with receiveResult, then settle. The tests change
 * backend rows as they go and read them back by order id, refund number or table position.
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
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.yl.wisdom.ui.CheckPayTypeActivity;
import com.yl.wisdom.ui.home.ConnectServiceActivity;
import com.yl.wisdom.ui.shop.AfterSelaServiceActivity;
import com.yl.wisdom.ui.shop.CustomServiceActivity;
import com.yl.wisdom.ui.shop.ExpressCompanyActivity;
import com.yl.wisdom.ui.shop.GoodsDetailActivity;
import com.yl.wisdom.ui.shop.OrderDetailActivity;
import com.yl.wisdom.ui.shop.PayOkActivity;
import com.yl.wisdom.ui.shop.RefundEditActivity;
import com.yl.wisdom.ui.shop.RefundTypeActivity;
import com.yl.wisdom.ui.shop.SaleServiceDetailActivity;
import com.yl.wisdom.ui.shop.SendBackGoodsActivity;
import com.yl.wisdom.ui.shop.ShopOrderActivity;
import com.yl.wisdom.ui.shop.WriteAppraise2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The self-run mall after buying: my orders, order detail, refund, after-sale and appraisals. */
@RunWith(RobolectricTestRunner.class)
public class MallOrderTest extends BackendTest {

    /**
     * Looks the order up in the backend's "orders" table by its orderid.
     * receiveAndDeleteInMyOrders relies on it giving null once the order has been deleted.
     */
    static JsonObject order(String orderid) {
        return backend.find("orders", "orderid", orderid);
    }

    /**
     * List rows show "订单号：" followed by this number, so the tests build the row text they search
     * for from it.
     */
    static String orderno(String orderid) {
        return order(orderid).get("orderno").getAsString();
    }

    /** The list row (an item view of a RecyclerView) of the topmost window that shows the given text. */
    static View rowWith(String text) {
        // The last entry of Screens.windows is taken as the topmost window, the same order that
        // top walks backwards through.
        List<View> windows = Screens.windows();
        return rowIn(windows.get(windows.size() - 1), text);
    }

    /** The list row under the root that shows the text, scrolling its lists as a user does until it is shown. */
    static View rowIn(View root, String text) {
        // Tries the screen as it is first. Otherwise each shown list is scrolled one position at a
        // time and settled, so rows that were off screen get bound, until the text appears. For
        // example, text at position 7 of a list showing five rows is found after scrolling through
        // positions 0 to 7.
        View view = find(root, text);
        for (RecyclerView list : lists(Collections.singletonList(root))) {
            for (int i = 0; view == null && i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                Screens.settle();
                view = find(root, text);
            }
        }
        // The text must be inside a RecyclerView. The climb stops at the list's direct child,
        // which is the item view. Without a list above the text, the climb reaches a parent that
        // is not a View and the cast fails.
        assertNotNull("shown: " + text, view);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /**
     * Depth-first search in child order that returns the first match. isShown also hides views
     * whose ancestors are hidden, so text on an invisible page or dialog is never matched.
     * contentEquals compares a styled CharSequence by its characters.
     */
    static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Recurses through every ViewGroup, including the RecyclerViews themselves, so lists nested in
     * list rows are also collected, each parent before its children.
     */
    static List<RecyclerView> lists(List<View> views) {
        List<RecyclerView> lists = new ArrayList<>();
        for (View view : views) {
            if (view instanceof RecyclerView && view.isShown()) {
                lists.add((RecyclerView) view);
            }
            if (view instanceof ViewGroup) {
                List<View> children = new ArrayList<>();
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    children.add(((ViewGroup) view).getChildAt(i));
                }
                lists.addAll(lists(children));
            }
        }
        return lists;
    }

    /** The text a QBadgeView draws. */
    static String badge(View target) {
        // Assumes the badge is child 1 of the target's parent. It draws the badge onto a throwaway
        // 100×100 canvas whose drawText only records the strings. The first string drawn is the
        // badge text, or "" when the badge draws none.
        ViewGroup frame = (ViewGroup) target.getParent();
        View badge = frame.getChildAt(1);
        final List<String> drawn = new ArrayList<>();
        badge.draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.add(text);
            }
        });
        return drawn.isEmpty() ? "" : drawn.get(0);
    }

    /** The view with the id in the topmost window that has one (a pop-up over the screen). */
    static View top(int id) {
        // Searches from the topmost window down and returns the first shown match, so a dialog's
        // button wins over a view with the same id on the screen beneath it.
        List<View> windows = Screens.windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View view = windows.get(i).findViewById(id);
            if (view != null && view.isShown()) {
                return view;
            }
        }
        throw new AssertionError("no view " + id);
    }

    /**
     * Opens the screen directly with both extras, "orderid" and the "orderno" looked up from the
     * backend, skipping the order list.
     */
    static <T extends Activity> T open(Class<T> type, String orderid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        intent.putExtra("orderid", orderid);
        intent.putExtra("orderno", orderno(orderid));
        return Screens.launch(type, intent);
    }

    /**
     * The "pos" extra selects the tab the list opens on. The tests use 0 for all orders, 3 for
     * shipped and 4 for finished.
     */
    static Intent shopOrders(int pos) {
        return new Intent(RuntimeEnvironment.getApplication(), ShopOrderActivity.class).putExtra("pos", pos);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    // My tab -> the unpaid tab of my orders; pay an order there from pocket money; the tab counts follow.
    @Test
    public void payAnUnpaidOrderFromMyOrders() throws Exception {
        // Badge counts are read before paying so the end of the test can compare them with the
        // counts afterwards.
        Screens.logIn();
        HomeActivity home = Screens.myTab();
        String unpaid = badge(home.findViewById(R.id.ll_waitpay));
        String waiting = badge(home.findViewById(R.id.ll_waitsend));

        Screens.click(home.findViewById(R.id.ll_waitpay));
        // Peeked, not taken, so the same intent can be answered at the end with receiveResult to
        // bring the home screen back.
        Intent toOrders = shadowOf(home).peekNextStartedActivity();
        ShopOrderActivity orders = (ShopOrderActivity) Screens.next();
        // The unpaid tab must show order 101 as unpaid and must not list order 103.
        View row = rowWith("订单号：" + orderno("101"));
        assertTrue(Screens.texts(row).contains("待付款"));
        assertFalse(Screens.texts().contains("订单号：" + orderno("103")));

        Screens.click(row.findViewById(R.id.tv_pay));
        Intent toPayType = shadowOf(orders).peekNextStartedActivity();
        CheckPayTypeActivity payType = (CheckPayTypeActivity) Screens.next();
        // rl_ling picks pocket money. The pay-type screen's result is handed back to the list by
        // hand before the password keypad can appear.
        Screens.click(payType.findViewById(R.id.rl_ling));
        Screens.click(payType.findViewById(R.id.tv_pay));
        shadowOf(orders).receiveResult(toPayType, shadowOf(payType).getResultCode(), shadowOf(payType).getResultIntent());
        Screens.settle();
        Screens.typePassword("123456");

        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(orders).getNextStartedActivity();
        assertEquals(PayOkActivity.class.getName(), next.getComponent().getClassName());
        // After paying, the order's status in the backend must be 0 and its row must have left the
        // unpaid tab.
        assertEquals(0, order("101").get("orderstatus").getAsInt());
        assertFalse(Screens.texts().contains("订单号：" + orderno("101")));

        // Closing the order list makes home reload its counts. The unpaid badge drops by one and
        // the waiting-to-send badge rises by one, for example from 3 and 1 to 2 and 2.
        shadowOf(home).receiveResult(toOrders, Activity.RESULT_CANCELED, null);
        Screens.settle();
        assertEquals(Integer.parseInt(unpaid) - 1, Integer.parseInt(badge(home.findViewById(R.id.ll_waitpay))));
        assertEquals(Integer.parseInt(waiting) + 1, Integer.parseInt(badge(home.findViewById(R.id.ll_waitsend))));
    }

    // The shipped tab: confirm receipt; the all tab: delete a cancelled order; contact service.
    @Test
    public void receiveAndDeleteInMyOrders() throws Exception {
        Screens.logIn();
        ShopOrderActivity shipped = Screens.launch(ShopOrderActivity.class, shopOrders(3));
        View row = rowWith("订单号：" + orderno("104"));
        assertTrue(Screens.texts(row).contains("配送中"));
        // Receiving needs the confirm button of the pop-up. The order is then stored with status 7
        // and drops out of the shipped tab.
        Screens.click(row.findViewById(R.id.tv_receive));
        Screens.click(top(R.id.tv_sure_receive));
        assertEquals(7, order("104").get("orderstatus").getAsInt());
        assertNull(Screens.withText("订单号：" + orderno("104")));
        shipped.finish();

        ShopOrderActivity all = Screens.launch(ShopOrderActivity.class, shopOrders(0));
        String cancelled = "订单号：" + orderno("107");
        row = rowWith(cancelled);
        assertTrue(Screens.texts(row).contains("已取消"));
        // Contact is tried while the row still exists. getNextStartedActivity takes that intent so
        // it does not linger.
        Screens.click(row.findViewById(R.id.tv_contact));
        assertEquals(ConnectServiceActivity.class.getName(), shadowOf(all).getNextStartedActivity().getComponent().getClassName());
        Screens.click(row.findViewById(R.id.tv_delete));
        Screens.click(top(R.id.tv_sure));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Deleting removes the order row from the backend, not just from the list.
        assertNull(order("107"));
        assertNull(Screens.withText(cancelled));
    }

    // From the list to the detail of a shipped order: extend the receipt once, then confirm it.
    @Test
    public void detailExtendsAndConfirmsReceipt() throws Exception {
        Screens.logIn();
        ShopOrderActivity orders = Screens.launch(ShopOrderActivity.class, shopOrders(3));
        Screens.click(rowWith("订单号：" + orderno("105")));
        OrderDetailActivity detail = (OrderDetailActivity) Screens.next();
        assertEquals("商家已发货", ((TextView) detail.findViewById(R.id.tv_order_stauts)).getText().toString());
        assertEquals("中通快递", ((TextView) detail.findViewById(R.id.tv_express_company)).getText().toString());
        // The automatic-receipt deadline is kept as it was before any extension, as the base for
        // the two comparisons below.
        String deadline = order("105").get("autotaketime").getAsString();

        Screens.click(detail.findViewById(R.id.tv_extend));
        Screens.click(top(R.id.tv_sure_extend));
        // One extension sets status 9 and moves the deadline by exactly 3 days (259,200,000 ms).
        // The second extension must leave the difference from the original deadline unchanged.
        assertEquals(9, order("105").get("orderstatus").getAsInt());
        assertEquals(3L * 24 * 3600 * 1000, time(order("105").get("autotaketime").getAsString()) - time(deadline));
        Screens.click(detail.findViewById(R.id.tv_extend));
        Screens.click(top(R.id.tv_sure_extend));
        assertEquals(3L * 24 * 3600 * 1000, time(order("105").get("autotaketime").getAsString()) - time(deadline));

        // After confirming, the detail shows the order as finished with the appraise button, and
        // autarkystatus becomes 4.
        Screens.click(detail.findViewById(R.id.tv_receive));
        Screens.click(top(R.id.tv_sure_receive));
        assertEquals("订单已完成", ((TextView) detail.findViewById(R.id.tv_order_stauts)).getText().toString());
        assertTrue(detail.findViewById(R.id.tv_to_apprise).isShown());
        assertEquals(4, order("105").get("autarkystatus").getAsInt());
        // The list was told to reload: the order has left the shipped tab.
        assertNull(Screens.withText("订单号：" + orderno("105")));
    }

    // Cancel an unpaid order with a reason; its goods go back into stock.
    @Test
    public void detailCancelsAnUnpaidOrder() throws Exception {
        Screens.logIn();
        // The stock of goods 2 is read first, because cancelling must add the order's quantity (2
        // here) back to it.
        int stock = backend.find("goods", "goodsid", "2").get("goodsstock").getAsInt();
        OrderDetailActivity detail = open(OrderDetailActivity.class, "102");
        assertEquals("订单未支付", ((TextView) detail.findViewById(R.id.tv_order_stauts)).getText().toString());
        Screens.click(detail.findViewById(R.id.tv_cancle));
        // The reason is chosen by its text from the cancel pop-up's list before the pop-up is
        // confirmed.
        Screens.click(rowWith("地址填错了/重新下单"));
        Screens.click(top(R.id.tv_sure_cancle));
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
        // The cancelled order is stored with status -1 and cancelreason 2, the position of the
        // chosen reason.
        assertEquals(-1, order("102").get("orderstatus").getAsInt());
        assertEquals(2, order("102").get("cancelreason").getAsInt());
        assertEquals(stock + 2, backend.find("goods", "goodsid", "2").get("goodsstock").getAsInt());

        // Reopening the cancelled order shows the chosen reason as the status tip.
        detail = open(OrderDetailActivity.class, "102");
        assertEquals("地址填错了/重新下单", ((TextView) detail.findViewById(R.id.tv_order_stauts_tips)).getText().toString());
    }

    // Pay an unpaid order from its detail with Alipay: unpaid while Alipay says no, then paid.
    @Test
    public void detailPaysWithAlipay() throws Exception {
        Screens.logIn();
        OrderDetailActivity detail = open(OrderDetailActivity.class, "112");
        // The finally block switches PayTask back to failing, so a failing assertion cannot leave
        // payments succeeding for later tests.
        try {
            payWithAlipay(detail);
            // While Alipay refuses, the order keeps status -2 and no success screen is started.
            assertEquals(-2, order("112").get("orderstatus").getAsInt());
            assertNull(shadowOf(detail).getNextStartedActivity());

            PayTask.setTestPaymentSucceeds(true);
            payWithAlipay(detail);
            assertEquals(PayOkActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
            // A successful payment stores status 0 and paytype 1, and the detail screen finishes.
            assertEquals(0, order("112").get("orderstatus").getAsInt());
            assertEquals(1, order("112").get("paytype").getAsInt());
            assertTrue(detail.isFinishing());
        } finally {
            PayTask.setTestPaymentSucceeds(false);
        }
    }

    static void payWithAlipay(OrderDetailActivity detail) throws Exception {
        // The same steps as pocket-money payment, with rl_zhifubao chosen, up to handing the
        // pay-type result back to the detail.
        Screens.click(detail.findViewById(R.id.tv_pay));
        Intent toPayType = shadowOf(detail).peekNextStartedActivity();
        CheckPayTypeActivity payType = (CheckPayTypeActivity) Screens.next();
        Screens.click(payType.findViewById(R.id.rl_zhifubao));
        Screens.click(payType.findViewById(R.id.tv_pay));
        shadowOf(detail).receiveResult(toPayType, shadowOf(payType).getResultCode(), shadowOf(payType).getResultIntent());
        // Alipay answers from its own thread.
        for (int i = 0; i < 100 && shadowOf(detail).peekNextStartedActivity() == null; i++) {
            Screens.settle();
            Thread.sleep(10);
        }
        Screens.settle();
    }

    // Refund goods of an order not yet shipped: choose the goods and count, a reason, a photo.
    @Test
    public void refundChosenGoodsOfAWaitingOrder() throws Exception {
        Screens.logIn();
        OrderDetailActivity detail = open(OrderDetailActivity.class, "103");
        Screens.click(detail.findViewById(R.id.tv_tui));
        CustomServiceActivity service = (CustomServiceActivity) Screens.next();
        // The whole order's amount is shown before any goods are deselected.
        assertEquals("￥169.70", text(service, R.id.tv_money));

        Screens.click(service.findViewById(R.id.tv_edit));
        Intent toEdit = shadowOf(service).peekNextStartedActivity();
        RefundEditActivity edit = (RefundEditActivity) Screens.next();
        // The massage pad is unticked. Adding a cup beyond the quantity bought is refused with a
        // toast, and one cup is taken off. Together these leave 59.90 once the edit screen's
        // result is handed back.
        Screens.click(rowWith("按摩椅垫").findViewById(R.id.iv_check));
        Screens.click(rowWith("保温杯").findViewById(R.id.tv_add));
        assertEquals("数量不能超过购买数量", ShadowToast.getTextOfLatestToast());
        Screens.click(rowWith("保温杯").findViewById(R.id.tv_reduce));
        Screens.click(edit.findViewById(R.id.tv_sure));
        shadowOf(service).receiveResult(toEdit, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        Screens.settle();
        assertEquals("￥59.90", text(service, R.id.tv_money));

        // Submitting without a reason is refused. The reason comes from a pop-up list confirmed
        // with tv_sure_refund.
        Screens.click(service.findViewById(R.id.tv_submit));
        assertEquals("请先选择退款原因", ShadowToast.getTextOfLatestToast());
        Screens.click(service.findViewById(R.id.rl_service_reason));
        Screens.click(rowWith("缺货"));
        Screens.click(top(R.id.tv_sure_refund));
        assertEquals("缺货", text(service, R.id.tv_service_reason));
        // The photo list starts with one tile, the one that adds a photo. After picking a photo it
        // holds two items.
        RecyclerView pics = service.findViewById(R.id.recycler_pics);
        Screens.click(pics.getChildAt(0));
        Screens.pickPhoto(service);
        assertEquals(2, pics.getAdapter().getItemCount());
        ((EditText) service.findViewById(R.id.et_reason)).setText("少发了一个");
        Screens.click(service.findViewById(R.id.tv_submit));

        assertEquals("申请已提交，请等待客服处理", ShadowToast.getTextOfLatestToast());
        assertTrue(service.isFinishing());
        // The request is the newest "refunds" row. It carries refund type "1", the reduced amount
        // and the remark. ref1 points to the uploaded photo under the backend's /files/ path.
        JsonObject refund = last("refunds");
        assertEquals(orderno("103"), refund.get("orderNo").getAsString());
        assertEquals("1", refund.get("refundType").getAsString());
        assertEquals(59.9, refund.get("backMoney").getAsDouble(), 0.001);
        assertEquals("缺货", refund.get("refundOtherReson").getAsString());
        assertEquals("少发了一个", refund.get("refundRemark").getAsString());
        assertTrue(refund.get("ref1").getAsString().startsWith(backend.url() + "/files/"));
        // The order shows the request on the refunded goods only.
        View goods = detail.getWindow().getDecorView();
        assertEquals("退款中", ((TextView) rowIn(goods, "保温杯").findViewById(R.id.tv_item_refund)).getText().toString());
        assertEquals("退款", ((TextView) rowIn(goods, "按摩椅垫").findViewById(R.id.tv_item_refund)).getText().toString());
    }

    // Return and refund all goods of a received order; then no goods are left for after-sale.
    @Test
    public void returnAndRefundAReceivedOrder() throws Exception {
        Screens.logIn();
        OrderDetailActivity detail = open(OrderDetailActivity.class, "108");
        // A received order offers exchange as well. The type screen finishes once it hands over to
        // the service form.
        Screens.click(detail.findViewById(R.id.tv_apply_service));
        RefundTypeActivity type = (RefundTypeActivity) Screens.next();
        assertTrue(type.findViewById(R.id.rl_exchange_goods).isShown());
        Screens.click(type.findViewById(R.id.rl_return_refund));
        Screens.click(type.findViewById(R.id.tv_next));
        CustomServiceActivity service = (CustomServiceActivity) Screens.next();
        assertTrue(type.isFinishing());
        Screens.click(service.findViewById(R.id.rl_service_reason));
        Screens.click(rowWith("商品质量问题"));
        Screens.click(top(R.id.tv_sure_refund));
        Screens.click(service.findViewById(R.id.tv_submit));

        // Return-and-refund is stored as type "2" with the label in ref2 and the full 249.8.
        // Afterwards the order no longer offers after-sale service.
        JsonObject refund = last("refunds");
        assertEquals(orderno("108"), refund.get("orderNo").getAsString());
        assertEquals("2", refund.get("refundType").getAsString());
        assertEquals("退货退款", refund.get("ref2").getAsString());
        assertEquals(249.8, refund.get("backMoney").getAsDouble(), 0.001);
        assertFalse(detail.findViewById(R.id.tv_apply_service).isShown());
    }

    /**
     * The newest row, on the assumption that rows are appended to the end of the table.
     */
    static JsonObject last(String table) {
        return backend.table(table).get(backend.table(table).size() - 1).getAsJsonObject();
    }

    // After-sale list -> an approved return -> send the goods back with an express company.
    @Test
    public void sendGoodsBackForAnApprovedReturn() throws Exception {
        Screens.logIn();
        AfterSelaServiceActivity list = Screens.launch(AfterSelaServiceActivity.class);
        // Refund TK20261206100001 was approved and waits for the goods, so its detail offers
        // sending back but not receiving.
        View row = rowWith("退款编号：TK20261206100001");
        assertTrue(Screens.texts(row).contains("退货退款正在处理中"));
        Screens.click(row);
        SaleServiceDetailActivity detail = (SaleServiceDetailActivity) Screens.next();
        assertEquals("已同意您的申请，请寄回商品", text(detail, R.id.tv_service_stauts));
        assertFalse(detail.findViewById(R.id.tv_receive).isShown());

        Screens.click(detail.findViewById(R.id.tv_sendback));
        Intent toSendBack = shadowOf(detail).peekNextStartedActivity();
        SendBackGoodsActivity sendBack = (SendBackGoodsActivity) Screens.next();
        assertEquals("居养网售后部", text(sendBack, R.id.tv_mail_name));
        ((EditText) sendBack.findViewById(R.id.et_express_no)).setText("ZT9000000001");
        Screens.click(sendBack.findViewById(R.id.tv_submit));
        assertEquals("请选择快递公司并填写快递单号", ShadowToast.getTextOfLatestToast());

        Screens.click(sendBack.findViewById(R.id.rl_express_company));
        Intent toCompany = shadowOf(sendBack).peekNextStartedActivity();
        ExpressCompanyActivity company = (ExpressCompanyActivity) Screens.next();
        Screens.click(rowWith("中通快递"));
        shadowOf(sendBack).receiveResult(toCompany, shadowOf(company).getResultCode(), shadowOf(company).getResultIntent());
        Screens.settle();
        assertEquals("中通快递", text(sendBack, R.id.tv_express_company));
        Screens.click(sendBack.findViewById(R.id.tv_submit));
        assertEquals("提交成功，请等待商家收货", ShadowToast.getTextOfLatestToast());
        // Handing the send-back result to the detail makes it reload. The status text changes and
        // the send-back button hides.
        shadowOf(detail).receiveResult(toSendBack, shadowOf(sendBack).getResultCode(), shadowOf(sendBack).getResultIntent());
        Screens.settle();

        assertEquals("您已寄回商品，请等待商家收货", text(detail, R.id.tv_service_stauts));
        assertFalse(detail.findViewById(R.id.tv_sendback).isShown());
        JsonObject refund = backend.find("refunds", "refundTradeNo", "TK20261206100001");
        // The backend row gets ref3 "3" and the chosen company and number.
        assertEquals("3", refund.get("ref3").getAsString());
        assertEquals("中通快递", refund.get("expressName").getAsString());
        assertEquals("ZT9000000001", refund.get("expressNo").getAsString());
    }

    // A reload that the server refuses keeps the screen as it was; revoking then sends nothing.
    @Test
    public void revokeAfterARefusedReloadSendsNothing() throws Exception {
        Screens.logIn();
        Screens.launch(AfterSelaServiceActivity.class);
        Screens.click(rowWith("退款编号：TK20261206100001"));
        SaleServiceDetailActivity detail = (SaleServiceDetailActivity) Screens.next();
        // The helper keeps the send-back intent so a result can be delivered without opening that
        // screen.
        Intent toSendBack = click(detail, detail.findViewById(R.id.tv_sendback));
        // The refund row is removed only while the reload that result code 8210 triggers is
        // served, so that reload fails. The same object is then put back.
        JsonObject refund = backend.find("refunds", "refundTradeNo", "TK20261206100001");
        backend.table("refunds").remove(refund);
        shadowOf(detail).receiveResult(toSendBack, 8210, null);
        Screens.settle();
        backend.table("refunds").add(refund);

        // Revoking after the failed reload must leave ref3 at "2" and keep the detail open.
        Screens.click(detail.findViewById(R.id.tv_revoke));
        Screens.click(top(R.id.tv_sure));
        assertEquals("2", refund.get("ref3").getAsString());
        assertFalse(detail.isFinishing());
    }

    // Recall a refund request that waits for the shop; confirm the goods of an exchange arrived.
    @Test
    public void recallARequestAndReceiveAnExchange() throws Exception {
        Screens.logIn();
        AfterSelaServiceActivity list = Screens.launch(AfterSelaServiceActivity.class);
        Intent toDetail = click(list, rowWith("退款编号：TK20261206100003"));
        SaleServiceDetailActivity detail = (SaleServiceDetailActivity) Screens.next();
        // Refund TK20261206100003 still waits for the shop. Revoking closes it, hides the revoke
        // button and leaves score 0 on order 111's first goods.
        assertEquals("您的订单申请了退款", text(detail, R.id.tv_service_stauts));
        Screens.click(detail.findViewById(R.id.tv_revoke));
        Screens.click(top(R.id.tv_sure));
        assertEquals("已撤销申请", ShadowToast.getTextOfLatestToast());
        assertEquals("您的退款申请已关闭", text(detail, R.id.tv_service_stauts));
        assertFalse(detail.findViewById(R.id.tv_revoke).isShown());
        assertEquals(0, order("111").getAsJsonArray("sktOrderGoodsList").get(0).getAsJsonObject().get("score").getAsInt());
        // Handing the detail's result code to the list makes it reload, and the row then shows the
        // request as closed.
        shadowOf(list).receiveResult(toDetail, shadowOf(detail).getResultCode(), null);
        Screens.settle();
        assertTrue(Screens.texts(rowIn(list.getWindow().getDecorView(), "退款编号：TK20261206100003")).contains("退款关闭"));

        // The exchange request's goods were sent, so it cannot be revoked. Confirming receipt
        // completes it and sets score 2 on order 110's first goods.
        click(list, rowIn(list.getWindow().getDecorView(), "换货编号：TK20261206100002"));
        detail = (SaleServiceDetailActivity) Screens.next();
        assertEquals("商家已寄出换货商品，等待收货", text(detail, R.id.tv_service_stauts));
        assertFalse(detail.findViewById(R.id.tv_revoke).isShown());
        Screens.click(detail.findViewById(R.id.tv_receive));
        assertEquals("确认收货成功", ShadowToast.getTextOfLatestToast());
        assertEquals("换货完成", text(detail, R.id.tv_service_stauts));
        assertEquals(2, order("110").getAsJsonArray("sktOrderGoodsList").get(0).getAsJsonObject().get("score").getAsInt());
    }

    /**
     * Peeks rather than takes the started intent, so a test can later hand a result back for it.
     */
    static Intent click(Activity screen, View view) {
        Screens.click(view);
        return shadowOf(screen).peekNextStartedActivity();
    }

    // From the finished tab write the appraisal of each goods item; it shows in the goods' reviews.
    // (A tall screen: the goods screen leaves its reviews page no height on the default 470dp one.)
    @Test
    @Config(qualifiers = "h800dp")
    public void appraisalShowsInTheGoodsReviews() throws Exception {
        Screens.logIn();
        // Tab 4 lists finished orders. Order 106 waits for its appraisal there.
        ShopOrderActivity orders = Screens.launch(ShopOrderActivity.class, shopOrders(4));
        View row = rowWith("订单号：" + orderno("106"));
        assertTrue(Screens.texts(row).contains("待评价"));
        Screens.click(row.findViewById(R.id.tv_to_apprise));
        WriteAppraise2Activity write = (WriteAppraise2Activity) Screens.next();

        View crutch = rowWith("拐杖");
        View stars = crutch.findViewById(R.id.starBarView);
        // Stars are 20 dp wide with 6 dp gaps, converted to pixels. x is the centre of the third
        // star. At density 1 with no padding: 2 × (20 + 6) + 10 = 62.
        float star = 20 * stars.getResources().getDisplayMetrics().density;
        float spacing = 6 * stars.getResources().getDisplayMetrics().density;
        float x = stars.getPaddingLeft() + 2 * (star + spacing) + star / 2;
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, star / 2, 0));
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, star / 2, 0));
        Screens.settle();
        // The row is looked up again after settling, because rating rebinds the list. Three stars
        // show the label "一般".
        crutch = rowWith("拐杖");
        assertTrue(Screens.texts(crutch).contains("一般"));
        type((EditText) crutch.findViewById(R.id.et_appraise), "拐杖很结实");
        Screens.click(((RecyclerView) crutch.findViewById(R.id.recycler_appraise_pic)).getChildAt(0));
        Screens.pickPhoto(write);
        // The knee pads get text only, with the stars left untouched. Their stored score of 5
        // below comes from that untouched rating.
        type((EditText) rowWith("护膝").findViewById(R.id.et_appraise), "护膝很暖和");
        Screens.click(write.findViewById(R.id.tv_submit_appraise));

        assertTrue(write.isFinishing());
        // Submitting stores status 8 and one appraisal per goods item, in list order. The knee
        // pads come last and the crutch second to last.
        assertEquals(8, order("106").get("orderstatus").getAsInt());
        JsonObject kneePads = last("appraises");
        assertEquals("6", kneePads.get("goodsid").getAsString());
        assertEquals("黑色 M", kneePads.get("goodsspecName").getAsString());
        assertEquals(5, kneePads.get("goodsscore").getAsInt());
        JsonObject review = backend.table("appraises").get(backend.table("appraises").size() - 2).getAsJsonObject();
        assertEquals(3, review.get("goodsscore").getAsInt());
        // The crutch's photo is stored as an uploaded file URL on the backend.
        assertTrue(review.get("images").getAsString().startsWith(backend.url() + "/files/"));
        // The list was told to reload: the order is no longer waiting for its appraisal.
        assertFalse(Screens.texts(rowIn(orders.getWindow().getDecorView(), "订单号：" + orderno("106"))).contains("待评价"));

        // Goods 8's detail screen, second tab, must show the crutch review text.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("SQ_goodsid", "8");
        GoodsDetailActivity goods = Screens.launch(GoodsDetailActivity.class, intent);
        Screens.click(((TabLayout) goods.findViewById(R.id.sp_goods_tab)).getTabAt(1).view);
        assertNotNull(Screens.withText("拐杖很结实"));

        // An appraised order can't be appraised again.
        write = open(WriteAppraise2Activity.class, "106");
        int reviews = backend.table("appraises").size();
        Screens.click(write.findViewById(R.id.tv_submit_appraise));
        assertFalse(write.isFinishing());
        assertEquals(reviews, backend.table("appraises").size());
    }

    static void type(EditText field, String text) {
        // Focuses the field before setting its text, as a tap would.
        field.requestFocus();
        field.setText(text);
    }

    static long time(String text) throws Exception {
        // Milliseconds since the epoch in the default time zone. Only differences between two such
        // values are compared.
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text).getTime();
    }
}
