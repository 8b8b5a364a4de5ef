/*
 * Gives fragments shared helpers: pull-to-refresh completion, runtime permission requests through
 * RxPermissions, toasts through CommonUtils, loading dialogs shown by the host BaseActivity,
 * fragment replacement and activity launches. The RxPermissions helper exists only after onCreate,
 * so both requestPermission overloads and permissionIsGranted need onCreate to have run. Each
 * permission subscription lands in one CompositeDisposable that onDestroy clears, after the SDK
 * requests and the host's loading dialog are dealt with. The loading helpers do nothing unless the
 * fragment is added and hosted by a BaseActivity.
 */
package com.fenrofen.base.base;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.common.PermissionCallBack;
import com.fenrofen.base.util.CommonDateUtils;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.base.view.pullToRefresh.PullToRefreshBase;
import com.fenrofen.sdk.FenrofenSdk;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.utils.Logger;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base for fragments: holds one RxPermissions helper created in onCreate, and on destroy cancels
 * SDK requests tagged with this fragment, hides the host's loading dialog and disposes all
 * permission subscriptions.
 */
public class BaseFragment extends Fragment implements View.OnClickListener {
    /**
     * clear() in onDestroy disposes every subscription added so far and leaves the container open
     * for later adds.
     */
    private final CompositeDisposable permissionDisposables = new CompositeDisposable();
    /**
     * RxPermissions动态权限工具
     */
    private RxPermissions rxPermissions;

    /**
     * Ends the refresh state and stamps the header with CommonDateUtils.getRefreshDate(); unlike
     * setLoadHints there is no null check, so the view must be non-null here.
     */
    protected void setRefreshHint(PullToRefreshBase<?> refreshlistview) {
        refreshlistview.onRefreshComplete();
        refreshlistview.setLastUpdatedLabel(CommonDateUtils.getRefreshDate());
    }

    /**
     * Used after a load-more: only ends the refresh state, keeps the last-updated label as it was,
     * and ignores a null view.
     */
    protected void setLoadHints(PullToRefreshBase<?> refreshlistview) {
        if (refreshlistview == null) {
            return;
        }
        refreshlistview.onRefreshComplete();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tied to this fragment; until this line runs the field is null, so permission calls
        // before onCreate cannot work.
        rxPermissions = new RxPermissions(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * All permissions are requested as one group: RxPermissions' request emits a single true only
     * when every one is granted, so one denial among three still calls permissionDenied.
     */
    protected void requestPermission(PermissionCallBack callback, String... permissions) {
        // Every subscription is kept so that onDestroy disposes all of them.
        permissionDisposables.add(rxPermissions.request(permissions).subscribe(granted -> {
            if (granted) {
                callback.permissionGranted();

            } else {
                callback.permissionDenied();
            }
        }));

    }

    /**
     * Checks the current grant state without showing a prompt.
     */
    protected boolean permissionIsGranted(String permission) {
        return rxPermissions.isGranted(permission);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FenrofenSdk.getInstance().cancelRequestByTag(this);
        // Dismisses the host's dialog directly, since the fragment may no longer be added here.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).dismissLoading();
        }
        permissionDisposables.clear();
    }

    /**
     * Each of the four showToast overloads only forwards its arguments unchanged to the matching
     * CommonUtils.showToast; centerFlag is passed straight through.
     */
    public void showToast(String msg) {
        CommonUtils.showToast(msg);
    }

    public void showToast(int msg) {
        CommonUtils.showToast(msg);
    }

    public void showToast(String msg, boolean centerFlag) {
        CommonUtils.showToast(msg, centerFlag);
    }

    public void showToast(int msg, boolean centerFlag) {
        CommonUtils.showToast(msg, centerFlag);
    }


    /*********************************
     * 进度条提示
     ********************************/
    /**
     * 开启进度条提示
     */
    public void startProgressDialog(String msg) {
        // Does nothing when the fragment is not added or the host is not a BaseActivity.
        if (!isAdded()) {
            return;
        }
        if (getContext() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoading(msg);
        }
    }

    public void startProgressDialog() {
        if (!isAdded()) {
            return;
        }
        if (getContext() instanceof BaseActivity) {
            Logger.d("tag", "showLoading");
            ((BaseActivity) getActivity()).showLoading();
        }
    }

    /**
     * 结束进度条提示
     */
    public void stopProgressDialog() {
        if (!isAdded()) {
            return;
        }
        if (getContext() instanceof BaseActivity) {
            Logger.d("tag", "dismissLoading");
            ((BaseActivity) getActivity()).dismissLoading();
        }
    }

    /**
     * Closes the whole host activity, not just this fragment; does nothing when detached.
     */
    protected void finish() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.finish();

        }
    }

    /**
     * Turns the switch off and back on around setChecked, so it always ends enabled whatever its
     * state before the call.
     */
    public void setSwitch(SwitchButton view, boolean checked) {
        view.setEnabled(false);
        view.setChecked(checked);
        view.setEnabled(true);
    }

    /**
     * 切换Fragment
     *
     * @param id       布局容器id
     * @param fragment Fragment
     */
    protected void changeFragment(int id, Fragment fragment) {
        // Replaces without the back stack, so Back does not return to the replaced fragment.
        changeFragment(id, fragment, null);
    }

    /**
     * Uses the activity's fragment manager, so id must be a container in the activity layout and
     * getActivity() must be non-null; the two-argument form passes a null bundle, leaving the
     * fragment with no arguments.
     */
    protected void changeFragment(int id, Fragment fragment, Bundle bundle) {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragment.setArguments(bundle);
        transaction.replace(id, fragment);
        transaction.commit();
    }

    protected void addFragmentToStack(int id, Fragment fragment) {
        addFragmentToStack(id, fragment, null);
    }

    /**
     * Same replace as changeFragment, but the transaction is pushed onto the back stack without a
     * name, so Back restores the fragment that was in the container.
     */
    protected void addFragmentToStack(int id, Fragment fragment, Bundle bundle) {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragment.setArguments(bundle);
        transaction.replace(id, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Silently skips the launch when the fragment is not attached to an activity.
     */
    public void startActivity(Class<?> cls) {
        if (getActivity() != null) {
            startActivity(new Intent(getActivity(), cls));
        }
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        if (getActivity() != null) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), cls);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    public void startActivity(Intent intent, Bundle options) {
        super.startActivity(intent, options);
    }
    /**
     * Public listener any dialog can use as a button handler: it removes the stored user info
     * through FenrofenUser, then dismisses the dialog, whichever button was pressed.
     */
    public DialogInterface.OnClickListener cancelListener = (dialog, which) -> {
        FenrofenUser.getInstance().removeUserInfo();
        dialog.dismiss();
    };


    /**
     * Empty, so clicks on views that use this fragment as their listener do nothing unless a
     * subclass overrides it.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * Empty hook for subclasses; nothing in this class calls it.
     */
    protected void onRefresh() {

    }

    /** requestPermission for a caller that only hears the grant. */
    protected void requestPermission(com.fenrofen.base.util.CommonUtils.Callback callback, String... permissions) {
        // A denial reaches no one, so with several permissions a single refusal means the callback
        // simply never runs.
        requestPermission(new PermissionCallBack() {
            @Override
            public void permissionGranted() {
                callback.callback();
            }

            @Override
            public void permissionDenied() {
            }
        }, permissions);
    }
}
