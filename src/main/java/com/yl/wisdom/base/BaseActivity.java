package com.yl.wisdom.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.hjq.bar.TitleBar;
import com.yl.wisdom.R;
import com.yl.wisdom.event.Event;
import com.yl.wisdom.utils.EventBusUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Template of the app's screens. A screen names its layout (setLayoutId), the title bar layout
 * put above it (setToolbarId, 0 for none) and its status bar colour (setStatBarColor). onCreate
 * builds the screen, binds its views, colours the status bar and then runs the hooks in this
 * order: initData, initView, setListener. The title bar (id tv_main_toolbar, from the title bar
 * layout or the screen's own layout) sends its left and right clicks to onLeftClick, which goes
 * back, and onRightClick. A screen that returns true from isRegisterEventBus gets every
 * {@link Event} posted through EventBusUtil in receiveEvent while it exists. Every screen is a
 * View.OnClickListener.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    protected ImmersionBar mImmersionBar;
    private TitleBar mTitleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int toolbarId = setToolbarId();
        if (toolbarId == 0) {
            setContentView(setLayoutId());
        } else {
            // The title bar is inflated first so it sits above the content.
            LinearLayout root = new LinearLayout(this);
            root.setOrientation(LinearLayout.VERTICAL);
            getLayoutInflater().inflate(toolbarId, root, true);
            // Inflated against root only for its layout params; it is added on the next line.
            View content = getLayoutInflater().inflate(setLayoutId(), root, false);
            // Height 0 with weight 1 lets the content take all the space the title bar leaves.
            root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
            setContentView(root);
        }
        // Must follow setContentView, or the bound views are not found yet.
        ButterKnife.bind(this);
        if (isImmersionBarEnabled()) {
            initImmersionBar();
        }
        // Null when neither layout has tv_main_toolbar. In that case no click listeners are set
        // and getTitlebar returns null.
        mTitleBar = findViewById(R.id.tv_main_toolbar);
        if (mTitleBar != null) {
            mTitleBar.getLeftView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onLeftClick(v);
                }
            });
            mTitleBar.getRightView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRightClick(v);
                }
            });
        }
        // Registered before the hooks run, so events posted during initData already arrive.
        if (isRegisterEventBus()) {
            EventBusUtil.register(this);
        }
        // The hooks run after binding and title bar setup, so they can use both.
        initData();
        initView();
        setListener();
    }

    /**
     * The screen's content layout.
     */
    protected abstract int setLayoutId();

    /**
     * The title bar layout shown above the content, or 0 for none.
     */
    public int setToolbarId() {
        return R.layout.main_tool_bar;
    }

    /**
     * The status bar colour resource.
     */
    public int setStatBarColor() {
        return R.color.color_MD;
    }

    /**
     * Returning false leaves mImmersionBar null and the status bar uncoloured.
     */
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    /**
     * Colours the status bar and keeps the layout below it.
     */
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarColor(setStatBarColor())
                .fitsSystemWindows(true)
                .init();
    }

    protected void initData() {
    }

    protected void initView() {
    }

    protected void setListener() {
    }

    /**
     * Null for screens without tv_main_toolbar.
     */
    public TitleBar getTitlebar() {
        return mTitleBar;
    }

    /**
     * The title bar's left (back) button.
     */
    public void onLeftClick(View v) {
        finish();
    }

    /**
     * The title bar's right button.
     */
    public void onRightClick(View v) {
    }

    /**
     * The back button (img_tuei) of screens that draw their own title bar, where their binding
     * ties it to onViewClicked: goes back. Screens whose onViewClicked does more declare their
     * own.
     */
    public void onViewClicked() {
        onBackPressed();
    }

    /**
     * Every screen is a click listener, for the views it hands itself to; screens that do so
     * handle the clicks here.
     */
    @Override
    public void onClick(View v) {
    }

    /**
     * Must return the same value for the screen's whole life, since onDestroy asks again before
     * unregistering.
     */
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Event event) {
        if (event != null) {
            receiveEvent(event);
        }
    }

    protected void receiveEvent(Event event) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only when registered, matching the check in onCreate.
        if (isRegisterEventBus()) {
            EventBusUtil.unregister(this);
        }
        // Null when isImmersionBarEnabled returned false.
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }
}
