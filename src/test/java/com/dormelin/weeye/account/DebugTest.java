package com.dormelin.weeye.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.debug.AppDebugActivity;
import com.dormelin.weeye.view.activity.debug.ViewIotActivity;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.stub.cloud.CloudServer;
import com.fenrofen.stub.cloud.PartARoutes;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** A10: the developer screens - the app, server and user, then the cloud and IoT configuration. */
@RunWith(RobolectricTestRunner.class)
public class DebugTest {

    @Before
    public void setUp() {
        Flow.freshTapGuard();
    }

    @After
    public void tearDown() {
        Flow.freshTapGuard();
    }

    @Test
    public void debugInfoShowsTheServerTheUserAndTheirConfiguration() {
        CloudServer.get().addUser("quinn@a.example.com", "secret1", "Quinn", "US", "1");
        Flow.logIn("quinn@a.example.com", "secret1");
        long id = FenrofenUser.getInstance().getUserInfo().getUserID();
        PartARoutes.abilities.put(id, new ConcurrentHashMap<>(Map.of("callRing", "1")));
        AppDebugActivity debug = Robolectric.buildActivity(AppDebugActivity.class).setup().get();
        assertEquals("quinn@a.example.com", text(debug, R.id.tv_account));
        assertEquals(String.valueOf(id), text(debug, R.id.tv_user_id));
        String server = debug.getSharedPreferences("sp_common", Context.MODE_PRIVATE).getString("base_url", null);
        assertEquals(server, text(debug, R.id.tv_domain_name));

        Flow.click(debug, R.id.layout_app_config);
        ViewIotActivity iot = Flow.next(debug, ViewIotActivity.class);
        Flow.until(() -> text(iot, R.id.tv_iot).contains("callRing") && text(iot, R.id.tv_cloud).contains("version"));
        assertTrue(text(iot, R.id.tv_iot).contains("\"callRing\": \"1\""));
        assertTrue(text(iot, R.id.tv_cloud).contains("\"version\": 100"));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
