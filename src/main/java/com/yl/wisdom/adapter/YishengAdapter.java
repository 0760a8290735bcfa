/*
 * Lists doctors with their name, address and a circle-cropped avatar loaded by Glide. A tap on the
 * consult view calls the registered IYishengAdapter with the bound position. That listener is
 * stored through OnIYishengAdapter and has to be registered before the first tap. The list comes
 * in as a raw List, so its elements must be YiShengListBean.DataBean.ListBean for binding to work.
 */
package com.yl.wisdom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.yl.wisdom.R;
import com.yl.wisdom.bean.YiShengListBean;

import java.util.List;

public class YishengAdapter extends RecyclerView.Adapter<YishengAdapter.ViewHolder> {
    List<YiShengListBean.DataBean.ListBean> list;
    Context context;
    IYishengAdapter iYishengAdapter;
    /**
     * The raw List is assigned to the typed field without any check, so a wrong element type shows
     * up only when onBindViewHolder reads it.
     */
    public  YishengAdapter(Context contexts,List contest){
        this.list=contest;
        this.context=contexts;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent means the root layout params in the XML are not applied.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.yisheng_adapter,null,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        holder.name.setText(list.get(position).getName());
        holder.dizhi.setText(list.get(position).getAddress());

        // circleCrop crops the loaded image to a circle before it is set on the ImageView.
        Glide.with(context).load(list.get(position).getImg()).circleCrop().into(holder.imageView);

        holder.zixun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured at bind time, not getAdapterPosition, so the index
                // is only correct as long as the row has not moved since its last bind.
                iYishengAdapter.Onposition(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        ImageView imageView;
        TextView name,dizhi,cishu,jine,zixun;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            cishu=itemView.findViewById(R.id.yisheng_adapter_cs);
            dizhi=itemView.findViewById(R.id.yisheng_adapter_dz);
            imageView=itemView.findViewById(R.id.yisheng_adapter_img);
            name=itemView.findViewById(R.id.yisheng_adapter_name);
            jine=itemView.findViewById(R.id.yisheng_adapter_je);
            zixun=itemView.findViewById(R.id.yisheng_adapter_zx);
        }
    }
    /**
     * Receives the list index of the doctor whose consult view was tapped.
     */
    public  interface IYishengAdapter{
        void Onposition(int position);
    }

    public void  OnIYishengAdapter(IYishengAdapter iYishengAdapter){
        this.iYishengAdapter=iYishengAdapter;

    }
}
