/*
 * Shows two picker pop-ups, one for a start time and one for an end time, and writes each pick as
 * "HH:mm" text into a label. initView finds the views and then calls initData, which reads the
 * SleepTimeInfo from the launching intent, fills the labels from it, builds the hour and minute
 * lists both pickers share and sets up the click handlers. Tapping a row parses its label to
 * preselect the picker. Submit copies both labels into that same SleepTimeInfo and returns it
 * under the "SleepTimeInfo" key.
 */
package com.dormelin.weeye.view.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.util.NoDoubleClickUtil;
import com.fenrofen.sdk.bean.SleepTimeInfo;
import com.dormelin.weeye.R;
import com.fenrofen.base.view.pop.TimeSetPop;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Lets the user pick a start and end time, each as an hour and minute, starting from the
 * SleepTimeInfo passed in the extras; submit hands that SleepTimeInfo back with the picked times.
 */
public class CustomTimeSetActivity extends BaseActivity {
    private TimeSetPop mStartTimePop;
    private TimeSetPop mEndTimePop;

    /**
     * Hour labels run "00" to "23"; mMinItems holds one minute list per hour, at the same index as
     * its hour in mHourItems, as the two-column picker expects.
     */
    private ArrayList<String> mHourItems = new ArrayList<>();
    private ArrayList<ArrayList<String>> mMinItems = new ArrayList<>();

    /**
     * Read once from the intent extras and changed in place on submit; that same object is sent
     * back as the result.
     */
    private SleepTimeInfo mInfo;

    private RelativeLayout mStartLayout;
    private TextView mStartTime;
    private RelativeLayout mEndLayout;
    private TextView mEndTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_time_set);
        // initView calls initData itself, so the views exist before the data and listeners that
        // use them are set up.
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        setTitle(getString(R.string.com_device_time_custom));
        mStartLayout = (RelativeLayout) findViewById(R.id.start_layout);
        mStartTime = (TextView) findViewById(R.id.text_start_time);
        mEndLayout = (RelativeLayout) findViewById(R.id.end_layout);
        mEndTime = (TextView) findViewById(R.id.text_end_time);
        initData();
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        // The activity must be started with a SleepTimeInfo extra under "SleepTimeInfo", since
        // mInfo is used below and again on submit.
        mInfo = (SleepTimeInfo) bundle.getSerializable("SleepTimeInfo");
        ArrayList<String> mins = new ArrayList<>();
        // Minute labels "00" to "59" are zero-padded with %02d, so 7 becomes "07" and a picked
        // time always splits into two numeric parts.
        for (int i = 0; i <= 59; i++) {
            mins.add(String.format(Locale.CHINA, "%02d", i));
        }
        // All 24 hours get the same mins list instance, so the second picker column offers the
        // same 60 minutes for every hour.
        for (int i = 0; i < 24; i = i + 1) {
            mHourItems.add(String.format(Locale.CHINA, "%02d", i));
            if (i != 24) {
                mMinItems.add(mins);
            } else {
                ArrayList<String> min = new ArrayList<>();
                min.add("00");
                mMinItems.add(min);
            }
        }

            // The labels start as the stored times; the tap handlers below rely on them being in
            // "HH:mm" form.
            mStartTime.setText(mInfo.getStartTime());
            mEndTime.setText(mInfo.getEndTime());

        mStartTimePop = new TimeSetPop(this);
        mStartTimePop.setPicker(mHourItems, mMinItems, true);
        mStartTimePop.setOnoptionsSelectListener(new TimeSetPop.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2) {
                // options1 indexes the hour and options2 the minute in that hour's list; options1
                // = 8 and options2 = 5 give "08:05".
                String time = mHourItems.get(options1) + ":" + mMinItems.get(options1).get(options2);
                mStartTime.setText(time);
            }
        });

        mEndTimePop = new TimeSetPop(this);
        mEndTimePop.setPicker(mHourItems, mMinItems, true);
        // The end picker starts at 00:00, but every open below reselects it from the label.
        mEndTimePop.setSelectOptions(0, 0);
        mEndTimePop.setOnoptionsSelectListener(new TimeSetPop.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2) {
                String time = mHourItems.get(options1) + ":" + mMinItems.get(options1).get(options2);
                mEndTime.setText(time);
            }
        });

        ivSubmit.setImageResource(R.drawable.btn_right_submit);
        ivSubmit.setVisibility(View.VISIBLE);
        ivSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whatever the labels show is saved, whether or not a picker was used.
                mInfo.setStartTime(mStartTime.getText().toString());
                mInfo.setEndTime(mEndTime.getText().toString());
                // The same SleepTimeInfo goes back under the key it was read from, so the caller
                // reads the result with that key.
                setResult(RESULT_OK, new Intent().putExtra("SleepTimeInfo", mInfo));
                finish();
            }
        });
        mStartLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NoDoubleClickUtil filters rapid repeat taps so the pop-up is not opened twice.
                if (!NoDoubleClickUtil.isDoubleClick()) {
                    String timeval = mStartTime.getText().toString();
                    // An empty label shows a toast instead of opening the picker.
                    if (timeval == null || timeval.isEmpty()) {
                        showToast(R.string.toast_time_period_fail);
                        return;
                    }
                    // A label such as "22:30" splits into "22" and "30"; any other number of parts
                    // is rejected before parsing.
                    String[] split = timeval.split(":");
                    if (split.length != 2) {
                        showToast(R.string.toast_open_time_error);
                        return;
                    }
                    // The pop-up is shown and then preselected; "22:30" selects hour index 22 and
                    // minute index 30, because each list position equals its numeric value.
                    if (!mStartTimePop.isShowing()) {
                        mStartTimePop.showAtLocation(mStartTime, Gravity.BOTTOM, 0, 0);
                        mStartTimePop.setSelectOptions(Integer.valueOf(split[0]), Integer.valueOf(split[1]));
                    }
                }
            }
        });
        mEndLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the start row, except that both invalid cases show the same
                // end-time toast.
                if (!NoDoubleClickUtil.isDoubleClick()) {
                    String timeval = mEndTime.getText().toString();
                    if (timeval == null || timeval.isEmpty()) {
                        showToast(R.string.toast_end_time_error);
                        return;
                    }
                    String[] split = timeval.split(":");
                    if (split.length != 2) {
                        showToast(R.string.toast_end_time_error);
                        return;
                    }
                    if (!mEndTimePop.isShowing()) {
                        mEndTimePop.showAtLocation(mEndTime, Gravity.BOTTOM, 0, 0);
                        mEndTimePop.setSelectOptions(Integer.valueOf(split[0]), Integer.valueOf(split[1]));
                    }
                }
            }
        });
    }
}
