package com.yl.wisdom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.amap.api.services.geocoder.GeocodeSearch;
import com.google.android.material.tabs.TabLayout;
import com.hyphenate.chat.EMChatManager;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.yl.wisdom.fragment.Ershou_Fragment;
import com.yl.wisdom.fragment.Yiwancheng_Fragment;
import com.yl.wisdom.fragment.home_ui.Home_Fragment;
import com.yl.wisdom.fragment.home_ui.Store_Fragment;
import com.yl.wisdom.ui.AllYiShengActivity;
import com.yl.wisdom.ui.App_WebViewActivity;
import com.yl.wisdom.ui.DingdanActivity;
import com.yl.wisdom.ui.FenxiangActivity;
import com.yl.wisdom.ui.KauidiActivity;
import com.yl.wisdom.ui.LoginActivity;
import com.yl.wisdom.ui.Main3Activity;
import com.yl.wisdom.ui.ShareHongBaoActivity;
import com.yl.wisdom.ui.YigongActivity;
import com.yl.wisdom.ui.ZixunActivity;
import com.yl.wisdom.ui.business_circle.SqGoodsActivity;
import com.yl.wisdom.ui.lawyer.LawyerActivity;
import com.yl.wisdom.utils.SPF;
import com.yl.wisdom.view.SearchCopyDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

/**
 * The screens nothing in the app starts (declared, run as their intents start them): the old entry
 * screen, the older five-tab home, the share screen, the order tab screens, the volunteer screen, and
 * Main3Activity after a no-spec add-to-cart.
 */
@RunWith(RobolectricTestRunner.class)
public class LegacyTest extends BackendTest {

    /** The chat listeners of earlier tests' screens go with those screens. */
    @Before
    public void forgetOldScreens() throws Exception {
        Field listeners = EMChatManager.class.getDeclaredField("listeners");
        listeners.setAccessible(true);
        ((List<?>) listeners.get(EMClient.getInstance().chatManager())).clear();
    }

    @After
    public void reset() {
        EMClient.getInstance().logout(true);
        GeocodeSearch.setTestGeocoder(null);
    }

    static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** A text message arrives from the user; returns the intent of the notification shown then, or null. */
    static Intent receive(String text, String from, String type) {
        EMMessage message = EMMessage.createTxtReceiveMessage(text, from);
        if (type != null) {
            message.setAttribute("type", type);
        }
        EMClient.getInstance().chatManager().deliverIncomingMessage(message);
        Screens.settle();
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(1);
        return notification == null ? null : shadowOf(notification.contentIntent).getSavedIntent();
    }

    // MainActivity: the login button opens the login screen.
    @Test
    public void entryScreenLoginButtonOpensLogin() {
        MainActivity main = Screens.launch(MainActivity.class);
        Screens.click(main.findViewById(R.id.btn_login));
        assertEquals(LoginActivity.class.getName(), started(main));
    }

