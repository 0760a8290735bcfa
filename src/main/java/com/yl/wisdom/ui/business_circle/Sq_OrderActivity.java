/*
 * Builds a checkout screen from a cart summary passed as JSON in the launching intent, shows the
 * delivery address, item list and totals, and then runs ordering and payment. Tapping submit posts
 * the order, stores the server's returned order, and opens CheckPayTypeActivity for a result.
 * onActivityResult then routes the chosen type either to an Alipay request or to a
 * payment-password dialog, whose successful check leads to pay(). A finished payment is reported
 * through Order_OK, which falls back to sktOrderRefund when the report fails, while closing the
 * password dialog opens the placed order's detail through openPlacedOrder. The fields
 * placeAnOrderbean, string_jg, payType and hasPsw are set by earlier steps and read by later ones,
 * so these calls depend on running in that order.
 */
package com.yl.wisdom.ui.business_circle;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzj.pass.dialog.PayPassDialog;
import com.lzj.pass.dialog.PayPassView;
import com.yl.wisdom.R;
import com.yl.wisdom.adapter.business_circle.Shop_OrderAdapter;
import com.yl.wisdom.base.BaseActivity;
import com.yl.wisdom.bean.AllAddressBean;
import com.yl.wisdom.bean.DuanxinBean;
import com.yl.wisdom.bean.Order_SqBean;
import com.yl.wisdom.bean.PayBean;
import com.yl.wisdom.bean.Sq_OrderBean;
import com.yl.wisdom.bean.placeAnOrderBean;
import com.yl.wisdom.entity.AlipayEntity;
import com.yl.wisdom.gaode.map.ToastUtil;
import com.yl.wisdom.ui.CheckPayTypeActivity;
import com.yl.wisdom.ui.settting.AddressManagerActivity;
import com.yl.wisdom.ui.settting.SetPayPswActivity;
import com.yl.wisdom.utils.APP_URL;
import com.yl.wisdom.utils.NetWork;
import com.yl.wisdom.utils.OkHttp;
import com.yl.wisdom.utils.PayUtils;
import com.yl.wisdom.utils.SPF;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 社区 依据商店创建订单 结算打开的页面
 */
