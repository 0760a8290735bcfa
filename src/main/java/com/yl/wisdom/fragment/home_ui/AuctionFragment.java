/*
 * Loads paged auction goods for the category passed as "title" and shows them in a two-column grid
 * with a live countdown on each item. Pull-to-refresh resets to page 1 and replaces the list,
 * while load-more asks for the next page and appends to it. Every response with code 0 restarts a
 * one-second Timer, which rewrites each item's time text on the timer thread and then asks the
 * adapter to redraw. The timer task and the network callback both change mOldGoodCollects, so each
 * holds that list's lock while doing so. Tapping an item opens the detail screen for its goods id.
 */
package com.yl.wisdom.fragment.home_ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yl.wisdom.R;
import com.yl.wisdom.adapter.home.OldGoodsAdapter;
import com.yl.wisdom.base.BaseLazyFragment;
import com.yl.wisdom.bean.OldGoodCollect;
import com.yl.wisdom.ui.home.auction.CollectGoodsDetailActivity;
import com.yl.wisdom.utils.APP_URL;
import com.yl.wisdom.utils.OkHttp;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

/*拍卖碎片*/
public class AuctionFragment extends BaseLazyFragment {
    @BindView(R.id.recycler_auction)
    RecyclerView recyclerAuction;
    /**
     * Wraps the adapter so the empty_nodata layout shows while the list has no items.
     */
    EmptyWrapper mEmptyWrapper;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout SmartRefreshLayout;
    OldGoodsAdapter mOldGoodsAdapter;
    /**
     * 1-based page number sent to the server: load-more adds one before its request and refresh
     * sets it back to 1.
     */
    private int pageNum = 1;
    private Timer mTimer;
    /**
     * Shared by the adapter, the timer task and the network callback, and also used as their lock,
     * so it is cleared and refilled but never reassigned.
     */
    List<OldGoodCollect.DataBean.TwoSellMoniesBean> mOldGoodCollects = new ArrayList<>();

    /**
     * The title goes into the arguments and is sent as "catid" with every list request.
     */
    public static AuctionFragment newInstance(String title) {
        AuctionFragment mAuctionFragment = new AuctionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        mAuctionFragment.setArguments(bundle);
        return mAuctionFragment;
    }

    @Override
    protected boolean isLazyLoad() {
        return true;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_auction;
    }

    @Override
    protected void initData() {
        // First load uses type 0, so the list is replaced with page 1.
        shouyetwoSellMoneyList(0);
    }

