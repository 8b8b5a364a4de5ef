package com.dormelin.weeye.view.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dormelin.weeye.R;

/**
 * The playback speed pop-up of the hunting viewer: one item per speed it is given (the device's
 * supported speeds for SD playback, fixed ones for cloud playback), the current one marked; a tap on
 * another speed closes it and reports that speed.
 */
public class NewVideoSpeedPopupWindow extends PopupWindow {

    public interface OnSpeedClickListener {
        void onSpeedClick(double speed);
    }

    public NewVideoSpeedPopupWindow(Context context, double[] speeds, double curSpeed, OnSpeedClickListener listener) {
        super(context);
        View rootView = LayoutInflater.from(context).inflate(R.layout.pop_video_speed, null);
        ViewGroup container = rootView.findViewById(R.id.ll_container);
        for (double speed : speeds) {
            TextView item = (TextView) LayoutInflater.from(context).inflate(R.layout.item_video_speed, container, false);
            item.setText((speed == Math.floor(speed) ? String.valueOf((int) speed) : String.valueOf(speed)) + "X");
            item.setSelected(speed == curSpeed);
            if (speed != curSpeed) {
                item.setOnClickListener(v -> {
                    dismiss();
                    if (listener != null) {
                        listener.onSpeedClick(speed);
                    }
                });
            }
            container.addView(item);
        }
        setContentView(rootView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /** Shows it centred above v, once v is laid out. */
    public void show(View v) {
        v.post(() -> {
            View contentView = getContentView();
            contentView.measure(0, 0);
            showAsDropDown(v, (v.getWidth() - contentView.getMeasuredWidth()) / 2, -contentView.getMeasuredHeight() - v.getHeight());
        });
    }
}
