/*
 * Robolectric tests that drive the app's travel, station, scan-to-pay, web and photo screens
 * against the test backend, then check both what the screens show and what the backend stored.
 * Every test begins from reseeded data. Each tap is followed by Screens.settle, and Screens.next
 * launches the activity a step started, so the tests walk the screens in the order the app opens
 * them. ZXing helpers turn a merchant's code into a camera frame or an album photo that the
 * scanner decodes, and the payment tests then follow the payment screen it opens. The geocoder and
 * Alipay hooks are set per test and cleared afterwards.
 */
package com.yl.wisdom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alipay.sdk.app.PayTask;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.yl.wisdom.gaode.ZhandianGaodeActivity;
import com.yl.wisdom.ui.AgreementActivity;
import com.yl.wisdom.ui.CustomCaptureActivity;
import com.yl.wisdom.ui.LvyouActivity;
import com.yl.wisdom.ui.PhotoBrowserActivity1;
import com.yl.wisdom.ui.TishiActivity;
import com.yl.wisdom.ui.ViewExamplesActivity;
import com.yl.wisdom.ui.WebProtocolActivity;
import com.yl.wisdom.ui.ZhandianActivity;
import com.yl.wisdom.ui.home.ScanPaymentActivity;
import com.yl.wisdom.ui.home.TravelDetailActivity;
import com.yl.wisdom.ui.home.auction.CollectActivity;
import com.yl.wisdom.ui.home.auction.CreateAuctionActivity;
import com.yl.wisdom.ui.settting.ModifyInfoActivity;
import com.yl.wisdom.ui.settting.SetPayPswActivity;
import com.yl.wisdom.utils.SPF;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

/** Travel, service stations, scanning a code and paying a merchant, and the web, agreement, tip and photo pages. */
@RunWith(RobolectricTestRunner.class)
public class StationTest extends BackendTest {

    /**
     * Reseeding lets the assertions rely on seed values, such as three travel offers or a user's
     * starting balance, however earlier tests changed the tables.
     */
    @Before
    public void up() {
        // Each test starts from the seed data.
        reseed();
    }

    /**
     * Both hooks are set through static calls, so they hold for the whole class. Without this
     * reset, a geocoder or a succeeding Alipay from one test would still answer in the next.
     */
    @After
    public void reset() {
        GeocodeSearch.setTestGeocoder(null);
        PayTask.setTestPaymentSucceeds(false);
    }

    /** The code a merchant shows for a payment of the amount. */
    static final String MERCHANT = "type:1/money:%s/shopid:2/phone:13900000002/name:和平街早点铺";

    /**
     * Throws ClassCastException when the id is not a TextView, and NullPointerException when the
     * screen has no view with that id.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The text is set directly, with no key events, and then settled so that watchers and any
     * requests it triggers finish before the next step.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
        Screens.settle();
    }

    /**
     * Only the most recent toast is returned, so each check has to follow right after the action
     * that shows it.
     */
    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Reads the value stored by the backend, not the value on screen, so payment tests can compare
     * before and after amounts, e.g. balance - 25 after a 25.00 payment.
     */
    static double money(String uid, String field) {
        return backend.find("users", "uid", uid).get(field).getAsDouble();
    }

    /** The places that the map and the address search find: 和平街 in 北京市东城区. */
    static void geocoder() {
        // The map test expects "北京市北京市东城区", which matches admin area, locality and sub-locality
        // joined in order, and "地址：…和平街2号", which adds thoroughfare and sub-thoroughfare.
        Address place = new Address(Locale.CHINA);
        place.setAdminArea("北京市");
        place.setLocality("北京市");
        place.setSubLocality("东城区");
        place.setThoroughfare("和平街");
        place.setSubThoroughfare("2号");
        // The application test later expects siteLat "39.91", which is this latitude and not the
        // lat stored in stationMap.
        place.setLatitude(39.9100);
        place.setLongitude(116.3990);
        Geocoder geocoder = new Geocoder(RuntimeEnvironment.getApplication());
        shadowOf(geocoder).setFromLocation(Collections.singletonList(place));
        // From here on, the app's GeocodeSearch answers location lookups with this single place,
        // until reset() clears it.
        GeocodeSearch.setTestGeocoder(geocoder);
    }

