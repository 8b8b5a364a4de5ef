/*
 * Binds activity_cloud_service_plan_3 by id. The constructor looks up each view once under the
 * FrameLayout root and wraps the two included sections in their own bindings, found by the ids of
 * their roots. inflate builds the view tree and may add it to a parent, and bind wraps a tree that
 * already exists.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.dormelin.weeye.R;

/**
 * The views of activity_cloud_service_plan_3 (the v3 plan page), by id; its cloudPlan and dataCard parts are the included layouts.
 */
public final class ActivityCloudServicePlan3Binding implements ViewBinding {
    private final FrameLayout rootView;
    public final ImageView ivCloudTop;
    public final LinearLayout layoutBottom;
    public final LinearLayout layoutUserPolicy;
    public final CheckBox cbxUserPolicy;
    public final TextView tvUserPolicy;
    public final TextView tvPrivacyAgreement;
    public final TextView btnSubscribe;
    public final TextView btnSubscribeCard;
    public final TextView tvCustomerService;
    public final LayoutCloudPlan3Binding cloudPlan;
    public final LayoutDataCard3Binding dataCard;

    private ActivityCloudServicePlan3Binding(FrameLayout rootView) {
        this.rootView = rootView;
        this.ivCloudTop = rootView.findViewById(R.id.iv_cloud_top);
        this.layoutBottom = rootView.findViewById(R.id.layout_bottom);
        this.layoutUserPolicy = rootView.findViewById(R.id.layout_user_policy);
        this.cbxUserPolicy = rootView.findViewById(R.id.cbx_user_policy);
        this.tvUserPolicy = rootView.findViewById(R.id.tv_user_policy);
        this.tvPrivacyAgreement = rootView.findViewById(R.id.tv_privacy_agreement);
        this.btnSubscribe = rootView.findViewById(R.id.btn_subscribe);
        this.btnSubscribeCard = rootView.findViewById(R.id.btn_subscribe_card);
        this.tvCustomerService = rootView.findViewById(R.id.tv_customer_service);
        // The included sections are bound by their own binding classes, starting from the view
        // that carries the include's id.
        this.cloudPlan = LayoutCloudPlan3Binding.bind(rootView.findViewById(R.id.layout_cloud_plan));
        this.dataCard = LayoutDataCard3Binding.bind(rootView.findViewById(R.id.layout_data_card));
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityCloudServicePlan3Binding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not applied.
        return inflate(inflater, null, false);
    }

    /**
     * Inflating against parent gives the root the parent's layout params, while attaching by hand
     * keeps the returned view as the inflated root rather than parent. attachToParent true with a
     * null parent throws NullPointerException.
     */
    public static ActivityCloudServicePlan3Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_cloud_service_plan_3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityCloudServicePlan3Binding bind(View rootView) {
        // Throws ClassCastException unless the root is a FrameLayout.
        return new ActivityCloudServicePlan3Binding((FrameLayout) rootView);
    }
}
