/*
 * Shows one business-circle order. A summary of the order is parsed from the "Order_deta" intent
 * extra. Full details are fetched by the "Order_sq_id" extra each time the screen resumes, and the
 * views are filled from them. isOrder then maps the order's status to labels, button actions and a
 * countdown, and the shared timer field holds that countdown. Payment runs from the chosen pay
 * type in onActivityResult, either to Alipay directly or through a password dialog to
 * confirmBanlance, pay and Order_OK, and a failed success report falls back to sktOrderRefund.
 * payType, hasPsw and listBean are shared fields that these asynchronous callbacks read.
 */
package com.yl.wisdom.ui.business_circle;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.lzj.pass.dialog.PayPassDialog;
import com.lzj.pass.dialog.PayPassView;
import com.yl.wisdom.R;
import com.yl.wisdom.adapter.business_circle.order_sqGoodsAdapter;
import com.yl.wisdom.base.BaseActivity;
import com.yl.wisdom.bean.DuanxinBean;
import com.yl.wisdom.bean.Order_SqBean;
import com.yl.wisdom.bean.Order_sqDetaBean;
import com.yl.wisdom.bean.PayBean;
import com.yl.wisdom.entity.AlipayEntity;
import com.yl.wisdom.gaode.map.ToastUtil;
import com.yl.wisdom.ui.CheckPayTypeActivity;
import com.yl.wisdom.ui.home.ConnectServiceActivity;
import com.yl.wisdom.ui.settting.SetPayPswActivity;
import com.yl.wisdom.utils.APP_URL;
import com.yl.wisdom.utils.NetWork;
import com.yl.wisdom.utils.OkHttp;
import com.yl.wisdom.utils.PayUtils;
import com.yl.wisdom.utils.SPF;
import com.yl.wisdom.view.SearchCopyDialog_SqOFFOrder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 商圈订单详情
 * */
public class Order_DetaActivity extends BaseActivity implements PayUtils.PayResultListener {
    /**
     * Recipient name, phone and address, filled from the detail response.
     */
    @BindView(R.id.order_deta_name)
    TextView orderDetaName;
    @BindView(R.id.order_deta_dh)
    TextView orderDetaDh;
    @BindView(R.id.order_deta_dz)
    TextView orderDetaDz;

    @BindView(R.id.order_deta_shop_name)
    TextView orderDetaShopName;
    @BindView(R.id.order_deta_xq)
    TextView orderDetaXq;
    @BindView(R.id.order_deta_sm)
    TextView orderDetaSm;
    @BindView(R.id.order_deta_sm_on)
    TextView orderDetaSmOn;

    /**
     * Bottom action bar, hidden once the order reaches status 7.
     */
    @BindView(R.id.order_deta_ll_b)
    RelativeLayout orderDetaLlB;
    /**
     * Rows for order number, creation, payment, delivery and receipt time; each row is hidden when
     * its value in the response is null.
     */
    @BindView(R.id.order_deta_b_LL1)
    LinearLayout orderDetaBLL1;
    @BindView(R.id.order_deta_b_LL2)
    LinearLayout orderDetaBLL2;
    @BindView(R.id.order_deta_b_LL3)
    LinearLayout orderDetaBLL3;
    @BindView(R.id.order_deta_b_LL4)
    LinearLayout orderDetaBLL4;
    @BindView(R.id.order_deta_b_LL5)
    LinearLayout orderDetaBLL5;

    /**
     * Text views inside the five rows above, in the same order.
     */
    @BindView(R.id.order_deta_b_tv1)
    TextView orderDetaBTv1;
    @BindView(R.id.order_deta_b_tv2)
    TextView orderDetaBTv2;
    @BindView(R.id.order_deta_b_tv3)
    TextView orderDetaBTv3;
    @BindView(R.id.order_deta_b_tv4)
    TextView orderDetaBTv4;
    @BindView(R.id.order_deta_b_tv5)
    TextView orderDetaBTv5;


