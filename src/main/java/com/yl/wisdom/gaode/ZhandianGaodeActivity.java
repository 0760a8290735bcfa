/*
 * Shows service sites near the user's area on a map and leads on to site registration. The area
 * comes from a one-shot device location fix when no location is saved in preferences; otherwise it
 * comes from reverse geocoding the saved coordinates. Both callbacks fill the shared address
 * fields, labels and stored position, then post message 1 to mHandler. That message loads the
 * sites for the current province, city and district and adds a marker per site, with the site's
 * JSON kept in the marker snippet for the click panel. The register button passes the stored
 * position, address parts and site info to ZhandianActivity.
 */
package com.yl.wisdom.gaode;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.geocoder.StreetNumber;
import com.google.gson.Gson;
import com.yl.wisdom.R;
import com.yl.wisdom.bean.SiteInfo;
import com.yl.wisdom.bean.ZhanDianDetaBean;
import com.yl.wisdom.ui.ZhandianActivity;
import com.yl.wisdom.utils.APP_URL;
import com.yl.wisdom.utils.GsonUtil;
import com.yl.wisdom.utils.Intercept;
import com.yl.wisdom.utils.NetWork;
import com.yl.wisdom.utils.OkHttp;
import com.yl.wisdom.utils.SPF;
import com.yl.wisdom.utils.StatusBarUtil;
import com.yl.wisdom.utils.Utils;
import com.yl.wisdom.view.MYInfoWindowAdapter;
import com.yl.wisdom.view.SearchCopyDialog_city;
import com.yl.wisdom.view.oneclick.AntiShake;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Acts as the click listener for the views wired in initView, and as the listener for both the
 * location client and the geocode search, so results from either source land in callbacks that
 * update the same fields and labels.
 */
public class ZhandianGaodeActivity extends AppCompatActivity implements View.OnClickListener, MapLocationHelper.LocationCallBack, AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener {
    private TextView mBtnZhandianzhuce;
    private ImageView mImgTuei;
    private Toolbar mToolbar;
    /**
     * 地图
     */
    private ImageView mBtnDingwei;
    MapView mMapView = null;
    AMap aMap;
    /**
     * Site info from the last parsed getUserSite response. It stays null until a response parses
     * and is passed as the siteInfo extra when registration is opened.
     */
    private SiteInfo mSiteInfo;
    private TextView zhandin_weizhi;
    private TextView zhandian_wz_name;
    private TextView zhandian_jl;
    private TextView zhandian_xxdz;
    private LinearLayout city_xz;
    private SearchCopyDialog_city searchCopyDialog_city;
    AMap.OnMarkerClickListener onMarkerClickListener;

