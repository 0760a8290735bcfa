/*
 * Runs a QR/barcode scan screen on top of the library's CaptureActivity and hands the decoded text
 * back to the caller. A result comes either from the live camera through onResultCallback or from
 * a picture picked in the album. For the album route, startPhotoCode opens the picker,
 * onActivityResult takes the single chosen path, and parsePhoto decodes it on a background task.
 * Both routes put the scan type under "type" and the text under RESULT_SRING, set RESULT_OK and
 * finish.
 */
package com.yl.wisdom.ui;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.king.zxing.CaptureActivity;
import com.king.zxing.camera.FrontLightMode;
import com.king.zxing.util.CodeUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.umeng.message.PushAgent;
import com.yl.wisdom.R;
import com.yl.wisdom.utils.GlideEngine;

import java.util.List;

public class CustomCaptureActivity extends CaptureActivity {

    /**
     * Extras key for the decoded text; the scan type travels beside it under "type".
     */
    public static String RESULT_SRING = "result";

    /**
     * Integer kinds of scan; the current one is copied into every result so the caller can tell
     * scans apart.
     */
    public @interface ScanType {
        int NONE = -1;
        int PAY = 1;
        int MEMBER = 2;
    }

    /**
     * Nothing in this class assigns type, so it stays PAY for every result returned from here.
     */
    @ScanType
    private int type = ScanType.PAY;

    /**
     * The request code of the album pick, which onActivityResult checks.
     */
    public static int REQUEST_CODE_PHOTO = 2;//相册选取二维码识别

    ImmersionBar mImmersionBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Kept in a field so onDestroy can release it.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();

        ButterKnife.bind(this);

        PushAgent.getInstance(this).onAppStart();

        // 初始化捕获辅助类
        getCaptureHelper()
                .playBeep(false) // 播放音频
                .vibrate(true) // 震动
                .supportVerticalCode(false) // 支持扫垂直的条形码(竖屏扫码，扫条形码)
                .frontLightMode(FrontLightMode.OFF) // 闪光灯模式
                .tooDarkLux(45f) // 显示开灯按钮亮度
                .brightEnoughLux(100f) // 显示关灯按钮亮度
                .continuousScan(false) // 是否连扫
                .supportLuminanceInvert(true); // 是否支持暗色二维码;
        // Tapping iv_open opens the album; the pick comes back through onActivityResult under
        // REQUEST_CODE_PHOTO.
        findViewById(R.id.iv_open).setOnClickListener(v -> {//打开相册扫描
            startPhotoCode();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful album pick that carries data is handled; a cancelled pick or another
        // request code leaves the scanner running.
        if (resultCode == RESULT_OK && data!=null && requestCode == REQUEST_CODE_PHOTO){
            List<LocalMedia> mList = PictureSelector.obtainMultipleResult(data);
            // The picker allows one image, so only the first entry is used: getAndroidQToPath on
            // Android Q and later, getPath on older releases.
            if (mList!=null && mList.size()>0) {
                parsePhoto(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ?
                        mList.get(0).getAndroidQToPath() : mList.get(0).getPath());
            }
        }
    }

    /**
     * Decodes the picked image off the main thread, then finishes the activity with the decoded
     * text.
     */
    public class MyAsnycTask extends AsyncTask<String, String, String> {

        private String path;

        public MyAsnycTask(String path) {
            this.path = path;
        }

        @Override
        protected String doInBackground(String... strings) {
            // Decodes the file named by the path field; the strings passed to execute are not
            // read.
            return CodeUtils.parseCode(path);
        }

        @Override
        protected void onPostExecute(String s) {
            // onPostExecute runs on the main thread, so setting the result and finishing here
            // builds the same result shape as onResultCallback.
            super.onPostExecute(s);
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("type", type);
            bundle.putString(RESULT_SRING, s);
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        }

    }

    private void parsePhoto(String path) {
        // An empty or null path skips decoding, so the scan screen stays open.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        new MyAsnycTask(path).execute(path);
    }

    /**
     * 打开相册选取图片
     */
    private void startPhotoCode() {
        // Opens a single-select, direct-return image picker whose result is matched against
        // REQUEST_CODE_PHOTO in onActivityResult; cropping is disabled, so the ratio and
        // crop-frame settings below do not take part.
        PictureSelector.create(CustomCaptureActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_default_style)//主题样式
                .isWithVideoImage(false)// 图片和视频是否可以同选,只在ofAll模式下有效
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(3)// 每行显示个数 int
                .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)//相册启动方向
                .isOriginalImageControl(true)//是否显示原图控制按钮，如果设置为true则用户可以自由选择是否使用原图，压缩，裁剪功能将会失效
                .selectionMode(PictureConfig.SINGLE)//单选或多选
                .isSingleDirectReturn(true)//单选模式下是否直接返回，PictureConfig.SINGLE模式下有效
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(true) // 是否可播放音频
                .isCamera(false)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .withAspectRatio(16, 9)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(true)// 是否隐藏uCrop工具栏
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(true)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .cutOutQuality(90)// 裁剪输出质量
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .forResult(REQUEST_CODE_PHOTO);//结果回调onActivityResult code
    }

    @Override
    public boolean onResultCallback(String result) {

        // A camera scan returns its text to the caller and finishes before the library's own
        // handling in super runs.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString(RESULT_SRING, result);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();

        return super.onResultCallback(result);
    }

    @Override
    public Resources getResources() {
        // A fresh default Configuration is applied on every call, including a font scale of 1, so
        // text sizes on this screen ignore the system font setting.
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    @Override
    public int getLayoutId() {
        return R.layout.custom_capture_activity;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers an activity destroyed before onCreate assigned the bar.
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }


}
