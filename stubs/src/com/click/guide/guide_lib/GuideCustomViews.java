// Stand-in for the guide_lib library's GuideCustomViews (not served by the registry): shows the
// guide pages one at a time with the indicator image of the page; a tap moves to the next page,
// and a tap on the last page reports onClickLastListener.
package com.click.guide.guide_lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.click.guide.guide_lib.interfaces.CallBack;

public class GuideCustomViews extends FrameLayout {
    private final ImageView page;
    private final ImageView point;
    private int[] pages = new int[0];
    private int[] points = new int[0];
    private CallBack callBack;
    private int position;

    public GuideCustomViews(Context context, AttributeSet attrs) {
        super(context, attrs);
        page = new ImageView(context);
        page.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        point = new ImageView(context);
        addView(point, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                android.view.Gravity.BOTTOM | android.view.Gravity.CENTER_HORIZONTAL));
        setOnClickListener(v -> next());
    }

    public void setData(int[] pages, int[] points, CallBack callBack) {
        this.pages = pages;
        this.points = points;
        this.callBack = callBack;
        show(0);
    }

    /** The page shown now. */
    public int getPosition() {
        return position;
    }

    private void next() {
        if (callBack == null) return;
        if (position == pages.length - 1) {
            callBack.onClickLastListener();
        } else {
            show(position + 1);
        }
    }

    private void show(int position) {
        this.position = position;
        if (position < pages.length) page.setImageResource(pages[position]);
        if (position < points.length) point.setImageResource(points[position]);
        point.setVisibility(position < points.length ? VISIBLE : GONE);
        if (callBack != null) {
            callBack.callSlidingPosition(position);
            if (position == pages.length - 1) callBack.callSlidingLast();
        }
    }

    public void clear() {
        callBack = null;
    }
}
