package com.fenrofen.base.view.widget.playcontrolview;

import android.content.Context;

import com.fenrofen.base.R;

/**
 * A control of the hunting camera's playback page: the hunting layout (item_hunt_play_control);
 * the page turns the controls on with activationView once the recording plays.
 */
public abstract class BaseHuntPlayControlView extends BasePlayControlView {

    public BaseHuntPlayControlView(Context context, String featuresTag, ViewStyle viewStyle, PlayControlImp playControlImp) {
        super(context, featuresTag, viewStyle, playControlImp, R.layout.item_hunt_play_control);
    }
}
