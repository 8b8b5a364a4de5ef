/*
 * Pager tab title that blends its text color between the normal and selected colors as the page
 * scrolls. When isSizeCanChangedByScroll is true, onLeave and onEnter also interpolate the text
 * size. When it is false, the size snaps in onSelected and onDeselected instead. With
 * isSelectedTxtBold set, the selected tab switches to bold and back to normal.
 */
package com.dormelin.weeye.view.fragment;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

//用於動態調整title字號與樣式的view
public class ColorFontPagerTitleView extends ColorTransitionPagerTitleView {

    private float mSelectedSize = 18;
    private float mNormalSize = 14;
    private boolean isSelectedTxtBold = false;
    /**
     * Picks where the size changes: true interpolates it during scroll, false snaps it on select
     * and deselect.
     */
    private boolean isSizeCanChangedByScroll;

    public ColorFontPagerTitleView(Context context) {
        super(context);
    }

    public void setSelectedTxtBold(boolean selectedTxtBold) {
        isSelectedTxtBold = selectedTxtBold;
    }

    public void setSizeCanChangedByScroll(boolean sizeCanChangedByScroll) {
        isSizeCanChangedByScroll = sizeCanChangedByScroll;
    }

    public void setSelectedSpSize(int selectedSpSize) {
        mSelectedSize = selectedSpSize;
    }

    public void setNormalSpSize(int normalSpSize) {
        mNormalSize = normalSpSize;
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        if (isSizeCanChangedByScroll) {
            // Passing 1 - leavePercent makes the size shrink from selected to normal: 18 at 0, 16
            // at 0.5 and 14 at 1.
            setTextSize(calcSize(mSelectedSize, mNormalSize, 1 - leavePercent));
        }
        setTextColor(ArgbEvaluatorHolder.eval(leavePercent, mSelectedColor, mNormalColor));
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        if (isSizeCanChangedByScroll) {
            setTextSize(calcSize(mSelectedSize, mNormalSize, enterPercent));
        }
        setTextColor(ArgbEvaluatorHolder.eval(enterPercent, mNormalColor, mSelectedColor));
    }

    @Override
    public void onSelected(int index, int totalCount) {
        if (isSelectedTxtBold) {
            // A null typeface with a style falls back to the default family drawn in that style.
            setTypeface(null, Typeface.BOLD);
        }
        if (!isSizeCanChangedByScroll) {
            setTextSize(mSelectedSize);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        if (isSelectedTxtBold) {
            setTypeface(null, Typeface.NORMAL);
        }
        if (!isSizeCanChangedByScroll) {
            setTextSize(mNormalSize);
        }
    }

    /**
     * Linear blend from min to max: with max 18, min 14 and progress 0.25 the result is 14 + 4 *
     * 0.25 = 15.
     */
    private float calcSize(float max, float min, float progress) {
        return min + (max - min) * progress;
    }
}
