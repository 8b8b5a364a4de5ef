/*
 * Robolectric tests that start the app's splash and login screens and send logins to the
 * in-process stub cloud server. Each test builds an activity, types into its fields and taps. It
 * then runs the main looper, either by a fixed simulated time or until a toast or a started
 * activity shows, and checks the intent the screen started. Accounts are added to the CloudServer
 * singleton before logging in. LoginActivity's static last-tap time is reset before every test so
 * that each test's single tap gets through.
 */
package com.dormelin.weeye;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormelin.weeye.view.activity.MainActivity;
import com.dormelin.weeye.view.activity.user.LoginActivity;
import com.dormelin.weeye.view.activity.user.RegionActivity;
import com.dormelin.weeye.view.activity.user.SetServerActivity;
import com.fenrofen.base.util.db.DataBaseManager;
import com.fenrofen.device.DeviceTestSupport;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.stub.cloud.CloudServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

/** The app starts, the splash fades into login, and a login reaches the cloud. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void freshClickTimer() throws Exception {
        // LoginActivity ignores a second login tap within 3 s; each test taps once.
        Field last = LoginActivity.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // The null target works because the field is static. Zero puts the last tap far in the
        // past, so the next tap passes the 3 s check.
        last.setLong(null, 0L);
    }

    @Test
    public void splashFadesIntoLoginWhenLoggedOut() {
        // setup() takes the activity through create, start and resume, so the splash has already
        // posted its delayed hand-over.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the simulated clock by 2 s and runs everything that falls due. If the splash
        // waited longer than that, no activity would have started and next would be null.
        idle(2);
        // getNextStartedActivity removes the intent it returns, so a second call would not see it
        // again.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The splash finishes itself, so going back cannot return to it.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void loginWithTheRightPasswordOpensMain() {
        CloudServer.get().addUser("alice@example.com", "secret1", "Alice", "US", "1");
        // logIn returns once either a toast or a started screen appears, so the outcome is settled
        // before the checks.
        LoginActivity login = logIn("alice@example.com", "secret1");
        assertTrue(FenrofenUser.getInstance().isLogin());
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void wrongPasswordIsRefused() {
        CloudServer.get().addUser("bob@example.com", "secret2", "Bob", "US", "1");
        LoginActivity login = logIn("bob@example.com", "nope");
        assertFalse(FenrofenUser.getInstance().isLogin());
        // A refused login shows this exact toast text and, as the next line checks, starts no
        // screen.
        assertEquals("wrong password", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void rememberedPasswordIsStoredEncryptedAndFilledBack() throws Exception {
        CloudServer.get().addUser("dave@example.com", "secret4", "Dave", "US", "1");
        LoginActivity login = logIn("dave@example.com", "secret4");
        assertTrue(FenrofenUser.getInstance().isLogin());
        // Reaches the manager's private SQLiteOpenHelper so the stored row can be read as saved,
        // without going through the manager's own reading code.
        Field helper = DataBaseManager.class.getDeclaredField("dbOpenHelper");
        helper.setAccessible(true);
        try (Cursor row = ((SQLiteOpenHelper) helper.get(DataBaseManager.getInstance(login))).getReadableDatabase()
                .rawQuery("select PASSWORD from LOGIN_INFO where ACCOUNT=?", new String[]{"dave@example.com"})) {
            assertTrue(row.moveToNext());
            // The stored value does not hold the plain password. The refill check below shows it
            // still turns back into the original.
            assertFalse(row.getString(0).contains("secret4"));
        }
        // A fresh login screen. Typing the account makes the screen look up the remembered row and
        // fill the password field.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) again.findViewById(R.id.et_account)).setText("dave@example.com");
        assertEquals("secret4", ((EditText) again.findViewById(R.id.et_password)).getText().toString());
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void loginShowsAndTakesATapOnASmallScreen() {
        CloudServer.get().addUser("carol@example.com", "secret3", "Carol", "US", "1");
        // visible() attaches the window, so the views get laid out and have real sizes. Without it
        // the button's width and height would be 0.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().visible().get();
        idle(1);
        ((EditText) login.findViewById(R.id.et_account)).setText("carol@example.com");
        ((EditText) login.findViewById(R.id.et_password)).setText("secret3");
        View button = login.findViewById(R.id.tv_login);
        // Asks the scrolling parents to bring the whole button into view at once (true means
        // immediately, without animation).
        button.requestRectangleOnScreen(new Rect(0, 0, button.getWidth(), button.getHeight()), true);
        idle(1);
        Rect shown = new Rect();
        // getGlobalVisibleRect is false if no part of the button is on screen. Otherwise shown
        // holds the visible part in window coordinates.
        assertTrue(button.getGlobalVisibleRect(shown));
        assertTrue(shown.width() > 0 && shown.height() > 0);
        // Real touch events go through the decor view's hit-testing the way a finger would, unlike
        // performClick. A view covering the button would get the tap instead.
        View window = login.getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, shown.exactCenterX(), shown.exactCenterY(), 0));
        // A down and an up at the same point 50 ms apart make a click.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, shown.exactCenterX(), shown.exactCenterY(), 0));
        // Waits until the login reply has started a screen. peek leaves the intent in place for
        // the next line.
        DeviceTestSupport.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null, Duration.ZERO);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pickedRegionShowsOnLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The region row starts RegionActivity, and its intent is taken on the next line.
        login.findViewById(R.id.layout_region).performClick();
        Intent pick = shadowOf(login).getNextStartedActivity();
        // Built with the same intent, so the region screen sees whatever extras the login screen
        // sent.
        RegionActivity regions = Robolectric.buildActivity(RegionActivity.class, pick).setup().get();
        RecyclerView list = regions.findViewById(R.id.recycler_region);
        list.measure(0, 0);
        // measure(0, 0) gives unspecified specs. The 20000 px tall layout makes the RecyclerView
        // create enough rows for index 1 to exist.
        list.layout(0, 0, 1080, 20000);
        list.getChildAt(1).performClick();
        assertTrue(regions.isFinishing());
        // Separately built activities do not pass results to each other, so the region screen's
        // result intent is handed to the login screen's onActivityResult here.
        shadowOf(login).receiveResult(pick, Activity.RESULT_OK, shadowOf(regions).getResultIntent());
        TextView code = login.findViewById(R.id.tv_region_code);
        // The second row's dialing code is what ends up on the login screen.
        assertEquals("+93", code.getText().toString());
    }

    @Test
    public void fiveTapsOpenTheServerSwitch() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Five taps in a row, with no looper idling between them, open the hidden server screen.
        for (int i = 0; i < 5; i++) login.findViewById(R.id.btn_change_server).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        SetServerActivity server = Robolectric.buildActivity(SetServerActivity.class, next).setup().get();
        ((EditText) server.findViewById(R.id.edt_custom)).setText("ftp://nowhere");
        server.findViewById(R.id.btn_custom).performClick();
        // A URL with an ftp scheme is not stored. base_url still equals the stub cloud's base URL.
        assertEquals(CloudServer.get().baseUrl(), prefs(server).getString("base_url", null));
        String other = "http://localhost:1";
        ((EditText) server.findViewById(R.id.edt_custom)).setText(other);
        server.findViewById(R.id.btn_custom).performClick();
        // An http URL is accepted and saved under base_url.
        assertEquals(other, prefs(server).getString("base_url", null));
    }

    /**
     * The app's common settings file, read directly to see what the server screen saved.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("sp_common", Context.MODE_PRIVATE);
    }

    private LoginActivity logIn(String account, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_account)).setText(account);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.tv_login).performClick();
        // Waits for a toast (a refusal) or a started screen (a success). peek leaves the intent
        // for the caller to take.
        DeviceTestSupport.waitFor(() -> ShadowToast.getLatestToast() != null
                || shadowOf(login).peekNextStartedActivity() != null, Duration.ZERO);
        return login;
    }

    private static void idle(int seconds) {
        // idleFor moves the looper's simulated clock forward and runs tasks that fall due within
        // that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
