/*
 * Shows the details of one points-exchange order. The intent's "status" picks the shipping label
 * and whether the shipping rows are shown. The order itself is fetched by its "orderId" for the
 * stored user id, and the response fills the goods, recipient, order and courier views. A failed
 * request leaves the views with their layout text.
 */
package com.yl.wisdom.ui.home.integral;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;

import com.yl.wisdom.R;
import com.yl.wisdom.base.BaseActivity;
import com.yl.wisdom.bean.ExchangeDetailBean;
import com.yl.wisdom.utils.GlideUtils;
import com.yl.wisdom.utils.GsonUtil;
import com.yl.wisdom.utils.NetWork;
import com.yl.wisdom.utils.OkHttp;
import com.yl.wisdom.utils.SPF;

import java.util.List;

import okhttp3.Call;

public class ExchangeDetailActivity extends BaseActivity {

    @BindView(R.id.iv_goods_pic)
    ImageView ivGoodsPic;
    @BindView(R.id.tv_goods_score)
    TextView tvGoodsScore;
    @BindView(R.id.tv_goods_title)
    TextView tvGoodsTitle;
    @BindView(R.id.tv_exchange_status)
    TextView tvExchangeStatus;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_exchange_time)
    TextView tvExchangeTime;
    @BindView(R.id.tv_express)
    TextView tvExpress;
    @BindView(R.id.tv_express_no)
    TextView tvExpressNo;
    @BindView(R.id.tv_express_time)
    TextView tvExpressTime;
    @BindView(R.id.group3)
    Group group3;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_exchange_detail;
    }

    @Override
    protected void initData() {
        // A missing extra counts as WAIT_SEND. Every other value, not just SENDED, takes the
        // "shipped" branch and shows group3.
        int status = getIntent().getIntExtra("status", ExchangeType.WAIT_SEND);
        if (status == ExchangeType.WAIT_SEND) {
            tvExchangeStatus.setText("待发货");
            group3.setVisibility(View.GONE);
        } else {
            tvExchangeStatus.setText("已发货");
            group3.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initView() {
        getTitlebar().setTitle("详情");
        // The request is asynchronous, so the views stay blank until onResponse runs.
        getOrderDetail();
    }

    private void getOrderDetail() {
        NetWork.getExchangeRecordsDetail(getIntent().getStringExtra("orderId"), SPF.getData(this, "UID", ""), new OkHttp.Iok_Post() {
            @SuppressLint("DefaultLocale")
            @Override
            public void onResponse(String result, int id) {
                try {
                    ExchangeDetailBean bean = GsonUtil.convertData(result, ExchangeDetailBean.class);
                    if (bean != null) {
                        // Any null along this chain, such as a missing data or sktOrders object,
                        // throws here. The catch block below then skips every setText that
                        // follows.
                        List<ExchangeDetailBean.DataBean.SktOrdersBean.SktOrderGoodsListBean> sktOrderGoodsList = bean.getData().getSktOrders().getSktOrderGoodsList();
                        if (sktOrderGoodsList != null && sktOrderGoodsList.size() > 0) {
                            String goodsimg = sktOrderGoodsList.get(0).getGoodsimg();
                            if (!TextUtils.isEmpty(goodsimg)) {
                                // Goodsimg holds comma-separated image URLs, and only the first is
                                // shown. For example, "a.jpg,b.jpg" loads a.jpg with corner radius
                                // 5. A value of "," splits into an empty array, so the length
                                // check skips loading.
                                String[] split = goodsimg.split(",");
                                if (split.length > 0) {
                                    GlideUtils.disPlayRadius(ExchangeDetailActivity.this, split[0], ivGoodsPic, 5);
                                }
                            }
                            tvGoodsTitle.setText(sktOrderGoodsList.get(0).getGoodsname());
                        }


                        tvName.setText(bean.getData().getSktOrders().getUsername());
                        tvPhone.setText(bean.getData().getSktOrders().getUserphone());
                        // "%.0f" prints the amount with no decimals: 1500.0 shows as "消耗积分：1500".
                        // It needs a floating-point value, because any other type throws and is
                        // caught below.
                        tvGoodsScore.setText(String.format("消耗积分：%.0f", bean.getData().getSktOrders().getGoodsmoney()));
                        tvAddress.setText(bean.getData().getSktOrders().getUseraddress());
                        tvOrderNo.setText(String.format("订单编号：%s", bean.getData().getSktOrders().getOrderno()));
                        tvExchangeTime.setText(String.format("兑换时间：%s", bean.getData().getSktOrders().getCreateTime()));
                        tvExpressNo.setText(String.format("快递单号：%s", bean.getData().getSktOrders().getExpressno()));
                        tvExpressTime.setText(String.format("发货时间：%s", bean.getData().getSktOrders().getDeliverytime()));

                        // The courier record can be absent, for example on an order that has not
                        // shipped yet. In that case tvExpress keeps its layout text.
                        if (bean.getData().getSktExpress() != null)
                            tvExpress.setText(String.format("发货快递：%s", bean.getData().getSktExpress().getExpressname()));
                    }
                } catch (Exception e) {
                    // Parse failures are only logged, and the screen stays partly filled.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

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

    /**
     * These constants are the values expected in the "status" extra. Only WAIT_SEND is compared in
     * initData.
     */
    public @interface ExchangeType {
        int WAIT_SEND = 1;//待发货
        int SENDED = 2;//已发货
    }
}
