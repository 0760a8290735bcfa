/*
 * Runs the balance recharge screen. The user picks a payment method through CheckPayTypeActivity,
 * which sets FS, and types an amount that onViewClicked checks. For the balance method (FS 5) the
 * flow is putPass, then confirmBanlance, then changePay. For Alipay and WeChat, chongzhi1 asks the
 * server for an order and passes it to PayUtils. All three success paths meet in chargeOk, which
 * posts an event and finishes: changePay success, the Alipay aliPayCallBack, and a WeChat
 * WXPaySucessEvent arriving in receiveEvent. onResume refreshes hasPsw before each charge attempt.
 */
package com.yl.wisdom.ui;

import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.zhouwei.library.CustomPopWindow;
import com.lzj.pass.dialog.PayPassDialog;
import com.lzj.pass.dialog.PayPassView;
import com.yl.wisdom.App;
import com.yl.wisdom.R;
import com.yl.wisdom.adapter.ChargeTypeAdapter;
import com.yl.wisdom.base.BaseActivity;
import com.yl.wisdom.bean.ChargeTypeBean;
import com.yl.wisdom.bean.WXPayBean;
import com.yl.wisdom.entity.AlipayEntity;
import com.yl.wisdom.entity.WxPayEntity;
import com.yl.wisdom.event.CharegeEvent;
import com.yl.wisdom.event.Event;
import com.yl.wisdom.event.WXPaySucessEvent;
import com.yl.wisdom.gaode.map.ToastUtil;
import com.yl.wisdom.ui.settting.SetPayPswActivity;
import com.yl.wisdom.utils.APP_URL;
import com.yl.wisdom.utils.EventBusUtil;
import com.yl.wisdom.utils.GsonUtil;
import com.yl.wisdom.utils.NetWork;
import com.yl.wisdom.utils.OkHttp;
import com.yl.wisdom.utils.PayUtils;
import com.yl.wisdom.utils.SPF;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

import org.json.JSONObject;

public class RechareBalanceActivity extends BaseActivity implements PayUtils.PayResultListener {


