/*
 * Inflates fragment_newxiang and gives its RecyclerView a vertical LinearLayoutManager.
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
import com.yl.wisdom.adapter.NewXiangRlvAdapter;
import com.yl.wisdom.bean.NewXiangBean;

import java.util.ArrayList;
import java.util.List;

public class NewXiang_Fragment extends Fragment {
    private RecyclerView mRlv_newxiang;
    private NewXiangRlvAdapter mNewXiangRlvAdapter;
    private List<NewXiangBean.DataBean.NewsListByTypeBean> mNewsListByType = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, layout_ attributes on the XML root are not applied; the fragment
        // manager attaches the returned view later.
        View view = inflater.inflate(R.layout.fragment_newxiang, null, false);
        initView(view);
        return view;
    }

    private void initView(View view) {


        // The cast throws if rlv_newxiang is not a RecyclerView, and a missing id yields null for
        // the next line.
        mRlv_newxiang = (RecyclerView) view.findViewById(R.id.rlv_newxiang);
        mRlv_newxiang.setLayoutManager(new LinearLayoutManager(getContext()));


    }


}
