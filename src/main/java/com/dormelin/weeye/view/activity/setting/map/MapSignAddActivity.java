package com.dormelin.weeye.view.activity.setting.map;

import android.os.Bundle;
import android.widget.TextView;

import com.dormelin.weeye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.CameraInfo;

/**
 * Adding a sign to the hunting camera's map (extra "cameraInfo"), in its plainest form: the place
 * the sign would go (the camera's own), or that the camera has no location.
 */
public class MapSignAddActivity extends BaseActivity {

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
