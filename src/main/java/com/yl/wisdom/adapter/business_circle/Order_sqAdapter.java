/*
 * Binds each order row with the shop name, item count, total price, and a status label and
 * action-button text chosen from the order status code. It also shows up to three rounded goods
 * thumbnails. Taps on the whole row and on the action button both go to the same item click
 * listener, which receives the tapped view and can tell the two apart by its id.
 */
package com.yl.wisdom.adapter.business_circle;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.yl.wisdom.R;
import com.yl.wisdom.bean.Order_SqBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.DecimalFormat;
import java.util.List;

public class Order_sqAdapter extends CommonAdapter<Order_SqBean.DataBean.ListBean> {

    /**
     * Two fixed decimals, so a total of 5 shows as "￥5.00 " with the trailing space added below.
     */
    DecimalFormat df = new DecimalFormat("##0.00");
    Context context;
    public Order_sqAdapter(Context context, int layoutId, List<Order_SqBean.DataBean.ListBean> datas) {
        super(context, layoutId, datas);
        this.context=context;
    }

    @Override
    protected void convert(ViewHolder holder, Order_SqBean.DataBean.ListBean listBean, int position) {
        holder.setOnClickListener(R.id.order_sq_adapter_LinearLayout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is looked up at tap time so it matches the row's current place in
                // the list.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, holder, holder.getAdapterPosition());
                }
            }
        });
        holder.setOnClickListener(R.id.order_sq_ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, holder, holder.getAdapterPosition());
                }
            }
        });
        holder.setText(R.id.order_sq_shop_name,listBean.getShopname()); //商家
        // The count is wrapped as "共N件", so an order with 3 goods shows "共3件".
        holder.setText(R.id.order_sq_sl,"共"+listBean.getGoodsnumbersum()+"件"); //商品数量
        holder.setText(R.id.order_sq_jg,"￥"+df.format(listBean.getTotalmoney())+" "); //商品价格

        // Status codes map to label and button pairs: 1 is awaiting payment with a pay button, and
        // 2 is awaiting acceptance with a contact-seller button. 3 and 4 are both accepted with a
        // view-details button. 5 is completed with a review button, 6 is completed with view
        // details, and 7 is cancelled with view details. The checks are separate ifs, but a single
        // value can match at most one of them.
        if (listBean.getShoporderstatus()==1){
            holder.setText(R.id.order_sq_shop_zt,"待付款");
            holder.setText(R.id.order_sq_ok,"去付款");
        }

        if (listBean.getShoporderstatus()==2){
            holder.setText(R.id.order_sq_shop_zt,"待接单");
            holder.setText(R.id.order_sq_ok,"联系卖家");
        }

        if (listBean.getShoporderstatus()==3 || listBean.getShoporderstatus()==4){
            holder.setText(R.id.order_sq_shop_zt,"已接单");
            holder.setText(R.id.order_sq_ok,"查看详情");
        }


        if (listBean.getShoporderstatus()==5){
            holder.setText(R.id.order_sq_shop_zt,"已完成");
            holder.setText(R.id.order_sq_ok,"去评价");
        }
        if (listBean.getShoporderstatus()==6 ){
            holder.setText(R.id.order_sq_shop_zt,"已完成");
            holder.setText(R.id.order_sq_ok,"查看详情");
        }
        if (listBean.getShoporderstatus()==7){
            holder.setText(R.id.order_sq_shop_zt,"已取消");
            holder.setText(R.id.order_sq_ok,"查看详情");
        }
/*加载图片*/
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(6));
        // Each thumbnail loads only the first entry of that goods' comma-separated image list, so
        // "a.jpg,b.jpg" loads "a.jpg". With more than three goods, the first three are shown and
        // the fourth view is also made visible. With three, two or one goods, the unused views are
        // hidden so a recycled row does not show thumbnails from a previous order.
        if (listBean.getSktOrderGoods().size()>3){//商品数量大于3
            Glide.with(context).load(listBean.getSktOrderGoods().get(0).getGoodsimg().split(",")[0]).apply(options).into((ImageView) holder.getView(R.id.order_sq_dd_iv_1));
            Glide.with(context).load(listBean.getSktOrderGoods().get(1).getGoodsimg().split(",")[0]).apply(options).into((ImageView) holder.getView(R.id.order_sq_dd_iv_2));
            Glide.with(context).load(listBean.getSktOrderGoods().get(2).getGoodsimg().split(",")[0]).apply(options).into((ImageView) holder.getView(R.id.order_sq_dd_iv_3));
            holder.setVisible(R.id.order_sq_dd_iv_1,true);//显示
            holder.setVisible(R.id.order_sq_dd_iv_2,true);//显示
            holder.setVisible(R.id.order_sq_dd_iv_3,true);//显示
            holder.setVisible(R.id.order_sq_dd_iv_4,true);//显示
        }else if (listBean.getSktOrderGoods().size()==3){
            Glide.with(context).load(listBean.getSktOrderGoods().get(0).getGoodsimg().split(",")[0]).apply(options).into((ImageView) holder.getView(R.id.order_sq_dd_iv_1));
            Glide.with(context).load(listBean.getSktOrderGoods().get(1).getGoodsimg().split(",")[0]).apply(options).into((ImageView) holder.getView(R.id.order_sq_dd_iv_2));
            Glide.with(context).load(listBean.getSktOrderGoods().get(2).getGoodsimg().split(",")[0]).apply(options).into((ImageView) holder.getView(R.id.order_sq_dd_iv_3));
            holder.setVisible(R.id.order_sq_dd_iv_1,true);//显示
            holder.setVisible(R.id.order_sq_dd_iv_2,true);//显示
            holder.setVisible(R.id.order_sq_dd_iv_3,true);//显示
            holder.setVisible(R.id.order_sq_dd_iv_4,false);//隐藏
        }else if (listBean.getSktOrderGoods().size()==2){
            Glide.with(context).load(listBean.getSktOrderGoods().get(0).getGoodsimg().split(",")[0]).apply(options).into((ImageView) holder.getView(R.id.order_sq_dd_iv_1));
            Glide.with(context).load(listBean.getSktOrderGoods().get(1).getGoodsimg().split(",")[0]).apply(options).into((ImageView) holder.getView(R.id.order_sq_dd_iv_2));
            holder.setVisible(R.id.order_sq_dd_iv_1,true);//显示
            holder.setVisible(R.id.order_sq_dd_iv_2,true);//显示
            holder.setVisible(R.id.order_sq_dd_iv_3,false);//隐藏
            holder.setVisible(R.id.order_sq_dd_iv_4,false);//隐藏
        }else if (listBean.getSktOrderGoods().size()==1){
            Glide.with(context).load(listBean.getSktOrderGoods().get(0).getGoodsimg().split(",")[0]).apply(options).into((ImageView) holder.getView(R.id.order_sq_dd_iv_1));
            holder.setVisible(R.id.order_sq_dd_iv_1,true);//显示
            holder.setVisible(R.id.order_sq_dd_iv_2,false);//隐藏
            holder.setVisible(R.id.order_sq_dd_iv_3,false);//隐藏
            holder.setVisible(R.id.order_sq_dd_iv_4,false);//隐藏
        }

    }

}
