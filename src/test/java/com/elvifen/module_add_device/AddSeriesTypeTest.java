/*
 * Robolectric tests for the device-type picker, which has two lists: categories
 * (recyclerview_main) and the devices of the chosen category (recyclerview_detail). Each test
 * builds the picker, lays a list out with layout() so its rows have view holders, and clicks rows.
 * It then reads the next activity the picker started for a result through the shadow. The second
 * test feeds a result back with receiveResult to check what the picker returns and that it closes.
 */
package com.elvifen.module_add_device;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.elvifen.module_add_device.view.AddSeriesTypeActivity;
import com.elvifen.module_add_device.view.PowerOnActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The device-type picker lists the categories of the raw device list and opens the setup. */
@RunWith(RobolectricTestRunner.class)
public class AddSeriesTypeTest {

    @After
    public void letPostedWorkRun() {
        // ButterKnife takes the next tap only after its re-enable runnable has run
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }


    @Test
    public void pickingABatteryCameraOpensPowerOnWithItsType() {
        AddSeriesTypeActivity picker = Robolectric.buildActivity(AddSeriesTypeActivity.class).setup().get();
        RecyclerView categories = picker.findViewById(R.id.recyclerview_main);
        RecyclerView devices = picker.findViewById(R.id.recyclerview_detail);
        // all seven types of res/raw/device are listed, batterycamera first (default ranks)
        assertEquals(7, categories.getAdapter().getItemCount());
        layout(categories);
        // Selecting category 0 refills the detail list, which is laid out again before its first
        // row is clicked.
        categories.findViewHolderForAdapterPosition(0).itemView.performClick();
        layout(devices);
        devices.findViewHolderForAdapterPosition(0).itemView.performClick();

        // The row starts PowerOnActivity for a result. The test pins its request code, 59, and the
        // deviceTypeID and DistributionType extras, 5 and 1.
        ShadowActivity.IntentForResult next = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(PowerOnActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(59, next.requestCode);
        assertEquals(5, next.intent.getIntExtra("deviceTypeID", 0));
        assertEquals(1, next.intent.getIntExtra("DistributionType", 0));
    }

    @Test
    public void aFinishedSetupClosesThePickerWithItsResult() {
        AddSeriesTypeActivity picker = Robolectric.buildActivity(AddSeriesTypeActivity.class).setup().get();
        RecyclerView devices = picker.findViewById(R.id.recyclerview_detail);
        layout(devices);
        // No category is tapped here, so the first device of the list shown on opening is used.
        devices.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent setup = shadowOf(picker).getNextStartedActivityForResult().intent;
        Intent done = new Intent().putExtra("back_home", 1);
        // receiveResult hands RESULT_OK with back_home 1 to the picker as the reply to the intent
        // it started. The picker must then finish and pass the same back_home value on.
        shadowOf(picker).receiveResult(setup, android.app.Activity.RESULT_OK, done);
        assertEquals(true, picker.isFinishing());
        assertEquals(1, shadowOf(picker).getResultIntent().getIntExtra("back_home", 0));
    }

    /**
     * Measures the list at exactly 1080 × 1920 and lays it out, then idles the main looper so
     * posted adapter work has run. Without this, findViewHolderForAdapterPosition returns null.
     */
    private static void layout(RecyclerView list) {
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
