/*
 * Supplies AMap with a custom info window for site markers. The window view is inflated once and
 * reused. On each request, render parses the marker's snippet as JSON into a
 * ZhanDianDetaBean.DataBean and fills in the title, service time and contact lines.
 * getInfoContents returns null, so only getInfoWindow supplies content.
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
import com.yl.wisdom.bean.ZhanDianDetaBean;

public class MYInfoWindowAdapter implements AMap.InfoWindowAdapter {

    /**
     * Built on the first getInfoWindow call and shared by every marker afterwards, so render must
     * overwrite every field it shows.
     */
    View infoWindow = null;
    Context context;

    public MYInfoWindowAdapter(Context context) {
        this.context = context;
    }


    @Override
    public View getInfoWindow(Marker marker) {
        // The layout is inflated with no parent, and only on the first call.
        if (null == infoWindow) {
            //加载自定义的infoWindow窗体
            infoWindow = LayoutInflater.from(context)
                    .inflate(
                            R.layout.my_maker,
                            null);

        }

        render(marker, infoWindow);
        return infoWindow;
    }

    //自定义infoWinow窗口
    public void render(Marker marker, View view) {
        TextView title = (TextView) view.findViewById(R.id.title);
        TextView snippet_2 = (TextView) view.findViewById(R.id.snippet_2);
        TextView snippet_3 = (TextView) view.findViewById(R.id.snippet_3);

        Gson zhan = new Gson();
        // Precondition: the marker's snippet must hold the JSON of a DataBean. Gson maps a null
        // snippet to a null shopInfo.
        ZhanDianDetaBean.DataBean shopInfo = zhan.fromJson(marker.getSnippet(), ZhanDianDetaBean.DataBean.class);


        title.setText(shopInfo.getSiteCompance());

        // Both branches set the text, so the shared view never keeps the previous marker's hours.
        if (!TextUtils.isEmpty(shopInfo.getWorkTime())) {
            snippet_2.setText("服务时间:" + shopInfo.getWorkTime());
        } else {
            snippet_2.setText("服务时间:~~");
        }

        // Falls back to the site phone without checking it. An empty mobile with a phone of "123"
        // shows "联系方式:123".
        if (!TextUtils.isEmpty(shopInfo.getSiteMobile())) {
            snippet_3.setText("联系方式:" + shopInfo.getSiteMobile());
        } else {
            snippet_3.setText("联系方式:" + shopInfo.getSitePhone());
        }

    }

    @Override
    public View getInfoContents(Marker marker) {
        // AMap uses this only when getInfoWindow returns null.
        return null;
    }


}
