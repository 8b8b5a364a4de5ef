/*
 * Runs the sign-in screen: Dagger injects a LoginPresenter, which loads region and saved-account
 * data, and the activity wires the account and password fields, a dropdown of saved accounts and
 * the remember-password checkbox. Password sign-in goes from onLoginBtnClick to presenter.login.
 * The presenter calls back loginSuccess, which saves or deletes the remembered password and opens
 * MainActivity. For Facebook, the SDK callback stores an access token, and loginWithThird posts to
 * the handler once a profile exists. The WeChat result arrives as a local broadcast; both routes
 * end in presenter.loginWithThird. Injection must come before loadData, and loadData before
 * initView, because later steps read the presenter and the adapter built earlier.
 */
package com.dormelin.weeye.view.activity.user;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.material.textfield.TextInputLayout;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.common.Config;
import com.fenrofen.base.common.Constant;
import com.fenrofen.base.entity.app_bean.RegionInfo;
import com.fenrofen.base.push.FenrofenPushManager;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.util.DisplayUtil;
import com.fenrofen.base.util.NetUtil;
import com.fenrofen.base.util.PreferenceUtils;
import com.fenrofen.base.util.db.DataBaseManager;
import com.fenrofen.base.util.db.LoginInfo;
import com.fenrofen.base.util.statistic.StatInterface;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.UserInfo;
import com.fenrofen.sdk.utils.Logger;
import com.dormelin.weeye.R;
import com.dormelin.weeye.di.components.DaggerLoginComponent;
import com.dormelin.weeye.di.modules.LoginModule;
import com.dormelin.weeye.presenter.LoginContract;
import com.dormelin.weeye.presenter.LoginPresenter;
import com.dormelin.weeye.service.FrontService;
import com.dormelin.weeye.service.PreviewService;
import com.dormelin.weeye.view.activity.MainActivity;
import com.dormelin.weeye.view.adapter.AccountAdapter;
import com.dormelin.weeye.view.adapter.LoginAccountAdapter;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.inject.Inject;

/**
 * The type Login activity.
 *
 */
@Route(path = "/app/login/activity")
public class LoginActivity extends BaseActivity implements LoginContract.View, LoginAccountAdapter.LoginAccountCallback, AccountAdapter.AccountListener, AdapterView.OnItemClickListener {

    /**
     * Static, so every instance of this activity shares it; isFastClick overwrites it on every
     * call, including calls it rejects.
     */
    private static long lastClickTime; // 上次点击时间，用于防止快速多次点击
    /**
     * Debounce window in milliseconds used by isFastClick.
     */
    private static final int FAST_CLICK_DELAY_TIME = 3000;  // 点击事件快速点击判断标准

    /**
     * The Presenter.
     */
    @Inject
    LoginPresenter presenter;

    /**
     * The Et account.
     */
    @BindView(R.id.et_account)
    public AutoCompleteTextView etAccount;
    /**
     * The Et password.
     */
    @BindView(R.id.et_password)
    EditText etPassword;
    /**
     * The Tv region.
     */
    @BindView(R.id.tv_region)
    public TextView tvRegion;
    /**
     * The Tv region code.
     */
    @BindView(R.id.tv_region_code)
    public TextView tvRegionCode;
    /**
     * The Cbx remember pwd.
     */
    @BindView(R.id.checkbox_pwd)
    CheckBox cbxRememberPwd;

