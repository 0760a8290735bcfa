/*
 * Renders a consultation item of type 3 as a row that holds its own nested RecyclerView of
 * knowledge entries. MultiItemTypeAdapter asks each delegate through isForViewType whether it owns
 * an item; this delegate claims type 3, while the left and right delegates claim types 1 and 2. On
 * each bind, a new QuestionAdapter is built over the item's knowledge list. A tap on a nested
 * entry is reported through ItemClick with both the outer row position and the inner entry
 * position.
 */
package com.yl.wisdom.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yl.wisdom.R;
import com.yl.wisdom.bean.ConsulteBean;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class ConsultingDelegate implements ItemViewDelegate<ConsulteBean> {
    private Context mContext;
    private ItemClick mItemClick;
    public ConsultingDelegate(Context context,ItemClick itemClick) {
        this.mContext = context;
        mItemClick = itemClick;
    }

    @Override
    public boolean isForViewType(ConsulteBean consulteBean, int position) {
        return consulteBean.getType()==3;
    }

    @Override
    public void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, ConsulteBean consulteBean, int position) {
        RecyclerView recyclerService = holder.getView(R.id.recycler_service);
        // A new layout manager and adapter are set on every bind, because a recycled row may
        // previously have shown another item's entries.
        recyclerService.setLayoutManager(new LinearLayoutManager(mContext));
        // A divider is added only when the nested list has none, so a recycled row keeps a
        // single divider.
        if (recyclerService.getItemDecorationCount() == 0) {
            recyclerService.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        }
        QuestionAdapter questionAdapter = new QuestionAdapter(mContext, R.layout.adapter_item_zxlist, consulteBean.getKnowledges());
        recyclerService.setAdapter(questionAdapter);
        questionAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder1, int itemPosition) {
            // position is the outer row index captured when this row was bound. itemPosition is
            // the index within consulteBean.getKnowledges().
            if (mItemClick!=null){
                mItemClick.onItemClick(position,itemPosition);
            }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses on nested entries unhandled.
                return false;
            }
        });
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.adapter_item_consultative;
    }
    /**
     * Receives the outer row position and the index of the tapped inner entry. For example, (4, 0)
     * means the first entry under the row at position 4.
     */
    public interface ItemClick{
        void onItemClick(int parentPosition,int childPosition);
    }
}
