/*
 * Full-colour night mode button. A tap notifies the controller, then flips the Boolean tag and
 * enables the label. It does this whether or not a controller exists.
 */
package com.fenrofen.base.view.widget.playcontrolview;

import android.content.Context;
import android.content.res.ColorStateList;

import com.fenrofen.base.R;
import com.fenrofen.base.util.CommonUtils;

public class NightColorSwitchView extends BasePlayControlView {
    public NightColorSwitchView(Context context,ViewStyle viewStyleTyle, PlayControlImp playViewController) {
        super(context,"NightColorSwitchView",viewStyleTyle,playViewController);
       initView();

    }

    private void initView() {
        tvPlayControl.setText(getContext().getString(R.string.com_device_full_color_mode));
        setNightColorSwitchView(false,false);
        tvPlayControl.setOnClickListener(view -> {
            boolean tag = (boolean) view.getTag();
            if(getPlayControlImp()!=null){
                getPlayControlImp().setNightColorSwitchView();
            }
            setNightColorSwitchView(true,!tag);
        });
    }


    /**
     * isSelect is only recorded in the tag. The icon and colour list 0 are the same for every
     * argument pair, so only the enabled state can change how the label is drawn.
     */
    public void setNightColorSwitchView(boolean isEnable , boolean isSelect) {
        tvPlayControl.setTag(isSelect);
        tvPlayControl.setEnabled(isEnable);
        tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null,getResources().getDrawable(R.drawable.btn_full_color_w),null,null);
        ColorStateList colorStateList = CommonUtils.getColorStateList(getContext(),0);
        tvPlayControl.setTextColor(colorStateList);

    }

    /**
     * Runs the base invalidate, then returns the view to disabled with tag false.
     */
    public void invalidate2() {
        super.invalidate();
        setNightColorSwitchView(false, false);
    }
}
