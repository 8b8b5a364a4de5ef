/*
 * Shows and changes whether the signed-in account is linked with the Alexa skill. initData reads
 * any authorization code from the launching intent's data URI and then fetches AlexaInfo from the
 * server. On success the UI shows the linked or unlinked state and, if a code is present, submits
 * it through linkApp. A later intent delivered through onNewIntent repeats the code check and
 * links straight away. The allow button opens the Alexa app through its app URL when a new enough
 * version is installed, or the web fallback URL otherwise.
 */
package com.dormelin.weeye.view.activity.setting;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.AlexaInfo;
import com.fenrofen.sdk.callback.IBaseModelCallback;
import com.fenrofen.sdk.callback.IResultCallback;
import com.fenrofen.sdk.utils.Logger;
import com.dormelin.weeye.R;

public class AlexaActivity extends BaseActivity {
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.btn)
    Button btn;
    @BindView(R.id.iv)
    ImageView iv;

    /**
     * Minimum Alexa app version code for API 28 and above. The installed version code must be
     * strictly greater than this value.
     */
    private final static int REQUIRED_MINIMUM_VERSION_CODE = 866607211;

    private final static String ALEXA_APP_TARGET_ACTIVITY_NAME = "com.amazon.dee.app.ui.main.MainActivity";
    private final static String ALEXA_PACKAGE_NAME = "com.amazon.dee.app";
    /**
     * The code parsed from the most recent intent, or null when the URI is missing or carries no
     * code.
     */
    private String authCode;
    /**
     * Assigned only when getAlexaInfo succeeds with data. toAlexa reads its URLs, and the button
     * that calls toAlexa is wired only by updateUi after that assignment.
     */
    private AlexaInfo alexaInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alexa);
        if (!FenrofenUser.getInstance().isLogin()) {
            showToast(R.string.toast_login_expire);
            finish();
            return;
        }
        initData();
        initView();
    }

    @Override
    public void initView() {
        setTitleResId(R.string.alexa_link_title);
        iv.setImageResource(R.drawable.ic_alexa);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getAlexaAppData read the new URI instead of the one that first started
        // the screen.
        setIntent(intent);
        if (!FenrofenUser.getInstance().isLogin()) {
            showToast(R.string.toast_login_expire);
            finish();
            return;
        }
        getAlexaAppData();
        // No AlexaInfo fetch comes before this link; the view switches to linked only when linkApp
        // succeeds.
        if (!TextUtils.isEmpty(authCode)) {
            linkApp(authCode);
        }
    }

    /**
     * Type 0 is the linked state, where the button unlinks. Type 1 is the unlinked state, where
     * the button starts linking through toAlexa. Any other value shows the disabled text with the
     * button invisible but still taking up layout space.
     */
    private void updateUi(int type) {
        if (type == 0) {
            iv.setImageResource(R.drawable.ic_alexa_1);
            btn.setText(R.string.device_setting_chime_unbind);
            tv.setText(String.format(getString(R.string.alexa_linked_desc), getString(R.string.android_app_name)));
            btn.setVisibility(View.VISIBLE);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    unlinkAlexa();
                }
            });
        } else if (type == 1) {
            iv.setImageResource(R.drawable.ic_alexa);
            tv.setText(R.string.alexa_unlink_desc);
            btn.setText(R.string.com_allow);
            btn.setVisibility(View.VISIBLE);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toAlexa();
                }
            });
        } else {
            iv.setImageResource(R.drawable.ic_alexa);
            tv.setText(R.string.alexa_disabled_desc);
            btn.setVisibility(View.INVISIBLE);
        }
    }

    private void unlinkAlexa() {
        showLoading();
        FenrofenUser.getInstance().unlinkAlexa(new IResultCallback() {
            @Override
            public void onSuccess() {
                dismissLoading();
                // After unlinking, the disabled layout is shown and the screen closes after the
                // delayed finish below.
                updateUi(2);
                showToast(R.string.alexa_disabled_desc);
                tv.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 2000); //展示完吐司再finish
            }

            @Override
            public void onError(int errorCode, String error) {
                dismissLoading();
                showToast(error);
            }
        });
    }

    private void toAlexa() {
        boolean isInstalled = false;
        //检查是否已安装 alexa app
        PackageManager packageManager = getPackageManager();
        PackageInfo alexaPackageInfo = null;
        try {
            alexaPackageInfo = packageManager.getPackageInfo(ALEXA_PACKAGE_NAME, 0);
            // On API 28 and above the long version code must exceed the minimum; on older versions
            // any installed package counts. A missing package throws NameNotFoundException, which
            // leaves isInstalled false.
            if (Build.VERSION.SDK_INT >= 28) {
                if (alexaPackageInfo.getLongVersionCode() > REQUIRED_MINIMUM_VERSION_CODE) {
                    isInstalled = true;
                }
            } else {
                if (alexaPackageInfo != null) {
                    isInstalled = true;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        if (isInstalled) {
            // An installed app receives the app URL from AlexaInfo; otherwise the fallback URL is
            // opened with a plain ACTION_VIEW intent.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(alexaInfo.alexaAppUrl)));
        } else {
            Intent webIntent = new Intent();
            webIntent.setAction(Intent.ACTION_VIEW);
            webIntent.addCategory(Intent.CATEGORY_DEFAULT);
            webIntent.setData(Uri.parse(alexaInfo.lwaFallbackUrl));
            startActivity(webIntent);
        }
    }

    @Override
    public void initData() {
        getAlexaAppData();
        getAlexaInfo();
    }

    private void getAlexaInfo() {
        showLoading();
        FenrofenUser.getInstance().getAlexaInfo(new IBaseModelCallback<AlexaInfo>() {
            @Override
            public void onSuccess(AlexaInfo data) {
                // A null result hides the loading indicator and leaves the UI in its initial state
                // without a toast.
                if (data == null) {
                    dismissLoading();
                    return;
                }
                alexaInfo = data;
                // A true skillEnable maps to the linked layout (0), and false maps to the unlinked
                // layout (1).
                int type = data.skillEnable ? 0 : 1;
                updateUi(type);
                // When a code is pending, the loading indicator stays up into linkApp, which
                // dismisses it on both outcomes.
                if (!TextUtils.isEmpty(authCode)) {
                    linkApp(authCode);
                } else {
                    dismissLoading();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                dismissLoading();
                showToast(msg);
            }
        });
    }

    private void getAlexaAppData() {
        Intent intent = getIntent();
        Uri uri = intent.getData();
        Logger.i("app_link", String.valueOf(uri));
        String code = null, error = null;
        if (uri != null) {
            code = uri.getQueryParameter("code");
            // An empty code is normalised to null and the error parameter is read instead. A URI
            // with neither parameter leaves authCode null without a toast.
            if (TextUtils.isEmpty(code)) {
                code = null;
                error = uri.getQueryParameter("error");
            }
        }
        // Overwritten on every call, so a new intent without a code clears any earlier code.
        authCode = code;
        if (TextUtils.isEmpty(code) && !TextUtils.isEmpty(error)) {
            showToast(error);
        }
    }

    private void linkApp(String code) {
        showLoading();
        FenrofenUser.getInstance().linkAlexa(code, new IResultCallback() {
            @Override
            public void onSuccess() {
                dismissLoading();
                updateUi(0);
            }

            @Override
            public void onError(int errorCode, String error) {
                dismissLoading();
                showToast(error);
            }
        });
    }

}
