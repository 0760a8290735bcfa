/*
 * Payment-success screen for a pension service order: it sets a fixed title and lets the back text
 * close the activity, while its image and the two other texts keep what the layout gives them.
 */
package com.yl.wisdom.ui.PensionServices;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.yl.wisdom.R;
import com.yl.wisdom.base.BaseActivity;

/*
养老服务订单支付成功界面
 */
public class YL_OKActivity extends BaseActivity {
    @BindView(R.id.T_Ok_1)
    ImageView TOk1;
    @BindView(R.id.T_Ok_2)
    TextView TOk2;
    @BindView(R.id.T_Ok_3)
    TextView TOk3;
    @BindView(R.id.T_OK_4)
    TextView TOK4;//返回

    @Override
    protected int setLayoutId() {
        return R.layout.yl_ok;
    }

    @Override
    protected void initView() {
        getTitlebar().setTitle("订单支付成功");
        TOK4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding follows super.onCreate, so the four bound ids must exist in the content view by
        // then or ButterKnife throws.
        super.onCreate(savedInstanceState);
        //注册Butterknife
        ButterKnife.bind(this);
    }

    @Override
    public int setStatBarColor() {
        return R.color.color_MD;
    }

    @Override
    public int setToolbarId() {
        return R.layout.main_tool_bar2;
    }
}
