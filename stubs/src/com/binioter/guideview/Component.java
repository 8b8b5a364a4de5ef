// Stand-in for the GuideView library (com.binioter.guideview, not served by the registry): a dimmed
// overlay over the activity that shows the components next to a target view; a tap dismisses it.
package com.binioter.guideview;

import android.view.LayoutInflater;
import android.view.View;

/** A piece of a guide shown next to the target view. */
public interface Component {
    int FIT_START = 32;
    int FIT_END = 48;
    int FIT_CENTER = 16;
    int ANCHOR_LEFT = 1;
    int ANCHOR_RIGHT = 2;
    int ANCHOR_BOTTOM = 4;
    int ANCHOR_TOP = 3;
    int ANCHOR_OVER = 5;

    View getView(LayoutInflater inflater);

    int getAnchor();

    int getFitPosition();

    int getXOffset();

    int getYOffset();
}
