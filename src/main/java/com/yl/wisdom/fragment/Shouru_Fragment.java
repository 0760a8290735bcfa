/*
 * Inflates fragment_shouru and gives its RecyclerView a vertical LinearLayoutManager. onCreateView
 * calls initView and then initData, in that order, before returning the view.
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
import com.yl.wisdom.adapter.ShouruRlvAdapter;
import com.yl.wisdom.bean.ShouruBean;

import java.util.ArrayList;
import java.util.List;

public class Shouru_Fragment extends Fragment {
    private RecyclerView mRlv_shouru;
    private ShouruRlvAdapter mShouruRlvAdapter;
    private List<ShouruBean.DataBean.ListBean> mListshouru = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, layout_ attributes on the XML root are not applied; the fragment
        // manager attaches the view later.
        View view = inflater.inflate(R.layout.fragment_shouru, null, false);

        initView(view);
        initData();
        return view;
    }

    private void initView(View view) {
        // The cast throws if rlv_shouru is not a RecyclerView, and a missing id yields null for
        // the next line.
        mRlv_shouru = (RecyclerView) view.findViewById(R.id.rlv_shouru);
        mRlv_shouru.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private void initData() {


    }
}
