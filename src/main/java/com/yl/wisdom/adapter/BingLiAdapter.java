/*
 * Lists records, each with a title and a creation time. A tap on a row's container goes to the
 * IBingLiAdapter callback with the position captured at bind time. The callback must be set
 * through setOnIBingLiAdapter before any tap, because the click calls it without a null check. The
 * list is kept as passed in, and getItemCount reads its current size.
 */
package com.yl.wisdom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yl.wisdom.R;
import com.yl.wisdom.bean.BingLiBean;

import java.util.List;

public class BingLiAdapter extends RecyclerView.Adapter<BingLiAdapter.ViewHolder> {
    List<BingLiBean.DataBean.ListBean> liBeans;
    Context context;
    private IBingLiAdapter iBingLiAdapter;

    public BingLiAdapter(Context context, List<BingLiBean.DataBean.ListBean> liBeans) {
        this.context = context;
        this.liBeans = liBeans;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent means the root's layout parameters from XML are not
        // applied.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.bingli_apadter, null, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.textView_t.setText(liBeans.get(position).getTitle());
        holder.textView_s.setText(liBeans.get(position).getCreate_time());

        // The position is captured when the row is bound, so the callback gets the bind-time
        // index, not a value read when the click happens.
        holder.bl_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iBingLiAdapter.OnIBingLiAdapter(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return liBeans.size();
    }

    /**
     * Finds the title, time and container views once for each inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView textView_t;
        TextView textView_s;
        RelativeLayout bl_ll;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            textView_t = (TextView) itemView.findViewById(R.id.bl_tex);
            textView_s = (TextView) itemView.findViewById(R.id.bl_sj);

            bl_ll=(RelativeLayout)itemView.findViewById(R.id.bl_ll);
        }
    }


    /**
     * Stores the callback for row taps, replacing any earlier one.
     */
    public void setOnIBingLiAdapter(IBingLiAdapter iBingLiAdapter) {
        this.iBingLiAdapter = iBingLiAdapter;

    }

    public interface IBingLiAdapter {
        void OnIBingLiAdapter(int position);
    }

}
