/*
 * Shows a paged list of reviews for one product and opens a review's pictures in a photo browser
 * when tapped. initData reads the product id from the arguments and requests page 1. Each
 * load-more scroll raises pageNum, sets isLoadMore and requests the next page. The network
 * callback either replaces or appends to mGoodsAppraiseList, which is the same list the adapter
 * draws from, and then notifies the empty-view wrapper. pageNum and isLoadMore are shared between
 * the load-more listener and the callbacks, and any failed load-more rolls the page number back.
 */
package com.yl.wisdom.fragment.shop;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.yl.wisdom.R;
import com.yl.wisdom.adapter.ShopGoodsAppraiseAdapter;
import com.yl.wisdom.adapter.self_mall.WriteAppraiseAdapter;
import com.yl.wisdom.base.BaseLazyFragment;
import com.yl.wisdom.bean.GoodsAppraiseBean;
import com.yl.wisdom.bean.PicBean;
import com.yl.wisdom.ui.PhotoBrowserActivity1;
import com.yl.wisdom.utils.APP_URL;
import com.yl.wisdom.utils.GsonUtil;
import com.yl.wisdom.utils.OkHttp;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class GoodAppraiseFragment extends BaseLazyFragment implements OnLoadMoreListener {

    @BindView(R.id.recycler_goods_appraise)
    RecyclerView recyclerGoodsAppraise;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private ShopGoodsAppraiseAdapter mGoodsAppraiseAdapter;
    private EmptyWrapper mEmptyWrapper;

    /**
     * Read from the "goodsId" argument and sent to the server under the lower-case key "goodsid".
     */
    private String goodsId;
    /**
     * Starts at 1 and is raised before each load-more request. Failed requests lower it again, so
     * it always names the last page that loaded.
     */
    private int pageNum = 1;              //加载第几页，分页加载
    private boolean isLoadMore = false;     //是否是加载下一页
    /**
     * This exact instance is handed to the adapter, so it is changed in place and never
     * reassigned.
     */
    private List<GoodsAppraiseBean.DataBean.ListBean> mGoodsAppraiseList = new ArrayList<>();     //评价数据列表


    /**
     * Stores the id under "goodsId", the key that initData reads back.
     */
    public static GoodAppraiseFragment newInstance(String goodsId){
        GoodAppraiseFragment goodsFragment = new GoodAppraiseFragment();
        Bundle bundle = new Bundle();
        bundle.putString("goodsId",goodsId);
        goodsFragment.setArguments(bundle);
        return goodsFragment;
    }

    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        if (arguments != null){
            goodsId = arguments.getString("goodsId");
        }
        getAppraise();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_goods__j;
    }

    @Override
    protected void initView() {
        mGoodsAppraiseAdapter = new ShopGoodsAppraiseAdapter(getContext(), R.layout.adapter_item_shop_goods_appraise, mGoodsAppraiseList);
        // The adapter is wrapped so that the empty_appraise layout appears while the list has no
        // items. Updates must therefore be signalled on the wrapper, not on the inner adapter.
        mEmptyWrapper =
                new EmptyWrapper<>(mGoodsAppraiseAdapter);
        mEmptyWrapper.setEmptyView(R.layout.empty_appraise);
        recyclerGoodsAppraise.setAdapter(mEmptyWrapper);
        recyclerGoodsAppraise.setLayoutManager(new LinearLayoutManager(getContext()));

        // Pull-to-refresh is off, so paging forward by load-more is the only way new data arrives.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(this);


        //评论图片点击
        mGoodsAppraiseAdapter.setInnerClick(new WriteAppraiseAdapter.InnerClick() {
            @Override
            public void onInnerClick(View v, int cuPos, int curPos) {
                // cuPos picks the review in mGoodsAppraiseList, and curPos is the tapped picture's
                // index, passed on as the browser's starting position.
                Intent intent = new Intent(mActivity, PhotoBrowserActivity1.class);
                intent.putExtra(PhotoBrowserActivity1.CURPOS,curPos);
                List<PicBean> mPicList ;
                String images = mGoodsAppraiseList.get(cuPos).getImages();
                // With no images, the browser is started without a PICLIST extra.
                if (!TextUtils.isEmpty(images)) {
                    // images holds comma-separated URLs; for example "a.jpg,b.jpg" becomes two
                    // PicBean entries, each created with false.
                    String[] str = images.split(",");
                    mPicList = new ArrayList<>();
                    for (int i = 0; i < str.length; i++) {
                        PicBean picBean = new PicBean(false,str[i]);
                        mPicList.add(picBean);
                    }
                    // The cast selects the Serializable overload of putExtra; ArrayList implements
                    // Serializable.
                    intent.putExtra(PhotoBrowserActivity1.PICLIST, (Serializable) mPicList);
                }
                startActivity(intent);
            }

            @Override
            public void onStarChange(int starIndex, float rating) {

            }
        });
    }


    //商品评价数据列表
    private void getAppraise() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNum",String.valueOf(pageNum));
        // Page size is fixed at 10. The server's total, compared below, decides when paging ends.
        map.put("pageSize","10");
        map.put("goodsid",goodsId);
        new OkHttp().Ok_Post(APP_URL.api + "/api/sktgoodsappraises/list", map, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String json, int cuPos) {
                try {
                    GoodsAppraiseBean goodsAppraiseBean = GsonUtil.convertData(json, GoodsAppraiseBean.class);

                    // A first load replaces the list contents, while a load-more appends to them.
                    if (!isLoadMore) {
                        mGoodsAppraiseList.clear();
                    }
                    mGoodsAppraiseList.addAll(goodsAppraiseBean.getData().getList());

                    // Once the list holds the server's total, load-more is switched off. For
                    // example, with a total of 23, pages 1, 2 and 3 give sizes 10, 20 and 23, so
                    // it stops after page 3.
                    if (mGoodsAppraiseList.size() >= goodsAppraiseBean.getData().getTotal()) {
                        refreshLayout.setEnableLoadMore(false);
                        refreshLayout.setNoMoreData(false);
                    }

                    mEmptyWrapper.notifyDataSetChanged();
                } catch (Exception e) {
                    // A parse failure, including a missing data object, undoes the page increment
                    // from onLoadMore, so the next scroll asks for the same page again.
                    e.printStackTrace();
                    if (isLoadMore) {
                        pageNum--;
                    }
                }
                isLoadMore = false;
                stopRefresh();
            }

            @Override
            public void onError(Call call, Exception e, int cuPos) {
                // A network error rolls the page back in the same way as a parse failure.
                if (isLoadMore) {
                    pageNum--;
                }
                isLoadMore = false;
                stopRefresh();
            }
        });
    }

    private void stopRefresh() {
        // The binding's unbind sets refreshLayout to null, so a reply arriving after the view is
        // gone must not touch it.
        if (null != refreshLayout) {
            refreshLayout.finishLoadMore();
        }
        isLoadMore = false;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page number is raised before the request; both failure paths in getAppraise lower it
        // again.
        pageNum++;
        isLoadMore = true;
        getAppraise();
    }
}
