/*
 * Sets up the appraisal screen through BaseActivity's hooks (layout, toolbar and status bar
 * colour), then initView titles the bar and gives both lists their layout managers.
 */
package com.yl.wisdom.ui.shop;

import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.yl.wisdom.R;
import com.yl.wisdom.adapter.MyAppraiseAdapter;
import com.yl.wisdom.base.BaseActivity;
import com.yl.wisdom.view.starview.StarBarView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的评价. The order screen opens it with no extras, so it only lays out the appraisal views: the
 * goods list, the stars, the text and the picture grid (MyAppraiseAdapter, over an empty list).
 */
public class MyAppraiseActivity extends BaseActivity {

    @BindView(R.id.recycler_goods)
    RecyclerView recyclerGoods;
    @BindView(R.id.starBarView)
    StarBarView starBarView;
    @BindView(R.id.tv_star)
    TextView tvStar;
    @BindView(R.id.tv_appraise_publish_time)
    TextView tvAppraisePublishTime;
    @BindView(R.id.tv_appraise_content)
    TextView tvAppraiseContent;
    @BindView(R.id.recycler_appraise_pic)
    RecyclerView recyclerAppraisePic;

    /**
     * Raw list handed to the picture adapter; it starts empty, so the grid shows nothing until
     * items are added to it.
     */
    private List mPicList = new ArrayList();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_my_appraise;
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
        getTitlebar().setTitle("我的评价");
        starBarView.setIntegerMark(true);
        recyclerGoods.setLayoutManager(new LinearLayoutManager(this));
        // Pictures sit three to a row, while the goods list above is a single vertical column.
        recyclerAppraisePic.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerAppraisePic.setAdapter(new MyAppraiseAdapter(this, R.layout.adapter_item_my_appraise_pic, mPicList));
    }
}
