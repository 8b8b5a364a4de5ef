/*
 * Binds the activity_pet_feed_plan_edit layout to one object that holds typed, final references to
 * its LinearLayout root and seven child views, including a nested ActivityActionbarBinding for the
 * tool bar. Instances come only from inflate or bind: inflate builds the view tree and passes it
 * to bind, which looks up every child by id and either returns a complete binding or throws.
 * Nothing in the object changes after construction.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.fenrofen.base.view.SwitchButton;
import com.dormelin.weeye.R;

public final class ActivityPetFeedPlanEditBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final SwitchButton sbSound;
    public final ActivityActionbarBinding toolBar;
    public final TextView tvCount;
    public final TextView tvSave;
    public final TextView tvTime;
    public final LinearLayout vCount;
    public final LinearLayout vTime;

    /**
     * Private, so bind is the only caller, and every reference stored here has already been
     * checked for null.
     */
    private ActivityPetFeedPlanEditBinding(LinearLayout rootView, SwitchButton sbSound, ActivityActionbarBinding toolBar, TextView tvCount, TextView tvSave, TextView tvTime, LinearLayout vCount, LinearLayout vTime) {
        this.rootView = rootView;
        this.sbSound = sbSound;
        this.toolBar = toolBar;
        this.tvCount = tvCount;
        this.tvSave = tvSave;
        this.tvTime = tvTime;
        this.vCount = vCount;
        this.vTime = vTime;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityPetFeedPlanEditBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityPetFeedPlanEditBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed to the inflater even when not attaching, so the root gets layout
        // parameters suited to that parent; attaching, if asked for, happens separately below.
        View inflated = layoutInflater.inflate(R.layout.activity_pet_feed_plan_edit, viewGroup, false);
        // A true flag needs a non-null viewGroup, because addView is called on it directly; the
        // one-argument inflate always passes false, so it never reaches this call.
        if (attachToParent) {
            viewGroup.addView(inflated);
        }
        return bind(inflated);
    }

    public static ActivityPetFeedPlanEditBinding bind(View view) {
        // Each required id is looked up in turn, and id is reassigned before each lookup, so when
        // one returns null the nested checks fall through with id still naming the view that was
        // missing.
        int id = R.id.sb_sound;
        SwitchButton sbSound = (SwitchButton) ViewBindings.findChildViewById(view, id);
        if (sbSound != null) {
            id = R.id.tool_bar;
            View toolBarView = ViewBindings.findChildViewById(view, id);
            if (toolBarView != null) {
                ActivityActionbarBinding toolBar = ActivityActionbarBinding.bind(toolBarView);
                id = R.id.tv_count;
                TextView tvCount = (TextView) ViewBindings.findChildViewById(view, id);
                if (tvCount != null) {
                    id = R.id.tv_save;
                    TextView tvSave = (TextView) ViewBindings.findChildViewById(view, id);
                    if (tvSave != null) {
                        id = R.id.tv_time;
                        TextView tvTime = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvTime != null) {
                            id = R.id.v_count;
                            LinearLayout vCount = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (vCount != null) {
                                id = R.id.v_time;
                                LinearLayout vTime = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                if (vTime != null) {
                                    return new ActivityPetFeedPlanEditBinding((LinearLayout) view, sbSound, toolBar, tvCount, tvSave, tvTime, vCount, vTime);
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if the layout lacks tv_count, the sound switch, tool bar and nothing else
        // succeed, id is left as R.id.tv_count, and the message ends with that entry's full
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