    @BindView(R.id.recycler_charge_type)
    RecyclerView recyclerChargeType;
    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.et_money)
    EditText etMoney;

    /**
     * The adapter is built over this same list instance, so selection changes made on its beans
     * show up after notifyDataSetChanged without handing the adapter a new list.
     */
    private List<ChargeTypeBean> mChargeTypeBeans=new ArrayList<>();
    private ChargeTypeAdapter mChargeTypeAdapter;
    /**
     * Index of the selected item in mChargeTypeBeans; it starts at 0 to match the first bean,
     * which initData creates already selected.
     */
    private int lastPos=0;
    private CustomPopWindow mCustomPopWindow;
    /**
     * Sent as the payType string in chongzhi1 and read again when the response arrives. It keeps
     * its Alipay default until a chooser result changes it.
     */
    private int FS=1;//1支付宝   3微信  5零钱
    private PayPassDialog payPassDialog;
    /**
     * Filled in asynchronously by getUserPayPsw on every onResume; it stays false until the first
     * successful response.
     */
    private boolean hasPsw;
    /**
     * Trimmed amount captured on the last charge tap; changePay and chongzhi1 send this value
     * later, not the live EditText text.
     */
    private String money;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_rechare_balance;
    }

    @Override
    public int setToolbarId() {
        return R.layout.main_tool_bar;
    }

    @Override
    public int setStatBarColor() {
        return R.color.color_MD;
    }

    @Override
    protected void initData() {
        // Clearing first means a repeated call rebuilds the two items instead of appending
        // duplicates.
        mChargeTypeBeans.clear();
        ChargeTypeBean typeENT=new ChargeTypeBean(1,"居养网VIP","198.00",true);
        ChargeTypeBean typePer=new ChargeTypeBean(2,"居养网年费会员","68.00",false);
        mChargeTypeBeans.add(typeENT);
        mChargeTypeBeans.add(typePer);

    }

    @Override
    protected void initView() {
        getTitlebar().setTitle("余额充值");
        recyclerChargeType.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mChargeTypeAdapter=new ChargeTypeAdapter(this, R.layout.adpater_item_charge_type, mChargeTypeBeans);
        recyclerChargeType.setAdapter(mChargeTypeAdapter);
        mChargeTypeAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Tapping the already selected item does nothing, so the list is not redrawn.
                if (position== lastPos) return;
                // Keeps exactly one item selected. For example, with lastPos 0, tapping position 1
                // marks item 1, unmarks item 0, sets lastPos to 1 and redraws the list.
                mChargeTypeBeans.get(position).setRecommand(true);
                if (lastPos!=-1)
                    mChargeTypeBeans.get(lastPos).setRecommand(false);
                lastPos=position;
                mChargeTypeAdapter.notifyDataSetChanged();

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }





    @OnClick({R.id.ll_rechargetype,R.id.btn_charge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_rechargetype:
                Intent intent=new Intent(this,CheckPayTypeActivity.class);
                // The chooser's answer comes back in onActivityResult under request code 0x2222.
                intent.putExtra("showThrid",true);
                startActivityForResult(intent,0x2222);
                break;

            case R.id.btn_charge:
                money = etMoney.getText().toString().trim();
                // isNum shows its own toast on failure, so this line only returns.
                if(!isNum(money))return;

                // The regex lets leading digits be absent, so ".5" passes isNum and is rejected
                // here instead; "12.50" passes both checks.
                if(money.startsWith(".")){
                    ToastUtil.show(this,"请输入正确的金额");
                    return;
                }
                // Balance payments need a pay password. Without one the user is sent to set it up,
                // and when they return, onResume queries hasPsw again.
                if(FS==5){
                    //查询用户是否有支付密码
                    if(hasPsw){
                        putPass();
                    }else{
                        startActivity(new Intent(this,SetPayPswActivity.class));
                    }
                }else{
                    chongzhi1();
                }
                break;
        }
    }
    /**
     * The whole string must match: optional digits, at most one dot, then at least one digit. "0"
     * and "3.5" pass, while "", "12.", "-1" and "1,000" fail.
     */
    private boolean isNum(String num){
        Pattern pattern = Pattern.compile("[0-9]*\\.?[0-9]+"); // 判断字符串是否为纯数字(正小数，正整数)
        Matcher matcher = pattern.matcher(num);
        if( !matcher.matches()){
            ToastUtil.show(this,"请输入正确的金额");
            return false;
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-queried on every resume so that a password created in SetPayPswActivity takes effect
        // as soon as the user comes back.
        getUserPayPsw();
    }

    private void getUserPayPsw(){
        NetWork.getUserPayPsw(SPF.getData(this, "UID", ""), new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jso=new JSONObject(response);
                    // A code of 0 means a password exists and any other code clears the flag. A
                    // parse failure leaves the previous value untouched.
                    if(jso.getInt("code")==0){
                        hasPsw=true;
                    }else{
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

    // 输入支付密码弹窗
    private void putPass(){
        // A new dialog is made on each attempt and kept in the field so the callbacks below can
        // close it. A completed entry goes straight to server verification.
        payPassDialog = new PayPassDialog(this);
        payPassDialog.getPayViewPass().setPayClickListener(new PayPassView.OnPayClickListener() {
            @Override
            public void onPassFinish(String s) {
                confirmBanlance(s);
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
    //校验余额支付的密码
    private void confirmBanlance(String psw){
        // The server checks the entered password. On code 0 the balance transfer starts and the
        // dialog closes; otherwise the server's msg is shown and the dialog stays open for another
        // try.
        NetWork.conformBlance(psw, SPF.getData(this, "UID", ""), new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jso=new JSONObject(response);
                    if(jso.getInt("code")==0){
                        changePay();
                        if(payPassDialog!=null)payPassDialog.dismiss();
                    }else{
                        ToastUtil.show(RechareBalanceActivity.this,jso.getString("msg"));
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

    private void changePay(){
        String uid = SPF.getData(this, "UID", "");
        // Sends the amount captured at tap time with type "0"; code 0 completes the recharge
        // through chargeOk, and any other code shows the server message.
        NetWork.changePay(money,"0",uid,new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                try {

                    JSONObject jso=new JSONObject(response);
                    if(jso.getInt("code")==0){
                        chargeOk();
                    }else{
                        ToastUtil.show(RechareBalanceActivity.this,jso.getString("msg"));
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
     * Shared end point of the balance, Alipay and WeChat paths. It broadcasts event 257 carrying
     * CharegeEvent(true) so other screens can react, then closes this one.
     */
    private void chargeOk(){
        EventBusUtil.sendEvent(new Event<CharegeEvent>(257,new CharegeEvent(true)));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result carrying both codes changes the method. A missing or unknown type reads as
        // -1, matches no branch, and leaves FS and the label as they were.
        if(requestCode==0x2222&&resultCode==0x6666){
            int type = data.getIntExtra("type", -1);
            if(type == CheckPayTypeActivity.PAYType.ALIPAY){
                FS=1;
                tvType.setText("充值方式  支付宝");
            }else if(type == CheckPayTypeActivity.PAYType.WECHAT){
                FS=3;
                tvType.setText("充值方式  微信");
            }else if(type == CheckPayTypeActivity.PAYType.LING){
                FS=5;
                tvType.setText("充值方式  我的零钱");
            }
        }
    }

    //充值
    private void chongzhi1(){
        String uid = SPF.getData(this, "UID", "");

        // FS goes out as the payType, along with two fixed "0" values and the user id.
        NetWork.charge(money,String.valueOf(FS),"0","0",uid,new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                Log.e("chongzhi",">>> "+response);
                // FS is read when the response arrives, so the response is handled by whichever
                // method is selected at that moment.
                if(FS==1){
                    try {
                        JSONObject jso=new JSONObject(response);
                        // For Alipay the server's data.orderString is handed to the Alipay SDK
                        // through PayUtils. This activity is registered as result listener so that
                        // aliPayCallBack can finish the recharge.
                        JSONObject data = jso.getJSONObject("data");
                        String orderString = data.getString("orderString");
                        PayUtils payUtils=new PayUtils(null,RechareBalanceActivity.this);
                        AlipayEntity aliPay=new AlipayEntity();
                        aliPay.setOrderid("alipay_charge");
                        aliPay.setOrderstring(orderString);
                        payUtils.payByAliPay(aliPay);
                        payUtils.setResultListener(RechareBalanceActivity.this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else if(FS==3){
                    // The WeChat reply nests a second data object. A non-zero inner code shows its
                    // msg, and only a zero code builds the payment request.
                    WXPayBean.DataBeanX data = GsonUtil.convertData(response, WXPayBean.class).getData();
                    if(data.getCode()!=0){
                        ToastUtil.show(RechareBalanceActivity.this,data.getMsg());
                        return;
                    }
                    PayUtils payUtils=new PayUtils(App.getmWXapi(),RechareBalanceActivity.this);
                    WxPayEntity wxPay=new WxPayEntity();
                    wxPay.setNoncestr(data.getData().getNoncestr());
                    wxPay.setOrderid("wchat_charge");
                    wxPay.setPrepay_id(data.getData().getPrepayid());
                    wxPay.setPartnerId(data.getData().getPartnerid());
                    wxPay.setSign(data.getData().getSign());
                    // The timestamp is turned into a string for the entity. Completion of a WeChat
                    // payment comes back as a WXPaySucessEvent in receiveEvent, not through a
                    // listener.
                    wxPay.setTimestamp(String.valueOf(data.getData().getTimestamp()));
                    payUtils.payByWechat(wxPay);
                }

            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });

    }
    //充值
    private void chongzhi(){
        Map<String,String> map=new HashMap<>();
        map.put("money", mChargeTypeBeans.get( lastPos).getCharge());
        map.put("payType", FS+"");
        map.put("source",mChargeTypeBeans.get( lastPos).getType()+"");
        map.put("type", "0");
        map.put("uid", SPF.getData(this, "UID", ""));

        new OkHttp().Ok_Post(APP_URL.Pay+"/api/pay/top-up", map, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                Log.e("chongzhi",">>> "+response);

                PayUtils payUtils=new PayUtils(null,RechareBalanceActivity.this);
                AlipayEntity aliPay=new AlipayEntity();
                aliPay.setOrderid("pwfsf");
                aliPay.setOrderstring(response);
                payUtils.payByAliPay(aliPay);
                payUtils.setResultListener(RechareBalanceActivity.this);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("chongzhi",">>> "+e);

            }
        });
    }

    //显示充值方式
    private void showTpye() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_charge_type, null);


        contentView.findViewById(R.id.ll_lingqian).setOnClickListener(this);
        contentView.findViewById(R.id.ll_wechat).setOnClickListener(this);
        contentView.findViewById(R.id.ll_alipay).setOnClickListener(this);
        contentView.findViewById(R.id.iv_close).setOnClickListener(this);
        showPop(contentView, Gravity.CENTER, 0, 0, false);
    }
    /**
     * 显示popWindow
     */
    private void showPop(View contentview, int gravity, int x, int y, boolean outside) {
        CustomPopWindow.PopupWindowBuilder builder = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentview)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.5f) // 控制亮度
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {

                    }
                });
        if (outside) {
            builder.size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        mCustomPopWindow=builder.create()
                .showAtLocation(parent, gravity, 0, y);
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_lingqian:
                tvType.setText("充值方式  我的零钱");
                break;
            case R.id.ll_wechat:
                tvType.setText("充值方式  微信");
                FS=3;
                break;
            case R.id.ll_alipay:
                tvType.setText("充值方式  支付宝");
                FS=1;
                break;


        }
        // Every click handled here, including the close icon, ends by closing the popup.
        dismiss();
    }
    /**
     * 关闭popWindow
     */
    private void dismiss() {
        // The popup field is only set once showPop has run, hence the null check.
        if (mCustomPopWindow != null) {
            mCustomPopWindow.dissmiss();
        }
    }
    @Override
    protected void receiveEvent(Event event) {
        Object data = event.getData();
        // Other event types are ignored. A WeChat event that reports failure leaves the screen
        // open so the user can retry.
        if(data instanceof WXPaySucessEvent){
            boolean paySucess = ((WXPaySucessEvent) data).isPaySucess();
            if(paySucess){
               chargeOk();
            }
        }
    }

    /**
     * Called through the listener registered in chongzhi1 once Alipay reports success.
     */
    @Override
    public void aliPayCallBack() {
        chargeOk();
    }

    @Override
    public void aliPayCancle() {

    }

    /**
     * Keeps event delivery on, which lets the WeChat result handled in receiveEvent reach this
     * screen.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }
}
