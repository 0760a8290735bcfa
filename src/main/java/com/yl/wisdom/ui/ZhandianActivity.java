/*
 * Runs the registration form for a service site, which fills in or edits an earlier submission and
 * sends it to the server. Each of the three images (licence, ID front, ID back) is picked from the
 * gallery or camera and uploaded on its own, and the form keeps the URL the server returns. The
 * region picker supplies the province, city and county codes. The region name plus the street
 * address is geocoded through the AMap SDK into latitude and longitude strings. On submit, the
 * code checks the agreement box, the text fields and the three image URLs, then sends either a new
 * registration or an update to the earlier record, based on its status.
 */
package com.yl.wisdom.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.umeng.message.PushAgent;
import com.yl.wisdom.R;
import com.yl.wisdom.bean.ImgGoBean;
import com.yl.wisdom.bean.PicBean;
import com.yl.wisdom.bean.SiteInfo;
import com.yl.wisdom.gaode.map.ToastUtil;
import com.yl.wisdom.utils.APP_URL;
import com.yl.wisdom.utils.GlideEngine;
import com.yl.wisdom.utils.GlideUtils;
import com.yl.wisdom.utils.NetWork;
import com.yl.wisdom.utils.OkHttp;
import com.yl.wisdom.utils.SPF;
import com.yl.wisdom.utils.StatusBarUtil;
import com.yl.wisdom.view.SearchCopyDialog_city;
import com.yl.wisdom.view.loading.ViewLoading;
import com.yl.wisdom.view.oneclick.AntiShake;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.LogUtils;

import okhttp3.Call;
import okhttp3.Request;

import org.json.JSONObject;

/**
 * Keeps all form state in fields that several paths share: image URLs, region codes and
 * coordinates. Uploads, the region dialog and geocode callbacks fill them in, and the submit paths
 * read them back.
 */
public class ZhandianActivity extends AppCompatActivity implements AMapLocationListener {


