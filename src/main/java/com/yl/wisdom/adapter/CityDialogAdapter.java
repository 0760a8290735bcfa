/*
 * Lists the names of AddressBean entries in a dialog and reports the index of the tapped row
 * through the ICityDialogAdapter callback. The list can be replaced with setDataBean. A null list
 * gives zero rows, so the adapter can be created before any data arrives. The callback has to be
 * registered with OniCityDialogAdapter before the user taps a row.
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
import com.yl.wisdom.bean.AddressBean;

import java.util.List;

public class CityDialogAdapter extends RecyclerView.Adapter<CityDialogAdapter.ViewHolder> {
    Context context;
    List<AddressBean.DataBean> dataBean;
    public CityDialogAdapter(Context context,List<AddressBean.DataBean> dataBean){
        this.context=context;
        this.dataBean=dataBean;
    }

    /**
     * This only swaps the reference. The caller still has to notify the adapter before the new
     * list is shown.
     */
    public void setDataBean(List<AddressBean.DataBean> dataBean) {
        this.dataBean = dataBean;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.citydialog_xz,null,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            if (dataBean!=null){
                holder.citydialog_text.setText(dataBean.get(position).getName());
                holder.citydialog_text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes on the position captured at bind time, which is the index into
                        // dataBean of the tapped row.
                        iCityDialogAdapter.Onposition(position);
                    }
                });
            }
    }

    @Override
    public int getItemCount() {
        if (dataBean!=null){
            return dataBean.size();
        }
        return 0;
    }
    public class ViewHolder extends RecyclerView.ViewHolder{
        private TextView  citydialog_text;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            citydialog_text = itemView.findViewById(R.id.citydialog_text);
        }
    }
    /**
     * Receives the index of the tapped entry. It is set through OniCityDialogAdapter.
     */
    public ICityDialogAdapter iCityDialogAdapter;
    public interface ICityDialogAdapter{
        public void Onposition(int position);
    }
    public void OniCityDialogAdapter(ICityDialogAdapter iCityDialogAdapter){
        this.iCityDialogAdapter=iCityDialogAdapter;
    }
}
