/*
 * Fetches the express companies through NetWork.getExpressList. It keeps the raw JSON array and a
 * bean list parsed from it side by side, in the same order, and shows the bean list. A tap reads
 * the id from the raw array and the name from the bean at the same position, so the two
 * collections must stay index-aligned. Both change only when the response code is 0.
 */
package com.yl.wisdom.ui.shop;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.yl.wisdom.R;
import com.yl.wisdom.adapter.ExpressAdapter;
import com.yl.wisdom.base.BaseActivity;
import com.yl.wisdom.bean.ExpressBean;
import com.yl.wisdom.utils.NetWork;
import com.yl.wisdom.utils.OkHttp;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Picks an express company. The choice goes back with result code 8215 (the callers' request code)
 * as "expressid" (int) and "expressname".
 */
public class ExpressCompanyActivity extends BaseActivity implements MultiItemTypeAdapter.OnItemClickListener {

    @BindView(R.id.recycler_express)
    RecyclerView recyclerExpress;

    /**
     * Rows the adapter draws; entry i matches entry i of mExpressArray.
     */
    private List<ExpressBean.DataBean.ListBean> mExpressList = new ArrayList<>();
    /**
     * The server's list as received, kept beside mExpressList to read each company's id.
     */
    private JSONArray mExpressArray = new JSONArray();
    private ExpressAdapter mExpressAdapter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_express_company;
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
        getTitlebar().setTitle("选择快递公司");
        recyclerExpress.setLayoutManager(new LinearLayoutManager(this));
        recyclerExpress.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mExpressAdapter = new ExpressAdapter(this, R.layout.adpter_postion_item, mExpressList);
        mExpressAdapter.setOnItemClickListener(this);
        recyclerExpress.setAdapter(mExpressAdapter);
        getExpressList();
    }

    private void getExpressList() {
        // No parameters are passed here; the request is made by NetWork.getExpressList, and this
        // class only handles the reply.
        NetWork.getExpressList(new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.getInt("code") == 0) {
                        // Replaced before parsing, so the array and the bean list describe the
                        // same response.
                        mExpressArray = object.getJSONObject("data").getJSONArray("list");
                        mExpressList.clear();
                        Gson gson = new Gson();
                        // Parsed in order, so that position i in both collections refers to the
                        // same company.
                        for (int i = 0; i < mExpressArray.length(); i++) {
                            mExpressList.add(gson.fromJson(mExpressArray.getJSONObject(i).toString(), ExpressBean.DataBean.ListBean.class));
                        }
                        mExpressAdapter.notifyDataSetChanged();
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
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // getJSONObject and getInt throw JSONException when the entry or its "expressid" key is
        // missing; the catch then leaves the screen open with no result set.
        try {
            Intent intent = new Intent();
            // The id is read as an int from the raw JSON, while the name below comes from the
            // bean.
            intent.putExtra("expressid", mExpressArray.getJSONObject(position).getInt("expressid"));
            intent.putExtra("expressname", mExpressList.get(position).getExpressname());
            setResult(8215, intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }
}
