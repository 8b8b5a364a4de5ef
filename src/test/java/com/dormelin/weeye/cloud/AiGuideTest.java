/*
 * The tests build screens directly with Robolectric and read where a tap leads from the shadow's
 * next started activity. The AI tests chain two screens. aiScreenIntent opens the explanation
 * screen for a camera and returns the intent its feedback button starts. That intent is then used
 * to build the AI screen, so the AI screen gets exactly the extras the explanation screen passed.
 * Cloud state is the CloudStorageRoutes plan, whose aiDueDate the tests set and whose aiEnable
 * they read.
 */
package com.dormelin.weeye.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.setting.AiAnalyzeActivity;
import com.dormelin.weeye.view.activity.setting.AiAnalyzeActivityNew;
import com.dormelin.weeye.view.activity.setting.AiExActivity;
import com.dormelin.weeye.view.activity.setting.SetupBootstrapActivity;

import com.fenrofen.stub.cloud.CloudStorageRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The AI explanation opens the AI screen the camera's kind calls for, where an active AI
 * service's alarm is switched on in the cloud (not without the service); the AI placement guide
 * (opened from the AI screen): three pages, then done; skip leaves.
 */
@RunWith(RobolectricTestRunner.class)
public class AiGuideTest {

    @Test
    public void feedbackOpensTheAiScreenOfTheCamerasKind() {
        // evt 0 gives device "6010" and AiAnalyzeActivity; evt 1 gives "6011" and
        // AiAnalyzeActivityNew.
        assertEquals(AiAnalyzeActivity.class.getName(), openedFromExplanation(0));
        assertEquals(AiAnalyzeActivityNew.class.getName(), openedFromExplanation(1));
    }

    private static String openedFromExplanation(int evt) {
        return aiScreenIntent("601" + evt, evt).getComponent().getClassName();
    }

    private static Intent aiScreenIntent(String deviceId, int evt) {
        // The click timer is reset first, because the helper can run several times in one test and
        // each run taps tv_feedback once.
        CloudTestSupport.freshClickTimer();
        com.fenrofen.sdk.bean.CameraInfo camera = CloudTestSupport.camera(deviceId, 2);
        // The camera's evt is what the first test varies to pick between the two AI screens.
        camera.setEvt(evt);
        AiExActivity ex = Robolectric.buildActivity(AiExActivity.class,
                CloudTestSupport.withCamera(new Intent(RuntimeEnvironment.getApplication(), AiExActivity.class), camera)).setup().get();
        ex.findViewById(R.id.tv_feedback).performClick();
        return shadowOf(ex).getNextStartedActivity();
    }

    @Test
    public void activeAiTurnsTheAlarmOnInTheCloud() {
        CloudTestSupport.logIn("e4@example.com");
        CloudStorageRoutes.CloudPlan plan = CloudStorageRoutes.addDevice("4611");
        // A due date ten days ahead (10 × 24 × 3600 × 1000 = 864,000,000 ms) makes the service
        // count as activated.
        plan.aiDueDate = System.currentTimeMillis() + 10 * 24 * 3600 * 1000L;
        AiAnalyzeActivity ai = Robolectric.buildActivity(AiAnalyzeActivity.class, aiScreenIntent("4611", 0)).setup().get();
        CloudTestSupport.waitFor(() -> ai.findViewById(R.id.rl_total_switch).getVisibility() == View.VISIBLE);
        // Only the start of the status text is compared with the activated string.
        assertTrue(((TextView) ai.findViewById(R.id.tv_ai_status)).getText().toString().startsWith(ai.getString(R.string.device_cloud_activated)));
        ai.findViewById(R.id.switch_total).performClick();
        // After the switch is tapped the test waits for the project section to show. By then the
        // cloud plan holds aiEnable "1".
        CloudTestSupport.waitFor(() -> ai.findViewById(R.id.con_project).getVisibility() == View.VISIBLE);
        assertEquals("1", plan.aiEnable);
    }

    @Test
    public void withoutAiTheAlarmStaysOff() {
        CloudTestSupport.logIn("e4b@example.com");
        // No aiDueDate is set here, so the status ends up reading not activated.
        CloudStorageRoutes.CloudPlan plan = CloudStorageRoutes.addDevice("4612");
        AiAnalyzeActivity ai = Robolectric.buildActivity(AiAnalyzeActivity.class, aiScreenIntent("4612", 0)).setup().get();
        CloudTestSupport.waitFor(() -> ai.getString(R.string.device_cloud_nonactivated).equals(((TextView) ai.findViewById(R.id.tv_ai_status)).getText().toString()));
        ai.findViewById(R.id.switch_total).performClick();
        // The switch is refused with a toast, and aiEnable stays "0".
        assertEquals(ai.getString(R.string.com_please_open_ai), ShadowToast.getTextOfLatestToast());
        assertEquals("0", plan.aiEnable);
    }

    @Test
    public void nextWalksThroughThreePagesThenCloses() {
        SetupBootstrapActivity guide = Robolectric.buildActivity(SetupBootstrapActivity.class).setup().get();
        TextView next = guide.findViewById(R.id.tv_next);
        // Each tap on next moves the page indicator one step, first to rb2 and then to rb3. At rb3
        // the button text becomes done, and only the third tap finishes the guide.
        next.performClick();
        assertTrue(((RadioButton) guide.findViewById(R.id.rb2)).isChecked());
        next.performClick();
        assertTrue(((RadioButton) guide.findViewById(R.id.rb3)).isChecked());
        assertTrue(next.getText().toString().equals(guide.getString(R.string.com_done)));
        assertFalse(guide.isFinishing());
        next.performClick();
        assertTrue(guide.isFinishing());
    }

    @Test
    public void skipClosesAtOnce() {
        SetupBootstrapActivity guide = Robolectric.buildActivity(SetupBootstrapActivity.class).setup().get();
        // One tap on tv_right_text finishes the guide from its first page.
        guide.findViewById(R.id.tv_right_text).performClick();
        assertTrue(guide.isFinishing());
    }
}
