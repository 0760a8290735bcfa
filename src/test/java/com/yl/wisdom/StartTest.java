/*
 * Drives the app's start-up screens under Robolectric against the seeded backend inherited from
 * BackendTest. Each test launches a screen through the Screens helpers and checks what it shows or
 * starts next. The splash tests cover the consent popup's link, agreeing, disagreeing, a missing
 * tip, an unreachable server and a consent stored earlier. The home tests cover the tab pager, the
 * login gate on the last tab, the permission request, incoming IM messages turned into
 * notifications, and the server-driven red packet dialog. Tests that change shared state put it
 * back: the policy article is reseeded, the API address restored, and the IM client logged out.
 */
package com.yl.wisdom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.github.dfqin.grantor.PermissionActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.yl.wisdom.fragment.home_ui.Help_Fragment;
import com.yl.wisdom.fragment.home_ui.Home_Fragment;
import com.yl.wisdom.fragment.home_ui.Store_Fragment;
import com.yl.wisdom.ui.LoginActivity;
import com.yl.wisdom.ui.home.ChatActivity;
import com.yl.wisdom.ui.home.ConnectServiceActivity;
import com.yl.wisdom.utils.APP_URL;
import com.yl.wisdom.utils.SPF;
import com.yl.wisdom.view.SearchCopyDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