    @BindView(R.id.rb1)
    TextView rb1;
    /**
     * Both the round check box and the agreement text flip this flag. Submit refuses to go on
     * while it is false.
     */
    boolean agreeChecked = false;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_shenfen)
    EditText etShenfen;
    @BindView(R.id.et_dianhua)
    EditText etDianhua;
    @BindView(R.id.et_diqu)
    EditText etDiqu;
    @BindView(R.id.et_fuwu)
    EditText etFuwu;
    @BindView(R.id.zdzc_sfz_1_iv)
    ImageView zdzcSfz1Iv;
    @BindView(R.id.zdzc_sfz_getiv_1)
    RelativeLayout zdzcSfzGetiv1;
    @BindView(R.id.zdzc_sfz_2_iv)
    ImageView zdzcSfz2Iv;
    @BindView(R.id.zdzc_sfz_getiv_2)
    RelativeLayout zdzcSfzGetiv2;
    @BindView(R.id.btn_tijiao)
    Button btnTijiao;
    @BindView(R.id.zdzc_gs_iv)
    ImageView zdzcGsIv;
    @BindView(R.id.et_ername)
    EditText etErname;
    @BindView(R.id.et_ersj)
    EditText etErsj;
    @BindView(R.id.et_juzhu)
    TextView etJuzhu;
    @BindView(R.id.et_xianju)
    EditText etXianju;
    @BindView(R.id.zdzc_gs_getiv)
    RelativeLayout zdzcGsGetiv;
    /**
     * Each field holds the server URL for one image. An earlier record or a successful upload sets
     * it, and its delete icon sets it back to null. Submit needs all three to be non-null. A tap
     * on an image frame uploads when the field is empty and opens a preview otherwise.
     */
    String sfz_1_img;
    String sfz_2_img;
    String gs_img;
    @BindView(R.id.tv_look_example)
    TextView tvLookExample;
    @BindView(R.id.img_tuei)
    ImageView imgTuei;
    @BindView(R.id.rl_xieyi)
    RelativeLayout rlXieYi;
    @BindView(R.id.tv_agreement)
    TextView tvAgreeMent;
    @BindView(R.id.tv_t)
    TextView tvT;
    @BindView(R.id.iv_zhi_delete)
    ImageView ivZhiDelete;
    @BindView(R.id.iv_zheng_delete)
    ImageView ivZhengDelete;
    @BindView(R.id.iv_fan_delete)
    ImageView ivFanDelete;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.ll_status)
    LinearLayout llStatus;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * These hold region codes, not names. They come from the earlier record or from the codes the
     * region dialog returns, and are sent unchanged in both submit paths.
     */
    String siteCounty;
    String siteProvince;
    String siteCity;
    /**
     * Kept as strings. An earlier record sets them, and each successful geocode overwrites them.
     * They stay null for a new form until a geocode result arrives.
     */
    String latitude, longitude;
    /**
     * The first entry of the "siteInfo" extra, or null when no such entry exists. Its siteEnable
     * value locks or unlocks the form and decides between update and new registration.
     */
    private SiteInfo.DataBean dataBean;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.view_back)
    View viewBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Reports the app start to the Umeng push agent for this screen.
        PushAgent.getInstance(this).onAppStart();
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        StatusBarUtil.setTranslucentStatus(this);
        // Falls back to setting a status bar colour when dark status bar icons cannot be turned
        // on.
        if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
            StatusBarUtil.setStatusBarColor(this, 0xffffff);
        }
        setContentView(R.layout.activity_zhandian);
        // Sets the top spacer's height to the status bar height, so content starts below the
        // translucent bar. The lookup uses findViewById because ButterKnife has not bound the
        // fields yet.
        addStatusBarHeight(findViewById(R.id.view_back));

        ButterKnife.bind(this);

        // The phone field is read-only and starts with the stored login phone. initView may
        // replace it with the phone of an earlier record.
        etDianhua.setEnabled(false);
        etDianhua.setText(SPF.getData(this, "phone", ""));

        rb1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (agreeChecked) {
                    rb1.setBackgroundResource(R.mipmap.checkbox_un);
                    agreeChecked = false;
                } else {
                    rb1.setBackgroundResource(R.mipmap.checkbox);
                    agreeChecked = true;
                }
            }
        });
        // After each change to the detailed address, the code geocodes the region text joined to
        // the address, but only once a region has been chosen. In initView the address is set
        // before the region text, so loading an earlier record does not trigger a geocode, and its
        // saved coordinates stay.
        etXianju.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(etJuzhu.getText().toString().trim())) {
                    getLatlon(etJuzhu.getText().toString().trim() + etXianju.getText().toString().trim());
                }

            }
        });

        // Underlines the last four characters of the example link and colours them blue. The label
        // must be at least four characters long, or the span start goes negative and setSpan
        // throws.
        String urlTieZiShiWai = tvLookExample.getText().toString();
        SpannableString sbBuilder = new SpannableString(urlTieZiShiWai);
        UnderlineSpan span = new UnderlineSpan();
        sbBuilder.setSpan(span, urlTieZiShiWai.length() - 4, urlTieZiShiWai.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        //设置颜色
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#0054D1"));
        sbBuilder.setSpan(colorSpan, urlTieZiShiWai.length() - 4, urlTieZiShiWai.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        tvLookExample.setText(sbBuilder);

        initView();
    }

    private void initView() {
        // With no extra, or an empty data list, dataBean stays null and the form stays blank, so
        // submitting sends a new registration.
        SiteInfo serializableExtra = (SiteInfo) getIntent().getSerializableExtra("siteInfo");
        if (serializableExtra != null && serializableExtra.getData() != null && serializableExtra.getData().size() > 0) {
            dataBean = serializableExtra.getData().get(0);
            siteCounty = dataBean.getSiteCounty();
            siteProvince = dataBean.getSiteProvince();
            siteCity = dataBean.getSiteCity();
            latitude = dataBean.getSiteLat();
            longitude = dataBean.getSiteLgt();
         /*   * 1 已编辑待审核
                    * 2 备案审核不通过
                    * 3 备案信息存在*/
            if (TextUtils.equals(dataBean.getSiteEnable(), "1") || TextUtils.equals(dataBean.getSiteEnable(), "3")) {
                etName.setEnabled(false);
                etShenfen.setEnabled(false);
                etDianhua.setEnabled(false);
                etDiqu.setEnabled(false);
                etFuwu.setEnabled(false);
                etJuzhu.setEnabled(false);
                etXianju.setEnabled(false);
                etErname.setEnabled(false);
                etErsj.setEnabled(false);
                rb1.setEnabled(false);
                tvT.setEnabled(false);
                btnTijiao.setEnabled(false);
                ivFanDelete.setVisibility(View.GONE);
                ivZhengDelete.setVisibility(View.GONE);
                ivFanDelete.setVisibility(View.GONE);
                btnTijiao.setBackgroundResource(R.drawable.shape_d5d5d5_5);
            }
            // Status 0 hides the banner, and the later block skips prefilling, so the form behaves
            // like a new one.
            if (TextUtils.equals(dataBean.getSiteEnable(), "0")) {
                llStatus.setVisibility(View.GONE);
            } else if (TextUtils.equals(dataBean.getSiteEnable(), "1")) {
                llStatus.setVisibility(View.VISIBLE);
                tvStatus.setText("您的站点信息正在审核，请耐心等待。");
                tvStatus.setTextColor(Color.parseColor("#D26300"));
                llStatus.setBackgroundColor(Color.parseColor("#FFEDE3"));
                ivStatus.setImageResource(R.mipmap.warn);
            } else if (TextUtils.equals(dataBean.getSiteEnable(), "2")) {
                llStatus.setVisibility(View.VISIBLE);
                String siteNote = dataBean.getSiteNote();
                String no = "";
                if (!TextUtils.isEmpty(siteNote)) {
                    no = "\n未通过原因：" + siteNote;
                }
                tvStatus.setText("您的站点信息审核未通过，请更改后重新提交" + no);
                tvStatus.setTextColor(Color.parseColor("#D26300"));
                llStatus.setBackgroundColor(Color.parseColor("#FFEDE3"));
                ivStatus.setImageResource(R.mipmap.warn);
                ivZhiDelete.setVisibility(View.VISIBLE);
                ivZhengDelete.setVisibility(View.VISIBLE);
                ivFanDelete.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals(dataBean.getSiteEnable(), "3")) {
                llStatus.setVisibility(View.VISIBLE);
                tvStatus.setText("您提交的服务站点注册申请已审核通过。");
                tvStatus.setTextColor(Color.parseColor("#187C00"));
                ivStatus.setImageResource(R.mipmap.radio_green);
                llStatus.setBackgroundColor(Color.parseColor("#CCF0C7"));
                btnTijiao.setVisibility(View.GONE);
                rlXieYi.setVisibility(View.GONE);
                tvTip.setVisibility(View.VISIBLE);
            }
            // Any status other than "0", including an unrecognised one, fills the form from the
            // earlier record.
            if (!TextUtils.equals(dataBean.getSiteEnable(), "0")) {
                etName.setText(dataBean.getSiteName());
                etShenfen.setText(dataBean.getSiteCard());
                etDianhua.setText(dataBean.getSitePhone());
                etDiqu.setText(dataBean.getSiteCompane());
                etFuwu.setText(dataBean.getSiteCode());
                etErname.setText(dataBean.getSiteMobile());
                etErsj.setText(dataBean.getWorkTime());
                String siteAddress = dataBean.getSiteAddress();
                etXianju.setText(siteAddress);
                // The region is shown as province, city and district names joined together, while
                // the matching codes stay in siteProvince, siteCity and siteCounty.
                String juzhudi = dataBean.getShengname() + dataBean.getShiname() + dataBean.getQuname();
                etJuzhu.setText(juzhudi);
                // Restoring the URLs lets a rejected record be resubmitted without uploading the
                // images again, because the null checks at submit pass.
                gs_img = dataBean.getSiteLicense();
                sfz_1_img = dataBean.getSiteCarda();
                sfz_2_img = dataBean.getSiteCardb();

                GlideUtils.disPlay(this, dataBean.getSiteLicense(), zdzcGsIv);
                GlideUtils.disPlay(this, dataBean.getSiteCarda(), zdzcSfz1Iv);
                GlideUtils.disPlay(this, dataBean.getSiteCardb(), zdzcSfz2Iv);
            }
        }
    }

    /**
     * One handler serves all the clickable views ButterKnife binds, and each branch uses the view
     * id.
     */
    @OnClick({R.id.btn_tijiao, R.id.tv_look_example, R.id.img_tuei, R.id.tv_agreement, R.id.iv_zhi_delete,
            R.id.iv_zheng_delete, R.id.iv_fan_delete, R.id.tv_t, R.id.zdzc_sfz_getiv_1, R.id.zdzc_sfz_getiv_2, R.id.zdzc_gs_getiv, R.id.et_juzhu})
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.btn_tijiao:
                // When AntiShake reports a repeat tap, the submit tap is ignored.
                if (new AntiShake().check(view.getId())) {

                } else {
                    // Checks run in a fixed order: the agreement box first, then eight trimmed
                    // text fields must be non-empty, then all three image URLs must be non-null.
                    // Each failure shows its own toast.
                    if (agreeChecked) {
                        if (!TextUtils.isEmpty(etJuzhu.getText().toString().trim()) &&
                                !TextUtils.isEmpty(etErsj.getText().toString().trim()) &&
                                !TextUtils.isEmpty(etShenfen.getText().toString().trim()) &&
                                !TextUtils.isEmpty(etFuwu.getText().toString().trim()) &&
                                !TextUtils.isEmpty(etDiqu.getText().toString().trim()) &&
                                !TextUtils.isEmpty(etName.getText().toString().trim()) &&
                                !TextUtils.isEmpty(etDianhua.getText().toString().trim()) &&
                                !TextUtils.isEmpty(etXianju.getText().toString().trim())) {
                            // This test checks only for null. An empty URL from an earlier record
                            // would still pass.
                            if (null != gs_img && null != sfz_1_img && null != sfz_2_img) {

                                // Only a rejected record (status 2) is updated in place. Every
                                // other case, including a null dataBean, sends a new registration.
                                if(dataBean!=null&&TextUtils.equals(dataBean.getSiteEnable(),"2")){
                                    updataSite();
                                }else {
                                    registered_ZD();
                                }


                            } else {
                                Toast.makeText(ZhandianActivity.this, "图片信息正在上传请稍后重试", Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            Toast.makeText(ZhandianActivity.this, "请填写完整信息", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(ZhandianActivity.this, "请阅读并同意注册协议", Toast.LENGTH_SHORT).show();
                    }

                }

                break;
            case R.id.tv_look_example:
                intent = new Intent(this, ViewExamplesActivity.class);
                startActivity(intent);
                break;
            case R.id.img_tuei:
                finish();
                break;
            case R.id.tv_t:
                if (agreeChecked) {
                    rb1.setBackgroundResource(R.mipmap.checkbox_un);
                    agreeChecked = false;
                } else {
                    rb1.setBackgroundResource(R.mipmap.checkbox);
                    agreeChecked = true;
                }
                break;
            // Request code 2 means the ID front, 3 the ID back and 1 the licence. GOImglist uses
            // the same numbers to decide which field gets the returned URL. When an image is
            // already set, a one-item list goes to the photo browser, starting at position 0.
            case R.id.zdzc_sfz_getiv_1:
                //上传图片
                if (TextUtils.isEmpty(sfz_1_img)) {
                    staImg(2);
                } else {
                    Intent intent1=new Intent(this,PhotoBrowserActivity1.class);
                    intent1.putExtra(PhotoBrowserActivity1.CURPOS, 0);
                    List<PicBean> picBeans=new ArrayList<>();
                    picBeans.add(new PicBean(false,sfz_1_img));
                    intent1.putExtra(PhotoBrowserActivity1.PICLIST, (Serializable) picBeans);
                    startActivity(intent1);
                }


                break;
            case R.id.zdzc_sfz_getiv_2:
                //上传图片
                if (TextUtils.isEmpty(sfz_2_img)) {
                    staImg(3);
                } else {
                    Intent intent1=new Intent(this,PhotoBrowserActivity1.class);
                    intent1.putExtra(PhotoBrowserActivity1.CURPOS, 0);
                    List<PicBean> picBeans=new ArrayList<>();
                    picBeans.add(new PicBean(false,sfz_2_img));
                    intent1.putExtra(PhotoBrowserActivity1.PICLIST, (Serializable) picBeans);
                    startActivity(intent1);
                }

                break;
            case R.id.zdzc_gs_getiv:
                //上传图片
                if (TextUtils.isEmpty(gs_img)) {
                    staImg(1);
                } else {
                    Intent intent1=new Intent(this,PhotoBrowserActivity1.class);
                    intent1.putExtra(PhotoBrowserActivity1.CURPOS, 0);
                    List<PicBean> picBeans=new ArrayList<>();
                    picBeans.add(new PicBean(false,gs_img));
                    intent1.putExtra(PhotoBrowserActivity1.PICLIST, (Serializable) picBeans);
                    startActivity(intent1);
                }

                break;
            // Each delete puts the placeholder back and sets the URL to null, so the next tap on
            // that frame starts a new upload instead of a preview.
            case R.id.iv_zhi_delete:
                zdzcGsIv.setImageResource(R.mipmap.upimg);
                gs_img = null;
                ivZhiDelete.setVisibility(View.GONE);
                break;
            case R.id.iv_zheng_delete:
                zdzcSfz1Iv.setImageResource(R.mipmap.zheng);
                sfz_1_img = null;
                ivZhengDelete.setVisibility(View.GONE);
                break;
            case R.id.iv_fan_delete:
                zdzcSfz2Iv.setImageResource(R.mipmap.fan);
                sfz_2_img = null;
                ivFanDelete.setVisibility(View.GONE);
                break;

            // The dialog returns names and codes. The codes go into the region fields, the names
            // are joined for display, and the address is geocoded again with the new region.
            case R.id.et_juzhu:
                new SearchCopyDialog_city(this, new SearchCopyDialog_city.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, String pro, String city, String county, String code, String shiCode, String quCode) {
                        siteProvince = code;
                        siteCity = shiCode;
                        siteCounty = quCode;
                        etJuzhu.setText(pro + city + county);
                        getLatlon(etJuzhu.getText().toString().trim() + etXianju.getText().toString().trim());
                        Log.e("S", ":" + siteProvince + "," + siteCity + "," + siteCounty);
                    }
                }).show();

                break;
            case R.id.tv_agreement:
                Intent ziUrl = new Intent(this, AgreementActivity.class);
                ziUrl.putExtra("type", "site");
                startActivity(ziUrl);
                break;
            default:
                break;
        }
    }

    /**
     * Opens the gallery for exactly one image, with a camera button and compression on. The result
     * returns to onActivityResult with the given request code, which must be 1, 2 or 3 for the
     * image to be uploaded.
     */
    private void setImg_Utils(int id) {
        PictureSelector.create(ZhandianActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_default_style)
                .isWithVideoImage(false)//视频和图片可以同事选择true
                .maxSelectNum(1)//最大图片选择张数
                .minSelectNum(1)
                .imageSpanCount(3)//显示列数
                .isReturnEmpty(false)
                .setRequestedOrientation(1)//竖屏
                .isOriginalImageControl(true)//可以选择原图
                .selectionMode(2)
                .isSingleDirectReturn(true)//单选并自动返回，包含单选与裁剪模式，默认false
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(true)// 是否可预览视频 true or false
                .enablePreviewAudio(true) // 是否可播放音频 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .withAspectRatio(16,9)
                .hideBottomControls(true)
                .isGif(false)
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(true)// 是否圆形裁剪 true or false
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .cutOutQuality(90)// 裁剪输出质量 默认100
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(id);//结果回调
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // A null intent means the picker was closed without a result. On API 29 and above, the
        // image path comes from getAndroidQToPath, and on older systems from getPath. Request
        // codes other than 1 to 3 are ignored.
        if (null != data) {
            List<LocalMedia> ImageList = PictureSelector.obtainMultipleResult(data);
            String url = "";
            if (null != ImageList && ImageList.size() > 0) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    url = ImageList.get(0).getAndroidQToPath();
                } else {
                    url = ImageList.get(0).getPath();
                }
            }
            switch (requestCode) {
                case 1:
                    GOImglist(url, 1);
                    break;
                case 2:
                    GOImglist(url, 2);
                    break;
                case 3:
                    GOImglist(url, 3);
                    break;
            }
        }
    }

    /**
     * On API 23 and above, a missing camera permission is requested with code 11, and the picker
     * does not open. After granting it, the user must tap the image frame again.
     */
    private void staImg(int i) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
