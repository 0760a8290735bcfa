/*
 * Shows a paged list of red-package records for the stored user, fetched from the listRedpackage
 * endpoint ten at a time and appended as the user scrolls to load more. The title argument picks
 * the redResources filter, then initData loads page one. onLoadMore advances pageNum and sets
 * isLoadMore so that the next reply is appended rather than replacing the list. A failed load-more
 * rolls pageNum back, and a CharegeEvent whose isChare() is true restarts the list from page one.
 */
package com.yl.wisdom.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.yl.wisdom.R;
import com.yl.wisdom.adapter.RedPacketDelegate;
import com.yl.wisdom.adapter.RedPacketTopDelegate;
import com.yl.wisdom.base.BaseLazyFragment;
import com.yl.wisdom.bean.RedPackageBean;
import com.yl.wisdom.event.CharegeEvent;
import com.yl.wisdom.event.Event;
import com.yl.wisdom.ui.HongbaoActivity;
import com.yl.wisdom.utils.APP_URL;
import com.yl.wisdom.utils.GsonUtil;
import com.yl.wisdom.utils.OkHttp;
import com.yl.wisdom.utils.SPF;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class Lingqu_Fragment extends BaseLazyFragment implements OnLoadMoreListener {
    @BindView(R.id.recycler_hongbao)
    RecyclerView recyclerHongbao;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private MultiItemTypeAdapter mMultiItemTypeAdapter;
    private EmptyWrapper mEmptyWrapper;
    /**
     * Backing list shared with the adapter. getData clears it for a first-page load and appends to
     * it on load-more, so the wrapper must be notified after each change.
     */
    private List<RedPackageBean.DataBean.ListBean> mList_hongbao = new ArrayList<>();
    private String mTitle;
    /**
     * One-based page to request. It is raised before a load-more request and lowered again if that
     * request fails, so it names the last page that loaded or the one in flight.
     */
    private int pageNum = 1;
    /**
     * True only while a load-more request is pending. It tells onResponse to append instead of
     * clear, and tells the failure paths to roll pageNum back.
     */
    private boolean isLoadMore = false;
    /**
     * Sent as redResources: "0" for the title "领取记录", and "1" for any other title, including a
     * missing one.
     */
    private String redResources;

    /**
     * Puts the title in the arguments bundle, where getScoreType reads it later; a fragment built
     * without it gets a null title and so redResources "1".
     */
    public static Lingqu_Fragment newInstance(String title) {
        Lingqu_Fragment redPacketFragment = new Lingqu_Fragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        redPacketFragment.setArguments(bundle);
        return redPacketFragment;
    }

    /**
     * Must run before getData, which sends redResources exactly as this method leaves it.
     */
    private void getScoreType() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mTitle = bundle.getString("title");
        }
        // TextUtils.equals accepts a null title, which simply falls to the else branch.
        if (TextUtils.equals("领取记录", mTitle)) {
            redResources = "0";
        } else {
            redResources = "1";
        }
    }

    @Override
    protected void initData() {
        getScoreType();
        getData();
    }

    @Override
    protected void initView() {
        super.initView();

        // The adapter holds the same list instance that getData mutates, so new rows appear once
        // notifyDataSetChanged is called.
        mMultiItemTypeAdapter = new MultiItemTypeAdapter(getActivity(), mList_hongbao);
        mMultiItemTypeAdapter.addItemViewDelegate(new RedPacketDelegate());
        mMultiItemTypeAdapter.addItemViewDelegate(new RedPacketTopDelegate());


        // The EmptyWrapper is what the RecyclerView gets, so it shows empty_nodata when the list
        // is empty and must be the one notified of changes.
        mEmptyWrapper = new EmptyWrapper(mMultiItemTypeAdapter);
        mEmptyWrapper.setEmptyView(R.layout.empty_nodata);


        recyclerHongbao.setAdapter(mEmptyWrapper);
        recyclerHongbao.setLayoutManager(new LinearLayoutManager(getContext()));

        // Pull-to-refresh is off; only the bottom load-more gesture is wired, with this fragment
        // as its listener.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void receiveEvent(Event event) {
        Object o = event.getData();
        if (o instanceof CharegeEvent) {
            // Resets to page one and empties the list, redrawing at once so old rows vanish before
            // the new first page arrives.
            if (((CharegeEvent) o).isChare()) {
                pageNum = 1;
                mList_hongbao.clear();
                mEmptyWrapper.notifyDataSetChanged();
                getData();
            }
        }
    }

    /**
     * Posts pageNum, a fixed page size of 10, redResources and the user id stored under "UID"
     * (empty string when absent), then handles the reply in the callback.
     */
    private void getData() {
        Map<String, String> map = new HashMap();
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", "10");
        map.put("redResources", redResources);
        map.put("userId", SPF.getData(getContext(), "UID", ""));
        new OkHttp().Ok_Post(APP_URL.api + "/api/redpackage/listRedpackage", map, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String data, int id) {

                try {
                    RedPackageBean redPackageBean = GsonUtil.convertData(data, RedPackageBean.class);
                    // A first-page or reset load replaces the list; a load-more keeps the earlier
                    // pages.
                    if (!isLoadMore) {
                        mList_hongbao.clear();
                    }

                    // Only when the host is HongbaoActivity are the pay and get money totals from
                    // this reply passed up to it.
                    if (mActivity instanceof HongbaoActivity) {
                        ((HongbaoActivity) mActivity).setData(redPackageBean.getData().getPaymoney(), redPackageBean.getData().getGetmoney());
                    }
                    mList_hongbao.addAll(redPackageBean.getData().getList());
                    // Compares rows held with the reported total. Example: with a total of 25,
                    // after page 2 the list holds 20 and load-more stays on; after page 3 it holds
                    // 25 and load-more is switched off.
                    if (mList_hongbao.size() >= redPackageBean.getData().getTotal()) {
                        refreshLayout.setEnableLoadMore(false);
                        refreshLayout.setNoMoreData(false);

                    } else {
                        refreshLayout.setEnableLoadMore(true);
                    }
                    mEmptyWrapper.notifyDataSetChanged();

                } catch (Exception e) {
                    // A parse failure or a missing field lands here; on a load-more the page goes
                    // back one, so the next pull asks for the same page again.
                    e.printStackTrace();
                    if (isLoadMore) {
                        pageNum--;
                    }
                }

                // Runs after success and failure alike, so the footer always stops spinning.
                isLoadMore = false;
                stopRefresh();

            }


            @Override
            public void onError(Call call, Exception e, int id) {
                // A network error gets the same rollback as a parse failure.
                if (isLoadMore) {
                    pageNum--;
                }
                isLoadMore = false;
                stopRefresh();
            }
        });
    }

    /**
     * Ends the load-more animation only while the view is bound, and clears the append flag as
     * well.
     */
    private void stopRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
        }
        isLoadMore = false;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageNum++;
        isLoadMore = true;
        getData();
    }

    @Override
    protected boolean isLazyLoad() {
        return true;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_lingqu;
    }
}
