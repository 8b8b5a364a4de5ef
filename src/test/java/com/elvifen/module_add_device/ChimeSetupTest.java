package com.elvifen.module_add_device;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.elvifen.module_add_device.view.PowerOnActivity;
import com.elvifen.module_add_device.view.RouterWiFiActivity;
import com.elvifen.module_add_device.view.chime.ChimeInputSnNumActivity;
import com.elvifen.module_add_device.view.chime.ChimeProNetActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** G6: a chime (gateway) by its serial, through its network step to the router Wi-Fi. */
@RunWith(RobolectricTestRunner.class)
public class ChimeSetupTest {

    @Before
    public void onWifi() {
        QRCodeSetupTest.onHomeWifi();
    }

    @After
    public void letPostedWorkRun() {
        QRCodeSetupTest.settle(0);
    }

    @Test
    public void aChimeSerialLeadsToTheRouterWifi() {
        Activity input = QRCodeSetupTest.open(ChimeInputSnNumActivity.class, start(ChimeInputSnNumActivity.class, 9));
        ((EditText) input.findViewById(R.id.input_sn)).setText("C0FFEE");
        input.findViewById(R.id.save).performClick();
        Intent next = QRCodeSetupTest.waitFor(input, PowerOnActivity.class);
        assertEquals("STRN_C0FFEE", next.getStringExtra("DEVICE_SNNUM"));

        next = QRCodeSetupTest.tap(QRCodeSetupTest.open(PowerOnActivity.class, next), R.id.tv_next, ChimeProNetActivity.class);
        Activity net = QRCodeSetupTest.open(ChimeProNetActivity.class, next);
        net.findViewById(R.id.tv_next).performClick();
        // "is the gateway on a cable?" - yes
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_positive).performClick();
        next = QRCodeSetupTest.waitFor(net, RouterWiFiActivity.class);
        assertEquals(9, next.getIntExtra("deviceTypeID", 0));
    }

    @Test
    public void anEmptySerialIsRefused() {
        Activity input = QRCodeSetupTest.open(ChimeInputSnNumActivity.class, start(ChimeInputSnNumActivity.class, 9));
        input.findViewById(R.id.save).performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.toast_null_content),
                ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(input).getNextStartedActivity());
    }

    private static Intent start(Class<?> type, int deviceTypeID) {
        return new Intent(RuntimeEnvironment.getApplication(), type).putExtra("deviceTypeID", deviceTypeID);
    }
}
