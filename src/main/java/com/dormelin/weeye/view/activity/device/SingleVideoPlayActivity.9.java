package com.dormelin.weeye.view.activity.device;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.common.Constant;
import com.fenrofen.base.common.RxBus;
import com.fenrofen.base.common.RxEvent;
import com.fenrofen.base.util.AppUpdateUtil;
import com.fenrofen.base.util.AppUtil;
import com.fenrofen.base.util.CloudPwdHelper;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.util.DisplayUtil;
import com.fenrofen.base.view.NoScrollViewPager;
import com.fenrofen.sdk.json.BaseJSONObject;
import com.fenrofen.sdk.listener.FenrofenDeviceListener;
import com.fenrofen.sdk.listener.FenrofenSetPwdDeviceListener;
import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.utils.MMKVUtil;
import com.dormelin.weeye.R;
import com.dormelin.weeye.play.PlayVideoMode;
import com.dormelin.weeye.presenter.device.SingleVideoPlayContract;
import com.dormelin.weeye.presenter.device.SingleVideoPlayPresenter;
import com.dormelin.weeye.view.InputPwdDialog;
import com.dormelin.weeye.view.fragment.BasePlayFragment;
import com.dormelin.weeye.view.fragment.BasePlayToolFragment;
import com.dormelin.weeye.view.fragment.LiveFragment;
import com.dormelin.weeye.view.fragment.PlaybackCloudFragmentNew;
import com.dormelin.weeye.view.pop.ScaleRulePop;
import com.dormelin.weeye.view.pop.VideoSpeedPopupWindow;
import com.dormelin.weeye.widget.media.IjkVideoView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import java.util.ArrayList;
import java.util.TimerTask;

import javax.inject.Inject;

import org.json.JSONException;

public class SingleVideoPlayActivity extends BaseActivity implements SingleVideoPlayContract.View, ScaleRulePop.ScaleCallback {

    @BindView(R.id.ll_input_pwd)
    LinearLayout ll_input_pwd;

    @BindView(R.id.tv_wifi)
    TextView tv_wifi;
    @BindView(R.id.vp_single_play)
    NoScrollViewPager vp_single_play;
    @Inject
    SingleVideoPlayPresenter presenter;
    private BasePlayToolFragment currenToolFragment;
    private int currentPlayMode;
    private VideoSpeedPopupWindow videoPlaySpeed;

    private Disposable order;
    private TextView leftTv;
    private boolean isGuideShowing;

    @BindView(R.id.ll_cloud_encrypted)
    View cloudEncryptedLl;
    private Dialog pwdDialog;
    @BindView(R.id.tv_cloud_open_tip)
    TextView tvCloudOpenTip;


    @BindView(R.id.video_view)
    IjkVideoView video_view;
    private boolean isAppEnableRotateScreen;
    private boolean isInEditCloudState;
    private boolean isEnableUpdateRulerView;
    private SharedPreferences mVideoTypePreferences;

    /**
     * Height in pixels of the preview area: screen width scaled by the current stream's
     * height/width ratio, plus 5dp. The multiply happens before the integer divide, so little is
     * lost to truncation. For example, width 1080 with pixel [1920, 1080] gives 1080*1080/1920 =
     * 607, plus 5dp.
     */
    private int getMarginValue() {
        int defMarginValue = 0;
        try {
            String id = CommonUtils.getDefaultStreamId(presenter.getCameraInfo());
            // The stream type is stored per device under the serial number plus "extend", and
            // defaults to the device's default stream id. The stored value must parse as an int.
            int type = Integer.parseInt(mVideoTypePreferences.getString(presenter.getCameraInfo().getSnNum() + "extend", id));
            ArrayList<Integer> pixel = CommonUtils.getPixel(presenter.getCameraInfo(),type,currentPlayMode);
            defMarginValue =(int)(Constant.width*pixel.get(1) / pixel.get(0)) + DisplayUtil.dip2px(this, 5f);
            if (CommonUtils.isAdaptPreview(presenter.getCameraInfo())) {
                defMarginValue=defMarginValue-DisplayUtil.dip2px(this, 48f);
            }
        } catch (Exception e) {

            // Any failure falls back to a 16:9 ratio (1080*9/16 = 607, plus 5dp). This covers a
            // missing camera, an unparsable stored type, a short pixel list or a zero width.
            defMarginValue = Constant.width * 9 / 16 + DisplayUtil.dip2px(this, 5f);
        }
        return defMarginValue;
    }

