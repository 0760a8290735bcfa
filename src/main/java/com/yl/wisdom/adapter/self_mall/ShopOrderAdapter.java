/*
 * Binds one order card in an order list. It shows the order number, the freight, the paid total
 * with its decimals drawn smaller, and a member discount worked out from the three amounts. The
 * status code and all eight status and action TextViews go to OrderStaus.setOrderStatus. Each bind
 * builds a fresh nested list of the order's goods with ShopOrderInnerAdapter and marks it finished
 * for statuses 7, 8, 2 and 3. Taps on the card, on any nested goods row and on each action button
 * all reach this adapter's single item listener with the order's adapter position.
 */
package com.yl.wisdom.adapter.self_mall;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yl.wisdom.R;
import com.yl.wisdom.bean.ShopOrderListBean;
import com.yl.wisdom.utils.OrderStaus;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;
import java.util.Locale;

public class ShopOrderAdapter extends CommonAdapter<ShopOrderListBean.DataBean.SktOrdersListBean> {

    public ShopOrderAdapter(Context context, int layoutId, List<ShopOrderListBean.DataBean.SktOrdersListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ShopOrderListBean.DataBean.SktOrdersListBean bean, int position) {
        //订单号
        holder.setText(R.id.tv_order_no, "订单号：" + bean.getOrderno());
        //实付款
        double totalMoney = bean.getTotalmoney();
        //运费
        double deliverMoney = bean.getDelivermoney();
        //会员优惠
        double goodsMoney = bean.getGoodsmoney();
        // The discount is the amount by which goods plus freight exceed the paid total. Goods
        // 100.00, freight 10.00 and paid 95.00 give 15.00, and the value goes negative if the paid
        // total is larger than the sum.
        double member = goodsMoney + deliverMoney - totalMoney;

        holder.setText(R.id.tv_express_price, String.format("￥%.2f", deliverMoney));
        //实付款
        String text = String.format(Locale.US, "￥%.2f", totalMoney);
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // The true flag makes the size 10dp rather than 10px.
        AbsoluteSizeSpan SizeSpan = new AbsoluteSizeSpan(10, true);
        // "%.2f" is formatted in Locale.US, so the separator is always '.'.
        int i = text.indexOf(".");
        // The span covers the text from the decimal point to the end. In "￥12.50" the '.' is at
        // index 3, so ".50" is drawn at 10dp while "￥12" keeps the view's own size.
        builder.setSpan(SizeSpan, i, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView textView = holder.getView(R.id.tv_actual_pay);
        textView.setText(builder);

        holder.setText(R.id.tv_member_discount, String.format("会员优惠￥%.2f", member));
        int orderstatus = bean.getOrderstatus();

        TextView tv_order_stauts = holder.getView(R.id.tv_order_stauts);
        TextView tv_contact = holder.getView(R.id.tv_contact);
        TextView tv_delete = holder.getView(R.id.tv_delete);
        TextView tv_service = holder.getView(R.id.tv_service);
        TextView tv_pay = holder.getView(R.id.tv_pay);
        TextView tv_receive = holder.getView(R.id.tv_receive);
        TextView tv_appraise = holder.getView(R.id.tv_appraise);
        TextView tv_to_apprise = holder.getView(R.id.tv_to_apprise);

        // The status text and the action views are handed to OrderStaus.setOrderStatus with the
        // raw status code; this adapter never sets their visibility itself.
        OrderStaus.setOrderStatus(orderstatus,tv_order_stauts,tv_contact,tv_delete,tv_service,tv_pay,tv_receive,tv_appraise,tv_to_apprise);

        RecyclerView recycler_order = holder.getView(R.id.recycler_order);
        // A new layout manager and inner adapter are created on every bind, so the nested goods
        // rows carry nothing over from a recycled card.
        recycler_order.setLayoutManager(new LinearLayoutManager(mContext));
        ShopOrderInnerAdapter adapter = new ShopOrderInnerAdapter(mContext, R.layout.adapter_item_order, bean.getSktOrderGoodsList());
        // For these four codes the inner rows use the after-sale wording "售后中"/"售后完成"; every other
        // code gets "退款中"/"退款完成".
        if (orderstatus == 7 || orderstatus == 8 || orderstatus == 2 || orderstatus == 3){
            adapter.setFinish(true);
        }
        recycler_order.setAdapter(adapter);


        //Item点击
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null)
                mOnItemClickListener.onItemClick(v, holder, holder.getAdapterPosition());
        });
        //多个商品Item点击
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder1, int position1) {
                // The holder here is the outer card's, because the inner one is named holder1. A
                // tap on a goods row is therefore reported as a tap on the whole order with the
                // order's position, and holder1 and position1 are ignored.
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onItemClick(view, holder, holder.getAdapterPosition());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses on goods rows unhandled.
                return false;
            }
        });
        //联系商家
        holder.setOnClickListener(R.id.tv_contact, v -> {
            if (mOnItemClickListener != null)
                mOnItemClickListener.onItemClick(v, holder, holder.getAdapterPosition());
        });
        //确认收货
        holder.setOnClickListener(R.id.tv_receive, v -> {
            if (mOnItemClickListener != null)
                mOnItemClickListener.onItemClick(v, holder, holder.getAdapterPosition());
        });
        //付款
        holder.setOnClickListener(R.id.tv_pay, v -> {
            if (mOnItemClickListener != null)
                mOnItemClickListener.onItemClick(v, holder, holder.getAdapterPosition());
        });
        //删除订单
        holder.setOnClickListener(R.id.tv_delete, v -> {
            if (mOnItemClickListener != null)
                mOnItemClickListener.onItemClick(v, holder, holder.getAdapterPosition());
        });
        //申请售后
        holder.setOnClickListener(R.id.tv_service, v -> {
            if (mOnItemClickListener != null)
                mOnItemClickListener.onItemClick(v, holder, holder.getAdapterPosition());
        });
        //追加评论
        holder.setOnClickListener(R.id.tv_appraise, v -> {
            if (mOnItemClickListener != null)
                mOnItemClickListener.onItemClick(v, holder, holder.getAdapterPosition());
        });
        //去评价
        holder.setOnClickListener(R.id.tv_to_apprise, v -> {
            if (mOnItemClickListener != null)
                mOnItemClickListener.onItemClick(v, holder, holder.getAdapterPosition());
        });
    }

}
