package com.dormelin.weeye.partb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.MainActivity;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.UserInfo;
import com.fenrofen.sdk.callback.ILoginCallback;
import com.fenrofen.stub.cloud.CloudServer;
import com.dormelin.weeye.view.fragment.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** B1: after a login the main screen opens with its tabs. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void mainOpensWithItsTabs() {
        logIn("carol@example.com");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // This flavour (UI type 5) puts the tabs in a side drawer: home, messages, me.
        RecyclerView menu = main.findViewById(R.id.recyclerView);
        assertEquals(3, menu.getAdapter().getItemCount());
        assertEquals(0, main.getTabSelect());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_fl) instanceof HomeFragment);
    }

    static void logIn(String account) {
        CloudServer.get().addUser(account, "secret1", "Carol", "US", "1");
        boolean[] done = {false};
        FenrofenUser.getInstance().login("US", "1", account, "secret1", new ILoginCallback() {
            @Override
            public void onSuccess(UserInfo user) {
                done[0] = true;
            }

            @Override
            public void onError(int code, String msg) {
                done[0] = true;
            }
        });
        for (int i = 0; i < 50 && !done[0]; i++) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(FenrofenUser.getInstance().isLogin());
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }
}
