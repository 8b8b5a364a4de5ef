/*
 * Two-way intercom toggle. setBellIntercomView draws the button as disabled, idle or talking, and
 * stores the shown talk state as a Boolean tag on tvPlayControl. The click listener reads that tag
 * to decide whether to start or stop talking through the PlayControlImp. The isTalk field
 * separately remembers the last accepted state so activationView can restore it; setTalk changes
 * only that field and redraws nothing. The constructor draws the disabled state before adding the
 * listener, so the tag is set before any click reads it.
 */
package com.fenrofen.base.view.widget.playcontrolview;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.fenrofen.base.R;
import com.fenrofen.base.util.CustomUiManager;

public class BellIntercomView extends BasePlayControlView {

    /**
     * Remembered talk state, restored by activationView. invalidate2 disables the button and sets
     * the tag to false but leaves this field unchanged.
     */
    private boolean isTalk = false;


    public BellIntercomView(Context mContext, BasePlayControlView.ViewStyle viewStyle, PlayControlImp playControlImp) {
        super(mContext, BasePlayControlView.BELL_INTERCOM, viewStyle, playControlImp);
        setBellIntercomView(false, false);
        addClickListener();
    }


    private void addClickListener() {
        tvPlayControl.setText(getContext().getString(R.string.com_Intercom));
        tvPlayControl.setOnClickListener(view -> {
            // This local holds the state currently shown, read from the tag rather than from the
            // isTalk field.
            boolean isTalk = (boolean) view.getTag();
            boolean isAnswer;
            // Without a PlayControlImp every click is accepted, so the button just toggles its
            // look. Starting is accepted only when startTwoWayIntercom returns true, while
            // stopping is always accepted.
            if (null == getPlayControlImp()) {
                isAnswer = true;
            } else {
                if (!isTalk) {
                    isAnswer = getPlayControlImp().startTwoWayIntercom();
                } else {
                    isAnswer = true;
                    getPlayControlImp().stopTwoWayIntercom();
                }
            }
            // On an accepted click the talk state flips: talking becomes not talking and the
            // reverse, from the old value read from the tag.
            if (isAnswer) {
                this.isTalk = !isTalk;
                setBellIntercomView(true, this.isTalk);
            }
        });
    }

    /**
     * Three looks: disabled shows the grey icon whatever isVisitorTalk is. Enabled and talking
     * shows the pressed icon in the main or baby-monitor accent color. Enabled and idle shows the
     * theme icon, white on a black bar and dark otherwise.
     */
    public void setBellIntercomView(boolean isEnable, boolean isVisitorTalk) {
        tvPlayControl.setTag(isVisitorTalk);
        tvPlayControl.setEnabled(isEnable);
        int resId;
        int colorId;

        if (CustomUiManager.isPlayControlBlackBackground(getContext())) {
            resId = R.drawable.ic_pronunciation_w;
            colorId = R.color.font_white;
        } else {
            resId = R.drawable.ic_pronunciation_n;
            colorId = R.color.font_dark;
        }


        if (!isEnable) {
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_pronunciation_d), null, null);
            tvPlayControl.setTextColor(ContextCompat.getColor(getContext() , R.color.light_gray));
        } else  {
            if (isVisitorTalk){
                if (getViewStyleType() == ViewStyle.NORMAL) {
                    tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_pronunciation_p), null, null);
                    tvPlayControl.setTextColor(ContextCompat.getColor(getContext() , R.color.color_main));
                } else {
                    tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_baby_pronunciation_p), null, null);
                    tvPlayControl.setTextColor(ContextCompat.getColor(getContext() , R.color.color_baby_monitor_main));
                }
            }else {
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(resId), null, null);
                tvPlayControl.setTextColor(ContextCompat.getColor(getContext() , colorId));
            }
        }
    }


    @Override
    public void activationView() {
        setBellIntercomView(true, isTalk);
    }

    public void invalidate2() {
        super.invalidate();
        setBellIntercomView(false, false);
    }

    /**
     * Reports the state from the tag, that is what is shown, not the isTalk field. Returns false
     * when no tag is set.
     */
    public boolean isVoiceTalking() {
        Object objTag = tvPlayControl.getTag();
        if (null != objTag) {
            return (boolean) objTag;
        } else {
            return false;
        }
    }

    public void setTalk(boolean isTalk) {
        this.isTalk = isTalk;
    }

}
