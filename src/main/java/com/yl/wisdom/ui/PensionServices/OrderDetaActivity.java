/*
 * Shows one elder-care service order, fetched by the id in the launching intent's "OrderDeta_ID"
 * extra, and offers the next steps the user can take on it. onResume reloads both the
 * payment-password flag and the order. A code-0 response is kept in bean and selects one status
 * branch, which fills the header, volunteer card, contact block, service list, time lines and
 * bottom buttons. The buttons start cancellation, dialing, evaluation, or payment through
 * CheckPayTypeActivity; its result goes either straight to Alipay or through a password dialog, a
 * password check and a payment post. After Alipay reports success or a wallet-type post succeeds,
 * ylOrderPay records the payment, and if that fails the screen asks the server for a refund.
 */
package com.yl.wisdom.ui.PensionServices;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzj.pass.dialog.PayPassDialog;
import com.lzj.pass.dialog.PayPassView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.yl.wisdom.R;
import com.yl.wisdom.adapter.Pension_services.PsOrDetaAdapter;
import com.yl.wisdom.base.BaseActivity;
import com.yl.wisdom.bean.DuanxinBean;
import com.yl.wisdom.bean.PSOrderBean;
import com.yl.wisdom.bean.PayBean;
import com.yl.wisdom.bean.PsOr_DetaBean;
import com.yl.wisdom.bean.YlOrderBean;
import com.yl.wisdom.entity.AlipayEntity;
import com.yl.wisdom.gaode.map.ToastUtil;
import com.yl.wisdom.ui.CheckPayTypeActivity;
import com.yl.wisdom.ui.business_circle.Order_OFFActivity;
import com.yl.wisdom.ui.settting.SetPayPswActivity;
import com.yl.wisdom.utils.APP_URL;
import com.yl.wisdom.utils.NetWork;
import com.yl.wisdom.utils.OkHttp;
import com.yl.wisdom.utils.PayUtils;
import com.yl.wisdom.utils.SPF;
import com.yl.wisdom.view.SearchCopyDialog_qx_YLOrder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

/*养老服务订单详情界面*/
public class  OrderDetaActivity extends BaseActivity implements PayUtils.PayResultListener {

    @BindView(R.id.OrderDetaActivity_SmartRefreshLayout)
    SmartRefreshLayout OrderDetaActivitySmartRefreshLayout;
    /**
     * Cancel button; only the status 0 branch makes it visible, and its click opens the
     * cancellation dialog.
     */
    @BindView(R.id.psor_b_tv0)
    TextView psorBTv0;
    /**
     * Volunteer photo, loaded by Glide in the branches for statuses 2, 3, 6 and 7.
     */
    @BindView(R.id.poor_yg_iv)
    ImageView poorYgIv;
    @BindView(R.id.psor_yg_sm)
    TextView psorYgSm;
    /**
     * Row that holds the volunteer's skills; the status 2 branch hides it when the skills string
     * is empty or null.
     */
    @BindView(R.id.psor_yg_jn_ll)
    LinearLayout psorYgJnLl;
    /**
     * True only when the last password lookup that completed returned code 0. It decides whether a
     * non-Alipay payment asks for the password or sends the user to set one.
     */
    private boolean hasPsw;
    /**
     * Replaced on each putPass call and kept so the password check can dismiss it after a code-0
     * reply.
     */
    private PayPassDialog payPassDialog;
    @BindView(R.id.psor_NestedScrollView)
    NestedScrollView psorNestedScrollView;
    /**
     * Header lines: the status text, the order number, and a third line that several branches hide
     * and status 6 fills with an evaluation prompt.
     */
    @BindView(R.id.psor_t_tv1)
    TextView psorTTv1;
    @BindView(R.id.psor_t_tv2)
    TextView psorTTv2;
    @BindView(R.id.psor_t_tv3)
    TextView psorTTv3;
    /**
     * Volunteer card: name, number, phone, service station, address and skills, filled only in
     * branches where the response carries volunteer info.
     */
    @BindView(R.id.psor_yg_namr)
    TextView psorYgNamr;
    @BindView(R.id.psor_yg_bh)
    TextView psorYgBh;
    @BindView(R.id.psor_yg_dh)
    TextView psorYgDh;
    @BindView(R.id.psor_yg_fwz)
    TextView psorYgFwz;
    @BindView(R.id.psor_yg_dz)
    TextView psorYgDz;
    @BindView(R.id.psor_yg_jn)
    TextView psorYgJn;
    @BindView(R.id.ps_deta_my_iv)
    ImageView psDetaMyIv;
    @BindView(R.id.ps_deta_tv3)
    TextView psDetaTv3;
    /**
     * Contact block of the ordering user: name in psDetaDzTv1, phone in psDetaDzTv2, address in
     * psDetaTv3, filled in every status branch.
     */
    @BindView(R.id.ps_deta_dz_tv2)
    TextView psDetaDzTv2;
    @BindView(R.id.ps_deta_dz_tv1)
    TextView psDetaDzTv1;
    /**
     * The whole volunteer card; it is hidden in statuses 0, 4 and 5 and in status 1, where no
     * volunteer data is read.
     */
    @BindView(R.id.psor_yg)
    LinearLayout psorYg;
    /**
     * Lists the order's service entries through PsOrDetaAdapter; initView gives it a vertical
     * LinearLayoutManager.
     */
    @BindView(R.id.psor_dd_RecyclerView)
    RecyclerView psorDdRecyclerView;
    /**
     * Service time, taken from the first entry of the service list.
     */
    @BindView(R.id.psor_dd_sj)
    TextView psorDdSj;
    /**
     * Remark, price and skill names of the order; the remark and skills show 无 (none) when absent.
     */
    @BindView(R.id.psor_dd_bz)
    TextView psorDdBz;
    @BindView(R.id.psor_dd_jg)
    TextView psorDdJg;
    @BindView(R.id.psor_dd_jn)
    TextView psorDdJn;

