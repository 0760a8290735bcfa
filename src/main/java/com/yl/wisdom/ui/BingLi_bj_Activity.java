/*
 * Lets the user edit a record's text and up to five images received as Intent extras, then sends
 * the record to the server. initData fills the text box and shows one image slot per
 * comma-separated image URL, plus one more slot when fewer than five are shown. On submit with no
 * images, onViewClicked posts the text through setBinli directly; otherwise GOImglist reports each
 * image URL to mHandler as it becomes known. mHandler gathers the URLs in imgHttplist and calls
 * setBinli once their count equals imglist's. setBinli calls the save or update endpoint depending
 * on whether a record id was passed.
 */
package com.yl.wisdom.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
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

public class BingLi_bj_Activity extends BaseActivity {
    /**
     * Initial record text from the "bl_text" extra; it is only used to prefill the edit box.
     */
    private String text;
    /**
     * Read from the "bl_uid" extra, but setBinli sends the UID stored in SPF instead of this
     * value.
     */
    private String UID;
    /**
     * Record id from the "bl_id" extra; when empty or null, setBinli saves a new record instead of
     * updating one.
     */
    private String ID;
    /**
     * Comma-separated image URLs from the "bl_img" extra, split into imgs by initData.
     */
    private String img;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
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


    /**
     * Slot index 0 to 4 of the last tapped image view, set by onViewClicked right after staImg.
     */
    private int IMG = 0;//记录当前选择了那个图片

    /**
     * Image Uris in slot order; the URLs from the Intent are added first, and its size is the
     * target count mHandler waits for.
     */
    List<Uri> imglist;
    List<Uri> imglist_;

    List<String> list_IMGS;
    /**
     * URLs of kept server images and those returned by the upload endpoint, filled in whatever
     * order they arrive.
     */
    List<String> imgHttplist;


    /**
     * Built with no Looper, so it is bound to the thread that creates the activity, and
     * handleMessage runs there; every append to imgHttplist goes through it.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 0:
                    imgHttplist.add((String) msg.obj);
                    // Failed uploads never post a message, so if any is present this count never
                    // matches and setBinli is not called.
                    if(imgHttplist.size() == imglist.size()){//上传图片结束
                        setBinli();
                    }

                    break;

            }


        }
    };




    @Override
    public int setToolbarId() {
        return 0;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_bing_li_bj_;
    }

    @Override
    protected void initData() {

            // The array order gives the slot index that initData and onViewClicked use, with
            // bl_iv_1 as slot 0.
            imageViews = new ImageView[]{
              bl_iv_1,bl_iv_2,bl_iv_3,bl_iv_4,bl_iv_5
            };

            imglist = new ArrayList<>();
            imglist_ = new ArrayList<>();
            imgHttplist = new ArrayList<>();
            list_IMGS = new ArrayList<>();

            UID = getIntent().getStringExtra("bl_uid");
            ID = getIntent().getStringExtra("bl_id");
            img = getIntent().getStringExtra("bl_img");
            text = getIntent().getStringExtra("bl_text");

            bingli_EditText.setText(text);
            // Each entry goes into the slot with the same index; for example "u1,u2" loads u1 into
            // slot 0 and u2 into slot 1, and adds both to imglist.
            imgs = img.split(",");

            if(imgs == null)return;
            for(int i = 0;i < imgs.length;i++){
                imageViews[i].setVisibility(View.VISIBLE);
                Glide.with(getApplicationContext()).load(imgs[i]).into(imageViews[i]);
                imglist.add(Uri.parse(imgs[i]));
            }
            // This shows the next free slot so another image can be added; with two images, slot 2
            // becomes visible.
            if(imglist.size() < 5){
                imageViews[imglist.size()].setVisibility(View.VISIBLE);
            }




    }

    @Override
    public void initView() {


        //限制病历输入字数
        bingli_EditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(400)});
        //实时记录病历输入字数
        bingli_EditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // The shown count can be at most 400, because the length filter above runs before
                // this listener sees the text.
                if(charSequence == null){
                    binli_size_tv.setText("0");
                }else{
                    binli_size_tv.setText(charSequence.length()+"");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


    }



    @Override
    public int setStatBarColor() {
        return R.color.color_MD;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Request code that onRequestPermissionsResult matches to recognize the camera request.
     */
    private static final int PERMISSION_CAMERA_REQUEST_CODE = 11;
    private ImageView[] imageViews;
    private String[] imgs;

