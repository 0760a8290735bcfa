/*
 * Lets the user view and edit their profile: avatar, nickname, gender and the bound service site,
 * while phone changes open ModifyPhoneActivity. Starting values come from SPF preferences and a
 * bind-site lookup. Each edit opens a popup, picker or gallery, then posts to the server, and only
 * a response with code 0 writes the new value into preferences and the labels. Popup buttons share
 * the activity's onClick, which reads the type field set when the popup opened to pick the
 * request, and resumeStatus then dismisses the popup and clears type and gender. A ChangeUserPhone
 * event whose change flag is set closes the screen.
 */
package com.yl.wisdom.ui.settting;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.contrarywind.view.WheelView;
import com.example.zhouwei.library.CustomPopWindow;
import com.github.dfqin.grantor.PermissionListener;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.hyphenate.chat.EMClient;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.yl.wisdom.R;
import com.yl.wisdom.base.BaseActivity;
import com.yl.wisdom.bean.BindSiteBean;
import com.yl.wisdom.bean.ImgGoBean;
import com.yl.wisdom.bean.UserBean;
import com.yl.wisdom.bean.ZhanDianDetaBean;
import com.yl.wisdom.event.ChangeUserPhone;
import com.yl.wisdom.event.ChangeUserPhoto;
import com.yl.wisdom.event.Event;
import com.yl.wisdom.gaode.map.ToastUtil;
import com.yl.wisdom.utils.APP_URL;
import com.yl.wisdom.utils.DensityUtils;
import com.yl.wisdom.utils.EventBusUtil;
import com.yl.wisdom.utils.GlideEngine;
import com.yl.wisdom.utils.GlideUtils;
import com.yl.wisdom.utils.GsonUtil;
import com.yl.wisdom.utils.NetWork;
import com.yl.wisdom.utils.OkHttp;
import com.yl.wisdom.utils.PatternUtil;
import com.yl.wisdom.utils.PermissionUtil;
import com.yl.wisdom.utils.SPF;
import com.yl.wisdom.utils.String2Star;
import com.yl.wisdom.view.SearchCopyDialog_city;
import com.yl.wisdom.view.loading.ViewLoading;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改个人资料
 */

public class ModifyInfoActivity extends BaseActivity {

    @BindView(R.id.parent)
    LinearLayout parent;
    //动态获取权限
    private String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Holds the popup shown most recently so resumeStatus can dismiss it; every showPop call
     * replaces it.
     */
    private CustomPopWindow mCustomPopWindow;
    /**
     * Re-pointed at the buttons of whichever popup layout was inflated last, gender or nickname.
     */
    private TextView tvCancle;
    private TextView tvSave;

