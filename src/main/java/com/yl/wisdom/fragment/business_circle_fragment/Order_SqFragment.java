/*
 * Lists a customer's shop orders for one order status, page by page, and lets the user act on each
 * order according to its status, including paying for unpaid orders. initView builds the adapter
 * over the shared list and wires pull-to-refresh and load-more to OrderList, which either replaces
 * or appends the rows. Tapping the action button on a status-1 order stores it in listBean and
 * opens the pay-type chooser. onActivityResult then sets payType and starts Alipay directly, or
 * asks for the pay password first (putPass, confirmBanlance, pay). A successful payment is
 * reported by Order_OK; if that report fails, sktOrderRefund is called.
 */
package com.yl.wisdom.fragment.business_circle_fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lzj.pass.dialog.PayPassDialog;
import com.lzj.pass.dialog.PayPassView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yl.wisdom.R;
import com.yl.wisdom.adapter.business_circle.Order_sqAdapter;
import com.yl.wisdom.base.BaseLazyFragment;
import com.yl.wisdom.bean.DuanxinBean;
import com.yl.wisdom.bean.Order_SqBean;
import com.yl.wisdom.bean.PayBean;
import com.yl.wisdom.entity.AlipayEntity;
import com.yl.wisdom.gaode.map.ToastUtil;
import com.yl.wisdom.ui.CheckPayTypeActivity;
import com.yl.wisdom.ui.business_circle.EvaluationActivity;
import com.yl.wisdom.ui.business_circle.Order_DetaActivity;
import com.yl.wisdom.ui.business_circle.Order_OFFActivity;
import com.yl.wisdom.ui.settting.SetPayPswActivity;
import com.yl.wisdom.utils.APP_URL;
import com.yl.wisdom.utils.NetWork;
import com.yl.wisdom.utils.OkHttp;
import com.yl.wisdom.utils.PayUtils;
import com.yl.wisdom.utils.SPF;
import com.yl.wisdom.utils.Utils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * Implements PayUtils.PayResultListener so that PayUtils can call back into aliPayCallBack or
 * aliPayCancle once an Alipay payment ends.
 */
public class Order_SqFragment extends BaseLazyFragment implements PayUtils.PayResultListener {

    @BindView(R.id.order_sq_RecyclerView)
    RecyclerView orderSqRecyclerView;
    @BindView(R.id.SQ_SmartRefreshLayout)
    SmartRefreshLayout SQSmartRefreshLayout;
    Order_sqAdapter order_sqAdapter;

    /**
     * Stays -1 until a method is chosen in onActivityResult: 1 Alipay, 2 WECHAT, 3 LING, 4 YUE; it
     * is sent as the pay type to both the payment and pay-success requests.
     */
    int payType = -1;
    /**
     * Set only by getUserPayPsw, true when the server answers code 0; decides between showing the
     * password dialog and opening SetPayPswActivity.
     */
    private boolean hasPsw;
    private PayPassDialog payPassDialog;
    /**
     * The order being paid; set when the action button is tapped on a status-1 row and read later
     * by pay, aliPayCallBack, Order_OK and sktOrderRefund, so it must be set before any of them
     * runs.
     */
    Order_SqBean.DataBean.ListBean listBean;

    /**
     * Order status filter sent with every list request; with the no-argument constructor it stays
     * 0.
     */
    int shoporderstatus;
    /**
     * Kept in step with visibility so that onActivityResult ignores results that arrive while this
     * fragment is hidden.
     */
    private boolean isShow;

    public Order_SqFragment() {
    }

    /**
     * Fixes which order status this instance lists.
     */
    @SuppressLint("ValidFragment")
    public Order_SqFragment(int shoporderstatus, String ShopName) {
        this.shoporderstatus = shoporderstatus;
    }

