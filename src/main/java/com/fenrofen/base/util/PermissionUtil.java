/*
 * Fluent builder for runtime permissions: each with call makes a fresh instance holding a context
 * for checks and, when there is one, an activity for system requests. request, onAllGranted and
 * onAnyDenied store state that ask reads, so they must be set before ask.
 */
package com.fenrofen.base.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * Runtime permissions: PermissionUtil.with(activity).has(p), or
 * with(activity).request(p...).onAllGranted(f).onAnyDenied(g).ask(code), which runs f when all
 * are held and otherwise asks the system for them and runs g.
 */
public class PermissionUtil {
    private final Context context;
    private final Activity activity;
    /**
     * Empty by default, so ask without request sees every permission held and runs the granted
     * action.
     */
    private String[] permissions = new String[0];
    private Func granted;
    private Func denied;

    private PermissionUtil(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    public static PermissionUtil with(Activity activity) {
        return new PermissionUtil(activity, activity);
    }

    public static PermissionUtil with(Context context) {
        return new PermissionUtil(context, context instanceof Activity ? (Activity) context : null);
    }

    public static PermissionUtil with(Fragment fragment) {
        return new PermissionUtil(fragment.requireContext(), fragment.getActivity());
    }

    public boolean has(String... permissions) {
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public PermissionUtil request(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public PermissionUtil onAllGranted(Func func) {
        granted = func;
        return this;
    }

    public PermissionUtil onAnyDenied(Func func) {
        denied = func;
        return this;
    }

    public void ask(int requestCode) {
        if (has(permissions)) {
            if (granted != null) granted.call();
            return;
        }
        // Without an activity (a plain Context) no system dialog appears and only the denied
        // action runs.
        if (activity != null) {
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
        // Runs right after the request is sent, not after the user answers, so it sees the
        // permissions still missing.
        if (denied != null) denied.call();
    }
}
