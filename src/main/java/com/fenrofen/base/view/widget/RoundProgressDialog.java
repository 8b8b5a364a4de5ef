/*
 * Counts a percentage up on the main thread: startProgress schedules step, and each step adds one,
 * shows "message N%" and schedules itself again after interval milliseconds until progress reaches
 * upperLimit, when all listeners are told. progress is never reset, so stopProgress then
 * startProgress resumes from the same value.
 */
package com.fenrofen.base.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.widget.TextView;

import com.fenrofen.base.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A waiting dialog with a running percentage: the progress climbs by one every interval up to the
 * upper limit, and the listeners hear when it gets there.
 */
public class RoundProgressDialog extends Dialog {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<OnProgressListener> listeners = new ArrayList<>();
    private TextView tvMsg;
    private String message = "";
    private int progress;
    private int upperLimit = 100;
    private int interval = 300;
    private boolean running;

    public interface OnProgressListener {
        void onLimitReached();
    }

    /**
     * Private, so createDialog is the way in; neither back nor an outside tap closes it.
     */
    private RoundProgressDialog(Context context) {
        super(context, R.style.PPSDialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.fragment_dialog);
        tvMsg = findViewById(R.id.tv_content_msg);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public static RoundProgressDialog createDialog(Context context) {
        return new RoundProgressDialog(context);
    }

    public void setMessage(String message) {
        this.message = message;
        showProgress();
    }

    public void setUpperLimitProgress(int upperLimit) {
        this.upperLimit = upperLimit;
        // Stepping at once lets a raised limit resume the climb: stopped at 100 with the limit set
        // to 150, step goes to 101 and reschedules.
        if (running) step();
    }

    /** Milliseconds between two steps of the progress. */
    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void addOnProgressListener(OnProgressListener listener) {
        listeners.add(listener);
        // A listener added after the limit is told at once, since no further step would call it.
        if (progress >= upperLimit) listener.onLimitReached();
    }

    public void startProgress() {
        running = true;
        // Clearing first keeps a repeated start from running two step chains.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(this::step, interval);
    }

    public void stopProgress() {
        running = false;
        handler.removeCallbacksAndMessages(null);
    }

    private void step() {
        handler.removeCallbacksAndMessages(null);
        if (progress < upperLimit) {
            progress++;
            showProgress();
        }
        if (progress >= upperLimit) {
            // Loops over a copy, so a listener may add listeners without breaking the iteration.
            for (OnProgressListener listener : new ArrayList<>(listeners)) listener.onLimitReached();
            return;
        }
        if (running) handler.postDelayed(this::step, interval);
    }

    private void showProgress() {
        tvMsg.setText(message + " " + progress + "%");
    }
}
