/*
 * Runs the order confirmation and payment screen for either a cart checkout or a direct
 * single-item purchase. initData asks the server for a preview of the goods, freight, total and
 * default address, and the address picker can replace that address. Submitting creates the order
 * once and keeps orderno and orderid, so a later tap goes straight to the pay-type chooser. The
 * chooser's result sets payType: Alipay and WeChat go through PayUtils, while the two
 * password-based types first verify the payment password. Each success path ends in payOk, whose
 * final submitAndPay call opens the success or failure screen; mOrderBean must be loaded before
 * any payment step reads its amounts.
 */
package com.yl.wisdom.ui.shop;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzj.pass.dialog.PayPassDialog;
import com.lzj.pass.dialog.PayPassView;
import com.yl.wisdom.App;
import com.yl.wisdom.R;
import com.yl.wisdom.adapter.self_mall.ConfirOrderAdapter;
import com.yl.wisdom.base.BaseActivity;
import com.yl.wisdom.bean.AllAddressBean;
import com.yl.wisdom.bean.ConfirmOrderBean;
import com.yl.wisdom.bean.EventShopCardNum;
import com.yl.wisdom.bean.OrderBean;
import com.yl.wisdom.bean.ShopCardBean;
import com.yl.wisdom.bean.WXPayBean;
import com.yl.wisdom.entity.AlipayEntity;
import com.yl.wisdom.entity.WxPayEntity;
import com.yl.wisdom.event.Event;
import com.yl.wisdom.event.EventGeneretaOrder;
import com.yl.wisdom.event.WXPaySucessEvent;
import com.yl.wisdom.gaode.map.ToastUtil;
import com.yl.wisdom.ui.CheckPayTypeActivity;
import com.yl.wisdom.ui.settting.AddressManagerActivity;
import com.yl.wisdom.ui.settting.SetPayPswActivity;
import com.yl.wisdom.utils.APP_URL;
import com.yl.wisdom.utils.EventBusUtil;
import com.yl.wisdom.utils.GsonUtil;
import com.yl.wisdom.utils.NetWork;
import com.yl.wisdom.utils.OkHttp;
import com.yl.wisdom.utils.PayUtils;
import com.yl.wisdom.utils.SPF;
import com.yl.wisdom.view.oneclick.AntiShake;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 确认订单
 */
