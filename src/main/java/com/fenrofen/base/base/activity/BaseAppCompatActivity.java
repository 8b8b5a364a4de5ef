/*
 * Base for the app's screens. It binds ButterKnife views when a layout id is set, keeps one
 * loading dialog, offers intent helpers, and checks for an expired or replaced login on each
 * resume. The login check reads FenrofenSmartSdk.isOffsiteLogin; showTokenChangeDialog then stops
 * the MQTT connection and floating preview and shows a non-cancelable dialog that uses
 * mCancelListener. registerExitAppReceiver and unRegisterTokenReceiver must be called in pairs;
 * BaseActivity calls them from onCreate and onDestroy.
 */
package com.fenrofen.base.base.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenrofen.base.R;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.base.BaseView;
import com.fenrofen.base.receiver.ExitAppReceiver;
import com.fenrofen.base.route_name.route_interface.LoginActivityContextInterface;
import com.fenrofen.base.route_name.route_interface.PreviewServiceInterface;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.ToastUtils;
import com.fenrofen.sdk.FenrofenSmartSdk;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.utils.Logger;

public abstract class BaseAppCompatActivity extends AppCompatActivity implements BaseView {
    /**
     * Simple name of the concrete class, used for logging.
     */
    public  String TAG = getClass().getSimpleName();


    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Views are bound only after the layout is inflated; the setContentView overloads that
        // take a View do not bind.
        bindToButterKnife();
    }

    /**
     * Overridable, so a subclass can bind differently or skip binding.
     */
    protected void bindToButterKnife() {
        ButterKnife.bind(this);
    }

    @Override
    public Context createConfigurationContext(Configuration overrideConfiguration) {
        // Records the orientation of the configuration being created, for subclasses that read
        // currentOrientation.
        currentOrientation = super.createConfigurationContext(overrideConfiguration)
                .getResources().getConfiguration().orientation;
        return super.createConfigurationContext(overrideConfiguration);
    }

    /**
     * Listener for the login-expired dialog: the auto-login data is cleared before the
     * application's tokenChange runs.
     */
    public DialogInterface.OnClickListener mCancelListener = (dialog, which) -> {
        dialog.dismiss();
        //清空记住密码自动登录缓存信息
        CommonUtils.clearAutoLoginData();
        FenrofenApplication.getInstance().tokenChange();
    };

    protected int currentOrientation;

    @Override
    public void initView() {
        findView();
    }

    @Override
    public boolean isViewClose() {
        // True once the screen is finishing or destroyed, so callers can skip UI work for a closed
        // screen.
        return isFinishing() || isDestroyed();
    }

    @Override
    public void showToast(String msg) {
        // Every toast from this class uses the long duration.
        ToastUtils.getInstance().showToast(msg, Toast.LENGTH_LONG);
    }

    @Override
    public void showToast(int resId) {
        showToast(getString(resId));
    }

    @Override
    public void initData() {

    }


    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void findView() {

    }

    private Dialog mLoadingDialog;

    /**
     * Set while a dialog from showLoading(boolean) is out; only dismissLoading clears it.
     */
    private boolean isShowLoading = false;

    @Override
    public void showLoading(String msg) {
        if (isFinishing()) {
            return;
        }
        if (isShowLoading) {
            return;
        }

        // The dialog here is not cancelable and is created only when none exists; an existing
        // dialog keeps its old message.
        if (mLoadingDialog == null)
            mLoadingDialog = getLoadingDialog(this, msg, false);
    }

    @Override
    public void showLoading() {
        // Defaults to a cancelable dialog.
        showLoading(true);
    }

    @Override
    public void showLoading(boolean canceled) {
        if (isFinishing()) {
            return;
        }
        if (isShowLoading) {
            return;
        }
        // The dialog is reused until dismissLoading clears it. For example, two calls in a row
        // create one dialog, and the second returns at the isShowLoading check.
        if (mLoadingDialog == null)
            mLoadingDialog = getLoadingDialog(this, "", canceled);
        isShowLoading = true;
    }

    /**
     * 获取Loading Dialog
     */
    private synchronized Dialog getLoadingDialog(Context context, CharSequence message, boolean canceled) {
        return CommonUtils.showLoadingDialog(context, message, canceled);
    }

    @Override
    public void dismissLoading() {
        // Once destroyed, dismiss is skipped and the dialog and flag stay set.
        if (!isDestroyed()) {
            if (mLoadingDialog != null) {
                mLoadingDialog.dismiss();
                mLoadingDialog = null;
                isShowLoading = false;
            }
        }
    }

    @Override
    public void stopProgressDialog() {
        dismissLoading();
    }






    public void start2Activity(Class classzz) {
        Intent intent = new Intent();
        intent.setClass(this, classzz);
        startActivity(intent);
    }

    public void start2Activity(Class classzz, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, classzz);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void start2ActivityForResult(Class classzz, int code) {
        Intent intent = new Intent();
        intent.setClass(this, classzz);
        startActivityForResult(intent, code);
    }

    public void start2ActivityForResult(Class classzz, Bundle bundle, int code) {
        Intent intent = new Intent();
        intent.setClass(this, classzz);
        intent.putExtras(bundle);
        startActivityForResult(intent, code);
    }


    /**
     * 页面跳转
     */
    public void jumpTo(Class<? extends Activity> clz) {
        Intent intent = new Intent(this, clz);
        startActivity(intent);
    }

    public void jumpTo(Class<? extends Activity> clz, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void jumpToForResult(Class<? extends Activity> clz, int requestCode) {
        Intent intent = new Intent(this, clz);
        startActivityForResult(intent, requestCode);
    }

    public void jumpToForResult(Class<? extends Activity> clz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }



    /**
     * 展示错误码信息
     */
    @Override
    public void showRequestErrorDesc(int errorCode) {
        // The error code is turned into text by CommonUtils.getRequestDesc and shown as a long
        // toast.
        showToast(CommonUtils.getRequestDesc(this, errorCode));
    }

    private ExitAppReceiver tokenChangeReceiver;

    @Override
    protected void onResume() {
        super.onResume();
        //检查登录过期
        checkLogout();
    }

    /**
     * Subclasses may override this to skip the check. When no activity was counted earlier,
     * showTokenChangeDialog left the flag set, so the next screen to resume shows the dialog from
     * here.
     */
    protected void checkLogout() {
        if (FenrofenSmartSdk.isOffsiteLogin) {
            showTokenChangeDialog();
        }
    }

    /**
     * 登录过期dialog
     */
    private Dialog mTokenChangeDialog;

    public void showTokenChangeDialog() {
        // The MQTT connection and the floating preview window are stopped before any check, so
        // they end even when no dialog is shown.
        FenrofenUser.getInstance().disConnectMqttService();
        ((PreviewServiceInterface)ARouter.getInstance()
                .build("/app/previewService/stop")
                .navigation()).stopFloatWindow(this);
        FenrofenApplication.getInstance().currentFloatCamera = null;
        // With no counted activities there is no screen to show the dialog on, so the flag is set
        // and checkLogout shows the dialog on the next resume.
        if (FenrofenApplication.getInstance().activityCount == 0) {
            Logger.i("tag", "不弹异地登录");
            FenrofenSmartSdk.isOffsiteLogin = true;
            return;
        }
        LoginActivityContextInterface contextInterface = (LoginActivityContextInterface) ARouter.getInstance().build("/app/login/activityis").navigation();
        // No dialog is shown on the login screen itself.
        if (contextInterface.isLogin(this)) return;
        // One dialog per activity, reused on later calls.
        if (mTokenChangeDialog == null) {
            mTokenChangeDialog = CommonUtils.showDialog(this, getString(R.string.toast_login_expire), mCancelListener, false);
        }
        // If the dialog is already up, the flag is cleared instead of showing it twice. When the
        // dialog is first shown the flag keeps its value, so the next resume calls this again and
        // reaches the clearing branch.
        if (!mTokenChangeDialog.isShowing()) {
            mTokenChangeDialog.show();
        } else {
            FenrofenSmartSdk.isOffsiteLogin = false;
        }
    }

    public void registerExitAppReceiver() {
        // A new receiver replaces the field and listens for the app's exit action; each call needs
        // a matching unRegisterTokenReceiver before the activity is destroyed.
        tokenChangeReceiver = new ExitAppReceiver();
        IntentFilter tokenFilter = new IntentFilter();
        tokenFilter.addAction("com.fenrofen.test.exit_app");
        registerReceiver(tokenChangeReceiver, tokenFilter);
    }

    /**
     * 注销退出广播
     */
    public void unRegisterTokenReceiver() {
        // Skipped when nothing was ever registered.
        if (tokenChangeReceiver != null) {
            unregisterReceiver(tokenChangeReceiver);
        }
    }

}
