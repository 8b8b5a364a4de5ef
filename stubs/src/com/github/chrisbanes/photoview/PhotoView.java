// Stand-in for PhotoView (com.github.chrisbanes.photoview), not served by the registry: an image
// view (pinch zoom is left out; the picture shows fitted as in an ImageView).
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
