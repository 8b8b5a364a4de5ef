/*
 * Robolectric tests that open a hunting camera's viewer against the local cloud stub and check its
 * pages, weather panel, map markers and cloud playback. Each test registers and logs in its own
 * account, builds a camera from a JSON description, opens it through the device test support, and
 * then inspects views, fragments, toasts or the URL the player shadow last opened. The helpers
 * have an order: logIn must come before open so the viewer starts with a session, and cloudPage
 * must come after open because it taps the viewer's cloud tab. Asynchronous cloud replies are
 * awaited by polling with waitFor, while UI posts are flushed with idle.
 */
package com.dormelin.weeye.hunt;

import static com.fenrofen.device.DeviceTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.device.HuntVideoPlayActivity;
import com.dormelin.weeye.view.activity.setting.map.MapSignAddActivity;
import com.dormelin.weeye.view.adapter.NewPlaybackCloudAlarmMsgAdapter;
import com.dormelin.weeye.view.adapter.PlayModeAdapter;
import com.dormelin.weeye.view.fragment.HuntLiveFragment;
import com.dormelin.weeye.view.fragment.HuntPlaybackCloudFragmentNew;
import com.dormelin.weeye.view.fragment.HuntPlaybackSdFragment;
import com.fenrofen.device.DeviceTestSupport;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.utils.GsonUtil;
import com.fenrofen.stub.cloud.CloudServer;
import com.fenrofen.stub.cloud.HomeRoutes;
import com.fenrofen.stub.cloud.MessageRoutes;
import com.fenrofen.stub.cloud.PlaybackRoutes;
import com.fenrofen.stub.device.ShadowFfplayer;
import com.fenrofen.stub.map.HuntMapFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

/** The hunting-camera viewer, opened by the single-video path for a hunting camera (hnt 2). */
@RunWith(RobolectricTestRunner.class)
public class HuntViewerTest {

