package com.fenrofen.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** A scale with a pointer at the current humidity (0-100 on the scale). */
public class ScaleHumidityView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int value;

    public ScaleHumidityView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Back to the empty scale. */
    public void init() {
        value = 0;
        invalidate();
    }

    public void setHumidity(int value) {
        this.value = Math.max(0, Math.min(100, value));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        canvas.drawLine(0, y, getWidth(), y, paint);
        float x = getWidth() * value / 100f;
        canvas.drawLine(x, 0, x, getHeight(), paint);
    }
}
