/*
 * Lets the user choose a location from either the device position or a server area tree. initView
 * loads the top level of the tree into a list shared with the adapter. Tapping an area whose level
 * is not "3" replaces the list with that area's children. Tapping a level-3 area stores its name,
 * latitude and longitude in SPF and returns them. initData starts positioning, whose callback
 * fills the three labels plus the country, lat and lng fields that the local-position row returns.
 * Both exits use result code 17185 with a "location" extra.
 */
package com.yl.wisdom.ui.home;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.yl.wisdom.R;
import com.yl.wisdom.adapter.CityDialogAdapter;
import com.yl.wisdom.adapter.home.SwitchPositionAdapter;
import com.yl.wisdom.base.BaseActivity;
import com.yl.wisdom.bean.AddressBean;
import com.yl.wisdom.utils.APP_URL;
import com.yl.wisdom.utils.LocationUtil;
import com.yl.wisdom.utils.OkHttp;
import com.yl.wisdom.utils.SPF;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 所在地
 */
public class SwitchPostionAcitvity extends BaseActivity {

    @BindView(R.id.tv_provice)
    TextView tvProvice;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_country)
    TextView tvCountry;
    @BindView(R.id.recycler_city)
    RecyclerView recyclerCity;
    /**
     * District from the last location callback, or the city when the district is empty; null until
     * the callback runs.
     */
    private String country;
    /**
     * The adapters hold this same list, so it is changed in place with clear and addAll and never
     * reassigned.
     */
    private List<AddressBean.DataBean> mPostionList = new ArrayList<>();
    private SwitchPositionAdapter mSwitchPositionAdapter;
    private CityDialogAdapter cityDialogAdapter;
    private double lat;
    private double lng;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_switch_postion_acitvity;
    }

    @Override
    protected void initData() {
        location();
    }

    @Override
    protected void initView() {
        getTitlebar().setTitle("所在地");
        recyclerCity.setLayoutManager(new LinearLayoutManager(this));
        cityDialogAdapter = new CityDialogAdapter(this, mPostionList);
        mSwitchPositionAdapter = new SwitchPositionAdapter(this, R.layout.adpter_postion_item, mPostionList);
        recyclerCity.setAdapter(mSwitchPositionAdapter);
        // Loads the root level of the area tree; later taps replace the list with the children of
        // the tapped id.
        getCod("100000");
        mSwitchPositionAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The level is compared as the string "3"; any other value, including null, loads
                // the tapped area's children instead of ending the selection.
                if (!TextUtils.equals(mPostionList.get(position).getLeveltype(), "3")) {
                    getCod(mPostionList.get(position).getId());
                } else {
                    String district = mPostionList.get(position).getName();
                    SPF.steData(SwitchPostionAcitvity.this, "curLocation", district);
                    SPF.steData(SwitchPostionAcitvity.this, "lat", mPostionList.get(position).getLat());
                    SPF.steData(SwitchPostionAcitvity.this, "lng", mPostionList.get(position).getLng());
                    // Reuses the launching intent as the result, so its original extras go back to
                    // the caller as well.
                    Intent data = getIntent();
                    data.putExtra("location", district);
                    setResult(17185, data);
                    finish();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    public int setStatBarColor() {
        return R.color.color_MD;
    }

    @Override
    public int setToolbarId() {
        return R.layout.main_tool_bar2;
    }

    private void location() {
        LocationUtil locationUtil = LocationUtil.getInstance(SwitchPostionAcitvity.this, location -> {
            // A null location leaves the labels and the stored fields unchanged.
            if (location != null) {
                try {
                    tvProvice.setText(location.getProvince());
                    tvCity.setText(location.getCity());
                    tvCountry.setText(location.getDistrict());
                    //没有区时使用城市
                    if (TextUtils.isEmpty(location.getDistrict())) {
                        country = location.getCity();
                    } else {
                        country = location.getDistrict();
                    }

                    lat = location.getLatitude();//纬度
                    lng = location.getLongitude();//经度
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, true);
        locationUtil.stratLocation();
    }

    @OnClick(R.id.ll_localpositon)
    public void onViewClicked() {
        // If no location has arrived yet, this stores and returns a null country and "0.0" for
        // both coordinates.
        SPF.steData(SwitchPostionAcitvity.this, "curLocation", country);
        SPF.steData(SwitchPostionAcitvity.this, "lat", String.valueOf(lat));
        SPF.steData(SwitchPostionAcitvity.this, "lng", String.valueOf(lng));
        Intent data = getIntent();
        data.putExtra("location", country);
        setResult(17185, data);
        finish();
    }

    /**
     * Posts the parent id with the saved token. On code 0 it swaps the shared list's contents for
     * the returned children and refreshes the adapter. On a non-zero code or a network error, the
     * current list stays as it is.
     */
    private void getCod(String id) {
        List<String> keys = new ArrayList<>();
        List<String> valuse = new ArrayList<>();
        keys.add("parentId");
        valuse.add("" + id);
        new OkHttp().Ok_Post(APP_URL.api + "/api/area/listArea/",
                keys,
                valuse,
                SPF.getData(this, "token", ""), new OkHttp.Iok_Post() {
                    @Override
                    public void onResponse(String result, int flag) {
                        Log.e("listArea", ">>>" + result);

                        Gson gson = new Gson();
                        AddressBean addressBean = gson.fromJson(result, AddressBean.class);
                        if (addressBean.getCode() == 0) {
                            mPostionList.clear();
                            mPostionList.addAll(addressBean.getData());
                            mSwitchPositionAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int flag) {
                        Log.e("listArea", ">>>" + e);
                    }
                });
    }
}
