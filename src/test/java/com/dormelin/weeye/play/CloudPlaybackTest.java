package com.dormelin.weeye.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.device.SingleVideoPlayActivity;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.utils.GsonUtil;
import com.fenrofen.stub.cloud.PartCRoutes;
import com.fenrofen.stub.device.ShadowFfplayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** C6: the cloud tab plays the camera's cloud recording of the day. */
@RunWith(RobolectricTestRunner.class)
public class CloudPlaybackTest extends PlayTestSupport {
    private SingleVideoPlayActivity openCloud(String deviceID) {
        CameraInfo camera = GsonUtil.fromJson("{\"deviceID\":\"" + deviceID + "\",\"snNum\":\"SN" + deviceID
                + "\",\"tp\":\"TP0100\",\"cst\":1}", CameraInfo.class);
        Intent intent = new Intent(app, SingleVideoPlayActivity.class);
        intent.putExtra("cameraInfo", camera);
        intent.putExtra("type", 2);
        return Robolectric.buildActivity(SingleVideoPlayActivity.class, intent).setup().get();
    }

    @Test
    public void cloudRecordingOfTheDayPlays() {
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        String url = PartCRoutes.videoUrl("741-1");
        PartCRoutes.addCloudVideo("741", today + "000000", today + "235959", url);
        SingleVideoPlayActivity player = openCloud("741");
        // what the cloud tab does when it shows (PlaybackCloudFragmentNew.setUserVisibleHint)
        player.getPresenter().onResumePlaybackVideo(2, false);
        assertTrue("the recording plays", waitFor(() -> url.equals(ShadowFfplayer.lastOpened)
                && player.getPresenter().getPlayVideoMode(2).getVideoTimeRecordList().size() == 1));
    }

    @Test
    public void dayWithoutCloudRecordingShowsRefresh() {
        SingleVideoPlayActivity player = openCloud("742");
        player.getPresenter().onResumePlaybackVideo(2, false);
        assertTrue(waitFor(() -> player.findViewById(R.id.btn_refresh).getVisibility() == View.VISIBLE));
        assertEquals(0, player.getPresenter().getPlayVideoMode(2).getVideoTimeRecordList().size());
    }
}
