package com.fenrofen.scene.view.widget;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * The short rounded line under the selected tab title.
 */
public class CustomLinePagerIndicator extends LinePagerIndicator {
    public CustomLinePagerIndicator(Context context) {
        super(context);
    }
}
