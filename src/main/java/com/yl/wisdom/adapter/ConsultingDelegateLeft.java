/*
 * Renders consultation items of type 1, showing a round icon from a bundled drawable next to the
 * item's text. It is one of the delegates that a MultiItemTypeAdapter asks through isForViewType.
 */
package com.yl.wisdom.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.yl.wisdom.R;
import com.yl.wisdom.bean.ConsulteBean;
import com.yl.wisdom.utils.GlideUtils;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class ConsultingDelegateLeft implements ItemViewDelegate<ConsulteBean> {
    private Context mContext;

    public ConsultingDelegateLeft(Context context) {
        this.mContext = context;
    }

    @Override
    public boolean isForViewType(ConsulteBean consulteBean, int position) {
        return consulteBean.getType() == 1;
    }

    @Override
    public void convert(ViewHolder holder, ConsulteBean consulteBean, int position) {
        // The icon comes from a fixed drawable, so every row of this type shows the same image
        // regardless of the item.
        GlideUtils.disPlayRound(mContext, R.drawable.custom_servcie, (ImageView) holder.getView(R.id.iv_zx_icon));
        holder.setText(R.id.tv_zx_content, consulteBean.getContent());
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.adapter_item_consultative_left;
    }
}
