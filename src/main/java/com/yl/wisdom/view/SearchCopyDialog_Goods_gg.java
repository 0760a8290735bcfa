/*
 * A full-screen dialog that lists a product's specifications. onCreate sets up the RecyclerView,
 * then posts goodsID and shopID to getSktGoodsSpecsByGoodID. A code-0 reply is turned into a
 * shop_sqggAdapter that is set on the list. Row clicks and inner spec clicks only show toasts with
 * their positions. The close button dismisses the dialog.
 */
package com.yl.wisdom.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.google.gson.Gson;
import com.yl.wisdom.R;
import com.yl.wisdom.adapter.business_circle.shop_sqggAdapter;
import com.yl.wisdom.bean.Sq_goods_ggBean;
import com.yl.wisdom.utils.APP_URL;
import com.yl.wisdom.utils.OkHttp;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class SearchCopyDialog_Goods_gg extends Dialog implements View.OnClickListener {
    /**
     * shopid and goodsid are kept for the request made in onCreate.
     */
    public SearchCopyDialog_Goods_gg(Context context, String shopid, String goodsid, OnCloseListener listener) {
        super(context, R.style.dialogWindowAnim);
        this.mContext = context;
        this.listener = listener;
        this.shopID=shopid;
        this.goodsID=goodsid;

    }

    /**
     * Leaves shopID, goodsID and listener unset, so the request sends whatever those fields hold.
     */
    protected SearchCopyDialog_Goods_gg(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    public SearchCopyDialog_Goods_gg setContent(String content) {
        return this;
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, String info);
    }

    private Context mContext;
    private OnCloseListener listener;
    /**
     * Assigned in initView; the network reply needs it set before it can attach an adapter.
     */
    private RecyclerView recyclerView;
    private  String shopID;
    private String goodsID;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_search_gg);
        setCanceledOnTouchOutside(false);
        // Wires the close button directly; the @OnClick on onClick takes effect only through
        // SearchCopyDialog_Goods_gg_ViewBinding.
        findViewById(R.id.shop_gg_xx_off).setOnClickListener(this);
        initView();
        // Runs after initView, because the reply handler sets the adapter on recyclerView.
        getSktGoodsSpecsByGoodID();
    }

    private void initView() {
         recyclerView = findViewById(R.id.shop_goods_RecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        windowDeploy();
    }

    /**
     * Makes the window fill the screen in both directions and applies the goods_gg animation.
     */
    private void windowDeploy() {
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.goods_gg);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
    }

    @Override
    @OnClick(R.id.shop_gg_xx_off)
    public void onClick(View v) {
        switch (v.getId()) {
                case R.id.shop_gg_xx_off:
                    dismiss();
                    break;

        }

    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    //获取商品规格
    private void getSktGoodsSpecsByGoodID() {
        Map<String, String> params = new HashMap<>();
        params.put("goodsid", goodsID);
        params.put("shopid",shopID);
        // The key and value are the same fixed string.
        params.put("sktGoodsSpecs", "sktGoodsSpecs");
        OkHttp ok = new OkHttp();
        ok.Ok_Post(APP_URL.api + "/api/sktgoods/getSktGoodsSpecsByGoodID", params, new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int tag_int) {
                Log.e("getSktGoodsSpe",">>> "+response);
                Sq_goods_ggBean sqGoodsGgBean = new Gson().fromJson(response, Sq_goods_ggBean.class);
                // On any other code, the list is left without an adapter and stays empty.
                if (sqGoodsGgBean.getCode()==0){
                    List<Sq_goods_ggBean.DataBean.ListBean> ggList=sqGoodsGgBean.getData().getList();
                    // The inner listener gets the row position and the spec column. Row 2, column
                    // 1 shows "wai2---innerpos1".
                    shop_sqggAdapter ggadapter=new shop_sqggAdapter(mContext,R.layout.shop_goodes_gg_adapter, ggList, new shop_sqggAdapter.SpecClickListener() {
                        @Override
                        public void onInnerClick(View view, RecyclerView.ViewHolder viewHolder, int position, int column) {
                            Toast.makeText(mContext,"wai"+position+"---innerpos"+column,Toast.LENGTH_SHORT).show();
                        }
                    });
                    // A long press returns false, so it is not consumed.
                    ggadapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                            Toast.makeText(mContext,"wai"+position,Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                            return false;
                        }
                    });
                    // Each successful reply installs a new adapter in place of any earlier one.
                    recyclerView.setAdapter(ggadapter);
                }

            }

            @Override
            public void onError(Call call, Exception e, int goodsdetails) {
                // Errors are only logged, and the list stays empty.
                Log.e("getSktGoodsSpe","ss"+e);
            }
        });
    }
    private void getCod(String url,int type){


    }

}
