/*
 * Shows the signed-in user's profile and links to edit the head icon, nickname, password and
 * email, view the QR code, or log out. Dagger supplies the presenter, which loads the data and
 * calls back through the contract's setters to fill the views. For third-party logins the row
 * state comes from the SDK, and thirdEmailBindState decides which screen the email row opens.
 * Nickname and photo edits come back through onActivityResult under request codes 16 and 22, and
 * the presenter then reloads them. Logout confirms in a dialog, asks the presenter to log out, and
 * on success returns to login and broadcasts an exit action.
 */
package com.dormelin.weeye.view.activity.user;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.sdk.FenrofenSdk;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.ThirdLoginStatus;
import com.fenrofen.sdk.bean.UserInfo;
import com.fenrofen.sdk.callback.IThitdLoginStatusCallback;
import com.dormelin.weeye.R;
import com.dormelin.weeye.di.components.user.DaggerMyInformationComponent;
import com.dormelin.weeye.di.modules.user.MyInformationModule;
import com.dormelin.weeye.presenter.user.MyInformationContract;
import com.dormelin.weeye.presenter.user.MyInformationPresenter;
import com.dormelin.weeye.utils.FenrofenGlideImgHelper;

import javax.inject.Inject;

/**
 * 我的资料
 */
public class MyInformationActivity extends BaseActivity implements MyInformationContract.View {
    @Inject
    MyInformationPresenter presenter;
    @BindView(R.id.simple_draweeview_head)
    SimpleDraweeView simpleDraweeViewHead;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.reset_password_layout)
    View resetPasswordLayout;
    @BindView(R.id.region_layout)
    View regionLayout;
    @BindView(R.id.tv_region)
    TextView tvRegion;
    @BindView(R.id.tv_email)
    TextView tv_email;
    @BindView(R.id.email_layout)
    View email_layout;
    /**
     * True when the user's email is known to be bound. It starts false, is set from the SDK status
     * check, and is forced true when an email arrives through onNewIntent.
     */
    private boolean thirdEmailBindState = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_information_new);
        CustomUiManager.initStatusBar(this, toolbarLayout);
        // Injection must happen before the next line, because initData uses the injected
        // presenter.
        DaggerMyInformationComponent.builder().myInformationModule(new MyInformationModule(this)).build().inject(this);
        // After recreation the saved state is passed instead of the launch extras, so the
        // presenter reads whichever holds the latest values.
        presenter.initData(this, savedInstanceState == null ? getIntent().getExtras() : savedInstanceState);
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        setTitle(getString(R.string.user_information));

        // Called before the email status check. The check may later change the email row from an
        // async callback.
        initResetPasswordLayout();

        thirdEmailStatus();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Reaching this screen again with a new intent carrying an email means one has been bound.
        // The state flips to true, so the next tap on the email row opens the details screen
        // instead of the binding screen.
        super.onNewIntent(intent);
        thirdEmailBindState = true;
        String email = intent.getStringExtra("email");
        tv_email.setText(email);
    }

    /**
     * 三方邮箱状态
     */
    private void thirdEmailStatus() {
        UserInfo userInfo = FenrofenUser.getInstance().getUserInfo();
        // If no user is signed in, the email row keeps the visibility set in the layout.
        if (userInfo == null) {
            return;
        }
        // Login type 0 skips the status check. initResetPasswordLayout uses the same test to keep
        // the reset-password row.
        if (userInfo.getLoginType()==0){
            return;
        }
        // The SDK takes the user id as a string, so the number is joined to an empty string.
        FenrofenUser.getInstance().checkThirdLoginEmailStatus(FenrofenUser.getInstance().getUserInfo().getUserID()+"", new IThitdLoginStatusCallback() {
            @Override
            public void onSuccess(ThirdLoginStatus thirdLoginStatus) {
                // The email row is shown only when the SDK allows binding. A null status, or one
                // with bindEnable false, leaves the row as the layout set it.
                if (thirdLoginStatus!=null&& thirdLoginStatus.bindEnable){
                    email_layout.setVisibility(View.VISIBLE);
                    thirdEmailBindState = thirdLoginStatus.bindState;
                    if (thirdLoginStatus.bindState) {
                        tv_email.setText(thirdLoginStatus.emailAccount);
                    } else {
                        // When nothing is bound, the row shows a prompt string. The email_layout
                        // click handler checks thirdEmailBindState rather than this text.
                        tv_email.setText(getString(R.string.third_login_email_confirm));
                    }
                }

            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    /**
     * 初始化重置密码界面
     */
    private void initResetPasswordLayout() {
        // Any login type other than 0 hides password reset. This reads getUserInfo() without the
        // null check that thirdEmailStatus makes.
        if (FenrofenUser.getInstance().getUserInfo().getLoginType() != 0) {
            resetPasswordLayout.setVisibility(View.GONE);
        }
    }

    @OnClick({
            R.id.profile_photo_layout,
            R.id.nickname_layout,
            R.id.reset_password_layout,
            R.id.qr_code_layout,
            R.id.email_layout,
            R.id.logout_layout
    })
    public void onViewClicked(View view) {
        // All six rows share this handler and are told apart by id. Rows that return here use the
        // request codes that onActivityResult matches.
        switch (view.getId()) {
            case R.id.profile_photo_layout:
                Intent intent = new Intent();
                intent.setClass(this, ChangeHeadIconActivity.class);
                // Request code 22 triggers presenter.initProfilePhoto when this screen regains
                // focus.
                startActivityForResult(intent, 22);
                break;
            case R.id.nickname_layout:
                intent = new Intent();
                intent.setClass(this, EditNicknameActivity.class);
                // Request code 16 triggers presenter.initNickname on return.
                startActivityForResult(intent, 16);
                break;
            case R.id.qr_code_layout:
                intent = new Intent();
                intent.setClass(this, MyQRCodeActivity.class);
                startActivity(intent);
                break;
            case R.id.logout_layout:
                // The last argument is passed as true. The two listener fields below handle the
                // confirm and cancel buttons.
                CommonUtils.showDlg(this,
                        getString(R.string.tip_tips),
                        getString(R.string.alert_logout_title),
                        getString(R.string.com_ok), positiveListener,
                        getString(R.string.com_cancel), negativeListener, true);
                break;
            case R.id.reset_password_layout:
                intent = new Intent(this,
                        PasswordActivity.class);
                Bundle bundle = new Bundle();
                // activityType 1 and the account text currently shown are the only extras the
                // password screen receives from here.
                bundle.putInt("activityType", 1);
                bundle.putString("userAccount", tvAccount.getText().toString());
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.email_layout:
                intent = new Intent();
                bundle = new Bundle();
                // When bound, the displayed address goes to the details screen. When not bound,
                // the binding screen gets a flag saying it was opened from this screen.
                if (thirdEmailBindState) {
                    intent.setClass(this, EmailDetailsActivity.class);
                    bundle.putString("email", tv_email.getText().toString());
                } else {
                    intent.setClass(this, BindingEmailActivity.class);
                    bundle.putBoolean("from_my_information",true);
                }
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }


    @Override
    public void setProfilePhoto(String url) {
        FenrofenGlideImgHelper.setHeadshotByOSS(simpleDraweeViewHead, url);
    }

    @Override
    public void setUserAccount(String userAccount) {
        tvAccount.setText(userAccount);
    }

    @Override
    public void setNickname(String nickname) {
        tvNickname.setText(nickname);
    }


    @Override
    public void setRegion(String region) {
        tvRegion.setText(region);
    }

    @Override
    public void hideRegionLayout() {
        regionLayout.setVisibility(View.GONE);
    }

    @Override
    public void logoutSuccess() {
        dismissLoading();
        Intent intent = new Intent();
        intent.setClass(this, LoginActivity.class);
        Bundle bundle = new Bundle();
        // The login screen is opened with token false and loginType 1 in its extras.
        bundle.putBoolean("token", false);
        bundle.putInt("loginType", 1);
        intent.putExtras(bundle);
        startActivity(intent);
        // The broadcast carries msgId 0 and the exit action, so any receiver registered for that
        // action gets it. Then this activity finishes itself.
        Intent broadcastIntent = new Intent();
        broadcastIntent.putExtra("msgId", 0);
        broadcastIntent.setAction("com.fenrofen.test.exit_app");
        sendBroadcast(broadcastIntent);
        finish();
    }


    public DialogInterface.OnClickListener negativeListener = (dialog, which) -> {
        dialog.dismiss();
    };
    /**
     * Dismisses the dialog, starts the logout and shows a loading message. The presenter is
     * expected to end the loading through logoutSuccess.
     */
    public DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            presenter.logout();
            showLoading(getString(R.string.user_logout));
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked, so the data reloads even when the child screen was
        // cancelled.
        switch (requestCode) {
            case 16:
                presenter.initNickname();
                break;
            case 22:
                presenter.initProfilePhoto();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Pending SDK requests tagged with this activity are cancelled before teardown, so their
        // callbacks do not touch destroyed views.
        FenrofenSdk.getInstance().cancelRequestByTag(this);
        super.onDestroy();
    }


}
