/*
 * Binds one goods entry on a review form: its first image, title, spec, a star bar with a text
 * grade, a three-column grid of picked photos and an editable review text. Star changes and photo
 * taps are passed to the InnerClick callback given to the four-argument constructor. With the
 * three-argument constructor that callback stays null and these events are dropped. Review text is
 * written back into the bound bean only while its EditText has focus, through a TextWatcher that
 * is added when focus is gained and removed when it is lost.
 */
package com.yl.wisdom.adapter.self_mall;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yl.wisdom.R;
import com.yl.wisdom.adapter.CheckPicAdapter;
import com.yl.wisdom.bean.WriteAppraiseBean;
import com.yl.wisdom.utils.GlideUtils;
import com.yl.wisdom.view.starview.StarBarView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class WriteAppraiseAdapter extends CommonAdapter<WriteAppraiseBean> {

    /**
     * This stays null when the three-argument constructor is used, and each place that calls it
     * checks for null first.
     */
    private InnerClick mInnerClick;

    public WriteAppraiseAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
    }

    /**
     * onInnerClick receives the review row's bind-time position and the tapped photo's index in
     * the grid. onStarChange receives the row's current adapter position and the new mark.
     */
    public interface InnerClick {
        void onInnerClick(View view, int position, int childPosition);
        void onStarChange(int pos, float star);
    }

    public WriteAppraiseAdapter(Context context, int layoutId, List<WriteAppraiseBean> datas, InnerClick innerClick) {
        super(context, layoutId, datas);
        this.mInnerClick = innerClick;
    }

    @Override
    protected void convert(ViewHolder holder, WriteAppraiseBean bean, int position) {
        String goodsimg = bean.getGoodsimg();
        if (goodsimg != null) {
            String[] split = goodsimg.split(",");
            if (split.length > 0) {
                GlideUtils.disPlayRadius(mContext, split[0], (ImageView) holder.getView(R.id.iv_goods_pic), 5);
            }
        }
        holder.setText(R.id.tv_goods_title, bean.getTitle());
        holder.setText(R.id.tv_goods_spec, bean.getSpecname());

        StarBarView starBarView = (StarBarView) holder.getView(R.id.starBarView);
        starBarView.setStarMark((float) bean.getStar());
        // The comparisons are strict: 4.5 gives "非常好", exactly 4 gives "好", 3 gives "一般", 2 gives
        // "差", and 1 or less gives "非常差".
        if (bean.getStar() > 4) {
            holder.setText(R.id.tv_star, "非常好");
        } else if (bean.getStar() > 3) {
            holder.setText(R.id.tv_star, "好");
        } else if (bean.getStar() > 2) {
            holder.setText(R.id.tv_star, "一般");
        } else if (bean.getStar() > 1) {
            holder.setText(R.id.tv_star, "差");
        } else {
            holder.setText(R.id.tv_star, "非常差");
        }

        // The grade text is not updated here; it only changes when the caller updates the bean's
        // star and the row is bound again.
        starBarView.setOnStarChangeListener(new StarBarView.OnStarChangeListener() {
            @Override
            public void onStarChange(float mark) {
                if (mInnerClick != null) {
                    mInnerClick.onStarChange(holder.getAdapterPosition(), mark);
                }
            }
        });
        starBarView.setIntegerMark(true);

        RecyclerView recycler_appraise_pic = holder.getView(R.id.recycler_appraise_pic);
        recycler_appraise_pic.setLayoutManager(new GridLayoutManager(mContext, 3));
        // The grid is rebuilt from bean.getPicBeans() on each bind, so photo changes appear once
        // this row is rebound.
        CheckPicAdapter adapter = new CheckPicAdapter(mContext, R.layout.adapter_item_pic, bean.getPicBeans());
        recycler_appraise_pic.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder1, int position1) {
                if (mInnerClick != null) {
                    // This passes the position captured at bind time, whereas the star callback
                    // uses getAdapterPosition.
                    mInnerClick.onInnerClick(view, position, position1);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        EditText editText = holder.getView(R.id.et_appraise);
        // The text is set before any watcher is attached, and this bind's watcher exists only
        // while the field has focus, so filling a recycled view does not write into a bean.
        editText.setText(bean.getContent());
        TextWatcher watcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The focus check drops text changes made while the field is unfocused. Writes go
                // to mDatas at the position captured when this row was bound.
                if (editText.hasFocus()) {
                    Log.d(">>>>>", "onFocusChange: hasFocus" + editText.hasFocus());
                    mDatas.get(position).setContent(s.toString());
                }
            }
        };

        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Adding the watcher on focus gain and removing it on focus loss means only the
                // field being edited writes back to its bean.
                if (hasFocus) {
                    editText.addTextChangedListener(watcher);
                    Log.d(">>>>>", "onFocusChange: hasFocus" + hasFocus);
                } else {
                    editText.removeTextChangedListener(watcher);
                    Log.d(">>>>>", "onFocusChange: hasFocus" + hasFocus);
                }
            }
        });
    }
}
