package com.fenrofen.base.view;

import android.content.Context;
import android.util.AttributeSet;

/** A scale with a pointer at the current humidity (0-100 on the scale): the temperature scale's drawing. */
public class ScaleHumidityView extends ScaleTemperatureView {
    public ScaleHumidityView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHumidity(int value) {
        setTemperature(value);
    }
}
