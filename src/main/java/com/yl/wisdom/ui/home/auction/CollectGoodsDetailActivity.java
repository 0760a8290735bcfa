/*
 * Shows one auction item, fetched by the "goodsId" intent extra, and lets the user bid on it.
 * selectGoodsDetils fills the banner, prices, offer list, seller card, gallery WebView and
 * countdown. It also wires the bid, refresh and see-all buttons to the parsed bean it captured. A
 * bid passes through the stepped bid panel, a confirmation dialog, an address check and the
 * pay-password check in confirmBanlance, then confirmOffer, which opens the result screen and
 * finishes. minNextOffer and stepPrice stay -1 until the details arrive, and onClick does nothing
 * while either is -1; hasPsw is refreshed on every onResume.
 */
package com.yl.wisdom.ui.home.auction;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.lzj.pass.dialog.PayPassDialog;
import com.lzj.pass.dialog.PayPassView;
import com.yl.wisdom.R;
import com.yl.wisdom.adapter.home.Old_Goods_cjAdapter;
import com.yl.wisdom.base.BaseActivity;
import com.yl.wisdom.bean.AllAddressBean;
import com.yl.wisdom.bean.OfferBean;
import com.yl.wisdom.bean.OldGoodsBean;
import com.yl.wisdom.gaode.map.ToastUtil;
import com.yl.wisdom.ui.settting.AddressManagerActivity;
import com.yl.wisdom.ui.settting.SetPayPswActivity;
import com.yl.wisdom.utils.APP_URL;
import com.yl.wisdom.utils.GsonUtil;
import com.yl.wisdom.utils.NetWork;
import com.yl.wisdom.utils.OkHttp;
import com.yl.wisdom.utils.SPF;
import com.yl.wisdom.view.SearchCopyDialog_Old_Goods;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * Screen state is split between the views bound below and the fields that follow, which the
 * network callbacks fill in on arrival.
 */
public class CollectGoodsDetailActivity extends BaseActivity {

    @BindView(R.id.old_h_Banner)
    Banner oldHBanner;
    @BindView(R.id.old_goods_gz)
    TextView oldGoodsGz;

