/*
 * Rows come from the activity's list of recordings and are drawn from two pieces of adapter state:
 * the playing position and its percent. The activity feeds that state through updateProgress and
 * clears it through playComplete. A tap on a row rewrites every recording's expand flag, and a tap
 * on the play button hands start or stop to the activity and moves the playing mark itself.
 */
package com.dormelin.weeye.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrofen.base.entity.app_bean.RecordVoice;
import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.setting.voicebell.LocalRecordingActivity;

import java.util.List;

/**
 * The recordings on the phone: each row its name (the given one, else the date), weekday and
 * length; a tap opens the row, whose play button plays or pauses it with its progress.
 */
public class RecordVoiceAdapter extends RecyclerView.Adapter<RecordVoiceAdapter.Holder> {
    private final LocalRecordingActivity activity;
    private final List<RecordVoice> voices;
    /**
     * Position of the recording marked as playing, or -1 when none; only the row at this position
     * shows progress and the pressed play icon.
     */
    private int playing = -1;
    /**
     * Percent for the playing row only; every other row is drawn at 0.
     */
    private int progress;

    public RecordVoiceAdapter(LocalRecordingActivity activity, List<RecordVoice> voices) {
        this.activity = activity;
        this.voices = voices;
    }

    /** The recording at position has played percent of itself. */
    public void updateProgress(int position, int percent) {
        // Setting playing here too means a progress report alone marks its row as playing, even
        // without a tap on its button.
        playing = position;
        progress = percent;
        notifyItemChanged(position);
    }

    public void playComplete() {
        // Clearing both and redrawing all rows returns every progress bar to 0 and every play icon
        // to its idle image.
        playing = -1;
        progress = 0;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_record_voice, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        RecordVoice voice = voices.get(position);
        // A null rename falls back to the recording's own name; an empty rename is still shown as
        // it is.
        holder.name.setText(voice.getRename() != null ? voice.getRename() : voice.getName());
        holder.week.setText(voice.getWeek());
        holder.time.setText(voice.getTime());
        holder.progress.setVisibility(voice.isExpand() ? View.VISIBLE : View.GONE);
        holder.play.setVisibility(voice.isExpand() ? View.VISIBLE : View.GONE);
        holder.progress.setProgress(playing == position ? progress : 0);
        holder.play.setImageResource(playing == position ? R.drawable.ic_message_play_p : R.drawable.ic_message_play_n);
        holder.itemView.setOnClickListener(v -> {
            // Compares by identity, so exactly the tapped recording ends expanded and all others
            // collapse; tapping an expanded row keeps it expanded.
            for (RecordVoice other : voices) other.setExpand(other == voice);
            notifyDataSetChanged();
        });
        holder.play.setOnClickListener(v -> {
            // The button of the row already playing stops playback; on any other row it starts
            // that recording through the activity and makes it the playing row.
            if (playing == position) {
                activity.stopPlayRecording();
                playing = -1;
            } else {
                activity.playRecording(voice);
                playing = position;
            }
            notifyItemChanged(position);
        });
    }

    @Override
    public int getItemCount() {
        return voices.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView week;
        final TextView time;
        final ImageView play;
        final ProgressBar progress;

        Holder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_name);
            week = view.findViewById(R.id.tv_week);
            time = view.findViewById(R.id.tv_time);
            play = view.findViewById(R.id.iv_play);
            progress = view.findViewById(R.id.progress);
        }
    }
}
