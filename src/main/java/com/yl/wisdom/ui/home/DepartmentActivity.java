/*
 * Shows a doctor list screen titled by the "department" extra of its starting intent. It uses a
 * vertical RecyclerView and disables both refresh and load-more on the SmartRefreshLayout.
 * Clicking a row opens DoctorDetailActivity with that row's item under the "detail" extra, but
 * only when a DoctorAdapter is present at setListener time.
 */
package com.yl.wisdom.ui.home;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yl.wisdom.R;
import com.yl.wisdom.adapter.home.DoctorAdapter;
import com.yl.wisdom.base.BaseActivity;
import com.yl.wisdom.bean.YiShengListBean;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

public class DepartmentActivity extends BaseActivity {


    private DoctorAdapter mDoctorAdapter;
    private List<YiShengListBean.DataBean> mDoctorBeanList = new ArrayList<>();
    private EmptyWrapper mEmptyWrapper;
    private boolean isLoadMore;
    private String department;
    @BindView(R.id.recycler_doctor)
    RecyclerView recyclerDoctor;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_department;
    }

    @Override
    public int setStatBarColor() {
        return R.color.color_MD;
    }

    @Override
    public int setToolbarId() {
        // Returns a layout resource, which BaseActivity supplies through getTitlebar.
        return R.layout.main_tool_bar2;
    }

    @Override
    protected void initData() {
        // getStringExtra returns null when the "department" extra is absent, and that value is
        // passed straight to setTitle.
        department = getIntent().getStringExtra("department");
        getTitlebar().setTitle(department);
    }

    @Override
    protected void initView() {

        // With both gestures off, the layout never starts a refresh or load-more.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        recyclerDoctor.setLayoutManager(new LinearLayoutManager(this));

    }

    @Override
    protected void setListener() {
        // mDoctorAdapter is never assigned in this class, so the listener is only set once it exists.
        if (mDoctorAdapter == null) {
            return;
        }
        mDoctorAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(DepartmentActivity.this, DoctorDetailActivity.class);
                // The detail screen shows the clicked doctor.
                intent.putExtra("detail", mDoctorAdapter.getDatas().get(position));
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
    }

}
