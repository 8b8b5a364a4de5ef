/*
 * Runs the main screen and picks one of two layouts at start-up: a bottom tab bar that gets a list
 * of fragments, or a side drawer whose menu adapter swaps the same kind of pages through
 * switchFragment. onCreate builds the chosen layout first and only then injects the presenter,
 * requests remote configuration, starts MQTT, registers RxBus and SDK listeners, and routes any
 * notification extras to a message page. The fragments list, the tab title and icon arrays, and
 * the red-dot flags are shared state, and each is filled or updated in a fixed order. Several
 * callbacks (push payloads, customer-service messages, account move, email binding, adverts, data
 * migration) come back later and open dialogs or other screens. onDestroy releases the
 * subscriptions, listeners and static references that onCreate set up.
 */
package com.dormelin.weeye.view.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenrofen.base.route_name.AppSkip;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvifen.module_add_device.view.AddSeriesTypeActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.heytap.msp.push.HeytapPushManager;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.base.BaseFragment;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.common.Preference;
import com.fenrofen.base.common.RxBus;
import com.fenrofen.base.common.RxEvent;
import com.fenrofen.base.entity.app_bean.GetCustomerAdverTransferBean;
import com.fenrofen.base.entity.app_bean.GetCustomerAdvertBean;
import com.fenrofen.base.entity.app_bean.MainSearchNewBean;
import com.fenrofen.base.entity.app_bean.MqttCustomMessageBean;
import com.fenrofen.base.push.FenrofenPushManager;
import com.fenrofen.base.receiver.ExitAppReceiver;
import com.fenrofen.base.statistic.EventRecorder;
import com.fenrofen.base.util.ARouterUtil;
import com.fenrofen.base.util.AppConfigManager;
import com.fenrofen.base.util.AppUtil;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.util.DialogUtils;
import com.fenrofen.base.util.DisplayUtil;
import com.fenrofen.base.util.GeneralGlideShowUtil;
import com.fenrofen.base.util.GsonUtil;
import com.fenrofen.base.util.KeepUtils;
import com.fenrofen.base.util.NetUtil;
import com.fenrofen.base.util.NoDoubleClickUtil;
import com.fenrofen.base.util.PreferenceUtils;
import com.fenrofen.base.util.RomUtil;
import com.fenrofen.base.util.db.AlertMsgDb;
import com.fenrofen.base.util.statistic.StatInterface;
import com.fenrofen.base.view.widget.RoundProgressDialog;
import com.fenrofen.sdk.FenrofenDeviceController;
import com.fenrofen.sdk.FenrofenIotController;
import com.fenrofen.sdk.FenrofenIotManager;
import com.fenrofen.sdk.FenrofenSmartSdk;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.CustomerAckMsg;
import com.fenrofen.sdk.bean.DeviceMessageStatus;
import com.fenrofen.sdk.bean.MeaiIotCustomerNotify;
import com.fenrofen.sdk.bean.FenrofenDevice;
import com.fenrofen.sdk.bean.MsgStatus;
import com.fenrofen.sdk.bean.ThirdLoginStatus;
import com.fenrofen.sdk.bean.UserInfo;
import com.fenrofen.sdk.callback.IBaseModelCallback;
import com.fenrofen.sdk.callback.IDevListCallback;
import com.fenrofen.sdk.callback.ILogoutCallback;
import com.fenrofen.sdk.callback.IMqttLogCallback;
import com.fenrofen.sdk.callback.IRedirectCallback;
import com.fenrofen.sdk.callback.IResultCallback;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.fenrofen.sdk.callback.IThitdLoginStatusCallback;
import com.fenrofen.sdk.json.BaseJSONObject;
import com.fenrofen.sdk.listener.FenrofenDeviceListener;
import com.fenrofen.sdk.utils.JsonUtil;
import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.utils.MMKVUtil;
import com.next.easynavigation.view.EasyNavigationBar;
import com.dormelin.weeye.CommonClickForClickIntentLayout;
import com.dormelin.weeye.OnLayoutClickListener;
import com.dormelin.weeye.R;
import com.dormelin.weeye.arenti.ArentiMenuAdapter;
import com.dormelin.weeye.di.components.DaggerMainComponent;
import com.dormelin.weeye.di.modules.MainModule;
import com.dormelin.weeye.presenter.MainContract;
import com.dormelin.weeye.presenter.MainPresenter;
import com.dormelin.weeye.service.BellCallService;
import com.dormelin.weeye.service.FrontService;
import com.dormelin.weeye.utils.AppCheckUtil;
import com.dormelin.weeye.utils.FenrofenGlideImgHelper;
import com.dormelin.weeye.utils.MsgRedDotHelper;
import com.dormelin.weeye.utils.NetObserver;
import com.dormelin.weeye.view.activity.customer.CustomerServiceActivity;
import com.dormelin.weeye.view.activity.customer.ProblemFeedBackTopicActivity;
import com.dormelin.weeye.view.activity.device.BellCallActivity;
import com.dormelin.weeye.view.activity.message.CommonMsgWrapperActivity;
import com.dormelin.weeye.view.activity.message.CustomerMessageActivity;
import com.dormelin.weeye.view.activity.message.MessageDeviceActivity;
import com.dormelin.weeye.view.activity.setting.AlarmFrequentlyActivity;
import com.dormelin.weeye.view.activity.user.AccountMoveActivity;
import com.dormelin.weeye.view.activity.user.BindingEmailActivity;
import com.dormelin.weeye.view.activity.user.MyInformationActivity;
import com.dormelin.weeye.view.custom.MainMsgNoDetailFragment;
import com.dormelin.weeye.view.fragment.AccountFragment;
import com.dormelin.weeye.view.fragment.CustomizeAdFragment;
import com.dormelin.weeye.view.fragment.HomeFragment;
import com.dormelin.weeye.view.fragment.MessageSquareFragment;
import com.dormelin.weeye.view.fragment.NewMsgSquareFragment;
import com.dormelin.weeye.view.fragment.WebViewFragment;
import com.dormelin.weeye.view.pop.AccountMoveDialog;
import com.dormelin.weeye.view.pop.FeedbackServiceTipDialog;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONException;

/**
 * Registered with ARouter under AppSkip.MAIN_ACTIVITY, so other modules can open it by path; it
 * also serves as the MainContract.View that the injected MainPresenter is built with.
 */
@Route(path = AppSkip.MAIN_ACTIVITY)
public class MainActivity extends BaseActivity implements MainContract.View {
    /**
     * True for the bottom tab layout and false for the drawer layout. onCreate sets it once, and
     * the methods that must choose between nv_bottom_tap and drawerLayout/adapter read it.
     */
    private boolean isBottomLayout;

    /**
     * Set to true by the customer-message listener when an unread message that is not an ack
     * arrives.
     */
    public boolean hasCustomerMsg;

    /**
     * Time in milliseconds of the last call that isTooFrequently let through. It starts at 0, so
     * the first call always passes.
     */
    private long lastTime;

    // 双击退出
    private boolean isExit;

    /**
     * True while the explore tab shows its "new" icon. getNewSearchHas sets it, and the next tab
     * selection clears it.
     */
    private boolean isBottomSearchNew;

    /**
     * The drawer edge used when the drawer is opened or closed by direction. START follows the
     * layout direction.
     */
    private static final int DRAWER_DIR = GravityCompat.START;

    /**
     * Tab titles in the same order as fragments. handleCustomizeAD may replace it with a longer
     * array, and initBottomNavigationBar indexes it with the start tab.
     */
    private String[] menuTitle;

    /**
     * Unselected tab icon ids, index-aligned with menuTitle and fragments. Its length bounds the
     * start tab, and the explore-icon updates check that it is longer than 3.
     */
    private int[] menuIconItems;

    /**
     * Bottom navigation bar. It is assigned only in the bottom layout, so it stays null in the
     * drawer layout.
     */
    public EasyNavigationBar nv_bottom_tap;


    /**
     * Drawer menu adapter. It is created only in initArentiView, so code that reaches it first
     * checks isBottomLayout.
     */
    private ArentiMenuAdapter adapter;

    /**
     * Progress dialog for the data migration flow. startRoundProgressDialog creates it lazily the
     * first time it is needed.
     */
    private RoundProgressDialog mRoundProgressDialog;

    /**
     * Starts true. rebootDevice clears it when the device list or a device connection fails, and
     * rebootSuccess reads it to choose between the success and failure message.
     */
    private boolean allConnect = true;

    /**
     * Bound in initArentiView, so it is only set in the drawer layout.
     */
    DrawerLayout drawerLayout;

    /**
     * Drawer header nickname. initArentiView fills it and onResume refreshes it.
     */
    private TextView nickNameText;

    /**
     * Drawer menu list, driven by adapter.
     */
    RecyclerView recyclerView;

    /**
     * Selected tab icon ids, kept aligned with menuIconItems.
     */
    private int[] selectIconItems;

    /**
     * Page fragments in tab order. The bottom layout uses home, messages, an optional explore page
     * and account, plus an advert page placed before account when it is enabled. The drawer layout
     * uses home, messages and account. The list is filled once during layout setup.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * In the bottom layout this holds the sysMessage extra only long enough to choose the start
     * tab, and is then reset to false. onMessageClick sets it to true for msgType 1 or 3.
     */
    private boolean bMsg = false;

    /**
     * Static handle to the live activity. onCreate sets it and onDestroy clears it, so getInstance
     * returns null outside that span.
     */
    private static MainActivity instance;

    /**
     * Filled by DaggerMainComponent in onCreate. It is null before the inject call, so
     * presenter.initData has to come after it.
     */
    @Inject
    MainPresenter presenter;

    /**
     * Last explore "new" reply from getNewSearchHas. getNewSearchMark needs its explore id to
     * report the item as seen.
     */
    private MainSearchNewBean mainSearchNewBean;

    /**
     * RxBus subscription for MqttCustomMessageBean. onDestroy disposes it.
     */
    private Disposable subscribe;

