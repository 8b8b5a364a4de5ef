/*
 * Hosts one or two share-list fragments in a single container and shows one at a time. initView
 * picks the layout: without families it holds only a type-1 fragment and replaces the toolbar with
 * a titled action bar that has a back button. Otherwise it holds type-0 and type-1 fragments,
 * labels two radio buttons and maps the checked button to a list index. switchFragment adds the
 * chosen fragment on first use and hides the others, so each fragment is created once and kept
 * alive while the user switches.
 */
package com.dormelin.weeye.view.activity.setting.share;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.util.CustomUiManager;
import com.dormelin.weeye.R;
import com.dormelin.weeye.view.fragment.MainDeviceShareFragment;

import java.util.ArrayList;
import java.util.List;

public class DeviceShareActivity extends BaseActivity {
    @BindView(R.id.rb_layout_two)
    RadioGroup radioGroup;
    /**
     * Order matters: switchFragment treats each index as a position, so index 0 belongs to the
     * first radio button and index 1 to the second.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    final String FRAGMENTS_TAG = "android:support:fragments";
    final String FRAGMENTS_TAG1 = "android:fragments";
    final String SAVED_COMPONENTS_KEY = "androidx.lifecycle.BundlableSavedStateRegistry.key";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // saved state is never restored; fragments are rebuilt from scratch
        super.onCreate(null);
        setContentView(R.layout.activity_device_share_new);
        ButterKnife.bind(this);
        CustomUiManager.initStatusBar(this, toolbarLayout);
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        if (CustomUiManager.isNoFamilyUI()) {
            //无家庭样式
            fragmentList.add(MainDeviceShareFragment.newInstance(1));
            View mToolbar = findViewById(R.id.toolbar);
            ViewGroup superParent = (ViewGroup) mToolbar.getParent();
            // Inserting the new bar at the old toolbar's index keeps it in the same slot among its
            // siblings, so the layout order stays the same.
            int index = superParent.indexOfChild(mToolbar);
            View newActionBar = LayoutInflater.from(this).inflate(R.layout.activity_new_actionbar, null);
            superParent.removeView(mToolbar);
            superParent.addView(newActionBar, index);
            TextView titleTv = newActionBar.findViewById(R.id.tv_title);
            titleTv.setText(R.string.com_shared_device);
            newActionBar.findViewById(R.id.iv_back).setOnClickListener(this::onBackClick);
        } else {
            //有家庭样式
            fragmentList.add(MainDeviceShareFragment.newInstance(0));
            fragmentList.add(MainDeviceShareFragment.newInstance(1));
            String familyLabel = getString(R.string.com_shared_family);
            String deviceLabel = getString(R.string.com_shared_device);

            ((RadioButton) radioGroup.getChildAt(0)).setText(familyLabel);
            ((RadioButton) radioGroup.getChildAt(1)).setText(deviceLabel);

            adjustW(radioGroup, familyLabel, deviceLabel);

            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkId) {
                    if (checkId == R.id.rb_btn_0) {
                        switchFragment(0);
                    } else {
                        switchFragment(1);
                    }
                }
            });
        }
        // Index 0 is shown first in both modes; without families that is the only fragment, the
        // type-1 list.
        switchFragment(0);
    }

    /**
     * Puts the longer label, written twice, into tv1, and once that view has been laid out sets
     * the group's width to tv1's measured width plus 2 pixels. For labels of 6 and 8 characters,
     * the 8-character label is doubled to 16 characters; when the lengths are equal, the second
     * label is used.
     */
    private void adjustW(RadioGroup radioGroup, String firstLabel, String secondLabel) {
        final TextView textView = findViewById(R.id.tv1);
        if (firstLabel.length() > secondLabel.length()) {
            textView.setText(firstLabel + firstLabel);
        } else {
            textView.setText(secondLabel + secondLabel);
        }
        textView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so the width is applied only on the first layout pass instead of
                // on every later pass.
                textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                int tvWidth = textView.getMeasuredWidth();

                ViewGroup.LayoutParams lp = radioGroup.getLayoutParams();
                lp.width = tvWidth + 2;
                radioGroup.requestLayout();
            }
        });
    }

    /**
     * Builds one transaction over the whole list. The fragment at position is shown if it is
     * already added, or added to the container if not, and every other visible fragment is hidden.
     * A position outside the list shows nothing and only hides.
     */
    public void switchFragment(int position) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragmentList.size(); i++) {
            Fragment fragment = fragmentList.get(i);
            if (i == position) {
                if (fragment.isAdded()) {
                    ft.show(fragment);
                } else {
                    ft.add(R.id.container, fragment);
                }
            } else {
                if (fragment.isAdded() && !fragment.isHidden()) {
                    ft.hide(fragment);
                }
            }
        }
        ft.commit();
    }
}
