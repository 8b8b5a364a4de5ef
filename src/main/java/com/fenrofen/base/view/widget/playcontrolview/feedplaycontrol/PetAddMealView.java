/*
 * Builds the feeder's add-meal button from the feed layout with its label and top icon; a tap only
 * forwards to the host's PlayControlImp, which does the rest.
 */
package com.fenrofen.base.view.widget.playcontrolview.feedplaycontrol;

import android.content.Context;

import com.fenrofen.base.R;
import com.fenrofen.base.view.widget.playcontrolview.BaseFeedPlayControlView;
import com.fenrofen.base.view.widget.playcontrolview.PlayControlImp;

/**
 * @category 加餐 (pet feeder): serves a meal now; the page asks how many portions.
 */
public class PetAddMealView extends BaseFeedPlayControlView {
    /**
     * The features tag given to the base class for this control.
     */
    public static final String PET_ADD_MEAL = "PetAddMealView";

    public PetAddMealView(Context context, ViewStyle viewStyle, PlayControlImp playControlImp) {
        super(context, PET_ADD_MEAL, viewStyle, playControlImp, R.layout.item_feed_play_control);
        tvPlayControl.setText(context.getString(R.string.com_add_one_eat));
        tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_feed_add_meal, 0, 0);
        tvPlayControl.setOnClickListener(v -> {
            // No host, no action: the tap is ignored.
            if (getPlayControlImp() != null) {
                getPlayControlImp().startPetAddMeal();
            }
        });
    }
}
