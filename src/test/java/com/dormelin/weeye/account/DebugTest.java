/*
 * Tests of the developer screens and the test screen. The debug screen shows the logged-in
 * account, its user id and the saved base_url, and opens an IoT view. That view fills two panels
 * from separate cloud replies, and the test waits for both before checking exact JSON text. The
 * sound test hooks ShadowMediaPlayer's static create listener to get hold of the player the screen
 * makes.
 */
package com.dormelin.weeye.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.TestActivity;
import com.dormelin.weeye.view.activity.debug.AppDebugActivity;
import com.dormelin.weeye.view.activity.debug.ViewIotActivity;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.stub.cloud.AccountRoutes;
import com.fenrofen.stub.cloud.CloudServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The developer screens - the app, server and user, the cloud and IoT configuration; the test screen. */
@RunWith(RobolectricTestRunner.class)
public class DebugTest extends Flow {

    @Test
    public void debugInfoShowsTheServerTheUserAndTheirConfiguration() {
        CloudServer.get().addUser("quinn@debug.example.com", "secret1", "Quinn", "US", "1");
        Flow.logIn("quinn@debug.example.com", "secret1");
        long id = FenrofenUser.getInstance().getUserInfo().getUserID();
        // The stub looks up abilities by user id. Map.of is immutable, so it is wrapped in a
        // mutable ConcurrentHashMap with one entry for the IoT panel to show.
        AccountRoutes.abilities.put(id, new ConcurrentHashMap<>(Map.of("callRing", "1")));
        AppDebugActivity debug = Robolectric.buildActivity(AppDebugActivity.class).setup().get();
        assertEquals("quinn@debug.example.com", text(debug, R.id.tv_account));
        assertEquals(String.valueOf(id), text(debug, R.id.tv_user_id));
        // The domain shown must equal whatever base_url the common settings file holds, not a
        // fixed address.
        String server = debug.getSharedPreferences("sp_common", Context.MODE_PRIVATE).getString("base_url", null);
        assertEquals(server, text(debug, R.id.tv_domain_name));

        Flow.click(debug, R.id.layout_app_config);
        ViewIotActivity iot = Flow.next(debug, ViewIotActivity.class);
        // The two panels are filled by separate replies, so the wait covers both before the
        // exact-text checks below.
        Flow.until(() -> text(iot, R.id.tv_iot).contains("callRing") && text(iot, R.id.tv_cloud).contains("version"));
        // The panels show indented JSON with ": " between key and value, and numbers are not
        // quoted.
        assertTrue(text(iot, R.id.tv_iot).contains("\"callRing\": \"1\""));
        assertTrue(text(iot, R.id.tv_cloud).contains("\"version\": 100"));
    }

    @Test
    public void theTestScreenPlaysTheDownloadedSound() {
        String sound = "/storage/emulated/0/Download/shape_rectangle_stroke_bottom.mp3";
        // Registers the path with ShadowMediaPlayer, with a 3000 ms duration and a 0 ms prepare
        // delay, so the shadow player accepts it as a data source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(sound), new ShadowMediaPlayer.MediaInfo(3000, 0));
        // An array cell, because the lambda may only capture effectively final variables. The
        // listener stores the shadow of the player the screen creates.
        ShadowMediaPlayer[] player = {null};
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player[0] = shadow);
        TestActivity test = Robolectric.buildActivity(TestActivity.class).setup().get();
        Flow.click(test, R.id.btn_test1);
        assertEquals(DataSource.toDataSource(sound), player[0].getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, player[0].getState());
        // The listener is static, so it is cleared so that later tests don't record into this
        // one's array.
        ShadowMediaPlayer.setCreateListener(null);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
