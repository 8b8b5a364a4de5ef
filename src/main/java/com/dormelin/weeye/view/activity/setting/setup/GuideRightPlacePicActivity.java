/*
 * Steps the user through a series of placement pictures with captions chosen by device type, then
 * hands off to the next screen. initView reads the CameraInfo and a flag from the intent extras,
 * and for set-room flows it shows a skip action. initData picks the picture and caption lists,
 * shows the first pair and makes the next button advance one page per tap. On the last page, or on
 * skip, goNext decides whether to open room setup, open GuideRightPlaceActivity or simply close.
 * The two lists are filled in step and share currentIndex, so they must always have equal length.
 */
package com.dormelin.weeye.view.activity.setting.setup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenrofen.base.route_name.AppSkip;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvifen.module_add_device.view.AddDeviceSetRoomActivity;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.util.NoDoubleClickUtil;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.utils.FenrofenDeviceUtil;
import com.dormelin.weeye.R;

import java.util.ArrayList;
import java.util.List;

@Route(path = AppSkip.Guide_Right_Place_ACTIVITY)
public class GuideRightPlacePicActivity extends BaseActivity {

    private ImageView mIvGuide;
    private TextView mTvContent;
    private TextView mTvNext;
    /**
     * Drawable IDs, one per page, paired by position with contentList.
     */
    private List<Integer> picResourcesList = new ArrayList<>();
    private List<String> contentList = new ArrayList<>();
    /**
     * Index of the page on screen; set back to 0 whenever the lists are rebuilt.
     */
    private int currentIndex = 0;
    private Bundle bundle;
    private CameraInfo cameraInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_right_place_pic);
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        this.setTitle(getString(R.string.device_setting_installation_guide));
        mIvGuide = findViewById(R.id.iv_guide);
        mTvContent = findViewById(R.id.tv_content);
        mTvNext = findViewById(R.id.tv_next);
        bundle = getIntent().getExtras();
        cameraInfo = (CameraInfo) bundle.getSerializable("cameraInfo");
        // The empty default keeps a missing flag from matching, so skip appears only when the flag
        // equals isSetRoom exactly.
        if (bundle.getString("isSetRoom","").equals("isSetRoom")){
            rightText.setVisibility(View.VISIBLE);
            rightText.setText(getResources().getString(R.string.com_skip));
            rightText.setTextColor(getResources().getColor(R.color.color_main));
            rightText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!NoDoubleClickUtil.isDoubleClick()) {
                        // Skip goes straight to goNext and jumps over any remaining pages. The
                        // double-click check keeps one burst of taps from starting the next screen
                        // twice.
                        goNext(cameraInfo.getDevTypeID());
                    }
                }
            });
        }
        // Without a camera there is nothing to show, so the screen closes before initData would
        // read from it.
        if (cameraInfo == null) {
            finish();
            return;
        }
        initData();
    }

    @Override
    public void initData() {
        super.initData();
        int devTypeID = cameraInfo.getDevTypeID();
        // Cleared first so a repeat call rebuilds the pages instead of appending to them.
        picResourcesList.clear();
        contentList.clear();
        // IDs 1, 102, 11 and 9 get no pages. The screen closes without calling goNext, and the
        // return also avoids reading page 0 from an empty list.
        if (devTypeID == 1 || devTypeID == 102 || devTypeID == 11 || devTypeID == 9) {
            finish();
            return;
        } else if (devTypeID == 3 || devTypeID == 101) {
            //宝宝看护
            picResourcesList.add(R.drawable.ic_device_baby_camera_guide_one);
            picResourcesList.add(R.drawable.ic_device_baby_camera_guide_two);
            contentList.add(getString(R.string.com_device_guide_baby_camera_one));
            contentList.add(getString(R.string.com_device_guide_baby_camera_two));
        } else if (devTypeID == 4) {
            //门铃
            picResourcesList.add(R.drawable.ic_device_bell_camera_guide_one);
            picResourcesList.add(R.drawable.ic_device_bell_camera_guide_two);
            picResourcesList.add(R.drawable.ic_device__guide_sunshine);
            contentList.add(getString(R.string.com_device_guide_bell_camera_one));
            contentList.add(getString(R.string.com_device_guide_in_door_camera_two));
            contentList.add(getString(R.string.com_device_guide_camera_sunshine));
        } else if (devTypeID == 7) {
            //4G户外
            picResourcesList.add(R.drawable.ic_device_4g_camera_guide_power);
            picResourcesList.add(R.drawable.ic_device_4g_camera_guide_four);
            picResourcesList.add(R.drawable.ic_device_4g_camera_guide_two);
            picResourcesList.add(R.drawable.ic_device_4g_camera_guide_one);
            picResourcesList.add(R.drawable.ic_device__guide_sunshine);
            contentList.add(getString(R.string.com_device_guide_power_low_power));
            contentList.add(getString(R.string.com_device_guide_in_door_camera_two));
            // Two captions are joined into one numbered caption for a single page, so this list
            // still holds exactly one entry per picture.
            contentList.add("1." + getString(R.string.com_device_guide_sure_pir_error) + "\n2." + getString(R.string.com_device_guide_sure_pir));
            contentList.add(getString(R.string.com_device_guide_4g_one));
            contentList.add(getString(R.string.com_device_guide_camera_sunshine));
        } else if (devTypeID == 8) {
            //灯具摄像机
            picResourcesList.add(R.drawable.ic_device_light_camera_guide_one);
            picResourcesList.add(R.drawable.ic_device_light_camera_guide_two);
            picResourcesList.add(R.drawable.ic_device__guide_sunshine);
            contentList.add(getString(R.string.com_device_guide_in_door_camera_one));
            contentList.add(getString(R.string.com_device_guide_in_door_camera_two));
            contentList.add(getString(R.string.com_device_guide_camera_sunshine));
        } else if (FenrofenDeviceUtil.isLowPowerDevice(cameraInfo)) {
            //电池
            picResourcesList.add(R.drawable.ic_device_low_power_camera_guide_power);
            picResourcesList.add(R.drawable.ic_device_low_power_camera_guide_four);
            picResourcesList.add(R.drawable.ic_device_low_power_camera_guide_two);
            picResourcesList.add(R.drawable.ic_device_low_power_camera_guide_one);
            picResourcesList.add(R.drawable.ic_device_low_power_camera_guide_pir);
            picResourcesList.add(R.drawable.ic_device__guide_sunshine);
            contentList.add(getString(R.string.com_device_guide_power_low_power));
            contentList.add(getString(R.string.com_device_guide_out_door_camera_two));
            contentList.add("1." + getString(R.string.com_device_guide_sure_pir_error) + "\n2." + getString(R.string.com_device_guide_sure_pir));
            contentList.add(getString(R.string.com_device_guide_low_power_one));
            contentList.add(getString(R.string.com_device_guide_sure_pir_best));
            contentList.add(getString(R.string.com_device_guide_camera_sunshine));
        } else {
            //插电的
            picResourcesList.add(R.drawable.ic_device_power_plug_camera_guide_one);
            picResourcesList.add(R.drawable.ic_device_power_plug_camera_guide_two);
            picResourcesList.add(R.drawable.ic_device__guide_sunshine);
            contentList.add(getString(R.string.com_device_guide_in_door_camera_one));
            contentList.add(getString(R.string.com_device_guide_in_door_camera_two));
            contentList.add(getString(R.string.com_device_guide_camera_sunshine));
        }
        currentIndex = 0;
        // Reading index 0 is valid because every branch that gets here adds at least two pages.
        mIvGuide.setImageResource(picResourcesList.get(0));
        mTvContent.setText(contentList.get(currentIndex));
        mTvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example with ID 4 and its three pages: taps at index 0 and 1 show pages 1 and 2,
                // and the tap at index 2 calls goNext instead of reading past the end.
                if (currentIndex == picResourcesList.size() - 1) {
                    //最后一页，进入下一步
                    goNext(devTypeID);
                } else {
                    currentIndex = currentIndex + 1;
                    mIvGuide.setImageResource(picResourcesList.get(currentIndex));
                    mTvContent.setText(contentList.get(currentIndex));
                }
            }
        });
    }

    private void goNext(int devTypeID) {
        // ID 7 never goes on to GuideRightPlaceActivity. In a set-room flow it opens
        // AddDeviceSetRoomActivity with the same extras and leaves this screen on the back stack;
        // otherwise it just closes.
        if (devTypeID == 7) {
            if (bundle.getString("isSetRoom","").equals("isSetRoom")){
                Intent intent = new Intent(this, AddDeviceSetRoomActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            } else {
                finish();
            }
        } else {
            // Every other type continues to GuideRightPlaceActivity with the same extras, and this
            // screen finishes so that back does not return to it.
            start2Activity(GuideRightPlaceActivity.class, bundle);
            finish();
        }
    }
}
