/*
 * Runs a form for listing a second-hand collectible and, once it is under review, for starting its
 * auction. The user fills in a name, description and category, and picks main pictures (at most
 * five) and detail pictures. Pictures go from a click, through a permission request, the picture
 * selector, onActivityResult and upFiles, into setImage. Each picture list ends in an "add" tile,
 * and counters track how many real pictures sit before it. The Intent's status decides which
 * fields stay editable and which endpoint the publish button calls: submit, resubmit after
 * rejection, or auction details. initData reads that status and loads the category list, whose
 * response adds the add tiles and, when an item id is passed, reloads the saved item.
 */
package com.yl.wisdom.ui.home.auction;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.contrarywind.view.WheelView;
import com.github.dfqin.grantor.PermissionListener;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.yl.wisdom.R;
import com.yl.wisdom.adapter.CheckPicAdapter;
import com.yl.wisdom.base.BaseActivity;
import com.yl.wisdom.bean.CollectionBean;
import com.yl.wisdom.bean.DuanxinBean;
import com.yl.wisdom.bean.Olb_h_tBean;
import com.yl.wisdom.bean.Old_Goods_SHBean;
import com.yl.wisdom.bean.PicBean;
import com.yl.wisdom.bean.UpFileBean;
import com.yl.wisdom.gaode.map.ToastUtil;
import com.yl.wisdom.ui.PhotoBrowserActivity1;
import com.yl.wisdom.utils.APP_URL;
import com.yl.wisdom.utils.AndroidBug5497Workaround;
import com.yl.wisdom.utils.GlideEngine;
import com.yl.wisdom.utils.GsonUtil;
import com.yl.wisdom.utils.OkHttp;
import com.yl.wisdom.utils.PermissionUtil;
import com.yl.wisdom.utils.SPF;
import com.yl.wisdom.view.loading.ViewLoading;
import com.yl.wisdom.view.pick.TimePickerBuilder;
import com.yl.wisdom.view.pick.TimePickerView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

/**
 * Screen whose layout and behaviour are chosen by the status extra (0 to 6, see AuctionStatus).
 * Statuses 0, 2 and 6 allow editing pictures and category; status 1 shows the auction price and
 * time section.
 */
public class CreateAuctionActivity extends BaseActivity {
    /**
     * Server goods id for the item being shown. It is set only when showTwoSellGoods returns goods
     * details, and AuditnoTwoSellGoods returns without sending while it is empty.
     */
    String getGoodsId;

    /**
     * Annotation type used only as a holder of int constants for the status field and the status
     * switch statements.
     */
    public @interface AuctionStatus {
        int NOT_SUBMIT = 0;//未提交
        int WAIT_EXAMINE = 1;//待审核
        int FIAED = 2;//未通过
        int WAIT_RELEASE = 3;//待发布
        int AT_AUCTION = 4;//拍卖中
        int ENDING = 5;//已结束
        int OFF = 6;//已下架
    }