    /**
     * Built in initPopView and shown or dismissed only through showAccount, showHideStatus and the
     * adapter item click.
     */
    private PopupWindow popupWindow;
    private AccountAdapter accountAdapter;
    /**
     * Built in initAdapter during loadData, so it already exists when initPopView hands it to the
     * popup's RecyclerView.
     */
    private LoginAccountAdapter adapter;
    /**
     * Registered in initBroadcastReceiver and unregistered in onDestroy.
     */
    private LoginBroadcastReceiver loginBroadcastReceiver; //注册微信登录接收器
    private CallbackManager callbackManager;
    private LocalBroadcastManager localBroadcastManager;
    /**
     * Set only in the Facebook onSuccess callback; the handler dereferences it without a null
     * check, so a message must only be posted after it is set.
     */
    private AccessToken accessToken = null;
    /**
     * Created only when no Facebook profile is available yet; stopped in onDestroy if it exists.
     */
    private ProfileTracker profileTracker;
    /**
     * Stored credentials loaded in initRememberPwd; setPwd does nothing while this is null.
     */
    private List<LoginInfo> loginInfoList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PreviewService.stopFloatWindow(this);
        CustomUiManager.loginActivity(this);
        ButterKnife.bind(this);
        CustomUiManager.initStatusBar(this, toolbarLayout);
        if (isFullScreen()) {
            DisplayUtil.setFullScreenWithStatusBar(getWindow(), true);
        }
        // The presenter is injected here, so every later step in onCreate that calls presenter
        // depends on this running first.
        LoginModule loginModule = new LoginModule(this);
        DaggerLoginComponent.builder().loginModule(loginModule).build().inject(this);
        FenrofenApplication.getInstance().isNeedRedirect = true;
        // Must run before initView, because initPopView passes the adapter created by initAdapter
        // to the RecyclerView.
        loadData();
        initView();
        initBroadcastReceiver();
        initFaceback();
        // Opening the login screen clears the current user info, releases push and stops the
        // foreground service.
        FenrofenUser.getInstance().removeUserInfo();
        FenrofenPushManager.getInstance().releasePush(this);
        FrontService.stopFrontService(this);
        final ScrollView scrollView = (ScrollView) findViewById(R.id.scroll_view);
        // Posted so the scroll runs after layout, when the content height is known;
        // fullScroll(FOCUS_DOWN) then reaches the bottom of the form.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
    }

    private boolean isFullScreen() {
        return CustomUiManager.isLoginActivityFullScreen();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs the fixed statistic key "010101" on every resume, not only the first.
        StatInterface.getInstance().addData(null, "010101");
    }

    @Override
    protected void setStatusBar() {
        // onCreate already calls initStatusBar unconditionally; this override repeats it only in
        // the non-full-screen mode.
        if (!isFullScreen()) {
            CustomUiManager.initStatusBar(this, toolbarLayout);
        }
    }

    private void initFaceback() {
        // Clears any session the SDK still holds before the callback is registered.
        LoginManager.getInstance().logOut();
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                accessToken = loginResult.getAccessToken();
                Set<String> set = loginResult.getRecentlyGrantedPermissions();
                // The break means only the first granted permission is logged.
                for (String s : set) {
                    Logger.i("tag", "--->facebook: " + s);
                    break;
                }
                Logger.i("tag", "--->facebook: <userid>" + accessToken.getUserId());
                // "1" selects the Facebook branch in loginWithThird.
                loginWithThird("1");
            }

            @Override
            public void onCancel() {
                Logger.i("tag", "--->facebook: onCancel:");
            }

            @Override
            public void onError(FacebookException error) {
                Logger.i("tag", "--->facebook: onError：" + error.toString());
            }
        });
    }

    /**
     * Init view.
     */
    public void initView() {
        TextInputLayout accountLayout = (TextInputLayout) findViewById(R.id.layout_account);
        TextInputLayout pwdLayout = (TextInputLayout) findViewById(R.id.layout_pwd);
        accountLayout.setHint(getString(R.string.user_account));
        pwdLayout.setHint(getString(R.string.user_password));
        etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, so typing an account that matches a remembered one fills its
                // password, and any other text clears the password field.
                setPwd();
            }
        });
        // Threshold 1 shows suggestions from the presenter's account list after the first typed
        // character.
        accountAdapter = new AccountAdapter(presenter.getAccountList(), this);
        etAccount.setAdapter(accountAdapter);
        etAccount.setThreshold(1);
        etPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any editor action triggers login; returning false lets default handling go on,
                // and the debounce in onLoginBtnClick drops repeats within 3 seconds.
                onLoginBtnClick();
                return false;
            }
        });
        // Runs after the text watcher is attached, so it reads the account text already in the
        // field.
        initRememberPwd();
        initPopView();
        //  隐藏第三方登录方式
        findViewById(R.id.layout_or).setVisibility(View.GONE);
        findViewById(R.id.iv_facebook).setVisibility(View.GONE);
        findViewById(R.id.iv_wechart).setVisibility(View.GONE);
        // Attaches the hidden multi-tap gesture to btn_change_server.
        changeServer();
    }

    @Override
    public void onSelect(UserInfo userInfo) {
        etAccount.setText(userInfo.getUserAccount());
        // Sets the field's input type to the visible-password variation, then moves the caret to
        // the end of the chosen account.
        etAccount.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        Editable text = etAccount.getText();
        Selection.setSelection(text, text.length());
        etAccount.dismissDropDown();
        InputMethodManager inputMgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the soft keyboard of whichever view currently has focus.
        inputMgr.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void onDelete(final UserInfo userInfo) {
        CommonUtils.showDlg(this, getString(R.string.tip_tips),
                getString(R.string.alert_delete) + " " + userInfo.getUserAccount() + " ?", getString(R.string.com_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                        // Rebuilds the list without every entry whose account equals the deleted
                        // one, so duplicates go too; the presenter's list and storage are both
                        // updated.
                        ArrayList<UserInfo> userInfoList = presenter.getAccountList();
                        ArrayList<UserInfo> updateInfoList = new ArrayList<>();
                        for (UserInfo userInfoTemp : userInfoList) {
                            if (!userInfoTemp.getUserAccount().equals(userInfo.getUserAccount())) {
                                updateInfoList.add(userInfoTemp);
                            }
                        }
                        presenter.setAccountList(updateInfoList);
                        presenter.saveAccountData(updateInfoList);
                        etAccount.dismissDropDown();
                        // A fresh adapter is bound so the dropdown reflects the shortened list.
                        accountAdapter = new AccountAdapter(presenter.getAccountList(), LoginActivity.this);
                        etAccount.setAdapter(accountAdapter);
                    }
                }, getString(R.string.com_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                    }
                }, false);
    }

    private void searchAccount(String filterText) {
        accountAdapter = new AccountAdapter(presenter.getAccountList(), this);
        etAccount.setAdapter(accountAdapter);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @SuppressLint("InflateParams")
    private void initPopView() {
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_account, null);
        // Both specs are UNSPECIFIED with size 0, so the list measures at its natural size.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        RecyclerView recyclerView = (RecyclerView) popView.findViewById(R.id.rv_account);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.measure(w, h);
        // Popup width is the stored screen width minus 96dp; height wraps its content.
        popupWindow = new PopupWindow(popView, Constant.width - DisplayUtil.dip2px(this, 96), ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable lets a tap outside dismiss the popup, and the dismiss
        // listener then runs showAccount(false).
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.com_no_bg));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(() -> showAccount(false));
    }

    private void loadData() {
        // Region data loads before accounts, and initAdapter runs last because it reads the
        // account list the presenter has just loaded.
        presenter.loadRegionData(this);
        presenter.loadUserAccountData(this);
        presenter.initRegionData(this);
        initAdapter();
    }

    private void gotoFacebook() {
        LoginManager.getInstance().logInWithReadPermissions(LoginActivity.this, Arrays.asList("public_profile"));
    }

    private void loginWithThird(String authType) {
        switch (authType) {
            case "1":
                // A missing or expired token means nothing is posted and no login request is made.
                boolean isFacebookLoggedIn = accessToken != null && !accessToken.isExpired();
                Logger.i("tag", "--->facebook: isFacebookLoggedIn:" + isFacebookLoggedIn);
                if (isFacebookLoggedIn) {
                    // If the SDK already has a profile, the handler is triggered at once;
                    // otherwise the tracker posts the same message when the SDK reports a profile
                    // change.
                    if (Profile.getCurrentProfile() != null) {
                        handler.sendEmptyMessage(0x0000DE);
                    } else {
                        profileTracker = new ProfileTracker() {
                            @Override
                            protected void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile) {
                                Logger.i("tag", "--->facebook: 获取信息");
                                Profile.setCurrentProfile(currentProfile);
                                handler.sendEmptyMessage(0x0000DE);
                            }
                        };
                    }
                }
                break;
        }
    }

    /**
     * Ignores the message contents: it reads the stored token and the current profile, asks for a
     * 500×500 picture URI and sends a type "1" third-party login. It runs on the thread that
     * created the activity.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            String thirdId = accessToken.getUserId();
            String tokenId = accessToken.getToken();
            Profile profile = Profile.getCurrentProfile();
            String nickName = profile.getName();
            Logger.i("tag", "--->facebook: <accountLayout>" + nickName);
            String avatarUrl = profile.getProfilePictureUri(500, 500).toString();
            showLoading(getString(R.string.toast_wait));
            presenter.loginWithThird(thirdId, tokenId, nickName, avatarUrl, "1");
            return false;
        }
    });

    private void initAdapter() {
        adapter = new LoginAccountAdapter(this);
        adapter.setNewData(presenter.getAccountList());
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Fills the account field, which fires the text watcher and so setPwd, then closes the
            // popup.
            etAccount.setText(this.adapter.getItem(position).getUserAccount());
            showAccount(false);
            popupWindow.dismiss();
        });
    }

    @Override
    public void initAccountView(UserInfo userInfo, boolean isFirstAccount) {
        // A null user leaves both fields untouched; otherwise the keyboard opens on the password
        // field and the account text is set, which runs setPwd through the watcher.
        if (userInfo != null) {
            CommonUtils.showKeyBoard(this, etPassword);
            String account = userInfo.getUserAccount();
            etAccount.setText(account);
        }
    }

    @Override
    public void initRegionView(RegionInfo regionInfo) {
        // A null region is ignored, which also covers a missing extra from onActivityResult.
        if (regionInfo == null) return;
        if (!TextUtils.isEmpty("")) {
            findViewById(R.id.layout_region).setVisibility(View.GONE);
        } else {
            tvRegion.setText(regionInfo.getRegionName());
            // Prefixes the phone code with a plus sign; for example, code 44 shows as "+44".
            tvRegionCode.setText(String.format(Locale.CHINA, "%s%s", "+", regionInfo.getPhoneCode()));
        }
    }

    @Override
    public void showErrorRegionToast(String minLength, String maxLength) {
        // The toast's format string takes the minimum and maximum account lengths, in that order.
        showToast(String.format(Locale.CHINA, getString(R.string.toast_null_account_0), minLength, maxLength));
    }

    @Override
    public void loginSuccess() {
        dismissLoading();
        // Saves the remember-password state from the current field values before this activity
        // finishes.
        rememberPwd();
        goMainActivity();
        finish();
    }

    private void initRememberPwd() {
        loginInfoList = DataBaseManager.getInstance(this).queryAllData();
        // Defaults to true, so the checkbox starts checked when the preference has never been
        // written.
        boolean isRemember = PreferenceUtils.getInstance().init(this).getRememberPwd(true);
        if (isRemember) {
            cbxRememberPwd.setChecked(true);
            setPwd();
        } else {
            cbxRememberPwd.setChecked(false);
        }
    }

    private void setPwd() {
        if (loginInfoList != null) {
            for (LoginInfo loginInfo : loginInfoList) {
                // Compares trimmed text exactly; the first matching row wins and its password is
                // filled in.
                if (etAccount.getText().toString().trim().equals(loginInfo.getAccount().trim())) {
                    String pwd = loginInfo.getPassword();
                    etPassword.setText(pwd);
                    return;
                }
            }
            // With no match, the password is cleared only if it holds text, which avoids a
            // needless setText.
            if (!TextUtils.isEmpty(etPassword.getText())) {
                etPassword.setText("");
            }
        }
    }

    private void rememberPwd() {
        // When checked, sets the flag and stores the account with its trimmed password; when
        // unchecked, clears the flag and deletes that account's row.
        boolean b = cbxRememberPwd.isChecked();
        String account = etAccount.getText().toString().trim();
        if (b) {
            PreferenceUtils.getInstance().init(this).setRememberPwd(true);
            String pwd = etPassword.getText().toString().trim();
            DataBaseManager.getInstance(this).insertMessage(account, pwd);
        } else {
            PreferenceUtils.getInstance().init(this).setRememberPwd(false);
            DataBaseManager.getInstance(this).deleteMessage(account);
        }
    }

    @OnClick({R.id.layout_region, R.id.tv_register, R.id.tv_login, R.id.tv_forget_password, R.id.iv_facebook, R.id.iv_wechart})
    public void onClick(View v) {
        // The Facebook and WeChat views are set GONE in initView, so those two cases fire only if
        // the views are made visible again.
        switch (v.getId()) {
            case R.id.layout_region:
                onRegionClick();
                break;
            case R.id.tv_register:
                onRegisterClick();
                break;
            case R.id.tv_login:
                onLoginBtnClick();
                break;
            case R.id.tv_forget_password:
                onForgetPasswordClick();
                break;
            case R.id.iv_facebook:
                gotoFacebook();
                break;
            case R.id.iv_wechart:
                gotoWechart();
                break;
            default:
                break;
        }
    }

    private void onRegisterClick() {
        Bundle bundle = new Bundle();
        // Type 0 here and type 1 in onForgetPasswordClick share request code 0x40, so
        // onActivityResult handles both flows in one branch.
        bundle.putInt("type", 0);
        bundle.putSerializable("regionInfo", presenter.getRegionInfo());
        start2ActivityForResult(InputAccountActivity.class, bundle, 0x40);
    }

    private void onForgetPasswordClick() {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        bundle.putSerializable("regionInfo", presenter.getRegionInfo());
        // Also passes the trimmed account text under "account".
        bundle.putSerializable("account", etAccount.getText().toString().trim());
        start2ActivityForResult(InputAccountActivity.class, bundle, 0x40);
    }

    /**
     * On region click.
     */
    public void onRegionClick() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("region_map", presenter.getRegionCodeHashMap());
        bundle.putSerializable("region", presenter.getRegionInfo());
        // Sends the region map and the current region; the result comes back under "regionInfo"
        // with request code 0x34.
        start2ActivityForResult(RegionActivity.class, bundle, 0x34);
    }

    /**
     * Is fast click boolean.
     *
     * @return the boolean
     */
    public static boolean isFastClick() {
        // Example: last click at 8000 ms, now 10000 ms: 2000 < 3000, so it returns true and still
        // stores 10000, and taps every 2 s stay rejected. The first call passes, because
        // lastClickTime starts at 0.
        long time = System.currentTimeMillis();
        boolean flag = (time - lastClickTime) < FAST_CLICK_DELAY_TIME;
        lastClickTime = time;
        return flag;
    }

    /**
     * On login btn click.
     */
    public void onLoginBtnClick() {
        // The debounce runs before the network check, so a click blocked by a missing connection
        // still starts the 3-second window.
        if (isFastClick()) return;
        if (!NetUtil.isConnected(this)) {
            showToast(getString(R.string.toast_network_error));
            return;
        }
        CommonUtils.hideKeyBoard(this);
        String account = etAccount.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        if (account.isEmpty()) {
            showToast(getString(R.string.toast_null_account));
        } else if (password.isEmpty()) {
            showToast(getString(R.string.toast_null_password));
        } else {
            showLoading(getString(R.string.toast_wait));
            presenter.login(account, password);
        }
    }

    private void goMainActivity() {
        start2Activity(MainActivity.class);
    }

    /**
     * On arrow click.
     *
     * @param view the view
     */
    public void onArrowClick(View view) {
        // The tag must be an Integer or the cast fails; 0 opens the popup and any other value
        // closes it.
        int tag = (int) view.getTag();
        if (tag == 0) {
            showAccount(true);
        } else {
            showAccount(false);
        }
    }

    private void showAccount(boolean show) {
        if (show) {
            // The popup opens 24dp to the right under layout_account, then focus returns to the
            // account field.
            int xOff = DisplayUtil.dip2px(this, 24);
            popupWindow.showAsDropDown(findViewById(R.id.layout_account), xOff, 0);
            etAccount.setFocusable(true);

            etAccount.setFocusableInTouchMode(true);
            etAccount.requestFocus();
            etAccount.findFocus();
            etAccount.invalidate();
        } else {
            popupWindow.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (profileTracker != null) {
            profileTracker.stopTracking();
        }
        presenter.onDestroy();
        // Unregisters the receiver registered in initBroadcastReceiver during onCreate.
        localBroadcastManager.unregisterReceiver(loginBroadcastReceiver);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0x40:
                //  register / forget password result
                if (FenrofenUser.getInstance().isLogin()) {
                    goMainActivity();
                }
                break;
            case 0x34:
                // select region result
                if (resultCode == RESULT_OK && data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        RegionInfo info = (RegionInfo) bundle.getSerializable("regionInfo");
                        initRegionView(info);
                        presenter.setRegionInfo(info);
                    }
                }
                break;
            // Handled the same way as 0x00: any existing MainActivity instance is finished, a new
            // one is started, and this screen closes.
            case 0x0B:
                if (resultCode == RESULT_OK) {
                    if (MainActivity.getInstance() != null) {
                        MainActivity.getInstance().finish();
                    }
                    Intent intent = new Intent(this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
                break;
            case 0x00: {
                if (resultCode == RESULT_OK) {
                    if (MainActivity.getInstance() != null) {
                        MainActivity.getInstance().finish();
                    }
                    Intent intent = new Intent(this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
                break;
            }
            default:
                //  facebook callback
                if (callbackManager != null) {
                    callbackManager.onActivityResult(requestCode, resultCode, data);
                }
                break;
        }
    }

    @Override
    public void saveAccountData(List<UserInfo> userInfoList) {
        presenter.saveAccountData(userInfoList);
    }

    @Override
    public void showHideStatus() {
        popupWindow.dismiss();
    }

    private void changeServer() {
        findViewById(R.id.btn_change_server).setOnClickListener(new View.OnClickListener() {
            // A tap opens SetServerActivity only when there are 5 taps within 3 s.
            static final int COUNTS = 5;// 点击次数
            static final long DURATION = 3 * 1000;// 规定有效时间
            long[] mHits = new long[COUNTS];

            @Override
            public void onClick(View v) {
                if (mHits == null) {
                    mHits = new long[COUNTS];
                }
                // Shifts the timestamps left and appends the current one; for example, taps at
                // 1000, 1500, 2000, 2500 and 3000 ms leave mHits[0]=1000 ≥ 3000−3000, so it
                // triggers.
                System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
                mHits[mHits.length - 1] = SystemClock.uptimeMillis();
                if (mHits[0] >= (SystemClock.uptimeMillis() - DURATION)) {
                    // Nulling the array resets the count, so the next tap starts from a fresh
                    // zeroed array.
                    mHits = null;
                    Intent intent = new Intent(LoginActivity.this, SetServerActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    private class LoginBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only this action is handled; missing extras become empty strings, and "3" is the
            // type passed for this route.
            if ("fenrofen.user.wechart.login".equals(intent.getAction())) {
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    String openId = bundle.getString("openid", "");
                    String accessToken = bundle.getString("access_token", "");
                    String nickName = bundle.getString("nickname", "");
                    String headImgUrl = bundle.getString("headimgurl", "");
                    presenter.loginWithThird(openId, accessToken, nickName, headImgUrl, "3");
                }
            }
        }
    }

    private void gotoWechart() {
        // The request is sent only when WeChat is installed; the result comes back through
        // LoginBroadcastReceiver, not onActivityResult.
        IWXAPI api = WXAPIFactory.createWXAPI(this, Config.WECHART_APPID, true);
        api.registerApp(Config.WECHART_APPID);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = Config.WECHART_SCOPE;
        req.state = Config.WECHART_STATE;
        if (api.isWXAppInstalled()) {
            api.sendReq(req);
        } else {
            showToast(R.string.toast_install_wechat);
        }
    }

    /**
     * InitBroadcastReceiver
     */
    private void initBroadcastReceiver() {
        loginBroadcastReceiver = new LoginBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter("fenrofen.user.wechart.login");
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        // Uses LocalBroadcastManager, so only broadcasts sent inside this app process reach the
        // receiver.
        localBroadcastManager.registerReceiver(loginBroadcastReceiver, intentFilter);
    }
}
