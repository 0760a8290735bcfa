/*
 * Shows the details of one service order passed in as JSON, and lets a volunteer claim it, call
 * the customer, contact support or mark it complete. initView parses the order into ygOrderBean
 * and fills the views. It then calls isOrder with the "YgOrderDeta_is" extra, which picks the
 * layout for one of three states. Only the unclaimed state "0" fetches the order extension, and
 * that can start a CountDownTimer that rewrites ygOrderDetaTv2 every second. Claiming posts to the
 * server and, on success, calls isOrder("1") again. Completing goes either straight to the server
 * or through SearchCopyDialog_YLOrder, chosen by a stored preference.
 */
package com.yl.wisdom.ui.PensionServices;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.yl.wisdom.R;
import com.yl.wisdom.base.BaseActivity;
import com.yl.wisdom.bean.DuanxinBean;
import com.yl.wisdom.bean.PsOr_DetaBean;
import com.yl.wisdom.bean.YgOrderBean;
import com.yl.wisdom.bean.YgorderDetaBean;
import com.yl.wisdom.ui.home.ConnectServiceActivity;
import com.yl.wisdom.utils.APP_URL;
import com.yl.wisdom.utils.OkHttp;
import com.yl.wisdom.utils.SPF;
import com.yl.wisdom.utils.Utils;
import com.yl.wisdom.view.SearchCopyDialog_YLOrder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class YgOrderDetaActivity extends BaseActivity {

    @BindView(R.id.yg_order_deta_tv_1)
    TextView ygOrderDetaTv1;
    @BindView(R.id.yg_order_deta_tv_2)
    TextView ygOrderDetaTv2;
    @BindView(R.id.yg_order_deta_tv_3)
    TextView ygOrderDetaTv3;
    @BindView(R.id.yg_order_deta_dz_1)
    TextView ygOrderDetaDz1;
    @BindView(R.id.yg_order_deta_dz_2)
    TextView ygOrderDetaDz2;
    @BindView(R.id.yg_order_deta_dz_3)
    TextView ygOrderDetaDz3;
    @BindView(R.id.yg_order_deta_nr_1)
    TextView ygOrderDetaNr1;
    @BindView(R.id.yg_order_deta_nr_2)
    TextView ygOrderDetaNr2;
    @BindView(R.id.yg_order_deta_nr_3)
    TextView ygOrderDetaNr3;
    @BindView(R.id.yg_order_deta_nr_4)
    TextView ygOrderDetaNr4;
    @BindView(R.id.yg_order_deta_nr_5)
    TextView ygOrderDetaNr5;
    @BindView(R.id.yg_order_deta_dd_1)
    TextView ygOrderDetaDd1;
    @BindView(R.id.yg_order_deta_dd_2)
    TextView ygOrderDetaDd2;
    @BindView(R.id.yg_order_deta_dd_3)
    TextView ygOrderDetaDd3;
    @BindView(R.id.yg_order_deta_ok)
    TextView ygOrderDetaOk;
    @BindView(R.id.ygorderDeta_b)
    RelativeLayout ygorderDetaB;
    @BindView(R.id.yg_order_deta_dz_df)
    LinearLayout ygOrderDetaDzDf;
    @BindView(R.id.yg_order_deta_ok_kf)
    TextView ygOrderDetaOkKf;
    @BindView(R.id.yg_order_deta_b_kf)
    LinearLayout ygOrderDetaBKf;
    @BindView(R.id.yg_order_deta_ok_wc)
    TextView ygOrderDetaOkWc;
    @BindView(R.id.yg_order_deta_b_ll)
    LinearLayout ygOrderDetaBLl;
    @BindView(R.id.ygdd_bz)
    LinearLayout ygddBz;
    @BindView(R.id.ygdd_sl)
    LinearLayout ygddSl;
    @BindView(R.id.ygdd_sllx)
    TextView ygddSllx;
    /**
     * Holds the running countdown so onDestroy can cancel it; it stays null unless startCountdown
     * got past parsing.
     */
    CountDownTimer timer;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_yg_order_deta;
    }

    @Override
    public int setToolbarId() {
        return R.layout.main_tool_bar2;
    }

    @Override
    public int setStatBarColor() {
        return R.color.color_MD;
    }

    /**
     * Set once in initView and read afterwards by every request builder and click handler, so none
     * of them may run before initView.
     */
    YgOrderBean.DataBean.OrdersListBean ygOrderBean;

    @Override
    protected void initView() {

        getTitlebar().setTitle("详情");
        // The bean must be assigned before isOrder runs, because isOrder("0") immediately sends
        // ygOrderBean.getId() to the server.
        ygOrderBean = new Gson().fromJson(getIntent().getStringExtra("YgOrderDeta"), YgOrderBean.DataBean.OrdersListBean.class);

        isOrder(getIntent().getStringExtra("YgOrderDeta_is"));


        ygOrderDetaTv3.setText("￥" + ygOrderBean.getOrderVolMoney());


        ygOrderDetaDz1.setText(ygOrderBean.getUserAdress());
        ygOrderDetaDz2.setText(ygOrderBean.getUserAdress());
        ygOrderDetaDz3.setText(ygOrderBean.getUserName() + "  " + ygOrderBean.getUserPhone());
        // Only the first entry of the server list is read, so the order JSON must carry at least
        // one entry or get(0) throws.
        ygOrderDetaNr1.setText(ygOrderBean.getYlOrdersServerList().get(0).getTypeNames());
        ygOrderDetaNr2.setText(ygOrderBean.getYlOrdersServerList().get(0).getUpTheDourTime());
        // The count goes into ygOrderDetaNr3 whenever it is positive, but the ygddSl row stays
        // visible only if the order text is also non-empty. For example, a count of 2 with empty
        // text still sets "2" but hides the row.
        if (ygOrderBean.getYlOrdersServerList().get(0).getServerNum() > 0) {
            ygOrderDetaNr3.setText(ygOrderBean.getYlOrdersServerList().get(0).getServerNum() + "");
            if (!TextUtils.isEmpty(ygOrderBean.getYlOrdersServerList().get(0).getOrderText())) {
                ygddSllx.setText(ygOrderBean.getYlOrdersServerList().get(0).getOrderText());
            } else {
                ygddSl.setVisibility(View.GONE);
            }

        } else {
            ygddSl.setVisibility(View.GONE);
        }

        // TextUtils.isEmpty treats null and "" alike, so an order without ref1 hides the whole
        // remarks row.
        if (TextUtils.isEmpty(ygOrderBean.getRef1())) {
            ygddBz.setVisibility(View.GONE);
        } else {
            ygOrderDetaNr4.setText(ygOrderBean.getRef1());
        }
        ygOrderDetaNr5.setText(ygOrderBean.getSkillsNames());
        ygOrderDetaDd1.setText("订单编号：" + ygOrderBean.getOrderNo());
        ygOrderDetaDd2.setText("订单金额：" + ygOrderBean.getOrderMoney());
        ygOrderDetaDd3.setText("下单时间：" + ygOrderBean.getCreateTime());
        ygOrderDetaOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The order number, not the id, identifies the order for claiming.
                nowSnatchOrderButton(ygOrderBean.getOrderNo());
            }
        });
    }

    /**
     * Maps the state string to a layout. "0" (unclaimed) hides the customer-contact and bottom
     * bars, shows the claim button and starts the countdown fetch. "1" (in service) and "2" (done)
     * show the bars and hide the claim button, and "2" also hides the complete button. Any other
     * value changes nothing, so the layout's defaults stay.
     */
    private void isOrder(String deta) {
        if ("0".equals(deta)) {
            ygOrderDetaDzDf.setVisibility(View.GONE);
            ygOrderDetaBLl.setVisibility(View.GONE);
            ygOrderDetaOk.setVisibility(View.VISIBLE);
            ygOrderDetaTv1.setText("待抢单");
            selectUserYlOrderById();
        } else if ("1".equals(deta)) {
            ygOrderDetaDzDf.setVisibility(View.VISIBLE);
            ygOrderDetaBLl.setVisibility(View.VISIBLE);
            ygOrderDetaOk.setVisibility(View.GONE);
            ygOrderDetaTv1.setText("待服务");
            ygOrderDetaTv2.setText("请按时保质的完成服务");


        }
        if ("2".equals(deta)) {
            ygOrderDetaDzDf.setVisibility(View.VISIBLE);
            ygOrderDetaBLl.setVisibility(View.VISIBLE);
            ygOrderDetaOk.setVisibility(View.GONE);
            ygOrderDetaTv1.setText("已完成");
            ygOrderDetaOkWc.setVisibility(View.GONE);
            ygOrderDetaTv2.setText("请在【贡献币】中查看收益明细");
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound here, after the base class has finished its own onCreate.
        ButterKnife.bind(this);
    }

    //抢单
    private void nowSnatchOrderButton(String orderId) {

        // The volunteer id comes from stored preferences under "YGID" and is sent as "" if none
        // was saved.
        Map<String, String> map = new HashMap<>();
        map.put("orderNo", orderId);
        map.put("volId", SPF.getData(this, "YGID", ""));
        map.put("ylOrders", "ylOrders");
        new OkHttp().Ok_Post(APP_URL.api + "/api/ylorders/nowSnatchOrderButton", map, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String string, int id) {
                Log.e("nowSnatchOrderButton", string + "");
                YgorderDetaBean ygorderDetaBean = new Gson().fromJson(string, YgorderDetaBean.class);
                // A code of 0 means this volunteer got the order. Re-running isOrder("1") switches
                // the same screen to the in-service layout without reloading, and any other code
                // is reported as the order having been taken by someone else.
                if (ygorderDetaBean.getCode() == 0) {
                    Toast.makeText(YgOrderDetaActivity.this, "抢单成功！！！", Toast.LENGTH_SHORT).show();
                    isOrder("1");
                } else {
                    Toast.makeText(YgOrderDetaActivity.this, "手慢啦,您的订单已经被抢走了", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("nowSnatchOrderButton", e + "");

            }
        });
    }

    SearchCopyDialog_YLOrder searchCopyDialog_ylOrder;

    @Override
    @OnClick({R.id.yg_order_deta_ok_wc, R.id.yg_order_deta_b_kf, R.id.yg_order_deta_ok_kf, R.id.yg_order_deta_b_ll, R.id.yg_order_deta_dz_df})
    public void onClick(View view) {

        // Only three ids have a case that acts. The complete button is the only one guarded
        // against a missing order bean.
        switch (view.getId()) {
            case R.id.yg_order_deta_ok_kf:

                startActivity(new Intent(this, ConnectServiceActivity.class));

                break;
            case R.id.yg_order_deta_b_ll:

                break;
            case R.id.yg_order_deta_dz_df:
                Utils.Hujiao(ygOrderBean.getUserPhone(), this);
                break;
            case R.id.yg_order_deta_ok_wc:
                if (ygOrderBean != null) {
                    // If the preference "YL_Order_IS" is "1", the order is completed directly on
                    // the server. Otherwise a dialog gets the order id and volunteer amount, and
                    // the screen marks the order done only when the dialog reports "ok".
                    if ("1".equals(SPF.getData(this, "YL_Order_IS", ""))) {
                        overYlOrderButton();
                    } else {
                        searchCopyDialog_ylOrder = new SearchCopyDialog_YLOrder(this,
                                ygOrderBean.getId(), ygOrderBean.getOrderVolMoney() + "", new SearchCopyDialog_YLOrder.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, String confirm) {
                                if ("ok".equals(confirm)) {
                                    ygOrderDetaTv1.setText("已完成");
                                    ygOrderDetaOkWc.setVisibility(View.GONE);
                                }


                            }
                        });
                        searchCopyDialog_ylOrder.show();
                    }

                }
                break;
        }
    }

    //完成订单
    private void overYlOrderButton() {


        // Sends the order id, volunteer id and volunteer amount. The screen switches to the done
        // state only on code 0; other codes and network errors leave it unchanged.
        Map<String, String> map = new HashMap<>();
        map.put("id", ygOrderBean.getId());
        map.put("volId", SPF.getData(this, "YGID", ""));
        map.put("orderVolMoney", ygOrderBean.getOrderVolMoney());
        map.put("ylOrders", "ylOrders");
        new OkHttp().Ok_Post(APP_URL.api + "/api/ylorders/overYlOrderButton", map, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String string, int id) {
                DuanxinBean duanxinBean = new Gson().fromJson(string, DuanxinBean.class);
                if (duanxinBean.getCode() == 0) {
                    Toast.makeText(YgOrderDetaActivity.this, "订单以完成", Toast.LENGTH_SHORT).show();
                    ygOrderDetaTv1.setText("已完成");
                    ygOrderDetaOkWc.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });

    }

    //倒计时
    private void startCountdown(String takeTime) {
        // The deadline string must match this exact pattern. If it does not, the method returns
        // without a timer, so the subtitle keeps whatever text it had.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            // If parsing fails, no countdown is started.
            date = sdf.parse(takeTime);
        } catch (ParseException e) {
            e.printStackTrace();
            return;
        }
        long currentTime = new Date().getTime();
        // Milliseconds from now until the deadline. The timer runs for exactly this span and ticks
        // once per second.
        long difference = date.getTime() - currentTime;