    private TextView zd_sl;
    //声明AmapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;
    public AMapLocationClient mlocationClient;
    /**
     * Address parts of the current place, written by onLocationChanged or onRegeocodeSearched.
     * Province, city and district form the site-list query. For the extras the parts are
     * concatenated with "", so a null becomes the text "null".
     */
    String province;
    String city;
    String district;
    String street;
    String streetNumber;
    String cityCode;
    String adCode;
    MyLocationStyle myLocationStyle;
    /**
     * Name and full address text of the current place, set alongside the labels. The marker click
     * listener shows them again when a tapped site marker has an empty title.
     */
    String DZ_naem;
    String DZ_Date;
    /**
     * One fixed decimal place: 850 formats as "850.0" and 1.5346 as "1.5".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("####0.0");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        //设置透明状态栏
        StatusBarUtil.setTranslucentStatus(this);
        if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
            //如果不支持设置深色风格, 则设置状态栏颜色
            StatusBarUtil.setStatusBarColor(this, 0xffffff);

        }
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        setContentView(R.layout.activity_zhandiangaode);
        Utils.addStatusBarHeight(findViewById(R.id.view_back), this);
        initView();
        //获取地图控件引用
        mMapView = (MapView) findViewById(R.id.map);
        //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，实现地图生命周期管理
        mMapView.onCreate(savedInstanceState);
        //初始化地图控制器对象
        aMap = mMapView.getMap();

        // An empty curLocation preference selects the live location path. Otherwise the saved lat
        // and lng strings are reverse geocoded and no location client is created, so
        // onLocationChanged is never called on that path.
        if (TextUtils.isEmpty(SPF.getData(this, "curLocation", ""))) {
            //初始化定位
            location();
            // The my-location layer is enabled with the amp_empty icon, zero stroke width and
            // alpha-zero circle colours, so its accuracy circle is not drawn. The site query on
            // this path is driven by onLocationChanged.
            myLocationStyle = new MyLocationStyle();
            myLocationStyle.myLocationType(2);
            myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.amp_empty)));
            myLocationStyle.interval(200000);
            //圆圈边线的 线条宽度
            myLocationStyle.strokeWidth(0);
            //圆圈边线的 线条颜色
            myLocationStyle.strokeColor(Color.parseColor("#00ffffff"));
            //圆圈的颜色
            myLocationStyle.radiusFillColor(Color.parseColor("#00ffffff"));
            aMap.setMyLocationStyle(myLocationStyle);
            aMap.setMyLocationEnabled(true);// 可触发定位并显示当前位置

        } else {
            String lat = SPF.getData(this, "lat", "");
            String lng = SPF.getData(this, "lng", "");
            // Double.valueOf parses the saved strings, and the address arrives later in
            // onRegeocodeSearched.
            getLocation(Double.valueOf(lat), Double.valueOf(lng));
        }

        //设置可视化级别
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
        //去掉放大缩小按钮
        aMap.getUiSettings().setZoomControlsEnabled(false);
        onMarkerClickListener = new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Distance in metres from the stored position to the tapped marker; both stored
                // values are -1 until a callback sets them. For example, 1534.6 is over 1000 and
                // shows as 1.5km, 850 shows as 850.0m, and exactly 1000 stays in metres as
                // 1000.0m.
                float distance = AMapUtils.calculateLineDistance(new LatLng(latitude, longitude), marker.getPosition());
                // Only site markers carry a JSON snippet. The location marker from addLoactonMark
                // has none, so Gson returns null for it and the panel is left unchanged.
                ZhanDianDetaBean.DataBean dataBean = new Gson().fromJson(marker.getSnippet(), ZhanDianDetaBean.DataBean.class);
                if (dataBean != null) {
                    if (distance > 1000) {
                        zhandian_jl.setText(decimalFormat.format(distance * 0.001) + "km");
                    } else {
                        zhandian_jl.setText(decimalFormat.format(distance) + "m");
                    }
                    // A site with an empty name falls back to the current place's name and address
                    // from DZ_naem and DZ_Date.
                    if (TextUtils.isEmpty(marker.getTitle())) {
                        zhandian_wz_name.setText(DZ_naem);
                        zhandian_xxdz.setText(DZ_Date);
                    } else {
                        zhandian_wz_name.setText(marker.getTitle());
                        zhandian_xxdz.setText(dataBean.getSiteAddress());
                    }
                }

                // Returning false leaves the tap unconsumed, so the map carries on with its
                // default handling, including the info window.
                return false;
            }
        };
        aMap.setOnMarkerClickListener(onMarkerClickListener);
    }

    /**
     * Requests a single high-accuracy fix, reported to onLocationChanged. That callback calls
     * startLocation again on any non-zero error code, so failed fixes are retried until one
     * succeeds.
     */
    private void location() {
        mlocationClient = new AMapLocationClient(this);
//初始化定位参数
        mLocationOption = new AMapLocationClientOption();
//设置定位监听
        mlocationClient.setLocationListener(this);
//设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
//设置定位间隔,单位毫秒
        mLocationOption.setInterval(50000);
//设置是否只定位一次
        mLocationOption.setOnceLocation(true);
//设置联网超时时间,单位是毫秒
        mLocationOption.setHttpTimeOut(2000);
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();//启动定位
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        mMapView.onDestroy();

    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume ()，实现地图生命周期管理
        mMapView.onResume();
        // Site info is refetched on every resume, so coming back from another screen refreshes
        // mSiteInfo. Network errors are ignored, and the previous value is kept.
        getUserSite();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause ()，实现地图生命周期管理
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，实现地图生命周期管理
        mMapView.onSaveInstanceState(outState);
    }

