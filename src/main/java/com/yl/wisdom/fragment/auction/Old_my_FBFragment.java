/*
 * Lazily loaded, paged list of the signed-in user's second-hand sale items, requested ten at a
 * time with this fragment's monStatus by twoSellMoneyList. onResume and pull-to-refresh reload
 * page 1 and replace mOldGoodCollects. Load-more advances pageNum and appends while fewer items
 * are held than the server's total, and it rolls pageNum back on failure. For monStatus 3, each
 * successful reply restarts a one-second Timer whose task rewrites every item's remaining-time
 * text and triggers a redraw on the UI thread. The list is shared with that timer thread, so both
 * sides lock on it.
 */
package com.yl.wisdom.fragment.auction;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yl.wisdom.R;
import com.yl.wisdom.adapter.home.Old_My_FBAdapter;
import com.yl.wisdom.base.BaseLazyFragment;
import com.yl.wisdom.bean.Old_FBBean;
import com.yl.wisdom.fragment.home_ui.AuctionFragment;
import com.yl.wisdom.ui.home.auction.CollectGoodsDetailActivity;
import com.yl.wisdom.ui.home.auction.CreateAuctionActivity;
import com.yl.wisdom.ui.home.auction.OldOrderDetaActivity;
import com.yl.wisdom.utils.APP_URL;
import com.yl.wisdom.utils.OkHttp;
import com.yl.wisdom.utils.SPF;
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

public class Old_my_FBFragment extends BaseLazyFragment {


    /**
     * Filled in by Old_my_FBFragment_ViewBinding; initView uses it directly, so the binding has to
     * exist before initView runs.
     */
    @BindView(R.id.Old_my_fb_RecyclerView)
    RecyclerView OldMyFbRecyclerView;
    Old_My_FBAdapter old_my_fbAdapter;
    /**
     * Backing list of old_my_fbAdapter, also read and updated by the countdown TimerTask on the
     * Timer thread. Reply handling and the per-tick loop both synchronize on this object.
     */
    List<Old_FBBean.DataBean.TwoSellMoniesBean> mOldGoodCollects;
    @BindView(R.id.SmartRefreshLayout)
    SmartRefreshLayout SmartRefreshLayout;
    /**
     * Wraps the adapter and is what the RecyclerView shows, displaying empty_nodata while the list
     * is empty; replies notify the wrapper so that view switches.
     */
    EmptyWrapper mEmptyWrapper;
    private int pageNum = 1;
    /**
     * Sent with each request and used by the click handler to pick a screen; only 3 starts the
     * countdown. The no-argument constructor leaves it 0, which matches no click case.
     */
    int monStatus;
    /**
     * At most one countdown Timer: startCountDown cancels the previous one before creating a new
     * one, and onDestroy cancels the last.
     */
    private Timer mTimer;

