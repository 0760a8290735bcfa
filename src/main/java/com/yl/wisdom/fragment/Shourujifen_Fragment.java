/*
 * Inflates fragment_jifenshou and gives its RecyclerView a vertical LinearLayoutManager.
 * onCreateView calls initView and then initData, in that order, before returning the view.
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
import com.yl.wisdom.adapter.JifenshouRlvAdapter;
import com.yl.wisdom.bean.JifenshouBean;

import java.util.ArrayList;
import java.util.List;

public class Shourujifen_Fragment extends Fragment {
    private RecyclerView mRlv_jifenshou;
    private JifenshouRlvAdapter mJifenshouRlvAdapter;
    private List<JifenshouBean.DataBean.ListBean> mList_jifenshou = new ArrayList<>();


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent leaves out container layout params, so layout_ attributes
        // on the XML root are ignored until the fragment manager attaches the view.
        View view = inflater.inflate(R.layout.fragment_jifenshou, null, false);
        initView(view);
        initData();
        return view;
    }

    private void initView(View view) {

        // The cast throws if rlv_jifenshou is not a RecyclerView, and a missing id yields null for
        // the next line.
        mRlv_jifenshou = (RecyclerView) view.findViewById(R.id.rlv_jifenshou);
        mRlv_jifenshou.setLayoutManager(new LinearLayoutManager(getContext()));


    }

    private void initData() {


    }
}
