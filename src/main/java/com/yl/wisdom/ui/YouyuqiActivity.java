/*
 * Shows the member benefits page: a four-column grid of eight service tiles, the user's avatar,
 * the membership start time and the kind of membership, plus buttons to confirm payment and a link
 * to cancel. initData builds the tiles from the paired titles and resIds arrays and reads the
 * balance record from the intent. initView relies on both of those results. The confirm buttons
 * post to confirmPayment. The cancel link opens a centred, dimmed popup whose refund option posts
 * to refund. In both requests, server code 0 posts an event with code 257 and closes the page, and
 * the server's msg is toasted for every parsed reply.
 */
package com.yl.wisdom.ui;

import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.zhouwei.library.CustomPopWindow;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.yl.wisdom.R;
import com.yl.wisdom.adapter.AuthAdapter;
import com.yl.wisdom.base.BaseActivity;
import com.yl.wisdom.bean.AuthBean;
import com.yl.wisdom.bean.MemberDetailBean;
import com.yl.wisdom.event.CharegeEvent;
import com.yl.wisdom.event.Event;
import com.yl.wisdom.gaode.map.ToastUtil;
import com.yl.wisdom.utils.APP_URL;
import com.yl.wisdom.utils.EventBusUtil;
import com.yl.wisdom.utils.GlideUtils;
import com.yl.wisdom.utils.OkHttp;
import com.yl.wisdom.utils.RecyclerItemDecoration;
import com.yl.wisdom.utils.SPF;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class YouyuqiActivity extends BaseActivity {


    /**
     * Holds the same mAuthBeans list object, so the adapter shows whatever initData put into it.
     */
    private AuthAdapter mAuthAdapter;
    /**
     * Tile models filled in initData and passed by reference to the adapter in initView.
     */
    private List<AuthBean> mAuthBeans = new ArrayList<>();
    /**
     * Icons paired by index with titles. The loop in initData runs over titles.length, so resIds
     * must have at least as many entries, or it throws ArrayIndexOutOfBoundsException.
     */
    private int[] resIds = {R.mipmap.icon_yuyue, R.mipmap.icon_yiliao, R.mipmap.icon_beihu, R.mipmap.icon_yanglao,
            R.mipmap.icon_yule, R.mipmap.icon_bingchuang, R.mipmap.icon_falv, R.mipmap.icon_hueiyuan};
    private String[] titles = {"预约上门", "在线医疗", "日常陪护", "旅居养老", "休闲娱乐", "家庭病床", "法律援助", "会员红包"
    };
    @BindView(R.id.recycler_auth)
    RecyclerView recyclerAuth;
    @BindView(R.id.iv_user_icon)
    ImageView ivUserIcon;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_open_time)
    TextView tvOpenTime;
    @BindView(R.id.tv_main_toolbar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_cancel)
    TextView tvCancle;
    @BindView(R.id.parent)
    LinearLayout parent;
    /**
     * The popup currently shown, set by showPop and closed through dismiss(). It stays null until
     * the cancel link is first tapped.
     */
    private CustomPopWindow mCustomPopWindow;
    /**
     * Balance record from the "userBanlance" extra. It is null when the extra is missing or the
     * cast fails; the status texts then keep their layout defaults and the refund sends an empty
     * order number.
     */
    private MemberDetailBean.DataBean.UserBalanceBean mUserBalanceBean;

    @Override
    protected void initData() {
        // Clearing first means a repeat call rebuilds the eight tiles instead of appending a
        // second set.
        mAuthBeans.clear();
        for (int i = 0; i < titles.length; i++) {
            AuthBean authBean = new AuthBean(titles[i], resIds[i]);
            mAuthBeans.add(authBean);
        }
        try {
            // Returns null when the extra is absent. An object of another type throws
            // ClassCastException, which is caught below and leaves the field null.
            mUserBalanceBean = (MemberDetailBean.DataBean.UserBalanceBean) getIntent().getSerializableExtra("userBanlance");

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void setListener() {
        // The title bar's left view acts as the back button.
        mTitleBar.getLeftView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void initView() {
        // Turns off nested scrolling so the grid does not scroll on its own and gestures go to the
        // enclosing layout.
        recyclerAuth.setNestedScrollingEnabled(false);
        recyclerAuth.setLayoutManager(new GridLayoutManager(this, 4));
        mAuthAdapter = new AuthAdapter(this, R.layout.adapter_item_auth, mAuthBeans);
        // Spacing is given in dp and converted to pixels; the 4 matches the GridLayoutManager span
        // count above.
        recyclerAuth.addItemDecoration(new RecyclerItemDecoration(DensityUtil.dp2px(25), DensityUtil.dp2px(25), 4));
        recyclerAuth.setAdapter(mAuthAdapter);
        // Wraps the layout's cancel text and underlines all of it, from index 0 to its length, so
        // it reads as a link.
        SpannableString content = new SpannableString(tvCancle.getText());
        content.setSpan(new UnderlineSpan(), 0, tvCancle.getText().length(), 0);
        tvCancle.setText(content);
        // Avatar URL comes from the "img" preference. When no URL is saved or loading fails,
        // defalut_icon is shown.
        GlideUtils.disPlayRoundWithError(this, SPF.getData(this, "img", ""), ivUserIcon, R.mipmap.defalut_icon);
        if (mUserBalanceBean != null) {
            tvOpenTime.setText(mUserBalanceBean.getStartTime());
            // Any explanation containing "VIP", for example "VIP会员", gives the VIP message; every
            // other text gives the annual-member message.
            if (mUserBalanceBean.getBalanceExplain().contains("VIP")) {
                tvStatus.setText("您已开通VIP会员");
            } else {
                tvStatus.setText("您已开通年费会员");
            }
        }
    }


    @OnClick({R.id.btn_jump1, R.id.btn_jump, R.id.tv_cancel})
    public void onViewClicked(View view) {
        // btn_jump1 falls through to btn_jump, so both buttons send the same payment confirmation.
        switch (view.getId()) {
            case R.id.btn_jump1:
            case R.id.btn_jump://跳转
                jump();
                break;
            case R.id.tv_cancel:
                showTpye();
                break;
        }
    }

    /**
     * The null check covers a close or "think" tap arriving before any popup was built.
     */
    private void dismiss() {
        if (mCustomPopWindow != null)
            mCustomPopWindow.dissmiss();
    }


    private void showTpye() {
        // Inflated with a null root, so the popup's size comes from the builder rather than from
        // the layout's root params.
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_cancle_vip, null);
        contentView.findViewById(R.id.tv_cancel_pay).setOnClickListener(this);
        contentView.findViewById(R.id.tv_think).setOnClickListener(this);
        contentView.findViewById(R.id.iv_close).setOnClickListener(this);
        showPop(contentView, Gravity.CENTER, 0, 0, false);
    }


    /**
     * Receives clicks from the popup's views. Close and "think" only dismiss the popup; cancel_pay
     * starts the refund without dismissing it first.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_think:
                dismiss();
                break;
            case R.id.tv_cancel_pay:
                tui();
                break;
        }
    }


    /**
     * Builds a popup that dims the page behind it to 50% alpha and shows it over parent with the
     * given gravity and y offset. When fullScreen is true the width matches the parent and the
     * height wraps the content; otherwise the builder's default size is used.
     */
    private void showPop(View view, int gravity, int x, int y, boolean fullScreen) {
        CustomPopWindow.PopupWindowBuilder builder = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(view)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.5f)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                    }
                });
        if (fullScreen) {
            builder.size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        mCustomPopWindow = builder.create().showAtLocation(parent, gravity, 0, y);
    }

    //确认支付
    private void jump() {
        // Sends type 1 with the user id from the "UID" preference.
        Map<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(1));
        params.put("uid", SPF.getData(this, "UID", ""));
        new OkHttp().Ok_Post(APP_URL.api + "/api/alipay/confirmPayment", params, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    // Code 0 means success: the event tells listeners the charge state changed,
                    // then the page closes. The msg toast below runs for success and failure
                    // alike.
                    if (code == 0) {
                        EventBusUtil.sendEvent(new Event<>(257, new CharegeEvent(true)));
                        finish();
                    }
                    ToastUtil.show(YouyuqiActivity.this, jsonObject.getString("msg"));

                } catch (JSONException e) {

                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });

    }

    //退回
    private void tui() {
        // Stays an empty string when no balance record was passed in.
        String orderno = "";
        if (mUserBalanceBean != null) {
            orderno = mUserBalanceBean.getOrderno();
        }
        Map<String, String> params = new HashMap<>();
        params.put("orderno", orderno);
        params.put("uid", SPF.getData(this, "UID", ""));
        new OkHttp().Ok_Post(APP_URL.api + "/api/alipay/refund", params, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    // Uses the same success rule as jump(): code 0 posts event 257 and closes the
                    // page, and msg is toasted either way.
                    if (code == 0) {
                        EventBusUtil.sendEvent(new Event<>(257, new CharegeEvent(true)));
                        finish();
                    }
                    ToastUtil.show(YouyuqiActivity.this, jsonObject.getString("msg"));
                } catch (Exception e) {
                }


            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });

    }


    @Override
    protected int setLayoutId() {
        return R.layout.activity_youyuqi;
    }

    @Override
    public int setStatBarColor() {
        return R.color.color_FF3939;
    }

    @Override
    public int setToolbarId() {
        return 0;
    }
}
