/*
 * Inflates the fragment_fuwu layout with no parent and returns it as a static view; the fragment
 * keeps no state and loads nothing.
 */
package com.yl.wisdom.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.yl.wisdom.R;

public class Shangquan_Fragment extends Fragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fuwu, null, false);
        return view;
    }
}
