// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by the registry): a bar chart that keeps its
// data, axes and viewport and draws its bars as plain rectangles.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class BarChart extends BarLineChartBase<BarData> {
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Paint paint = new Paint();

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFitBars(boolean fitBars) {
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    /** One bar per entry, left to right, its height the value over the left axis maximum. */
    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null || data.getDataSetCount() == 0) return;
        BarDataSet set = (BarDataSet) data.getDataSetByIndex(0);
        int count = set.getEntryCount();
        float max = axisLeft.getAxisMaximum() > 0 ? axisLeft.getAxisMaximum() : 1;
        float slot = getWidth() / (float) Math.max(count, 1);
        paint.setColor(set.getColor());
        for (int i = 0; i < count; i++) {
            BarEntry entry = set.getEntryForIndex(i);
            float top = getHeight() * (1 - Math.min(entry.getY() / max, 1));
            canvas.drawRect(i * slot + slot * 0.15f, top, (i + 1) * slot - slot * 0.15f, getHeight(), paint);
        }
    }
}
