/*
 * Shows one goods item's details: its HTML description goes into the text view, and its gallery
 * goes into the web view as a column of images. The item bean comes only from the one-argument
 * constructor. With the no-argument constructor the bean stays null, so initView leaves both views
 * as the layout inflated them.
 */
package com.yl.wisdom.fragment.business_circle_fragment;

import android.annotation.SuppressLint;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.yl.wisdom.R;
import com.yl.wisdom.base.BaseLazyFragment;
import com.yl.wisdom.bean.Sq_GoodsBean;

public class Goods_DetaFragment extends BaseLazyFragment {


    @BindView(R.id.w)
   WebView w;
    View view;
    /**
     * Read only by initView. Nothing here copies or changes it after construction.
     */
    Sq_GoodsBean.DataBean.SktGoodsBean sktGoodsBean;
    @BindView(R.id.sq_goods_deta_TextView)
    TextView  sqGoodsDetaTextView;


    @SuppressLint("ValidFragment")
    public Goods_DetaFragment(Sq_GoodsBean.DataBean.SktGoodsBean sktGoodsBean) {
        this.sktGoodsBean = sktGoodsBean;
    }

    public Goods_DetaFragment(){

    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_goods__deta;
    }

    @Override
    protected void initView() {

        if(sktGoodsBean!=null){
            // An empty or null description skips the text view, which keeps whatever text the
            // layout gave it.
            if (!TextUtils.isEmpty(sktGoodsBean.getGoodsdesc())) {
                sqGoodsDetaTextView.setText(Html.fromHtml(sktGoodsBean.getGoodsdesc()));
            }

             // These settings are applied only when a bean is present, just before the gallery
             // HTML is loaded.
             WebSettings webSetting = w.getSettings();
            webSetting.setDefaultTextEncodingName("UTF-8");
            webSetting.setJavaScriptEnabled(true);//执行js代码
            webSetting.setDomStorageEnabled(true);   //开启dom的存储空间，可以使用html5的本地存储方式
            webSetting.setDatabaseEnabled(true);    //开启数据库存储
            // The gallery is read as a comma-separated string. For example, "a.jpg,b.jpg" splits
            // into two entries and builds two img tags, each as wide as the view.
            if(sktGoodsBean.getGallery()!=null) {
                // gallery is a comma-separated list of image URLs, shown one under another
                String[] strs = sktGoodsBean.getGallery().split(",");
                String imageUrl = "";
                for(int i = 0;i<strs.length;i++) {
                    // htmlEncode escapes quotes and angle brackets in each entry, so an entry
                    // cannot end the src attribute early.
                    imageUrl = imageUrl + "<img src=\""+TextUtils.htmlEncode(strs[i])+"\" width=\"100%\"/>";
                }
                w.loadData(imageUrl,"text/html; charset=UTF-8", null);//这种写法可以正确解码
            }
        }

    }

}
