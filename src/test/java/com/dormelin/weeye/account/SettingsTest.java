/*
 * Each test adds an account to CloudServer, logs in with Flow, builds a settings or "more" screen
 * with Robolectric and clicks through it. It then checks three things: the screen's views and
 * toasts, the PreferenceUtils values, and what the cloud routes keep (AccountRoutes.abilities and
 * newestApp). Replies that arrive later are awaited with Flow.until before any assert.
 * PreferenceUtils and the route fields are static and last beyond a single test. For that reason
 * setUp resets the three preferences the tests read, and the version test puts back the value it
 * changes.
 */
package com.dormelin.weeye.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.MainActivity;
import com.dormelin.weeye.view.activity.user.AboutActivity;
import com.dormelin.weeye.view.activity.user.AccountMoreActivity;
import com.dormelin.weeye.view.activity.user.ClearCacheActivity;
import com.dormelin.weeye.view.activity.user.SettingActivity;
import com.fenrofen.base.util.PreferenceUtils;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.common.DeviceType;
import com.fenrofen.stub.cloud.AccountRoutes;
import com.fenrofen.stub.cloud.CloudServer;
import com.fenrofen.stub.cloud.HomeRoutes;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** The app settings (switches, call ring kept at the cloud and shown to doorbell owners, version check, cache) and the "more" screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends Flow {

    @Before
    public void setUp() {
        // PreferenceUtils is a process-wide singleton: start each test from the defaults
        PreferenceUtils.getInstance().init(org.robolectric.RuntimeEnvironment.getApplication());
        // Call ring starts on, so one click on its switch turns it off and the cloud should store
        // "0". Keep-alive and the bell flag start off, so a true value later can only come from
        // the code under test.
        PreferenceUtils.getInstance().setOpenCallRing(true);
        PreferenceUtils.getInstance().setForceKeepAlive(false);
        PreferenceUtils.getInstance().setHaveBell(false);
    }

    @Test
    public void anAccountWithADoorbellSeesTheCallRing() {
        CloudServer.User vic = CloudServer.get().addUser("vic@a.example.com", "secret1", "Vic", "US", "1");
        HomeRoutes.addDevice(vic, "SNBELL1", "Front door", DeviceType.DOORBELL, null);
        Flow.logIn("vic@a.example.com", "secret1");
        // MainActivity is built so the account's doorbell gets noticed. The test waits for
        // getHaveBell, which setUp left false, to turn true before it opens settings, so leftover
        // state cannot pass the check.
        Robolectric.buildActivity(MainActivity.class).setup();
        Flow.until(() -> PreferenceUtils.getInstance().getHaveBell());
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.layout_call_ring).getVisibility());
    }

    @Test
    public void theVersionRowOffersTheCloudsNewerVersion() {
        CloudServer.get().addUser("wes@a.example.com", "secret1", "Wes", "US", "1");
        Flow.logIn("wes@a.example.com", "secret1");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Flow.click(settings, R.id.app_version_layout);
        // With newestApp at its usual value, the first click only toasts that the app is up to
        // date and shows no update dialog.
        Flow.until(() -> settings.getString(R.string.com_version_latest).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(settings.getString(R.string.com_version_latest), ShadowToast.getTextOfLatestToast());
        // The last dialog is remembered so the wait below can tell the update dialog apart from
        // any dialog shown earlier.
        Dialog before = ShadowDialog.getLatestDialog();
        // newestApp is static, so the finally block puts the value back. Left at 4.6.0, later
        // tests that expect the "latest" toast would get the update dialog instead.
        AccountRoutes.newestApp.put("version", "4.6.0");
        try {
            Flow.freshTapGuard();
            Flow.click(settings, R.id.app_version_layout);
            Flow.until(() -> ShadowDialog.getLatestDialog() != before);
            // The dialog's positive button should start a view of the store page for this app's
            // own package. The test checks this through the data URI of the next started activity.
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_positive).performClick();
            Intent store = shadowOf(settings).getNextStartedActivity();
            assertEquals("market://details?id=" + settings.getPackageName(), store.getDataString());
        } finally {
            AccountRoutes.newestApp.put("version", "4.5.4");
        }
    }

    @Test
    public void switchesAreKeptAndTheCallRingGoesToTheCloud() {
        CloudServer.get().addUser("rae@a.example.com", "secret1", "Rae", "US", "1");
        Flow.logIn("rae@a.example.com", "secret1");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.switch_keep_alive).performClick();
        // The keep-alive switch is kept only in PreferenceUtils, so it is asserted right away with
        // no wait.
        assertTrue(PreferenceUtils.getInstance().getForceKeepAlive());
        settings.findViewById(R.id.switch_call_ring).performClick();
        long id = FenrofenUser.getInstance().getUserInfo().getUserID();
        // Call ring goes to the cloud. The test waits until abilities holds an entry for this user
        // ID and the preference has flipped, then checks that the stored "callRing" is "0": on by
        // default, off after one click.
        Flow.until(() -> AccountRoutes.abilities.containsKey(id));
        Flow.until(() -> !PreferenceUtils.getInstance().getOpenCallRing());
        assertEquals("0", AccountRoutes.abilities.get(id).get("callRing"));
    }

    @Test
    public void theCallRingStaysWhenTheCloudRefuses() {
        CloudServer.get().addUser("sam@a.example.com", "secret1", "Sam", "US", "1");
        Flow.logIn("sam@a.example.com", "secret1");
        // Clearing the cloud's sessions after login makes the switch's cloud request fail while
        // the app still counts itself logged in.
        CloudServer.get().sessions.clear();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Flow.tap(settings, R.id.switch_call_ring);
        // When the cloud refuses, a failure toast shows and the preference stays at the true value
        // setUp gave it.
        assertEquals(settings.getString(R.string.toast_setting_fail), ShadowToast.getTextOfLatestToast());
        assertTrue(PreferenceUtils.getInstance().getOpenCallRing());
    }

    @Test
    public void clearCacheEmptiesTheCache() throws IOException {
        CloudServer.get().addUser("tia@a.example.com", "secret1", "Tia", "US", "1");
        Flow.logIn("tia@a.example.com", "secret1");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // A 2048-byte file is written first so the clear has something to remove.
        File cached = cacheFile(settings);
        Flow.click(settings, R.id.clear_cache_layout);
        ClearCacheActivity clear = Flow.next(settings, ClearCacheActivity.class);
        clear.findViewById(R.id.tv_clear).performClick();
        assertFalse(cached.exists());
        // After clearing, the size label reads "0 B".
        assertEquals("0 B", ((TextView) clear.findViewById(R.id.tv_cache_size)).getText().toString());
    }

    @Test
    public void moreScreenClearsTheCacheOnlyWhenConfirmed() throws IOException {
        CloudServer.get().addUser("uma@a.example.com", "secret1", "Uma", "US", "1");
        Flow.logIn("uma@a.example.com", "secret1");
        AccountMoreActivity more = Robolectric.buildActivity(AccountMoreActivity.class).setup().get();
        File cached = cacheFile(more);
        Flow.click(more, R.id.clear_cache_layout);
        // Cancelling the confirm dialog keeps the file. Only the positive button clears it,
        // followed by the success toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_negative).performClick();
        assertTrue(cached.exists());
        Flow.freshTapGuard();
        Flow.click(more, R.id.clear_cache_layout);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_positive).performClick();
        assertFalse(cached.exists());
        assertEquals(more.getString(R.string.toast_clear_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void moreScreenOpensAboutAndChecksTheVersion() {
        CloudServer.get().addUser("ida@a.example.com", "secret1", "Ida", "US", "1");
        Flow.logIn("ida@a.example.com", "secret1");
        AccountMoreActivity more = Robolectric.buildActivity(AccountMoreActivity.class).setup().get();
        Flow.click(more, R.id.about_layout);
        // Flow.next with AboutActivity checks that the about row opens that screen; a new tap
        // guard follows before the version row is clicked.
        Flow.next(more, AboutActivity.class);
        Flow.freshTapGuard();
        Flow.click(more, R.id.app_version_layout);
        Flow.until(() -> more.getString(R.string.com_version_latest).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(more.getString(R.string.com_version_latest), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Writes 2048 zero bytes to picture.jpg in the context's cache directory, replacing any
     * earlier file of that name. try-with-resources closes the stream before the file is returned
     * for the exists checks.
     */
    private static File cacheFile(android.content.Context context) throws IOException {
        File file = new File(context.getCacheDir(), "picture.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[2048]);
        }
        return file;
    }
}
