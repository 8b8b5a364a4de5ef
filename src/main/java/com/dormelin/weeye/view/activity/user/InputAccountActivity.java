/*
 * Runs the first step of both registration and password recovery: the user picks a region and
 * types an account, and only a well-formed email of at most 64 characters moves on. The injected
 * presenter holds the state (activity type, region, account), and the view reads it back. Activity
 * type 0 means registration, which shows the policy consent and opens RegisterActivity; any other
 * value opens PasswordActivity. Region selection, registration and password change come back
 * through onActivityResult under request codes 52, 0 and 11.
 */
package com.dormelin.weeye.view.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.app_bean.RegionInfo;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.util.LoginFormatUtils;
import com.dormelin.weeye.R;
import com.dormelin.weeye.di.components.user.DaggerInputAccountComponent;
import com.dormelin.weeye.di.modules.user.InputAccountModule;
import com.dormelin.weeye.presenter.user.InputAccountContract;
import com.dormelin.weeye.presenter.user.InputAccountPresenter;
import com.dormelin.weeye.view.CommonWebViewActivity;

import java.util.Locale;

import javax.inject.Inject;

public class InputAccountActivity extends BaseActivity implements InputAccountContract.View {

    @BindView(R.id.tv_region)
    public TextView tvRegion;
    @BindView(R.id.tv_region_code)
    public TextView tvRegionCode;
    @BindView(R.id.et_account)
    public EditText etAccount;
    @BindView(R.id.layout_input_account)
    public TextInputLayout layoutInputAccount;

    @BindView(R.id.tv_next)
    public TextView tvNext;

    @BindView(R.id.layout_user_policy)
    public LinearLayout layoutUserPolicy;

    @BindView(R.id.tv_user_policy)
    public TextView tvUserPolicy;

    @BindView(R.id.cbx_user_policy)
    public CheckBox cbxUserPolicy;

