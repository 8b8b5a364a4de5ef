package com.dormelin.weeye.view.activity.cloud.cloud3;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrofen.base.entity.app_bean.BaseItemInfo;

import java.util.List;

/**
 * The v3 plan page's tabs: one column per item (its name over its services, the tag), the
 * selected one in bold; a tap selects it and tells the listener.
 */
public class CloudTabLayout extends LinearLayout {
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private OnItemClickListener listener;
    private boolean themeModel;

    public CloudTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setItems(List<BaseItemInfo> items) {
        removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setText(items.get(i).getName() + "\n" + items.get(i).getTag());
            final int position = i;
            tab.setOnClickListener(v -> {
                setSelectedPosition(position);
                if (listener != null) listener.onItemClick(position);
            });
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    /** The themed look: the selected tab also stands out by the page's theme colours. */
    public void setThemeModel(boolean themeModel) {
        this.themeModel = themeModel;
    }

    public void setSelectedPosition(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setSelected(i == position);
            tab.setTypeface(null, i == position ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
