/*
 * Drives the waiting screen while a camera joins the network: it counts down from 130 seconds,
 * shows tips chosen by device type, and lets the presenter search for the device and report back
 * through the view callbacks. onCreate must inject the presenter before initData, which hands it
 * the launch or restored bundle, registers its receiver and sets search parameters. initView then
 * starts the search and the once-per-second timer. The presenter moves the screen on by calling
 * findDevice, registerCloud or initDevice to swap step icons, or one of the go… methods to open
 * the next screen. The timer and the presenter share the presenter's isFinishSearch flag, which is
 * set when time runs out or the screen finishes.
 */
package com.elvifen.module_add_device.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvifen.module_add_device.R;
import com.elvifen.module_add_device.R2;
import com.elvifen.module_add_device.contract.SmartWiFiContract;
import com.elvifen.module_add_device.di.components.DaggerSmartWiFiComponent;
import com.elvifen.module_add_device.di.modules.SmartWiFiModule;
import com.elvifen.module_add_device.presenter.SmartWiFiPresenter;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.statistic.EventRecorder;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.util.GeneralGlideShowUtil;
import com.fenrofen.sdk.utils.Logger;

import javax.inject.Inject;

public class SmartWiFiActivity extends BaseActivity implements SmartWiFiContract.View {
    @Inject
    SmartWiFiPresenter presenter;
    /**
     * Seconds left in the countdown. Each tick of listHandler takes one off and redraws tv_time,
     * and at 0 the search is marked finished.
     */
    private int time = 130;//总时间
    private boolean receiverPaused = false;

    @BindView(R2.id.iv_play_sound)
    ImageView ivPlaySound;
    @BindView(R2.id.tvDeviceRegister)
    TextView tvDeviceRegister;

