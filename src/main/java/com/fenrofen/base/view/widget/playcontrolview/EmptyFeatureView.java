package com.fenrofen.base.view.widget.playcontrolview;

import android.content.Context;

/**
 * @category 对讲
 */

public class EmptyFeatureView extends BasePlayControlView {

    /**
     * Holds a control slot with no text, icon or click handling and stays disabled; it reuses the
     * INTERCOM tag.
     */
    public EmptyFeatureView(Context mContext, ViewStyle viewStyle, PlayControlImp playControlImp) {
        super(mContext, BasePlayControlView.INTERCOM, viewStyle, playControlImp);

    }

    /** The same empty slot in the page's own control layout (the hunting camera's). */
    public EmptyFeatureView(Context mContext, ViewStyle viewStyle, PlayControlImp playControlImp, int resId) {
        super(mContext, BasePlayControlView.INTERCOM, viewStyle, playControlImp, resId);
    }

}
