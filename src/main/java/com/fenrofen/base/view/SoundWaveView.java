package com.fenrofen.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.fenrofen.base.R;
import com.fenrofen.base.util.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

//计算声波View
public class SoundWaveView extends View {
    private int maxSize;
    private int mWidth;
    private int mHeight;
    private Paint mWavePaint;
    private int mWaveColor;
    private int mWaveWidth;
    private int mWaveHeight;
    private int mSpace;
    private ArrayList<Rect> waveList=new ArrayList<>();
    private ArrayList<Integer> waveHeightList = new ArrayList<>();
    private ArrayList<Integer> newValueList=new ArrayList<>();
    private Timer timer = new Timer();
    /**
     * Queued values are consumed one per timer tick, oldest first, so the wave scrolls in the
     * order values were added.
     */
    public synchronized void setNewValueList(ArrayList<Integer> list){
        newValueList.addAll(list);
    }
    public synchronized void setNewValue(int value){
        newValueList.add(value);
    }
    // Shifts the waves left by one bar, taking the next queued value or 0 when none is queued
    private TimerTask task = new TimerTask() {
        @Override
        public void run() {
            // The lists are shared with the UI thread, which adds values and bars under the same lock.
            synchronized (SoundWaveView.this) {
                // Before layout, or when the width holds no bar, there is nothing to shift.
                if (waveHeightList.isEmpty()) {
                    return;
                }
                if (newValueList.size()<=0) {
                    waveHeightList.remove(0);
                    waveHeightList.add(0);
                }else{
                    waveHeightList.remove(0);
                    waveHeightList.add(newValueList.get(0));
                    newValueList.remove(0);
                }
                update();
            }
            // Runs on the timer's thread, so the redraw is posted to the UI thread.
            postInvalidate();
        }
    };

    public SoundWaveView(Context context) {
        this(context,null);
    }

    public SoundWaveView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public SoundWaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
        TypedArray a=context.obtainStyledAttributes(attrs, R.styleable.SoundWaveView,defStyleAttr,0);
        mWaveColor = a.getColor(R.styleable.SoundWaveView_wave_color, 0xffff4081);//默认粉色
        mWaveWidth = a.getDimensionPixelSize(R.styleable.SoundWaveView_wave_width, DisplayUtil.dpToPx(context, 3));
        mWaveHeight = a.getDimensionPixelSize(R.styleable.SoundWaveView_wave_height, DisplayUtil.dpToPx(context, 50));
        mSpace = a.getDimensionPixelSize(R.styleable.SoundWaveView_wave_space, DisplayUtil.dpToPx(context, 6));
        a.recycle();
        mWavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mWavePaint.setStyle(Paint.Style.FILL);
        mWavePaint.setColor(mWaveColor);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
        // Number of bars that fit across the width, each taking one bar plus one gap; e.g. 300px
        // wide with 3px bars and 6px gaps gives 33 bars.
        maxSize = w/(mWaveWidth+mSpace);
        // Rebuilds the bars for the new size, a bar and a zero height per slot, so both lists stay
        // the same length, which update() relies on when indexing by position.
        getWave();
    }

    private synchronized void getWave() {
        waveList.clear();
        waveHeightList.clear();
        for (int i = 0; i < maxSize; i++) {
            // Each bar starts 20px tall, centred vertically; update() grows it by the queued value
            // on both sides of the centre.
            Rect rect = new Rect(i*(mWaveWidth + mSpace), mHeight / 2 - 10, i*(mWaveWidth + mSpace) + mWaveWidth, mHeight / 2 + 10);
            waveList.add(rect);
            waveHeightList.add(0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Rect rect : waveList) {
            canvas.drawRect(rect, mWavePaint);
        }
    }
    private void update() {
        for (int i = 0; i < waveList.size(); i++) {
            // A height of h stretches the bar to h+10 above and below the centre, so a value of 0
            // leaves the resting 20px bar.
            waveList.get(i).top = mHeight / 2 - waveHeightList.get(i) - 10;
            waveList.get(i).bottom = mHeight / 2 + waveHeightList.get(i) + 10;
        }
    }
    public void startMove(){
        // A scheduled TimerTask can't be scheduled again, so a second start first stops the
        // running timer and each start schedules a fresh task that runs this view's task.
        stopMove();
        if (timer == null) {
            timer = new Timer();
        }
        // First shift comes after one second, then about six shifts per second, each dropping the
        // leftmost height.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                task.run();
            }
        }, 1000, 166);
    }
    public void stopMove(){
        if (timer != null) {
            // A cancelled Timer cannot be reused, so the field is cleared and startMove() creates
            // a fresh one.
            timer.cancel();
            timer = null;
        }
    }
}