    // MainActivity: a chat message becomes a notification; "ALL" messages open the doctors' chat, others
    // the consultation; none while the consultation screen is marked open.
    @Test
    public void entryScreenTurnsChatMessagesIntoNotifications() {
        Application app = Screens.logInWithChat();
        Screens.launch(MainActivity.class);
        assertTrue(EMClient.getInstance().isConnected());

        Intent open = receive("ALL请问今天坐诊吗", "doc1", null);
        assertEquals(AllYiShengActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("doc1", open.getStringExtra("username"));
        assertEquals("请问今天坐诊吗", SPF.getData(app, "EMTEXT0", ""));

        open = receive("好", "doc2", null);
        assertEquals(ZixunActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(2, open.getIntExtra("EMTEXT", 0));
        assertEquals("好", SPF.getData(app, "EMTEXT1", ""));

        SPF.steData(app, "ZixunActivity", "1");
        receive("ALL再问一句", "doc3", null);
        assertEquals("2", SPF.getData(app, "listEM_list", ""));
    }

    // HomeActivity1: the five tabs show their pages; the My tab asks for a login first.
    @Test
    public void olderHomeTabsShowTheirPagesAndMyTabNeedsLogin() throws Exception {
        Application app = Screens.logInWithChat();
        SPF.steData(app, "UID", "");
        HomeActivity1 home = Screens.launch(HomeActivity1.class);
        ViewPager pages = home.findViewById(R.id.vp);
        assertTrue(Screens.texts(Screens.tab(home, Home_Fragment.class)).containsAll(Arrays.asList("社区开展老年健康讲座", "老年助行器")));
        Screens.click(home.findViewById(R.id.ll_rb3));
        assertEquals(2, pages.getCurrentItem());
        assertTrue(Screens.texts(Screens.tab(home, Store_Fragment.class)).contains("血糖仪"));

        Screens.click(home.findViewById(R.id.ll_rb5));
        assertEquals(LoginActivity.class.getName(), started(home));
        assertEquals(2, pages.getCurrentItem());
        // A swipe onto the last page asks for the login too, and goes back a page.
        pages.setCurrentItem(4);
        Screens.settle();
        assertEquals(LoginActivity.class.getName(), started(home));
        assertEquals(3, pages.getCurrentItem());
        SPF.steData(app, "UID", "u1");
        Screens.click(home.findViewById(R.id.ll_rb5));
        assertEquals(4, pages.getCurrentItem());
    }

    // HomeActivity1: an unclaimed red packet prompts at start; claiming it opens the share screen.
    @Test
    public void olderHomeRedPacketPromptOpensShareScreen() throws Exception {
        Application app = Screens.logInWithChat();
        SPF.steData(app, "isHB", "0");
        HomeActivity1 home = Screens.launch(HomeActivity1.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SearchCopyDialog && dialog.isShowing());
        Screens.click(dialog.findViewById(R.id.hongbao));
        assertEquals("1", backend.find("users", "uid", "u1").get("isGetRed").getAsString());
        assertEquals("1", SPF.getData(app, "isHB", ""));
        assertEquals(ShareHongBaoActivity.class.getName(), started(home));
    }

    // HomeActivity1: chat notifications open the lawyer, the doctors' or the consultation chat; none for
    // a message from the chat partner the user is talking to.
    @Test
    public void olderHomeNotificationsOpenTheChatOfTheMessageType() {
        Application app = Screens.logInWithChat();
        Screens.launch(HomeActivity1.class);
        SPF.steData(app, "username", "lawyer1");
        assertNull(receive("在吗", "lawyer1", "lawyer"));

        Intent open = receive("您好，律师已回复", "lawyer2", "lawyer");
        assertEquals(LawyerActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("lawyer2", open.getStringExtra("username"));
        assertEquals(1, open.getIntExtra("EMTEXT", 0));
        assertEquals("您好，律师已回复", SPF.getData(app, "EMTEXT0", ""));
        assertEquals(AllYiShengActivity.class.getName(), receive("医生群发", "doc1", "all").getComponent().getClassName());
        assertEquals(ZixunActivity.class.getName(), receive("咨询回复", "doc2", null).getComponent().getClassName());
    }

    // FenxiangActivity: the back image returns to the My tab of the home screen.
    @Test
    public void shareScreenBackReturnsToMyTab() {
        FenxiangActivity share = Screens.launch(FenxiangActivity.class);
        Screens.click(share.findViewById(R.id.img_huei));
        Intent back = shadowOf(share).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(4, back.getIntExtra("pos", 0));
    }

    // DingdanActivity and KauidiActivity: the tabs name their order lists and show each list's page.
    @Test
    public void orderScreensShowTheirTabsAndPages() {
        DingdanActivity orders = Screens.launch(DingdanActivity.class);
        assertTrue(Screens.texts().containsAll(Arrays.asList("我的订单", "服务订单", "商圈订单", "二手交易订单")));
        ((TabLayout) orders.findViewById(R.id.tab_dingdan)).getTabAt(2).select();
        Screens.settle();
        assertEquals(2, ((ViewPager) orders.findViewById(R.id.vp_dingdan)).getCurrentItem());
        Screens.tab(orders, Ershou_Fragment.class);

        KauidiActivity express = Screens.launch(KauidiActivity.class);
        TabLayout tabs = express.findViewById(R.id.tab_kuaidi);
        assertEquals(5, tabs.getTabCount());
        assertEquals("已完成", tabs.getTabAt(4).getText().toString());
        tabs.getTabAt(4).select();
        Screens.settle();
        assertEquals(4, ((ViewPager) express.findViewById(R.id.vp_kuaidi)).getCurrentItem());
        Screens.tab(express, Yiwancheng_Fragment.class);
        Screens.click(express.findViewById(R.id.img_tuei));
        assertTrue(express.isFinishing());
    }

    // YigongActivity: the two images open the volunteer query and register pages in the web screen.
    @Test
    public void volunteerScreenOpensQueryAndRegisterPages() throws Exception {
        Screens.locate(Screens.logInWithChat());
        YigongActivity volunteer = Screens.launch(YigongActivity.class);
        Screens.click(volunteer.findViewById(R.id.yg_im_chaxun));
        Activity web = Screens.next();
        assertEquals(App_WebViewActivity.class, web.getClass());
        assertEquals("义工查询", web.getIntent().getStringExtra("APP_NAME"));
        assertEquals(backend.url() + "/#/VolunteerQuery", shadowOf(Screens.webView(web)).getLastLoadedUrl());

        Screens.click(volunteer.findViewById(R.id.yg_im_zhuce));
        Intent register = shadowOf(volunteer).getNextStartedActivity();
        assertEquals("义工注册", register.getStringExtra("APP_NAME"));
        assertEquals(backend.url() + "/#/VolunteerRegisterAndroid", register.getStringExtra("APP_URL"));
        Screens.click(volunteer.findViewById(R.id.img_tuei));
        assertTrue(volunteer.isFinishing());
    }

    // Main3Activity: after a no-spec add-to-cart on a shop's goods page it closes at once, back to the page.
    @Test
    public void noSpecAddToCartPassesThroughMain3() throws Exception {
        Screens.logInWithChat();
        Intent goodsPage = new Intent(RuntimeEnvironment.getApplication(), SqGoodsActivity.class)
                .putExtra("SQ_goodsid", "101").putExtra("SQ_goodsid_iS", "0").putExtra("shopid", "2");
        SqGoodsActivity goods = Screens.launch(SqGoodsActivity.class, goodsPage);
        Screens.click(goods.findViewById(R.id.sp_goods_guige_on));
        Activity main3 = Screens.next();
        assertEquals(Main3Activity.class, main3.getClass());
        assertTrue(main3.isFinishing());
    }
}