    private boolean isToast;

    @Override
    public void setRgbLightSwitchView(boolean isShow, boolean isOpen) {
        // Only acts when page 0 holds a LiveFragment; otherwise it is a no-op.
        BasePlayFragment baseFragment = presenter.getPlayModeAdapter().getItem(0);
        if (baseFragment instanceof LiveFragment) {
            LiveFragment liveFragment = (LiveFragment) baseFragment;
            liveFragment.setRgbLightSwitchView(isShow, isOpen);
        }
    }

    @Override
    public void setTourView(boolean isShow) {
        BasePlayFragment baseFragment = presenter.getPlayModeAdapter().getItem(0);
        if (baseFragment instanceof LiveFragment) {
            LiveFragment liveFragment = (LiveFragment) baseFragment;
            liveFragment.setTourView(isShow);
        }
    }

    /**
     * Runs on the timer thread. The tool view stays up while the guide is showing. Hiding is moved
     * to the UI thread and skipped if the activity is finishing by then.
     */
    class AutoHideTask extends TimerTask {

        @Override
        public void run() {
            if (isGuideShowing) {
                return;
            }
            runOnUiThread(() -> {
                if (isFinishing()) {
                    return;
                }
                realHideToolView();
            });

        }
    }

    /**
     * The store is opened only while the activity is alive, but the dialog is always dismissed.
     */
    private void onUpdateConfirmClick(DialogInterface dialog, int which) {
        if (!isDestroyed()) {
            AppUpdateUtil.goAppStore(this);
        }
        dialog.dismiss();
    }

    private static void onUpdateCancelClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private int currentSoundTouchType;

