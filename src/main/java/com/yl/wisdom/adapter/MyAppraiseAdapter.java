/*
 * Binds a list through the CommonAdapter base, with one row for each entry of datas.
 */
package com.yl.wisdom.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.yl.wisdom.R;
import com.yl.wisdom.utils.GlideUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MyAppraiseAdapter extends CommonAdapter {

    public MyAppraiseAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, Object o, int position) {
        // Neither the item nor the position is read; every row loads the same fixed image address
        // into iv_appraise_pic through GlideUtils.disPlay.
        GlideUtils.disPlay(mContext, "https://images.example/imgs/34/1555928165419.png",
                (ImageView) holder.getView(R.id.iv_appraise_pic));
    }
}
