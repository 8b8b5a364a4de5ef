/*
 * Shows the given items as centred text rows in a white, full-width window at the bottom of the
 * screen. The rows are rebuilt at each show and coloured by each item's check flag. A tap sets the
 * flag on the tapped item alone and calls the listener, and the dialog stays open.
 */
package com.fenrofen.base.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrofen.base.R;
import com.fenrofen.base.entity.app_bean.BaseItemInfo;

import java.util.List;

/**
 * A sheet at the bottom of the screen listing choices, the checked one marked; tapping one checks
 * it and hands it to the listener.
 */
public class SelectListDialog extends Dialog {
    public interface OnBaseItemClickListener {
        void onItemClick(BaseItemInfo itemInfo);
    }

    /**
     * This is the caller's own list. Its items' check flags are changed in place, so the caller
     * sees the choice in them.
     */
    private final List<BaseItemInfo> items;
    private final LinearLayout list;
    private OnBaseItemClickListener listener;

    public SelectListDialog(Context context, List<BaseItemInfo> items) {
        super(context);
        this.items = items;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(context.getResources().getColor(android.R.color.white));
        setContentView(list);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setBaseItemClickListener(OnBaseItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        // Removes the rows from earlier shows, so each show lists every item once, in its current
        // state.
        list.removeAllViews();
        for (BaseItemInfo item : items) {
            TextView row = new TextView(getContext());
            row.setText(item.getName());
            row.setGravity(Gravity.CENTER);
            // The padding is in pixels.
            row.setPadding(0, 36, 0, 36);
            row.setTextColor(getContext().getResources().getColor(item.isCheck() ? R.color.color_main : android.R.color.black));
            row.setOnClickListener(v -> {
                // Compares by identity, so only the tapped object is checked even if another item
                // has the same name.
                for (BaseItemInfo other : items) other.setCheck(other == item);
                // Rows already on screen keep their colours until show rebuilds them.
                if (listener != null) listener.onItemClick(item);
            });
            list.addView(row);
        }
        super.show();
    }
}
