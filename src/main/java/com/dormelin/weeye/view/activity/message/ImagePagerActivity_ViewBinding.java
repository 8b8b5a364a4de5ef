/*
 * Binds ImagePagerActivity's views. The constructor looks up the pager, the indicator and the
 * share layout under the source view and writes them into the activity's fields, then sends
 * share-icon clicks to onViewClicked. unbind clears all of these and may run only once.
 */
package com.dormelin.weeye.view.activity.message;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.fenrofen.base.view.FenrofenViewPager;
import com.dormelin.weeye.R;

public class ImagePagerActivity_ViewBinding extends BaseActivity_ViewBinding {

    private ImagePagerActivity target;

    private View shareImageView;

    public ImagePagerActivity_ViewBinding(ImagePagerActivity target) {
        // Uses the window's decor view as the search root.
        this(target, target.getWindow().getDecorView());
    }

    public ImagePagerActivity_ViewBinding(final ImagePagerActivity target, View source) {
        super(target, source);

        this.target = target;

        // Bind view
        target.fenrofenViewPager = Utils.findRequiredViewAsType(source, R.id.fenrofen_view_pager, "field 'fenrofenViewPager'", FenrofenViewPager.class);
        target.tvIndicator = Utils.findRequiredViewAsType(source, R.id.tv_indicator, "field 'tvIndicator'", TextView.class);
        target.layoutShareImage = Utils.findRequiredViewAsType(source, R.id.layout_share_image, "field 'layoutShareImage'", RelativeLayout.class);

        // Kept in a field so unbind can detach the click listener.
        shareImageView = Utils.findRequiredView(source, R.id.iv_share_image, "method 'onViewClicked'");
        // The debouncing listener drops clicks that arrive too quickly after another click.
        shareImageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ImagePagerActivity target = this.target;
        if (target == null) {
            // A second unbind fails here because the first one cleared target.
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.fenrofenViewPager = null;
        target.tvIndicator = null;
        target.layoutShareImage = null;

        shareImageView.setOnClickListener(null);
        shareImageView = null;

        super.unbind();
    }
}
