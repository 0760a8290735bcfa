/*
 * Binds each shopping-cart line with the goods name, spec name, unit price with two decimals,
 * quantity, first goods image and plus and minus controls. The row and its three quantity views
 * all report to the same item click listener, passing the tapped view. The listener therefore has
 * to tell a row tap, sq_gwc_jia, sq_gwc_jian and sq_gwc_jian_on apart by view id.
 */
package com.yl.wisdom.adapter.business_circle;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.yl.wisdom.R;
import com.yl.wisdom.bean.Sq_shop_gwcBean;
import com.yl.wisdom.utils.GlideUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 购物车适配器
 */
public class Shop_gwcAdapter extends CommonAdapter<Sq_shop_gwcBean.DataBean.ListBean> {
    Context context;
    private DecimalFormat df = new DecimalFormat("####0.00"); //保留两位小数
    public Shop_gwcAdapter(Context context, int layoutId, List<Sq_shop_gwcBean.DataBean.ListBean> datas) {
        super(context, layoutId, datas);
        this.context=context;
    }

    @Override
    protected void convert(ViewHolder holder, Sq_shop_gwcBean.DataBean.ListBean listBean, int position) {
        holder.setText(R.id.sq_gwc_name,listBean.getSktGoods().getGoodsname()); //商品名
        holder.setText(R.id.sq_gwc_gg,listBean.getGoodsspecname()); // 规格

        //标价
        holder.setText(R.id.sq_gwc_jg,df.format(Double.parseDouble(listBean.getSktGoods().getShopprice())));
        holder.setText(R.id.sq_gwc_tv,""+listBean.getCartnum());//数量

        RoundedCorners roundedCorners= new RoundedCorners(6);
        // Only the first of the comma-separated image paths is displayed.
        String[] strings = listBean.getSktGoods().getGoodsimg().split(",");
        if (strings.length >0){
            GlideUtils.disPlay(mContext, strings[0], (ImageView) holder.getView(R.id.sq_gwc_iv));
        }
        // At quantity 1 or less, sq_gwc_jian_on replaces sq_gwc_jian, so quantity 1 shows
        // sq_gwc_jian_on and quantity 2 shows sq_gwc_jian. Both views still carry click handlers,
        // so what a tap on either one does is decided by the listener.
        if (listBean.getCartnum() <=1){
            holder.setVisible(R.id.sq_gwc_jian_on,true);
            holder.setVisible(R.id.sq_gwc_jian,false);
        }else {
            holder.setVisible(R.id.sq_gwc_jian_on,false);
            holder.setVisible(R.id.sq_gwc_jian,true);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener!=null){
                    mOnItemClickListener.onItemClick(v, holder, holder.getAdapterPosition());
                }
            }
        });
        // getAdapterPosition is read when the button is tapped, so it reflects the line's current
        // place after earlier removals or insertions.
        holder.setOnClickListener(R.id.sq_gwc_jia, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener!=null){
                    mOnItemClickListener.onItemClick(v, holder, holder.getAdapterPosition());
                }
            }
        });
        holder.setOnClickListener(R.id.sq_gwc_jian, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener!=null){
                    mOnItemClickListener.onItemClick(v, holder, holder.getAdapterPosition());
                }
            }
        });
        holder.setOnClickListener(R.id.sq_gwc_jian_on, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener!=null){
                    mOnItemClickListener.onItemClick(v, holder, holder.getAdapterPosition());
                }
            }
        });
    }
}
