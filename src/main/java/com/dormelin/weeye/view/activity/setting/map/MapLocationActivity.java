package com.dormelin.weeye.view.activity.setting.map;

import android.os.Bundle;
import android.widget.TextView;

import com.dormelin.weeye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.CameraInfo;

/**
 * The hunting camera's location (extra "cameraInfo"), in its plainest form: the latitude and
 * longitude the camera has, or that it has none.
 */
public class MapLocationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CameraInfo cameraInfo = (CameraInfo) getIntent().getSerializableExtra("cameraInfo");
        TextView text = new TextView(this);
        if (cameraInfo == null || cameraInfo.getLatitude() == 0 || cameraInfo.getLongitude() == 0) {
            text.setText(R.string.hunt_no_location);
        } else {
            text.setText(cameraInfo.getLatitude() + ", " + cameraInfo.getLongitude());
        }
        setContentView(text);
    }
}
