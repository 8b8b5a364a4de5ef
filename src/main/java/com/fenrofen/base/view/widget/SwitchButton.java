package com.fenrofen.base.view.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The on/off switch as the widget layouts name it; it is the app's SwitchButton.
 */
public class SwitchButton extends com.fenrofen.base.view.SwitchButton {

    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