    /**
     * On Android 6.0 and later, a missing camera permission is requested and the method returns
     * without calling setImg_Utils. The permission callback only shows a toast on denial, so the
     * user must tap the slot again once permission is granted.
     */
    private void staImg(final int I){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){//判断6.0权限
            if(ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED){
                ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.CAMERA},PERMISSION_CAMERA_REQUEST_CODE);
            }else{
                setImg_Utils();
            }
        }else{
            setImg_Utils();

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode){
            case PERMISSION_CAMERA_REQUEST_CODE:
                // Index 0 holds the only permission asked for in staImg.
                if(grantResults[0] !=PackageManager.PERMISSION_GRANTED){
                    Toast.makeText(this, "相机权限禁用了。请务必开启相机权", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }
    private void setImg_Utils(){
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 上传图片给后台
     */
    private void GOImglist(){

        imgHttplist.clear();
        File imgFile = null;
        // Each entry is reported directly when it is a URL. Otherwise it is turned into a File and
        // uploaded, and the upload's result URL reaches mHandler later.
        for(int i = 0;i < imglist.size();i++){
            // Any Uri whose text contains "http" counts as already uploaded; its URL is reported as is.
            if(imglist.get(i).toString().contains("http")){
                imgFile = null;
                mHandler.sendMessage(mHandler.obtainMessage(0, imglist.get(i).toString()));
            }else{
                imgFile = uri_File(imglist.get(i));
            }

            // imgFile is null only for an entry that was already reported as a URL, so nothing is
            // uploaded for it.
            if(imgFile == null){
                continue;
            }
            // Multipart upload with the image under the form field "file". Responses arrive in
            // completion order, not slot order.
            OkHttpUtils.post()
                    .url(APP_URL.api +"/api/common/upload")
                    .addFile("file", imgFile.getName(), imgFile)//图片
                    .addParams("","")
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int i) {
                            Toast.makeText(BingLi_bj_Activity.this, "图片上传失败了", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onResponse(String s, int i) {
                            Gson gson = new Gson();
                            ImgGoBean bb = gson.fromJson(s,ImgGoBean.class);
                            // A response whose code is not 0 posts nothing, in the same way as a
                            // network error.
                            if(bb.getCode() == 0){
                                Message message = mHandler.obtainMessage();
                                message.what = 0;
                                message.obj = bb.getFileUrl();
                                mHandler.sendMessage(message);
                            }
                        }
                    });
        }


    }
    /**
     * Resolves a content Uri to a file path through the MediaStore DATA column. It falls back to
     * the Uri's own path when there is no cursor, no row, or a null column value. The cursor comes
     * from managedQuery, which leaves it to the activity to manage, so it is not closed here.
     */
    private File uri_File(Uri uri){
        String path = null;
        Cursor cursor =  managedQuery(uri,new String[]{MediaStore.Images.Media.DATA},null,null,null);
        if(cursor ==null || !cursor.moveToFirst()){
            path = uri.getPath();
        }else{
            int actual_image_column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            path = cursor.getString(actual_image_column_index);
            if(path == null){
                path = uri.getPath();
            }
        }
        File file = new File(path);
        return file;
    }


    /**
     * Sends the image URLs as one comma-joined string, the trimmed text, the stored UID and the id of a record being edited.
     * imgHttplist holds both the server images kept from the Intent and the new uploads.
     */
    private void setBinli(){

        List<String> list = new ArrayList<>();
        List<String> list2 = new ArrayList<>();


        // Joins the URLs and then removes the trailing comma; for example, ["a","b"] becomes
        // "a,b," and then "a,b". With no URLs, the string stays "".
        String img_str = "";
        if(imgHttplist != null && imgHttplist.size() != 0){

            for(int i = 0;i < imgHttplist.size();i++){
                img_str +=(imgHttplist.get(i)+",");
            }
            //去掉最后一个,
            img_str = img_str.substring(0,img_str.length() -1);
        }
        Log.e("imglist_str 》",img_str + "");


        // list holds the parameter names and list2 their values at the same index, so entries must
        // be added in pairs.
        list.add("img");
        list2.add(img_str);

        list.add("remark");
        list2.add(bingli_EditText.getText().toString().trim());

        list.add("uid");
        list2.add(SPF.getData(this,"UID",""));
        // A record opened with its id is updated; without one a new record is saved.
        if(!TextUtils.isEmpty(ID)){
            list.add("id");
            list2.add(ID);
        }
        new OkHttp().Ok_Post(APP_URL.api + (TextUtils.isEmpty(ID) ? "/api/doctor/saveUserSickRec" : "/api/doctor/updateUserSickRec"), list, list2, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {

                try {
                    JSONObject object = new JSONObject(response);
                    // Only code 0 sends the edit event, sets result 8209 and closes the screen.
                    // The server's msg is shown as a toast in both cases.
                    if(object.getInt("code") == 0){
                        //保存病历成功
                        EventBusUtil.sendEvent(new Event<CaseEvent>(8738,new CaseEvent(CaseEvent.CaseStatus.EDIT)));
                        setResult(8209);
                        finish();
                    }
                    ToastUtil.show(BingLi_bj_Activity.this,object.getString("msg"));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });

    }





    @OnClick({R.id.img_tuei,R.id.binli_iv_1,R.id.binli_iv_2,R.id.binli_iv_3,R.id.binli_iv_4,R.id.binli_iv_5,R.id.btn_ti})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_tuei://返回
                finish();
                break;

            // The tapped slot is stored in IMG after staImg has already run.
            case R.id.binli_iv_1://添加照片
                staImg(0);
                IMG = 0;
                break;
            case R.id.binli_iv_2://添加照片
                staImg(1);
                IMG = 1;
                break;
            case R.id.binli_iv_3://添加照片
                staImg(2);
                IMG = 2;
                break;
            case R.id.binli_iv_4://添加照片
                staImg(3);
                IMG = 3;
                break;
            case R.id.binli_iv_5://添加照片
                staImg(4);
                IMG = 4;

                break;

            case R.id.btn_ti:

                // With no images, the text is required. With images, an empty text is allowed and
                // the record is sent after the uploads finish.
                if(imglist == null || imglist.size() < 1){//提交病历
                    if(TextUtils.isEmpty(bingli_EditText.getText().toString())){
                        Toast.makeText(this,"请填写病历",Toast.LENGTH_SHORT).show();
                        return;
                    }

                    setBinli();
                    return;
                }


                //提交图片
                GOImglist();

                break;


        }
    }

}
