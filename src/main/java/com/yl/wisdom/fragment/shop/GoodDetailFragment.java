/*
 * Shows one product's detail page. It loads the product by id as soon as the fragment initialises,
 * because isLazyLoad returns false. The description HTML is rendered into a TextView, and each
 * gallery image URL becomes a full-width img tag in a WebView.
 */
package com.yl.wisdom.fragment.shop;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.yl.wisdom.R;
import com.yl.wisdom.base.BaseLazyFragment;
import com.yl.wisdom.bean.Sq_GoodsBean;
import com.yl.wisdom.utils.APP_URL;
import com.yl.wisdom.utils.OkHttp;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 自营商场
 * 商品详情
 */
public class GoodDetailFragment extends BaseLazyFragment {

    @BindView(R.id.sq_goods_deta_TextView)
    TextView sqGoodsDetaTextView;
    @BindView(R.id.w)
    WebView w;

    private String goodsId;

    public static GoodDetailFragment newInstance(String goodsId){
        GoodDetailFragment goodsFragment = new GoodDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("goodsId",goodsId);
        goodsFragment.setArguments(bundle);
        return goodsFragment;
    }

    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        if (arguments != null){
            goodsId = arguments.getString("goodsId");
        }

        getGoodDetail();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_goods__deta;
    }


    //商品详情
    private void getGoodDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("goodsid", goodsId);
        // Sent with its own name as the value, next to the product id.
        map.put("sktGoods", "sktGoods");
        new OkHttp().Ok_Post(APP_URL.api + "/api/sktgoods/showSktGoods", map, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String json, int cuPos) {

                try {
                    Gson gson = new Gson();
                    Sq_GoodsBean goodsBean = gson.fromJson(json, Sq_GoodsBean.class);
                    // If any level of the reply is missing, the method returns and leaves both
                    // views unchanged.
                    if (goodsBean == null || goodsBean.getData() == null
                            || goodsBean.getData().getSktGoods() == null) {
                        return;
                    }
                    String goodsdesc = goodsBean.getData().getSktGoods().getGoodsdesc();
                    String slider = goodsBean.getData().getSktGoods().getGallery();
                    //简介
                    if (!TextUtils.isEmpty(goodsdesc)) {
                        // Html.fromHtml turns the description markup into styled text for the
                        // TextView.
                        sqGoodsDetaTextView.setText(Html.fromHtml(goodsdesc));
                    }//详情
                    String ss = "";
                    if (!TextUtils.isEmpty(slider)) {
                        // gallery holds comma-separated URLs; for example "a,b" builds two img
                        // tags stacked at 100% width.
                        String[] str = slider.split(",");
                        for (String aStr : str) {
                            ss += "<img src=\"" + aStr + "\" width=\"100%\"/>";
                        }
                    }
                    // When the gallery is empty, ss stays "" and the WebView is loaded with that
                    // empty string. The MIME string declares the UTF-8 charset of the page.
                    w.loadData(ss, "text/html; charset=UTF-8", null);

                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int cuPos) {

            }
        });
    }
}
