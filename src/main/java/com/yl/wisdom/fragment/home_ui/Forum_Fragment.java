/*
 * Inflates the forum layout and pads its "view" element by the status bar height; onLazyLoad is
 * empty, so no data is loaded.
 */
package com.yl.wisdom.fragment.home_ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yl.wisdom.R;
import com.yl.wisdom.utils.Utils;

/*论坛碎片*/
public class Forum_Fragment extends com.yl.wisdom.fragment.BaseFragment {


    private View v;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The local v is the inflated root and is what gets returned; with a null parent, the
        // root's layout params from XML are not applied.
        View v = inflater.inflate(R.layout.fragment_forum, null, false);
        // The field v holds the inner R.id.view, not the root, and that inner view receives the
        // status bar height.
        this.v = v.findViewById(R.id.view);
        /*增加高度*/
        Utils.addStatusBarHeight(this.v, getActivity());
        return v;
    }


    @Override
    protected void onLazyLoad() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
