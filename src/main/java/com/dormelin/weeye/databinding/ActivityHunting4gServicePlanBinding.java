/*
 * Binds activity_hunting_4g_service_plan by id. The constructor looks up each of the fifteen views
 * once under the LinearLayout root, inflate creates the tree and may add it to a parent, and bind
 * wraps a tree inflated elsewhere. getRoot returns that same root.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.dormelin.weeye.R;

/**
 * The views of activity_hunting_4g_service_plan (the 4G hunting plan page), by id; the layout holds them all.
 */
public final class ActivityHunting4gServicePlanBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView btnPlus;
    public final TextView btnBase;
    public final TextView btnSubscribe;
    public final CheckBox cbxUserPolicy;
    /**
     * The two pointers are held as plain Views, so only View methods are available on them without
     * a cast.
     */
    public final View pointerLeft;
    public final View pointerRight;
    public final RecyclerView recyclerViewLeft;
    public final RecyclerView recyclerViewMiddle;
    public final RecyclerView recyclerViewRight;
    public final RecyclerView recyclerViewPackage;
    public final TextView tvLeft1;
    public final TextView tvLeft2;
    public final TextView tvRight1;
    public final TextView tvRight2;
    public final TextView tvYearDiscountDes;

    /**
     * A missing id leaves its field null, since findViewById returns null rather than throwing.
     */
    private ActivityHunting4gServicePlanBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.btnPlus = rootView.findViewById(R.id.btn_plus);
        this.btnBase = rootView.findViewById(R.id.btn_base);
        this.btnSubscribe = rootView.findViewById(R.id.btn_subscribe);
        this.cbxUserPolicy = rootView.findViewById(R.id.cbx_user_policy);
        this.pointerLeft = rootView.findViewById(R.id.pointer_left);
        this.pointerRight = rootView.findViewById(R.id.pointer_right);
        this.recyclerViewLeft = rootView.findViewById(R.id.recycler_view_left);
        this.recyclerViewMiddle = rootView.findViewById(R.id.recycler_view_middle);
        this.recyclerViewRight = rootView.findViewById(R.id.recycler_view_right);
        this.recyclerViewPackage = rootView.findViewById(R.id.recycler_view_package);
        this.tvLeft1 = rootView.findViewById(R.id.tv_left1);
        this.tvLeft2 = rootView.findViewById(R.id.tv_left2);
        this.tvRight1 = rootView.findViewById(R.id.tv_right1);
        this.tvRight2 = rootView.findViewById(R.id.tv_right2);
        this.tvYearDiscountDes = rootView.findViewById(R.id.tv_year_discount_des);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityHunting4gServicePlanBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are dropped and nothing is attached.
        return inflate(inflater, null, false);
    }

    public static ActivityHunting4gServicePlanBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed to inflate as false and applied through addView instead, so
        // bind always gets the inflated root; inflate with true would return parent. A null parent
        // with attachToParent true throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_hunting_4g_service_plan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityHunting4gServicePlanBinding bind(View rootView) {
        // The cast fails with ClassCastException unless the root is a LinearLayout.
        return new ActivityHunting4gServicePlanBinding((LinearLayout) rootView);
    }
}