    private void initView() {
        mBtnZhandianzhuce = (TextView) findViewById(R.id.btn_zhandianzhuce);
        mBtnZhandianzhuce.setOnClickListener(this);
        mImgTuei = (ImageView) findViewById(R.id.img_tuei);
        mImgTuei.setOnClickListener(this);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        //设置标题不可见
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        /**
         *地图
         */
        mBtnDingwei = (ImageView) findViewById(R.id.btn_dingwei);
        /**
         * 地点
         */
        zhandin_weizhi = (TextView) findViewById(R.id.zhandin_weizhi);
        zhandian_wz_name = (TextView) findViewById(R.id.zhandian_wz_name);
        zhandian_jl = (TextView) findViewById(R.id.zhandian_jl);
        zhandian_xxdz = (TextView) findViewById(R.id.zhandian_xxdz);

        city_xz = (LinearLayout) findViewById(R.id.city_xz);
        city_xz.setOnClickListener(this);
        zd_sl = (TextView) findViewById(R.id.zd_sl);

    }


    private void getUserSite() {
        NetWork.getYlSiteInfo(SPF.getData(ZhandianGaodeActivity.this, "UID", ""),
                new OkHttp.Iok_Post() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {

                            {
                                // A parse failure is only printed, and mSiteInfo keeps its earlier
                                // value.
                                mSiteInfo = GsonUtil.convertData(response, SiteInfo.class);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * 逆编码地址获取位置信息
     */
    private void getLocation(double latitude, double longitude) {
        //逆编码
        //初始化一个GeocodeSearch对象
        GeocodeSearch mGeocodeSearch = new GeocodeSearch(this);
        // Results come back to onRegeocodeSearched on this activity. The query searches within
        // 1000 m of the point, with the point given in the map's own coordinate type.
        mGeocodeSearch.setOnGeocodeSearchListener(ZhandianGaodeActivity.this);
        LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);
        //接着构建一个RegeocodeQuery对象，设置经纬度和radius
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 1000, GeocodeSearch.AMAP);
        //最后调用逆地理编码异步查询接口，这个方法会根据用户设置的监听，在查询结束后返回查询结果
        mGeocodeSearch.getFromLocationAsyn(query);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_zhandianzhuce:
                //登录拦截
                if (new AntiShake().check(v.getId())) {
                    return;
                }
                String token = SPF.getData(ZhandianGaodeActivity.this, "UID", "");

                // Registration opens only when LogeIntercept returns true for this target.
                if (Intercept.LogeIntercept(ZhandianGaodeActivity.this, "ZhandianActivity")) {
                    Intent intent = new Intent(ZhandianGaodeActivity.this, ZhandianActivity.class);
                    // The coordinates go as strings, so an unset position arrives as "-1.0".
                    intent.putExtra("V", "" + latitude);
                    intent.putExtra("V1", "" + longitude);
                    intent.putExtra("S", province + "");
                    intent.putExtra("S_1", city + "");
                    intent.putExtra("S_2", district + "");
                    intent.putExtra("S_3", street + "");
                    intent.putExtra("S_4", streetNumber + "");
                    // The two codes are passed as they are and may be null, whereas the address
                    // parts above turn a null into the text "null".
                    intent.putExtra("cod_1", cityCode);
                    intent.putExtra("cod_2", adCode);

                    intent.putExtra("siteInfo",mSiteInfo);
                    startActivity(intent);
                }
                break;
            case R.id.img_tuei:
                finish();
                break;
        }
    }


    private void initData() {
        // Starts a location request through MapLocationHelper, whose result is delivered to
        // onCallLocationSuc.
        new MapLocationHelper(this, this).startMapLocation();

    }

    @Override
    public void onCallLocationSuc(AMapLocation aMapLocation) {
        // The value read here goes only into a local, so this callback changes no field or view.
        double longitude = aMapLocation.getLatitude();


    }

    //返回经纬度
    double latitude = -1;
    /**
     * The stored position is shared by the marker distance, the registration extras and map
     * centring. A value of -1 means not yet set. The callbacks fill it only while either value is
     * -1, and the recentre button bound in onRegeocodeSearched overwrites it.
     */
    double longitude = -1;


    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            // Error code 0 marks a successful fix. Any other code restarts the client and logs the
            // code and message.
            if (amapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                myLocationStyle.interval(500000);
                String address = amapLocation.getAddress();
                String country = amapLocation.getCountry();
                //省
                this.province = amapLocation.getProvince();
                //市
                this.city = amapLocation.getCity();
                //区
                this.district = amapLocation.getDistrict();
                //街道
                this.street = amapLocation.getStreet();
                //街道号码
                this.streetNumber = amapLocation.getStreetNum();
                //城市代码编号
                this.cityCode = amapLocation.getCityCode();
                //城市区域编号
                this.adCode = amapLocation.getAdCode();


                // Province, city and district are joined with no separator for the location label.
                zhandin_weizhi.setText(amapLocation.getProvince() + amapLocation.getCity() + amapLocation.getDistrict());
                //展示定位地址  当没有兴趣标点时 设置当前街道名称
                if (TextUtils.isEmpty(amapLocation.getAoiName())) {
                    zhandian_wz_name.setText(amapLocation.getStreet() + "");
                    DZ_naem = amapLocation.getStreet();
                } else {
                    zhandian_wz_name.setText(amapLocation.getAoiName() + "");
                    DZ_naem = amapLocation.getAoiName();
                }
                //展示 点的距离
                zhandian_jl.setText("0" + "m");
                //展示点的 详细地址
                zhandian_xxdz.setText("地址：" + amapLocation.getProvince() + amapLocation.getCity() + amapLocation.getDistrict() + amapLocation.getStreet() + amapLocation.getStreetNum());
                // The same address string is kept in DZ_Date for site markers whose title is
                // empty.
                DZ_Date = "地址：" + amapLocation.getProvince() + amapLocation.getCity() + amapLocation.getDistrict() + amapLocation.getStreet() + amapLocation.getStreetNum();


                //记录 位置
                if (latitude == -1 || longitude == -1) {
                    latitude = amapLocation.getLatitude();
                    longitude = amapLocation.getLongitude();
                    Message msg = mHandler.obtainMessage();
                    msg.what = 1;
                    mHandler.sendMessage(msg);
                } else if (latitude != amapLocation.getLatitude() && longitude != amapLocation.getLongitude()) {
                    Message msg = mHandler.obtainMessage();
                    msg.what = 1;
                    mHandler.sendMessage(msg);
                }

                //地图定位按钮 重新定为
                mBtnDingwei.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initAMap(amapLocation.getLatitude(), amapLocation.getLongitude());
                    }
                });
            } else {
                mlocationClient.startLocation();//启动定位
                //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
    }

    /**
     * 地图方法
     *
     * @param lat 纬度
     * @param lng 经度
     */
    private void initAMap(double lat, double lng) {

        // Builds CameraPosition(target, zoom, tilt, bearing) with zoom 15, tilt 0 and bearing 30.
        // After moving the camera it adds a location marker, so every call adds another marker.
        LatLng latLng = new LatLng(lat, lng);
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(
                new CameraPosition(latLng, 15, 0, 30));
        aMap.moveCamera(cameraUpdate);// 移动地图

        aMap.moveCamera(cameraUpdate);
        addLoactonMark(lat, lng);
    }

    /**
     * 往地图上添加mark
     *
     * @param lat 纬度
     * @param lng 经度
     */
    private void addLoactonMark(double lat, double lng) {
        LatLng latLng = new LatLng(lat, lng);
        // The marker gets no title or snippet, so the marker click listener finds no JSON for it
        // and leaves the panel alone.
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(latLng);
        markerOption.draggable(false);//设置Marker不可拖动
        markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                R.mipmap.amp_my)));
        aMap.addMarker(markerOption);

    }

    /**
     * Message 1 reads province, city and district when it is handled, not when it is posted, so it
     * uses whichever callback wrote them last. The Handler is bound to the looper of the thread
     * that constructs the activity.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    getZhanDian(province, city, district);
                    break;

            }
        }
    };

    private void getZhanDian(String province, String city, String district) {
        // Keys and values are parallel lists posted to citySite, and the district is sent under
        // the key country.
        final List<String> keys = new ArrayList<>();
        List<String> values = new ArrayList<>();
        keys.add("province");
        values.add(province);
        keys.add("city");
        values.add(city);
        keys.add("country");
        values.add(district);


        new OkHttp().Ok_Post(APP_URL.api + "/api/ylsiteinfo/citySite", keys, values, new OkHttp.Iok_Post() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("Exception", "获取站点" + e);
            }

            @Override
            public void onResponse(String response, int id) {

                // A response whose code is not 0 is ignored, leaving the markers and the count
                // unchanged.
                ZhanDianDetaBean zhanDianDetaBean = new Gson().fromJson(response, ZhanDianDetaBean.class);
                if (zhanDianDetaBean.getCode() == 0) {
                    for (int i = 0; i < zhanDianDetaBean.getData().size(); i++) {
                        // Sites missing either coordinate string get no marker but are still
                        // counted. For example, 5 sites with 2 lacking a latitude give 3 markers
                        // while zd_sl shows 5.
                        if (zhanDianDetaBean.getData().get(i).getSiteLat() != null
                                && zhanDianDetaBean.getData().get(i).getSiteLgt() != null) {
                            LatLng latLng = new LatLng(Double.parseDouble(zhanDianDetaBean.getData().get(i).getSiteLat()),
                                    Double.parseDouble(zhanDianDetaBean.getData().get(i).getSiteLgt()));
                            MarkerOptions markerOption = new MarkerOptions();
                            markerOption.position(latLng);
                            // The title is the site name and the snippet is the whole site
                            // serialised to JSON, which onMarkerClick parses back into a DataBean.
                            markerOption.title(zhanDianDetaBean.getData().get(i).getSiteCompance()).snippet(
                                    new Gson().toJson(zhanDianDetaBean.getData().get(i)));
                            markerOption.draggable(false);//设置Marker不可拖动
                            markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                                    R.mipmap.dw_wz)));
                            aMap.addMarker(markerOption);
                            //自定义弹窗进行显示
                            aMap.setInfoWindowAdapter(new MYInfoWindowAdapter(ZhandianGaodeActivity.this));
                            //弹窗点击事件的回调监听接口setOnInfoWindowClickListener，长按点击监听接口setOnInfoWindowLongClickListener
                            AMap.OnInfoWindowClickListener listener = new AMap.OnInfoWindowClickListener() {
                                @Override
                                public void onInfoWindowClick(Marker marker) {
                                    //点击事件
                                    marker.hideInfoWindow();
                                }
                            };
                            // The adapter and the info-window listener are set again for each site
                            // added, each replacing the last. Clicking an info window only hides
                            // it.
                            aMap.setOnInfoWindowClickListener(listener);

                        }
                    }
                    zd_sl.setText(zhanDianDetaBean.getData().size() + "");

                }


            }
        });
    }


    @Override
    public Resources getResources() {
        // Resets the configuration to defaults on every call before returning the resources.
        // Configuration-driven values, such as the font scale of 1, therefore come out as with
        // default settings whatever the system uses. The BitmapFactory decodes above also go
        // through this override.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }


    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // A failed reverse geocode (an error code, a null result or null address) is ignored.
        if (i != 1000 || regeocodeResult == null
                || regeocodeResult.getRegeocodeAddress() == null) {
            return;
        }
        RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
        List<PoiItem> poiItems = regeocodeAddress.getPois();

        // The street number object supplies the street and the number. When there are no POIs, it
        // also supplies the distance and position.
        StreetNumber streetNumber = regeocodeAddress.getStreetNumber();
        //省
        this.province = regeocodeAddress.getProvince();
        //市
        this.city = regeocodeAddress.getCity();
        //区
        this.district = regeocodeAddress.getDistrict();
        //街道
        this.street = streetNumber.getStreet();
        //街道号码
        this.streetNumber = streetNumber.getNumber();
        //城市代码编号
        this.cityCode = regeocodeAddress.getCityCode();
        //城市区域编号
        this.adCode = regeocodeAddress.getAdCode();

        zhandin_weizhi.setText(regeocodeAddress.getProvince() + regeocodeAddress.getCity() + regeocodeAddress.getDistrict());
        double distance = 0;

        // The first POI is preferred for the name and distance, and its distance is measured from
        // the queried point. For example, a POI 1534.6 m away shows 1.5km. Without POIs, the
        // street number's distance and street name are used.
        if (poiItems.size() > 0) {//展示 移动位置的 地址名称 和显示点的距离

            PoiItem poiItem = poiItems.get(0);
            distance = poiItem.getDistance();
            zhandian_wz_name.setText(poiItem.getTitle());
            DZ_naem = poiItem.getTitle();
        } else {//没有兴趣点的话就展示 街道的名称
            distance = streetNumber.getDistance();
            zhandian_wz_name.setText(streetNumber.getStreet());
            DZ_naem = streetNumber.getStreet();
        }
        if (distance > 1000) {
            zhandian_jl.setText(decimalFormat.format(distance * 0.001) + "km");
        } else {
            zhandian_jl.setText(decimalFormat.format(distance) + "m");
        }

        zhandian_xxdz.setText("地址：" + regeocodeAddress.getProvince() + regeocodeAddress.getCity()
                + regeocodeAddress.getDistrict() + streetNumber.getStreet() + streetNumber.getNumber());
        DZ_Date = "地址：" + regeocodeAddress.getProvince() + regeocodeAddress.getCity()
                + regeocodeAddress.getDistrict() + streetNumber.getStreet() + streetNumber.getNumber();

        //赋值经纬度
        if (latitude == -1 || longitude == -1) {
            if (poiItems.size() > 0) {
                PoiItem poiItem = poiItems.get(0);
                this.latitude = poiItem.getLatLonPoint().getLatitude();
                this.longitude = poiItem.getLatLonPoint().getLongitude();
            } else {
                this.latitude = streetNumber.getLatLonPoint().getLatitude();
                this.longitude = streetNumber.getLatLonPoint().getLongitude();

            }
            new Handler().postDelayed(()->{
                initAMap(latitude, longitude);
            },500);
            Message msg = mHandler.obtainMessage();
            msg.what = 1;
            mHandler.sendMessage(msg);
        } else {
            Message msg = mHandler.obtainMessage();
            msg.what = 1;
            mHandler.sendMessage(msg);
        }
        //地图 定位按钮 回去原点
        mBtnDingwei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (poiItems.size() > 0) {
                    PoiItem poiItem = poiItems.get(0);
                    latitude = poiItem.getLatLonPoint().getLatitude();
                    longitude = poiItem.getLatLonPoint().getLongitude();
                } else {
                    latitude = streetNumber.getLatLonPoint().getLatitude();
                    longitude = streetNumber.getLatLonPoint().getLongitude();
                }
                initAMap(latitude, longitude);
            }
        });

    }

    /**
     * getLocation issues only reverse queries, so forward geocode results have nothing to handle.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }
}
