/*
 * Popup with a vertical seek bar that maps a 0–100 bar position onto a piecewise-linear scale
 * ruler. Positions 0 to 80 span minScale up to 1280, and 80 to 100 span 1280 up to maxScale.
 * Slides and setBarProgress report the mapped scale to ScaleCallback, and setProgress converts a
 * scale back into a position. Dismissing the popup calls onDissmiss.
 */
package com.dormelin.weeye.view.pop;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrofen.base.view.VerticalSeekBar;
import com.dormelin.weeye.R;

public class ScaleRulePop extends PopupWindow {
    private View rootView;
    private ScaleCallback mCallback;
    /**
     * These are the two ends of the ruler; the fixed value 1280 always sits at bar position 80.
     */
    private int maxScale, minScale;

    //region 控件：
    @BindView(R.id.vs_seek_bar)
    public VerticalSeekBar vs_seek_bar;
    //endregion

    public ScaleRulePop(Context context, int maxScale, int minScale, ScaleCallback scaleCallback) {
        super(context);

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(context.getResources().getDrawable(R.color.transparent));
        setOutsideTouchable(true);
        setAnimationStyle(R.style.scale_anim_style);

        rootView = LayoutInflater.from(context).inflate(R.layout.pop_scale_ruler, null);
        setContentView(rootView);
        // Binding must run before vs_seek_bar is used below, otherwise the field is still null.
        ButterKnife.bind(this, rootView);
        this.maxScale = maxScale;
        this.minScale = minScale;
        this.mCallback = scaleCallback;
        vs_seek_bar.setOnSlideChangeListener(new VerticalSeekBar.OnSlideChangeListener() {
            @Override
            public void OnSlideChangeListener(View view, float progress) {
                Log.d("OnSlideChangeListener","progress: " + progress);
                if (mCallback != null) {
                    // Example with minScale 320 and maxScale 2560: progress 40 gives
                    // 40*(−960)/80+1280 = 800, and progress 90 gives 10*1280/20+1280 = 1920. The
                    // cast truncates the float toward zero.
                    if(progress < 80) {
                        mCallback.scaleCallback((int)((80f - progress)*(minScale - 1280)/80f + 1280));
                    } else {
                        mCallback.scaleCallback((int)((progress - 80f)*(maxScale - 1280)/20f + 1280));
                    }
                }
            }

            @Override
            public void onSlideStopTouch(View view, float progress) {
                if (mCallback != null) {
                    // Position exactly 80 takes the lower branch here and the upper branch while
                    // sliding; both give 1280.
                    if(progress <= 80) {
                        mCallback.scaleCallback((int)((80f - progress)*(minScale - 1280)/80f + 1280));
                    } else {
                        mCallback.scaleCallback((int)((progress - 80f)*(maxScale - 1280)/20f + 1280));
                    }
                }
            }
        });
        // The constructor argument itself is referenced here, so it must not be null, even though
        // the slide handlers check mCallback for null.
        setOnDismissListener(scaleCallback::onDissmiss);
    }

    /**
     * Inverse of the slide mapping in integer arithmetic, so results round toward zero. With
     * minScale 320, scale 800 gives 80 − (−480)*80/(−960) = 40. With maxScale 2560, scale 1920
     * gives 20*640/1280 + 80 = 90.
     */
    public void setProgress(int scale) {
        int percent;
        if(scale <= 1280) {
            percent = 80 - (scale - 1280)*80/(minScale - 1280);
        } else {
            percent = 20*(scale - 1280)/(maxScale - 1280) + 80;
        }

        vs_seek_bar.setProgress(percent);
    }

    /**
     * Moves the bar and reports the mapped scale itself using integer math, so mCallback must be
     * non-null here. Example: position 40 with minScale 320 reports 800.
     */
    public void setBarProgress(int progress) {
        vs_seek_bar.setProgress(progress);
        if(progress <= 80) {
            mCallback.scaleCallback((80 - progress)*(minScale - 1280)/80 + 1280);
        } else {
            mCallback.scaleCallback((progress - 80)*(maxScale - 1280)/20 + 1280);
        }
    }

    public interface ScaleCallback {
        void scaleCallback(int scale);
        void onDissmiss();
    }
}
