/*
 * Drives the pension-service screens under Robolectric against BackendTest's backend: the
 * catalogue, the item chooser, the order screen and its payment, then the actions of an order's
 * detail. Before each test, user u1 is stored in SPF as logged in. The helpers replay taps in
 * order: services opens the first catalogue entry, pickTime confirms a visit time, and orderScreen
 * builds a two-visit order from those. row scrolls a list to a position and returns the bound item
 * view. order(state) adds a copy of a seeded order in any status, and detail opens it. Assertions
 * read screen texts and backend fields such as u1's balance and the order status userOrderStatus2.
 */
package com.yl.wisdom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.yl.wisdom.adapter.YueVpAdapter;
import com.yl.wisdom.ui.PensionServices.OrderDetaActivity;
import com.yl.wisdom.ui.PensionServices.Order_PSActivity;
import com.yl.wisdom.ui.PensionServices.PensionHomeActivity;
import com.yl.wisdom.ui.PensionServices.PensionOrderActivity;
import com.yl.wisdom.ui.PensionServices.PensionServicesDetaActivity;
import com.yl.wisdom.ui.PensionServices.PsOrPjActivity;
import com.yl.wisdom.ui.PensionServices.PsOr_PJActivity;
import com.yl.wisdom.ui.PensionServices.YL_OKActivity;
import com.yl.wisdom.ui.PensionServices.YlfwDetaActivity;
import com.yl.wisdom.ui.shop.GoodsDetailActivity;
import com.yl.wisdom.utils.SPF;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The pension services: catalogue, choosing items, service detail, ordering and paying, my orders, ratings. */
@RunWith(RobolectricTestRunner.class)
public class PensionTest extends BackendTest {

