/*
 * Shows each service type as one image, loaded with Glide from typePic. A tap on that image hands
 * the row's current adapter position to mOnItemClickListener.
 */
package com.yl.wisdom.adapter.Pension_services;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.yl.wisdom.R;
import com.yl.wisdom.bean.PensionServicesHomeBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class PensionServicesHomeAdapetr extends CommonAdapter<PensionServicesHomeBean.DataBean.ListBean> {
    Context context;

    public PensionServicesHomeAdapetr(Context context, int layoutId, List<PensionServicesHomeBean.DataBean.ListBean> datas) {
        super(context, layoutId, datas);
        this.context = context;
    }

    @Override
    protected void convert(final ViewHolder holder, PensionServicesHomeBean.DataBean.ListBean listBean, int position) {

        Glide.with(context).load(listBean.getTypePic()).into((ImageView)holder.getView(R.id.YL_home_iv_1));
        // The null check means taps do nothing until a listener has been set on the adapter.
        holder.setOnClickListener(R.id.YL_home_iv_1, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener!=null){
                    mOnItemClickListener.onItemClick(view,holder,holder.getAdapterPosition());
                }
            }
        });

    }
}
