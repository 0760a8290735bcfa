/*
 * Shows a help list that holds one placeholder row, with refresh and load-more both turned off.
 * ButterKnife binds the views in onViewCreated, which then pads the top view by the status bar
 * height and builds the list. Tapping any row opens BangfuxiangActivity. The bindings are released
 * in onDestroy.
 */
package com.yl.wisdom.fragment.home_ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yl.wisdom.R;
import com.yl.wisdom.adapter.home.AssistAdapter;
import com.yl.wisdom.ui.BangfuxiangActivity;
import com.yl.wisdom.utils.Utils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

/*帮扶碎片*/
public class Help_Fragment extends com.yl.wisdom.fragment.BaseFragment {
    @BindView(R.id.recycler_assist)
    RecyclerView recyclerAssist;
    /**
     * Top element that is padded by the status bar height in onViewCreated.
     */
    @BindView(R.id.view)
    View v;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private AssistAdapter mAssistAdapter;
    private EmptyWrapper mEmptyWrapper;
    /**
     * Raw list holding the single Integer 1, which makes the adapter draw exactly one row.
     */
    private List mAssistList = new ArrayList();
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout params from XML are not applied.
        View v = inflater.inflate(R.layout.fragment_help, null, false);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before addStatusBarHeight and initView, which both use the bound fields.
        unbinder = ButterKnife.bind(this, view);
        /*增加高度*/
        Utils.addStatusBarHeight(v, getActivity());
        initView();
    }

    private void initView() {
        // Cleared first so a rebuilt view still gets exactly one placeholder instead of two.
        mAssistList.clear();
        mAssistList.add(1);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        recyclerAssist.setLayoutManager(new LinearLayoutManager(mContext));
        mAssistAdapter = new AssistAdapter(mContext, R.layout.adapter_item_assist, mAssistList);
        mEmptyWrapper = new EmptyWrapper(mAssistAdapter);
        mEmptyWrapper.setEmptyView(R.layout.empty_nodata);
        recyclerAssist.setAdapter(mAssistAdapter);
        mAssistAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position is ignored: every row opens the same screen.
                startActivity(new Intent(mContext, BangfuxiangActivity.class));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment whose view was never created, so bind never ran.
        if (unbinder != null) unbinder.unbind();
    }
}