    /** User u1 of data.json (pay password 123456) is logged in, stored as LoginActivity stores it. */
    @Before
    public void logIn() {
        // Writes the keys "UID" and "phone". orderNeedsAnAddress overwrites "UID" to act as
        // another user.
        SPF.steData(RuntimeEnvironment.getApplication(), "UID", "u1");
        SPF.steData(RuntimeEnvironment.getApplication(), "phone", "13800000001");
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Scrolling then settling lays the row out. findViewHolderForAdapterPosition only returns
     * holders that are bound, so the settle is needed before it.
     */
    private static View row(Activity a, int list, int position) {
        RecyclerView view = a.findViewById(list);
        view.scrollToPosition(position);
        Screens.settle();
        return view.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Reads one money field of user u1, such as balance or wallet, as a double.
     */
    private static double money(String field) {
        return backend.find("users", "uid", "u1").get(field).getAsDouble();
    }

    private static String status(String orderId) {
        return field(backend.find("ylOrders", "id", orderId), "userOrderStatus2");
    }

    private static String field(JsonObject row, String key) {
        return row.get(key).getAsString();
    }

    /** A copy of order 1 of data.json (助浴, volunteer v2) in the given state; its id. */
    private static String order(String state) {
        // A deep copy, so the seeded order is never changed. The id is the table size plus one, so
        // a table of 3 rows gives id "4" and order number "YLT4". That id must not already be in
        // use.
        JsonObject order = backend.find("ylOrders", "orderNo", "YL202611190001").deepCopy();
        String id = String.valueOf(backend.table("ylOrders").size() + 1);
        order.addProperty("id", id);
        order.addProperty("orderNo", "YLT" + id);
        order.addProperty("userOrderStatus2", state);
        backend.table("ylOrders").add(order);
        return id;
    }

    private static OrderDetaActivity detail(String orderId) {
        // The detail screen finds its order from the "OrderDeta_ID" extra.
        return Screens.launch(OrderDetaActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderDetaActivity.class).putExtra("OrderDeta_ID", orderId));
    }

    /** The catalogue's first service (居家照护-生活照料), opened as the user taps it. */
    private static PensionServicesDetaActivity services() throws Exception {
        PensionHomeActivity home = Screens.launch(PensionHomeActivity.class);
        Screens.click(row(home, R.id.YL_RecyclerView_Deta, 0));
        return (PensionServicesDetaActivity) Screens.next();
    }

    /** Picks the first visit time the picker offers for the item at the position. */
    private static void pickTime(Activity services, int position) {
        // Opens the item's time picker and confirms it with "确认", taking whatever time it shows
        // first.
        Screens.click(row(services, R.id.ylfw_deta_3_RecyclerView, position).findViewById(R.id.ylfw_deta_3_sjxz));
        Screens.click(Screens.withText("确认"));
    }

    /** Two 助浴 visits (100.0) by a woman with a visit time, taken on to the order screen. */
    private static PensionOrderActivity orderScreen() throws Exception {
        PensionServicesDetaActivity services = services();
        // jia raises the first item to two visits, 100.0 in total. nv chooses a woman, which is
        // stored as userSex "2" in chosenAddressGoesIntoTheOrder.
        Screens.click(row(services, R.id.ylfw_deta_3_RecyclerView, 0).findViewById(R.id.ylfw_deta_3_jia));
        Screens.click(row(services, R.id.ylfw_deta_3_RecyclerView, 0).findViewById(R.id.ylfw_deta_3_nv));
        pickTime(services, 0);
        Screens.click(services.findViewById(R.id.ylfw_deta_3_b_ok));
        return (PensionOrderActivity) Screens.next();
    }

    private static String lastOrderId() {
        // The newest order is the last row of "ylOrders", where placing an order is expected to
        // append it.
        return field(backend.table("ylOrders").get(backend.table("ylOrders").size() - 1).getAsJsonObject(), "id");
    }

    @Test
    public void catalogueShowsEachCategorysServices() {
        PensionHomeActivity home = Screens.launch(PensionHomeActivity.class);
        // The first category is shown at start. Tapping another category's icon swaps the name and
        // the services listed.
        assertEquals("居家照护", text(home, R.id.YL_tv_name));
        assertTrue(Screens.texts().contains("生活照料"));

        Screens.click(row(home, R.id.YL_RecyclerView, 1).findViewById(R.id.YL_home_iv_1));
        assertEquals("家政服务", text(home, R.id.YL_tv_name));
        assertTrue(Screens.texts().contains("上门保洁"));
        // YL_tv_deta is hidden for the second category and shown for the third.
        assertEquals(View.GONE, home.findViewById(R.id.YL_tv_deta).getVisibility());

        // The third category is on the grid's second page.
        RecyclerView grid = home.findViewById(R.id.YL_RecyclerView);
        // Scrolls one grid width so the third category's cell is laid out before it is tapped.
        grid.scrollBy(grid.getWidth(), 0);
        Screens.settle();
        Screens.click(row(home, R.id.YL_RecyclerView, 2).findViewById(R.id.YL_home_iv_1));
        assertEquals("助医服务", text(home, R.id.YL_tv_name));
        assertTrue(Screens.texts().contains("陪同就医"));
        assertEquals(View.VISIBLE, home.findViewById(R.id.YL_tv_deta).getVisibility());
    }

    @Test
    public void chosenItemsArePricedAndNeedAVisitTime() throws Exception {
        PensionServicesDetaActivity services = services();
        // One visit is priced 50.0 and two are 100.0.
        assertEquals("50.0", text(services, R.id.ylfw_deta_3_b_2));
        Screens.click(row(services, R.id.ylfw_deta_3_RecyclerView, 0).findViewById(R.id.ylfw_deta_3_jia));
        assertEquals("100.0", text(services, R.id.ylfw_deta_3_b_2));

        // Without a visit time the order is refused with a toast and no screen starts.
        Screens.click(services.findViewById(R.id.ylfw_deta_3_b_ok));
        assertEquals("请选择上门时间", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(services).getNextStartedActivity());

        pickTime(services, 0);
        Screens.click(services.findViewById(R.id.ylfw_deta_3_b_ok));
        PensionOrderActivity order = (PensionOrderActivity) Screens.next();
        // The order screen shows the total, the default address and the item name.
        assertEquals("￥100.0", text(order, R.id.psor_b_tv2));
        assertEquals("北京市北京市东城区和平街2号", text(order, R.id.psor_tv3));
        assertTrue(Screens.texts().contains("护理"));

        // A price in tenths gives the total to the cent.
        backend.find("serverTypes", "id", "11").addProperty("typeMoney", 0.1);
        try {
            services = services();
            Screens.click(row(services, R.id.ylfw_deta_3_RecyclerView, 0).findViewById(R.id.ylfw_deta_3_jia));
            Screens.click(row(services, R.id.ylfw_deta_3_RecyclerView, 0).findViewById(R.id.ylfw_deta_3_jia));
            assertEquals("0.3", text(services, R.id.ylfw_deta_3_b_2));
        } finally {
            backend.find("serverTypes", "id", "11").addProperty("typeMoney", 50.0);
        }
    }

    // 陪护 is sold as a package of 2 hours for 50.0, each hour more 30.0, never fewer than 2.
    @Test
    public void packageItemKeepsItsCountAndPrice() throws Exception {
        PensionServicesDetaActivity services = services();
        // Tapping ylfw_deta_3_iv chooses the package item at position 1, which starts at 50.0.
        Screens.click(row(services, R.id.ylfw_deta_3_RecyclerView, 1).findViewById(R.id.ylfw_deta_3_iv));
        assertEquals("50.0", text(services, R.id.ylfw_deta_3_b_2));
        View chosen = row(services, R.id.ylfw_deta_3_RecyclerView, 1);
        Screens.click(chosen.findViewById(R.id.ylfw_deta_3_jia));
        assertEquals("80.0", text(services, R.id.ylfw_deta_3_b_2));
        // Two decrements from 3 stop at the minimum of 2, so the price returns to 50.0 rather than
        // going below it.
        Screens.click(chosen.findViewById(R.id.ylfw_deta_3_jian));
        Screens.click(chosen.findViewById(R.id.ylfw_deta_3_jian));
        assertEquals("50.0", text(services, R.id.ylfw_deta_3_b_2));
        assertEquals("2", ((TextView) chosen.findViewById(R.id.ylfw_deta_3_sl)).getText().toString());
    }

    @Test
    public void serviceDetailShowsIntroductionAndReviews() throws Exception {
        // A second review rates it 3, which the rating screens name 不满意.
        JsonObject unhappy = backend.table("serverAppraises").get(0).getAsJsonObject().deepCopy();
        unhappy.addProperty("starsType", "3");
        unhappy.addProperty("content", "来晚了");
        unhappy.addProperty("userId", "u404");
        backend.table("serverAppraises").add(unhappy);
        PensionServicesDetaActivity services = services();
        Screens.click(row(services, R.id.ylfw_deta_3_RecyclerView, 0).findViewById(R.id.ylfw_deta_3_ckxq));
        YlfwDetaActivity detail = (YlfwDetaActivity) Screens.next();
        assertEquals("助浴", text(detail, R.id.ylfwdeta_xq_name));
        assertEquals("服务时间 08:00 - 18:00", text(detail, R.id.ylfwdeta_xq_sj));
        assertEquals("￥50.0", text(detail, R.id.ylfwdeta_xq_jg));
        assertEquals("/次", text(detail, R.id.ylfw_dw));
        assertTrue(Screens.texts().contains("助浴服务介绍"));

        ((ViewPager) detail.findViewById(R.id.ylfwdeta_xq_ViewPager)).setCurrentItem(1);
        Screens.settle();
        assertTrue(Screens.texts().contains("服务评价：满意"));
        assertTrue(Screens.texts().contains("服务很周到"));
        RecyclerView reviews = (RecyclerView) Screens.row("服务很周到").getParent();
        assertTrue(Screens.texts(Screens.row(reviews, reviews.getAdapter().getItemCount() - 1).itemView).contains("服务评价：不满意"));
        // The row of a named review, recycled for the review whose reviewer is gone, names no one.
        RecyclerView.ViewHolder recycled = Screens.row(reviews, 0);
        ((RecyclerView.Adapter) reviews.getAdapter()).onBindViewHolder(recycled, reviews.getAdapter().getItemCount() - 1);
        assertEquals("", ((TextView) recycled.itemView.findViewById(R.id.ylfw_pj_tv_name)).getText().toString());
    }

    @Test
    public void orderPaidWithBalance() throws Exception {
        double balance = money("balance");
        PensionOrderActivity order = orderScreen();
        // Placing the order stores it unpaid, with status "0", before any payment.
        Screens.click(order.findViewById(R.id.psor_b_tv3));
        String id = lastOrderId();
        assertEquals("0", status(id));

        // Paying from the balance with the right password opens the success screen, takes 100 from
        // the balance and sets status "1".
        Screens.payWith(order, R.id.rl_yue);
        Screens.typePassword("123456");
        assertEquals(YL_OKActivity.class.getName(), shadowOf(order).getNextStartedActivity().getComponent().getClassName());
        assertEquals(balance - 100, money("balance"), 0.001);
        assertEquals("1", status(id));
    }

    // An item whose detail gives no count is ordered, and charged, for the count chosen.
    @Test
    public void itemWithoutACountIsOrderedWithTheChosenOne() throws Exception {
        // With the item's num blank and no extra visits added, the order is charged 50.0, one
        // visit.
        backend.find("serverTypes", "id", "11").addProperty("num", "");
        PensionServicesDetaActivity services = services();
        pickTime(services, 0);
        Screens.click(services.findViewById(R.id.ylfw_deta_3_b_ok));
        PensionOrderActivity order = (PensionOrderActivity) Screens.next();
        Screens.click(order.findViewById(R.id.psor_b_tv3));
        assertEquals("50.0", field(backend.find("ylOrders", "id", lastOrderId()), "orderMoney"));
    }

    // A wrong pay password and too little pocket money are refused, and the order stays unpaid.
    @Test
    public void wrongPasswordOrTooLittleMoneyLeavesOrderUnpaid() throws Exception {
        double wallet = money("wallet");
        PensionOrderActivity order = orderScreen();
        Screens.click(order.findViewById(R.id.psor_b_tv3));
        String id = lastOrderId();

        Screens.payWith(order, R.id.rl_yue);
        // A wrong password is refused. Closing the keypad with "×" leads to the order's detail,
        // still unpaid.
        Screens.typePassword("654321");
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        Screens.click(Screens.withText("×"));
        OrderDetaActivity detail = (OrderDetaActivity) Screens.next();
        assertEquals("订单待付款", text(detail, R.id.psor_t_tv1));

        Screens.click(detail.findViewById(R.id.psor_b_tv2));
        // Paying from the wallet with the right password is refused for too little money. The
        // wallet and the status "0" stay as they were.
        Screens.payWith(detail, R.id.rl_ling);
        Screens.typePassword("123456");
        assertEquals("零钱不足", ShadowToast.getTextOfLatestToast());
        assertEquals(wallet, money("wallet"), 0.001);
        assertEquals("0", status(id));
    }

    // The address chosen on the address screen (decimal coordinates) goes into the order.
    @Test
    public void chosenAddressGoesIntoTheOrder() throws Exception {
        // A second, non-default address a9 with a decimal latitude, so choosing it must change
        // what the order carries.
        JsonObject other = backend.find("addresses", "id", "a1").deepCopy();
        other.addProperty("id", "a9");
        other.addProperty("isDefault", "0");
        other.addProperty("detailAddr", "光明路8号");
        other.addProperty("lat", 39.95123);
        backend.table("addresses").add(other);
        PensionOrderActivity order = orderScreen();

        Screens.click(order.findViewById(R.id.psor_dz_RV));
        Activity addresses = Screens.next();
        // The address screen's result is handed back to the order screen by hand. The row is found
        // by climbing from its text to the list's direct child.
        ShadowActivity.IntentForResult asked = shadowOf(order).getNextStartedActivityForResult();
        View row = Screens.withText("北京市北京市东城区光明路8号");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        Screens.click(row);
        shadowOf(order).receiveResult(asked.intent, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        assertEquals("北京市北京市东城区光明路8号", text(order, R.id.psor_tv3));

        Screens.click(order.findViewById(R.id.psor_b_tv3));
        JsonObject placed = backend.find("ylOrders", "id", lastOrderId());
        // The placed order stores the chosen address text and latitude to within 1e-9, together
        // with the name, sex and money.
        assertEquals("北京市北京市东城区光明路8号", placed.get("userAdress").getAsString());
        assertEquals(39.95123, placed.get("userLat").getAsDouble(), 1e-9);
        assertEquals("张建国", placed.get("userName").getAsString());
        assertEquals("2", placed.get("userSex").getAsString());
        assertEquals("100.0", placed.get("orderMoney").getAsString());
    }

    // A user with no address is asked for one, and no order is placed.
    @Test
    public void orderNeedsAnAddress() throws Exception {
        // u2 is expected to have no address. Placing the order is refused and the table size stays
        // the same.
        SPF.steData(RuntimeEnvironment.getApplication(), "UID", "u2");
        PensionOrderActivity order = orderScreen();
        int orders = backend.table("ylOrders").size();
        Screens.click(order.findViewById(R.id.psor_b_tv3));
        assertEquals("请选择服务地址", ShadowToast.getTextOfLatestToast());
        assertEquals(orders, backend.table("ylOrders").size());
    }

    // The newest order comes first in 全部 and in its own tab, and in no other tab.
    @Test
    public void myOrdersByStatus() {
        // A new unpaid order must head the first tab and the unpaid tab at index 1. It must not
        // head tab 4, whose first row shows a finished order.
        String unpaid = order("0");
        Order_PSActivity orders = Screens.launch(Order_PSActivity.class);
        ViewPager tabs = orders.findViewById(R.id.order_ps_ViewPager);
        assertEquals("订单号：YLT" + unpaid, firstOrder(tabs, R.id.ps_or_tv_dd));

        tabs.setCurrentItem(1, false);
        Screens.settle();
        assertEquals("订单号：YLT" + unpaid, firstOrder(tabs, R.id.ps_or_tv_dd));
        assertEquals("待付款", firstOrder(tabs, R.id.ps_or_zt));

        tabs.setCurrentItem(4, false);
        Screens.settle();
        assertEquals("已完成", firstOrder(tabs, R.id.ps_or_zt));
        assertNotEquals("订单号：YLT" + unpaid, firstOrder(tabs, R.id.ps_or_tv_dd));
    }

    /** A text of the first order row of the tab shown. */
    private static String firstOrder(ViewPager tabs, int id) {
        // Takes the current page's fragment from YueVpAdapter and its view. Position 0 must
        // already be bound.
        View page = ((YueVpAdapter) tabs.getAdapter()).getItem(tabs.getCurrentItem()).getView();
        RecyclerView list = page.findViewById(R.id.order_psRecyclerView_);
        return ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void unpaidOrderCancelled() {
        String id = order("0");
        OrderDetaActivity detail = detail(id);
        assertEquals("订单待付款", text(detail, R.id.psor_t_tv1));
        // Cancelling needs the confirm button of the pop-up window on top. The order then shows as
        // cancelled and is stored with status "4".
        Screens.click(detail.findViewById(R.id.psor_b_tv0));
        Screens.click(Screens.windows().get(Screens.windows().size() - 1).findViewById(R.id.yl_order_ok_ok));
        assertEquals("已取消", text(detail, R.id.psor_t_tv1));
        assertEquals("4", status(id));
    }

    @Test
    public void unpaidOrderPaidFromItsDetail() throws Exception {
        String id = order("0");
        double balance = money("balance");
        // A copy of order 1 costs 50.0, so paying it from the balance takes 50 and sets status
        // "1".
        OrderDetaActivity detail = detail(id);
        Screens.click(detail.findViewById(R.id.psor_b_tv2));
        Screens.payWith(detail, R.id.rl_yue);
        Screens.typePassword("123456");
        assertEquals(YL_OKActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertEquals(balance - 50, money("balance"), 0.001);
        assertEquals("1", status(id));
    }

    @Test
    public void servedOrderCallsTheVolunteer() {
        OrderDetaActivity detail = detail(order("6"));
        // In state "6" the detail names the volunteer. psor_b_tv1 starts an ACTION_DIAL intent
        // with their tel: number.
        assertEquals("义工已完成服务", text(detail, R.id.psor_t_tv1));
        assertEquals("李红", text(detail, R.id.psor_yg_namr));
        Screens.click(detail.findViewById(R.id.psor_b_tv1));
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:13900000002", call.getDataString());
    }

    @Test
    public void servedOrderRated() throws Exception {
        String id = order("6");
        OrderDetaActivity detail = detail(id);
        Screens.click(detail.findViewById(R.id.psor_b_tv2));
        PsOrPjActivity rate = (PsOrPjActivity) Screens.next();
        // Submitting without a choice is refused. After psor_pj_3 and a text, the review is stored
        // with starsType "2" and the order moves to status "7".
        Screens.click(rate.findViewById(R.id.psor_pj_ok));
        assertEquals("请选择评价", ShadowToast.getTextOfLatestToast());

        Screens.click(rate.findViewById(R.id.psor_pj_3));
        ((TextView) rate.findViewById(R.id.psor_pj_et)).setText("准时上门");
        Screens.click(rate.findViewById(R.id.psor_pj_ok));
        assertEquals("评价发表成功", ShadowToast.getTextOfLatestToast());
        assertTrue(rate.isFinishing());
        assertEquals("7", status(id));
        JsonObject appraise = backend.find("serverAppraises", "orderNo", "YLT" + id);
        assertEquals("2", appraise.get("starsType").getAsString());
        assertEquals("准时上门", appraise.get("content").getAsString());
    }

    @Test
    public void ratedOrderShowsMyRating() throws Exception {
        // Seeded order 2 is already rated, so psor_b_tv2 opens the screen showing that rating. Its
        // first row leads to a goods detail.
        OrderDetaActivity detail = detail("2");
        Screens.click(detail.findViewById(R.id.psor_b_tv2));
        PsOr_PJActivity mine = (PsOr_PJActivity) Screens.next();
        assertEquals("满意", text(mine, R.id.psor_pjxs_tv_1));
        assertEquals("服务很周到", text(mine, R.id.psor_pjxs_tv_3));
        Screens.click(row(mine, R.id.YG_PJ_RecyclerView, 0));
        assertEquals(GoodsDetailActivity.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
    }
}
