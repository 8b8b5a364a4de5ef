package com.dormelin.weeye.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;

import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.FirstInActivity;
import com.dormelin.weeye.view.activity.user.LoginActivity;
import com.fenrofen.base.util.PreferenceUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/** The first-run guide pages through its pictures and leaves for login from the last one. */
@RunWith(RobolectricTestRunner.class)
public class FirstInTest {

    /** PreferenceUtils' file (the singleton keeps the one of the first test's application). */
    private static SharedPreferences preferences() throws ReflectiveOperationException {
        Field sp = PreferenceUtils.class.getDeclaredField("sp");
        sp.setAccessible(true);
        return (SharedPreferences) sp.get(PreferenceUtils.getInstance());
    }

    /** Leaves no recent tap behind for the guards of the next test's screens. */
    @After
    public void tearDown() {
        Flow.freshTapGuard();
    }

    @Test
    public void theLastPageLeavesForLoginForGood() throws ReflectiveOperationException {
        FirstInActivity guide = Robolectric.buildActivity(FirstInActivity.class).setup().get();
        guide.findViewById(R.id.guide_CustomView).performClick();
        assertNull(shadowOf(guide).getNextStartedActivity());
        guide.findViewById(R.id.guide_CustomView).performClick();
        assertFalse(guide.isFinishing());
        guide.findViewById(R.id.guide_CustomView).performClick();
        assertTrue(guide.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertFalse(preferences().getBoolean("first_enter_guide", true));
    }
}
