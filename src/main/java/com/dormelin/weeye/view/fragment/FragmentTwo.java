/*
 * Shows a fixed page inflated from fragment_two and has no logic of its own. newInstance takes no
 * arguments and just calls the constructor.
 */
package com.dormelin.weeye.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.fenrofen.base.base.BaseFragment;
import com.dormelin.weeye.R;

public class FragmentTwo extends BaseFragment {


    public static Fragment newInstance() {
        return new FragmentTwo();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null root, the layout's own root layout_ attributes are not applied against any
        // container.
        return inflater.inflate(R.layout.fragment_two, null);
    }
}
