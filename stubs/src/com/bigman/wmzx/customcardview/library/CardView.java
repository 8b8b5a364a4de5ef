// Stand-in for the customcardview library's CardView (com.bigman.wmzx.customcardview, a jitpack
// library the registry does not serve): a card that holds its children; the host draws no shadow.
package com.bigman.wmzx.customcardview.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {
    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
