/*
 * Binds each ShareHongBaoBean list entry to one row. The row shows a circle-cropped image loaded
 * by Glide from the entry's img URL, plus the account, the creation time and the money value as
 * text.
 */
package com.yl.wisdom.adapter.home;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.yl.wisdom.R;
import com.yl.wisdom.bean.ShareHongBaoBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ShareRedAdapter extends CommonAdapter<ShareHongBaoBean.DataBean.ListBean> {
    Context context;

    public ShareRedAdapter(Context context, int layoutId, List<ShareHongBaoBean.DataBean.ListBean> data) {
        super(context, layoutId, data);
        this.context = context;
    }
    @Override
    protected void convert(ViewHolder holder, ShareHongBaoBean.DataBean.ListBean item, int position) {
        // Glide is bound to the context kept in the field. bitmapTransform with CircleCrop crops
        // the loaded bitmap to a circle before it is set on the ImageView.
        Glide.with(context).load(item.getImg()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into((ImageView) holder.getView(R.id.iv_share_icon));
        holder.setText(R.id.tv_share_name,item.getAccount());
        holder.setText(R.id.tv_share_time,item.getCreateTime());
        // Appending "" converts the money value to its default string form, so whatever numeric
        // type the getter returns is passed as text.
        holder.setText(R.id.tv_share_money,item.getMoney()+"");
    }
}
