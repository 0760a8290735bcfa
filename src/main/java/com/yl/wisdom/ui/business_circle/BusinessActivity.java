/*
 * Shows a map of shops around the user for the business category passed in the intent, and lets
 * the user open a chosen shop's page. onCreate gets a position in one of two ways: from live AMap
 * location through onLocationChanged, or, when a place is cached in SPF, by reverse-geocoding the
 * cached coordinates through getLocation and then onRegeocodeSearched. Both paths fill the info
 * panel, store latitude and longitude, and call cityShop for that province, city and district.
 * cityShop posts to the server and adds a marker for each shop that has coordinates, carrying the
 * shop as JSON in the marker snippet. The marker click listener reads that JSON back and shows the
 * name, address and distance from the stored position. The activity forwards its own lifecycle
 * callbacks to the MapView.
 */
package com.yl.wisdom.ui.business_circle;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.gyf.barlibrary.ImmersionBar;
import com.umeng.message.PushAgent;
import com.yl.wisdom.R;
import com.yl.wisdom.bean.Sq_ShopDetaBean;
import com.yl.wisdom.gaode.MapLocationHelper;
import com.yl.wisdom.utils.APP_URL;
import com.yl.wisdom.utils.AppManager;
import com.yl.wisdom.utils.Intercept;
import com.yl.wisdom.utils.OkHttp;
import com.yl.wisdom.utils.SPF;
import com.yl.wisdom.view.MY_sq_InfoWindowAdapter;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

