/*
 * Lists the third-level pension services under the parent category given by the "PSD_ID" intent
 * extra, lets the user choose services, counts, gender and a visit time, and submits the choice as
 * a draft order. The initial request fills listBeans and builds the adapter, and each row
 * selection fetches that row's detail bean through selectServerTypeThree. Item clicks edit the
 * shared listBeans entries, then recompute the total shown in ylfwDeta3B2 and refresh the adapter.
 * The time picker writes date_sj, which jumpOrder requires before it posts the selected lines and
 * opens PensionOrderActivity with the server's response and the displayed total.
 */
package com.yl.wisdom.ui.PensionServices;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.yl.wisdom.R;
import com.yl.wisdom.adapter.Pension_services.PensionServicesDeta_3_Adapetr;
import com.yl.wisdom.base.BaseActivity;
import com.yl.wisdom.bean.Ylfw_OrderBean;
import com.yl.wisdom.bean.Ylfw_deta_3Bean;
import com.yl.wisdom.bean.Ylfw_deta_3_detaBean;
import com.yl.wisdom.bean.Ylfw_tj_orderBean;
import com.yl.wisdom.utils.APP_URL;
import com.yl.wisdom.utils.OkHttp;
import com.yl.wisdom.utils.PayUtils;
import com.yl.wisdom.utils.SPF;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Reads the intent extras "PSD_ID" (parent category id, and the value "9" switches to
 * multi-select), "PSD_neam" (title), "PSD_TS" (optional tip text) and "PS_nameS_1_2" (name prefix
 * for each order line).
 */
public class PensionServicesDetaActivity extends BaseActivity implements PayUtils.PayResultListener {

    @BindView(R.id.ylfw_deta_3_tv_1)
    TextView ylfwDeta3Tv1;
    @BindView(R.id.ylfw_deta_3_RecyclerView)
    RecyclerView ylfwDeta3RecyclerView;
    @BindView(R.id.ylfw_deta_3_b_1)
    TextView ylfwDeta3B1;
    @BindView(R.id.ylfw_deta_3_b_2)
    TextView ylfwDeta3B2;
    @BindView(R.id.ylfw_deta_3_b_ok)
    TextView ylfwDeta3BOk;
    @BindView(R.id.ylfw_deta_3_1)
    RelativeLayout ylfwDeta31;
    @BindView(R.id.ylfw_deta_3_b_1_1)
    TextView ylfwDeta3B11;
    @BindView(R.id.ll_t_iv)
    ImageView llTIv;
    @BindView(R.id.ll_t_tv)
    TextView llTTv;
    @BindView(R.id.ll_T)
    RelativeLayout llT;
    /**
     * Rebuilt on every setSJXZ call; the cancel and submit buttons of the custom picker layout
     * reach the current picker through this field.
     */
    private OptionsPickerView pvOptions;
    TimePickerView pvCustomTime;

    /**
     * Shared with the adapter, which renders these same objects; isIS marks a row as selected and
     * the detail bean holds its count (IS_num), gender (XB) and chosen time.
     */
    List<Ylfw_deta_3Bean.DataBean.ListBean> listBeans;

