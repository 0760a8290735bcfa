/*
 * Runs a three-level cascading address picker in a full-width dialog anchored to the bottom of the
 * screen. Each level is a RecyclerView whose adapter is filled by getCod, which posts a parent id
 * to the area list endpoint and routes the reply to a level chosen by its i_ argument. Tapping an
 * item at one level records its name and id, resets the deeper levels and requests the next
 * level's children, so levels fill top to bottom. The OK button passes the three names and three
 * ids to OnCloseListener once no level still shows the placeholder text.
 */
package com.yl.wisdom.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.yl.wisdom.R;
import com.yl.wisdom.adapter.CityDialogAdapter;
import com.yl.wisdom.bean.AddressBean;
import com.yl.wisdom.utils.APP_URL;
import com.yl.wisdom.utils.OkHttp;
import com.yl.wisdom.utils.SPF;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class SearchCopyDialog_city extends Dialog implements View.OnClickListener {

    private Context mContext;
    private OnCloseListener listener;

    TextView text_1;
    TextView text_2;
    TextView text_3;
    RecyclerView cityDRv1;
    RecyclerView cityDRv2;
    RecyclerView cityDRv3;
    CityDialogAdapter cityDialogAdapter;
    CityDialogAdapter cityDialogAdapter_1;
    CityDialogAdapter cityDialogAdapter_2;
    /**
     * Each list mirrors the data last given to the matching adapter, so a tapped position resolves
     * to the same item's name and id: dataBean feeds the first level, dataBean_1 the second and
     * dataBean_2 the third.
     */
    List<AddressBean.DataBean> dataBean;
    List<AddressBean.DataBean> dataBean_1;
    List<AddressBean.DataBean> dataBean_2;
    List<AddressBean.DataBean> dataBean_3;
    /**
     * These views hold the chosen ids as text, and onClick reads them back as s4 to s6, so an
     * empty string means no id has been picked at that level yet.
     */
    TextView city_cod_1;
    TextView city_cod_2;
    TextView city_cod_3;
    TextView cityDTvOk;
    TextView cityDTvOff;

    /**
     * With a null listener, OK neither reports nor closes, while the cancel button still
     * dismisses.
     */
    public SearchCopyDialog_city(Context context, OnCloseListener listener) {
        super(context, R.style.dialogWindowAnim);
        this.mContext = context;
        this.listener = listener;
    }

    /**
     * This constructor leaves listener null, so OK does nothing for dialogs built through it.
     */
    protected SearchCopyDialog_city(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    public SearchCopyDialog_city setContent(String content) {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.city_xz);
        setCanceledOnTouchOutside(false);
        initView();
        cityDRv1.setLayoutManager(new LinearLayoutManager(mContext));
        cityDRv2.setLayoutManager(new LinearLayoutManager(mContext));
        cityDRv3.setLayoutManager(new LinearLayoutManager(mContext));
        cityDialogAdapter = new CityDialogAdapter(mContext, null);
        cityDialogAdapter_1 = new CityDialogAdapter(mContext, null);
        cityDialogAdapter_2 = new CityDialogAdapter(mContext, null);
        // The first-level handler resets both deeper names and ids, because the earlier second and
        // third choices belonged to a different parent.
        cityDialogAdapter.OniCityDialogAdapter(new CityDialogAdapter.ICityDialogAdapter() {
            @Override
            public void Onposition(int position) {
                getCod(dataBean.get(position).getId(), 1);
                text_1.setText(dataBean.get(position).getName());
                text_2.setText("--请选择--");
                text_3.setText("--请选择--");
                city_cod_1.setText(dataBean.get(position).getId());
                city_cod_2.setText("");
                city_cod_3.setText("");
            }
        });
        cityDialogAdapter_1.OniCityDialogAdapter(new CityDialogAdapter.ICityDialogAdapter() {
            @Override
            public void Onposition(int position) {
                getCod(dataBean_1.get(position).getId(), 2);
                text_2.setText(dataBean_1.get(position).getName());
                text_3.setText("--请选择--");
                city_cod_2.setText(dataBean_1.get(position).getId());
                city_cod_3.setText("");
            }
        });
        // Picking a third-level item completes the choice; getCod is called with level 3, and
        // onResponse updates no list for that value.
        cityDialogAdapter_2.OniCityDialogAdapter(new CityDialogAdapter.ICityDialogAdapter() {
            @Override
            public void Onposition(int position) {
                getCod(dataBean_2.get(position).getId(), 3);
                text_3.setText(dataBean_2.get(position).getName());
                city_cod_3.setText(dataBean_2.get(position).getId());
            }
        });
        cityDRv1.setAdapter(cityDialogAdapter);
        cityDRv2.setAdapter(cityDialogAdapter_1);
        cityDRv3.setAdapter(cityDialogAdapter_2);
        // The fixed parent id 100000 with level 0 fills the first list, and the other two stay
        // empty until a choice is made above them.
        getCod("100000", 0);
    }

    private void initView() {

        city_cod_1 = findViewById(R.id.city_cod_1);
        city_cod_2 = findViewById(R.id.city_cod_2);
        city_cod_3 = findViewById(R.id.city_cod_3);

        text_1 = findViewById(R.id.city_d_tv_1);
        text_2 = findViewById(R.id.city_d_tv_2);
        text_3 = findViewById(R.id.city_d_tv_3);
        cityDRv1 = findViewById(R.id.city_d_rv_1);
        cityDRv2 = findViewById(R.id.city_d_rv_2);
        cityDRv3 = findViewById(R.id.city_d_rv_3);
        cityDTvOk = findViewById(R.id.city_d_tv_ok);
        cityDTvOk.setOnClickListener(this);
        cityDTvOff = findViewById(R.id.city_d_tv_off);
        cityDTvOff.setOnClickListener(this);
        cityDRv1.setLayoutManager(new LinearLayoutManager(mContext));
        cityDRv2.setLayoutManager(new LinearLayoutManager(mContext));
        cityDRv3.setLayoutManager(new LinearLayoutManager(mContext));
        windowDeploy();
    }

    //设置窗口显示
    private void windowDeploy() {
        Window window = getWindow();
        //设置窗口弹出动画
        if (window != null) {
            window.setWindowAnimations(R.style.dialogAnim);
            //设置显示位置
            window.setGravity(Gravity.BOTTOM);
            //设置弹出宽度
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
    }

    /**
     * Clicks reach this method from the listeners set in initView and also from a ButterKnife
     * binding's debouncing listeners if one is created. A view keeps only its last click listener,
     * so whichever is set later handles the tap.
     */
    @OnClick({R.id.city_d_tv_ok, R.id.city_d_tv_off})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.city_d_tv_ok:
                if (listener != null) {
                    // Any level still showing the placeholder blocks OK. For example, after
                    // picking only the first two levels, text_3 still holds the placeholder, so a
                    // toast asks for an address and the dialog stays open.
                    if ("--请选择--".equals(text_1.getText().toString()) ||
                            "--请选择--".equals(text_2.getText().toString()) ||
                            "--请选择--".equals(text_3.getText().toString())
                    ) {
                        Toast.makeText(mContext, "请选择地址", Toast.LENGTH_SHORT).show();
                    } else {
                        // Arguments go in a fixed order: the first, second and third names as s1
                        // to s3, then their ids as s4 to s6.
                        listener.onClick(SearchCopyDialog_city.this,
                                text_1.getText().toString(),
                                text_2.getText().toString(),
                                text_3.getText().toString(),
                                city_cod_1.getText().toString(),
                                city_cod_2.getText().toString(),
                                city_cod_3.getText().toString()
                        );
                        dismiss();
                    }
                }
                break;
            case R.id.city_d_tv_off:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, String s1, String s2, String s3, String s4, String s5, String s6);
    }

    /**
     * Fetches the children of parentId and stores them for level i_: 0 fills the first list, 1 the
     * second and 2 the third, and any other value only logs the reply. Each request sends the
     * token saved through SPF, or an empty string if none is stored.
     */
    private void getCod(String parentId, int i_) {
        List<String> keys = new ArrayList<>();
        List<String> values = new ArrayList<>();
        keys.add("parentId");
        values.add(parentId + "");
        OkHttp okHttp = new OkHttp();
        // Replies are applied in the order they arrive, so after two quick taps on one level the
        // list shows whichever reply came last.
        okHttp.Ok_Post(APP_URL.api + "/api/area/listArea/", keys, values, SPF.getData(mContext, "token", ""), new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String json, int i) {
                Log.e("listArea", ">>>" + json);
                AddressBean addressBean;
                try {
                    // A reply that does not parse as an AddressBean ends the callback here,
                    // leaving every list as it was.
                    addressBean = new Gson().fromJson(json, AddressBean.class);
                } catch (JsonParseException e) {
                    return;
                }
                // Any code other than 0, an empty reply or one that is not JSON leaves every list
                // unchanged.
                if (addressBean != null && addressBean.getCode() == 0) {
                    if (i_ == 0) {
                        dataBean = addressBean.getData();
                        cityDialogAdapter.setDataBean(addressBean.getData());
                        cityDialogAdapter.notifyDataSetChanged();
                    }
                    if (i_ == 1) {
                        dataBean_1 = addressBean.getData();
                        cityDialogAdapter_1.setDataBean(addressBean.getData());
                        cityDialogAdapter_1.notifyDataSetChanged();
                        // Loading new second-level children also empties the third list, so it
                        // cannot keep offering children of the previous second-level choice.
                        if (dataBean_2 != null || dataBean_3 != null) {
                            dataBean_2 = null;
                            cityDialogAdapter_2.setDataBean(null);
                            cityDialogAdapter_2.notifyDataSetChanged();
                        }
                    }
                    if (i_ == 2) {
                        dataBean_2 = addressBean.getData();
                        cityDialogAdapter_2.setDataBean(addressBean.getData());
                        cityDialogAdapter_2.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                // Network failures are only logged, and the lists and labels keep their current
                // content.
                Log.e("listArea", ">>>" + e);
            }
        });
    }
}
