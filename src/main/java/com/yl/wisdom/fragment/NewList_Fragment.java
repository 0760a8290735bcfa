/*
 * Inflates fragment_newlist and gives its RecyclerView a vertical LinearLayoutManager.
 * onCreateView builds the view and hands it to initView before returning it.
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
import com.yl.wisdom.adapter.NewListRlvAdapter;
import com.yl.wisdom.bean.NewListBean;

import java.util.ArrayList;
import java.util.List;

public class NewList_Fragment extends Fragment {
    private RecyclerView mRlv_newList;
    private NewListRlvAdapter mNewListRlvAdapter;
    private List<NewListBean.DataBean.NewsListByTypeBean> mDataList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent gives no container layout params, so layout_ attributes on
        // the XML root are ignored; the fragment manager attaches the view afterwards.
        View view = inflater.inflate(R.layout.fragment_newlist, null, false);
        initView(view);
        return view;
    }

    private void initView(View view) {


        // The cast throws if rlv_newList is not a RecyclerView, and a missing id leaves null for
        // the next line.
        mRlv_newList = (RecyclerView) view.findViewById(R.id.rlv_newList);
        mRlv_newList.setLayoutManager(new LinearLayoutManager(getContext()));
    }

}
