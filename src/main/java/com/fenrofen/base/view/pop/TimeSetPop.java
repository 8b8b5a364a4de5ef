package com.fenrofen.base.view.pop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import com.fenrofen.base.R;

import java.util.List;

/**
 * A bottom pop-up with a wheel of choices, and a second wheel when one is given (its choices may
 * follow the first wheel's); confirming hands the chosen positions on.
 */
public class TimeSetPop extends PopupWindow {
    /** Hears the chosen positions (the second wheel's is 0 while it has none). */
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2);
    }

    private final NumberPicker options1;
    private final NumberPicker options2;
    private List<? extends List<String>> options2Items;
    private final WheelOptions wheelOptions = new WheelOptions();
    private OnOptionsSelectListener listener;

    /** How the wheels are drawn: isNewCode marks callers of the newer wheel style (drawn alike here). */
    public static class WheelOptions {
        public boolean isNewCode;
    }

    public TimeSetPop(Context context) {
        super(context);
        View root = LayoutInflater.from(context).inflate(R.layout.pop_time_set, null);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        options1 = root.findViewById(R.id.np_options1);
        options2 = root.findViewById(R.id.np_options2);
        root.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        root.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onOptionsSelect(options1.getValue(), options2Items == null ? 0 : options2.getValue());
        });
    }

    public void setPicker(List<String> items) {
        options1.setDisplayedValues(null);
        options1.setMinValue(0);
        options1.setMaxValue(Math.max(0, items.size() - 1));
        options1.setDisplayedValues(items.isEmpty() ? null : items.toArray(new String[0]));
    }

    public void setSelectOptions(int option1) {
        options1.setValue(option1);
    }

    /** Two wheels: items2 holds the second wheel's choices for each of the first's (linkage: they follow it). */
    public void setPicker(List<String> items, List<? extends List<String>> items2, boolean linkage) {
        setPicker(items);
        options2Items = items2;
        options2.setVisibility(View.VISIBLE);
        showOptions2(0);
        if (linkage) options1.setOnValueChangedListener((picker, oldValue, newValue) -> showOptions2(newValue));
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1);
        showOptions2(option1);
        options2.setValue(option2);
    }

    public WheelOptions getWheelOptions() {
        return wheelOptions;
    }

    private void showOptions2(int option1) {
        List<String> items = options2Items.get(option1);
        options2.setDisplayedValues(null);
        options2.setMinValue(0);
        options2.setMaxValue(Math.max(0, items.size() - 1));
        options2.setDisplayedValues(items.isEmpty() ? null : items.toArray(new String[0]));
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }
}