    /** A QR code of the text, 300 pixels square. */
    static BitMatrix qr(String text) throws Exception {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        // MERCHANT holds Chinese characters, and ZXing's default character set cannot encode them.
        // Without UTF-8 the decoded shop name would not match "和平街早点铺".
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        return new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300, hints);
    }

    /** A camera frame that shows the QR code of the text. */
    static Bitmap frame(String text) throws Exception {
        BitMatrix code = qr(text);
        // Row-major layout: module (x, y) goes to index y * width + x. In a 300-wide code, (5, 2)
        // lands at 605.
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                // Opaque black for set modules and opaque white otherwise, giving the decoder full
                // contrast with no transparency.
                pixels[y * code.getWidth() + x] = code.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        Bitmap frame = Bitmap.createBitmap(code.getWidth(), code.getHeight(), Bitmap.Config.ARGB_8888);
        // The stride equals the width because the array holds exactly one row per width, with no
        // padding.
        frame.setPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        return frame;
    }

    /** The scanner opened from the home tab. */
    static CustomCaptureActivity scanner(HomeActivity home) throws Exception {
        // The click only records the start of the scanner, and next() launches it so the test can
        // feed it frames.
        Screens.click(home.findViewById(R.id.img_sou));
        return (CustomCaptureActivity) Screens.next();
    }

    /** Scans the merchant's code for the amount from the home tab, which opens the payment. */
    static ScanPaymentActivity scanToPay(String money) throws Exception {
        HomeActivity home = Screens.home();
        CustomCaptureActivity scanner = scanner(home);
        // decodeFrame returns true once it reads a code. The scanner then finishes with the text,
        // answer() delivers that result to home, and home starts the payment that next() launches.
        // For "25.00" the code reads "type:1/money:25.00/shopid:2/…".
        assertTrue(scanner.getCaptureHelper().decodeFrame(frame(String.format(MERCHANT, money))));
        assertTrue(scanner.isFinishing());
        Screens.answer(home, scanner);
        return (ScanPaymentActivity) Screens.next();
    }

    /** Lets the Alipay stand-in answer from its own thread (a paid payment closes the payment screen). */
    static void alipayAnswers(Activity pay) throws InterruptedException {
        // Polls at most 100 times, sleeping 10 ms and then settling, which gives about a second
        // plus settle time. Sleeping lets the Alipay thread answer, and settle runs what it posts
        // to the main looper. The loop stops early only when the payment screen finishes; an
        // unpaid answer runs the full count.
        for (int i = 0; i < 100 && !pay.isFinishing(); i++) {
            Thread.sleep(10);
            Screens.settle();
        }
    }

    @Test
    public void travelOffersOpenTheirDetailWhichDialsTheAgency() throws Exception {
        Screens.logIn();
        // The home screen opens the travel list, and next() launches it.
        Screens.click(Screens.home().findViewById(R.id.img_wodelvyou));
        LvyouActivity list = (LvyouActivity) Screens.next();
        RecyclerView offers = list.findViewById(R.id.recycler_travel);
        // The seed data holds three offers.
        assertEquals(3, offers.getAdapter().getItemCount());
        assertTrue(Screens.texts().contains("14人已参团"));

        // row() climbs from the title's TextView up to the RecyclerView's item view, so the click
        // lands on the row's own listener.
        Screens.click(Screens.row("【石家庄-三亚】双飞三亚5日 五星海景房 蜈支洲+南山+天涯海角+派对"));
        TravelDetailActivity detail = (TravelDetailActivity) Screens.next();
        assertEquals("【石家庄-三亚】双飞三亚5日 五星海景房 蜈支洲+南山+天涯海角+派对", text(detail, R.id.tv_travel_title));
        assertEquals("￥ 3070", text(detail, R.id.tv_price));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_dao).getVisibility());
        assertEquals("还差6人", text(detail, R.id.tv_travel_gap));
        assertEquals("咨询客服：0311-88888888", text(detail, R.id.tv_telphone));

        Screens.click(detail.findViewById(R.id.rl_phone));
        // Read directly rather than through next(), because a dial intent carries no component for
        // next() to launch. ACTION_DIAL, not ACTION_CALL, means the number is only put into the
        // dialer.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0311-88888888", dial.getDataString());
    }

    /** The station map opened from the home tab, at the saved place in 北京市东城区 near 和平街. */
    static ZhandianGaodeActivity stationMap() throws Exception {
        // The map searches around these stored coordinates. The text it shows comes from the
        // geocoder set just below.
        SPF.steData(RuntimeEnvironment.getApplication(), "curLocation", "东城区");
        SPF.steData(RuntimeEnvironment.getApplication(), "lat", "39.9175");
        SPF.steData(RuntimeEnvironment.getApplication(), "lng", "116.4188");
        geocoder();
        Screens.click(Screens.home().findViewById(R.id.img_zhandian));
        ZhandianGaodeActivity map = (ZhandianGaodeActivity) Screens.next();
        // The map centres on the place half a second after finding it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Screens.settle();
        return map;
    }

    /** The station application form that the map's button opens. */
    static ZhandianActivity applicationForm() throws Exception {
        // A new map is built on each call, so a second applicationForm() opens a fresh form that
        // reloads the stored application.
        Screens.click(stationMap().findViewById(R.id.btn_zhandianzhuce));
        return (ZhandianActivity) Screens.next();
    }

    /** Picks a photo for the form's picture slot, which uploads it. */
    static void upload(ZhandianActivity form, int slot) throws Exception {
        // The picker doesn't open again within 0.8 s of opening.
        Thread.sleep(850);
        // The tap starts the PictureSelector, and pickPhoto answers it with a temporary copy of
        // goods.png. The form's upload runs during the settle inside pickPhoto.
        Screens.click(form.findViewById(slot));
        Screens.pickPhoto(form);
    }

    /**
     * Keeps the last matching row, so the newest application of a user wins when there are
     * several. Returns null when the user has none.
     */
    static JsonObject application(String uid) {
        JsonObject found = null;
        for (JsonElement e : backend.table("siteApplications")) {
            if (uid.equals(e.getAsJsonObject().get("userId").getAsString())) {
                found = e.getAsJsonObject();
            }
        }
        return found;
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void stationMapShowsTheCitysStationsAndLeadsToTheApplication() throws Exception {
        // logIn grants permissions and stores u1. UID and phone are then overwritten so that the
        // map and form act for u4, whose phone the form fills in.
        Screens.logIn();
        SPF.steData(RuntimeEnvironment.getApplication(), "UID", "u4");
        SPF.steData(RuntimeEnvironment.getApplication(), "phone", "13600000004");
        ZhandianGaodeActivity map = stationMap();
        assertEquals("北京市北京市东城区", text(map, R.id.zhandin_weizhi));
        assertEquals("和平街", text(map, R.id.zhandian_wz_name));
        assertEquals("地址：北京市北京市东城区和平街2号", text(map, R.id.zhandian_xxdz));
        // Both stations of 北京市, none of 石家庄市.
        assertEquals("2", text(map, R.id.zd_sl));

        MapView view = map.findViewById(R.id.map);
        Marker station = null;
        // Looks the station up by its marker title. If no marker matches, station stays null and
        // tapMarker fails.
        for (Marker marker : view.getMap().getMapScreenMarkers()) {
            if ("和平街养老服务站".equals(marker.getTitle())) {
                station = marker;
            }
        }
        // The tap opens the marker's info window and also moves the bottom panel to this station's
        // name, address and distance.
        Screens.tapMarker(view, station);
        assertTrue(Screens.texts().contains("服务时间:8:00-18:00"));
        assertTrue(Screens.texts().contains("联系方式:13900000001"));
        assertEquals("和平街养老服务站", text(map, R.id.zhandian_wz_name));
        assertEquals("和平街1号", text(map, R.id.zhandian_xxdz));
        assertEquals("193.0m", text(map, R.id.zhandian_jl));

        Screens.click(map.findViewById(R.id.btn_zhandianzhuce));
        ZhandianActivity form = (ZhandianActivity) Screens.next();
        // No status panel and an enabled submit button: the form treats u4 as a first application.
        assertEquals(View.GONE, form.findViewById(R.id.ll_status).getVisibility());
        assertEquals("13600000004", text(form, R.id.et_dianhua));
        assertTrue(form.findViewById(R.id.btn_tijiao).isEnabled());
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void stationApplicationUploadsItsPhotosAndGoesIntoReview() throws Exception {
        Screens.logIn();
        ZhandianActivity form = applicationForm();
        Screens.click(form.findViewById(R.id.tv_agreement));
        AgreementActivity agreement = (AgreementActivity) Screens.next();
        assertTrue(text(agreement, R.id.tv_agreement).contains("服务站点注册协议"));
        Screens.click(form.findViewById(R.id.tv_look_example));
        assertEquals(ViewExamplesActivity.class, Screens.next().getClass());

        // The validation order shows here. Without the agreement ticked, the agreement toast comes
        // first. Once rb1 is ticked, the empty fields are reported.
        Screens.click(form.findViewById(R.id.btn_tijiao));
        assertEquals("请阅读并同意注册协议", toast());
        Screens.click(form.findViewById(R.id.rb1));
        Screens.click(form.findViewById(R.id.btn_tijiao));
        assertEquals("请填写完整信息", toast());

        type(form, R.id.et_name, "王站长");
        type(form, R.id.et_shenfen, "110101197001010011");
        type(form, R.id.et_diqu, "和平街二号养老服务站");
        type(form, R.id.et_fuwu, "助餐、助浴");
        type(form, R.id.et_ername, "13900000009");
        type(form, R.id.et_ersj, "8:00-18:00");
        // The address is only picked through the area dialog, one list after another from the
        // first to the third, and then confirmed.
        Screens.click(form.findViewById(R.id.et_juzhu));
        Dialog area = ShadowDialog.getLatestDialog();
        Screens.pickArea(area, R.id.city_d_rv_1, "北京市");
        Screens.pickArea(area, R.id.city_d_rv_2, "北京市");
        Screens.pickArea(area, R.id.city_d_rv_3, "东城区");
        Screens.click(area.findViewById(R.id.city_d_tv_ok));
        assertEquals("北京市北京市东城区", text(form, R.id.et_juzhu));
        type(form, R.id.et_xianju, "和平街2号");
        // Every text field is filled but no photo is uploaded yet, so submission stops at the
        // upload check.
        Screens.click(form.findViewById(R.id.btn_tijiao));
        assertEquals("图片信息正在上传请稍后重试", toast());

        // All three picture slots must be uploaded before submission passes. Each call waits out
        // the picker's reopening delay.
        upload(form, R.id.zdzc_gs_getiv);
        upload(form, R.id.zdzc_sfz_getiv_1);
        upload(form, R.id.zdzc_sfz_getiv_2);
        assertEquals(View.VISIBLE, form.findViewById(R.id.iv_zhi_delete).getVisibility());
        // An uploaded photo opens in the viewer.
        Screens.click(form.findViewById(R.id.zdzc_gs_getiv));
        PhotoBrowserActivity1 photo = (PhotoBrowserActivity1) Screens.next();
        assertEquals("1/1", text(photo, R.id.tv_photo_index));
        ViewPager pages = photo.findViewById(R.id.vp_photo);
        // Tapping the shown photo closes the viewer.
        Screens.click(pages.getChildAt(0));
        assertTrue(photo.isFinishing());

        Screens.click(form.findViewById(R.id.btn_tijiao));
        assertEquals("提交成功，请等待审核", toast());
        assertTrue(form.isFinishing());
        TishiActivity tip = (TishiActivity) Screens.next();
        assertEquals("您的申请已提交成功，需要经过平台审核，请耐心等待。", text(tip, R.id.tv_tip));
        Screens.click(tip.findViewById(R.id.btn_queding));
        assertTrue(tip.isFinishing());

        JsonObject sent = application("u1");
        assertEquals("1", sent.get("siteEnable").getAsString());
        assertEquals("和平街二号养老服务站", sent.get("siteCompane").getAsString());
        assertEquals("110101", sent.get("siteCounty").getAsString());
        assertEquals("东城区", sent.get("quname").getAsString());
        assertEquals("39.91", sent.get("siteLat").getAsString());
        // The licence must be a backend file URL, not a local path. The name after the last slash,
        // e.g. "abc.png" in url + "/files/abc.png", must be one of the backend's received uploads.
        String licence = sent.get("siteLicense").getAsString();
        assertTrue(licence.startsWith(backend.url() + "/files/"));
        assertTrue(backend.uploads.containsKey(licence.substring(licence.lastIndexOf('/') + 1)));

        // Opened again, the form shows the application in review and can't be sent again.
        form = applicationForm();
        assertEquals("您的站点信息正在审核，请耐心等待。", text(form, R.id.tv_status));
        assertEquals("和平街二号养老服务站", text(form, R.id.et_diqu));
        assertFalse(form.findViewById(R.id.btn_tijiao).isEnabled());
    }

    // A refused application is changed and sent back into review.
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void refusedApplicationShowsWhyAndIsSentAgainChanged() throws Exception {
        // u2 owns the seeded application with id 1, which was refused with a reason the form
        // shows.
        Screens.logIn();
        SPF.steData(RuntimeEnvironment.getApplication(), "UID", "u2");
        SPF.steData(RuntimeEnvironment.getApplication(), "phone", "13900000002");
        ZhandianActivity form = applicationForm();
        assertEquals("您的站点信息审核未通过，请更改后重新提交\n未通过原因：营业执照照片不清晰", text(form, R.id.tv_status));
        assertEquals("东城区和平里养老服务站", text(form, R.id.et_diqu));
        assertEquals("北京市北京市东城区", text(form, R.id.et_juzhu));

        // Removing the licence photo makes the next submission wait for a new upload, as the
        // following toast shows.
        Screens.click(form.findViewById(R.id.iv_zhi_delete));
        Screens.click(form.findViewById(R.id.rb1));
        Screens.click(form.findViewById(R.id.btn_tijiao));
        assertEquals("图片信息正在上传请稍后重试", toast());
        upload(form, R.id.zdzc_gs_getiv);
        type(form, R.id.et_ersj, "7:30-17:30");
        Screens.click(form.findViewById(R.id.btn_tijiao));
        assertEquals("修改成功，请等待审核", toast());
        assertEquals(TishiActivity.class, Screens.next().getClass());

        JsonObject sent = backend.find("siteApplications", "id", "1");
        assertEquals("1", sent.get("siteEnable").getAsString());
        // Resubmitting puts the application back to siteEnable "1" and empties the refusal note.
        assertEquals("", sent.get("siteNote").getAsString());
        assertEquals("7:30-17:30", sent.get("workTime").getAsString());
        assertTrue(sent.get("siteLicense").getAsString().startsWith(backend.url() + "/files/"));
    }

    @Test
    public void myServiceStationIsBoundFromTheStationsOfTheChosenArea() throws Exception {
        Screens.logIn();
        ModifyInfoActivity info = Screens.launch(ModifyInfoActivity.class);
        // The unbound label is captured instead of written out, so the test does not depend on its
        // wording.
        String unbound = text(info, R.id.tv_service_site);

        Screens.click(info.findViewById(R.id.rl_service_site));
        Dialog area = ShadowDialog.getLatestDialog();
        // The chosen area has no stations, so nothing is bound and the label keeps its earlier
        // text.
        Screens.pickArea(area, R.id.city_d_rv_1, "天津市");
        Screens.pickArea(area, R.id.city_d_rv_2, "天津市");
        Screens.pickArea(area, R.id.city_d_rv_3, "和平区");
        Screens.click(area.findViewById(R.id.city_d_tv_ok));
        assertEquals("该地区没有服务站", toast());
        assertEquals(unbound, text(info, R.id.tv_service_site));

        Screens.click(info.findViewById(R.id.rl_service_site));
        area = ShadowDialog.getLatestDialog();
        Screens.pickArea(area, R.id.city_d_rv_1, "北京市");
        Screens.pickArea(area, R.id.city_d_rv_2, "北京市");
        Screens.pickArea(area, R.id.city_d_rv_3, "东城区");
        Screens.click(area.findViewById(R.id.city_d_tv_ok));
        // A station choice dialog appears after the area is confirmed, and its submit binds the
        // user.
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit));
        assertEquals("绑定成功", toast());
        assertEquals("和平街养老服务站", text(info, R.id.tv_service_site));
        assertEquals("北京市北京市东城区", text(info, R.id.tv_address));
        assertEquals("1", backend.find("users", "uid", "u1").get("site").getAsString());

        // A fresh launch shows the binding too, so it was stored, not just shown by the first
        // screen.
        info = Screens.launch(ModifyInfoActivity.class);
        assertEquals("和平街养老服务站", text(info, R.id.tv_service_site));
        assertEquals("北京市北京市东城区", text(info, R.id.tv_address));
    }

    // The camera reads a merchant's code.
    @Test
    public void scannedMerchantCodeOpensItsPayment() throws Exception {
        Screens.logIn();
        ScanPaymentActivity pay = scanToPay("25.00");
        // A single scan opens a single payment screen.
        assertNull(Screens.next());
        assertEquals("25.00", pay.getIntent().getStringExtra("money"));
        assertEquals("2", pay.getIntent().getStringExtra("shopid"));
        assertEquals("￥25.00", text(pay, R.id.tv_money));
        assertEquals("和平街早点铺(139****0002)", text(pay, R.id.tv_shop_info));
        // Locale.US keeps '.' as the decimal separator, e.g. a balance of 100 gives
        // "(可用余额：￥100.00)".
        assertEquals(String.format(Locale.US, "(可用余额：￥%.2f)", money("u1", "balance")), text(pay, R.id.tv_yue));
        assertEquals(String.format(Locale.US, "(可用零钱：￥%.2f)", money("u1", "wallet")), text(pay, R.id.tv_ling));

        // A frame without a code reads nothing and the scanner stays open, until the user leaves it.
        HomeActivity home = Screens.home();
        CustomCaptureActivity scanner = scanner(home);
        // An empty 300x300 bitmap holds no code, so decoding fails and the scanner stays open.
        assertFalse(scanner.getCaptureHelper().decodeFrame(Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)));
        assertFalse(scanner.isFinishing());
        // finish() without setResult leaves the default RESULT_CANCELED, which home receives with
        // no payment to open.
        scanner.finish();
        Screens.answer(home, scanner);

        // The My tab's scanner opens the payment too, once, though every tab hears the scan.
        Screens.click(home.findViewById(R.id.ll_rb5));
        Screens.click(home.findViewById(R.id.img_saoyisao));
        scanner = (CustomCaptureActivity) Screens.next();
        assertTrue(scanner.getCaptureHelper().decodeFrame(frame(String.format(MERCHANT, "9.00"))));
        Screens.answer(home, scanner);
        pay = (ScanPaymentActivity) Screens.next();
        assertEquals("￥9.00", text(pay, R.id.tv_money));
        assertEquals("和平街早点铺(139****0002)", text(pay, R.id.tv_shop_info));
        // Home hears the scan on every tab, yet only one payment screen is started.
        assertNull(Screens.next());
    }

    // A photo of a code from the album is decoded.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void albumPhotoOfACodeIsDecoded() throws Exception {
        Screens.logIn();
        BitMatrix code = qr(String.format(MERCHANT, "8.50"));
        // The photo is written to disk as a PNG for the picker, so it is built with AWT rather
        // than as an Android Bitmap.
        BufferedImage image = new BufferedImage(code.getWidth(), code.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                image.setRGB(x, y, code.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        File photo = File.createTempFile("code", ".png");
        ImageIO.write(image, "png", photo);

        // AsyncTasks run inline, so the album photo is decoded during pickPhoto's settle rather
        // than on a background executor.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        HomeActivity home = Screens.home();
        CustomCaptureActivity scanner = scanner(home);
        Screens.click(scanner.findViewById(R.id.iv_open));
        Screens.pickPhoto(scanner, photo.getPath());
        assertTrue(scanner.isFinishing());
        // The scanner hands back exactly the text encoded in the photo.
        assertEquals(String.format(MERCHANT, "8.50"), shadowOf(scanner).getResultIntent().getStringExtra(CustomCaptureActivity.RESULT_SRING));
        Screens.answer(home, scanner);
        ScanPaymentActivity pay = (ScanPaymentActivity) Screens.next();
        assertEquals("￥8.50", text(pay, R.id.tv_money));
    }

    @Test
    public void merchantIsPaidFromBalanceOrPocketMoneyWithThePayPassword() throws Exception {
        Screens.logIn();
        double balance = money("u1", "balance");
        double wallet = money("u1", "wallet");
        ScanPaymentActivity pay = scanToPay("25.00");
        Screens.click(pay.findViewById(R.id.tv_pay));
        // A wrong password is refused on the server side, and the balance is unchanged.
        Screens.typePassword("654321");
        assertEquals("支付密码错误", toast());
        assertEquals(balance, money("u1", "balance"), 0.001);
        // Closes the password dialog so that the next tap on pay opens a fresh one.
        Screens.click(Screens.withText("×"));

        Screens.click(pay.findViewById(R.id.tv_pay));
        Screens.typePassword("123456");
        // The correct password takes exactly 25 from the balance and closes the payment screen.
        assertEquals(balance - 25, money("u1", "balance"), 0.001);
        assertTrue(pay.isFinishing());
        TishiActivity tip = (TishiActivity) Screens.next();
        assertEquals("支付成功", text(tip, R.id.tv_tip));
        JsonArray records = backend.table("ybalances");
        // The newest entry in ybalances records the payment as a negative amount with the
        // merchant's name in the remark.
        JsonObject record = records.get(records.size() - 1).getAsJsonObject();
        assertEquals(-25.0, record.get("money").getAsDouble(), 0.001);
        assertEquals("0", record.get("bType").getAsString());
        assertEquals("扫码付款-和平街早点铺", record.get("remark").getAsString());

        pay = scanToPay("12.50");
        // rl_ling switches the source to pocket money. The wallet drops by 12.5 while the balance
        // keeps only the earlier 25 payment.
        Screens.click(pay.findViewById(R.id.rl_ling));
        Screens.click(pay.findViewById(R.id.tv_pay));
        Screens.typePassword("123456");
        assertEquals(wallet - 12.5, money("u1", "wallet"), 0.001);
        assertEquals(balance - 25, money("u1", "balance"), 0.001);
        assertEquals(TishiActivity.class, Screens.next().getClass());
    }

    // More than the balance is refused; without a pay password the user is sent to set one.
    @Test
    public void paymentBeyondTheBalanceIsRefusedAndAMissingPasswordIsAskedFor() throws Exception {
        Screens.logIn();
        double balance = money("u1", "balance");
        // 500.00 is more than u1's balance, so the payment is refused, the screen stays open and
        // nothing is taken.
        ScanPaymentActivity pay = scanToPay("500.00");
        Screens.click(pay.findViewById(R.id.tv_pay));
        Screens.typePassword("123456");
        assertEquals("余额不足", toast());
        assertFalse(pay.isFinishing());
        assertNull(Screens.next());
        assertEquals(balance, money("u1", "balance"), 0.001);

        // u2 has no pay password, so tapping pay goes straight to setting one, with no password
        // dialog.
        SPF.steData(RuntimeEnvironment.getApplication(), "UID", "u2");
        pay = scanToPay("5.00");
        Screens.click(pay.findViewById(R.id.tv_pay));
        assertEquals(SetPayPswActivity.class, Screens.next().getClass());
    }

    // Alipay and WeChat, chosen after a scan, leave the payment to their apps.
    @Test
    public void alipayAndWechatPaymentsAreLeftToTheirApps() throws Exception {
        Screens.logIn();
        double balance = money("u1", "balance");
        ScanPaymentActivity pay = scanToPay("30.00");
        // Builds the same result the scanner returns and delivers it directly, which makes the
        // payment screen open its pay-type picker for payWith.
        Intent scanned = new Intent().putExtra("type", CustomCaptureActivity.ScanType.PAY)
                .putExtra(CustomCaptureActivity.RESULT_SRING, String.format(MERCHANT, "30.00"));
        pay.onActivityResult(0x1234, Activity.RESULT_OK, scanned);
        Screens.settle();
        Screens.payWith(pay, R.id.rl_zhifubao);
        // By default the Alipay hook reports failure: no success screen opens, and the scan
        // payment is stored unpaid with payType 1.
        alipayAnswers(pay);
        assertNull(Screens.next());
        JsonArray pays = backend.table("scanPays");
        JsonObject unpaid = pays.get(pays.size() - 1).getAsJsonObject();
        assertFalse(unpaid.get("paid").getAsBoolean());
        assertEquals(1, unpaid.get("payType").getAsInt());

        pay.onActivityResult(0x1234, Activity.RESULT_OK, scanned);
        Screens.settle();
        // WeChat is left to its app, so no success screen opens and the balance is untouched.
        Screens.payWith(pay, R.id.rl_wei);
        assertNull(Screens.next());
        assertEquals(2, backend.table("scanPays").get(pays.size() - 1).getAsJsonObject().get("payType").getAsInt());
        assertEquals(balance, money("u1", "balance"), 0.001);

        // Once Alipay reports success, the payment screen closes and shows the success tip.
        PayTask.setTestPaymentSucceeds(true);
        pay.onActivityResult(0x1234, Activity.RESULT_OK, scanned);
        Screens.settle();
        Screens.payWith(pay, R.id.rl_zhifubao);
        alipayAnswers(pay);
        assertEquals(TishiActivity.class, Screens.next().getClass());
        assertTrue(pay.isFinishing());
    }

    @Test
    public void bannerPageTakesThePageTitleAndGoesBackThroughItsPages() throws Exception {
        // Uses the second seeded banner's link as the page address.
        String url = backend.table("banners").get(1).getAsJsonObject().get("url").getAsString();
        WebProtocolActivity page = Screens.launch(WebProtocolActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WebProtocolActivity.class).putExtra("url", url));
        WebView web = page.findViewById(R.id.web_protocal);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // Called by hand to feed the page title the WebView would report. The screen shows it as
        // its title.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "社区通知");
        assertTrue(Screens.texts().contains("社区通知"));

        // The page loaded, then a link in it: back returns to the banner's page, then leaves.
        shadowOf(web).pushEntryToHistory(url);
        shadowOf(web).pushEntryToHistory(backend.url() + "/files/goods.png");
        // With two history entries, the first back goes back inside the WebView, and the second
        // finishes the screen.
        page.onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(page.isFinishing());
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    // Of several photos, the viewer opens at the one tapped and pages through them.
    @Test
    public void photoViewerOpensAtTheTappedPhotoOfSeveral() throws Exception {
        Screens.logIn();
        CollectActivity collect = Screens.launch(CollectActivity.class);
        Screens.click(collect.findViewById(R.id.tv_publish_collect));
        CreateAuctionActivity create = (CreateAuctionActivity) Screens.next();
        RecyclerView photos = create.findViewById(R.id.recycler_main);
        // Fills the first two photo slots of the auction form, one after the other.
        for (int i = 0; i < 2; i++) {
            // The picker doesn't open again within 0.8 s of opening.
            Thread.sleep(850);
            Screens.click(photos.getChildAt(i));
            Screens.pickPhoto(create);
        }
        // Tapping the second photo opens the viewer at index 1, shown as "2/2".
        Screens.click(photos.getChildAt(1));
        PhotoBrowserActivity1 viewer = (PhotoBrowserActivity1) Screens.next();
        assertEquals("2/2", text(viewer, R.id.tv_photo_index));
        ViewPager pages = viewer.findViewById(R.id.vp_photo);
        assertEquals(1, pages.getCurrentItem());
        // Paging back to index 0 updates the counter to "1/2".
        pages.setCurrentItem(0);
        Screens.settle();
        assertEquals("1/2", text(viewer, R.id.tv_photo_index));
    }
}
