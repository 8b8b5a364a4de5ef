/*
 * Builds a popup listing the playback speeds 4X, 2X and 1X and reports the speed the user picks.
 * The constructor stores the current speed and the listener, then inflates one item per table
 * entry into the layout's container. The item equal to the current speed is marked selected and
 * gets no click handler. Tapping any other item dismisses the popup and then notifies the
 * listener. show defers its measuring to the anchor's message queue.
 */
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
 * Desc ${设置回放速度弹窗}
 */
public class VideoSpeedPopupWindow extends PopupWindow {
    /**
     * Items are added in this order, so 4X is the first child of the container.
     */
    private static final int[] SUPPORT_FACTOR = {4, 2, 1};
    private double curSpeed;
    private final Context context;
    private OnSpeedClickListener listener;

    public VideoSpeedPopupWindow(Context context, double curSpeed, OnSpeedClickListener listener) {
        super(context);
        this.curSpeed = curSpeed;
        this.listener = listener;
        this.context = context;
        init();
    }

    private void init() {
        View rootView = LayoutInflater.from(context).inflate(R.layout.pop_video_speed, null);
        ViewGroup container = (ViewGroup) rootView.findViewById(R.id.ll_container);
        createItem(container, curSpeed);
        setContentView(rootView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
    }

    private void createItem(final ViewGroup container, double curSpeed) {
        for (int i = 0; i < SUPPORT_FACTOR.length; i++) {
            TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.item_video_speed, container, false);
            final int speed = SUPPORT_FACTOR[i];
            textView.setText(speed + "X");
            // A double is compared exactly with an int. For example, 2.0 selects the 2X item, but
            // 1.5 matches no item, so all three items stay unselected and clickable.
            boolean isSelected = curSpeed == speed;
            textView.setSelected(isSelected);
            if (!isSelected) {
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        // The listener is optional; with a null listener a tap only closes the
                        // popup.
                        if (listener != null) {
                            listener.onSpeedClick(speed);
                        }
                    }
                });
            }
            container.addView(textView);
        }
    }

    public void show(final View v) {
        // Posting runs the code after work already queued on the anchor's thread, so the anchor's
        // width and height are read after any pending layout.
        v.post(new Runnable() {
            @Override
            public void run() {
                View contentView = VideoSpeedPopupWindow.this.getContentView();
                // measure(0, 0) passes UNSPECIFIED specs, so the content reports its natural size
                // before the popup has ever been shown.
                contentView.measure(0, 0);
                int popupWidth = contentView.getMeasuredWidth();
                // Example: with an anchor of 100x40 and a popup of 60x120, x = (100-60)/2 = 20 and
                // y = -120-40 = -160. A drop-down is placed below the anchor's bottom edge, so
                // these offsets lift the popup fully above the anchor.
                int popupHeight = contentView.getMeasuredHeight();
                // 水平居中于锚点，并显示在锚点上方
                showAsDropDown(v, (v.getWidth() - popupWidth) / 2, -popupHeight - v.getHeight());
            }
        });
    }

    public interface OnSpeedClickListener {
        void onSpeedClick(int speed);
    }
}