    /**
     * Marks which picture grid an action targets. MAIN is the capped grid; DETAIL has no cap of
     * its own.
     */
    public @interface PicType {
        int MAIN = 1;
        int DETAIL = 2;
    }

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_collection_name)
    EditText etCollectionName;
    @BindView(R.id.et_description)
    EditText etDescription;
    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.tv_tag_add)
    TextView tvTagAdd;
    @BindView(R.id.tv_tag_start)
    TextView tvTagStart;
    @BindView(R.id.tv_auction_tip)
    TextView tvAuctionTip;
    @BindView(R.id.recycler_main)
    RecyclerView recyclerMain;
    @BindView(R.id.et_add_price)
    EditText etAddPrice;
    /**
     * Both lists hold the real pictures first and then, while there is room, one trailing add tile
     * (PicBean built with true and a drawable id). The adapters are built on these same list
     * objects, so every change needs a notifyDataSetChanged on the matching adapter.
     */
    private List<PicBean> mMainPicBeanList = new ArrayList<>();
    private List<PicBean> mDetailPicBeanList = new ArrayList<>();
    private CheckPicAdapter mMainCheckPicAdatper;
    private CheckPicAdapter mDetailCheckPicAdatper;
    /**
     * Upper bound on main pictures. pick passes mMaxMain minus mMainListNum to the selector, so
     * with 2 pictures held at most 3 more can be chosen.
     */
    private int mMaxMain = 5;
    /**
     * Count of real pictures before the add tile. publishGoods and submitTwoSellGoods take
     * subList(0, count), so it must never exceed the list size.
     */
    private int mMainListNum = 0;
    private int mDetailListNum = 0;
    /**
     * True when the main grid holds mMaxMain pictures and its add tile has been removed. The click
     * handler, showBrowser and delete all branch on it. The detail grid never sets its flag.
     */
    private boolean mMainFull = false;
    private boolean mDetailFull = false;

    /**
     * Grid that the next picker result, browser call or delete applies to. Click handlers set it
     * before requstPermission, and onActivityResult reads it later, so it must not change while
     * the picker is open.
     */
    @PicType
    private int type = PicType.MAIN;
    private OptionsPickerView pvOptions;
    /**
     * Built in the same loop and the same order as titles. Index i in the category picker
     * therefore names titles.get(i).
     */
    private List<CollectionBean.DataBean> mCollectionList = new ArrayList<>();
    private List<Olb_h_tBean.DataBean.TwoSellCatsListBean> titles = new ArrayList<>();
    /**
     * Category id sent to the server. It comes from the category picker or from the reloaded item
     * in showTwoSellGoods.
     */
    private String goodsCatId;
    private String collctionId;
    @BindView(R.id.et_start_price)
    EditText etStartPrice;

    @BindView(R.id.rl_start_time)
    RelativeLayout rlStartTime;
    @BindView(R.id.rl_end_time)
    RelativeLayout rlEndTime;

    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;

    @BindView(R.id.tv_auction_status)
    TextView tvAuctionStatus;
    @BindView(R.id.recycler_detail)
    RecyclerView recyclerDetail;
    @BindView(R.id.parent)
    View parent;
    @BindView(R.id.tv_publish)
    TextView tvSubmit;
    @BindView(R.id.ll_categeory)
    RelativeLayout llCategeory;
    @BindView(R.id.ll_publish)
    LinearLayout llPubush;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.et_start_price__)
    TextView et_start_price__;
    @BindView(R.id.rl_add_price)
    RelativeLayout rlAddPrice;
    @BindView(R.id.rl_start)
    RelativeLayout rlStart;

    /**
     * Picker bounds before a choice is made, then the chosen times. The end picker reads startTime
     * without a null check, and onViewClicked only opens it after a start time is shown.
     */
    private Calendar startTime;
    private Calendar endTime;

    /**
     * Read from the Intent in initData. initView and the click handlers then branch on it.
     */
    @AuctionStatus
    private int status = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_create_auction;
    }


    /**
     * Applies the status to the form. Statuses other than 0, 2 and 6 hide delete icons and lock
     * name and description. Status 1 shows the price and time section and the "发起拍卖" button.
     * Status 0 shows "提交", and status 2 shows "重新提交审核" with the text fields unlocked again. Every
     * other status hides the button.
     */
    @Override
    protected void initView() {
        recyclerMain.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerDetail.setLayoutManager(new GridLayoutManager(this, 3));
        mMainCheckPicAdatper = new CheckPicAdapter(this, R.layout.adapter_item_pic, mMainPicBeanList);
        mDetailCheckPicAdatper = new CheckPicAdapter(this, R.layout.adapter_item_pic, mDetailPicBeanList);
        // Adding and then removing index 0 leaves both lists empty. The add tiles are appended
        // later by twoSellCatsList once the categories load.
        mMainPicBeanList.add(new PicBean(true, R.mipmap.add_main));
        mDetailPicBeanList.add(new PicBean(true, R.mipmap.add_detail));
        mDetailPicBeanList.remove(0);
        mMainPicBeanList.remove(0);
        // Read-only for statuses 1, 3, 4 and 5. Status 0, a rejected item (2) and an item taken
        // off sale (6) keep editing enabled.
        if (status != 0&&status != 2&&status != 6) {
           mMainCheckPicAdatper.setShowDelete(false);
            mDetailCheckPicAdatper.setShowDelete(false);
            etCollectionName.setEnabled(false);
            etDescription.setEnabled(false);
        }
        if (status == 1) {
            tvAuctionTip.setVisibility(View.GONE);
            llPubush.setVisibility(View.VISIBLE);
        } else {
            tvAuctionTip.setVisibility(View.VISIBLE);
            llPubush.setVisibility(View.GONE);
        }
        if (status == 0) {
            //藏品未提交
            tvAuctionStatus.setVisibility(View.GONE);
        } else {
            tvAuctionStatus.setVisibility(View.VISIBLE);
        }

        // Status 1 also hides tvAuctionStatus here, overriding the line above that showed it for
        // every non-zero status.
        if (status == 0) {
            tvSubmit.setVisibility(View.VISIBLE);
            tvSubmit.setText("提交");
        } else if (status == 1) {
            tvAuctionStatus.setVisibility(View.GONE);
            tvSubmit.setVisibility(View.VISIBLE);
            tvSubmit.setText("发起拍卖");
        } else {
            tvSubmit.setVisibility(View.GONE);
        }

        recyclerMain.setNestedScrollingEnabled(false);
        recyclerDetail.setNestedScrollingEnabled(false);
        recyclerMain.setAdapter(mMainCheckPicAdatper);
        recyclerDetail.setAdapter(mDetailCheckPicAdatper);
        // An existing item (status_id present) keeps its name and description locked. The status 2
        // block below runs afterwards and unlocks them again for a rejected item.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("status_id"))) {
            etCollectionName.setEnabled(false);
            etDescription.setEnabled(false);
        }

        if (status==2) {
            tvSubmit.setVisibility(View.VISIBLE);
            tvSubmit.setText("重新提交审核");
            etCollectionName.setEnabled(true);
            etDescription.setEnabled(true);
        }

        // Shows the view next to the increment field only while the field has text. Clearing the
        // field hides it again.
        etAddPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!TextUtils.isEmpty(charSequence.toString())) {
                    findViewById(R.id.et_add_price_).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.et_add_price_).setVisibility(View.GONE);

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        // Same toggle for the start price. It also darkens the label to #333333 when a price is
        // entered and returns it to #999999 when the field is empty.
        etStartPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!TextUtils.isEmpty(charSequence.toString())) {
                    findViewById(R.id.et_start_price_).setVisibility(View.VISIBLE);
                    et_start_price__.setTextColor(Color.parseColor("#333333"));
                } else {
                    findViewById(R.id.et_start_price_).setVisibility(View.GONE);
                    et_start_price__.setTextColor(Color.parseColor("#999999"));


                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    @Override
    protected void initData() {
        // BaseActivity runs initData before initView, so initView's branches see this status.
        status = getIntent().getIntExtra("status", 0);
        // The category request is asynchronous. The add tiles and any saved item appear only when
        // it answers, so the grids stay empty until then.
        twoSellCatsList();

        AndroidBug5497Workaround.assistActivity(this);
    }

    @Override
    protected void setListener() {
        // Delete icon taps always remove the picture. Other taps act only in editable statuses:
        // the last cell opens the picker while the grid is not full, and any other cell opens the
        // browser at that position.
        mMainCheckPicAdatper.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (view.getId() == R.id.iv_delete) {
                    type = PicType.MAIN;
                    delete(position);
                } else {
                    if (status==0||status==2||status==6) {
                        // When the grid is full there is no add tile, so the last cell is a
                        // picture and goes to the browser instead of the picker.
                        if (position == mMainPicBeanList.size() - 1 && !mMainFull) {
                            type = PicType.MAIN;
                            requstPermission(type);
                        } else {
                            type = PicType.MAIN;
                            showBrowser(position);
                        }
                    }

                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        mDetailCheckPicAdatper.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (view.getId() == R.id.iv_delete) {
                    type = PicType.DETAIL;
                    delete(position);
                } else {
                    if (status==0||status==2||status==6) {
                        // The detail grid has no full state, so its last cell is always treated as
                        // the add tile.
                        if (position == mDetailPicBeanList.size() - 1) {
                            type = PicType.DETAIL;
                            requstPermission(type);
                        } else {
                            type = PicType.DETAIL;
                            showBrowser(position);
                        }
                    }

                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_publish, R.id.ll_categeory, R.id.rl_start_time, R.id.rl_end_time, 2131297459})
    public void onViewClicked(View view) {
        // One handler serves every bound view, dispatching on the view id.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The publish button does different work per status. 0 validates and submits a new
            // item, 1 sends auction prices and times, 2 resubmits a rejected item, and statuses 3
            // to 6 do nothing.
            case R.id.tv_publish:
                switch (status) {
                    case 0://未提交
                        if (canPublish(etCollectionName.getText().toString().trim(), etDescription.getText().toString().trim(), tvCategory.getText().toString().trim())) {
                            submitTwoSellGoods();
                                                   }
                        break;
                    case 1://待审核
                        infoTwoSellGoods();
                        break;
                    case 2://未通过
                        AuditnoTwoSellGoods();
                        break;
                    case 3://待发布
                        break;
                    case 4://拍卖中
                        break;
                    case 5://已结束
                        break;
                    case 6://已下架
                        break;

                }
                break;
            // The category picker opens only in editable statuses, so locked items keep their
            // category.
            case R.id.ll_categeory:
                if (status==0||status==2||status==6) {
                    showSiteOption(mCollectionList);
                }

                break;
            // Each tap rebuilds the picker, so its range is recomputed from the current clock. The
            // start range begins five minutes from now.
            case R.id.rl_start_time:
                initTimePicker(true);
                pvTime.show(view);
                break;
            case R.id.rl_end_time:
                // The end picker is bounded from startTime, so it is refused until a start time
                // has been chosen and displayed.
                if (TextUtils.isEmpty(tvStartTime.getText().toString().trim())) {
                    ToastUtil.show(this, "请先选择开始时间");
                    return;
                }

                initTimePicker(false);
                pvTime.show(view);
                break;
        }
    }

    /**
     * Checks run in order: main picture count, name, description, category. The first failure
     * shows a toast and returns false, so only one message appears per tap.
     */
    private boolean canPublish(String name, String desp, String category) {
        if (mMainListNum <= 0) {
            ToastUtil.show(this, "请先添加主图");
            return false;
        }
        if (TextUtils.isEmpty(name)) {
            ToastUtil.show(this, "请先填写商品名称");
            return false;
        }
        if (TextUtils.isEmpty(desp)) {
            ToastUtil.show(this, "请先填写商品名称");
            return false;
        }
        if (TextUtils.isEmpty(category)) {
            ToastUtil.show(this, "请先选择分类");
            return false;
        }
        return true;
    }

    /**
     * Collects the title, description, category and picture URLs into a map, then opens the
     * success screen and closes this one.
     */
    private void publishGoods(String name, String desp, String category) {
        Map<String, String> map = new HashMap<>();
        map.put("title", name);
        map.put("description", desp);
        List<PicBean> mainList = mMainPicBeanList.subList(0, mMainListNum);
        List<String> mainNameList = new ArrayList<>();
        for (int i = 0; i < mainList.size(); i++) {
            mainNameList.add(mainList.get(i).getUrl());
        }
        // URLs are encoded as a JSON array, for example ["a.jpg","b.jpg"], unlike
        // submitTwoSellGoods, which joins them with commas.
        map.put("mainUrl", GsonUtil.toJson(mainNameList));
        if (mDetailListNum > 0) {
            List<PicBean> detailList = mDetailPicBeanList.subList(0, mDetailListNum);
            List<String> detailNameList = new ArrayList<>();
            for (int i = 0; i < detailList.size(); i++) {
                detailNameList.add(detailList.get(i).getUrl());
            }
            map.put("detailUrl", GsonUtil.toJson(detailNameList));

        }
        map.put("category", category);

        Log.d(">>>>", "publishGoods: ");
        startActivity(new Intent(this, PublishOkActivity.class));
        finish();
    }

    //权限检查
    private void requstPermission(@PicType final int type) {
        // Asks for camera and storage access. The picker opens for the given grid only when access
        // is granted; a refusal only shows a toast.
        PermissionUtil.requestPermission(CreateAuctionActivity.this, new String[]{Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
        }, new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permission) {
                pick(type);
            }

            @Override
            public void permissionDenied(@NonNull String[] permission) {//权限被拒绝
                ToastUtil.show(CreateAuctionActivity.this, "用户拒绝了权限");
            }
        });
    }

    /**
     * Opens the multi-select gallery with a camera entry and compression, returning under request
     * code 1.
     */
    private void pick(@PicType int type) {
        PictureSelectionModel modal = PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_default_style)
                .isWithVideoImage(false);
        // Only the main grid caps the selection count, at the free slots left (mMaxMain minus
        // mMainListNum). The detail grid keeps the selector's own limit.
        if (type == PicType.MAIN) {
            modal.maxSelectNum(mMaxMain - mMainListNum);
        }
        modal.imageSpanCount(3)
                .isReturnEmpty(false)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .isOriginalImageControl(true)
                .selectionMode(PictureConfig.MULTIPLE)
                .isSingleDirectReturn(true)
                .isPreviewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .isEnableCrop(false)
                .isCompress(true)
                .synOrAsy(true)
                .withAspectRatio(16, 9)

                .hideBottomControls(true)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(true)
                .showCropFrame(true)
                .cutOutQuality(90)
                .minimumCompressSize(100)
                .forResult(1);
    }


    /**
     * Any result that carries data is read as a selector result. The chosen files are then
     * uploaded for the grid stored in type.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            Map<String, File> map = new HashMap<>();
            if (list.size() > 0) {
                // Below Android Q the plain path is used. From Q on, the selector's Q-specific
                // path is read instead, since plain file paths may not be usable there.
                File file4 = new File(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ? list.get(0).getPath() : list.get(0).getAndroidQToPath());
                map.put("file", file4);
            }
            List<File> fileList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                String filename = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ? list.get(i).getPath() : list.get(i).getAndroidQToPath();
                File file = new File(filename);
                map.put("file", file);
                fileList.add(file);
            }
            // The upload is asynchronous. The grid is updated in setImage only after the server
            // returns the stored names.
            upFiles(fileList, type);
        }
    }

    /**
     * Sends every file in one multipart POST, each under the field name "file". A loading view
     * covers the screen from onBefore until onError or onResponse.
     */
    private void upFiles(List<File> fileList, @PicType final int type) {
        String url = APP_URL.api + "/api/common/uploads";
        PostFormBuilder builder = OkHttpUtils.post();
        builder.url(url);
        for (int i = 0; i < fileList.size(); i++) {
            builder.addFile("file", fileList.get(i).getName(), fileList.get(i));
        }
        builder.build().execute(new StringCallback() {
            @Override
            public void onBefore(Request request, int id) {
                //加载视图
                ViewLoading.show(CreateAuctionActivity.this);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                //加载视图
                ViewLoading.dismiss(CreateAuctionActivity.this);
            }

            @Override
            public void onResponse(String response, int id) {
                UpFileBean upFileBean = GsonUtil.convertData(response, UpFileBean.class);
                //加载视图
                ViewLoading.dismiss(CreateAuctionActivity.this);
                // A missing body or missing data leaves the grids unchanged. Errors likewise only
                // dismiss the loading view.
                if (upFileBean == null || upFileBean.getData() == null) return;
                String urls = upFileBean.getData();
                // The server returns a comma-separated list. A trailing comma is trimmed first, so
                // "a.jpg,b.jpg," becomes two names.
                if (urls.endsWith(",")) {
                    urls = urls.substring(0, urls.length() - 1);
                }
                //由返回图片名字设置图片
                String[] urlArray = urls.split(",");
                setImage(urlArray, type);
            }
        });
    }

    /**
     * Inserts the uploaded names before the trailing add tile, then recomputes the count. Both
     * grids are assumed to end in an add tile when this runs.
     */
    private void setImage(String[] urlArray, @PicType int type) {
        int length = urlArray.length;

        if (type == PicType.MAIN) {
            for (int i = 0; i < length; i++) {
                // Inserting at size minus 1 keeps the add tile last. For example, [p1, p2, tile]
                // plus u1 gives [p1, p2, u1, tile].
                mMainPicBeanList.add(mMainPicBeanList.size() - 1, new PicBean(false, urlArray[i]));
            }
            try {
                mMainListNum = mMainPicBeanList.size();
                // Example: 2 pictures held, 3 chosen, size becomes 6. 6 is above 5, so the tile at
                // index 5 is dropped, the count becomes 5 and the grid is full. With 1 chosen,
                // size becomes 4, which is not above 5, so the count is 4 minus 1, which is 3.
                if (mMainListNum > mMaxMain) {
                    mMainFull = true;
                    mMainPicBeanList.remove(mMaxMain);
                    mMainListNum = mMaxMain;
                } else {
                    mMainListNum--;
                }
                mMainCheckPicAdatper.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            for (int i = 0; i < length; i++) {
                mDetailPicBeanList.add(mDetailPicBeanList.size() - 1, new PicBean(false, urlArray[i]));

            }
            try {
                // The detail grid always keeps its tile, so the count is simply the size minus
                // one.
                mDetailListNum = mDetailPicBeanList.size();
                mDetailListNum--;
                mDetailCheckPicAdatper.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Opens the full-screen viewer at the tapped position with the grid's pictures. The add tile
     * is left out, so positions still line up with the visible cells.
     */
    private void showBrowser(int position) {
        Intent intent = new Intent(this, PhotoBrowserActivity1.class);
        intent.putExtra(PhotoBrowserActivity1.CURPOS, position);
        if (type == PicType.MAIN) {
            // A full main grid has no tile, so the whole list is passed.
            if (mMainFull) {
                intent.putExtra(PhotoBrowserActivity1.PICLIST, (Serializable) mMainPicBeanList);
            } else {
                List<PicBean> tempList = new ArrayList<>();
                for (int i = 0; i < mMainPicBeanList.size() - 1; i++) {
                    tempList.add(mMainPicBeanList.get(i));
                }
                intent.putExtra(PhotoBrowserActivity1.PICLIST, (Serializable) tempList);
            }

        } else {
            List<PicBean> tempList = new ArrayList<>();
            for (int i = 0; i < mDetailPicBeanList.size() - 1; i++) {
                tempList.add(mDetailPicBeanList.get(i));
            }
            intent.putExtra(PhotoBrowserActivity1.PICLIST, (Serializable) tempList);
        }

        startActivity(intent);
    }

    /**
     * Removes the picture at position and recounts. A full main grid had no add tile, so one is
     * appended again and the grid leaves its full state.
     */
    private void delete(int position) {
        if (type == PicType.MAIN) {
            mMainPicBeanList.remove(position);
            // Example: five pictures, full, delete index 2. Four pictures remain, the tile is
            // appended, the size is 5 and the count is 4.
            if (mMainFull) {
                mMainPicBeanList.add(new PicBean(true, R.mipmap.add_main));
            }

            mMainFull = false;
            mMainListNum = mMainPicBeanList.size() - 1;
            mMainCheckPicAdatper.notifyDataSetChanged();
        } else {

            mDetailPicBeanList.remove(position);
            mDetailListNum = mDetailPicBeanList.size() - 1;
            mDetailCheckPicAdatper.notifyDataSetChanged();
        }
    }

    private TimePickerView pvTime;


    /**
     * 确认选项
     */
    private void showSiteOption(List<CollectionBean.DataBean> list) {

        // The selected index maps to both titles (for the id) and the displayed list (for the
        // name). This works only because the two lists are built in the same order.
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                goodsCatId = titles.get(options1).getHyId();

                tvCategory.setText(list.get(options1).getName());

            }
        }).setLayoutRes(R.layout.pickerview_custom_option, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView btnCancel = (TextView) v.findViewById(R.id.btnCancel);
                TextView btnSubmit = (TextView) v.findViewById(R.id.btnSubmit);
                TextView tvTitle = (TextView) v.findViewById(R.id.tvTitle);
                tvTitle.setText("");
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvOptions.dismiss();
                    }
                });
                btnSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData fires onOptionsSelect with the current wheel positions.
                        // Without it the submit button would only close the picker.
                        pvOptions.returnData();
                        pvOptions.dismiss();
                    }
                });
            }
        })
                .setDividerType(WheelView.DividerType.FILL)
                .setDividerColor(Color.parseColor("#6CB0FA"))
                .setTextColorCenter(Color.parseColor("#333333"))
                .setContentTextSize(16)
                .build();
        // The wheel shows the category names built in twoSellCatsList. Before that request
        // answers, the list is empty.
        pvOptions.setPicker(list);
        pvOptions.show();
    }

    @SuppressLint("SimpleDateFormat")
    private void initTimePicker(final boolean start) {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate;
        Calendar endDate = Calendar.getInstance();

        if (start) {
            // Start range: now plus five minutes, with seconds reset, up to ten years later on the
            // same date and hour. For example, at 14:57:30 the earliest choice is 15:02.
            startDate = Calendar.getInstance();
            startDate.add(Calendar.MINUTE, 5);
            startDate.set(Calendar.SECOND, startDate.getActualMinimum(Calendar.SECOND));
            // startTime holds the earliest allowed start until a start is chosen. The end picker
            // below is bounded from it.
            startTime = startDate;
            endDate.set(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DATE));
            endDate.set(Calendar.HOUR_OF_DAY, startDate.get(Calendar.HOUR_OF_DAY));
            endDate.add(Calendar.YEAR, 10);
        } else {
            // End range: from the start's date and hour plus one hour, at minute 0, up to fifteen
            // days after the start's date. For example, a start at 10:40 gives an earliest end of
            // 11:00.
            startDate = Calendar.getInstance();
            startDate.set(Calendar.MINUTE, 0);
            startDate.set(Calendar.SECOND, 0);
            endDate.set(startTime.get(Calendar.YEAR), startTime.get(Calendar.MONTH), startTime.get(Calendar.DATE));
            endDate.add(Calendar.DATE, 15);
            // The earliest end only rounds down to the start's hour, so it can be less than an
            // hour after the start. In the 10:40 to 11:00 case, infoTwoSellGoods rejects it later
            // through isDurationAtLeastOneHour.
            startDate.set(startTime.get(Calendar.YEAR), startTime.get(Calendar.MONTH), startTime.get(Calendar.DATE));
            startDate.set(Calendar.HOUR_OF_DAY, startTime.get(Calendar.HOUR_OF_DAY));
            startDate.add(Calendar.HOUR_OF_DAY, 1);

            // endTime is the earliest allowed end until an end is picked. The start callback
            // compares against it.
            endTime = startDate;
        }
        // TimerPicker
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Once an end time has been picked, a new start later than that end is refused
                // with a toast, and the previous start is kept.
                if (start) {
                    long timeStart = date.getTime();
                    if (!TextUtils.isEmpty(tvEndTime.getText().toString()) && endTime != null) {
                        long timeEnd = endTime.getTime().getTime();
                        if (timeEnd < timeStart) {
                            ToastUtil.show(CreateAuctionActivity.this, "结束时间不能早于开始时间");
                        } else {
                            tvStartTime.setText(getTime(date));
                            startTime = Calendar.getInstance();
                            startTime.setTime(date);
                        }
                    } else {
                        tvStartTime.setText(getTime(date));
                        startTime = Calendar.getInstance();
                        startTime.setTime(date);
                    }
                } else {
                    tvEndTime.setText(getTime(date));
                    endTime = Calendar.getInstance();
                    endTime.setTime(date);
                }
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {

            }
        })
                .setRangDate(startDate, endDate)
                .setType(new boolean[]{true, true, true, true, true, false})
                .setDividerColor(0)
                .isDialog(false)
                .setLayoutRes(R.layout.pickerview_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {

                        TextView tv_finish = (TextView) v.findViewById(R.id.tv_finish);
                        TextView tv_cancle = (TextView) v.findViewById(R.id.tv_cancle);
                        tv_finish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Same pattern as the category picker. returnData triggers
                                // onTimeSelect before the picker closes.
                                pvTime.returnData();
                                pvTime.dismiss();
                            }
                        });

                        tv_cancle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvTime.dismiss();
                            }
                        });
                    }
                })
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .setLabel("年", "月", "日", "", "", "")
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();


        // This block runs only when the picker owns a dialog. It then docks the dialog to the
        // bottom full-width, with a slide animation and a 0.3 dim.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }

    }

    /**
     * Formats to minute precision, such as "2030-01-05 09:30". infoTwoSellGoods appends ":00" to
     * match the seconds format of the server fields and of isDurationAtLeastOneHour.
     */
    private String getTime(Date date) {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    /**
     * 获取合集
     */
    private void twoSellCatsList() {

        Map<String, String> param = new HashMap<>();

        OkHttp okHttp = new OkHttp();
        // Loads the categories and, on success, places the add tiles and starts the item reload. A
        // failed request is ignored, leaving both grids and the category picker empty.
        okHttp.Ok_Post(APP_URL.api + "/api/twosellgoods/twoSellCatsList", param, new OkHttp.Iok_Post() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                Olb_h_tBean bean = new Gson().fromJson(response, Olb_h_tBean.class);
                if (bean.getCode() == 0) {

                    // The add tiles are appended only on success. They are the first elements of
                    // both lists, which setList later relies on.
                    titles.addAll(bean.getData().getTwoSellCatsList());
                    mMainPicBeanList.add(new PicBean(true, R.mipmap.add_main));
                    mDetailPicBeanList.add(new PicBean(true, R.mipmap.add_detail));
                    // Each picker entry gets its index as id, so the picker index and the titles
                    // index stay interchangeable.
                    for (int i = 0; i < titles.size(); i++) {
                        CollectionBean.DataBean dataBean = new CollectionBean.DataBean();
                        dataBean.setId(String.valueOf(i));
                        dataBean.setName(titles.get(i).getHyName());
                        mCollectionList.add(dataBean);
                    }
                    // The item is shown again (showTwoSellGoods) only once the add tiles are in,
                    // as setList expects them before its photos.
                    if (!TextUtils.isEmpty(getIntent().getStringExtra("status_id"))) {
                        showTwoSellGoods();
                    }


                }
                // Both adapters refresh even when the code is not 0, which is harmless since the
                // lists are then unchanged.
                mDetailCheckPicAdatper.notifyDataSetChanged();
                mMainCheckPicAdatper.notifyDataSetChanged();
            }

        });

    }

    /**
     * Sends a new item for review using the user id stored under "UID". On code 0 it opens the
     * success screen with a marker extra and closes this screen; failures are silent.
     */
    private void submitTwoSellGoods() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", SPF.getData(this, "UID", ""));
        map.put("goodsCatId", goodsCatId);//商品分类ID
        map.put("goodsDesc", etDescription.getText().toString().trim());
        map.put("goodsTips", etCollectionName.getText().toString().trim());
        // Only the counted pictures are sent, leaving out the trailing add tile.
        List<PicBean> mainList = mMainPicBeanList.subList(0, mMainListNum);    //主图

        String mainImages = "";
        // Joins the URLs with commas and no trailing separator. For example, a, b and c become
        // "a,b,c", and an empty detail grid sends "".
        for (int i = 0; i < mainList.size(); i++) {
            if (i == mainList.size() - 1) {
                mainImages = mainImages + mainList.get(i).getUrl();
            } else {
                mainImages = mainImages + mainList.get(i).getUrl() + ",";
            }
        }
        map.put("goodsImg", mainImages);    //主图Url
        String detailImages = "";
        if (mDetailListNum > 0) {
            List<PicBean> detailList = mDetailPicBeanList.subList(0, mDetailListNum);
            for (int i = 0; i < detailList.size(); i++) {
                if (i == detailList.size() - 1) {
                    detailImages = detailImages + detailList.get(i).getUrl();
                } else {
                    detailImages = detailImages + detailList.get(i).getUrl() + ",";
                }
            }
        }
        map.put("gallery", detailImages);    //详细描述图片


        OkHttp okHttp = new OkHttp();
        okHttp.Ok_Post(APP_URL.api + "/api/twosellgoods/submitTwoSellGoods", map, new OkHttp.Iok_Post() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                DuanxinBean bean = new Gson().fromJson(response, DuanxinBean.class);
                if (bean.getCode() == 0) {
                    Intent intent = new Intent(CreateAuctionActivity.this, PublishOkActivity.class);
                    intent.putExtra("submitTwoSellGoods", "submitTwoSellGoods");
                    startActivity(intent);

                    finish();
                }
            }
        });


    }

    /**
     * 商品详情回显
     */
    private void showTwoSellGoods() {

        Map<String, String> map = new HashMap<>();
        map.put("id", getIntent().getStringExtra("status_id"));


        OkHttp okHttp = new OkHttp();
        // Reloads a saved item by status_id. The fields fill only from goods details, then the
        // status decides how the pictures are laid out.
        okHttp.Ok_Post(APP_URL.api + "/api/twosellgoods/showTwoSellGoods", map, new OkHttp.Iok_Post() {
            @Override
            public void onError(Call call, Exception e, int id) {


            }

            @Override
            public void onResponse(String response, int id) {

                Old_Goods_SHBean bean = new Gson().fromJson(response, Old_Goods_SHBean.class);
                if (bean.getCode() == 0) {

                    mMainCheckPicAdatper.notifyDataSetChanged();
                    mDetailCheckPicAdatper.notifyDataSetChanged();


                    // The form fields and getGoodsId are filled only when the response carries
                    // goods details. The image lists below are loaded only in that case too.
                    if (bean.getData().getTwoSellMoney1().getTwoSellGoods() != null) {
                        etCollectionName.setText(bean.getData().getTwoSellMoney1().getTwoSellGoods().getGoodsTips());
                        etDescription.setText(bean.getData().getTwoSellMoney1().getTwoSellGoods().getGoodsDesc());
                        tvCategory.setText(bean.getData().getTwoSellMoney1().getTwoSellGoods().getGoodsCatName() + "");
                        goodsCatId = bean.getData().getTwoSellMoney1().getTwoSellGoods().getGoodsCatId() + "";
                        tvAuctionStatus.setVisibility(View.VISIBLE);
                        tvAuctionStatus.setText(bean.getData().getTwoSellMoney1().getTwoSellGoods().getGoodsAuditTime() + "提交，藏品正在审核");
                        getGoodsId = bean.getData().getTwoSellMoney1().getGoodsId();
                    }


                    if (bean.getData().getTwoSellMoney1().getTwoSellGoods() == null) {
                        return;
                    }
                    // Status 0 and 2 reload the pictures as editable, with add tiles. Statuses 1,
                    // 3 and 4 reload them without tiles and with delete shown. Statuses 5 and 6
                    // leave the grids as twoSellCatsList left them.
                    switch (status) {
                        case 0://未提交
                            setList(bean, true, false);
                            break;
                        case 1://待审核
                            tvAuctionStatus.setVisibility(View.GONE);
                            setList(bean, false, true);
                            break;
                        case 2://未通过
                            setList(bean, true, false);

                            tvAuctionStatus.setText("藏品审核未通过，可修改后重新提交\n 未通过原因："+bean.getData().getTwoSellMoney1().getTwoSellGoods().getGoodsAudit());
                            break;
                        case 3://待发布
                            setList(bean, false, true);

                            break;
                        case 4://拍卖中
                            setList(bean, false, true);

                            break;
                        case 5://已结束
                            break;
                        case 6://已下架
                            break;

                    }


                }
            }
        });
    }

    /**
     * Checks the start price, increment, end time and start time in that order, showing a toast
     * for the first one missing. It then checks the one-hour gap and posts the auction terms.
     */
    private void infoTwoSellGoods() {
        if (!TextUtils.isEmpty(etStartPrice.getText().toString().trim())) {
            if (!TextUtils.isEmpty(etAddPrice.getText().toString().trim())) {
                if (!TextUtils.isEmpty(tvEndTime.getText().toString())) {
                    if (!TextUtils.isEmpty(tvStartTime.getText().toString())) {
                        // Both labels hold minute-precision text, so ":00" is appended before
                        // parsing, for example "2030-01-05 10:00:00".
                        if (isDurationAtLeastOneHour(tvStartTime.getText().toString()+":00", tvEndTime.getText().toString()+":00")) {
                            Map<String, String> map = new HashMap<>();
                            // The id, goodsId and ref2 come straight from the Intent that opened
                            // this screen, not from the reloaded item.
                            map.put("id", getIntent().getStringExtra("status_id"));
                            map.put("goodsId", getIntent().getStringExtra("goodsId"));
                            map.put("ref2", getIntent().getStringExtra("ref2"));
                            map.put("endTime", tvEndTime.getText().toString()+":00");
                            map.put("everyMoney", etAddPrice.getText().toString().trim());
                            map.put("startMoney", etStartPrice.getText().toString().trim());
                            map.put("startTime", tvStartTime.getText().toString()+":00");
                            OkHttp okHttp = new OkHttp();
                            okHttp.Ok_Post(APP_URL.api + "/api/twosellgoods/infoTwoSellGoods", map, new OkHttp.Iok_Post() {
                                @Override
                                public void onError(Call call, Exception e, int id) {


                                }

                                @Override
                                public void onResponse(String response, int id) {

                                    DuanxinBean bean = new Gson().fromJson(response, DuanxinBean.class);
                                    // On success the value "2" is stored under "OlD_M_F" before
                                    // closing, and the success screen opens.
                                    if (bean.getCode() == 0) {

                                        startActivity(new Intent(CreateAuctionActivity.this, PublishOkActivity.class));
                                        SPF.steData(CreateAuctionActivity.this,"OlD_M_F","2");
                                        finish();
                                    }
                                }
                            });


                        }


                    } else {
                        Toast.makeText(this, "开始时间", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "请选择结束时间", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "每次加价价格", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "起拍价格", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Appends the saved detail and main URLs after the add tile already placed at index 0, then
     * rearranges the tiles. isshow keeps an add tile at the end, and isDel sets the delete icon
     * visibility, overriding initView's setting.
     */
    private void setList(Old_Goods_SHBean bean, boolean isshow, boolean isDel) {

        // The server fields are comma-separated. A field "a,b" gives two PicBean entries with the
        // URL set on each.
        if (!TextUtils.isEmpty(bean.getData().getTwoSellMoney1().getTwoSellGoods().getGallery())) {
            final String[] detailImages1 = bean.getData().getTwoSellMoney1().getTwoSellGoods().getGallery().split(",");
            for (int i = 0; i < detailImages1.length; i++) {
                PicBean bean1 = new PicBean(false, detailImages1[i]);
                bean1.setUrl(detailImages1[i]);
                mDetailPicBeanList.add(bean1);

            }
        }
        if (!TextUtils.isEmpty(bean.getData().getTwoSellMoney1().getTwoSellGoods().getGoodsImg())) {
            final String[] mainImages1 = bean.getData().getTwoSellMoney1().getTwoSellGoods().getGoodsImg().split(",");

            for (int i = 0; i < mainImages1.length; i++) {
                PicBean bean1 = new PicBean(false, mainImages1[i]);
                bean1.setUrl(mainImages1[i]);
                mMainPicBeanList.add(bean1);

            }
        }
        // Editable layout: a fresh tile is appended at the end, and only status 2 drops the
        // leading tile. For example, [tile, a, b, c] becomes [a, b, c, tile] with a count of 3.
        if (isshow) {
            mMainPicBeanList.add(new PicBean(true, R.mipmap.add_main));
            mDetailPicBeanList.add(new PicBean(true, R.mipmap.add_detail));

            if (status == 2) {

                mDetailPicBeanList.remove(0);
                mMainPicBeanList.remove(0);
            }
            mMainListNum = mMainPicBeanList.size() - 1;
            mDetailListNum = mDetailPicBeanList.size() - 1;
        } else {
            // Read-only layout: the leading tile is dropped and no tile is added, leaving only
            // pictures, for example [a, b, c].
            mDetailPicBeanList.remove(0);
            mMainPicBeanList.remove(0);
        }
        mMainCheckPicAdatper.setShowDelete(isDel);
        mDetailCheckPicAdatper.setShowDelete(isDel);
        mMainCheckPicAdatper.notifyDataSetChanged();
        mDetailCheckPicAdatper.notifyDataSetChanged();
    }

    @Override
    public int setStatBarColor() {
        return R.color.color_MD;
    }

    @Override
    public int setToolbarId() {
        return 0;
    }

    /**
     * Resubmits a rejected item. It requires a title, a description and getGoodsId from the
     * reload, and returns with no message when the goods id is missing. Unlike submitTwoSellGoods,
     * it cuts off the last list element instead of using the counters.
     */
    private void AuditnoTwoSellGoods() {

        if (!TextUtils.isEmpty(etCollectionName.getText().toString().trim())) {
            if (!TextUtils.isEmpty(etDescription.getText().toString().trim())) {
                if (TextUtils.isEmpty(getGoodsId)){
return;
                }

                Map<String, String> map = new HashMap<>();
                map.put("goodsId", getGoodsId);
            map.put("userId", SPF.getData(this, "UID", ""));
            map.put("goodsCatId", goodsCatId);//商品分类ID
            map.put("goodsDesc", etDescription.getText().toString().trim());
            map.put("goodsTips", etCollectionName.getText().toString().trim());
            // Sending every element except the last assumes the grid ends in its add tile, as
            // setList leaves it for status 2.
            List<PicBean> mainList = mMainPicBeanList.subList(0, mMainPicBeanList.size()-1);    //主图
            String mainImages = "";
            for (int i = 0; i < mainList.size(); i++) {
                if (i == mainList.size() - 1) {
                    mainImages = mainImages + mainList.get(i).getUrl();
                } else {
                    mainImages = mainImages + mainList.get(i).getUrl() + ",";
                }
            }
            map.put("goodsImg", mainImages);    //主图Url

            List<PicBean> detailList = mDetailPicBeanList.subList(0, mDetailPicBeanList.size()-1);

            String detailImages = "";
            for (int i = 0; i < detailList.size(); i++) {
                if (i == detailList.size() - 1) {
                    detailImages = detailImages + detailList.get(i).getUrl();
                } else {
                    detailImages = detailImages + detailList.get(i).getUrl() + ",";
                }
            }

            map.put("gallery", detailImages);    //详细描述图片


            OkHttp okHttp = new OkHttp();
            okHttp.Ok_Post(APP_URL.api + "/api/twosellgoods/AuditnoTwoSellGoods", map, new OkHttp.Iok_Post() {
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(String response, int id) {
                    DuanxinBean bean = new Gson().fromJson(response, DuanxinBean.class);
                    if (bean.getCode() == 0) {
                        startActivity(new Intent(CreateAuctionActivity.this, PublishOkActivity.class));


                        finish();
                    }
                }
            });

        }else {
                Toast.makeText(this, "请填写藏品描述", Toast.LENGTH_SHORT).show();

            }

        }else {
            Toast.makeText(this, "请填写藏品标题", Toast.LENGTH_SHORT).show();

        }

    }
    /**
     * Parses both "yyyy-MM-dd HH:mm:ss" strings and compares whole hours of difference. It shows a
     * toast when the gap is short and returns false.
     */
    private boolean isDurationAtLeastOneHour(String startTimeStr, String endTimeStr) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date startTime = sdf.parse(startTimeStr);
            Date endTime = sdf.parse(endTimeStr);

            long duration = endTime.getTime() - startTime.getTime();

            // Integer division rounds down: 10:00 to 10:59 gives 0 hours and is refused, while
            // 10:00 to 11:00 gives 1 and passes. An end before the start gives 0 or less.
            long hours = duration / (60 * 60 * 1000);

            // 检查差距是否至少一小时
            if (hours>=1) {
                return true;
            }else {
                Toast.makeText(this, "结束时间与开始时间至少间隔一小时", Toast.LENGTH_SHORT).show();

                return false;
            }

        } catch ( ParseException e) {
            e.printStackTrace();
        }
        // Reached only when parsing fails. That case returns false without any toast.
        return false;
    }

}
