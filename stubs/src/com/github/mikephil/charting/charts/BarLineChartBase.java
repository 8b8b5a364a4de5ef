// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by the registry): what its bar and line
// charts share, their description, axes, legend and data; borders, grid and scaling are not drawn.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;

public abstract class BarLineChartBase<T> extends View {
    private Description description = new Description();
    final XAxis xAxis = new XAxis();
    final YAxis axisLeft = new YAxis();
    final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    T data;

    BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    /**
     * This is ignored here, while MPAndroidChart turns pinch and drag scaling on or off with it.
     */
    public void setScaleEnabled(boolean enabled) {
    }

    /**
     * This is ignored, so no border is ever drawn, unlike MPAndroidChart.
     */
    public void setDrawBorders(boolean drawBorders) {
    }

    public void setDrawGridBackground(boolean drawGridBackground) {
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }
}