    @BindView(R.id.tv_big_title)
    public TextView tvBigTitle;
    /**
     * Dagger fills this field in onCreate; every other method depends on it, so nothing may touch
     * the presenter before the inject call.
     */
    @Inject
    InputAccountPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_account_new);
        CustomUiManager.initStatusBar(this, toolbarLayout);
        // Injection must come before initData, and initData before initView, because initView
        // reads the account, region and activity type from the presenter.
        DaggerInputAccountComponent.builder().inputAccountModule(new InputAccountModule(this)).build().inject(this);
        // On recreation the saved bundle wins over the launch extras; onSaveInstanceState has the
        // presenter write its state into that bundle.
        presenter.initData(this, savedInstanceState == null ? getIntent().getExtras() : savedInstanceState);
        initView();
    }

    @Override
    public void initView() {
        // setRegionView below also calls setPolicyView, so the policy text and checkbox are set up
        // twice here, and the checkbox ends unchecked.
        etAccount.setText(presenter.getAccount());
        setAccountHint(presenter.getRegionInfo());
        setRegionView(presenter.getRegionInfo());
        setPolicyView();
        if (presenter.getActivityType() == 0) {
            tvBigTitle.setText(R.string.user_register);
        } else {
            etAccount.setText(presenter.getAccount());
            tvBigTitle.setText(R.string.user_forgot_password);
        }
        if (!TextUtils.isEmpty("")) {
            findViewById(R.id.layout_region).setVisibility(View.GONE);
        }
    }

    /**
     * Shows the region name and its dialing code with a plus sign, so phone code 1 becomes "+1". A
     * null region keeps the old text but still rebuilds the policy view, which resets the consent
     * checkbox.
     */
    @Override
    public void setRegionView(RegionInfo regionInfo) {
        if (regionInfo != null) {
            tvRegion.setText(regionInfo.getRegionName());
            tvRegionCode.setText(String.format(Locale.CHINA, "%s%s", "+", regionInfo.getPhoneCode()));
        }
        setPolicyView();
    }

    /**
     * For registration, builds the agreement sentence with two tappable links and shows the
     * consent row; for other types, hides the row and enables Next. In both cases the checkbox
     * controls whether Next is enabled from then on.
     */
    @Override
    public void setPolicyView() {
        if (presenter.getActivityType() == 0) {
            try {
                final ForegroundColorSpan colorBlack = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.font_light));
                final ForegroundColorSpan colorTitle = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_main));
                ClickableSpan userClick = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (false) {
                            CommonWebViewActivity.createWebView(InputAccountActivity.this, "userAgreement.html", getString(R.string.com_user_agreement), 0);
                        } else {
                            presenter.toUserAgreement();
                        }
                    }
                };
                ClickableSpan privacyPolicyopen = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (false) {
                            CommonWebViewActivity.createWebView(InputAccountActivity.this, "privacy.html", getString(R.string.com_privacy_policy), 0);
                        } else {
                            presenter.toPrivatePolicy();
                        }
                    }
                };
                String protocol = getString(R.string.com_user_agreement);
                String protocolPrivacy = getString(R.string.user_register_protocol_privacy);
                // The template takes the agreement and privacy names as its two arguments.
                // Splitting around the agreement name gives the lead text, and splitting the rest
                // around the privacy name gives the middle text. The built string therefore runs
                // lead text, agreement link, middle text, privacy link, and ends at the privacy
                // name.
                String allTxt = String.format(getString(R.string.user_register_protocol), protocol, protocolPrivacy);
                String[] split = allTxt.split(protocol);
                String next = split[0];
                String[] split1 = split[1].split(protocolPrivacy);
                String pre = split1[0];
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder = setSpan(builder, next, colorBlack);
                builder = setSpan(builder, protocol, colorTitle, userClick);
                builder = setSpan(builder, pre, colorBlack);
                builder = setSpan(builder, protocolPrivacy, colorTitle, privacyPolicyopen);
                // LinkMovementMethod is what makes the ClickableSpans respond to taps; without it
                // the links are only colored.
                tvUserPolicy.setMovementMethod(LinkMovementMethod.getInstance());
                tvUserPolicy.setText(builder);
            } catch (Exception e) {
                e.printStackTrace();
            }
            layoutUserPolicy.setVisibility(View.VISIBLE);
        } else {
            layoutUserPolicy.setVisibility(View.GONE);
            tvNext.setEnabled(true);
        }
        // The listener is set before the reset, and a CompoundButton reports only real state
        // changes, so unchecking a box that is already unchecked leaves Next as it was.
        cbxUserPolicy.setOnCheckedChangeListener((buttonView, isChecked) -> {
            tvNext.setEnabled(isChecked);
        });
        cbxUserPolicy.setChecked(false);
    }

    /**
     * Appends text and applies each given span to exactly the appended range. For example, with
     * "ab" already in the builder and text "xyz", the spans cover 2 to 5. Exclusive-exclusive
     * flags keep text inserted at either edge outside the span, and the same builder is returned.
     */
    private SpannableStringBuilder setSpan(SpannableStringBuilder builder, String text, Object... what) {
        int start = builder.toString().length();
        int end = start + text.length();
        builder.append(text);
        for (Object object : what) {
            builder.setSpan(object, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    @Override
    public void setAccountHint(RegionInfo regionInfo) {
        if (regionInfo != null) {
            if (regionInfo.getCountryCode().equals("CN")) {
                layoutInputAccount.setHint(getString(R.string.user_email));
            } else {
                layoutInputAccount.setHint(getString(R.string.user_email));
            }
        }
    }

    @OnClick({R.id.layout_region, R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_region:
                onRegionClick();
                break;
            case R.id.tv_next:
                onNextClick();
                break;
        }
    }

    /**
     * The trimmed input may have at most 64 characters, so 65 shows the too-long toast. After
     * that, in every region only input that passes the email check goes on, and anything else
     * shows the invalid-account toast. The presenter's region must be non-null.
     */
    public void onNextClick() {
        String accountInput = etAccount.getText().toString().trim();
        if (accountInput.length() > 64) {
            CommonUtils.showToast(R.string.toast_account_too_long);
            return;
        } else {
            if ("CN".equals(presenter.getRegionInfo().getCountryCode())) {
                if (LoginFormatUtils.isEmail(accountInput)) {
                    goNextActivity();
                } else if (LoginFormatUtils.isMobileNOs(accountInput)) {
                    CommonUtils.showToast(R.string.toast_input_invalid_account);
                } else {
                    CommonUtils.showToast(R.string.toast_input_invalid_account);
                }
            } else {
                if (LoginFormatUtils.isEmail(accountInput)) {
                    if (presenter.getActivityType() == 0) {
                        goNextActivity();
                    } else {
                        goNextActivity();
                    }
                } else {
                    CommonUtils.showToast(R.string.toast_input_invalid_account);
                }
            }
        }
    }

    /**
     * Both targets receive the same bundle keys: activityType, regionInfo and userAccount.
     * Registration uses request code 0 and any other type uses 11, which onActivityResult matches.
     */
    public void goNextActivity() {
        String accountInput = etAccount.getText().toString().trim();
        if (presenter.getActivityType() == 0) {
            Bundle b = new Bundle();
            b.putInt("activityType", presenter.getActivityType());
            b.putSerializable("regionInfo", presenter.getRegionInfo());
            b.putString("userAccount", accountInput);
            start2ActivityForResult(RegisterActivity.class, b, 0);
        } else {
            Bundle b = new Bundle();
            b.putInt("activityType", presenter.getActivityType());
            b.putSerializable("regionInfo", presenter.getRegionInfo());
            b.putString("userAccount", accountInput);
            start2ActivityForResult(PasswordActivity.class, b, 11);
        }
    }

    /**
     * Sends the current region under "region" and the region map under "region_map"; the chosen
     * region comes back under "regionInfo" with request code 52.
     */
    private void onRegionClick() {
        Bundle b = new Bundle();
        b.putSerializable("region", presenter.getRegionInfo());
        b.putSerializable("region_map", presenter.getRegionCodeHashMap());
        Intent intent = new Intent(InputAccountActivity.this, RegionActivity.class);
        intent.putExtras(b);
        startActivityForResult(intent, 52);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        presenter.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0://注册成功
                // Registration closes this screen only on RESULT_OK with data. A returned type of
                // 1 also reports RESULT_OK to the caller; any other type finishes without setting
                // a result.
                if (resultCode == RESULT_OK && data != null) {
                    int type = data.getIntExtra("type", 0);
                    if (type == 1) {
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        finish();
                    }
                }
                break;
            case 11://修改密码成功
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK);
                    finish();
                }
                break;
            case 52://地区
                // Stores the picked region in the presenter, then redraws the name, code and hint.
                // Unlike setRegionView, this path does not rebuild the policy view, so the consent
                // checkbox keeps its state.
                if (resultCode == RESULT_OK && data != null) {
                    Bundle b = data.getExtras();
                    presenter.setRegionInfo((RegionInfo) b.getSerializable("regionInfo"));
                    tvRegion.setText(presenter.getRegionInfo().getRegionName());
                    tvRegionCode.setText(String.format(Locale.CHINA, "%s%s", "+", presenter.getRegionInfo().getPhoneCode()));
                    initAccountHint();
                }
                break;

        }
    }

    private void initAccountHint() {
        if (presenter.getRegionInfo().getCountryCode().equals("CN")) {
            layoutInputAccount.setHint(getString(R.string.user_email));
        } else {
            layoutInputAccount.setHint(getString(R.string.user_email));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public void toWebView(int what, String title) {
        // A what of 0 selects the user-agreement string resource and any other value the privacy
        // string; the given title is passed ahead of it, with 1 as the last argument.
        CommonWebViewActivity.createWebView(this, title, getString(what == 0 ? R.string.com_user_agreement : R.string.user_register_protocol_privacy), 1);
    }
}
