package com.dormelin.weeye.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrofen.sdk.bean.VideoTimeRecord;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The alarm events of the SD-card day under the playback: one row per event (its start time and
 * length); the row playing now is marked, and a tap plays that event.
 */
public class AlarmRecyclerAdapter extends RecyclerView.Adapter<AlarmRecyclerAdapter.Holder> {
    /** The host plays an event. */
    public interface VideoEventImplement {
        void seekAlarmVideo(VideoTimeRecord record, boolean autoPlay);
    }

    private final Context context;
    private final VideoEventImplement host;
    /** Battery camera: its events are short clips rather than spans of a continuous recording. */
    private final boolean lowPowerDevice;
    private final List<VideoTimeRecord> records = new ArrayList<>();
    private int curPosition = -1;

    public AlarmRecyclerAdapter(Context context, VideoEventImplement host, boolean lowPowerDevice) {
        this.context = context;
        this.host = host;
        this.lowPowerDevice = lowPowerDevice;
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(TextView text) {
            super(text);
            this.text = text;
        }

        /** A row whose time text sits inside a layout of its own (the hunting camera's row, HuntAlarmRecyclerAdapter). */
        Holder(View item, TextView text) {
            super(item);
            this.text = text;
        }
    }

    public void clearData() {
        records.clear();
        curPosition = -1;
    }

    public void addData(List<VideoTimeRecord> list) {
        records.addAll(list);
    }

    public int getCurPosition() {
        return curPosition;
    }

    public void setSelectVideoRec(VideoTimeRecord record) {
        curPosition = records.indexOf(record);
    }

    /** Marks the event holding the time of record; true when the marked row changed. */
    public boolean refreshSelectVideoRec(VideoTimeRecord record) {
        int t = seconds(record.StartHour, record.StartMinute, record.StartSecond);
        int found = -1;
        for (int i = 0; i < records.size(); i++) {
            VideoTimeRecord r = records.get(i);
            if (t >= seconds(r.StartHour, r.StartMinute, r.StartSecond) && t <= seconds(r.EndHour, r.EndMinute, r.EndSecond)) {
                found = i;
                break;
            }
        }
        boolean changed = found != curPosition;
        curPosition = found;
        if (changed) {
            notifyDataSetChanged();
        }
        return changed;
    }

    private static int seconds(int h, int m, int s) {
        return h * 3600 + m * 60 + s;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView text = new TextView(context);
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(text);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        VideoTimeRecord r = records.get(position);
        int length = seconds(r.EndHour, r.EndMinute, r.EndSecond) - seconds(r.StartHour, r.StartMinute, r.StartSecond);
        holder.text.setText(String.format(Locale.US, "%02d:%02d:%02d  %ds", r.StartHour, r.StartMinute, r.StartSecond, length));
        holder.text.setSelected(position == curPosition);
        holder.text.setOnClickListener(v -> {
            curPosition = holder.getAdapterPosition();
            notifyDataSetChanged();
            host.seekAlarmVideo(r, true);
        });
    }

    @Override
    public int getItemCount() {
        return records.size();
    }
}
