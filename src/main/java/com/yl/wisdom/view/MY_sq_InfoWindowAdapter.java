/*
 * Supplies AMap with a custom info window for shop markers. One sq_map view is inflated lazily and
 * reused. render decodes the marker's snippet as a Sq_ShopDetaBean.DataBean, picks the shop or
 * company name for the title, and fills in the phone and working hours. Every field is set on
 * every call, so the shared view shows only the current shop.
 */
package com.yl.wisdom.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.Marker;
import com.google.gson.Gson;
import com.yl.wisdom.R;
import com.yl.wisdom.bean.Sq_ShopDetaBean;

public class MY_sq_InfoWindowAdapter implements AMap.InfoWindowAdapter {

    /**
     * Inflated once and shared by all markers, so each render overwrites all three text views.
     */
    View infoWindow = null;
    Context context;

    public MY_sq_InfoWindowAdapter(Context context) {
        this.context = context;
    }


    @Override
    public View getInfoWindow(Marker marker) {
        if (null == infoWindow) {
            //加载自定义的infoWindow窗体，参数一：布局；参数二：该控件的父对象
            infoWindow = LayoutInflater.from(context)
                    .inflate(
                            R.layout.sq_map,
                            null);

        }

        render(marker, infoWindow);
        return infoWindow;
    }

    //自定义infoWinow窗口
    public void render(Marker marker, View view) {
        TextView title = (TextView) view.findViewById(R.id.title);
        TextView snippet_1 = (TextView) view.findViewById(R.id.snippet_1);
        TextView snippet_2 = (TextView) view.findViewById(R.id.snippet_2);

        Gson zhan = new Gson();
        // The snippet must carry the JSON of a DataBean. A null snippet gives a null shopInfo from
        // Gson.
        Sq_ShopDetaBean.DataBean shopInfo = zhan.fromJson(marker.getSnippet(), Sq_ShopDetaBean.DataBean.class);


        // An empty shop name falls back to the company name, which is shown as is.
        if (!TextUtils.isEmpty(shopInfo.getShopName())) {
            title.setText(shopInfo.getShopName());
        } else {
            title.setText(shopInfo.getCompanyName());
        }

        // An empty phone shows the fixed text "无" rather than leaving the old value.
        if (!TextUtils.isEmpty(shopInfo.getTelephone())) {
            snippet_2.setText("联系方式:" + shopInfo.getTelephone());
        } else {
            snippet_2.setText("联系方式:无");
        }


        // snippet_1 shows the hours when both times exist, otherwise nothing, so the shared
        // view never keeps the previous shop's hours.
        if (!TextUtils.isEmpty(shopInfo.getStartTime()) && !TextUtils.isEmpty(shopInfo.getEndTime())) {
            // Keeps the first five characters, so "09:00:00" becomes "09:00". A start or end time
            // shorter than five characters makes substring throw StringIndexOutOfBoundsException.
            String start_time = shopInfo.getStartTime().substring(0, 5);
            String end_time = shopInfo.getEndTime().substring(0, 5);
            snippet_1.setText("工作时间:" + start_time + " - " + end_time);
        } else {
            snippet_1.setText("");
        }

    }

    @Override
    public View getInfoContents(Marker marker) {
        // AMap asks for contents only when getInfoWindow returns null.
        return null;
    }


}
