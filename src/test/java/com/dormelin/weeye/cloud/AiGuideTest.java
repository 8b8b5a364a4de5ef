package com.dormelin.weeye.cloud;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;
import android.widget.TextView;

import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.setting.SetupBootstrapActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** E4: the AI placement guide (opened from the AI screen): three pages, then done; skip leaves. */
@RunWith(RobolectricTestRunner.class)
public class AiGuideTest {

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