    /**
     * These are looked up with findViewById in initView rather than bound, so they are null until
     * initView runs.
     */
    private ImageView mIvLittleSearch, mIvLittleCloud, mIvLittleInit, mIvLoading, mIvLoadingMiddle;
    private TextView mTvTime, mTvMsg1, mTvMsg2, mTvMsg3;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_smart_wifi);
        CustomUiManager.initStatusBar(this, toolbarLayout);
        // Injection has to come first, because initData and initView below both call the
        // presenter, which is null until this line.
        DaggerSmartWiFiComponent.builder().smartWiFiModule(new SmartWiFiModule(this)).build().inject(this);
        initData(bundle);
        initView();
        // The add-device voice setting decides whether the sound prompt exists at all. Any value
        // other than 1 hides the icon, and the click, resume and pause handlers check the same
        // setting before touching sound.
        if (CustomUiManager.getAddDeviceVoice(this) == 1) {
            presenter.initSoundPlay();
        } else {
            ivPlaySound.setVisibility(android.view.View.GONE);
        }
    }

    @Override
    public void initData(Bundle bundle) {
        // Saved state wins over the launch intent, so after recreation the presenter is rebuilt
        // from what onSaveInstanceState gave it rather than from the original extras.
        Bundle b = null;
        if (bundle == null) {
            b = getIntent().getExtras();
        } else {
            b = bundle;
        }
        presenter.initData(this, b);
        // The receiver registered here is unregistered in onPause.
        presenter.registP2PAllReadyReceiver();
        presenter.initSearchDeviceParams();
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.add_connect_network));
        mIvLittleSearch = (ImageView) findViewById(R.id.iv_little_search);
        mIvLittleCloud = (ImageView) findViewById(R.id.iv_little_cloud);
        mIvLittleInit = (ImageView) findViewById(R.id.iv_little_init);
        mIvLoading = (ImageView) findViewById(R.id.iv_loading);
        mTvTime = (TextView) findViewById(R.id.tv_time);
        mTvMsg1 = (TextView) findViewById(R.id.tv_msg1);
        mTvMsg2 = (TextView) findViewById(R.id.tv_msg2);
        mTvMsg3 = (TextView) findViewById(R.id.tv_msg3);
        mIvLoadingMiddle = (ImageView) findViewById(R.id.iv_loading_middle);
        GeneralGlideShowUtil.toImgShow(mIvLoading, R.drawable.add_device_loading);
        // 7: 4G device type
        if (presenter.getDeviceTypeID() == 7) {
            mTvMsg1.setText("\u2022 " + getResources().getString(R.string.com_add_4g_device_tip1));
            mTvMsg2.setText("\u2022 " + getResources().getString(R.string.com_add_4g_device_tip2));
            mTvMsg3.setText("\u2022 " + getResources().getString(R.string.com_add_4g_device_tip3));
        } else {
            mTvMsg1.setText("\u2022 " + getResources().getString(R.string.com_add_device_tip1));
            mTvMsg2.setText("\u2022 " + getResources().getString(R.string.com_add_device_tip2));
            mTvMsg3.setText("\u2022 " + getResources().getString(R.string.com_add_device_tip3));
        }
        // isNvrChannel also makes the timeout open the failure screen, and here it swaps this
        // label for the NVR wording.
        if (presenter.isNvrChannel) {
            tvDeviceRegister.setText(getString(R.string.add_register_to_nvr));
        }
        // The toolbar back arrow and the hardware back key both go through showTips, so leaving
        // always asks for confirmation first.
        ivBack.setOnClickListener(view -> showTips());
        presenter.startSearchDevice();
        // The first tick is one second out. Each tick then reschedules itself while time stays in
        // 1..130, giving a 130-second run.
        listHandler.sendEmptyMessageDelayed(300, 1000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result chaining: when a screen opened with request code 35 returns RESULT_OK, its data
        // is passed straight to this screen's caller and this screen closes too.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The presenter writes its own state into outState, so initData can rebuild it from that
        // bundle on recreation.
        presenter.onSaveInstanceState(outState);
    }

    private void showTips() {
        // Only the confirm button finishes the screen; cancel just closes the dialog.
        CommonUtils.showDlg(this, getString(R.string.alert_tips),
                getString(R.string.alert_cancel_connect), getString(R.string.com_ok), (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    finish();
                }, getString(R.string.com_cancel), (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                }, true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            showTips();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void finish() {
        // Every exit path, including the go… methods, runs through here. release stops the timer
        // first, and then the presenter is told the screen is finishing.
        super.finish();
        release();
        presenter.activityFinish();
    }

    public void onRefreshClick() {
        Bundle bundle = new Bundle();
        Intent in = new Intent();
        // Sends RESULT_OK with back_home set to 3, so the caller gets that extra instead of a
        // forwarded result.
        bundle.putInt("back_home", 3);
        in.putExtras(bundle);
        setResult(RESULT_OK, in);
        finish();
    }

    @OnClick({R2.id.iv_play_sound})
    public void onSoundClick(View view) {
        if (CustomUiManager.getAddDeviceVoice(this) == 1) {
            presenter.clickSoundIcon();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventRecorder.recordEnterDeviceAdd();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (CustomUiManager.getAddDeviceVoice(this) == 1) {
            presenter.initSoundIcon();
        }
        if (receiverPaused) {
            receiverPaused = false;
            presenter.registP2PAllReadyReceiver();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (CustomUiManager.getAddDeviceVoice(this) == 1) {
            presenter.releasePool();
        }
        presenter.unRegistP2PAllReadyReceiver();
        receiverPaused = true;
    }

    @Override
    public void findDevice() {
        GeneralGlideShowUtil.toImgShow(mIvLittleSearch, R.drawable.ic_add_wired_device_loading_little_search);
    }

    @Override
    public void registerCloud() {
        GeneralGlideShowUtil.toImgShow(mIvLittleCloud, R.drawable.ic_add_wired_device_loading_little_cloud);
    }

    @Override
    public void initDevice() {
        GeneralGlideShowUtil.toImgShow(mIvLittleInit, R.drawable.ic_add_wired_device_loading_little_init);
    }

    @Override
    public void setRoundProgress(int step) {
        // This only logs the share of the 130-second run. For step = 65 the integer maths gives
        // 65 * 100 / 130 = 50.
        int progress = step * 100 / 130;
        Logger.i(TAG,"setRoundProgress: "+progress);
    }

    @Override
    public void goSearchDeviceFailedActivity(Bundle bundle) {
        // Unlike the two methods below, this keeps this screen open under the failure screen, so a
        // RESULT_OK from it comes back through onActivityResult.
        start2ActivityForResult(SearchDeviceFailedActivity.class, bundle, 35);
    }

    @Override
    public void goSearchDeviceActivity(Bundle bundle) {
        Intent intent = new Intent(this, SearchDeviceActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, 35);
        // Reports RESULT_OK to the caller and closes right after launching, so the new screen
        // takes this one's place.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void goAddNvrResultActivity(Bundle bundle) {
        Intent intent = new Intent(this, AddNvrResultActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, 35);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void release() {
        if (presenter != null) {
            // Setting isFinishSearch tells the presenter the search is over. The handler's queue
            // is emptied and the field nulled so no pending tick runs after finish; a second call
            // only sets the flag again.
            presenter.isFinishSearch = true;
        }
        if (listHandler != null) {
            listHandler.removeCallbacksAndMessages(null);
            listHandler = null;
        }
    }

    @Override
    public void switchSoundIcon(boolean isOpen) {
        if (isOpen) {
            ivPlaySound.setImageResource(R.mipmap.sound_img_on);
        } else {
            ivPlaySound.setImageResource(R.mipmap.sound_img_off);
        }
    }

    /**
     * Ticks on the main thread with message code 300. Example: time 1 becomes 0 and shows 00:00;
     * since 0 is outside 1..130, no new tick is posted.
     */
    private Handler listHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 300) {
                time--;
                mTvTime.setText(getTime());
                if (time <= 130 && time > 0) {
                    listHandler.sendEmptyMessageDelayed(300, 1000);
                } else {
                    // Timeout path: for an NVR channel the failure screen is opened, and for other
                    // devices only the flag is set here.
                    presenter.isFinishSearch = true;
                    if (presenter.isNvrChannel) {
                        goSearchDeviceFailedActivity(presenter.getBundle());
                    }
                }
            }
            return false;
        }
    });

    private String getTime() {
        // Formats time as zero-padded mm:ss. For example, 130 gives minute 2 and second 10, so
        // "02:10", and 65 gives "01:05". Minutes reach two digits only from 600 seconds, which a
        // 130-second start never does.
        int minute = time / 60;
        int second = time % 60;
        String result = "";
        if (minute < 10) {
            if (second < 10) {
                result = "0" + minute + ":0" + second;
            } else {
                result = "0" + minute + ":" + second;
            }
        } else {
            if (second < 10) {
                result = minute + ":0" + second;
            } else {
                result = minute + ":" + second;
            }
        }
        return result;
    }

}