    PensionServicesDeta_3_Adapetr pensionServicesDeta_3_adapetr;
    @BindView(R.id.ylfw_deta_3_sjxz)
    RelativeLayout ylfwDeta3Sjxz;
    @BindView(R.id.ylfw_deta_3_sjtv)
    TextView ylfwDeta3Sjtv;
    @BindView(R.id.ylfw_deta_3_b)
    RelativeLayout ylfwDeta3B;
    /**
     * Visit time in "year-month-day hour:minute:00" form, set by the picker; jumpOrder refuses to
     * submit while it is empty.
     */
    String date_sj;
    /**
     * Snapshot of the selected rows, rebuilt on each confirm tap and read by jumpOrder for the
     * unit text of the first selected row.
     */
    List<Ylfw_deta_3Bean.DataBean.ListBean> listBeans_is;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_pension_services_deta;
    }

    @Override
    protected void initView() {
        super.initView();
        getTitlebar().setTitle(getIntent().getStringExtra("PSD_neam"));

        // The tip banner appears only when a non-empty "PSD_TS" extra was passed; otherwise it
        // takes no space.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("PSD_TS"))) {
            llT.setVisibility(View.VISIBLE);
            llTTv.setText(getIntent().getStringExtra("PSD_TS"));
        } else {
            llT.setVisibility(View.GONE);
        }

        ylfwDeta3RecyclerView.setLayoutManager(new LinearLayoutManager(this));

        listBeans = new ArrayList<>();
        listBeans_is = new ArrayList<>();

        // Starts the asynchronous list load; the adapter and its click handling are only created
        // once that response arrives.
        selectServerTypeSecAndThird();

        // Confirm button: gathers every row with isIS set and hands them to jumpOrder, or shows
        // "please choose a service" when none is selected.
        ylfwDeta3BOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared first so repeated taps do not add the same rows twice.
                listBeans_is.clear();
                if (listBeans != null) {
                    for (int i = 0; i < listBeans.size(); i++) {
                        if (listBeans.get(i).isIS()) {
                            listBeans_is.add(listBeans.get(i));
                        }
                    }

                    if (listBeans_is.size() >= 1) {
                        jumpOrder(listBeans_is);
                    } else {
                        Toast.makeText(PensionServicesDetaActivity.this, "请选择服务", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // Only category "9" shows the standalone time row; for other categories the time is chosen
        // from each item's own time control.
        if ("9".equals(getIntent().getStringExtra("PSD_ID"))) {
            ylfwDeta31.setVisibility(View.VISIBLE);
        } else {
            ylfwDeta31.setVisibility(View.GONE);
        }

        // Opens the picker for the first item; its chosen time is written into that item's detail
        // bean, so the bean must already have been loaded by selectServerTypeThree.
        ylfwDeta31.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listBeans != null && listBeans.size() > 0) {
                    setSJXZ(0, listBeans.get(0));
                }
            }
        });

    }

    /**
     * Requests the first page of up to 10 third-level types under the parent id, with typeLevel
     * "3".
     */
    private void selectServerTypeSecAndThird() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", "1");
        map.put("pageSize", "10");
        map.put("parentId", getIntent().getStringExtra("PSD_ID"));
        map.put("typeLevel", "3");
        map.put("ylServerType", "ylServerType");
        OkHttp _okHttp = new OkHttp();
        _okHttp.Ok_Post(APP_URL.api + "/api/servertype/selectServerTypeSecAndThird", map, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                Ylfw_deta_3Bean ylfw_deta_3Bean = new Gson().fromJson(response, Ylfw_deta_3Bean.class);
                // Any code other than 0 leaves the list empty and no adapter is attached.
                if (ylfw_deta_3Bean.getCode() == 0) {
                    // The same objects as in the response list are added to an empty list, so a
                    // position in listBeans matches the same position in ylfw_deta_3Bean's list,
                    // which later code relies on.
                    listBeans.addAll(ylfw_deta_3Bean.getData().getList());
                    pensionServicesDeta_3_adapetr = new PensionServicesDeta_3_Adapetr(PensionServicesDetaActivity.this, R.layout.ykfw_data_3adapter, listBeans, getIntent().getStringExtra("PSD_ID"),ylfw_deta_3Bean);
                    // The first item starts selected and its detail is fetched at once, so a total
                    // is shown without any tap.
                    if (!listBeans.isEmpty()) {
                        listBeans.get(0).setIS(true);

                        selectServerTypeThree(listBeans.get(0).getId(), 0, ylfw_deta_3Bean);
                    }

                    pensionServicesDeta_3_adapetr.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                            // Each case edits the clicked row in place; the total is recomputed
                            // after the switch for every case.
                            switch (view.getId()) {
                                case R.id.ylfw_deta_3_jia:
                                    // The plus button has no upper limit.
                                    listBeans.get(position).getYlfw_deta_3_detaBean().getData().setIS_num(listBeans.get(position).getYlfw_deta_3_detaBean().getData().getIS_num() + 1);
                                    break;
                                case R.id.ylfw_deta_3_jian:
                                    // With a bundle count (litelCount) the count may not drop
                                    // below it: at litelCount 2, IS_num 3 becomes 2, but IS_num 2
                                    // stays 2 because 1 is below the bundle. Without a bundle the
                                    // count stays at least 1.
                                    if (listBeans.get(position).getLitelCount() > 0) {
                                        if ((listBeans.get(position).getYlfw_deta_3_detaBean().getData().getIS_num() - 1) >= listBeans.get(position).getLitelCount()) {
                                            listBeans.get(position).getYlfw_deta_3_detaBean().getData().setIS_num(listBeans.get(position).getYlfw_deta_3_detaBean().getData().getIS_num() - 1);
                                        }
                                    } else {
                                        if (listBeans.get(position).getYlfw_deta_3_detaBean().getData().getIS_num() - 1 > 0) {
                                            listBeans.get(position).getYlfw_deta_3_detaBean().getData().setIS_num(listBeans.get(position).getYlfw_deta_3_detaBean().getData().getIS_num() - 1);
                                        }
                                    }
                                    break;
                                case R.id.ylfw_deta_3_rv:
                                    // In category "9" the row toggles independently, so several
                                    // services can be selected together, and its detail is
                                    // reloaded.
                                    if ("9".equals(getIntent().getStringExtra("PSD_ID"))) {
                                        if (listBeans.get(position).isIS()) {
                                            listBeans.get(position).setIS(false);
                                        } else {
                                            listBeans.get(position).setIS(true);
                                        }
                                        selectServerTypeThree(listBeans.get(position).getId(), position, ylfw_deta_3Bean);
                                    } else {
                                        // In other categories selection is exclusive: every row is
                                        // cleared before the tapped one is set.
                                        for (int i = 0; i < listBeans.size(); i++) {
                                            listBeans.get(i).setIS(false);
                                        }
                                        listBeans.get(position).setIS(true);

                                        // Changing the single selection by tapping the row
                                        // discards any visit time already chosen, so a new one
                                        // must be picked before submitting.
                                        if (!"9".equals(getIntent().getStringExtra("PSD_ID"))) {
                                            date_sj = "";
                                        }
                                        selectServerTypeThree(listBeans.get(position).getId(), position, ylfw_deta_3Bean);
                                    }
                                    break;
                                case R.id.ylfw_deta_3_iv:
                                    // Same selection logic as a row tap, except that in
                                    // single-select mode date_sj is kept.
                                    if ("9".equals(getIntent().getStringExtra("PSD_ID"))) {
                                        if (listBeans.get(position).isIS()) {
                                            listBeans.get(position).setIS(false);
                                        } else {
                                            listBeans.get(position).setIS(true);
                                        }
                                        selectServerTypeThree(listBeans.get(position).getId(), position, ylfw_deta_3Bean);
                                    } else {
                                        for (int i = 0; i < listBeans.size(); i++) {
                                            listBeans.get(i).setIS(false);
                                        }
                                        listBeans.get(position).setIS(true);

                                        selectServerTypeThree(listBeans.get(position).getId(), position, ylfw_deta_3Bean);
                                    }
                                    break;
                                case R.id.ylfw_deta_3_nv:
                                    // XB holds gender as 2 for one button and 1 for the other;
                                    // selectServerTypeThree sets 1 as the starting value.
                                    listBeans.get(position).getYlfw_deta_3_detaBean().getData().setXB(2);
                                    break;
                                case R.id.ylfw_deta_3_nan:
                                    listBeans.get(position).getYlfw_deta_3_detaBean().getData().setXB(1);
                                    break;
                                case R.id.ylfw_deta_3_ckxq:
                                    // Opens the detail page with the item's id, name and service
                                    // unit.
                                    Intent intent = new Intent(PensionServicesDetaActivity.this, YlfwDetaActivity.class);
                                    intent.putExtra("PensionServices_ID", listBeans.get(position).getId());
                                    intent.putExtra("PensionServices_name", listBeans.get(position).getTypeName());
                                    intent.putExtra("PensionServices_dw", listBeans.get(position).getServerUnit());
                                    startActivity(intent);
                                    break;
                                case R.id.ylfw_deta_3_sjxz:
                                    // Passes the response list entry, which is the same object as
                                    // listBeans at this position, so the picker can read its
                                    // allowed service hours.
                                    setSJXZ(position, ylfw_deta_3Bean.getData().getList().get(position));
                                    break;
                            }

                            // Recomputes the total over all selected rows: a bundled row
                            // (litelCount and litelMoney both above 0) costs litelMoney, plus
                            // typeMoney for each unit above the bundle. For example, litelCount 2,
                            // litelMoney 50, typeMoney 20 and IS_num 4 give 50 + 2 × 20 = 90. Any
                            // other row costs typeMoney × IS_num.
                            if (listBeans.get(position).getYlfw_deta_3_detaBean() != null) {
                                double m = 0;
                                for (int i = 0; i < listBeans.size(); i++) {
                                    if (listBeans.get(i).isIS()) {
                                        if (listBeans.get(i).getLitelCount() > 0 && listBeans.get(i).getLitelMoney() > 0) {
                                            if (listBeans.get(i).getYlfw_deta_3_detaBean().getData().getIS_num() > listBeans.get(i).getLitelCount()) {
                                                m = m + listBeans.get(i).getLitelMoney() + ((listBeans.get(i).getYlfw_deta_3_detaBean().getData().getIS_num() - listBeans.get(i).getLitelCount()) * listBeans.get(i).getYlfw_deta_3_detaBean().getData().getYlServerType().getTypeMoney());
                                            } else {
                                                m = m + listBeans.get(i).getLitelMoney();
                                            }
                                        } else {
                                            m = m + (listBeans.get(i).getYlfw_deta_3_detaBean().getData().getYlServerType().getTypeMoney() * listBeans.get(i).getYlfw_deta_3_detaBean().getData().getIS_num());
                                        }
                                    }
                                }

                                // Rounded to the cent, a double gives text like "90.0" or "0.3".
                                // This text is later passed on as the order amount.
                                ylfwDeta3B2.setText(Math.round(m * 100) / 100.0 + "");
                                // Redraws all rows so counts, gender and selection marks match the
                                // edited beans.
                                pensionServicesDeta_3_adapetr.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                            // Returning false leaves long presses unhandled.
                            return false;
                        }
                    });

                    ylfwDeta3RecyclerView.setAdapter(pensionServicesDeta_3_adapetr);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * 根据三级查找商品信息
     *
     * @param id
     * @param position
     */
    private void selectServerTypeThree(String id, int position, Ylfw_deta_3Bean ylfw_deta_3Bean) {
        // Loads the detail of one third-level type and attaches it to the row at position,
        // resetting that row's count and gender each time it is fetched.
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("ylServerType", "ylServerType");
        OkHttp _okHttp = new OkHttp();
        _okHttp.Ok_Post(APP_URL.api + "/api/servertype/selectServerTypeThree", map, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                Ylfw_deta_3_detaBean ylfw_deta_3_detaBean = new Gson().fromJson(response, Ylfw_deta_3_detaBean.class);
                // The starting count is the bundle size when there is one, otherwise 1, which
                // matches the lowest value the minus button allows.
                if (ylfw_deta_3Bean.getData().getList().get(position).getLitelCount() > 0) {
                    ylfw_deta_3_detaBean.getData().setIS_num(ylfw_deta_3Bean.getData().getList().get(position).getLitelCount());
                } else {
                    ylfw_deta_3_detaBean.getData().setIS_num(1);
                }
                ylfw_deta_3_detaBean.getData().setXB(1);
                // The total text is blanked first and is only filled again after the recomputation
                // below.
                ylfwDeta3B2.setText("");
                // Attaching the detail is what lets the total loop, the pickers and jumpOrder read
                // this row's price, count and flags.
                listBeans.get(position).setYlfw_deta_3_detaBean(ylfw_deta_3_detaBean);
                // Same pricing rule as in the item click handler, applied after the new detail
                // replaces the old one.
                double m = 0;
                for (int i = 0; i < listBeans.size(); i++) {
                    if (listBeans.get(i).isIS()) {
                        if (listBeans.get(i).getLitelCount() > 0 && listBeans.get(i).getLitelMoney() > 0) {
                            if (listBeans.get(i).getYlfw_deta_3_detaBean().getData().getIS_num() > listBeans.get(i).getLitelCount()) {
                                m = m + listBeans.get(i).getLitelMoney() + ((listBeans.get(i).getYlfw_deta_3_detaBean().getData().getIS_num() - listBeans.get(i).getLitelCount()) * listBeans.get(i).getYlfw_deta_3_detaBean().getData().getYlServerType().getTypeMoney());
                            } else {
                                m = m + listBeans.get(i).getLitelMoney();
                            }
                        } else {
                            m = m + (listBeans.get(i).getYlfw_deta_3_detaBean().getData().getYlServerType().getTypeMoney() * listBeans.get(i).getYlfw_deta_3_detaBean().getData().getIS_num());
                        }
                    }
                }
                ylfwDeta3B2.setText(Math.round(m * 100) / 100.0 + "");
                // The adapter field is assigned in the list response before any detail request is
                // made, so it exists when this callback runs.
                pensionServicesDeta_3_adapetr.notifyDataSetChanged();
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * Builds and shows a three-column picker (day, hour, minute) for the item at position,
     * limiting the hours to the item's service window when it has one.
     */
    private void setSJXZ(int position, Ylfw_deta_3Bean.DataBean.ListBean listBean) {
        // Pads numbers to at least two digits, so 5 becomes "05" and 12 stays "12".
        DecimalFormat df1 = new DecimalFormat("###00");
        Calendar cal = Calendar.getInstance();

        final long currentYear = cal.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based
        final int currentMonth = cal.get(Calendar.MONTH) + 1;
        final int currentDay = cal.get(Calendar.DATE);

        final List<String> list1 = new ArrayList<>();
        final List<String> list2 = new ArrayList<>();
        final List<String> list3 = new ArrayList<>();

        final List<Integer> listYear = new ArrayList<>();
        final List<Integer> listMonth = new ArrayList<>();
        // Day choices are one, three and two days ahead, in that order; year and month are stored
        // per choice, so a day that rolls into the next month or year is labelled correctly.
        for (int offset : new int[]{1, 3, 2}) {
            Calendar day = (Calendar) cal.clone();
            day.add(Calendar.DATE, offset);
            list1.add(df1.format(day.get(Calendar.DATE)) + "日");
            listYear.add(day.get(Calendar.YEAR));
            listMonth.add(day.get(Calendar.MONTH) + 1);
        }

        // Both times need a space followed by "HH:" after it; the hour before the first colon
        // bounds the range. Hours 08 and 18 give the 11 choices "08" to "18". Without both times
        // all 24 hours are offered.
        if (!TextUtils.isEmpty(listBean.getServerTime1()) && !TextUtils.isEmpty(listBean.getServerTime2())) {
            int start_time = Integer.parseInt(listBean.getServerTime1().split(" ")[1].split(":")[0]);
            int end_time = Integer.parseInt(listBean.getServerTime2().split(" ")[1].split(":")[0]);
            for (int i = start_time; i <= end_time; i++) {
                list2.add(df1.format(i) + "");
            }
        } else {
            for (int i = 0; i < 24; i++) {
                list2.add(df1.format(i) + "");
            }
        }

        // Minutes are always 00 to 59 in steps of one.
        for (int i = 0; i < 60; i++) {
            list3.add(df1.format(i) + "");
        }

        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The same choice is written to three places: the item's detail bean, the
                // on-screen label and date_sj for submission.
                listBeans.get(position).getYlfw_deta_3_detaBean().getData().setTiem(listYear.get(options1) + "年" + (listMonth.get(options1)) + "月日" + list1.get(options1) + " " + list2.get(option2) + ":" + list3.get(options3) + ":00");
                ylfwDeta3Sjtv.setText(listYear.get(options1) + "年" + (listMonth.get(options1)) + "月日" + list1.get(options1) + " " + list2.get(option2) + ":" + list3.get(options3) + ":00");
                // The month is not padded, while day, hour and minute are: the third day choice
                // "07日" at 09 and 30 in month 3 gives "<year>-3-07 09:30:00".
                date_sj = listYear.get(options1) + "-" + listMonth.get(options1) + "-" + list1.get(options1).replace("日", "") + " " + list2.get(option2) + ":" + list3.get(options3) + ":00";
                pensionServicesDeta_3_adapetr.notifyDataSetChanged();

            }
        }).setLayoutRes(R.layout.pickerview_deta, new CustomListener() {
            @Override
            public void customLayout(View v) {
                // The library's own buttons are replaced by this layout, so these two handlers are
                // the only way to confirm or leave, since outside taps do not cancel.
                final TextView tvSubmit = (TextView) v.findViewById(R.id.btnSubmit);
                TextView ivCancel = (TextView) v.findViewById(R.id.btnCancel);

                TextView deta_yu = (TextView) v.findViewById(R.id.deta_yu);
                // Labels the picker with the current month, even when a day choice falls in the
                // next month.
                deta_yu.setText(currentMonth + "月");

                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pvOptions.dismiss();
                    }
                });
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // returnData delivers the current wheel positions to onOptionsSelect
                        // before the picker is closed.
                        pvOptions.returnData();
                        pvOptions.dismiss();
                    }
                });
            }
        }).setCancelText("取消")
                .setSubmitText("确认")
                .setContentTextSize(13)
                .setTitleSize(10)
                .setOutSideCancelable(false)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(Color.BLUE)
                .setCancelColor(Color.BLUE)
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setTextColorCenter(Color.BLACK)
                .setDividerColor(Color.WHITE)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setLineSpacingMultiplier(2)
                .setTextColorOut(Color.BLACK)
                .build();

        // The three columns are independent, so every hour and minute is offered for every day.
        pvOptions.setNPicker(list1, list2, list3);
        pvOptions.show();
    }

    /**
     * Formats a date as year, month, day, hour and minute, using Chinese unit characters after the
     * year, month and day.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        return format.format(date);
    }

    @Override
    public int setStatBarColor() {
        return R.color.color_MD;
    }

    @Override
    public int setToolbarId() {
        return R.layout.main_tool_bar2;
    }

    @Override
    public void aliPayCallBack() {

    }

    @Override
    public void aliPayCancle() {

    }

    /**
     * 下单之前所有选中信息
     *
     * @param listBeans
     */
    private void jumpOrder(List<Ylfw_deta_3Bean.DataBean.ListBean> listBeans) {
        // Builds one order line per selected row, using the listBeans parameter, which shadows the
        // field, and posts them as a JSON array. A success code opens the order screen.
        if (listBeans != null) {
            // Without a visit time nothing is sent and the user is asked to choose one.
            if (!TextUtils.isEmpty(date_sj)) {
                final List<Ylfw_tj_orderBean> ylfw_tj_orderBeans = new ArrayList<>();
                for (int i = 0; i < listBeans.size(); i++) {
                    Ylfw_tj_orderBean ylfw_tj_orderBean = new Ylfw_tj_orderBean();
                    // Every line takes its order text from the first selected row, not from its
                    // own row.
                    ylfw_tj_orderBean.setOrderText(listBeans_is.get(0).getYlfw_deta_3_detaBean().getData().getYlServerType().getServerUnitBefore());
                    ylfw_tj_orderBean.setServerId(listBeans.get(i).getId());
                    ylfw_tj_orderBean.setServerIds(listBeans.get(i).getParentIds());
                    // Sends the unit price as text; the count goes in serverNum, and the bundle
                    // price is not part of the line.
                    ylfw_tj_orderBean.setServerMoney(listBeans.get(i).getYlfw_deta_3_detaBean().getData().getYlServerType().getTypeMoney() + "");
                    ylfw_tj_orderBean.setTypeName(listBeans.get(i).getTypeName());
                    // The full name is the "PS_nameS_1_2" extra joined by "-" to the detail's type
                    // name.
                    ylfw_tj_orderBean.setTypeNames(getIntent().getStringExtra("PS_nameS_1_2") + "-" + listBeans.get(i).getYlfw_deta_3_detaBean().getData().getYlServerType().getTypeName());
                    ylfw_tj_orderBean.setUserId(SPF.getData(this, "UID", ""));
                    // The visit time is attached only to lines whose detail has a non-empty
                    // re_open_door_time.
                    if (!TextUtils.isEmpty(listBeans.get(i).getYlfw_deta_3_detaBean().getData().getRe_open_door_time())) {
                        ylfw_tj_orderBean.setUpTheDourTime(date_sj);
                    }

                    // The line's count is IS_num whether or not the detail's num is empty.
                    if (!TextUtils.isEmpty(listBeans.get(i).getYlfw_deta_3_detaBean().getData().getNum())) {
                        ylfw_tj_orderBean.setServerNum(listBeans.get(i).getYlfw_deta_3_detaBean().getData().getIS_num());
                    } else {
                        ylfw_tj_orderBean.setServerNum(listBeans.get(i).getYlfw_deta_3_detaBean().getData().getIS_num());
                    }

                    // Gender is sent only when the detail has a non-empty re_server_sex, as the
                    // number XB converted to text.
                    if (!TextUtils.isEmpty(listBeans.get(i).getYlfw_deta_3_detaBean().getData().getRe_server_sex())) {
                        ylfw_tj_orderBean.setUserSex(listBeans.get(i).getYlfw_deta_3_detaBean().getData().getXB() + "");
                    }

                    ylfw_tj_orderBeans.add(ylfw_tj_orderBean);
                }

                OkHttp _okHttp = new OkHttp();
                // The body is the JSON array of lines rather than form fields as in the other
                // requests.
                _okHttp.Ok_Post(APP_URL.api + "/api/ylorders/jumpOrder", new Gson().toJson(ylfw_tj_orderBeans), new OkHttp.Iok_Post() {
                    @Override
                    public void onResponse(String response, int id) {
                        Ylfw_OrderBean ylfw_orderBean = new Gson().fromJson(response, Ylfw_OrderBean.class);
                        // The amount passed on is the displayed total text, and the raw response
                        // is forwarded for the order screen to parse.
                        if (ylfw_orderBean.getCode() == 0) {
                            Intent intent = new Intent(PensionServicesDetaActivity.this, PensionOrderActivity.class);
                            intent.putExtra("PS_Order_m", ylfwDeta3B2.getText().toString().trim());
                            intent.putExtra("PS_Order_deta", response);
                            intent.putExtra("setServer_id2", getIntent().getStringExtra("PSD_ID"));
                            intent.putExtra("setServer_name2", getIntent().getStringExtra("PSD_neam"));
                            intent.putExtra("getServerUnitBefore", listBeans_is.get(0).getYlfw_deta_3_detaBean().getData().getYlServerType().getServerUnitBefore());
                            startActivity(intent);
                        } else {
                            // Any code other than 0 only asks the user to submit again, and the
                            // screen stays as it is.
                            Toast.makeText(PensionServicesDetaActivity.this, "重新提交", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });

            } else {
                Toast.makeText(this, "请选择上门时间", Toast.LENGTH_SHORT).show();
            }
        }
    }

}
