/*
 * Loads up to 100 banks in one request and parses each JSON entry into a bean. It then sorts the
 * list and refreshes the adapter that was built on it. A tap sends the bean at that position back
 * to the caller and finishes. The list changes only when the response code is 0.
 */
package com.yl.wisdom.ui.settting;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.yl.wisdom.R;
import com.yl.wisdom.adapter.BankAdapter;
import com.yl.wisdom.base.BaseActivity;
import com.yl.wisdom.bean.BankBean;
import com.yl.wisdom.utils.APP_URL;
import com.yl.wisdom.utils.OkHttp;
import com.yl.wisdom.view.PinYinComparator;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 选择银行: the banks sorted by their first letter, each group headed by the letter. A tap returns
 * the bank as "bank" (Serializable) with result code 801, which AddBankCardActivity checks.
 */
public class BankActivity extends BaseActivity implements MultiItemTypeAdapter.OnItemClickListener {

    @BindView(R.id.recycler_bank)
    RecyclerView recyclerBank;

    /**
     * Given to the adapter when it is built and only changed in place, so sorting it also sets the
     * order of the rows once the adapter is notified.
     */
    private List<BankBean.DataBean.ListBean> mBankList = new ArrayList<>();
    private BankAdapter mBankAdapter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_bank;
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
        getTitlebar().setTitle("选择银行");
        recyclerBank.setLayoutManager(new LinearLayoutManager(this));
        mBankAdapter = new BankAdapter(this, R.layout.adapter_item_bank, mBankList);
        mBankAdapter.setOnItemClickListener(this);
        recyclerBank.setAdapter(mBankAdapter);
        getBanks();
    }

    private void getBanks() {
        Map<String, Object> map = new HashMap<>();
        // One page of 100 and no load-more, so at most 100 banks are shown.
        map.put("pageNum", 1);
        map.put("pageSize", 100);
        new OkHttp().Ok_Post(APP_URL.api + "/api/sktbanks/list", map, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject object = new JSONObject(response);
                    // Only code 0 counts as success; any other code leaves the list as it was.
                    if (object.getInt("code") == 0) {
                        JSONArray array = object.getJSONObject("data").getJSONArray("list");
                        mBankList.clear();
                        Gson gson = new Gson();
                        for (int i = 0; i < array.length(); i++) {
                            // Each entry is turned back into a string and mapped onto a bean by
                            // Gson.
                            mBankList.add(gson.fromJson(array.getJSONObject(i).toString(), BankBean.DataBean.ListBean.class));
                        }
                        // The letter headers need banks with the same letter next to each other.
                        Collections.sort(mBankList, new PinYinComparator());
                        // Notified once, after sorting, so the rows are drawn in sorted order.
                        mBankAdapter.notifyDataSetChanged();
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
        Intent intent = new Intent();
        // position indexes the sorted list, the same order the adapter draws.
        intent.putExtra("bank", mBankList.get(position));
        setResult(801, intent);
        finish();
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }
}
