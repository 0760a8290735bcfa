/*
 * Inflates fragment_tixian and gives its RecyclerView a vertical LinearLayoutManager. onCreateView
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
import com.yl.wisdom.adapter.TixianRlvAdapter;
import com.yl.wisdom.bean.TixianBena;

import java.util.ArrayList;
import java.util.List;

public class Tixian_Fragment extends Fragment {
    private RecyclerView mRlv_tixian;
    private TixianRlvAdapter mTixianRlvAdapter;
    private List<TixianBena.DataBean.ListBean> mList_tixian = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, layout_ attributes on the XML root are not applied; the fragment
        // manager attaches the view later.
        View view = inflater.inflate(R.layout.fragment_tixian, null, false);
        initView(view);
        initData();
        return view;
    }

    private void initView(View view) {
        // The cast throws if rlv_tixian is not a RecyclerView, and a missing id yields null for
        // the next line.
        mRlv_tixian = (RecyclerView) view.findViewById(R.id.rlv_tixian);
        mRlv_tixian.setLayoutManager(new LinearLayoutManager(getContext()));


    }

    private void initData() {


    }
}
