/*
 * Lists departments in a three-column grid, and a tapped department leads to AllYiShengActivity or
 * to a toast, depending on the counsel type. initData reads the "type" extra; initView titles the
 * toolbar by that type, attaches DepartmentAdapter to mDepartmentList and starts the network
 * request. setListener registers its tap handler on mDepartmentAdapter, so it needs initView to
 * have created the adapter. The request's callback appends the returned departments to the shared
 * list and notifies the adapter.
 */
package com.yl.wisdom.ui.home;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.yl.wisdom.R;
import com.yl.wisdom.adapter.home.DepartmentAdapter;
import com.yl.wisdom.base.BaseActivity;
import com.yl.wisdom.bean.DepartmentBean;
import com.yl.wisdom.gaode.map.ToastUtil;
import com.yl.wisdom.ui.AllYiShengActivity;
import com.yl.wisdom.utils.GsonUtil;
import com.yl.wisdom.utils.Intercept;
import com.yl.wisdom.utils.NetWork;
import com.yl.wisdom.utils.OkHttp;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 更多科室
 */
public class MoreDepartmengActivity extends BaseActivity {

    @BindView(R.id.recycler_department)
    RecyclerView recyclerDepartment;

    private DepartmentAdapter mDepartmentAdapter;

    /**
     * Shared by the adapter and the tap handler, so a position in the grid is also an index into
     * this list.
     */
    private List<DepartmentBean.DataBean.ListBean> mDepartmentList = new ArrayList<>();

    /**
     * Holds one of the CounselType constants.
     */
    @CounselType
    int counselType;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_more_departmeng;
    }

    @Override
    protected void initData() {
        // IMAGETEX is used when the Intent has no "type" extra.
        counselType = getIntent().getIntExtra("type", CounselType.IMAGETEX);
    }

    @Override
    protected void initView() {
        // Every value other than IMAGETEX, VIDEO included, gets the second title.
        if (counselType == CounselType.IMAGETEX) {
            getTitlebar().setTitle("答疑");
        } else {
            getTitlebar().setTitle("视频答疑");
        }
        recyclerDepartment.setLayoutManager(new GridLayoutManager(this,3));
        mDepartmentAdapter = new DepartmentAdapter(this, R.layout.adapter_item_department1, mDepartmentList);
        recyclerDepartment.setAdapter(mDepartmentAdapter);
        getDepartments();
    }

    @Override
    protected void setListener() {
        mDepartmentAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Nothing happens unless Intercept.LogeIntercept returns true; after that only
                // IMAGETEX opens the doctor list.
                if (Intercept.LogeIntercept(MoreDepartmengActivity.this, "AllYiShengActivity")) {
                    if (counselType == CounselType.IMAGETEX) {
                        Intent intent = new Intent(MoreDepartmengActivity.this, AllYiShengActivity.class);
                        // The department id goes under "departmentId", read by position from the
                        // list the grid shows.
                        intent.putExtra("departmentId", mDepartmentList.get(position).getId());
                        startActivity(intent);
                    } else {
                        ToastUtil.show(MoreDepartmengActivity.this, "功能开发中");
                    }
                }

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
    }

    @Override
    public int setToolbarId() {
        return R.layout.main_tool_bar2;
    }


    /**
     * Its constants are the values expected in the "type" extra: 1 for VIDEO and 2 for IMAGETEX.
     */
    public @interface CounselType {
        int VIDEO = 1;
        int IMAGETEX = 2;
    }

    /**
     * Results are appended, not replaced, so each extra call would add the departments a second
     * time.
     */
    private void getDepartments() {
        NetWork.getDepartments(new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String result, int id) {
                // GsonUtil parses the response body into DepartmentBean before its nested list is
                // read.
                DepartmentBean departmentBean = GsonUtil.convertData(result, DepartmentBean.class);
                mDepartmentList.addAll(departmentBean.getData().getList());
                mDepartmentAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }

    @Override
    public int setStatBarColor() {
        return R.color.color_MD;
    }
}
