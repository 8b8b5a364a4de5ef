/*
 * Shows a loop task screen with an open time and a close time. Each row opens a shared hour/minute
 * wheel picker, and the chosen value is written back as a text label to whichever row opened it.
 * curType carries that choice from showTimePicker to the picker's listener. The bottom button's
 * text follows curEnable, which initData always sets to true. The screen closes at once when no
 * cached device parameters exist.
 */
package com.dormelin.weeye.view.activity.setting;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.pop.TimeSetPop;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.DeviceParams;
import com.dormelin.weeye.R;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 循环任务
 */
public class LoopTaskActivity extends BaseActivity {

    @BindView(R.id.tv_time_open)
    TextView openTv;

    @BindView(R.id.tv_time_close)
    TextView closeTv;

    private TimeSetPop timeSetPop;
    private boolean curEnable;
    private DeviceParams cachedDeviceParams;
    private int curType =0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loop_task);
        cachedDeviceParams = FenrofenUser.getInstance().getCachedDeviceParams();
        // Returning here skips initData and initView, so no listeners or labels are set up.
        if (cachedDeviceParams == null) {
            finish();
            return;
        }
        initData();
        initView();
    }

    @Override
    public void initData() {
        curEnable =true; // 是否有循环任务
    }

    @Override
    public void initView() {
        setTitle("循环任务");

        findViewById(R.id.open).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker(0);
            }
        });
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker(1);
            }
        });

        // Initial labels: the open row gets 1 hour and 1 minute. The close row gets 0 hours and 1
        // minute, which takes the minutes-only branch of updateTime.
        updateTime(0,1,1);
        updateTime(1,0,1);
        updateBottomBtn(curEnable);

    }

    @OnClick(R.id.btn_bottom)
    public void onBtnClick(){
        // 关闭还是开启
        showToast(curEnable ? "开始关闭他":"开启他-------未实现");
    }

    private void updateBottomBtn(boolean curEnable) {
        Button btn =(Button) findViewById(R.id.btn_bottom);
        if (curEnable) {
            btn.setText(R.string.com_device_close);
        }else {
            btn.setText(R.string.apply_it);
        }
    }

    private void updateTime(int type,int hour,int minute) {
        String timeStr1 ="";
        // Zero hours shows only minutes with the plural minutes string, and zero minutes with
        // nonzero hours shows only hours. Otherwise both are shown: for example, 8 and 30 gives 8,
        // the hour string, 30, the minute string.
        if (hour ==0)
            timeStr1 = minute  + getString(R.string.com_minutes);
        else {
            if (minute ==0)
                timeStr1 = hour + getString(R.string.com_hour) ;
            else
                timeStr1 = hour + getString(R.string.com_hour) + minute + getString(R.string.com_minute);
        }

        if (type==0) {
            openTv.setText(timeStr1);
        }else {
            closeTv.setText(timeStr1);
        }
    }

    private ArrayList<ArrayList<String>> createMinutes() {
        ArrayList<ArrayList<String>> minuteList = new ArrayList<>();

        ArrayList<String> option1 = new ArrayList<>();
        for (int j = 0; j < 60; j++) { //循环存入60个分钟单位，0-59
            option1.add(String.format(Locale.CHINA, "%02d", j));
        }
        // The same 60-entry list is added once per hour, so all 24 hours offer minutes 00 to 59
        // and share one list object.
        for (int j = 0; j < 24; j++) {
            minuteList .add(option1);
        }
        return minuteList;
    }

    private ArrayList<String> createHours() {
        ArrayList<String> hours = new ArrayList<>();

        for (int j = 0; j < 24; j++) { //循环存入24个小时单位，0-23
            hours.add(String.format(Locale.CHINA, "%02d", j));
        }
        return hours;
    }

    private TimeSetPop createTimePop() {
        ArrayList<String> hours = createHours();
        ArrayList<ArrayList<String>> minutes = createMinutes();
        TimeSetPop timeSetPop = new TimeSetPop(this);
        timeSetPop.setPicker(hours, minutes, true);
        timeSetPop.setSelectOptions(0, 0);
        timeSetPop.getWheelOptions().isNewCode = true;
        // options1 indexes hours and options2 indexes that hour's minute list. Selecting positions
        // 8 and 30 reads "08" and "30", which parse to 8 and 30 for updateTime.
        timeSetPop.setOnoptionsSelectListener((options1, options2) -> {
            //返回的分别是小时和分钟的选中位置
            String time = hours.get(options1) + ":" + minutes.get(options1).get(options2);
            Toast.makeText(this,curType + "___" + time,Toast.LENGTH_SHORT).show();

            updateTime(curType,Integer.parseInt(hours.get(options1)),Integer.parseInt(minutes.get(options1).get(options2)));

        });
        return timeSetPop;
    }

    /**
     * The picker is built once and reused. curType is set before showing it because the listener
     * reads curType when a value is picked, so the row that was tapped gets updated.
     */
    private void showTimePicker(int type) { // 0 打开  1关闭
        if (timeSetPop == null) {
            timeSetPop = createTimePop();
        }
        this.curType = type;
        timeSetPop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
