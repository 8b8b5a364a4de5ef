package com.dormelin.weeye.play;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * Runs pan/tilt moves one after another on a thread of their own, so a drag never blocks the UI
 * and a stop always comes after the move queued before it.
 */
public class MoveHandler {
    private final HandlerThread thread;
    private final Handler handler;

    /** One step of a drag; isMove tells a move from the stop that ends it. */
    public interface MoveRunnable extends Runnable {
        boolean isMove();
    }

    private MoveHandler() {
        thread = new HandlerThread("ptz-move");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public static MoveHandler newMoveHandler() {
        return new MoveHandler();
    }

    public void addRunnable(MoveRunnable runnable) {
        handler.post(runnable);
    }

    /** Drops the moves still waiting and ends the thread. */
    public void close() {
        handler.removeCallbacksAndMessages(null);
        thread.quitSafely();
    }
}
