/*
 * Robolectric tests of the about, agreement, permission and guide screens. Each builds a screen,
 * taps a row or reads a text, and checks the text shown or the intent started. Extending Flow
 * resets the repeated-tap guards before and after each test. Flow.click also runs the main looper,
 * so work posted by a tap has already happened when the checks run.
 */
package com.dormelin.weeye.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormelin.weeye.R;
import com.dormelin.weeye.view.CommonWebViewActivity;
import com.dormelin.weeye.view.activity.setting.FastInstructionActivity;
import com.dormelin.weeye.view.activity.setting.NotificationTestActivity;
import com.dormelin.weeye.view.activity.setting.PermissionSettingActivity;
import com.dormelin.weeye.view.activity.user.AboutActivity;
import com.dormelin.weeye.view.activity.user.FeedbackActivity;
import com.dormelin.weeye.view.activity.user.HelpAndFeedbackActivity;
import com.dormelin.weeye.view.activity.user.UserPolicyActivity;
import com.fenrofen.base.util.CommonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** About the app, the user agreement, the phone permissions the app needs; the old help menu. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest extends Flow {

    @Test
    public void helpAndFeedbackOpensTheFeedbackForm() {
        HelpAndFeedbackActivity help = Robolectric.buildActivity(HelpAndFeedbackActivity.class).setup().get();
        Flow.click(help, R.id.layout_help);
        // The help row starts no screen. Only the feedback row opens one.
        assertEquals(null, shadowOf(help).getNextStartedActivity());
        Flow.click(help, R.id.layout_feedback);
        assertEquals(FeedbackActivity.class.getName(), shadowOf(help).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aboutShowsTheVersion() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        String version = ((TextView) about.findViewById(R.id.tv_version)).getText().toString();
        // The version line is the label string followed directly by CommonUtils.getVersion, with
        // nothing in between.
        assertEquals(about.getString(R.string.android_version) + CommonUtils.getVersion(about), version);
    }

    @Test
    public void theAgreementShowsInTheAppLanguage() {
        UserPolicyActivity policy = Robolectric.buildActivity(UserPolicyActivity.class).setup().get();
        String text = ((TextView) policy.findViewById(R.id.tv_policy)).getText().toString();
        // Requiring more than 1000 characters and the word "Privacy" shows that the full agreement
        // text was loaded.
        assertTrue(text.length() > 1000);
        assertTrue(text.contains("Privacy"));
    }

    @Test
    public void permissionsShowTheirStateAndOpenTheSystemPages() {
        PermissionSettingActivity permissions = Robolectric.buildActivity(PermissionSettingActivity.class).setup().get();
        String notice = ((TextView) permissions.findViewById(R.id.tv_notice)).getText().toString();
        // Under Robolectric, notifications count as allowed and the battery-optimization exemption
        // as not granted, so the two rows read opened and not opened.
        assertEquals(permissions.getString(R.string.com_opened), notice);
        String background = ((TextView) permissions.findViewById(R.id.tv_backstage)).getText().toString();
        assertEquals(permissions.getString(R.string.com_no_opened), background);
        permissions.findViewById(R.id.layout_backstage).performClick();
        Intent next = shadowOf(permissions).getNextStartedActivity();
        // The background row asks the system to exempt this app from battery optimization. The
        // intent's data ends with the app's package name.
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, next.getAction());
        assertTrue(next.getDataString().endsWith(permissions.getPackageName()));
    }

    @Test
    public void aPhoneMakersNotificationGuideOpensAsAWebPage() {
        NotificationTestActivity guides = Robolectric.buildActivity(NotificationTestActivity.class).setup().get();
        // A phone maker's guide link does not open a browser. It starts the app's own web view
        // with a file path extra.
        Flow.click(guides, R.id.tv_samsung_link);
        Intent page = shadowOf(guides).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("WEBVIEW_FILENAME").endsWith("/html/detection_guide/samsung/en/permission_samsung_en.html"));
    }

    @Test
    public void theAgreementPagesAreTheAppsOwnFiles() throws Exception {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // The static helper starts CommonWebViewActivity from the about screen. The next line
        // builds that screen from the intent it started.
        CommonWebViewActivity.createWebView(about, "privacy.html", about.getString(R.string.com_privacy_policy), 0);
        CommonWebViewActivity page = Robolectric.buildActivity(CommonWebViewActivity.class, shadowOf(about).getNextStartedActivity()).setup().get();
        // A bare file name is loaded from the app's assets folder.
        assertEquals("file:///android_asset/privacy.html", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        // Each of the three agreement files opens from the assets and holds a title tag, so each
        // is a bundled HTML page.
        for (String name : new String[] {"privacy.html", "userAgreement.html", "protocol_EN.html"}) {
            try (InputStream file = page.getAssets().open(name)) {
                assertTrue(new String(file.readAllBytes(), StandardCharsets.UTF_8).contains("<title>"));
            }
        }
    }

    @Test
    public void aQuickGuideOpensItsManual() {
        FastInstructionActivity guides = Robolectric.buildActivity(FastInstructionActivity.class).setup().get();
        RecyclerView list = guides.findViewById(R.id.recyclerview);
        // Exactly 1080 px wide and at most 1920 px tall, so the RecyclerView creates its rows. The
        // layout then uses the measured height.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        // The first guide hands a PDF address to whichever app can view it.
        list.getChildAt(0).performClick();
        Intent manual = shadowOf(guides).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, manual.getAction());
        assertTrue(manual.getDataString().endsWith(".pdf"));
    }
}
