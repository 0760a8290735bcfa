package com.yl.wisdom.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.yl.wisdom.event.Event;
import com.yl.wisdom.utils.EventBusUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Template of the pager pages. A page names its layout (setLayoutId); its view is inflated and
 * bound, then initView and setListener run. initData runs once per view: at once when isLazyLoad
 * is false, otherwise the first time the page is shown to the user. onVisible and onInvisible
 * follow the page coming into and out of view (a page outside a pager counts as shown). A page
 * that returns true from isRegisterEventBus gets every {@link Event} posted through EventBusUtil
 * in receiveEvent while its view exists.
 */
public abstract class BaseLazyFragment extends Fragment {

    protected Activity mActivity;
    /**
     * Guards setUserVisibleHint, which the pager may call before the view exists.
     */
    private boolean isViewCreated;
    private boolean isDataLoaded;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Assumes the host context is an Activity; the cast throws otherwise.
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(setLayoutId(), container, false);
        ButterKnife.bind(this, view);
        // Registered once per view and unregistered in onDestroyView, so each view makes one
        // matching pair.
        if (isRegisterEventBus()) {
            EventBusUtil.register(this);
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        setListener();
        // Set only after initView and setListener, so a visibility change cannot reach onVisible
        // before the views are ready.
        isViewCreated = true;
        if (!isLazyLoad()) {
            // Set before initData so a visibility call made from inside initData does not load a
            // second time.
            isDataLoaded = true;
            initData();
        }
        // Picks up a visible hint that arrived before the view existed.
        if (getUserVisibleHint()) {
            showToUser();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the view exists the hint is only stored; onViewCreated reads it later.
        if (!isViewCreated) {
            return;
        }
        if (isVisibleToUser) {
            showToUser();
        } else {
            // Can run on a page that was never shown, so onInvisible must not assume onVisible
            // ran.
            onInvisible();
        }
    }

    private void showToUser() {
        if (!isDataLoaded) {
            isDataLoaded = true;
            initData();
        }
        onVisible();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A recreated view is bound and loaded again.
        isViewCreated = false;
        isDataLoaded = false;
        // Must return the same value as when the view was created, or the unregister does not
        // match the register.
        if (isRegisterEventBus()) {
            EventBusUtil.unregister(this);
        }
    }

    /**
     * The page's layout.
     */
    protected abstract int setLayoutId();

    protected void initView() {
    }

    protected void setListener() {
    }

    protected void initData() {
    }

    /**
     * True (the default) to load the data when the page is first shown, false to load it as soon
     * as the view exists.
     */
    protected boolean isLazyLoad() {
        return true;
    }

    protected void onVisible() {
    }

    protected void onInvisible() {
    }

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
}
