/*
 * Shows a sold second-hand auction order to its seller and, while it is awaiting shipment, lets
 * the seller ship it. initData chooses one of two paths from the integer extra getLitellStatus.
 * For 6 it posts to auctionFinsh, fills the item and buyer views, then fetches the buyer's address
 * list. Only that address callback gives the confirm button a listener, which leads to
 * deliverGoodDetile. For 7 it posts to deliverGoodDetile2 and shows the stored delivery record.
 * The fields is_my and KDid, set by onClick and onActivityResult, carry the chosen delivery method
 * and express company into the shipping request; a successful shipment reopens this screen with
 * status 7.
 */
package com.yl.wisdom.ui.home.auction;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.yl.wisdom.R;
import com.yl.wisdom.base.BaseActivity;
import com.yl.wisdom.bean.AllAddressBean;
import com.yl.wisdom.bean.MyOldGoods_FFBean;
import com.yl.wisdom.bean.Old_FHOKbBean;
import com.yl.wisdom.bean.Old_MyFhBean;
import com.yl.wisdom.ui.shop.ExpressCompanyActivity;
import com.yl.wisdom.utils.APP_URL;
import com.yl.wisdom.utils.GsonUtil;
import com.yl.wisdom.utils.OkHttp;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class OldOrderDetaActivity extends BaseActivity {
    @BindView(R.id.fh_dd)
    TextView fhDd;
    @BindView(R.id.fh_dd_zt)
    TextView fhDdZt;
    @BindView(R.id.fh_dd_uv)
    ImageView fhDdUv;
    @BindView(R.id.fh_dd_name)
    TextView fhDdName;
    @BindView(R.id.fh_dd_jg)
    TextView fhDdJg;
    @BindView(R.id.fh_dd_kz)
    TextView fhDdKz;
    @BindView(R.id.fh_dd_mj_iv)
    ImageView fhDdMjIv;
    @BindView(R.id.fh_dd_mj_xx)
    TextView fhDdMjXx;
    @BindView(R.id.fh_dd_mj_tv_1)
    TextView fhDdMjTv1;
    @BindView(R.id.fh_dd_mj_tv_2)
    TextView fhDdMjTv2;
    /**
     * Row that selects delivery method 1; tapping it sets is_my to 1 in onClick.
     */
    @BindView(R.id.fh_dd_ff_m)
    LinearLayout fhDdFfM;
    /**
     * Row that selects delivery method 2 (express); tapping it sets is_my to 2.
     */
    @BindView(R.id.fh_dd_ff_u)
    LinearLayout fhDdFfU;
    @BindView(R.id.fh_dd_ff_gs)
    TextView fhDdFfGs;
    @BindView(R.id.fh_dd_ff_dh)
    EditText fhDdFfDh;
    @BindView(R.id.old_o_ll)
    LinearLayout oldOLl;
    @BindView(R.id.fh_dd_ff_ok)
    TextView fhDdFfOk;
    @BindView(R.id.fh_dd_ff_m_iv)
    ImageView fhDdFfMIv;
    @BindView(R.id.fh_dd_ff_u_iv)
    ImageView fhDdFfUIv;
    /**
     * Holds the express company and tracking number inputs; it is shown only while method 2 is
     * selected.
     */
    @BindView(R.id.fh_dd_ff_u_ll)
    LinearLayout fhDdFfULl;
    /**
     * Section for the pending-shipment state, visible only when status is 6.
     */
    @BindView(R.id.old_w_fh)
    LinearLayout oldWFh;
    @BindView(R.id.fh_y_fs)
    TextView fhYFs;
    @BindView(R.id.fh_y_1)
    TextView fhY1;
    @BindView(R.id.fh_y_2)
    TextView fhY2;
    @BindView(R.id.fh_y_3)
    TextView fhY3;
    /**
     * Section for the shipped state, visible only when status is 7; fhYFs and fhY1 to fhY3 inside
     * it are filled by deliverGoodDetile2.
     */
    @BindView(R.id.old_y_fh)
    LinearLayout oldYFh;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_old_order_deta;
    }

    @Override
    public int setStatBarColor() {
        return R.color.color_MD;
    }

    @Override
    public int setToolbarId() {
        return R.layout.main_tool_bar2;
    }

    @Override
    protected void initData() {
        // Status is read from the launching Intent, and a missing extra reads as 0. A value other
        // than 6 or 7 sends no request and leaves both sections as the layout sets them.
        if (getIntent().getIntExtra("getLitellStatus", 0) == 6) {
            oldWFh.setVisibility(View.VISIBLE);
            oldYFh.setVisibility(View.GONE);
            fhDdFfOk.setVisibility(View.VISIBLE);
            //待发货
            auctionFinsh();
        }
        if (getIntent().getIntExtra("getLitellStatus", 0) == 7) {
            oldWFh.setVisibility(View.GONE);
            oldYFh.setVisibility(View.VISIBLE);
            fhDdFfOk.setVisibility(View.GONE);
            //已发货
            deliverGoodDetile2();
        }
    }

    @Override
    protected void initView() {
        getTitlebar().setTitle("订单详情");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);//绑定
    }

    //发货方式：1、卖家自己配送 2、快递发货
    int is_my = 0;
    //快递id
    int KDid;
    @Override
    @OnClick({R.id.fh_dd_kz, R.id.fh_dd_ff_m, R.id.fh_dd_ff_u, R.id.fh_dd_ff_gs})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fh_dd_kz: {
                // Opens the goods detail screen for this order's goodsId, passed through from this
                // screen's Intent with an SP_ value of 4.
                Intent mIntent = new Intent(this, CollectGoodsDetailActivity.class);
                mIntent.putExtra("goodsId", getIntent().getStringExtra("goodsId"));
                mIntent.putExtra("SP_", 4);
                startActivity(mIntent);
                break;
            }
            case R.id.fh_dd_ff_m: {
                is_my = 1;
                fhDdFfMIv.setImageResource(R.mipmap.old_xz_ok);
                fhDdFfUIv.setImageResource(R.mipmap.old_xz_on);
                // Seller delivery sends no company or tracking number, so their inputs are hidden.
                fhDdFfULl.setVisibility(View.GONE);
                break;
            }
            case R.id.fh_dd_ff_u: {
                is_my = 2;
                fhDdFfMIv.setImageResource(R.mipmap.old_xz_on);
                fhDdFfUIv.setImageResource(R.mipmap.old_xz_ok);
                fhDdFfULl.setVisibility(View.VISIBLE);
                break;
            }
            case R.id.fh_dd_ff_gs: {
                Intent intent = new Intent(this, ExpressCompanyActivity.class);
                // onActivityResult accepts the picker's answer only when both the request code and
                // the result code equal 8215.
                startActivityForResult(intent, 8215);
                break;
            }
        }
    }

    /**
     * Looks up the buyer's addresses with userId set to the buyer id from auctionFinsh, asking for
     * page 1 of size 10. Only entry 0 of the returned list is used, both for display and later by
     * deliverGoodDetile. A non-zero code or a null or empty list leaves the address lines blank
     * and the confirm button without a listener.
     */
    private void getAddress(String id, MyOldGoods_FFBean get_FFBean) {
        Map<String, String> _pas = new HashMap<>();
        _pas.put("pageNum", "1");
        _pas.put("pageSize", "10");
        _pas.put("userId", id);
        new OkHttp().Ok_Post(APP_URL.api + "/api/adress/list", _pas, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String data, int id) {
                AllAddressBean addressBean = GsonUtil.convertData(data, AllAddressBean.class);
                if (addressBean.getCode() == 0) {
                    if (addressBean.getData().getList() != null) {
                        if (addressBean.getData().getList().size() > 0) {
                            fhDdMjTv1.setText(addressBean.getData().getList().get(0).getName() + "   " + addressBean.getData().getList().get(0).getUserPhone());
                            // Joins province, city, district and detail with no separator, the
                            // same string that deliverGoodDetile sends as address.
                            fhDdMjTv2.setText(addressBean.getData().getList().get(0).getShengName() + addressBean.getData().getList().get(0).getShiName() + addressBean.getData().getList().get(0).getQuName() + addressBean.getData().getList().get(0).getDetailAddr());
                            fhDdFfOk.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Checks run in order: a method must be picked, and for
                                    // express the company text must be non-empty before the
                                    // tracking number is checked. A blank of either shows its
                                    // toast and sends nothing.
                                    if (is_my == 0) {
                                        Toast.makeText(OldOrderDetaActivity.this, "请选择发货方式", Toast.LENGTH_SHORT).show();
                                    } else if (is_my == 1) {
                                        //卖家配送
                                        deliverGoodDetile(get_FFBean, addressBean);
                                    } else if (is_my == 2) {
                                        //快递发货
                                        if (!TextUtils.isEmpty(fhDdFfGs.getText().toString().trim())) {
                                            if (!TextUtils.isEmpty(fhDdFfDh.getText().toString().trim())) {
                                                deliverGoodDetile(get_FFBean, addressBean);
                                            } else {
                                                Toast.makeText(OldOrderDetaActivity.this, "请填写订单编号", Toast.LENGTH_SHORT).show();
                                            }
                                        } else {
                                            Toast.makeText(OldOrderDetaActivity.this, "请选择快递公司", Toast.LENGTH_SHORT).show();
                                        }
                                    }

                                }
                            });
                        }
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * Builds the shipping request. phone and address come from address entry 0. orderNo is the
     * offer's ref2, offer is okMoney, and userId and name are the buyer's. deliveryType is is_my,
     * so for example express shipping sends "2".
     */
    private void deliverGoodDetile(MyOldGoods_FFBean get_FFBean, AllAddressBean addressBean) {
        Map<String, String> _pas = new HashMap<>();
        _pas.put("phone", addressBean.getData().getList().get(0).getUserPhone());
        _pas.put("orderNo", get_FFBean.getData().getOfferDetil().getRef2());
        _pas.put("userId", get_FFBean.getData().getGetGoodsUser().getId());
        _pas.put("offer", get_FFBean.getData().getOfferDetil().getOkMoney() + "");
        _pas.put("name", get_FFBean.getData().getGetGoodsUser().getAccount());
        _pas.put("goodsId", get_FFBean.getData().getGoodDetil().getGoodsId());
        _pas.put("deliveryType", is_my + "");
        // Only express shipments add expressNo and express. express is KDid as text, for example 5
        // becomes "5", or -1 if the picker returned no expressid.
        if (is_my == 2) {
            //快递发货需要快递单号和快递公司
            _pas.put("expressNo", fhDdFfDh.getText().toString().trim());
            _pas.put("express", KDid + "");
        }
        _pas.put("address", addressBean.getData().getList().get(0).getShengName() + addressBean.getData().getList().get(0).getShiName() + addressBean.getData().getList().get(0).getQuName() + addressBean.getData().getList().get(0).getDetailAddr());
        new OkHttp().Ok_Post(APP_URL.api + "/api/twosellgoodsDetils/deliverGoodDetile", _pas, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String data, int id) {
                Old_MyFhBean fhBean = new Gson().fromJson(data, Old_MyFhBean.class);
                // On code 0 it starts a new instance of this screen with status 7 and the same
                // orderNo and goodsId, so the shipped view is loaded through deliverGoodDetile2.
                // This instance is not finished here.
                if (fhBean.getCode() == 0) {
                    //发货成功
                    Intent intent = new Intent(OldOrderDetaActivity.this, OldOrderDetaActivity.class);
                    intent.putExtra("getLitellStatus", 7);
                    intent.putExtra("orderNo", getIntent().getStringExtra("orderNo"));
                    intent.putExtra("goodsId", getIntent().getStringExtra("goodsId"));
                    startActivity(intent);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * Loads the pending order from goodsId and orderNo in the Intent. On code 0 it starts the
     * address lookup first, then fills the order number, image, name, price and buyer views from
     * the same response.
     */
    private void auctionFinsh() {
        Map<String, String> _pas = new HashMap<>();
        _pas.put("goodsId", getIntent().getStringExtra("goodsId"));
        _pas.put("orderNo", getIntent().getStringExtra("orderNo"));
        new OkHttp().Ok_Post(APP_URL.api + "/api/twosellgoodsDetils/auctionFinsh", _pas, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String data, int id) {
                MyOldGoods_FFBean goods_FFBean = new Gson().fromJson(data, MyOldGoods_FFBean.class);
                if (goods_FFBean.getCode() == 0) {
                    getAddress(goods_FFBean.getData().getGetGoodsUser().getId(), goods_FFBean);
                    fhDd.setText("订单号：" + goods_FFBean.getData().getOfferDetil().getRef2());
                    // Rounds the corners of the goods image with a 6-pixel radius.
                    RequestOptions _options = RequestOptions.bitmapTransform(new RoundedCorners(6));
                    // goodsImg holds comma-separated URLs, and only the first is shown:
                    // "a.jpg,b.jpg" loads "a.jpg". When it is empty no load is made and the
                    // ImageView keeps what the layout gives it.
                    if (!TextUtils.isEmpty(goods_FFBean.getData().getGoodDetil().getGoodsImg())) {
                        Glide.with(OldOrderDetaActivity.this)
                                .load(goods_FFBean.getData().getGoodDetil().getGoodsImg().split(",")[0])
                                .apply(_options)
                                .into(fhDdUv);
                    }
                    fhDdName.setText(goods_FFBean.getData().getGoodDetil().getGoodsTips());
                    fhDdJg.setText("￥" + goods_FFBean.getData().getOfferDetil().getOkMoney());
                    // Loads the buyer's avatar cropped to a circle.
                    Glide.with(OldOrderDetaActivity.this).load(goods_FFBean.getData
                            ().getGetGoodsUser().getImg()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(fhDdMjIv);
                    // Shows the buyer's account, a space, then the offer's end time, followed by
                    // the fixed suffix.
                    fhDdMjXx.setText(goods_FFBean.getData().getGetGoodsUser().getAccount() + " " + goods_FFBean.getData().getOfferDetil().getEndTime() + " 拍得");
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * Receives the express company picker's result. KDid takes expressid, or -1 if absent. The
     * company name goes into fhDdFfGs, whose text must be non-empty for the express confirm check
     * to pass.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 8215 && resultCode == 8215) {
            KDid = data.getIntExtra("expressid", -1);
            fhDdFfGs.setText(data.getStringExtra("expressname"));
        }
    }

    /**
     * Loads a shipped order from orderNo and goodsId in the Intent. Unlike auctionFinsh, the
     * buyer's name, phone and address come from the stored order details, and the price comes from
     * getOffer rather than okMoney.
     */
    private void deliverGoodDetile2() {
        Map<String, String> _pas = new HashMap<>();
        _pas.put("orderNo", getIntent().getStringExtra("orderNo"));
        _pas.put("goodsId", getIntent().getStringExtra("goodsId"));
        new OkHttp().Ok_Post(APP_URL.api + "/api/twosellgoodsDetils/deliverGoodDetile2", _pas, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String data, int id) {
                Old_FHOKbBean okbBean = new Gson().fromJson(data, Old_FHOKbBean.class);
                if (okbBean.getCode() == 0) {
                    fhDd.setText("订单号：" + okbBean.getData().getOrderDetils().getOrderNo());
                    RequestOptions _options = RequestOptions.bitmapTransform(new RoundedCorners(6));
                    if (!TextUtils.isEmpty(okbBean.getData().getGoodDetil().getGoodsImg())) {
                        Glide.with(OldOrderDetaActivity.this)
                                .load(okbBean.getData().getGoodDetil().getGoodsImg().split(",")[0])
                                .apply(_options)
                                .into(fhDdUv);
                    }
                    fhDdName.setText(okbBean.getData().getGoodDetil().getGoodsTips());
                    fhDdJg.setText("￥" + okbBean.getData().getOffer());
                    Glide.with(OldOrderDetaActivity.this).load(okbBean.getData
                            ().getUser().getImg()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(fhDdMjIv);
                    fhDdMjXx.setText(okbBean.getData().getUser().getAccount() + " " + okbBean.getData().getEndTime() + " 拍得");
                    fhDdMjTv1.setText(okbBean.getData().getOrderDetils().getUserName() + "   " + okbBean.getData().getOrderDetils().getUserPhone());
                    fhDdMjTv2.setText(okbBean.getData().getOrderDetils().getUserAddress());
                    // deliveryType holds the is_my value that deliverGoodDetile sent, 1 or 2. Any
                    // other value leaves fhYFs and fhY1 to fhY3 as the layout set them.
                    if (okbBean.getData().getOrderDetils().getDeliveryType() == 1) {
                        //买家自取/卖家自送方式  需隐藏掉快递单号和快递公司
                        fhYFs.setText("买家自取/我自己送货");
                        fhY1.setVisibility(View.GONE);
                        fhY2.setVisibility(View.GONE);
                        fhY3.setText("自提时间：" + okbBean.getData().getOrderDetils().getDeliveryTime());
                    }
                    if (okbBean.getData().getOrderDetils().getDeliveryType() == 2) {
                        //快递发货需要快递公司名字、单号
                        fhYFs.setText("快递发货");
                        fhY1.setText("快递公司：" + okbBean.getData().getExpressName());
                        fhY2.setText("快递单号：" + okbBean.getData().getExpressNo());
                        // Both delivery types show the delivery time on fhY3 under the same label.
                        fhY3.setText("自提时间：" + okbBean.getData().getOrderDetils().getDeliveryTime());
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }
}
