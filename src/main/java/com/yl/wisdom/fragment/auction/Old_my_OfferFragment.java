package com.yl.wisdom.fragment.auction;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.yl.wisdom.R;
import com.yl.wisdom.adapter.home.OldGoodMyOffderAdapter;
import com.yl.wisdom.base.BaseLazyFragment;
import com.yl.wisdom.bean.MyOldOfferBean;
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
 * 我的出价: the items the user has bid on, with his highest bid, the item's top price, whether the
 * auction is still on and, once it is over, whether he won it.
 */
public class Old_my_OfferFragment extends BaseLazyFragment {

    private List<MyOldOfferBean.DataBean.OfferListBean> mOffers = new ArrayList<>();
    private EmptyWrapper mEmptyWrapper;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_old_my_list;
    }

    @Override
    protected void initView() {
        RecyclerView recyclerView = getView().findViewById(R.id.recycler_old_my);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mEmptyWrapper = new EmptyWrapper(new OldGoodMyOffderAdapter(mActivity, R.layout.adapter_old_my_offer, mOffers));
        mEmptyWrapper.setEmptyView(R.layout.empty_nodata);
        recyclerView.setAdapter(mEmptyWrapper);
    }

    @Override
    protected void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", SPF.getData(mActivity, "UID", ""));
        new OkHttp().Ok_Post(APP_URL.api + "/api/twosellgoodsDetils/myOfferList", map, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                MyOldOfferBean bean = new Gson().fromJson(response, MyOldOfferBean.class);
                if (bean.getCode() == 0) {
                    mOffers.clear();
                    mOffers.addAll(bean.getData().getOfferList());
                    mEmptyWrapper.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }
}
