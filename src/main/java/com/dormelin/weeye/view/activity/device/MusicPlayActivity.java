/*
 * Shows the song names the camera reports and drives its player through the shared device
 * controller. The list, the name label and the play button all redraw from songs, the index
 * current and the flag playing. current and playing change only in the controller's success
 * callbacks, so a failed command leaves the screen as it was. Every play, skip and mode change
 * goes through play with an index and the mode, while stopping goes through stopMusic, and the
 * volume is sent when the seek bar is let go.
 */
package com.dormelin.weeye.view.activity.device;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dormelin.weeye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.FenrofenDeviceController;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.callback.ISetDeviceParamsCallback;
import com.fenrofen.sdk.listener.FenrofenDeviceListener;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * The camera's lullaby player: the songs on the camera, play/pause, previous/next, play mode
 * (once, repeat one, all) and volume, all run on the camera through the player's controller.
 */
public class MusicPlayActivity extends BaseActivity {
    /**
     * Toast texts indexed by mode, so mode stays in 0..2 and is also the number play sends to the
     * camera; their order gives the cycle once, repeat one, list.
     */
    private static final int[] MODE_NAMES = {R.string.music_mode_once, R.string.music_mode_repeat, R.string.music_mode_list};
    @BindView(R.id.song_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.text_sound_bar)
    TextView mTextSeek;
    @BindView(R.id.btn_song_mode)
    ImageView mModeImage;
    @BindView(R.id.img_sound)
    ImageView mImg_sound;
    @BindView(R.id.sound_bar)
    SeekBar mSeekBar;
    @BindView(R.id.btn_left_click)
    ImageView mBtnLeft;
    @BindView(R.id.btn_right_click)
    ImageView mBtnNext;
    @BindView(R.id.btn_play_click)
    ImageView mBtnPlay;
    @BindView(R.id.btn_song_name)
    TextView mSongName;
    private FenrofenDeviceController controller;
    private final List<String> songs = new ArrayList<>();
    private int current;
    private int mode;
    private boolean playing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music_play);
        controller = FenrofenUser.getInstance().getController();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView text = new TextView(parent.getContext());
                text.setPadding(32, 24, 32, 24);
                return new RecyclerView.ViewHolder(text) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                TextView text = (TextView) holder.itemView;
                text.setText(songs.get(position));
                // Marks the row only while it is the current song and playing, so after a stop no
                // row stays marked.
                text.setSelected(position == current && playing);
                // Reads the position at click time rather than at bind time, so a row that moved
                // since it was bound still plays its own song.
                text.setOnClickListener(v -> play(holder.getAdapterPosition()));
            }

            @Override
            public int getItemCount() {
                return songs.size();
            }
        });
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only the label follows the thumb; nothing reaches the camera until the touch
                // ends.
                mTextSeek.setText(String.valueOf(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Sends the volume as a one-key JSON text, for example progress 40 gives
                // {"musicVolume":40}; success changes nothing on screen.
                controller.setDeviceParams("{\"musicVolume\":" + seekBar.getProgress() + "}", new ISetDeviceParamsCallback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        showToast(R.string.toast_setting_fail);
                    }
                });
            }
        });
        initData(getIntent().getExtras());
    }

    @Override
    public void initData(Bundle bundle) {
        controller.getMusicList(new FenrofenDeviceListener() {
            @Override
            public void onSuccess(String result) {
                songs.clear();
                try {
                    JSONArray list = new JSONArray(result);
                    for (int i = 0; i < list.length(); i++) {
                        songs.add(list.getString(i));
                    }
                } catch (JSONException e) {
                    // A reply that isn't a JSON array of strings leaves the list empty rather than
                    // half filled.
                    songs.clear();
                }
                mRecyclerView.getAdapter().notifyDataSetChanged();
                // Redraws the name for the kept current index; an empty list shows a blank name.
                showSong();
            }

            @Override
            public void onFailed(String error) {
                showToast(R.string.device_get_data_failed);
            }
        });
    }

    private void showSong() {
        mSongName.setText(songs.isEmpty() ? "" : songs.get(current));
        mBtnPlay.setSelected(playing);
        mRecyclerView.getAdapter().notifyDataSetChanged();
    }

    private void play(int index) {
        // Nothing is sent with no songs, so play, previous and next do nothing before the list
        // arrives.
        if (songs.isEmpty()) {
            return;
        }
        controller.playMusic(index, mode, new FenrofenDeviceListener() {
            @Override
            public void onSuccess(String result) {
                // current and playing move only once the camera confirms, so the mark follows the
                // camera, not the tap.
                current = index;
                playing = true;
                showSong();
            }

            @Override
            public void onFailed(String error) {
                showToast(R.string.toast_fail);
            }
        });
    }

    void onSongModeClick() {
        // Steps to the next mode and wraps, for example 2 gives (2+1)%3 = 0; while playing, the
        // current song restarts with the new mode so the change takes effect at once.
        mode = (mode + 1) % MODE_NAMES.length;
        showToast(MODE_NAMES[mode]);
        if (playing) {
            play(current);
        }
    }

    void onBtnLeftClick() {
        if (!songs.isEmpty()) {
            // Adding songs.size() keeps the sum non-negative before the modulo, so from 0 in a
            // list of 5 the step back gives (0+5-1)%5 = 4, the last song.
            play((current + songs.size() - 1) % songs.size());
        }
    }

    void onBtnRightClick() {
        if (!songs.isEmpty()) {
            // Wraps past the end, so from 4 in 5 songs it goes to 0.
            play((current + 1) % songs.size());
        }
    }

    void onPlayClick(View view) {
        // When nothing is playing this resumes at current, which is 0 before any song has played.
        if (!playing) {
            play(current);
            return;
        }
        controller.stopMusic(new FenrofenDeviceListener() {
            @Override
            public void onSuccess(String result) {
                playing = false;
                showSong();
            }

            @Override
            public void onFailed(String error) {
                showToast(R.string.toast_fail);
            }
        });
    }
}
