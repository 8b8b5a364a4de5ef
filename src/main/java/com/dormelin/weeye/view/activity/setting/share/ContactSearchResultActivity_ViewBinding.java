/*
 * Wires the activity's bound fields and its share click to views. The constructor looks up each
 * required view by id, casts it and assigns it to the activity. It then routes taps on the share
 * button through a debouncing listener to onViewClicked. unbind reverses all of this, clearing the
 * fields and the listener, and it may be called only once.
 */
package com.dormelin.weeye.view.activity.setting.share;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.dormelin.weeye.R;

public class ContactSearchResultActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ContactSearchResultActivity target;

    private View tvShareView;

    public ContactSearchResultActivity_ViewBinding(ContactSearchResultActivity target) {
        // The window's decor view is used as the root, so every lookup can reach any view in the
        // content.
        this(target, target.getWindow().getDecorView());
    }

    public ContactSearchResultActivity_ViewBinding(final ContactSearchResultActivity target, View source) {
        super(target, source);

        this.target = target;

        // Throws if the id is missing or the view has a different type. The quoted text names the
        // field in that error.
        target.sdvHeadIcon = Utils.findRequiredViewAsType(source, R.id.sdv_head_icon, "field 'sdvHeadIcon'", SimpleDraweeView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
        target.tvShareDesc = Utils.findRequiredViewAsType(source, R.id.tv_share_desc, "field 'tvShareDesc'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
        target.tvShare = Utils.castView(view2, R.id.tv_share, "field 'tvShare'", TextView.class);
        // The button is kept so that unbind can remove its click listener.
        tvShareView = view2;
        // Repeated taps in quick succession reach onViewClicked only once, which avoids sending
        // duplicate share requests.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ContactSearchResultActivity target = this.target;
        // A second call throws, because the target is cleared on the next line.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sdvHeadIcon = null;
        target.tvNickname = null;
        target.tvAccount = null;
        target.tvShareDesc = null;
        target.tvShare = null;


        // The listener is removed so that the button no longer references this binding or the
        // activity.
        tvShareView.setOnClickListener(null);
        tvShareView = null;

        super.unbind();
    }
}
