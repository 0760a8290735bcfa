/*
 * Inflates the fragment_jifen layout and gives its rlv_jifen RecyclerView a LinearLayoutManager,
 * which lays rows out vertically by default. In onCreateView, initView runs before initData, so
 * the view reference is set before initData is called.
 */
package com.yl.wisdom.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yl.wisdom.R;
import com.yl.wisdom.adapter.ZhichuRlvAdapter;
import com.yl.wisdom.bean.ZhichuBean;

import java.util.ArrayList;
import java.util.List;

public class Zhichujifen_Fragment extends Fragment {
    private RecyclerView mRlv_jifen;
    private List<ZhichuBean.DataBean.ListBean> mList_zhichu = new ArrayList<>();
    private ZhichuRlvAdapter mZhichuRlvAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null root, the layout parameters declared on the layout's top element are not
        // applied to the returned view.
        View view = inflater.inflate(R.layout.fragment_jifen, null, false);
        initView(view);
        initData();
        return view;
    }

    private void initView(View view) {
        // findViewById returns null if rlv_jifen is absent from fragment_jifen, and the next line
        // would then fail.
        mRlv_jifen = view.findViewById(R.id.rlv_jifen);
        mRlv_jifen.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private void initData() {
    }
}
