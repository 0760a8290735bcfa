/*
 * Renders after-sale log entries with ref1 code 0 or 1 as the buyer's application row. The row
 * shows the buyer avatar and name from stored preferences, the entry's time and description, an
 * optional remark line, and a three-column grid of proof images. The remark and the
 * comma-separated image list do not come from the entry. They are pushed in through
 * setRefundRemark and setRef1, so the caller must set them before rows bind, and they apply to
 * every row this delegate draws. Tapping a proof image opens PhotoBrowserActivity1 at that image's
 * index, with the whole list.
 */
package com.yl.wisdom.adapter.self_mall;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yl.wisdom.R;
import com.yl.wisdom.adapter.RefundProofAdapter;
import com.yl.wisdom.bean.AfterSaleDetail;
import com.yl.wisdom.bean.PicBean;
import com.yl.wisdom.ui.PhotoBrowserActivity1;
import com.yl.wisdom.utils.GlideUtils;
import com.yl.wisdom.utils.SPF;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AfterProcessDelegateApply implements ItemViewDelegate<AfterSaleDetail.DataBean.SktOrderRefundsLogsListBean> {
    private Context mContext;
    public AfterProcessDelegateApply(Context context) {
        this.mContext = context;
    }

    /**
     * Both fields are null until their setters run. Their values are shared by every row this
     * delegate binds.
     */
    private String refundRemark;
    private String ref1;

    public void setRefundRemark(String refundRemark) {
        this.refundRemark = refundRemark;
    }

    public void setRef1(String ref1) {
        this.ref1 = ref1;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.adapter_item_after_process_apply;
    }

    @Override
    public boolean isForViewType(AfterSaleDetail.DataBean.SktOrderRefundsLogsListBean data, int position) {
        // This delegate takes codes 0 and 1, AfterProcessDelegateExpress takes 3 and 6, and
        // AfterProcessDelegateService takes every other code. Together they cover each ref1 value
        // exactly once.
        return data.getRef1()==1||data.getRef1()==0;
    }

    @Override
    public void convert(ViewHolder holder, AfterSaleDetail.DataBean.SktOrderRefundsLogsListBean data, int position) {
        GlideUtils.disPlayRadius(mContext, SPF.getData(mContext,"img",""), (ImageView) holder.getView(R.id.iv_buyer1),3);
        holder.setText(R.id.tv_buyer_name1, SPF.getData(mContext,"name",""));
        holder.setText(R.id.tv_buyer_service_time1, data.getCreateTime());
        holder.setText(R.id.tv_buyer_apply, data.getComplainDesc());
        // isEmpty treats both null and "" as no remark, which hides the description line.
        if(TextUtils.isEmpty(refundRemark)){

            holder.setVisible(R.id.tv_apply_des,false);
        }else {
            holder.setVisible(R.id.tv_apply_des,true);
            holder.setText(R.id.tv_apply_des,"申请描述："+refundRemark);
        }
        RecyclerView recycler__proof = (RecyclerView) holder.getView(R.id.recycler__proof);
        // A new grid manager is attached on every bind, before any adapter is set.
        recycler__proof.setLayoutManager(new GridLayoutManager(mContext, 3));
        if (ref1 != null) {
            // For example, "a.jpg,b.jpg" splits into two URLs. The length check fails only when
            // ref1 consists of commas alone, such as ",,", because split drops trailing empty
            // strings.
            String[] ref1Strs = ref1.split(",");
            if(ref1Strs.length>0){
                // The list is final so the anonymous click listener below can capture it.
                // Arrays.asList returns a fixed-size view of the split array.
                final List<String> imgList = Arrays.asList(ref1Strs);
                holder.setVisible(R.id.ll_proof,true);
                RefundProofAdapter refundProofAdapter = new RefundProofAdapter(mContext, R.layout.adapter_item_pic, imgList);
                recycler__proof.setAdapter(refundProofAdapter);
                refundProofAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
                        Intent intent = new Intent(mContext, PhotoBrowserActivity1.class);
                        // The clicked position indexes imgList directly, because the proof adapter
                        // was built from that list.
                        intent.putExtra(PhotoBrowserActivity1.CURPOS, position);
                        List<PicBean> list = new ArrayList<>();
                        // Each URL is wrapped in a PicBean with false as its first argument, in
                        // the same order, so the browser's starting index matches the clicked
                        // image.
                        for (int j = 0; j < imgList.size(); j++) {
                            list.add(new PicBean(false, imgList.get(j)));
                        }
                        // The cast selects the Serializable overload of putExtra for the
                        // ArrayList.
                        intent.putExtra(PhotoBrowserActivity1.PICLIST, (Serializable) list);
                        mContext.startActivity(intent);
                    }

                    @Override
                    public boolean onItemLongClick(View view, androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
                        // Returning false leaves the long press unconsumed.
                        return false;
                    }
                });
            }else {
                holder.setVisible(R.id.ll_proof,false);
            }
        }
        else {
            // Both else branches hide the proof block explicitly, because a recycled holder may
            // still show one from an earlier row.
            holder.setVisible(R.id.ll_proof,false);
        }
    }

}
