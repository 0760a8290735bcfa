package com.yl.wisdom.fragment.auction;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.yl.wisdom.R;
import com.yl.wisdom.adapter.home.OldGoodMyOffderAdapter;
import com.yl.wisdom.bean.MyOldOfferBean;

import java.util.List;

/**
 * 我的出价: the items the user has bid on, with his highest bid, the item's top price, whether the
 * auction is still on and, once it is over, whether he won it.
 */
public class Old_my_OfferFragment extends OldMyListFragment<MyOldOfferBean.DataBean.OfferListBean> {

    @Override
    protected RecyclerView.Adapter createAdapter(List<MyOldOfferBean.DataBean.OfferListBean> rows) {
        return new OldGoodMyOffderAdapter(mActivity, R.layout.adapter_old_my_offer, rows);
    }

    @Override
    protected String getPath() {
        return "/api/twosellgoodsDetils/myOfferList";
    }

    @Override
    protected List<MyOldOfferBean.DataBean.OfferListBean> parseRows(String response) {
        // Gson throws on a body that is not valid JSON for MyOldOfferBean.
        MyOldOfferBean bean = new Gson().fromJson(response, MyOldOfferBean.class);
        // Only code 0 yields rows, and then data must be present; other codes return null, keeping
        // the current rows.
        return bean.getCode() == 0 ? bean.getData().getOfferList() : null;
    }
}
