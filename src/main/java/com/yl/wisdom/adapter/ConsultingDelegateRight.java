/*
 * Renders consultation items of type 2, showing a round user image next to the item's text. It is
 * one of the delegates that a MultiItemTypeAdapter asks through isForViewType.
 */
package com.yl.wisdom.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.yl.wisdom.R;
import com.yl.wisdom.bean.ConsulteBean;
import com.yl.wisdom.utils.GlideUtils;
import com.yl.wisdom.utils.SPF;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class ConsultingDelegateRight implements ItemViewDelegate<ConsulteBean> {
    private Context mContext;

    public ConsultingDelegateRight(Context context) {
        this.mContext = context;
    }

    @Override
    public boolean isForViewType(ConsulteBean consulteBean, int position) {
        return consulteBean.getType()==2;
    }

    @Override
    public void convert(ViewHolder holder, ConsulteBean consulteBean, int position) {
        // The image is looked up through SPF.getData under the key "img" on every bind, so a
        // changed value shows the next time a row is bound.
        String userImg = SPF.getData(mContext, "img", "");
        // The defalut_icon mipmap is passed as the error image for this load.
        GlideUtils.disPlayRoundWithError(mContext, userImg,(ImageView) holder.getView(R.id.iv_zx_icon),R.mipmap.defalut_icon);
        holder.setText(R.id.tv_zx_content, consulteBean.getContent());
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.adapter_item_consultative_right;
    }
}
