/*
 * Shows a fixed list of travel packages and opens a detail screen for the one tapped. initData
 * builds three TravelBean items in memory and puts them in mTravelBeanList. initView hands that
 * list to a TravelAdapter wrapped in an EmptyWrapper, and setListener attaches the click handler
 * to that adapter. Nothing is fetched from the network, so pull-to-refresh and load-more are
 * switched off.
 */
package com.yl.wisdom.ui;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yl.wisdom.R;
import com.yl.wisdom.adapter.home.TravelAdapter;
import com.yl.wisdom.base.BaseActivity;
import com.yl.wisdom.bean.TravelBean;
import com.yl.wisdom.ui.home.TravelDetailActivity;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LvyouActivity extends BaseActivity {


    @BindView(R.id.recycler_travel)
    RecyclerView recyclerTravel;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * The click handler reads items from this list by the clicked position, so its order must
     * match the order the adapter displays.
     */
    private List<TravelBean> mTravelBeanList=new ArrayList<>();
    private TravelAdapter mTravelAdapter;
    private EmptyWrapper mEmptyWrapper;
    @Override
    protected void initData() {
            // In each item travelGap equals travelTotal minus joinNum: 20 − 14 = 6 here, then 30 −
            // 4 = 26 and 20 − 2 = 18 below; keep the three numbers in step when editing them.
            TravelBean item1=new TravelBean();
            item1.setTravelTitle("【石家庄-三亚】双飞三亚5日 五星海景房 蜈支洲+南山+天涯海角+派对");
            item1.setJoinNum(14);
            item1.setTravelTotal(20);
            item1.setTravelGap(6);
            item1.setPrice(3070);
            item1.setPhone("0311-88888888");
            item1.setResId(R.drawable.travel1);
            item1.setEndTime("2020-6-30 12:00:00");
            item1.setId(1);
            TravelBean item2=new TravelBean();
            item2.setTravelTitle("石家庄-泰国】曼谷芭堤雅5晚7日游五星希尔顿酒店，小丽贝岛，火车夜市");
            item2.setJoinNum(4);
            item2.setTravelTotal(30);
            item2.setTravelGap(26);
            item2.setPrice(6000);
            item2.setPhone("0311-88888888");
            item2.setResId(R.drawable.travel2);
            item2.setEndTime("2020-6-30 12:00:00");
            item2.setId(2);
            TravelBean item3=new TravelBean();
            item3.setTravelTitle("彩西双版纳 孔雀宴+傣秀舞丨野象谷石林+大佛寺+告庄+孔雀放飞");
            item3.setJoinNum(2);
            item3.setTravelTotal(20);
            item3.setTravelGap(18);
            item3.setPrice(1950);
            item3.setPhone("0311-88888888");
            item3.setResId(R.drawable.travel3);
            item3.setEndTime("2020-6-30 12:00:00");
            item3.setId(3);
         mTravelBeanList.add(item1);
         mTravelBeanList.add(item2);
         mTravelBeanList.add(item3);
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
    public void initView() {
          getTitlebar().setTitle("我的旅游");
          getTitlebar().setRightTitle("我的预约");
          getTitlebar().setRightColor(Color.parseColor("#333333"));
          // The list is fixed in memory, so neither pull-to-refresh nor load-more has anything to
          // fetch.
          refreshLayout.setEnableRefresh(false);
          refreshLayout.setEnableLoadMore(false);
          recyclerTravel.setLayoutManager(new LinearLayoutManager(this));
          mTravelAdapter=new TravelAdapter(this, R.layout.adapter_item_travel,mTravelBeanList);
          // EmptyWrapper shows the empty_nodata layout in place of rows while the list has no
          // items; the RecyclerView is given the wrapper rather than the adapter itself.
          mEmptyWrapper=new EmptyWrapper<>(mTravelAdapter);
          mEmptyWrapper.setEmptyView(R.layout.empty_nodata);
          recyclerTravel.setAdapter(mEmptyWrapper);
    }

    @Override
    protected void setListener() {
        // Uses mTravelAdapter, which is only created in initView, so initView must have run before
        // this or the call fails with a NullPointerException.
        mTravelAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                   Intent intent=new Intent(LvyouActivity.this, TravelDetailActivity.class);
                   // The whole bean is passed under the key "travel", and the receiving screen
                   // must read it back with that same key.
                   intent.putExtra("travel", (Serializable) mTravelBeanList.get(position));
                   startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_lvyou;
    }
}
