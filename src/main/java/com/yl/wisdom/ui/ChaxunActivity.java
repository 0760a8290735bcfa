/*
 * Looks volunteers up by phone number. The typed number is posted to the volunteer list endpoint,
 * and the parsed list replaces the contents of mChaxunList. The adapter built in initView shares
 * that same list, so it is then told to redraw. An empty result shows the server's message as a
 * toast instead of an empty screen alone.
 */
package com.yl.wisdom.ui;

import android.text.TextUtils;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.yl.wisdom.R;
import com.yl.wisdom.adapter.ChaxunRlvAdapter;
import com.yl.wisdom.base.BaseActivity;
import com.yl.wisdom.bean.ChaxunBean;
import com.yl.wisdom.gaode.map.ToastUtil;
import com.yl.wisdom.utils.APP_URL;
import com.yl.wisdom.utils.OkHttp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 义工查询: looks volunteers up by phone number and lists each match (name, number, phone, area,
 * site, skill).
 */
public class ChaxunActivity extends BaseActivity {

    @BindView(R.id.et_chaxun)
    EditText etChaxun;
    @BindView(R.id.rlv_chaxun)
    RecyclerView rlvChaxun;

    /**
     * Shared with the adapter by reference. The response handler changes this list in place rather
     * than replacing it, so the adapter sees every update.
     */
    private List<ChaxunBean.DataBean.ListBean> mChaxunList = new ArrayList<>();
    private ChaxunRlvAdapter mChaxunRlvAdapter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_chaxun;
    }

    @Override
    public int setToolbarId() {
        return R.layout.main_tool_bar2;
    }

    @Override
    public int setStatBarColor() {
        return R.color.color_MD;
    }

    @Override
    protected void initView() {
        getTitlebar().setTitle("义工查询");
        rlvChaxun.setLayoutManager(new LinearLayoutManager(this));
        mChaxunRlvAdapter = new ChaxunRlvAdapter(mChaxunList, this);
        rlvChaxun.setAdapter(mChaxunRlvAdapter);
    }

    @OnClick(R.id.tv_chaxun)
    public void onViewClicked() {
        String phone = etChaxun.getText().toString().trim();
        // Blank or whitespace-only input never reaches the server; trim() runs first, so "  "
        // counts as empty.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show(this, "请输入手机号");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        new OkHttp().Ok_Post(APP_URL.api + "/api/volun/list", map, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    ChaxunBean chaxunBean = new Gson().fromJson(response, ChaxunBean.class);
                    // Cleared before adding, so each search replaces the previous results rather
                    // than appending. A null data object or a null list leaves the list empty.
                    mChaxunList.clear();
                    if (chaxunBean.getData() != null && chaxunBean.getData().getList() != null) {
                        mChaxunList.addAll(chaxunBean.getData().getList());
                    }
                    // The server's message tells of an empty result.
                    if (mChaxunList.isEmpty()) {
                        ToastUtil.show(ChaxunActivity.this, chaxunBean.getMsg());
                    }
                    mChaxunRlvAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    // A response Gson cannot parse ends here and is only logged; no toast is
                    // shown.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }
}
