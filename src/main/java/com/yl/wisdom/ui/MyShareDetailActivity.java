/*
 * Shows one user's share profile, passed in the launching Intent, above a paged list of the people
 * that user has shared with, fetched from the server. initData fills the header from the Intent
 * bean, and initView sets up the list and asks for the first page. onRefresh and onLoadMore adjust
 * pageNum and isLoadmore and then call getShareList. Its callback either replaces or extends
 * mDataBeanList and then ends the refresh or load-more animation.
 */
package com.yl.wisdom.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yl.wisdom.R;
import com.yl.wisdom.adapter.self_mall.MyShareAdapter1;
import com.yl.wisdom.base.BaseActivity;
import com.yl.wisdom.bean.MyShareBean;
import com.yl.wisdom.utils.APP_URL;
import com.yl.wisdom.utils.GlideUtils;
import com.yl.wisdom.utils.GsonUtil;
import com.yl.wisdom.utils.OkHttp;
import com.yl.wisdom.utils.TimePaser;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class MyShareDetailActivity extends BaseActivity implements MultiItemTypeAdapter.OnItemClickListener, OnLoadMoreListener, OnRefreshLoadMoreListener {


    @BindView(R.id.iv_user_icon)
    ImageView ivUserIcon;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_time)
    TextView tvUserTime;
    @BindView(R.id.tv_share_num)
    TextView tvShareNum;
    @BindView(R.id.recycler_share)
    RecyclerView recyclerShare;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_yue_total)
    TextView tvYueTotal;
    private EmptyWrapper mEmptyWrapper;
    /**
     * One-based page index sent to the server; onRefresh resets it to 1 and onLoadMore raises it.
     */
    private int pageNum=1;
    /**
     * Tells the response handler whether to append (true) or replace (false) the list, and tells
     * onError whether to roll pageNum back.
     */
    private boolean isLoadmore;
    private List<MyShareBean.DataBean.ListBBean> mDataBeanList=new ArrayList<>();
    private MyShareBean.DataBean.ListBBean bean;
    private MyShareBean mMyShareBean;
    /**
     * Two fixed decimals with no grouping: 1234.5 becomes "1234.50" and 0.5 becomes "0.50".
     */
    DecimalFormat df = new DecimalFormat("##0.00");

    @Override
    protected void initData() {
        // The launching Intent must carry a "databean" extra; bean is dereferenced on the next
        // line, so a missing extra fails here.
        bean= (MyShareBean.DataBean.ListBBean) getIntent().getSerializableExtra("databean");
        GlideUtils.disPlayRoundWithError(this,bean.getImg(),ivUserIcon,R.mipmap.defalut_icon);
        tvUserName.setText(bean.getName());
        tvUserTime.setText(TimePaser.parseTime(bean.getCreateDate()));
        tvYueTotal.setText(String.format("余额充值总计：￥%s",df.format(bean.getChangeMoney())));
    }

    @Override
    public int setStatBarColor() {
        return R.color.color_FF3939;
    }

    @Override
    public int setToolbarId() {
        return R.layout.main_tool_bar1;
    }

    @Override
    public void initView() {
        getTitlebar().setTitle("ta的分享");
        recyclerShare.setLayoutManager(new LinearLayoutManager(this));
        MyShareAdapter1 shareAdapter=new MyShareAdapter1(this, R.layout.dapter_item_share1,mDataBeanList);
        shareAdapter.setShow(true);
        mEmptyWrapper=new EmptyWrapper<>(shareAdapter);
        mEmptyWrapper.setEmptyView(R.layout.empty_nodata);
        recyclerShare.setAdapter(mEmptyWrapper);
        shareAdapter.setOnItemClickListener(this);
        getShareList();
    }

    @Override
    protected void setListener() {
          refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_my_share_detail1;
    }

    private  void getShareList(){
              // All values are sent as strings; uid is added only when bean is set, otherwise the
              // request goes out without it.
              Map map=new HashMap<>();
              map.put("pageNum",String.valueOf(pageNum));
              map.put("pageSize",String.valueOf(10));
              if (bean!=null){
                  map.put("uid",bean.getId());
              }
              new OkHttp().Ok_Post(APP_URL.api+"/api/share/getUserShare", map, new OkHttp.Iok_Post() {
                  @Override
                  public void onResponse(String result, int id) {
                      // Any exception while parsing or applying the reply is swallowed, and
                      // whatever steps already ran stay in effect.
                      try {
                          mMyShareBean=GsonUtil.convertData(result,MyShareBean.class);
                          tvShareNum.setText(String.format("已分享%d人",mMyShareBean.getData().getTotalB()));
                          List<MyShareBean.DataBean.ListBBean>dataBeanList= mMyShareBean.getData().getListB();
                          // A refresh replaces the list, while a load-more appends the new page to
                          // the rows already shown.
                          if (!isLoadmore) {
                              mDataBeanList.clear();
                          }
                          if (dataBeanList!=null) {
                              mDataBeanList.addAll(dataBeanList);
                          }
                          // Stops paging once the rows held reach the server total. With totalB 23
                          // and pageSize 10, pages bring 10, 10 and 3 rows; after the third, 23 >=
                          // 23 turns load-more off until the next refresh turns it back on.
                          if (mDataBeanList.size() >= mMyShareBean.getData().getTotalB()) {
                              refreshLayout.setEnableLoadMore(false);
                              refreshLayout.setNoMoreData(true);
                          }
                          mEmptyWrapper.notifyDataSetChanged();
                      }catch (Exception e){

                      }
                      // Runs after both success and a swallowed exception so the indicator stops;
                      // calling both finish methods covers whichever one was started.
                      refreshLayout.finishRefresh();
                      refreshLayout.finishLoadMore();

                     }

                  @Override
                  public void onError(Call call, Exception e, int id) {
                      // Undoes the increment made in onLoadMore; a failed refresh leaves pageNum
                      // at 1.
                      if (isLoadmore) {
                          pageNum--;
                      }
                      refreshLayout.finishRefresh();
                      refreshLayout.finishLoadMore();
                  }
              });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNum=1;
        isLoadmore=false;
        // Load-more may have been disabled when the last page arrived; a refresh starts paging
        // over, so it is turned back on here.
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setNoMoreData(false);
        getShareList();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
         // Raised before the request, and lowered again if that request fails, so a retry asks for
         // the same page.
         pageNum++;
         isLoadmore=true;
         getShareList();
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returns false so a long press is not reported as handled.
        return false;
    }
}
