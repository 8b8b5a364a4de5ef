/*
 * A stateless button that opens the pan-tilt panel through PlayControlImp.showPtzControlView. Its
 * icon and text colour list follow the black-background setting.
 */
package com.fenrofen.base.view.widget.playcontrolview;

import android.content.Context;
import android.content.res.ColorStateList;

import com.fenrofen.base.R;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.CustomUiManager;

public class PtzControlView extends BasePlayControlView {

    public PtzControlView(Context context, ViewStyle viewStyle, PlayControlImp playControlImp) {
        super(context, "PtzControlView", viewStyle, playControlImp);
        initView();
    }

    private void initView() {
        int resId = 0;
        ColorStateList textColor = null;
        if (CustomUiManager.isPlayControlBlackBackground(getContext())){
            resId = R.drawable.btn_cloud_control_w;
            // Argument 1 gives the dark-background colour list and 0 the light one. This matches
            // the drawable choice above.
            textColor = CommonUtils.getColorStateList(getContext(), 1);
        }
        else{
            resId = R.drawable.btn_cloud_control;
            textColor = CommonUtils.getColorStateList(getContext(), 0);
        }


        tvPlayControl.setText(getContext().getString(R.string.com_ptz));
        tvPlayControl.setTextColor(textColor);
        // Both branches set the same drawable, so the view style does not change this button's
        // look.
        if (getViewStyleType() == ViewStyle.NORMAL){
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getContext().getResources().getDrawable(resId),null, null);
        }
        else{
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getContext().getResources().getDrawable(resId),null, null);
        }

        tvPlayControl.setOnClickListener(v -> {
            // The click does nothing when no PlayControlImp is set.
            if(getPlayControlImp()!=null)
                getPlayControlImp().showPtzControlView();
        });
    }
}
