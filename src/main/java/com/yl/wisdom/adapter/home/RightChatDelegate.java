/*
 * Supplies the chat list's bubble layout for every message whose userChat is not "2" and fills it
 * with the avatar and nickname given through setImg and with the message text. Whether the name
 * line is shown is fixed at construction from the chat type.
 */
package com.yl.wisdom.adapter.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.yl.wisdom.R;
import com.yl.wisdom.bean.ChatRecordListBean;
import com.yl.wisdom.ui.home.ChatActivity;
import com.yl.wisdom.utils.DensityUtils;
import com.yl.wisdom.utils.GlideUtils;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * Description: 右边item的样式
 */
public class RightChatDelegate implements ItemViewDelegate<ChatRecordListBean.DataBean.YlDoctorUserChatListBean> {

    private Context mContext;
    private String img;
    private String nickName;
    private boolean showName; //是否展示姓名

    /**
     * Only chat types 1 and 3 turn showName on; any other type leaves it false.
     */
    public RightChatDelegate(Context mContext, @ChatActivity.ChatType int chatType) {
        this.mContext = mContext;
        if(chatType == 1 || chatType == 3){
            showName = true;
        }
    }

    /**
     * Must be called before rows are bound, because convert reads img and nickName on each bind; a
     * null or empty img skips the avatar load.
     */
    public void setImg(String img,String nickName){
        this.img = img;
        this.nickName = nickName;
    }

    @Override
    public boolean isForViewType(ChatRecordListBean.DataBean.YlDoctorUserChatListBean item, int position) {
        // TextUtils.equals returns false for a null userChat, so this delegate also takes items
        // that have no userChat.
        return !TextUtils.equals(item.getUserChat(), "2");
    }

    @Override
    public void convert(ViewHolder holder, ChatRecordListBean.DataBean.YlDoctorUserChatListBean bean, int position) {

        if (!TextUtils.isEmpty(img)) {
            GlideUtils.disPlayRoundWithError(mContext,img,(ImageView) holder.getView(R.id.iv_item_chat_icon),R.mipmap.defalut_icon);
        }

        if(showName){
            holder.setVisible(R.id.name, true);
            holder.setText(R.id.name,nickName);
        }else{
            // With the name hidden, the top margins of iv_right and the avatar are set to 12dp and
            // 4dp, converted to pixels for the device's density.
            holder.setVisible(R.id.name, false);
            View iv_right = holder.getView(R.id.iv_right);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv_right.getLayoutParams();
            layoutParams.topMargin = DensityUtils.dp2px(mContext,12);
            iv_right.setLayoutParams(layoutParams);

            View iv_item_chat_icon = holder.getView(R.id.iv_item_chat_icon);
            RelativeLayout.LayoutParams layoutParam = (RelativeLayout.LayoutParams) iv_item_chat_icon.getLayoutParams();
            layoutParam.topMargin = DensityUtils.dp2px(mContext,4);
            iv_item_chat_icon.setLayoutParams(layoutParam);
        }

        holder.setText(R.id.tv_item_chat, bean.getChatInfo());
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.adapter_item_chat_right;
    }

}