/*
*周边商圈地图界面
* */
public class BusinessActivity extends AppCompatActivity implements MapLocationHelper.LocationCallBack, AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener {
    String Shop_id;
    @BindView(R.id.img_tuei)
    RelativeLayout imgTuei;
    @BindView(R.id.bus_tv_T)
    TextView busTvT;
    @BindView(R.id.bus_tv_T2)
    TextView busTvT2;
    @BindView(R.id.zd_sl)
    TextView zdSl;
    @BindView(R.id.zhandian_ll_r)
    LinearLayout zhandianLlR;
    @BindView(R.id.bus_map)
    MapView busMap;
    @BindView(R.id.zhandian_wz_name)
    TextView zhandianWzName;
    @BindView(R.id.zhandian_jl)
    TextView zhandianJl;
    @BindView(R.id.zhandian_xxdz)
    TextView zhandianXxdz;
    @BindView(R.id.bus_okin)
    TextView busOkin;
    @BindView(R.id.btn_dingwei)
    ImageView btnDingwei;
    AMap aMap;
    protected ImmersionBar mImmersionBar;
    MyLocationStyle myLocationStyle;
    public AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * NAEM is shown as the subtitle, and ID is sent as the "industry" filter in cityShop.
     */
    String NAEM;
    String ID;
    /**
     * Keeps one decimal in both the metre and kilometre texts, e.g. 850 gives "850.0".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("####0.0");
    /**
     * -1 in either field means no own position is known yet; the marker click then skips the
     * distance and the panel text.
     */
    double latitude = -1;
    double longitude = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business);
        PushAgent.getInstance(this).onAppStart();
        ButterKnife.bind(this);
        NAEM = getIntent().getStringExtra("BusinessNAEM");
        ID = getIntent().getStringExtra("BusinessID");
        if (!TextUtils.isEmpty(NAEM)) {
            busTvT.setText("周边商圈");
            busTvT2.setText(NAEM);
        } else {
            // finish() does not return, so the rest of onCreate still runs before the activity
            // closes.
            finish();
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        PushAgent.getInstance(this).onAppStart();
        /*Activity管理*/
        AppManager.getAppManager().addActivity(this);
        /*状态栏设置*/
        initImmersionBar();
        // The MapView needs its onCreate with the saved state before getMap and the other
        // forwarded callbacks are used.
        busMap.onCreate(savedInstanceState);
        // 初始化AMap对象
        aMap = busMap.getMap();
        // With no cached place, live location starts and draws the location dot; otherwise the
        // cached coordinates go to reverse geocoding, and no location client is created.
        if (TextUtils.isEmpty(SPF.getData(this, "curLocation", ""))) {
            location();//定位
            myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
            myLocationStyle.myLocationType(2);
            myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.amp_empty)));// 设置小蓝点的图标
            myLocationStyle.interval(200000);
            myLocationStyle.strokeWidth(0);
            myLocationStyle.strokeColor(Color.parseColor("#00ffffff"));// 设置圆形的边框颜色
            myLocationStyle.radiusFillColor(Color.parseColor("#00ffffff"));// 设置圆形的填充颜色
            aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
            aMap.setMyLocationEnabled(true);// 显示定位蓝点
        } else {
            String lat = SPF.getData(this, "lat", "");
            String lng = SPF.getData(this, "lng", "");
            // The cached coordinates are stored as strings; the reverse-geocode result later fills
            // the panel and triggers the shop query.
            getLocation(Double.valueOf(lat), Double.valueOf(lng));
        }
        // 隐藏缩放按钮
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
        /*点击商户标记定位自己到目标的距离*/
        AMap.OnMarkerClickListener listener = new AMap.OnMarkerClickListener() {
            // marker 对象被点击时回调的接口
            // 返回 true 则表示接口已响应事件，否则返回false
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Only shop markers carry a snippet, which cityShop sets. The own-position marker
                // from addLoactonMark has none, and Gson returns null for null input, so clicking
                // that marker changes nothing.
                Sq_ShopDetaBean.DataBean dataBean = new Gson().fromJson(marker.getSnippet(), Sq_ShopDetaBean.DataBean.class);
                if (dataBean != null) {
                    // Without a known position the panel keeps its previous text, but the button
                    // below is still rebound to this shop.
                    if (latitude != -1 && longitude != -1) {//判断是否有自己的定位信息
                        LatLng JulatLng = new LatLng(latitude, longitude);
                        float juli = AMapUtils.calculateLineDistance(JulatLng, marker.getPosition());//得到里远近
                        // Distances over 1000 m switch to kilometres: 2340 m gives "2.3km", 850 m
                        // gives "850.0m", and exactly 1000 m stays "1000.0m".
                        if (juli > 1000) {
                            zhandianJl.setText(decimalFormat.format(juli * 0.001) + "km");
                        } else {
                            zhandianJl.setText(decimalFormat.format(juli) + "m");
                        }
                        // Falls back to the company name when the shop name is empty.
                        if (!TextUtils.isEmpty(dataBean.getShopName())) {
                            zhandianWzName.setText(dataBean.getShopName());
                        } else {
                            zhandianWzName.setText(dataBean.getCompanyName());
                        }
                        zhandianXxdz.setText("地址：" + dataBean.getShengName() + dataBean.getShiName() + dataBean.getQuName() + dataBean.getAddress());
                    }
                    busOkin.setBackgroundResource(R.drawable.bk_zhandian_zc);
                    // The listener is replaced on every shop click, so the button always opens the
                    // most recently clicked shop; before any shop click this code sets no listener
                    // on it.
                    busOkin.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // ShopActivity opens only when LogeIntercept returns true.
                            boolean IsLogin = Intercept.LogeIntercept(BusinessActivity.this, "ShopActivity");
                            if (IsLogin) {
                                Intent intent = new Intent(BusinessActivity.this, ShopActivity.class);
                                intent.putExtra("Shop_id", dataBean.getShopId());
                                intent.putExtra("Shop_name", dataBean.getShopName());
                                // Passes the distance exactly as displayed, e.g. "2.3km", rather
                                // than a number.
                                intent.putExtra("zhandianJl", zhandianJl.getText().toString().trim());
                                startActivity(intent);
                            }
                        }
                    });
                }
                // Returning false leaves the default marker handling, such as the info window from
                // MY_sq_InfoWindowAdapter, to the map.
                return false;
            }
        };
        // 绑定点击事件
        aMap.setOnMarkerClickListener(listener);
    }
    //初始化定位
    private void location() {
        //初始化定位
        mlocationClient = new AMapLocationClient(this);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位回调监听
        mlocationClient.setLocationListener(this);
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setInterval(50000);//设置50秒定位一次
        // 设置参数
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();//启动定位

    }
    //点击返回键
    @OnClick({R.id.img_tuei})
    public void onClick(View view) {
        if (view.getId() == R.id.img_tuei) {
            finish();
        }
    }

    @Override
    public void onLocationChanged(final AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // Error code 0 marks a successful fix; any other result leaves the panel and stored
            // position unchanged.
            if (aMapLocation.getErrorCode() == 0) {
                // myLocationStyle is only created in the live-location branch of onCreate, the
                // same branch that starts this listener, so it is set by the time a fix arrives.
                myLocationStyle.interval(500000);
                //可在其中解析aMapLocation获取相应内容。
                aMapLocation.getLocationType();//获取当前定位结果来源
                aMapLocation.getLatitude();//获取纬度
                aMapLocation.getLongitude();//获取经度
                aMapLocation.getAccuracy();//获取精度信息
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//定位时间
                df.format(new Date(aMapLocation.getTime()));
                //地址
                aMapLocation.getAddress();
                aMapLocation.getCountry();//国家信息
                // Each successful fix sends a new shop query for the fix's province, city and
                // district.
                cityShop(aMapLocation.getProvince(), aMapLocation.getCity(), aMapLocation.getDistrict());

                // Uses the street number as the place name when the fix has no AOI name.
                if (TextUtils.isEmpty(aMapLocation.getAoiName())) {
                    zhandianWzName.setText("" + aMapLocation.getStreetNum());
                } else {
                    zhandianWzName.setText("" + aMapLocation.getAoiName());
                }
                // The panel describes the user's own spot, so its distance is zero.
                zhandianJl.setText("0m");
                zhandianXxdz.setText("地址：" + aMapLocation.getProvince() + aMapLocation.getCity() + aMapLocation.getDistrict() + aMapLocation.getStreet() + aMapLocation.getStreetNum());
                // Stored so that marker clicks can measure distance from this fix.
                latitude = aMapLocation.getLatitude();
                longitude = aMapLocation.getLongitude();
                //定位
                btnDingwei.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        initAMap(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                    }
                });
            }
        }

    }

    @Override
    public void onCallLocationSuc(AMapLocation location) {
        double lat1 = location.getLatitude();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        busMap.onDestroy();
        // The live location (no cached place) stops with the screen.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView relies on the activity forwarding onResume, onPause, onDestroy and
        // onSaveInstanceState to it.
        busMap.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        busMap.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        busMap.onSaveInstanceState(outState);
    }

    /**
     * 初始化定位，显示定位图标
     */
    private void initAMap(double lat1, double lng1) {
        //地图之定位在某一点
        LatLng latLng = new LatLng(lat1, lng1);
        //地图移动到某个中间点
        CameraUpdate mCameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 15, 0, 30));
        //执行定位
        aMap.moveCamera(mCameraUpdate);
        //添加角标
        addLoactonMark(lat1, lng1);
    }

    /**
     * 添加角标(定位成功后添加角标)
     */
    private void addLoactonMark(double lat1, double lng1) {
        LatLng latLng = new LatLng(lat1, lng1);
        MarkerOptions markOptions = new MarkerOptions();
        markOptions.position(latLng);
        markOptions.draggable(false);
        markOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.amp_my)));
        // Each call adds a new marker and leaves earlier ones on the map; it has no snippet, so
        // the marker click listener ignores it.
        Marker markerAddress = aMap.addMarker(markOptions);
    }

    /*根據省市县名查询内部商户数*/
    private void cityShop(String prov, String city, String count) {
        // The keys and values lists pair up by index, so each add to one list must be matched by
        // an add to the other in the same order.
        List<String> keys = new ArrayList<>();
        List<String> values = new ArrayList<>();
        keys.add("province");
        values.add(prov);
        keys.add("city");
        values.add(city);
        keys.add("country");
        values.add(count);
        keys.add("industry");
        values.add(ID);
        // The request is asynchronous; onError does nothing, so a failed request leaves the
        // markers and the shop count as they were.
        new OkHttp().Ok_Post(APP_URL.api + "/api/sktshops/countryCityShop", keys, values, new OkHttp.Iok_Post() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                // Only code 0 adds markers. The count text afterwards uses the full data size, so
                // 5 shops with one missing its lng give 4 markers but a count of "5".
                Sq_ShopDetaBean sq_shopDetaBean = new Gson().fromJson(response, Sq_ShopDetaBean.class);
                if (sq_shopDetaBean.getCode() == 0) {
                    for (int i = 0; i < sq_shopDetaBean.getData().size(); i++) {
                        // Shops without both lat and lng get no marker; the coordinate strings are
                        // parsed as doubles.
                        if (sq_shopDetaBean.getData().get(i).getLat() != null && sq_shopDetaBean.getData().get(i).getLng() != null) {
                            //商户坐标
                            LatLng latLng = new LatLng(Double.parseDouble(sq_shopDetaBean.getData().get(i).getLat()), Double.parseDouble(sq_shopDetaBean.getData().get(i).getLng()));
                            MarkerOptions markOptions = new MarkerOptions();
                            markOptions.position(latLng);
                            // The snippet holds the whole shop serialised by Gson, which the
                            // marker click listener parses back into a DataBean.
                            markOptions.title(sq_shopDetaBean.getData().get(i).getCompanyName()).snippet(new Gson().toJson(sq_shopDetaBean.getData().get(i)));
                            markOptions.draggable(false);
                            markOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.dw_wz)));
                            Marker markerAddress = aMap.addMarker(markOptions);
                            //设置点击弹框
                            aMap.setInfoWindowAdapter(new MY_sq_InfoWindowAdapter(BusinessActivity.this));
                            //点击弹框关闭
                            AMap.OnInfoWindowClickListener listener = new AMap.OnInfoWindowClickListener() {
                                @Override
                                public void onInfoWindowClick(Marker marker) {
                                    // Tapping an info window only closes it.
                                    marker.hideInfoWindow();
                                }
                            };
                            aMap.setOnInfoWindowClickListener(listener);
                        }
                    }
                    /*总统计*/
                    zdSl.setText(sq_shopDetaBean.getData().size() + "");
                }
            }

        });


    }

    /**
     * 解决尽量减少对字体修改影响
     */
    @Override
    public Resources getResources() {
        // setToDefaults resets fontScale to 1 on every call, so text sizes ignore the system
        // font-size setting; decodeResource calls in this class go through this override too.
        Resources res = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        res.updateConfiguration(configuration, res.getDisplayMetrics());
        return res;
    }

    /**
     * 状态栏初始化
     */
    protected void initImmersionBar() {
        // Dark status-bar icons on the colour from setStatBarColor, with the content laid out
        // below the status bar.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true)
                .statusBarColor(setStatBarColor())
                .fitsSystemWindows(true)
                .init();
    }

    /**
     * 状态栏为白色
     */
    public int setStatBarColor() {
        // Returns a colour resource id, not a colour value, which statusBarColor expects.
        return android.R.color.background_light;
    }

    /**
     * 输入经纬度获取详细地址
     * 定位到详细地址
     */
    private void getLocation(double latitude, double longitude) {
        //逆地址编码
        GeocodeSearch geocodeSearch = new GeocodeSearch(this);
        // The query runs asynchronously, and its result arrives in onRegeocodeSearched on this
        // activity.
        geocodeSearch.setOnGeocodeSearchListener(this);
        LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);
        // Searches within a 1000 m radius of the point, using AMap coordinates.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 1000, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(query);
    }

    /**
     * 逆地址编码解析回调
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        // A failed search (an error code or a null result) is ignored.
        if (rCode != 1000 || regeocodeResult == null || regeocodeResult.getRegeocodeAddress() == null) {
            return;
        }
        float juli;
        String locatDistrict;
        RegeocodeAddress address = regeocodeResult.getRegeocodeAddress();
        // Queries shops for the resolved province, city and district, just as a live fix does.
        cityShop(address.getProvince(), address.getCity(), address.getDistrict());
        List<PoiItem> list = address.getPois();
        //获取地址描述
        StreetNumber number = address.getStreetNumber();
        //当是否有解析后的地址值时
        if (list.size() > 0) {
            locatDistrict = list.get(0).getTitle();
            juli = list.get(0).getDistance();
            // Overwrites the stored position, so later marker distances are measured from this POI
            // or street point, not from the cached coordinates.
            latitude = list.get(0).getLatLonPoint().getLatitude();
            longitude = list.get(0).getLatLonPoint().getLongitude();
        } else {//当没有时
            locatDistrict = number.getStreet();
            juli = number.getDistance();
            latitude = number.getLatLonPoint().getLatitude();
            longitude = number.getLatLonPoint().getLongitude();
        }
        //解析
        zhandianWzName.setText(locatDistrict);
        // Same formatting as the marker click, e.g. 1500 gives "1.5km".
        if (juli > 1000) {
            zhandianJl.setText(decimalFormat.format(juli * 0.001) + "km");
        } else {
            zhandianJl.setText(decimalFormat.format(juli) + "m");
        }
        // Recentres the map and adds the own-position marker at the chosen point.
        initAMap(latitude, longitude);
        // The address line always uses the street-number details, even when a POI supplied the
        // name.
        zhandianXxdz.setText("地址：" + address.getProvince() + address.getCity() + address.getDistrict() + number.getStreet() + number.getNumber());
        //定位
        btnDingwei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the fields when tapped, so the button follows any later change to latitude
                // and longitude.
                initAMap(latitude, longitude);
            }
        });
    }

    /**
     * 地理编码结果回调的方法。
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
    }

}
