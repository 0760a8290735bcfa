/*
 * Finds each of My_Fragment's views in the inflated root by id, stores it in the fragment's field
 * with the declared type, and routes every click it wires to the single method
 * target.onViewClicked, which must tell the views apart by id. Each clickable view is also kept in
 * this class's own field, because unbind needs it to detach the listener after the fragment's
 * fields have been nulled. The constructor does all the work in one pass on the main thread.
 * unbind reverses it and may run only once per instance, since a second call throws.
 */
package com.yl.wisdom.fragment.home_ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yl.wisdom.R;

/**
 * Binds My_Fragment's @BindView fields and @OnClick handlers on the given root view.
 * unbind() clears the fields and detaches the listeners.
 */
public class My_Fragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set in the constructor and nulled first thing in unbind, which
   * is how a repeated unbind is detected.
   */
  private My_Fragment target;

  /**
   * One field per view that gets a click listener, including views with no matching fragment field
   * such as look_more and ll_sign. These references are the only way unbind can reach those views
   * to clear their listeners.
   */
  private View imgSaoyisaoView;
  private View rlDingdanView;
  private View rlServiceView;
  private View rlYishengView;
  private View rlShopView;
  private View rlLuntanView;
  private View rlLvshiView;
  private View rlShangquanView;
  private View rlShareView;
  private View rlShezhiView;
  private View imgQiView;
  private View btnChakanView;
  private View imgTouView;
  private View rlLingqianView;
  private View rlYigongView;
  private View daizhifuView;
  private View daifahuoView;
  private View yiwanchengView;
  private View lookMoreView;
  private View imgYouyuqiView;
  private View shouhouView;
  private View llHongbaoView;
  private View llJifenView;
  private View llYueView;
  private View llGongxianView;
  private View ivShareView;
  private View tvHongbaoView;
  private View tvJifenView;
  private View tvYueView;
  private View tvGongxianzhiView;
  private View llWaitpayView;
  private View llWaitsendView;
  private View llSendView;
  private View llFinishView;
  private View llShouhouView;
  private View llSignView;
  private View yifahuoView;

  @UiThread
  public My_Fragment_ViewBinding(final My_Fragment target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a field and a listener, so the same
    // object can be cast into the fragment field and also kept in the matching *View field.
    View view;
    // Views bound without a listener use findRequiredViewAsType, which finds and casts in one
    // call. The quoted description is used only in the exception message when the lookup fails.
    target.snBanner = Utils.findRequiredViewAsType(source, R.id.snBanner, "field 'snBanner'", RelativeLayout.class);
    target.imgVip = Utils.findRequiredViewAsType(source, R.id.img_vip, "field 'imgVip'", ImageView.class);
    // Views that need both a field and a click handler are found untyped first and then cast with
    // castView. The untyped View goes to the listener field and the cast view goes to the
    // fragment. The fragment field is named mTv_gongxianzhi, not after the id tv_gongxianzhi.
    view = Utils.findRequiredView(source, R.id.tv_gongxianzhi, "field 'mTv_gongxianzhi' and method 'onViewClicked'");
    target.mTv_gongxianzhi = Utils.castView(view, R.id.tv_gongxianzhi, "field 'mTv_gongxianzhi'", TextView.class);
    tvGongxianzhiView = view;
    // ButterKnife's DebouncingOnClickListener drops any click that arrives before the re-enabling
    // step it posts after the previous click has run, so a quick double tap opens one screen, not
    // two. doClick receives the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this class calls the same method with the tapped view, so
        // onViewClicked has to branch on p0's id to know which view was tapped.
        target.onViewClicked(p0);
      }
    });
    // The store into imgSaoyisaoView matters: unbind calls setOnClickListener on that field
    // without a null check, so a clickable view that is not stored here would make unbind throw.
    view = Utils.findRequiredView(source, R.id.img_saoyisao, "field 'imgSaoyisao' and method 'onViewClicked'");
    target.imgSaoyisao = Utils.castView(view, R.id.img_saoyisao, "field 'imgSaoyisao'", ImageView.class);
    imgSaoyisaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_qi, "field 'imgQi' and method 'onViewClicked'");
    target.imgQi = Utils.castView(view, R.id.img_qi, "field 'imgQi'", ImageView.class);
    imgQiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // xinxi, zuanshi and tvVip get a typed field and no listener, so taps on them are left to the
    // views around them.
    target.xinxi = Utils.findRequiredViewAsType(source, R.id.xinxi, "field 'xinxi'", RelativeLayout.class);
    target.zuanshi = Utils.findRequiredViewAsType(source, R.id.zuanshi, "field 'zuanshi'", ImageView.class);
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
    // tv_hongbao is clickable here and ll_hongbao is wired further down, so onViewClicked may
    // receive either id and has to handle both. The same holds for tv_jifen and ll_jifen, tv_yue
    // and ll_yue, and tv_gongxianzhi and ll_gongxian.
    view = Utils.findRequiredView(source, R.id.tv_hongbao, "field 'mTv_hongbao' and method 'onViewClicked'");
    target.mTv_hongbao = Utils.castView(view, R.id.tv_hongbao, "field 'mTv_hongbao'", TextView.class);
    tvHongbaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mySc1 = Utils.findRequiredViewAsType(source, R.id.my_sc_1, "field 'mySc1'", TextView.class);
    target.myScT = Utils.findRequiredViewAsType(source, R.id.my_sc_t, "field 'myScT'", RelativeLayout.class);
    // my_v_t is bound as a plain View with no cast, so any view type in the layout is accepted.
    target.myVT = Utils.findRequiredView(source, R.id.my_v_t, "field 'myVT'");
    // daizhifu, daifahuo, yiwancheng and shouhou each get both a field and a listener. yifahuo,
    // wired near the end, gets only a listener, so the fragment has no field through which to
    // change it.
    view = Utils.findRequiredView(source, R.id.daizhifu, "field 'daizhifu' and method 'onViewClicked'");
    target.daizhifu = Utils.castView(view, R.id.daizhifu, "field 'daizhifu'", ImageView.class);
    daizhifuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.daifahuo, "field 'daifahuo' and method 'onViewClicked'");
    target.daifahuo = Utils.castView(view, R.id.daifahuo, "field 'daifahuo'", ImageView.class);
    daifahuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yiwancheng, "field 'yiwancheng' and method 'onViewClicked'");
    target.yiwancheng = Utils.castView(view, R.id.yiwancheng, "field 'yiwancheng'", ImageView.class);
    yiwanchengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shouhou, "field 'shouhou' and method 'onViewClicked'");
    target.shouhou = Utils.castView(view, R.id.shouhou, "field 'shouhou'", ImageView.class);
    shouhouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The rl_* rows all route to onViewClicked as well. Their fields let the fragment change each
    // row in addition to reacting to taps on it.
    view = Utils.findRequiredView(source, R.id.rl_dingdan, "field 'rlDingdan' and method 'onViewClicked'");
    target.rlDingdan = Utils.castView(view, R.id.rl_dingdan, "field 'rlDingdan'", RelativeLayout.class);
    rlDingdanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yisheng, "field 'rlYisheng' and method 'onViewClicked'");
    target.rlYisheng = Utils.castView(view, R.id.rl_yisheng, "field 'rlYisheng'", RelativeLayout.class);
    rlYishengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_service, "field 'rlService' and method 'onViewClicked'");
    target.rlService = Utils.castView(view, R.id.rl_service, "field 'rlService'", RelativeLayout.class);
    rlServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yigong, "field 'rlYigong' and method 'onViewClicked'");
    target.rlYigong = Utils.castView(view, R.id.rl_yigong, "field 'rlYigong'", RelativeLayout.class);
    rlYigongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shop, "field 'rlShop' and method 'onViewClicked'");
    target.rlShop = Utils.castView(view, R.id.rl_shop, "field 'rlShop'", RelativeLayout.class);
    rlShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_luntan, "field 'rlLuntan' and method 'onViewClicked'");
    target.rlLuntan = Utils.castView(view, R.id.rl_luntan, "field 'rlLuntan'", RelativeLayout.class);
    rlLuntanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_lvshi, "field 'rlLvshi' and method 'onViewClicked'");
    target.rlLvshi = Utils.castView(view, R.id.rl_lvshi, "field 'rlLvshi'", RelativeLayout.class);
    rlLvshiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shangquan, "field 'rlShangquan' and method 'onViewClicked'");
    target.rlShangquan = Utils.castView(view, R.id.rl_shangquan, "field 'rlShangquan'", RelativeLayout.class);
    rlShangquanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_share, "field 'rlShare' and method 'onViewClicked'");
    target.rlShare = Utils.castView(view, R.id.rl_share, "field 'rlShare'", RelativeLayout.class);
    rlShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_lingqian, "field 'rlLingqian' and method 'onViewClicked'");
    target.rlLingqian = Utils.castView(view, R.id.rl_lingqian, "field 'rlLingqian'", RelativeLayout.class);
    rlLingqianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shezhi, "field 'rlShezhi' and method 'onViewClicked'");
    target.rlShezhi = Utils.castView(view, R.id.rl_shezhi, "field 'rlShezhi'", RelativeLayout.class);
    rlShezhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_chakan is bound as a TextView. A Button in the layout still casts, because Button
    // extends TextView, but an ImageView there would make castView throw.
    view = Utils.findRequiredView(source, R.id.btn_chakan, "field 'btnChakan' and method 'onViewClicked'");
    target.btnChakan = Utils.castView(view, R.id.btn_chakan, "field 'btnChakan'", TextView.class);
    btnChakanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yue, "field 'mTv_yue' and method 'onViewClicked'");
    target.mTv_yue = Utils.castView(view, R.id.tv_yue, "field 'mTv_yue'", TextView.class);
    tvYueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jifen, "field 'mTv_jifen' and method 'onViewClicked'");
    target.mTv_jifen = Utils.castView(view, R.id.tv_jifen, "field 'mTv_jifen'", TextView.class);
    tvJifenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id tv_huanledou goes to mtv_huanledou, with a lower-case t unlike the mTv_ fields around
    // it. This class assigns the fragment's fields directly by name, so renaming one means
    // changing the assignment here and the clear in unbind.
    target.mtv_huanledou = Utils.findRequiredViewAsType(source, R.id.tv_huanledou, "field 'mtv_huanledou'", TextView.class);
    target.imgYisheng = Utils.findRequiredViewAsType(source, R.id.img_yisheng, "field 'imgYisheng'", ImageView.class);
    target.imgRi = Utils.findRequiredViewAsType(source, R.id.img_ri, "field 'imgRi'", ImageView.class);
    target.imgWeixin = Utils.findRequiredViewAsType(source, R.id.img_weixin, "field 'imgWeixin'", ImageView.class);
    target.imgDianpu = Utils.findRequiredViewAsType(source, R.id.img_dianpu, "field 'imgDianpu'", ImageView.class);
    target.imgLuntan = Utils.findRequiredViewAsType(source, R.id.img_luntan, "field 'imgLuntan'", ImageView.class);
    target.imgLvshi = Utils.findRequiredViewAsType(source, R.id.img_lvshi, "field 'imgLvshi'", ImageView.class);
    target.imgShangquan = Utils.findRequiredViewAsType(source, R.id.img_shangquan, "field 'imgShangquan'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_youyuqi, "field 'imgYouyuqi' and method 'onViewClicked'");
    target.imgYouyuqi = Utils.castView(view, R.id.img_youyuqi, "field 'imgYouyuqi'", ImageView.class);
    imgYouyuqiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgQianbao = Utils.findRequiredViewAsType(source, R.id.img_qianbao, "field 'imgQianbao'", ImageView.class);
    target.imgShezhi = Utils.findRequiredViewAsType(source, R.id.img_shezhi, "field 'imgShezhi'", ImageView.class);
    // tv_name is stored in mImg_name and typed as TextView; the field name does not follow the id.
    target.mImg_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mImg_name'", TextView.class);
    target.imgTuanduei = Utils.findRequiredViewAsType(source, R.id.img_tuanduei, "field 'imgTuanduei'", ImageView.class);
    target.imgDingdan = Utils.findRequiredViewAsType(source, R.id.img_dingdan, "field 'imgDingdan'", ImageView.class);
    target.BackTop = Utils.findRequiredViewAsType(source, R.id.BackTop, "field 'BackTop'", RelativeLayout.class);
    target.tvWangji = Utils.findRequiredViewAsType(source, R.id.tv_wangji, "field 'tvWangji'", TextView.class);
    target.btnQian = Utils.findRequiredViewAsType(source, R.id.btn_qian, "field 'btnQian'", TextView.class);
    target.viewBack = Utils.findRequiredView(source, R.id.view_back, "field 'viewBack'");
    // MY_SmartRefreshLayout must be a scwang SmartRefreshLayout; any other type fails the cast at
    // bind time.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.MY_SmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    // snRecycler is bound as a ScrollView, so the view with that id in the layout has to be a
    // ScrollView or a subclass of it.
    target.snRecycler = Utils.findRequiredViewAsType(source, R.id.snRecycler, "field 'snRecycler'", ScrollView.class);
    // img_tou is bound late but behaves like the other clickable images. Binding order has no
    // effect on clicks; it only decides which fields are already set if a later lookup throws.
    view = Utils.findRequiredView(source, R.id.img_tou, "field 'mImg_tou' and method 'onViewClicked'");
    target.mImg_tou = Utils.castView(view, R.id.img_tou, "field 'mImg_tou'", ImageView.class);
    imgTouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSignStatus = Utils.findRequiredViewAsType(source, R.id.tv_sign_status, "field 'tvSignStatus'", TextView.class);
    target.isLoge = Utils.findRequiredViewAsType(source, R.id.is_loge, "field 'isLoge'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_waitpay, "field 'llWaitpay' and method 'onViewClicked'");
    target.llWaitpay = Utils.castView(view, R.id.ll_waitpay, "field 'llWaitpay'", LinearLayout.class);
    llWaitpayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_waitsend, "field 'llWaitsend' and method 'onViewClicked'");
    target.llWaitsend = Utils.castView(view, R.id.ll_waitsend, "field 'llWaitsend'", LinearLayout.class);
    llWaitsendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_send, "field 'llSend' and method 'onViewClicked'");
    target.llSend = Utils.castView(view, R.id.ll_send, "field 'llSend'", LinearLayout.class);
    llSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_finish, "field 'llFinish' and method 'onViewClicked'");
    target.llFinish = Utils.castView(view, R.id.ll_finish, "field 'llFinish'", LinearLayout.class);
    llFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shouhou, "field 'llShouhou' and method 'onViewClicked'");
    target.llShouhou = Utils.castView(view, R.id.ll_shouhou, "field 'llShouhou'", LinearLayout.class);
    llShouhouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_vip_status and iv_yigong_status have fields only. No listener is set on them, so taps on
    // them never reach onViewClicked.
    target.ivVipStatus = Utils.findRequiredViewAsType(source, R.id.iv_vip_status, "field 'ivVipStatus'", ImageView.class);
    target.ivYigongStatus = Utils.findRequiredViewAsType(source, R.id.iv_yigong_status, "field 'ivYigongStatus'", ImageView.class);
    // From here on the description names only the method. look_more and the views after it get a
    // listener and a *View field but no fragment field, so the fragment can react to them but
    // holds no reference with which to change them.
    view = Utils.findRequiredView(source, R.id.look_more, "method 'onViewClicked'");
    lookMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hongbao, "method 'onViewClicked'");
    llHongbaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jifen, "method 'onViewClicked'");
    llJifenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yue, "method 'onViewClicked'");
    llYueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gongxian, "method 'onViewClicked'");
    llGongxianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_sign and yifahuo are the last bindings, so a missing id in either throws only after every
    // field above has been assigned.
    view = Utils.findRequiredView(source, R.id.ll_sign, "method 'onViewClicked'");
    llSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yifahuo, "method 'onViewClicked'");
    yifahuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local before clearing the field, so the clears below can still
    // reach the fragment after this.target is null.
    My_Fragment target = this.target;
    // A second unbind finds target already null and throws IllegalStateException, so the owner
    // must call unbind exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes the instance count as unbound even if a later
    // step throws.
    this.target = null;

    // Nulling each field drops the fragment's references to the old view hierarchy so those views
    // can be freed. Any code in the fragment that reads these fields after unbind sees null.
    target.snBanner = null;
    target.imgVip = null;
    target.mTv_gongxianzhi = null;
    target.imgSaoyisao = null;
    target.imgQi = null;
    target.xinxi = null;
    target.zuanshi = null;
    target.tvVip = null;
    target.mTv_hongbao = null;
    target.mySc1 = null;
    target.myScT = null;
    target.myVT = null;
    target.daizhifu = null;
    target.daifahuo = null;
    target.yiwancheng = null;
    target.shouhou = null;
    target.rlDingdan = null;
    target.rlYisheng = null;
    target.rlService = null;
    target.rlYigong = null;
    target.rlShop = null;
    target.rlLuntan = null;
    target.rlLvshi = null;
    target.rlShangquan = null;
    target.rlShare = null;
    target.rlLingqian = null;
    target.rlShezhi = null;
    target.btnChakan = null;
    target.mTv_yue = null;
    target.mTv_jifen = null;
    target.mtv_huanledou = null;
    target.imgYisheng = null;
    target.imgRi = null;
    target.imgWeixin = null;
    target.imgDianpu = null;
    target.imgLuntan = null;
    target.imgLvshi = null;
    target.imgShangquan = null;
    target.imgYouyuqi = null;
    target.imgQianbao = null;
    target.imgShezhi = null;
    target.mImg_name = null;
    target.imgTuanduei = null;
    target.imgDingdan = null;
    target.BackTop = null;
    target.tvWangji = null;
    target.btnQian = null;
    target.viewBack = null;
    target.mSmartRefreshLayout = null;
    target.snRecycler = null;
    target.mImg_tou = null;
    target.tvSignStatus = null;
    target.isLoge = null;
    target.llWaitpay = null;
    target.llWaitsend = null;
    target.llSend = null;
    target.llFinish = null;
    target.llShouhou = null;
    target.ivVipStatus = null;
    target.ivYigongStatus = null;

    // Each clickable view loses its listener, and with it the listener's captured reference to the
    // fragment, before the stored view is nulled.
    imgSaoyisaoView.setOnClickListener(null);
    imgSaoyisaoView = null;
    rlDingdanView.setOnClickListener(null);
    rlDingdanView = null;
    rlServiceView.setOnClickListener(null);
    rlServiceView = null;
    rlYishengView.setOnClickListener(null);
    rlYishengView = null;
    rlShopView.setOnClickListener(null);
    rlShopView = null;
    rlLuntanView.setOnClickListener(null);
    rlLuntanView = null;
    rlLvshiView.setOnClickListener(null);
    rlLvshiView = null;
    rlShangquanView.setOnClickListener(null);
    rlShangquanView = null;
    rlShareView.setOnClickListener(null);
    rlShareView = null;
    rlShezhiView.setOnClickListener(null);
    rlShezhiView = null;
    imgQiView.setOnClickListener(null);
    imgQiView = null;
    btnChakanView.setOnClickListener(null);
    btnChakanView = null;
    imgTouView.setOnClickListener(null);
    imgTouView = null;
    rlLingqianView.setOnClickListener(null);
    rlLingqianView = null;
    rlYigongView.setOnClickListener(null);
    rlYigongView = null;
    daizhifuView.setOnClickListener(null);
    daizhifuView = null;
    daifahuoView.setOnClickListener(null);
    daifahuoView = null;
    yiwanchengView.setOnClickListener(null);
    yiwanchengView = null;
    lookMoreView.setOnClickListener(null);
    lookMoreView = null;
    imgYouyuqiView.setOnClickListener(null);
    imgYouyuqiView = null;
    shouhouView.setOnClickListener(null);
    shouhouView = null;
    llHongbaoView.setOnClickListener(null);
    llHongbaoView = null;
    llJifenView.setOnClickListener(null);
    llJifenView = null;
    llYueView.setOnClickListener(null);
    llYueView = null;
    llGongxianView.setOnClickListener(null);
    llGongxianView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    tvHongbaoView.setOnClickListener(null);
    tvHongbaoView = null;
    tvJifenView.setOnClickListener(null);
    tvJifenView = null;
    tvYueView.setOnClickListener(null);
    tvYueView = null;
    // The order of these clears does not matter. What matters is that every *View field set in the
    // constructor is cleared here, and that each is non-null, since setOnClickListener is called
    // without a check.
    tvGongxianzhiView.setOnClickListener(null);
    tvGongxianzhiView = null;
    llWaitpayView.setOnClickListener(null);
    llWaitpayView = null;
    llWaitsendView.setOnClickListener(null);
    llWaitsendView = null;
    llSendView.setOnClickListener(null);
    llSendView = null;
    llFinishView.setOnClickListener(null);
    llFinishView = null;
    llShouhouView.setOnClickListener(null);
    llShouhouView = null;
    llSignView.setOnClickListener(null);
    llSignView = null;
    // yifahuoView is the last one. A new clickable view needs a field above, a store and a
    // listener in the constructor, and a matching pair of lines here.
    yifahuoView.setOnClickListener(null);
    yifahuoView = null;
  }
}
