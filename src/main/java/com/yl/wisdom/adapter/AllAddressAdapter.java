/*
 * Fills one row of an address list with a name, a phone string formatted by String2Star, the
 * joined address parts and a default-address badge. Taps on the edit icon and on the whole row
 * both go to the adapter's item listener with the same position. The listener has to tell the two
 * apart by the view it receives.
 */
package com.yl.wisdom.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.yl.wisdom.R;
import com.yl.wisdom.bean.AllAddressBean;
import com.yl.wisdom.utils.String2Star;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class AllAddressAdapter extends CommonAdapter<AllAddressBean.DataBean.ListBean> {
    public AllAddressAdapter(Context context, int layoutId, List<AllAddressBean.DataBean.ListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, AllAddressBean.DataBean.ListBean listBean, int position) {
        holder.setText(R.id.tv_name, listBean.getName());
        // getStarString is given the bounds 3 and 7 for the phone string.
        holder.setText(R.id.tv_phone, String2Star.getStarString(listBean.getUserPhone(), 3, 7));
        // The four parts are joined with no separator, and any null part shows up as the text
        // "null".
        holder.setText(R.id.tv_address, listBean.getShengName() + listBean.getShiName() + listBean.getQuName() + listBean.getDetailAddr());

        // TextUtils.equals handles null, so a missing flag falls to the non-default branch.
        if (TextUtils.equals(listBean.getIsDefault(), "1")) {//默认地址
            holder.setVisible(R.id.tv_defalut, true);
        } else {//非默认地址
            holder.setVisible(R.id.tv_defalut, false);
        }
        holder.getView(R.id.iv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The position is read when the click happens, so it stays correct after items
                    // move; it can be -1 (NO_POSITION) while a layout is pending.
                    mOnItemClickListener.onItemClick(v, holder, holder.getAdapterPosition());
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, holder, holder.getAdapterPosition());
                }
            }
        });


    }
}
