/*
 * Binds the activity_pet_feed_plan_list layout to one object holding typed, final references to
 * its LinearLayout root, two RecyclerViews, seven TextViews and a nested ActivityActionbarBinding
 * for the tool bar. inflate creates the view tree and passes it straight to bind, and bind is the
 * only place instances are built. bind either returns an object whose every field is non-null or
 * throws, naming the first required child it could not find. The object stays unchanged once made.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.dormelin.weeye.R;

public final class ActivityPetFeedPlanListBinding implements ViewBinding {
    /**
     * Kept private and handed out only through getRoot, which returns it already typed as
     * LinearLayout.
     */
    private final LinearLayout rootView;
    public final RecyclerView rvPlan;
    public final RecyclerView rvWeek;
    public final ActivityActionbarBinding toolBar;
    public final TextView tvClose;
    public final TextView tvCount;
    public final TextView tvEdit;
    public final TextView tvOpen;
    public final TextView tvPlan;
    public final TextView tvTimes;
    public final TextView tvWeight;

    private ActivityPetFeedPlanListBinding(LinearLayout rootView, RecyclerView rvPlan, RecyclerView rvWeek, ActivityActionbarBinding toolBar, TextView tvClose, TextView tvCount, TextView tvEdit, TextView tvOpen, TextView tvPlan, TextView tvTimes, TextView tvWeight) {
        this.rootView = rootView;
        this.rvPlan = rvPlan;
        this.rvWeek = rvWeek;
        this.toolBar = toolBar;
        this.tvClose = tvClose;
        this.tvCount = tvCount;
        this.tvEdit = tvEdit;
        this.tvOpen = tvOpen;
        this.tvPlan = tvPlan;
        this.tvTimes = tvTimes;
        this.tvWeight = tvWeight;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout parameters from a
     * container.
     */
    public static ActivityPetFeedPlanListBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityPetFeedPlanListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup here lets the inflater give the root layout parameters for that parent
        // while attachToRoot stays false; the attach step below is what actually adds it.
        View inflated = layoutInflater.inflate(R.layout.activity_pet_feed_plan_list, viewGroup, false);
        // When the flag is true, viewGroup must not be null, since addView is called on it without
        // a check.
        if (attachToParent) {
            viewGroup.addView(inflated);
        }
        return bind(inflated);
    }

    public static ActivityPetFeedPlanListBinding bind(View view) {
        // Ten lookups run in a fixed order, with id updated before each; a null result at any step
        // skips to the throw with id pointing at that step's view.
        int id = R.id.rv_plan;
        RecyclerView rvPlan = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (rvPlan != null) {
            id = R.id.rv_week;
            RecyclerView rvWeek = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (rvWeek != null) {
                id = R.id.tool_bar;
                View toolBarView = ViewBindings.findChildViewById(view, id);
                if (toolBarView != null) {
                    // The tool bar view is only found here; building its own binding is left to
                    // ActivityActionbarBinding.bind, and anything that call throws passes straight
                    // out because nothing here catches it.
                    ActivityActionbarBinding toolBar = ActivityActionbarBinding.bind(toolBarView);
                    id = R.id.tv_close;
                    TextView tvClose = (TextView) ViewBindings.findChildViewById(view, id);
                    if (tvClose != null) {
                        id = R.id.tv_count;
                        TextView tvCount = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvCount != null) {
                            id = R.id.tv_edit;
                            TextView tvEdit = (TextView) ViewBindings.findChildViewById(view, id);
                            if (tvEdit != null) {
                                id = R.id.tv_open;
                                TextView tvOpen = (TextView) ViewBindings.findChildViewById(view, id);
                                if (tvOpen != null) {
                                    id = R.id.tv_plan;
                                    TextView tvPlan = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (tvPlan != null) {
                                        id = R.id.tv_times;
                                        TextView tvTimes = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (tvTimes != null) {
                                            id = R.id.tv_weight;
                                            TextView tvWeight = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (tvWeight != null) {
                                                // The root is cast to LinearLayout, so binding a
                                                // view whose root is some other type fails with a
                                                // ClassCastException even after all ten children
                                                // were found.
                                                return new ActivityPetFeedPlanListBinding((LinearLayout) view, rvPlan, rvWeek, toolBar, tvClose, tvCount, tvEdit, tvOpen, tvPlan, tvTimes, tvWeight);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only the first missing view is reported: if both tv_edit and tv_weight are absent, the
        // chain stops at tv_edit, so the message names that id and tv_weight is never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
