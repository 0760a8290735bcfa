/*
 * Lets the user write a medical-record text, attach pictures and submit them, either as a new
 * record or, when the Intent carries a status other than 1, as an edit of an existing record
 * prefilled from Intent extras. A picture goes through a storage-permission request, the picture
 * picker, a multipart upload and setImage, which adds the server-returned URLs to mPicBeanList.
 * That list, shared with the grid adapter, keeps pictures first and an add-picture placeholder
 * last until maxLen pictures fill it; num counts the pictures and full marks that the placeholder
 * is gone. Submitting joins the first num URLs with commas and posts them with the text.
 */
package com.yl.wisdom.ui.home;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.dfqin.grantor.PermissionListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.yl.wisdom.R;
import com.yl.wisdom.adapter.CheckPicAdapter;
import com.yl.wisdom.base.BaseActivity;
import com.yl.wisdom.bean.PicBean;
import com.yl.wisdom.bean.UpFileBean;
import com.yl.wisdom.event.CaseEvent;
import com.yl.wisdom.event.Event;
import com.yl.wisdom.gaode.map.ToastUtil;
import com.yl.wisdom.ui.PhotoBrowserActivity1;
import com.yl.wisdom.utils.APP_URL;
import com.yl.wisdom.utils.EventBusUtil;
import com.yl.wisdom.utils.GlideEngine;
import com.yl.wisdom.utils.GsonUtil;
import com.yl.wisdom.utils.OkHttp;
import com.yl.wisdom.utils.PermissionUtil;
import com.yl.wisdom.utils.SPF;
import com.yl.wisdom.view.loading.ViewLoading;
import com.yl.wisdom.view.oneclick.AntiShake;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

import org.json.JSONObject;

/**
 * des:上传病例页面
 **/
