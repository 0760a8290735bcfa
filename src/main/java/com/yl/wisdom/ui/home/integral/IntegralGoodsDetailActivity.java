/*
 * Shows one points-exchange item passed in through the intent, fetches the user's point balance,
 * and opens the confirm screen only when the balance covers the item's price. initData reads the
 * item from the intent. initView fills the views from it and starts the balance request, and the
 * exchange button compares the two values. An ExchangeEvent that reports a completed exchange
 * closes the screen.
 */
package com.yl.wisdom.ui.home.integral;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yl.wisdom.R;
import com.yl.wisdom.base.BaseActivity;
import com.yl.wisdom.bean.ScoreGoodsListBean;
import com.yl.wisdom.event.Event;
import com.yl.wisdom.event.ExchangeEvent;
import com.yl.wisdom.gaode.map.ToastUtil;
import com.yl.wisdom.utils.GlideUtils;
import com.yl.wisdom.utils.NetWork;
import com.yl.wisdom.utils.OkHttp;
import com.yl.wisdom.utils.SPF;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class IntegralGoodsDetailActivity extends BaseActivity {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.iv_score)
    ImageView ivScore;
    @BindView(R.id.tv_member_price)
    TextView tvMemberPrice;
    @BindView(R.id.tv_remain_num)
    TextView tvRemainNum;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tv_exchange)
    TextView tvExchange;
    @BindView(R.id.tv_goods_description)
    TextView tvGoodsDescription;

    /**
     * Stays null when the intent carries no goods extra or the cast fails, and every use checks
     * for null.
     */
    private ScoreGoodsListBean.DataBean.ListBean scoreGoodsBean;
    /**
     * Point balance from the server. It stays 0 until the response is parsed, and also stays 0 if
     * the request or parsing fails.
     */
    private int avaiableScore=0;
    @Override
    public int setStatBarColor() {
        return R.color.color_MD;
    }

    @Override
    protected void initData() {
        try {
            // A missing extra yields null, and a value of another type throws ClassCastException,
            // which is caught and printed.
            scoreGoodsBean = (ScoreGoodsListBean.DataBean.ListBean) getIntent().getSerializableExtra("goods");
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    protected void initView() {
        getTitlebar().setTitle("商品详情");
        showGoodsDetail();
        getUserScore();
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(Event event) {
        Object data = event.getData();
        // Any other event payload is ignored, and only an exchange marked done closes this detail
        // page.
        if(data instanceof ExchangeEvent){
            ExchangeEvent exchangeEvent= (ExchangeEvent) data;
            if(exchangeEvent.isExchange()){
                finish();
            }
        }
    }

    private void getUserScore(){
        String uid = SPF.getData(this, "UID", "");
        NetWork.getUserScore(uid, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                Log.d(">>>>", "onResponse: "+response);
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    JSONObject data = jsonObject.getJSONObject("data");
                    // Expects a body shaped like {"data":{"score":N}}. A missing key throws and
                    // leaves the previous value.
                    avaiableScore = data.getInt("score");
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    @OnClick(R.id.tv_exchange)
    public void onViewClicked() {
        // Compares the balance with the market price: a balance of 500 against a price of 300
        // opens the confirm screen, while 200 shows the insufficient-points toast. A tap before
        // the balance request returns sees a balance of 0.
        if(scoreGoodsBean!=null && avaiableScore >= scoreGoodsBean.getMarketprice()){
            Intent intent=new Intent(IntegralGoodsDetailActivity.this,IntegralConfirmActivity.class);
            // Hands the same bean on to IntegralConfirmActivity under the same "goods" key.
            intent.putExtra("goods",scoreGoodsBean);
            startActivity(intent);
        }else {
            ToastUtil.show(IntegralGoodsDetailActivity.this,"您的积分不足");
        }
    }


    private void showGoodsDetail() {
        if (scoreGoodsBean != null) {
            String goodsdesc = scoreGoodsBean.getGoodsdesc();
            if(!TextUtils.isEmpty(goodsdesc)){
                // The description is HTML and is rendered as styled text. An empty one leaves the
                // view's layout text in place.
                tvGoodsDescription.setText(Html.fromHtml(goodsdesc));
            }

            String gallery = scoreGoodsBean.getGallery();
            String htmlStr="";
            if(!TextUtils.isEmpty(gallery)){
                String[] split = gallery.split(",");
                for (String url:split
                     ) {
                    // Builds one full-width img tag per comma-separated URL, so "a.jpg,b.jpg"
                    // gives two stacked images.
                    htmlStr += "<img src=\""+url+"\" width=\"100%\"/>";
                }
            }
            // Loaded even when empty, so goods with no gallery show a blank page area.
            webView.loadData(htmlStr, "text/html; charset=UTF-8", null);
            //设置图片
            setBanner(scoreGoodsBean.getGoodsimg());

            tvGoodsName.setText(scoreGoodsBean.getGoodsname());
            tvMemberPrice.setText(String.valueOf(scoreGoodsBean.getMarketprice()));
            tvRemainNum.setText("剩余" + scoreGoodsBean.getGoodsstock() + "件");
        }
        // Stock of 0 or less, or no goods at all, disables the button and switches it to the
        // disabled color. onViewClicked is reachable only while stock is positive.
        if(scoreGoodsBean != null && scoreGoodsBean.getGoodsstock()>0){
            tvExchange.setEnabled(true);
            tvExchange.setBackgroundColor(Color.parseColor("#FF3939"));
        }else {
            tvExchange.setEnabled(false);
            tvExchange.setBackgroundColor(Color.parseColor("#CFCFCF"));
        }
    }

    @Override
    public int setToolbarId() {
        return R.layout.main_tool_bar2;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_integral_goods_detail;
    }

    private void setBanner(String url){
        if(!TextUtils.isEmpty(url)){
            // The goods image field is a comma-separated URL list, giving one banner page per URL.
            // With no URL the banner is never started.
            final List<String> list = Arrays.asList(url.split(","));
            banner.setImages(list);
            //设置图片加载器
            banner.setImageLoader(new ImageLoader() {
                @Override
                public void displayImage(Context context, Object path, ImageView imageView) {
                    // The banner passes each list element back as path, so the String cast holds
                    // for the list set above.
                    GlideUtils.disPlay(IntegralGoodsDetailActivity.this, (String) path,imageView);
                }
            });
            banner.start();
        }
    }
}
