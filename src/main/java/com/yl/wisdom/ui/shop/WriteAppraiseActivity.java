/*
 * Builds a screen for reviewing ordered goods, with four parts: a list of goods, a star rating
 * with a word label, a text box with a character counter, and a three-column grid of pictures. The
 * last picture cell is an add tile while fewer than nine pictures are chosen. `initData` seeds the
 * two backing lists and `initView` gives them to their adapters. `setListener` then wires the
 * controls. Clicking the add tile asks for storage permission before `pick` runs. Clicking any
 * other picture opens a full-screen browser at that position.
 */
package com.yl.wisdom.ui.shop;

import android.Manifest;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.dfqin.grantor.PermissionListener;
import com.yl.wisdom.R;
import com.yl.wisdom.adapter.CheckPicAdapter;
import com.yl.wisdom.adapter.self_mall.GoodsServiceAdapter;
import com.yl.wisdom.base.BaseActivity;
import com.yl.wisdom.bean.OrderDetailBean;
import com.yl.wisdom.bean.PicBean;
import com.yl.wisdom.gaode.map.ToastUtil;
import com.yl.wisdom.ui.PhotoBrowserActivity1;
import com.yl.wisdom.utils.APP_URL;
import com.yl.wisdom.utils.PermissionUtil;
import com.yl.wisdom.view.starview.StarBarView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class WriteAppraiseActivity extends BaseActivity {


    @BindView(R.id.recycler_goods)
    RecyclerView recyclerGoods;
    @BindView(R.id.starBarView)
    StarBarView starBarView;
    @BindView(R.id.tv_star)
    TextView tvStar;
    @BindView(R.id.et_appraise)
    EditText etAppraise;
    @BindView(R.id.tv_word_num)
    TextView tvWordNum;
    @BindView(R.id.recycler_appraise_pic)
    RecyclerView recyclerAppraisePic;
    private GoodsServiceAdapter mGoodsServiceAdapter;
    /**
     * Two empty entries are added in `initData`, so the goods list shows two rows.
     */
    private List<OrderDetailBean.DataBean.SktOrdersBean.SktOrderGoodsListBean> mSktOrderGoodsListBeans = new ArrayList<>();
    /**
     * Chosen pictures in order, followed by the add tile whenever `num` is below 9.
     */
    private List<PicBean> mPicList = new ArrayList<>();
    private CheckPicAdapter mCheckPicAdapter;
    /**
     * Number of pictures counted as chosen; the click handler treats 9 as the limit.
     */
    private int num = 0;

    @Override
    protected void initData() {
        // Clearing first means the list holds exactly one item, the add tile, however often this
        // runs.
        mPicList.clear();
        mPicList.add(new PicBean(true, R.mipmap.add_pic));
        mSktOrderGoodsListBeans.add(new OrderDetailBean.DataBean.SktOrdersBean.SktOrderGoodsListBean());
        // Both rows are empty beans, so row content depends on how the adapter treats unset
        // fields.
        mSktOrderGoodsListBeans.add(new OrderDetailBean.DataBean.SktOrdersBean.SktOrderGoodsListBean());
        //默认整数评分
        starBarView.setIntegerMark(true);
    }

    @Override
    protected void initView() {
        getTitlebar().setTitle("写评价");
        recyclerGoods.setLayoutManager(new LinearLayoutManager(this));
        // Three pictures per row, so a full set of nine fills three rows.
        recyclerAppraisePic.setLayoutManager(new GridLayoutManager(this,3));

        mCheckPicAdapter = new CheckPicAdapter(this, R.layout.adapter_item_pic, mPicList);
        recyclerAppraisePic.setAdapter(mCheckPicAdapter);
        //商品显示
        mGoodsServiceAdapter = new GoodsServiceAdapter(this, R.layout.adapter_item_goods_service, mSktOrderGoodsListBeans);
        recyclerGoods.setAdapter(mGoodsServiceAdapter);
    }

    @Override
    protected void setListener() {
        mCheckPicAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Delete icon: drops the picture at `position` and lowers the count by one.
                if (view.getId() == R.id.iv_delete) {
                    mPicList.remove(position);
                    // At nine pictures the add tile is absent, so it is appended again. For
                    // example, deleting one of nine leaves eight pictures plus the tile.
                    if (num == 9) {
                        mPicList.add(new PicBean(true, R.mipmap.add_pic));
                    }
                    num--;
                    mCheckPicAdapter.notifyDataSetChanged();
                } else {
                    // The last cell is the add tile only while `num` is below 9. At 9 the last
                    // cell is a real picture and opens the browser instead.
                    if (position == mPicList.size() - 1 && num < 9) {
                        requstPermission();
                    } else {
                        Intent intent = new Intent(WriteAppraiseActivity.this, PhotoBrowserActivity1.class);
                        intent.putExtra(PhotoBrowserActivity1.CURPOS, position);
                        // With 3 or more the whole list is passed on. Otherwise every item but the
                        // last is copied, which drops the add tile: `num` 2 with 3 items passes 2
                        // pictures.
                        if (num >= 3) {
                            intent.putExtra(PhotoBrowserActivity1.PICLIST, (Serializable) mPicList);
                        } else {
                            List<PicBean> list = new ArrayList<>();
                            for (int i = 0; i < mPicList.size() - 1; i++) {
                                list.add(mPicList.get(i));
                            }
                            intent.putExtra(PhotoBrowserActivity1.PICLIST, (Serializable) list);
                        }
                        startActivity(intent);
                        ToastUtil.show(WriteAppraiseActivity.this, "显示大图");
                    }
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        etAppraise.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length over 100, e.g. 42 characters gives "42/100". Input is
                // not cut off here.
                tvWordNum.setText(String.format("%d/100", s.length()));
            }
        });

        // Maps the rating to a label. At least 5 is "very good", at least 4 is "good", below 3 is
        // "poor", and anything from 3 up to under 4 is "average".
        starBarView.setOnStarChangeListener(fl -> {
            if (fl >= 5) {
                tvStar.setText("非常好");
            } else if (fl >= 4) {
                tvStar.setText("好");
            } else if (fl < 3) {
                tvStar.setText("差");
            } else {
                tvStar.setText("一般");
            }
        });
    }

    private void requstPermission() {
        // Both storage permissions are requested together. `pick` runs on grant, and a toast
        // reports a refusal.
        PermissionUtil.requestPermission(WriteAppraiseActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permissions) {
                pick();
            }

            @Override
            public void permissionDenied(@NonNull String[] permissions) {
                ToastUtil.show(WriteAppraiseActivity.this, "用户拒绝了权限");
            }
        });
    }

    private void pick() {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


    }

    private void upFile(Map<String, File> paths) {
        // The full address is the `api` base from `APP_URL` plus the upload path. The files are
        // sent in a multipart form under the field "file".
        PostFormBuilder builder = OkHttpUtils.post().url(APP_URL.api + "/api/common/uploads");
        builder.files("file", paths).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("walle", ">>>>>>>>>>>>>onResponse: " + response);

            }
        });

    }

    @OnClick(R.id.tv_submit_appraise)
    public void onViewClicked() {

    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_write_appraise;
    }

    @Override
    public int setStatBarColor() {
        return R.color.color_MD;
    }

    @Override
    public int setToolbarId() {
        return R.layout.main_tool_bar2;
    }
}
