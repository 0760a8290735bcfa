/*
 * Renders log entries with ref1 code 3 or 6 as a status row. Code 3 shows the buyer's stored
 * avatar and name. Code 6 shows a bundled service icon and a fixed service name. The description
 * and time are set for both codes.
 */
package com.yl.wisdom.adapter.self_mall;

import android.content.Context;
import android.widget.ImageView;

import com.yl.wisdom.R;
import com.yl.wisdom.bean.AfterSaleDetail;
import com.yl.wisdom.utils.GlideUtils;
import com.yl.wisdom.utils.SPF;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class AfterProcessDelegateExpress implements ItemViewDelegate<AfterSaleDetail.DataBean.SktOrderRefundsLogsListBean> {
    private Context mContext;
    public AfterProcessDelegateExpress(Context context) {
        this.mContext = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.adapter_item_after_process_express;
    }

    @Override
    public boolean isForViewType(AfterSaleDetail.DataBean.SktOrderRefundsLogsListBean data, int position) {
        return data.getRef1()==3||data.getRef1()==6;
    }

    @Override
    public void convert(ViewHolder holder, AfterSaleDetail.DataBean.SktOrderRefundsLogsListBean data, int position) {
        // isForViewType lets only 3 or 6 reach this point, so exactly one branch always runs. That
        // means the avatar and name of a recycled view are always overwritten.
        if(data.getRef1()==3){
            GlideUtils.disPlayRadius(mContext, SPF.getData(mContext,"img",""), (ImageView) holder.getView(R.id.iv_buyer),3);
            holder.setText(R.id.tv_buyer_name, SPF.getData(mContext,"name",""));
        }else if(data.getRef1()==6){
            GlideUtils.disPlayRadiusRes(mContext, R.drawable.custom_servcie, (ImageView) holder.getView(R.id.iv_buyer),3);
            holder.setText(R.id.tv_buyer_name, "居养网售后客服");
        }

        holder.setText(R.id.tv_buyer_status, data.getComplainDesc());
        holder.setText(R.id.tv_buyer_service_time, data.getCreateTime());
    }

}
