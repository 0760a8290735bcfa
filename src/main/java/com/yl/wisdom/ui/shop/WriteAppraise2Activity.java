/*
 * Lets the user rate and review each goods line of one order, attaching up to nine uploaded
 * pictures per line. initView sets up the list and adapter, then fetches the order detail; setData
 * turns each goods line into a WriteAppraiseBean with a five-star default and a picture list
 * holding only the trailing add placeholder. Tapping that placeholder asks for storage permission
 * and opens a picker capped at nine minus the pictures already present. onActivityResult uploads
 * the chosen files for the row stored in outP, and upFiles inserts the returned URLs ahead of the
 * placeholder. Submitting sends every row's text, stars and first num picture URLs as one JSON
 * array, then finishes with a result on success.
 */
package com.yl.wisdom.ui.shop;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.dfqin.grantor.PermissionListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.yl.wisdom.R;
import com.yl.wisdom.adapter.self_mall.WriteAppraiseAdapter;
import com.yl.wisdom.base.BaseActivity;
import com.yl.wisdom.bean.OrderDetailBean;
import com.yl.wisdom.bean.PicBean;
import com.yl.wisdom.bean.ToWriteAppraiseBean;
import com.yl.wisdom.bean.UpFileBean;
import com.yl.wisdom.bean.WriteAppraiseBean;
import com.yl.wisdom.event.Event;
import com.yl.wisdom.gaode.map.ToastUtil;
import com.yl.wisdom.ui.PhotoBrowserActivity1;
import com.yl.wisdom.utils.APP_URL;
import com.yl.wisdom.utils.DensityUtils;
import com.yl.wisdom.utils.EventBusUtil;
import com.yl.wisdom.utils.GlideEngine;
import com.yl.wisdom.utils.GsonUtil;
import com.yl.wisdom.utils.NetWork;
import com.yl.wisdom.utils.OkHttp;
import com.yl.wisdom.utils.PermissionUtil;
import com.yl.wisdom.utils.SPF;
import com.yl.wisdom.utils.SoftKeyBoardListener;
import com.yl.wisdom.view.loading.ViewLoading;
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

import org.json.JSONException;
import org.json.JSONObject;

public class WriteAppraise2Activity extends BaseActivity {

  @BindView(R.id.recycler_appraise)
  RecyclerView recyclerAppraise;
  private WriteAppraiseAdapter mWriteAppraiseAdapter;
  /**
   * Filled only from the order-detail response; setData converts it into mWriteAppraiseBeans.
   */
  private List<OrderDetailBean.DataBean.SktOrdersBean.SktOrderGoodsListBean>
      mSktOrderGoodsListBeans = new ArrayList<>();
  /**
   * One bean per adapter row. Its picture list holds num uploaded pictures followed by the add
   * placeholder while num is below 9, and exactly nine pictures with no placeholder once num
   * reaches 9.
   */
  private List<WriteAppraiseBean> mWriteAppraiseBeans = new ArrayList<>();

  private void setData() {
    // Appends rather than replaces, so each order-detail response adds one row per goods line.
    for (int i = 0; i < mSktOrderGoodsListBeans.size(); i++) {
      WriteAppraiseBean writeAppraiseBean = new WriteAppraiseBean();
      writeAppraiseBean.setGoodsid(mSktOrderGoodsListBeans.get(i).getGoodsid());
      writeAppraiseBean.setGoodsimg(mSktOrderGoodsListBeans.get(i).getGoodsimg());
      writeAppraiseBean.setSpecname(mSktOrderGoodsListBeans.get(i).getGoodsspecnames());
      writeAppraiseBean.setGoodsspecid(mSktOrderGoodsListBeans.get(i).getGoodsspecid());
      writeAppraiseBean.setTitle(mSktOrderGoodsListBeans.get(i).getGoodsname());
      writeAppraiseBean.setOrderid(getIntent().getStringExtra("orderno"));
      // Every row starts at five stars until onStarChange overwrites it.
      writeAppraiseBean.setStar(5.0);
      List<PicBean> picBeans = new ArrayList<>();
      // The placeholder starts as the only item; uploads are inserted in front of it so it stays
      // last.
      picBeans.add(new PicBean(true, R.mipmap.add_pic));
      writeAppraiseBean.setPicBeans(picBeans);
      mWriteAppraiseBeans.add(writeAppraiseBean);
    }
    mWriteAppraiseAdapter.notifyDataSetChanged();
  }

