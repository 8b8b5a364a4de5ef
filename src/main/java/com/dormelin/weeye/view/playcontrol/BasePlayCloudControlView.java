/*
 * Base for single-icon play-control buttons. initRealView inflates a layout into this view, paints
 * the subclass's drawable on the inner view and attaches the subclass's click listener to the
 * whole view. Enabled state depends on two flags. activationView enables both views only when
 * userEnable is true, and invalidView always disables them. setUserEnable records the user flag
 * and then calls one of the two.
 */
package com.dormelin.weeye.view.playcontrol;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.fenrofen.base.view.widget.playcontrolview.BasePlayControlView;
import com.fenrofen.base.view.widget.playcontrolview.PlayControlImp;
import com.dormelin.weeye.R;

public abstract class BasePlayCloudControlView extends BasePlayControlView {
    protected View container;
    protected View drawableView;
    private boolean isActive=false;
    private boolean userEnable=true;
    public BasePlayCloudControlView(Context context, String name,ViewStyle viewStyle,PlayControlImp playControlImp) {
        super(context, name, viewStyle, playControlImp);
    }

    @Override
    protected void initRealView(int orientation) {
        // container is this view itself, so a click anywhere on the control reaches the listener.
        container=this;
        LayoutInflater.from(getContext()).inflate(R.layout.item_play_cloud_control, this);
        drawableView=findViewById(R.id.v);
        // The subclass hook is called while initRealView runs, so anything getDrawableResId reads,
        // such as the view style, must already be set by then.
        int icResId=getDrawableResId();
        drawableView.setBackgroundResource(icResId);
        container.setOnClickListener(getOnClickListener());
    }


    protected abstract int getDrawableResId();

    protected abstract OnClickListener getOnClickListener();

    @Override
    public void activationView() {
        isActive=true;
        // Activation alone does not enable the button: after setUserEnable(false) both views stay
        // disabled until the flag is set back to true.
        boolean enabled=userEnable;
        container.setEnabled(enabled);
        drawableView.setEnabled(enabled);
    }

    @Override
    public void invalidView() {
        isActive=false;
        boolean enabled=userEnable;
        container.setEnabled(false);
        drawableView.setEnabled(false);
    }

    public void setUserEnable(boolean isEnable){
        // The flag is stored before activationView runs because activationView reads it; in the
        // other order the old value would decide.
        userEnable=isEnable;
        if(isEnable){
            activationView();
        }else{
            invalidView();
        }
    }
}
