/*
 * Renders chat rows for every message whose userChat value is not "2", using the right-hand chat
 * layout. The avatar comes from the locally stored "img" preference, not from the message, and the
 * message text comes from chatInfo. Each bind also resets the top margins of the arrow view and
 * the avatar view.
 */
package com.yl.wisdom.adapter.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.yl.wisdom.R;
import com.yl.wisdom.bean.ServiceBean;
import com.yl.wisdom.utils.DensityUtils;
import com.yl.wisdom.utils.GlideUtils;
import com.yl.wisdom.utils.SPF;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class RightConnectDelegate implements ItemViewDelegate<ServiceBean.DataBean.YlCustomerServiceUserChatsBean> {
    private Context mContext;

    public RightConnectDelegate(Context context) {
        this.mContext = context;
    }

    @Override
    public int getItemViewLayoutId(){
        return R.layout.adapter_item_chat_right;
    }
    @Override
    public boolean isForViewType(ServiceBean.DataBean.YlCustomerServiceUserChatsBean data, int position){
        // TextUtils.equals accepts null, so a message whose userChat is null is claimed here as
        // well. For example, "2" gives false, while "1" or null gives true.
        return !TextUtils.equals(data.getUserChat(),"2");
    }
    @Override
    public void convert(ViewHolder holder, ServiceBean.DataBean.YlCustomerServiceUserChatsBean data, int position){
        GlideUtils.disPlayRoundWithError(mContext, SPF.getData(mContext,"img",""), (ImageView) holder.getView(R.id.iv_item_chat_icon),R.mipmap.defalut_icon);
        holder.setText(R.id.tv_item_chat,data.getChatInfo());
        View iv_right = holder.getView(R.id.iv_right);
        // The cast requires these views to sit inside a RelativeLayout. Margins are converted from
        // dp, so on a density-2 screen 12 dp becomes 24 px. Calling setLayoutParams again makes
        // the view pick up the changed margin.
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) iv_right.getLayoutParams();
        param.topMargin= DensityUtils.dp2px(mContext,12);
        iv_right.setLayoutParams(param);
        View iv_item_chat_icon = holder.getView(R.id.iv_item_chat_icon);
        RelativeLayout.LayoutParams param1 = (RelativeLayout.LayoutParams) iv_item_chat_icon.getLayoutParams();
        param1.topMargin= DensityUtils.dp2px(mContext,4);
        iv_item_chat_icon.setLayoutParams(param1);
    }
}
