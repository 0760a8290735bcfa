package com.yl.wisdom.fragment.auction;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.yl.wisdom.R;
import com.yl.wisdom.adapter.home.OldMyGuoMaiAdapter;
import com.yl.wisdom.bean.MyOldBGoodsBean;

import java.util.List;

/**
 * 我的拍得: the items the user won, with the auction number, the price, when the auction ended and
 * whether the seller has shipped it.
 */
public class Old_my_BuyFragment extends OldMyListFragment<MyOldBGoodsBean.DataBean.GoodDetilsBean> {

    @Override
    protected RecyclerView.Adapter createAdapter(List<MyOldBGoodsBean.DataBean.GoodDetilsBean> rows) {
        return new OldMyGuoMaiAdapter(mActivity, R.layout.adapter_old_my_buy, rows);
    }

    @Override
    protected String getPath() {
        return "/api/twosellgoodsDetils/myGoodsList";
    }

    @Override
    protected List<MyOldBGoodsBean.DataBean.GoodDetilsBean> parseRows(String response) {
        // Malformed JSON makes Gson throw here, inside the response callback.
        MyOldBGoodsBean bean = new Gson().fromJson(response, MyOldBGoodsBean.class);
        // With code 0 the answer must carry data, or getData() is null and this throws; any other
        // code returns null and leaves the list as it was.
        return bean.getCode() == 0 ? bean.getData().getGoodDetils() : null;
    }
}