//这里，创建countDownTimer实例 ，剩余时间和时间间隔为毫秒
        timer = new CountDownTimer(difference, 1000L) {
            //每隔1s会回调的方法，其中millisUntilFinished为剩余多少毫秒
            @Override
            public void onTick(long millisUntilFinished) {
                long countTime;
                long hours;
                countTime = millisUntilFinished;

                // Splits the remaining milliseconds into whole hours, minutes and seconds. For
                // example, 3,723,000 ms gives 1 hour, leaves 123,000 ms, then gives 2 minutes,
                // leaves 3,000 ms, then gives 3 seconds.
                hours = countTime / (1000 * 60 * 60);
                countTime = countTime - (hours * (1000 * 60 * 60));
                long minutes = countTime / (1000 * 60);
                countTime = countTime - (minutes * (1000 * 60));
                long seconds = countTime / 1000;

                ygOrderDetaTv2.setText("剩余时间" + hours + "小时" + minutes + "分" + seconds + "秒");
            }

            @Override
            public void onFinish() {

            }
        };
        timer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops later ticks from writing to ygOrderDetaTv2 after the activity is gone.
        // The null check covers screens that never started a countdown.
        if (timer != null) {
            timer.cancel();
        }
    }


    /**
     * Called only for unclaimed orders. A code of 0 with a non-null extension starts the countdown
     * to its autotaketime, while other codes, a missing extension and network errors leave no
     * timer.
     */
    private void selectUserYlOrderById() {

        Map<String, String> map = new HashMap<>();
        map.put("id", ygOrderBean.getId());
        map.put("ylOrders", "ylOrders");
        new OkHttp().Ok_Post(APP_URL.api + "/api/ylorders/selectUserYlOrderById", map, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String string, int id) {
                PsOr_DetaBean psOr_detaBean = new Gson().fromJson(string, PsOr_DetaBean.class);
                if (psOr_detaBean.getCode() == 0) {


                    if (psOr_detaBean.getData().getSktOrdersExtension() != null) {
                        startCountdown(psOr_detaBean.getData().getSktOrdersExtension().getAutotaketime());
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

}
