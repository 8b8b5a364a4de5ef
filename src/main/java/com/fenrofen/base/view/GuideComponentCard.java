package com.fenrofen.base.view;

import com.binioter.guideview.Component;
import com.fenrofen.base.R;

/**
 * The 4G card's guide: its tip under the highlighted entry to the user's services.
 */
public class GuideComponentCard extends GuideComponentFirst {
    public GuideComponentCard() {
        super(R.string.guide_card_my_service);
    }

    @Override
    public int getFitPosition() {
        return Component.FIT_END;
    }
}
