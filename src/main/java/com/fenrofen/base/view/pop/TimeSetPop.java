package com.fenrofen.base.view.pop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import com.fenrofen.base.R;

import java.util.List;

/** A bottom pop-up with a wheel of choices; confirming hands the chosen position on. */
public class TimeSetPop extends PopupWindow {
    /** Hears the chosen positions (the second wheel's is 0 while it has none). */
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2);
    }

    private final NumberPicker options1;
    private OnOptionsSelectListener listener;

    public TimeSetPop(Context context) {
        super(context);
        View root = LayoutInflater.from(context).inflate(R.layout.pop_time_set, null);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        options1 = root.findViewById(R.id.np_options1);
        root.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        root.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onOptionsSelect(options1.getValue(), 0);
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

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }
}
