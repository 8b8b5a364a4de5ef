package com.fenrofen.scene.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smart.refresh.footer.BallPulseFooter;

/** The scene log's loading footer: pulsing balls while more can load, hidden once all runs are shown. */
public class SceneLogFooter extends BallPulseFooter {

    public SceneLogFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        setVisibility(noMoreData ? View.INVISIBLE : View.VISIBLE);
        return true;
    }
}
