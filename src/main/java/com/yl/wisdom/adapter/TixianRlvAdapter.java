/*
 * Shows withdrawal records, one row per item, with the explanation, creation date and outgoing
 * amount, inflated from rlv_tixian. It follows the same pattern as ShouruRlvAdapter and differs
 * only in layout, bean type and which money field is shown. The list is held by reference, so the
 * caller updates it and then notifies the adapter.
 */
package com.yl.wisdom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yl.wisdom.R;
import com.yl.wisdom.bean.TixianBena;

import java.util.List;

public class TixianRlvAdapter extends RecyclerView.Adapter {
    private final List<TixianBena.DataBean.ListBean> mListtixian;
    private final Context mContext;

    //构造函数
    public TixianRlvAdapter(List<TixianBena.DataBean.ListBean> listtixian, Context context) {
        this.mListtixian=listtixian;
        this.mContext=context;
    }

    /**
     * 相当于getView
     * @param parent 相当于lv的父类
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( @NonNull ViewGroup parent, int viewType) {
        //初始化布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.rlv_tixian,null,false);

        // Rows come from a null-parent inflate, so the root layout params in the XML are not
        // applied.
        return new MyViewHolder(view);
    }

    /**
     * 相当于把数据与适配器绑定
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        TixianBena.DataBean.ListBean listBean = mListtixian.get(position);
        //强制转换此holder实例类型为MyViewHolder

        MyViewHolder myViewHolder=(MyViewHolder)holder;
        // The item is read from the list again for each field; listBean holds the same object.
        myViewHolder.mTv_shang.setText(mListtixian.get(position).getBalanceExplain());
        myViewHolder.mTv_shijian.setText(mListtixian.get(position).getCreateDate());

        // Concatenation turns the amount into text in its default string form, with no rounding or
        // currency sign.
        myViewHolder.mTv_qian.setText(""+mListtixian.get(position).getOutMoney());

    }

    @Override
    //总条目个数
    public int getItemCount() {
        // The list must not be null, because its size is read directly.
        return mListtixian.size();
    }
    /**
     * Caches the three text views once per created row, so onBindViewHolder only sets text.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{

        private final TextView mTv_shang;
        private final TextView mTv_shijian;
        private final TextView mTv_qian;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            mTv_shang = (TextView)itemView.findViewById(R.id.tv_shang);
            mTv_shijian = (TextView)itemView.findViewById(R.id.tv_shijian);
            mTv_qian = (TextView)itemView.findViewById(R.id.tv_qian);
        }

    }


}