    /**
     * A null listener opens a modal password dialog. A non-null listener instead shows the inline
     * password panel, toasts a wrong-password hint once if isToast is set, and reports failure to
     * the listener.
     */
    @Override
    public void setVideoPwdDialog(FenrofenSetPwdDeviceListener fenrofenSetPwdDeviceListener) {
        if (fenrofenSetPwdDeviceListener == null) {
            pwdDialog = new Dialog(this);
            View view = getLayoutInflater().inflate(R.layout.dialog_video_pwd, null);
            TextView negativeButton = view.findViewById(R.id.negativeButton);
            TextView positiveButton = view.findViewById(R.id.positiveButton);
            EditText etPassword = view.findViewById(R.id.et_password);
            //自定义keyboardType
            etPassword.setInputType(InputType.TYPE_CLASS_TEXT |
                    InputType.TYPE_TEXT_VARIATION_PASSWORD);
            etPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    String newPwd = etPassword.getText().toString().trim();
                    // A blank or whitespace-only entry is rejected with a toast and the dialog
                    // stays open.
                    if (!AppUtil.isNull2(newPwd)) {
                        // The password is saved in MMKV and the cloud helper before the change
                        // event is posted, so subscribers see the new key.
                        MMKVUtil.addDeleteList(MMKVUtil.DEVICE_VIDEO_PASSWORD + presenter.getCameraInfo().getSnNum());
                        MMKVUtil.setData(MMKVUtil.DEVICE_VIDEO_PASSWORD + presenter.getCameraInfo().getSnNum(), newPwd);
                        CloudPwdHelper.savePwd(presenter.getCameraInfo().getSnNum(), newPwd);
                        RxBus.getInstance().post(new RxEvent.CloudDecKeyChanged());

                        // The device is reconnected only when the current page has a play mode.
                        // The dialog is dismissed either way.
                        PlayVideoMode curMode = presenter.getCurPlayMode(getCurrentPosition());
                        if (curMode != null) {
                            ll_input_pwd.setVisibility(View.GONE);
                            if (fenrofenSetPwdDeviceListener != null) {
                                fenrofenSetPwdDeviceListener.onSuccess(newPwd);
                            } else {
                                curMode.connectDevice(presenter.getCameraInfo(), getPlayMode(getCurrentPosition()), true);
                            }
                        }
                        CommonUtils.hideKeyBoard(SingleVideoPlayActivity.this, etPassword);
                        pwdDialog.dismiss();
                    } else {
                        showToast(getString(R.string.toast_null_password));
                    }
                    // Returning false leaves the editor action unconsumed, so default IME handling
                    // still runs.
                    return false;
                }
            });
            negativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (fenrofenSetPwdDeviceListener != null) {
                        fenrofenSetPwdDeviceListener.onFailed();
                    }
                    CommonUtils.hideKeyBoard(SingleVideoPlayActivity.this, etPassword);
                    // Clearing isToast here means the next inline password prompt does not show
                    // the wrong-password toast.
                    isToast = false;
                    pwdDialog.dismiss();
                }
            });
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String newPwd = etPassword.getText().toString().trim();
                    if (!AppUtil.isNull2(newPwd)) {
                        MMKVUtil.addDeleteList(MMKVUtil.DEVICE_VIDEO_PASSWORD + presenter.getCameraInfo().getSnNum());
                        MMKVUtil.setData(MMKVUtil.DEVICE_VIDEO_PASSWORD + presenter.getCameraInfo().getSnNum(), newPwd);
                        CloudPwdHelper.savePwd(presenter.getCameraInfo().getSnNum(), newPwd);
                        RxBus.getInstance().post(new RxEvent.CloudDecKeyChanged());

                        PlayVideoMode curMode = presenter.getCurPlayMode(getCurrentPosition());
                        if (curMode != null) {
                            ll_input_pwd.setVisibility(View.GONE);
                            if (fenrofenSetPwdDeviceListener != null) {
                                fenrofenSetPwdDeviceListener.onSuccess(newPwd);
                            } else {
                                curMode.connectDevice(presenter.getCameraInfo(), getPlayMode(getCurrentPosition()), true);
                            }
                        }
                        CommonUtils.hideKeyBoard(SingleVideoPlayActivity.this, etPassword);
                        pwdDialog.dismiss();
                    } else {
                        showToast(getString(R.string.toast_null_password));
                    }
                }
            });
            // This runs 200 ms after being posted, which is after show() below has run, so focus
            // and the soft keyboard go to the shown dialog.
            etPassword.postDelayed(() -> {
                etPassword.setFocusable(true);
                etPassword.setFocusableInTouchMode(true); //可获的焦点
                etPassword.requestFocus(); //获取焦点
                InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
                imm.showSoftInput(etPassword, InputMethodManager.SHOW_FORCED);
            }, 200);

            // Back and outside touches do not close the dialog. Only the two buttons or the editor
            // action dismiss it.
            pwdDialog.setCancelable(false);
            Window window = pwdDialog.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);

            pwdDialog.setContentView(view);
            pwdDialog.show();
        } else {
            ll_input_pwd.setVisibility(View.VISIBLE);
            if (isToast) {
                showToast(getString(R.string.device_setting_video_encryption_wrong_pwd));
                isToast = false;
            }
            if (fenrofenSetPwdDeviceListener != null) {
                fenrofenSetPwdDeviceListener.onFailed();
            }
        }
    }

    @Override
    public void showHideCloudVideoEncrypted(boolean show) {
        // The encryption overlay belongs to page 2 only; calls on other pages are ignored.
        if (getCurrentPosition() != 2) {
            return;
        }
        // The black foreground is only ever set here. Hiding the panel leaves any foreground
        // already set in place.
        if (show) {
            video_view.setForeground(new ColorDrawable(Color.BLACK));
        }
        cloudEncryptedLl.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setCloudVideoPwdDialog(FenrofenSetPwdDeviceListener fenrofenSetPwdDeviceListener) {
        if (getCurrentPosition() != 2) {
            return;
        }
        new InputPwdDialog(this, fenrofenSetPwdDeviceListener)
                .show();
    }

    @Override
    public void refreshAlarmMsgList() {
        if (getCurrentPosition() == 2) {
            BasePlayFragment item = presenter.getPlayModeAdapter().getItem(vp_single_play.getCurrentItem());
            if (item instanceof PlaybackCloudFragmentNew) {
                PlaybackCloudFragmentNew cloudFragment = (PlaybackCloudFragmentNew) item;
                // The refresh is posted to the UI thread whatever thread calls this method.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        cloudFragment.refreshAlarmMsgList();
                    }
                });

            }
        }
    }

    /**
     * Only play mode 2 has a speed popup; other modes do nothing.
     */
    private void showVideoSpeedWindow(int playMode, View view) {
        if (playMode == 2) {
            PlayVideoMode curPlayVideoMode = presenter.getPlayVideoMode(2);
            videoPlaySpeed = new VideoSpeedPopupWindow(this, curPlayVideoMode.getVideoSpeed(), new VideoSpeedPopupWindow.OnSpeedClickListener() {
                @Override
                public void onSpeedClick(int speed) {
                    // If the player rejects the speed, the tool view keeps its old value so it
                    // matches the player.
                    if (!curPlayVideoMode.setVideoSpeed(((double) speed))) {
                        Logger.e("videoPlay", "set speed err!");
                        return;
                    }
                    getCurrentPlayToolFragment(playMode).updateSpeedView((double) speed);
                }
            });
            videoPlaySpeed.show(view);
        }
    }

    private boolean hideVideoSpeedWindow() {
        if (videoPlaySpeed != null && videoPlaySpeed.isShowing()) {
            videoPlaySpeed.dismiss();
            return true;
        }
        return false;
    }

    @Override
    public void onSpeedClick(View view, int mode) {
        // Clicks from tool fragments that are not on the visible page are ignored.
        if (mode != vp_single_play.getCurrentItem()) return;
        if (!hideVideoSpeedWindow()) {//没东西要取消再进行显示
            showVideoSpeedWindow(mode, view);
        }
    }

    /**
     * Edit mode turns off screen rotation and ruler updates until hideEdit. The cancel label is
     * looked up and wired only once, on first use.
     */
    public void showEdit() {
        isInEditCloudState = true;
        isAppEnableRotateScreen = false;
        isEnableUpdateRulerView = false;
        if (leftTv == null) {
            leftTv =  findViewById(R.id.tv_left);
            leftTv.setText(R.string.com_cancel);
            leftTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideEdit();
                    // Cancelling leaves edit mode and also tells other subscribers through
                    // EditCancel(0).
                    RxBus.getInstance().post(new RxEvent.EditCancel(0));
                }
            });
        }
        ivBack.setVisibility(View.GONE);
        ivSubmit.setVisibility(View.GONE);
        leftTv.setVisibility(View.VISIBLE);
        BasePlayToolFragment item = getCurrentPlayToolFragment(2);
        if (item != null) {
            item.showHideChangeScreenBtn(false);
        }
    }

    /**
     * Each ReSetConnect event stops the device connection on the main thread. Both the success and
     * failure results are ignored.
     */
    private void listenShowOrder() {
        order = RxBus.getInstance().toObservable(RxEvent.ReSetConnect.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RxEvent.ReSetConnect>() {
                    @Override
                    public void accept(RxEvent.ReSetConnect stateChanged) throws Exception {
                        presenter.getDeviceController().stopConnect(new FenrofenDeviceListener() {
                            @Override
                            public void onSuccess(String value) {

                            }

                            @Override
                            public void onFailed(String msg) {

                            }
                        });
                    }
                });
    }

    /**
     * Safe to call before listenShowOrder because of the null check.
     */
    private void stopListenShowOrder() {
        if (order != null) {
            order.dispose();
        }
    }

    /**
     * Call only after showEdit, because leftTv is assigned there and would be null otherwise.
     */
    public void hideEdit() {
        BasePlayToolFragment item = getCurrentPlayToolFragment(2);
        if (item != null) {
            item.showHideChangeScreenBtn(true);
        }
        leftTv.setVisibility(View.GONE);
        ivBack.setVisibility(View.VISIBLE);
        // UI type 15 keeps the submit button hidden even outside edit mode.
        if (CustomUiManager.getUIType() == 15) {
            ivSubmit.setVisibility(View.GONE);
        } else {
            ivSubmit.setVisibility(View.VISIBLE);
        }
        isInEditCloudState = false;
        isAppEnableRotateScreen = true;
        isEnableUpdateRulerView = true;
    }

    @Override
    public int getSoundTouchType() {
        return currentSoundTouchType;
    }

    @Override
    public void setTwoWayIntercomParameter(int type) {
        currentSoundTouchType = type;
    }

    @Override
    public void updateSwitchCloudVersionView(boolean cloudType) {
        // This always targets page 2, whichever page is visible.
        BasePlayFragment item = presenter.getPlayModeAdapter().getItem(2);
        if (item instanceof PlaybackCloudFragmentNew) {
            PlaybackCloudFragmentNew cloudPlayView = (PlaybackCloudFragmentNew) item;
            cloudPlayView.updateSwitchCloudVersionView(cloudType, 2);
        }
    }

    @Override
    public void setCloudOpenTip(boolean show) {
        if (getCurrentPosition() == 2) {
            tvCloudOpenTip.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setFastForwardView(boolean isShow) {
        if (getCurrentPosition() == 2) {
            currenToolFragment.showSpeedView(isShow);
        }
    }

    @Override
    public void callbackVideoInfo(String info) {
        showVideoInfo(info);
    }

    private void initCameraImg() {

    }

    /**
     * Position 1 maps to mode 1. Every other position, including 2, maps to mode 0.
     */
    public int getPlayMode(int position) {
        switch (position) {
            case 1:
                return 1;
            default:
                return 0;
        }
    }

    @Override
    public void initVersion() {

    }

    @Override
    public void playFailed(int error) {
    }

    /**
     * Handles property pushes whose mqttData JSON holds an "items" object. Each of keys 1007, 1008
     * and 1009 is applied only when present.
     */
    private class WifiStrengthReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("fenrofen.device.refresh.property".equals(intent.getAction())) {
                String stringExtra = intent.getStringExtra("mqttData");
                try {
                    BaseJSONObject jsonObject = new BaseJSONObject(stringExtra);
                    BaseJSONObject baseJSONObject = jsonObject.optBaseJSONObject("items");
                    if (baseJSONObject.has("1007")) {
                        int value = baseJSONObject.optBaseJSONObject("1007").optInt("value");
                        Logger.d("wifi---3", "" + value);
                        // Devices with type id 7 show key 1007 through set4Gsignal. All others
                        // show it as a percentage and pass it to checkWifi.
                        if (presenter.getCameraInfo().getDevTypeID() == 7) {
                            set4Gsignal(value);
                        } else {
                            tv_wifi.setText(value + "%");
                            checkWifi(value);
                        }
                    }
                    if (baseJSONObject.has("1008")) {
                        int value = baseJSONObject.optBaseJSONObject("1008").optInt("value");
                        // Integer division by 1000 truncates, so 23500 becomes 23.
                        setTemperature(value / 1000);
                    }
                    if (baseJSONObject.has("1009")) {
                        int value = baseJSONObject.optBaseJSONObject("1009").optInt("value");
                        setHumidity(value);
                    }
                } catch (JSONException e) {
                    // A malformed payload is logged and dropped; nothing on screen changes.
                    e.printStackTrace();
                }
            }
        }
    }

    private class HeadSetBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_HEADSET_PLUG.equals(intent.getAction())) {
                if (intent.hasExtra("state")) {
                    // A wired plug state of 1 turns the speaker off. Any other value turns it on,
                    // and a broadcast without "state" changes nothing.
                    int state = intent.getIntExtra("state", 0);

                    if (state == 1) {
                        setSpeakerOn(false);
                    } else {
                        setSpeakerOn(true);
                    }
                }
            }
            if (BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED.equals(intent.getAction())) {
                BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                // 0 is the disconnected state. Connecting and disconnecting states leave the
                // speaker setting unchanged.
                if (adapter.getProfileConnectionState(BluetoothProfile.HEADSET) == 0) {
                    setSpeakerOn(true);
                } else if (BluetoothProfile.STATE_CONNECTED == adapter.getProfileConnectionState(BluetoothProfile.HEADSET)) {
                    setSpeakerOn(false);
                }
            }
        }
    }
}
