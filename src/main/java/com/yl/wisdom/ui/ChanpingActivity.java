/*
 * Lists distribution goods in a RecyclerView and opens the details screen on a tap. initView sets
 * the title from the "type" extra, wraps GoodsAdapter in an EmptyWrapper and starts getDistribut.
 * The response callback replaces the contents of mGoodsList and refreshes the wrapper. The adapter
 * and this activity share mGoodsList, so it is refilled in place rather than reassigned.
 */
package com.yl.wisdom.ui;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.yl.wisdom.R;
import com.yl.wisdom.adapter.self_mall.GoodsAdapter;
import com.yl.wisdom.base.BaseActivity;
import com.yl.wisdom.bean.ShopHomeGoodsBean;
import com.yl.wisdom.ui.shop.GoodsDetailActivity;
import com.yl.wisdom.utils.GsonUtil;
import com.yl.wisdom.utils.NetWork;
import com.yl.wisdom.utils.OkHttp;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 产品分销: the self-run mall's distribution goods (the recommended list of the answer, in the
 * same form as the mall's goods list). "type" 2 opens it as 医药保健. A tap opens the goods by id.
 */
public class ChanpingActivity extends BaseActivity implements MultiItemTypeAdapter.OnItemClickListener {

    @BindView(R.id.recycler_chanping)
    RecyclerView recyclerChanping;

    /**
     * The same list object is held by GoodsAdapter; the position in onItemClick indexes straight
     * into it.
     */
    private List<ShopHomeGoodsBean.DataBean.SktGoodsListRecomBean> mGoodsList = new ArrayList<>();
    private EmptyWrapper mEmptyWrapper;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_chanping;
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
        // Any type other than 2, including a missing extra (default 0), gives the 产品分销 title.
        getTitlebar().setTitle(getIntent().getIntExtra("type", 0) == 2 ? "医药保健" : "产品分销");
        recyclerChanping.setLayoutManager(new LinearLayoutManager(this));
        GoodsAdapter goodsAdapter = new GoodsAdapter(this, R.layout.adpater_item_goods, mGoodsList);
        goodsAdapter.setOnItemClickListener(this);
        // The wrapper shows empty_nodata while the list is empty and is the RecyclerView's
        // adapter, so refreshes go through it.
        mEmptyWrapper = new EmptyWrapper(goodsAdapter);
        mEmptyWrapper.setEmptyView(R.layout.empty_nodata);
        recyclerChanping.setAdapter(mEmptyWrapper);
        getDistribut();
    }

    private void getDistribut() {
        NetWork.getDistribut(new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    ShopHomeGoodsBean bean = GsonUtil.convertData(response, ShopHomeGoodsBean.class);
                    // Clearing first makes a repeated load replace the goods rather than append
                    // them. An exception from a missing field lands in the catch.
                    mGoodsList.clear();
                    mGoodsList.addAll(bean.getData().getSktGoodsListRecom());
                    // The wrapper is notified rather than the inner adapter, since the wrapper is
                    // what the RecyclerView holds.
                    mEmptyWrapper.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // With isBanner the goods screen loads the details itself from the id.
        Intent intent = new Intent(this, GoodsDetailActivity.class);
        // The numeric goods id is sent as a string extra.
        intent.putExtra("SQ_goodsid", String.valueOf(mGoodsList.get(position).getGoodsid()));
        intent.putExtra("isBanner", true);
        startActivity(intent);
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returning false leaves long presses unhandled.
        return false;
    }
}
