/*
 * Shows one doctor's details from the list entry that the launching Intent carries under "detail".
 * The base-class hooks supply the layout, toolbar layout and status-bar colour. initData reads the
 * entry into mDoctorBean and fills the bound views, rendering the remark as rich text. The two
 * icon taps check Intercept.LogeIntercept first; the chat tap also reads mDoctorBean, so it
 * depends on initData having stored it.
 */
package com.yl.wisdom.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yl.wisdom.R;
import com.yl.wisdom.base.BaseActivity;
import com.yl.wisdom.bean.YiShengListBean;
import com.yl.wisdom.gaode.map.ToastUtil;
import com.yl.wisdom.utils.GlideUtils;
import com.yl.wisdom.utils.Intercept;
import com.yl.wisdom.utils.SPF;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.ig.DefaultImageGetter;

/**
 * 专家详情界面
 */
public class DoctorDetailActivity extends BaseActivity {

    @BindView(R.id.iv_doctor)
    ImageView ivDoctor;
    @BindView(R.id.tv_doctor_name)
    TextView tvDoctorName;
    @BindView(R.id.tv_department)
    TextView tvDepartment;
    @BindView(R.id.tv_hospital)
    TextView tvHospital;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_skill)
    TextView tvSkill;

    /**
     * Set once in initData; onViewClicked later reads its id and its getHuanxinmap username to
     * open the chat.
     */
    private YiShengListBean.DataBean.ListBean mDoctorBean;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_doctor_detail;
    }

    @Override
    protected void initData() {
        // Callers must put a Serializable entry under "detail"; if it is absent the cast yields
        // null and the getters below throw.
        mDoctorBean = (YiShengListBean.DataBean.ListBean) getIntent().getSerializableExtra("detail");
        GlideUtils.disPlayRound(this, mDoctorBean.getImg(), ivDoctor);
        tvDoctorName.setText(mDoctorBean.getName());
        // Reads through the nested specialty object, so an entry without one fails here.
        tvDepartment.setText(mDoctorBean.getDoctorSpecialty().getSpName());
        tvHospital.setText(mDoctorBean.getDoctorHospital());
        // Renders getDoctorRemark into tvSkill instead of setting plain text, loading images
        // through DefaultImageGetter; bind(this) registers the load under this activity.
        RichText.from(mDoctorBean.getDoctorRemark())
                .scaleType(0)
                .size(Integer.MAX_VALUE, Integer.MIN_VALUE)
                .autoFix(false)
                .resetSize(true)
                .clickable(true)//让图片与链接能够点击
                .imageGetter(new DefaultImageGetter())
                .bind(this)
                .into(tvSkill);
    }

    @Override
    protected void initView() {
        getTitlebar().setTitle("专家详情");
    }

    @Override
    public int setToolbarId() {
        return R.layout.main_tool_bar2;
    }

    @Override
    public int setStatBarColor() {
        return R.color.color_MD;
    }

    @OnClick({R.id.iv_sp, R.id.iv_tw})
    public void onViewClicked(View view) {
        // Each branch acts only when Intercept.LogeIntercept returns true for the given screen
        // name.
        SPF.getData(this, "UID", "");
        switch (view.getId()) {
            case R.id.iv_sp:
                if (Intercept.LogeIntercept(this, "AllYiShengActivity"))
                    ToastUtil.show(this, "功能开发中");
                break;
            case R.id.iv_tw:
                if (Intercept.LogeIntercept(this, "ZixunActivity"))
                    ChatActivity.startChatAcitvity(this, mDoctorBean.getId(), mDoctorBean.getHuanxinmap().getUsername(), "", 2);
                break;
        }
    }
}
