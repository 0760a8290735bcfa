/*
 * Item delegate for customer-service chat messages whose userChat is "2", drawn in the same
 * left-hand layout as LeftChatDelegate. Unlike that class, it always shows the fixed
 * custom_servcie avatar and never writes a name. It also sets the bubble and avatar top margins on
 * every bind.
 */
package com.yl.wisdom.adapter.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.yl.wisdom.R;
import com.yl.wisdom.bean.ServiceBean;
import com.yl.wisdom.utils.DensityUtils;
import com.yl.wisdom.utils.GlideUtils;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class LeftConnectDelegate implements ItemViewDelegate<ServiceBean.DataBean.YlCustomerServiceUserChatsBean> {
    private Context mContext;


    public LeftConnectDelegate(Context context) {
        this.mContext = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.adapter_item_chat_left;
    }

    @Override
    public boolean isForViewType(ServiceBean.DataBean.YlCustomerServiceUserChatsBean item, int position) {
        // Any other userChat value, null included, makes this delegate decline the message.
        if (TextUtils.equals(item.getUserChat(), "2")) {
            return true;
        }
        return false;
    }

    @Override
    public void convert(ViewHolder holder, ServiceBean.DataBean.YlCustomerServiceUserChatsBean item, int position) {
        GlideUtils.disPlayRound(mContext, R.drawable.custom_servcie, holder.getView(R.id.iv_item_chat_icon));
        holder.setText(R.id.tv_item_chat, item.getChatInfo());
        View iv_left = holder.getView(R.id.iv_left);
        // The bubble's top margin comes from DensityUtils.dp2px(mContext, 12) and the avatar's
        // from (mContext, 4). LeftChatDelegate uses the same values when it hides the name.
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) iv_left.getLayoutParams();
        layoutParams1.topMargin = DensityUtils.dp2px(mContext, 12);
        iv_left.setLayoutParams(layoutParams1);
        View imgView = holder.getView(R.id.iv_item_chat_icon);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imgView.getLayoutParams();
        layoutParams.topMargin = DensityUtils.dp2px(mContext, 4);
        imgView.setLayoutParams(layoutParams);
    }
}
