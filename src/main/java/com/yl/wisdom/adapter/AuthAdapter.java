/*
 * Fills each cell with an AuthBean's name and its drawable resource icon, loaded through
 * GlideUtils. This adapter sets no click handler on its rows.
 */
package com.yl.wisdom.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.yl.wisdom.R;
import com.yl.wisdom.bean.AuthBean;
import com.yl.wisdom.utils.GlideUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class AuthAdapter extends CommonAdapter<AuthBean> {
    public AuthAdapter(Context context, int layoutId, List<AuthBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, AuthBean authBean, int position) {
        holder.setText(R.id.tv_title, authBean.getName());
        GlideUtils.disPlayRes(mContext, authBean.getDrawableId(), (ImageView) holder.getView(R.id.iv_icon));
    }
}
