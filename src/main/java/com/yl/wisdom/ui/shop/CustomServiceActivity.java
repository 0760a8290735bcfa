/*
 * Builds an after-sales request screen for one or more order items: a refund, a return with
 * refund, or an exchange, chosen by the "type" extra. initData loads the goods from the launching
 * intent, drops items whose score is non-zero, and shows them with one of two adapters that share
 * the same list. The user picks a reason from a bottom popup, can attach up to three uploaded
 * photos, and can re-pick the goods through an editing screen whose result replaces the list.
 * submit gathers the amount, sorted item ids, the reason index and the photo URLs and posts them
 * through NetWork.refund.
 */
package com.yl.wisdom.ui.shop;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.zhouwei.library.CustomPopWindow;
import com.github.dfqin.grantor.PermissionListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.yl.wisdom.R;
import com.yl.wisdom.adapter.CheckPicAdapter;
import com.yl.wisdom.adapter.self_mall.GoodsServiceAdapter;
import com.yl.wisdom.adapter.self_mall.GoodsServiceGridAdapter;
import com.yl.wisdom.adapter.self_mall.ReasonAdapter;
import com.yl.wisdom.base.BaseActivity;
import com.yl.wisdom.bean.OrderDetailBean;
import com.yl.wisdom.bean.PicBean;
import com.yl.wisdom.bean.ReasonBean;
import com.yl.wisdom.bean.UpFileBean;
import com.yl.wisdom.event.Event;
import com.yl.wisdom.event.RefundEvent;
import com.yl.wisdom.gaode.map.ToastUtil;
import com.yl.wisdom.ui.PhotoBrowserActivity1;
import com.yl.wisdom.utils.APP_URL;
import com.yl.wisdom.utils.EventBusUtil;
import com.yl.wisdom.utils.GlideEngine;
import com.yl.wisdom.utils.GsonUtil;
import com.yl.wisdom.utils.NetWork;
import com.yl.wisdom.utils.OkHttp;
import com.yl.wisdom.utils.PermissionUtil;
import com.yl.wisdom.utils.SPF;
import com.yl.wisdom.view.loading.ViewLoading;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 售后界面
 */
