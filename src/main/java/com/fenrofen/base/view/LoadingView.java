package com.fenrofen.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrofen.base.R;

/**
 * A spinner with a line of text under it, shown while a video loads; the text view has the id
 * loading_text.
 */
public class LoadingView extends LinearLayout {
    private final PlayLoadingView spinner;
    private final TextView text;

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        spinner = new PlayLoadingView(context, null);
        text = new TextView(context);
        text.setId(R.id.loading_text);
        addView(spinner);
        addView(text);
    }

    /** Sets the spinner's picture: the small one or the large one. */
    public void init(boolean small) {
        spinner.init(small);
        spinner.setVisibility(VISIBLE);
    }

    public void setText(String message) {
        text.setText(message);
    }
}
