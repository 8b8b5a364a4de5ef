package com.dormelin.weeye.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import android.widget.RadioButton;
import android.widget.TextView;

import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.setting.AiAnalyzeActivity;
import com.dormelin.weeye.view.activity.setting.AiAnalyzeActivityNew;
import com.dormelin.weeye.view.activity.setting.AiExActivity;
import com.dormelin.weeye.view.activity.setting.SetupBootstrapActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * E4: the AI explanation opens the AI screen the camera's kind calls for; the AI placement guide
 * (opened from the AI screen): three pages, then done; skip leaves.
 */
@RunWith(RobolectricTestRunner.class)
public class AiGuideTest {

    @Test
    public void feedbackOpensTheAiScreenOfTheCamerasKind() {
        assertEquals(AiAnalyzeActivity.class.getName(), openedFromExplanation(0));
        assertEquals(AiAnalyzeActivityNew.class.getName(), openedFromExplanation(1));
    }

    private static String openedFromExplanation(int evt) {
        PartE.freshClickTimer();
        com.fenrofen.sdk.bean.CameraInfo camera = PartE.camera("601" + evt, 2);
        camera.setEvt(evt);
        AiExActivity ex = Robolectric.buildActivity(AiExActivity.class,
                PartE.withCamera(new Intent(RuntimeEnvironment.getApplication(), AiExActivity.class), camera)).setup().get();
        ex.findViewById(R.id.tv_feedback).performClick();
        return shadowOf(ex).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void nextWalksThroughThreePagesThenCloses() {
        SetupBootstrapActivity guide = Robolectric.buildActivity(SetupBootstrapActivity.class).setup().get();
        TextView next = guide.findViewById(R.id.tv_next);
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
        guide.findViewById(R.id.tv_right_text).performClick();
        assertTrue(guide.isFinishing());
    }
}
