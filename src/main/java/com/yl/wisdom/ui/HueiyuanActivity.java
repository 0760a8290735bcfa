/*
 * Membership screen: shows the user's avatar, name and membership state, and lets them buy or
 * renew an annual or VIP membership. Startup, a successful balance payment and a successful Alipay
 * payment all call getUserMemberDetail, which stores memberType and the balance list;
 * setMemberStatus then sets type, the badge and the expiry text. A purchase tap opens
 * CheckPayTypeActivity directly for plain users. Other users first see a popup that explains how
 * the purchase changes their current membership; confirming it opens the same chooser. The
 * chooser's result sets FS and starts either the balance path (password, confirmBanlance,
 * changePay) or the Alipay path (chongzhi1, then aliPayCallBack). onResume refreshes hasPsw so the
 * balance path knows whether a payment password exists.
 */
package com.yl.wisdom.ui;

import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.zhouwei.library.CustomPopWindow;
import com.lzj.pass.dialog.PayPassDialog;
import com.lzj.pass.dialog.PayPassView;
import com.yl.wisdom.R;
import com.yl.wisdom.base.BaseActivity;
import com.yl.wisdom.bean.MemberDetailBean;
import com.yl.wisdom.entity.AlipayEntity;
import com.yl.wisdom.event.CharegeEvent;
import com.yl.wisdom.event.Event;
import com.yl.wisdom.gaode.map.ToastUtil;
import com.yl.wisdom.ui.settting.SetPayPswActivity;
import com.yl.wisdom.utils.APP_URL;
import com.yl.wisdom.utils.EventBusUtil;
import com.yl.wisdom.utils.GlideUtils;
import com.yl.wisdom.utils.GsonUtil;
import com.yl.wisdom.utils.NetWork;
import com.yl.wisdom.utils.OkHttp;
import com.yl.wisdom.utils.PayUtils;
import com.yl.wisdom.utils.SPF;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.LogUtils;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 页面：会员界面
 */

public class HueiyuanActivity extends BaseActivity implements View.OnClickListener, PayUtils.PayResultListener {

