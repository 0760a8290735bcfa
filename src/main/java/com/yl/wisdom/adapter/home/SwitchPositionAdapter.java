/*
 * Lists AddressBean entries by name. A tap anywhere on a row goes to the listener registered on
 * the base adapter.
 */
package com.yl.wisdom.adapter.home;

import android.content.Context;

import com.yl.wisdom.R;
import com.yl.wisdom.bean.AddressBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class SwitchPositionAdapter extends CommonAdapter<AddressBean.DataBean> {

    public SwitchPositionAdapter(Context context, int layoutId, List<AddressBean.DataBean> data) {
        super(context, layoutId, data);
    }

    @Override
    protected void convert(ViewHolder holder, AddressBean.DataBean item, int position) {
        holder.setText(R.id.tv_positon,item.getName());

        final ViewHolder holder1 = holder;
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                // The position is read when the click happens, not when the row is bound, so it
                // stays correct after items move. It is RecyclerView.NO_POSITION (-1) while a
                // layout is pending.
                mOnItemClickListener.onItemClick(v, holder1, holder1.getAdapterPosition());
            }
        });
    }
}
