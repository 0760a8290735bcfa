package com.yl.wisdom.fragment.auction;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yl.wisdom.R;
import com.yl.wisdom.base.BaseLazyFragment;
import com.yl.wisdom.utils.APP_URL;
import com.yl.wisdom.utils.OkHttp;
import com.yl.wisdom.utils.SPF;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * A page of the user's own auction rows (my bids, the items I won): posts the user's id to the
 * page's path and lists the rows of the answer, with the no-data view when there are none. A page
 * gives its adapter, its path under APP_URL.api and the rows of an answer (null unless its code is 0).
 */
public abstract class OldMyListFragment<T> extends BaseLazyFragment {

    /**
     * The adapter is built on this very list, so it is refilled in place; assigning a new list
     * would leave the adapter showing the old one.
     */
    private List<T> mRows = new ArrayList<>();
    private EmptyWrapper mEmptyWrapper;

    protected abstract RecyclerView.Adapter createAdapter(List<T> rows);

    protected abstract String getPath();

    protected abstract List<T> parseRows(String response);

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_old_my_list;
    }

    @Override
    protected void initView() {
        RecyclerView recyclerView = getView().findViewById(R.id.recycler_old_my);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // The wrapper shows empty_nodata while the list has no rows.
        mEmptyWrapper = new EmptyWrapper(createAdapter(mRows));
        mEmptyWrapper.setEmptyView(R.layout.empty_nodata);
        recyclerView.setAdapter(mEmptyWrapper);
    }

    @Override
    protected void initData() {
        Map<String, String> map = new HashMap<>();
        // An unsaved UID sends an empty userId; the request goes out anyway.
        map.put("userId", SPF.getData(mActivity, "UID", ""));
        new OkHttp().Ok_Post(APP_URL.api + getPath(), map, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                List<T> rows = parseRows(response);
                // Null means the answer's code was not 0; the rows already shown stay.
                if (rows != null) {
                    mRows.clear();
                    mRows.addAll(rows);
                    // Notify the wrapper, not the inner adapter, so it can swap between the empty
                    // view and the rows.
                    mEmptyWrapper.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }
}
