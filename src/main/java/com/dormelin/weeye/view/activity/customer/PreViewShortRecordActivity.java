/*
 * Plays the temporary customer recording in a loop on a SurfaceView. onCreate loads the file into
 * the MediaPlayer. Each time the surface is created, the player gets the display and starts
 * preparing; the prepared listener then starts playback, and the completion listener restarts it.
 * When the surface goes away, the player is reset and reloaded, and onDestroy releases it.
 */
package com.dormelin.weeye.view.activity.customer;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import butterknife.BindView;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.util.FileUtil;
import com.dormelin.weeye.R;

public class PreViewShortRecordActivity extends BaseActivity implements SurfaceHolder.Callback {

    @BindView(R.id.preview_surface)
    SurfaceView surfaceView;

    @BindView(R.id.layout_exit)
    View exitView;

    private MediaPlayer player = new MediaPlayer();

    /**
     * True only when setDataSource succeeded. prepareAsync is skipped otherwise, because the
     * player would not be in the initialized state that preparing requires.
     */
    private boolean sourceSet;

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        player.setDisplay(holder);
        if (sourceSet) {
            player.prepareAsync();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Reset stops playback and sets the source again, so a recreated surface can prepare again.
        setSource();
    }

    @Override
    protected void onDestroy() {
        player.release();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_video);
        surfaceView.getHolder().addCallback(this);
        setSource();

        player.setOnPreparedListener(mediaPlayer -> player.start());
        // Restarting on completion makes the clip loop until the screen closes.
        player.setOnCompletionListener(mp -> player.start());
        exitView.setOnClickListener(v -> finish());
    }

    private void setSource() {
        // Reset returns the player to its idle state, which setDataSource requires, whether this
        // is the first load or a reload after the surface went away.
        player.reset();
        sourceSet = false;
        try {
            player.setDataSource(FileUtil.getCustomerRecordTempPath(this));
            sourceSet = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
