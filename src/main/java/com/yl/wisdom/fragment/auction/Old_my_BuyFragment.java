package com.yl.wisdom.fragment.auction;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.yl.wisdom.R;
import com.yl.wisdom.adapter.home.OldMyGuoMaiAdapter;
import com.yl.wisdom.base.BaseLazyFragment;
import com.yl.wisdom.bean.MyOldBGoodsBean;
import com.yl.wisdom.utils.APP_URL;
import com.yl.wisdom.utils.OkHttp;
import com.yl.wisdom.utils.SPF;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 我的拍得: the items the user won, with the auction number, the price, when the auction ended and
 * whether the seller has shipped it.
 */
public class Old_my_BuyFragment extends BaseLazyFragment {

    private List<MyOldBGoodsBean.DataBean.GoodDetilsBean> mGoods = new ArrayList<>();
    private EmptyWrapper mEmptyWrapper;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_old_my_list;
    }

    @Override
    protected void initView() {
        RecyclerView recyclerView = getView().findViewById(R.id.recycler_old_my);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mEmptyWrapper = new EmptyWrapper(new OldMyGuoMaiAdapter(mActivity, R.layout.adapter_old_my_buy, mGoods));
        mEmptyWrapper.setEmptyView(R.layout.empty_nodata);
        recyclerView.setAdapter(mEmptyWrapper);
    }

    @Override
    protected void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", SPF.getData(mActivity, "UID", ""));
        new OkHttp().Ok_Post(APP_URL.api + "/api/twosellgoodsDetils/myGoodsList", map, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                MyOldBGoodsBean bean = new Gson().fromJson(response, MyOldBGoodsBean.class);
                if (bean.getCode() == 0) {
                    mGoods.clear();
                    mGoods.addAll(bean.getData().getGoodDetils());
                    mEmptyWrapper.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }
}
