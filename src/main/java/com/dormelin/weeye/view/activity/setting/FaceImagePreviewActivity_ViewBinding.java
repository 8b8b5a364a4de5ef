/*
 * Binds the face preview screen's views for ButterKnife: the constructor looks up the preview
 * container and the pager in the given root view, failing if either id is absent, and unbind
 * clears both fields.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;

import butterknife.internal.Utils;

import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.fenrofen.base.view.MyViewPager;
import com.dormelin.weeye.R;

public class FaceImagePreviewActivity_ViewBinding extends BaseActivity_ViewBinding {
    private FaceImagePreviewActivity target;

    /**
     * With no root given, the activity's window decor view is used, so setContentView must already
     * have run.
     */
    public FaceImagePreviewActivity_ViewBinding(FaceImagePreviewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FaceImagePreviewActivity_ViewBinding(FaceImagePreviewActivity target, View source) {
        super(target, source);
        this.target = target;

        target.rlFacePreview = Utils.findRequiredView(source, R.id.rl_face_preview, "field 'rlFacePreview'");
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.preview_view_pager, "field 'viewPager'", MyViewPager.class);
    }

    @Override
    public void unbind() {
        FaceImagePreviewActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rlFacePreview = null;
        target.viewPager = null;

        super.unbind();
    }
}
