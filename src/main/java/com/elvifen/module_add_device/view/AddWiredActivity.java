/*
 * Runs the waiting screen that adds a device, shows a 130-second countdown and, once the device's
 * serial shows up in the account's device list, moves on to SearchDeviceActivity. initData reads
 * the launch extras, starts the once-per-second countdown on listHandler and branches on
 * distributionType. Type 5 fetches a token, sends it with the configured IP through setWireDevice
 * and polls the device list every 20 seconds; it also reacts to RxBus distribution events. Type 3
 * registers the serial through add4GDevice and schedules one list fetch. When the countdown runs
 * out, SearchDeviceFailedActivity opens, and a sound icon plays a connecting clip through a
 * SoundPool, with the on/off choice kept in Preference.
 */
package com.elvifen.module_add_device.view;

import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.elvifen.module_add_device.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.common.Preference;
import com.fenrofen.base.common.RxBus;
import com.fenrofen.base.common.RxEvent;
import com.fenrofen.base.receiver.P2PAllReadyReceiver;
import com.fenrofen.base.statistic.EventRecorder;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.util.GeneralGlideShowUtil;
import com.fenrofen.base.util.NetUtil;
import com.fenrofen.base.util.NoDoubleClickUtil;
import com.fenrofen.sdk.FenrofenDeviceController;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.FenrofenDevice;
import com.fenrofen.sdk.callback.IAddDeviceCallback;
import com.fenrofen.sdk.callback.IDevListCallback;
import com.fenrofen.sdk.callback.IGetTokenCallback;
import com.fenrofen.sdk.utils.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class AddWiredActivity extends BaseActivity {
    public  Bundle bundle;
    private ImageView mIvLittleSearch;
    private ImageView mIvLittleCloud;
    private ImageView mIvLittleInit;
    private ImageView mIvLoadingMiddle;

    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private List<CameraInfo> myDeviceList = new ArrayList<>();
    private P2PAllReadyReceiver p2pAllReadyReceiver;
    private LocalBroadcastManager broadcastManager;
    /**
     * Seconds left in the countdown, starting at 130; message 300 lowers it, and the add4gDevice
     * callbacks read it to judge how long the wait has already run.
     */
    private int time = 130;

    private TextView mTvTime;
    private TextView mTvMsg1;
    private TextView mTvMsg2;
    private TextView mTvMsg3;
    private ImageView mIvLoading;

    private int deviceTypeID;
    private int distributionType;
    private String sn;
    private SoundPool soundPool;
    private int soundID;
    private int streamID;
    private int soundResId;
    private ImageView mIvPlaySound;
    /**
     * Whether the voice clip should play; initSoundPlay loads it from Preference and
     * clickSoundIcon toggles it.
     */
    private boolean isPlay = true;

    /**
     * Every delayed step goes through this handler, keyed by msg.what; each message first checks
     * isViewClose so a late message does not touch a closing screen.
     */
    private Handler listHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            if (isViewClose()) {
                return;
            }
            switch ((msg.what)) {
                case 300:
                    // Message 300 is the countdown tick: it reschedules itself every second until
                    // time drops below 1, then stops ticking and opens the failure screen; only
                    // type 3 also finishes this screen, through show4GOffLineDialog, and for any
                    // other type the tick simply stops.
                    time--;
                    if (time < 1) {
                        if (distributionType == 5) {
                            start2ActivityForResult(SearchDeviceFailedActivity.class, bundle, 35);
                        } else if (distributionType == 3) {
                            show4GOffLineDialog();
                        }
                    } else {
                        // Shows the remaining time, e.g. time 65 is displayed as "01:05".
                        mTvTime.setText(getTime());
                        listHandler.sendEmptyMessageDelayed(300, 1 * 1000);
                    }
                    break;
                case 200:
                    // Message 200 is the polling loop started by addDevice: it fetches the list,
                    // then repeats after 20000 ms until a match leaves the screen or the view
                    // closes.
                    getMyDeviceList();
                    listHandler.sendEmptyMessageDelayed(200, 2 * 10000);
                    break;
                case 400:
                    // Message 400 is the failure path of add4gDevice, and message 600 is a single
                    // list fetch after add4GDevice succeeded.
                    show4GOffLineDialog();
                    break;
                case 600:
                    getMyDeviceList();
                    break;
                case 500:
                    finish();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_wired);
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        CustomUiManager.initStatusBar(this, toolbarLayout);
        setTitle(getString(R.string.device_home_title));
        mIvLoading = (ImageView) findViewById(R.id.iv_loading);
        mIvLoadingMiddle = (ImageView) findViewById(R.id.iv_loading_middle);
        mTvTime = (TextView) findViewById(R.id.tv_time);
        mTvMsg1 = (TextView) findViewById(R.id.tv_msg1);
        mTvMsg2 = (TextView) findViewById(R.id.tv_msg2);
        mTvMsg3 = (TextView) findViewById(R.id.tv_msg3);
        mIvLittleSearch = (ImageView) findViewById(R.id.iv_little_search);
        mIvLittleCloud = (ImageView) findViewById(R.id.iv_little_cloud);
        mIvLittleInit = (ImageView) findViewById(R.id.iv_little_init);
        mIvPlaySound = (ImageView) findViewById(R.id.iv_play_sound);

        GeneralGlideShowUtil.toImgShow(mIvLoading, R.drawable.add_device_loading);
        initSound();
        initData();
    }

    /**
     * 初始化
     */
    @Override
    public void initData() {
        super.initData();
        // The launching intent must carry extras, because bundle is used at once; deviceTypeID
        // defaults to 2 and CameraInfoSn to an empty string.
        bundle = getIntent().getExtras();
        deviceTypeID = bundle.getInt("deviceTypeID", 2);
        distributionType = bundle.getInt("DistributionType");
        sn = bundle.getString("CameraInfoSn", "");
        // The countdown starts before the branch, so both types share the same 130-second limit.
        listHandler.sendEmptyMessageDelayed(300, 1 * 1000);

        if (distributionType == 5) {
            registP2PAllReadyReceiver();
            registerDistributionEvent();
            mTvMsg1.setText("• " + getResources().getString(R.string.com_add_device_tip1));
            mTvMsg2.setText("• " + getResources().getString(R.string.com_add_device_tip2));
            mTvMsg3.setText("• " + getResources().getString(R.string.com_add_device_tip3));
            // The receiver and the RxBus subscription are in place before the token request starts
            // the device setup.
            isToken();
        } else if (distributionType == 3) {
            mTvMsg1.setText("• " + getResources().getString(R.string.com_add_4g_device_tip1));
            mTvMsg2.setText("• " + getResources().getString(R.string.com_add_4g_device_tip2));
            mTvMsg3.setText("• " + getResources().getString(R.string.com_add_4g_device_tip3));
            add4gDevice();
        }


    }

    /**
     * 获取token
     */
    public void isToken(){
        // The token is requested for deviceTypeID and saved to Preference, because addDevice reads
        // it back from there; on error the code becomes a toast and the screen closes.
        FenrofenUser.getInstance().getToken(new IGetTokenCallback() {
            @Override
            public void onSuccess(String token, int status, int actionType) {
                if (isViewClose()) {
                    return;
                }
                Preference.getPreference().setToken(token);
                addDevice();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                showToast(CommonUtils.getRequestDesc(AddWiredActivity.this, errorCode));
                finish();
            }
        },bundle.getInt("deviceTypeID", 2));
    }

    /**
     * 添加有线fix设备
     */
    public void addDevice() {
        // Without Wi-Fi only a toast is shown; the countdown keeps running, so the type 5 screen
        // later ends on the failure path.
        if (!NetUtil.isWifi(this)) {
            showToast(getString(R.string.add_nvr_connect_wifi_des));
            return;
        }

        FenrofenDeviceController controller = new FenrofenDeviceController();
        String token = Preference.getPreference().getToken();
        // Sends the stored token to the device at the CameraInfoConfigIp address, then starts the
        // 20-second list polling that detects when the device has joined the account.
        controller.setWireDevice(bundle.getString("CameraInfoConfigIp"),token);
        listHandler.sendEmptyMessageDelayed(200, 2 * 10000);
    }


    public void registP2PAllReadyReceiver() {
        p2pAllReadyReceiver = new P2PAllReadyReceiver();
        IntentFilter intentFilter = new IntentFilter("fenrofen.camera.p2pallready");
        broadcastManager = LocalBroadcastManager.getInstance(this);
        // Uses a local broadcast, so only broadcasts sent through LocalBroadcastManager in this
        // process with the action fenrofen.camera.p2pallready reach the receiver.
        broadcastManager.registerReceiver(p2pAllReadyReceiver, intentFilter);

        p2pAllReadyReceiver.setOnBindFailedListener(new P2PAllReadyReceiver.OnBindFailedListener() {
            @Override
            public void bindFailed(CameraInfo cameraInfo) {
                if (cameraInfo != null) {
                    // On a bind failure the reported camera gets add status 2; nothing else on
                    // this screen reacts to it.
                    cameraInfo.setAddStatus(2);
                }
            }
        });
    }

    public void unRegistP2PAllReadyReceiver() {
        if (p2pAllReadyReceiver != null) {
            broadcastManager.unregisterReceiver(p2pAllReadyReceiver);
        }
        // Clearing compositeDisposable also ends the RxBus distribution subscription, so after
        // onPause the type 5 screen relies on the polling handler alone.
        compositeDisposable.clear();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only type 5 registered the receiver and the subscription, so only type 5 tears them down
        // here.
        if (distributionType == 5) {
            unRegistP2PAllReadyReceiver();
        }


    }

    //接收到配网消息
    private void registerDistributionEvent() {
        compositeDisposable.add(RxBus.getInstance().toObservable(RxEvent.Distribution.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(distribution -> {
                    // An event counts only when it reports success for the same serial as sn; a
                    // match starts an immediate list fetch instead of waiting for the next
                    // 20-second poll.
                    if (distribution.isSuccess &&
                            sn.equals(distribution.distributionInfo.getData().getSnNum())) {
                        //获取设备列表
                        getMyDeviceList();
                    }
                }));
    }

    private void getMyDeviceList() {
        // Skipped silently when offline, and request errors are ignored too, so the next poll or
        // event tries again.
        if (!NetUtil.isConnected(this)) {
            return;
        }

        FenrofenUser.getInstance().getDeviceList(new IDevListCallback() {
            @Override
            public void onSuccess(FenrofenDevice fenrofenDevice) {
                myDeviceList.clear();
                // The first account device whose serial equals sn ends the search: the two step
                // images switch and goAddActivity leaves this screen.
                myDeviceList = fenrofenDevice.getAllList();
                if (sn != null) {
                    for (CameraInfo cameraInfo : myDeviceList) {
                        if (cameraInfo.getSnNum().equals(sn)) {
                            GeneralGlideShowUtil.toImgShow(mIvLittleCloud,
                                    R.drawable.ic_add_wired_device_loading_little_cloud);
                            GeneralGlideShowUtil.toImgShow(mIvLittleInit,
                                    R.drawable.ic_add_wired_device_loading_little_init);

                            goAddActivity(cameraInfo);
                            return;
                        }
                    }
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {

            }
        });
    }


    private void add4gDevice() {
        if (!NetUtil.isConnected(this)) {
            showToast(getString(R.string.toast_network_error));
            return;
        }

        FenrofenUser.getInstance().add4GDevice(sn, new IAddDeviceCallback() {
            @Override
            public void onSuccess(int needPassword, String deviceSn, String productNum) {
                // The serial reported by add4GDevice replaces sn, so the later list search looks
                // for that value.
                sn = deviceSn;
                // If the answer came within the first five seconds (time still above 125), the
                // single list fetch waits 2 s, otherwise 100 ms; e.g. success at time 128 fetches
                // 2 s later.
                if (time > 125) {
                    listHandler.sendEmptyMessageDelayed(600, 2 * 1000);
                } else {
                    listHandler.sendEmptyMessageDelayed(600, 100);
                }
                EventRecorder.recordActionAddDevice1(sn, "manual", needPassword);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // Errors lead to the failure screen after 5 s while time is above 120, otherwise
                // after 100 ms.
                if (time > 120) {
                    listHandler.sendEmptyMessageDelayed(400, 5 * 1000);
                } else {
                    listHandler.sendEmptyMessageDelayed(400, 100);
                }
                EventRecorder.recordActionAddDevice1(null, "manual", errorCode);
            }
        });
    }

    private void show4GOffLineDialog() {
        // Opens the failure screen with the incoming extras and request code 35, then closes this
        // screen.
        start2ActivityForResult(SearchDeviceFailedActivity.class, bundle, 35);
        finish();
    }

    public void goAddActivity(CameraInfo cameraInfo) {
        if (isViewClose()) {
            return;
        }
        Bundle mBundle = new Bundle();
        // The next screen gets the found camera, its device type and this screen's
        // distributionType, with empty Wi-Fi fields and fixed flags.
        mBundle.putString("wifi_name", "");
        mBundle.putString("wifi_pwd", "");
        mBundle.putInt("wifi_mode", 0);
        mBundle.putInt("deviceTypeID", cameraInfo.getDevTypeID());
        mBundle.putInt("DistributionType", distributionType);
        mBundle.putBoolean("FLAG_CHIME", false);
        mBundle.putBoolean("smartConfig", true);
        mBundle.putBoolean("hasConnected", false);
        mBundle.putSerializable("cameraInfo", cameraInfo);

        //当前是否为4G设备配网
        if (!TextUtils.isEmpty(bundle.getString("Camera4GUuid", ""))) {
            Logger.d("Camera4GUuid-----1-----", bundle.getString("Camera4GUuid", ""));
            mBundle.putString("Camera4GUuid",  bundle.getString("Camera4GUuid", ""));
        }

        Intent intent = new Intent(this, SearchDeviceActivity.class);
        intent.putExtras(mBundle);
        startActivityForResult(intent, 93);
        // RESULT_OK is set before finishing, so the caller learns that the flow moved on to
        // SearchDeviceActivity.
        setResult(RESULT_OK);
        finish();

    }

    private String getTime() {
        String resultTime = null;
        // Formats time as two-digit minutes and seconds, e.g. 130 gives m=2 and s=10, shown as
        // "02:10".
        int m = time / 60;
        int s = time % 60;
        if (m < 10) {
            if (s < 10) {
                resultTime = "0" + m + ":" + "0" + s;
            } else {
                resultTime = "0" + m + ":" + s;
            }
        } else {
            if (s < 10) {
                resultTime = m + ":" + "0" + s;
            } else {
                resultTime = m + ":" + s;
            }
        }
        return resultTime;
    }

    /**
     * 操作sound
     */
    private void initSound() {
        mIvPlaySound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click is ignored when it comes too fast after the last one or when the
                // add-device voice setting is not 1; with any other setting the icon is also
                // hidden.
                if (NoDoubleClickUtil.isDoubleClick()) {
                    return;
                }
                if (CustomUiManager.getAddDeviceVoice(AddWiredActivity.this) != 1) {
                    return;
                }
                clickSoundIcon();
            }
        });

        if ((CustomUiManager.getAddDeviceVoice(this) == 1)) {
            initSoundPlay();
        } else {
            mIvPlaySound.setVisibility(View.GONE);
        }

    }

    private void clickSoundIcon() {
        if (isPlay) {
            // Turning sound off saves the choice and stops the current stream; turning it on saves
            // the choice and replays the loaded clip, or first builds the pool, which plays after
            // loading because isPlay is already true.
            Preference.getPreference().setPlay(false);
            isPlay = false;
            switchSoundIcon(isPlay);
            if (soundPool != null) {
                soundPool.stop(streamID);
            }

        } else {
            Preference.getPreference().setPlay(true);
            isPlay = true;
            switchSoundIcon(isPlay);
            if (soundPool == null) {
                initSoundPool();
            } else {
                streamID = soundPool.play(soundID, 1, 1, 0, 0, 1);
            }

        }
    }

    public void switchSoundIcon(boolean isPlay) {
        if (isPlay) {
            mIvPlaySound.setImageResource(R.mipmap.sound_img_on);
        } else {
            mIvPlaySound.setImageResource(R.mipmap.sound_img_off);
        }
    }

    public void initSoundPlay() {
         // soundResId must be set before initSoundPool loads it; isPlay comes from the saved
         // preference, so the choice carries across screens.
         soundResId = getSoundResId();
         //从sp中获取是否播放
        isPlay = Preference.getPreference().isPlay();
        if (soundPool == null) {
            initSoundPool();
        }
    }


    private int getSoundResId() {
        //播放连接中语音
        return R.raw.voice_0005_connecting;
    }


    /**
     * 初始化SoundPool
     */
    private void initSoundPool() {
        // API 21 and later build a pool limited to one stream with music-stream attributes; older
        // versions use the legacy constructor with one stream on the system stream.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            SoundPool.Builder builder = new SoundPool.Builder();
            //传入最多播放音频数量,
            builder.setMaxStreams(1);
            //AudioAttributes是一个封装音频各种属性的方法
            AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
            //设置音频流的合适的属性
            attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
            //加载一个AudioAttributes
            builder.setAudioAttributes(attrBuilder.build());
            soundPool = builder.build();
        } else {
            soundPool = new SoundPool(1, AudioManager.STREAM_SYSTEM, 5);
        }

        //加载音频
        soundID = soundPool.load(this, soundResId, 1);
        // Playback starts in the load-complete callback, because load returns before the sample is
        // ready.
        if (isPlay) {
            //加载完成后播放
            soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                @Override
                public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                    streamID = soundPool.play(soundID, 1, 1, 0, 0, 1);
                }
            });


        }
    }


    @Override
    protected void onDestroy() {
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK from a child screen is passed back with its data and this screen closes; any
        // other result leaves it open.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
