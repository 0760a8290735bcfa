/*
 * Confirms a points-exchange order for one goods item passed in the intent. On start it shows the
 * goods and preloads the first saved address from the address list service. The user can replace
 * that address by picking one in the address manager. Submitting sends goods, price, recipient and
 * user id to the exchange service. A zero response code broadcasts an exchange event, closes this
 * screen and opens the shared prompt screen.
 */
package com.yl.wisdom.ui.home.integral;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yl.wisdom.R;
import com.yl.wisdom.base.BaseActivity;
import com.yl.wisdom.bean.AllAddressBean;
import com.yl.wisdom.bean.ScoreGoodsListBean;
import com.yl.wisdom.event.Event;
import com.yl.wisdom.event.ExchangeEvent;
import com.yl.wisdom.gaode.map.ToastUtil;
import com.yl.wisdom.ui.TishiActivity;
import com.yl.wisdom.ui.settting.AddressManagerActivity;
import com.yl.wisdom.utils.APP_URL;
import com.yl.wisdom.utils.EventBusUtil;
import com.yl.wisdom.utils.GlideUtils;
import com.yl.wisdom.utils.GsonUtil;
import com.yl.wisdom.utils.NetWork;
import com.yl.wisdom.utils.OkHttp;
import com.yl.wisdom.utils.SPF;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

public class IntegralConfirmActivity extends BaseActivity {

    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.iv_goods_pic)
    ImageView ivGoodsPic;
    @BindView(R.id.tv_goods_title)
    TextView tvGoodsTitle;
    @BindView(R.id.tv_goods_score)
    TextView tvGoodsScore;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address_empty)
    TextView tvAddressEmpty;
    /**
     * Comes from the "goods" extra. It stays null if the extra is missing or of another type, and
     * then no goods are shown and submit only shows a toast.
     */
    private ScoreGoodsListBean.DataBean.ListBean scoreGoodsBean;
    /**
     * Set to true when either the preloaded list or the address picker fills in the recipient.
     */
    private boolean hasAddress = false;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_integral_confirm;
    }

    @Override
    protected void initData() {
        try {
            // A failed cast is caught and logged rather than crashing the screen.
            scoreGoodsBean = (ScoreGoodsListBean.DataBean.ListBean) getIntent().getSerializableExtra("goods");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initView() {
        getTitlebar().setTitle("确认订单");
        showGoods();
        // The fetch runs in the background, so a reply that arrives after the user has already
        // picked an address will overwrite the choice with the first saved address.
        getAddress();
    }

    @Override
    public int setStatBarColor() {
        return R.color.color_MD;
    }

    @Override
    public int setToolbarId() {
        return R.layout.main_tool_bar2;
    }

    private void showGoods() {
        if (scoreGoodsBean != null) {
            String goodsimg = scoreGoodsBean.getGoodsimg();
            if (!TextUtils.isEmpty(goodsimg)) {
                String[] split = goodsimg.split(",");
                if (split.length > 0) {
                    GlideUtils.disPlayRadius(this, split[0], ivGoodsPic, 5);
                }
            }

            tvGoodsTitle.setText(scoreGoodsBean.getGoodsname());
            tvGoodsScore.setText(String.valueOf(scoreGoodsBean.getMarketprice()));
        }
    }

    @OnClick({R.id.relativeLayout, R.id.tv_exchange})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relativeLayout:
                Intent intent = new Intent(this, AddressManagerActivity.class);
                intent.putExtra("shopping", true);
                // 2457 is both the request code and the result code that onActivityResult expects
                // back from the picker.
                startActivityForResult(intent, 2457);
                break;
            case R.id.tv_exchange:
                // The gate is the trimmed text of the address view, so whitespace-only text counts
                // as empty and blocks submission.
                if (canSubmit(tvAddress.getText().toString().trim())) {
                    submit();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Name and phone are not checked, only the address.
     */
    private boolean canSubmit(String address) {
        return !TextUtils.isEmpty(address);
    }

    private void submit() {
        if (scoreGoodsBean != null) {
            String name = tvName.getText().toString();
            String address = tvAddress.getText().toString();
            String phone = tvPhone.getText().toString();
            // The name, address and phone are read back from the views, so whatever the form shows
            // is what is sent. Goods id and market price are sent as strings.
            NetWork.exchange(String.valueOf(scoreGoodsBean.getGoodsid()), String.valueOf(scoreGoodsBean.getMarketprice()), name, address, phone, SPF.getData(this, "UID", ""), new OkHttp.Iok_Post() {
                @Override
                public void onResponse(String result, int id) {
                    try {
                        JSONObject object = new JSONObject(result);
                        // Only code 0 counts as success. Any other code, a non-JSON body or a
                        // missing "code" key leaves the screen open with no message.
                        if (object.getInt("code") == 0) {
                            submitOk();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Call call, Exception e, int id) {

                }
            });
        } else ToastUtil.show(this, "网络异常");
    }

    private void submitOk() {
        // 4369 is the event code used for this broadcast, and ExchangeEvent(true) carries the
        // success flag.
        EventBusUtil.sendEvent(new Event<>(4369, new ExchangeEvent(true)));
        // finish() does not stop this method, so the prompt screen below is still started from
        // this context.
        this.finish();
        Intent intent = new Intent(this, TishiActivity.class);
        intent.putExtra("exchange", true);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match. A back press out of the picker returns a different result code,
        // so the current address stays in place.
        if (requestCode == 2457 && resultCode == 2457) {
            try {
                // If data is null or carries no "address" extra, the exception is caught and the
                // views stay as they were.
                AllAddressBean.DataBean.ListBean address = (AllAddressBean.DataBean.ListBean) data.getSerializableExtra("address");
                tvAddressEmpty.setVisibility(View.GONE);
                rlAddress.setVisibility(View.VISIBLE);
                hasAddress = true;

                tvName.setText(address.getName());
                tvPhone.setText(address.getUserPhone());
                // The full address is the province, city, district and detail strings joined with
                // no separators. For example, "A省", "B市", "C区" and "1号" become "A省B市C区1号".
                tvAddress.setText(String.format("%s%s%s%s", address.getShengName(), address.getShiName(), address.getQuName(), address.getDetailAddr()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    private void getAddress() {
        Map<String, Object> map = new HashMap<>();
        // Only the first page, of up to 10 addresses, is requested, and the first entry of that
        // page is used.
        map.put("pageNum", 1);
        map.put("pageSize", "10");
        map.put("userId", SPF.getData(this, "UID", ""));
        new OkHttp().Ok_Post(APP_URL.api + "/api/adress/list", map, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String result, int id) {
                try {
                    AllAddressBean allAddressBean = GsonUtil.convertData(result, AllAddressBean.class);
                    List<AllAddressBean.DataBean.ListBean> mDatas = allAddressBean.getData().getList();
                    // An empty list leaves the form blank, so canSubmit blocks the exchange until
                    // an address is picked. A null data object or list throws and is caught below.
                    if (mDatas.size() > 0) {
                        hasAddress = true;
                        tvName.setText(mDatas.get(0).getName());
                        tvPhone.setText(mDatas.get(0).getUserPhone());
                        tvAddress.setText(String.format("%s%s%s%s", mDatas.get(0).getShengName(), mDatas.get(0).getShiName(), mDatas.get(0).getQuName(), mDatas.get(0).getDetailAddr()));
                    }
                } catch (Exception e) {
                    // Failures are only logged, and the address area keeps its layout state.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }
}
