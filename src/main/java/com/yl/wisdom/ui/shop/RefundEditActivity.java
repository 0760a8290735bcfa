/*
 * A screen for choosing which goods of an order, and how many of each, go into a refund. On init
 * it posts the order id, order number and stored UID to fetch the order detail. initCheck then
 * sets each item's count to the purchased quantity and decides whether select-all is allowed.
 * Next, selectInvert reapplies the caller's earlier choices from the "goodslist" extra. Taps on an
 * item toggle it or change its count. Confirming drops unchosen items and returns the rest to the
 * caller with result code 8224.
 */
package com.yl.wisdom.ui.shop;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yl.wisdom.R;
import com.yl.wisdom.adapter.self_mall.RefundAdatper;
import com.yl.wisdom.base.BaseActivity;
import com.yl.wisdom.bean.OrderDetailBean;
import com.yl.wisdom.gaode.map.ToastUtil;
import com.yl.wisdom.utils.APP_URL;
import com.yl.wisdom.utils.GsonUtil;
import com.yl.wisdom.utils.OkHttp;
import com.yl.wisdom.utils.SPF;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class RefundEditActivity extends BaseActivity {

    @BindView(R.id.recycler_shopcard)
    RecyclerView recyclerShopcard;
    @BindView(R.id.iv_check_all)
    ImageView ivCheckAll;
    @BindView(R.id.ll_check_all)
    LinearLayout llCheckAll;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.relativelayout)
    RelativeLayout relativelayout;


    /**
     * The item list shared with RefundAdatper. All edits happen in place, followed by adapter
     * notifications.
     */
    private LinkedList<OrderDetailBean.DataBean.SktOrdersBean.SktOrderGoodsListBean> mSktOrderGoodsListBeans = new LinkedList<>();
    private RefundAdatper mRefundAdatper;
    //全选
    private boolean checkAll = false;

    /**
     * True only when every loaded item has score 0. It gates the select-all toggle and, when
     * false, shows the radio_no icon.
     */
    private boolean canCheckAll = false;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_refund_edit;
    }

    @Override
    public int setToolbarId() {
        return R.layout.main_tool_bar2;
    }

    @Override
    protected void initView() {
        getTitlebar().setTitle("添加/编辑");

        //RecycleView初始化
        recyclerShopcard.setLayoutManager(new LinearLayoutManager(this));
        // The cast assumes the RecyclerView's default animator. Turning off change animations
        // stops notifyItemChanged from cross-fading a row on every count change.
        DefaultItemAnimator itemAnimator = (DefaultItemAnimator) recyclerShopcard.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
        mRefundAdatper = new RefundAdatper(this, R.layout.adapter_item_shopcard, mSktOrderGoodsListBeans);
        recyclerShopcard.setAdapter(mRefundAdatper);

        getOrderDetail();
    }

    @Override
    protected void setListener() {
        mRefundAdatper.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Branches on the id of the view passed to the listener. Any id other than the
                // three below does nothing.
                switch (view.getId()) {
                    case R.id.iv_check:
                        // Only items with score 0 can be toggled here. For any other item the tap
                        // is ignored.
                        if (mSktOrderGoodsListBeans.get(position).getScore() == 0) {
                            mSktOrderGoodsListBeans.get(position).setChoose(!mSktOrderGoodsListBeans.get(position).isChoose());
                            // Recomputes the select-all flag and its icon after each single
                            // toggle.
                            checkAll = isCheckAll();
                            mRefundAdatper.notifyItemChanged(position);
                        }
                        break;
                    case R.id.tv_add:
                        int goodsnum = mSktOrderGoodsListBeans.get(position).getGoodsnum();
                        int chooseNum = mSktOrderGoodsListBeans.get(position).getCheckNum();
                        // Caps the count at the purchased quantity. For example, with goodsnum 3
                        // and checkNum 3, a tap shows a toast and leaves the count at 3.
                        if (chooseNum < goodsnum) {
                            mSktOrderGoodsListBeans.get(position).setCheckNum(chooseNum + 1);
                            mRefundAdatper.notifyItemChanged(position);
                        } else {
                            ToastUtil.show(RefundEditActivity.this, "数量不能超过购买数量");
                        }
                        break;
                    case R.id.tv_reduce:
                        // The count never drops below 1. A tap at 1 does nothing.
                        if (mSktOrderGoodsListBeans.get(position).getCheckNum() > 1) {
                            mSktOrderGoodsListBeans.get(position).setCheckNum(mSktOrderGoodsListBeans.get(position).getCheckNum() - 1);
                            mRefundAdatper.notifyItemChanged(position);
                        }
                        break;
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }


    /**
     * Sets every item's choice to the current flag and redraws all rows and the select-all icon.
     * It is reached only through the ll_check_all click when canCheckAll is true.
     */
    private void checkAll() {
        for (OrderDetailBean.DataBean.SktOrdersBean.SktOrderGoodsListBean goodsBean : mSktOrderGoodsListBeans) {
            goodsBean.setChoose(checkAll);
        }
        mRefundAdatper.notifyDataSetChanged();

        if (checkAll) {
            ivCheckAll.setImageResource(R.mipmap.radio_ch);
        } else {
            ivCheckAll.setImageResource(R.mipmap.radio_uncheck);
        }
    }

    /**
     * 全选判断
     */
    private boolean isCheckAll() {
        // Stops at the first unchosen item. The result is true only if every item is chosen, and
        // an empty list gives false because the flag starts false. As a side effect, it also sets
        // the select-all icon.
        boolean isCheck = false;
        for (OrderDetailBean.DataBean.SktOrdersBean.SktOrderGoodsListBean goodsBean : mSktOrderGoodsListBeans) {
            if (goodsBean.isChoose()) {
                isCheck = true;
            } else {
                isCheck = false;
                break;
            }
        }
        if (isCheck) {
            ivCheckAll.setImageResource(R.mipmap.radio_ch);
        } else {
            ivCheckAll.setImageResource(R.mipmap.radio_uncheck);
        }
        return isCheck;
    }

    private void getOrderDetail() {
        Map map = new HashMap<>();
        map.put("orderid", getIntent().getStringExtra("orderid"));
        map.put("orderno", getIntent().getStringExtra("orderno"));
        // The stored user id, with "" as the default when none is saved.
        map.put("userid", SPF.getData(RefundEditActivity.this, "UID", ""));
        new OkHttp().Ok_Post(APP_URL.api + "/api/sktgoods/autarkySktOrderShow", map, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    OrderDetailBean mOrderDetailBean = GsonUtil.convertData(response, OrderDetailBean.class);
                    List<OrderDetailBean.DataBean.SktOrdersBean.SktOrderGoodsListBean> sktOrderGoodsList = mOrderDetailBean.getData().getSktOrders().getSktOrderGoodsList();

                    // Runs inside the try block, so an exception in initCheck or selectInvert is
                    // printed and the screen stays as it was.
                    initCheck(sktOrderGoodsList);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * For example, with 3 items where 2 have score 0, checkAllSize is 2, which differs from 3, so
     * canCheckAll is false. An empty list gives 0 == 0, so canCheckAll is true.
     */
    private void initCheck(List<OrderDetailBean.DataBean.SktOrdersBean.SktOrderGoodsListBean> list) {
        int total = list.size();
        int checkAllSize = 0;
        for (int i = 0; i < total; i++) {
            // Defaults each count to the full purchased quantity before the caller's choices are
            // applied.
            list.get(i).setCheckNum(list.get(i).getGoodsnum());
            if (list.get(i).getScore() == 0) {
                checkAllSize++;
            }
        }
        if (checkAllSize == total) {
            canCheckAll = true;
        } else {
            canCheckAll = false;
        }

        // Items are added before selectInvert runs, because selectInvert reads
        // mSktOrderGoodsListBeans.
        mSktOrderGoodsListBeans.addAll(list);
        selectInvert();
        checkAll = isCheckAll();
        if (!canCheckAll) {
            // Overrides the icon that isCheckAll just set, so a screen without select-all always
            // shows radio_no.
            ivCheckAll.setImageResource(R.mipmap.radio_no);
        }
        mRefundAdatper.notifyDataSetChanged();
    }

    /**
     * 上一页面所选的反向选择
     */
    private void selectInvert() {
        // The caller must pass "goodslist". The items are matched to that list by id.
        List<OrderDetailBean.DataBean.SktOrdersBean.SktOrderGoodsListBean> goodsBeans = (List<OrderDetailBean.DataBean.SktOrdersBean.SktOrderGoodsListBean>) getIntent().getSerializableExtra("goodslist");
        int size = mSktOrderGoodsListBeans.size();
        for (int i = 0; i < size; i++) {
            int backId = mSktOrderGoodsListBeans.get(i).getId();
            int size1 = goodsBeans.size();
            for (int j = 0; j < size1; j++) {
                int chooseId = goodsBeans.get(j).getId();
                // The first match by id marks the item chosen and ends the inner loop.
                if (backId == chooseId) {
                    mSktOrderGoodsListBeans.get(i).setChoose(true);
                    int i1 = goodsBeans.get(j).getCheckNum();
                    // A stored count of 0 means the full purchased quantity. For example, goodsnum
                    // 4 with checkNum 0 restores 4.
                    if (i1 == 0) {
                        i1 = goodsBeans.get(j).getGoodsnum();
                    }
                    mSktOrderGoodsListBeans.get(i).setCheckNum(i1);
                    break;
                }
            }
        }
    }

    @OnClick({R.id.ll_check_all, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_check_all:
                // When select-all is not allowed, the tap is ignored and the icon stays radio_no.
                if (canCheckAll) {
                    checkAll = !checkAll;
                    checkAll();
                }
                break;
            case R.id.tv_sure:
                onResult();
                break;
        }
    }

    /**
     * 回传所选的商品数据
     */
    private void onResult() {
        int chooseSize = 0;
        boolean anyChosen = false;
        // If nothing is chosen, the method returns before the list is touched.
        for (OrderDetailBean.DataBean.SktOrdersBean.SktOrderGoodsListBean goodsBean : mSktOrderGoodsListBeans) {
            if (goodsBean.isChoose()) {
                anyChosen = true;
                break;
            }
        }
        if (!anyChosen) {
            return;
        }
        // Walks backwards so that each removal shifts only indices already visited. For example,
        // removing index 2 of 4 leaves indices 0 and 1 unchanged for the next steps.
        for (int i = mSktOrderGoodsListBeans.size() - 1; i >= 0; i--) {
            if (!mSktOrderGoodsListBeans.get(i).isChoose()) {
                mSktOrderGoodsListBeans.remove(i);
            } else {
                chooseSize++;
            }
        }


        // With nothing chosen the screen stays open, no result is set and the list is left as it
        // is; otherwise unchosen items are already removed.
        if (chooseSize > 0) {
            Intent intent = getIntent();
            // Puts the trimmed LinkedList, which is Serializable, back into the launching intent
            // under the same "goodslist" key that selectInvert reads.
            intent.putExtra("goodslist", mSktOrderGoodsListBeans);
            // The caller must check for this same result code, 8224, to read the returned list.
            setResult(8224, intent);
            finish();
        }

    }

    @Override
    public int setStatBarColor() {
        return R.color.color_MD;
    }

}
