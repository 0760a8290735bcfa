/*
 * Shows a two-sided list built from one shared row layout, where each item's id picks which side
 * is visible. Items with id 0 fill the right side with their text, plus a name and an avatar read
 * from shared preferences through SPF. All other items fill the left side with the item's own
 * name, image and text. A tap on either text view reports the bound position to the callback
 * stored by getIAllYishengAdapter. That callback must be set before any tap, because the click
 * handlers call it without a null check.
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

import com.superrtc.ContextUtils;
import com.yl.wisdom.R;
import com.yl.wisdom.utils.GlideUtils;
import com.yl.wisdom.utils.SPF;

import java.util.List;

public class AllYishengAdapter extends RecyclerView.Adapter<AllYishengAdapter.ViewHolder> {
    /**
     * The list is kept as passed in; getItemCount reads its current size, so changes made
     * elsewhere need a notify call before they show.
     */
    List<AllYishengAdapterBean> list;
    Context context;
    private IAllYishengAdapter iAllYishengAdapter;


     String name;
     String img;

    public void setUser(String name,String img){
        this.name=name;
        this.img=img;
    }

    public AllYishengAdapter(Context context, List<AllYishengAdapterBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent means the root's layout parameters from XML are not
        // applied.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.zixun_adapter, null, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

            // An id of exactly 0 chooses the right side; every other id, including negatives,
            // chooses the left side.
            if (list.get(position).getId() == 0) {
                holder.textView_R.setText(list.get(position).getString());
                holder.relativeLayout_R.setVisibility(View.VISIBLE);
                holder.relativeLayout_L.setVisibility(View.GONE);
                // These locals hide the fields of the same name, and they are read fresh from SPF
                // on each bind, defaulting to "".
                String name = SPF.getData(context, "name", "");
                String img = SPF.getData(context, "img", "");
                holder.zx_R_name.setText(name);
                GlideUtils.disPlayRound(context, img,holder.zx_R_ImageView );
            } else {
                holder.zx_L_name.setText(list.get(position).getName());
                // The left avatar is loaded with ContextUtils' application context, while the
                // right avatar uses the adapter's context.
                GlideUtils.disPlayRound(ContextUtils.getApplicationContext(), list.get(position).getImg(), holder.zx_L_ImageView);
                holder.textView_L.setText(list.get(position).getString());
                // Both branches set both visibilities, because a recycled holder keeps whichever
                // side it showed last.
                holder.relativeLayout_R.setVisibility(View.GONE);
                holder.relativeLayout_L.setVisibility(View.VISIBLE);
            }

        // The listener reports the position captured at bind time, not
        // holder.getAdapterPosition().
        holder.textView_L.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iAllYishengAdapter.Onposition(position);
            }
        });
        holder.textView_R.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iAllYishengAdapter.Onposition(position);

            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the row's views once for each inflated row, so binds reuse them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout relativeLayout_L;
        RelativeLayout relativeLayout_R;
        TextView textView_R;
        TextView textView_L;
        ImageView zx_R_ImageView;
        ImageView zx_L_ImageView;

        TextView zx_R_name;
        TextView zx_L_name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            relativeLayout_L = (RelativeLayout) itemView.findViewById(R.id.zx_L_RelativeLayout);
            relativeLayout_R = (RelativeLayout) itemView.findViewById(R.id.zx_R_RelativeLayout);
            textView_R = (TextView) itemView.findViewById(R.id.zx_R_0);
            textView_L = (TextView) itemView.findViewById(R.id.zx_L_1);
            zx_R_ImageView = (ImageView) itemView.findViewById(R.id.zx_R_ImageView);
            zx_L_ImageView = (ImageView) itemView.findViewById(R.id.zx_L_ImageView);

            zx_R_name = (TextView) itemView.findViewById(R.id.zx_R_name);
            zx_L_name = (TextView) itemView.findViewById(R.id.zx_L_name);

        }
    }

    /**
     * Stores the callback that both text views call on a tap, replacing any earlier one.
     */
    public void getIAllYishengAdapter(IAllYishengAdapter iAllYishengAdapter) {
        this.iAllYishengAdapter = iAllYishengAdapter;


    }

    public interface IAllYishengAdapter {
        void Onposition(int position);
    }

    /**
     * id chooses the side (0 for right, anything else for left), and string is the text shown on
     * that side. name and img are only read for left-side items.
     */
    public static class AllYishengAdapterBean {
        int id;
        String string;
     String name;
     String img;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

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
}