    /**
     * Set just before a popup is shown and reset to -1 by resumeStatus; onClick branches on it, so
     * it must be set before the popup's save button can be tapped.
     */
    private int type = -1;// 1 代表nickname  2  phone   //3性别
    @BindView(R.id.tv_name)
    TextView tvName;
    /**
     * Exists only after the nickname popup has been inflated at least once, which is why onClick
     * checks it for null.
     */
    private EditText etEdit;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_genger)
    TextView tvGenger;
    private RadioGroup mRadioGroup;
    private RadioButton rbMan;
    private RadioButton rbWoman;
    /**
     * Stays -1 until onClick finds a checked radio button; a save while it is still -1 is rejected
     * with a toast.
     */
    private int gender = -1; // 0 男  1 女
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    /**
     * Cached from preferences so initData can use it as the nickname fallback and for the phone
     * label.
     */
    private String phone;
    /**
     * Kept as a field because the custom layout's cancel and submit listeners are created before
     * build() returns and must reach the finished picker.
     */
    private OptionsPickerView pvOptions;
    @BindView(R.id.iv_open1)
    ImageView ivOpen1;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_service_site)
    TextView tvServiceSite;
    /**
     * Set to true once getBindSite finds a site already bound to this user.
     */
    private boolean bindSite;


    @Override
    protected boolean isRegisterEventBus() {
        // Opting in to the event bus is what lets receiveEvent get the phone-change event.
        return true;
    }

    @Override
    protected int setLayoutId() {

        return R.layout.activity_modify_info;
    }

    @Override
    public int setToolbarId() {

        return R.layout.main_tool_bar;
    }

    @Override
    protected void initView() {
        getTitlebar().setTitle("个人资料");

    }

    @Override
    protected void initData() {
        // Avatar URL comes from the "img" preference, with defalut_icon passed as the error image;
        // modifyIcon rewrites the same key after a successful change.
        GlideUtils.disPlayRoundWithError(this, SPF.getData(this, "img", ""), ivIcon, R.mipmap.defalut_icon);// 头像


        phone = SPF.getData(this, "phone", "");
        String name = SPF.getData(this, "name", "");
        // With an empty stored name the label falls back to the phone, so name "" and phone
        // "13800000000" shows "13800000000".
        if (TextUtils.isEmpty(name)) {
            tvName.setText(phone);
        } else {
            tvName.setText(name);//昵称
        }
        genderTrasform(SPF.getData(this, "gender", ""));//性别
        // Asynchronous; the address and site labels are filled only if the response carries site
        // info.
        getBindSite();

        tvPhone.setText(String2Star.getStarString2(phone, 3, 4));//电话
    }

    @Override
    public int setStatBarColor() {
        return R.color.color_MD;
    }


    @OnClick({R.id.rl_change_icon, R.id.rl_nickname, R.id.rl_change_phone, R.id.rl_gender, R.id.rl_service_site})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_service_site:
                // The dialog hands back six strings, but only the first three are forwarded, as
                // province, city and district, to query the sites.
                SearchCopyDialog_city searchDialog = new SearchCopyDialog_city(this, new SearchCopyDialog_city.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, String s, String s1, String s2, String s3, String s4, String s5) {
                        getSites(s, s1, s2);
                    }
                });
                searchDialog.show();


                break;
            case R.id.rl_gender:
                // The gender layout is inflated again on every tap, so the radio fields always
                // point at the views of the newest popup.
                View view_gender = LayoutInflater.from(this).inflate(R.layout.pop_modify_gender, null);
                tvCancle = (TextView) view_gender.findViewById(R.id.tv_cancel);
                tvSave = (TextView) view_gender.findViewById(R.id.tv_save);
                mRadioGroup = (RadioGroup) view_gender.findViewById(R.id.rg_gender);
                rbMan = (RadioButton) view_gender.findViewById(R.id.rb_man);
                rbWoman = (RadioButton) view_gender.findViewById(R.id.rb_woman);
                // Both buttons go to the activity's onClick, where type 3 makes save read the
                // radio group.
                tvCancle.setOnClickListener(this);
                tvSave.setOnClickListener(this);
                type = 3;
                // This local shadows the gender field; only a stored "0" or "1" pre-checks a
                // button, and any other value leaves both unchecked.
                String gender = SPF.getData(this, "gender", "");
                if (TextUtils.equals("0", gender)) {
                    rbMan.setChecked(true);
                    rbWoman.setChecked(false);
                } else if (TextUtils.equals("1", gender)) {
                    rbWoman.setChecked(true);
                    rbMan.setChecked(false);
                }
                // Bottom-anchored and full width, with no vertical offset.
                showPop(view_gender, Gravity.BOTTOM, 0, 0, true);
                break;
            case R.id.rl_change_phone:
                startActivity(new Intent(this, ModifyPhoneActivity.class));
                break;
            case R.id.rl_change_icon:
                // The gallery opens only after the permissions are granted.
                request();
                break;
            case R.id.rl_nickname:
                // Must be set before show, because show pre-fills the edit box only when type is
                // 1.
                type = 1;
                show();

                break;
            default:
                break;
        }
    }

    /**
     * Asks the server for the sites in one district; a non-empty result opens the site picker, and
     * picking an entry binds it.
     */
    private void getSites(String province, String city, String district) {
        NetWork.getSites(province, city, district, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    ZhanDianDetaBean zhanDianDetaBean = new Gson().fromJson(response, ZhanDianDetaBean.class);
                    List<ZhanDianDetaBean.DataBean> data = zhanDianDetaBean.getData();
                    // The labels are joined with no separator, so "P", "C" and "D" give "PCD",
                    // which bindSite later shows in tvAddress.
                    String address = province + city + district;
                    // A null or empty site list only shows a toast; any parse failure is printed
                    // and nothing changes on screen.
                    if (data != null && data.size() > 0) {
                        showSiteOption(address, data);
                    } else {
                        ToastUtil.show(ModifyInfoActivity.this, "该地区没有服务站");
                    }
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
     * Fetches the user's current site binding by UID and, when present, shows the province, city
     * and district names joined together and the site company.
     */
    private void getBindSite() {
        String uid = SPF.getData(this, "UID", "");

        NetWork.checkBindSite(uid, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    BindSiteBean bindSiteBean = GsonUtil.convertData(response, BindSiteBean.class);
                    // A missing level anywhere in the response means no site is bound, so the
                    // labels keep their layout values and bindSite stays false.
                    if (bindSiteBean == null || bindSiteBean.getData() == null || bindSiteBean.getData().getYlSiteInfo() == null) {
                        return;
                    }
                    BindSiteBean.DataBean.YlSiteInfoBean siteInfo = bindSiteBean.getData().getYlSiteInfo();
                    bindSite = true;
                    tvAddress.setText(siteInfo.getShengname() + siteInfo.getShiname() + siteInfo.getQuname());
                    tvServiceSite.setText(siteInfo.getSiteCompane());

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
     * Posts the chosen site id for this UID; on success the address and company labels take the
     * values passed in from the picker.
     */
    private void bindSite(String address, String siteCompane, String siteId) {
        String uid = SPF.getData(this, "UID", "");
        NetWork.bindSite(uid, siteId, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    // Labels change only on code 0, but the server's msg is shown as a toast in
                    // every case.
                    if (code == 0) {
                        tvAddress.setText(address);
                        tvServiceSite.setText(siteCompane);
                    }
                    ToastUtil.show(ModifyInfoActivity.this, jsonObject.getString("msg"));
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
     * Builds a single-column picker over the fetched sites, using a custom layout whose cancel and
     * submit buttons drive the picker by hand.
     */
    private void showSiteOption(final String address, final List<ZhanDianDetaBean.DataBean> list) {

        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // With one column only options1 matters; it indexes straight into list, so
                // choosing row 2 binds the company and id of list.get(2).
                bindSite(address, list.get(options1).getSiteCompance(), list.get(options1).getId());
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_option, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvCancel = v.findViewById(R.id.btnCancel);
                        TextView tvSubmit = v.findViewById(R.id.btnSubmit);
                        TextView tvTitle = v.findViewById(R.id.tvTitle);
                        tvTitle.setText("");
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvOptions.dismiss();
                            }
                        });
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // returnData fires the OnOptionsSelectListener above with the
                                // current wheel position, and only then is the picker closed.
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

        pvOptions.setPicker(list);
        pvOptions.show();
    }

    /**
     * Inflates the nickname popup, wires its buttons and shows it near the top of the screen.
     */
    private void show() {

        View view_name = LayoutInflater.from(this).inflate(R.layout.pop_modify_name, null);
        tvCancle = (TextView) view_name.findViewById(R.id.tv_cancel);
        tvSave = (TextView) view_name.findViewById(R.id.tv_save);
        etEdit = (EditText) view_name.findViewById(R.id.et_edit);
        tvSave.setOnClickListener(view1 -> {
            if (TextUtils.isEmpty(etEdit.getText().toString().trim())) {
                ToastUtil.show(ModifyInfoActivity.this, "请先填写昵称");
                return;
            }
            monifyNickName(etEdit.getText().toString().trim());
        });
        // Both buttons route to onClick, where type 1 validates the text and calls monifyNickName.
        tvCancle.setOnClickListener(this);
        tvSave.setOnClickListener(this);
        String name = "";
        // Since onViewClicked sets type to 1 before calling show, editing starts from the current
        // label text, which may be the phone fallback.
        if (type == 1) {
            name = tvName.getText().toString();
        }
        etEdit.setText(name);

        // Top-anchored, moved down by 120dp converted to pixels, and not forced to full width.
        showPop(view_name, Gravity.TOP, 0, DensityUtils.dp2px(ModifyInfoActivity.this, 120), false);
    }


    /**
     * Runs the runtime permission request; grant opens the gallery, and denial only shows a toast.
     */
    private void request() {
        PermissionUtil.requestPermission(this, permissions, new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permission) {
                pick();
            }

            @Override
            public void permissionDenied(@NonNull String[] perm) {
                ToastUtil.show(ModifyInfoActivity.this, "用户拒绝了权限");
            }
        });
    }

    /**
     * Opens a single-image picker from the gallery or camera with compression on; the result comes
     * back to onActivityResult with request code 1.
     */
    private void pick() {
        // 进入相册
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_default_style)
                .isWithVideoImage(false)
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(3)
                .isReturnEmpty(false)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .isOriginalImageControl(true)
                .selectionMode(2)
                .isSingleDirectReturn(true)
                .previewImage(true)
                .previewVideo(true)
                .enablePreviewAudio(true) // 是否可播放音频
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .withAspectRatio(16, 9)// 裁剪比例
                .hideBottomControls(true)// 是否隐藏uCrop工具栏
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(true)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框
                .cutOutQuality(90)// 裁剪输出质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(1);


    }

    /**
     * Any result carrying data is treated as a picker result, and only the first selected item is
     * uploaded, which matches maxSelectNum(1).
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 图片选择结果回调
        if (data != null) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                // On API 29 (Android Q) and later the file is built from getAndroidQToPath, on
                // older versions from getPath.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                    uploadFile(new File(selectList.get(0).getAndroidQToPath()));
                } else {
                    uploadFile(new File(selectList.get(0).getPath()));
                }

            }
        }


    }

    /***
     * 图片上传
     * @param file
     */
    private void uploadFile(File file) {

        // Multipart upload of the picked file; a code 0 response passes its file URL to
        // modifyIcon, so the avatar changes in two requests.
        OkHttpUtils.post()
                .url(APP_URL.api + "/api/common/upload")
                .addFile("file", file.getName(), file)
                .addParams("", "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(Request request, int id) {
                        // The loading view shown here is dismissed in both onError and onResponse.
                        ViewLoading.show(ModifyInfoActivity.this);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ViewLoading.dismiss(ModifyInfoActivity.this);
                        Toast.makeText(ModifyInfoActivity.this, "图片上传失败了", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        ViewLoading.dismiss(ModifyInfoActivity.this);
                        Gson gson = new Gson();

                        try {
                            ImgGoBean imgGoBean = gson.fromJson(response, ImgGoBean.class);
                            // A non-zero code and a JSON syntax error both give the same failure
                            // toast, and modifyIcon is not called.
                            if (imgGoBean.getCode() == 0) {
                                String path = imgGoBean.getFileUrl();
                                modifyIcon(path);
                            } else {
                                Toast.makeText(ModifyInfoActivity.this, "图片上传失败了", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JsonSyntaxException e) {
                            Toast.makeText(ModifyInfoActivity.this, "图片上传失败了", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }


    /**
     * Saves the uploaded image URL as the user's avatar and refreshes local state when the server
     * accepts it.
     */
    private void modifyIcon(String path) {

        Map<String, String> mMap = new HashMap<>();
        mMap.put("img", path);
        mMap.put("userId", SPF.getData(this, "UID", ""));

        new OkHttp().Ok_Post(APP_URL.api + "/api/member/getImg", mMap, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        // Writing the preference makes later screens, and initData on the next
                        // visit, show the new avatar.
                        SPF.steData(ModifyInfoActivity.this, "img", path);
                        EventBusUtil.sendEvent(new Event<>(819, new ChangeUserPhoto(true)));
                        GlideUtils.disPlayRoundWithError(ModifyInfoActivity.this, path, ivIcon, R.mipmap.defalut_icon);

                    }
                    ToastUtil.show(ModifyInfoActivity.this, jsonObject.getString("msg"));
                } catch (JSONException e) {
                }

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(">>>>", "onError: ");
            }
        });


    }

    /**
     * 展示窗口
     *
     * @param view
     * @param gravity 显示位置
     * @param marginTheme 未使用，横向偏移固定为0
     * @param paddingTheme 纵向偏移
     * @param width 是否宽度铺满
     */
    private void showPop(View view, int gravity, int marginTheme, int paddingTheme, boolean width) {
        // A new window is built on every call and anchored to parent; the horizontal offset is
        // fixed at 0, and paddingTheme becomes the vertical offset.
        CustomPopWindow.PopupWindowBuilder popupWindowBuilder = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(view)
                .enableBackgroundDark(true)//弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.5f)//控制亮度
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {

                    }
                });
        // Only the gender popup passes true and gets full width; the nickname popup keeps its own
        // size.
        if (width) {
            popupWindowBuilder.size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        mCustomPopWindow = popupWindowBuilder
                .create()
                .showAtLocation(parent, gravity, 0, paddingTheme);
    }

    /**
     * Posts the new nickname for this UID and, on code 0, stores the name and tells other screens
     * about the change.
     */
    private void monifyNickName(String s) {

        Map<String, String> mMap = new HashMap<>();
        mMap.put("nick", s);
        mMap.put("userId", SPF.getData(this, "UID", ""));

        new OkHttp().Ok_Post(APP_URL.api + "/api/member/getNick", mMap, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        UserBean userBean = new Gson().fromJson(response, UserBean.class);
                        // The preference takes the name returned by the server, while the label
                        // shows the submitted string s.
                        SPF.steData(ModifyInfoActivity.this, "name", userBean.getData().getName());
                        EventBusUtil.sendEvent(new Event<>(819, new ChangeUserPhoto(true)));
                        tvName.setText(s);
                    }
                    ToastUtil.show(ModifyInfoActivity.this, jsonObject.getString("msg"));
                } catch (JSONException e) {
                }

            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });

    }

    /**
     * Posts a phone number; on code 0 it logs out of EMClient, clears the stored data with
     * SPF.endData and closes the screen.
     */
    private void monifyPhone(String s) {

        Map<String, String> mMap = new HashMap<>();
        mMap.put("phone", s);

        new OkHttp().Ok_Post(APP_URL.api + "/api/member/getMemberInfo", mMap, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        // The chat logout runs before the preferences are cleared and the activity
                        // finishes.
                        EMClient.getInstance().logout(true);
                        SPF.endData(ModifyInfoActivity.this);
                        finish();
                    }
                    ToastUtil.show(ModifyInfoActivity.this, jsonObject.getString("msg"));
                } catch (JSONException e) {
                }

            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });

    }

    /**
     * Posts 0 or 1 as "sex" for this UID; on success the server's sex value is stored and turned
     * into the label text.
     */
    private void monifyGender(int i) {

        Map<String, String> mMap = new HashMap<>();
        mMap.put("sex", String.valueOf(i));
        mMap.put("userId", SPF.getData(this, "UID", ""));

        new OkHttp().Ok_Post(APP_URL.api + "/api/member/getSex", mMap, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        UserBean userBean = new Gson().fromJson(response, UserBean.class);

                        // Stores the server's returned value, not the submitted int, so the label
                        // always follows what the server confirms.
                        SPF.steData(ModifyInfoActivity.this, "gender", userBean.getData().getSex());
                        genderTrasform(userBean.getData().getSex());
                    }
                    ToastUtil.show(ModifyInfoActivity.this, jsonObject.getString("msg"));
                } catch (JSONException e) {
                }

            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });

    }

    /**
     * Casts the event data to ChangeUserPhone; any event whose data cannot be cast lands in the
     * catch and is only printed.
     */
    @Override
    protected void receiveEvent(Event event) {
        try {
            if (event != null) {
                ChangeUserPhone changeUserPhone = (ChangeUserPhone) event.getData();
                if (changeUserPhone.isChange()) {
                    finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //切换状态
    @Override
    public void onClick(View view) {
        // Shared handler for the buttons of both popups; the branch taken depends on type, not on
        // which popup is open.
        switch (view.getId()) {
            case R.id.tv_cancel:
                resumeStatus();
                break;
            case R.id.tv_save:
                String msg = "";
                // The nickname and phone branches run only once etEdit exists, and they use the
                // untrimmed text.
                if (etEdit != null) {
                    msg = etEdit.getText().toString();
                    if (type == 1) {
                        if (TextUtils.isEmpty(msg)) {
                            ToastUtil.show(ModifyInfoActivity.this, "请先填写昵称");
                            return;
                        }
                        monifyNickName(msg);
                    } else if (type == 2) {
                        if (TextUtils.isEmpty(msg)) {
                            ToastUtil.show(ModifyInfoActivity.this, "请先填写手机号码");
                            return;
                        }
                        if (!PatternUtil.isPhone(ModifyInfoActivity.this, msg)) {
                            ToastUtil.show(ModifyInfoActivity.this, "请填写正确的手机号码");
                            return;
                        }
                        monifyPhone(msg);

                    }
                }
                // Kept outside the etEdit check so a gender save works even if the nickname popup
                // was never opened.
                if (type == 3) {
                    // 0 男  1 女
                    int id = mRadioGroup.getCheckedRadioButtonId();
                    if (id == R.id.rb_man) {
                        gender = 0;
                    } else if (id == R.id.rb_woman) {
                        gender = 1;
                    }
                    // Reached when no radio button is checked; the return keeps the popup open so
                    // the user can choose.
                    if (gender == -1) {
                        ToastUtil.show(ModifyInfoActivity.this, "请先选择性别");
                        return;
                    }
                    monifyGender(gender);
                }

                // The popup closes and state resets as soon as a request is sent, before its
                // response arrives; validation failures return earlier and skip this.
                resumeStatus();
                break;
        }
    }

    /**
     * Maps the stored or returned sex string to a label: "0" gives 男, "1" gives 女, and anything
     * else, including "", clears the label.
     */
    private void genderTrasform(String gender) {
        if (TextUtils.equals("0", gender)) {
            tvGenger.setText("男");
        } else if (TextUtils.equals("1", gender)) {
            tvGenger.setText("女");
        } else {
            tvGenger.setText("");
        }
    }


    /**
     * Dismisses the current popup, if any, and puts type and gender back to -1 so the next popup
     * starts with no carried-over choice.
     */
    private void resumeStatus() {
        if (mCustomPopWindow != null) {
            mCustomPopWindow.dissmiss();
        }
        type = -1;
        gender = -1;
    }
}
