// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by the registry): a line chart that keeps
// its data and axes and draws each line through its points, the points as dots.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends BarLineChartBase<LineData> {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBorderColor(int color) {
    }

    /** No animation on the host: the chart is drawn at once. */
    public void animateX(int durationMillis) {
        invalidate();
    }

    /** Each line over the x axis range and the right axis range (the left one when it has none). */
    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) return;
        YAxis y = axisRight.getAxisMaximum() > axisRight.getAxisMinimum() ? axisRight : axisLeft;
        float xSpan = Math.max(xAxis.getAxisMaximum() - xAxis.getAxisMinimum(), 1);
        float ySpan = Math.max(y.getAxisMaximum() - y.getAxisMinimum(), 1);
        for (int d = 0; d < data.getDataSetCount(); d++) {
            LineDataSet set = data.getDataSetByIndex(d);
            paint.setStrokeWidth(set.getLineWidth());
            float lastX = 0, lastY = 0;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry entry = set.getEntryForIndex(i);
                float px = getWidth() * (entry.getX() - xAxis.getAxisMinimum()) / xSpan;
                float py = getHeight() * (1 - (entry.getY() - y.getAxisMinimum()) / ySpan);
                paint.setColor(set.getColor());
                if (i > 0) canvas.drawLine(lastX, lastY, px, py, paint);
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(px, py, set.getCircleRadius(), paint);
                lastX = px;
                lastY = py;
            }
        }
    }
}