public class UploadCaseActivity extends BaseActivity {
    @BindView(R.id.et_description)
    EditText etDescription;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.rl_case_describe)
    RelativeLayout rlCaseDescribe;
    @BindView(R.id.recycler_pics)
    RecyclerView recyclerPics;

    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    private CheckPicAdapter mCheckPicAdapter;


    /**
     * Number of pictures in mPicBeanList, not counting the placeholder; both submit methods send
     * exactly the first num entries.
     */
    private int num = 0;
    /**
     * Picture limit, and also the index where setImage finds the placeholder when it removes it.
     */
    private int maxLen = 5;
    /**
     * True when the last cell is a picture rather than the add button, because the placeholder was
     * removed.
     */
    private boolean full = false;
    private List<PicBean> mPicBeanList = new ArrayList<>();
    /**
     * 1 means a new record; any other value switches the screen to edit mode.
     */
    private int status = 1;
    private String caseId;//病历id
    private String uid;//用户id

    private AntiShake antiShake;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_upload_case;
    }

    @Override
    protected void initData() {
        antiShake = new AntiShake();

        // The placeholder goes in first so setImage can insert pictures in front of it at size() -
        // 1.
        mPicBeanList.add(new PicBean(true, R.mipmap.add_pic));
        status = getIntent().getIntExtra("status",1);
        // The watcher is attached before the prefilled text is set, so the counter also shows the
        // length of existing content.
        etchange();
        if (status!=1){
            tvSubmit.setText("确认修改");
            try {
                String photos=getIntent().getStringExtra("img");
                String caseContent=getIntent().getStringExtra("case_content");
                etDescription.setText(caseContent);
                caseId=getIntent().getStringExtra("case_id");
                uid=getIntent().getStringExtra("case_uid");
                if (photos!=null){
                    // Stored picture URLs are comma-separated and go through the same insertion as
                    // freshly uploaded ones, which also sets num and full.
                    setImage(photos.split(","));
                }

            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
    @Override
    protected void initView() {
        getTitlebar().setTitle("上传");

        recyclerPics.setLayoutManager(new GridLayoutManager(this, 3));
        mCheckPicAdapter = new CheckPicAdapter(this, R.layout.adapter_item_pic, mPicBeanList);

        recyclerPics.setAdapter(mCheckPicAdapter);
    }

    private void etchange() {

        etDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Counts the raw text, including spaces that submit later trims away.
                tvNum.setText(String.valueOf(editable.toString().length()));

            }
        });
    }


    @Override
    protected void setListener() {
        mCheckPicAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                switch (view.getId()) {
                    case R.id.iv_delete:
                        // After a delete the placeholder is always back at the end, so the picture
                        // count is size minus one: deleting from five pictures (full) leaves four
                        // plus the placeholder and num becomes 4.
                        mPicBeanList.remove(position);
                        if (full) {
                            mPicBeanList.add(new PicBean(true, R.mipmap.add_pic));
                        }
                        full = false;
                        num = mPicBeanList.size() - 1;
                        mCheckPicAdapter.notifyDataSetChanged();

                        break;

                    default:
                        // The last cell is the add button only when not full; tapping it asks for
                        // storage permission and then opens the picker.
                        if (position == mPicBeanList.size() - 1 && !full) {

                            requstPermission();

                        } else {
                            Intent intent = new Intent(UploadCaseActivity.this, PhotoBrowserActivity1.class);
                            intent.putExtra(PhotoBrowserActivity1.CURPOS, position);
                            if (full) {
                                intent.putExtra(PhotoBrowserActivity1.PICLIST, (Serializable) mPicBeanList);

                            } else {
                                // Without the placeholder the browser gets only pictures, and
                                // since a picture's position is below size - 1 it still indexes
                                // this shorter list correctly.
                                List<PicBean> mPicBean = new ArrayList<>();
                                for (int i = 0; i < mPicBeanList.size() - 1; i++) {
                                    mPicBean.add(mPicBeanList.get(i));
                                }
                                intent.putExtra(PhotoBrowserActivity1.PICLIST, (Serializable) mPicBean);
                            }
                            startActivity(intent);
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

    @OnClick(R.id.tv_submit)
    public void onViewClicked(View view) {
        // A repeated tap on submit that AntiShake.check flags is ignored.
        if (antiShake.check(view.getId())){
            return;
        }
        // Trimmed so text made only of spaces counts as empty.
        String content = etDescription.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, "请填写病历", Toast.LENGTH_SHORT).show();
            return;
        }

        if (status == 1) {

            uploadCase(content);
        } else {
            updateCase(content);

        }
    }

    private void uploadCase(String content) {
        StringBuilder builder = new StringBuilder();
        // subList(0, num) leaves out the placeholder; for pictures a, b and c the loop builds
        // "a,b,c", adding a comma after every URL but the last, and with no pictures the string is
        // empty but still sent.
        List<PicBean> subList = mPicBeanList.subList(0, num);
        int size = subList.size();
        for (int i = 0; i < size; i++) {
            builder.append(subList.get(i).getUrl());
            if (i != size - 1) {
                builder.append(",");
            }
        }

        Map<String, String> params = new HashMap<>();
        params.put("img", builder.toString());
        params.put("remark", content);
        // The owner is the user id stored under "UID"; an empty string is sent if none is stored.
        params.put("uid", SPF.getData(this, "UID", ""));
        new OkHttp().Ok_Post(APP_URL.api + "/api/doctor/saveUserSickRec", params, new OkHttp.Iok_Post() {

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject object = new JSONObject(response);
                    // Only a code of 0 closes the screen and notifies listeners, while the
                    // server's msg is shown as a toast for any code.
                    if (object.getInt("code") == 0) {
                        finish();
                        // The event with code 8738 and CaseEvent(ADD) tells other screens that a new
                        // case was added.
                        EventBusUtil.sendEvent(new Event<>(8738, new CaseEvent(CaseEvent.CaseStatus.ADD)));

                    }
                    ToastUtil.show(UploadCaseActivity.this, object.getString("msg"));


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    private void updateCase(String content) {
        StringBuilder builder = new StringBuilder();
        List<PicBean> subList = mPicBeanList.subList(0, num);
        int size = subList.size();
        for (int i = 0; i < size; i++) {
            builder.append(subList.get(i).getUrl());
            if (i != size - 1) {
                builder.append(",");
            }
        }

        Map<String, String> params = new HashMap<>();
        // Unlike uploadCase, img is left out entirely when there are no pictures.
        if (!TextUtils.isEmpty(builder.toString())){
            params.put("img", builder.toString());
        }
        params.put("remark", content);
        // id and uid come from the Intent extras read in initData for edit mode.
        params.put("id",caseId);
        params.put("uid",uid);
        new OkHttp().Ok_Post(APP_URL.api + "/api/doctor/updateUserSickRec", params, new OkHttp.Iok_Post() {

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.getInt("code") == 0) {
                        EventBusUtil.sendEvent(new Event<>(8738,new CaseEvent(CaseEvent.CaseStatus.EDIT)));
                        // Hands result code 8209 back to the screen that started this one before
                        // it closes.
                        setResult(8209);
                        finish();
                    }
                    ToastUtil.show(UploadCaseActivity.this, object.getString("msg"));


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * 请求权限
     */
    private void requstPermission() {

        // Both storage permissions are requested; the picker opens only when they are granted,
        // otherwise the user just sees a toast.
        PermissionUtil.requestPermission(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permissions) {
                pick();


            }

            @Override
            public void permissionDenied(@NonNull String[] permissions) {
                ToastUtil.show(UploadCaseActivity.this, "用户拒绝了权限");

            }
        });

    }

    private void pick() {

        // maxSelectNum caps the selection so pictures can't pass maxLen: with 2 pictures already
        // attached, at most 3 more can be chosen. The selection comes back through
        // onActivityResult under request code 1.
        PictureSelector.create(UploadCaseActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .theme(R.style.picture_default_style)
                .isWithVideoImage(false)
                .maxSelectNum(maxLen - num)
                .imageSpanCount(3)// 每行显示个数
                .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)//横屏 or 竖屏
                .isOriginalImageControl(true) //是否显示原图
                .selectionMode(2)// 多选 or 单选
                .isSingleDirectReturn(true) //选中返回 多选模式下
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(true) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)// 开启同步或异步
                .withAspectRatio(16, 9)// 裁剪比例
                .hideBottomControls(true)// 是否隐藏uCrop工具栏
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(true)// 是否圆形裁剪 boolean
                .showCropFrame(true)// 是否显示裁剪矩形边框
                .cutOutQuality(90)// 裁剪输出质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(1);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned Intent is read as a picker result, without looking at the request or result
        // code.
        if (data != null) {
            List<LocalMedia> pathList = PictureSelector.obtainMultipleResult(data);
            Map<String, File> map = new HashMap<>();

            if (pathList.size() > 0) {
                String file = null;
                // From API 29 the item's getAndroidQToPath is used instead of getPath.
                if (Build.VERSION.SDK_INT >= 29) {
                    file = pathList.get(0).getAndroidQToPath();
                } else {
                    file = pathList.get(0).getPath();
                }
                map.put("file", new File(file));

            }

            List<File> files = new ArrayList<>();
            // Builds one File per selected item with the same API-level choice and sends them all
            // in a single upload.
            for (int i = 0; i < pathList.size(); i++) {
                String path = null;
                if (Build.VERSION.SDK_INT >= 29) {
                    path = pathList.get(i).getAndroidQToPath();
                } else {
                    path = pathList.get(i).getPath();
                }
                File file = new File(path);
                map.put("file", file);
                files.add(file);

            }
            upFiles(files);
        }
    }

    private void upFiles(List<File> files) {
        PostFormBuilder builder = OkHttpUtils.post()
                .url(APP_URL.api + "/api/common/uploads");
        for (int i = 0; i < files.size(); i++) {
            // Every file goes under the same form field name "file", each with its own file name.
            builder.addFile("file", files.get(i).getName(), files.get(i));
        }
        builder.build().execute(new StringCallback() {
            @Override
            public void onBefore(Request request, int id) {
                // The loading view stays up from before the request until an error or a response
                // arrives.
                ViewLoading.show(UploadCaseActivity.this);
            }
            @Override
            public void onError(Call call, Exception e, int id) {
                ViewLoading.dismiss(UploadCaseActivity.this);
            }
            @Override
            public void onResponse(String response, int id) {
                ViewLoading.dismiss(UploadCaseActivity.this);
                // A response that doesn't convert or has no data is dropped, leaving the list
                // unchanged.
                UpFileBean data = GsonUtil.convertData(response, UpFileBean.class);
                if (data == null || data.getData() == null) {
                    return;
                }
                String image = data.getData();
                // The data is a comma-separated URL list that may end with one comma: "u1,u2,"
                // becomes "u1,u2" and then splits into two URLs.
                if (image.endsWith(",")) {
                    image = image.substring(0, image.length() - 1);
                }
                String img[] = image.split(",");
                setImage(img);

            }
        });
    }

    private void setImage(String[] img) {
        for (int i = 0; i < img.length; i++) {
            // Inserting at size() - 1 keeps the placeholder last: with the list [a, +], adding b
            // gives [a, b, +].
            mPicBeanList.add(mPicBeanList.size() - 1, new PicBean(false, img[i]));
        }

        try {
            // The size here still counts the placeholder. With 4 pictures plus the placeholder,
            // size 5 is not over maxLen, so num becomes 4; with 5 pictures plus the placeholder,
            // size 6 exceeds 5, index 5 (the placeholder) is removed, full is set and num becomes
            // 5.
            num = mPicBeanList.size();
            if (num > maxLen) {
                full = true;
                mPicBeanList.remove(maxLen);
                num = maxLen;
            } else {
                num = num - 1;
            }
            // The adapter shares this list, so one full refresh shows the inserted pictures and
            // any placeholder change.
            mCheckPicAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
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