    /**
     * Expand/collapse toggle for the goods list, shown only when the order has more than two
     * goods.
     */
    @BindView(R.id.order_deta_goods_gd)
    TextView orderDetaGoodsGd;
    @BindView(R.id.order_deta_zt)
    TextView orderDetaZt;
    /**
     * Full goods list, visible while expanded.
     */
    @BindView(R.id.order_deta_RecyclerView)
    RecyclerView orderDetaRecyclerView;
    /**
     * Preview list holding at most the first two goods, visible while collapsed.
     */
    @BindView(R.id.order_deta_RecyclerView_1)
    RecyclerView orderDetaRecyclerView1;
    @BindView(R.id.order_deta_goods_jg)
    TextView orderDetaGoodsJg;
    @BindView(R.id.order_deta_ps)
    TextView orderDetaPs;
    /**
     * Receives the payment-method label, not an amount.
     */
    @BindView(R.id.order_deta_zfje)
    TextView orderDetaZfje;
    @BindView(R.id.order_zje)
    TextView orderZje;
    @BindView(R.id.order_deta_lxmj)
    TextView orderDetaLxmj;

    @BindView(R.id.order_deta_zflx)
    TextView orderDetaZflx;
    /**
     * Payment-method row; hidden when the server reports paytype -1.
     */
    @BindView(R.id.order_deta_zflx_R)
    RelativeLayout orderDetaZflxR;
    @BindView(R.id.bk_shop_goods_gg_kf)
    TextView bkShopGoodsGgKf;

    /**
     * Cancel-order button, made visible only for status 1.
     */
    @BindView(R.id.bk_shop_goods_gg_qx)
    TextView bkShopGoodsGgQx;
    /**
     * True while the full list is shown; starts false so the preview is the initial state.
     */
    boolean isRV = false;

    /**
     * The single running countdown. It is cancelled in onResume, after confirming service, after a
     * successful payment report, after cancellation and in onDestroy, so that no stale timer keeps
     * writing to orderDetaXq.
     */
    CountDownTimer timer;

