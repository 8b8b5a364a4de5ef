/*
 * A suggestion field that shows an end drawable whenever it holds text and hides it when empty. A
 * tap on that drawable empties the field. Emptying it fires the text watcher again, which then
 * removes the drawable.
 */
package com.fenrofen.base.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

/**
 * An account field with suggestions whose end drawable, shown while it holds text, clears it.
 */
public class ClearAutoCompleteEditText extends AppCompatAutoCompleteTextView {

    public ClearAutoCompleteEditText(Context context) {
        this(context, null);
    }

    public ClearAutoCompleteEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.autoCompleteTextViewStyle);
    }

    public ClearAutoCompleteEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This runs after every edit, including setText(""), so the drawable follows the
                // text: present for one character or more, gone at zero.
                showClear(s.length() > 0);
            }
        });
    }

    private Drawable clearDrawable() {
        Drawable clear = getCompoundDrawables()[2];
        // This returns the end drawable already in place; if there is none, it falls back to the
        // platform's clear icon.
        return clear != null ? clear : getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel, null);
    }

    private void showClear(boolean show) {
        Drawable[] d = getCompoundDrawables();
        Drawable clear = show ? clearDrawable() : null;
        // setCompoundDrawables uses the drawable's own bounds, so without this the icon would have
        // no size and would not show.
        if (clear != null) clear.setBounds(0, 0, clear.getIntrinsicWidth(), clear.getIntrinsicHeight());
        // Only the end slot changes; the start, top and bottom drawables are kept.
        setCompoundDrawables(d[0], d[1], clear, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable clear = getCompoundDrawables()[2];
        // The hit area is the strip at the right edge as wide as the icon, inside the padding. For
        // a width of 600, a padding of 20 and an icon 48 wide, a lift at x above 532 counts.
        if (clear != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() > getWidth() - getPaddingRight() - clear.getIntrinsicWidth()) {
            // The touch is consumed, so the text field does not also handle this lift.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
