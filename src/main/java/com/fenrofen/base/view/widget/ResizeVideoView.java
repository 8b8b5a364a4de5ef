/*
 * Blank view whose measured size can be forced from code: resetMeasureView stores a pixel width
 * and height and asks for a new layout pass.
 */
package com.fenrofen.base.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ResizeVideoView extends View {

    /**
     * Pixel sizes set by resetMeasureView; both stay 0 until it is called.
     */
    private int mVideoViewWidth;
    private int mVideoViewHeight;

    public ResizeVideoView(Context context) {
        super(context);
    }

    public ResizeVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // A nonzero stored value replaces the size that super.onMeasure has just set, ignoring the
        // parent's constraints.
        int width =  (mVideoViewWidth == 0) ? widthMeasureSpec : mVideoViewWidth;
        int height = (mVideoViewHeight == 0) ? heightMeasureSpec : mVideoViewHeight;

        setMeasuredDimension(width, height);
    }

    public void resetMeasureView(int width, int height) {
        mVideoViewWidth = width;
        mVideoViewHeight = height;
        // requestLayout() asks for the new measure pass; invalidate() only redraws.
        requestLayout();
        invalidate();
    }
}
