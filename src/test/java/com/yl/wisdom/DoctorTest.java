/*
 * Robolectric tests drive the app's doctor, lawyer, customer-service and health-record screens
 * against a backend and the IM client. They then check what the screens show, which IM messages
 * were sent, and which backend rows were written. Before each test, up reseeds the data and stores
 * a login. Chat screens are opened through open, which registers them in opened so down can
 * destroy them before logging out. The IM client keeps its conversations across tests, so up
 * records each watched conversation's length in before, and messages and chat read only what came
 * after that point. listed and row lay a RecyclerView out at full height before reading it, and
 * rows and str scan backend tables as JSON objects.
 */
package com.yl.wisdom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hjq.bar.TitleBar;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.yl.wisdom.bean.YiShengListBean;
import com.yl.wisdom.ui.AllYiShengActivity;
import com.yl.wisdom.ui.BingLDataActivity;
import com.yl.wisdom.ui.BingLi_bj_Activity;
import com.yl.wisdom.ui.BingliActivity;
import com.yl.wisdom.ui.LvshiActivity;
import com.yl.wisdom.ui.ShangchuanActivity;
import com.yl.wisdom.ui.YishengActivity;
import com.yl.wisdom.ui.ZixunActivity;
import com.yl.wisdom.ui.home.CaseDetailActivity;
import com.yl.wisdom.ui.home.ChatActivity;
import com.yl.wisdom.ui.home.ConnectServiceActivity;
import com.yl.wisdom.ui.home.DoctorDetailActivity;
import com.yl.wisdom.ui.home.MyDoctorActivity;
import com.yl.wisdom.ui.home.UploadCaseActivity;
import com.yl.wisdom.ui.lawyer.LawyerActivity;
import com.yl.wisdom.utils.SPF;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Doctors, consultations and health records; the lawyer and customer service. */
@RunWith(RobolectricTestRunner.class)
public class DoctorTest extends BackendTest {
    /** Each test starts from the seed data, with u1 logged in as LoginActivity stores it, and on the chat server as HomeActivity logs in. */
    @Before
    public void up() {
        // Reseeding restores the seed tables, so counts such as three doctors and row positions
        // such as get(0) don't depend on what an earlier test added or removed.
        reseed();
        // Granting these up front lets screens that check permissions go ahead without a prompt
        // that Robolectric could not answer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Screens.PERMISSIONS);
        // These six users are the only conversations the tests read; passing any other user to
        // messages makes before.get return null, and unboxing it throws.
        for (String user : new String[]{"doc_wang", "doc_li", "doc_zhao", "law_chen", "law_zhou", "demo_user001"}) {
            // The snapshot is taken before any screen opens in this test, so every message the
            // test causes lands at or after the stored index.
            before.put(user, EMClient.getInstance().chatManager().getConversationMessages(user).size());
        }
        // img is empty and the IM credentials match the ones passed to login below; the values are
        // written as key/value pairs.
        String[][] login = {{"UID", "u1"}, {"phone", "13800000001"}, {"name", "张建国"}, {"img", ""},
                {"EM_username", "hxu1"}, {"EM_password", "hx123456"}};
        for (String[] pair : login) {
            SPF.steData(RuntimeEnvironment.getApplication(), pair[0], pair[1]);
        }
        // All three callbacks are empty, so the login result is neither awaited nor checked here;
        // tests that need a connection assert it themselves.
        EMClient.getInstance().login("hxu1", "hx123456", new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String error) {
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    /** The chat screens a test opened; each is closed after the test, so that none is left listening to the IM client. */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    /**
     * Runs after every test, even one whose assertion failed, because the screens were registered
     * when they were opened.
     */
    @After
    public void down() {
        // Screens the test already closed itself are skipped, so none is paused, stopped and
        // destroyed a second time.
        for (ActivityController<?> screen : opened) {
            if (!screen.get().isDestroyed()) {
                close(screen);
            }
        }
        // The list is static and shared by all tests of the class, so it must be emptied or the
        // next test would try to close these screens again.
        opened.clear();
        // Logging out comes after the screens are closed, so anything they do on the way out still
        // has a logged-in client.
        EMClient.getInstance().logout(true);
    }

    /** The screen that the app started last, opened as Android would, kept so that the test can close it. */
    @SuppressWarnings("unchecked")
    private static ActivityController<Activity> open() throws ClassNotFoundException {
        // The started intent is consumed, so a later read does not return it again; if nothing was
        // started this is null and the next line throws.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The component's class name is loaded by name and cast unchecked, and the intent is
        // passed on so the screen sees its extras.
        return open((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    private static <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) {
        // setup drives the screen through create, start, post-create, resume and becoming visible,
        // as Android does on launch.
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        // The screen is registered before settling, so down still closes it if anything later in
        // the test fails.
        opened.add(screen);
        // Settling after setup lets work the screen started while opening complete before the
        // caller reads it.
        Screens.settle();
        return screen;
    }

    /** The user leaves the screen: it is paused, stopped and destroyed, and what it sends on the way is answered. */
    private static void close(ActivityController<?> screen) {
        // The calls follow Android's teardown order; tests depend on what the screen saves on the
        // way out, such as chatInfos and doctorBindings rows checked after close.
        screen.pause().stop().destroy();
        Screens.settle();
    }

    /**
     * Returning null when nothing was started lets tests assert that a tap opened no screen;
     * either way the intent is consumed.
     */
    private static String startedClass() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * The text is set directly, with no key events, and the cast throws if the id is not an
     * EditText.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Works for EditText too, since it is a TextView, which is how tests read back a cleared
     * input.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The IM client keeps its conversations from test to test: how long each was when this test began. */
    private static final Map<String, Integer> before = new HashMap<>();

    /**
     * The sublist runs from the stored length to the current end; for example, with 4 messages at
     * the start and 7 now, it holds indices 4 to 6, the three sent or received in this test.
     */
    private static List<EMMessage> messages(String user) {
        List<EMMessage> all = EMClient.getInstance().chatManager().getConversationMessages(user);
        return all.subList(before.get(user), all.size());
    }

    /** The texts of the IM messages of a conversation in this test, a voice message as "voice". */
    private static List<String> chat(String user) {
        List<String> texts = new ArrayList<>();
        for (EMMessage message : messages(user)) {
            // A text body's string is cut from index 5 to one before its end; a body string of
            // length 12 yields characters 5 through 10, six characters.
            String body = message.getBody().toString();
            // Voice messages compare as the fixed word, so assertions don't depend on file paths
            // or durations.
            texts.add(message.getType() == EMMessage.Type.VOICE ? "voice" : body.substring(5, body.length() - 1));
        }
        return texts;
    }

    /** The texts of all rows of a list, laid out at full height (a list shows only the rows that fit on the screen). */
    private static List<String> listed(Activity a, int list) {
        RecyclerView view = a.findViewById(list);
        // Width is exactly 480 and height at most 8000, so the list measures to the height its
        // rows need up to that bound.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        // Laying out at the measured height binds every row that fits in 8000 pixels, not only
        // those that fit on a phone screen.
        view.layout(0, 0, 480, view.getMeasuredHeight());
        return Screens.texts(view);
    }

    /** The row of a list at the given position, with the list laid out at full height. */
    private static View row(Activity a, int list, int position) {
        // listed is called only for its layout; its result is dropped.
        listed(a, list);
        // A position with no bound row returns null here and throws, so the position must exist in
        // the adapter.
        return ((RecyclerView) a.findViewById(list)).findViewHolderForAdapterPosition(position).itemView;
    }

    /** The title of a screen's title bar. */
    private static String title(Activity a) {
        // The title is read as the second child of the title bar, so this depends on the bar's
        // child order.
        return ((TextView) ((ViewGroup) a.findViewById(R.id.tv_main_toolbar)).getChildAt(1)).getText().toString();
    }

    /** The app started at its home screen, where the user taps the given view: the screen it opens. */
    private static ActivityController<Activity> fromHome(int id) throws ClassNotFoundException {
        HomeActivity home = Screens.home();
        Screens.click(home.findViewById(id));
        // The started screen is opened through open, so down closes it if the test does not.
        return open();
    }

    private static void incoming(String text, String from) {
        // The message arrives as if received from the given user, and settling lets listening
        // screens show or answer it before the test looks.
        EMClient.getInstance().chatManager().deliverIncomingMessage(EMMessage.createTxtReceiveMessage(text, from));
        Screens.settle();
    }

    /** A finger presses the view, holds it for the given time, and lifts it (above the view's top when y < 0). */
    private static void press(View view, long millis, float y) throws InterruptedException {
        // The same timestamp serves as both the down time and the down event's time.
        long t = SystemClock.uptimeMillis();
        // Down lands at (10, 10), inside the view.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Real time and the main looper's clock both advance by the hold, so code timing the press
        // with either clock sees it last that long.
        Thread.sleep(millis);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        // With millis 0 the hold is too short to send; with y below zero the finger lifts above
        // the view, and the tests expect nothing to be sent in that case.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + millis, MotionEvent.ACTION_UP, 10, y, 0));
        Screens.settle();
    }

    private static String str(JsonObject row, String field) {
        // An absent field reads as an empty string, so absent and empty compare the same, as in
        // the doctorId check of the lawyer test.
        return row.has(field) ? row.get(field).getAsString() : "";
    }

    /**
     * Rows keep the table's order, so get(0) is the first matching row; a missing field matches
     * only the empty value.
     */
    private static List<JsonObject> rows(String table, String field, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : backend.table(table)) {
            if (str(e.getAsJsonObject(), field).equals(value)) {
                rows.add(e.getAsJsonObject());
            }
        }
        return rows;
    }

    // The My tab opens my doctors; the list comes from the backend; consult opens the chat with the doctor.
    @Test
    public void myDoctorsListOpensConsultationAndRecords() throws Exception {
        // Logging out first means the isConnected check below shows that reaching the doctors list
        // logged the user in again.
        EMClient.getInstance().logout(true);
        HomeActivity home = Screens.myTab();
        Screens.click(home.findViewById(R.id.rl_yisheng));
        YishengActivity doctors = (YishengActivity) Screens.next();
        assertTrue(EMClient.getInstance().isConnected());
        // Three doctors come from the seed data; the lawyer check below shows lawyers are left
        // out.
        assertEquals(3, ((RecyclerView) doctors.findViewById(R.id.yisheng_RecyclerView)).getAdapter().getItemCount());
        List<String> texts = Screens.texts();
        assertTrue(texts.contains("王医生"));
        assertFalse(texts.contains("陈律师"));

        Screens.click(Screens.row("李医生").findViewById(R.id.yisheng_adapter_zx));
        // The intent is read from the doctors screen's shadow instead of opened, so only its
        // extras are checked and no chat screen is built.
        Intent consult = shadowOf(doctors).getNextStartedActivity();
        assertEquals(ZixunActivity.class.getName(), consult.getComponent().getClassName());
        assertEquals("doc_li", consult.getStringExtra("username"));
        assertEquals("李医生", consult.getStringExtra("name"));
        Screens.click(doctors.findViewById(R.id.btn_bingli));
        // startedClass consumes each intent, so the next tap's screen is the one checked.
        assertEquals(BingliActivity.class.getName(), startedClass());
        Screens.click(doctors.findViewById(R.id.btn_zixun));
        assertEquals(AllYiShengActivity.class.getName(), startedClass());
    }

    // The consultation chat sends text and voice to the doctor, shows the doctor's answers, and is kept when it closes.
    @Test
    public void consultationChatSendsTextAndVoiceAndIsKept() throws Exception {
        Screens.launch(YishengActivity.class);
        Screens.click(Screens.row("王医生").findViewById(R.id.yisheng_adapter_zx));
        ActivityController<Activity> screen = open();
        Activity chat = screen.get();

        // With an empty input the send shows a toast and nothing reaches the IM client.
        Screens.click(chat.findViewById(R.id.zx_ok));
        assertEquals("信息为空", ShadowToast.getTextOfLatestToast());
        type(chat, R.id.zx_EditText, "最近总是头疼");
        Screens.click(chat.findViewById(R.id.zx_ok));
        assertEquals(Collections.singletonList("最近总是头疼"), chat("doc_wang"));
        // The input is cleared after a successful send.
        assertEquals("", text(chat, R.id.zx_EditText));
        incoming("注意休息，按时量血压", "doc_wang");
        assertTrue(Screens.texts().contains("注意休息，按时量血压"));
        assertTrue(Screens.texts().contains("王医生"));

        // The first tap shows the recording panel, and the second hides it and sends a voice
        // message, which becomes the third message after the text and the answer.
        Screens.click(chat.findViewById(R.id.zx_Yuyin));
        assertEquals(View.VISIBLE, chat.findViewById(R.id.yunying_LL).getVisibility());
        Screens.click(chat.findViewById(R.id.zx_Yuyin));
        assertEquals(View.GONE, chat.findViewById(R.id.yunying_LL).getVisibility());
        assertEquals("voice", chat("doc_wang").get(2));
        String voice = backend.url() + "/files/voice.amr";
        // The media player is told this URL lasts 1000 ms and prepares with no delay, so playing
        // the incoming voice message can succeed.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice), new ShadowMediaPlayer.MediaInfo(1000, 0));
        EMClient.getInstance().chatManager().deliverIncomingMessage(EMMessage.createVoiceReceiveMessage(voice, 1, "doc_wang"));
        Screens.settle();
        assertTrue(Screens.texts().contains("语音文件"));

        close(screen);
        // Closing saves the conversation into chatInfos under the doctor's username, with the user
        // as uid.
        JsonObject saved = rows("chatInfos", "pid", "doc_wang").get(0);
        assertEquals("u1", str(saved, "uid"));
        assertTrue(str(saved, "info").contains("最近总是头疼"));
        assertTrue(str(saved, "info").contains("注意休息，按时量血压"));
        // Reopening with the same intent shows the saved history, voice entry included.
        Activity again = open(ZixunActivity.class, chat.getIntent()).get();
        assertTrue(listed(again, R.id.zx_RecyclerView).containsAll(Arrays.asList("最近总是头疼", "注意休息，按时量血压", "语音文件")));
    }

    // My doctor picks image-text questions, a department, and asks all its doctors; the first to answer is the one.
    @Test
    public void departmentQuestionGoesToItsDoctorsUntilOneAnswers() throws Exception {
        MyDoctorActivity mine = Screens.launch(MyDoctorActivity.class);
        Screens.click(mine.findViewById(R.id.tv_doctor_mine));
        // Consuming this intent keeps it from being taken as the next screen below.
        assertEquals(YishengActivity.class.getName(), startedClass());
        Screens.click(mine.findViewById(R.id.tv_doctor_video));
        Activity video = Screens.next();
        assertEquals("视频答疑", title(video));
        // In the video screen, the first department's tap gives a toast and starts nothing.
        Screens.click(row(video, R.id.recycler_department, 0));
        assertEquals("功能开发中", ShadowToast.getTextOfLatestToast());
        assertNull(startedClass());

        Screens.click(mine.findViewById(R.id.tv_doctor_imagetext));
        Activity departments = Screens.next();
        assertEquals("答疑", title(departments));
        assertEquals(3, ((RecyclerView) departments.findViewById(R.id.recycler_department)).getAdapter().getItemCount());
        Screens.click(row(departments, R.id.recycler_department, 0));
        ActivityController<Activity> screen = open();
        Activity ask = screen.get();
        // The first department row passes departmentId 1 to the chat.
        assertEquals("1", ask.getIntent().getStringExtra("departmentId"));
        type(ask, R.id.zx_EditText, "血压高怎么办");
        Screens.click(ask.findViewById(R.id.zx_ok));
        // The question goes to doc_wang and doc_li but not doc_zhao, so only the chosen
        // department's doctors are asked.
        assertEquals(Collections.singletonList("血压高怎么办"), chat("doc_wang"));
        assertEquals(Collections.singletonList("血压高怎么办"), chat("doc_li"));
        assertTrue(chat("doc_zhao").isEmpty());
        // doc_li answers first, so later messages go to doc_li only; doc_wang stays at one
        // message.
        incoming("先连续量三天血压", "doc_li");
        assertTrue(listed(ask, R.id.zx_RecyclerView).containsAll(Arrays.asList("血压高怎么办", "李医生", "先连续量三天血压")));
        type(ask, R.id.zx_EditText, "好的");
        Screens.click(ask.findViewById(R.id.zx_ok));
        assertEquals(Arrays.asList("血压高怎么办", "先连续量三天血压", "好的"), chat("doc_li"));
        assertEquals(1, chat("doc_wang").size());

        close(screen);
        // A department chat is saved under pid ALL, not under one doctor.
        JsonObject saved = rows("chatInfos", "pid", "ALL").get(0);
        assertTrue(str(saved, "info").contains("先连续量三天血压"));
    }

    // A doctor's profile opens the one-to-one chat: text and voice, the doctor's answers, the history.
    @Test
    public void doctorProfileOpensChatWithHistory() throws Exception {
        // The list is fetched with the app's own OkHttp client and parsed into YiShengListBean, so
        // the profile gets the same kind of object the list screen passes; its first entry is the
        // doctor checked below.
        String json = OkHttpUtils.getOkHttpClient().newCall(new Request.Builder().url(backend.url() + "/api/doctor/list")
                .post(RequestBody.create(MediaType.parse("application/json"), "{}")).build()).execute().body().string();
        YiShengListBean.DataBean.ListBean wang = new Gson().fromJson(json, YiShengListBean.class).getData().getList().get(0);
        DoctorDetailActivity profile = Screens.launch(DoctorDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DoctorDetailActivity.class).putExtra("detail", wang));
        assertEquals("王医生", text(profile, R.id.tv_doctor_name));
        assertEquals("内科", text(profile, R.id.tv_department));
        assertEquals("市人民医院", text(profile, R.id.tv_hospital));
        assertEquals("擅长高血压、糖尿病", text(profile, R.id.tv_skill).trim());
        Screens.click(profile.findViewById(R.id.iv_sp));
        assertEquals("功能开发中", ShadowToast.getTextOfLatestToast());

        Screens.click(profile.findViewById(R.id.iv_tw));
        ActivityController<Activity> screen = open();
        Activity chat = screen.get();
        assertEquals("王医生", title(chat));
        // A new chat shows only the welcome line.
        assertEquals(Collections.singletonList("欢迎您进行咨询！"), listed(chat, R.id.recycler_chat));
        type(chat, R.id.et_message, "血压150正常吗");
        Screens.click(chat.findViewById(R.id.tv_send));
        assertEquals(Collections.singletonList("血压150正常吗"), chat("doc_wang"));
        // Each sent line is stored in doctorChats with the doctor's id and ref1 1; the lawyer chat
        // instead stores ref1 2, ref2 6 and no doctorId.
        JsonObject line = rows("doctorChats", "userId", "u1").get(0);
        assertEquals("d1", str(line, "doctorId"));
        assertEquals("1", str(line, "ref1"));
        assertEquals("血压150正常吗", str(line, "chatInfo"));
        incoming("偏高，需要复查", "doc_wang");
        assertTrue(listed(chat, R.id.recycler_chat).contains("偏高，需要复查"));

        Screens.click(chat.findViewById(R.id.tv_voice));
        View hold = chat.findViewById(R.id.btn_voice);
        assertEquals(View.VISIBLE, hold.getVisibility());
        // A press of 0 ms is refused with a toast, and the count stays at two, the text and the
        // answer.
        press(hold, 0, 10);
        assertEquals("录音时间太短", ShadowToast.getTextOfLatestToast());
        assertEquals(2, chat("doc_wang").size());
        // A 400 ms hold sends a voice message whose recorded length is at least 200.
        press(hold, 400, 10);
        assertEquals("voice", chat("doc_wang").get(2));
        assertTrue(((EMVoiceMessageBody) messages("doc_wang").get(2).getBody()).getLength() >= 200);

        close(screen);
        Activity again = open(ChatActivity.class, chat.getIntent()).get();
        List<String> history = listed(again, R.id.recycler_chat);
        // History comes back oldest first with the welcome line last.
        assertEquals("血压150正常吗", history.get(0));
        assertEquals("欢迎您进行咨询！", history.get(history.size() - 1));
    }

    // The home screen's lawyer entry asks every lawyer of the group; the first to answer is bound until the chat closes.
    @Test
    public void lawyerConsultationBindsTheLawyerWhoAnswers() throws Exception {
        ActivityController<Activity> screen = fromHome(R.id.iv_lawyer);
        Activity chat = screen.get();
        assertEquals("法律援助", title(chat));
        type(chat, R.id.et_message, "房产继承怎么办理");
        Screens.click(chat.findViewById(R.id.tv_send));
        assertEquals(Collections.singletonList("房产继承怎么办理"), chat("law_chen"));
        assertEquals(Collections.singletonList("房产继承怎么办理"), chat("law_zhou"));
        // Though sent to two lawyers, the question is shown once.
        assertEquals(1, Collections.frequency(listed(chat, R.id.recycler_chat), "房产继承怎么办理"));
        JsonObject first = rows("doctorChats", "userId", "u1").get(0);
        assertEquals("2", str(first, "ref1"));
        assertEquals("6", str(first, "ref2"));
        assertEquals("", str(first, "doctorId"));

        // law_zhou answers first, so the follow-up goes only to law_zhou and the binding names l2.
        incoming("请带上房产证来所里", "law_zhou");
        assertTrue(listed(chat, R.id.recycler_chat).contains("请带上房产证来所里"));
        type(chat, R.id.et_message, "好的，明天去");
        Screens.click(chat.findViewById(R.id.tv_send));
        assertEquals(Arrays.asList("房产继承怎么办理", "请带上房产证来所里", "好的，明天去"), chat("law_zhou"));
        assertEquals(1, chat("law_chen").size());
        assertEquals("l2", str(rows("doctorBindings", "userId", "u1").get(0), "doctorId"));

        close(screen);
        // Closing the chat deletes the binding, so the next chat again asks every lawyer.
        assertTrue(rows("doctorBindings", "userId", "u1").isEmpty());
        Activity again = open(ChatActivity.class, chat.getIntent()).get();
        assertTrue(listed(again, R.id.recycler_chat).containsAll(Arrays.asList("房产继承怎么办理", "好的，明天去", "欢迎您进行咨询！")));
    }

    // With no lawyer in the group, nothing is sent and the user is told.
    @Test
    public void lawyerConsultationWithNoLawyerSaysSo() throws Exception {
        // Lawyers are the doctors rows with doctorAndLawyer 2; rows returns a separate list, so
        // removing from the table while looping is allowed.
        for (JsonObject lawyer : rows("doctors", "doctorAndLawyer", "2")) {
            backend.table("doctors").remove(lawyer);
        }
        Activity chat = fromHome(R.id.iv_lawyer).get();
        type(chat, R.id.et_message, "有人吗");
        Screens.click(chat.findViewById(R.id.tv_send));
        assertEquals("当前没有律师", ShadowToast.getTextOfLatestToast());
        // Nothing is written to doctorChats when there is no lawyer to send to.
        assertEquals(0, backend.table("doctorChats").size());
    }

    // The older lawyer chat talks to the lawyer it was opened for, answers others, and keeps the chat.
    @Test
    public void olderLawyerChatTalksToItsLawyer() throws Exception {
        // The username extra fixes which lawyer the chat talks to.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LawyerActivity.class).putExtra("username", "law_chen");
        ActivityController<LawyerActivity> screen = open(LawyerActivity.class, intent);
        LawyerActivity chat = screen.get();
        assertEquals("律师*咨询", text(chat, R.id.tv_title));
        type(chat, R.id.zx_EditText, "咨询一下离婚手续");
        Screens.click(chat.findViewById(R.id.zx_ok));
        assertEquals(Collections.singletonList("咨询一下离婚手续"), chat("law_chen"));
        Screens.click(chat.findViewById(R.id.zx_Yuyin));
        Screens.click(chat.findViewById(R.id.zx_Yuyin));
        assertEquals("voice", chat("law_chen").get(1));
        assertTrue(Screens.texts().contains("语音文件"));
        incoming("需要双方到场", "law_chen");
        incoming("我也可以帮您", "law_zhou");
        // A message from a lawyer the chat is not for gets an automatic reply and is not shown.
        assertEquals(Arrays.asList("我也可以帮您", "消息已被应答"), chat("law_zhou"));
        List<String> shown = listed(chat, R.id.zx_RecyclerView);
        assertTrue(shown.containsAll(Arrays.asList("咨询一下离婚手续", "需要双方到场", "陈律师")));
        assertFalse(shown.contains("我也可以帮您"));

        close(screen);
        // The saved chat is found by source 2.
        assertTrue(str(rows("chatInfos", "source", "2").get(0), "info").contains("需要双方到场"));
        LawyerActivity again = open(LawyerActivity.class, intent).get();
        assertTrue(listed(again, R.id.zx_RecyclerView).containsAll(Arrays.asList("咨询一下离婚手续", "需要双方到场")));
    }

    // Opened with no lawyer, the older lawyer chat asks every lawyer; the text shows once.
    @Test
    public void olderLawyerChatWithNoLawyerAsksThemAll() throws Exception {
        // With no username extra, the send goes to every lawyer.
        LawyerActivity chat = open(LawyerActivity.class, new Intent(RuntimeEnvironment.getApplication(), LawyerActivity.class)).get();
        type(chat, R.id.zx_EditText, "遗嘱怎么写");
        Screens.click(chat.findViewById(R.id.zx_ok));
        assertEquals(Collections.singletonList("遗嘱怎么写"), chat("law_chen"));
        assertEquals(Collections.singletonList("遗嘱怎么写"), chat("law_zhou"));
        assertEquals(1, Collections.frequency(listed(chat, R.id.zx_RecyclerView), "遗嘱怎么写"));
    }

    // The legal aid page.
    @Test
    public void legalAidPageShowsItsTitle() {
        assertEquals("法律援助", title(Screens.launch(LvshiActivity.class)));
    }

    // Customer service shows the history, sends text and voice, shows the answers, and keeps what was said.
    @Test
    public void customerServiceChatKeepsItsHistory() throws Exception {
        ActivityController<Activity> screen = fromHome(R.id.iv_online);
        Activity chat = screen.get();
        assertEquals("在线客服", title(chat));
        // The seeded history for u1 is shown before anything is typed.
        assertEquals(Arrays.asList("订单什么时候发货？", "您好，今天下午发货。"), listed(chat, R.id.recycler_chat));
        type(chat, R.id.et_message, "我要退货");
        Screens.click(chat.findViewById(R.id.tv_send));
        assertEquals(Collections.singletonList("我要退货"), chat("demo_user001"));
        // Index 2 is the third serviceChats row for u1, after the two seeded lines.
        assertEquals("我要退货", str(rows("serviceChats", "userId", "u1").get(2), "chatInfo"));
        incoming("好的，已为您登记", "demo_user001");
        assertEquals(Arrays.asList("订单什么时候发货？", "您好，今天下午发货。", "我要退货", "好的，已为您登记"), listed(chat, R.id.recycler_chat));

        Screens.click(chat.findViewById(R.id.tv_voice));
        View hold = chat.findViewById(R.id.btn_voice);
        press(hold, 0, 10);
        assertEquals("录音时间太短", ShadowToast.getTextOfLatestToast());
        // Holding long enough but lifting above the button sends nothing; the count stays at two.
        press(hold, 400, -50);
        assertEquals(2, chat("demo_user001").size());
        press(hold, 400, 10);
        assertEquals("voice", chat("demo_user001").get(2));

        close(screen);
        Activity again = open(ConnectServiceActivity.class, chat.getIntent()).get();
        assertTrue(listed(again, R.id.recycler_chat).contains("我要退货"));
    }

    // The records list shows the user's records; a new one with a photo and text is uploaded and listed.
    @Test
    public void healthRecordIsUploadedWithPhoto() throws Exception {
        YishengActivity doctors = Screens.launch(YishengActivity.class);
        Screens.click(doctors.findViewById(R.id.btn_bingli));
        BingliActivity records = (BingliActivity) Screens.next();
        // Each record shows its title and time, newest first.
        assertEquals(Arrays.asList("感冒三天，已服药", "2025-12-20 15:10:00", "2025年体检：血压…", "2025-11-02 09:30:00"),
                listed(records, R.id.All_bl_RecyclerView));

        // The title bar's right view opens the upload screen.
        Screens.click(((TitleBar) records.findViewById(R.id.tv_main_toolbar)).getRightView());
        UploadCaseActivity upload = (UploadCaseActivity) Screens.next();
        Screens.click(upload.findViewById(R.id.tv_submit));
        assertEquals("请填写病历", ShadowToast.getTextOfLatestToast());
        // Tapping the first picture row and picking a photo leaves two entries in the picture
        // list.
        Screens.click(row(upload, R.id.recycler_pics, 0));
        Screens.pickPhoto(upload);
        assertEquals(2, ((RecyclerView) upload.findViewById(R.id.recycler_pics)).getAdapter().getItemCount());
        type(upload, R.id.et_description, "血常规检查结果正常");
        // a second tap within a second is taken as a repeat of the first (AntiShake)
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        Screens.click(upload.findViewById(R.id.tv_submit));
        // A successful submit closes the upload screen.
        assertTrue(upload.isFinishing());
        JsonObject rec = rows("sickRecs", "remarks", "血常规检查结果正常").get(0);
        assertEquals("u1", str(rec, "uid"));
        // The photo was uploaded, so the stored img is a URL under the backend's files.
        assertTrue(str(rec, "img").startsWith(backend.url() + "/files/"));
        // The records list refreshes and shows the new record first.
        assertEquals(str(rec, "title"), listed(records, R.id.All_bl_RecyclerView).get(0));
    }

    // A record is viewed, edited and deleted from the list.
    @Test
    public void healthRecordIsViewedEditedAndDeleted() throws Exception {
        BingliActivity records = Screens.launch(BingliActivity.class);
        Screens.click(Screens.row("感冒三天，已服药"));
        CaseDetailActivity detail = (CaseDetailActivity) Screens.next();
        assertEquals("感冒三天，已服药", text(detail, R.id.bl_d_ms));
        Screens.click(detail.findViewById(R.id.tv_case_edit));
        UploadCaseActivity edit = (UploadCaseActivity) Screens.next();
        assertEquals("感冒三天，已服药", text(edit, R.id.et_description));
        assertEquals("确认修改", text(edit, R.id.tv_submit));
        type(edit, R.id.et_description, "感冒已好");
        Screens.click(edit.findViewById(R.id.tv_submit));
        // The edit changes record 2 in place rather than adding a row.
        assertEquals("感冒已好", str(backend.find("sickRecs", "id", "2"), "remarks"));
        // The edit screen's result is handed back to the detail screen, which then closes.
        Screens.answer(detail, edit);
        assertTrue(detail.isFinishing());
        assertEquals("感冒已好", listed(records, R.id.All_bl_RecyclerView).get(0));

        Screens.click(Screens.row("2025年体检：血压…"));
        CaseDetailActivity checkup = (CaseDetailActivity) Screens.next();
        // Record 1 has one picture.
        assertEquals(1, ((RecyclerView) checkup.findViewById(R.id.recycler_case_pic)).getAdapter().getItemCount());
        Screens.click(checkup.findViewById(R.id.tv_case_delete));
        // Deleting asks for confirmation in a popup before the request is sent.
        Screens.click(Screens.popup(R.id.tv_sure));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNull(backend.find("sickRecs", "id", "1"));
        assertFalse(listed(records, R.id.All_bl_RecyclerView).contains("2025年体检：血压…"));
    }

    // A record deleted meanwhile (elsewhere) cannot be deleted again; the screen says so and stays.
    @Test
    public void deletingARecordThatIsGoneIsRefused() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CaseDetailActivity.class)
                .putExtra("case_Id", "2").putExtra("uid", "u1").putExtra("case_content", "感冒三天，已服药");
        CaseDetailActivity detail = Screens.launch(CaseDetailActivity.class, intent);
        // The record is removed from the backend after the screen opened, so the screen still
        // holds its id.
        backend.table("sickRecs").remove(backend.find("sickRecs", "id", "2"));
        Screens.click(detail.findViewById(R.id.tv_case_delete));
        Screens.click(Screens.popup(R.id.tv_sure));
        assertEquals("档案不存在", ShadowToast.getTextOfLatestToast());
        // A refused delete leaves the screen open.
        assertFalse(detail.isFinishing());
    }

