package com.fenrofen.base.view;

import com.fenrofen.base.R;

/**
 * A step of the home screen's first-run guide: its tip under the highlighted view.
 */
public class GuideComponentThird extends GuideComponentFirst {
    public GuideComponentThird() {
        super(R.string.guide_home_setting);
    }
}
