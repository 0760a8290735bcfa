/*
 * Renders a chat-style conversation where each item carries text and an id. Id 0 puts the text in
 * the right-hand bubble, with the name and avatar read through SPF.getData under "name" and "img".
 * Any other id puts it in the left-hand bubble, with the name and image given to setUser. Both
 * bubbles report taps by position to one listener registered through getIZiXunAdapter.
 */
package com.yl.wisdom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yl.wisdom.R;
import com.yl.wisdom.utils.GlideUtils;
import com.yl.wisdom.utils.SPF;

import java.util.List;

public class ZiXunAdapter extends RecyclerView.Adapter<ZiXunAdapter.ViewHolder> {

    Context context;
    List<zxBean> list;
    private IZiXunAdapter iZiXunAdapter;
    /**
     * The left side's name and image are read on every bind, so call setUser before the list is
     * shown or notify the adapter afterwards.
     */
    String name;
    String img;

    public void setUser(String name, String img) {
        this.name = name;
        this.img = img;

    }

    /**
     * The raw List is assigned unchecked to List<zxBean>, so every element must be a zxBean or
     * reading it in onBindViewHolder fails with a ClassCastException.
     */
    public ZiXunAdapter(Context context, List data) {
        this.context = context;
        this.list = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.zixun_adapter, null, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.zx_L_name.setText(name);

        if (list.get(position).getId() == 0) {
            holder.textView_R.setText(list.get(position).getString());
            // Both layouts are set on each bind, one visible and one gone, because a recycled row
            // may have shown the other side.
            holder.relativeLayout_R.setVisibility(View.VISIBLE);
            holder.relativeLayout_L.setVisibility(View.GONE);
            // This local name shadows the field, so the right side shows the stored name, not the
            // one passed to setUser.
            String name = SPF.getData(context, "name", "");
            String hhead = SPF.getData(context, "img", "");
            holder.zx_R_name.setText(name);
            // The avatar is shown through GlideUtils.disPlayRound from the stored image value.
            GlideUtils.disPlayRound(context, hhead, holder.zx_R_ImageView);
        } else {
            holder.textView_L.setText(list.get(position).getString());
            holder.relativeLayout_R.setVisibility(View.GONE);
            holder.relativeLayout_L.setVisibility(View.VISIBLE);
            holder.zx_L_name.setText(name);
            GlideUtils.disPlayRound(context, img, holder.zx_L_ImageView);
        }

        // Listeners go on both text views whichever side is visible. They pass the bind-time
        // position and need the listener registered before the first tap.
        holder.textView_L.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iZiXunAdapter.Onposition(position);
            }
        });
        holder.textView_R.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iZiXunAdapter.Onposition(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout relativeLayout_R;
        RelativeLayout relativeLayout_L;
        TextView textView_R;
        TextView textView_L;
        ImageView zx_R_ImageView;
        ImageView zx_L_ImageView;
        TextView zx_R_name;
        TextView zx_L_name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            relativeLayout_L = itemView.findViewById(R.id.zx_L_RelativeLayout);
            relativeLayout_R=itemView.findViewById(R.id.zx_R_RelativeLayout);
            textView_R=itemView.findViewById(R.id.zx_R_0);
            textView_L=itemView.findViewById(R.id.zx_L_1);
            zx_R_ImageView=itemView.findViewById(R.id.zx_R_ImageView);
            zx_L_ImageView=itemView.findViewById(R.id.zx_L_ImageView);
            zx_R_name=itemView.findViewById(R.id.zx_R_name);
            zx_L_name=itemView.findViewById(R.id.zx_L_name);

        }
    }

    /**
     * One message: string is its text and id picks the side, 0 for right and any other value for
     * left.
     */
    public static class zxBean {
        String string;
        int id;

        public String getString() {
            return string;
        }

        public void setString(String string) {
            this.string = string;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
    /**
     * Stores the listener that both bubble click handlers call; a later call replaces the earlier
     * one.
     */
    public void getIZiXunAdapter(IZiXunAdapter listener){
        iZiXunAdapter=listener;
    }

    public interface IZiXunAdapter {
        void Onposition(int i);
    }
}
