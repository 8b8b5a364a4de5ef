/*
 * Checks the feeder's call-sound screen: it lists the cloud's sounds, and picking one writes that
 * sound's path to the feeder's petCallVoice and marks the row checked. The helper registers the
 * feeder and reads its parameters first, as the live page would before opening the screen.
 */
package com.dormelin.weeye.pet;

import static com.fenrofen.device.DeviceTestSupport.logIn;
import static com.fenrofen.device.DeviceTestSupport.readParams;
import static com.fenrofen.device.DeviceTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.setting.PetFeedSoundActivity;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.stub.cloud.DeviceSettingRoutes;
import com.fenrofen.stub.device.DeviceParamsStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** The feeder page's call sounds: the cloud's sounds listed, the one picked given to the feeder. */
@RunWith(RobolectricTestRunner.class)
public class PetFeedSoundTest {

    @Test
    public void theCallSoundPickedGoesToTheFeeder() {
        logIn("feedsound-h2@example.com");
        DeviceParamsStandIn.Camera feeder = feeder("951", "PH2951");
        PetFeedSoundActivity sounds = Robolectric.buildActivity(PetFeedSoundActivity.class).setup().get();
        ListView list = sounds.findViewById(R.id.lv_pet_sound);
        // The adapter appears only after the cloud answers, and the stub offers two sounds.
        waitFor(() -> list.getAdapter() != null && list.getCount() == 2);
        assertEquals("Dog call 2", list.getAdapter().getItem(1));

        // performItemClick stands for a tap on row 1, passing its view, position and id.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        waitFor(() -> feeder.reported().get("petCallVoice") != null);
        assertEquals("/pet/voice/dog2.aac", feeder.reported().get("petCallVoice"));
        assertEquals(1, list.getCheckedItemPosition());
    }

    /** A feeder the user is watching, its parameters read as the live page reads them. */
    private static DeviceParamsStandIn.Camera feeder(String deviceID, String sn) {
        // No starting parameters are given, so petCallVoice stays null until a sound is picked;
        // the wait below relies on that.
        DeviceParamsStandIn.Camera feeder = DeviceSettingRoutes.addCamera(deviceID, "PF1", sn, Collections.emptyMap());
        CameraInfo info = new CameraInfo();
        info.setDeviceID(deviceID);
        info.setSnNum(sn);
        info.setTp("PF1");
        readParams(info);
        return feeder;
    }
}
