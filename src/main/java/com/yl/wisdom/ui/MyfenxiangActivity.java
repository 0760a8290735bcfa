/*
 * Shows the user's sharing team: the inviter, a paged list of direct members, team counts, and
 * red-packet and reward popups. getShareList posts pageNum, a page size of 10 and the stored UID,
 * then fills the inviter section. It then either replaces or extends mDataBeanList, depending on
 * isLoadmore, updates the counts and refreshes the list. onRefresh and onLoadMore set pageNum and
 * isLoadmore before each request. The parsed response is kept in mMyShareBean, which the popups
 * and both claim requests read; on success each claim posts event 144 and reloads from page one.
 */
package com.yl.wisdom.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yl.wisdom.R;
import com.yl.wisdom.adapter.self_mall.MyShareAdapter1;
import com.yl.wisdom.base.BaseActivity;
import com.yl.wisdom.bean.MyShareBean;
import com.yl.wisdom.event.ChangeUserRedPackage;
import com.yl.wisdom.event.Event;
import com.yl.wisdom.gaode.map.ToastUtil;
import com.yl.wisdom.utils.APP_URL;
import com.yl.wisdom.utils.EventBusUtil;
import com.yl.wisdom.utils.GlideUtils;
import com.yl.wisdom.utils.GsonUtil;
import com.yl.wisdom.utils.OkHttp;
import com.yl.wisdom.utils.PopUtil;
import com.yl.wisdom.utils.SPF;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * The activity is its own listener for pull-to-refresh, load-more, list item clicks and the popup
 * buttons.
 */
public class MyfenxiangActivity extends BaseActivity implements View.OnClickListener, OnLoadMoreListener, MultiItemTypeAdapter.OnItemClickListener, OnRefreshLoadMoreListener {


