/*
 * Shows a page with a start image. Tapping the image sets the first-enter-guide preference to
 * false, opens LoginActivity and finishes the host activity. The preference is written before the
 * switch, and finishing the host activity means Back does not return to this page.
 */
package com.dormelin.weeye.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.fenrofen.base.util.PreferenceUtils;
import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.user.LoginActivity;

public class FragmentThree extends Fragment {

    public static Fragment newInstance() {
        return new FragmentThree();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_three, null);
        View mStartImg = view.findViewById(R.id.image_start);
        mStartImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreferenceUtils.getInstance().setFirstEnterGuide(false);
                startActivity(new Intent(getActivity(), LoginActivity.class));
                // Finishing removes the host activity from the back stack.
                getActivity().finish();
            }
        });
        return view;
    }

}
