package com.fenrofen.base.view.wheelview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.fenrofen.base.view.widget.NumberPickerView;

import java.util.List;

/**
 * An hour wheel and a minute wheel placed in a container view: set their items, read or set the
 * positions picked, and hear when the user turns one.
 */
public class WheelTimeOptions {

    /** A wheel of the picker; isChangedFromUser tells whether the user turned it. */
    public static class WheelView extends NumberPickerView {
        private boolean changedFromUser;

        public WheelView(android.content.Context context) {
            super(context);
        }

        public boolean isChangedFromUser() {
            return changedFromUser;
        }
    }

    public interface OnWheelChangedListener {
        void onChanged(WheelView wheel, int oldValue, int newValue);
    }

    private final ViewGroup view;
    private WheelView hourWheel;
    private WheelView minWheel;
    private boolean newCode;
    /** The screen's height in pixels; the wheels' height follows from it. */
    public int screenheight;

    public WheelTimeOptions(View view) {
        this.view = (ViewGroup) view;
    }

    public boolean isNewCode() {
        return newCode;
    }

    public void setNewCode(boolean newCode) {
        this.newCode = newCode;
    }

    /** Fills the container with the two wheels (cyclic: they go round past the last item). */
    public void setPicker(List<String> hours, List<String> minutes, boolean cyclic) {
        view.removeAllViews();
        hourWheel = wheel(hours, cyclic);
        minWheel = wheel(minutes, cyclic);
    }

    private WheelView wheel(List<String> items, boolean cyclic) {
        WheelView wheel = new WheelView(view.getContext());
        wheel.setMinValue(0);
        wheel.setMaxValue(items.size() - 1);
        wheel.setDisplayedValues(items.toArray(new String[0]));
        wheel.setWrapSelectorWheel(cyclic);
        int height = screenheight > 0 ? screenheight / 4 : ViewGroup.LayoutParams.WRAP_CONTENT;
        view.addView(wheel, new LinearLayout.LayoutParams(0, height, 1f));
        return wheel;
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        for (WheelView wheel : new WheelView[]{hourWheel, minWheel}) {
            wheel.setOnValueChangedListener((NumberPickerView.OnValueChangeListener) (picker, oldVal, newVal) -> {
                wheel.changedFromUser = true;
                listener.onChanged(wheel, oldVal, newVal);
            });
        }
    }

    /** The positions picked: hour, minute. */
    public int[] getCurrentItems() {
        return new int[]{hourWheel.getValue(), minWheel.getValue()};
    }

    public void setCurrentItems(int hour, int minute) {
        hourWheel.changedFromUser = false;
        minWheel.changedFromUser = false;
        hourWheel.setValue(hour);
        minWheel.setValue(minute);
    }
}