    @Override
    protected void initView() {
        super.initView();
        orderSqRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter holds the same list object that OrderList clears and fills, so
        // notifyDataSetChanged is enough to show new data.
        order_sqAdapter = new Order_sqAdapter(getContext(), R.layout.order_sq, list);
        order_sqAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Handles clicks by the id of the tapped child view: the row body opens the detail
                // screen with the order id and the whole order as JSON.
                switch (view.getId()) {
                    case R.id.order_sq_adapter_LinearLayout: {
                        Intent intent = new Intent(getContext(), Order_DetaActivity.class);
                        intent.putExtra("Order_sq_id", "" + list.get(position).getOrderid());
                        intent.putExtra("Order_deta", "" + new Gson().toJson(list.get(position)));
                        startActivity(intent);
                    }
                    break;
                    case R.id.order_sq_ok: {
                        // Unpaid order: remember it, re-arm isFirst so the next result is handled,
                        // and open the chooser for result code 0x2222.
                        if (list.get(position).getShoporderstatus() == 1) {
                            isFirst = true;
                            listBean = list.get(position);
                            Intent intent = new Intent(mActivity, CheckPayTypeActivity.class);
                            intent.putExtra("show", true);
                            intent.putExtra("showPay", true);
                            startActivityForResult(intent, 0x2222);
                        }
                        if (list.get(position).getShoporderstatus() == 2) {
                            Utils.Hujiao("", mActivity);
                        }
                        // Statuses 3, 4 and 7 open details with the order id only; 6 also passes
                        // the JSON; 5 opens the evaluation screen instead.
                        if (list.get(position).getShoporderstatus() == 3 || list.get(position).getShoporderstatus() == 4) {
                            Intent intent = new Intent(getContext(), Order_DetaActivity.class);
                            intent.putExtra("Order_sq_id", "" + list.get(position).getOrderid());
                            startActivity(intent);
                        }
                        if (list.get(position).getShoporderstatus() == 5) {
                            Intent intent = new Intent(mActivity, EvaluationActivity.class);
                            intent.putExtra("EV", "0");
                            intent.putExtra("EV_Deta", "" + new Gson().toJson(list.get(position)));
                            startActivity(intent);
                        }
                        if (list.get(position).getShoporderstatus() == 6) {
                            Intent intent = new Intent(getContext(), Order_DetaActivity.class);
                            intent.putExtra("Order_sq_id", "" + list.get(position).getOrderid());
                            intent.putExtra("Order_deta", "" + new Gson().toJson(list.get(position)));
                            startActivity(intent);
                        }
                        if (list.get(position).getShoporderstatus() == 7) {
                            Intent intent = new Intent(getContext(), Order_DetaActivity.class);
                            intent.putExtra("Order_sq_id", "" + list.get(position).getOrderid());
                            startActivity(intent);
                        }
                    }
                    break;
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        orderSqRecyclerView.setAdapter(order_sqAdapter);
        //1.下拉刷新
        //2.上拉加载
        getUserPayPsw();
        SQSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The indicator is closed after 2000 ms whatever the request does; the page number
                // is advanced before the request, and mode 1 appends.
                refreshLayout.finishLoadMore(2000);
                pageNum++;
                OrderList(1);
            }
        });
        SQSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh(2000);
                // Refresh restarts at page 1 and uses mode 0, which replaces the list.
                pageNum = 1;
                OrderList(0);
            }
        });
        OrderList(0);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void onVisible() {//可见
        super.onVisible();
        isShow = true;
    }

    @Override
    protected void onInvisible() {//不可见
        super.onInvisible();
        isShow = false;
    }

    /**
     * One-shot guard: only the first result after tapping pay is acted on, after which it is
     * cleared until the next tap.
     */
    private boolean isFirst = true;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (!isShow) return;
        if (!isFirst) return;
        // No data (the chooser closed without a choice) still uses up the guard.
        if (data == null) {
            isFirst = false;
            return;
        }
        int type = data.getIntExtra("type", -1);
        // Alipay goes straight to the payment request without a password; the other three choices
        // need a pay password, or send the user to set one first.
        if (type == CheckPayTypeActivity.PAYType.ALIPAY) {
            payType = 1;
            pay_listbean(listBean);
        } else if (type == CheckPayTypeActivity.PAYType.WECHAT) {
            payType = 2;
            if (hasPsw) {
                putPass();
            } else {
                startActivity(new Intent(mActivity, SetPayPswActivity.class));
            }
        } else if (type == CheckPayTypeActivity.PAYType.LING) {
            payType = 3;
            if (hasPsw) {
                putPass();
            } else {
                startActivity(new Intent(mActivity, SetPayPswActivity.class));
            }
        } else if (type == CheckPayTypeActivity.PAYType.YUE) {
            payType = 4;
            if (hasPsw) {
                putPass();
            } else {
                startActivity(new Intent(mActivity, SetPayPswActivity.class));
            }
        }
        isFirst = false;
    }

    /**
     * Builds the password dialog: a completed entry goes to confirmBanlance, and both close and
     * forget only dismiss it.
     */
    private void putPass() {
        payPassDialog = new PayPassDialog(mActivity);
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
     * Checks the pay password with the server for the current user; code 0 triggers pay() and
     * dismisses the dialog, any other code shows the server message, and network errors are
     * ignored.
     */
    private void confirmBanlance(String psw) {
        NetWork.conformBlance(psw, SPF.getData(mActivity, "UID", ""), new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String result, int id) {
                try {
                    JSONObject json = new JSONObject(result);
                    int code = json.getInt("code");
                    if (code == 0) {
                        pay();
                        if (payPassDialog != null) {
                            payPassDialog.dismiss();
                        }
                    } else {
                        ToastUtil.show(mActivity, json.getString("msg"));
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
     * Creates the server payment for listBean with the chosen payType; on code 0 the follow-up
     * depends on the type, and only types 1, 3 and 4 have one here.
     */
    private void pay() {
        // The amount is sent as text, so 12.5 becomes "12.5".
        String totalMoney = listBean.getTotalmoney() + "";
        NetWork.payment("", listBean.getShopid(), listBean.getOrderno(),
                totalMoney, payType + "", SPF.getData(mActivity, "UID", ""), new OkHttp.Iok_Post() {
                    @Override
                    public void onResponse(String result, int id) {
                        try {
                            JSONObject json = new JSONObject(result);
                            int code = json.getInt("code");
                            if (code == 0) {
                                String orderString = "";
                                switch (payType) {
                                    // Alipay: the signed order string comes from data.orderString
                                    // and is handed to PayUtils, whose callback later reports the
                                    // payment.
                                    case 1:
                                        PayUtils payUtils = new PayUtils(null, mActivity);
                                        AlipayEntity alipayEntity = new AlipayEntity();
                                        alipayEntity.setOrderid(listBean.getOrderid());
                                        orderString = json.getJSONObject("data").getString("orderString");
                                        alipayEntity.setOrderstring(orderString);
                                        payUtils.payByAliPay(alipayEntity);
                                        payUtils.setResultListener(Order_SqFragment.this);
                                        break;
                                    case 3:
                                    // Types 3 and 4 are settled by the server itself, so the
                                    // payment is reported at once without an external app.
                                    case 4:
                                        ToastUtil.show(mActivity, json.getString("msg"));
                                        Order_OK(listBean);
                                        break;
                                }
                            } else {
                                ToastUtil.show(mActivity, json.getString("msg"));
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
     * Same payment request as pay() but with the type fixed to "1"; the reply is parsed into
     * PayBean and, on code 0, Alipay is launched, and its callback reports listBean rather than
     * bean.
     */
    private void pay_listbean(Order_SqBean.DataBean.ListBean bean) {
        NetWork.payment("", bean.getShopid(), bean.getOrderno(), "" + bean.getTotalmoney(), "1",
                SPF.getData(mActivity, "UID", ""), new OkHttp.Iok_Post() {
                    @Override
                    public void onResponse(String result, int id) {
                        Gson gson = new Gson();
                        PayBean payBean = gson.fromJson(result, PayBean.class);
                        if (payBean.getCode() == 0) {
                            PayUtils payUtils = new PayUtils(null, mActivity);
                            AlipayEntity alipayEntity = new AlipayEntity();
                            alipayEntity.setOrderid("pwfsf");
                            alipayEntity.setOrderstring(payBean.getData().getOrderString());
                            payUtils.payByAliPay(alipayEntity);
                            payUtils.setResultListener(Order_SqFragment.this);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
    }

    /**
     * Asks the server to refund listBean's order; on code 0 it opens Order_OFFActivity with the
     * extras shown, and failures are silent.
     */
    private void sktOrderRefund() {
        Map map = new HashMap<>();
        map.put("userid", SPF.getData(mActivity, "UID", ""));
        map.put("sktOrders", "sktOrders");
        map.put("orderno", listBean.getOrderno());
        new OkHttp().Ok_Post(APP_URL.api + "/api/sktgoods/sktOrderRefund", map, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String result, int id) {
                Gson gson = new Gson();
                DuanxinBean md_bean = gson.fromJson(result, DuanxinBean.class);
                int code = md_bean.getCode();
                if (code == 0) {
                    Intent intent = new Intent(mActivity, Order_OFFActivity.class);
                    intent.putExtra("Order_Lx", "1");
                    intent.putExtra("Order_Lx_wz", "F");
                    startActivity(intent);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * 1-based page index, ten rows per page; raised by load-more and reset to 1 by refresh.
     */
    int pageNum = 1;

    /**
     * XG 0 replaces the list with the requested page; XG 1 appends it; any other value leaves the
     * list as it is.
     */
    private void OrderList(int XG) {
        Map map = new HashMap<>();
        map.put("shoporderstatus", shoporderstatus);
        map.put("sktOrders", "sktOrders");
        map.put("pageNum", pageNum + "");
        map.put("pageSize", "10");
        map.put("userid", SPF.getData(getContext(), "UID", ""));
        new OkHttp().Ok_Post(APP_URL.api + "/api/sktuserorders/list", map, new OkHttp.Iok_Post() {

            @Override
            public void onResponse(String result, int id) {
                Gson gson = new Gson();
                Order_SqBean order_sqBean = gson.fromJson(result, Order_SqBean.class);
                if (order_sqBean.getCode() == 0) {
                    if (XG == 0) {
                        list.clear();
                        list.addAll(order_sqBean.getData().getList());
                    } else if (XG == 1) {
                        // Appends only while the server total exceeds what is held: with total 25
                        // and 20 rows, page 3 adds 5; at 25 rows the next load shows the
                        // no-more-data toast.
                        if (order_sqBean.getData().getTotal() > list.size()) {
                            list.addAll(order_sqBean.getData().getList());
                        } else {
                            Toast.makeText(mActivity, "没有更多数据了", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                // Runs even when the code is not 0, so the adapter is refreshed with the list
                // unchanged.
                order_sqAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("autarkyOrderList", ">> " + e);
            }
        });
    }

    /**
     * Shared by the adapter and the click handler; click positions index directly into it.
     */
    List<Order_SqBean.DataBean.ListBean> list = new ArrayList<>();

    @Override
    public void onResume() {
        super.onResume();
        // Rechecked on every resume so that a password set in SetPayPswActivity is seen on the
        // next payment.
        getUserPayPsw();
        if ("IS_1".equals(SPF.getData(mActivity, "IS_DDZT", ""))) {
            // The flag is cleared before reloading, so one set flag causes exactly one reload.
            SPF.steData(mActivity, "IS_DDZT", "");
            OrderList(0);
        }
    }

    /**
     * A parse failure or network error leaves hasPsw at its previous value.
     */
    private void getUserPayPsw() {
        NetWork.getUserPayPsw(SPF.getData(mActivity, "UID", ""), new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String result, int id) {
                try {
                    JSONObject json = new JSONObject(result);
                    int code = json.getInt("code");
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

    @Override
    public void aliPayCallBack() {
        Order_OK(listBean);
    }

    @Override
    public void aliPayCancle() {

    }

    /**
     * Sends the pay-success report for the order, using its amounts, the customer's address and
     * contact, and the current payType.
     */
    private void Order_OK(Order_SqBean.DataBean.ListBean object) {
        Map<String, Object> map = new HashMap<>();
        map.put("goodsmoney", object.getTotalmoney());
        map.put("orderid", object.getOrderid());
        map.put("orderno", object.getOrderno());
        map.put("shopid", object.getShopid());
        map.put("userid", SPF.getData(mActivity, "UID", ""));
        map.put("sktOrders", "sktOrders");
        map.put("useraddress", "" + object.getUseraddress());
        map.put("username", "" + object.getUsername());
        map.put("userphone", "" + object.getUserphone());
        // A missing delivery fee is sent as "0".
        if (object.getDelivermoney() != null) {
            map.put("delivermoney", object.getDelivermoney());
        } else {
            map.put("delivermoney", "0");
        }
        map.put("realmoney", object.getRealmoney());
        map.put("totalmoney", object.getTotalmoney());
        map.put("paytype", payType);

        NetWork.paySucess(map, new OkHttp.Iok_Post() {

            @Override
            public void onResponse(String result, int id) {
                Gson gson = new Gson();
                DuanxinBean md_bean = gson.fromJson(result, DuanxinBean.class);
                int code = md_bean.getCode();
                // On code 0 a toast shows and the list reloads in replace mode; a non-zero code or
                // a network error calls the refund request instead.
                if (code == 0) {
                    Toast.makeText(mActivity, "订单已支付", Toast.LENGTH_SHORT).show();
                    OrderList(0);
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

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_order__sq;
    }
}