public class ConfirmOrderActivity extends BaseActivity implements PayUtils.PayResultListener {
    /**
     * Address views: rlAddress and tvAddressEmpty are shown one at a time, and the text of tvName,
     * tvPhone and tvAddress is later read back and sent as the order's delivery details.
     */
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.tv_address_empty)
    TextView tvAddressEmpty;
    @BindView(R.id.recycler_goods)
    RecyclerView recyclerGoods;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_express_money)
    TextView tvExpressMoney;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    /**
     * Comma-separated cart ids, split into an array before sending when type is 1.
     */
    private String cartid;
    /**
     * Backs the adapter; it is refilled in place with clear and addAll, so the adapter keeps the
     * same list reference.
     */
    private List<ShopCardBean.DataBean.ListBean> mShopCardBeanList = new ArrayList<>();
    private ConfirOrderAdapter mConfirOrderAdapter;
    /**
     * Server preview of the order; generateOrder, pay and paySucess take their amounts from it
     * instead of recomputing them.
     */
    private OrderBean mOrderBean;
    /**
     * Gates submitting; it becomes true from a default address in the preview or from an address
     * returned by the picker.
     */
    private boolean hasAddress = false;
    /**
     * Empty until generateOrder succeeds; once set, submit skips order creation and only reopens
     * the pay-type chooser.
     */
    private String orderno;
    /**
     * Codes sent to the server: 1 Alipay, 2 WeChat, 3 for LING and 4 for YUE, the last two both
     * needing the payment password.
     */
    private int payType = 3;
    private String orderid;
    private String goodsid;
    private String specid;
    private String specidname;
    /**
     * Falls back to a quantity of 1 when the intent has no cartnum extra.
     */
    private int num;
    /**
     * Whether the user has a payment password; refreshed on every onResume.
     */
    private boolean hasPsw;
    private PayPassDialog payPassDialog;
    /**
     * 1 means cart checkout; any other value means a direct purchase of one goods and spec.
     */
    private int type;
    private AntiShake mAntiShake;

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_confirm_order;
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
    protected void initData() {
        super.initData();

        cartid = getIntent().getStringExtra("cartid");
        type = getIntent().getIntExtra("type", 0);
        goodsid = getIntent().getStringExtra("goodsid");
        specid = getIntent().getStringExtra("specid");
        specidname = getIntent().getStringExtra("specidname");
        num = getIntent().getIntExtra("cartnum", 1);
        // Cart checkout sends only the cart ids, with empty goods fields and quantity 0; a direct
        // purchase sends goods, spec and quantity with an empty cart id.
        if (type == 1) {
            getConfirmOrderInfo(type, cartid, "", "", "", 0);
        } else {
            getConfirmOrderInfo(type, "", goodsid, specid, specidname, num);
        }
        mAntiShake = new AntiShake();
    }

    @Override
    protected void initView() {

        getTitlebar().setTitle("确认订单");
        recyclerGoods.setLayoutManager(new LinearLayoutManager(this));
        // The adapter shares mShopCardBeanList, so the preview response only has to refill that
        // list and notify.
        mConfirOrderAdapter = new ConfirOrderAdapter(this, R.layout.apapter_item_order, mShopCardBeanList);
        recyclerGoods.setAdapter(mConfirOrderAdapter);
    }

    @OnClick({R.id.relativeLayout, R.id.rl_address, R.id.tv_submit, R.id.tv_address_empty})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relativeLayout:
            // All three address views open the same picker with the "shopping" flag under request
            // code 0x999; the chosen address comes back in onActivityResult.
            case R.id.rl_address:
            case R.id.tv_address_empty:
                Intent intent = new Intent(ConfirmOrderActivity.this, AddressManagerActivity.class);
                intent.putExtra("shopping", true);
                startActivityForResult(intent, 0x999);
                break;
            case R.id.tv_submit:
                // Repeated taps that the AntiShake check rejects are dropped, so one burst of
                // clicks cannot start two orders.
                if (mAntiShake.check(view.getId())) {
                    return;
                }
                if (hasAddress) {
                    // No order number yet means the order must be created first; if an earlier
                    // submit already created one, creating it again is skipped and only the
                    // chooser opens.
                    if (TextUtils.isEmpty(orderno)) {
                        if (type == 1) {
                            generateOrder(type, cartid, "", "", "", 0);
                        } else {
                            generateOrder(type, "", goodsid, specid, specidname, num);
                        }
                    } else {
                        Intent intent2 = new Intent(ConfirmOrderActivity.this, CheckPayTypeActivity.class);
                        intent2.putExtra("show", false);
                        intent2.putExtra("showPay",true);
                        intent2.putExtra("showThrid",true);
                        startActivityForResult(intent2, 0x2222);
                    }
                } else {
                    ToastUtil.show(ConfirmOrderActivity.this, "请先选择收货地址");
                }
                break;
        }
    }

    /**
     * Builds the request from a fixed shop id "1", the submit type and the user id stored under
     * "UID". The raw Map holds mixed values: cart ids go in as a String array, for example "12,15"
     * becomes {"12","15"}.
     */
    private void getConfirmOrderInfo(int submitType, String cartId, String goodsId, String specId, String specIdName, int cartNum) {
        Map mapParam = new HashMap<>();
        mapParam.put("shopid", "1");
        mapParam.put("submitType", String.valueOf(submitType));
        mapParam.put("usersid", SPF.getData(ConfirmOrderActivity.this, "UID", ""));
        if (submitType == 1) {
            mapParam.put("cartid", cartId.split(","));
        } else {
            mapParam.put("goodsid", goodsId);
            mapParam.put("specid", specId);
            mapParam.put("specidname", specIdName);
            mapParam.put("cartnum", String.valueOf(cartNum));
        }

        new OkHttp().Ok_Post(APP_URL.api + "/api/sktgoods/upOrderSelectCarAndAdresses", mapParam, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String json, int id) {
                try {
                    mOrderBean = GsonUtil.convertData(json, OrderBean.class);
                    // An address counts as present only when the returned address has isDefault
                    // "1"; otherwise the empty-address view shows and submit stays blocked. Any
                    // exception in this block is only printed, so every field after the failing
                    // step keeps its old content.
                    if (TextUtils.equals(mOrderBean.getData().getYlUserAdress().getIsDefault(), "1")) {//有地址
                        tvAddressEmpty.setVisibility(View.GONE);
                        rlAddress.setVisibility(View.VISIBLE);
                        hasAddress = true;
                        OrderBean.DataBean.YlUserAdressBean ylUserAdress = mOrderBean.getData().getYlUserAdress();
                        tvName.setText(ylUserAdress.getName());
                        tvPhone.setText(ylUserAdress.getUserPhone());
                        // Province, city, district and detail are joined with no separators, and
                        // this combined text is what generateOrder later sends as useraddress.
                        tvAddress.setText(String.format("%s%s%s%s", ylUserAdress.getShengName(), ylUserAdress.getShiName(), ylUserAdress.getQuName(),ylUserAdress.getDetailAddr()));
                    } else {
                        tvAddressEmpty.setVisibility(View.VISIBLE);
                        rlAddress.setVisibility(View.GONE);
                        hasAddress = false;
                    }
                    mShopCardBeanList.clear();
                    mShopCardBeanList.addAll(mOrderBean.getData().getSktCartsList());
                    mConfirOrderAdapter.notifyDataSetChanged();
                    tvShopName.setText(mOrderBean.getData().getSktShops().getShopname());
                    // Amounts are shown to two decimals; for example a freight of 8 displays as
                    // "快递 8.00元".
                    tvExpressMoney.setText(String.format("快递 %.2f元", mOrderBean.getData().getFreight()));
                    tvTotal.setText(String.format("￥%.2f", mOrderBean.getData().getCountAll()));
                    tvTotalMoney.setText(String.format("￥%.2f", mOrderBean.getData().getCountAll()));
                    // Counts list rows, not quantities: two rows of quantity 3 each show "共2件".
                    tvGoodsNum.setText(String.format("共%d件", mShopCardBeanList.size()));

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
     * Sends the same base parameters as the preview, plus delivery details and amounts. Freight,
     * goods total, member benefits and total all come from mOrderBean, so the preview must have
     * loaded; the guard below stops with a toast if it has not.
     */
    private void generateOrder(int submitType, String cartId, String goodsId, String specId, String specIdName, int cartNum) {
        Map mapParam = new HashMap<>();
        mapParam.put("shopid", "1");
        mapParam.put("submitType", String.valueOf(submitType));
        mapParam.put("usersid", SPF.getData(ConfirmOrderActivity.this, "UID", ""));
        if (submitType == 1) {
            mapParam.put("cartid", cartId.split(","));
        } else {
            mapParam.put("goodsid", goodsId);
            mapParam.put("specid", specId);
            mapParam.put("specidname", specIdName);
            mapParam.put("cartnum", String.valueOf(cartNum));
        }
        if (mOrderBean == null || mOrderBean.getData() == null) {
            ToastUtil.show(ConfirmOrderActivity.this, "订单信息加载失败，请稍后重试");
            return;
        }
        // Delivery details are read from the text views, so an address picked later in
        // onActivityResult replaces the preview's default.
        mapParam.put("useraddress", tvAddress.getText().toString().trim());
        mapParam.put("username", tvName.getText().toString().trim());
        mapParam.put("userphone", tvPhone.getText().toString().trim());
        mapParam.put("delivermoney", mOrderBean.getData().getFreight());
        mapParam.put("goodsmoney", mOrderBean.getData().getCountTotle());
        mapParam.put("memberbenefits", mOrderBean.getData().getMemberBenefits());
        mapParam.put("totalmoney", mOrderBean.getData().getCountAll());

        new OkHttp().Ok_Post(APP_URL.api + "/api/sktgoods/autarkyNowBuySktGoods", mapParam, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String json, int id) {
                try {
                    JSONObject object = new JSONObject(json);
                    // On code 0 the order number and id are stored for pay and paySucess. Two
                    // events are posted (ids 1 and 666), and the pay-type chooser opens under
                    // request code 0x2222.
                    if (object.getInt("code") == 0) {
                        ConfirmOrderBean confirmOrderBean = GsonUtil.convertData(json, ConfirmOrderBean.class);
                        orderno = confirmOrderBean.getData().getSktOrders().getOrderno();
                        orderid = confirmOrderBean.getData().getSktOrders().getOrderid();
                        EventBusUtil.sendEvent(new Event<EventGeneretaOrder>(1, new EventGeneretaOrder(true)));
                        EventBusUtil.sendEvent(new Event<EventShopCardNum>(666, new EventShopCardNum(true)));
                        Intent intent = new Intent(ConfirmOrderActivity.this, CheckPayTypeActivity.class);
                        intent.putExtra("show", false);
                        intent.putExtra("showPay",true);
                        intent.putExtra("showThrid",true);
                        startActivityForResult(intent, 0x2222);
                    } else {
                        // On any other code the server message is shown and orderno stays empty,
                        // so the next submit tries to create the order again.
                        ToastUtil.show(ConfirmOrderActivity.this, object.getString("msg"));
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0x999 && resultCode == 0x999) {
            try {
                // Only a result with code 0x999 is accepted. If the extra is missing or of another
                // type, the exception is caught before hasAddress changes, leaving the previous
                // address in place.
                AllAddressBean.DataBean.ListBean listBean = (AllAddressBean.DataBean.ListBean) data.getSerializableExtra("address");
                tvAddressEmpty.setVisibility(View.GONE);
                rlAddress.setVisibility(View.VISIBLE);
                hasAddress = true;
                tvName.setText(listBean.getName());
                tvPhone.setText(listBean.getUserPhone());
                tvAddress.setText(String.format("%s%s%s%s", listBean.getShengName(), listBean.getShiName(), listBean.getQuName(), listBean.getDetailAddr()));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Maps the chooser's result, returned with code 0x7777, to a payType code. Alipay and
        // WeChat pay at once; the other two need a payment password.
        if (requestCode == 0x2222 && resultCode == 0x7777) {
            int type = data.getIntExtra("type", -1);
            if (type == CheckPayTypeActivity.PAYType.ALIPAY) {//支付宝
                payType = 1;
                pay();
            } else if (type == CheckPayTypeActivity.PAYType.WECHAT) {//微信
                payType = 2;
                pay();
            } else if (type == CheckPayTypeActivity.PAYType.LING) {
                payType = 3;
                // hasPsw reflects the last onResume check. Without a password the user goes to set
                // one, no payment starts, and because orderno is kept, submitting again reopens
                // the chooser.
                if (hasPsw) {
                    putPass();
                } else {
                    startActivity(new Intent(ConfirmOrderActivity.this, SetPayPswActivity.class));
                }
            } else if (type == CheckPayTypeActivity.PAYType.YUE) {
                payType = 4;
                if (hasPsw) {
                    putPass();
                } else {
                    startActivity(new Intent(ConfirmOrderActivity.this, SetPayPswActivity.class));
                }
            }
        }

    }

    /**
     * A complete password entry goes to confirmBanlance; closing the dialog or choosing "forget"
     * only dismisses it, without paying.
     */
    private void putPass() {
        payPassDialog = new PayPassDialog(ConfirmOrderActivity.this);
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

    /**
     * Verifies the entered password with the server. On code 0, pay starts and the dialog is
     * dismissed; on any other code the message is shown and the dialog stays open for another try.
     */
    private void confirmBanlance(String passContent) {
        NetWork.conformBlance(passContent, SPF.getData(ConfirmOrderActivity.this, "UID", ""), new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String json, int id) {
                try {
                    JSONObject object = new JSONObject(json);
                    if (object.getInt("code") == 0) {
                        pay();
                        if (payPassDialog != null) {
                            payPassDialog.dismiss();
                        }
                    } else {
                        ToastUtil.show(ConfirmOrderActivity.this, object.getString("msg"));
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
     * Refreshing here means a password set in SetPayPswActivity is known as soon as the user comes
     * back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getUserPayPsw();
    }

    private void getUserPayPsw() {
        NetWork.getUserPayPsw(SPF.getData(ConfirmOrderActivity.this, "UID", ""), new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String json, int id) {
                try {
                    JSONObject object = new JSONObject(json);
                    // Any non-zero code counts as no password; a response that cannot be parsed
                    // leaves hasPsw at its previous value.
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

    private void pay() {
        // Requests payment of orderno for the preview total in payType; for example a total of
        // 25.5 is sent as "25.5" through String.valueOf. mOrderBean must be non-null here, which
        // holds once generateOrder has produced an order number.
        NetWork.payment("", "0", orderno, String.valueOf(mOrderBean.getData().getCountAll()), String.valueOf(payType), SPF.getData(ConfirmOrderActivity.this, "UID", ""), new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String json, int id) {
                try {
                    JSONObject object = new JSONObject(json);
                    if (object.getInt("code") == 0) {
                        // Alipay uses the server's orderString, and its result comes back through
                        // aliPayCallBack or aliPayCancle. WeChat's result arrives as a
                        // WXPaySucessEvent in receiveEvent. Types 3 and 4 count as already paid
                        // once this call returns code 0, so they go straight to payOk.
                        switch (payType) {
                            case 1:
                                PayUtils payUtils = new PayUtils(null, ConfirmOrderActivity.this);
                                AlipayEntity alipayEntity = new AlipayEntity();
                                alipayEntity.setOrderid(orderid);
                                alipayEntity.setOrderstring(object.getJSONObject("data").getString("orderString"));
                                payUtils.payByAliPay(alipayEntity);
                                payUtils.setResultListener(ConfirmOrderActivity.this);
                                break;
                            case 2:
                                WXPayBean wxPayBean = GsonUtil.convertData(json, WXPayBean.class);
                                WXPayBean.DataBeanX wxData = wxPayBean.getData();
                                // The WeChat response carries its own nested code; a non-zero one
                                // shows the nested message and stops before any WeChat request is
                                // built.
                                if (wxData.getCode() != 0) {
                                    ToastUtil.show(ConfirmOrderActivity.this, wxData.getMsg());
                                    return;
                                }
                                PayUtils wxPayUtils = new PayUtils(App.getmWXapi(), ConfirmOrderActivity.this);
                                WxPayEntity wxPayEntity = new WxPayEntity();
                                wxPayEntity.setNoncestr(wxData.getData().getNoncestr());
                                wxPayEntity.setOrderid(orderid);
                                wxPayEntity.setPrepay_id(wxData.getData().getPrepayid());
                                wxPayEntity.setPartnerId(wxData.getData().getPartnerid());
                                wxPayEntity.setSign(wxData.getData().getSign());
                                // The numeric timestamp is passed on as a string.
                                wxPayEntity.setTimestamp(String.valueOf(wxData.getData().getTimestamp()));
                                wxPayUtils.payByWechat(wxPayEntity);
                                break;
                            case 3:
                            case 4:
                                ToastUtil.show(ConfirmOrderActivity.this, object.getString("msg"));
                                payOk();
                                break;
                        }
                    } else {

                        ToastUtil.show(ConfirmOrderActivity.this, object.getString("msg"));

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
    public void aliPayCallBack() {
        payOk();
    }

    @Override
    public void aliPayCancle() {

    }

    /**
     * The single point that all successful payment paths (Alipay callback, WeChat event,
     * password-based types) pass through before the final confirmation.
     */
    private void payOk() {
        paySucess();
    }

    /**
     * Sends the final confirmation with the order id and number, the chosen payType and the
     * preview's amounts. Both realmoney and totalmoney are countAll, and the delivery details are
     * read from the text views again.
     */
    private void paySucess() {
        Map mapParam = new HashMap<>();
        mapParam.put("paytype", String.valueOf(payType));
        mapParam.put("realmoney", mOrderBean.getData().getCountAll());
        mapParam.put("delivermoney", mOrderBean.getData().getFreight());
        mapParam.put("goodsmoney", mOrderBean.getData().getCountTotle());
        mapParam.put("totalmoney", mOrderBean.getData().getCountAll());
        mapParam.put("orderid", orderid);
        mapParam.put("orderno", orderno);
        mapParam.put("username", tvName.getText().toString().trim());
        mapParam.put("useraddress", tvAddress.getText().toString().trim());
        mapParam.put("userphone", tvPhone.getText().toString().trim());
        mapParam.put("shopid", "1");
        mapParam.put("userid", SPF.getData(ConfirmOrderActivity.this, "UID", ""));
        new OkHttp().Ok_Post(APP_URL.api + "/api/sktgoods/submitAndPay", mapParam, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String json, int id) {
                try {
                    JSONObject object = new JSONObject(json);
                    // Code 0 opens the success screen. Any other code opens the failure screen and
                    // sends a refund request for orderno; both branches finish this activity.
                    if (object.getInt("code") == 0) {
                        Intent intent = new Intent(ConfirmOrderActivity.this, PayOkActivity.class);
                        intent.putExtra("orderid", orderid);
                        intent.putExtra("orderno", orderno);
                        startActivity(intent);
                        finish();
                    } else {
                        //失败
                        Intent intent = new Intent(ConfirmOrderActivity.this, PayFailActivity.class);
                        intent.putExtra("orderid", orderid);
                        intent.putExtra("orderno", orderno);
                        startActivity(intent);
                        refund();
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure only shows a message; the activity stays open and no refund is
                // requested.
                ToastUtil.show(ConfirmOrderActivity.this, "网络异常，订单确认失败，请稍后在订单中查看或联系客服");
            }
        });
    }

    @Override
    protected void receiveEvent(Event event) {
        Object data = event.getData();
        if (data instanceof WXPaySucessEvent) {
            if (((WXPaySucessEvent) data).isPaySucess()) {
                payOk();
            }
        }
    }


    /**
     * Sends the refund request for the current order number and user id; neither the response nor
     * an error is acted on.
     */
    private void refund() {
        NetWork.refund(orderno, SPF.getData(ConfirmOrderActivity.this, "UID", ""), new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String json, int id) {

            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }
}