    @BindView(R.id.img_tou)
    ImageView imgTou;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_time)
    TextView tvUserTime;
    @BindView(R.id.parent)
    View parent;

    /**
     * Price sent with the purchase. It is set by whichever tile was tapped: "68.00" for annual,
     * "198.00" for VIP.
     */
    private String money;
    //0 普通用户 1年费 2vip
    private int type = 0;
    //mSource 1：年费会员 2：VIP会员
    private int mSource = 1;
    private CustomPopWindow mCustomPopWindow;
    private List<MemberDetailBean.DataBean.UserBalanceBean> mUserBalanceBeans;
    @BindView(R.id.iv_vip_status)
    ImageView ivVipStatus;
    /**
     * Payment channel code sent as payType. onActivityResult sets it to 5 for balance, 1 for
     * Alipay and 3 for WeChat.
     */
    private int FS = 3;
    private PayPassDialog payPassDialog;
    /**
     * Refreshed by getUserPayPsw on every resume. It stays false until the first response arrives,
     * so choosing balance payment before then opens the password setup screen.
     */
    private boolean hasPsw;

    @Override
    protected void initData() {
        super.initData();
        GlideUtils.disPlayRoundWithError(this, SPF.getData(this, "img", ""), imgTou, R.mipmap.defalut_icon);
        String name = SPF.getData(this, "name", "");

        tvUserName.setText(name);
        // Member detail is fetched after the name and avatar are shown, so the expiry text and
        // badge appear only once the response arrives.
        getUserMemberDetail();
    }

    private void getUserMemberDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", SPF.getData(this, "UID", ""));
        // A parse failure or a missing field is swallowed and leaves the screen unchanged; network
        // errors are ignored. memberType is stored in SPF before setMemberStatus runs, so the
        // stored value matches what is displayed.
        new OkHttp().Ok_Post(APP_URL.api + "/api/member/getUserMemberDetail", params, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    MemberDetailBean memberDetailBean = GsonUtil.convertData(response, MemberDetailBean.class);
                    MemberDetailBean.DataBean data = memberDetailBean.getData();
                    String memberType = data.getMemberUser().getMemberType();
                    SPF.steData(HueiyuanActivity.this, "memberType", memberType);
                    mUserBalanceBeans = data.getUserBalance();
                    setMemberStatus(memberType);
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });

    }

    //memberType 0 普通用户 1年费 2vip
    private void setMemberStatus(String memberType) {
        // Matching uses contains, not equality, and the three checks run in order. For example,
        // "2" sets the VIP badge and type 2. A value containing "0" always ends with type 0 and
        // the badge hidden, because the plain-user branch runs last. The expiry text always comes
        // from the first balance entry.
        boolean isYear = memberType.contains("1");
        boolean isNomal = memberType.contains("0");
        boolean isVip = memberType.contains("2");
        if (isYear) {
            if (mUserBalanceBeans!=null&&mUserBalanceBeans.size()>0) {
                String endTime = mUserBalanceBeans.get(0).getEndTime();
                tvUserTime.setText("年费会员到期时间：" + endTime);
            }
            ivVipStatus.setImageResource(R.mipmap.year_status);
            ivVipStatus.setVisibility(View.VISIBLE);
            type = 1;
        }
        if (isVip) {
            if (mUserBalanceBeans!=null&&mUserBalanceBeans.size()>0) {
                String endTime = mUserBalanceBeans.get(0).getEndTime();
                tvUserTime.setText("VIP会员到期时间：" + endTime);
            }
            ivVipStatus.setImageResource(R.mipmap.vip_status);
            ivVipStatus.setVisibility(View.VISIBLE);
            type = 2;
        }

        if (isNomal) {
            type = 0;
            ivVipStatus.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.img_huei, R.id.iv_nianfei, R.id.iv_vip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_huei:
                finish();
                break;
            case R.id.iv_nianfei:
                money = "68.00";
                mSource=1;
                // Plain users have nothing to extend, so they skip the confirmation popup and go
                // straight to the payment chooser; its result returns under request code 8738.
                if (type==0){
                    Intent intent = new Intent(this, CheckPayTypeActivity.class);
                    intent.putExtra("showPay",true);
                    startActivityForResult(intent,8738);
                }else {
                    showTpye(1);
                }
                break;
            case R.id.iv_vip:
                money = "198.00";
                mSource=2;
                if (type==0){
                    Intent intent = new Intent(this, CheckPayTypeActivity.class);
                    intent.putExtra("showPay",true);
                    startActivityForResult(intent,8738);
                }else {
                    showTpye(2);
                }

                break;
            default:
                break;
        }
    }

    /**
     * Handles only the two popup buttons, which showTpye registers with this activity as their
     * listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancle:
                dismiss();
                break;
            case R.id.tv_sure:
                // The popup is dismissed before the chooser starts, so it is not still showing
                // when the user comes back.
                dismiss();
                Intent intent = new Intent(this, CheckPayTypeActivity.class);
                intent.putExtra("showPay",true);
                startActivityForResult(intent,8738);
                break;
            default:
                break;
        }
    }

    // 1年费会员 2vip会员
    //type会员状态 1年费 2vip
    private void showTpye(int tpye) {
        // The popup appears only when the balance list has an entry, because its text needs the
        // current end time; otherwise nothing is shown. The amount passed to the R.string._19800
        // pattern is 6800 for annual and 19800 for VIP.
        try {
            View contentView1 = LayoutInflater.from(this).inflate(R.layout.pop_charge_warn, null);
            TextView tvChargeMoney = (TextView) contentView1.findViewById(R.id.tv_charge_money);
            TextView tvChargeTips = (TextView) contentView1.findViewById(R.id.tv_charge_tips);
            if (tpye==1){
                tvChargeMoney.setText(String.format(getResources().getString(R.string._19800),6800));
            }else {
                tvChargeMoney.setText(String.format(getResources().getString(R.string._19800),19800));
            }
            if (mUserBalanceBeans!=null&&mUserBalanceBeans.size()>0) {
                String endTime = mUserBalanceBeans.get(0).getEndTime();
                // The current end time, parsed as year-month-day hours:minutes:seconds, is moved
                // forward one year and then formatted as year-month-day only. An end time that
                // does not match throws, and the catch below only prints it, so no popup is shown.
                SimpleDateFormat sdf_ = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date parse = sdf_.parse(endTime);
                Calendar c = Calendar.getInstance();
                c.setTime(parse);
                c.add(Calendar.YEAR,1);
                Date parseDate = c.getTime();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String dataStr = sdf.format(parseDate);
                // Outcomes by current state and chosen tier: annual renewing annual extends from
                // the current end; annual buying VIP runs one year from today; VIP buying annual
                // leaves VIP unchanged; VIP renewing VIP extends from the current end.
                if (type==1 && tpye==1){//升级年费
                    tvChargeTips.setText(String.format("(您的年费会员权益将延长至%s)",dataStr));
                }else if (type==1 && tpye==2){
                    c.setTime(new Date());
                    c.add(Calendar.YEAR,1);
                    Date parseDate2 = c.getTime();
                    String dataStr2 = sdf.format(parseDate2);
                    tvChargeTips.setText(String.format("(您将升级为居养网VIP，可享受VIP权益至%s)",dataStr2));
                }else if (type==2 && tpye==1){
                    tvChargeTips.setText("(您的VIP权益不会改变)");
                }else if (type==2 && tpye==2){
                    tvChargeTips.setText(String.format("(您的VIP权益将延长至%s)",dataStr));
                }
                // Both buttons go to onClick, which tells them apart by view id, so the local
                // variable names do not affect behaviour.
                View yes = contentView1.findViewById(R.id.tv_cancle);
                yes.setOnClickListener(this);
                View cancel = contentView1.findViewById(R.id.tv_sure);
                cancel.setOnClickListener(this);
                showPop(contentView1, Gravity.CENTER, 0, 0, false);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void showPop(View contentView1, int gravity, int x, int y, boolean isFullWidth) {
        // Dims the background to half alpha. The window is kept in mCustomPopWindow so dismiss can
        // close it later. isFullWidth makes it match the parent's width.
        CustomPopWindow.PopupWindowBuilder size = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView1)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.5f)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                    }
                });
        if (isFullWidth) {
            size.size(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        mCustomPopWindow = size.create();
        mCustomPopWindow.showAtLocation(parent, gravity, 0, y);
    }

    /**
     * The null check covers taps that arrive before any popup has been created.
     */
    private void dismiss() {
        if (mCustomPopWindow != null) {
            mCustomPopWindow.dissmiss();
        }
    }

    @Override
    protected void onResume() {
        // Checked on every resume, so returning from SetPayPswActivity updates hasPsw before the
        // next balance payment.
        super.onResume();
        getUserPayPsw();
    }

    private void getUserPayPsw() {
        String uid = SPF.getData(this, "UID", "");
        NetWork.getUserPayPsw(uid, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    // Code 0 means a password exists; any other code means none is set. A
                    // malformed response throws before the assignment and leaves hasPsw unchanged.
                    if (code == 0){//已经存在密码
                        hasPsw=true;
                    }else {//未设置支付
                        hasPsw=false;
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1638&&resultCode==1638) {
            finish();
        }
        if (requestCode == 8738&&resultCode==30583) {//选择支付方式
            // This local shadows the membership field type; only the payment choice is compared
            // here. A missing extra gives -1, which matches none of the branches.
            int type =  data.getIntExtra("type",-1);
            if (type == CheckPayTypeActivity.PAYType.LING){//余额支付
                FS=5;
                // Without a password, the user is sent to set one. The purchase is not resumed
                // afterwards, so the tile must be tapped again.
                if (hasPsw){
                    putPass();
                }else {
                    startActivity(new Intent(this, SetPayPswActivity.class));
                }

            }else if (type == CheckPayTypeActivity.PAYType.ALIPAY){//支付宝支付
                FS=1;
                chongzhi1();
            }else if (type == CheckPayTypeActivity.PAYType.WECHAT){
                FS=3;
            }

        }
    }

    /**
     * Creates the password dialog and connects its callbacks. A finished entry goes to
     * confirmBanlance; closing the dialog or tapping forgot only dismisses it.
     */
    private void putPass() {
        payPassDialog = new PayPassDialog(this);
        payPassDialog.getPayViewPass().setPayClickListener(new PayPassView
                .OnPayClickListener() {
            @Override
            public void onPassFinish(String passContent) {
                confirmBanlance(passContent);
            }
            @Override
            public void onPayClose() {
                payPassDialog.dismiss();
            }
            @Override
            public void onPayForget() {
                payPassDialog.dismiss();
            }
        });
    }

    /**
     * Verifies the entered password with the server. On code 0 it records the purchase through
     * changePay and closes the dialog. Otherwise it shows the server's msg and leaves the dialog
     * open for another try.
     */
    private void confirmBanlance(String passContent) {
        String data = SPF.getData(this, "UID", "");
        NetWork.conformBlance(passContent, data, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject object=new JSONObject(response);
                    if (object.getInt("code")==0){
                        changePay();
                        if (payPassDialog!=null){
                            payPassDialog.dismiss();
                        }
                    }else{
                        ToastUtil.show(HueiyuanActivity.this,object.getString("msg"));
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }

    /**
     * Sends money, mSource as a string and the user id. On code 0 it broadcasts a charge event,
     * which the red-packet screen uses to refresh its total, and then reloads member detail so the
     * badge and expiry text update.
     */
    private void changePay() {
        String mSource1 = String.valueOf(mSource);
        String data = SPF.getData(this, "UID", "");
        NetWork.changePay(money,mSource1,data,new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject object=new JSONObject(response);
                    if (object.getInt("code")==0){
                        EventBusUtil.sendEvent(new Event<CharegeEvent>(257, new CharegeEvent(true)));
                        getUserMemberDetail();
                    }else {
                        ToastUtil.show(HueiyuanActivity.this,object.getString("msg"));
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });

    }

    private void chongzhi1() {
        // The whole response body is passed to PayUtils as the Alipay order string, with mSource
        // as the source and "0" as the fixed fourth argument. On success, aliPayCallBack is called
        // through the listener registered here.
        NetWork.charge(money, String.valueOf(FS), String.valueOf(mSource), "0", SPF.getData(this, "UID", ""), new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                Log.e("chongzhi", ">>> " + response);
                    PayUtils payUtils = new PayUtils(null,HueiyuanActivity.this);
                    AlipayEntity entity = new AlipayEntity();
                    entity.setOrderid("pwfsf");
                    entity.setOrderstring(response);
                    payUtils.payByAliPay(entity);
                    payUtils.setResultListener(HueiyuanActivity.this);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }

    /**
     * Builds the same kind of top-up request by hand. Its source value is the membership state
     * type, not mSource, and its type value is "1".
     */
    private void chongzhi() {
        Map<String, String> params = new HashMap<>();
        params.put("money", money);
        params.put("payType", "" + FS);
        params.put("source", type + "");
        params.put("type", "1");
        String uid = SPF.getData(this, "UID", "");
        params.put("uid", uid);
        new OkHttp().Ok_Post(APP_URL.api + "/api/pay/top-up", params, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                Log.e("chongzhi", ">>> " + response);
                PayUtils payUtils = new PayUtils(null,HueiyuanActivity.this);
                AlipayEntity entity = new AlipayEntity();
                entity.setOrderid("pwfsf");
                entity.setOrderstring(response);
                payUtils.payByAliPay(entity);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.d(e.toString());

            }
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_hueiyuan;
    }

    @Override
    public int setToolbarId() {
        return 0;
    }

    @Override
    public int setStatBarColor() {
        return R.color.color_FF9F39;
    }

    /**
     * Same follow-up as a successful balance payment: broadcast the charge event, then reload
     * member detail.
     */
    @Override
    public void aliPayCallBack() {
        EventBusUtil.sendEvent(new Event<CharegeEvent>(257, new CharegeEvent(true)));
        getUserMemberDetail();
    }

    @Override
    public void aliPayCancle() {

    }
}
