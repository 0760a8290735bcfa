/*
 * Binds a list of JytjBean items into rows inflated from fragment_found_1_. Each bean is handed to
 * Glide for the row's image, and the three text views are built from the row position plus fixed
 * suffixes rather than from the bean. A listener of type IFound_huodong can be stored through
 * OnIFound_huodong_i.
 */
package com.yl.wisdom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.yl.wisdom.R;
import com.yl.wisdom.bean.JytjBean;

import java.util.List;

public class SQ_jytjAdapter extends RecyclerView.Adapter<SQ_jytjAdapter.ViewHodler> {

    Context context;

    List<JytjBean> list;
    public SQ_jytjAdapter(Context context, List<JytjBean> list){
        this.context=context;
        this.list=list;

    }
    @NonNull
    @Override
    public ViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


        // Passing the parent with attachToRoot false lets the row take its layout params from the
        // RecyclerView without being added to it twice.
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_found_1_, parent, false);

        return new ViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHodler holder, int position) {

        // For position 2 the three texts read "2****", "2xxxx" and "2wwww".
        holder.textView_1.setText(position+"****");
        holder.textView_2.setText(position+"xxxx");
        holder.textView_3.setText(position+"wwww");




        // FIT_XY stretches the image to fill the view whatever its aspect ratio.
        holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Glide.with(context) ties the load to that context's lifecycle; the list entry itself is
        // passed as the model.
        Glide.with(context).load(list.get(position)).into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public  class  ViewHodler extends RecyclerView.ViewHolder{

        LinearLayout linearLayout;
        ImageView imageView;
        TextView textView_1,textView_2,textView_3;
        public ViewHodler(@NonNull View itemView) {
            super(itemView);
            linearLayout=itemView.findViewById(R.id.foun_huodong_LL);
            imageView=itemView.findViewById(R.id.ff_iv);
            textView_1=itemView.findViewById(R.id.ff_1);
            textView_2=itemView.findViewById(R.id.ff_2);
            textView_3=itemView.findViewById(R.id.ff_3);



        }
    }
    /**
     * Callback that carries one int argument; its implementation is stored in iFound_huodong.
     */
    public  interface  IFound_huodong{

        void getIFound_huodong_i(int i);

    }
    IFound_huodong iFound_huodong;


    /**
     * Replaces any earlier listener, and passing null clears it.
     */
    public void OnIFound_huodong_i(IFound_huodong iFound_huodong){
        this.iFound_huodong=iFound_huodong;

    }
}