    @BindView(R.id.tv_directly_under_num)
    TextView tvDirectlyUnderNum;
    @BindView(R.id.iv_superior_pic)
    ImageView ivSuperiorPic;
    @BindView(R.id.tv_superior_name)
    TextView tvSuperiorName;
    @BindView(R.id.tv_yue_tatal)
    TextView tvYueTatal;
    @BindView(R.id.tv_superior_tag)
    TextView tvSuperiorTag;
    @BindView(R.id.tv_superior_phone)
    TextView tvSuperiorPhone;
    @BindView(R.id.rl_superior)
    RelativeLayout rlSuperior;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_share_num)
    TextView tvShareNum;
    @BindView(R.id.tv_next_stage)
    TextView tvNextStage;
    @BindView(R.id.recycler_share)
    RecyclerView recyclerShare;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.parent)
    View parent;
    @BindView(R.id.tv_directly_under)
    TextView tvDirectlyUnder;
    @BindView(R.id.tv_receive)
    TextView tvReceive;
    /**
     * Wraps the adapter so that empty_nodata shows while mDataBeanList is empty; change
     * notifications go to this wrapper, not to the inner adapter.
     */
    private EmptyWrapper mEmptyWrapper;
    /**
     * One-based page number sent with the next request; onRefresh resets it to 1 and onLoadMore
     * increments it before requesting.
     */
    private int pageNum = 1;
    /**
     * When false, the next response clears the list before adding its page; when true, the page is
     * appended.
     */
    private boolean isLoadmore;

    /**
     * The same list instance is handed to MyShareAdapter1 and is indexed by position in
     * onItemClick, so it is changed in place rather than replaced.
     */
    private List<MyShareBean.DataBean.ListBBean> mDataBeanList = new ArrayList<>();
    /**
     * Two decimals with at least one integer digit and no grouping, so 12.5 becomes "12.50" and
     * 1234 becomes "1234.00".
     */
    DecimalFormat df = new DecimalFormat("##0.00");

    /**
     * Stays null until the first response parses and is overwritten by every later response;
     * onViewClicked checks it before use.
     */
    private MyShareBean mMyShareBean; // 数据
    private PopUtil mPopUtil; //弹窗工具类
    @Override
    protected void initData() {
        // One popup helper serves both the red-packet and the reward popups.
        mPopUtil = PopUtil.getInstance(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_myfshare;
    }


    @Override
    protected void setListener() {
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }


    @Override
    public void initView() {
        // The right title opens the rules through onRightClick.
        getTitlebar().setTitle("我的分享");
        getTitlebar().setRightTitle("规则");
        recyclerShare.setLayoutManager(new LinearLayoutManager(this));
        MyShareAdapter1 myShareAdapter = new MyShareAdapter1(this, R.layout.dapter_item_share1, mDataBeanList);
        // mDataBeanList is empty at this point, so the empty view shows until the first page
        // arrives.
        mEmptyWrapper = new EmptyWrapper<>(myShareAdapter);
        mEmptyWrapper.setEmptyView(R.layout.empty_nodata);
        recyclerShare.setAdapter(mEmptyWrapper);
        myShareAdapter.setOnItemClickListener(this);
        //请求列表数据
        getShareList();
    }

    @Override
    public int setStatBarColor() {
        return R.color.color_FF3939;
    }

    @Override
    public int setToolbarId() {
        return R.layout.main_tool_bar1;
    }

    //分享人员规则
    @Override
    public void onRightClick(View v) {
        Intent intent = new Intent(this, AgreementActivity.class);
        // Passes "Share" under the key "type" to AgreementActivity.
        intent.putExtra("type", "Share");
        startActivity(intent);
    }

    /**
     * 获取小伙伴列表
     */
    private void getShareList() {
        // The page size is fixed at 10, which fixes how many rows each load-more call can add.
        Map<String, String> params = new HashMap<>();
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(10));
        params.put("uid", SPF.getData(this, "UID", ""));
        new OkHttp().Ok_Post(APP_URL.api + "/api/share/getUserShare", params, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String result, int responseCode) {
                // Any exception, including a null getData(), is swallowed, so a malformed response
                // leaves the screen as it was.
                refreshLayout.finishRefresh();
                // Both indicators are stopped on every response, because this method serves both
                // pull-to-refresh and load-more.
                refreshLayout.finishLoadMore();
                try {
                    mMyShareBean = GsonUtil.convertData(result, MyShareBean.class);
                    // If getData() returns null, this line throws into the catch below before any
                    // view changes.
                    MyShareBean.DataBean.UserABean userA = mMyShareBean.getData().getUserA();
                    showSuperior(userA);  //设置上级邀请人数据
                    tvDirectlyUnderNum.setText(String.valueOf(mMyShareBean.getData().getTotalB())); // 直属下级数量
                    List<MyShareBean.DataBean.ListBBean> listB = mMyShareBean.getData().getListB();
                    // A refresh replaces the list, while a load-more keeps the earlier pages.
                    if (!isLoadmore) { //不是加载更多
                        mDataBeanList.clear(); //清空列表
                    }
                    if (listB != null) {
                        mDataBeanList.addAll(listB);
                    }
                    setDetail(); //设置统计数据
                    // Paging stops once the rows held reach totalB. For example, with totalB 23,
                    // pages of 10, 10 and 3 give 23 and load-more is disabled. With totalB 0 it is
                    // disabled on the first response.
                    if (mDataBeanList.size() >= mMyShareBean.getData().getTotalB()) {
                        refreshLayout.setEnableLoadMore(false);
                        refreshLayout.setNoMoreData(true);
                    }
                    mEmptyWrapper.notifyDataSetChanged();
                } catch (Exception e) {

                }

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed request only stops the indicators and leaves the list and counts as
                // they were.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });


    }

    /**
     * 设置上级信息
     *
     * @param userA
     */
    private void showSuperior(MyShareBean.DataBean.UserABean userA) {
        // Has its own catch, so a failure here does not stop getShareList from filling the list.
        try {
            if (userA != null) {
                rlSuperior.setVisibility(View.VISIBLE);
                tvSuperiorName.setText(userA.getName());
                GlideUtils.disPlayRound(this, userA.getImg(), ivSuperiorPic);
                tvSuperiorPhone.setText(userA.getMobile());
                // An empty moneyA shows "￥0" without decimals; "12.5" shows "￥12.50". A
                // non-numeric value makes parseDouble throw, the catch below takes it, and the
                // earlier text stays.
                if (TextUtils.isEmpty(mMyShareBean.getData().getMoneyA())) {
                    tvYueTatal.setText("余额充值总计：￥" + 0);
                } else {
                    tvYueTatal.setText("余额充值总计：￥" + df.format(Double.parseDouble(mMyShareBean.getData().getMoneyA())));
                }

            } else { //没有邀请人
                rlSuperior.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置统计数据
     */
    private void setDetail() {
        // Runs on every response, load-more pages included, so the reward popup opens again after
        // each page while levelAbalance stays above zero.
        tvDirectlyUnder.setText(String.format("其中，直属会员分享的下级人数共%d人", mMyShareBean.getData().getSumc()));
        tvShareNum.setText(String.format("我的团队共%d人", mMyShareBean.getData().getCount()));
        tvNextStage.setText(String.format("距领取下一阶段的红包还差%d人", mMyShareBean.getData().getCountc()));
        //显示奖励
        if (mMyShareBean.getData().getLevelAbalance() > 0.0) {
            showReward();
        }
    }

    @OnClick({R.id.tv_receive})
    public void onViewClicked() {
        // Ignores taps made before the first response has been parsed.
        if (mMyShareBean != null && mMyShareBean.getData() != null) {
            if (mMyShareBean.getData().getRedpackage() > 0.0) {  //判断红包是否有钱
                showRedPocket();
            } else {
                ToastUtil.show(this, "暂无可领取的红包");
            }
        }
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        Intent intent = new Intent(this, MyShareDetailActivity.class);
        // The row object travels as an Intent extra, so ListBBean has to be Serializable or
        // Parcelable for this call to compile.
        intent.putExtra("databean", mDataBeanList.get(position));
        startActivity(intent);
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returning false leaves long presses unconsumed.
        return false;
    }

    // 分享红包弹窗
    private void showRedPocket() {
        // Inflated with no parent, so the popup supplies the container.
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_share_redpacket, null);
        TextView tvMoney = contentView.findViewById(R.id.tv_money);
        ImageView ivClose = contentView.findViewById(R.id.iv_close);
        ImageView ivLing = contentView.findViewById(R.id.iv_ling);
        TextView tipText = contentView.findViewById(R.id.tv1);
        tipText.setText("您的直属会员分享的下级人数达到" + mMyShareBean.getData().getTotalB() + "人");
        tvMoney.setText(String.valueOf(mMyShareBean.getData().getRedpackage()));
        // Both popup buttons go to onClick, which tells them apart by view id.
        ivClose.setOnClickListener(this);
        ivLing.setOnClickListener(this);
        // The red-packet popup uses setFinish(false). The reward popup below uses setFinish(true)
        // and registers finish as its back action.
        mPopUtil.setFinish(false);
        mPopUtil.showPop(parent, contentView, Gravity.CENTER, 0, 0, false);
    }

    // 显示奖励弹窗
    private void showReward() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_reward, null);
        TextView tvReceive = contentView.findViewById(R.id.tv_receive);
        TextView tipText = contentView.findViewById(R.id.tv_tip);
        tipText.setText("团队成功分享人数达" + mMyShareBean.getData().getCount() + "人获得一份分享奖励");
        tvReceive.setOnClickListener(this);
        // Calling finish as the back action closes this screen when the reward popup is backed out
        // of.
        mPopUtil.setFinish(true);
        mPopUtil.setBackClick(this::finish);
        mPopUtil.showPop(parent, contentView, Gravity.CENTER, 0, 0, false);
    }

    @Override
    public void onClick(View v) {
        // R.id.tv_receive here is the button inside the reward popup. The activity's own
        // tv_receive is wired to onViewClicked by the binding class, not to this method.
        switch (v.getId()) {
            case R.id.iv_close:
                mPopUtil.dismiss(false);
                break;
            case R.id.iv_ling:
                getRedPackage();
                break;
            case R.id.tv_receive://领取钱
                getChangemoney();
                break;

        }
    }

    // 下拉刷新
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNum = 1;
        isLoadmore = false;
        // Turns load-more back on, because getShareList switches it off once all rows are loaded.
        refreshLayout.setEnableLoadMore(true); //可以加载更多数据
        refreshLayout.setNoMoreData(false);
        getShareList();
    }

    // 加载更多
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page number is increased before the request, and isLoadmore makes the response
        // append rather than replace.
        pageNum++;
        isLoadmore = true;
        getShareList();
    }

    //返回事件
    @Override
    public void onBackPressed() {
        // The back press is handled first, then any popup is closed with dismiss(true).
        super.onBackPressed();
        if (mPopUtil != null) {
            mPopUtil.dismiss(true);
        }
    }

    /**
     * 领取红包
     */
    private void getRedPackage() {
        Map<String, String> params = new HashMap<>();
        // Sends 0.0 as the money when there is no data yet.
        Double redPackageCount = 0.0;
        if (mMyShareBean != null) {
            redPackageCount = mMyShareBean.getData().getRedpackage();
        }
        String userids = "";
        try {
            // If mMyShareBean is null, this line throws, the exception is caught, and useridsCC is
            // sent as an empty string.
            userids = GsonUtil.toJson(mMyShareBean.getData().getUseridsCC());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // String.valueOf on a Double gives, for example, "12.5", not the two-decimal form used on
        // screen.
        params.put("money", String.valueOf(redPackageCount));
        params.put("useridsCC", userids);
        params.put("uid", SPF.getData(this, "UID", ""));
        new OkHttp().Ok_Post(APP_URL.api + "/api/share/getRedPackage", params, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String result, int responseCode) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A code of 0 means success. Success closes the popup, posts event 144 so
                    // other screens update the red-packet state, and reloads the list from the
                    // first page.
                    if (jsonObject.getInt("code") == 0) {
                        mPopUtil.dismiss(false);
                        EventBusUtil.sendEvent(new Event<>(144, new ChangeUserRedPackage(true)));
                        onRefresh(refreshLayout);
                    } else {
                        ToastUtil.show(MyfenxiangActivity.this, jsonObject.getString("msg"));
                    }
                } catch (Exception e) {

                }

            }

            // A network failure leaves the red-packet popup open and shows no message.
            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });


    }

    /**
     * 领取钱
     */
    private void getChangemoney() {
        Map<String, String> params = new HashMap<>();
        // Sends the reward amount as a plain Double string, or 0.0 when no response has been
        // parsed.
        params.put("money", String.valueOf(mMyShareBean != null ? mMyShareBean.getData().getLevelAbalance() : 0.0));
        params.put("countgroup", mMyShareBean.getData().getCountgroup());
        params.put("uid", SPF.getData(this, "UID", ""));
        new com.yl.wisdom.utils.OkHttp().Ok_Post(APP_URL.api + "/api/share/getChangemoney", params, new com.yl.wisdom.utils.OkHttp.Iok_Post() {
            @Override
            public void onResponse(String result, int responseCode) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Success behaves like the red-packet claim and then also opens
                    // QianbaoActivity.
                    if (jsonObject.getInt("code") == 0) {
                        mPopUtil.dismiss(false);
                        EventBusUtil.sendEvent(new Event<>(144, new ChangeUserRedPackage(true)));
                        onRefresh(refreshLayout); // 重新刷新数据
                        Intent intent = new Intent(MyfenxiangActivity.this, QianbaoActivity.class);
                        startActivity(intent);
                    } else {
                        ToastUtil.show(MyfenxiangActivity.this, jsonObject.getString("msg"));
                    }
                } catch (Exception e) {

                }

            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });

    }
}
