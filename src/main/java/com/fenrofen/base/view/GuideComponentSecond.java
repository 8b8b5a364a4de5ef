package com.fenrofen.base.view;

import com.fenrofen.base.R;

/**
 * A step of the home screen's first-run guide: its tip under the highlighted view.
 */
public class GuideComponentSecond extends GuideComponentFirst {
    public GuideComponentSecond() {
        super(R.string.guide_home_play);
    }
}
