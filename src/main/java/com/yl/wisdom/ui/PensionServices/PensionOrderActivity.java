/*
 * Confirms and places an elderly-care service order, then drives its payment and the screens that
 * follow. initView parses the order preview passed in the launching intent. It fills the address
 * header and two lists: service items, and skills the user can select. The submit button posts the
 * order unpaid, keeps the returned order in the bean field and opens a pay-type picker. Its result
 * in onActivityResult either starts Alipay through payment, or asks for the payment password,
 * which confirmBanlance checks before pay charges the order. A successful charge leads to
 * ylOrderPay marking the order paid, and a failure there calls sktOrderRefund; IS_OK, hasPsw,
 * payType and bean are shared by these asynchronous callbacks.
 */
package com.yl.wisdom.ui.PensionServices;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lzj.pass.dialog.PayPassDialog;
import com.lzj.pass.dialog.PayPassView;
import com.yl.wisdom.R;
import com.yl.wisdom.adapter.Pension_services.Ylfw_order_1Adapter;
import com.yl.wisdom.adapter.Pension_services.Ylfw_order_2Adapter;
import com.yl.wisdom.base.BaseActivity;
import com.yl.wisdom.bean.AllAddressBean;
import com.yl.wisdom.bean.DuanxinBean;
import com.yl.wisdom.bean.PSOrderBean;
import com.yl.wisdom.bean.PayBean;
import com.yl.wisdom.bean.YlOrderBean;
import com.yl.wisdom.bean.Ylfw_OrderBean;
import com.yl.wisdom.bean.Ylfw_getOrderBean;
import com.yl.wisdom.bean.ylOrdersServerList;
import com.yl.wisdom.entity.AlipayEntity;
import com.yl.wisdom.gaode.map.ToastUtil;
import com.yl.wisdom.ui.CheckPayTypeActivity;
import com.yl.wisdom.ui.business_circle.Order_OFFActivity;
import com.yl.wisdom.ui.settting.AddressManagerActivity;
import com.yl.wisdom.ui.settting.SetPayPswActivity;
import com.yl.wisdom.utils.APP_URL;
import com.yl.wisdom.utils.NetWork;
import com.yl.wisdom.utils.OkHttp;
import com.yl.wisdom.utils.PayUtils;
import com.yl.wisdom.utils.SPF;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 养老服务下单列表
 */
public class PensionOrderActivity extends BaseActivity implements PayUtils.PayResultListener {


    @BindView(R.id.psor_dz_iv)
    ImageView psorDzIv;
    @BindView(R.id.psor_dz_tv1)
    TextView psorDzTv1;
    @BindView(R.id.psor_dz_tv2)
    TextView psorDzTv2;
    @BindView(R.id.psor_tv3)
    TextView psorTv3;
    @BindView(R.id.psor_dz_RV)
    RelativeLayout psorDzRV;
    @BindView(R.id.ylfw_order_1RecyclerView)
    RecyclerView ylfwOrder1RecyclerView;
    @BindView(R.id.psor_tv_jn_name)
    TextView psorTvJnName;
    @BindView(R.id.ylfw_order_2RecyclerView)
    RecyclerView ylfwOrder2RecyclerView;
    @BindView(R.id.ylfw_order_et)
    EditText ylfwOrderEt;
    @BindView(R.id.psor_b_RelativeLayout)
    RelativeLayout psorBRelativeLayout;
    @BindView(R.id.psor_b_tv1)
    TextView psorBTv1;
    @BindView(R.id.psor_b_tv2)
    TextView psorBTv2;
    @BindView(R.id.psor_b_tv3)
    TextView psorBTv3;
    /**
     * Coordinates of the chosen service address, taken from the preview's saved address or from
     * the address picker result. Both stay 0.0 if neither supplied one, and both order requests
     * send them as strings.
     */
    private double getLat;
    private double getLng;
    /**
     * Order preview parsed from the "PS_Order_deta" extra. The skill grid toggles its skill items'
     * selected flags in place, and both order requests read those flags back.
     */
    Ylfw_OrderBean ylfw_orderBean;
    /**
     * Payment method code sent to the server: -1 until a method is picked, then 1 for Alipay, 2
     * for WECHAT, 3 for LING and 4 for YUE, as assigned in onActivityResult.
     */
    private int payType = -1;
    /**
     * Guard against double submission. It is cleared when the submit button is tapped, and set
     * back once the submit request answers or fails, or at once when no address is shown.
     */
    private boolean IS_OK = true;//是否可以下单

