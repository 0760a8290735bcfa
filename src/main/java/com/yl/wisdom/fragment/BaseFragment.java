/*
 * Runs a subclass's onLazyLoad at most once per view lifetime, and only once the fragment is both
 * visible to the user and past onActivityCreated. Either setUserVisibleHint(true) or
 * onActivityCreated can pass the check, whichever happens last. onDestroyView clears both flags so
 * a recreated view loads again. Subclasses may override showFirstLoading and stopLoad, which do
 * nothing here.
 */
package com.yl.wisdom.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {

    protected Context mContext;
    //加载完成
    protected boolean isLazyLoaded = false;
    //view已经初始化完成
    private boolean isPrepared = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){
            lazyLoad();
        }
    }

    private void lazyLoad(){
        if(getUserVisibleHint() && isPrepared && !isLazyLoaded){
            showFirstLoading();
            onLazyLoad();
            // Set only after onLazyLoad returns, so if it throws, the next visibility change or
            // activity creation tries the load again.
            isLazyLoaded = true;
        }else if(isLazyLoaded){
            //已经加载过
            stopLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isLazyLoaded = false;
        isPrepared = false;
    }

    @UiThread
    protected abstract void onLazyLoad();

    protected void showFirstLoading(){

    }

    protected void stopLoad(){

    }
}
