/*
 * Shows whether the app holds notification, camera, microphone and location access, and offers a
 * button to the app's page in the system settings. The states are read in onResume, so they are
 * current when the screen first shows and again after the user comes back from the settings.
 */
package com.dormelin.weeye.view.activity.user;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.util.AppUtil;
import com.fenrofen.base.util.CustomUiManager;
import com.dormelin.weeye.R;

/**
 * Shows which phone permissions the app holds (notifications, camera, microphone, location) and
 * opens the app's system settings to change them; the states are read again on every return.
 */
public class SystemPermissionActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_permission);
        CustomUiManager.initStatusBar(this, toolbarLayout);
        setTitle(getString(R.string.system_permission_title));
        // Opens the system details page for this package, where the user can grant or revoke the
        // permissions.
        findViewById(R.id.tv_go_setting).setOnClickListener(v -> startActivity(
                new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()))));
    }

    @Override
    protected void onResume() {
        // Read here rather than in onCreate, so that a change made in the settings shows as soon
        // as the user returns.
        super.onResume();
        // Notifications are checked through AppUtil rather than as a runtime permission.
        showState(R.id.tv_notification, AppUtil.isNotificationEnabled(this));
        showState(R.id.tv_camera, granted(Manifest.permission.CAMERA));
        showState(R.id.tv_microphone, granted(Manifest.permission.RECORD_AUDIO));
        // Only fine location counts, so a grant of approximate location alone shows as not opened.
        showState(R.id.tv_location, granted(Manifest.permission.ACCESS_FINE_LOCATION));
    }

    private boolean granted(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private void showState(int viewId, boolean granted) {
        ((TextView) findViewById(viewId)).setText(granted ? R.string.com_opened : R.string.com_no_opened);
    }
}
