/*
 * Hosts a web page in an X5WebView and supplies it with a position and stored user data. On create
 * it either reverse-geocodes the lat and lng saved in SPF or, when no curLocation is stored,
 * starts a live location fix. Either path builds an AndroidJs payload and serializes it with Gson
 * into jsonString. It then calls initview, which loads the APP_URL extra and passes jsonString to
 * the page after each load. The page calls back through WebAppInterface to close the screen, open
 * the order or contribution screens, store a YGID, pick and upload an avatar, or geocode an
 * address. Results go back to the page by evaluating JavaScript, and back presses are handed to
 * the page.
 */
package com.yl.wisdom.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.BusinessArea;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.geocoder.StreetNumber;
import com.github.dfqin.grantor.PermissionListener;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.message.PushAgent;
import com.yl.wisdom.R;
import com.yl.wisdom.base.BaseActivity;
import com.yl.wisdom.bean.AndroidJs;
import com.yl.wisdom.bean.ImgGoBean;
import com.yl.wisdom.gaode.map.ToastUtil;
import com.yl.wisdom.ui.PensionServices.YgOrdwerActivity;
import com.yl.wisdom.utils.APP_URL;
import com.yl.wisdom.utils.GlideEngine;
import com.yl.wisdom.utils.LocationUtil;
import com.yl.wisdom.utils.PermissionUtil;
import com.yl.wisdom.utils.SPF;
import com.yl.wisdom.view.X5WebView;
import com.yl.wisdom.view.loading.ViewLoading;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

public class App_WebViewActivity extends BaseActivity implements GeocodeSearch.OnGeocodeSearchListener {

    /**
     * Null until initview runs after the first usable location result; onBackPressed checks for
     * null before using it.
     */
    private X5WebView App_WebView;
    /**
     * Requested together by request() before the gallery opens; pick() is reached only from the
     * granted callback.
     */
    private String[] permissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private String url;
    private AndroidJs androidJs;
    /**
     * Gson JSON of androidJs, embedded in a single-quoted JavaScript argument each time
     * onPageFinished fires.
     */
    private String jsonString;
    /**
     * Set to true once the live location callback has built the payload and loaded the page, so
     * any later call of that callback is ignored.
     */
    private boolean aBoolean=false;

    @Override
    public int setToolbarId() {
        return R.layout.main_tool_bar2;
    }

    @Override
    public int setStatBarColor() {
        return R.color.color_MD;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_app__web_view;
    }

    @Override
    protected void initView() {
        // The title comes from the APP_NAME extra, while the page address comes from the APP_URL
        // extra only once a location is known.
        getTitlebar().setTitle(getIntent().getStringExtra("APP_NAME"));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PushAgent.getInstance(this).onAppStart();
        // An empty curLocation starts a live fix; otherwise the stored lat and lng strings are
        // parsed and reverse-geocoded, and the result arrives in onRegeocodeSearched.
        if (TextUtils.isEmpty(SPF.getData(this,"curLocation",""))){
            location();
        }else {
            String data = SPF.getData(this, "lat", "");
            String data1 = SPF.getData(this, "lng", "");
            getLocation(Double.valueOf(data),Double.valueOf(data1));
        }
        //开启硬件加速
        initHardwareAccelerate();
    }

    private void location() {
        // Only a non-null fix that arrives while aBoolean is false is used: it builds the payload
        // from the raw longitude and latitude, loads the page through initview and then sets the
        // flag.
        LocationUtil.getInstance(this, aMapLocation -> {
            if (aMapLocation!=null&&!aBoolean){
                url = getIntent().getStringExtra("APP_URL");
                androidJs = new AndroidJs();
                androidJs.setUserAgent("android");
                androidJs.setPhone(SPF.getData(this,"phone",""));
                androidJs.setName("name");
                androidJs.setId("id");
                // Coordinates are stored as strings by concatenation, so 120.16 becomes "120.16".
                androidJs.setLgt(aMapLocation.getLongitude()+"");
                androidJs.setLat(aMapLocation.getLatitude()+"");
                androidJs.setYGid(SPF.getData(this,"YGID",""));
                // Token and UID are copied from SPF only when a token is stored; otherwise both
                // keep whatever default AndroidJs gives them.
                if (!TextUtils.isEmpty(SPF.getData(this, "token",""))) {
                    androidJs.setToken(SPF.getData(this, "token", ""));
                    androidJs.setUid(SPF.getData(this, "UID", ""));
                }
                Gson gson = new Gson();
                jsonString = gson.toJson(androidJs);
                initview();
                Log.e("phone",jsonString+"");
                aBoolean=true;
            }
        }, true).stratLocation();
    }

