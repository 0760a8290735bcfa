/*
 * Shows a game screen: the user's avatar and name come from the SPF keys "img" and "name", and
 * four fixed GameBean entries from getGameList fill a two-column grid through GameAdapter.
 * mGameBeanList is shared state: initData appends to it and initView hands that same list instance
 * to the adapter. The SmartRefreshLayout has both pull-to-refresh and load-more switched off,
 * although this activity is still registered as its listener.
 */
package com.yl.wisdom.ui.home;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yl.wisdom.R;
import com.yl.wisdom.adapter.home.GameAdapter;
import com.yl.wisdom.base.BaseActivity;
import com.yl.wisdom.bean.GameBean;
import com.yl.wisdom.utils.GlideUtils;
import com.yl.wisdom.utils.SPF;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 休闲游戏界面
 */
public class LeisureGamesActivity extends BaseActivity implements OnRefreshLoadMoreListener {


    @BindView(R.id.iv_user_icon)
    ImageView ivUserIcon;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.recycler_game)
    RecyclerView recyclerGame;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_happy_bean)
    TextView tvHappyBean;
    private GameAdapter mGameAdapter;
    /**
     * The adapter holds this exact instance, so later changes to it need the adapter notified to
     * appear.
     */
    private List<GameBean> mGameBeanList = new ArrayList<>();
    private EmptyWrapper mEmptyWrapper;
    private MultiItemTypeAdapter mMultiItemTypeAdapter;
    private List pics = new ArrayList();


    @Override
    protected int setLayoutId() {
        return R.layout.activity_leisure_games2;
    }

    @Override
    protected void initData() {
        // An empty string is used when "img" is missing, and defalut_icon is shown if loading the
        // avatar fails.
        GlideUtils.disPlayRoundWithError(this, SPF.getData(this, "img", ""), ivUserIcon, R.mipmap.defalut_icon);
        String name = SPF.getData(this, "name", "");
        tvUserName.setText(name);
        // A new list is built on each call, so running initData again would append a second copy
        // of the four games.
        mGameBeanList.addAll(getGameList());
    }

    @Override
    protected void initView() {
        getTitlebar().setTitle("休闲游戏");
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        // On this manager, positions 0 and 1 take one of the two spans each and every later
        // position takes both; four items would lay out as 0 and 1 side by side, then 2, then 3.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                if (i >= 2) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        // With both flags false the layout starts neither action, whatever listener is set.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // The manager installed here has two columns and no span lookup, so each game takes one
        // cell and four games make two rows.
        recyclerGame.setLayoutManager(new GridLayoutManager(this, 2));
        // Every entry uses the adapter_item_game_top item layout.
        mGameAdapter = new GameAdapter(this, R.layout.adapter_item_game_top, mGameBeanList);
        recyclerGame.setAdapter(mGameAdapter);
    }

    /**
     * Each GameBean takes a title, a description text, the number 5 and a mipmap image; the list
     * order is the display order.
     */
    private List<GameBean> getGameList() {
        List<GameBean> gameBeanList = new ArrayList<>();
        GameBean gameBean = new GameBean("天天斗地主", "欢乐斗地主游戏起源和流行于湖北十堰房县一带，玩法简单，娱乐性强，老少皆宜。本款欢乐斗地主小游戏角色都采用了可爱的卡通人物，游戏中的输赢不再重要，最重要的是一点要快乐哦。", 5, R.mipmap.doudizhu);
        GameBean gameBean1 = new GameBean("欢乐麻将", "小朋友认识这些麻将牌吗？一起来连连看，看看到底谁是火眼金睛吧！操作方法：游戏使用鼠标操作，将图案相同的两张牌用3根以内的直线连在一起就可以消除。", 5, R.mipmap.majiang);
        GameBean gameBean2 = new GameBean("欢乐捕鱼", "中国象棋可谓是博大精深，能够在象棋中厮杀对手也是一大快感。游戏中，玩家按照中国象棋的游戏规则来进行游戏，谁先战到最后谁就算胜利。赶紧来试试看你象棋功底几斤几两吧！", 5, R.mipmap.buyu);
        GameBean gameBean3 = new GameBean("挖金子", "很好玩的麻将小游戏，组合两个一样的麻将牌即可消除它们，只有处在上方没有被压住的，和有一边是没有被挡住的才可以点击哦。", 5, R.mipmap.wajinzi);
        gameBeanList.add(gameBean);
        gameBeanList.add(gameBean1);
        gameBeanList.add(gameBean2);
        gameBeanList.add(gameBean3);
        return gameBeanList;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public int setToolbarId() {
        return R.layout.main_tool_bar2;
    }

    @Override
    public int setStatBarColor() {
        return R.color.color_MD;
    }

    @OnClick({R.id.tv_charge})
    public void onViewClicked() {

    }
}
