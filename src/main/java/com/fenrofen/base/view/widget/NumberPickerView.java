/*
 * Wraps the platform picker so listeners receive this view: one platform listener, set in the
 * constructor, forwards each value change to two optional listeners held in fields.
 */
package com.fenrofen.base.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * A wheel of numbers (the platform's NumberPicker) that tells its listeners while it scrolls and
 * when its value changed.
 */
public class NumberPickerView extends NumberPicker {

    public interface OnValueChangeListener {
        void onValueChange(NumberPickerView picker, int oldVal, int newVal);
    }

    public interface OnValueChangeListenerInScrolling {
        void onValueChangeInScrolling(NumberPickerView picker, int oldVal, int newVal);
    }

    private OnValueChangeListener valueChangeListener;
    private OnValueChangeListenerInScrolling scrollingListener;

    public NumberPickerView(Context context) {
        this(context, null);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Goes through super because this class's own setOnValueChangedListener only stores a
        // field; the platform listener installed here must stay, or neither listener hears
        // anything.
        super.setOnValueChangedListener((picker, oldVal, newVal) -> {
            // Both listeners get the same old and new values; the scrolling one is told first.
            if (scrollingListener != null) scrollingListener.onValueChangeInScrolling(this, oldVal, newVal);
            if (valueChangeListener != null) valueChangeListener.onValueChange(this, oldVal, newVal);
        });
    }

    public void setOnValueChangedListener(OnValueChangeListener listener) {
        valueChangeListener = listener;
    }

    public void setOnValueChangeListenerInScrolling(OnValueChangeListenerInScrolling listener) {
        scrollingListener = listener;
    }
}
