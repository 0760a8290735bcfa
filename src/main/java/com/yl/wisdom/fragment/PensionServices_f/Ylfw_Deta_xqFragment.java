/*
 * Shows one of two panes of a service detail, chosen by mode from the four-argument constructor.
 * Mode 1 shows the title as plain text and renders content as rich text with images. Mode 2 hides
 * that pane, POSTs serverId to selectServerAppraise and shows the returned reviews in the list.
 * RichText work is bound to this fragment and released in onDestroy.
 */
package com.yl.wisdom.fragment.PensionServices_f;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.yl.wisdom.R;
import com.yl.wisdom.adapter.Pension_services.PensionServicesDeta_pj_Adapetr;
import com.yl.wisdom.bean.ylfw_Deta_xq_plBean;
import com.yl.wisdom.utils.APP_URL;
import com.yl.wisdom.utils.OkHttp;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.ig.DefaultImageGetter;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class Ylfw_Deta_xqFragment extends Fragment {
    private View view;
    private String content, title, serverId;
    /**
     * 1 selects the text pane and 2 the review list. Any other value, such as the 0 left by the
     * no-argument constructor, leaves both views as the layout inflates them.
     */
    private int mode;

    @SuppressLint("ValidFragment")
    public Ylfw_Deta_xqFragment(int mode, String content, String title, String serverId) {
        this.mode = mode;
        this.content = content;
        this.title = title;
        this.serverId = serverId;


    }

    public Ylfw_Deta_xqFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_ylfw__deta_xq, container, false);
        LinearLayout linearLayout = view.findViewById(R.id.ylfw_deta_xq_ll_1);
        TextView textView_title = view.findViewById(R.id.ylfw_deta_xq_tv_1);
        TextView textView_content = view.findViewById(R.id.ylfw_deta_xq_tv_2);
        RecyclerView recyclerView = view.findViewById(R.id.ylfw_deta_xq_RecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        if (mode == 1) {
            linearLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            // The title string goes into ylfw_deta_xq_tv_2, while the rich content below is
            // rendered into ylfw_deta_xq_tv_1.
            textView_content.setText(title);

            // Rich rendering runs only for non-empty content; null or empty content leaves
            // ylfw_deta_xq_tv_1 as inflated. bind(this) ties the render to this fragment, so
            // RichText.clear(this) in onDestroy can release it.
            if (!TextUtils.isEmpty(content)) {
                RichText.from(content)
                        // 图片填充模式
                        .scaleType(0)
                        // 最大显示尺寸
                        .size(Integer.MAX_VALUE, Integer.MIN_VALUE)
                        .autoFix(false)
                        // true为重置宽高
                        .resetSize(true)
                        .clickable(true)
                        // 使用默认ImageGetter，可以加载本地图片等
                        .imageGetter(new DefaultImageGetter())
                        .bind(this)
                        // 在into后才会进行异步绘制
                        .into(textView_title);
            }
        }

        if (mode == 2) {
            linearLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // The list is passed in so the network callback can attach its adapter once the
            // reviews arrive.
            selectServerAppraise(recyclerView);

        }

        return view;
    }

    private void selectServerAppraise(RecyclerView recyclerView) {
        Map<String, String> map = new HashMap<>();
        map.put("serverId", serverId);
        map.put("ylServerAppraise", "ylServerAppraise");
        new OkHttp().Ok_Post(APP_URL.api + "/api/serverappraise/selectServerAppraise", map, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                ylfw_Deta_xq_plBean plBean = new Gson().fromJson(response, ylfw_Deta_xq_plBean.class);
                // A new adapter is built for each successful reply. A non-zero code or a failed
                // request, whose onError is empty, leaves the list without an adapter.
                if (plBean.getCode() == 0) {
                    PensionServicesDeta_pj_Adapetr adapetr = new PensionServicesDeta_pj_Adapetr(getContext(), R.layout.ylfw_deta_xq_pl, plBean.getData().getList());
                    recyclerView.setAdapter(adapetr);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }



        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and releases the RichText work bound to this fragment in
        // onCreateView.
        RichText.clear(this);
    }
}
