/*
 * Keeps direct references to the views of layout_cloud_plan_3 so screens do not repeat id lookups.
 * A caller gets an instance from inflate, which inflates the layout and may add it to a parent, or
 * from bind on a root that is already inflated. Both paths end in the private constructor, which
 * resolves every field once with findViewById on the root. The root must be a LinearLayout. Views
 * added or replaced after binding are not picked up, and instances share no state.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.dormelin.weeye.view.activity.cloud.cloud3.CloudTabLayout;
import com.fenrofen.base.view.SwitchButton;
import androidx.viewbinding.ViewBinding;
import com.dormelin.weeye.R;

/**
 * The views of layout_cloud_plan_3 (the v3 plan page's tabs, package strip, descriptions and agreement), by id.
 */
public final class LayoutCloudPlan3Binding implements ViewBinding {
    /**
     * Same object as layoutCloudPlan; getRoot hands this one back.
     */
    private final LinearLayout rootView;
    public final LinearLayout layoutCloudPlan;
    public final CloudTabLayout cloudTabLayout2;
    public final NestedScrollView nestedScrollView;
    public final TextView tvCloudTitle;
    public final TextView tvCloudTitleDes;
    public final LinearLayout layoutDiscountBanner;
    public final LinearLayout layoutDiscountCountdown;
    public final TextView tvDiscountCountdown;
    public final CloudTabLayout cloudTabLayout;
    public final RecyclerView RecyclerViewPackage;
    public final LinearLayout layoutPackageDes;
    public final TextView tvPackageDes;
    public final TextView tvFreeTrialDes;
    public final TextView tvYearDiscountDes;
    public final TextView tvDiscount4gDes;
    public final LinearLayout layoutBasicCloud;
    public final SwitchButton ivBaseCheck;
    public final TextView tvBaseTips;
    public final WebView webView;
    public final LinearLayout layoutUserPolicy2;
    public final CheckBox cbxUserPolicy2;
    public final TextView tvUserPolicy2;
    public final TextView tvPrivacyAgreement2;
    public final TextView btnSubscribe2;

    /**
     * Each lookup searches the root and its descendants by id. A field stays null when no view has
     * that id, and a view whose type differs from the field's type throws ClassCastException at
     * the assignment.
     */
    private LayoutCloudPlan3Binding(LinearLayout rootView) {
        this.rootView = rootView;
        // The root is also exposed under this name, so this field and rootView refer to one view.
        this.layoutCloudPlan = rootView;
        // Two tab layouts are looked up under different ids, cloud_tab_layout2 here and
        // cloud_tab_layout below, so they are separate views.
        this.cloudTabLayout2 = rootView.findViewById(R.id.cloud_tab_layout2);
        this.nestedScrollView = rootView.findViewById(R.id.nested_scroll_view);
        this.tvCloudTitle = rootView.findViewById(R.id.tv_cloud_title);
        this.tvCloudTitleDes = rootView.findViewById(R.id.tv_cloud_title_des);
        this.layoutDiscountBanner = rootView.findViewById(R.id.layout_discount_banner);
        this.layoutDiscountCountdown = rootView.findViewById(R.id.layout_discount_countdown);
        this.tvDiscountCountdown = rootView.findViewById(R.id.tv_discount_countdown);
        this.cloudTabLayout = rootView.findViewById(R.id.cloud_tab_layout);
        this.RecyclerViewPackage = rootView.findViewById(R.id.RecyclerViewPackage);
        this.layoutPackageDes = rootView.findViewById(R.id.layout_package_des);
        this.tvPackageDes = rootView.findViewById(R.id.tv_package_des);
        this.tvFreeTrialDes = rootView.findViewById(R.id.tv_free_trial_des);
        this.tvYearDiscountDes = rootView.findViewById(R.id.tv_year_discount_des);
        this.tvDiscount4gDes = rootView.findViewById(R.id.tv_discount4g_des);
        this.layoutBasicCloud = rootView.findViewById(R.id.layout_basic_cloud);
        this.ivBaseCheck = rootView.findViewById(R.id.iv_base_check);
        this.tvBaseTips = rootView.findViewById(R.id.tv_base_tips);
        this.webView = rootView.findViewById(R.id.web_view);
        this.layoutUserPolicy2 = rootView.findViewById(R.id.layout_user_policy2);
        this.cbxUserPolicy2 = rootView.findViewById(R.id.cbx_user_policy2);
        this.tvUserPolicy2 = rootView.findViewById(R.id.tv_user_policy2);
        this.tvPrivacyAgreement2 = rootView.findViewById(R.id.tv_privacy_agreement2);
        this.btnSubscribe2 = rootView.findViewById(R.id.btn_subscribe2);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutCloudPlan3Binding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout_* attributes from XML produce no LayoutParams
        // until the view is added to a container.
        return inflate(inflater, null, false);
    }

    public static LayoutCloudPlan3Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root gets LayoutParams of the parent's type. Attach stays
        // false so that adding happens only in the explicit step below.
        View root = inflater.inflate(R.layout.layout_cloud_plan_3, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutCloudPlan3Binding bind(View rootView) {
        // Throws ClassCastException if rootView is not a LinearLayout, as with the root of a
        // different layout.
        return new LayoutCloudPlan3Binding((LinearLayout) rootView);
    }
}
