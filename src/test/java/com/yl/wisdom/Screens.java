package com.yl.wisdom;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Point;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;

import com.yl.wisdom.server.Backend;
import com.yl.wisdom.ui.CheckPayTypeActivity;
import com.yl.wisdom.utils.SPF;
import com.zhy.http.okhttp.OkHttpUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** What the tests and the start command share: the backend stand-in, and running the app's screens. */
public class Screens {

    /** Starts the backend stand-in and points the app's setting at it (App reads it at start). */
    public static Backend backend() throws Exception {
        Backend backend = new Backend(0);
        // Set before any activity is built, because App reads the property when it starts. A value
        // set after the first launch would not reach the requests.
        System.setProperty("wisdom.server", backend.url());
        return backend;
    }

    /** Runs the main looper until the app's requests have all been answered and nothing is pending. */
    public static void settle() {
        // At most 1000 rounds with a 5 ms sleep each, about five seconds plus the looper's work.
        // After that it returns without failing, and the caller's own checks decide.
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // The counts are read after idling, because an answered call posts its callback to the
            // main looper. The work is done only when no call runs or waits and that callback has
            // run too.
            if (OkHttpUtils.getOkHttpClient().dispatcher().runningCallsCount() == 0
                    && OkHttpUtils.getOkHttpClient().dispatcher().queuedCallsCount() == 0
                    && shadowOf(Looper.getMainLooper()).isIdle()) {
                return;
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, resume and visible. Settling then lets
        // the requests of its first load be answered before the caller looks.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    public static <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Launches the activity that the app started last, as Android would, or returns null. */
    @SuppressWarnings("unchecked")
    public static Activity next() throws ClassNotFoundException {
        // Robolectric removes the intent from its queue here, so each started activity is launched
        // once. An intent without a component, such as a dial intent, yields null and is dropped.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null) {
            return null;
        }
        return launch((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    /** What the screens ask the user to permit, granted as the user would. */
    public static final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE};

    /** User u1 of data.json, stored as LoginActivity stores a login. */
    public static Application logIn() {
        Application app = RuntimeEnvironment.getApplication();
        // Granted up front so the screens go on without starting the permission request screen,
        // which on a denial closes home.
        shadowOf(app).grantPermissions(PERMISSIONS);
        SPF.steData(app, "UID", "u1");
        SPF.steData(app, "phone", "13800000001");
        SPF.steData(app, "name", "张建国");
        return app;
    }

    /** User u1 logged in with a chat account, which the home screens log in to. */
    public static Application logInWithChat() {
        Application app = logIn();
        SPF.steData(app, "EM_username", "u1");
        SPF.steData(app, "EM_password", "123456");
        return app;
    }

    /** The app started at its home screen. */
    public static HomeActivity home() {
        HomeActivity home = launch(HomeActivity.class);
        // The empty loop ends only because each call removes one intent. Once the queue is empty,
        // a later next() sees only what the caller's taps start.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drops the screens the start itself opened, so that each check sees what a tap opens
        }
        return home;
    }

    /** The app started at its home screen, on the My tab. */
    public static HomeActivity myTab() {
        HomeActivity home = home();
        click(home.findViewById(R.id.ll_rb5));
        return home;
    }

    /** The user is in 北京市东城区, as the home tab stores the place, and there for Android's geocoder. */
    public static void locate(Application app) {
        SPF.steData(app, "curLocation", "北京市东城区");
        SPF.steData(app, "lat", "39.9087");
        SPF.steData(app, "lng", "116.3975");
        Geocoder geocoder = new Geocoder(app);
        Address address = new Address(Locale.CHINA);
        address.setLatitude(39.9087);
        address.setLongitude(116.3975);
        // Every lookup on this geocoder answers with this one address, whatever the coordinates.
        shadowOf(geocoder).setFromLocation(Collections.singletonList(address));
        // This is a class-wide setting, not one per test; StationTest's reset sets it back to
        // null.
        GeocodeSearch.setTestGeocoder(geocoder);
    }

    public static void click(View view) {
        view.performClick();
        settle();
    }

    /** Hands the result of an activity that a screen started for a result back to that screen, as Android would. */
    public static void answer(Activity from, Activity started) {
        // The started activity's own intent is passed so the request the screen made for it is
        // matched. The result code and data are the ones it set before finishing.
        shadowOf(from).receiveResult(started.getIntent(), shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
        settle();
    }

    /** Runs the pay-type picker that the screen opened last: picks a row, pays if the picker asks to, hands back the answer. */
    public static void payWith(Activity screen, int payRow) throws ClassNotFoundException {
        CheckPayTypeActivity picker = (CheckPayTypeActivity) next();
        // Only a row that the picker shows can be picked.
        assertTrue(picker.findViewById(payRow).isShown());
        click(picker.findViewById(payRow));
        // Some rows answer at once and finish the picker; only a picker still open needs the pay
        // button.
        if (!picker.isFinishing()) {
            click(picker.findViewById(R.id.tv_pay));
        }
        answer(screen, picker);
    }

    /** The shown page of a ViewPager after choosing it. */
    public static View page(Activity screen, int pager, int index) {
        ViewPager pages = screen.findViewById(pager);
        pages.setCurrentItem(index, false);
        settle();
        for (int i = 0; i < pages.getChildCount(); i++) {
            View child = pages.getChildAt(i);
            // The pager's children are not in page order; the shown page is the one whose left
            // edge equals the pager's scroll offset.
            if (child.getLeft() == pages.getScrollX()) {
                return child;
            }
        }
        throw new AssertionError("no page " + index);
    }

    /** The view with the id in the topmost window (a pop-up over the screen). */
    public static View popup(int id) {
        // windows() lists bottom first, so the last is the topmost. The result is null when that
        // window has no such view.
        return windows().get(windows().size() - 1).findViewById(id);
    }

    /** The view of the shown fragment of the type (a tab of a screen). */
    public static View tab(FragmentActivity screen, Class<? extends Fragment> type) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            // Fragments of neighbouring pages may exist too; only the resumed one counts as shown.
            if (type.isInstance(fragment) && fragment.isResumed()) {
                return fragment.getView();
            }
        }
        throw new AssertionError(type + " not shown");
    }

    /** The WebView of the app's web screen. */
    public static WebView webView(Activity a) {
        View view = a.findViewById(R.id.App_WebView);
        while (!(view instanceof WebView)) {
            view = ((ViewGroup) view).getChildAt(0);
        }
        return (WebView) view;
    }

    /** Types a pay password on the pay-password dialog's number pad. */
    public static void typePassword(String password) {
        for (char digit : password.toCharArray()) {
            // withText takes the last match, which lies in the topmost window, so the dialog's
            // keys win over the same digits on the screen below.
            click(withText(String.valueOf(digit)));
        }
    }

    /** Picks a photo in the PictureSelector that the screen started, as the picker hands it back. */
    public static void pickPhoto(Activity screen) throws Exception {
        pickPhoto(screen, "stubs/server/files/goods.png");
    }

    /** Picks a copy of the given picture file in the PictureSelector that the screen started. */
    public static void pickPhoto(Activity screen, String source) throws Exception {
        Intent picker = shadowOf(screen).getNextStartedActivity();
        if (!PictureSelectorActivity.class.getName().equals(picker.getComponent().getClassName())) {
            throw new AssertionError("started " + picker.getComponent().getClassName());
        }
        // The screen gets a copy, so nothing it does to the file changes the source picture.
        File photo = File.createTempFile("photo", ".png");
        Files.copy(Paths.get(source), photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setAndroidQToPath(photo.getPath());
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        settle();
    }

    /** Taps the map where the marker stands, as a finger would. */
    public static void tapMarker(MapView view, Marker marker) {
        Point at = view.getMap().getProjection().toScreenLocation(marker.getPosition());
        long time = SystemClock.uptimeMillis();
        // The marker's pin stands above its point.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, at.x, at.y - 8, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, at.x, at.y - 8, 0));
        // A single tap counts once no second tap can follow.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 50));
        settle();
    }

    /** Taps the row with the given name in one list of the area dialog (SearchCopyDialog_city). */
    public static void pickArea(Dialog dialog, int listId, String name) {
        View root = dialog.getWindow().getDecorView();
        // A dialog's window is measured here to 1080 wide and at most 1920 high, and laid out, so
        // the lists create their rows. Only rows that fit in that height are searched, so a name
        // further down is reported missing.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        ViewGroup list = dialog.findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i).findViewById(R.id.citydialog_text);
            if (name.contentEquals(((TextView) row).getText())) {
                click(row);
                return;
            }
        }
        throw new AssertionError(name + " is not in the list");
    }

    /** The root views of every window shown (activities, dialogs, pop-ups), bottom first. */
    public static List<View> windows() {
        List<View> views = new ArrayList<>();
        WindowManagerGlobal global = WindowManagerGlobal.getInstance();
        for (String name : global.getViewRootNames()) {
            View view = global.getRootView(name);
            if (view.isShown()) {
                views.add(view);
            }
        }
        return views;
    }

    /** The texts that the windows show. */
    public static List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (View window : windows()) {
            collect(window, texts);
        }
        return texts;
    }

    /** The texts that a view and its children show. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // isShown checks the ancestors too, so a hidden group ends the walk for its whole subtree.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are skipped. EditText is a TextView, so typed input is collected as well.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The shown view of the windows whose text is the given one, or null. */
    public static View withText(String text) {
        List<View> found = new ArrayList<>();
        for (View window : windows()) {
            find(window, text, found);
        }
        // Exact matches only. The last one found lies in the topmost window, and the result is
        // null when there is none.
        return found.isEmpty() ? null : found.get(found.size() - 1);
    }

    /** The list row (an item view of a RecyclerView) that shows the given text. */
    public static View row(String text) {
        View view = withText(text);
        // The text must lie inside a RecyclerView row; the climb stops at the child directly under
        // the list.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The row of a list, laid out at full height (lists inside scroll views bind rows only when laid out). */
    public static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // The list is 480 wide and at most 4000 high. A position whose row doesn't fit in that
        // height gets no holder, and the result is null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position);
    }

    private static void find(View view, String text, List<View> found) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), text, found);
            }
        }
    }
}
