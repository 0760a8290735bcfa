/*
 * Binds one spec category per row: its name as a heading, plus a nested RecyclerView that lays out
 * the category's spec values in a flow through a ShopSpecInnerAdapter. A click on a value goes to
 * the SpecClickListener with both the outer row position and the inner value position. A click on
 * the row itself goes to the adapter's own item click listener. With the first constructor no
 * SpecClickListener is set, so value clicks are dropped.
 */
package com.yl.wisdom.adapter.business_circle;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.yl.wisdom.R;
import com.yl.wisdom.bean.Sq_goods_ggBean;
import com.yl.wisdom.utils.DensityUtils;
import com.yl.wisdom.utils.FlowLayoutManager;
import com.yl.wisdom.utils.SpaceItemDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class shop_sqggAdapter extends CommonAdapter<Sq_goods_ggBean.DataBean.ListBean> {
    private SpecClickListener mSpecClickListener;

    public shop_sqggAdapter(Context context, int layoutId, List<Sq_goods_ggBean.DataBean.ListBean> datas) {
        super(context, layoutId, datas);
    }

    public shop_sqggAdapter(Context context, int layoutId, List<Sq_goods_ggBean.DataBean.ListBean> datas, SpecClickListener specClickListener) {
        super(context, layoutId, datas);
        this.mSpecClickListener = specClickListener;

    }

    @Override
    protected void convert(ViewHolder holder, Sq_goods_ggBean.DataBean.ListBean item, int position) {
        holder.setText(R.id.shop_goods_gg_text, item.getCatname());
        // Reset to visible because a recycled row may have been hidden by the null branch below.
        holder.setVisible(R.id.shop_goods_gg_text, true);
        RecyclerView recyclerView = holder.getView(R.id.recycler_flow);
        // A new layout manager and inner adapter are created on every bind, so nothing from the
        // previous item's values carries over.
        FlowLayoutManager layoutManager = new FlowLayoutManager();
        layoutManager.setItemPrefetchEnabled(false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        ArrayList<Sq_goods_ggBean.DataBean.ListBean.SktSpecItemsListBean> skkSpec = (ArrayList<Sq_goods_ggBean.DataBean.ListBean.SktSpecItemsListBean>) item.getSktSpecItemsList();
        if (skkSpec != null) {
            ShopSpecInnerAdapter shopSpecInnerAdapter = new ShopSpecInnerAdapter(mContext, R.layout.adapter_item_spec_inner, skkSpec);
            recyclerView.setAdapter(shopSpecInnerAdapter);
            // The tag marks a holder whose RecyclerView already has the spacing decoration.
            // Without it each rebind would add another decoration and the gaps would grow.
            if (holder.itemView.getTag() == null) {
                recyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(mContext, 10)));
                holder.itemView.setTag("item");
            }
            shopSpecInnerAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int pos) {
                    if (mSpecClickListener != null) {
                        // position is the outer index captured when this row was bound; pos is the
                        // clicked value's index in the inner list.
                        mSpecClickListener.onInnerClick(view, holder, position, pos);
                    }
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
        } else {
            // Without spec values the heading is hidden and no inner adapter is set.
            holder.setVisible(R.id.shop_goods_gg_text, false);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, holder, holder.getAdapterPosition());
                }
            }
        });
    }

    public interface SpecClickListener {
        void onInnerClick(View view, RecyclerView.ViewHolder holder, int outPos, int innerPos);
    }
}
