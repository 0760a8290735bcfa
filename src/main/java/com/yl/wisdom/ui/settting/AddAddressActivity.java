/*
 * Collects a delivery address: recipient name, phone, a region picked in a city dialog, detail
 * text and a default flag. On save it geocodes the region and detail text into latitude and
 * longitude, then posts everything to the address-add endpoint. A click on either region view
 * opens SearchCopyDialog_city, whose callback stores the three region names and codes in fields.
 * The save click starts an asynchronous geocode whose listener calls addAddress with the first
 * match. addAddress rechecks every field through canSave before posting, and on a server code of 0
 * it broadcasts an EditAddress event and closes the screen.
 */
package com.yl.wisdom.ui.settting;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.BusinessArea;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.yl.wisdom.R;
import com.yl.wisdom.base.BaseActivity;
import com.yl.wisdom.event.EditAddress;
import com.yl.wisdom.event.Event;
import com.yl.wisdom.gaode.map.ToastUtil;
import com.yl.wisdom.utils.APP_URL;
import com.yl.wisdom.utils.EventBusUtil;
import com.yl.wisdom.utils.OkHttp;
import com.yl.wisdom.utils.PatternUtil;
import com.yl.wisdom.utils.SPF;
import com.yl.wisdom.view.SearchCopyDialog_city;
import com.yl.wisdom.view.oneclick.AntiShake;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 添加地址
 */
