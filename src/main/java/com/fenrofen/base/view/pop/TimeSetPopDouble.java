package com.fenrofen.base.view.pop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenrofen.base.R;

import java.util.List;

/**
 * A bottom pop-up picking a date and a time on two tabs: the date's wheels (year, month, day; each
 * may follow the one before it) and the time's (hour, minute). Confirming hands the positions of
 * all wheels on.
 */
public class TimeSetPopDouble extends PopupWindow {
    /** Hears the chosen positions: the date's three, then the time's (the sixth is 0: no third time wheel). */
    public interface OnOptionsDoubleSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, int options4, int options5, int options6);
    }

    private final NumberPicker[] wheels = new NumberPicker[5];
    private final TextView[] labels = new TextView[5];
    private final View date;
    private final View time;
    private List<? extends List<String>> items2;
    private List<? extends List<? extends List<String>>> items3;
    private List<? extends List<String>> secondItems2;
    private OnOptionsDoubleSelectListener listener;

    /** cyclic: the wheels wrap around from their last choice to their first. */
    public TimeSetPopDouble(Context context, boolean cyclic) {
        super(context);
        View root = LayoutInflater.from(context).inflate(R.layout.pop_time_set_double, null);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        int[] wheelIds = {R.id.np_options1, R.id.np_options2, R.id.np_options3, R.id.np_options4, R.id.np_options5};
        int[] labelIds = {R.id.tv_label1, R.id.tv_label2, R.id.tv_label3, R.id.tv_label4, R.id.tv_label5};
        for (int i = 0; i < wheels.length; i++) {
            wheels[i] = root.findViewById(wheelIds[i]);
            wheels[i].setWrapSelectorWheel(cyclic);
            labels[i] = root.findViewById(labelIds[i]);
        }
        date = root.findViewById(R.id.ll_date);
        time = root.findViewById(R.id.ll_time);
        root.findViewById(R.id.tv_tab_date).setOnClickListener(v -> showTab(false));
        root.findViewById(R.id.tv_tab_time).setOnClickListener(v -> showTab(true));
        root.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        root.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onOptionsSelect(wheels[0].getValue(), wheels[1].getValue(),
                    wheels[2].getValue(), wheels[3].getValue(), wheels[4].getValue(), 0);
        });
    }

    /** The date's wheels: items2 holds the months of each year, items3 the days of each year's months (linkage: they follow). */
    public void setStyle1Picker(List<String> items1, List<? extends List<String>> items2,
                                List<? extends List<? extends List<String>>> items3, boolean linkage) {
        this.items2 = items2;
        this.items3 = items3;
        fill(wheels[0], items1);
        showDate(0, 0);
        if (linkage) {
            wheels[0].setOnValueChangedListener((picker, oldValue, newValue) -> showDate(newValue, wheels[1].getValue()));
            wheels[1].setOnValueChangedListener((picker, oldValue, newValue) -> showDate(wheels[0].getValue(), newValue));
        }
    }

    /** The time's wheels: items2 holds the minutes of each hour (linkage: they follow). */
    public void setSecondPicker(List<String> items1, List<? extends List<String>> items2, boolean linkage) {
        secondItems2 = items2;
        fill(wheels[3], items1);
        fill(wheels[4], items2.get(0));
        if (linkage) {
            wheels[3].setOnValueChangedListener((picker, oldValue, newValue) -> fill(wheels[4], secondItems2.get(newValue)));
        }
    }

    public void setLabels(String label1, String label2, String label3) {
        labels[0].setText(label1);
        labels[1].setText(label2);
        labels[2].setText(label3);
    }

    public void setSecondLabels(String label1, String label2) {
        labels[3].setText(label1);
        labels[4].setText(label2);
    }

    /** Chooses the date (year, month, day positions) and the time's first wheel. */
    public void setSelectOptions(int option1, int option2, int option3, int option4) {
        wheels[0].setValue(option1);
        showDate(option1, option2);
        wheels[1].setValue(option2);
        wheels[2].setValue(option3);
        wheels[3].setValue(option4);
        if (secondItems2 != null) fill(wheels[4], secondItems2.get(wheels[3].getValue()));
    }

    public void setSecondSelectOptions(int option1, int option2) {
        wheels[3].setValue(option1);
        fill(wheels[4], secondItems2.get(option1));
        wheels[4].setValue(option2);
    }

    /** Back to the date's tab. */
    public void resetTab() {
        showTab(false);
    }

    public void setOptionsDoubleListener(OnOptionsDoubleSelectListener listener) {
        this.listener = listener;
    }

    private void showTab(boolean showTime) {
        date.setVisibility(showTime ? View.GONE : View.VISIBLE);
        time.setVisibility(showTime ? View.VISIBLE : View.GONE);
    }

    private void showDate(int option1, int option2) {
        fill(wheels[1], items2.get(option1));
        fill(wheels[2], items3.get(option1).get(Math.min(option2, items3.get(option1).size() - 1)));
    }

    private static void fill(NumberPicker wheel, List<String> items) {
        int value = wheel.getValue();
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(0, items.size() - 1));
        wheel.setDisplayedValues(items.isEmpty() ? null : items.toArray(new String[0]));
        wheel.setValue(Math.min(value, wheel.getMaxValue()));
    }
}
