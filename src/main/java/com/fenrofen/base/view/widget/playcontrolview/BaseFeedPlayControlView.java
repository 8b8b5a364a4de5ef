package com.fenrofen.base.view.widget.playcontrolview;

import android.content.Context;

/**
 * A control of the pet feeder's live page: the page puts these, and only these, into the host's
 * menu row (ll_menu_feed), each an equal share of it. Like the other controls they start disabled
 * until the page calls activationView.
 */
public abstract class BaseFeedPlayControlView extends BasePlayControlView {

    public BaseFeedPlayControlView(Context context, String featuresTag, ViewStyle viewStyle, PlayControlImp playControlImp, int resId) {
        super(context, featuresTag, viewStyle, playControlImp, resId);
        tvPlayControl.setTextColor(com.fenrofen.base.util.CommonUtils.getColorStateList(context, 0));
    }
}