    /**
     * Created with the no-argument constructor, so it delivers on the looper of the thread that
     * builds the fragment. what == 1 comes from the countdown task and redraws the adapter.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                old_my_fbAdapter.notifyData();
            }
            super.handleMessage(msg);
        }
    };


    @SuppressLint("ValidFragment")
    public Old_my_FBFragment(int monStatus) {
        this.monStatus = monStatus;
    }

    public Old_my_FBFragment() {
    }

    @Override
    protected boolean isLazyLoad() {
        return true;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_old_my__fb;
    }

    @Override
    protected void initView() {
        // Created before the adapter, which is built on this list.
        mOldGoodCollects = new ArrayList<>();
        OldMyFbRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        old_my_fbAdapter = new Old_My_FBAdapter(getContext(), R.layout.adapter_oldmyfb, mOldGoodCollects);
        SmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //结束加载(消失)
                refreshLayout.finishLoadMore(2000);
                // pageNum is advanced before the response and goes back if the request fails.
                pageNum++;
                // type 1 appends the reply to the list.
                twoSellMoneyList(1);
            }
        });

        SmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //结束刷新(消失)
                refreshLayout.finishRefresh(2000);
                pageNum = 1;
                // type 0 clears the list and refills it from page 1.
                twoSellMoneyList(0);
            }
        });
        old_my_fbAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The destination depends on monStatus. 1 and 5 open CreateAuctionActivity with
                // status 3 or 2 and the item id. 2 opens it with status 1 plus goodsId and ref2. 3
                // opens CollectGoodsDetailActivity, and 4 branches on litellStatus. Any other
                // monStatus does nothing.
                switch (monStatus) {
                    case 1:
                        Intent intent_cg = new Intent(getContext(), CreateAuctionActivity.class);
                        intent_cg.putExtra("status", 3);
                        intent_cg.putExtra("status_id", mOldGoodCollects.get(position).getId());
                        startActivity(intent_cg);
                        break;
                    case 2:
                        Intent intent_xm = new Intent(getContext(), CreateAuctionActivity.class);
                        intent_xm.putExtra("status", 1);
                        intent_xm.putExtra("status_id", mOldGoodCollects.get(position).getId());
                        intent_xm.putExtra("goodsId", mOldGoodCollects.get(position).getGoodsId());
                        intent_xm.putExtra("ref2", mOldGoodCollects.get(position).getRef2());
                        intent_xm.putExtra("status", 1);
                        startActivity(intent_xm);
                        break;
                    case 3:
                        Intent intent_sp = new Intent(getContext(), CollectGoodsDetailActivity.class);
                        intent_sp.putExtra("goodsId", mOldGoodCollects.get(position).getGoodsId());
                        startActivity(intent_sp);
                        break;
                    case 4:
                        // litellStatus 6 or 7 opens OldOrderDetaActivity with ref2 passed as
                        // orderNo, 8 opens CollectGoodsDetailActivity with SP_ 4, and any other
                        // value opens nothing.
                        if (mOldGoodCollects.get(position).getLitellStatus() == 6) {
                            Intent intentOld = new Intent(getContext(), OldOrderDetaActivity.class);
                            intentOld.putExtra("getLitellStatus", 6);
                            intentOld.putExtra("orderNo", mOldGoodCollects.get(position).getRef2());
                            intentOld.putExtra("goodsId", mOldGoodCollects.get(position).getGoodsId());
                            startActivity(intentOld);
                        }
                        if (mOldGoodCollects.get(position).getLitellStatus() == 7) {
                            Intent intentOld = new Intent(getContext(), OldOrderDetaActivity.class);
                            intentOld.putExtra("getLitellStatus", 7);
                            intentOld.putExtra("orderNo", mOldGoodCollects.get(position).getRef2());
                            intentOld.putExtra("goodsId", mOldGoodCollects.get(position).getGoodsId());
                            startActivity(intentOld);
                        }
                        if (mOldGoodCollects.get(position).getLitellStatus() == 8) {
                            Intent intent_cgj = new Intent(getContext(), CollectGoodsDetailActivity.class);
                            intent_cgj.putExtra("goodsId", mOldGoodCollects.get(position).getGoodsId());
                            intent_cgj.putExtra("SP_", 4);
                            startActivity(intent_cgj);
                        }

                        break;
                    case 5:
                        Intent intent = new Intent(getContext(), CreateAuctionActivity.class);
                        intent.putExtra("status_id", mOldGoodCollects.get(position).getId());
                        intent.putExtra("status", 2);
                        startActivity(intent);
                        break;
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // The wrapper, not the bare adapter, is attached so the empty layout can take the list's
        // place when there are no items.
        mEmptyWrapper = new EmptyWrapper(old_my_fbAdapter);
        mEmptyWrapper.setEmptyView(R.layout.empty_nodata);
        OldMyFbRecyclerView.setAdapter(mEmptyWrapper);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads page 1 and replaces the list, so it is refetched after returning
        // from any screen the click handler opens.
        pageNum = 1;
        twoSellMoneyList(0);
    }

    /**
     * Posts the user id, monStatus and paging. On a reply with code 0 it replaces the list (type
     * 0) or appends to it (type 1), restarts the countdown for monStatus 3 and notifies
     * mEmptyWrapper. Other codes change nothing.
     */
    private void twoSellMoneyList(final int type) {
        Map<String, String> map = new HashMap<>();
        // The user id read from SPF under "UID" travels as ref1, with an empty string if none is
        // stored.
        map.put("ref1", SPF.getData(getContext(), "UID", ""));
        map.put("monStatus", monStatus + "");
        map.put("pageNum", pageNum + "");
        map.put("pageSize", "10");
        new OkHttp().Ok_Post(APP_URL.api + "/api/twosellgoods/twoSellMoneyList", map, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                Old_FBBean old_fbBean = new Gson().fromJson(response, Old_FBBean.class);
                if (old_fbBean.getCode() == 0) {
                    // Locked so the countdown task never iterates while items are being cleared or
                    // added.
                    synchronized (mOldGoodCollects) {
                    if (type == 0) {
                        mOldGoodCollects.clear();
                        mOldGoodCollects.addAll(old_fbBean.getData().getTwoSellMonies());
                    } else {
                        // Appends only while fewer items are held than the server's total. With a
                        // total of 23, holding 20 appends page 3's 3 items. Holding 23, the reply
                        // is dropped silently and pageNum stays advanced.
                        if (mOldGoodCollects.size() < old_fbBean.getData().getTotal()) {
                            mOldGoodCollects.addAll(old_fbBean.getData().getTwoSellMonies());
                        }
                    }
                    }
                    switch (monStatus) {
                        case 3:
                            // Every successful status 3 response restarts the Timer; the earlier
                            // one is cancelled first.
                            startCountDown(() -> {
                                // This callback runs on the Timer thread, so the redraw is posted
                                // to the UI thread.
                                mActivity.runOnUiThread(() -> {
                                    old_my_fbAdapter.notifyData();
                                });
                            });
                            break;
                    }
                    // Notifies the wrapper so it can switch between the list and the empty view.
                    mEmptyWrapper.notifyDataSetChanged();

                }

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Only a failed load-more undoes its increment; refresh and resume set pageNum to
                // 1 themselves.
                if (type == 1) {
                    pageNum--;
                }
            }
        });
    }

    /**
     * Schedules a task that, each second, rewrites every item's time text from its endTime, then
     * sends message 1 to the Handler and calls countDown if one was given. The whole loop holds
     * the list lock, so reply handling waits for a tick to finish.
     */
    final void startCountDown(AuctionFragment.CountDown countDown) {
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                synchronized (mOldGoodCollects) {
                for (int i = 0; i < mOldGoodCollects.size(); i++) {
                    // endTime is parsed as yyyy-MM-dd HH:mm:ss in the device's default time zone.
                    // If it fails to parse, cha stays 0 and the item is shown as ended.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = new Date();
                    long nowMillion = date.getTime();
                    long cha = 0L;
                    try {
                        cha = simpleDateFormat.parse(mOldGoodCollects.get(i).getEndTime()).getTime() - nowMillion;
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // Splits the millisecond difference into whole days, hours, minutes and
                    // seconds. cha = 90,061,000 gives 1 day, so only the day count is shown; cha =
                    // 3,661,000 gives 0 days and the text 01:01:01.
                    long day = cha / (1000 * 60 * 60 * 24);//相差天数
                    long hour = (cha - day * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
                    long minute = (cha - day * (1000 * 60 * 60 * 24) - hour * (1000 * 60 * 60)) / (1000 * 60);
                    long miao = (cha - day * (1000 * 60 * 60 * 24) - hour * (1000 * 60 * 60) - minute * (1000 * 60)) / 1000;
                    DecimalFormat decimalFormat = new DecimalFormat("00");
                    //数字补零
                    if (day > 0) {
                        mOldGoodCollects.get(i).setTime("距拍卖结束 还剩" + day + "天");
                    } else {
                        String s = "距拍卖结束 " + decimalFormat.format(hour) + ":" + decimalFormat.format(minute) + ":" + decimalFormat.format(miao);
                        mOldGoodCollects.get(i).setTime(s);
                    }
                    // Checked last, so it overrides both texts for anything at or under one
                    // second, including end times already past (negative cha) and unparsable ones.
                    if (cha <= 1000) {
                        mOldGoodCollects.get(i).setTime("拍卖已结束");
                    }
                }
                }
                // Sent after the lock is released; the Handler redraws the adapter on its own
                // thread.
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);

                if (countDown != null) {
                    countDown.onDown();
                }
            }
        };
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTimer = new Timer();
        // First run immediately, then every 1000 ms; a previous Timer is cancelled first.
        mTimer.schedule(task, 0, 1000);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onDestroy() {
        // Stops the countdown so no task keeps touching the list or posting redraws after the
        // fragment is destroyed.
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroy();
    }
}
