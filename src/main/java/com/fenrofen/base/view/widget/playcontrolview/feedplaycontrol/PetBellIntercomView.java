package com.fenrofen.base.view.widget.playcontrolview.feedplaycontrol;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fenrofen.base.R;
import com.fenrofen.base.view.widget.playcontrolview.BaseFeedPlayControlView;
import com.fenrofen.base.view.widget.playcontrolview.PlayControlImp;

/**
 * @category 呼唤 / 对讲 (pet feeder): "call" has the feeder play one of the pet's call sounds (the
 * page offers the list); the intercom button toggles the two-way talk, as the doorbell's
 * BellIntercomView does, and shows whether the talk is on.
 */
public class PetBellIntercomView extends BaseFeedPlayControlView {

    private final TextView tvPetCall;
    private boolean isTalk = false;

    public PetBellIntercomView(Context context, ViewStyle viewStyle, PlayControlImp playControlImp) {
        super(context, BELL_INTERCOM, viewStyle, playControlImp, R.layout.item_feed_bell_intercom);
        tvPetCall = findViewById(R.id.tv_pet_call);
        tvPetCall.setTextColor(tvPlayControl.getTextColors());
        tvPetCall.setEnabled(false);
        tvPlayControl.setText(context.getString(R.string.com_Intercom));
        setBellIntercomView(false, false);
        tvPetCall.setOnClickListener(v -> {
            if (getPlayControlImp() != null) {
                getPlayControlImp().startPetCall();
            }
        });
        tvPlayControl.setOnClickListener(v -> setClick());
    }

    /**
     * Starts the talk when it is off (the host may refuse, e.g. without the microphone) and stops it
     * when it is on; an accepted tap flips the shown state.
     */
    public void setClick() {
        boolean talking = isVoiceTalking();
        boolean isAnswer = true;
        if (getPlayControlImp() != null) {
            if (!talking) {
                isAnswer = getPlayControlImp().startTwoWayIntercom();
            } else {
                getPlayControlImp().stopTwoWayIntercom();
            }
        }
        if (isAnswer) {
            isTalk = !talking;
            setBellIntercomView(true, isTalk);
        }
    }

    /** The tag holds the talk state shown; a disabled button is grey whatever the state. */
    public void setBellIntercomView(boolean isEnable, boolean isTalking) {
        tvPlayControl.setTag(isTalking);
        tvPlayControl.setEnabled(isEnable);
        int resId = !isEnable ? R.drawable.ic_pronunciation_d : isTalking ? R.drawable.ic_pronunciation_p : R.drawable.ic_pronunciation_n;
        tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(getContext(), resId), null, null);
        tvPlayControl.setTextColor(ContextCompat.getColor(getContext(),
                !isEnable ? R.color.light_gray : isTalking ? R.color.color_main : R.color.font_dark));
    }

    @Override
    public void activationView() {
        tvPetCall.setEnabled(true);
        setBellIntercomView(true, isTalk);
    }

    @Override
    public void invalidView() {
        super.invalidView();
        tvPetCall.setEnabled(false);
    }

    /** Disables both buttons and shows the talk off; the kept state comes back on activationView. */
    public void invalidate2() {
        invalidView();
        setBellIntercomView(false, false);
    }

    public boolean isVoiceTalking() {
        Object tag = tvPlayControl.getTag();
        return tag != null && (boolean) tag;
    }

    /** Only keeps the state; it is shown on the next activationView. */
    public void setTalk(boolean isTalk) {
        this.isTalk = isTalk;
    }
}
