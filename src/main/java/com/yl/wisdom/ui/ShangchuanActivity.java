/*
 * Lets the user write a case description of up to 400 characters and pick up to five images, then
 * submits them. With images, submitting first uploads each file to the common upload endpoint.
 * Each successful reply posts its returned URL to mHandler, which collects the URLs in imgHttplist
 * and calls setBinli once their count equals imglist's size. setBinli joins the URLs with commas
 * and posts them, with the trimmed text and stored UID, to the case-record endpoint. Without
 * images, a non-empty description is posted directly.
 */
package com.yl.wisdom.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.yl.wisdom.R;
import com.yl.wisdom.base.BaseActivity;
import com.yl.wisdom.bean.ImgGoBean;
import com.yl.wisdom.event.CaseEvent;
import com.yl.wisdom.event.Event;
import com.yl.wisdom.gaode.map.ToastUtil;
import com.yl.wisdom.utils.APP_URL;
import com.yl.wisdom.utils.EventBusUtil;
import com.yl.wisdom.utils.OkHttp;
import com.yl.wisdom.utils.SPF;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class ShangchuanActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.bingli_EditText)
    EditText bingli_EditText;
    @BindView(R.id.binli_size_tv)
    TextView binli_size_tv;
    @BindView(R.id.bingli_miaosu_rl)
    RelativeLayout bingliMiaosuRl;
    @BindView(R.id.binli_iv_1)
    ImageView bl_iv_1;
    @BindView(R.id.binli_iv_2)
    ImageView bl_iv_2;
    @BindView(R.id.binli_iv_3)
    ImageView bl_iv_3;
    @BindView(R.id.bingli_tp)
    RelativeLayout bingliTp;
    @BindView(R.id.binli_iv_4)
    ImageView bl_iv_4;
    @BindView(R.id.binli_iv_5)
    ImageView bl_iv_5;
    @BindView(R.id.btn_ti)
    Button btn_ti;
    private Toolbar mToolbar;
    private ImageView ImageView, mImgTuei;
    /**
     * Ordered so index 0 is bl_iv_1 through index 4 for bl_iv_5, the same numbering staImg and IMG
     * use.
     */
    private ImageView[] imageViews;
    List<Uri> imglist_;
    List<Uri> imglist;
    /**
     * Server URLs of uploaded images, filled by mHandler; its size is compared with imglist to
     * tell when every upload has succeeded.
     */
    List<String> imgHttplist;

    @Override
    protected void initData() {
        // Created empty here; GOImglist, the handler and onViewClicked read these lists without
        // creating them.
        imgHttplist = new ArrayList<>();
        imglist_ = new ArrayList<>();
        imglist = new ArrayList<>();
    }

    @Override
    public void initView() {
        getTitlebar().setTitle("上传");
        // Caps the description at 400 characters, so longer typed or pasted text is cut by the
        // filter.
        bingli_EditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(400)});
        // Keeps the counter showing the text length; onTextChanged runs after beforeTextChanged
        // for the same edit, so its value is the one left on screen.
        bingli_EditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence == null) {
                    binli_size_tv.setText("0");
                } else {
                    binli_size_tv.setText((charSequence.length() + 1) + "");
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence == null) {
                    binli_size_tv.setText("0");
                } else {
                    binli_size_tv.setText("" + (charSequence.length()));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        imageViews = new ImageView[]{bl_iv_1, bl_iv_2, bl_iv_3, bl_iv_4, bl_iv_5};
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_shangchuan;
    }

    @Override
    public int setToolbarId() {
        return R.layout.main_tool_bar2;
    }

    @Override
    public void onClick(View view) {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Requests CAMERA at runtime on Android 6.0 and later with request code 11, which
     * onRequestPermissionsResult matches. When the permission is already granted, or on older
     * versions where install-time grants apply, it goes straight to setImg_Utils.
     */
    private void staImg(int i) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 11);
            } else {
                setImg_Utils();
            }
        } else {
            setImg_Utils();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only code 11 is handled here, and a denial only shows a toast; every other request code
        // goes to the superclass.
        switch (requestCode) {
            case 11:
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {

                    Toast.makeText(this, "相机权限禁用了。请务必开启相机权", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * Applies a default Configuration on every call, so for example a system font scale of 1.3
     * becomes 1.0 and text sizes ignore the user's font setting.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();//设置默认
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    private void setImg_Utils() {

    }

    @Override
    public int setStatBarColor() {
        return R.color.color_MD;
    }

    /**
     * Created on the main thread, so messages are handled there. What 0 carries one uploaded URL;
     * with three images chosen, the third reply triggers setBinli. A failed upload never posts, so
     * the count stays short and nothing is submitted.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    imgHttplist.add((String) msg.obj);
                    if (imgHttplist.size() == imglist.size()) {
                        setBinli();
                    }
                    break;
            }
        }
    };

    /**
     * Starts one upload per chosen image, all running at once; the list is cleared first so URLs
     * from an earlier attempt are not counted.
     */
    private void GOImglist() {
        imgHttplist.clear();
        for (int i = 0; i < imglist.size(); i++) {
            File f = uri_File(imglist.get(i));
            // A missing file stops the loop with a toast, but uploads already started for earlier
            // images keep running and still post their URLs.
            if (!f.exists()) {
                Toast.makeText(this, "图片失效不存在，请重新选择", Toast.LENGTH_SHORT).show();
                return;
            }
            OkHttpUtils.post()
                    .url(APP_URL.api + "/api/common/upload")
                    .addFile("file", f.getName(), f)
                    .addParams("", "")
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Toast.makeText(ShangchuanActivity.this, "图片上传失败了", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // Only code 0 forwards the URL; any other code is dropped without a
                            // message, which also leaves the count short of imglist.
                            ImgGoBean s = new Gson().fromJson(response, ImgGoBean.class);
                            if (s.getCode() == 0) {
                                Message message = mHandler.obtainMessage();
                                message.what = 0;
                                message.obj = s.getFileUrl();
                                mHandler.sendMessage(message);
                            }
                        }
                    });
        }
    }

    /**
     * Resolves a content Uri to a file path through the MediaStore DATA column. If the query
     * yields no cursor, no row or no path, it falls back to the Uri's own path.
     */
    private File uri_File(Uri uri) {
        File file;
        String path;
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        // managedQuery ties the cursor to the activity's lifecycle, so it is not closed here.
        Cursor cursor = managedQuery(uri, filePathColumn, null, null, null);
        if (cursor == null || !cursor.moveToFirst()) {
            path = uri.getPath();
        } else {
            int i = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            path = cursor.getString(i);
            if (path == null) {
                path = uri.getPath();
            }
        }
        file = new File(path);
        return file;
    }


    /**
     * Builds the form as parallel key and value lists for OkHttp.Ok_Post, holding img, remark and
     * uid in that order.
     */
    private void setBinli() {
        List<String> keys = new ArrayList<>();
        List<String> values = new ArrayList<>();
        String imglist_str = "";
        // Joins URLs with commas and drops the trailing one: [a, b] gives "a,b," and then "a,b".
        // With no URLs, img is sent as an empty string.
        if (imgHttplist != null && imgHttplist.size() != 0) {
            for (int i = 0; i < imgHttplist.size(); i++) {
                imglist_str = imglist_str + imgHttplist.get(i) + ",";
            }
            imglist_str = imglist_str.substring(0, imglist_str.length() - 1);
        }
        Log.e("imglist_str 》", "" + imglist_str);
        keys.add("img");
        values.add(imglist_str);
        keys.add("remark");
        values.add("" + bingli_EditText.getText().toString().trim());
        keys.add("uid");
        // The user id is read from SPF under UID and defaults to an empty string.
        values.add(SPF.getData(this, "UID", ""));
        new OkHttp().Ok_Post(APP_URL.api + "/api/doctor/saveUserSickRec", keys, values, new OkHttp.Iok_Post() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("用户病历信息接口", "" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // On success the activity finishes and posts event 8738 carrying a CaseEvent
                    // ADD; the server's msg is shown whatever the code.
                    if (jsonObject.getInt("code") == 0) {
                        finish();
                        EventBusUtil.sendEvent(new Event<>(8738, new CaseEvent(CaseEvent.CaseStatus.ADD)));
                    }
                    ToastUtil.show(ShangchuanActivity.this, jsonObject.getString("msg"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Index 0 to 4 of the last image slot tapped, matching imageViews; it is set after staImg
     * returns.
     */
    int IMG = 0;

    @OnClick({R.id.binli_iv_1, R.id.binli_iv_2, R.id.binli_iv_3, R.id.binli_iv_4, R.id.binli_iv_5, R.id.btn_ti})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // With at least one image, the description may be empty, since uploads run first.
            // Without images, the untrimmed text must be non-empty, so whitespace-only text passes
            // here and is then sent trimmed.
            case R.id.btn_ti:
                if (imglist != null && imglist.size() >= 1) {
                    GOImglist();
                } else if (TextUtils.isEmpty(bingli_EditText.getText().toString())) {
                    Toast.makeText(ShangchuanActivity.this, "请填写病历", Toast.LENGTH_SHORT).show();
                } else {
                    setBinli();
                }
                break;
            case R.id.img_tuei:
                finish();
                break;
            case R.id.binli_iv_1:
                staImg(0);
                IMG = 0;
                break;
            case R.id.binli_iv_2:
                staImg(1);
                IMG = 1;
                break;
            case R.id.binli_iv_3:
                staImg(2);
                IMG = 2;
                break;
            case R.id.binli_iv_4:
                staImg(3);
                IMG = 3;
                break;
            case R.id.binli_iv_5:
                staImg(4);
                IMG = 4;
                break;

        }

    }
}