/** The start: privacy consent, welcome pages, the home screen's tabs, IM notifications, the red packet. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends BackendTest {
    /**
     * Takes the next intent the activity started off Robolectric's queue, so a second call sees
     * the intent after it, and returns its target class name for comparison with Class.getName().
     */
    static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstLaunchAsksConsentThenWelcomePagesLeadHome() throws Exception {
        // The consent popup needs no stored preferences, so a fresh launch shows it at once.
        SplashActivity splash = Screens.launch(SplashActivity.class);
        TextView text = (TextView) Screens.popup(R.id.webView);
        assertTrue(text.getText().toString().contains("请阅读《隐私政策》"));
        // The link in the tip shows the whole policy; back returns to the tip.
        ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class)[0].onClick(text);
        assertTrue(text.getText().toString().contains("我们只为提供服务收集必要的信息"));
        Screens.click(Screens.popup(R.id.iv_back));
        assertTrue(text.getText().toString().contains("请阅读《隐私政策》"));

        // Agreeing both finishes the splash and moves on, so the welcome screen is the next
        // activity Screens returns.
        Screens.click(Screens.popup(R.id.tv_agree));
        assertTrue(splash.isFinishing());
        Activity welcome = Screens.next();
        assertEquals(WelcomeActivity.class, welcome.getClass());
        Screens.click(welcome.findViewById(R.id.tv_jump));
        // Skipping the welcome pages starts the home screen without waiting for the last page.
        assertEquals(HomeActivity.class.getName(), started(welcome));
    }

    @Test
    public void disagreeOffersToLookAgainOrExit() throws Exception {
        SplashActivity splash = Screens.launch(SplashActivity.class);
        // Disagreeing does not close the app; it opens a second popup with a choice to look again
        // or exit.
        Screens.click(Screens.popup(R.id.tv_disagree));
        Screens.click(Screens.popup(R.id.tv_look));
        assertTrue(((TextView) Screens.popup(R.id.webView)).getText().toString().contains("请阅读《隐私政策》"));
        // Looking again only reshows the tip, so the splash stays alive.
        assertFalse(splash.isFinishing());
        Screens.click(Screens.popup(R.id.tv_disagree));
        Screens.click(Screens.popup(R.id.tv_exit));
        assertTrue(splash.isFinishing());
        // Exiting finishes the splash without starting any other screen.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void withoutThePolicyTipTheSplashWaits() throws Exception {
        // Deleting the PolicyTip article leaves the splash nothing to show, so it neither shows
        // consent nor moves on.
        backend.table("articles").remove(backend.find("articles", "articleKey", "PolicyTip"));
        try {
            SplashActivity splash = Screens.launch(SplashActivity.class);
            assertFalse(splash.isFinishing());
            assertNull(shadowOf(splash).getNextStartedActivity());
        } finally {
            // Restores the seeded articles so later tests again find the tip.
            reseed();
        }
    }

    // With no answer on the first launch (no network), the splash asks again, and the consent comes once there is one.
    @Test
    public void withoutAnAnswerTheSplashAsksAgain() throws Exception {
        String api = APP_URL.api;
        // Port 1 on the loopback address refuses connections, so the first request for the tip
        // fails without waiting on a timeout.
        APP_URL.api = "http://127.0.0.1:1";
        SplashActivity splash;
        try {
            splash = Screens.launch(SplashActivity.class);
            assertNull(Screens.popup(R.id.webView));
        } finally {
            // The real address goes back before the clock advances, so the retry reaches the
            // backend.
            APP_URL.api = api;
        }
        // Advancing the main looper by three seconds runs the splash's delayed retry;
        // Screens.settle then lets the answer arrive and the popup appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Screens.settle();
        assertTrue(((TextView) Screens.popup(R.id.webView)).getText().toString().contains("请阅读《隐私政策》"));
        assertFalse(splash.isFinishing());
    }

    @Test
    public void laterLaunchGoesStraightHome() throws Exception {
        // Writes the same flags the consent flow leaves behind (not a first launch, policy
        // accepted), using commit so they are on disk before the splash reads them.
        RuntimeEnvironment.getApplication().getSharedPreferences("first", Context.MODE_PRIVATE).edit()
                .putBoolean("first", false).putBoolean("policy", true).commit();
        SplashActivity splash = Screens.launch(SplashActivity.class);
        assertTrue(splash.isFinishing());
        assertEquals(HomeActivity.class.getName(), started(splash));
    }

    @Test
    public void homeTabsShowWhatTheyLoadAndMyTabNeedsLogin() throws Exception {
        // With every permission Screens lists already granted, home opens no permission request,
        // so the tabs can be checked directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Screens.PERMISSIONS);
        HomeActivity home = Screens.launch(HomeActivity.class);
        assertTrue(Screens.texts(Screens.tab(home, Home_Fragment.class)).containsAll(Arrays.asList("社区开展老年健康讲座", "老年助行器", "39.90")));
        Screens.click(home.findViewById(R.id.ll_rb3));
        // The third tab button selects pager index 2, since pages count from 0.
        assertEquals(2, ((ViewPager) home.findViewById(R.id.vp)).getCurrentItem());
        assertTrue(Screens.texts(Screens.tab(home, Store_Fragment.class)).contains("血糖仪"));
        Screens.click(home.findViewById(R.id.ll_rb2));
        assertTrue(Screens.texts(Screens.tab(home, Help_Fragment.class)).contains("帮扶项目"));
        Screens.click(home.findViewById(R.id.ll_rb4));
        assertEquals(3, ((ViewPager) home.findViewById(R.id.vp)).getCurrentItem());
        Screens.click(home.findViewById(R.id.ll_rb5));
        // The My tab with no stored login starts LoginActivity and leaves home running beneath it.
        assertEquals(LoginActivity.class.getName(), started(home));
        assertFalse(home.isFinishing());
    }

    @Test
    public void deniedPermissionClosesHome() throws Exception {
        // No permissions are granted here, so home's first step is to start the permission
        // activity.
        HomeActivity home = Screens.launch(HomeActivity.class);
        PermissionActivity ask = (PermissionActivity) Screens.next();
        String[] asked = shadowOf(ask).getLastRequestedPermission().requestedPermissions;
        // Android 13 and later deny a request that holds background location or storage.
        assertFalse(Arrays.asList(asked).contains(Manifest.permission.ACCESS_BACKGROUND_LOCATION));
        assertFalse(Arrays.asList(asked).contains(Manifest.permission.READ_EXTERNAL_STORAGE));
        // A new int array holds zeros, and PERMISSION_GRANTED is 0, so only the first answer is a
        // denial; one denial is enough for home to finish.
        int[] answers = new int[asked.length];
        answers[0] = PackageManager.PERMISSION_DENIED;
        ask.onRequestPermissionsResult(shadowOf(ask).getLastRequestedPermission().requestCode, asked, answers);
        assertTrue(home.isFinishing());
    }

    @Test
    public void imMessageRaisesTheNotificationThatOpensItsChat() throws Exception {
        // Logs in with an IM account so home connects the chat client, which the next assertion
        // checks.
        Screens.logInWithChat();
        Screens.launch(HomeActivity.class);
        assertTrue(EMClient.getInstance().isConnected());
        EMMessage law = EMMessage.createTxtReceiveMessage("您好，律师已回复", "lawyer1");
        // The message's type attribute decides where its notification leads: "LAW" opens
        // ChatActivity with chatType 3.
        law.setAttribute("type", "LAW");
        EMClient.getInstance().chatManager().deliverIncomingMessage(law);
        // Incoming messages are handled through the main looper, so it must run before the
        // notification exists.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Both messages post notification id 1, so the second replaces the first instead of adding
        // one.
        Notification notification = shadowOf(manager).getNotification(1);
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(ChatActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(3, open.getIntExtra("chatType", 0));
        // The text of the last message is also stored under EMTEXT0 in the app's preferences.
        assertEquals("您好，律师已回复", SPF.getData(RuntimeEnvironment.getApplication(), "EMTEXT0", ""));

        EMMessage service = EMMessage.createTxtReceiveMessage("客服消息", "kefu");
        service.setAttribute("type", "service");
        EMClient.getInstance().chatManager().deliverIncomingMessage(service);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        open = shadowOf(shadowOf(manager).getNotification(1).contentIntent).getSavedIntent();
        assertEquals(ConnectServiceActivity.class.getName(), open.getComponent().getClassName());
        // Logging out keeps the IM connection from leaking into later tests.
        EMClient.getInstance().logout(true);
    }

    @Test
    public void redPacketPromptShowsOnlyWhenTheServerSaysSo() throws Exception {
        Screens.logInWithChat();
        HomeActivity home = Screens.launch(HomeActivity.class);
        // The flag changes after launch, so only a later query sees it; switching to the help tab
        // and back to the home tab makes home query again.
        backend.find("users", "uid", "u1").addProperty("isGetRed", "1");
        Screens.click(home.findViewById(R.id.ll_rb2));
        Screens.click(home.findViewById(R.id.ll_rb1));
        // An isGetRed of "1" shows no dialog.
        assertNull(ShadowDialog.getLatestDialog());

        // An isGetRed of "0" makes the same tab switch show the red packet dialog.
        backend.find("users", "uid", "u1").addProperty("isGetRed", "0");
        Screens.click(home.findViewById(R.id.ll_rb2));
        Screens.click(home.findViewById(R.id.ll_rb1));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SearchCopyDialog && dialog.isShowing());
        EMClient.getInstance().logout(true);
    }
}
