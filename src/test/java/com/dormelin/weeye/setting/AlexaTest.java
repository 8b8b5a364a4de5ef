package com.dormelin.weeye.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.setting.AlexaActivity;
import com.dormelin.weeye.view.activity.setting.AppAccountLinkCallbackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** D13: linking Alexa, from the app link Amazon opens with its authorization code. */
@RunWith(RobolectricTestRunner.class)
public class AlexaTest extends SettingTestSupport {
    private static AppAccountLinkCallbackActivity openLink(String uri) {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        return Robolectric.buildActivity(AppAccountLinkCallbackActivity.class, link).setup().get();
    }

    @Test
    public void theCodeFromAmazonLinksTheAccount() {
        AppAccountLinkCallbackActivity callback = openLink("https://weeye.example/alexa?code=A1B2C3");
        callback.findViewById(R.id.confirm_button).performClick();
        waitFor(() -> shadowOf(callback).peekNextStartedActivity() != null);
        AlexaActivity alexa = follow(callback, AlexaActivity.class);
        TextView description = alexa.findViewById(R.id.tv);
        String linked = String.format(alexa.getString(R.string.alexa_linked_desc), alexa.getString(R.string.android_app_name));
        waitFor(() -> linked.equals(description.getText().toString()));
    }

    @Test
    public void aLinkWithoutACodeIsRefused() {
        AppAccountLinkCallbackActivity callback = openLink("https://weeye.example/alexa?error=access_denied");
        callback.findViewById(R.id.confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(callback.getString(R.string.toast_param_null), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(callback).getNextStartedActivity());
    }
}
