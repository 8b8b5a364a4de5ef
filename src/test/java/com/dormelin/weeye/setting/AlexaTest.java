/*
 * Walks the voice-assistant account link end to end. Adding ecs to the camera JSON shows the
 * echo-show row on the settings hub, which leads through CommonWebViewActivity to AlexaActivity.
 * Its button starts an outside sign-in, and the test plays that page's part by building the
 * redirect from the redirect_uri query parameter plus a code. The package manager must resolve
 * that browsable link to AppAccountLinkCallbackActivity. Its confirm button must lead back to
 * AlexaActivity, which then shows the linked text. A link that carries an error instead of a code
 * must raise the missing-parameter toast and start nothing.
 */
package com.dormelin.weeye.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dormelin.weeye.R;
import com.dormelin.weeye.view.CommonWebViewActivity;
import com.dormelin.weeye.view.activity.setting.AlexaActivity;
import com.dormelin.weeye.view.activity.setting.AppAccountLinkCallbackActivity;
import com.dormelin.weeye.view.activity.setting.CameraSettingActivity;
import com.fenrofen.stub.cloud.DeviceSettingRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

/** Linking Alexa, from the settings hub through Amazon's sign-in and the app link it redirects to. */
@RunWith(RobolectricTestRunner.class)
public class AlexaTest extends SettingTestSupport {
    @Test
    public void theSettingsHubLinksTheAccountThroughAmazon() {
        DeviceSettingRoutes.addCamera("501", "TP0100", "SN501", new HashMap<>());
        // The replace needs CAMERA to contain exactly "led":1; it then inserts "ecs":1 right after
        // it, which brings up the echo-show row.
        CameraSettingActivity hub = CameraSettingTest.open(CameraSettingTest.CAMERA.replace("\"led\":1", "\"led\":1,\"ecs\":1"));
        waitFor(() -> hub.getParamsStatus() == 1);
        hub.findViewById(R.id.layout_echo_show).performClick();
        CommonWebViewActivity page = follow(hub, CommonWebViewActivity.class);
        page.findViewById(R.id.tv_feedback).performClick();
        AlexaActivity alexa = follow(page, AlexaActivity.class);
        Button allow = alexa.findViewById(R.id.btn);
        waitFor(() -> allow.getVisibility() == View.VISIBLE);
        allow.performClick();

        // No Alexa app on the phone: Amazon's sign-in page, which sends its code to the redirect.
        Uri amazon = shadowOf(alexa).getNextStartedActivity().getData();
        // The redirect is built from the redirect_uri the app itself sent, so the check covers the
        // address the app asks for rather than a fixed one.
        Intent redirect = new Intent(Intent.ACTION_VIEW, Uri.parse(amazon.getQueryParameter("redirect_uri") + "?code=A1B2C3"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        // Resolving the intent tests the manifest's browsable intent filter, not just that the
        // callback class exists.
        ResolveInfo app = alexa.getPackageManager().resolveActivity(redirect, 0);
        assertEquals(AppAccountLinkCallbackActivity.class.getName(), app.activityInfo.name);
        AppAccountLinkCallbackActivity callback = Robolectric.buildActivity(AppAccountLinkCallbackActivity.class, redirect).setup().get();
        callback.findViewById(R.id.confirm_button).performClick();
        // The next screen starts asynchronously, so the test waits until an activity is queued
        // before following it.
        waitFor(() -> shadowOf(callback).peekNextStartedActivity() != null);
        AlexaActivity linked = follow(callback, AlexaActivity.class);
        TextView description = linked.findViewById(R.id.tv);
        // The expected text is the linked description with the app name put in through
        // String.format.
        String text = String.format(linked.getString(R.string.alexa_linked_desc), linked.getString(R.string.android_app_name));
        waitFor(() -> text.equals(description.getText().toString()));
    }

    @Test
    public void aLinkWithoutACodeIsRefused() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://weeye.example/alexa?error=access_denied"));
        AppAccountLinkCallbackActivity callback = Robolectric.buildActivity(AppAccountLinkCallbackActivity.class, link).setup().get();
        callback.findViewById(R.id.confirm_button).performClick();
        // The main looper is idled so that the toast posted by the click is in place before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(callback.getString(R.string.toast_param_null), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(callback).getNextStartedActivity());
    }
}
