// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by the registry): the chart's zoom, kept as a matrix.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.view.View;

public class ViewPortHandler {
    private final Matrix touchMatrix = new Matrix();

    public Matrix refresh(Matrix newMatrix, View chart, boolean invalidate) {
        touchMatrix.set(newMatrix);
        chart.invalidate();
        return newMatrix;
    }
}