public class CustomServiceActivity extends BaseActivity {
    /**
     * Views injected by ButterKnife from activity_custom_service; they are only usable after
     * binding, which initData and initView rely on.
     */
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.recycler_goods)
    RecyclerView recyclerGoods;
    @BindView(R.id.rl_service_type)
    RelativeLayout rlServiceType;
    @BindView(R.id.rl_service_num)
    RelativeLayout rlServiceNum;
    @BindView(R.id.tv_reduce)
    TextView tvReduce;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_real_money)
    TextView tvRealMoney;
    /**
     * Shows the total as "￥" plus the amount; submit reads this text back and strips the first
     * character to get the number it sends.
     */
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.et_reason)
    EditText etReason;
    @BindView(R.id.recycler_pics)
    RecyclerView recyclerPics;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_reason_show)
    TextView tvReasonShow;
    /**
     * Holds the text of the confirmed reason; submit refuses to send while it is empty.
     */
    @BindView(R.id.tv_service_reason)
    TextView tvServiceReason;
    @BindView(R.id.rl_service_reason)
    RelativeLayout rlServiceReason;
    /**
     * Anchor view for every popup shown by showPop.
     */
    @BindView(R.id.parent)
    NestedScrollView parent;
    private GoodsServiceAdapter mGoodsServiceAdapter;
    private GoodsServiceGridAdapter mGoodsServiceGridAdapter;
    /**
     * After-sales kind from the intent: 1 refund only, 2 return and refund, 3 exchange; it picks
     * the title, the reason list and the popup, and is sent to the server as a string.
     */
    private int type;
    /**
     * Last popup shown, kept so that dismiss can close it from onClick.
     */
    private CustomPopWindow mCustomPopWindow;
    private List<ReasonBean> mRefundReasonList = new ArrayList<>();
    private List<ReasonBean> mRefundReasonList2 = new ArrayList<>();
    private List<ReasonBean> mRepalaceReasonList = new ArrayList<>();
    private List<ReasonBean> mServiceReasonList = new ArrayList<>();
    private ReasonAdapter mRefundAdapter;
    private ReasonAdapter mRepalaceAdapter;
    private ReasonAdapter mServiceAdapter;
    /**
     * Thumbnails for the photo grid: uploaded pictures first, then an "add" placeholder at the end
     * while fewer than maxLen pictures are held.
     */
    private List<PicBean> mPicList = new ArrayList<>();
    private CheckPicAdapter mCheckPicAdapter;
    /**
     * Goods the request covers; both goods adapters wrap this same list, so it is cleared and
     * refilled in place rather than replaced.
     */
    private List<OrderDetailBean.DataBean.SktOrdersBean.SktOrderGoodsListBean> mSktOrderGoodsListBeans = new ArrayList<>();
    /**
     * Count of real pictures in mPicList, excluding the placeholder; submit uses it as the end of
     * the sublist of photos to send.
     */
    private int num = 0;
    /**
     * Upper limit on attached photos; pick asks the gallery for at most maxLen - num more.
     */
    private int maxLen = 3;
    /**
     * True once maxLen pictures are held and the placeholder has been removed, so the last grid
     * cell is a photo rather than the add button.
     */
    private boolean full = false;
    /**
     * Label sent with the request; initView sets it only for types 1 to 3 and leaves it null
     * otherwise.
     */
    private String refundTypeReason;
    /**
     * Index of the confirmed reason within its list, set in onClick and sent to the server as a
     * string.
     */
    private int pos = 0;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_custom_service;
    }

    @Override
    public int setStatBarColor() {
        return R.color.color_MD;
    }

    @Override
    public int setToolbarId() {
        return R.layout.main_tool_bar2;
    }

    @Override
    protected void initData() {
        // A missing "type" extra falls back to 1, the refund-only flow.
        type = getIntent().getIntExtra("type", 1);
        try {
            // The list overload of startActivity stores "goodslist" and the single-item overload
            // stores "goodsbean", so this check tells the two launches apart.
            if (getIntent().hasExtra("goodslist")) {
                // The passed list is filtered in place by initList before it is copied into the
                // shared list.
                List<OrderDetailBean.DataBean.SktOrdersBean.SktOrderGoodsListBean> goodslist = (List<OrderDetailBean.DataBean.SktOrdersBean.SktOrderGoodsListBean>) getIntent().getSerializableExtra("goodslist");
                initList(goodslist);
                mSktOrderGoodsListBeans.addAll(goodslist);
            } else {
                OrderDetailBean.DataBean.SktOrdersBean.SktOrderGoodsListBean goodsListBean = (OrderDetailBean.DataBean.SktOrdersBean.SktOrderGoodsListBean) getIntent().getSerializableExtra("goodsbean");
                mSktOrderGoodsListBeans.add(goodsListBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mPicList.clear();
        // The grid starts with only the add placeholder, so the first tap on it opens the picker.
        mPicList.add(new PicBean(true, R.mipmap.add_pic));
        recyclerPics.setLayoutManager(new GridLayoutManager(this, 3));
        mCheckPicAdapter = new CheckPicAdapter(this, R.layout.adapter_item_pic, mPicList);
        recyclerPics.setAdapter(mCheckPicAdapter);
        mCheckPicAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                switch (view.getId()) {
                    case R.id.iv_delete:
                        mPicList.remove(position);
                        // When num is 3 the list was full and had no placeholder, so deleting a
                        // photo must restore the add cell at the end.
                        if (num == 3) {
                            mPicList.add(new PicBean(true, R.mipmap.add_pic));
                        }
                        num--;
                        full = false;
                        mCheckPicAdapter.notifyDataSetChanged();
                        break;
                    default:
                        // While the list is not full, the last item is the placeholder, so tapping
                        // it asks for storage permission and opens the picker instead of the
                        // viewer.
                        if (position == mPicList.size() - 1 && !full) {
                            requstPermission();
                        } else {
                            Intent intent = new Intent(CustomServiceActivity.this, PhotoBrowserActivity1.class);
                            intent.putExtra(PhotoBrowserActivity1.CURPOS, position);
                            if (full) {
                                intent.putExtra(PhotoBrowserActivity1.PICLIST, (Serializable) mPicList);
                            } else {
                                List<PicBean> picList = new ArrayList<>();
                                for (int i = 0; i < mPicList.size() - 1; i++) {
                                    picList.add(mPicList.get(i));
                                }
                                intent.putExtra(PhotoBrowserActivity1.PICLIST, (Serializable) picList);
                            }
                            startActivity(intent);
                            ToastUtil.show(CustomServiceActivity.this, "显示大图");
                        }
                        break;
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // Both adapters are built over the same list; switchAdapter chooses which one the goods
        // RecyclerView uses.
        mGoodsServiceAdapter = new GoodsServiceAdapter(this, R.layout.adapter_item_goods_service, mSktOrderGoodsListBeans);
        mGoodsServiceGridAdapter = new GoodsServiceGridAdapter(this, R.layout.adapter_item_goods_grid_service, mSktOrderGoodsListBeans);
        switchAdapter();
    }

    /**
     * Removes every item whose score is non-zero, mutating the caller's list. Walking from the end
     * keeps later indexes valid after each removal, so no item is skipped.
     */
    private void initList(List<OrderDetailBean.DataBean.SktOrdersBean.SktOrderGoodsListBean> goodslist) {
        for (int i = goodslist.size() - 1; i >= 0; i--) {
            if (goodslist.get(i).getScore() != 0) {
                goodslist.remove(i);
            }
        }
    }

    @Override
    protected void initView() {
        switch (type) {
            case 1:
                getTitlebar().setTitle("申请退款");
                refundTypeReason = "仅退款";
                break;
            case 2:
                getTitlebar().setTitle("退货退款");
                refundTypeReason = "退货退款";
                break;
            case 3:
                getTitlebar().setTitle("换货");
                refundTypeReason = "换货";
                tvReasonShow.setText("换货原因");
                break;
        }
    }

    /**
     * Launches the screen for several items; the order id and number are stored for submit and for
     * the edit screen, and the list is passed as a Serializable extra. Any exception while
     * building or starting the intent is printed and swallowed.
     */
    public static void startActivity(Context context, @RefundTypeActivity.RefundType int type, String orderId, String orderNo, List<OrderDetailBean.DataBean.SktOrdersBean.SktOrderGoodsListBean> goodslist) {
        try {
            Intent intent = new Intent(context, CustomServiceActivity.class);
            intent.putExtra("type", type);
            intent.putExtra("orderid", orderId);
            intent.putExtra("orderno", orderNo);
            intent.putExtra("goodslist", (Serializable) goodslist);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Launches the screen for a single item passed under "goodsbean"; initData then wraps it in
     * the shared list without the score filter.
     */
    public static void startActivity(Context context, @RefundTypeActivity.RefundType int type, String orderId, String orderNo, OrderDetailBean.DataBean.SktOrdersBean.SktOrderGoodsListBean goodsListBean) {
        try {
            Intent intent = new Intent(context, CustomServiceActivity.class);
            intent.putExtra("type", type);
            intent.putExtra("orderid", orderId);
            intent.putExtra("orderno", orderNo);
            intent.putExtra("goodsbean", goodsListBean);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for external storage read and write permission; only a grant continues to pick, a
     * refusal just shows a toast.
     */
    private void requstPermission() {
        PermissionUtil.requestPermission(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permissions) {
                pick();
            }

            @Override
            public void permissionDenied(@NonNull String[] permissions) {
                ToastUtil.show(CustomServiceActivity.this, "用户拒绝了权限");
            }
        });
    }

    /**
     * Opens the gallery for compressed images in multiple-select mode with request code 1; the
     * result comes back through onActivityResult.
     */
    private void pick() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                .theme(R.style.picture_default_style)//主题样式设置
                .isWithVideoImage(false)//图片和视频是否可以同选
                .maxSelectNum(maxLen - num)
                .imageSpanCount(3)
                .isReturnEmpty(false)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)//横屏 or 竖屏
                .isOriginalImageControl(true)
                .selectionMode(PictureConfig.MULTIPLE)
                .isSingleDirectReturn(true)
                .previewImage(true)
                .previewVideo(true)
                .enablePreviewAudio(true)
                .isCamera(true)
                .isZoomAnim(true)//图片列表点击 缩放效果
                .enableCrop(false)//裁剪
                .compress(true)
                .synOrAsy(true)//同步false或异步true 压缩
                .withAspectRatio(16, 9)//裁剪比例
                .hideBottomControls(true)
                .isGif(false)//是否显示gif图片
                .freeStyleCropEnabled(true)//裁剪框可拖动。
                .circleDimmedLayer(true)//圆形裁剪
                .showCropFrame(true)//是否显示裁剪框
                .cutOutQuality(90)// 裁剪输出质量
                .minimumCompressSize(100)
                .forResult(1);//结果回调onActivityResult code
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0x2020 equals 8224, the request code used for RefundEditActivity, and the edit screen
        // must also return 0x2020 as the result code for its goods list to be taken.
        if (requestCode == 0x2020 && resultCode == 0x2020) {
            mSktOrderGoodsListBeans.clear();
            List<OrderDetailBean.DataBean.SktOrdersBean.SktOrderGoodsListBean> goodslist = (List<OrderDetailBean.DataBean.SktOrdersBean.SktOrderGoodsListBean>) data.getSerializableExtra("goodslist");
            // The returned list gets the same score filter as on launch before it replaces the
            // shared list, and switchAdapter then redraws the goods and recomputes the amount.
            initList(goodslist);
            mSktOrderGoodsListBeans.addAll(goodslist);
            switchAdapter();
        } else if (data != null) {
            List<LocalMedia> selectlist = PictureSelector.obtainMultipleResult(data);
            File file;
            Map<String, Object> params = new HashMap<>();
            if (selectlist.size() > 0) {
                file = new File(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? selectlist.get(0).getAndroidQToPath() : selectlist.get(0).getPath());
                params.put("file", file);
            }
            List<File> list = new ArrayList<>();
            for (int i = 0; i < selectlist.size(); i++) {
                // On Android 10 (Q) and later the library's copied path from getAndroidQToPath is
                // used; older versions use the plain path.
                String path = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? selectlist.get(i).getAndroidQToPath() : selectlist.get(i).getPath();
                file = new File(path);
                params.put("file", file);
                list.add(file);
            }
            upFile(list);
        }
    }

    /**
     * Posts all files in one multipart request, each under the form field "file", and turns the
     * comma-separated URLs in the reply into grid items.
     */
    private void upFile(List<File> list) {
        PostFormBuilder uplodas = OkHttpUtils.post().url(APP_URL.api + "/api/common/uploads");
        for (int i = 0; i < list.size(); i++) {
            uplodas.addFile("file", list.get(i).getName(), list.get(i));
        }
        uplodas.build().execute(new StringCallback() {
            @Override
            public void onBefore(Request request, int id) {
                // A loading overlay is shown before sending and dismissed in both the error and
                // response callbacks.
                ViewLoading.show(CustomServiceActivity.this);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                ViewLoading.dismiss(CustomServiceActivity.this);
            }

            @Override
            public void onResponse(String response, int id) {
                ViewLoading.dismiss(CustomServiceActivity.this);
                UpFileBean fileBean = GsonUtil.convertData(response, UpFileBean.class);
                // A reply that fails to parse or has no data leaves the photo grid unchanged.
                if (fileBean == null || fileBean.getData() == null) return;
                String data = fileBean.getData();
                // A trailing comma is trimmed so split does not end in an empty URL; "a,b,"
                // becomes "a,b" and then ["a", "b"].
                if (data.endsWith(",")) {
                    data = data.substring(0, data.length() - 1);
                }
                String[] split = data.split(",");
                for (String s : split) {
                    // Each URL is inserted just before the last element, keeping the placeholder
                    // at the end of the list.
                    mPicList.add(mPicList.size() - 1, new PicBean(false, s));
                }
                try {
                    // Recounts pictures from the list size: [p1, p2, add] gives num 2; with three
                    // photos plus the placeholder the size is 4, so full is set, index 3 (the
                    // placeholder) is removed and num becomes 3.
                    num = mPicList.size();
                    if (num > maxLen) {
                        full = true;
                        mPicList.remove(maxLen);
                        num = maxLen;
                    } else {
                        num = num - 1;
                    }
                    mCheckPicAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 退款原因
     */
    private void initRefund() {
        // Cleared first because this runs each time the reason row is tapped; the first entry
        // starts checked as the default choice.
        mRefundReasonList.clear();
        mRefundReasonList.add(new ReasonBean(true, "不想要了/拍错了", ""));
        mRefundReasonList.add(new ReasonBean(false, "地址填错了/重新下单", ""));
        mRefundReasonList.add(new ReasonBean(false, "缺货", ""));
        mRefundReasonList.add(new ReasonBean(false, "与客服协商退款", ""));
        mRefundReasonList.add(new ReasonBean(false, "其他", ""));
    }

    /**
     * 退货退款原因
     */
    private void initRefund2() {
        // Reasons for the return-and-refund flow (type 2), rebuilt on each opening with the first
        // entry checked.
        mRefundReasonList2.clear();
        mRefundReasonList2.add(new ReasonBean(true, "不想要了", ""));
        mRefundReasonList2.add(new ReasonBean(false, "收到的商品不喜欢", ""));
        mRefundReasonList2.add(new ReasonBean(false, "商品与描述不符", ""));
        mRefundReasonList2.add(new ReasonBean(false, "收到商品有破损", ""));
        mRefundReasonList2.add(new ReasonBean(false, "商品质量问题", ""));
        mRefundReasonList2.add(new ReasonBean(false, "其他", ""));
    }

    /**
     * 换货原因
     */
    private void initService() {
        // Reasons for the exchange flow (type 3), rebuilt on each opening with the first entry
        // checked.
        mServiceReasonList.clear();
        mServiceReasonList.add(new ReasonBean(true, "7天无理由换货", ""));
        mServiceReasonList.add(new ReasonBean(false, "商品质量问题", ""));
        mServiceReasonList.add(new ReasonBean(false, "规格拍错了", ""));
        mServiceReasonList.add(new ReasonBean(false, "商家发错货", ""));
        mServiceReasonList.add(new ReasonBean(false, "收到的商品有破损", ""));
        mServiceReasonList.add(new ReasonBean(false, "其他", ""));
    }

    /**
     * Shows the refund-only reasons in a bottom popup. A tap unchecks the adapter's last selected
     * entry and checks the tapped one, so exactly one stays checked. The close and confirm buttons
     * are handled by onClick.
     */
    private void showRefund() {
        View pop = LayoutInflater.from(this).inflate(R.layout.pop_refund_reason, null);
        RecyclerView recycler = pop.findViewById(R.id.recycler_refund_reason);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // A new adapter is made on every opening, and mRefundAdapter is the one onClick reads the
        // confirmed index from.
        mRefundAdapter = new ReasonAdapter(this, R.layout.adapter_item_reason, mRefundReasonList);
        recycler.setAdapter(mRefundAdapter);
        mRefundAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                mRefundReasonList.get(mRefundAdapter.getLastSelectPos()).setCheck(false);
                mRefundReasonList.get(position).setCheck(true);
                mRefundAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        pop.findViewById(R.id.iv_close).setOnClickListener(this);
        pop.findViewById(R.id.tv_sure_refund).setOnClickListener(this);
        showPop(pop, Gravity.BOTTOM, 0, 0, true);
    }

    /**
     * Same popup as showRefund but over the type 2 list; it also stores its adapter in
     * mRefundAdapter, so the tv_sure_refund branch of onClick serves both, choosing the list by
     * type.
     */
    private void showRefund2() {
        View pop = LayoutInflater.from(this).inflate(R.layout.pop_refund_reason, null);
        RecyclerView recycler = pop.findViewById(R.id.recycler_refund_reason);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        mRefundAdapter = new ReasonAdapter(this, R.layout.adapter_item_reason, mRefundReasonList2);
        recycler.setAdapter(mRefundAdapter);
        mRefundAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                mRefundReasonList2.get(mRefundAdapter.getLastSelectPos()).setCheck(false);
                mRefundReasonList2.get(position).setCheck(true);
                mRefundAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        pop.findViewById(R.id.iv_close).setOnClickListener(this);
        pop.findViewById(R.id.tv_sure_refund).setOnClickListener(this);
        showPop(pop, Gravity.BOTTOM, 0, 0, true);
    }

    /**
     * Shows the exchange reasons with the service popup layout, whose confirm button
     * tv_sure_service is handled separately in onClick.
     */
    private void showSerivce() {
        View pop = LayoutInflater.from(this).inflate(R.layout.pop_service_reason, null);
        RecyclerView recycler = pop.findViewById(R.id.recycler_service_reason);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        mServiceAdapter = new ReasonAdapter(this, R.layout.adapter_item_reason, mServiceReasonList);
        mServiceAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                mServiceReasonList.get(mServiceAdapter.getLastSelectPos()).setCheck(false);
                mServiceReasonList.get(position).setCheck(true);
                mServiceAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recycler.setAdapter(mServiceAdapter);
        pop.findViewById(R.id.iv_close).setOnClickListener(this);
        pop.findViewById(R.id.tv_sure_service).setOnClickListener(this);
        showPop(pop, Gravity.BOTTOM, 0, 0, true);
    }

    /**
     * Builds a popup with the background dimmed to half alpha and shows it against parent with the
     * given gravity and vertical offset; when match is true it spans the full width and wraps its
     * content height.
     */
    private void showPop(View pop, int position, int x, int y, boolean match) {
        CustomPopWindow.PopupWindowBuilder builder = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(pop)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.5f)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {

                    }
                });
        if (match) builder.size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mCustomPopWindow = builder.create().showAtLocation(parent, position, 0, y);
    }

    /**
     * Null check covers a close or confirm arriving before any popup has been created.
     */
    private void dismiss() {
        if (mCustomPopWindow != null) {
            mCustomPopWindow.dissmiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_sure_repalace:
                dismiss();
                pos = mRepalaceAdapter.getLastSelectPos();
                tvServiceReason.setText(mRefundReasonList2.get(pos).getReason());
                break;
            case R.id.tv_sure_service:
                dismiss();
                // The confirmed index is kept in pos for submit, and the matching reason text is
                // shown on the reason row.
                pos = mServiceAdapter.getLastSelectPos();
                tvServiceReason.setText(mServiceReasonList.get(pos).getReason());
                break;
            case R.id.tv_sure_refund:
                dismiss();
                // mRefundAdapter may wrap either the type 1 or type 2 list, so the text is read
                // from the list that matches type.
                pos = mRefundAdapter.getLastSelectPos();
                switch (type) {
                    case 1:
                        tvServiceReason.setText(mRefundReasonList.get(pos).getReason());
                        break;
                    case 2:
                        tvServiceReason.setText(mRefundReasonList2.get(pos).getReason());
                        break;
                    case 3:
                        tvServiceReason.setText(mServiceReasonList.get(pos).getReason());
                        break;
                }
                break;
        }
    }

    @OnClick({R.id.rl_service_reason, R.id.tv_edit, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_service_reason:
                // Each opening resets the reason list for the current type, so an earlier
                // unconfirmed choice in the popup is dropped.
                switch (type) {
                    case 1:
                        initRefund();
                        showRefund();
                        break;
                    case 2:
                        initRefund2();
                        showRefund2();
                        break;
                    case 3:
                        initService();
                        showSerivce();
                        break;
                }
                break;
            case R.id.tv_edit:
                // Opens the goods editor with the current list and request code 8224;
                // onActivityResult takes its reply.
                Intent intent = new Intent(this, RefundEditActivity.class);
                intent.putExtra("orderid", getIntent().getStringExtra("orderid"));
                intent.putExtra("orderno", getIntent().getStringExtra("orderno"));
                intent.putExtra("goodslist", (Serializable) mSktOrderGoodsListBeans);
                startActivityForResult(intent, 8224);
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    /**
     * Collects the request fields and posts them; nothing is sent if no reason has been confirmed.
     */
    private void submit() {
        String orderno = getIntent().getStringExtra("orderno");
        String money = tvMoney.getText().toString();
        // Drops the leading currency sign from text such as "￥24.00", giving "24.00".
        if (money.length() > 1) money = money.substring(1);
        String reason = tvServiceReason.getText().toString();
        int size = mSktOrderGoodsListBeans.size();
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            ids.add(mSktOrderGoodsListBeans.get(i).getId());
        }
        Collections.sort(ids);
        // Ids are sorted and serialized as a JSON array, then the brackets are stripped: ids 12
        // and 5 become "[5,12]" and then "5,12".
        String goods_ids = GsonUtil.toJson(ids).replaceAll("[\\[\\]]", "");
        String desc = etReason.getText().toString();
        // The first num entries are the real photos, which leaves out the placeholder; with no
        // photos the sublist is empty and pics is "".
        List<PicBean> picBeans = mPicList.subList(0, num);
        int size1 = picBeans.size();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < size1; i++) {
            sb.append(picBeans.get(i).getUrl());
            if (i != size1 - 1) sb.append(",");
        }
        String pics = sb.toString();
        if (TextUtils.isEmpty(reason)) {
            if (type == 3) {
                ToastUtil.show(this, "请先选择退换原因");
            } else {
                ToastUtil.show(this, "请先选择退款原因");
            }
            return;
        }
        NetWork.refund(orderno, money, String.valueOf(type), refundTypeReason, String.valueOf(pos), reason, goods_ids, desc, pics, SPF.getData(this, "UID", ""), new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject object = new JSONObject(response);
                    // Code 0 means success: an event with id 8209 carrying RefundEvent(true) is
                    // posted and the screen closes; the server message is shown as a toast in
                    // either case.
                    if (object.getInt("code") == 0) {
                        EventBusUtil.sendEvent(new Event<>(8209, new RefundEvent(true)));
                        finish();
                    }
                    ToastUtil.show(CustomServiceActivity.this, object.getString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * More than one item shows the compact horizontal adapter; one or none shows the detailed
     * vertical one. The refund total is recomputed after every switch.
     */
    private void switchAdapter() {
        if (mSktOrderGoodsListBeans.size() > 1) {
            recyclerGoods.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            recyclerGoods.setAdapter(mGoodsServiceGridAdapter);
        } else {
            recyclerGoods.setLayoutManager(new LinearLayoutManager(this));
            recyclerGoods.setAdapter(mGoodsServiceAdapter);
        }
        showRefundMoney();
    }

    /**
     * Sums quantity times unit price over all goods. A checkNum of 0 means no quantity was chosen,
     * so the full ordered quantity is used: price 10.5 with 2 ordered plus price 3 with checkNum 1
     * gives 21 + 3 = 24, shown as "￥24.00". An empty list gives 0.00.
     */
    private void showRefundMoney() {
        int size = mSktOrderGoodsListBeans.size();
        double money = 0;
        for (int i = 0; i < size; i++) {
            int goodsnum = mSktOrderGoodsListBeans.get(i).getGoodsnum();
            double goodsprice = mSktOrderGoodsListBeans.get(i).getGoodsprice();
            int checkNum = mSktOrderGoodsListBeans.get(i).getCheckNum();
            if (checkNum == 0) checkNum = mSktOrderGoodsListBeans.get(i).getGoodsnum();
            money = money + checkNum * mSktOrderGoodsListBeans.get(i).getGoodsprice();
        }
        tvRealMoney.setText(String.format("(不可修改，商品实付金额￥%.2f)", money));
        tvMoney.setText(String.format("￥%.2f", money));
    }

}
