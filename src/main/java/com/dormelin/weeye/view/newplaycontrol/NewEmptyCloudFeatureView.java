package com.dormelin.weeye.view.newplaycontrol;

import android.content.Context;

import com.dormelin.weeye.view.playcontrol.BasePlayCloudControlView;
import com.fenrofen.base.view.widget.playcontrolview.PlayControlImp;

/**
 * An empty slot that fills the hunting viewer's cloud bar up to a full row: no icon, no action.
 */
public class NewEmptyCloudFeatureView extends BasePlayCloudControlView {

    public NewEmptyCloudFeatureView(Context context, ViewStyle viewStyle, PlayControlImp playControlImp) {
        super(context, "EmptyFeatureView", viewStyle, playControlImp);
    }

    @Override
    protected int getDrawableResId() {
        return 0;
    }

    @Override
    protected OnClickListener getOnClickListener() {
        return null;
    }
}
