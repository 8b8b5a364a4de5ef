/*
 * Gives typed access to the views of the fragment_account_new layout, so callers can use each view
 * without looking it up again. The inflate overloads build the view tree, attach it to a parent if
 * asked, and pass its root to bind. bind finds every required child by resource id in a fixed
 * order and builds an instance only when all of them are present. The first id that is not found
 * stops the process with an exception that names it. The root RelativeLayout is exposed both
 * through getRoot and as layoutFragmentParent, and no reference changes after construction.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dormelin.weeye.R;

/**
 * Instances come only from bind, because the constructor is private, so every public field of a
 * built binding points to a view found in the inflated tree. The fields are final and are never
 * reassigned.
 */
public final class FragmentAccountNewBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot. bind stores this same object in
     * layoutFragmentParent as well.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * This and the other public view fields are located in bind by resource id. If a view with the
     * id exists but has a different class from the field, the assignment in bind fails with a
     * ClassCastException, not with the missing-view exception.
     */
    @NonNull
    public final ImageView ivAiCheck;

    @NonNull
    public final ImageView ivAiIcon;

    @NonNull
    public final ImageView ivCloudIcon;

    @NonNull
    public final ImageView ivDataCheck;

    @NonNull
    public final ImageView ivDataIcon;

    @NonNull
    public final ImageView ivProCheck;

    @NonNull
    public final ImageView ivQrCode;

    @NonNull
    public final ImageView ivScan;

    @NonNull
    public final ImageView ivServiceCheck;

    @NonNull
    public final ImageView ivServiceIcon;

    @NonNull
    public final ImageView ivServiceTipsDelete;

    /**
     * layoutAi, layoutCloud, layoutData, layoutPet and userInformationLayout are typed
     * ConstraintLayout, while the other layout fields are LinearLayout. The view found under each
     * id must have the matching class.
     */
    @NonNull
    public final ConstraintLayout layoutAi;

    @NonNull
    public final LinearLayout layoutAiTitle;

    @NonNull
    public final ConstraintLayout layoutCloud;

    @NonNull
    public final LinearLayout layoutCloudArenti;

    @NonNull
    public final ConstraintLayout layoutData;

    @NonNull
    public final LinearLayout layoutDataTitle;

    @NonNull
    public final LinearLayout layoutDiscountGet;

    /**
     * Not looked up by id. bind casts the root view to RelativeLayout and stores it here, so this
     * field and getRoot() return the same object.
     */
    @NonNull
    public final RelativeLayout layoutFragmentParent;

    @NonNull
    public final LinearLayout layoutMyService;

    @NonNull
    public final ConstraintLayout layoutPet;

    @NonNull
    public final LinearLayout layoutServiceTips;

    @NonNull
    public final LinearLayout layoutTitle;

    @NonNull
    public final LinearLayout newUi;

    /**
     * Only the RecyclerView reference is held. Nothing here sets an adapter or layout manager, so
     * the caller has to supply them before it can show items.
     */
    @NonNull
    public final RecyclerView rvPet;

    @NonNull
    public final SimpleDraweeView simpleDraweeViewHead;

    @NonNull
    public final TextView tvAccount;

    @NonNull
    public final TextView tvAiDis;

    @NonNull
    public final TextView tvAiTitle;

    @NonNull
    public final TextView tvCloudDis;

    @NonNull
    public final TextView tvCloudTitle;

    @NonNull
    public final TextView tvDataDis;

    @NonNull
    public final TextView tvDataTitle;

    @NonNull
    public final TextView tvDiscountTitle;

    @NonNull
    public final TextView tvGet;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvPetAll;

    @NonNull
    public final TextView tvPetCount;

    @NonNull
    public final TextView tvProDes;

    @NonNull
    public final TextView tvServiceLine;

    @NonNull
    public final TextView tvServiceTitle;

    @NonNull
    public final TextView tvTitle;

    /**
     * bind looks up the fields in the same order as they are declared here, ending with this one.
     * That order decides which id is reported when several views are missing.
     */
    @NonNull
    public final ConstraintLayout userInformationLayout;

    /**
     * Parameter order must match the argument order in bind's single call. Many parameters share a
     * type (sixteen are TextView), so swapping two of them would still compile but would store the
     * wrong views.
     */
    private FragmentAccountNewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAiCheck,
            @NonNull ImageView ivAiIcon, @NonNull ImageView ivCloudIcon, @NonNull ImageView ivDataCheck,
            @NonNull ImageView ivDataIcon, @NonNull ImageView ivProCheck, @NonNull ImageView ivQrCode,
            @NonNull ImageView ivScan, @NonNull ImageView ivServiceCheck, @NonNull ImageView ivServiceIcon,
            @NonNull ImageView ivServiceTipsDelete, @NonNull ConstraintLayout layoutAi,
            @NonNull LinearLayout layoutAiTitle, @NonNull ConstraintLayout layoutCloud,
            @NonNull LinearLayout layoutCloudArenti, @NonNull ConstraintLayout layoutData,
            @NonNull LinearLayout layoutDataTitle, @NonNull LinearLayout layoutDiscountGet,
            @NonNull RelativeLayout layoutFragmentParent, @NonNull LinearLayout layoutMyService,
            @NonNull ConstraintLayout layoutPet, @NonNull LinearLayout layoutServiceTips,
            @NonNull LinearLayout layoutTitle, @NonNull LinearLayout newUi, @NonNull RecyclerView rvPet,
            @NonNull SimpleDraweeView simpleDraweeViewHead, @NonNull TextView tvAccount, @NonNull TextView tvAiDis,
            @NonNull TextView tvAiTitle, @NonNull TextView tvCloudDis, @NonNull TextView tvCloudTitle,
            @NonNull TextView tvDataDis, @NonNull TextView tvDataTitle, @NonNull TextView tvDiscountTitle,
            @NonNull TextView tvGet, @NonNull TextView tvNickname, @NonNull TextView tvPetAll,
            @NonNull TextView tvPetCount, @NonNull TextView tvProDes, @NonNull TextView tvServiceLine,
            @NonNull TextView tvServiceTitle, @NonNull TextView tvTitle,
            @NonNull ConstraintLayout userInformationLayout) {
        // No null checks are made here. The non-null guarantee rests on bind rejecting every null
        // lookup before it calls this constructor.
        this.rootView = rootView;
        this.ivAiCheck = ivAiCheck;
        this.ivAiIcon = ivAiIcon;
        this.ivCloudIcon = ivCloudIcon;
        this.ivDataCheck = ivDataCheck;
        this.ivDataIcon = ivDataIcon;
        this.ivProCheck = ivProCheck;
        this.ivQrCode = ivQrCode;
        this.ivScan = ivScan;
        this.ivServiceCheck = ivServiceCheck;
        this.ivServiceIcon = ivServiceIcon;
        this.ivServiceTipsDelete = ivServiceTipsDelete;
        this.layoutAi = layoutAi;
        this.layoutAiTitle = layoutAiTitle;
        this.layoutCloud = layoutCloud;
        this.layoutCloudArenti = layoutCloudArenti;
        this.layoutData = layoutData;
        this.layoutDataTitle = layoutDataTitle;
        this.layoutDiscountGet = layoutDiscountGet;
        this.layoutFragmentParent = layoutFragmentParent;
        this.layoutMyService = layoutMyService;
        this.layoutPet = layoutPet;
        this.layoutServiceTips = layoutServiceTips;
        this.layoutTitle = layoutTitle;
        this.newUi = newUi;
        this.rvPet = rvPet;
        this.simpleDraweeViewHead = simpleDraweeViewHead;
        this.tvAccount = tvAccount;
        this.tvAiDis = tvAiDis;
        this.tvAiTitle = tvAiTitle;
        this.tvCloudDis = tvCloudDis;
        this.tvCloudTitle = tvCloudTitle;
        this.tvDataDis = tvDataDis;
        this.tvDataTitle = tvDataTitle;
        this.tvDiscountTitle = tvDiscountTitle;
        this.tvGet = tvGet;
        this.tvNickname = tvNickname;
        this.tvPetAll = tvPetAll;
        this.tvPetCount = tvPetCount;
        this.tvProDes = tvProDes;
        this.tvServiceLine = tvServiceLine;
        this.tvServiceTitle = tvServiceTitle;
        this.tvTitle = tvTitle;
        this.userInformationLayout = userInformationLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // The return type is narrowed from View to RelativeLayout, so callers need no cast to
        // reach RelativeLayout methods.
        return rootView;
    }

    @NonNull
    public static FragmentAccountNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching. The root's layout parameters then have no
        // parent to be resolved against, and the caller gets a detached tree that it must add to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAccountNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToRoot false, even when attachToParent is true. With false,
        // LayoutInflater returns the layout's own root instead of parent, and bind needs that root
        // to cast it to RelativeLayout. Passing parent still lets the inflater create layout
        // parameters that suit it.
        View root = inflater.inflate(R.layout.fragment_account_new, parent, false);
        // Precondition: parent must be non-null whenever attachToParent is true, because addView
        // is called on it directly. When attachToParent is false, a null parent is accepted.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so the tree may already be attached. The lookups
        // search only the tree under root, so attaching does not change what they find.
        return bind(root);
    }

    /**
     * Accepts any view tree whose root is a RelativeLayout and that contains every required id,
     * not only a tree made by inflate. The lookups search the root's descendants, so the root is
     * handled separately by a cast.
     */
    @NonNull
    public static FragmentAccountNewBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the first missing view can be reported by name.
        int id;
        // The labeled block acts as a single exit. A failed lookup breaks out, skips the
        // constructor call, and falls through to the exception code while id still holds the
        // failed id. For example, if iv_scan and tv_title are both absent, the break at iv_scan
        // happens first and only iv_scan is reported.
        missingId: {
            id = R.id.iv_ai_check;
            // findChildViewById returns null when no view under rootView has this id. Its generic
            // result is cast to ImageView at this assignment.
            ImageView ivAiCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivAiCheck == null) {
                break missingId;
            }

            id = R.id.iv_ai_icon;
            ImageView ivAiIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivAiIcon == null) {
                break missingId;
            }

            id = R.id.iv_cloud_icon;
            ImageView ivCloudIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivCloudIcon == null) {
                break missingId;
            }

            id = R.id.iv_data_check;
            ImageView ivDataCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivDataCheck == null) {
                break missingId;
            }

            id = R.id.iv_data_icon;
            ImageView ivDataIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivDataIcon == null) {
                break missingId;
            }

            id = R.id.iv_pro_check;
            ImageView ivProCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivProCheck == null) {
                break missingId;
            }

            id = R.id.iv_qr_code;
            ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
            if (ivQrCode == null) {
                break missingId;
            }

            id = R.id.iv_scan;
            ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
            if (ivScan == null) {
                break missingId;
            }

            id = R.id.ivServiceCheck;
            ImageView ivServiceCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivServiceCheck == null) {
                break missingId;
            }

            id = R.id.ivServiceIcon;
            ImageView ivServiceIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivServiceIcon == null) {
                break missingId;
            }

            id = R.id.ivServiceTipsDelete;
            ImageView ivServiceTipsDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivServiceTipsDelete == null) {
                break missingId;
            }

            id = R.id.layoutAi;
            ConstraintLayout layoutAi = ViewBindings.findChildViewById(rootView, id);
            if (layoutAi == null) {
                break missingId;
            }

            id = R.id.layout_ai_title;
            LinearLayout layoutAiTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutAiTitle == null) {
                break missingId;
            }

            id = R.id.layout_cloud;
            ConstraintLayout layoutCloud = ViewBindings.findChildViewById(rootView, id);
            if (layoutCloud == null) {
                break missingId;
            }

            id = R.id.layout_cloud_arenti;
            LinearLayout layoutCloudArenti = ViewBindings.findChildViewById(rootView, id);
            if (layoutCloudArenti == null) {
                break missingId;
            }

            id = R.id.layout_data;
            ConstraintLayout layoutData = ViewBindings.findChildViewById(rootView, id);
            if (layoutData == null) {
                break missingId;
            }

            id = R.id.layout_data_title;
            LinearLayout layoutDataTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutDataTitle == null) {
                break missingId;
            }

            id = R.id.layoutDiscountGet;
            LinearLayout layoutDiscountGet = ViewBindings.findChildViewById(rootView, id);
            if (layoutDiscountGet == null) {
                break missingId;
            }

            // The root is taken by cast instead of by id. A root that is not a RelativeLayout
            // therefore throws ClassCastException here, after the earlier lookups succeeded, and
            // never reaches the missing-view exception below.
            RelativeLayout layoutFragmentParent = (RelativeLayout) rootView;

            id = R.id.layoutMyService;
            LinearLayout layoutMyService = ViewBindings.findChildViewById(rootView, id);
            if (layoutMyService == null) {
                break missingId;
            }

            id = R.id.layout_pet;
            ConstraintLayout layoutPet = ViewBindings.findChildViewById(rootView, id);
            if (layoutPet == null) {
                break missingId;
            }

            id = R.id.layoutServiceTips;
            LinearLayout layoutServiceTips = ViewBindings.findChildViewById(rootView, id);
            if (layoutServiceTips == null) {
                break missingId;
            }

            id = R.id.layout_title;
            LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }

            id = R.id.new_ui;
            LinearLayout newUi = ViewBindings.findChildViewById(rootView, id);
            if (newUi == null) {
                break missingId;
            }

            id = R.id.rv_pet;
            RecyclerView rvPet = ViewBindings.findChildViewById(rootView, id);
            if (rvPet == null) {
                break missingId;
            }

            id = R.id.simple_drawee_view_head;
            SimpleDraweeView simpleDraweeViewHead = ViewBindings.findChildViewById(rootView, id);
            if (simpleDraweeViewHead == null) {
                break missingId;
            }

            id = R.id.tv_account;
            TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvAccount == null) {
                break missingId;
            }

            id = R.id.tvAiDis;
            TextView tvAiDis = ViewBindings.findChildViewById(rootView, id);
            if (tvAiDis == null) {
                break missingId;
            }

            id = R.id.tv_ai_title;
            TextView tvAiTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAiTitle == null) {
                break missingId;
            }

            id = R.id.tvCloudDis;
            TextView tvCloudDis = ViewBindings.findChildViewById(rootView, id);
            if (tvCloudDis == null) {
                break missingId;
            }

            id = R.id.tv_cloud_title;
            TextView tvCloudTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCloudTitle == null) {
                break missingId;
            }

            id = R.id.tv_data_dis;
            TextView tvDataDis = ViewBindings.findChildViewById(rootView, id);
            if (tvDataDis == null) {
                break missingId;
            }

            id = R.id.tv_data_title;
            TextView tvDataTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDataTitle == null) {
                break missingId;
            }

            id = R.id.tvDiscountTitle;
            TextView tvDiscountTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscountTitle == null) {
                break missingId;
            }

            id = R.id.tvGet;
            TextView tvGet = ViewBindings.findChildViewById(rootView, id);
            if (tvGet == null) {
                break missingId;
            }

            id = R.id.tv_nickname;
            TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvNickname == null) {
                break missingId;
            }

            id = R.id.tv_pet_all;
            TextView tvPetAll = ViewBindings.findChildViewById(rootView, id);
            if (tvPetAll == null) {
                break missingId;
            }

            id = R.id.tv_pet_count;
            TextView tvPetCount = ViewBindings.findChildViewById(rootView, id);
            if (tvPetCount == null) {
                break missingId;
            }

            id = R.id.tv_pro_des;
            TextView tvProDes = ViewBindings.findChildViewById(rootView, id);
            if (tvProDes == null) {
                break missingId;
            }

            id = R.id.tvServiceLine;
            TextView tvServiceLine = ViewBindings.findChildViewById(rootView, id);
            if (tvServiceLine == null) {
                break missingId;
            }

            id = R.id.tvServiceTitle;
            TextView tvServiceTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvServiceTitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.user_information_layout;
            ConstraintLayout userInformationLayout = ViewBindings.findChildViewById(rootView, id);
            if (userInformationLayout == null) {
                break missingId;
            }

            // Reached only when every lookup above returned non-null. rootView is cast again for
            // the root field, so the first argument and layoutFragmentParent are the same object.
            return new FragmentAccountNewBinding((RelativeLayout) rootView, ivAiCheck, ivAiIcon, ivCloudIcon,
                    ivDataCheck, ivDataIcon, ivProCheck, ivQrCode, ivScan, ivServiceCheck, ivServiceIcon,
                    ivServiceTipsDelete, layoutAi, layoutAiTitle, layoutCloud, layoutCloudArenti, layoutData,
                    layoutDataTitle, layoutDiscountGet, layoutFragmentParent, layoutMyService, layoutPet,
                    layoutServiceTips, layoutTitle, newUi, rvPet, simpleDraweeViewHead, tvAccount, tvAiDis, tvAiTitle,
                    tvCloudDis, tvCloudTitle, tvDataDis, tvDataTitle, tvDiscountTitle, tvGet, tvNickname, tvPetAll,
                    tvPetCount, tvProDes, tvServiceLine, tvServiceTitle, tvTitle, userInformationLayout);
        }
        // getResourceName turns the failed numeric id into its full resource name in
        // package:type/entry form, so the message identifies exactly which view is missing from
        // the layout.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers of bind and inflate never receive a
        // partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
