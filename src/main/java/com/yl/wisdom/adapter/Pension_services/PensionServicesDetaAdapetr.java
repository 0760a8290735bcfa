/*
 * Fills each row with a list entry's name, summary and picture loaded through Glide, and forwards
 * taps on the whole row to the inherited item click listener.
 */
package com.yl.wisdom.adapter.Pension_services;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.yl.wisdom.R;
import com.yl.wisdom.bean.YL_DetaBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class PensionServicesDetaAdapetr extends CommonAdapter<YL_DetaBean.DataBean.ListBean> {

    Context context;
   /**
    * Fixed at construction from the last constructor argument; only the value 2 changes how rows
    * are drawn.
    */
   int displayMode;
    public PensionServicesDetaAdapetr(Context context, int layoutId, List<YL_DetaBean.DataBean.ListBean> datas,int i) {
        super(context, layoutId, datas);
        this.context=context;
        this.displayMode=i;

    }

    @Override
    protected void convert(final ViewHolder holder, YL_DetaBean.DataBean.ListBean t, int position) {

        holder.setText(R.id.ylfw_deta_tv_1,t.getTypeName());
        holder.setText(R.id.ylfw_deta_tv_2,t.getTypeAbs());

        // Mode 2 shows the picture uncropped plus the creation time; every other mode crops the
        // picture to a circle and leaves the time view untouched.
        if (displayMode==2){
            Glide.with(context).load(t.getTypePic()).into((ImageView) holder.getView(R.id.ylfw_deta_iv));
            holder.setText(R.id.ylfw_deta_tv_3,t.getCreateTime());
        }else {
            Glide.with(context).load(t.getTypePic()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into((ImageView) holder.getView(R.id.ylfw_deta_iv));
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener!=null){
                    // getAdapterPosition is read when the tap happens, so the reported position
                    // follows any later inserts or removals.
                    mOnItemClickListener.onItemClick(v,holder,holder.getAdapterPosition());
                }
            }
        });
    }
}
