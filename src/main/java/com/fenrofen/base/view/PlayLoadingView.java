package com.fenrofen.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.fenrofen.base.R;

/**
 * The spinner shown while a video loads: it turns while visible.
 */
public class PlayLoadingView extends ImageView {
    private final RotateAnimation rotate = new RotateAnimation(0, 360,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

    public PlayLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rotate.setDuration(1000);
        rotate.setRepeatCount(Animation.INFINITE);
    }

    /** Sets the spinner's picture: the small one or the large one. */
    public void init(boolean small) {
        setImageResource(small ? R.mipmap.ic_loading_small : R.mipmap.ic_loading);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == VISIBLE) startAnimation(rotate);
        else clearAnimation();
    }
}
