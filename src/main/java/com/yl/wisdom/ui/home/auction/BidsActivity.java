/*
 * Lists every bid on one item. initView wraps the bid adapter in an EmptyWrapper, attaches it, and
 * then posts the "goodsId" extra to the bid-detail endpoint. On a reply with code 0, the callback
 * clears and refills mOfferList in place and tells the wrapper to redraw. The field is never
 * reassigned, because the adapter was built with this list instance.
 */
package com.yl.wisdom.ui.home.auction;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.yl.wisdom.R;
import com.yl.wisdom.adapter.home.Old_Goods_cjAdapter;
import com.yl.wisdom.base.BaseActivity;
import com.yl.wisdom.bean.OfferBean;
import com.yl.wisdom.bean.OldGoodsBean;
import com.yl.wisdom.utils.APP_URL;
import com.yl.wisdom.utils.OkHttp;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 出价记录: every bid on the item in the "goodsId" extra. The detail screen shows only the first
 * three; this list shows them all, highest (leading) bid first.
 */
public class BidsActivity extends BaseActivity {

    @BindView(R.id.recycler_bids)
    RecyclerView recyclerBids;

    /**
     * This list instance is passed to the adapter once, so updates must mutate it rather than
     * assign a new list.
     */
    private List<OldGoodsBean.DataBean.OfferListBean> mOfferList = new ArrayList<>();
    private EmptyWrapper mEmptyWrapper;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_bids;
    }

    @Override
    public int setToolbarId() {
        return R.layout.main_tool_bar2;
    }

    @Override
    public int setStatBarColor() {
        return R.color.color_MD;
    }

    @Override
    protected void initView() {
        getTitlebar().setTitle("出价记录");
        recyclerBids.setLayoutManager(new LinearLayoutManager(this));
        // The four-argument constructor with true lifts the three-row cap of the detail screen.
        mEmptyWrapper = new EmptyWrapper(new Old_Goods_cjAdapter(this, R.layout.adapter_old_goods_cj, mOfferList, true));
        // When the list is empty, the wrapper shows empty_nodata instead of rows, as it does
        // before the first reply or after a failed one.
        mEmptyWrapper.setEmptyView(R.layout.empty_nodata);
        recyclerBids.setAdapter(mEmptyWrapper);
        // The request starts only after the adapter is attached, so the callback always has
        // mEmptyWrapper to notify.
        selectOfferDetils();
    }

    private void selectOfferDetils() {
        Map<String, Object> map = new HashMap<>();
        // If the extra is missing, null is sent under "goodsId"; nothing here checks for that.
        map.put("goodsId", getIntent().getStringExtra("goodsId"));
        new OkHttp().Ok_Post(APP_URL.api + "/api/twosellgoodsDetils/selectOfferDetils", map, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String json, int id) {
                try {
                    OfferBean offerBean = new Gson().fromJson(json, OfferBean.class);
                    // Any code other than 0 leaves the current rows as they are; a parse failure
                    // or null data falls into the catch below.
                    if (offerBean.getCode() == 0) {
                        mOfferList.clear();
                        mOfferList.addAll(offerBean.getData().getOfferList());
                        // The wrapper is notified rather than the inner adapter, so it can switch
                        // between the empty view and the rows.
                        mEmptyWrapper.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Failures are ignored, and the list keeps what it showed before, which is nothing on
            // the first load.
            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }
}