public class Sq_OrderActivity extends BaseActivity implements PayUtils.PayResultListener {
    /**
     * Prompt row for adding an address; it is visible when no complete address is known and hidden
     * once one is filled in.
     */
    @BindView(R.id.sq_order_dz_r_2)//添加地址
            RelativeLayout sqOrderDzR2;
    @BindView(R.id.sq_order_sf_name)//收件人
            TextView sqOrderSfName;
    @BindView(R.id.sq_order_sf_sjh)//收件人手机号
            TextView sqOrderSfSjh;
    @BindView(R.id.sq_order_iv_dz)//收件人收货地址
            ImageView sqOrderIvDz;
    /**
     * Its text is also the delivery address sent to the server, and an empty value blocks
     * submitting the order.
     */
    @BindView(R.id.sq_order_sf_dz)
    TextView sqOrderSfDz;
    @BindView(R.id.sq_order_dz_r)//点击打开地址
            RelativeLayout sqOrderDzR;
    @BindView(R.id.sq_order_RecyclerView)//列表
            RecyclerView sqOrderRecyclerView;
    @BindView(R.id.sq_order_sl)//数量
            TextView sqOrderSl;
    @BindView(R.id.sq_order_mo)//商品金额
            TextView sqOrderMo;
    @BindView(R.id.sq_order_v)
    View sqOrderV;
    @BindView(R.id.sq_order_ps_m)//配送金额
            TextView sqOrderPsM;
    @BindView(R.id.sq_order_jg)//结算金额
            TextView sqOrderJg;
    @BindView(R.id.sq_order_ll_je_t)
    RelativeLayout sqOrderLlJeT;
    @BindView(R.id.sq_order_b)
    RelativeLayout sqOrderB;
    @BindView(R.id.sq_order_ok)//立即下单
            TextView sqOrderOk;
    @BindView(R.id.sq_order_ll_t)//底部结算
            LinearLayout sqOrderLlT;
    /**
     * Parsed in initView from the "Sq_Order" extra; placeAnOrder later reads the shop id from it.
     */
    Sq_OrderBean sq_orderBean;
    /**
     * Set from the "Sq_cartid" extra in initView and sent as the cartid parameter of the
     * place-order request.
     */
    private String PSfei;// 购物车ID
    private String Shop_ID;
    /**
     * Set in onActivityResult from the chosen payment type, then sent as the payment type to the
     * payment and pay-success requests and used as the switch value in pay(); it stays -1 until a
     * type is chosen.
     */
    private int payType = -1;//1支付宝，2、3、4需输入支付密码
    private PayPassDialog payPassDialog;
    /**
     * Refreshed asynchronously by getUserPayPsw from initView and from every onResume; it stays
     * false until a response with code 0 arrives.
     */
    private boolean hasPsw;
    /**
     * The server's reply to placeAnOrder, stored only when it carries a non-null order; payment,
     * Order_OK, sktOrderRefund and openPlacedOrder all read the order id and number from it, so
     * they run only after it is set.
     */
    placeAnOrderBean placeAnOrderbean;
    /**
     * Guards against double submission: it is cleared when submit is tapped and set back on every
     * exit path (empty address, unusable response, success, network error).
     */
    private boolean IS_OK = true;
    /**
     * Raw countAll string from the cart summary, used as the goods total; the placed order's
     * delivery fee is added to it whenever a payable amount is computed.
     */
    String string_jg;
    /**
     * Always shows two decimals and at least one integer digit, e.g. 12.5 becomes "12.50" and
     * 0.456 becomes "0.46".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("####0.00");

    /**
     * Calls getUserPayPsw first so hasPsw is likely known before a payment type comes back, then
     * reads both intent extras. The screen is filled only when the parsed summary has code 0;
     * otherwise the views stay as laid out and string_jg stays null.
     */
    @Override
    protected void initView() {
        getTitlebar().setTitle("提交订单");
        //判断用户是否设置支付密码
        getUserPayPsw();
        PSfei = getIntent().getStringExtra("Sq_cartid");
        sqOrderRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The "Sq_Order" extra must hold the JSON of a Sq_OrderBean, because getCode is called on
        // the result straight away.
        sq_orderBean = new Gson().fromJson(getIntent().getStringExtra("Sq_Order"), Sq_OrderBean.class);
        if (sq_orderBean.getCode() == 0) {

            //收获地址 判断是否为空
            if (sq_orderBean.getData().getYlUserAdress() != null) {
                // The saved address is used only when all four parts (province, city, district,
                // detail) are non-null; a partial address is treated like no address and shows the
                // add-address prompt instead.
                if (sq_orderBean.getData().getYlUserAdress().getShengName() != null && sq_orderBean.getData().getYlUserAdress().getShiName() != null
                        && sq_orderBean.getData().getYlUserAdress().getQuName() != null && sq_orderBean.getData().getYlUserAdress().getDetailAddr() != null) {
                    sqOrderDzR2.setVisibility(View.GONE);
                    sqOrderSfName.setText(sq_orderBean.getData().getYlUserAdress().getName());
                    sqOrderSfSjh.setText(sq_orderBean.getData().getYlUserAdress().getUserPhone());
                    // The four parts are joined with no separators, and this exact text is later
                    // sent as useraddress.
                    sqOrderSfDz.setText(sq_orderBean.getData().getYlUserAdress().getShengName()
                            + sq_orderBean.getData().getYlUserAdress().getShiName()
                            + sq_orderBean.getData().getYlUserAdress().getQuName()
                            + sq_orderBean.getData().getYlUserAdress().getDetailAddr()
                    );
                } else {
                    sqOrderDzR2.setVisibility(View.VISIBLE);
                    sqOrderDzR2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(Sq_OrderActivity.this, AddressManagerActivity.class);
                            intent.putExtra("shopping_", true);
                            // The "shopping_" flag is passed to the address manager, and request
                            // code 0x9991 is what onActivityResult matches to read the picked
                            // address back.
                            startActivityForResult(intent, 0x9991);
                        }
                    });
                }
            } else {
                sqOrderDzR2.setVisibility(View.VISIBLE);
                sqOrderDzR2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Sq_OrderActivity.this, AddressManagerActivity.class);
                        intent.putExtra("shopping_", true);

                        startActivityForResult(intent, 0x9991);
                    }
                });
            }
            // The filled address row also opens the address manager, so an existing address can be
            // replaced.
            sqOrderDzR.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Sq_OrderActivity.this, AddressManagerActivity.class);
                    intent.putExtra("shopping_", true);
                    startActivityForResult(intent, 0x9991);
                }
            });
            //解析数据填充列表
            List<Sq_OrderBean.DataBean.SktCartsListBean> list = new ArrayList<>();
            // The adapter gets its own list holding the cart entries.
            list.addAll(sq_orderBean.getData().getSktCartsList());
            Shop_OrderAdapter adapter = new Shop_OrderAdapter(Sq_OrderActivity.this, R.layout.sq_order_gwc, list);
            sqOrderRecyclerView.setAdapter(adapter);
            // Sums getCartnum over all cart entries, e.g. quantities 2 and 3 give "共5件商品 小计"; an
            // empty cart gives 0.
            int i1 = 0;
            for (int i = 0; i < sq_orderBean.getData().getSktCartsList().size(); i++) {
                int i2 = sq_orderBean.getData().getSktCartsList().get(i).getCartnum();
                i1 = i1 + i2;

            }
            sqOrderSl.setText("共" + i1 + "件商品 小计");//商品数量
            // The three money strings must be numeric, because Double.parseDouble throws on null
            // or non-numeric text; e.g. a countAll of "30" shows as "￥30.00".
            sqOrderMo.setText("￥" + decimalFormat.format(Double.parseDouble(sq_orderBean.getData().getCountTotle())));//商品原价
            sqOrderJg.setText("￥" + decimalFormat.format(Double.parseDouble(sq_orderBean.getData().getCountAll())));//商品价格
            sqOrderPsM.setText("￥" + decimalFormat.format(Double.parseDouble(sq_orderBean.getData().getFreight())));
            // The unformatted string is kept so later amount calculations start from the server's
            // value instead of the displayed text.
            string_jg = sq_orderBean.getData().getCountAll();
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null until this bind call runs after super.onCreate.
        ButterKnife.bind(this);

    }

    @Override
    @OnClick({R.id.sq_order_iv_dz, R.id.sq_order_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            //收货地址的编辑
            case R.id.sq_order_iv_dz:
                break;
            //下单
            case R.id.sq_order_ok:
                // Only one submission can be in flight; taps are ignored while IS_OK is false.
                if (IS_OK) {
                    IS_OK = false;
                    // The check reads the displayed address, so an address from either initView or
                    // the address picker counts.
                    if (!TextUtils.isEmpty(sqOrderSfDz.getText().toString().trim())) {
                        placeAnOrder(sq_orderBean);
                    } else {
                        IS_OK = true;
                        Toast.makeText(Sq_OrderActivity.this, "请选择收货地址", Toast.LENGTH_SHORT).show();
                    }
                }

                break;
            default:
        }
    }

    //下单
    private void placeAnOrder(Sq_OrderBean sq_orderBean) {
        // All values are sent as strings, and the recipient fields are read from the displayed
        // text, so the screen content is exactly what the server receives. The user id comes from
        // SPF and defaults to an empty string.
        Map<String, String> map = new HashMap<>();
        map.put("cartid", PSfei);
        map.put("shopid", sq_orderBean.getData().getShopid());
        map.put("usersid", SPF.getData(this, "UID", ""));
        map.put("useraddress", sqOrderSfDz.getText().toString().trim());
        map.put("username", sqOrderSfName.getText().toString().trim());
        map.put("userphone", sqOrderSfSjh.getText().toString().trim());

        new OkHttp().Ok_Post(APP_URL.api + "/api/sktgoods/placeAnOrder", map,
                new OkHttp.Iok_Post() {
                    @Override
                    public void onResponse(String result, int id) {
                        // A reply without data or without sktOrders only re-enables the submit
                        // button; no message is shown and nothing is stored.
                        placeAnOrderBean bean = new Gson().fromJson(result, placeAnOrderBean.class);
                        if (bean == null || bean.getData() == null || bean.getData().getSktOrders() == null) {
                            IS_OK = true;
                            return;
                        }

                        // Stored only after validation, so every later step can read
                        // getData().getSktOrders().
                        placeAnOrderbean = bean;
                        //跳转结算中心
                        Intent intent = new Intent(Sq_OrderActivity.this, CheckPayTypeActivity.class);
                        // The result is read in onActivityResult from the "type" extra; that
                        // branch does not check request code 0x2222.
                        intent.putExtra("show", true);
                        intent.putExtra("showPay", true);
                        startActivityForResult(intent, 0x2222);
                        // Reset right after launching the payment chooser, so returning to this
                        // screen allows another submission.
                        IS_OK = true;

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        IS_OK = true;
                    }
                });

    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_sq__order;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The address branch and the payment branch are not exclusive: after handling 0x9991, any
        // non-null result is also checked for a "type" extra, which defaults to -1.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0x9991 &&
                data != null) {
            // The address picker returns the chosen address as JSON in the "address" extra; the
            // name, phone and joined address replace what was shown.
            AllAddressBean.DataBean.ListBean dizhi = new Gson().fromJson(data.getStringExtra("address"), AllAddressBean.DataBean.ListBean.class);
            sqOrderDzR2.setVisibility(View.GONE);
            sqOrderSfName.setText(dizhi.getName());
            sqOrderSfSjh.setText(dizhi.getUserPhone());
            //地址的判断
            sqOrderSfDz.setText(dizhi.getShengName() + dizhi.getShiName() +
                    dizhi.getQuName() + dizhi.getDetailAddr());

        }
        if (data == null) {
            return;
        }
        int type = data.getIntExtra("type", -1);
        // For NONE the placed order's detail is opened, but only if an order was actually created.
        if (type == CheckPayTypeActivity.PAYType.NONE) {
            if (placeAnOrderbean != null)
                openPlacedOrder();
        } else if (type == CheckPayTypeActivity.PAYType.ALIPAY) {
            //支付宝支付
            payType = 1;
            //支付
            if (placeAnOrderbean != null && string_jg != null) {
                // The amount is the goods total plus the delivery fee when one is present, e.g.
                // "30" and "5" give "35.0"; with no fee the original string is sent unchanged.
                String zj = string_jg;
                if (placeAnOrderbean.getData().getSktOrders().getDelivermoney() != null) {
                    zj = "" + (Double.parseDouble(string_jg) + Double.parseDouble(placeAnOrderbean.getData().getSktOrders().getDelivermoney()));
                }
                // Requests payment type "1" using the shop id from the order data. On code 0 it
                // hands the returned order string to PayUtils to start Alipay and registers this
                // activity, so aliPayCallBack or aliPayCancle follow.
                NetWork.payment("", placeAnOrderbean.getData().getShopid(),
                        placeAnOrderbean.getData().getSktOrders().getOrderno(),
                        zj, "1",
                        SPF.getData(Sq_OrderActivity.this, "UID", ""), new OkHttp.Iok_Post() {
                            @Override
                            public void onResponse(String result, int id) {
                                PayBean bean = new Gson().fromJson(result, PayBean.class);
                                if (bean.getCode() == 0) {
                                    PayUtils payUtils = new PayUtils(null, Sq_OrderActivity.this);
                                    AlipayEntity entity = new AlipayEntity();
                                    entity.setOrderid("pwfsf");
                                    entity.setOrderstring(bean.getData().getOrderString());
                                    payUtils.payByAliPay(entity);
                                    payUtils.setResultListener(Sq_OrderActivity.this);
                                }
                            }

                            @Override
                            public void onError(Call call, Exception e, int id) {

                            }
                        });
            }
        } else if (type == CheckPayTypeActivity.PAYType.WECHAT) {
            // Types 2, 3 and 4 all need the payment password: with one set, the password dialog
            // opens; without one, SetPayPswActivity opens, and the next onResume refreshes hasPsw.
            payType = 2;
            if (hasPsw) {
                putPass();
            } else {
                startActivity(new Intent(Sq_OrderActivity.this, SetPayPswActivity.class));
            }
        } else if (type == CheckPayTypeActivity.PAYType.LING) {
            payType = 3;
            if (hasPsw) {
                putPass();
            } else {
                startActivity(new Intent(Sq_OrderActivity.this, SetPayPswActivity.class));
            }
        } else if (type == CheckPayTypeActivity.PAYType.YUE) {
            payType = 4;
            if (hasPsw) {
                putPass();
            } else {
                startActivity(new Intent(Sq_OrderActivity.this, SetPayPswActivity.class));
            }
        }

    }

    /**
     * Alipay reported success, so the paid order is reported to the server with the current
     * payType.
     */
    @Override
    public void aliPayCallBack() {
        Order_OK();
    }

    /**
     * Shows a message and closes the screen without reporting payment or opening the order.
     */
    @Override
    public void aliPayCancle() {
        Toast.makeText(this, "系统出错", Toast.LENGTH_SHORT).show();
        finish();

    }

    /**
     * Code 0 means a payment password is set and any other code means none is. A reply that fails
     * to parse leaves hasPsw unchanged, and network errors are ignored.
     */
    private void getUserPayPsw() {
        NetWork.getUserPayPsw(SPF.getData(Sq_OrderActivity.this, "UID", ""), new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String result, int id) {
                try {
                    JSONObject object = new JSONObject(result);
                    if (object.getInt("code") == 0) {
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

    @Override
    protected void onResume() {

        super.onResume();
        // Runs on every resume, so returning from SetPayPswActivity lets the next payment choice
        // use the password dialog.
        getUserPayPsw();
        // The "IS_SPP" flag is cleared before the order is opened, so each time it is set to "1"
        // it triggers only once.
        if ("1".equals(SPF.getData(this, "IS_SPP", ""))) {
            SPF.steData(this, "IS_SPP", "");
            openPlacedOrder();
        }
    }

    /**
     * Entering a complete password goes to confirmBanlance. Closing or choosing "forget" dismisses
     * the dialog and opens the placed order's detail, so the unpaid order stays reachable.
     */
    private void putPass() {
        payPassDialog = new PayPassDialog(Sq_OrderActivity.this);
        payPassDialog.getPayViewPass().setPayClickListener(new PayPassView.OnPayClickListener() {
            @Override
            public void onPassFinish(String passContent) {
                confirmBanlance(passContent);

            }

            @Override
            public void onPayClose() {
                payPassDialog.dismiss();
                openPlacedOrder();
            }

            @Override
            public void onPayForget() {
                payPassDialog.dismiss();
                openPlacedOrder();
            }
        });
    }

    /**
     * The server checks the entered password. Code 0 starts pay() and dismisses the dialog; any
     * other code shows the server's msg and leaves the dialog open for another try.
     */
    private void confirmBanlance(String serivePass) {
        NetWork.conformBlance(serivePass, SPF.getData(Sq_OrderActivity.this, "UID", ""), new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String result, int id) {
                try {
                    JSONObject object = new JSONObject(result);
                    if (object.getInt("code") == 0) {
                        pay();
                        if (payPassDialog != null) {
                            payPassDialog.dismiss();

                        }

                    } else {
                        ToastUtil.show(Sq_OrderActivity.this, object.getString("msg"));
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
     * Computes the same amount as the Alipay branch, e.g. goods "30" and fee "5" give "35.0", and
     * a null fee sends string_jg as is. Unlike that branch, the shop id here is read from
     * sktOrders.
     */
    private void pay() {
        String zj = "";
        if (placeAnOrderbean.getData().getSktOrders().getDelivermoney() != null) {
            zj = zj + (Double.parseDouble(string_jg) + Double.parseDouble(placeAnOrderbean.getData().getSktOrders().getDelivermoney()));
        }else {
            zj = string_jg;
        }
        NetWork.payment("", placeAnOrderbean.getData().getSktOrders().getShopid(),
                placeAnOrderbean.getData().getSktOrders().getOrderno(),
                zj, payType + "",
                SPF.getData(Sq_OrderActivity.this, "UID", ""), new OkHttp.Iok_Post() {
                    @Override
                    public void onResponse(String result, int id) {
                        try {
                            JSONObject object = new JSONObject(result);
                            if (object.getInt("code") == 0) {
                                // Acts only on code 0 from the payment request. Type 1 launches
                                // Alipay with the order id from sktOrders; types 3 and 4 treat the
                                // server's success as completed payment, show its msg and report
                                // it through Order_OK.
                                switch (payType) {
                                    case 1:
                                        PayUtils payUtils = new PayUtils(null, Sq_OrderActivity.this);
                                        AlipayEntity entity = new AlipayEntity();
                                        entity.setOrderid(placeAnOrderbean.getData().getSktOrders().getOrderid());
                                        entity.setOrderstring(object.getJSONObject("data").getString("orderString"));
                                        payUtils.payByAliPay(entity);
                                        payUtils.setResultListener(Sq_OrderActivity.this);
                                        break;
                                    case 2:

                                        break;
                                    case 3:
                                        ToastUtil.show(Sq_OrderActivity.this, object.getString("msg"));
                                        Order_OK();
                                        break;
                                    case 4:
                                        ToastUtil.show(Sq_OrderActivity.this, object.getString("msg"));
                                        Order_OK();
                                        break;

                                    default:
                                        break;

                                }


                            } else {
                                // A non-zero code only shows the server's message; the order stays
                                // unpaid and the screen stays open.
                                ToastUtil.show(Sq_OrderActivity.this, object.getString("msg"));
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
     * Reports the paid order. goodsmoney is string_jg, and realmoney and totalmoney add the
     * delivery fee when present, e.g. "30" plus "5" gives 35.0 sent as a Double; without a fee,
     * delivermoney is "0" and both totals are the original string.
     */
    private void Order_OK() {
        Map<String, Object> netWork = new HashMap<>();
        netWork.put("goodsmoney", string_jg);
        netWork.put("orderid", placeAnOrderbean.getData().getSktOrders().getOrderid());
        netWork.put("orderno", placeAnOrderbean.getData().getSktOrders().getOrderno());
        netWork.put("shopid", placeAnOrderbean.getData().getShopid());
        netWork.put("userid", SPF.getData(this, "UID", ""));
        // The constant "sktOrders" value is also sent by sktOrderRefund and openPlacedOrder.
        netWork.put("sktOrders", "sktOrders");
        netWork.put("useraddress", sqOrderSfDz.getText().toString().trim());
        netWork.put("username", sqOrderSfName.getText().toString().trim());
        netWork.put("userphone", sqOrderSfSjh.getText().toString().trim());
        //配送费
        if (placeAnOrderbean.getData().getSktOrders().getDelivermoney() != null) {
            netWork.put("delivermoney", placeAnOrderbean.getData().getSktOrders().getDelivermoney());

            netWork.put("realmoney", (Double.parseDouble(string_jg) + Double.parseDouble(placeAnOrderbean.getData().getSktOrders().getDelivermoney())));
            netWork.put("totalmoney", (Double.parseDouble(string_jg) + Double.parseDouble(placeAnOrderbean.getData().getSktOrders().getDelivermoney())));
        } else {
            netWork.put("delivermoney", "0");

            netWork.put("realmoney", string_jg);
            netWork.put("totalmoney", string_jg);
        }
        netWork.put("paytype", payType);
        NetWork.paySucess(netWork, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String result, int id) {
                DuanxinBean bean = new Gson().fromJson(result, DuanxinBean.class);
                // Code 0 opens the success screen and closes this one; any other code, like a
                // network error, falls through to a refund request.
                if (bean.getCode() == 0) {
                    startActivity(new Intent(Sq_OrderActivity.this, Sq_ORder_OKActivity.class));
                    finish();
                } else {
                    sktOrderRefund();
                }

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                sktOrderRefund();

            }
        });

    }

    /**
     * Identifies the order only by its number. On code 0 it opens Order_OFFActivity with Order_Lx
     * "1" and finishes; any other code or a network error leaves this screen open with no message.
     */
    private void sktOrderRefund() {
        Map<String, String> map = new HashMap<>();
        map.put("userid", SPF.getData(this, "UID", ""));
        map.put("sktOrders", "sktOrders");
        map.put("orderno", placeAnOrderbean.getData().getSktOrders().getOrderno());
        new OkHttp().Ok_Post(APP_URL.api + "/api/sktgoods/sktOrderRefund", map,
                new OkHttp.Iok_Post() {
                    @Override
                    public void onResponse(String result, int id) {
                        //成功
                        DuanxinBean bean = new Gson().fromJson(result, DuanxinBean.class);
                        if (bean.getCode() == 0) {
                            Intent intent = new Intent(Sq_OrderActivity.this, Order_OFFActivity.class);
                            intent.putExtra("Order_Lx", "1");
                            startActivity(intent);
                            finish();
                        }

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                });
    }

    /**
     * Fetches the first page of ten orders with shoporderstatus "0" and looks for the one whose id
     * matches the placed order. A match opens Order_DetaActivity with that id and the entry as
     * JSON, then finishes; if the order is not among those ten, nothing happens.
     */
    private void openPlacedOrder() {
        Map<String, String> params = new HashMap<>();
        params.put("shoporderstatus", "0");
        params.put("sktOrders", "sktOrders");
        params.put("pageNum", "0");
        params.put("pageSize", "10");
        params.put("userid", SPF.getData(Sq_OrderActivity.this, "UID", ""));
        OkHttp okHttp = new OkHttp();
        okHttp.Ok_Post(APP_URL.api + "/api/sktuserorders/list", params,
                new OkHttp.Iok_Post() {
                    @Override
                    public void onResponse(String result, int id) {
                        Order_SqBean order_sqBean = new Gson().fromJson(result, Order_SqBean.class);
                        if (order_sqBean.getCode() == 0) {
                            for (int i = 0; i < order_sqBean.getData().getList().size(); i++) {
                                if (order_sqBean.getData().getList().get(i).getOrderid().equals(placeAnOrderbean.getData().getSktOrders().getOrderid())) {
                                    Intent intent = new Intent(Sq_OrderActivity.this, Order_DetaActivity.class);
                                    intent.putExtra("Order_sq_id", "" + order_sqBean.getData().getList().get(i).getOrderid());
                                    intent.putExtra("Order_deta", "" + new Gson().toJson(order_sqBean.getData().getList().get(i)));
                                    startActivity(intent);
                                    finish();
                                }
                            }


                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network failures are only logged, and the user stays on this screen.
                        Log.e("autarkyOrderList", ">> " + e);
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
}
