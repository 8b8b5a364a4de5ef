/*
 * Inflates activity_iot_device_bind and keeps its root and RecyclerView; the required-view check
 * runs inside inflate, so no binding exists for a view inflated elsewhere.
 */
package com.fenrofen.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.device.R;

/**
 * View binding of activity_iot_device_bind: the list of devices to bind.
 */
public final class ActivityIotDeviceBindBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Private: inflate is the only way to build one.
     */
    private ActivityIotDeviceBindBinding(@NonNull View rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityIotDeviceBindBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityIotDeviceBindBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToRoot) {
        // Inflated unattached and added by hand, so parent must be non-null when attachToRoot is
        // true; the view is attached before the check below can throw.
        View root = inflater.inflate(R.layout.activity_iot_device_bind, parent, false);
        if (attachToRoot) parent.addView(root);
        // findViewById matches the root too, so a root that is itself recycler_view also passes.
        RecyclerView recyclerView = root.findViewById(R.id.recycler_view);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + root.getResources().getResourceName(R.id.recycler_view));
        }
        return new ActivityIotDeviceBindBinding(root, recyclerView);
    }
}
