/*
 * Builds its content in the constructor as a vertical list of text rows, one per integer in the
 * power_protection_value resource array, each showing the number with a "W" suffix. The dialog
 * keeps no selection state of its own.
 */
package com.dormelin.weeye.view.pop;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormelin.weeye.R;

/** The power-protection wattages to choose from, one a row; a tap hands the wattage on. */
public class PowerProtectionDialog extends Dialog {
    public interface OnSelectedListener {
        void onSelected(int value);
    }

    public PowerProtectionDialog(Context context, int themeResId, OnSelectedListener listener) {
        super(context, themeResId);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        for (int value : context.getResources().getIntArray(R.array.power_protection_value)) {
            TextView row = new TextView(context);
            row.setText(value + "W");
            row.setPadding(48, 36, 48, 36);
            // Each click lambda captures that row's loop value, so a row always reports its own
            // entry. The dialog is dismissed first, and only then does the listener get the value.
            row.setOnClickListener(v -> {
                dismiss();
                listener.onSelected(value);
            });
            list.addView(row, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setContentView(list);
    }
}