    //    订单时间文本。
    @BindView(R.id.psor_deta_sj_1)
    TextView psorDetaSj1;
    @BindView(R.id.psor_deta_sj_2)
    TextView psorDetaSj2;
    @BindView(R.id.psor_deta_sj_3)
    TextView psorDetaSj3;
    @BindView(R.id.psor_deta_sj_4)
    TextView psorDetaSj4;
    /**
     * psorBTv1 dials the volunteer; psorBTv2 runs the status-specific action chosen by the switch
     * in its click listener.
     */
    @BindView(R.id.psor_b_tv1)
    TextView psorBTv1;
    @BindView(R.id.psor_b_tv2)
    TextView psorBTv2;
    //    下部 按钮。
    @BindView(R.id.psor_b)
    RelativeLayout psorB;
    /**
     * The order from the last code-0 detail response. Payment, cancellation, ylOrderPay and the
     * refund request all read it, so a detail load must succeed before any of them run.
     */
    PsOr_DetaBean bean;

    /**
     * Layout resource that BaseActivity uses for this screen's body.
     */
    @Override
    protected int setLayoutId() {
        return R.layout.activity_order_deta;
    }

    @Override
    public int setToolbarId() {
        return R.layout.main_tool_bar2;
    }

    @Override
    public int setStatBarColor() {
        return R.color.color_MD;
    }

