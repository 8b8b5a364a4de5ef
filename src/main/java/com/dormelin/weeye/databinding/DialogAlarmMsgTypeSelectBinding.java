/*
 * Binds the dialog_alarm_msg_type_select layout to one object holding typed, final references to
 * its LinearLayout root and ten children: a CardView, a LinearLayout, a NestedScrollView, two
 * RecyclerViews and five TextViews. inflate creates the tree and passes it to bind, the only place
 * instances are built. bind checks the children in a fixed order and returns a binding only when
 * all ten are found, otherwise it throws naming the first missing id. The references never change
 * after construction.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormelin.weeye.R;

public final class DialogAlarmMsgTypeSelectBinding implements ViewBinding {
    public final CardView cvVideo;
    public final LinearLayout layoutButton;
    public final NestedScrollView layoutNsv;
    /**
     * Private and returned only through getRoot, which types it as LinearLayout.
     */
    private final LinearLayout rootView;
    public final RecyclerView rvAi;
    public final RecyclerView rvEvent;
    public final TextView tvFilter;
    public final TextView tvReset;
    public final TextView tvSave;
    public final TextView tvSelectEvent;
    public final TextView tvVideoTag;

    /**
     * Private, so every instance has passed the null checks in bind before its fields are set.
     */
    private DialogAlarmMsgTypeSelectBinding(LinearLayout rootView, CardView cvVideo, LinearLayout layoutButton, NestedScrollView layoutNsv, RecyclerView rvAi, RecyclerView rvEvent, TextView tvFilter, TextView tvReset, TextView tvSave, TextView tvSelectEvent, TextView tvVideoTag) {
        this.rootView = rootView;
        this.cvVideo = cvVideo;
        this.layoutButton = layoutButton;
        this.layoutNsv = layoutNsv;
        this.rvAi = rvAi;
        this.rvEvent = rvEvent;
        this.tvFilter = tvFilter;
        this.tvReset = tvReset;
        this.tvSave = tvSave;
        this.tvSelectEvent = tvSelectEvent;
        this.tvVideoTag = tvVideoTag;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static DialogAlarmMsgTypeSelectBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent and without attaching, so the root gets no layout parameters
        // from a container.
        return inflate(layoutInflater, null, false);
    }

    public static DialogAlarmMsgTypeSelectBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup while attachToRoot is false gives the root layout parameters for that
        // parent without adding it; the step below does the adding.
        View inflated = layoutInflater.inflate(R.layout.dialog_alarm_msg_type_select, viewGroup, false);
        // When the flag is true, viewGroup must not be null, since addView is called on it without
        // a check.
        if (attachToParent) {
            viewGroup.addView(inflated);
        }
        return bind(inflated);
    }

    public static DialogAlarmMsgTypeSelectBinding bind(View view) {
        // id is updated before each of the ten lookups, so a null result skips to the throw with
        // id still naming the view that was missing.
        int id = R.id.cv_video;
        CardView cvVideo = (CardView) ViewBindings.findChildViewById(view, id);
        if (cvVideo != null) {
            id = R.id.layout_button;
            LinearLayout layoutButton = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (layoutButton != null) {
                id = R.id.layout_nsv;
                // The scroll container is a required child like the rest, so a layout without
                // layout_nsv fails here even if both RecyclerViews exist.
                NestedScrollView layoutNsv = (NestedScrollView) ViewBindings.findChildViewById(view, id);
                if (layoutNsv != null) {
                    id = R.id.rv_ai;
                    RecyclerView rvAi = (RecyclerView) ViewBindings.findChildViewById(view, id);
                    if (rvAi != null) {
                        id = R.id.rv_event;
                        RecyclerView rvEvent = (RecyclerView) ViewBindings.findChildViewById(view, id);
                        if (rvEvent != null) {
                            id = R.id.tv_filter;
                            TextView tvFilter = (TextView) ViewBindings.findChildViewById(view, id);
                            if (tvFilter != null) {
                                id = R.id.tv_reset;
                                TextView tvReset = (TextView) ViewBindings.findChildViewById(view, id);
                                if (tvReset != null) {
                                    id = R.id.tv_save;
                                    TextView tvSave = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (tvSave != null) {
                                        id = R.id.tv_select_event;
                                        TextView tvSelectEvent = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (tvSelectEvent != null) {
                                            id = R.id.tv_video_tag;
                                            TextView tvVideoTag = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (tvVideoTag != null) {
                                                // The root is cast to LinearLayout, so binding a
                                                // view of any other root type throws a
                                                // ClassCastException after all ten children were
                                                // found.
                                                return new DialogAlarmMsgTypeSelectBinding((LinearLayout) view, cvVideo, layoutButton, layoutNsv, rvAi, rvEvent, tvFilter, tvReset, tvSave, tvSelectEvent, tvVideoTag);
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
        // For example, if rv_event is absent, cv_video, layout_button, layout_nsv and rv_ai are
        // found, id is left as R.id.rv_event, and the message ends with that entry's full resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
