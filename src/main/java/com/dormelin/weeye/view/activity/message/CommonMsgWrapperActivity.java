/*
 * Hosts one of four message list screens chosen by an integer page type. The page type comes from
 * the launching intent's extras or, after recreation, from the saved state. That single value
 * drives both the title and which fragment goes into the container. While the activity lives, it
 * publishes a static back-click handler on CommonClickForClickIntentLayout that finishes it, and
 * onDestroy clears that handler again.
 */
package com.dormelin.weeye.view.activity.message;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fenrofen.base.base.BaseFragment;
import com.fenrofen.base.base.activity.BaseActivity;
import com.dormelin.weeye.CommonClickForClickIntentLayout;
import com.dormelin.weeye.OnLayoutClickListener;
import com.dormelin.weeye.R;
import com.dormelin.weeye.view.fragment.MainMsgAlarmFragment;
import com.dormelin.weeye.view.fragment.MainMsgCustomerServiceFragment;
import com.dormelin.weeye.view.fragment.MainMsgShareFragment;
import com.dormelin.weeye.view.fragment.MainMsgSystemFragment;

public class CommonMsgWrapperActivity extends BaseActivity{

    /**
     * Extras key carrying one of the PAGE_ constants; the same key is reused for the saved-state
     * bundle.
     */
    public static final String BUNDLE_KEY_PAGE = "bundle_key_page";

    public static final int PAGE_ALARM = 0;
    public static final int PAGE_SHARE = 1;
    public static final int PAGE_SYSTEM = 2;
    public static final int PAGE_CUSTOMER_SERVICE = 3;
    /**
     * Tag used to detect a fragment that the FragmentManager has already restored after
     * recreation.
     */
    private static final String FRAGMENT_TAG = "msg_tag";
    private int pageType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_msg_wrapper);
        // initData must run before initView, because both the title and the fragment choice read
        // pageType.
        initData(savedInstanceState);
        initView();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Saved state takes priority over the intent, so a recreated activity keeps the page it
        // was showing.
        Bundle data = savedInstanceState == null ? getIntent().getExtras() : savedInstanceState;
        // Missing extras and a missing key both fall back to the alarm page.
        this.pageType = data == null ? PAGE_ALARM : data.getInt(BUNDLE_KEY_PAGE, PAGE_ALARM);

        MainMsgAlarmFragment.sNeedDelayLoadData = false;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored so initData can restore the same page when the activity is recreated.
        outState.putInt(BUNDLE_KEY_PAGE, pageType);
    }

    @Override
    public void initView() {
        initTitle();
        initFragment();
    }

    private void initTitle() {
        // A page type outside the four constants leaves the title unset.
        if (pageType == PAGE_ALARM) {
            setTitle(getString(R.string.msg_alarm_messages));
        } else if (pageType == PAGE_SHARE) {
            setTitle(getString(R.string.msg_share_messages));
        } else if (pageType == PAGE_SYSTEM) {
            setTitle(getString(R.string.msg_system_message));
        } else if (pageType == PAGE_CUSTOMER_SERVICE) {
            setTitle(getString(R.string.com_customer_msg));
        }

        // This is a static slot shared with CommonClickForClickIntentLayout. Whichever activity
        // assigned it last owns the handler until onDestroy sets it to null.
        CommonClickForClickIntentLayout.msgBackClickListener = new CommonClickForClickIntentLayout(new OnLayoutClickListener() {
            @Override
            public void onClick(String tag) {
                finish();
            }
        });
    }

    private void initFragment() {
        FragmentManager fm = getSupportFragmentManager();
        // After recreation the FragmentManager restores the previous fragment under this tag, so
        // creating another here would place a second one on top.
        Fragment f = fm.findFragmentByTag(FRAGMENT_TAG);
        if (f != null) {
            return;
        }

        BaseFragment fragment = null;
        if (pageType == PAGE_ALARM) {
            fragment = MainMsgAlarmFragment.newInstance();
        } else if (pageType == PAGE_SHARE) {
            fragment = MainMsgShareFragment.newInstance();
        } else if (pageType == PAGE_SYSTEM) {
            fragment = MainMsgSystemFragment.newInstance();
        } else if (pageType == PAGE_CUSTOMER_SERVICE) {
            fragment = MainMsgCustomerServiceFragment.newInstance();
        }

        // An unknown page type leaves the container empty.
        if (fragment == null) {
            return;
        }
        fm.beginTransaction().replace(R.id.container, fragment, FRAGMENT_TAG).commit();
    }

    @Override
    protected void onDestroy() {
        // Dropping the static reference stops it from keeping this destroyed activity reachable.
        CommonClickForClickIntentLayout.msgBackClickListener = null;
        super.onDestroy();
    }
}
