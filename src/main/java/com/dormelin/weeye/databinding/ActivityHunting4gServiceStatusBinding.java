/*
 * Inflates the activity_hunting_4g_service_status layout, or wraps one that is already inflated,
 * and keeps a typed reference to each child view so callers skip repeated lookups. Both inflate
 * overloads end in bind. bind casts the root to LinearLayout and passes it to the private
 * constructor, which looks up each field once by id. The three-argument inflate inflates against
 * the parent and adds the view to it by hand, but only when asked.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.dormelin.weeye.R;
import com.fenrofen.base.view.SwitchButton;

/**
 * The views of activity_hunting_4g_service_status (what a 4G hunting camera has bought), by id; the layout holds them all.
 */
public final class ActivityHunting4gServiceStatusBinding implements ViewBinding {
    /**
     * The inflated root that getRoot returns. bind casts it to LinearLayout, so a layout with
     * another root type throws ClassCastException there.
     */
    private final LinearLayout rootView;
    public final TextView btnSubscribe;
    public final SwitchButton ivBaseCheck2;
    public final View ivCopy;
    public final View ivToMyService;
    public final LinearLayout layoutAiDetection;
    public final LinearLayout layoutBasicCloud;
    public final LinearLayout layoutCard;
    public final LinearLayout layoutEventVideo;
    public final LinearLayout layoutHdImages;
    public final LinearLayout layoutMapService;
    public final LinearLayout layoutTips;
    public final LinearLayout layoutWeatherForecast;
    public final RecyclerView recyclerViewAi;
    public final TextView tvBaseTips2;
    public final TextView tvCardNum;
    public final TextView tvHdImageDes;
    public final TextView tvServiceDate;
    public final TextView tvServiceName;

    /**
     * findViewById searches the root and all its descendants and returns null for an id it doesn't
     * find, and that value is stored as it comes. A view whose type doesn't match its field throws
     * ClassCastException at the assignment.
     */
    private ActivityHunting4gServiceStatusBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.btnSubscribe = rootView.findViewById(R.id.btn_subscribe);
        this.ivBaseCheck2 = rootView.findViewById(R.id.iv_base_check2);
        this.ivCopy = rootView.findViewById(R.id.iv_copy);
        this.ivToMyService = rootView.findViewById(R.id.iv_to_my_service);
        this.layoutAiDetection = rootView.findViewById(R.id.layout_ai_detection);
        this.layoutBasicCloud = rootView.findViewById(R.id.layout_basic_cloud);
        this.layoutCard = rootView.findViewById(R.id.layout_card);
        this.layoutEventVideo = rootView.findViewById(R.id.layout_event_video);
        this.layoutHdImages = rootView.findViewById(R.id.layout_hd_images);
        this.layoutMapService = rootView.findViewById(R.id.layout_map_service);
        this.layoutTips = rootView.findViewById(R.id.layout_tips);
        this.layoutWeatherForecast = rootView.findViewById(R.id.layout_weather_forecast);
        this.recyclerViewAi = rootView.findViewById(R.id.recycler_view_ai);
        this.tvBaseTips2 = rootView.findViewById(R.id.tv_base_tips2);
        this.tvCardNum = rootView.findViewById(R.id.tv_card_num);
        this.tvHdImageDes = rootView.findViewById(R.id.tv_hd_image_des);
        this.tvServiceDate = rootView.findViewById(R.id.tv_service_date);
        this.tvServiceName = rootView.findViewById(R.id.tv_service_name);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false). With no parent, the root's layout_ attributes
     * produce no layout params and nothing is attached.
     */
    public static ActivityHunting4gServiceStatusBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityHunting4gServiceStatusBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the call returns the layout's own root rather than the parent.
        // A non-null parent still lets that root's layout params be built for it.
        View root = inflater.inflate(R.layout.activity_hunting_4g_service_status, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, and a null parent then throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityHunting4gServiceStatusBinding bind(View rootView) {
        return new ActivityHunting4gServiceStatusBinding((LinearLayout) rootView);
    }
}