    /**
     * The answer comes back asynchronously through this activity's onRegeocodeSearched, which
     * builds the payload and loads the page.
     */
    private void getLocation(double lat,double lng) {
        GeocodeSearch geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);
        // 通过经纬度解析地址时，以地址描述在1000米范围内有效来搜索。
        LatLonPoint latLonPoint = new LatLonPoint(lat, lng);
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 1000, GeocodeSearch.AMAP);// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        geocodeSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求

    }

    private void initHardwareAccelerate() {
        try {
            // Any exception, such as a non-numeric SDK string, is swallowed, leaving the window
            // flags as they were.
            if (Integer.parseInt(Build.VERSION.SDK) >= 11) {
                getWindow()
                        .setFlags(
                                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
        }
    }
    /**
     * Registers WebAppInterface under the name Android before loading url so the page's scripts
     * can reach it, and enables DOM storage for them. Both location paths end here.
     */
    private void initview() {
        App_WebView = (X5WebView) findViewById(R.id.App_WebView);
        WebAppInterface myjs = new WebAppInterface();
        App_WebView.addJavascriptInterface(myjs, "Android");
        App_WebView.loadUrl(url);
        WebSettings ws = App_WebView.getSettings();
        ws.setDomStorageEnabled(true);

        // Every onPageFinished call hands jsonString to the page's getVolunteersListByUserLocation
        // function.
        App_WebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                // The call is posted to the view's message queue instead of running inline inside
                // the callback.
                App_WebView.post(new Runnable() {
                    @Override
                    public void run() {
                        App_WebView.loadUrl("javascript:getVolunteersListByUserLocation('" + jsonString + "')");
                    }
                });

            }
        });
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // A result code other than 1000, or a missing result or address, falls back to a live fix
        // through location().
        if (rCode != 1000 || result == null || result.getRegeocodeAddress() == null) {
            location();
            return;
        }
        RegeocodeAddress regeocodeAddress = result.getRegeocodeAddress();
        LatLonPoint centralpoint;
        List<PoiItem> pois = regeocodeAddress.getPois();
        StreetNumber streetNumber = regeocodeAddress.getStreetNumber();
        // The first POI's point is preferred, and the street number's point is used only when
        // there are no POIs. For stored coordinates next to a POI, the payload therefore carries
        // that POI's coordinates rather than the stored ones.
        if(pois.size()>0){
            PoiItem poiItem = pois.get(0);
            centralpoint = poiItem.getLatLonPoint();

        }else {
            centralpoint = streetNumber.getLatLonPoint();
        }
        // Neither source gave a point, so the live location path is tried instead.
        if (centralpoint == null) {
            location();
            return;
        }
        // Builds the same payload as location() but from the geocoded point; aBoolean is not set
        // on this path.
        url = getIntent().getStringExtra("APP_URL");
        androidJs = new AndroidJs();
        androidJs.setUserAgent("android");
        androidJs.setPhone(SPF.getData(this,"phone",""));
        androidJs.setName("name");
        androidJs.setId("id");
        androidJs.setLgt(centralpoint.getLongitude()+"");
        androidJs.setLat(centralpoint.getLatitude()+"");
        androidJs.setYGid(SPF.getData(this,"YGID",""));
        if (!TextUtils.isEmpty(SPF.getData(this, "token",""))) {
            androidJs.setToken(SPF.getData(this, "token", ""));
            androidJs.setUid(SPF.getData(this, "UID", ""));
        }
        Gson gson = new Gson();
        jsonString = gson.toJson(androidJs);
        initview();
    }


    /**
     * A denial only shows a toast, so no picker opens and nothing is uploaded.
     */
    private void request() {
        PermissionUtil.requestPermission(this, permissions, new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] strings) {
                pick();
            }

            @Override
            public void permissionDenied(@NonNull String[] strings) {
                ToastUtil.show(App_WebViewActivity.this, "用户拒绝了权限");
            }
        });
    }

    private void pick() {
        // Opens the gallery for exactly one image, with a camera option and compression, and
        // returns the selection to onActivityResult with request code 1.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .theme(R.style.picture_default_style)//主题样式设置
                .isWithVideoImage(false)//图片和视频是否可以同选,只在ofAll模式下有效
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(3)// 每行显示个数
                .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)// 设置相册Activity方向
                .isOriginalImageControl(true)
                .selectionMode(2)// 多选模式
                .isSingleDirectReturn(true)
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(true)// 是否可预览视频 true or false
                .enablePreviewAudio(true) // 是否可播放音频 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩
                .withAspectRatio(16, 9)//裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(true)//是否隐藏uCrop工具栏
                .isGif(false)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(true)// 是否圆形裁剪 true or false
                .showCropFrame(true)// 是否显示裁剪矩形边框
                .cutOutQuality(90)// 裁剪输出质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(1); //结果回调onActivityResult code
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not compared, so any returning Intent is read as a PictureSelector
        // result, and only the first selected item is uploaded.
        if (data != null) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                File file;
                // From API level 29 the File is built from the AndroidQ copy path; below that it
                // is built from the item's plain path.
                if (Build.VERSION.SDK_INT >= 29) {
                    file = new File(selectList.get(0).getAndroidQToPath());
                } else {
                    file = new File(selectList.get(0).getPath());
                }
                uploadFile(file);
            }
        }
    }

    private void uploadFile(File file) {
        // Posts the file as the multipart field "file" to the upload endpoint, showing the loading
        // view before the request and dismissing it on both error and response.
        OkHttpUtils.post()
                .url(APP_URL.api + "/api/common/upload")
                .addFile("file", file.getName(), file)
                .addParams("", "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(Request request, int id) {
                        ViewLoading.show(App_WebViewActivity.this);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ViewLoading.dismiss(App_WebViewActivity.this);
                        Toast.makeText(App_WebViewActivity.this, "图片上传失败了", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        ViewLoading.dismiss(App_WebViewActivity.this);
                        ImgGoBean imgGoBean = new Gson().fromJson(response, ImgGoBean.class);
                        // Only code 0 passes the returned file URL to the page's getAvatarURL; any
                        // other code ends with nothing shown beyond the dismissed loader.
                        if (imgGoBean.getCode() == 0) {
                            App_WebView.evaluateJavascript("javascript:getAvatarURL" + "('" + imgGoBean.getFileUrl() + "')", new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String s) {
                                    if (!TextUtils.isEmpty(s)) {
                                    }
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Forward-geocoding results do not arrive through the activity listener, because getLatLong
     * registers its own listener for them.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {


    }

    /**
     * The page calls these methods on the object named Android, and each one runs the native
     * action matching the argument it receives.
     */
    public class WebAppInterface {
        @JavascriptInterface
        public void backToApp() {
            finish();
        }

        @JavascriptInterface
        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
        public void JSCallAndroidFunction(String string) {
            if ("getAvatar".equals(string)) {
                request();
            }
            if ("getMyVolunteerOrders".equals(string)) {
                startActivity(new Intent(App_WebViewActivity.this, YgOrdwerActivity.class));
            }
            if ("getMyContributionValue".equals(string)) {
                startActivity(new Intent(App_WebViewActivity.this, MygongxinazhiActivity.class));
            }
            if (!TextUtils.isEmpty(string)){
                // A string like getYGID_42 splits on underscores into getYGID and 42, and the
                // second piece, 42, is saved as YGID, which later payloads read back from SPF.
                if (string.contains("getYGID_")){
                    String[] s = string.split("_");
                    SPF.steData(App_WebViewActivity.this,"YGID",s[1]);
                }
            }
        }

        @JavascriptInterface
        public void JSCallAndroidMap(String address) {
            getLatLong(address);
        }
    }

    /**
     * Uses the address text as both the query name and the city. The first forward-geocode match
     * is sent to getAvatarMap as one "lat,lng" string, so 30.25 and 120.16 become '30.25,120.16'.
     * A null or empty result list returns without calling the page.
     */
    private void getLatLong(String address) {
        GeocodeSearch geocodeSearch = new GeocodeSearch(this);
        // name表示地址，第二个参数表示查询城市，中文或者中文全拼，citycode、adcode，
        GeocodeQuery query = new GeocodeQuery(address, address);
        geocodeSearch.getFromLocationNameAsyn(query);// 设置异步地理编码请求
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
                BusinessArea businessArea = regeocodeAddress.getBusinessAreas().get(0);
                double latitude = businessArea.getCenterPoint().getLatitude();
                double longitude = businessArea.getCenterPoint().getLongitude();
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                if (geocodeResult == null || geocodeResult.getGeocodeAddressList() == null
                        || geocodeResult.getGeocodeAddressList().isEmpty()) {
                    return;
                }
                GeocodeAddress geocodeAddress = geocodeResult.getGeocodeAddressList().get(0);
                double latitude = geocodeAddress.getLatLonPoint().getLatitude();
                double longitude = geocodeAddress.getLatLonPoint().getLongitude();
                App_WebView.evaluateJavascript("javascript:getAvatarMap(" + "'" + latitude + "," + longitude + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        if (!TextUtils.isEmpty(s)) {
                        }
                    }
                });
            }
        });
    }

    /**
     * Before the web view exists, the default back action runs. Afterwards, back is handed to the
     * page's onClickReturnImage, and the activity stays open unless the page closes it, for
     * example through backToApp.
     */
    @Override
    public void onBackPressed() {
        if (App_WebView == null) {
            super.onBackPressed();
            return;
        }
        App_WebView.evaluateJavascript("javascript:onClickReturnImage()", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                if (!TextUtils.isEmpty(s)) {
                }
            }
        });
    }
}
