// Stand-in for the GuideView library (com.binioter.guideview, not served by the registry): a dimmed
// overlay over the activity that shows the components next to a target view; a tap dismisses it.
package com.binioter.guideview;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/** The overlay of one GuideBuilder. */
public class Guide {
    private final GuideBuilder builder;
    private FrameLayout overlay;

    Guide(GuideBuilder builder) {
        this.builder = builder;
    }

    public void show(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        overlay = new FrameLayout(activity);
        overlay.setBackgroundColor(Color.argb(builder.alpha, 0, 0, 0));
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        for (Component component : builder.components) {
            content.addView(component.getView(LayoutInflater.from(activity)));
        }
        int[] location = new int[2];
        if (builder.targetView != null) builder.targetView.getLocationInWindow(location);
        // Unlike the library, no hole is cut around the target, and each component's anchor, fit
        // and offsets are ignored: all components stack in one column just below the target's left
        // edge.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = location[0];
        params.topMargin = location[1] + (builder.targetView == null ? 0 : builder.targetView.getHeight());
        overlay.addView(content, params);
        overlay.setOnClickListener(v -> dismiss());
        decor.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.listener != null) builder.listener.onShown();
    }

    public void dismiss() {
        if (overlay == null) return;
        ViewGroup parent = (ViewGroup) overlay.getParent();
        if (parent != null) parent.removeView(overlay);
        overlay = null;
        if (builder.listener != null) builder.listener.onDismiss();
    }
}
