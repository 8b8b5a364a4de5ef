/*
 * Camera on/off toggle. showCheckView stores the selected state as a Boolean tag and draws the
 * button disabled, off or selected. A click reads that tag, asks the PlayControlImp to close the
 * camera with the opposite value, then redraws with it. The View's own invalidate is emptied, so
 * invalidate2 is the path that requests a redraw through super.invalidate() and resets the look.
 */
package com.fenrofen.base.view.widget.playcontrolview;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.fenrofen.base.R;
import com.fenrofen.base.util.CustomUiManager;

public class CloseCamera extends BasePlayControlView {
    public CloseCamera(Context context, ViewStyle viewStyle, PlayControlImp playControlImp) {
        super(context, BasePlayControlView.CLOSE_CAMERA, viewStyle, playControlImp);
        initView();
    }

    private void initView() {
        tvPlayControl.setText(getContext().getString(R.string.device_len_switch));
        tvPlayControl.setOnClickListener(view -> {
            // The PlayControlImp is called before the redraw, and the redraw happens even without
            // one. For example, tag false leads to closeCamera(true) and then the selected look.
            boolean show = (boolean) view.getTag();
            if (null != getPlayControlImp()) {
                getPlayControlImp().closeCamera(!show);
            }
            showCheckView(true, !show);
        });
    }

    public void showCheckView(boolean isCheck, boolean select) {
        int resId;
        int colorId;

        // Both backgrounds use the same off icon; only the text color differs, white on a black
        // bar and dark otherwise.
        if (CustomUiManager.isPlayControlBlackBackground(getContext())) {
            resId = R.drawable.ic_close_camera_n;
            colorId = R.color.font_white;
        } else {
            resId = R.drawable.ic_close_camera_n;
            colorId = R.color.font_dark;
        }

        tvPlayControl.setEnabled(isCheck);
        tvPlayControl.setTag(select);

        if (isCheck) {
            // The selected look is identical for NORMAL and BABY_MONITOR.
            if (select) {
                if (getViewStyleType() == ViewStyle.NORMAL) {
                    tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_close_camera_p), null, null);
                    tvPlayControl.setTextColor(ContextCompat.getColor(getContext() , R.color.color_main));
                } else {
                    tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_close_camera_p), null, null);
                    tvPlayControl.setTextColor(ContextCompat.getColor(getContext() , R.color.color_main));
                }
            } else {
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(resId), null, null);
                tvPlayControl.setTextColor(ContextCompat.getColor(getContext() , colorId));
            }
        } else {
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_close_camera_d), null, null);
            tvPlayControl.setTextColor(ContextCompat.getColor(getContext() , R.color.light_gray));
        }
    }

    // 不做处理，禁用状态通过 invalidate2() 设置
    @Override
    public void invalidate() {

    }

    public void invalidate2() {
        super.invalidate();
        showCheckView(false, false);
    }
}
