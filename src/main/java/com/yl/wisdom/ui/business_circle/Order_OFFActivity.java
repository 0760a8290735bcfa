/*
 * Shows a notice screen whose one active control, the detail link, picks the next order screen
 * from the intent extras and then closes this screen. The two other bound views take clicks but do
 * nothing.
 */
package com.yl.wisdom.ui.business_circle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yl.wisdom.R;
import com.yl.wisdom.base.BaseActivity;
import com.yl.wisdom.ui.PensionServices.Order_PSActivity;

public class Order_OFFActivity extends BaseActivity {

    @BindView(R.id.imageView3)
    ImageView imageView3;
    @BindView(R.id.textView12)
    TextView textView12;
    @BindView(R.id.tv_look_detail)
    TextView tvLookDetail;

    @Override
    public int setStatBarColor() {
        return R.color.color_MD;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_order__off;
    }

    @Override
    public int setToolbarId() {
        return R.layout.main_tool_bar2;
    }
    @Override
    protected void initView() {
        getTitlebar().setTitle("提示");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding follows super.onCreate because the required-view lookups throw if the layout is
        // not yet in place.
        ButterKnife.bind(this);
    }

    @Override
    @OnClick({R.id.imageView3, R.id.textView12, R.id.tv_look_detail})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageView3:
            case R.id.textView12:
                break;
            case R.id.tv_look_detail:
                // Putting the constant first keeps a missing extra from throwing. Order_Lx "0"
                // opens Order_PSActivity, and "1" opens Order_SqActivity unless Order_Lx_wz is
                // "F". Any other value, or none, only closes this screen.
                if ("0".equals(getIntent().getStringExtra("Order_Lx"))) {
                    startActivity(new Intent(this, Order_PSActivity.class));
                } else if ("1".equals(getIntent().getStringExtra("Order_Lx"))){
                    if ("F".equals(getIntent().getStringExtra("Order_Lx_wz"))){
                        finish();
                    }else {
                        startActivity(new Intent(this, Order_SqActivity.class));
                    }
                }
                // Reached on every path of this case, so this screen never stays beneath the one
                // it opened.
                finish();
                break;
        }
    }

}
