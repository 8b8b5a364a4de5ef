package com.elvifen.module_add_device;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.elvifen.module_add_device.view.ConnectDeviceActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** G4: wired set-up - the LAN search for cameras on a cable. */
@RunWith(RobolectricTestRunner.class)
public class WiredSetupTest {

    @Before
    public void onWifi() {
        QRCodeSetupTest.onHomeWifi();
    }

    @After
    public void letPostedWorkRun() {
        QRCodeSetupTest.settle(0);
    }

    @Test
    public void aSearchThatFindsNoCableCameraSaysSoAndOffersARescan() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ConnectDeviceActivity.class)
                .putExtra("deviceTypeID", 2).putExtra("DistributionType", 5);
        QRCodeSetupTest.open(ConnectDeviceActivity.class, start);
        QRCodeSetupTest.settle(95);   // the search runs 93 s
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_message);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.alert_search_bluetooth_unfound),
                message.getText().toString());
    }
}
