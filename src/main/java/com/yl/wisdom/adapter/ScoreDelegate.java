/*
 * Renders the detail rows of a score list inside a multi-type adapter, taking rows whose score
 * type is not empty. Type "0" shows a red "+" with the earned score, and any other type shows a
 * green "-￥" with the spent score. When the title given to the constructor equals "全部", both cases
 * show the overall score instead.
 */
package com.yl.wisdom.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.yl.wisdom.R;
import com.yl.wisdom.bean.ScoreBean;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class ScoreDelegate implements ItemViewDelegate<ScoreBean.DataBean.ListBean> {

    /**
     * Stays null with the no-argument constructor, so every row then shows its in-score or
     * out-score value.
     */
    private String title;

    public ScoreDelegate(){

    }

    public ScoreDelegate(String title){
        this.title=title;
    }

    @Override
    public boolean isForViewType(ScoreBean.DataBean.ListBean item, int position) {
        // This is the opposite test to ScoreTopDelegate's, so each row matches exactly one of the
        // two delegates.
        if(!TextUtils.isEmpty(item.getScoreType())){
            return true;
        }
        return false;
    }

    @Override
    public void convert(ViewHolder holder, ScoreBean.DataBean.ListBean listBean, int position) {
        holder.setText(R.id.tv_shang, listBean.getRemarks());
        holder.setText(R.id.tv_shijian,listBean.getCreateMonth());

        TextView tv_jian =  holder.getView(R.id.tv_jian);
        TextView tv_qian =  holder.getView(R.id.tv_qian);

        if(TextUtils.isEmpty(listBean.getScoreType())){
            holder.itemView.setVisibility(View.GONE);
        }
        if(TextUtils.equals(listBean.getScoreType(),"0")){

            if (TextUtils.equals(title,"全部")){
                holder.setText(R.id.tv_qian,String.valueOf(listBean.getScore()));
            }else {
                // The cast to int drops any fraction, so an in-score of 12.7 shows as "12".
                holder.setText(R.id.tv_qian,String.valueOf((int)listBean.getInScore()));
            }

            holder.setText(R.id.tv_jian,"+");
            tv_jian.setTextColor(0xFF3939);
            tv_qian.setTextColor(0xFF3939);

            // Color.parseColor gives an opaque colour value, and it is applied to both the sign
            // and the amount.
            tv_jian.setTextColor(Color.parseColor("#FF3939"));
            tv_qian.setTextColor(Color.parseColor("#FF3939"));
        }else {
            if (TextUtils.equals(title,"全部")){
                holder.setText(R.id.tv_qian,String.valueOf(listBean.getScore()));
            }else {
                // Same int truncation as the earned branch, applied here to the out-score.
                holder.setText(R.id.tv_qian,String.valueOf((int)listBean.getOutScore()));
            }

            holder.setText(R.id.tv_jian,"-￥");
            tv_jian.setTextColor(Color.parseColor("#17A438"));
            tv_qian.setTextColor(Color.parseColor("#17A438"));
        }

    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.adpater_item_jifen;
    }
}