    @BindView(R.id.old_h_name)
    TextView oldHName;
    @BindView(R.id.old_h_jg)
    TextView oldHJg;
    @BindView(R.id.old_h_cjjl)
    TextView oldHCjjl;
    @BindView(R.id.old_h_RV)
    RecyclerView oldHRV;
    @BindView(R.id.old_h_ck)
    TextView oldHCk;
    @BindView(R.id.old_h_data)
    TextView oldHData;
    @BindView(R.id.old_h_WV)
    WebView oldHWV;
    @BindView(R.id.old_h_js)
    TextView oldHJs;
    @BindView(R.id.old_h_ok)
    TextView oldHOk;
    @BindView(R.id.old_h_sx)
    LinearLayout oldHSx;
    @BindView(R.id.old_fb_iv)
    ImageView oldFbIv;
    @BindView(R.id.old_fb_name)
    TextView oldFbName;
    @BindView(R.id.old_fb_xx)
    TextView oldFbXx;
    @BindView(R.id.old_fb_dh)
    ImageView oldFbDh;
    @BindView(R.id.old_fb_rz)
    TextView oldFbRz;
    @BindView(R.id.old_h_qpj)
    TextView oldHQpj;
    @BindView(R.id.old_h_jj)
    TextView oldHJj;
    @BindView(R.id.old_goods_cj_ll)
    RelativeLayout oldGoodsCjLl;
    @BindView(R.id.old_goods_cj_off)
    ImageView oldGoodsCjOff;
    @BindView(R.id.old_goods_cj_jg)
    TextView oldGoodsCjJg;
    @BindView(R.id.old_goods_cj_jian)
    TextView oldGoodsCjJian;
    @BindView(R.id.old_goods_cj_cj)
    TextView oldGoodsCjCj;
    @BindView(R.id.old_goods_cj_jia)
    TextView oldGoodsCjJia;
    /**
     * Created anew by each putPass call and stays null until then; confirmBanlance dismisses it
     * only after the balance check succeeds.
     */
    private PayPassDialog payPassDialog;
    Old_Goods_cjAdapter old_goods_cjAdapter;
    /**
     * One list instance shared with the adapter, so it is mutated in place and never reassigned;
     * the detail fetch appends to it and the refresh clears and refills it.
     */
    List<OldGoodsBean.DataBean.OfferListBean> listBeans;
    /**
     * Set asynchronously by getUserPayPsw and false until its first successful response;
     * getAddress reads it to pick between the password dialog and the set-password screen.
     */
    boolean hasPsw;
    /**
     * Null unless startCountdown parsed an end time; onDestroy cancels it if present.
     */
    CountDownTimer timer;
    /**
     * False means the next tap on oldHOk only opens the bid panel; true means that tap submits the
     * amount in the bid field.
     */
    private boolean bidPanelShown = false;
    /**
     * Lowest amount a bid may carry: the top offer plus the step, or the start price plus the step
     * when there are no offers; -1 means the details have not loaded.
     */
    private double minNextOffer = -1;
    private double stepPrice = -1;
    /**
     * Formats with no decimals using DecimalFormat's default half-even rounding, so 1250.5 prints
     * "1250" and 1251.5 prints "1252".
     */
    private DecimalFormat df = new DecimalFormat("####0");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the @OnClick handler; the views are null before
        // this call.
        ButterKnife.bind(this);
    }


    /**
     * Sets up the offer list and WebView, then starts the asynchronous detail fetch, so the views
     * are still empty when the ended-state check below runs.
     */
    @Override
    protected void initData() {
        listBeans = new ArrayList<>();
        oldHRV.setLayoutManager(new LinearLayoutManager(this));
        old_goods_cjAdapter = new Old_Goods_cjAdapter(this, R.layout.adapter_old_goods_cj, listBeans);
        oldHRV.setAdapter(old_goods_cjAdapter);

        // The gallery HTML loaded later renders in this WebView with these settings.
        WebSettings settings = oldHWV.getSettings();
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);

        selectGoodsDetils();
        // An "SP_" extra of 4 marks the auction as ended: the bid button is disabled and greyed
        // out, and both status texts are replaced before any data arrives.
        if (getIntent().getIntExtra("SP_", 0) == 4) {
            oldHOk.setEnabled(false);
            oldHOk.setBackgroundColor(Color.parseColor("#FF999999"));
            oldHOk.setText("拍卖已结束");
            oldHJs.setText("拍卖已结束");
        }
    }

    @Override
    protected void initView() {
        getTitlebar().setTitle("详情");

    }

    /**
     * Handles the rules link, the bid panel's backdrop and close button, and its minus and plus
     * buttons.
     */
    @Override
    @OnClick({R.id.old_goods_gz, R.id.old_goods_cj_ll, R.id.old_goods_cj_off, R.id.old_goods_cj_jian, R.id.old_goods_cj_jia})
    public void onClick(View v) {
        // Until the details load, every one of these taps is ignored, including the rules popup.
        if (minNextOffer == -1 || stepPrice == -1) return;
        switch (v.getId()) {
            case R.id.old_goods_gz:
                initPopupWindow();
                break;
            // Plus has no upper bound and restores the minus button's normal background.
            case R.id.old_goods_cj_jia:
                oldGoodsCjJian.setBackgroundResource(R.drawable.bk_zhandian_zc);
                oldGoodsCjCj.setText(df.format(Double.parseDouble(oldGoodsCjCj.getText().toString().trim()) + stepPrice));
                break;
            // Both tests read the field after any change, so with step 10 and minimum 110 a tap at
            // 130 first sets 120, then finds 120 - 10 <= 110 and clamps to 110 with the minus
            // button marked inactive.
            case R.id.old_goods_cj_jian:
                if (Double.parseDouble(oldGoodsCjCj.getText().toString().trim()) - stepPrice > minNextOffer) {
                    oldGoodsCjJian.setBackgroundResource(R.drawable.bk_zhandian_zc);
                    oldGoodsCjCj.setText(df.format(Double.parseDouble(oldGoodsCjCj.getText().toString().trim()) - stepPrice));
                }
                if (Double.parseDouble(oldGoodsCjCj.getText().toString().trim()) - stepPrice <= minNextOffer) {
                    oldGoodsCjJian.setBackgroundResource(R.drawable.bk_shop_gg_on);
                    oldGoodsCjCj.setText(df.format(minNextOffer));
                }
                break;
            // Tapping the backdrop or the close icon hides the panel and resets bidPanelShown, so
            // the next tap on oldHOk reopens it instead of submitting.
            case R.id.old_goods_cj_ll:
                bidPanelShown = false;
                oldGoodsCjLl.setVisibility(View.GONE);
                break;
            case R.id.old_goods_cj_off:
                bidPanelShown = false;
                oldGoodsCjLl.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Posts goodsId to the detail endpoint; only a response with code 0 touches the screen, and an
     * error or any other code leaves every field at its default.
     */
    private void selectGoodsDetils() {
        Map<String, Object> map = new HashMap<>();
        map.put("goodsId", getIntent().getStringExtra("goodsId"));
        Log.e("goodsId", "" + getIntent().getStringExtra("goodsId"));
        new OkHttp().Ok_Post(APP_URL.api + "/api/twosellgoodsDetils/selectGoodsDetils", map, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String json, int id) {
                final OldGoodsBean oldGoodsBean = new Gson().fromJson(json, OldGoodsBean.class);
                if (oldGoodsBean.getCode() == 0) {
                    // stepPrice is set first because the bid-field and button texts below add or
                    // print it.
                    stepPrice = oldGoodsBean.getData().getMoneyList().getEveryMoney();
                    // goodsImg is a comma-separated list of image URLs, each loaded into a banner
                    // page with Glide.
                    List<String> jie = Arrays.asList(oldGoodsBean.getData().getGoodsList().getGoodsImg().split(","));
                    oldHBanner.setImages(jie);
                    oldHBanner.setImageLoader(new ImageLoader() {
                        @Override
                        public void displayImage(Context context, Object path, ImageView imageView) {
                            String strings = (String) path;
                            Glide.with(CollectGoodsDetailActivity.this).load(strings).into(imageView);
                        }
                    }).start();
                    // The first offer is treated as the current highest; with a top offer of 200
                    // and a step of 10, both the bid field and minNextOffer become 210.
                    List<OldGoodsBean.DataBean.OfferListBean> offerList = oldGoodsBean.getData().getOfferList();
                    if (offerList != null && oldGoodsBean.getData().getOfferList().size() > 0) {
                        oldHJg.setText(df.format(oldGoodsBean.getData().getOfferList().get(0).getPrice()));
                        oldHCjjl.setText("出价记录(" + oldGoodsBean.getData().getOfferList().size() + ")");
                        oldGoodsCjCj.setText(df.format(oldGoodsBean.getData().getOfferList().get(0).getPrice() + stepPrice));
                        oldGoodsCjJg.setText("当前最高价：￥" + df.format(oldGoodsBean.getData().getOfferList().get(0).getPrice()));
                        minNextOffer = oldGoodsBean.getData().getOfferList().get(0).getPrice() + oldGoodsBean.getData().getMoneyList().getEveryMoney();
                    } else {
                        minNextOffer = oldGoodsBean.getData().getMoneyList().getStartMoney() + oldGoodsBean.getData().getMoneyList().getEveryMoney();
                        oldGoodsCjJg.setText("当前最高价：￥" + df.format(oldGoodsBean.getData().getMoneyList().getStartMoney()));
                        oldGoodsCjCj.setText(df.format(oldGoodsBean.getData().getMoneyList().getStartMoney() + stepPrice));
                        oldHJg.setText(df.format(oldGoodsBean.getData().getMoneyList().getStartMoney()));
                        oldHCjjl.setText("出价记录(0)");
                    }
                    oldHName.setText(oldGoodsBean.getData().getGoodsList().getGoodsTips());
                    oldHQpj.setText("起拍价：￥" + df.format(oldGoodsBean.getData().getMoneyList().getStartMoney()));
                    oldHJj.setText("每次加价：￥" + df.format(oldGoodsBean.getData().getMoneyList().getEveryMoney()));
                    oldGoodsCjJia.setText("+ " + df.format(stepPrice));
                    oldGoodsCjJian.setText("- " + df.format(stepPrice));
                    // Appends without clearing; only the refresh path clears the list first.
                    if (offerList != null) {
                        listBeans.addAll(offerList);
                    }
                    // The see-all link is shown only when there are more than three offers.
                    if (listBeans.size() <= 3) {
                        oldHCk.setVisibility(View.GONE);
                    } else {
                        oldHCk.setVisibility(View.VISIBLE);
                    }
                    old_goods_cjAdapter.notifyDataSetChanged();
                    old_goods_cjAdapter.notifyDataSetChanged();
                    Glide.with(CollectGoodsDetailActivity.this).load(oldGoodsBean.getData().getUserInfo().getImg()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(oldFbIv);
                    oldFbName.setText(oldGoodsBean.getData().getUserInfo().getAccount());
                    oldFbXx.setText("已发布" + oldGoodsBean.getData().getUserInfo().getCount() + "件藏品");
                    // A realName of 0 hides the verification badge, and any other value shows it.
                    if (oldGoodsBean.getData().getUserInfo().getRealName() == 0) {
                        oldFbRz.setVisibility(View.GONE);
                    } else {
                        oldFbRz.setVisibility(View.VISIBLE);
                    }
                    // ACTION_DIAL opens the dialer with the seller's number filled in and leaves
                    // placing the call to the user.
                    oldFbDh.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            //系统默认的Action
                            intent.setAction(Intent.ACTION_DIAL);
                            intent.setData(Uri.parse("tel:" + oldGoodsBean.getData().getUserInfo().getPhone()));
                            startActivity(intent);
                        }
                    });
                    oldHData.setText(oldGoodsBean.getData().getGoodsList().getGoodsDesc());
                    // Each comma-separated gallery URL is HTML-escaped into a full-width img tag,
                    // and the tags are joined into one page; with no gallery the WebView stays
                    // blank.
                    if (oldGoodsBean.getData().getGoodsList().getGallery() != null) {
                        String[] split = oldGoodsBean.getData().getGoodsList().getGallery().split(",");
                        String text = "";
                        for (int i = 0; i < split.length; i++) {
                            text = text + "<img src=\"" + TextUtils.htmlEncode(split[i]) + "\" width=\"100%\"/>";
                        }
                        oldHWV.loadData(text, "text/html; charset=UTF-8", null);
                    }
                    // The countdown runs only when the end time is non-empty.
                    if (!TextUtils.isEmpty(oldGoodsBean.getData().getMoneyList().getEndTime())) {
                        startCountdown(oldGoodsBean.getData().getMoneyList().getEndTime());
                    }

                    // The checks below use the bean captured when the details loaded, so offers
                    // that arrive later, even after a refresh, do not change the seller,
                    // top-bidder or minimum checks.
                    oldHOk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (bidPanelShown) {
                                // The stored "UID" is compared with the seller's id, then with the
                                // top bidder's id; either match stops the bid with a message.
                                if (!SPF.getData(CollectGoodsDetailActivity.this, "UID", "").equals(oldGoodsBean.getData().getUserInfo().getUserId())) {
                                    if (oldGoodsBean.getData().getOfferList() != null && oldGoodsBean.getData().getOfferList().size() > 0) {
                                        if (!SPF.getData(CollectGoodsDetailActivity.this, "UID", "").equals(oldGoodsBean.getData().getOfferList().get(0).getUserId())) {
                                            // The entered amount must be at least minNextOffer,
                                            // the lowest value the +/- buttons can reach.
                                            if (Double.parseDouble(oldGoodsCjCj.getText().toString().trim()) >= minNextOffer) {
                                                Offer(oldGoodsBean);
                                            } else {
                                                Toast.makeText(CollectGoodsDetailActivity.this, "出价未高于当前最高出价", Toast.LENGTH_SHORT).show();
                                            }
                                        } else {
                                            Toast.makeText(CollectGoodsDetailActivity.this, "您已为最高出价者", Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        // With no offers yet there is no amount check here; the
                                        // panel buttons keep the field at or above minNextOffer.
                                        Offer(oldGoodsBean);
                                    }
                                } else {
                                    Toast.makeText(CollectGoodsDetailActivity.this, "发布者自己不能出价哦", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                bidPanelShown = true;
                                oldGoodsCjLl.setVisibility(View.VISIBLE);
                            }
                        }
                    });

                    // Reloads only the offer list; prices, minNextOffer and the captured bean stay
                    // as first loaded.
                    oldHSx.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            selectOfferDetils(oldGoodsBean);
                        }
                    });

                    // Opens the full bid list for this item's goodsId.
                    oldHCk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(CollectGoodsDetailActivity.this, BidsActivity.class);
                            intent.putExtra("goodsId", oldGoodsBean.getData().getGoodsList().getGoodsId());
                            startActivity(intent);
                        }
                    });
                }
            }

            // A failed request leaves the screen unfilled, and the bid controls stay inert because
            // minNextOffer remains -1.
            @Override
            public void onError(Call call, Exception error, int id) {

            }
        });
    }

    /**
     * Each tap on the rules link builds a new full-screen popup from popup_pmgz.
     */
    private void initPopupWindow() {
        View inflate = LayoutInflater.from(CollectGoodsDetailActivity.this).inflate(R.layout.popup_pmgz, null, false);
        PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A background drawable must be set before setOutsideTouchable makes taps outside the
        // content dismiss the popup; the pop_off view also dismisses it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        inflate.findViewById(R.id.pop_off).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // The popup is anchored to this activity's window.
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Parses the end time as "yyyy-MM-dd HH:mm:ss" in the device's time zone and counts down the
     * milliseconds left from now in one-second ticks.
     */
    private void startCountdown(String timeRemaining) {
        if (!TextUtils.isEmpty(timeRemaining.trim())) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = null;
            try {
                // An end time already past gives a non-positive duration, and CountDownTimer then
                // finishes at once; a parse failure is logged and no timer starts.
                date = simpleDateFormat.parse(timeRemaining);
                long l = date.getTime() - new Date().getTime();
                timer = new CountDownTimer(l, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Splits the remainder into whole units: 3,723,000 ms gives 0 days, 1
                        // hour, 2 minutes and 3 seconds, and 90,061,000 ms gives 1 day.
                        long days = millisUntilFinished / (1000 * 60 * 60 * 24);
                        long hours = (millisUntilFinished - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
                        long minutes = (millisUntilFinished - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);
                        long seconds = (millisUntilFinished - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60) - minutes * (1000 * 60)) / 1000;
                        // At least one whole day left shows the day count; under one day the text
                        // shows hours, minutes and seconds.
                        if (days >= 1) {
                            oldHJs.setText(" 距结束 " + days + "天");
                        } else {
                            oldHJs.setText("还剩" + hours + "小时" + minutes + "分" + seconds);
                        }
                    }

                    @Override
                    public void onFinish() {
                        oldHOk.setEnabled(false);
                        oldHJs.setText("拍卖结束");
                    }
                }.start();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from writing to views of a destroyed activity.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * The confirmation dialog names the amount in the bid field, which the bid freezes; "OK"
     * continues to the address check.
     */
    private void Offer(final OldGoodsBean oldGoodsBean) {
        SearchCopyDialog_Old_Goods searchCopy = new SearchCopyDialog_Old_Goods(CollectGoodsDetailActivity.this, new SearchCopyDialog_Old_Goods.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, String cz) {
                // Only the "OK" result moves on to the address check; any other result just
                // returns.
                if ("OK".equals(cz)) {
                    getAddress(oldGoodsBean);
                }
            }
        }, oldGoodsCjCj.getText().toString());
        searchCopy.show();

    }

    /**
     * Re-queries the offer records for this goodsId and replaces the list contents, keeping the
     * same instance the adapter holds.
     */
    private void selectOfferDetils(OldGoodsBean gson) {
        Map<String, Object> map = new HashMap<>();
        map.put("goodsId", gson.getData().getGoodsList().getGoodsId());
        new OkHttp().Ok_Post(APP_URL.api + "/api/twosellgoodsDetils/selectOfferDetils", map, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String json, int id) {
                OfferBean offerBean = new Gson().fromJson(json, OfferBean.class);
                if (offerBean.getCode() == 0) {
                    listBeans.clear();
                    if (offerBean.getData().getOfferList() != null) {
                        listBeans.addAll(offerBean.getData().getOfferList());
                    }
                    // The see-all link follows the same more-than-three rule as the first load.
                    if (listBeans.size() <= 3) {
                        oldHCk.setVisibility(View.GONE);
                    } else {
                        oldHCk.setVisibility(View.VISIBLE);
                    }
                    old_goods_cjAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Call call, Exception error, int id) {

            }
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_collect_goods_detail;
    }

    private void getdz() {

    }

    @Override
    public int setToolbarId() {
        return R.layout.main_tool_bar2;
    }

    @Override
    public int setStatBarColor() {
        return R.color.color_MD;
    }


    /**
     * Asks the server whether this user has a pay password: code 0 sets hasPsw true, and any other
     * code sets it false.
     */
    private void getUserPayPsw() {
        NetWork.getUserPayPsw(SPF.getData(this, "UID", ""), new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String json, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject.getInt("code") == 0) {
                        hasPsw = true;
                    } else {
                        hasPsw = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception error, int id) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-checking on every resume lets hasPsw turn true after the user returns from
        // SetPayPswActivity.
        getUserPayPsw();
    }

    /**
     * Builds a new password dialog; entering the full password leads to confirmBanlance, while
     * close and forgot only dismiss it.
     */
    private void putPass(final OldGoodsBean oldGoodsBean) {
        payPassDialog = new PayPassDialog(this);
        payPassDialog.getPayViewPass().setPayClickListener(new PayPassView.OnPayClickListener() {
            @Override
            public void onPassFinish(String passContent) {
                confirmBanlance(passContent, oldGoodsBean);
            }

            @Override
            public void onPayClose() {
                payPassDialog.dismiss();
            }

            @Override
            public void onPayForget() {
                payPassDialog.dismiss();
            }
        });
    }

    /**
     * The server checks the entered password against the user in "UID"; on code 0 the offer is
     * sent and the dialog closed, otherwise the server's "msg" is shown and the dialog stays open.
     */
    private void confirmBanlance(String pass, OldGoodsBean oldGoodsBean) {
        NetWork.conformBlance(pass, SPF.getData(this, "UID", ""), new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String json, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject.getInt("code") == 0) {
                        confirmOffer(oldGoodsBean);
                        if (payPassDialog != null) {
                            payPassDialog.dismiss();
                        }
                    } else {
                        ToastUtil.show(CollectGoodsDetailActivity.this, jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception error, int id) {

            }
        });
    }

    /**
     * Sends the bid: the user, the goods id, ref2 from the money list as orderNo, and the bid
     * field's text read at send time, for example "210".
     */
    private void confirmOffer(OldGoodsBean oldGoodsBean) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SPF.getData(this, "UID", ""));
        map.put("goodsId", oldGoodsBean.getData().getGoodsList().getGoodsId());
        map.put("orderNo", oldGoodsBean.getData().getMoneyList().getRef2());
        map.put("price", oldGoodsCjCj.getText().toString());
        new OkHttp().Ok_Post(APP_URL.api + "/api/twosellgoodsDetils/confirmOffer", map, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String json, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // On success, opens the result screen with a message naming the frozen amount
                    // and "OK" set to 0, then finishes this screen.
                    if (jsonObject.getInt("code") == 0) {
                        Intent intent = new Intent(CollectGoodsDetailActivity.this, OldGoodsOKActivity.class);
                        intent.putExtra("TEXT", "本次出价成功！您的余额中已冻结￥" + oldGoodsCjCj.getText().toString() + "。\n\n请及时关注竞拍进度");
                        intent.putExtra("OK", 0);
                        startActivity(intent);
                        finish();
                    } else {
                        ToastUtil.show(CollectGoodsDetailActivity.this, jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception error, int id) {

            }
        });
    }

    /**
     * Fetches the first page of up to ten saved addresses; without any the user is sent to the
     * address manager, and with one or more the flow goes on to the password step.
     */
    private void getAddress(final OldGoodsBean oldGoodsBean) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", 1);
        map.put("pageSize", "10");
        map.put("userId", SPF.getData(this, "UID", ""));
        new OkHttp().Ok_Post(APP_URL.api + "/api/adress/list", map, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String json, int id) {
                try {
                    AllAddressBean allAddressBean = GsonUtil.convertData(json, AllAddressBean.class);
                    if (allAddressBean.getData().getList().size() > 0) {
                        // A user with no pay password is sent to set one, and the bid must then be
                        // restarted from the panel.
                        if (hasPsw) {
                            putPass(oldGoodsBean);
                        } else {
                            startActivity(new Intent(CollectGoodsDetailActivity.this, SetPayPswActivity.class));
                        }
                    } else {
                        startActivity(new Intent(CollectGoodsDetailActivity.this, AddressManagerActivity.class));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception error, int id) {

            }
        });
    }
}