//            判断6.0
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 11);
            } else {
                setImg_Utils(i);
            }
        } else {
//            小于6.0
            setImg_Utils(i);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // Only request code 11 is handled here, and a denial shows a toast. Other codes go to the
        // superclass.
        switch (requestCode) {
            case 11:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                } else {
                    Toast.makeText(this, "相机权限禁用了。请务必开启相机权", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Uploads the file as the multipart part "file" to the common upload endpoint, and shows a
     * loading view until the response or an error arrives. On a network error, a toast appears and
     * no field changes.
     */
    private void GOImglist(String url, int id) {
        File file = new File(url);//选择文件
        OkHttpUtils.post()
                .url(APP_URL.api + "/api/common/upload")
                .addFile("file", file.getName(), file)
                .addParams("", "")
                .build()
                .execute(new StringCallback() {
                    // The callback parameter named id hides the method's id only inside onBefore.
                    // onResponse names its parameter i, so the switch below reads the method's id.
                    @Override
                    public void onBefore(Request request, int id) {
                        ViewLoading.show(ZhandianActivity.this);
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        ViewLoading.dismiss(ZhandianActivity.this);
                        Toast.makeText(ZhandianActivity.this, "图片上传失败了", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        ViewLoading.dismiss(ZhandianActivity.this);
                        ImgGoBean imgGoBean = new Gson().fromJson(response, ImgGoBean.class);
                        // Only code 0 stores the URL. It goes into the field for the request code
                        // (1 licence, 2 ID front, 3 ID back) and its image view. Any other code
                        // leaves the field unchanged, and no message is shown.
                        if (imgGoBean.getCode() == 0) {
                            switch (id) {
                                case 1:
                                    gs_img = imgGoBean.getFileUrl();
                                    Glide.with(ZhandianActivity.this).load(gs_img).into(zdzcGsIv);
                                    zdzcGsIv.setVisibility(View.VISIBLE);
                                    ivZhiDelete.setVisibility(View.VISIBLE);
                                    break;
                                case 2:
                                    sfz_1_img = imgGoBean.getFileUrl();
                                    Glide.with(ZhandianActivity.this).load(sfz_1_img).into(zdzcSfz1Iv);
                                    ivZhengDelete.setVisibility(View.VISIBLE);
                                    break;
                                case 3:
                                    sfz_2_img = imgGoBean.getFileUrl();
                                    Glide.with(ZhandianActivity.this).load(sfz_2_img).into(zdzcSfz2Iv);
                                    ivFanDelete.setVisibility(View.VISIBLE);
                                    break;
                            }

                        }
                    }
                });

    }

    private File uri_File(Uri uri) {
        String path = "";
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor actualImageCursor = managedQuery(uri, proj, null, null, null);
        if (actualImageCursor == null) {
            path = uri.getPath();
        } else {
            int actual_image_column_index = actualImageCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            actualImageCursor.moveToFirst();
            path = actualImageCursor.getString(actual_image_column_index);
        }
        File file = new File(path);
        return file;
    }

    /**
     * 站点注册
     */

    public void registered_ZD() {
        // Keys and values are parallel lists, so the value at index n belongs to the key at index
        // n. Adding or removing an entry must change both lists together.
        List<String> selectkey = new ArrayList<>();
        List<String> selectvalue = new ArrayList<>();

        selectkey.add("siteAddress");
        selectvalue.add(etXianju.getText().toString().trim());

        selectkey.add("siteCard");
        selectvalue.add(etShenfen.getText().toString().trim());

        selectkey.add("siteCarda");
        selectvalue.add(sfz_1_img);

        selectkey.add("siteCardb");
        selectvalue.add(sfz_2_img);

        selectkey.add("siteCity");
        selectvalue.add(siteCity);

        selectkey.add("siteCode");
        selectvalue.add(etFuwu.getText().toString().trim());

        selectkey.add("siteCompane");
        selectvalue.add(etDiqu.getText().toString().trim());

        selectkey.add("siteCounty");
        selectvalue.add(siteCounty);

        selectkey.add("siteLat");
        selectvalue.add(latitude);

        selectkey.add("siteLgt");
        selectvalue.add(longitude);

        selectkey.add("siteLicense");
        selectvalue.add(gs_img);

        selectkey.add("siteMobile");
        selectvalue.add(etErname.getText().toString().trim());

        selectkey.add("siteName");
        selectvalue.add(etName.getText().toString().trim());

        selectkey.add("sitePhone");
        selectvalue.add(etDianhua.getText().toString().trim());

        selectkey.add("siteProvince");
        selectvalue.add(siteProvince);

        selectkey.add("userId");
        // The user id and the token come from stored preferences, and an empty string is used when
        // none is stored.
        selectvalue.add(SPF.getData(this, "UID", ""));

        selectkey.add("workTime");
        selectvalue.add(etErsj.getText().toString().trim());
        OkHttp okHttp = new OkHttp();
        okHttp.Ok_Post(APP_URL.api + "/api/ylsiteinfo/addYlSiteInfo", selectkey, selectvalue,
                SPF.getData(this, "token", ""), new OkHttp.Iok_Post() {
                    @Override
                    public void onResponse(String response, int id) {
                        // On code 0 the code opens TishiActivity and closes this screen. The
                        // server's msg appears as a toast in every case, and parse failures are
                        // only printed.
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getInt("code") == 0) {
                                startActivity(new Intent(ZhandianActivity.this, TishiActivity.class));
                                finish();
                            }
                            ToastUtil.show(ZhandianActivity.this, jsonObject.getString("msg"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
    }

    private void updataSite() {
        // Sends the record id so the server updates that record. siteEnable is set to "1", which
        // puts the record back into pending review.
        Map<String, Object> selectMap = new HashMap<>();
        if (null != dataBean) {
            selectMap.put("id", dataBean.getId());
            selectMap.put("siteAddress", etXianju.getText().toString().trim());
            selectMap.put("siteCard", etShenfen.getText().toString().trim());
            selectMap.put("siteCarda", sfz_1_img);
            selectMap.put("siteCardb", sfz_2_img);
            selectMap.put("siteCity", siteCity);
            selectMap.put("siteCode", etFuwu.getText().toString().trim());
            selectMap.put("siteCompane", etDiqu.getText().toString().trim());
            selectMap.put("siteName", etName.getText().toString().trim());
            selectMap.put("siteCounty", siteCounty);
            selectMap.put("siteLat", latitude);
            selectMap.put("siteLgt", longitude);
            selectMap.put("siteLicense", gs_img);
            selectMap.put("siteMobile", etErname.getText().toString().trim());
            selectMap.put("sitePhone", etDianhua.getText().toString().trim());
            selectMap.put("siteProvince", siteProvince);
            selectMap.put("workTime", etErsj.getText().toString().trim());
            selectMap.put("siteEnable", "1");
            selectMap.put("userId", SPF.getData(this, "UID", ""));
        }

        // The response is handled the same way as a new registration: on code 0 the prompt screen
        // opens and this one closes, and the msg is shown either way.
        NetWork.updateSiteInfo(selectMap, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("code") == 0) {
                        startActivity(new Intent(ZhandianActivity.this, TishiActivity.class));
                        finish();
                    }
                    ToastUtil.show(ZhandianActivity.this, jsonObject.getString("msg"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    //状态栏高度
    protected void addStatusBarHeight(View parent) {
        // Below KitKat the spacer keeps its layout height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = getStatusBarHeight();
            ViewGroup.LayoutParams params = parent.getLayoutParams();
            params.height = statusBarHeight;
            parent.setLayoutParams(params);
        }
    }

    /**
     * Reads the status bar height through reflection on the platform's internal dimen class. Any
     * exception returns 0, which collapses the spacer.
     */
    private int getStatusBarHeight() {
        int statusBarHeight = 0;
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object o = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(o).toString());
            statusBarHeight = getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {

    }

    /**
     * Geocodes the text asynchronously. Only result code 1000 with at least one address changes
     * state. The first match's coordinates are stored as strings, so 39.9 becomes "39.9". Code
     * 1000 with no match shows a toast, and other codes are silently ignored.
     */
    private void getLatlon(String name) {

        GeocodeSearch geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
                if (rCode == 1000) {
                    if (geocodeResult != null && geocodeResult.getGeocodeAddressList() != null
                            && geocodeResult.getGeocodeAddressList().size() > 0) {
                        GeocodeAddress address = geocodeResult.getGeocodeAddressList().get(0);
                        double latitude = address.getLatLonPoint().getLatitude();//获取纬度
                        double longitude = address.getLatLonPoint().getLongitude();//获取经度
                        String adcode = address.getAdcode();//区域编码
                        ZhandianActivity.this.latitude = latitude + "";
                        ZhandianActivity.this.longitude = longitude + "";
                        LogUtils.d(latitude + "");
                        LogUtils.d(longitude + "");
                        LogUtils.d("dddwww====" + longitude);
                    } else {
                        Toast.makeText(ZhandianActivity.this, "地名出错", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
// name表示地址，第二个参数表示查询城市，中文或者中文全拼，citycode、adcode，
        GeocodeQuery query = new GeocodeQuery(name.trim(), "");
        geocoderSearch.getFromLocationNameAsyn(query);// 设置异步地理编码请求
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch-down outside the focused text field, the keyboard hides. Only etErname
        // also loses focus. The event is still dispatched normally afterwards.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();      //获取当前获得焦点的View
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(v.getWindowToken());     //输入法隐藏
                if (v == etErname) {           //当控件等于指定控件的时候
                    etErname.clearFocus();     //控件失去焦点
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * The check compares the touch point with the field's position in the window. Bounds are
     * strict, so a touch on the exact edge counts as outside. Example: a field at left 100 with
     * width 200 spans 100 to 300, so x 150 is inside and x 300 is outside. When the focused view
     * is null or not an EditText, the method returns false.
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    /**
     * HIDE_NOT_ALWAYS lets the system keep a keyboard the user opened on purpose. A null token
     * does nothing.
     */
    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public Resources getResources() {
        // Every call resets the configuration to defaults before returning the resources, so
        // settings such as font scale return to their defaults for this screen.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }
}
