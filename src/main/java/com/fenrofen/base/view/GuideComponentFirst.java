package com.fenrofen.base.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.binioter.guideview.Component;
import com.fenrofen.base.R;

/**
 * A step of the home screen's first-run guide: its tip under the highlighted view. The other
 * guide steps are this with their own tip.
 */
public class GuideComponentFirst implements Component {
    private final int tipRes;

    public GuideComponentFirst() {
        this(R.string.guide_home_family);
    }

    protected GuideComponentFirst(int tipRes) {
        this.tipRes = tipRes;
    }

    @Override
    public View getView(LayoutInflater inflater) {
        TextView tip = new TextView(inflater.getContext());
        tip.setText(tipRes);
        tip.setTextColor(0xffffffff);
        return tip;
    }

    @Override
    public int getAnchor() {
        return Component.ANCHOR_BOTTOM;
    }

    @Override
    public int getFitPosition() {
        return Component.FIT_START;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return 10;
    }
}
