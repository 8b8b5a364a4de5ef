/*
 * Connects CloudIntroduceActivity's annotated view fields to views in a layout and releases them
 * again. The constructors look up each view by id under a root view and assign it into the
 * activity's fields. unbind sets those fields back to null and then lets the base binding release
 * its own.
 */
package com.dormelin.weeye.view.activity.setting.cloud_storage;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.bigman.wmzx.customcardview.library.CardView;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.dormelin.weeye.R;

public class CloudIntroduceActivity_ViewBinding extends BaseActivity_ViewBinding {
    private CloudIntroduceActivity target;

    /**
     * Uses the window's decor view as the root, so any view anywhere in the activity's layout can
     * be found by its id.
     */
    public CloudIntroduceActivity_ViewBinding(CloudIntroduceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The base binding runs first and binds the fields inherited from BaseActivity. The fields of
     * this class are assigned after it.
     */
    public CloudIntroduceActivity_ViewBinding(CloudIntroduceActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType fails when a view with this id is missing or has the wrong type.
        // The quoted field name is used in that failure's message.
        target.tvCloudDes1 = Utils.findRequiredViewAsType(source, R.id.tvCloudDes1, "field 'tvCloudDes1'", TextView.class);
        target.tvCloudDes2 = Utils.findRequiredViewAsType(source, R.id.tvCloudDes2, "field 'tvCloudDes2'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
        target.tv_buy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tv_buy'", TextView.class);
        target.tv_single = Utils.findRequiredViewAsType(source, R.id.tv_single, "field 'tv_single'", TextView.class);
        target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);
        target.cardview_single = Utils.findRequiredViewAsType(source, R.id.cardview_single, "field 'cardview_single'", CardView.class);
        target.cardview_more = Utils.findRequiredViewAsType(source, R.id.cardview_more, "field 'cardview_more'", CardView.class);
        target.cardview_webview = Utils.findRequiredViewAsType(source, R.id.cardview_webview, "field 'cardview_webview'", CardView.class);
        target.ll_sleep_view = Utils.findRequiredViewAsType(source, R.id.ll_sleep_view, "field 'll_sleep_view'", LinearLayout.class);
        target.single_rv = Utils.findRequiredViewAsType(source, R.id.single_rv, "field 'single_rv'", RecyclerView.class);
        target.more_rv = Utils.findRequiredViewAsType(source, R.id.more_rv, "field 'more_rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CloudIntroduceActivity target = this.target;
        // Calling unbind a second time throws, because the target reference is cleared on the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCloudDes1 = null;
        target.tvCloudDes2 = null;
        target.webView = null;
        target.tv_buy = null;
        target.tv_single = null;
        target.tv_more = null;
        target.cardview_single = null;
        target.cardview_more = null;
        target.cardview_webview = null;
        target.ll_sleep_view = null;
        target.single_rv = null;
        target.more_rv = null;

        // The subclass fields are cleared before the base binding releases the inherited ones.
        super.unbind();
    }
}