public class AddAddressActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_address)
    TextView etAddress;
    @BindView(R.id.et_detail_address)
    EditText etDetailAddress;
    @BindView(R.id.rb_defalut)
    CheckBox rbDefalut;
    @BindView(R.id.tv_tip_top)
    TextView tvTipTop;

    /**
     * Region names are filled only by the city dialog callback; they stay null until a region is
     * chosen, and canSave then fails.
     */
    private String provice, city, county;
    /**
     * Region codes come from the same dialog callback; these, not the names, are what addAddress
     * sends as province, city and county.
     */
    private String proCode, cityCode, countryCode;
    /**
     * Sent as isDefault: "1" when the checkbox is checked and "0" otherwise, starting at "1"
     * before any change.
     */
    private String isDefalut = "1";
    /**
     * Created in initView, so it must exist before any bound click reaches onViewClicked.
     */
    private AntiShake mAntiShake;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void initView() {
        getTitlebar().setTitle("新增收货地址");
        mAntiShake = new AntiShake();
    }

    @Override
    protected void setListener() {
        super.setListener();
        rbDefalut.setOnCheckedChangeListener(this);
        // Tapping the label flips the checkbox, which fires onCheckedChanged and updates
        // isDefalut.
        tvTipTop.setOnClickListener(view -> {
            rbDefalut.setChecked(!rbDefalut.isChecked());
        });
    }

    @OnClick({R.id.et_address, R.id.iv_address, R.id.tv_save})
    public void onViewClicked(View view) {
        // Repeated clicks on the same view id are dropped when AntiShake reports them, so one tap
        // on save starts at most one geocode.
        if (mAntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.et_address: {
                // The callback overwrites all six region fields at once and shows the names joined
                // with no separator, e.g. "A" + "B" + "C" displays "ABC".
                new SearchCopyDialog_city(AddAddressActivity.this, new SearchCopyDialog_city.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, String province, String city, String county, String proCode, String cityCode, String countryCode) {
                        AddAddressActivity.this.provice = province;
                        AddAddressActivity.this.city = city;
                        AddAddressActivity.this.county = county;

                        AddAddressActivity.this.proCode = proCode;
                        AddAddressActivity.this.cityCode = cityCode;
                        AddAddressActivity.this.countryCode = countryCode;
                        etAddress.setText(AddAddressActivity.this.provice + AddAddressActivity.this.city + AddAddressActivity.this.county);
                    }
                }).show();
            }
            break;

            // The icon opens the same region dialog with the same callback as the address text.
            case R.id.iv_address:
                new SearchCopyDialog_city(AddAddressActivity.this, new SearchCopyDialog_city.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, String province, String city, String county, String proCode, String cityCode, String countryCode) {
                        AddAddressActivity.this.provice = province;
                        AddAddressActivity.this.city = city;
                        AddAddressActivity.this.county = county;

                        AddAddressActivity.this.proCode = proCode;
                        AddAddressActivity.this.cityCode = cityCode;
                        AddAddressActivity.this.countryCode = countryCode;
                        etAddress.setText(AddAddressActivity.this.provice + AddAddressActivity.this.city + AddAddressActivity.this.county);
                    }
                }).show();
                break;
            case R.id.tv_save: {
                // Geocode input is the displayed region text followed directly by the trimmed
                // detail text; saving continues only inside the geocode callback.
                getLatLong(etAddress.getText().toString().trim() + etDetailAddress.getText().toString().trim());
            }
            break;
            default:
                break;
        }
    }

    /**
     * Builds a geocode query using the address as both the place name and the city argument, then
     * waits for onGeocodeSearched.
     */
    private void getLatLong(String userAddress) {
        GeocodeSearch geocoderSearch = new GeocodeSearch(this);
        GeocodeQuery query = new GeocodeQuery(userAddress, userAddress);
        geocoderSearch.getFromLocationNameAsyn(query);
        // 设置回调
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            //地址 --》 经纬度
            @Override
            public void onGeocodeSearched(GeocodeResult result, int rCode) {

                // With no geocode match, only canSave runs, showing its toast when fields are
                // missing or the phone is rejected; no request is sent on this path.
                if (result == null || result.getGeocodeAddressList() == null || result.getGeocodeAddressList().isEmpty()) {
                    canSave(provice, city, county, etDetailAddress.getText().toString().trim(),
                            etName.getText().toString().trim(), etPhone.getText().toString().trim());
                    return;
                }
                List<GeocodeAddress> addressList = result.getGeocodeAddressList();
                // Only the first candidate is used; its point supplies the coordinates passed to
                // addAddress.
                GeocodeAddress geocodeAddress = addressList.get(0);
                LatLonPoint latLonPoint = geocodeAddress.getLatLonPoint();
                double latitude = latLonPoint.getLatitude(); // 纬度值
                double longitude = latLonPoint.getLongitude(); // 经度值
                addAddress(latitude, longitude);
            }

            //经纬度 --》 地址
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                List<BusinessArea> list = result.getRegeocodeAddress().getBusinessAreas();
                BusinessArea pdq = list.get(0);
                final double latitude = pdq.getCenterPoint().getLatitude();
                final double longitude = pdq.getCenterPoint().getLongitude();

            }
        });
    }

    /**
     * Reads the form again rather than reusing the geocode input, so edits made while geocoding
     * are what get checked and sent.
     */
    public void addAddress(double latitude, double longitude) {
        String detailAddr = etDetailAddress.getText().toString().trim();
        String name = etName.getText().toString().trim();
        String userPhone = etPhone.getText().toString().trim();
        if (!canSave(provice, city, county, detailAddr, name, userPhone)) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("city", cityCode);
        map.put("county", countryCode);
        map.put("province", proCode);
        map.put("detailAddr", detailAddr);
        map.put("isDefault", isDefalut);
        map.put("name", name);
        map.put("userPhone", userPhone);
        map.put("lat", latitude);
        map.put("lng", longitude);
        // The user id comes from stored preferences under "UID", defaulting to an empty string.
        map.put("userId", SPF.getData(this, "UID", ""));

        OkHttp okHttp = new OkHttp();
        okHttp.Ok_Post(APP_URL.api + "/api/adress/add", map, new OkHttp.Iok_Post() {

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject object = new JSONObject(response);
                    // A code of 0 means success: an Event with code 291 carrying EditAddress(true)
                    // is sent through EventBusUtil, then the activity finishes.
                    if (object.getInt("code") == 0) {
                        EventBusUtil.sendEvent(new Event<EditAddress>(291, new EditAddress(true)));
                        finish();
                    }
                    // The server's msg is shown whether or not the code was 0.
                    ToastUtil.show(AddAddressActivity.this, object.getString("msg"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * Returns false on the first failed rule. Any empty field shows one completeness toast;
     * otherwise PatternUtil.isPhone decides, and any message for a bad phone is left to it.
     */
    private boolean canSave(String provice, String city, String county, String detailAddr, String name, String userPhone) {
        if (TextUtils.isEmpty(provice) || TextUtils.isEmpty(city) || TextUtils.isEmpty(county) ||
                TextUtils.isEmpty(detailAddr) || TextUtils.isEmpty(name) || TextUtils.isEmpty(userPhone)) {
            ToastUtil.show(AddAddressActivity.this, "请将信息填写完整");
            return false;
        } else if (!PatternUtil.isPhone(AddAddressActivity.this, userPhone)) {
            return false;
        }
        return true;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Keeps isDefalut as the string sent to the server, not as a boolean.
        if (b) {
            isDefalut = "1";
        } else {
            isDefalut = "0";
        }
    }

    @Override
    public int setStatBarColor() {
        return R.color.color_MD;
    }

    @Override
    public int setToolbarId() {
        return R.layout.main_tool_bar;
    }
}
