/*
 * Screen that unlocks a device battery after the user confirms. Tapping the lock image opens a
 * confirm dialog. Choosing OK starts a repeating pulse on the image, disables further taps and
 * asks the presenter to unlock. The presenter reports back through showUnlockBattery, which stops
 * the pulse and either shows the unlocked state or restores the image so the user can retry. The
 * Dagger-injected presenter must exist before initData runs, because initData hands it the intent
 * extras.
 */
package com.dormelin.weeye.view.activity.setting;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.CustomUiManager;
import com.dormelin.weeye.R;
import com.dormelin.weeye.di.components.setting.DaggerBatteryLockComponent;
import com.dormelin.weeye.di.modules.setting.BatteryLockModule;
import com.dormelin.weeye.presenter.setting.BatteryLockContract;
import com.dormelin.weeye.presenter.setting.BatteryLockPresenter;

import javax.inject.Inject;

public class BatteryLockActivity extends BaseActivity implements BatteryLockContract.View {


    @BindView(R.id.iv_bellLock)
    ImageView iv_bellLock;
    @BindView(R.id.tv_bellLock)
    TextView tv_bellLock;

    @Inject
    BatteryLockPresenter presenter;

    Dialog confirmDlg;
    ObjectAnimator animator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_battery_lock);
        CustomUiManager.initStatusBar(this, toolbarLayout);
        // Injection happens here, before initData, because initData and every later path
        // dereference presenter.
        DaggerBatteryLockComponent.builder().batteryLockModule(new BatteryLockModule(this)).build().inject(this);
        initData();
        initView();
    }

    @Override
    public void initData() {
        super.initData();
        presenter.initData(this, getIntent().getExtras());
    }

    @Override
    public void initView() {
        super.initView();
        setTitle(getString(R.string.device_setting_battery_lock));
        // Taps only open the dialog, and the unlock itself starts from the dialog's positive
        // button.
        iv_bellLock.setOnClickListener(view -> showUnlockDialog());
    }


    @Override
    public void showUnlockDialog() {
        confirmDlg = CommonUtils.showDlg(this,
                getString(R.string.device_setting_battery_lock),
                getString(R.string.alert_battery_lock),
                getString(R.string.com_ok),
                positiveListener,
                getString(R.string.com_cancel),
                negativeListener, true);
    }

    @Override
    public void showUnlockAnimation() {
        // Squashes the image horizontally from full width to zero and back every 500 ms, repeating
        // with no end; only showUnlockBattery or onDestroy stops it.
        animator = ObjectAnimator.ofFloat(iv_bellLock, "scaleX", 1.0f, 0.0f, 1.0f);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(500);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.start();
        tv_bellLock.setText(R.string.device_setting_bell_locking);
        // Blocks a second confirm dialog while an unlock is in flight; the failure branch of
        // showUnlockBattery re-enables it.
        iv_bellLock.setClickable(false);
    }

    @Override
    public void showUnlockBattery(boolean result) {
        // The null check covers a result that arrives without the animation ever having started.
        if (animator != null) {
            animator.cancel();
        }
        if (result) {
            // Cancelling can freeze the image mid-squash, for example at scaleX 0.3, so the scale
            // is reset explicitly in both branches.
            iv_bellLock.setScaleX(1);
            // On success the image stays non-clickable, so the unlock cannot be repeated from this
            // screen.
            iv_bellLock.setImageResource(R.drawable.img_bell_unlock);
            tv_bellLock.setText(getString(R.string.device_unlock_battery_success));
            CommonUtils.showToast(getString(R.string.toast_set_success));
        } else {
            iv_bellLock.setScaleX(1);
            iv_bellLock.setClickable(true);
            tv_bellLock.setText(getString(R.string.device_setting_battery_unlock));
            CommonUtils.showToast(getString(R.string.toast_setting_fail));
        }
    }

    private DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // The animation starts before the presenter call, so a result delivered during
            // unlockBattery cancels an animator that already exists instead of one created
            // afterwards that would spin forever.
            dialog.dismiss();
            showUnlockAnimation();
            presenter.unlockBattery();
        }

    };

    private DialogInterface.OnClickListener negativeListener = (dialog, which) -> {
        dialog.dismiss();
    };

    @Override
    protected void onDestroy() {
        // The infinite animator is cancelled before teardown so it stops driving a view that is
        // being destroyed.
        if (animator != null) {
            animator.cancel();
        }
        super.onDestroy();
        presenter.onDestroy();
    }

}
