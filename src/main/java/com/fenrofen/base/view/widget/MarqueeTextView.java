/*
 * Single-line text view that scrolls its text as a marquee without real focus, because it reports
 * itself as always focused; setMarqueeNum changes the repeat count after construction.
 */
package com.fenrofen.base.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MarqueeTextView extends AppCompatTextView {


    public MarqueeTextView(Context context) {
        super(context);
        setAttr();
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAttr();
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setAttr();
    }

    /**
     * Field initializers run after super(...) and before setAttr(), so every constructor applies
     * -1, which setMarqueeRepeatLimit treats as repeating forever.
     */
    private int marqueeNum = -1;//跑马灯滚动的次数,默认是无穷大

    /**
     * Stores the repeat count and applies it to the view immediately.
     */
    public void setMarqueeNum(int marqueeNum) {
        this.marqueeNum = marqueeNum;
        this.setMarqueeRepeatLimit(marqueeNum);
    }
    private void setAttr(){
        this.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        this.setMarqueeRepeatLimit(marqueeNum);
        this.setSingleLine(true);
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}
