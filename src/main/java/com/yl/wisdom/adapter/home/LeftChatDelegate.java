/*
 * Item delegate that draws incoming chat messages, those whose userChat is "2", in the left-hand
 * bubble layout. Each row shows an avatar and the message text, plus a sender name when the chat
 * type is 1 or 3. The message's own avatar and name are used first, with the values given to
 * setImg as fallbacks. setImg must therefore be called before rows bind for those fallbacks to
 * appear.
 */
package com.yl.wisdom.adapter.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.yl.wisdom.R;
import com.yl.wisdom.bean.ChatRecordListBean;
import com.yl.wisdom.ui.home.ChatActivity;
import com.yl.wisdom.utils.DensityUtils;
import com.yl.wisdom.utils.GlideUtils;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class LeftChatDelegate implements ItemViewDelegate<ChatRecordListBean.DataBean.YlDoctorUserChatListBean> {
    private Context mContext;
    /**
     * Fixed at construction, so every row from one delegate takes the same name branch in convert.
     */
    private boolean showName;
    private String img;
    private String nickName;

    public LeftChatDelegate(Context context, @ChatActivity.ChatType int chatType) {
        this.mContext = context;
        if (chatType == 1 || chatType == 3) {
            showName = true;
        }
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.adapter_item_chat_left;
    }

    /**
     * Sets the avatar and name used for messages that carry none. A later call affects only rows
     * bound after it.
     */
    public void setImg(String img, String nickName) {
        this.img = img;
        this.nickName = nickName;
    }

    @Override
    public boolean isForViewType(ChatRecordListBean.DataBean.YlDoctorUserChatListBean item, int position) {
        if (TextUtils.equals(item.getUserChat(), "2")) {
            return true;
        }
        return false;
    }

    @Override
    public void convert(ViewHolder holder, ChatRecordListBean.DataBean.YlDoctorUserChatListBean item, int position) {
        if (TextUtils.isEmpty(item.getDoclawimg())) {
            // If the chosen image fails to load, custom_service_round is shown instead.
            GlideUtils.disPlayRoundWithError(mContext, img, holder.getView(R.id.iv_item_chat_icon), R.drawable.custom_service_round);
        } else {
            GlideUtils.disPlayRoundWithError(mContext, item.getDoclawimg(), holder.getView(R.id.iv_item_chat_icon), R.drawable.custom_service_round);
        }
        if (showName) {
            holder.setVisible(R.id.name, true);
            if (TextUtils.isEmpty(item.getDoclawname())) {
                holder.setText(R.id.name, nickName);
            } else {
                holder.setText(R.id.name, item.getDoclawname());
            }
        } else {
            // With the name hidden, the top margins of the bubble and the avatar are set to 12 and
            // 4 through DensityUtils.dp2px.
            holder.setVisible(R.id.name, false);
            View iv_left = holder.getView(R.id.iv_left);
            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) iv_left.getLayoutParams();
            layoutParams1.topMargin = DensityUtils.dp2px(mContext, 12);
            iv_left.setLayoutParams(layoutParams1);
            View imgView = holder.getView(R.id.iv_item_chat_icon);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imgView.getLayoutParams();
            layoutParams.topMargin = DensityUtils.dp2px(mContext, 4);
            imgView.setLayoutParams(layoutParams);
        }
        holder.setText(R.id.tv_item_chat, item.getChatInfo());
    }
}