    @Override
    protected void initView() {
        // Only the title and the list layout are set here; no order data is touched, because
        // loading happens in onResume.
        getTitlebar().setTitle("详情");
        psorDdRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Load-more is switched off. The listener below still reloads the order if it fires, after
        // asking the footer to finish within 2000 ms.
        OrderDetaActivitySmartRefreshLayout.setEnableLoadMore(false);
        OrderDetaActivitySmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(2000);
                // A countdown, if one exists, is stopped before the order is reloaded.
                if (timer != null) {
                    timer.cancel();
                }
                selectUserYlOrderById();
            }
        });
    }

    /**
     * Nothing in this class starts it; it is only cancelled, on load-more and in onDestroy, and
     * only when non-null.
     */
    CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs right after super.onCreate, so the annotated view fields are set from then
        // on.
        ButterKnife.bind(this);
    }

    /*查询订单详情*/
    private void selectUserYlOrderById() {
        // Posts the order id from the "OrderDeta_ID" extra together with a fixed ylOrders entry;
        // the reply decides the whole screen.
        Map<String, String> map = new HashMap<>();
        map.put("id", getIntent().getStringExtra("OrderDeta_ID"));
        map.put("ylOrders", "ylOrders");
        new OkHttp().Ok_Post(APP_URL.api + "/api/ylorders/selectUserYlOrderById", map, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                // A reply whose code is not 0 leaves bean and every view unchanged, and a network
                // error is ignored, so the screen keeps whatever it showed before.
                PsOr_DetaBean psor_detaBean = new Gson().fromJson(response, PsOr_DetaBean.class);
                if (psor_detaBean.getCode() == 0) {
                    // Stored before the branches run, so later payment, refund and cancel actions
                    // work on this reply.
                    bean = psor_detaBean;
                    // This runs for every status: an empty or null skill-name string shows 无
                    // instead of a blank.
                    if(TextUtils.isEmpty(bean.getData().getYlOrders().getSkillsNames())){
                        psorDdJn.setText("无");
                    }else{
                        psorDdJn.setText(bean.getData().getYlOrders().getSkillsNames());
                    }
                    /*待付款*/
                    if ("0".equals(psor_detaBean.getData().getYlOrders().getUserOrderStatus2())) {
                        // Status 0, unpaid: no volunteer card and only the order time. The main
                        // button pays and the cancel button is shown.
                        psorTTv1.setText("订单待付款");
                        psorTTv2.setText("订单编号：" + psor_detaBean.getData().getYlOrders().getOrderNo());
                        psorTTv3.setVisibility(View.GONE);
                        psorYg.setVisibility(View.GONE);
                        psDetaDzTv1.setText(psor_detaBean.getData().getYlOrders().getUserName());
                        psDetaDzTv2.setText(psor_detaBean.getData().getYlOrders().getUserPhone());
                        psDetaTv3.setText(psor_detaBean.getData().getYlOrders().getUserAdress());
                        // A new adapter is created on every reload, replacing the list's previous
                        // one.
                        PsOrDetaAdapter psOrDetaAdapter = new PsOrDetaAdapter(OrderDetaActivity.this, R.layout.psor_deta_adapter, psor_detaBean.getData().getYlOrders().getYlOrdersServerList());
                        psorDdRecyclerView.setAdapter(psOrDetaAdapter);
                        // The service time comes from the first entry of the service list, so this
                        // branch reads index 0 directly.
                        psorDdSj.setText(psor_detaBean.getData().getYlOrders().getYlOrdersServerList().get(0).getUpTheDourTime());
                        // A null remark shows 无. Any other value, including an empty string, is
                        // shown as it is.
                        if (psor_detaBean.getData().getYlOrders().getRef1() != null) {
                            psorDdBz.setText("" + psor_detaBean.getData().getYlOrders().getRef1());
                        } else {
                            psorDdBz.setText("无");
                        }
                        // Concatenating with "" turns the amount into a String whatever its
                        // numeric type.
                        psorDdJg.setText("" + psor_detaBean.getData().getYlOrders().getOrderMoney());
                        psorDetaSj1.setVisibility(View.VISIBLE);
                        psorDetaSj1.setText("下单时间：" + psor_detaBean.getData().getYlOrders().getCreateTime());
                        // Only the main button stays in the bottom bar next to the cancel button;
                        // the dial button is hidden.
                        psorBTv1.setVisibility(View.GONE);
                        psorBTv2.setText("立即付款");
                        psorBTv0.setVisibility(View.VISIBLE);
                    }
                    /*待接单*/
                    if ("1".equals(psor_detaBean.getData().getYlOrders().getUserOrderStatus2())) {
                        // Status 1, paid and waiting for a volunteer: adds the payment time and
                        // hides the whole bottom bar, so no action is offered.
                        psorTTv1.setText("订单已付款，等待义工接单");
                        psorTTv2.setText("订单编号：" + psor_detaBean.getData().getYlOrders().getOrderNo());
                        psorYg.setVisibility(View.GONE);
                        psDetaDzTv1.setText(psor_detaBean.getData().getYlOrders().getUserName());
                        psDetaDzTv2.setText(psor_detaBean.getData().getYlOrders().getUserPhone());
                        psDetaTv3.setText(psor_detaBean.getData().getYlOrders().getUserAdress());
                        PsOrDetaAdapter psOrDetaAdapter = new PsOrDetaAdapter(OrderDetaActivity.this, R.layout.psor_deta_adapter, psor_detaBean.getData().getYlOrders().getYlOrdersServerList());
                        psorDdRecyclerView.setAdapter(psOrDetaAdapter);
                        psorDdSj.setText(psor_detaBean.getData().getYlOrders().getYlOrdersServerList().get(0).getUpTheDourTime());
                        if (psor_detaBean.getData().getYlOrders().getRef1() != null) {
                            psorDdBz.setText("" + psor_detaBean.getData().getYlOrders().getRef1());
                        } else {
                            psorDdBz.setText("无");
                        }
                        psorDdJg.setText("" + psor_detaBean.getData().getYlOrders().getOrderMoney());
                        psorDetaSj1.setVisibility(View.VISIBLE);
                        psorDetaSj1.setText("下单时间：" + psor_detaBean.getData().getYlOrders().getCreateTime());
                        psorDetaSj2.setVisibility(View.VISIBLE);
                        psorDetaSj2.setText("付款时间：" + psor_detaBean.getData().getYlOrders().getPayTime());
                        psorB.setVisibility(View.GONE);
                    }
                    /*已接单 2*/
                    if ("2".equals(psor_detaBean.getData().getYlOrders().getUserOrderStatus2())) {
                        // Status 2, accepted: this branch reads getYlVolunteersInfo without a null
                        // check, so it expects the reply to carry volunteer info.
                        psorTTv1.setText("已接单，等待义工上门服务");
                        psorTTv2.setText("订单编号：" + psor_detaBean.getData().getYlOrders().getOrderNo());
                        psorTTv3.setVisibility(View.GONE);
                        /*接单 -- 个人信息*/
                        psorYgNamr.setText(psor_detaBean.getData().getYlVolunteersInfo().getVolunteersName());
                        psorYgBh.setText("义工编号：" + psor_detaBean.getData().getYlVolunteersInfo().getVolunteersNumber());
                        psorYgDh.setText("联系电话：" + psor_detaBean.getData().getYlVolunteersInfo().getVolunteersPhone());
                        psorYgDz.setText(psor_detaBean.getData().getYlVolunteersInfo().getVolunteersAddress());
                        // Without site info, the service-station line is hidden rather than left
                        // blank.
                        if (psor_detaBean.getData().getYlSiteInfo() != null) {
                            psorYgFwz.setText(psor_detaBean.getData().getYlSiteInfo().getSiteCompane());
                        } else {
                            psorYgFwz.setVisibility(View.GONE);
                        }
                        // An empty or null skills string hides the whole skills row in this
                        // status.
                        if (!TextUtils.isEmpty(psor_detaBean.getData().getYlSkillsStrs())) {
                            psorYgJn.setText(psor_detaBean.getData().getYlSkillsStrs());
                        } else {
                            psorYgJnLl.setVisibility(View.GONE);
                        }
                        // Glide loads the volunteer image asynchronously into the avatar view.
                        Glide.with(OrderDetaActivity.this).load(psor_detaBean.getData().getYlVolunteersInfo().getImg()).into(poorYgIv);
                        psDetaDzTv1.setText(psor_detaBean.getData().getYlOrders().getUserName());
                        psDetaDzTv2.setText(psor_detaBean.getData().getYlOrders().getUserPhone());
                        psDetaTv3.setText(psor_detaBean.getData().getYlOrders().getUserAdress());
                        PsOrDetaAdapter psOrDetaAdapter = new PsOrDetaAdapter(OrderDetaActivity.this, R.layout.psor_deta_adapter, psor_detaBean.getData().getYlOrders().getYlOrdersServerList());
                        psorDdRecyclerView.setAdapter(psOrDetaAdapter);
                        // The service time is filled only when the service list is present.
                        if (psor_detaBean.getData().getYlOrders().getYlOrdersServerList() != null) {
                            psorDdSj.setText(psor_detaBean.getData().getYlOrders().getYlOrdersServerList().get(0).getUpTheDourTime());
                        }
                        if (psor_detaBean.getData().getYlOrders().getRef1() != null) {
                            psorDdBz.setText("" + psor_detaBean.getData().getYlOrders().getRef1());
                        } else {
                            psorDdBz.setText("无");
                        }
                        psorDdJg.setText("" + psor_detaBean.getData().getYlOrders().getOrderMoney());
                        psorDetaSj1.setVisibility(View.VISIBLE);
                        psorDetaSj1.setText("下单时间：" + psor_detaBean.getData().getYlOrders().getCreateTime());
                        psorDetaSj2.setVisibility(View.VISIBLE);
                        psorDetaSj2.setText("付款时间：" + psor_detaBean.getData().getYlOrders().getPayTime());
                        // The acceptance time line appears from this status on.
                        psorDetaSj3.setText("接单时间：" + psor_detaBean.getData().getYlOrders().getJieTime());
                        psorDetaSj3.setVisibility(View.VISIBLE);
                        psorBTv1.setVisibility(View.GONE);
                        // The main button dials the volunteer here; case "2" of its click switch
                        // calls initHujiao.
                        psorBTv2.setText("联系义工");
                    }

                    /*已评价  7*/
                    /*已完成 3*/
                    if ("3".equals(psor_detaBean.getData().getYlOrders().getUserOrderStatus2())|| "7".equals(psor_detaBean.getData().getYlOrders().getUserOrderStatus2())) {
                        // Statuses 3 and 7 share one display headed as already evaluated. The main
                        // button opens PsOr_PJActivity for both, but its title extra differs by
                        // status.
                        psorTTv1.setText("您已对本次服务评价");
                        psorTTv2.setText("订单编号：" + psor_detaBean.getData().getYlOrders().getOrderNo());
                        psorTTv3.setVisibility(View.GONE);
                        /*接单 -- 个人信息*/
                        psorYgNamr.setText(psor_detaBean.getData().getYlVolunteersInfo().getVolunteersName());
                        psorYgBh.setText("义工编号：" + psor_detaBean.getData().getYlVolunteersInfo().getVolunteersNumber());
                        psorYgDh.setText("联系电话：" + psor_detaBean.getData().getYlVolunteersInfo().getVolunteersPhone());
                        psorYgDz.setText(psor_detaBean.getData().getYlVolunteersInfo().getVolunteersAddress());
                        if (psor_detaBean.getData().getYlSiteInfo() != null) {
                            psorYgFwz.setText(psor_detaBean.getData().getYlSiteInfo().getSiteCompane());
                        } else {
                            psorYgFwz.setVisibility(View.GONE);
                        }
                        // Unlike status 2, a null skills string here clears the text and keeps the
                        // row visible.
                        if (psor_detaBean.getData().getYlSkillsStrs() != null) {
                            psorYgJn.setText(psor_detaBean.getData().getYlSkillsStrs());
                        }else {
                            psorYgJn.setText("");
                        }
                        Glide.with(OrderDetaActivity.this).load(psor_detaBean.getData().getYlVolunteersInfo().getImg()).into(poorYgIv);
                        psDetaDzTv1.setText(psor_detaBean.getData().getYlOrders().getUserName());
                        psDetaDzTv2.setText(psor_detaBean.getData().getYlOrders().getUserPhone());
                        psDetaTv3.setText(psor_detaBean.getData().getYlOrders().getUserAdress());
                        PsOrDetaAdapter psOrDetaAdapter = new PsOrDetaAdapter(OrderDetaActivity.this, R.layout.psor_deta_adapter, psor_detaBean.getData().getYlOrders().getYlOrdersServerList());
                        psorDdRecyclerView.setAdapter(psOrDetaAdapter);
                        psorDdSj.setText(psor_detaBean.getData().getYlOrders().getYlOrdersServerList().get(0).getUpTheDourTime());
                        if (psor_detaBean.getData().getYlOrders().getRef1() != null) {
                            psorDdBz.setText("" + psor_detaBean.getData().getYlOrders().getRef1());
                        } else {
                            psorDdBz.setText("无");
                        }
                        psorDdJg.setText("" + psor_detaBean.getData().getYlOrders().getOrderMoney());
                        psorDetaSj1.setVisibility(View.VISIBLE);
                        psorDetaSj1.setText("下单时间：" + psor_detaBean.getData().getYlOrders().getCreateTime());
                        psorDetaSj2.setVisibility(View.VISIBLE);
                        psorDetaSj2.setText("付款时间：" + psor_detaBean.getData().getYlOrders().getPayTime());
                        psorDetaSj3.setVisibility(View.VISIBLE);
                        psorDetaSj3.setText("接单时间：" + psor_detaBean.getData().getYlOrders().getJieTime());
                        // All four time lines are shown, ending with the completion time.
                        psorDetaSj4.setVisibility(View.VISIBLE);
                        psorDetaSj4.setText("完成时间：" + psor_detaBean.getData().getYlOrders().getOverTime());
                        psorBTv1.setVisibility(View.GONE);
                        psorBTv2.setText("我的评价");
                    }
                    /*已取消*/
                    if ("4".equals(psor_detaBean.getData().getYlOrders().getUserOrderStatus2())) {
                        // Status 4, cancelled: only the order time is shown, and the bottom bar is
                        // hidden, so no further action is possible.
                        psorTTv1.setText("已取消");
                        psorTTv2.setText("订单编号：" + psor_detaBean.getData().getYlOrders().getOrderNo());
                        psorTTv3.setVisibility(View.GONE);
                        psorYg.setVisibility(View.GONE);
                        psDetaDzTv1.setText(psor_detaBean.getData().getYlOrders().getUserName());
                        psDetaDzTv2.setText(psor_detaBean.getData().getYlOrders().getUserPhone());
                        psDetaTv3.setText(psor_detaBean.getData().getYlOrders().getUserAdress());
                        PsOrDetaAdapter psOrDetaAdapter = new PsOrDetaAdapter(OrderDetaActivity.this, R.layout.psor_deta_adapter, psor_detaBean.getData().getYlOrders().getYlOrdersServerList());
                        psorDdRecyclerView.setAdapter(psOrDetaAdapter);
                        psorDdSj.setText(psor_detaBean.getData().getYlOrders().getYlOrdersServerList().get(0).getUpTheDourTime());
                        if (psor_detaBean.getData().getYlOrders().getRef1() != null) {
                            psorDdBz.setText("" + psor_detaBean.getData().getYlOrders().getRef1());
                        } else {
                            psorDdBz.setText("无");
                        }
                        psorDdJg.setText("" + psor_detaBean.getData().getYlOrders().getOrderMoney());
                        psorDetaSj1.setVisibility(View.VISIBLE);
                        psorDetaSj1.setText("下单时间：" + psor_detaBean.getData().getYlOrders().getCreateTime());
                        psorB.setVisibility(View.GONE);
                    }

                    /*已退款*/
                    if ("5".equals(psor_detaBean.getData().getYlOrders().getUserOrderStatus2())) {
                        // Status 5, refunded: the same layout as status 4 apart from the header
                        // text.
                        psorTTv1.setText("已退款");
                        psorTTv2.setText("订单编号：" + psor_detaBean.getData().getYlOrders().getOrderNo());
                        psorTTv3.setVisibility(View.GONE);
                        psorYg.setVisibility(View.GONE);
                        psDetaDzTv1.setText(psor_detaBean.getData().getYlOrders().getUserName());
                        psDetaDzTv2.setText(psor_detaBean.getData().getYlOrders().getUserPhone());
                        psDetaTv3.setText(psor_detaBean.getData().getYlOrders().getUserAdress());
                        PsOrDetaAdapter psOrDetaAdapter = new PsOrDetaAdapter(OrderDetaActivity.this, R.layout.psor_deta_adapter, psor_detaBean.getData().getYlOrders().getYlOrdersServerList());
                        psorDdRecyclerView.setAdapter(psOrDetaAdapter);
                        psorDdSj.setText(psor_detaBean.getData().getYlOrders().getYlOrdersServerList().get(0).getUpTheDourTime());
                        if (psor_detaBean.getData().getYlOrders().getRef1() != null) {
                            psorDdBz.setText("" + psor_detaBean.getData().getYlOrders().getRef1());
                        } else {
                            psorDdBz.setText("无");
                        }
                        psorDdJg.setText("" + psor_detaBean.getData().getYlOrders().getOrderMoney());
                        psorDetaSj1.setVisibility(View.VISIBLE);
                        psorDetaSj1.setText("下单时间：" + psor_detaBean.getData().getYlOrders().getCreateTime());
                        psorB.setVisibility(View.GONE);
                    }
                    /*已完成 义工*/
                    if ("6".equals(psor_detaBean.getData().getYlOrders().getUserOrderStatus2())) {
                        // Status 6, volunteer finished: the only branch that fills psorTTv3, here
                        // with a request for an evaluation. It keeps psorBTv1 as a dial button
                        // next to the evaluation button.
                        psorTTv1.setText("义工已完成服务");
                        psorTTv2.setText("订单编号：" + psor_detaBean.getData().getYlOrders().getOrderNo());
                        psorTTv3.setText("是否对义工的服务还满意呢？请评价");
                        /*接单 -- 个人信息*/
                        psorYgNamr.setText(psor_detaBean.getData().getYlVolunteersInfo().getVolunteersName());
                        psorYgBh.setText("义工编号：" + psor_detaBean.getData().getYlVolunteersInfo().getVolunteersNumber());
                        psorYgDh.setText("联系电话：" + psor_detaBean.getData().getYlVolunteersInfo().getVolunteersPhone());
                        psorYgDz.setText(psor_detaBean.getData().getYlVolunteersInfo().getVolunteersAddress());
                        if (psor_detaBean.getData().getYlSiteInfo() != null) {
                            psorYgFwz.setText(psor_detaBean.getData().getYlSiteInfo().getSiteCompane());
                        } else {
                            psorYgFwz.setVisibility(View.GONE);
                        }
                        if (psor_detaBean.getData().getYlSkillsStrs() != null) {
                            psorYgJn.setText(psor_detaBean.getData().getYlSkillsStrs());
                        }else {
                            psorYgJn.setText("");
                        }
                        Glide.with(OrderDetaActivity.this).load(psor_detaBean.getData().getYlVolunteersInfo().getImg()).into(poorYgIv);
                        psDetaDzTv1.setText(psor_detaBean.getData().getYlOrders().getUserName());
                        psDetaDzTv2.setText(psor_detaBean.getData().getYlOrders().getUserPhone());
                        psDetaTv3.setText(psor_detaBean.getData().getYlOrders().getUserAdress());
                        PsOrDetaAdapter psOrDetaAdapter = new PsOrDetaAdapter(OrderDetaActivity.this, R.layout.psor_deta_adapter, psor_detaBean.getData().getYlOrders().getYlOrdersServerList());
                        psorDdRecyclerView.setAdapter(psOrDetaAdapter);
                        psorDdSj.setText(psor_detaBean.getData().getYlOrders().getYlOrdersServerList().get(0).getUpTheDourTime());
                        if (psor_detaBean.getData().getYlOrders().getRef1() != null) {
                            psorDdBz.setText("" + psor_detaBean.getData().getYlOrders().getRef1());
                        } else {
                            psorDdBz.setText("无");
                        }
                        psorDdJg.setText("" + psor_detaBean.getData().getYlOrders().getOrderMoney());
                        psorDetaSj1.setVisibility(View.VISIBLE);
                        psorDetaSj1.setText("下单时间：" + psor_detaBean.getData().getYlOrders().getCreateTime());
                        psorDetaSj2.setVisibility(View.VISIBLE);
                        psorDetaSj2.setText("付款时间：" + psor_detaBean.getData().getYlOrders().getPayTime());
                        psorDetaSj3.setVisibility(View.VISIBLE);
                        psorDetaSj3.setText("接单时间：" + psor_detaBean.getData().getYlOrders().getJieTime());
                        psorDetaSj4.setVisibility(View.VISIBLE);
                        psorDetaSj4.setText("完成时间：" + psor_detaBean.getData().getYlOrders().getOverTime());
                        psorBTv1.setText("联系义工");
                        psorBTv2.setText("评价服务");
                    }
                    // The detail body becomes visible after any code-0 reply. A status value that
                    // matches no branch still shows it, with only the skill-name line filled.
                    psorNestedScrollView.setVisibility(View.VISIBLE);
                    /*点击事件*/
                    psorBTv0.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ylOrdersQuXiao();
                        }
                    });
                    psorBTv1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The volunteer's phone is read at click time, so this path needs a
                            // reply that carries volunteer info, as in status 6.
                            initHujiao(psor_detaBean.getData().getYlVolunteersInfo().getVolunteersPhone());
                        }
                    });
                    psorBTv2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Switches on the status string from load time. Statuses without a
                            // case, such as 1, 4 and 5, do nothing, and their bottom bar is hidden
                            // anyway.
                            switch (psor_detaBean.getData().getYlOrders().getUserOrderStatus2()) {
                                case "0":
//                     去付款
                                    Intent intent = new Intent(OrderDetaActivity.this, CheckPayTypeActivity.class);
                                    // Both flags go to CheckPayTypeActivity; the chosen type comes
                                    // back in the "type" extra that onActivityResult reads.
                                    intent.putExtra("show",true);
                                    intent.putExtra("showPay",true);
                                    // The request code is not checked on return: any result that
                                    // carries data is treated as a payment choice.
                                    startActivityForResult(intent, 8738);
                                    break;

//                    联系义工
                                case "2":
                                    initHujiao(psor_detaBean.getData().getYlVolunteersInfo().getVolunteersPhone());
                                    break;
//                     评价服务
                                case "3":
                                    // Case 3 sends the volunteer id, the order id and the order
                                    // number to PsOr_PJActivity, followed by the joined server
                                    // ids.
                                    Intent intent_pj = new Intent(OrderDetaActivity.this, PsOr_PJActivity.class);
                                    intent_pj.putExtra("PsOrPj_ID_fw", psor_detaBean.getData().getYlVolunteersInfo().getId());
                                    intent_pj.putExtra("PsOrPj_ID_my", psor_detaBean.getData().getYlOrders().getId());
                                    intent_pj.putExtra("PsOrPj_ID_dd", psor_detaBean.getData().getYlOrders().getOrderNo());
                                    // Server ids are joined with commas and the last character is
                                    // cut off. For ids 11 and 12 the loop builds "11,12," and the
                                    // substring gives "11,12".
                                    String liuMang_ID = "";
//                                      进入评价界面传值 (项目 ID)
                                    for (int i = 0; i < psor_detaBean.getData().getYlOrders().getYlOrdersServerList().size(); i++) {
                                        liuMang_ID += psor_detaBean.getData().getYlOrders().getYlOrdersServerList().get(i).getServerId() + ",";
                                    }
                                    if (liuMang_ID != null) {
                                        String liuMang_IDD = liuMang_ID.substring(0, liuMang_ID.length() - 1);
                                        intent_pj.putExtra("PsOrPj_ID_lm", liuMang_IDD);
                                    }
                                    intent_pj.putExtra("PsOrPj_Name", "评价服务");
                                    startActivity(intent_pj);
                                    break;
//              去服务评价
                                case "6":
                                    // Case 6 opens PsOrPjActivity, a different screen from cases 3
                                    // and 7, with the same extras and the title 评价服务.
                                    Intent intent_pj_fw = new Intent(OrderDetaActivity.this, PsOrPjActivity.class);
                                    intent_pj_fw.putExtra("PsOrPj_ID_fw", psor_detaBean.getData().getYlVolunteersInfo().getId());
                                    intent_pj_fw.putExtra("PsOrPj_ID_my", psor_detaBean.getData().getYlOrders().getId());
                                    intent_pj_fw.putExtra("PsOrPj_ID_dd", psor_detaBean.getData().getYlOrders().getOrderNo());
                                    String liuMang_ID_2 = "";
//                                      进入评价界面传值 (项目 ID)
                                    for (int i = 0; i < psor_detaBean.getData().getYlOrders().getYlOrdersServerList().size(); i++) {
                                        liuMang_ID_2 += psor_detaBean.getData().getYlOrders().getYlOrdersServerList().get(i).getServerId() + ",";
                                    }
                                    if (liuMang_ID_2 != null) {
                                        String liuMang_IDD = liuMang_ID_2.substring(0, liuMang_ID_2.length() - 1);
                                        intent_pj_fw.putExtra("PsOrPj_ID_lm", liuMang_IDD);
                                    }
                                    intent_pj_fw.putExtra("PsOrPj_Name", "评价服务");
                                    startActivity(intent_pj_fw);
                                    break;
//               我的评价
                                case "7":
                                    // Case 7 matches case 3 except that the title extra is 我的评价.
                                    Intent intent_pj_my = new Intent(OrderDetaActivity.this, PsOr_PJActivity.class);
                                    intent_pj_my.putExtra("PsOrPj_ID_fw", psor_detaBean.getData().getYlVolunteersInfo().getId());
                                    intent_pj_my.putExtra("PsOrPj_ID_my", psor_detaBean.getData().getYlOrders().getId());
                                    intent_pj_my.putExtra("PsOrPj_ID_dd", psor_detaBean.getData().getYlOrders().getOrderNo());
                                    String liuMang_IDO = "";
//                                      进入评价界面传值 (项目 ID)
                                    for (int i = 0; i < psor_detaBean.getData().getYlOrders().getYlOrdersServerList().size(); i++) {
                                        liuMang_IDO += psor_detaBean.getData().getYlOrders().getYlOrdersServerList().get(i).getServerId() + ",";
                                    }
                                    if (liuMang_IDO != null) {
                                        String liuMang_IDDD = liuMang_IDO.substring(0, liuMang_IDO.length() - 1);
                                        intent_pj_my.putExtra("PsOrPj_ID_lm", liuMang_IDDD);
                                    }
                                    intent_pj_my.putExtra("PsOrPj_Name", "我的评价");
                                    startActivity(intent_pj_my);
                                    break;
                            }

                        }
                    });
                }

            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * Opens the dialer with the number filled in. ACTION_DIAL leaves the call to the user, so it
     * needs no call permission.
     */
    private void initHujiao(String num) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + num);
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        // This runs on the first show and after every return from another screen, so the password
        // flag and the order are fetched again each time. onActivityResult runs before this, so it
        // sees the flag from the previous check.
        super.onResume();
        getUserPayPsw();
        selectUserYlOrderById();
    }

    private void getUserPayPsw() {
        // Asks the server whether the user, keyed by the stored "UID", has set a payment password.
        NetWork.getUserPayPsw(SPF.getData(this, "UID", ""), new OkHttp.Iok_Post() {

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject object = new JSONObject(response);
                    int code = object.getInt("code");
                    // Code 0 means a password exists. A parse failure or network error leaves
                    // hasPsw at its previous value, which starts as false.
                    if (code == 0) {
                        hasPsw = true;
                    } else {
                        hasPsw = false;
                    }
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
     * Set in onActivityResult: 1 for ALIPAY, 2 for WECHAT, 3 for LING, 4 for YUE; it is -1 until a
     * type is chosen. payment, pay and ylOrderPay all send it.
     */
    int payType = -1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data does nothing, so no payment starts.
        if (data != null){
            int type = data.getIntExtra("type",-1);
            if (type == CheckPayTypeActivity.PAYType.ALIPAY){
                payType = 1;
                // Alipay skips the password step and posts payment at once with ino "0", using the
                // order number and amount held in bean.
                payment("0", bean.getData().getYlOrders().getOrderNo(), "" + bean.getData().getYlOrders().getOrderMoney(), "" + payType, SPF.getData(this, "UID", ""));
            }else if (type == CheckPayTypeActivity.PAYType.WECHAT){
                payType = 2;
                // The other three types need a payment password. With one, putPass asks for it;
                // without one, the user is sent to SetPayPswActivity and the payment stops here.
                if(hasPsw ){
                    putPass();
                }else{
                    startActivity(new Intent(this, SetPayPswActivity.class));
                }
            }else if (type == CheckPayTypeActivity.PAYType.LING){
                payType = 3;
                if(hasPsw ){
                    putPass();
                }else{
                    startActivity(new Intent(this, SetPayPswActivity.class));
                }
            }else if (type == CheckPayTypeActivity.PAYType.YUE){
                payType = 4;
                if(hasPsw ){
                    putPass();
                }else{
                    startActivity(new Intent(this, SetPayPswActivity.class));
                }
            }
        }
    }

    /**
     * Posts a payment request; on code 0 it hands the returned orderString to PayUtils for Alipay,
     * which later reports back through aliPayCallBack or aliPayCancle.
     */
    public void payment(String ino, String orderNo, String payMoney, String type, String userID) {
        Map<String, String> map = new HashMap<>();
        map.put("ino", ino);
        map.put("orderNo", orderNo);
        map.put("payMoney", payMoney);
        // The payType entry is read from the field, which onActivityResult set to 1 just before
        // this call.
        map.put("payType", "" + payType);
        map.put("userId", userID);
        // Both payment posts in this class send businessType "1".
        map.put("businessType", "1");
        new OkHttp().Ok_Post(APP_URL.api + "/api/orderpay/payment", map, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                PayBean payBean = new Gson().fromJson(response, PayBean.class);
                // A non-zero code or a network error ends the flow silently, with no message.
                if (payBean.getCode() == 0) {
                    PayUtils payUtils = new PayUtils(null, OrderDetaActivity.this);
                    AlipayEntity entity = new AlipayEntity();
                    entity.setOrderid("pwfsf");
                    entity.setOrderstring(payBean.getData().getOrderString());
                    payUtils.payByAliPay(entity);
                    // Registers this activity to receive the Alipay result callbacks.
                    payUtils.setResultListener(OrderDetaActivity.this);
                }

            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }


    /**
     * Creates a new password dialog each time. A completed entry goes to confirmBanlance; closing
     * the dialog or choosing forgot only dismisses it.
     */
    private void putPass() {
        payPassDialog = new PayPassDialog(this);
        payPassDialog.getPayViewPass().setPayClickListener(new PayPassView.OnPayClickListener() {

            @Override
            public void onPassFinish(String passContent) {
                confirmBanlance(passContent);
            }

            @Override
            public void onPayClose() {
                payPassDialog.dismiss();
            }

            @Override
            public void onPayForget() {
                payPassDialog.dismiss();
            }

        });
    }

    private void confirmBanlance(String passContent) {
        // Checks the entered password for the stored UID. On code 0 it starts pay() and closes the
        // dialog; otherwise it shows the server's msg and leaves the dialog open.
        NetWork.conformBlance(passContent, SPF.getData(this, "UID", ""), new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.getInt("code") == 0) {
                        pay();
                        if (payPassDialog != null) {
                            payPassDialog.dismiss();
                        }
                    } else {
                        ToastUtil.show(OrderDetaActivity.this, object.getString("msg"));
                    }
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
     * Second stage for password-confirmed payments: posts the same payment endpoint, with ino "1",
     * the current payType and the amount from bean.
     */
    private void pay() {
        String money = "" + bean.getData().getYlOrders().getOrderMoney();
        Map<String, String> map = new HashMap<>();
        map.put("ino", "1");
        map.put("orderNo", bean.getData().getYlOrders().getOrderNo());
        map.put("payMoney", money);
        map.put("payType", "" + payType);
        map.put("userId", SPF.getData(this, "UID", ""));
        map.put("businessType", "1");
        new OkHttp().Ok_Post(APP_URL.api + "/api/orderpay/payment", map, new OkHttp.Iok_Post() {

            @Override
            public void onResponse(String response, int id) {
                try {

                    JSONObject object = new JSONObject(response);
                    if (object.getInt("code") == 0) {
                        // Type 1 opens Alipay with the returned orderString. Types 3 and 4 are
                        // settled by this post, so their message is shown and the order is
                        // recorded at once.
                        switch (payType) {
                            case 1:
                                PayUtils payUtils = new PayUtils(null, OrderDetaActivity.this);
                                AlipayEntity entity = new AlipayEntity();
                                entity.setOrderid(bean.getData().getYlOrders().getOrderNo());
                                entity.setOrderstring(object.getJSONObject("data").getString("orderString"));
                                payUtils.payByAliPay(entity);
                                payUtils.setResultListener(OrderDetaActivity.this);
                                break;
                            case 3:
                            case 4:
                                ToastUtil.show(OrderDetaActivity.this, object.getString("msg"));
                                ylOrderPay(bean);
                                break;
                        }
                    } else {
                        // On a non-zero code only the server's msg is shown; the order is not
                        // recorded.
                        ToastUtil.show(OrderDetaActivity.this, object.getString("msg"));
                    }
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
     * Builds a PSOrderBean from the loaded order, marked as paid with the chosen payType, and
     * posts it as JSON to record the payment.
     */
    private void ylOrderPay(PsOr_DetaBean bean) {
        new ArrayList<>();
        PSOrderBean psOrderBean = new PSOrderBean();
        psOrderBean.setUserLat(bean.getData().getYlOrders().getUserLat());
        psOrderBean.setUserLgt(bean.getData().getYlOrders().getUserLgt());
        psOrderBean.setId("" + bean.getData().getYlOrders().getId());
        psOrderBean.setOrderNo("" + bean.getData().getYlOrders().getOrderNo());
        // Marks the order as paid in the posted body.
        psOrderBean.setIsPay(1);
        psOrderBean.setOrderMoney("" + bean.getData().getYlOrders().getOrderMoney());
        psOrderBean.setPayType(payType);
        psOrderBean.setRef1(bean.getData().getYlOrders().getRef1());
        if (bean.getData().getYlOrders() != null) {
            String skillsIds = bean.getData().getYlOrders().getSkillsIds();
            String skillsNames = bean.getData().getYlOrders().getSkillsNames();
            psOrderBean.setSkillsIds(skillsIds);
            psOrderBean.setSkillsNames(skillsNames);
        }
        // The user id comes from the stored UID, not from the order.
        psOrderBean.setUserId(SPF.getData(this, "UID", ""));
        psOrderBean.setUserName(bean.getData().getYlOrders().getUserName());

        psOrderBean.setUserPhone(bean.getData().getYlOrders().getUserPhone());
        psOrderBean.setUserAdress(bean.getData().getYlOrders().getUserAdress());
        psOrderBean.setServerId2(bean.getData().getYlOrders().getServerId2());
        // The user's sex is copied from the first service entry only when it is non-empty.
        if(!TextUtils.isEmpty(bean.getData().getYlOrders().getYlOrdersServerList().get(0).getUserSex())){
            psOrderBean.setUserSex(bean.getData().getYlOrders().getYlOrdersServerList().get(0).getUserSex());
        }

        // The bean is sent as a JSON body, unlike the form maps used by the other posts.
        new OkHttp().Ok_Post(APP_URL.api + "/api/ylorders/ylOrderPay", new Gson().toJson(psOrderBean), new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                YlOrderBean ylOrderBean = new Gson().fromJson(response, YlOrderBean.class);
                // On success the confirmation screen opens and this detail screen closes, so it is
                // not reloaded.
                if (ylOrderBean.getCode() == 0) {
                    startActivity(new Intent(OrderDetaActivity.this, YL_OKActivity.class));
                    finish();
                } else {
                    // A non-zero code or a network error both request a refund; only the non-zero
                    // case also shows the server's msg.
                    sktOrderRefund();
                    Toast.makeText(OrderDetaActivity.this, ylOrderBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                sktOrderRefund();
            }
        });
    }

    /**
     * A cancelled Alipay payment sends no request from this screen.
     */
    @Override
    public void aliPayCancle() {

    }

    @Override
    public void aliPayCallBack() {
        // A successful Alipay payment is recorded the same way as a wallet payment, using the
        // order held in bean.
        ylOrderPay(bean);
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown, if there is one, when the screen is destroyed.
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Requests a refund by order number for the stored UID. On code 0 it opens Order_OFFActivity
     * with Order_Lx "0"; any other outcome is ignored.
     */
    private void sktOrderRefund() {
        Map<String, String> map = new HashMap<>();
        map.put("userid", SPF.getData(this, "UID", ""));
        map.put("sktOrders", "sktOrders");
        map.put("orderno", bean.getData().getYlOrders().getOrderNo());
        new OkHttp().Ok_Post(APP_URL.api + "/api/sktgoods/sktOrderRefund", map, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {

                DuanxinBean duanxinBean = new Gson().fromJson(response, DuanxinBean.class);
                if (duanxinBean.getCode() == 0) {
                    Intent intent = new Intent(OrderDetaActivity.this, Order_OFFActivity.class);
                    intent.putExtra("Order_Lx", "0");
                    startActivity(intent);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    //    订单取消接口
    private void ylOrdersQuXiao() {
        // Shows a confirmation dialog. Only the "OK" result posts the cancellation by order
        // number.
        SearchCopyDialog_qx_YLOrder dialog = new SearchCopyDialog_qx_YLOrder(OrderDetaActivity.this, new SearchCopyDialog_qx_YLOrder.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, String confirm) {
                if ("OK".equals(confirm)) {
                    Map<String, String> map = new HashMap<>();
                    map.put("orderNo", bean.getData().getYlOrders().getOrderNo());
                    map.put("ylOrders", "ylOrders");
                    new OkHttp().Ok_Post(APP_URL.api + "/api/ylorders/ylOrdersQuXiao", map, new OkHttp.Iok_Post() {
                        @Override
                        public void onResponse(String response, int id) {
                            DuanxinBean duanxinBean = new Gson().fromJson(response, DuanxinBean.class);
                            if (duanxinBean.getCode() == 0) {
                                // A code-0 reply reloads the order, and the reload is what moves
                                // the screen to the order's new status layout.
                                selectUserYlOrderById();
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {

                        }
                    });
                }
            }

        });

        // The dialog is shown here, and the request waits for the user's choice.
        dialog.show();
    }


}