  private void getOrderDetail() {
    Map<String, String> params = new HashMap<>();
    params.put("orderid", getIntent().getStringExtra("orderid"));
    params.put("orderno", getIntent().getStringExtra("orderno"));
    params.put("userid", SPF.getData(this, "UID", ""));
    OkHttp okHttp = new OkHttp();
    okHttp.Ok_Post(APP_URL.api + "/api/sktgoods/autarkySktOrderShow", params, new OkHttp.Iok_Post() {
      @Override
      public void onResponse(String response, int id) {
        try {
          OrderDetailBean orderDetailBean = GsonUtil.convertData(response, OrderDetailBean.class);
          // A null anywhere along this chain throws and is caught below, leaving the list and
          // adapter empty.
          mSktOrderGoodsListBeans.addAll(orderDetailBean.getData().getSktOrders().getSktOrderGoodsList());
          setData();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      @Override
      public void onError(Call call, Exception e, int id) {

      }
    });
  }

  @Override
  protected void initView() {
    getTitlebar().setTitle("写评价");
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    recyclerAppraise.setLayoutManager(layoutManager);
    SimpleItemAnimator simpleItemAnimator =
        (SimpleItemAnimator) recyclerAppraise.getItemAnimator();
    // Turning off change animations keeps notifyItemChanged, fired on every star or picture edit,
    // from cross-fading the whole row.
    simpleItemAnimator.setSupportsChangeAnimations(false);
    mWriteAppraiseAdapter = new WriteAppraiseAdapter(this, R.layout.adapter_item_write_appraise, mWriteAppraiseBeans, new WriteAppraiseAdapter.InnerClick() {
      @Override
      public void onInnerClick(View view, int position, int curPostion) {
        // Deleting a picture: if num was 9 the placeholder had been removed, so it is appended
        // again before num drops. Example: nine pictures, delete one, eight remain, the
        // placeholder is added back, num becomes 8.
        if (view.getId() == R.id.iv_delete) {
          mWriteAppraiseBeans.get(position).getPicBeans().remove(curPostion);
          if (mWriteAppraiseBeans.get(position).getNum() == 9) {
            mWriteAppraiseBeans.get(position).getPicBeans().add(new PicBean(true, R.mipmap.add_pic));
          }
          mWriteAppraiseBeans.get(position).setNum(mWriteAppraiseBeans.get(position).getNum()-1);
          mWriteAppraiseAdapter.notifyItemChanged(position);
        } else {
          // The last item is the add placeholder only while num is below 9, so a tap there starts
          // the picker and outP remembers the row for onActivityResult.
          if (curPostion == mWriteAppraiseBeans.get(position).getPicBeans().size()-1 && mWriteAppraiseBeans.get(position).getNum() < 9) {
            requstPermission(position);
            outP = position;
          } else {
            Intent intent = new Intent(WriteAppraise2Activity.this, PhotoBrowserActivity1.class);
            intent.putExtra(PhotoBrowserActivity1.CURPOS, curPostion);
            // With nine pictures there is no placeholder, so the whole list is shown; otherwise
            // the copy below leaves out the last item.
            if (mWriteAppraiseBeans.get(position).getNum() >= 9) {
              intent.putExtra(PhotoBrowserActivity1.PICLIST, (Serializable) mWriteAppraiseBeans.get(position).getPicBeans());
            } else {
              // every picture except the trailing "add" item
              List<PicBean> picBeans = new ArrayList<>();
              for (int i = 0 ; i<mWriteAppraiseBeans.get(position).getPicBeans().size()-1; i++) {
                picBeans.add(mWriteAppraiseBeans.get(position).getPicBeans().get(i));
              }
              intent.putExtra(PhotoBrowserActivity1.PICLIST, (Serializable) picBeans);
            }
            startActivity(intent);
          }
        }
      }

      @Override
      public void onStarChange(int postion, float star) {
        // RecyclerView rejects change notifications while it is computing layout, so a rating
        // change reported during that pass is dropped instead of stored.
        if (!recyclerAppraise.isComputingLayout()) {
          mWriteAppraiseBeans.get(postion).setStar(star);
          mWriteAppraiseAdapter.notifyItemChanged(postion);
        }
      }
    });
    recyclerAppraise.setAdapter(mWriteAppraiseAdapter);
    getOrderDetail();

  }

  @Override
  protected void setListener() {
    SoftKeyBoardListener.setListener(this,
        new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
          @Override
          public void keyBoardShow(int height) {
            try {
              // The cast assumes a RelativeLayout parent; a different parent throws
              // ClassCastException, which the catch below logs.
              RelativeLayout.LayoutParams layoutParams =
                  (RelativeLayout.LayoutParams) recyclerAppraise.getLayoutParams();
              // Lifts the list 80dp while the keyboard is up; keyBoardHide sets the margin back to
              // 0.
              layoutParams.bottomMargin = DensityUtils.dp2px(WriteAppraise2Activity.this, 80);
              recyclerAppraise.setLayoutParams(layoutParams);

            } catch (Exception e) {
              e.printStackTrace();
            }
          }

          @Override
          public void keyBoardHide(int height) {
            try {
              RelativeLayout.LayoutParams layoutParams =
                  (RelativeLayout.LayoutParams) recyclerAppraise.getLayoutParams();
              layoutParams.bottomMargin = DensityUtils.dp2px(WriteAppraise2Activity.this, 0);
              recyclerAppraise.setLayoutParams(layoutParams);
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        });
  }

  private void requstPermission(int position) {
    // Both storage permissions are asked for; a grant opens the picker for the same row, and a
    // refusal only shows a toast.
    PermissionUtil.requestPermission(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, new PermissionListener() {
      @Override
      public void permissionGranted(@NonNull String[] permissions) {
        pick(position);
      }

      @Override
      public void permissionDenied(@NonNull String[] permissions) {
        ToastUtil.show(WriteAppraise2Activity.this, "用户拒绝了权限");
      }
    });
  }

  private void pick(int position) {
    // The picker cap is 9 - num, so a row with 3 pictures may add up to 6 more.
    int num = mWriteAppraiseBeans.get(position).getNum();

    PictureSelector.create(WriteAppraise2Activity.this)
        .openGallery(PictureMimeType.ofImage())
        .loadImageEngine(GlideEngine.createGlideEngine())
        .theme(R.style.picture_default_style)
        .isWithVideoImage(false)
        .maxSelectNum(9 - num)
        .imageSpanCount(3)
        .isReturnEmpty(false)
        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        .isOriginalImageControl(true)
        .selectionMode(PictureConfig.MULTIPLE)
        .isSingleDirectReturn(true)
        .previewImage(true)
        .previewVideo(true)
        .enablePreviewAudio(true)
        .isCamera(true)
        .isZoomAnim(true)
        .enableCrop(false)
        .compress(true)
        .synOrAsy(true)
        .withAspectRatio(16, 9)
        .hideBottomControls(true)
        .isGif(false)
        .freeStyleCropEnabled(true)
        .circleDimmedLayer(true)
        .showCropFrame(true)
        .cutOutQuality(90)
        .minimumCompressSize(100)
        .forResult(1);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    List<LocalMedia> images = new ArrayList<>();
    // Without a result intent nothing is uploaded and outP keeps its row.
    if (data != null) {
      images = PictureSelector.obtainMultipleResult(data);
      Map<String, File> map = new HashMap<>();
      if (images.size()>0)
        map.put("file",
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? new File(images.get(0).getAndroidQToPath()) : new File(images.get(0).getPath()));
      List<File> fileList = new ArrayList<>();
      for (int i = 0; i < images.size(); i++) {
        String path = null;


        // From Android Q on, the picker's getAndroidQToPath result is used as the file path; older
        // versions use getPath.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
          path = images.get(i).getAndroidQToPath();
        } else {
          path = images.get(i).getPath();
        }
        File file = new File(path);
        map.put("file", file);
        fileList.add(file);
      }
      // All selected files go up in one request for row outP, which is then reset to -1.
      upFiles(fileList, outP);
      outP = -1;
    }
  }

  private void upFiles(List<File> fileList, int pos) {
    PostFormBuilder postFormBuilder =
        OkHttpUtils.post().url(APP_URL.api + "/api/common/uploads");
    for (int i = 0; i < fileList.size(); i++) {
      // Every file is sent as a multipart part named "file", keeping its own file name.
      postFormBuilder.addFile("file", fileList.get(i).getName(), fileList.get(i));
    }
    postFormBuilder.build().execute(new StringCallback() {
      @Override
      public void onBefore(Request request, int id) {
        // The loading view is shown before sending and dismissed in both onError and onResponse.
        ViewLoading.show(WriteAppraise2Activity.this);
      }

      @Override
      public void onError(Call call, Exception e, int id) {
        ViewLoading.dismiss(WriteAppraise2Activity.this);
      }

      @Override
      public void onResponse(String response, int id) {
        ViewLoading.dismiss(WriteAppraise2Activity.this);
        UpFileBean upFileBean = GsonUtil.convertData(response, UpFileBean.class);
        if (upFileBean == null || upFileBean.getData() == null) return;
        String urls = upFileBean.getData();
        // The server reply is a comma-joined URL list; a trailing comma is cut first, so "a,b,"
        // becomes "a,b" and splits into two URLs.
        if (urls.endsWith(",")) urls = urls.substring(0, urls.length() - 1);
        String[] split = urls.split(",");
        for (String s : split) {
          // Each URL goes in at size - 1, just before the placeholder. Example: [add] with "a" and
          // "b" becomes [a, add], then [a, b, add].
          mWriteAppraiseBeans.get(pos).getPicBeans().add(mWriteAppraiseBeans.get(pos).getPicBeans().size()-1, new PicBean(false, s));
        }
        try {
          // num counts every item but the last. If it reaches 9, index 9 is the placeholder and is
          // removed. Example: eight pictures plus one upload gives ten items, num 9, and the list
          // ends with nine pictures.
          mWriteAppraiseBeans.get(pos).setNum(mWriteAppraiseBeans.get(pos).getPicBeans().size()-1);
          if (mWriteAppraiseBeans.get(pos).getNum() >= 9) {
            mWriteAppraiseBeans.get(pos).getPicBeans().remove(9);
          }
          mWriteAppraiseAdapter.notifyItemChanged(pos);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });
  }

  @Override
  protected void initData() {

  }

  @Override
  protected int setLayoutId() {
    return R.layout.activity_write_appraise2;
  }

  @Override
  public int setStatBarColor() {
    return R.color.color_MD;
  }

  @Override
  public int setToolbarId() {
    return R.layout.main_tool_bar2;
  }

  /**
   * Row waiting for a picker result, or -1 when none is pending.
   */
  private int outP = -1;
  @OnClick(R.id.tv_submit_appraise)
  public void onViewClicked() {
    int size = mWriteAppraiseBeans.size();
    List<ToWriteAppraiseBean> toWriteAppraiseBeans = new ArrayList<>();
    for (int i = 0 ; i < size; i++) {
      ToWriteAppraiseBean toWriteAppraiseBean = new ToWriteAppraiseBean();
      WriteAppraiseBean writeAppraiseBean = mWriteAppraiseBeans.get(i);
      toWriteAppraiseBean.setContent(writeAppraiseBean.getContent());
      toWriteAppraiseBean.setGoodsid(writeAppraiseBean.getGoodsid());
      toWriteAppraiseBean.setGoodsscore(writeAppraiseBean.getStar());
      toWriteAppraiseBean.setGoodsspecid(writeAppraiseBean.getGoodsspecid());
      toWriteAppraiseBean.setOrderid(writeAppraiseBean.getOrderid());
      int num = mWriteAppraiseBeans.get(i).getNum();
      // The first num items are the uploaded pictures, which leaves out the placeholder; with num
      // at 9 this is the whole list.
      List<PicBean> picBeans = mWriteAppraiseBeans.get(i).getPicBeans().subList(0,num);
      int size1 = picBeans.size();
      StringBuilder images = new StringBuilder();
      // URLs are joined with commas and no trailing comma; a row with num 0 sends an empty string.
      for (int j = 0; j < size1; j++) {
        images.append(picBeans.get(j).getUrl());
        if (j!=size1-1) images.append(",");
      }
      toWriteAppraiseBean.setImages(images.toString());
      toWriteAppraiseBean.setUserid(SPF.getData(this, "UID", ""));
      toWriteAppraiseBeans.add(toWriteAppraiseBean);
    }
    // All rows are submitted together as one JSON array.
    NetWork.writeAppraise(GsonUtil.toJson(toWriteAppraiseBeans), new OkHttp.Iok_Post() {
      @Override
      public void onResponse(String response, int id) {
        try {
          JSONObject jsonObject = new JSONObject(response);
          // Only code 0 sends the event, sets the "change" extra and finishes; any other code
          // keeps the screen open for another attempt.
          if (jsonObject.getInt("code") == 0) {
            Intent intent = getIntent();
            EventBusUtil.sendEvent(new Event<Boolean>(4096, new Boolean(true)));
            intent.putExtra("change",true);
            setResult(0x2014, intent);
            finish();
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }

      @Override
      public void onError(Call call, Exception e, int id) {

      }
    });
  }
}
