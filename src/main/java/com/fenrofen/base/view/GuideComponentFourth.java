package com.fenrofen.base.view;

import com.fenrofen.base.R;

/**
 * A step of the home screen's first-run guide: its tip under the highlighted view.
 */
public class GuideComponentFourth extends GuideComponentFirst {
    public GuideComponentFourth() {
        super(R.string.guide_mine_feedback);
    }
}