    // The older record screens, when started: view and delete, upload text, upload a photo.
    @Test
    public void olderRecordScreensSaveAndDelete() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BingLDataActivity.class)
                .putExtra("bl_id", "1").putExtra("bl_uid", "u1").putExtra("bl_text", "2025年体检：血压偏高")
                .putExtra("bl_img", backend.url() + "/files/goods.png");
        BingLDataActivity data = Screens.launch(BingLDataActivity.class, intent);
        assertEquals("2025年体检：血压偏高", text(data, R.id.bl_d_ms));
        // The image view is shown because bl_img is set.
        assertEquals(View.VISIBLE, data.findViewById(R.id.binli_iv_1).getVisibility());
        Screens.click(data.findViewById(R.id.bl_d_sc));
        Screens.click(Screens.popup(R.id.tv_sure));
        assertNull(backend.find("sickRecs", "id", "1"));
        assertTrue(data.isFinishing());

        ShangchuanActivity text = Screens.launch(ShangchuanActivity.class);
        Screens.click(text.findViewById(R.id.btn_ti));
        assertEquals("请填写病历", ShadowToast.getTextOfLatestToast());
        type(text, R.id.bingli_EditText, "夜间咳嗽");
        Screens.click(text.findViewById(R.id.btn_ti));
        // Without a photo the record's img is empty.
        assertEquals("", str(rows("sickRecs", "remarks", "夜间咳嗽").get(0), "img"));
        assertTrue(text.isFinishing());

        File photo = File.createTempFile("case", ".png");
        // REPLACE_EXISTING is needed because createTempFile has already made the file; the screen
        // then uploads this local path.
        Files.copy(Paths.get("stubs/server/files/goods.png"), photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
        BingLi_bj_Activity edit = Screens.launch(BingLi_bj_Activity.class, new Intent(RuntimeEnvironment.getApplication(), BingLi_bj_Activity.class)
                .putExtra("bl_uid", "u1").putExtra("bl_text", "腰痛").putExtra("bl_img", photo.getPath()));
        Screens.click(edit.findViewById(R.id.btn_ti));
        JsonObject rec = rows("sickRecs", "remarks", "腰痛").get(0);
        // The local photo was uploaded and replaced by a files URL.
        assertTrue(str(rec, "img").startsWith(backend.url() + "/files/"));
        assertTrue(edit.isFinishing());

        // Opened with a record's id, the screen saves the change into that record.
        int records = backend.table("sickRecs").size();
        edit = Screens.launch(BingLi_bj_Activity.class, new Intent(RuntimeEnvironment.getApplication(), BingLi_bj_Activity.class)
                .putExtra("bl_id", "2").putExtra("bl_uid", "u1").putExtra("bl_text", "腰痛复查").putExtra("bl_img", backend.url() + "/files/goods.png"));
        Screens.click(edit.findViewById(R.id.btn_ti));
        assertEquals("腰痛复查", str(backend.find("sickRecs", "id", "2"), "remarks"));
        // The row count is unchanged, so no new record was added.
        assertEquals(records, backend.table("sickRecs").size());
    }
}