    @Override
    protected void initView() {
        getTitlebar().setTitle("订单详情");
        // Both lists scroll vertically.
        orderDetaRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        orderDetaRecyclerView1.setLayoutManager(new LinearLayoutManager(this));
        orderDetaGoodsGd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click flips between the two lists and swaps the toggle text to match.
                if (isRV) {
                    orderDetaRecyclerView1.setVisibility(View.VISIBLE);
                    orderDetaRecyclerView.setVisibility(View.GONE);
                    isRV = false;
                    orderDetaGoodsGd.setText("点击查看更多");
                } else {
                    orderDetaRecyclerView1.setVisibility(View.GONE);
                    orderDetaRecyclerView.setVisibility(View.VISIBLE);
                    isRV = true;
                    orderDetaGoodsGd.setText("点击收起");

                }
            }
        });
        // Summary bean used later for payment, evaluation and cancellation; the detail refresh
        // never replaces it, so those calls use the values passed in by the caller.
        listBean = new Gson().fromJson(getIntent().getStringExtra("Order_deta"), Order_SqBean.DataBean.ListBean.class);

        bkShopGoodsGgQx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog reports a cancellation reason code, or -1 when no reason was chosen,
                // and only a real code reaches deleteOrder.
                SearchCopyDialog_SqOFFOrder dialog = new SearchCopyDialog_SqOFFOrder(Order_DetaActivity.this, new SearchCopyDialog_SqOFFOrder.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, int confirm) {
                        if (confirm != -1) {
                            deleteOrder(confirm);
                        }
                    }
                });
                dialog.show();
            }
        });
        // Runs asynchronously, so hasPsw stays false until the response arrives; onResume queries
        // again.
        getUserPayPsw();

        bkShopGoodsGgKf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Order_DetaActivity.this, ConnectServiceActivity.class));
            }
        });
    }

    @Override
    public int setToolbarId() {
        return R.layout.main_tool_bar_h;
    }

    @Override
    public int setStatBarColor() {
        return R.color.color_Title_h;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_order__deta;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate, so the @BindView fields are usable only from then
        // on.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Stops the old countdown before reloading, because the reload may start a new one; two
        // timers would otherwise alternate writes to the same text view. The password state is
        // also re-read, in case it was set on SetPayPswActivity.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        getOrder_DD();
        getUserPayPsw();

    }

    /*订单详情*/
    private void getOrder_DD() {
        // Posts the order id with the fixed sktOrders marker; the response is handled only when
        // its code is 0.
        Map map = new HashMap();
        map.put("orderid", getIntent().getStringExtra("Order_sq_id"));
        map.put("sktOrders", "sktOrders");
        new OkHttp().Ok_Post(APP_URL.api + "/api/sktuserorders/orderDetails", map, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                Order_sqDetaBean oschoolBean = new Gson().fromJson(response, Order_sqDetaBean.class);
                if (oschoolBean.getCode() == 0) {
                    RequestOptions simpleTarget=RequestOptions.bitmapTransform(new RoundedCorners(6));
                    orderDetaName.setText(oschoolBean.getData().getList().getUsername());
                    orderDetaDh.setText(oschoolBean.getData().getList().getUserphone());
                    orderDetaDz.setText(oschoolBean.getData().getList().getUseraddress());
                    orderDetaShopName.setText(oschoolBean.getData().getList().getShopname());
                    // The order-number row is filled only when the extension list is non-empty.
                    // With an empty list the row is neither filled nor hidden.
                    if (oschoolBean.getData().getSktOrdersExtensionList() != null && oschoolBean.getData().getSktOrdersExtensionList().size() > 0) {
                            if (oschoolBean.getData().getList().getOrderno() != null) {
                                orderDetaBTv1.setText(oschoolBean.getData().getList().getOrderno());
                            } else {
                                orderDetaBLL1.setVisibility(View.GONE);
                            }

                    }

                    // Rows are only ever set to GONE here and are never made visible again, so a
                    // row hidden once stays hidden on later refreshes.
                    if (oschoolBean.getData().getList().getCreateTime() != null) {
                        orderDetaBTv2.setText(oschoolBean.getData().getList().getCreateTime());
                    } else {
                        orderDetaBLL2.setVisibility(View.GONE);
                    }
                    if (oschoolBean.getData().getList().getPaymenttime() != null) {
                        orderDetaBTv3.setText(oschoolBean.getData().getList().getPaymenttime());
                    } else {
                        orderDetaBLL3.setVisibility(View.GONE);
                    }

                    if (oschoolBean.getData().getList().getDeliverytime() != null) {
                        orderDetaBTv4.setText(oschoolBean.getData().getList().getDeliverytime()+"");
                    } else {
                        orderDetaBLL4.setVisibility(View.GONE);
                    }

                    if (oschoolBean.getData().getList().getReceivetime() != null) {
                        orderDetaBTv5.setText(oschoolBean.getData().getList().getReceivetime()+"");
                    } else {
                        orderDetaBLL5.setVisibility(View.GONE);
                    }

                    orderDetaGoodsJg.setText("￥" + oschoolBean.getData().getList().getGoodsmoney());
                    orderDetaPs.setText("￥" + oschoolBean.getData().getList().getDelivermoney());

                    // The row is made visible first, so a refresh that now has a pay type shows it
                    // again. Codes 1–4 pick a label and -1 hides the row. Any other code leaves
                    // the label empty but keeps the row visible.
                    String pay = "";
                    orderDetaZflxR.setVisibility(View.VISIBLE);


                    if (oschoolBean.getData().getList().getPaytype() == 1) {//1、支付宝支付；2、现金账户支付；3、零钱支付；4、余额支付
                        pay = "支付宝支付";
                    } else if (oschoolBean.getData().getList().getPaytype() == 2) {
                        pay = "现金账户";
                    } else if (oschoolBean.getData().getList().getPaytype() == 3) {
                        pay = "零钱支付";
                    } else if (oschoolBean.getData().getList().getPaytype() == 4) {
                        pay = "余额支付";
                    } else if (oschoolBean.getData().getList().getPaytype() == -1) {

                        orderDetaZflxR.setVisibility(View.GONE);
                    }
                    orderDetaZfje.setText(pay);
                    orderZje.setText("￥" + oschoolBean.getData().getList().getTotalmoney());

                    {
                        // With more than two goods, the preview gets the first two, the full list
                        // gets all of them, and the toggle is shown; for example, five goods give
                        // a preview of two and a full list of five. With one or two goods only the
                        // preview gets an adapter and the toggle is hidden. With none, no adapter
                        // is set.
                        if (oschoolBean.getData().getList().getSktOrderGoods().size() > 2) {
                            List<Order_sqDetaBean.DataBean.ListBean.SktOrderGoodsBean> list = new ArrayList<>();
                            list.add(oschoolBean.getData().getList().getSktOrderGoods().get(0));
                            list.add(oschoolBean.getData().getList().getSktOrderGoods().get(1));

                            order_sqGoodsAdapter adapter = new order_sqGoodsAdapter(Order_DetaActivity.this, R.layout.order_sq_goods_adapter, list);
                            orderDetaRecyclerView1.setAdapter(adapter);

                            List<Order_sqDetaBean.DataBean.ListBean.SktOrderGoodsBean> list1 = new ArrayList<>();
                            list1.addAll(oschoolBean.getData().getList().getSktOrderGoods());
                            order_sqGoodsAdapter adapter1 = new order_sqGoodsAdapter(Order_DetaActivity.this, R.layout.order_sq_goods_adapter, list1);
                            orderDetaRecyclerView.setAdapter(adapter1);

                            orderDetaGoodsGd.setVisibility(View.VISIBLE);
                        } else {
                            orderDetaGoodsGd.setVisibility(View.GONE);
                            if (oschoolBean.getData().getList().getSktOrderGoods().size() == 2) {
                                List<Order_sqDetaBean.DataBean.ListBean.SktOrderGoodsBean> list = new ArrayList<>();
                                list.add(oschoolBean.getData().getList().getSktOrderGoods().get(0));
                                list.add(oschoolBean.getData().getList().getSktOrderGoods().get(1));

                                order_sqGoodsAdapter adapter = new order_sqGoodsAdapter(Order_DetaActivity.this, R.layout.order_sq_goods_adapter, list);
                                orderDetaRecyclerView1.setAdapter(adapter);
                            }
                            if (oschoolBean.getData().getList().getSktOrderGoods().size() == 1) {
                                List<Order_sqDetaBean.DataBean.ListBean.SktOrderGoodsBean> list = new ArrayList<>();
                                list.add(oschoolBean.getData().getList().getSktOrderGoods().get(0));

                                order_sqGoodsAdapter adapter = new order_sqGoodsAdapter(Order_DetaActivity.this, R.layout.order_sq_goods_adapter, list);
                                orderDetaRecyclerView1.setAdapter(adapter);
                            }
                        }

                        String gid;
                        for (int i = 0; i < oschoolBean.getData().getList().getSktOrderGoods().size(); i++) {
                            gid = oschoolBean.getData().getList().getSktOrderGoods().get(i).getGoodsid();


                        }
                    }
                    // Hidden first so that only isOrder's status-1 branch can show it.
                    bkShopGoodsGgQx.setVisibility(View.GONE);
                    // The deadline comes from the first extension entry. Without one, "0" is
                    // passed; it is not empty, so it reaches the date parser, which rejects it,
                    // and no countdown starts.
                    if (oschoolBean.getData().getSktOrdersExtensionList() != null && oschoolBean.getData().getSktOrdersExtensionList().size() > 0) {
                        isOrder(oschoolBean.getData().getList().getShoporderstatus(), oschoolBean.getData().getSktOrdersExtensionList().get(0).getAutotaketime(), oschoolBean.getData().getList().getTelePhone());
                    } else {
                        isOrder(oschoolBean.getData().getList().getShoporderstatus(), "0",oschoolBean.getData().getList().getTelePhone());
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Failures are only logged; the views keep whatever they showed before.
                Log.e("orderDetails", ">> " + e);
            }
        });
    }

    /**
     * Parses the deadline as local time in yyyy-MM-dd HH:mm:ss and counts down the milliseconds
     * from now, ticking once per second. A deadline already in the past gives a non-positive
     * duration, so no tick fires and the text is left as it was. The mode argument i picks the
     * wording: "1" means payment time left, and anything else means time left until
     * auto-confirmation.
     */
    private void startCountdown(String autotaketime, String i) {
        if (!TextUtils.isEmpty(autotaketime.trim())) {

            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date;
            try {
                date = format.parse(autotaketime);
                long diff = date.getTime() - new Date().getTime();//这样得到的差值是毫秒级别
                timer = new CountDownTimer(diff, 1000) {
                    @Override
                    public void onTick(long time) {
                        // Splits the remaining milliseconds into hours, minutes and seconds; for
                        // example, 5,025,000 ms gives 1 h, then 1,425,000 ms left gives 23 min,
                        // then 45,000 ms left gives 45 s.
                        long h = time / (60 * 60 * 1000);
                        long m = time % (60 * 60 * 1000) / (60 * 1000);
                        long s = time % (60 * 60 * 1000) % (60 * 1000) / 1000;

                        if ("1".equals(i)) {
                            orderDetaXq.setText("剩余支付时间：" + h + "小时" + m + "分" + s + "秒");
                        } else {
                            orderDetaXq.setText("还剩" + h + "小时" + m + "分" + s + "秒自动确认服务");
                        }
                    }

                    @Override
                    public void onFinish() {
                    }
                };
                // Stored in the field so the other methods can cancel it. This method does not
                // cancel an earlier timer itself and relies on the caller having done so.
                timer.start();


            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Status 1 awaits payment, 2 awaits acceptance, 3 and 4 are accepted, 5 awaits evaluation, 6
     * is evaluated and 7 is cancelled. n is the phone number dialed from the contact button.
     * Statuses outside 1–7 change no text, but the click listeners below are still attached.
     */
    private void isOrder(int status, String autotaketime, String n) {
        if (status == 1) {
            orderDetaZt.setText("待付款");
            orderDetaSm.setVisibility(View.GONE);
            orderDetaSmOn.setVisibility(View.VISIBLE);
            //设置支付剩余时间
            startCountdown(autotaketime, "1");

            orderDetaLxmj.setText("去支付");
            bkShopGoodsGgQx.setVisibility(View.VISIBLE);
        } else if (status == 2) {
            orderDetaZt.setText("待接单");
            orderDetaSm.setVisibility(View.GONE);
            orderDetaSmOn.setVisibility(View.VISIBLE);
            orderDetaXq.setText("等待商家接单……");

            orderDetaLxmj.setText("联系商家");
        } else if (status == 3 || status == 4) {
            orderDetaZt.setText("商家已接单");
            orderDetaSm.setVisibility(View.VISIBLE);
            orderDetaSm.setText("确认已完成服务");

            orderDetaLxmj.setText("联系商家");


            //设置确认服务完成剩余时间
            startCountdown(autotaketime, "3");
        } else if (status == 5) {
            orderDetaZt.setText("待评价");
            orderDetaSm.setVisibility(View.VISIBLE);
            orderDetaSm.setText("去评价");
            orderDetaXq.setText("订单已完成，您还没有评价哟");

            orderDetaLxmj.setText("去评价");

        } else if (status == 6) {
            orderDetaZt.setText("已评价");
            orderDetaSm.setVisibility(View.VISIBLE);
            orderDetaSm.setText("查看我的评价");
            orderDetaXq.setText("订单已完成，感谢您的光顾");

            orderDetaLxmj.setText("查看我的评价");
        } else if (status == 7) {
            orderDetaZt.setText("已取消");
            orderDetaSm.setVisibility(View.GONE);
            orderDetaSmOn.setVisibility(View.VISIBLE);
            orderDetaXq.setText("");
            orderDetaLlB.setVisibility(View.GONE);
        }
        // Listeners are replaced on every call and capture this call's status and n, so a refresh
        // always rebinds the buttons to the latest status. Only statuses 1, 3, 4, 5 and 6 trigger
        // an action.
        orderDetaLxmj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (status == 1) {
                    Intent intent = new Intent(Order_DetaActivity.this, CheckPayTypeActivity.class);
                    intent.putExtra("show", true);
                    intent.putExtra("showPay", true);
                    // onActivityResult decides by the returned type extra alone, so this request
                    // code is not checked there.
                    startActivityForResult(intent, 8738);
                }
                if (status == 3 || status == 4) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_DIAL);
                    // ACTION_DIAL only opens the dialer with the number filled in; it places no
                    // call.
                    intent.setData(Uri.parse("tel:" + n));
                    startActivity(intent);
                }
                if (status == 5) {
                    Intent intent = new Intent(Order_DetaActivity.this, EvaluationActivity.class);
                    intent.putExtra("EV", "1");
                    // Passes the summary bean from the intent, not the refreshed details. EV "1"
                    // opens writing an evaluation and "2" opens viewing it.
                    intent.putExtra("EV_Deta", new Gson().toJson(listBean));
                    startActivity(intent);
                }
                if (status == 6) {
                    Intent intent = new Intent(Order_DetaActivity.this, EvaluationActivity.class);
                    intent.putExtra("EV", "2");
                    intent.putExtra("EV_Deta", new Gson().toJson(listBean));
                    startActivity(intent);
                }
            }

        });
        // Same status dispatch as the contact button, except that statuses 3 and 4 confirm that
        // the service is complete.
        orderDetaSm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (status == 1) {
                    orderDetaSm.setText("去付款");

                    Intent intent = new Intent(Order_DetaActivity.this, CheckPayTypeActivity.class);
                    intent.putExtra("show", true);
                    intent.putExtra("showPay", true);
                    startActivityForResult(intent, 8738);
                }
                if (status == 3 || status == 4) {
                    orderDetaSm.setText("确认已完成服务");

                    editOrder();
                }
                if (status == 5) {
                    orderDetaSm.setText("去评价");

                    Intent intent = new Intent(Order_DetaActivity.this, EvaluationActivity.class);
                    intent.putExtra("EV", "1");
                    intent.putExtra("EV_Deta", new Gson().toJson(listBean));
                    startActivity(intent);
                }
                if (status == 6) {
                    orderDetaSm.setText("查看我的评价");
                    Intent intent = new Intent(Order_DetaActivity.this, EvaluationActivity.class);
                    intent.putExtra("EV", "2");
                    intent.putExtra("EV_Deta", new Gson().toJson(listBean));
                    startActivity(intent);
                }
            }

        });

    }

    /**
     * Server payment code: 1 Alipay, 2 cash account, 3 small change, 4 balance, -1 none. It is set
     * in onActivityResult and read by pay and Order_OK.
     */
    private int payType = -1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without result data nothing happens. Any returned Intent whose type extra matches a pay
        // type counts as a payment choice.
        if (data != null) {
            int type = data.getIntExtra("type", -1);
            // Alipay goes straight to the server payment call with no password. The other three
            // types need a payment password: with one set, the password dialog is built; without
            // one, the user is sent to set it, and onResume re-checks afterwards.
            if (type == CheckPayTypeActivity.PAYType.ALIPAY) {//1、支付宝支付；2、现金账户支付；3、零钱支付；4、余额支付
                payType = 1;
                pay_listbean(listBean);
            } else if (type == CheckPayTypeActivity.PAYType.WECHAT) {
                payType = 2;
                if (hasPsw) {
                    //弹出密码框
                    putPass();
                } else {
                    startActivity(new Intent(this, SetPayPswActivity.class));
                }
            } else if (type == CheckPayTypeActivity.PAYType.LING) {
                payType = 3;
                if (hasPsw) {
                    //弹出密码框
                    putPass();
                } else {
                    startActivity(new Intent(this, SetPayPswActivity.class));
                }
            } else if (type == CheckPayTypeActivity.PAYType.YUE) {
                payType = 4;
                if (hasPsw) {
                    //弹出密码框
                    putPass();
                } else {
                    startActivity(new Intent(this, SetPayPswActivity.class));
                }
            }
        }
    }

    /*商家已接单后点击确认服务完成*/
    private void editOrder() {
        // Posts the completion request and handles every response the same way, whatever its code.
        // The countdown is stopped, an interim text is set, and the details are reloaded, after
        // which isOrder sets the final labels for the new status.
        Map map = new HashMap();
        map.put("orderid", getIntent().getStringExtra("Order_sq_id"));
        map.put("sktOrders", "sktOrders");
        map.put("userid", SPF.getData(this, "UID", ""));
        new OkHttp().Ok_Post(APP_URL.api + "/api/sktuserorders/editOrder", map, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                Log.e("editOrder", ">>> " + response);
                //取消定时器
                if (timer != null) {
                    timer.cancel();
                }
                orderDetaXq.setText("订单已完成，您还没有评价哟");
                getOrder_DD();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("editOrder", ":" + e);
            }
        });
    }

    /**
     * True only after the password query returns code 0. Any other code sets it false, and an
     * unparsable response keeps the previous value.
     */
    private boolean hasPsw;

    /**
     * Both Alipay callbacks are empty. The screen shows the updated order state only on the
     * getOrder_DD reload that each onResume performs.
     */
    @Override
    public void aliPayCallBack() {//回调
    }

    @Override
    public void aliPayCancle() {//取消
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ticks from writing into a destroyed activity's views.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * 获取是否设置支付密码
     */
    private void getUserPayPsw() {
        NetWork.getUserPayPsw(SPF.getData(this, "UID", ""), new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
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
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    /*支付宝支付*/
    private void pay_listbean(Order_SqBean.DataBean.ListBean listBean) {
        // Requests a server payment with pay type "1" and the order total. When the code is 0, the
        // returned order string is handed to PayUtils to start Alipay, with this activity
        // registered as the result listener.
        NetWork.payment("", listBean.getShopid(), listBean.getOrderno(), listBean.getTotalmoney() + "", "1",
                SPF.getData(Order_DetaActivity.this, "UID", ""), new OkHttp.Iok_Post() {
                    @Override
                    public void onResponse(String response, int id) {
                        PayBean payBean = new Gson().fromJson(response, PayBean.class);
                        if (payBean.getCode() == 0) {
                            PayUtils payUtils = new PayUtils(null, Order_DetaActivity.this);
                            // 支付宝
                            AlipayEntity alipayEntity = new AlipayEntity();
                            alipayEntity.setOrderid("pwfsf");
                            alipayEntity.setOrderstring(payBean.getData().getOrderString());
                            payUtils.payByAliPay(alipayEntity);
                            payUtils.setResultListener(Order_DetaActivity.this);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
    }

    private PayPassDialog payPassDialog;

    /*输入密码*/
    private void putPass() {
        // A new dialog is built on each call. Entering the full password verifies it, while close
        // and forget only dismiss the dialog.
        payPassDialog = new PayPassDialog(Order_DetaActivity.this);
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
     * 确认支付
     */
    private void confirmBanlance(String passContent) {
        // The server checks the password. When it returns code 0, payment proceeds and the dialog
        // is closed. Otherwise the server message is shown and the dialog stays open for another
        // try.
        NetWork.conformBlance(passContent, SPF.getData(Order_DetaActivity.this, "UID", ""), new OkHttp.Iok_Post() {

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("code") == 0) {
                        pay();
                        if (payPassDialog != null) {
                            payPassDialog.dismiss();
                        }
                    } else {
                        ToastUtil.show(Order_DetaActivity.this, jsonObject.getString("msg"));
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


    /*余额、零钱、支付宝支付*/
    private void pay() {
        // Sends the payment with the current payType and the summary's total as a string. On code
        // 0, code 1 starts Alipay with the order string from data, while codes 3 and 4 show the
        // message and report success through Order_OK. Any other code falls to the empty default.
        String money = listBean.getTotalmoney() + "";
        NetWork.payment("", listBean.getShopid(), listBean.getOrderno(), money, String.valueOf(payType), SPF.getData(this, "UID", ""), new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("code") == 0) {
                        switch (payType) {
                            case 1:
                                //支付宝
                                PayUtils payUtils = new PayUtils(null, Order_DetaActivity.this);
                                AlipayEntity alipayEntity = new AlipayEntity();
                                alipayEntity.setOrderid(listBean.getOrderid());
                                alipayEntity.setOrderstring(jsonObject.getJSONObject("data").getString("orderString"));
                                payUtils.payByAliPay(alipayEntity);
                                payUtils.setResultListener(Order_DetaActivity.this);
                                break;
                            case 3://零钱
                            case 4://余额支付
                                ToastUtil.show(Order_DetaActivity.this, jsonObject.getString("msg"));
                                Order_OK(listBean);
                                break;

                            default:
                                break;
                        }
                    } else {
                        ToastUtil.show(Order_DetaActivity.this, jsonObject.getString("msg"));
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
     * Reports the completed payment. goodsmoney and totalmoney both carry the order total.
     * Address, name and phone are sent as strings, so a null value becomes "null".
     */
    private void Order_OK(Order_SqBean.DataBean.ListBean listBean) {
        Map map = new HashMap();
        map.put("goodsmoney", listBean.getTotalmoney());//总订单的价格（商品总金额）
        map.put("orderid", listBean.getOrderid());//订单id
        map.put("orderno", listBean.getOrderno());//订单号
        map.put("shopid", listBean.getShopid());//商家id
        map.put("userid", SPF.getData(Order_DetaActivity.this, "UID", ""));//用户id
        map.put("sktOrders", "sktOrders");
        map.put("useraddress", listBean.getUseraddress() + "");
        map.put("username", listBean.getUsername() + "");
        map.put("userphone", listBean.getUserphone() + "");
        // A missing delivery fee is sent as "0".
        if (listBean.getDelivermoney() != null) {
            map.put("delivermoney", listBean.getDelivermoney());
        } else {
            map.put("delivermoney", "0");
        }
        map.put("realmoney", listBean.getRealmoney());
        map.put("totalmoney", listBean.getTotalmoney());
        map.put("paytype", payType);//1、支付宝支付；2、现金账户支付；3、零钱支付；4、余额支付；-1未支付

        NetWork.paySucess(map, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                DuanxinBean oschoolBean = new Gson().fromJson(response, DuanxinBean.class);
                // On success the countdown stops, the details reload with the new status, and the
                // IS_DDZT preference is set to IS_1. A failure code or a network error instead
                // requests a refund.
                if (oschoolBean.getCode() == 0) {
                    //取消定时器
                    if (timer != null) {
                        timer.cancel();
                    }
                    Toast.makeText(Order_DetaActivity.this, "订单已支付", Toast.LENGTH_SHORT).show();
                    getOrder_DD();
                    SPF.steData(Order_DetaActivity.this, "IS_DDZT", "IS_1");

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
     * Summary order bean parsed in initView; it is null if the intent carries no "Order_deta"
     * extra.
     */
    Order_SqBean.DataBean.ListBean listBean;

    /**
     * 取消订单，confirm 为取消原因
     */
    private void deleteOrder(int confirm) {
        // The reason code is sent as text, so code 2 is sent as "2". On success the reload reaches
        // status 7, which hides the bottom bar. Network errors are ignored.
        Map map = new HashMap();
        map.put("orderid", getIntent().getStringExtra("Order_sq_id"));
        map.put("orderno", listBean.getOrderno());
        map.put("cancelreason", confirm + "");
        map.put("sktOrders", "sktOrders");
        new OkHttp().Ok_Post(APP_URL.api + "/api/sktuserorders/deleteOrder", map, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                DuanxinBean oschoolBean = new Gson().fromJson(response, DuanxinBean.class);
                if (oschoolBean.getCode() == 0) {
                    //取消定时器
                    if (timer != null) {
                        timer.cancel();
                    }
                    Toast.makeText(Order_DetaActivity.this, "订单已取消", Toast.LENGTH_SHORT).show();
                    getOrder_DD();
                    SPF.steData(Order_DetaActivity.this, "IS_DDZT", "IS_1");
                } else {
                    Toast.makeText(Order_DetaActivity.this, "订单取消失败", Toast.LENGTH_SHORT).show();
                }
            }


            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * Asks the server to refund the order by its number. On success it opens the order list with
     * Order_Lx "1" and closes this screen. On failure nothing changes.
     */
    private void sktOrderRefund() {
        Map map = new HashMap();
        map.put("userid", SPF.getData(this, "UID", ""));
        map.put("sktOrders", "sktOrders");
        map.put("orderno", listBean.getOrderno());
        new OkHttp().Ok_Post(APP_URL.api + "/api/sktgoods/sktOrderRefund", map, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                DuanxinBean bean = new Gson().fromJson(response, DuanxinBean.class);
                if (bean.getCode() == 0) {
                    Intent intent = new Intent(Order_DetaActivity.this, Order_OFFActivity.class);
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
}
