package com.fenrofen.base.view;

import com.fenrofen.base.R;

/**
 * A step of the alarm list's first-run guide: its tip under the highlighted view.
 */
public class GuideComponentSixth extends GuideComponentFirst {
    public GuideComponentSixth() {
        super(R.string.guide_msg_img);
    }
}