    @Test
    public void aHuntingCameraOpensTheHuntingViewerAndItsSdPage() {
        logIn("hunter-one@example.com");
        HuntVideoPlayActivity viewer = open(camera("hunt-901", "HUNT901")).get();
        ViewPager pager = viewer.findViewById(R.id.vp_single_play);
        // The pager's adapter holds the viewer's pages by position: 0 is the live page, 1 the SD
        // page and 2 the cloud page that cloudPage reads.
        PlayModeAdapter pages = (PlayModeAdapter) pager.getAdapter();
        assertTrue(pages.getItem(0) instanceof HuntLiveFragment);
        assertTrue(pages.getItem(1) instanceof HuntPlaybackSdFragment);
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.v_hunt_top).getVisibility());

        // Tapping the SD tab posts the page switch, so idle runs it before the pager position and
        // the two headers are checked.
        viewer.findViewById(R.id.tv_sd).performClick();
        idle();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.ll_baby_title_playback).getVisibility());
        assertEquals(View.GONE, viewer.findViewById(R.id.v_hunt_top).getVisibility());
    }

    @Test
    public void withoutTheWeatherServiceThePanelOffersIt() {
        logIn("hunter-two@example.com");
        HuntVideoPlayActivity viewer = open(camera("hunt-902", "HUNT902")).get();
        // Neither the account nor the camera JSON sets up a weather service, so the panel is
        // expected to show the offer and the link for more and hide the weather block.
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.tv_no_weather_service).getVisibility());
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.tv_get_more).getVisibility());
        assertEquals(View.GONE, viewer.findViewById(R.id.cl_weather).getVisibility());
    }

    @Test
    public void signsRefusedByTheCloudLeaveTheCameraOnTheMap() {
        logIn("hunter-three@example.com");
        CameraInfo camera = camera("hunt-903", "HUNT903");
        // These coordinates are what the map must show after the return, written as
        // "latitude,longitude " with a trailing space.
        camera.setLatitude(45.5);
        camera.setLongitude(-122.6);
        ActivityController<HuntVideoPlayActivity> controller = open(camera);
        HuntVideoPlayActivity viewer = controller.get();

        // the sign screen is left and the map reloads on return; the camera is not bound in the cloud
        viewer.findViewById(R.id.iv_sign_add).performClick();
        // Only the start intent is checked; the sign screen itself is never built, so nothing is
        // saved for the camera.
        assertEquals(MapSignAddActivity.class.getName(), shadowOf(viewer).getNextStartedActivity().getComponent().getClassName());
        // Pausing and resuming the viewer stands for coming back from the sign screen, which is
        // what makes the map reload.
        controller.pause().resume();
        // The map fragment is attached and filled asynchronously, so the poll needs both a
        // fragment in fl_map and markers that begin with the coordinates before the exact check
        // below.
        waitFor(() -> viewer.getSupportFragmentManager().findFragmentById(R.id.fl_map) != null
                && ((HuntMapFragment) viewer.getSupportFragmentManager().findFragmentById(R.id.fl_map)).getMarkers().startsWith("45.5,-122.6"));
        HuntMapFragment map = (HuntMapFragment) viewer.getSupportFragmentManager().findFragmentById(R.id.fl_map);
        // The exact string shows that the camera is the only marker, even though the cloud does
        // not hold it.
        assertEquals("45.5,-122.6 ", map.getMarkers());
    }

    @Test
    public void theCloudPageListsTheDaysAlarmsAndPlaysTheOneTapped() throws Exception {
        String account = "hunter-four@example.com";
        logIn(account);
        // Formatting with Locale.US keeps the digits ASCII, and appending HHmmss gives a time of
        // today: today + "090000" is 09:00:00.
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        // Unlike the other tests, this one binds the camera to the account in the cloud stub and
        // uses the ID the stub assigns.
        String deviceID = (String) HomeRoutes.addDevice(CloudServer.get().users.get(account), "HUNT904", "Field", 1, null).get("deviceID");
        String morning = PlaybackRoutes.videoUrl(deviceID + "-1"), noon = PlaybackRoutes.videoUrl(deviceID + "-2");
        PlaybackRoutes.addCloudVideo(deviceID, today + "090000", today + "090500", morning);
        // Only the noon recording (12:00:00 to 12:05:00) is flagged as an alarm recording.
        PlaybackRoutes.addCloudVideo(deviceID, today + "120000", today + "120500", noon).put("alarm", "1");
        // The alarm at 12:02:00 is parsed in the default time zone, the same zone used to format
        // today, so it falls inside the noon recording.
        MessageRoutes.addAlarm(deviceID, 1, 0, new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).parse(today + "120200").getTime());
        HuntVideoPlayActivity viewer = open(camera(deviceID, "HUNT904")).get();
        HuntPlaybackCloudFragmentNew page = cloudPage(viewer);
        RecyclerView alarms = page.getView().findViewById(R.id.alarm_msg_recyclerview);
        NewPlaybackCloudAlarmMsgAdapter listed = (NewPlaybackCloudAlarmMsgAdapter) alarms.getAdapter();
        // Two things load asynchronously here: the page starts the first recording of the day by
        // itself, and it fills the alarm list.
        waitFor(() -> morning.equals(ShadowFfplayer.lastOpened) && listed.getData().size() == 1);
        assertEquals("the day's first recording plays", morning, ShadowFfplayer.lastOpened);
        assertEquals("the day's alarm is listed", 1, listed.getData().size());
        // Measuring and laying out the list at 480 by 800 makes it bind its rows; without a layout
        // findViewHolderForAdapterPosition returns null.
        alarms.measure(0, 0);
        alarms.layout(0, 0, 480, 800);
        // Tapping the only alarm row must switch the player from the morning recording to the noon
        // one that contains the alarm's time.
        alarms.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> noon.equals(ShadowFfplayer.lastOpened));
        assertEquals("the alarm's recording plays", noon, ShadowFfplayer.lastOpened);
    }

    @Test
    public void theCloudRefusingTheAlarmListIsShown() {
        logIn("hunter-five@example.com");
        // the recordings are served, but the cloud does not hold the camera as this user's
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        // The recording is served for a device ID that was never added through HomeRoutes.
        PlaybackRoutes.addCloudVideo("9905", today + "080000", today + "080500", PlaybackRoutes.videoUrl("9905-1"));
        HuntPlaybackCloudFragmentNew page = cloudPage(open(camera("9905", "HUNT905")).get());
        // The test expects the stub's refusal text to reach the user unchanged as a toast.
        String refusal = "a device of yours and a day (yyyyMMdd) are required";
        waitFor(() -> refusal.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(refusal, ShadowToast.getTextOfLatestToast());
        RecyclerView alarms = page.getView().findViewById(R.id.alarm_msg_recyclerview);
        // After the refusal the alarm list stays empty.
        assertEquals(0, ((NewPlaybackCloudAlarmMsgAdapter) alarms.getAdapter()).getData().size());
    }

    /** The cloud page, as its tab opens it. */
    private static HuntPlaybackCloudFragmentNew cloudPage(HuntVideoPlayActivity viewer) {
        viewer.findViewById(R.id.tv_cloud).performClick();
        idle();
        ViewPager pager = viewer.findViewById(R.id.vp_single_play);
        // Position 2 is the cloud page, so the tap must have moved the pager there before the
        // fragment is read.
        assertEquals(2, pager.getCurrentItem());
        return (HuntPlaybackCloudFragmentNew) ((PlayModeAdapter) pager.getAdapter()).getItem(2);
    }

    /** A hunting camera (hnt 2) with cloud storage, as the cloud lists it. */
    private static CameraInfo camera(String deviceId, String sn) {
        // The IDs are spliced into the JSON unescaped, so deviceId and sn must not contain quotes
        // or backslashes.
        return GsonUtil.fromJson("{\"deviceID\":\"" + deviceId + "\",\"snNum\":\"" + sn
                + "\",\"tp\":\"TP0100\",\"cst\":1,\"cloudStatus\":3,\"hnt\":2}", CameraInfo.class);
    }

    /** As the home screen opens a camera: the single-video path, which the interceptor turns to the hunting viewer. */
    private static ActivityController<HuntVideoPlayActivity> open(CameraInfo camera) {
        // Returning the controller rather than the activity lets a test drive the lifecycle, as
        // the sign test does with pause and resume.
        return DeviceTestSupport.openCamera(camera, HuntVideoPlayActivity.class);
    }

    private static void logIn(String account) {
        // The cloud server is one shared instance, which is why each test registers a distinct
        // account; the password given here must match the one used to log in.
        CloudServer.get().addUser(account, "secret7", "Hunter", "US", "1");
        waitFor(DeviceTestSupport.startLogIn(account, "secret7"));
    }

    private static void idle() {
        // Advancing the paused main looper by 500 ms runs everything already posted and anything
        // delayed by up to half a second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
