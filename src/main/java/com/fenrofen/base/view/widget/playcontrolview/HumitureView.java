/*
 * Builds the temperature and humidity button. initView fetches both the normal and baby icon and
 * color list for the current bar background, keeps the pair matching the view style, sets the
 * label, and routes clicks to the PlayControlImp to show the humiture view. It stays disabled from
 * the base class until activationView is called.
 */
package com.fenrofen.base.view.widget.playcontrolview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

import com.fenrofen.base.R;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.CustomUiManager;

/**
 * @category 温湿度
 */

public class HumitureView extends BasePlayControlView {

    public HumitureView(Context mContext, BasePlayControlView.ViewStyle viewStyle, PlayControlImp playControlImp) {
        super(mContext, BasePlayControlView.HUMITURE, viewStyle, playControlImp);
        initView();
    }


    public void initView() {
        int normal;
        int baby;
        ColorStateList normalColorStateList;
        ColorStateList babyColorStateList;
        // A black bar takes the white icon variants and color list index 1 or 3; otherwise index 0
        // or 2.
        if (CustomUiManager.isPlayControlBlackBackground(getContext())) {
            normal = R.drawable.btn_temp_hum_w;
            baby = R.drawable.btn_baby_temp_hum_w;
            normalColorStateList = CommonUtils.getColorStateList(getContext(), 1);
            babyColorStateList = CommonUtils.getColorStateList(getContext(), 3);
        } else {
            normal = R.drawable.btn_temp_hum;
            baby = R.drawable.btn_baby_temp_hum;
            normalColorStateList = CommonUtils.getColorStateList(getContext(), 0);
            babyColorStateList = CommonUtils.getColorStateList(getContext(), 2);
        }
        tvPlayControl.setText(getContext().getString(R.string.com_humiture));
        Drawable drawable;
        // Any style other than NORMAL takes the baby icon and color list.
        if (getViewStyleType() == ViewStyle.NORMAL) {
            tvPlayControl.setTextColor(normalColorStateList);
            drawable = ResourcesCompat.getDrawable(getContext().getResources(), normal, null);
        } else {
            tvPlayControl.setTextColor(babyColorStateList);
            drawable = ResourcesCompat.getDrawable(getContext().getResources(), baby, null);
        }
        tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);

        // Clicks are ignored when no PlayControlImp was given.
        tvPlayControl.setOnClickListener(view -> {
            if (null != getPlayControlImp()) {
                getPlayControlImp().showHumitureView();
            }
        });
    }
}
