/*
 * Binds product reviews. Each row shows a rounded avatar with a default icon as the error image,
 * the spec, a masked user name, the review time and text. It also shows a nested three-column grid
 * of review images parsed from a comma-separated string. A tap on a nested image goes to an
 * optional InnerClick callback with both the review position and the image index, so the host can
 * open the right picture of the right review.
 */
package com.yl.wisdom.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yl.wisdom.R;
import com.yl.wisdom.adapter.self_mall.WriteAppraiseAdapter;
import com.yl.wisdom.bean.GoodsAppraiseBean;
import com.yl.wisdom.utils.GlideUtils;
import com.yl.wisdom.utils.String2Star;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.Arrays;
import java.util.List;

public class ShopGoodsAppraiseAdapter extends CommonAdapter<GoodsAppraiseBean.DataBean.ListBean> {
    /**
     * Set through setInnerClick; while it is null, taps on nested images do nothing.
     */
    private WriteAppraiseAdapter.InnerClick mInnerClick;

    public void setInnerClick(WriteAppraiseAdapter.InnerClick innerClick) {
        this.mInnerClick = innerClick;
    }
    public ShopGoodsAppraiseAdapter(Context context, int layoutId, List<GoodsAppraiseBean.DataBean.ListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, GoodsAppraiseBean.DataBean.ListBean listBean, int position) {
        GlideUtils.disPlayRoundWithError(mContext, listBean.getUserImg(), (ImageView) holder.getView(R.id.iv_user_icon),R.mipmap.defalut_icon);
        holder.setText(R.id.tv_goods_spec,listBean.getGoodsspecName());
        // String2Star.getStarString is given 1 and the full name length as its range arguments.
        holder.setText(R.id.tv_user_name,String2Star.getStarString(listBean.getUserName(),1,listBean.getUserName().length()));
        holder.setText(R.id.tv_appraise_time,listBean.getCreatetime());

        holder.setText(R.id.tv_appraise,listBean.getContent());
        String images = listBean.getImages();
        // With no images, the nested grid's adapter is cleared, so a recycled holder shows no
        // images from an earlier review.
        if(!TextUtils.isEmpty(images)){
            RecyclerView recycler_appraise_pic = holder.getView(R.id.recycler_appraise_pic);
            // A new layout manager and a new nested adapter are created on every bind, because a
            // recycled holder may now belong to a different review.
            recycler_appraise_pic.setLayoutManager(new GridLayoutManager(mContext,3));
            // "a.jpg,b.jpg" splits into two URLs; Arrays.asList returns a fixed-size list backed
            // by the split array.
            List<String> istImg = Arrays.asList(images.split(","));
            AppraiseImgAdapter appraiseImgAdapter=new AppraiseImgAdapter(mContext,R.layout.adapter_item_pic,istImg);
            recycler_appraise_pic.setAdapter(appraiseImgAdapter);
            appraiseImgAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int pos) {
                    if (mInnerClick != null) {
                        // position is the outer review index captured when the row was bound, and
                        // pos is the image index within that review.
                        mInnerClick.onInnerClick(view, position, pos);
                    }
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });


        } else {
            RecyclerView recycler_appraise_pic = holder.getView(R.id.recycler_appraise_pic);
            recycler_appraise_pic.setAdapter(null);
        }


    }


}
