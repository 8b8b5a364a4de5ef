/*
 * Push-to-talk button for one-way intercom. A long press on the label starts talking through the
 * controller, and lifting the finger or a cancelled gesture stops it. isInVoiceTalking tracks
 * which of the two phases is active. Icon and text colours are picked once at construction from
 * the background theme and the view style.
 */
package com.fenrofen.base.view.widget.playcontrolview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.fenrofen.base.R;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.CustomUiManager;

public class IntercomView extends BasePlayControlView{
    /**
     * Set true on a long press and false on release or cancel. setInVoiceTalking lets outside code
     * change it without any controller call.
     */
    private boolean isInVoiceTalking;//是否正在对讲


    public IntercomView(Context context,ViewStyle viewStyleTyle, PlayControlImp playViewController) {
        super(context,"IntercomView",viewStyleTyle,playViewController);
        initView();
    }

    /**
     * A black background selects the _w icons with colour lists 1 and 3, otherwise the plain icons
     * with lists 0 and 2. Within each pair, NORMAL style takes the first and any other style the
     * second. For example, a black background with a non-NORMAL style gives
     * btn_baby_pronunciation_w with list 3.
     */
    private void initView() {
        int intercom_icon_res;
        int baby_intercom_icon_res;
        ColorStateList colorStateList;
        ColorStateList babyColorStateList;

        if(CustomUiManager.isPlayControlBlackBackground(getContext())){
            intercom_icon_res = R.drawable.btn_pronunciation_w;
            baby_intercom_icon_res = R.drawable.btn_baby_pronunciation_w;
            colorStateList = CommonUtils.getColorStateList(getContext(),1);
            babyColorStateList = CommonUtils.getColorStateList(getContext(),3);
        }else{
            intercom_icon_res = R.drawable.btn_pronunciation;
            baby_intercom_icon_res = R.drawable.btn_baby_pronunciation;
            colorStateList = CommonUtils.getColorStateList(getContext(),0);
            babyColorStateList = CommonUtils.getColorStateList(getContext(),2);
        }

        tvPlayControl.setText(getContext().getString(R.string.hold_to_talk));
        Drawable drawable;
        if (getViewStyleType() == ViewStyle.NORMAL){
            tvPlayControl.setTextColor(colorStateList);
            drawable = ResourcesCompat.getDrawable(getContext().getResources(),intercom_icon_res,null);
        }else{
            tvPlayControl.setTextColor(babyColorStateList);
            drawable = ResourcesCompat.getDrawable(getContext().getResources(),baby_intercom_icon_res,null);
        }

        tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null,drawable,null,null);
        // Returning true consumes the long click, so no plain click follows it when the finger
        // lifts.
        tvPlayControl.setOnLongClickListener(v-> {
            Log.i("tag","===>长按");
            isInVoiceTalking = true;
            if(getPlayControlImp()!=null){
                getPlayControlImp().startOneWayIntercom();
            }
            return true;

        });
        // Returning false leaves the event unconsumed, so the view's own touch handling still runs
        // and can detect the long press. This listener only watches for the release.
        tvPlayControl.setOnTouchListener((v,event)->{
            onVoiceTouchClick(v,event);
            return false;
        });
    }



    private boolean onVoiceTouchClick(View v, MotionEvent event) {
        int action = event.getAction();
        // CANCEL is handled like UP, so a gesture taken over elsewhere still stops the intercom.
        // The stop call is made on every release, including a short tap where start was never
        // called.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            Log.i("tag","===>发送");
            if(getPlayControlImp()!=null){
                getPlayControlImp().stopOneWayIntercom();
            }
            isInVoiceTalking = false;
            return false;
        }
        return false;
    }

    public boolean isInVoiceTalking() {
        return isInVoiceTalking;
    }

    public void setInVoiceTalking(boolean inVoiceTalking) {
        isInVoiceTalking = inVoiceTalking;
    }
}
