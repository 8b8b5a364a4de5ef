package com.dormelin.weeye.presenter.user;

import android.os.Handler;
import android.os.Looper;

/**
 * Counts a verification code's lifetime down once a second on the main thread and hands each
 * remaining second (down to 0) to the screen.
 */
class CodeCountDown {
    interface Tick {
        void onTick(int secondsLeft);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Tick tick;
    private int left;
    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            tick.onTick(left);
            if (left-- > 0) handler.postDelayed(this, 1000);
        }
    };

    CodeCountDown(Tick tick) {
        this.tick = tick;
    }

    void start(int seconds) {
        handler.removeCallbacks(step);
        left = seconds;
        step.run();
    }

    void stop() {
        handler.removeCallbacks(step);
    }
}