    @Override
    protected void initView() {
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerAuction.setLayoutManager(staggeredGridLayoutManager);
        mOldGoodsAdapter = new OldGoodsAdapter(mActivity, R.layout.adapter_item_collect, mOldGoodCollects);
        mEmptyWrapper = new EmptyWrapper(mOldGoodsAdapter);
        mEmptyWrapper.setEmptyView(R.layout.empty_nodata);
        recyclerAuction.setAdapter(mEmptyWrapper);
        SmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Closes the footer after 2 s whether or not the request has returned yet.
                refreshLayout.finishLoadMore(2000);
                pageNum = pageNum + 1;
                shouyetwoSellMoneyList(1);
            }
        });
        SmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Closes the header after 2 s; the request that follows uses type 0, so the list
                // is replaced.
                refreshLayout.finishRefresh(2000);
                pageNum = 1;
                shouyetwoSellMoneyList(0);
            }
        });
    }

    /**
     * Parses both strings as "yyyy-MM-dd HH:mm:ss" and returns end minus start in milliseconds,
     * e.g. one minute apart gives 60000. The result is negative when the end is earlier, and 0
     * when either string fails to parse.
     */
    public static long timeDifference(String startTime, String endTime) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long diff = 0;
        try {
            Date d1 = df.parse(startTime);
            Date d2 = df.parse(endTime);
            diff = d2.getTime() - d1.getTime();

        } catch (ParseException e) {
            e.printStackTrace();

        }
        return diff;
    }

    /*计时器*/
    final void startCountDown(CountDown countDown) {
//指定一个任务每隔一定时间执行一次
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // Runs on the timer thread; the network callback clears and refills the same list
                // only while holding it, so the list can't change mid-loop.
                synchronized (mOldGoodCollects) {
                for (int i = 0; i < mOldGoodCollects.size(); i++) {
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date d2 = new Date();
                    long diff = 0;
                    try {
                        // If the end time fails to parse, diff stays 0, so the item ends up as
                        // "拍卖已结束" below.
                        Date d1 = df.parse(mOldGoodCollects.get(i).getEndTime());
                        diff = d1.getTime() - d2.getTime();

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    // Splits diff into whole days, hours, minutes and seconds. E.g. 3723000 ms
                    // gives day 0, hour 1, min 2, s 3, shown as "01:02:03"; 90061000 ms gives day
                    // 1, shown as "还剩1天".
                    long day = diff / (24 * 60 * 60 * 1000);
                    long hour = (diff / (60 * 60 * 1000) - day * 24);
                    long min = ((diff / (60 * 1000)) - day * 24 * 60 - hour * 60);
                    long s = (diff / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
                    DecimalFormat df1 = new DecimalFormat("00");
                    String date = "";
                    if (day > 0) {
                        date = "距拍卖结束 还剩" + day + "天";
                        mOldGoodCollects.get(i).setTime(date);
                    } else {
                        date = "距拍卖结束 " + df1.format(hour) + ":" + df1.format(min) + ":" + df1.format(s);
                        mOldGoodCollects.get(i).setTime(date);
                    }
                    // Checked last, so it overrides either text: a negative diff or one of 1000 ms
                    // or less marks the item as ended.
                    if (diff <= 1000) {
                        mOldGoodCollects.get(i).setTime("拍卖已结束");
                    }

                }
                }

                // Sent after the lock is released. Both the Handler message and countDown.onDown
                // end in notifyData on the adapter.
                Message msg = new Message();
                msg.what = 1;
                handler.sendMessage(msg);
                if (countDown != null) {
                    countDown.onDown();
                }
            }
        };
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTimer = new Timer();
        // A new Timer starts on every successful response; the one before it is cancelled first.
        mTimer.schedule(task, 0, 1000);
    }

    @Override
    public void onDestroy() {
        // Stops the task so it no longer touches the list or posts to the handler once the
        // fragment is destroyed.
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * onDown is called on the Timer thread, so an implementation that touches views must switch to
     * the UI thread itself, as the one passed in shouyetwoSellMoneyList does.
     */
    public interface CountDown {
        void onDown();
    }

    @Override
    protected void setListener() {
        mOldGoodsAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(mActivity, CollectGoodsDetailActivity.class);
                // Reads the goods id from the nested TwoSellGoods of the item at the tapped
                // position.
                intent.putExtra("goodsId", mOldGoodCollects.get(position).getTwoSellGoods().getGoodsId());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });


    }

    /**
     * Created with the no-argument constructor, so it uses the looper of the thread that builds
     * the fragment. Message what 1 redraws the adapter.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    mOldGoodsAdapter.notifyData();
                    break;
            }
            super.handleMessage(msg);
        }
    };


    /*拍卖列表获取*/
    private void shouyetwoSellMoneyList(int type) {
        Map<String, Object> map = new HashMap<>();
        // pageNum is sent as a number and pageSize as the string "10".
        map.put("pageNum", pageNum);
        map.put("pageSize", "10");
        map.put("catid", getArguments().getString("title"));
        new OkHttp().Ok_Post(APP_URL.api + "/api/twosellgoods/shouyetwoSellMoneyList", map, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                // Only code 0 changes anything; any other code leaves the list and the timer as
                // they were.
                OldGoodCollect mOldGoodCollect = new Gson().fromJson(response, OldGoodCollect.class);
                if (mOldGoodCollect.getCode() == 0) {
                    synchronized (mOldGoodCollects) {
                    // Type 0 replaces the list. Type 1 appends only while the list is shorter than
                    // the server total, e.g. with total 20 and 20 items held, a further page is
                    // dropped.
                    if (type == 0) {
                        mOldGoodCollects.clear();
                        mOldGoodCollects.addAll(mOldGoodCollect.getData().getTwoSellMonies());
                        mEmptyWrapper.notifyDataSetChanged();
                    } else {
                        if (mOldGoodCollects.size() < mOldGoodCollect.getData().getTotal()) {
                            mOldGoodCollects.addAll(mOldGoodCollect.getData().getTwoSellMonies());
                            mEmptyWrapper.notifyDataSetChanged();
                        }
                    }
                    }
                    // Restarts the countdown after every successful response, including appends
                    // that added nothing.
                    startCountDown(new CountDown() {
                        @Override
                        public void onDown() {
                            mActivity.runOnUiThread(new Runnable() {
                                public void run() {
                                    mOldGoodsAdapter.notifyData();
                                }
                            });
                        }
                    });
                }
            }

            // Failures are ignored: the list and the timer stay as they were.
            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

}
