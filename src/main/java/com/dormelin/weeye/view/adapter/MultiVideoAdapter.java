/*
 * Lays out the four-camera cells as FrameLayouts built in code, each sized from the RecyclerView's
 * current width and height. Binding moves the player's own video view into the cell. The tap logic
 * keeps selected, largeMode and the last tap's position and time, and shares them with binding. A
 * double tap switches the GridLayoutManager between one cell across and the grid's original span
 * count. The play, record and talk callbacks are passed straight on to NotifyActivityListener.
 */
package com.dormelin.weeye.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dormelin.weeye.play.SingleVideoPlay;
import com.fenrofen.base.entity.entity.VideoTypeInfo;
import com.fenrofen.base.view.widget.gridpagersnaphelper.GridPagerSnapHelper;

import java.util.List;

/**
 * The cells of the four-camera view: each shows its camera's picture (SingleVideoPlay); a tap
 * selects the camera the tools act on, a double tap shows it alone (large mode) or goes back to
 * the grid, a long press marks it. The players report here, and the screen hears it through
 * NotifyActivityListener.
 */
public class MultiVideoAdapter extends RecyclerView.Adapter<MultiVideoAdapter.CellHolder> {
    /**
     * Two taps on the same cell less than this many milliseconds apart count as a double tap.
     */
    private static final long DOUBLE_TAP_MS = 300;
    private final RecyclerView recyclerView;
    private final List<SingleVideoPlay> players;
    private final GridLayoutManager layoutManager;
    /**
     * The span count the layout manager had at construction; it is restored when large mode ends.
     */
    private final int rows;
    private NotifyActivityListener listener;
    private boolean isLandScape;
    private boolean largeMode;
    /**
     * The index of the cell drawn with the white frame; it starts at 0.
     */
    private int selected;
    /**
     * -1 matches no position, so the first tap can never count as a double tap.
     */
    private int lastTapPosition = -1;
    private long lastTapTime;

    /** What the four-camera screen hears from its cells. */
    public interface NotifyActivityListener {
        void switchPreview(int currentPreview, VideoTypeInfo typeInfo);

        void handleChangeRecordICON(int index);

        void handleChangeTalkICON(int index);

        void videoPlaySuccess(int currentPreview);

        void videoPlayFail(int currentPreview);

        void onVideoClick(int position);

        void setTalkVoiceVolume(int volume);

        void onLongPress(int position);

        void resetScreen(int position);
    }

    public MultiVideoAdapter(Context context, RecyclerView recyclerView, List<SingleVideoPlay> players,
                             RecyclerView.LayoutManager layoutManager, GridPagerSnapHelper helper, int size) {
        this.recyclerView = recyclerView;
        this.players = players;
        this.layoutManager = (GridLayoutManager) layoutManager;
        // The layout manager must be a GridLayoutManager; any other type throws ClassCastException
        // here.
        this.rows = this.layoutManager.getSpanCount();
    }

    public void setListener(NotifyActivityListener listener) {
        this.listener = listener;
    }

    public void setIsLandScape(boolean isLandScape) {
        this.isLandScape = isLandScape;
        // Rebinding re-measures every cell against the RecyclerView's new width and height.
        notifyDataSetChanged();
    }

    public boolean isLargeMode() {
        return largeMode;
    }

    public void onPlaySuccess(int index) {
        if (listener != null) listener.videoPlaySuccess(index);
    }

    public void onPlayFail(int index) {
        if (listener != null) listener.videoPlayFail(index);
    }

    public void onRecordStopped(int index) {
        if (listener != null) listener.handleChangeRecordICON(index);
    }

    public void onTalkStopped(int index) {
        if (listener != null) listener.handleChangeTalkICON(index);
    }

    static class CellHolder extends RecyclerView.ViewHolder {
        final FrameLayout cell;

        CellHolder(FrameLayout cell) {
            super(cell);
            this.cell = cell;
        }
    }

    @NonNull
    @Override
    public CellHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FrameLayout cell = new FrameLayout(parent.getContext());
        // The 2-pixel padding lets the background show as a frame around the video, white for the
        // selected cell and black for the others.
        cell.setPadding(2, 2, 2, 2);
        return new CellHolder(cell);
    }

    @Override
    public void onBindViewHolder(@NonNull CellHolder holder, int position) {
        int cellsAcross = largeMode ? 1 : rows;
        // For example, a 1080 by 720 view with span 2 gives 540 by 360 cells, and large mode gives
        // one 1080 by 720 cell. Before layout the view's size is 0, so the cells are 0 by 0.
        holder.cell.setLayoutParams(new RecyclerView.LayoutParams(recyclerView.getWidth() / cellsAcross,
                recyclerView.getHeight() / cellsAcross));
        holder.cell.setBackgroundColor(position == selected ? Color.WHITE : Color.BLACK);
        // Recycled holders may still hold another player's view.
        holder.cell.removeAllViews();
        SingleVideoPlay player = players.get(position);
        // A fake player adds no video, so its cell stays plain black.
        if (!player.isFake()) {
            ViewGroup videoView = player.getLlVideoView();
            // A view can have only one parent, and addView throws IllegalStateException if it is
            // still attached to another cell.
            if (videoView.getParent() != null) ((ViewGroup) videoView.getParent()).removeView(videoView);
            holder.cell.addView(videoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        holder.cell.setOnClickListener(v -> onTap(holder.getAdapterPosition()));
        holder.cell.setOnLongClickListener(v -> {
            if (listener != null) listener.onLongPress(holder.getAdapterPosition());
            // Returning true consumes the long press, so a click does not also fire.
            return true;
        });
    }

    private void onTap(int position) {
        long now = SystemClock.uptimeMillis();
        // For example, taps on cell 1 at 1000 ms and 1250 ms make a double tap; taps at 1000 ms
        // and 1400 ms make two single taps.
        boolean doubleTap = position == lastTapPosition && now - lastTapTime < DOUBLE_TAP_MS;
        // The tap is recorded before the fake check, so a tap on a fake cell still resets the
        // double-tap timing.
        lastTapPosition = position;
        lastTapTime = now;
        if (players.get(position).isFake()) {
            return;
        }
        selected = position;
        if (doubleTap) {
            largeMode = !largeMode;
            // Span 1 makes the tapped cell fill the view, and scrollToPosition brings it on
            // screen.
            layoutManager.setSpanCount(largeMode ? 1 : rows);
            layoutManager.scrollToPosition(position);
            if (listener != null) listener.resetScreen(position);
        }
        // Every cell is rebound, because sizes and frames change for all of them.
        notifyDataSetChanged();
        if (listener != null) {
            listener.switchPreview(position, null);
            listener.onVideoClick(position);
        }
    }

    @Override
    public int getItemCount() {
        return players.size();
    }
}
