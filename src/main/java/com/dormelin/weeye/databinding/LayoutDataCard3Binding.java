/*
 * Keeps direct references to the views of layout_data_card_3. inflate builds the view tree and may
 * add it to a parent, and bind wraps a root that already exists. Both paths reach the private
 * constructor, which looks up every field once by id under a root that must be a LinearLayout.
 * Later changes to the hierarchy are not reflected in the fields.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.fenrofen.base.view.SwitchButton;
import androidx.viewbinding.ViewBinding;
import com.dormelin.weeye.R;

/**
 * The views of layout_data_card_3 (the v3 plan page's card of a device's 4G packages), by id.
 */
public final class LayoutDataCard3Binding implements ViewBinding {
    /**
     * The same object as layoutDataCard; getRoot returns it.
     */
    private final LinearLayout rootView;
    public final LinearLayout layoutDataCard;
    public final LinearLayout layoutCard;
    public final TextView tvServiceName;
    public final TextView tvServiceDate;
    public final TextView tvCardNum;
    public final ImageView ivCopy;
    public final ImageView ivToMyService;
    public final LinearLayout layoutTips;
    public final LinearLayout layoutBasicCloud2;
    public final SwitchButton ivBaseCheck2;
    public final TextView tvBaseTips2;
    public final LinearLayout layout4gOld;
    public final LinearLayout layout4gOldCurrent;
    public final TextView tvTrafficDate;
    public final TextView tvTotalData;
    public final TextView tvResidualData;
    public final TextView tvUsedData;
    public final ImageView ivExpand;
    public final LinearLayout llNoUseTrafficDetail;
    public final RecyclerView recyclerView;

    /**
     * Lookups are not checked. A missing id leaves its field null, and a view of an unexpected
     * type throws ClassCastException when it is assigned.
     */
    private LayoutDataCard3Binding(LinearLayout rootView) {
        this.rootView = rootView;
        // The root doubles as this field, so both names point at one LinearLayout.
        this.layoutDataCard = rootView;
        this.layoutCard = rootView.findViewById(R.id.layout_card);
        this.tvServiceName = rootView.findViewById(R.id.tv_service_name);
        this.tvServiceDate = rootView.findViewById(R.id.tv_service_date);
        this.tvCardNum = rootView.findViewById(R.id.tv_card_num);
        this.ivCopy = rootView.findViewById(R.id.iv_copy);
        this.ivToMyService = rootView.findViewById(R.id.iv_to_my_service);
        this.layoutTips = rootView.findViewById(R.id.layout_tips);
        this.layoutBasicCloud2 = rootView.findViewById(R.id.layout_basic_cloud2);
        this.ivBaseCheck2 = rootView.findViewById(R.id.iv_base_check2);
        this.tvBaseTips2 = rootView.findViewById(R.id.tv_base_tips2);
        // Two separate containers under the ids layout_4g_old and layout_4g_old_current; the
        // second is not assumed to be nested in the first.
        this.layout4gOld = rootView.findViewById(R.id.layout_4g_old);
        this.layout4gOldCurrent = rootView.findViewById(R.id.layout_4g_old_current);
        this.tvTrafficDate = rootView.findViewById(R.id.tv_traffic_date);
        this.tvTotalData = rootView.findViewById(R.id.tv_total_data);
        this.tvResidualData = rootView.findViewById(R.id.tv_residual_data);
        this.tvUsedData = rootView.findViewById(R.id.tv_used_data);
        this.ivExpand = rootView.findViewById(R.id.iv_expand);
        this.llNoUseTrafficDetail = rootView.findViewById(R.id.ll_no_use_traffic_detail);
        this.recyclerView = rootView.findViewById(R.id.recycler_view);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutDataCard3Binding inflate(LayoutInflater inflater) {
        // A null parent leaves the root without LayoutParams until a container adds it.
        return inflate(inflater, null, false);
    }

    public static LayoutDataCard3Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent gives matching LayoutParams, and attaching is left to the
        // explicit addView below.
        View root = inflater.inflate(R.layout.layout_data_card_3, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutDataCard3Binding bind(View rootView) {
        // The cast fails with ClassCastException for any root that is not a LinearLayout.
        return new LayoutDataCard3Binding((LinearLayout) rootView);
    }
}
