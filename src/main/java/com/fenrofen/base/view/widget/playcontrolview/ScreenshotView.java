/*
 * A play-control button that starts a screenshot through the PlayControlImp. Its icon and text
 * colours are fixed in initView from two inputs: whether CustomUiManager reports a black
 * play-control background, and whether the view style is NORMAL. The button keeps no state of its
 * own, and each tap is forwarded to startScreenshot.
 */
package com.fenrofen.base.view.widget.playcontrolview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.fenrofen.base.R;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.CustomUiManager;

public class ScreenshotView extends BasePlayControlView {

    public ScreenshotView(Context context, ViewStyle viewType, PlayControlImp playControlImp) {
        super(context,"ScreenshotView",viewType, playControlImp);
        initView();
    }
    /**
     * Public and re-runnable; each call sets a new click listener, which replaces the previous one
     * rather than adding to it.
     */
    public void initView(){
        int btn_snop_id;
        int btn_beby_snop_id;
        ColorStateList colorStateList;
        ColorStateList colorStateList1;
        // The background chooses a pair of drawables and a pair of colour lists (indices 1 and 3
        // on black, 0 and 2 otherwise). The view style below then takes one item from each pair.
        // For example, a black background with a non-NORMAL style gives btn_bayby_snop_w and
        // colour list 3.
        if (CustomUiManager.isPlayControlBlackBackground(getContext())) {
            btn_snop_id = R.drawable.btn_snop_w;
            btn_beby_snop_id = R.drawable.btn_bayby_snop_w;
            colorStateList = CommonUtils.getColorStateList(getContext(), 1);
            colorStateList1 = CommonUtils.getColorStateList(getContext(), 3);
        } else {
            btn_snop_id = R.drawable.btn_snop;
            btn_beby_snop_id = R.drawable.btn_bayby_snop;
            colorStateList = CommonUtils.getColorStateList(getContext(), 0);
            colorStateList1 = CommonUtils.getColorStateList(getContext(), 2);
        }
        tvPlayControl.setText(getContext().getString(R.string.com_screenshots));
        Drawable drawable;
        if (this.getViewStyleType() == ViewStyle.NORMAL) {
            tvPlayControl.setTextColor(colorStateList);
            drawable = ResourcesCompat.getDrawable(this.getContext().getResources(), btn_snop_id,null);
        } else {
            tvPlayControl.setTextColor(colorStateList1);
            drawable = ResourcesCompat.getDrawable(this.getContext().getResources(), btn_beby_snop_id,null);
        }
        tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        tvPlayControl.setOnClickListener((View view) -> {
            // Without an implementation, taps are silently ignored.
            if(getPlayControlImp() != null){
                getPlayControlImp().startScreenshot();
            }
        });

    }
}
