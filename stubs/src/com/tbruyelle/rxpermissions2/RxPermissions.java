// Stand-in for RxPermissions (com.github.tbruyelle:rxpermissions), not served by the registry.
// Answers with the permissions the host has granted (ContextCompat.checkSelfPermission); it shows no
// system dialog.
package com.tbruyelle.rxpermissions2;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;

public class RxPermissions {
    private final Object host;

    public RxPermissions(FragmentActivity activity) {
        host = activity;
    }

    public RxPermissions(Fragment fragment) {
        host = fragment;
    }

    private Context context() {
        return host instanceof Fragment ? ((Fragment) host).requireContext() : (Context) host;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(context(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Emits once: true when every permission is granted. */
    public Observable<Boolean> request(String... permissions) {
        return Observable.fromCallable(() -> {
            for (String p : permissions) {
                if (!isGranted(p)) return false;
            }
            return true;
        });
    }
}
