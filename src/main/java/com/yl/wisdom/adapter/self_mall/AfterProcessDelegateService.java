/*
 * Renders every log entry whose ref1 code is not 0, 1, 3 or 6 as a reply row. Codes 7 and 10 show
 * the buyer's stored avatar and name. Any other code shows the bundled service icon and a fixed
 * service name.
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

public class AfterProcessDelegateService implements ItemViewDelegate<AfterSaleDetail.DataBean.SktOrderRefundsLogsListBean> {
    private Context mContext;

    public AfterProcessDelegateService(Context context) {
        this.mContext = context;
    }

    private String refundType;

    public void setRefundType(String refundType) {
        this.refundType = refundType;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.adapter_item_after_process_service;
    }

    @Override
    public boolean isForViewType(AfterSaleDetail.DataBean.SktOrderRefundsLogsListBean data, int position) {
        // This acts as the catch-all for codes the other two after-process delegates do not take.
        return data.getRef1() != 1 && data.getRef1() != 3 && data.getRef1() != 6&&data.getRef1()!=0;
    }

    @Override
    public void convert(ViewHolder holder, AfterSaleDetail.DataBean.SktOrderRefundsLogsListBean data, int position) {
        holder.setText(R.id.tv_shop_reply, data.getComplainDesc());
        holder.setText(R.id.tv_shop_service_time, data.getCreateTime());
        // For example, ref1 7 shows the buyer's own picture and name, while ref1 2 falls to the
        // else branch and shows the service identity.
        if(data.getRef1()==7||data.getRef1()==10){
            GlideUtils.disPlayRadius(mContext, SPF.getData(mContext,"img",""), (ImageView) holder.getView(R.id.iv_shop),3);
            holder.setText(R.id.tv_shop_name, SPF.getData(mContext,"name",""));
        }else {
            GlideUtils.disPlayRadiusRes(mContext, R.drawable.custom_servcie, (ImageView) holder.getView(R.id.iv_shop),3);
            holder.setText(R.id.tv_shop_name, "居养网售后客服");
        }
    }

}