    /**
     * The bind-email prompt from showBindEmailDialog, kept so that a successful bind result can
     * dismiss it.
     */
    private Dialog bindEmailDialog;
    /**
     * Registered in a field initializer so the launcher exists before the activity is started,
     * which registerForActivityResult requires.
     */
    private final ActivityResultLauncher<Intent> bindEmailLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == RESULT_OK) {
                        Intent data = result.getData();
                        if (null != data) {
                            // A missing extra reads as false, so only a result with RESULT_OK and
                            // an explicit true bindSuccess reaches the dismiss call.
                            boolean isBindSuccess = data.getBooleanExtra("bindSuccess", false);
                            if (isBindSuccess && bindEmailDialog != null) {
                                bindEmailDialog.dismiss();
                            }
                        }
                    }
                }
            });

    /**
     * Returns null before onCreate runs and after onDestroy.
     */
    public static MainActivity getInstance() {
        return instance;
    }

    /**
     * Overwrites the static handle directly. onCreate and onDestroy also write to it.
     */
    public static void setInstance(MainActivity instance) {
        MainActivity.instance = instance;
    }

    /**
     * Handles pushed customer-service messages, but only when neither customer-service screen is
     * the current activity. If the action is not "ack" and the first param is not already read,
     * the listener sets hasCustomerMsg, sends an ack carrying status unread, and posts a local
     * notification.
     */
    private FenrofenIotController.CustomerMsgListener listener = notify -> {
        if (notify != null && !(FenrofenApplication.getInstance().currentActivity instanceof CustomerServiceActivity)
                && !(FenrofenApplication.getInstance().currentActivity instanceof CustomerMessageActivity)) {
            // Only the first inner param is read, so the payload is expected to carry at least one
            // entry.
            MeaiIotCustomerNotify.Param.InnerParam param = notify.params.params.get(0);
            if (!notify.params.action.equals("ack")
                    && MsgStatus.fromStatus(param.status) != MsgStatus.read) {
                hasCustomerMsg = true;
                // The ack reuses the message id and field1 of the incoming param.
                CustomerAckMsg msg = CustomerAckMsg.getAckMsg(param.msgid, String.valueOf(84), param.field1,
                        MsgStatus.unread);
                // The ack result is only logged. A failed ack does not stop the notification
                // below.
                FenrofenIotManager.getInstance().sendAck(notify.domain, msg.brand, msg,
                        new IBaseModelCallback<String>() {
                            @Override
                            public void onSuccess(String data) {
                                Log.d(TAG, "sendAck success");
                            }

                            @Override
                            public void onFailed(int code, String errorMsg) {
                                Log.d(TAG, "sendAck failed");
                            }
                        });
                // Posted right after the ack is sent, without waiting for the ack callback.
                sendCustomerNotify(notify);
            }
        }
    };

    /**
     * Tab index restored from onSaveInstanceState; -1 means there was nothing to restore. If a
     * value was restored, onResume selects tab 0 once and then resets this to -1.
     */
    private int savePosition = -1;

    /**
     * Builds the layout before anything touches nv_bottom_tap, drawerLayout or adapter. It then
     * injects the presenter, requests config, starts MQTT and the listeners, and routes
     * notification extras. Most results arrive later through callbacks.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated activity gets back the tab index that onSaveInstanceState stored.
        if (savedInstanceState != null) {
            savePosition = savedInstanceState.getInt("savePosition", -1);
            Logger.i(TAG,"main--onCreate-savePosition: " + savePosition);
        }
        EventRecorder.recordEnterMain();
        // Static hook that lets other layouts open this drawer. The anonymous listener holds this
        // activity, which is why onDestroy sets the field back to null.
        CommonClickForClickIntentLayout.mainDrawerClickListener =
                new CommonClickForClickIntentLayout(new OnLayoutClickListener() {
                    @Override
                    public void onClick(String layoutName) {
                        drawerLayout.openDrawer(DRAWER_DIR);
                    }
                });
        isChangeToolbar = false;

        // In full-screen mode the window draws under the status bar; otherwise the toolbar layout
        // gets the status bar setup. setStatusBar below applies the same rule.
        if (isFullScreen()) {
            DisplayUtil.setFullScreenWithStatusBar(getWindow(), true);
        } else {
            CustomUiManager.initStatusBar(this, toolbarLayout);

        }
        Logger.i(TAG,"main--onCreate");
        Bundle bundle = getIntent().getExtras();
        // Clears the refresh flag so onResume refreshes devices only if something sets the flag
        // again after this point.
        MMKVUtil.setData(MMKVUtil.ENTER_CODE_REFRESH, false);
        // The layout choice is made only here. Only the bottom layout reads the sysMessage extra.
        isBottomLayout = !CustomUiManager.isDrawerNavigation();
        if (isBottomLayout) {
            setContentView(R.layout.activity_main);
            nv_bottom_tap = findViewById(R.id.nv_bottom_tap);
            bMsg = false;
            if (bundle != null) {
                bMsg = bundle.getBoolean("sysMessage", false);
            }
            // With sysMessage set, the bar starts on tab 1, the message page, instead of tab 0.
            if (bMsg) {
                initView(true);
            } else {
                initView(false);
            }
            bMsg = false;
        } else {
            setContentView(R.layout.activity_arenti_main);
            initArentiView();
        }

        // The presenter is injected only after the layout exists. Its initData receives the same
        // extras that handleNotification reads later.
        DaggerMainComponent.builder().mainModule(new MainModule(this)).build().inject(this);
        instance = this;
        presenter.initData(this, getIntent().getExtras());

        // When config arrives, appConfigCallback does the config-dependent setup.
        AppConfigManager.getInstance().getConfigurations(appConfigCallback);

        // Re-resolves the account's server through redirect when the application flag asks for it.
        if (FenrofenApplication.getInstance().isNeedRedirect) {
            redirect();
        }
        // Connects MQTT 500 ms later on the main looper and registers a log callback.
        startMqttServer();

        if (TextUtils.isEmpty("")) {
            FenrofenDeviceController.setSearchUrl(FenrofenSmartSdk.apiServer + "/ppstrongs/");
        } else {
            FenrofenDeviceController.setSearchUrl("/ppstrongs/");
        }
        // BellCallService is started only while the application does not report itself as running
        // in the background.
        if (!FenrofenApplication.getInstance().isRunBackground()) {
            Intent bellIntent = new Intent(this, BellCallService.class);
            startService(bellIntent);
        }
        // Both crash reporters get the same user id. An exception from the Firebase call is
        // swallowed so the rest of onCreate still runs.
        UserInfo userInfo = FenrofenUser.getInstance().getUserInfo();
        if (userInfo != null) {
            CrashReport.setUserId(this, String.valueOf(userInfo.getUserID()));
        }
        if (FenrofenUser.getInstance().getUserInfo() != null) {
            try {
                FirebaseCrashlytics.getInstance().setUserId(FenrofenUser.getInstance().getUserInfo().getUserID() + "");
            } catch (Exception e) {
            }
        }
        // The foreground service runs only when keep-alive is enabled and a user is logged in.
        if (KeepUtils.isKeepAlive() && FenrofenUser.getInstance().isLogin()) {
            FrontService.startFrontService(this);
        }
        showNotificationPopup();
        // 接收客服的透传消息
        FenrofenIotController.getInstance().addCustomerMsgListener(listener);
        // The MQTT info check is delayed by 2 s. new Handler() here binds to the main looper
        // because onCreate runs on it.
        new Handler().postDelayed(() -> AppCheckUtil.getInstance().checkMqttIotInfo(this), 2000);
        // Acts on notification extras of the launching intent. onNewIntent calls it again for
        // later intents.
        handleNotification();
        // Records each network change. NetObserver.stop in onDestroy ends this.
        NetObserver.start(this, new NetObserver.onNetChangedListener() {
            @Override
            public void onNetChanged(NetObserver.NetInfo netInfo) {
                EventRecorder.recordActionNetChanged(netInfo.toString());
            }
        });
        // Asks for the current red-dot state. Results reach setRedDot, which is the listener
        // registered two lines below.
        getMessageHas();
        startListenNewestCustomMessageFeedback();
        initAccountMove();
        listenShowOrder();
        // The method reference is stored in setRedDot so onDestroy can remove the very same
        // listener object. Writing this::setRedDot again there would create a new object.
        MsgRedDotHelper.addListener(setRedDot = this::setRedDot);
        checkThirdEmailStatus();
        getCustomerAdvert();
    }

    /**
     * A loginType of 0 skips the check. Any other value asks the server for the email binding
     * state, and the prompt appears only when binding is allowed and not yet done. Errors are
     * ignored.
     */
    private void checkThirdEmailStatus() {
        UserInfo userInfo = FenrofenUser.getInstance().getUserInfo();
        if (userInfo != null && userInfo.getLoginType() != 0) {
            // 第三方登录账号，检验邮箱绑定状态
            FenrofenUser.getInstance().checkThirdLoginEmailStatus("" + userInfo.getUserID(), new IThitdLoginStatusCallback() {
                @Override
                public void onSuccess(ThirdLoginStatus loginStatus) {
                    if (loginStatus != null && loginStatus.bindEnable && !loginStatus.bindState) {
                        // 邮箱未绑定
                        showBindEmailDialog();
                    }
                }

                @Override
                public void onError(int errorNo, String errorMsg) {

                }
            });
        }
    }

    /**
     * Returns early while the activity is finishing, so no dialog is opened for a screen that is
     * going away. Confirming dismisses the prompt and starts BindingEmailActivity through
     * bindEmailLauncher, so the result reaches its callback.
     */
    private void showBindEmailDialog() {
        if (isFinishing()) return;
        bindEmailDialog = DialogUtils.showDialog(this, getString(R.string.third_login_email_title),
                getString(R.string.third_login_email_des),
                getString(R.string.third_login_email_confirm),
                (dialog, which) -> {
                    dialog.dismiss();
                    Intent intent = new Intent(this, BindingEmailActivity.class);
                    bindEmailLauncher.launch(intent);
                }, getString(R.string.com_cancel), null, false
        );
    }

    private boolean isFullScreen() {
        return CustomUiManager.isMainActivityFullScreen();
    }

    /**
     * Asks whether this account has a pending move. A status of "1" posts message 200, and
     * mHandler then shows AccountMoveDialog on the main thread. Example: {"result":{"status":"1"}}
     * shows the dialog, while {"result":{"status":"0"}} does nothing.
     */
    private void initAccountMove() {
        FenrofenUser.getInstance().getAccountMoveStatus(new IStringResultCallback() {
            @Override
            public void onSuccess(String logoutMsg) {
                if (!AppUtil.isNull(logoutMsg)) {
                    try {
                        BaseJSONObject jsonObject = new BaseJSONObject(logoutMsg);
                        // A response without a "result" object leaves the status empty.
                        BaseJSONObject object = jsonObject.optBaseJSONObject("result");
                        String logoutStatus = object != null ? object.optString("status") : "";
                        if (AppUtil.isEquals(logoutStatus, "1")) {
                            mHandler.sendEmptyMessage(200);
                        }
                    } catch (JSONException e) {
                        // A reply that is not valid JSON is only printed, and no dialog follows.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(int errorNo, String errorMsg) {

            }
        });
    }

    /**
     * Reads key_notify_msg from the current intent. getInt returns 0 when the key is absent, and 0
     * matches no branch. A value of 13 opens system messages, 8 opens shared messages, and 30
     * shows the frequent-alarm dialog for the device whose id was saved in MMKV.
     */
    private void handleNotification() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                int position = extras.getInt("key_notify_msg");
                Logger.d("=====json:", "" + position);
                if (13 == position) {
                    autoToSystemMsg();
                } else if (8 == position) {
                    autoToShareMsg();
                } else if (30 == position) {
                    //频繁报警时弹窗确定
                    String deviceID = MMKVUtil.getData(MMKVUtil.MMKV_PUSH_ALARM_FREQUENTLY);
                    // The saved id is compared with each cached device, and a null saved id
                    // matches none of them.
                    for (CameraInfo cameraInfo : Preference.getPreference().getCacheDeviceList()
                    ) {
                        if (deviceID != null && deviceID.equals(cameraInfo.getDeviceID())) {
                            showAlarmFrequentlyDialog(cameraInfo);
                        }
                    }
                }
            }
        }
    }

    /**
     * Listens for MqttCustomMessageBean on RxBus and delivers on the main thread because the
     * handler opens a dialog. Only msgid "225" shows the feedback prompt. An exception thrown in
     * accept goes to the error consumer, which only logs, and RxJava ends the subscription after
     * any error.
     */
    private void startListenNewestCustomMessageFeedback() {
        subscribe = RxBus.getInstance()
                .toObservable(MqttCustomMessageBean.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MqttCustomMessageBean>() {
                    @Override
                    public void accept(final MqttCustomMessageBean mqttPushMessage) throws Exception {
                        Logger.i(TAG, "accept: " + mqttPushMessage);
                        if (mqttPushMessage.getMsgid().equals("225")) {
                            FeedbackServiceTipDialog feedbackDialog = new FeedbackServiceTipDialog(MainActivity.this, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The prompt's button opens ProblemFeedBackTopicActivity for
                                    // the message topic with status "3". It passes on
                                    // KEY_CUS_CLOUDTYPE from this activity's intent, which
                                    // defaults to 1.
                                    Intent intent = new Intent(getBaseContext(), ProblemFeedBackTopicActivity.class);
                                    intent.putExtra("topic", mqttPushMessage.getTopic());
                                    intent.putExtra("status", "3");
                                    intent.putExtra("KEY_CUS_CLOUDTYPE", getIntent().getIntExtra("KEY_CUS_CLOUDTYPE", 1));
                                    startActivity(intent);
                                }
                            });
                            feedbackDialog.show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.e(TAG, "mqttPushMsg handle error");
                    }
                });
    }

    /**
     * Opens CommonMsgWrapperActivity, with bundle_key_page set to the sub-page index.
     */
    private void toMsgActivity(int index) {
        Bundle bundle = new Bundle();
        bundle.putInt("bundle_key_page", index);
        Intent intent = new Intent();
        intent.setClass(this, CommonMsgWrapperActivity.class);
        intent.putExtras(bundle);
        startActivity(intent, bundle);
    }

    /**
     * Tab 1 is the message page in both layouts, matching the order of fragments. In the drawer
     * layout the drawer is closed first so the page is not left behind it.
     */
    private void toMainMsgTab() {
        if (isBottomLayout) {
            nv_bottom_tap.selectTab(1, true);
        } else {
            drawerLayout.closeDrawers();
            switchFragment(1, fragments);
        }
    }

    /**
     * Shows message sub-page 2. When the message fragment has inner tabs, it posts a sticky
     * SelectTab so the fragment can pick up the selection. Otherwise it opens the wrapper activity
     * on that page. The same isShowDetailInMainMsgTab test chose the message fragment class, so
     * each route matches the fragment that exists.
     */
    private void autoToSystemMsg() {
        // 通知进来时切换到消息界面
        toMainMsgTab();
        if (CustomUiManager.isShowDetailInMainMsgTab()) {
            // 界面中包含二级tab时，切换到二级分页
            RxBus.getInstance().removeStickyEvent(RxEvent.SelectTab.class);
            RxBus.getInstance().postSticky(new RxEvent.SelectTab(2));
        } else {
            // 主界面中不包含二级tab，通过跳转页面来展示
            toMsgActivity(2);
        }
    }

    /**
     * Same routing as autoToSystemMsg, but for sub-page 1.
     */
    private void autoToShareMsg() {
        // 通知进来时切换到消息界面
        toMainMsgTab();

        if (CustomUiManager.isShowDetailInMainMsgTab()) {
            // 界面中包含二级tab时，切换到二级分页
            RxBus.getInstance().removeStickyEvent(RxEvent.SelectTab.class);
            RxBus.getInstance().postSticky(new RxEvent.SelectTab(1));
        } else {
            // 主界面中不包含二级tab，通过跳转页面来展示
            toMsgActivity(1);
        }
    }

    /**
     * Opens sub-page 3 with inner selection 0. Without inner tabs it opens the wrapper activity
     * and also posts a sticky ShowFeedbackMsg(0) for the same selection.
     */
    private void autoToFeedbackMsg() {
        toMainMsgTab();

        if (CustomUiManager.isShowDetailInMainMsgTab()) {
            RxBus.getInstance().removeStickyEvent(RxEvent.SelectTab.class);
            RxBus.getInstance().postSticky(new RxEvent.SelectTab(3, 0));
        } else {
            toMsgActivity(3);
            RxBus.getInstance().postSticky(new RxEvent.ShowFeedbackMsg(0));
        }
    }

    /**
     * Same as autoToFeedbackMsg but with inner selection 1. It is triggered by the ShowCustomer
     * event in listenShowOrder.
     */
    private void autoToCustomServiceMsg() {
        toMainMsgTab();

        if (CustomUiManager.isShowDetailInMainMsgTab()) {
            RxBus.getInstance().removeStickyEvent(RxEvent.SelectTab.class);
            RxBus.getInstance().postSticky(new RxEvent.SelectTab(3, 1));
        } else {
            toMsgActivity(3);
            RxBus.getInstance().postSticky(new RxEvent.ShowFeedbackMsg(1));
        }
    }

    /**
     * Called for a new intent while this activity is reused. A true boolean on the first extra
     * checked passes the msg JSON to onMessageClick. setIntent has to come before
     * handleNotification, which reads getIntent(); without it the previous intent's key_notify_msg
     * would be routed again.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle column = intent.getExtras();
        if (column != null) {
            boolean fromMiui = column.getBoolean("xiaomi", false);
            String msg = column.getString("msg");
            if (fromMiui) {
                onMessageClick(this, msg);
            }
        }
        setIntent(intent);
        handleNotification();
    }

    /**
     * 发送通知
     */
    private void sendCustomerNotify(MeaiIotCustomerNotify customerNotify) {
        // Builds a high-priority notification that opens CustomerServiceActivity for the message's
        // domain and field1. Request code 1 combined with FLAG_UPDATE_CURRENT makes each new
        // message overwrite the extras of the same PendingIntent. Notification id 101 replaces the
        // earlier notification instead of adding another one.
        Intent intent = new Intent(this, CustomerServiceActivity.class);
        MeaiIotCustomerNotify.Param.InnerParam param = customerNotify.params.params.get(0);
        intent.putExtra("KEY_CUS_CLIENTID", customerNotify.domain);
        intent.putExtra("KEY_CUS_WONO", param.field1);
        intent.putExtra("KEY_CUS_CLOUDTYPE", 1);
        intent.putExtra("KEY_CUS_BRAND", customerNotify.brand);
        // From API 31 a PendingIntent must declare whether it is mutable, so FLAG_IMMUTABLE is
        // added there.
        PendingIntent pendingIntent = PendingIntent.getActivity(this,
                1,
                intent,
                Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(this, "customer_default_channel")
                        .setSmallIcon(R.mipmap.icon_customer_notify)
                        .setFullScreenIntent(pendingIntent, true)
                        .setContentText(getString(R.string.com_customer_unread_tip))
                        .setAutoCancel(true)
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setColor(ContextCompat.getColor(this, R.color.color_main))
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26 on. Creating a channel whose id already
        // exists does not change the importance the user has set for it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel
            NotificationChannel channel = new NotificationChannel("customer_default_channel", getText(R.string.android_app_name), NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }
        notificationManager.notify(101, builder.build());
    }

    /**
     * Held in a field so it exists before onCreate passes it to getConfigurations. On success it
     * loads language support, may check for an app update, starts push, closes the loading view
     * and switches statistics on or off. The failure and language-download callbacks only log.
     */
    private final AppConfigManager.AppConfigCallback appConfigCallback = new AppConfigManager.AppConfigCallback() {
        @Override
        public void onSuccess() {
            Logger.i(TAG, "--->AppConfig--云配置更新成功");
            configViews();

            int showAppUpdate = CustomUiManager.getShowAppUpdateDialog(MainActivity.this);
            // The version check runs only when the remote flag equals 1.
            if (showAppUpdate == 1) {
                AppCheckUtil.getInstance().checkVersion(MainActivity.this, true, false);
            }

            initPush();
            dismissLoading();

            // Statistics stay enabled only when the remote flag equals 1. Any other value disables
            // them.
            boolean enable = CustomUiManager.getBuriedPointEnable(getApplicationContext()) == 1;
            StatInterface.getInstance().enable(enable);
        }

        @Override
        public void onFailed() {
            Logger.i(TAG, "--->AppConfig--云配置更新失败");
        }

        @Override
        public void downloadLanguageComplete() {
            Logger.i(TAG, "--->AppConfig--云配置语言下载完成");
        }
    };


    /**
     * Guards showUpdateDialog so its prompt opens at most once per activity instance. Nothing in
     * this class sets it back to false.
     */
    private boolean isShowUpdateDialog = false;

    /**
     * Opens a chain of three dialogs: the update prompt, then a progress dialog, then a done
     * dialog. runOnUiThread makes it usable from background callbacks.
     */
    private void showUpdateDialog() {
        if (isShowUpdateDialog) return;
        isShowUpdateDialog = true;
        runOnUiThread(() -> CommonUtils.showDlg(this,
                getString(R.string.alert_tips),
                getString(R.string.com_config_update_tip),
                getString(R.string.device_update),
                (dialog, which) -> {
                    dialog.dismiss();
                    showProgressDialog();
                },
                getString(R.string.com_cancel),
                (dialog, which) -> dialog.dismiss(),
                true));
    }

    /**
     * When the progress dialog's listener fires, this dialog is dismissed and the done dialog
     * follows.
     */
    private void showProgressDialog() {
        CommonUtils.showProgressDialog(this,
                getString(R.string.toast_during_upgrade),
                (dialog, which) -> {
                    dialog.dismiss();
                    showCompleteDialog();
                },
                false);
    }

    private void showCompleteDialog() {
        CommonUtils.showDialog(this, getString(R.string.config_update_done_tip),
                (dialog, which) -> dialog.dismiss(),
                true);
    }


    /**
     * Runs two ROM checks, and each has its own stored flag, so each prompt appears at most once.
     * The first branch also requests notification permission through HeytapPushManager. Once a
     * stored flag is found, the return skips the rest of the method.
     */
    private void showNotificationPopup() {
        if (RomUtil.isOppo()) {
            if (PreferenceUtils.getInstance().getOpenNotificationOppo()) {
                return;
            }
            showOpenNotificationDialog(0);
            HeytapPushManager.requestNotificationPermission();
        }
        if (RomUtil.isVivo()) {
            if (PreferenceUtils.getInstance().getOpenNotification()) {
                return;
            }
            showOpenNotificationDialog(1);
        }
    }

    /**
     * Position 0 stores the first ROM's flag and 1 the second's. The flag is stored when the
     * dialog opens, not when the user taps, so closing the dialog still counts as shown.
     */
    private void showOpenNotificationDialog(int position) {
        CommonUtils.showDlg(this,
                getString(R.string.alert_tips),
                getString(R.string.alert_open_notification),
                getString(R.string.com_setting2),
                (dialog, which) -> {
                    dialog.dismiss();
                    goSetUpNotifications();
                },
                getString(R.string.alert_know),
                (dialog, which) -> dialog.dismiss(),
                false);
        if (position == 0) {
            PreferenceUtils.getInstance().setOpenNotificationOppo(true);
        } else {
            PreferenceUtils.getInstance().setOpenNotification(true);
        }

    }

    /**
     * Tries the app notification settings screen, adding the standard package extra plus
     * app_package and app_uid extras. If starting it throws, it falls back to the app details
     * screen built from a package: URI.
     */
    private void goSetUpNotifications() {
        try {
            Intent intent = new Intent();
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
            intent.putExtra("android.intent.extra.CHANNEL_ID", getApplicationInfo().uid);
            intent.putExtra("app_package", getPackageName());
            intent.putExtra("app_uid", getApplicationInfo().uid);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivity(intent);
        }
    }

    /**
     * Sets up the drawer layout. It fills the header from UserInfo, creates the home, message and
     * account fragments, and lets the menu adapter close the drawer and switch pages by position.
     * The header is filled only when an image URL exists, so a user without one keeps the layout's
     * default texts.
     */
    private void initArentiView() {
        drawerLayout = findViewById(R.id.drawerLayout);

        nickNameText = findViewById(R.id.nickname_text);
        TextView tv_account = findViewById(R.id.tv_account);
        UserInfo userInfo = FenrofenUser.getInstance().getUserInfo();
        if (userInfo != null && userInfo.getImageUrl() != null) {
            FenrofenGlideImgHelper.setHeadshotByOSS((SimpleDraweeView) findViewById(R.id.head_cion), userInfo.getImageUrl());
            nickNameText.setText(userInfo.getNickName());
            tv_account.setText(userInfo.getUserAccount());
        }
        recyclerView = findViewById(R.id.recyclerView);
        fragments.add(HomeFragment.newInstance());
        BaseFragment messageFragment;
        // Uses the same isShowDetailInMainMsgTab test as the autoTo methods, so their sticky
        // events or wrapper launches match the fragment chosen here.
        if (CustomUiManager.isShowDetailInMainMsgTab()) {
            messageFragment = MessageSquareFragment.newInstance();
        } else {
            messageFragment = MainMsgNoDetailFragment.newInstance();
        }
        fragments.add(messageFragment);
        fragments.add(AccountFragment.newInstance(FenrofenUser.getInstance().getUserInfo()));
        adapter = new ArentiMenuAdapter(this, position -> {
            drawerLayout.closeDrawer(DRAWER_DIR);
            switchFragment(position, fragments);
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        // Shows home straight away. The other pages are added the first time they are selected.
        switchFragment(0, fragments);
        // Tapping the header opens MyInformationActivity with request code 68, which
        // onActivityResult uses to reload the avatar.
        findViewById(R.id.user_layout).setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setClass(this, MyInformationActivity.class);
            startActivityForResult(intent, 68);
        });
    }

    /**
     * In a single transaction, adds the chosen fragment to main_fl on first use or shows it if
     * already added, and hides every other fragment that is added and visible. Hiding instead of
     * replacing keeps each page's state. Example with [home, msg, account] and index 1: home is
     * hidden, msg is added or shown, account is hidden if visible. An index outside the list only
     * hides.
     */
    private void switchFragment(int index, List<Fragment> fragments) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0, j = fragments.size(); i < j; i++) {
            Fragment fragment = fragments.get(i);
            if (i == index) {
                if (fragment.isAdded()) {
                    transaction.show(fragment);
                } else {
                    transaction.add(R.id.main_fl, fragment);
                }
            } else {
                if (fragment.isAdded() && !fragment.isHidden()) {
                    transaction.hide(fragment);
                }
            }
        }
        // commit is queued rather than run at once, and it throws if called after the activity
        // state has been saved.
        transaction.commit();
    }

    /**
     * Subscriptions created by listenShowOrder. stopListenShowOrder disposes them during
     * onDestroy.
     */
    private Disposable order;
    private Disposable orderAlarm;
    private Disposable orderMenu;

    /**
     * A ShowCustomer event opens the customer-service message page, and an OpenMenu event opens
     * the drawer. Both are observed on the main thread because they change views.
     */
    private void listenShowOrder() {
        //已经在线时切换到最新消息
        order = RxBus.getInstance()
                .toObservable(RxEvent.ShowCustomer.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RxEvent.ShowCustomer>() {
                    @Override
                    public void accept(RxEvent.ShowCustomer playEvent) throws Exception {
                        autoToCustomServiceMsg();
                    }
                });
        orderMenu = RxBus.getInstance()
                .toObservable(RxEvent.OpenMenu.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RxEvent.OpenMenu>() {
                    @Override
                    public void accept(RxEvent.OpenMenu playEvent) throws Exception {
                        //侧边菜单打开
                        drawerLayout.openDrawer(DRAWER_DIR);
                    }
                });
    }

    /**
     * Posts the MQTT connect runnable to run 500 ms later on the main looper, and registers a log
     * callback with the user SDK.
     */
    private void startMqttServer() {
        Handler handler = new Handler();
        handler.postDelayed(runnable, 500);
        FenrofenUser.getInstance().addMqttLogCallback(new IMqttLogCallback() {
            @Override
            public void connectionLost(String mqttName, int resultCode) {
                if (isTooFrequently()) {
                }
            }

            @Override
            public void startConnect(String mqttName, String clientID, int id) {

            }

            @Override
            public void connectSuccess(String mqttName, int resultCode) {

            }

            @Override
            public void connectFailed(String mqttName, String errorMsg, int resultCode) {

            }
        });
    }

    /**
     * Connects MQTT with the application instance rather than this activity.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            FenrofenUser.getInstance().connectMqttServer(FenrofenApplication.getInstance());
        }

    };

    /**
     * Called after a config success to load the supported languages.
     */
    private void configViews() {
        CustomUiManager.getSupportLanguage(this);
    }

    /**
     * 防止频繁请求
     */
    private boolean isTooFrequently() {
        // Returns true when less than 3000 ms have passed since the last call it let through. Only
        // calls that pass update lastTime, so the window is measured from the last pass. Example:
        // a call at 10000 passes, one at 11500 is rejected, and one at 13000 passes because 13000
        // - 10000 is not below 3000.
        long secondTime = System.currentTimeMillis();
        if (secondTime - lastTime < 3000) {
            return true;
        } else {
            lastTime = secondTime;
            return false;
        }

    }

    /**
     * Does nothing without user info. Success and error both reload the statistics flag.
     */
    private void redirect() {
        UserInfo userInfo = FenrofenUser.getInstance().getUserInfo();
        if (userInfo != null) {
            FenrofenUser.getInstance().redirect(userInfo.getCountryCode(), userInfo.getPhoneCode(), userInfo.getUserAccount(), new IRedirectCallback() {
                @Override
                public void onSuccess() {
                    CustomUiManager.getBuriedPointEnable(MainActivity.this);
                }

                @Override
                public void onError(int errorNo, String errorMsg) {
                    CustomUiManager.getBuriedPointEnable(MainActivity.this);
                }
            });
        }
    }

    /**
     * Push is initialised only when user info exists.
     */
    private void initPush() {
        UserInfo userInfo = FenrofenUser.getInstance().getUserInfo();
        if (userInfo != null) {
            FenrofenPushManager.getInstance().initPush(FenrofenApplication.getInstance());
        }
    }

    /**
     * Applies the same full-screen rule as onCreate whenever the base class refreshes the status
     * bar.
     */
    @Override
    protected void setStatusBar() {
        if (!isFullScreen()) {
            CustomUiManager.initStatusBar(this, toolbarLayout);
        }
    }

    /**
     * Acts on a restored tab, refreshes the drawer nickname, may show the rating prompt, and
     * refreshes devices if ENTER_CODE_REFRESH was set while the screen was away.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Logger.i(TAG,"main--onResume");
        // savePosition is only ever set from a saved bottom-layout state, so in this branch
        // nv_bottom_tap exists. Tab 0 is selected and the value is reset so this runs only once.
        if (savePosition != -1) {
            nv_bottom_tap.selectTab(0, true, true);
            savePosition = -1;
        }
        if (!isBottomLayout) {
            UserInfo userInfo = FenrofenUser.getInstance().getUserInfo();
            // Same guard as initArentiView, so a user without an image URL keeps the old text.
            if (userInfo != null && userInfo.getImageUrl() != null) {
                nickNameText.setText(userInfo.getNickName());
            }
        }
        final PreferenceUtils preferenceUtils = PreferenceUtils.getInstance();
        // The rating prompt needs the remote flag at 1, at least 10 previews, a pending
        // alarm-message mark, a score count below 1 and the "google" store channel. Example: 12
        // previews, alarm mark set, score count 0 shows it. Every button raises the score count,
        // so the prompt stays hidden while that count is at least 1.
        if (CustomUiManager.getShowAppScore(this) == 1 && preferenceUtils.getPreViewCount() >= 10 && preferenceUtils.getHasAlarmMsg()) {
            if (preferenceUtils.getScoreCount() < 1 && "google".equals(CommonUtils.getAppStoreChannel(this))) {
                CommonUtils.showNeutralDialog(this,
                        R.string.alert_rate_appstore_desc,
                        R.string.com_cancel,
                        (dialog, which) -> {
                            dialog.dismiss();
                            preferenceUtils.addScoreCount();
                            preferenceUtils.setHasAlarmMsg(false);
                        },
                        R.string.alert_rate_appstore_rate_bad,
                        (dialog, which) -> {
                            // The low rating opens the feedback page by route with a default build
                            // flag instead of the store.
                            dialog.dismiss();
                            preferenceUtils.addScoreCount();
                            Bundle b = new Bundle();
                            b.putInt("KEY_CUS_CLOUDTYPE", 1);
                            b.putString("buildDefault", "Y");
                            ARouterUtil.goActivity("/app/problem/feedback/activity", b);
                        },
                        R.string.alert_rate_appstore_rate_good,
                        (dialog, which) -> {
                            // The high rating opens the Play Store page for this package through a
                            // VIEW intent.
                            dialog.dismiss();
                            preferenceUtils.addScoreCount();
                            Intent intent = new Intent("android.intent.action.VIEW");
                            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                            startActivity(intent);
                        },
                        true);
            }
        }
        // The refresh event is posted 500 ms after resume, and the flag is cleared right away, so
        // one setting of the flag leads to one refresh.
        if (MMKVUtil.getDataBool(MMKVUtil.ENTER_CODE_REFRESH)) {
            new Handler().postDelayed(() -> {
                RxBus.getInstance().post(new RxEvent.RefreshDevices(true));
            }, 500);
        }
        MMKVUtil.setData(MMKVUtil.ENTER_CODE_REFRESH, false);
    }

    /**
     * Parses a push payload, and invalid JSON returns early. Known keys are copied with defaults,
     * so missing keys leave evt "-1", msgId "0", msgType "", uuid, channel and deviceName "", and
     * deviceId 0. The payload then either opens a bell call or a device message screen.
     */
    public void onMessageClick(Context context, String msg) {
        BaseJSONObject columnBaseJSONObject = null;
        try {
            columnBaseJSONObject = new BaseJSONObject(msg);
        } catch (JSONException e) {
            Logger.e(this.getClass().getName(), e.getMessage());
        }
        if (columnBaseJSONObject == null) {
            return;
        }
        System.out.println("=====json:" + columnBaseJSONObject.toString());
        Iterator<String> keys = columnBaseJSONObject.keys();
        String evt = "-1";
        String msgId = "0";
        String msgType = "";
        String uuid = "";
        String channel = "";
        long deviceId = 0;
        String deviceName = "";
        while (keys.hasNext()) {
            String key = keys.next();
            switch (key) {
                case "evt":
                    evt = columnBaseJSONObject.optString(key, "");
                    break;
                case "msgID":
                    msgId = columnBaseJSONObject.optString(key, "0");
                    break;
                case "msgType":
                    msgType = columnBaseJSONObject.optString(key, "0");
                    break;
                case "uuid":
                    uuid = columnBaseJSONObject.optString(key, "");
                    break;
                case "channel":
                    channel = columnBaseJSONObject.optString(key, "");
                    break;
                case "deviceID":
                    deviceId = columnBaseJSONObject.optLong(key, 0);
                    break;
                case "deviceName":
                    deviceName = columnBaseJSONObject.optString(key, "");
                    break;
            }
        }
        // A payload is treated as a bell call when the raw text contains bellVoice plus timeStamp
        // or msgTime. msgTime is copied into timeStamp so BellCallActivity receives a timeStamp
        // key either way.
        if (msg != null && msg.contains("bellVoice") && (msg.contains("timeStamp") || msg.contains("msgTime"))) {
            long timeStamp;
            if (msg.contains("timeStamp")) {
                timeStamp = columnBaseJSONObject.getLong("timeStamp");
            } else {
                timeStamp = Long.valueOf(columnBaseJSONObject.getString("msgTime"));
                columnBaseJSONObject.put("timeStamp", timeStamp);
            }
            // Calls older than 15 s are dropped with a toast. Example: timeStamp 1,000,000 with
            // now at 1,016,000 gives 16,000, which is at least 15,000, so the call has expired.
            if (System.currentTimeMillis() - timeStamp >= 15 * 1000) {
                CommonUtils.showToast(context.getString(R.string.alert_visitor_message_expired));
                return;
            }
            // Any bell screen already open is finished so only the newest call shows. MQTT is
            // reconnected before the new screen starts.
            if (BellCallActivity.getInstance() != null) {
                BellCallActivity.getInstance().finish();
            }
            FenrofenUser.getInstance().connectMqttServer(FenrofenApplication.getInstance());
            Intent intent = new Intent(context, BellCallActivity.class);
            // NEW_TASK lets this start from a context that is not an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle bundle = new Bundle();
            bundle.putString("bellInfo", columnBaseJSONObject.toString());
            intent.putExtras(bundle);
            context.startActivity(intent);
        } else {
            // msgType "0" opens MessageDeviceActivity for the device. A payload without msgType
            // keeps "" and matches neither branch.
            if (msgType.equals("0")) {
                try {
                    Intent intent = new Intent();
                    intent.setClass(context, MessageDeviceActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
                    DeviceMessageStatus deviceMessageStatus = new DeviceMessageStatus();
                    deviceMessageStatus.setDeviceName(deviceName);
                    deviceMessageStatus.setDeviceID(deviceId);
                    deviceMessageStatus.setDeviceUUID(uuid);
                    // A non-numeric evt or channel throws NumberFormatException. The empty catch
                    // below then skips the launch.
                    deviceMessageStatus.setEvt(Integer.parseInt(evt));
                    Bundle bundle = new Bundle();
                    // The channel is set only when present, and it goes both into the status
                    // object and into a separate CHANNEL_ID extra.
                    if (!TextUtils.isEmpty(channel)) {
                        deviceMessageStatus.setChannel(Integer.parseInt(channel));
                        bundle.putInt("CHANNEL_ID", Integer.parseInt(channel));
                    }
                    bundle.putSerializable("msgInfo", deviceMessageStatus);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } catch (Exception e) {

                }
            } else if (msgType.equals("1") || msgType.equals("3")) {
                // Message types 1 and 3 only set bMsg, and nothing is opened here.
                bMsg = true;
            }
        }
    }

    /**
     * A true bMsg starts the bar on tab 1, the message page; otherwise it starts on tab 0.
     */
    private void initView(boolean bMsg) {
        initBottomNavigationBar(bMsg ? 1 : 0, bMsg);
    }

    /**
     * Builds fragments, titles and icons in matching order, lets handleCustomizeAD insert the
     * advert page, then builds the bar and selects the start tab. The savePosition and bMsg
     * parameters hide the fields with the same names.
     */
    private void initBottomNavigationBar(int savePosition, boolean bMsg) {
        fragments.add(HomeFragment.newInstance());
        BaseFragment messageFragment;
        // The default UI or UI type 15 uses NewMsgSquareFragment. Other UIs choose as the drawer
        // layout does.
        if (CustomUiManager.isDefaultUI() || CustomUiManager.getUIType() == 15) {
            messageFragment = NewMsgSquareFragment.newInstance();
        } else {
            if (CustomUiManager.isShowDetailInMainMsgTab()) {
                messageFragment = MessageSquareFragment.newInstance();
            } else {
                messageFragment = MainMsgNoDetailFragment.newInstance();
            }
        }
        fragments.add(messageFragment);
        if (!AppUtil.isNull("")) {
            Fragment exploreFragment = WebViewFragment.newInstance("", getResources().getString(R.string.device_tab_search), 1);
            fragments.add(exploreFragment);//广场也加入fragment
            getNewSearchHas();
        }
        fragments.add(AccountFragment.newInstance(FenrofenUser.getInstance().getUserInfo()));
        if (!AppUtil.isNull("")) {
            // Titles follow the order of fragments: home, messages, optional explore, me.
            menuTitle = new String[]{
                    getResources().getString(R.string.add_back_main_page),
                    getResources().getString(R.string.msg_tab_title),
                    getResources().getString(R.string.device_tab_search),
                    getResources().getString(R.string.user_me_title),
            };
        } else {
            menuTitle = new String[]{
                    getResources().getString(R.string.add_back_main_page),
                    getResources().getString(R.string.msg_tab_title),
                    getResources().getString(R.string.user_me_title),
            };
        }
        // These icon arrays have to line up index by index with fragments, because
        // handleCustomizeAD copies from them by position.
        selectIconItems = CustomUiManager.mainMenuSelectIcon(this);
        if (isBottomSearchNew) {
            menuIconItems = CustomUiManager.mainMenuNormalIcon2();
        } else {
            menuIconItems = CustomUiManager.mainMenuNormalIcon(this);
        }
        // Must run after menuTitle and both icon arrays exist, because it copies them, and before
        // setBottomTab reads them.
        handleCustomizeAD();
        if (CustomUiManager.isShowMenuText()) {
            nv_bottom_tap.titleItems(menuTitle);
        }
        setBottomTab();

        nv_bottom_tap.getViewPager().setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Keeps up to three pages on each side of the current one alive instead of the ViewPager
        // default of one.
        nv_bottom_tap.getViewPager().setOffscreenPageLimit(3);
        // The start tab is applied only when it falls inside menuIconItems. setTitle indexes
        // menuTitle, which has the same length. Example: with 3 tabs, savePosition 1 selects
        // messages and shows its title.
        if (savePosition < menuIconItems.length) {
            nv_bottom_tap.selectTab(savePosition, true);
            setTitle(menuTitle[savePosition]);
        }
        nv_bottom_tap.setOnTabClickListener(new EasyNavigationBar.OnTabClickListener() {
            @Override
            public boolean onTabSelectEvent(View view, int position) {
                // Any tab selection, not only the explore tab, clears the "new" state. When the
                // explore icon is present it restores icon 2 and reports the item as seen.
                if (isBottomSearchNew) {
                    isBottomSearchNew = false;
                    if (!AppUtil.isNull("") && menuIconItems.length > 3) {
                        //修改广场图标
                        nv_bottom_tap.updateNavigationIcon(2, true, R.drawable.ic_tab_search);
                        //返回已点击
                        getNewSearchMark();
                    }
                }
                return false;
            }

            @Override
            public boolean onTabReSelectEvent(View view, int position) {
                return false;
            }
        });
    }

    /**
     * Passes the collected icons, fragments and sizes from integer resources to the bar. build()
     * comes last so every setting above is applied.
     */
    private void setBottomTab() {
        Resources resources = getResources();
        int tabTextSize = resources.getInteger(R.integer.main_navigation_text_size);
        int iconSize = resources.getInteger(R.integer.main_navigation_icon_size);
        nv_bottom_tap.iconSize(iconSize)
                .tabTextSize(tabTextSize)
                .navigationHeight(50)
                .normalIconItems(menuIconItems)
                .selectIconItems(selectIconItems)
                .fragmentList(fragments)
                .fragmentManager(getSupportFragmentManager())
                .canScroll(false)
                .selectTextColor(ContextCompat.getColor(this, R.color.color_main))
                .normalTextColor(ContextCompat.getColor(this, R.color.main_navigation_txt_color))
                .centerLayoutRule(1)
                .lineColor(Color.parseColor("#eeeeee"))
                .lineHeight(DisplayUtil.dpToPx(this, 0.5f))
                .build();
    }

    /**
     * Asks whether the explore page has new content. If it does and the bar has more than 3 icons,
     * it sets isBottomSearchNew and switches icon 2 to the "new" variant. Errors and empty replies
     * change nothing.
     */
    private void getNewSearchHas() {
        FenrofenUser.getInstance().getNewSearchHas(new IStringResultCallback() {
            @Override
            public void onError(int errorNo, final String errorMsg) {
            }

            @Override
            public void onSuccess(String data) {
                if (!TextUtils.isEmpty(data)) {
                    mainSearchNewBean = GsonUtil.fromJson(data, MainSearchNewBean.class);
                    if (mainSearchNewBean != null && mainSearchNewBean.isHasNewExplore()) {
                        //修改广场图标
                        if (!AppUtil.isNull("") && menuIconItems.length > 3) {
                            isBottomSearchNew = true;
                            nv_bottom_tap.updateNavigationIcon(2, true, R.drawable.ic_tab_search_new);
                        }
                    }
                }
            }
        });
    }

    /**
     * Reports the stored explore id as seen. It does nothing without a bean or an id, and the
     * reply is ignored.
     */
    private void getNewSearchMark() {
        if (mainSearchNewBean != null && !TextUtils.isEmpty(mainSearchNewBean.getExploreID())) {
            FenrofenUser.getInstance().getNewSearchMark(mainSearchNewBean.getExploreID(), new IStringResultCallback() {
                @Override
                public void onError(int errorNo, final String errorMsg) {
                }

                @Override
                public void onSuccess(String data) {
                }
            });
        }
    }

    /**
     * Adds an advert page only when a customize_ad_enable bool resource exists and is true.
     * getIdentifier returns 0 for a missing name, so a build without these resources keeps the
     * normal tabs. The page goes just before the last page, and all three tab arrays grow the same
     * way.
     */
    private void handleCustomizeAD() {
        String packageName = getPackageName();
        Resources resources = getResources();
        int resId = resources.getIdentifier("customize_ad_enable", "bool", packageName);
        if (resId == 0 || !resources.getBoolean(resId)) {
            // 不显示自定义广告tab
            return;
        }
        // Example: 3 fragments [home, msg, me] give customizeIndex 2 and arrayLength 4. Each array
        // copies entries 0 and 1, puts the advert entry at 2, then moves old entry 2 to index 3,
        // giving [home, msg, ad, me]. The old arrays must hold at least fragmentSize entries or
        // arraycopy throws.
        int fragmentSize = fragments.size();
        int customizeIndex = fragmentSize - 1;
        Fragment customizeAD = CustomizeAdFragment.newInstance();
        fragments.add(customizeIndex, customizeAD);

        int arrayLength = fragmentSize + 1;
        String[] newMenuTitle = new String[arrayLength];
        System.arraycopy(menuTitle, 0, newMenuTitle, 0, customizeIndex);
        resId = resources.getIdentifier("customize_ad_navigation_title", "string", packageName);
        // A missing title resource leaves a null title. A missing icon leaves resource id 0.
        newMenuTitle[customizeIndex] = resId != 0 ? getString(resId) : null;
        System.arraycopy(menuTitle, customizeIndex, newMenuTitle, customizeIndex + 1, fragmentSize - customizeIndex);

        int[] newSelectIconItems = new int[arrayLength];
        System.arraycopy(selectIconItems, 0, newSelectIconItems, 0, customizeIndex);
        newSelectIconItems[customizeIndex] = resources.getIdentifier("customize_ad_navigation_icon_selected", "drawable", packageName);
        System.arraycopy(selectIconItems, customizeIndex, newSelectIconItems, customizeIndex + 1, fragmentSize - customizeIndex);

        int[] newMenuIconItems = new int[arrayLength];
        System.arraycopy(menuIconItems, 0, newMenuIconItems, 0, customizeIndex);
        newMenuIconItems[customizeIndex] = resources.getIdentifier("customize_ad_navigation_icon_normal", "drawable", packageName);
        System.arraycopy(menuIconItems, customizeIndex, newMenuIconItems, customizeIndex + 1, fragmentSize - customizeIndex);

        menuTitle = newMenuTitle;
        selectIconItems = newSelectIconItems;
        menuIconItems = newMenuIconItems;
    }

    /**
     * Last known red-dot state. Alert, share and home-share come from MsgRedDotHelper and customer
     * messages from updateHasCustomerMsg. Each path redraws using all four values.
     */
    private boolean mHasAlert = false,
            mHasShare = false,
            mHasHomeShare = false,
            mHasCustomerMsg = false;

    /**
     * In the bottom layout, tab 1 shows a dot if any of the four flags is set. In the drawer
     * layout only alert or share count, so home-share and customer messages don't show there.
     */
    private void updateRedDotUI(boolean hasAlert, boolean hasShare, boolean hasHomeShare, boolean hasCustomerMsg) {
        if (isBottomLayout) {
            nv_bottom_tap.setHintPoint(1, hasAlert || hasShare || hasHomeShare || hasCustomerMsg);
        } else {
            adapter.setHasNewMsg(hasAlert || hasShare);
        }
    }

    /**
     * Asks MsgRedDotHelper for the current state. setRedDot, the listener registered in onCreate,
     * receives the result.
     */
    public void getMessageHas() {
        MsgRedDotHelper.getMsgRedDot();
    }

    /**
     * Replaces only the customer flag and keeps the other three.
     */
    public void updateHasCustomerMsg(boolean hasCustomerMessage) {
        mHasCustomerMsg = hasCustomerMessage;
        updateRedDotUI(mHasAlert, mHasShare, mHasHomeShare, mHasCustomerMsg);
    }

    /**
     * The exact listener object given to MsgRedDotHelper, kept so onDestroy can remove it.
     */
    private MsgRedDotHelper.RedDotListener setRedDot;

    /**
     * Copies three flags from the helper and keeps the customer flag as it was.
     */
    public void setRedDot(MsgRedDotHelper.MsgRedDot redDot) {
        mHasAlert = redDot.hasAlert;
        mHasShare = redDot.hasShare;
        mHasHomeShare = redDot.hasHomeShare;
        updateRedDotUI(mHasAlert, mHasShare, mHasHomeShare, mHasCustomerMsg);
    }

    /**
     * The back key is consumed and sent to exit, so the activity's default back handling does not
     * run for it.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * The first press sets isExit, shows a toast, and queues message 0 to clear the flag after
     * 2000 ms. A second press before then exits the app with code 0. Example: presses at 0 ms and
     * 1500 ms exit; a second press at 2500 ms just shows the toast again.
     */
    public void exit() {
        if (!isExit) {
            isExit = true;
            CommonUtils.showToast(getString(R.string.toast_press_twice_exit));

            mHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            FenrofenApplication.getInstance().exitApp(0);
        }
    }

    /**
     * Built during field initialisation on the main thread, so its messages run on the main
     * looper. Message 0 resets the double-back flag, and 200 shows the account-move dialog, whose
     * button opens AccountMoveActivity. Returning false also calls Handler's own handleMessage,
     * which is empty by default.
     */
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0: {
                    isExit = false;
                    break;
                }
                case 200: {
                    new AccountMoveDialog(MainActivity.this, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            start2Activity(AccountMoveActivity.class);
                        }
                    }).show();
                    break;
                }
            }

            return false;
        }
    });

    /**
     * Turns the toolbar's right icon into an add-device button that opens AddSeriesTypeActivity
     * with request code 58, and filters double taps. The 10 dp padding is converted to pixels for
     * each side.
     */
    @Override
    public void showAddDeviceView() {
        ivSubmit.clearAnimation();
        ivSubmit.setVisibility(View.VISIBLE);
        ivSubmit.setOnClickListener(v -> {
            if (!NoDoubleClickUtil.isDoubleClick()) {
                Intent intent = new Intent();
                intent.setClass(MainActivity.this, AddSeriesTypeActivity.class);
                startActivityForResult(intent, 58);
            }
        });
        int padding = DisplayUtil.dip2px(this, 10f);
        ivSubmit.setPadding(padding, padding, padding, padding);
    }

    /**
     * Hands the inherited toolbar image views to callers through MainContract.View.
     */
    @Override
    public ImageView getRightImageView() {
        return ivSubmit;
    }

    @Override
    public ImageView getLeftImageView() {
        return ivSwitchList;
    }

    /**
     * Returns the current page from the bar's ViewPager or from the drawer adapter, depending on
     * the layout.
     */
    @Override
    public int getTabSelect() {
        return isBottomLayout ? nv_bottom_tap.getViewPager().getCurrentItem() : adapter.getCurrentPosition();
    }

    @Override
    public void showMultiView(boolean land, ArrayList<CameraInfo> arrayList) {
    }

    /**
     * Shows the prompt only when Preference.MIGRATE is set. Confirming starts postMigrateData.
     */
    @Override
    public void migrateData() {
        if (Preference.MIGRATE) {
            CommonUtils.showDlg(this,
                    getString(R.string.alert_tips),
                    getString(R.string.alert_warn_data_migrate),
                    getString(R.string.com_ok),
                    (dialog, which) -> {
                        dialog.dismiss();
                        postMigrateData();
                    },
                    getString(R.string.com_cancel),
                    (dialog, which) -> dialog.dismiss(),
                    false);
        }
    }

    /**
     * Shows progress capped at 98 while the migration and device reboots run, and rebootSuccess
     * later raises the cap to 100. The country code is MIGRATE_COUNTRY_CODE when non-empty,
     * otherwise the user's own. Success reboots the devices, and only error 1002 closes the
     * progress and shows the failure dialog.
     */
    private void postMigrateData() {
        startRoundProgressDialog(getString(R.string.alert_upgrading_data));
        getRoundProgressDialog().setUpperLimitProgress(98);
        if (!NetUtil.isConnected(this)) {
            CommonUtils.showToast(R.string.toast_network_error);
            return;
        }
        UserInfo userInfo = FenrofenUser.getInstance().getUserInfo();
        if (userInfo == null){
            return;
        }
        String countryCode = "";
        if (Preference.MIGRATE_COUNTRY_CODE != null && !Preference.MIGRATE_COUNTRY_CODE.isEmpty()) {
            countryCode = Preference.MIGRATE_COUNTRY_CODE;
        } else {
            countryCode = userInfo.getCountryCode();
        }
        String userID = String.valueOf(userInfo.getUserID());
        FenrofenUser.getInstance().migrateData(userID, countryCode, new IStringResultCallback() {
            @Override
            public void onSuccess(String data) {
                rebootDevice();
                getRoundProgressDialog().setMessage(getString(R.string.user_data_upgrade_reboot));
            }

            @Override
            public void onError(int errorNo, String errorMsg) {
                if (errorNo == 1002) {
                    stopRoundProgressDialog();
                    //server fail
                    CommonUtils.showDialog(MainActivity.this, getString(R.string.alert_data_migrate_fail), (dialog,
                                                                                                            which) ->
                            dialog.dismiss(), true);
                }
            }
        });
    }

    /**
     * Counts devices whose connect or reboot has finished, whether it succeeded or failed.
     * rebootSuccess runs when the count reaches the list size. Example: with 3 devices, one
     * connect failure and two reboot successes make 3, so rebootSuccess runs once and shows the
     * failure message.
     */
    private int rebootNum;

    /**
     * Fetches the device list and wakes devices of type 4 or 5. It then connects a controller to
     * every device and reboots it, and each device adds exactly one to rebootNum.
     */
    private void rebootDevice() {
        FenrofenUser.getInstance().getDeviceList(new IDevListCallback() {

            @Override
            public void onSuccess(FenrofenDevice fenrofenDevice) {
                ArrayList baseDeviceInfos = JsonUtil.FenrofenDeviceToCameraInfo(fenrofenDevice);

                for (int i = 0; i < baseDeviceInfos.size(); i++) {
                    BaseDeviceInfo baseDeviceInfo = (BaseDeviceInfo) baseDeviceInfos.get(i);
                    // Wake-up results are ignored, and the connect below starts without waiting
                    // for them.
                    if (baseDeviceInfo.getDevTypeID() == 4 || baseDeviceInfo.getDevTypeID() == 5) {
                        FenrofenUser.getInstance().remoteWakeUp(baseDeviceInfo.getDeviceID(), new IResultCallback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError(int errorCode, String errorMsg) {
                            }
                        });
                    }

                    FenrofenDeviceController controller = new FenrofenDeviceController();
                    // This cast assumes every entry from FenrofenDeviceToCameraInfo is a CameraInfo.
                    controller.setCameraInfo((CameraInfo) baseDeviceInfo);
                    controller.startConnect(new FenrofenDeviceListener() {

                        @Override
                        public void onSuccess(String message) {
                            controller.reboot(new FenrofenDeviceListener() {
                                @Override
                                public void onSuccess(String message) {
                                    rebootNum++;
                                    if (rebootNum == baseDeviceInfos.size()) {
                                        rebootSuccess();
                                    }
                                }

                                @Override
                                public void onFailed(String error) {
                                    // A failed reboot still counts toward the total but leaves
                                    // allConnect unchanged. Only connection or list failures clear
                                    // it.
                                    rebootNum++;
                                    if (rebootNum == baseDeviceInfos.size()) {
                                        rebootSuccess();
                                    }
                                    Log.e(TAG, error);
                                }
                            });
                        }

                        @Override
                        public void onFailed(String error) {
                            allConnect = false;
                            rebootNum++;
                            if (rebootNum == baseDeviceInfos.size()) {
                                rebootSuccess();
                            }
                        }
                    });
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // If the list cannot be fetched, the flow ends at once with the failure message.
                allConnect = false;
                rebootSuccess();
            }
        });
    }

    /**
     * Lets the progress run to 100 at a 50 interval. When the progress listener fires, it shows
     * the success or failure message, and confirming it logs out.
     */
    private void rebootSuccess() {
        getRoundProgressDialog().setUpperLimitProgress(100);
        getRoundProgressDialog().setInterval(50);
        String message = getString(R.string.user_data_upgrade_success);
        if (!allConnect) {
            message = getString(R.string.user_data_upgrade_failure);
        }
        // Copied into a final local because the lambda can only capture effectively final
        // variables.
        String finalMessage = message;
        getRoundProgressDialog().addOnProgressListener(() -> {
            CommonUtils.showDialog(this, finalMessage, (dialog, which) -> {
                dialog.dismiss();
                logoutAccount();
            },false);
        });
    }

    /**
     * Disconnects MQTT before logging out. Success and error run the same local cleanup, so the
     * outcome does not depend on the server reply.
     */
    private void logoutAccount() {
        showLoading(getString(R.string.user_logout));
        FenrofenUser.getInstance().disConnectMqttService();
        FenrofenUser.getInstance().logout(new ILogoutCallback() {
            @Override
            public void onSuccess(int resultCode) {
                CommonUtils.clearAutoLoginData();
                FenrofenApplication.getInstance().tokenChange();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                CommonUtils.clearAutoLoginData();
                FenrofenApplication.getInstance().tokenChange();
            }
        });
    }

    /**
     * Dismisses and stops the dialog only while it is showing, and swallows any exception.
     */
    public void stopRoundProgressDialog() {
        try {
            if (getRoundProgressDialog() != null && getRoundProgressDialog().isShowing()) {
                getRoundProgressDialog().dismiss();
                getRoundProgressDialog().stopProgress();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Creates the dialog lazily. A dialog that is already showing keeps its message and progress,
     * so a second call does not restart it.
     */
    public void startRoundProgressDialog(String msg) {
        if (isFinishing()) {
            return;
        }
        if (getRoundProgressDialog() == null) {
            setRoundProgressDialog(RoundProgressDialog.createDialog(this));
        }
        if (!getRoundProgressDialog().isShowing()) {
            getRoundProgressDialog().setMessage(msg);
            getRoundProgressDialog().show();
            getRoundProgressDialog().startProgress();
        }
    }

    public RoundProgressDialog getRoundProgressDialog() {
        return mRoundProgressDialog;
    }

    public void setRoundProgressDialog(RoundProgressDialog mRoundProgressDialog) {
        this.mRoundProgressDialog = mRoundProgressDialog;
    }

    /**
     * Request 68 is started only from the drawer header, where head_cion exists. The avatar
     * reloads whatever the result code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 68) {
            //修改头像后刷新
            SimpleDraweeView headIcon = findViewById(R.id.head_cion);
            // This reads the same head_cion view that initArentiView binds; like there, a null
            // user info or image url leaves it unchanged.
            UserInfo userInfo = FenrofenUser.getInstance().getUserInfo();
            if (userInfo != null && userInfo.getImageUrl() != null) {
                headIcon.setImageURI(Uri.parse(userInfo.getImageUrl()));
            }
        }
    }

    /**
     * Lets presenter-side code reach the support FragmentManager through MainContract.View.
     */
    @Override
    public FragmentManager getViewFragmentManager() {
        return getSupportFragmentManager();
    }

    /**
     * Registers exitReciver for the exit action string below.
     */
    @Override
    public void registerExitAppReceiver() {
        //注册用户主动退出广播
        IntentFilter filer = new IntentFilter();
        String RECEIVER_ACTION = "com.fenrofen.test.exit_app";
        filer.addAction(RECEIVER_ACTION);
        registerReceiver(exitReciver, filer);
    }

    /**
     * Sets the field to null after unregistering, so a repeated call does nothing.
     */
    @Override
    public void unRegisterTokenReceiver() {
        if (exitReciver != null) {
            unregisterReceiver(exitReciver);
            exitReciver = null;
        }
    }

    /**
     * Finishes this activity when msgId is absent, because getIntExtra then returns the default 0,
     * or when it is 0. Any other id is ignored.
     */
    private ExitAppReceiver exitReciver = new ExitAppReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int clientId = intent.getIntExtra("msgId", 0);
            if (clientId == 0) {
                finish();
            }
        }
    };

    /**
     * Clears the static instance and the drawer hook so the destroyed activity is not kept,
     * removes the red-dot listener, disposes subscriptions, stops NetObserver and closes the alert
     * database. The customer-message listener is removed after super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        instance = null;
        MsgRedDotHelper.removeListener(setRedDot);
        CommonClickForClickIntentLayout.mainDrawerClickListener = null;
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
        if (orderAlarm != null && !orderAlarm.isDisposed()) {
            orderAlarm.dispose();
        }
        stopListenShowOrder();
        NetObserver.stop(this);
        AlertMsgDb.getInstance(this).closeSQLiteDatabase();
        super.onDestroy();
        FenrofenIotController.getInstance().removeCustomerMsgListener(listener);
        Logger.i(TAG,"main--onDestroy");
    }

    /**
     * Only the bottom layout saves its tab. The drawer layout therefore restores with savePosition
     * -1, so onResume never reaches the null nv_bottom_tap.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (isBottomLayout) {
            outState.putInt("savePosition", nv_bottom_tap.getViewPager().getCurrentItem());
            Logger.i(TAG,"main--savePosition: " + nv_bottom_tap.getViewPager().getCurrentItem());
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * Has an effect only for custom UI type 3; other types are left unchanged.
     */
    public void switchStatusBar(boolean open) {
        int uiType = CustomUiManager.getCustomUiType(this);
        if (uiType == 3) {
            CustomUiManager.switchStatusBar(this, toolbarLayout, open);
        }
    }


    private void stopListenShowOrder() {
        if (order != null) {
            order.dispose();
        }
        if (orderMenu != null) {
            orderMenu.dispose();
        }
    }

    /**
     * The message includes the device name. Confirming opens AlarmFrequentlyActivity with the
     * camera info, and both buttons delete the stored key built from the prefix, user id and
     * serial number. User info has to be non-null when a button is tapped.
     */
    private void showAlarmFrequentlyDialog(CameraInfo cameraInfo) {
        DialogUtils.showAlarmFrequent(this, String.format(
                getString(R.string.com_alarm_frequently_dialog_msg),
                cameraInfo.getDeviceName()),
                (dialog1, which) -> {
                    Intent intent = new Intent(this, AlarmFrequentlyActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("cameraInfo", cameraInfo);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    MMKVUtil.deleteData(MMKVUtil.MMKV_MQTT_ALARM_FREQUENTLY + FenrofenUser.getInstance().getUserInfo().getUserID() + cameraInfo.getSnNum());
                    dialog1.dismiss();
                }, (dialog12, which) -> {
                    MMKVUtil.deleteData(MMKVUtil.MMKV_MQTT_ALARM_FREQUENTLY + FenrofenUser.getInstance().getUserInfo().getUserID() + cameraInfo.getSnNum());
                    dialog12.dismiss();
                });
    }

    /**
     * Fetches the advert for the fixed brand string and shows it only when state equals 1. Errors
     * and empty replies show nothing.
     */
    private void getCustomerAdvert() {
        FenrofenUser.getInstance().getCustomerAdvert("84", new IStringResultCallback() {
            @Override
            public void onSuccess(String data) {
                if (!TextUtils.isEmpty(data)) {
                    GetCustomerAdvertBean getCustomerAdvertBean = GsonUtil.fromJson(data, GetCustomerAdvertBean.class);
                    if (null != getCustomerAdvertBean && 1 == getCustomerAdvertBean.getState()) {
                        showCustomerAdvert(getCustomerAdvertBean);
                    }
                }
            }

            @Override
            public void onError(int errorNo, String errorMsg) {

            }
        });
    }

    /**
     * Builds a square image dialog. Width is the screen width minus 60 dp, and height is width /
     * rate with rate 1. Example: a 1080 px screen at density 3 gives 1080 - 180 = 900 px on each
     * side. Empty title or text keeps the layout's own text, and the dialog is returned to the
     * caller.
     */
    public Dialog showCustomerAdvert(GetCustomerAdvertBean getCustomerAdvertBean) {
        final Dialog dialog = new Dialog(this, R.style.PPSDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_customer_advert, null);
        LinearLayout llContent = view.findViewById(R.id.ll_content);
        ImageView ivAdvert = view.findViewById(R.id.iv_advert);
        TextView tvTitle = view.findViewById(R.id.tvDialogTitle);
        TextView tvDes = view.findViewById(R.id.tvDialogDes);
        LinearLayout llClose = view.findViewById(R.id.ll_close);
        int width = DisplayUtil.getScreenWidth(this) - AppUtil.dp2px(this, 60f);
        int rate = 1;
        int height = width / rate;
        ViewGroup.LayoutParams linearParams = ivAdvert.getLayoutParams();
        linearParams.width = width;
        linearParams.height = height;
        ivAdvert.setLayoutParams(linearParams);
        if (!TextUtils.isEmpty(getCustomerAdvertBean.getAdvertTitle())) {
            tvTitle.setText(getCustomerAdvertBean.getAdvertTitle());
        }
        if (!TextUtils.isEmpty(getCustomerAdvertBean.getAdvertText())) {
            tvDes.setText(getCustomerAdvertBean.getAdvertText());
        }
        GeneralGlideShowUtil.toImgShow(ivAdvert, getCustomerAdvertBean.getAdvertImage());
        llClose.setOnClickListener(v -> dialog.dismiss());
        llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NoDoubleClickUtil.isDoubleClick()) {
                    // Double taps are filtered so a single request turns the advert into a
                    // customer-service session.
                    getCustomerAdvertTransfer(dialog, getCustomerAdvertBean.getAdvertId());
                }
            }
        });
        dialog.setCancelable(true);
        dialog.setContentView(view);
        dialog.show();

        return dialog;
    }

    /**
     * Exchanges the advert id for a customer-service session and opens CustomerServiceActivity
     * with its ids. The dialog is dismissed after the launch or on error, but stays open when the
     * reply is empty.
     */
    private void getCustomerAdvertTransfer(Dialog dialog, String advertId) {
        FenrofenUser.getInstance().getCustomerAdvertTransfer("84", advertId, new IStringResultCallback() {
            @Override
            public void onSuccess(String data) {
                if (!TextUtils.isEmpty(data)) {
                    GetCustomerAdverTransferBean getCustomerAdverTransferBean = GsonUtil.fromJson(data, GetCustomerAdverTransferBean.class);
                    Intent intent = new Intent(MainActivity.this, CustomerServiceActivity.class);
                    intent.putExtra("KEY_CUS_CLIENTID", getCustomerAdverTransferBean.getCustomerId());
                    intent.putExtra("KEY_CUS_WONO", getCustomerAdverTransferBean.getWoNo());
                    intent.putExtra("KEY_CUS_CLOUDTYPE", 1);
                    intent.putExtra("KEY_CUS_BRAND", getCustomerAdverTransferBean.getBrand());
                    intent.putExtra("snNum", "");
                    intent.putExtra("KEY_CUS_TP", "");
                    intent.putExtra("KEY_CUS_MSGID", getCustomerAdverTransferBean.getMsgId());
                    intent.putExtra("KEY_CUS_ADVERTID", advertId);
                    startActivity(intent);
                    dialog.dismiss();
                }
            }

            @Override
            public void onError(int errorNo, String errorMsg) {
                dialog.dismiss();
            }
        });
    }

    private void initLogConfig() {
    }

}