    @Override
    protected int setLayoutId() {
        return R.layout.activity_pension_order;
    }

    @Override
    protected void initView() {

        getTitlebar().setTitle("确认订单");
        // Starts the asynchronous check for a payment password; the reply lands in hasPsw, and
        // onResume repeats the check.
        getUserPayPsw();
        psorDzRV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PensionOrderActivity.this, AddressManagerActivity.class);
                // The "shopping_" flag and request code 39313 pair with the branch in
                // onActivityResult that reads the picked entry from the "address" extra.
                intent.putExtra("shopping_", true);
                startActivityForResult(intent, 39313);
            }
        });
        psorBTv2.setText("￥" + getIntent().getStringExtra("PS_Order_m"));

        ylfwOrder1RecyclerView.setLayoutManager(new LinearLayoutManager(this));
        ylfwOrder2RecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // Gson returns null for a null or empty string, so the launching screen must supply this
        // extra; the code below dereferences the result directly.
        ylfw_orderBean = new Gson().fromJson(getIntent().getStringExtra("PS_Order_deta"), Ylfw_OrderBean.class);
        // Only a code of 0 fills the screen. Any other code leaves the address header, both lists
        // and the skill section as the layout defines them.
        if (ylfw_orderBean.getCode() == 0) {
            // The saved address is shown only when the province, city, district and detail parts
            // are all non-null. A partial address leaves the header empty, and the user must then
            // pick one before submitting.
            if (ylfw_orderBean.getData().getYlUserAdress() != null && ylfw_orderBean.getData().getYlUserAdress().getShengName() != null && ylfw_orderBean.getData().getYlUserAdress().getShiName() != null && ylfw_orderBean.getData().getYlUserAdress().getQuName() != null && ylfw_orderBean.getData().getYlUserAdress().getDetailAddr() != null) {
                psorDzTv1.setText(ylfw_orderBean.getData().getYlUserAdress().getName());
                psorDzTv2.setText(ylfw_orderBean.getData().getYlUserAdress().getUserPhone());
                // The four parts are joined with no separator, e.g. province "A", city "B",
                // district "C" and detail "No. 5" give "ABCNo. 5". This text is also what the
                // submit check tests and what the order sends as userAdress.
                psorTv3.setText(
                        ylfw_orderBean.getData().getYlUserAdress().getShengName() +
                                ylfw_orderBean.getData().getYlUserAdress().getShiName() +
                                ylfw_orderBean.getData().getYlUserAdress().getQuName() +
                                ylfw_orderBean.getData().getYlUserAdress().getDetailAddr()
                );
                getLat = ylfw_orderBean.getData().getYlUserAdress().getLat();
                getLng = ylfw_orderBean.getData().getYlUserAdress().getLng();
            }
            Ylfw_order_1Adapter ylfw_order_1Adapter = new Ylfw_order_1Adapter(PensionOrderActivity.this,
                    R.layout.ylfw_order_1, ylfw_orderBean.getData().getYlOrdersServerList(),
                    getIntent().getStringExtra("getServerUnitBefore"));
            ylfwOrder1RecyclerView.setAdapter(ylfw_order_1Adapter);

            // Skills are optional. Without them the label and grid are hidden, and the orders
            // carry no skill ids or names.
            if ((ylfw_orderBean.getData().getYlSkills() != null)) {
                psorTvJnName.setText(ylfw_orderBean.getData().getYlSkills().getName());
                Ylfw_order_2Adapter ylfw_order_2Adapter = new Ylfw_order_2Adapter(PensionOrderActivity.this,
                        R.layout.ylfw_order_2_2, ylfw_orderBean.getData().getYlSkills().getSkillsList());
                ylfw_order_2Adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // Flips the tapped skill's selection flag on the shared preview bean
                        // itself, so both order requests see the same choices.
                        // notifyDataSetChanged then redraws the whole grid to show the new state.
                        if (ylfw_orderBean.getData().getYlSkills().getSkillsList().get(position).isIs()) {
                            ylfw_orderBean.getData().getYlSkills().getSkillsList().get(position).setIs(false);
                        } else {
                            ylfw_orderBean.getData().getYlSkills().getSkillsList().get(position).setIs(true);
                        }
                        ylfw_order_2Adapter.notifyDataSetChanged();
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        return false;
                    }
                });
                ylfwOrder2RecyclerView.setAdapter(ylfw_order_2Adapter);
            } else {
                psorTvJnName.setVisibility(View.GONE);
                ylfwOrder2RecyclerView.setVisibility(View.GONE);
            }
        }

        psorBTv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while a submit is still waiting for its reply.
                if (!IS_OK) {
                    return;
                }
                IS_OK = false;
                // The only check before posting is that the address text is not blank; it stays
                // empty until the preview or the picker supplies an address.
                if (!TextUtils.isEmpty(psorTv3.getText().toString().trim())) {
                    submitYLOrdersAndPay();
                } else {
                    IS_OK = true;
                    Toast.makeText(PensionOrderActivity.this, "请选择服务地址", Toast.LENGTH_SHORT).show();
                }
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity's views; until this runs, those fields are
        // null.
        ButterKnife.bind(this);
    }

    //下单
    private void submitYLOrdersAndPay() {
        // Builds an unpaid order (isPay 0) and posts it as JSON. It uses the intent extras, the
        // contact and address fields, the remark text, the selected skills and the preview's
        // service items. payType is sent as is, so it stays -1 unless an earlier pick in this
        // screen set it.
        String s = psorTv3.getText().toString().trim();
        if (s != null) {
            List<ylOrdersServerList> list = new ArrayList<>();
            PSOrderBean ylOrder = new PSOrderBean();
            ylOrder.setIsPay(0);//0下单但是不支付，1支付
            ylOrder.setOrderMoney(getIntent().getStringExtra("PS_Order_m"));
            ylOrder.setPayType(payType);
            ylOrder.setServerId2(getIntent().getStringExtra("setServer_id2"));//服务id
            ylOrder.setServerName2(getIntent().getStringExtra("setServer_name2"));//服务名称
            ylOrder.setRef1(ylfwOrderEt.getText().toString().trim());

            if ((ylfw_orderBean.getData().getYlSkills() != null)) {//技能
                ylOrder.setServer_id2(getIntent().getStringExtra("setServer_id2"));//服务id
                // bs collects the ids and as the names of the selected skills, each followed by a
                // comma, and the trailing comma is cut below. For example, selected ids 3 and 7
                // build "3,7," and are sent as "3,7"; with nothing selected, both are sent as
                // empty strings.
                String as = "", bs = "";
                for (int i = 0; i < ylfw_orderBean.getData().getYlSkills().getSkillsList().size(); i++) {
                    if (ylfw_orderBean.getData().getYlSkills().getSkillsList().get(i).isIs()) {
                        bs = bs + ylfw_orderBean.getData().getYlSkills().getSkillsList().get(i).getId() + ",";
                        as = as + ylfw_orderBean.getData().getYlSkills().getSkillsList().get(i).getName() + ",";
                    }
                }
                if (!TextUtils.isEmpty(bs)) {
                    ylOrder.setSkillsIds(bs.substring(0, bs.length() - 1));
                } else {
                    ylOrder.setSkillsIds(bs);
                }
                if (!TextUtils.isEmpty(as)) {
                    ylOrder.setSkillsNames(as.substring(0, as.length() - 1));
                } else {
                    ylOrder.setSkillsNames(as);
                }

            }
            ylOrder.setUserId(SPF.getData(PensionOrderActivity.this, "UID", ""));//下单的用户id
            ylOrder.setUserName(psorDzTv1.getText().toString());//联系人
            ylOrder.setUserPhone(psorDzTv2.getText().toString());//联系电话
            ylOrder.setUserAdress(psorTv3.getText().toString());//服务地址

            // The order-level sex is taken from the first service item only, so the preview must
            // hold at least one item.
            if (!TextUtils.isEmpty(ylfw_orderBean.getData().getYlOrdersServerList().get(0).getUserSex())) {
                ylOrder.setUserSex(ylfw_orderBean.getData().getYlOrdersServerList().get(0).getUserSex());//性别
            }


            // Copies each preview service item into a request item. It turns the money and count
            // into strings, and stamps each item with the stored user id and the unit label from
            // the intent.
            for (int i = 0; i < ylfw_orderBean.getData().getYlOrdersServerList().size(); i++) {
                ylOrdersServerList ob = new ylOrdersServerList();
                ob.setServerIds(ylfw_orderBean.getData().getYlOrdersServerList().get(i).getServerIds());//服务项id合集-以逗号分割
                ob.setServerId(ylfw_orderBean.getData().getYlOrdersServerList().get(i).getServerId());//服务明细id
                ob.setServerMoney(ylfw_orderBean.getData().getYlOrdersServerList().get(i).getServerMoney() + "");//服务价格
                ob.setServerNum(ylfw_orderBean.getData().getYlOrdersServerList().get(i).getServerNum() + "");//购买数量
                ob.setTypeName(ylfw_orderBean.getData().getYlOrdersServerList().get(i).getTypeName());//服务明细名称
                ob.setTypeNames(ylfw_orderBean.getData().getYlOrdersServerList().get(i).getTypeNames());//服务项名称
                ob.setUpTheDourTime(ylfw_orderBean.getData().getYlOrdersServerList().get(i).getUpTheDourTime());//服务时间
                ob.setUserid(SPF.getData(PensionOrderActivity.this, "UID", ""));//用户id
                ob.setOrderText(getIntent().getStringExtra("getServerUnitBefore"));//服务单位
                if (!TextUtils.isEmpty(ylfw_orderBean.getData().getYlOrdersServerList().get(i).getUserSex())) {
                    ob.setUserSex(ylfw_orderBean.getData().getYlOrdersServerList().get(i).getUserSex());//性别
                }
                list.add(ob);

                // The list and coordinates are set again on every pass, so the values left after
                // the last pass are the ones sent.
                ylOrder.setYlOrdersServerList(list);
                ylOrder.setUserLgt(getLng + "");
                ylOrder.setUserLat(getLat + "");
            }
            // On reply code 0 the response is kept in bean, which every later payment, password
            // and refund step reads. The pay-type picker then opens under request code 8738. IS_OK
            // is reset on any reply or error, so the button works again even when the order was
            // refused.
            new OkHttp().Ok_Post(APP_URL.api + "/api/ylorders/submitYLOrdersAndPay", new Gson().toJson(ylOrder), new OkHttp.Iok_Post() {
                @Override
                public void onResponse(String json, int SATUc) {
                    Ylfw_getOrderBean bean = new Gson().fromJson(json, Ylfw_getOrderBean.class);
                    if (bean.getCode() == 0) {
                        PensionOrderActivity.this.bean = bean;
                        Intent intent = new Intent(PensionOrderActivity.this, CheckPayTypeActivity.class);
                        intent.putExtra("show", true);
                        intent.putExtra("showPay", true);
                        startActivityForResult(intent, 8738);
                    }
                    IS_OK = true;
                }

                @Override
                public void onError(Call call, Exception e, int SATUc) {
                    IS_OK = true;
                }
            });
        } else {
            Toast.makeText(this, "请选择服务地址", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Order returned by the submit request, or null until one succeeds. Later steps read its order
     * id, order number and money from it.
     */
    Ylfw_getOrderBean bean;

    /**
     * Called once a payment has gone through, from the Alipay callback or from pay for methods 3
     * and 4. It resends the order with isPay 1 plus the server's id and order number, rebuilding
     * the skill strings the same way as at submit. Code 0 opens the success screen and closes this
     * one; any other code or a network error calls sktOrderRefund.
     */
    private void ylOrderPay(Ylfw_getOrderBean bean) {
        List<ylOrdersServerList> list = new ArrayList<>();
        PSOrderBean ylOrder = new PSOrderBean();
        ylOrder.setUserLat("" + getLat);
        ylOrder.setUserLgt("" + getLng);
        Log.e("getLat", "" + getLat);
        Log.e("getLng", "" + getLng);
        ylOrder.setId("" + bean.getData().getYlOrders().getId());
        ylOrder.setOrderNo("" + bean.getData().getYlOrders().getOrderNo());
        ylOrder.setIsPay(1);//0下单但是不支付，1支付
        ylOrder.setOrderMoney(getIntent().getStringExtra("PS_Order_m"));
        ylOrder.setPayType(payType);
        ylOrder.setRef1(ylfwOrderEt.getText().toString().trim());

        if ((ylfw_orderBean.getData().getYlSkills() != null)) {//技能
            String as = "", bs = "";
            for (int i = 0; i < ylfw_orderBean.getData().getYlSkills().getSkillsList().size(); i++) {
                if (ylfw_orderBean.getData().getYlSkills().getSkillsList().get(i).isIs()) {
                    bs = bs + ylfw_orderBean.getData().getYlSkills().getSkillsList().get(i).getId() + ",";
                    as = as + ylfw_orderBean.getData().getYlSkills().getSkillsList().get(i).getName() + ",";
                }
            }
            if (!TextUtils.isEmpty(bs)) {
                ylOrder.setSkillsIds(bs.substring(0, bs.length() - 1));
            } else {
                ylOrder.setSkillsIds(bs);
            }
            if (!TextUtils.isEmpty(as)) {
                ylOrder.setSkillsNames(as.substring(0, as.length() - 1));
            } else {
                ylOrder.setSkillsNames(as);
            }

        }
        ylOrder.setUserId(SPF.getData(PensionOrderActivity.this, "UID", ""));//下单的用户id
        ylOrder.setUserName(psorDzTv1.getText().toString());//联系人
        ylOrder.setUserPhone(psorDzTv2.getText().toString());//联系电话
        ylOrder.setUserAdress(psorTv3.getText().toString());//服务地址

        ylOrder.setServerId2(getIntent().getStringExtra("setServer_id2"));//服务id

        if (!TextUtils.isEmpty(ylfw_orderBean.getData().getYlOrdersServerList().get(0).getUserSex())) {
            ylOrder.setUserSex(ylfw_orderBean.getData().getYlOrdersServerList().get(0).getUserSex());//性别
        }

        new OkHttp().Ok_Post(APP_URL.api + "/api/ylorders/ylOrderPay", new Gson().toJson(ylOrder), new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String json, int SATUc) {
                YlOrderBean b = new Gson().fromJson(json, YlOrderBean.class);
                if (b.getCode() == 0) {
                    startActivity(new Intent(PensionOrderActivity.this, YL_OKActivity.class));
                    finish();
                } else {
                    sktOrderRefund();
                }
            }

            @Override
            public void onError(Call call, Exception e, int SATUc) {
                sktOrderRefund();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 39313) {
            if (data != null) {
                AllAddressBean.DataBean.ListBean b = new Gson().fromJson(data.getStringExtra("address"), AllAddressBean.DataBean.ListBean.class);
                getLat = b.getLat();
                getLng = b.getLng();
                psorDzTv1.setText(b.getName());
                psorDzTv2.setText(b.getUserPhone());
                psorTv3.setText(b.getShengName() + b.getShiName() + b.getQuName() + b.getDetailAddr());
            }
        } else {
            if (data != null) {
                if (requestCode == 8738) {
                    // The picked method arrives in the "type" extra, with -1 used when the extra
                    // is missing.
                    int position = data.getIntExtra("type", -1);
                    // Cancelling still leaves an order that was placed but not paid, so the user
                    // is sent to that order's detail screen.
                    if (position == CheckPayTypeActivity.PAYType.NONE) {//取消支付
                        if (bean.getData() != null) {
                            Intent intet = new Intent(PensionOrderActivity.this, OrderDetaActivity.class);
                            intet.putExtra("OrderDeta_ID", bean.getData().getYlOrders().getId() + "");
                            startActivity(intet);
                            finish();
                        }
                    } else if (position == CheckPayTypeActivity.PAYType.ALIPAY) {//支付宝
                        // Alipay needs no password. payment asks the server for an order string
                        // and opens Alipay with it.
                        payType = 1;
                        payment("0", bean.getData().getYlOrders().getOrderNo(), bean.getData().getYlOrders().getOrderMoney() + "", payType + "", SPF.getData(PensionOrderActivity.this, "UID", ""));
                    } else if (position == CheckPayTypeActivity.PAYType.WECHAT) {
                        payType = 2;
                        // The in-app methods need a payment password. If one is set, the password
                        // dialog opens; otherwise the user goes to set one, and onResume later
                        // moves them to the order detail once the "IS_SPP" flag shows a password
                        // was set.
                        if (hasPsw) {
                            putPass();
                        } else {
                            startActivity(new Intent(PensionOrderActivity.this, SetPayPswActivity.class));
                        }
                    } else if (position == CheckPayTypeActivity.PAYType.LING) {
                        payType = 3;
                        if (hasPsw) {
                            putPass();
                        } else {
                            startActivity(new Intent(PensionOrderActivity.this, SetPayPswActivity.class));
                        }
                    } else if (position == CheckPayTypeActivity.PAYType.YUE) {
                        payType = 4;
                        if (hasPsw) {
                            putPass();
                        } else {
                            startActivity(new Intent(PensionOrderActivity.this, SetPayPswActivity.class));
                        }
                    }
                }
            }
        }
    }

    @Override
    public void aliPayCancle() {
    }

    @Override
    public void aliPayCallBack() {
        ylOrderPay(bean);
    }


    /*
     * 支付宝支付
     */
    public void payment(String ino, String orderNo, String payMoney, String payType, String userId) {
        // Sends ino "0" and businessType "1". The payType entry is filled from the field, not from
        // the parameter of the same name. On code 0 the returned order string goes to PayUtils to
        // start Alipay, with this activity registered for the result; a non-zero code or an error
        // produces no visible change.
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("ino", ino);
        stringMap.put("orderNo", orderNo);
        stringMap.put("payMoney", payMoney);
        stringMap.put("payType", this.payType + "");
        stringMap.put("userId", userId);
        stringMap.put("businessType", "1");
        new OkHttp().Ok_Post(APP_URL.api + "/api/orderpay/payment", stringMap, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String json, int SATUc) {
                PayBean b = new Gson().fromJson(json, PayBean.class);
                if (b.getCode() == 0) {
                    PayUtils payUtils = new PayUtils(null, PensionOrderActivity.this);
                    AlipayEntity entity = new AlipayEntity();
                    entity.setOrderid("pwfsf");
                    String orderString = b.getData().getOrderString();
                    entity.setOrderstring(orderString);
                    payUtils.payByAliPay(entity);
                    payUtils.setResultListener(PensionOrderActivity.this);

                }
            }

            @Override
            public void onError(Call call, Exception e, int SATUc) {
            }
        });
    }

    /**
     * Whether the user has a payment password, according to the last getUserPayPsw reply. It is
     * false until the first reply arrives, and errors or unparsable replies leave it as it was.
     */
    private boolean hasPsw;

    @Override
    protected void onResume() {
        super.onResume();
        // The password status is checked again on every return to this screen, since the user may
        // have just set one in SetPayPswActivity.
        getUserPayPsw();
        //设置支付密码成功，跳转订单详情
        String is_spp = SPF.getData(PensionOrderActivity.this, "IS_SPP", "");
        if ("1".equals(is_spp)) {
            // The "IS_SPP" flag is cleared before acting, so the jump to the order detail happens
            // only once per password set.
            SPF.steData(PensionOrderActivity.this, "IS_SPP", "");
            if (bean != null) {
                Intent intet = new Intent(PensionOrderActivity.this, OrderDetaActivity.class);
                intet.putExtra("OrderDeta_ID", bean.getData().getYlOrders().getId() + "");
                startActivity(intet);
                finish();
            }
        }
    }

    //查询是否设置支付密码
    private void getUserPayPsw() {
        NetWork.getUserPayPsw(SPF.getData(PensionOrderActivity.this, "UID", ""), new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String json, int SATUc) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // A reply code of 0 means a password is set; any other code means it is not.
                    if (jsonObject.getInt("code") == 0) {
                        hasPsw = true;
                    } else {
                        hasPsw = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int SATUc) {

            }
        });
    }

    private PayPassDialog payPassDialog;

    private void putPass() {
        // Opens a new password dialog each time. A finished entry is checked on the server. Close
        // and forget both dismiss the dialog and move to the placed order's detail screen, leaving
        // the order unpaid.
        payPassDialog = new PayPassDialog(PensionOrderActivity.this);
        payPassDialog.getPayViewPass().setPayClickListener(new PayPassView.OnPayClickListener() {
            @Override
            public void onPassFinish(String passContent) {
                //验证支付密码，正确后再支付
                confirmBanlance(passContent);
            }

            @Override
            public void onPayClose() {
                payPassDialog.dismiss();
                Intent intet = new Intent(PensionOrderActivity.this, OrderDetaActivity.class);
                intet.putExtra("OrderDeta_ID", bean.getData().getYlOrders().getId() + "");
                startActivity(intet);
                finish();
            }

            @Override
            public void onPayForget() {
                payPassDialog.dismiss();
                Intent intet = new Intent(PensionOrderActivity.this, OrderDetaActivity.class);
                intet.putExtra("OrderDeta_ID", bean.getData().getYlOrders().getId() + "");
                startActivity(intet);
                finish();
            }
        });
    }

    //支付密码验证
    private void confirmBanlance(String password) {
        // Only reply code 0 goes on to pay and closes the dialog. Otherwise the server message is
        // shown and the dialog stays open for another try. Network errors are ignored.
        NetWork.conformBlance(password, SPF.getData(PensionOrderActivity.this, "UID", ""), new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String json, int SATUc) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject.getInt("code") == 0) {
                        pay();
                        if (payPassDialog != null) {
                            payPassDialog.dismiss();
                        }
                    } else {
                        ToastUtil.show(PensionOrderActivity.this, jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int SATUc) {

            }
        });
    }

    private void pay() {
        // Charges the placed order with ino "1", using the order money and number returned at
        // submit rather than the intent amount. On code 0, methods 3 and 4 show the server message
        // and mark the order paid through ylOrderPay. Case 1 starts Alipay with the returned order
        // string, and any other payType takes no further step. A non-zero code only shows the
        // message.
        String money = bean.getData().getYlOrders().getOrderMoney() + "";
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("ino", "1");
        stringMap.put("orderNo", bean.getData().getYlOrders().getOrderNo());
        stringMap.put("payMoney", money);
        stringMap.put("payType", payType + "");
        stringMap.put("userId", SPF.getData(PensionOrderActivity.this, "UID", ""));
        stringMap.put("businessType", "1");
        new OkHttp().Ok_Post(APP_URL.api + "/api/orderpay/payment", stringMap, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String json, int SATUc) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject.getInt("code") == 0) {
                        switch (payType) {
                            case 4:
                            case 3:
                                ToastUtil.show(PensionOrderActivity.this, jsonObject.getString("msg"));
                                ylOrderPay(bean);
                                break;
                            case 1://支付宝
                                PayUtils payUtils = new PayUtils(null, PensionOrderActivity.this);
                                AlipayEntity entity = new AlipayEntity();
                                entity.setOrderid(bean.getData().getYlOrders().getOrderNo());
                                String orderString = jsonObject.getJSONObject("data").getString("orderString");
                                entity.setOrderstring(orderString);
                                payUtils.payByAliPay(entity);
                                payUtils.setResultListener(PensionOrderActivity.this);
                                break;
                        }
                    } else {
                        ToastUtil.show(PensionOrderActivity.this, jsonObject.getString("msg"));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int SATUc) {

            }
        });
    }

    //退款
    private void sktOrderRefund() {
        // Asks the server to refund the order by its number after marking it paid has failed. On
        // code 0 it opens the order list with "Order_Lx" set to "0" and closes this screen; any
        // other reply or an error leaves the user here.
        Map<String, String> mapS = new HashMap<>();
        mapS.put("userid", SPF.getData(PensionOrderActivity.this, "UID", ""));
        mapS.put("sktOrders", "sktOrders");
        mapS.put("orderno", bean.getData().getYlOrders().getOrderNo());
        new OkHttp().Ok_Post(APP_URL.api + "/api/sktgoods/sktOrderRefund", mapS, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String json, int SATUc) {
                DuanxinBean bbs = new Gson().fromJson(json, DuanxinBean.class);
                if (bbs.getCode() == 0) {
                    //申请售后成功
                    Intent intent = new Intent(PensionOrderActivity.this, Order_OFFActivity.class);
                    intent.putExtra("Order_Lx", "0");//售后
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onError(Call call, Exception e, int SATUc) {

            }
        });
    }
}
