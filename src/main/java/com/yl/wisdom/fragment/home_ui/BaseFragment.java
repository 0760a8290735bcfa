/*
 * Lets subclasses load data once per view lifecycle, only after the activity is created and the
 * fragment is visible to the user. Both onActivityCreated and setUserVisibleHint(true) try the
 * load, so whichever comes last triggers it. Once loaded, later attempts call stopLoad instead.
 * onDestroyView resets both flags, so a recreated view loads again.
 */
package com.yl.wisdom.fragment.home_ui;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment
{

    protected Context mContext;
    protected boolean isLazyLoaded = false;
    private boolean isPrepared = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser)
        {
            lazyLoad();
        }
    }


    private void lazyLoad()
    {
        // All three conditions must hold at once, so visibility reported before onActivityCreated
        // loads nothing until the activity exists.
        if (getUserVisibleHint() && isPrepared && !isLazyLoaded)
        {
            showFirstLoading();
            onLazyLoad();
            isLazyLoaded = true;
        } else if (isLazyLoaded)
        {
            stopLoad();
        }
    }

    protected void showFirstLoading()
    {
    }

    protected void stopLoad()
    {
    }


    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Resetting both flags lets onLazyLoad run again after the view is rebuilt.
        isLazyLoaded = false;
        isPrepared = false;
    }


    @UiThread
    protected abstract void onLazyLoad();

}
