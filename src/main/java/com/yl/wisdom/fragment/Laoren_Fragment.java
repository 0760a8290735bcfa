/*
 * Shows a list of help items in a RecyclerView inside a SmartRefreshLayout, with refresh and
 * load-more both turned off. The list holds three identical Integer 1 entries and is wrapped in an
 * EmptyWrapper, which would show empty_nodata if the list were empty. Tapping any item opens
 * LaorenxiangqingActivity. The two @BindView fields are filled from fragment_laoren by
 * Laoren_Fragment_ViewBinding.
 */
package com.yl.wisdom.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yl.wisdom.R;
import com.yl.wisdom.adapter.home.HelpAdapter;
import com.yl.wisdom.base.BaseLazyFragment;
import com.yl.wisdom.ui.LaorenxiangqingActivity;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

public class Laoren_Fragment extends BaseLazyFragment {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_yuanzhu)
    RecyclerView recyclerYuanzhu;
    /**
     * 类型标题
     */
    private String mTitle;
    private HelpAdapter mHelpAdapter;
    private EmptyWrapper                   mEmptyWrapper;
    /**
     * Raw List handed to HelpAdapter, so it accepts the Integer entries added in initView.
     */
    private List                           mList = new ArrayList<>();

    /**
     * Passes the title through the arguments Bundle under the key "title", so the fragment still
     * has it when the system recreates it from the arguments.
     */
    public static Laoren_Fragment newInstance(String title) {
        Laoren_Fragment fragment = new Laoren_Fragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void getHelpType() {
        Bundle bundle = getArguments();
        // mTitle stays null when the fragment was created without arguments.
        if (bundle != null) {
            mTitle = bundle.getString("title");
        }
    }

    @Override
    protected void initView() {
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        // Cleared first so that running initView again on the same instance does not append three
        // more entries.
        mList.clear();
        mList.add(1);
        mList.add(1);
        mList.add(1);
        mHelpAdapter = new HelpAdapter(mActivity, R.layout.adapter_item_help, mList);
        mEmptyWrapper = new EmptyWrapper(mHelpAdapter);
        mEmptyWrapper.setEmptyView(R.layout.empty_nodata);
        recyclerYuanzhu.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerYuanzhu.setAdapter(mEmptyWrapper);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {
        mHelpAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position is ignored; every item opens the same activity with no extras.
                startActivity(new Intent(getContext(), LaorenxiangqingActivity.class));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
    }

    @Override
    protected boolean isLazyLoad() {
        return true;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_laoren;
    }
}
