// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by the registry): the bars of one series, with their colour.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

public class BarDataSet implements IBarDataSet {
    private final String label;
    private List<BarEntry> values;
    private int color = 0xFF8CEAFF;
    private boolean drawValues = true;

    public BarDataSet(List<BarEntry> values, String label) {
        this.values = values == null ? new ArrayList<>() : values;
        this.label = label;
    }

    /**
     * This only swaps the list, while MPAndroidChart also recalculates the set's value range here.
     */
    public void setValues(List<BarEntry> values) {
        this.values = values;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    @Override
    public int getEntryCount() {
        return values.size();
    }

    public BarEntry getEntryForIndex(int index) {
        return values.get(index);
    }
}
