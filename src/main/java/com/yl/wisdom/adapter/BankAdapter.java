/*
 * Lists banks grouped by sort letter, showing a letter header only on the first row of each group.
 * It implements SectionIndexer by using the char code of each item's first sort-letter character
 * as its section number. The data must already be sorted by sort letter, so that each group's rows
 * sit next to each other. Taps go to the item listener with the position read when the click
 * happens.
 */
package com.yl.wisdom.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.Toast;

import com.yl.wisdom.R;
import com.yl.wisdom.bean.BankBean;
import com.yl.wisdom.utils.GlideUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class BankAdapter extends CommonAdapter<BankBean.DataBean.ListBean> implements SectionIndexer {
    public BankAdapter(Context context, int layoutId, List<BankBean.DataBean.ListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, BankBean.DataBean.ListBean listBean, int position) {
        holder.setText(R.id.tv_bank_name, listBean.getBankname());
        // With sort letters A, A, B: row 1 has section 65 and getPositionForSection(65) returns 0,
        // so its header is hidden. Row 2 is the first B, so its header shows.
        if (position == getPositionForSection(getSectionForPosition(position))) {
            holder.setVisible(R.id.bank_key, true);
            holder.setText(R.id.bank_key, listBean.getSortLetter());
        } else {
            holder.setVisible(R.id.bank_key, false);
        }
        GlideUtils.disPlayWithError(mContext, listBean.getBankimge(), (ImageView) holder.getView(R.id.iv_bank_icon), R.drawable.ic_launcher_background);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, holder, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public Object[] getSections() {
        // An empty array means there are no section labels to show beside the list.
        return new Object[0];
    }

    @Override
    public int getPositionForSection(int section) {
        for (int i = 0; i < mDatas.size(); i++) {
            // The int section is compared with a char code, and a null or empty sort letter throws
            // at this point.
            if (section == mDatas.get(i).getSortLetter().charAt(0)) {
                return i;
            }
        }
        // The result is -1 when no item starts with that character.
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // An empty list shows a toast and returns 0; when the list is not empty, the position is
        // not range-checked.
        if (mDatas.size() == 0) {
            Toast.makeText(mContext, "没有匹配项", Toast.LENGTH_SHORT).show();
            return 0;
        } else {
            return mDatas.get(position).getSortLetter().charAt(0);
        }
    }
}
