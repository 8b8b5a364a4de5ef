/*
 * Splits its height into equal cells, one per letter, and draws each letter centred in its cell,
 * with the touched letter in grey. A touch or a slide finds the cell under the finger and, when
 * that cell changes, reports its letter to the listener and redraws. Lifting or cancelling the
 * touch clears the highlight.
 */
package com.fenrofen.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Letter index beside the region list: the letters stand in a column, and touching or sliding
 * over one reports it to the listener.
 */
public class SelectRegionView extends View {

    public interface OnIndexChangeListener {
        void onIndexChange(String letter);
    }

    private String[] words = new String[0];
    private OnIndexChangeListener listener;
    /**
     * -1 means no letter is touched; any other value is an index into words.
     */
    private int touchIndex = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SelectRegionView(Context context) {
        this(context, null);
    }

    public SelectRegionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setWORDS(String[] words) {
        // Null becomes an empty array, so drawing and touching then do nothing.
        this.words = words == null ? new String[0] : words;
        invalidate();
    }

    public void setOnIndexChangeListener(OnIndexChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (words.length == 0) {
            return;
        }
        float cellHeight = (float) getHeight() / words.length;
        for (int i = 0; i < words.length; i++) {
            paint.setColor(i == touchIndex ? Color.GRAY : Color.BLACK);
            // Subtracting half of ascent plus descent moves the baseline so the glyphs are centred
            // on the cell's middle.
            canvas.drawText(words[i], getWidth() / 2f, cellHeight * i + cellHeight / 2 - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (words.length == 0) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // For example, a height of 260 with 26 letters makes 10-pixel cells, and y = 35
                // gives index 3. A finger above the view gives a negative index and is ignored.
                int index = (int) (event.getY() / getHeight() * words.length);
                // Only a change of cell is reported, so sliding within one letter calls the
                // listener once.
                if (index >= 0 && index < words.length && index != touchIndex) {
                    touchIndex = index;
                    if (listener != null) {
                        listener.onIndexChange(words[index]);
                    }
                    invalidate();
                }
                return true;
            default:
                // Any other action, such as lifting or cancelling, ends the touch.
                touchIndex = -1;
                invalidate();
                return true;
        }
    }
}
