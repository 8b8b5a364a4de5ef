/*
 * Shows either a bundled asset page or a remote URL in a WebView, optionally with a bottom action
 * bar. The static createWebView overloads pack the page path, title, load type and display options
 * into Intent extras. onCreate reads them back, configures cookies and WebSettings, loads the
 * page, then wires the bar according to the show type. Show type 1 makes the bar open a feedback
 * flow through canEnter, which asks the SDK whether to open a new-report screen or a report list.
 * Show type 2 makes it open an in-app screen or launch an external app. Back navigation, from the
 * toolbar arrow or the hardware key, walks the WebView history before closing the screen.
 */
package com.dormelin.weeye.view;

import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.util.AppUpdateUtil;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.util.NoDoubleClickUtil;
import com.fenrofen.base.util.ToastUtils;
import com.fenrofen.sdk.FenrofenSmartSdk;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.TopicCanBean;
import com.fenrofen.sdk.callback.IBaseModelCallback;
import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.customer.ProblemFeedBackListActivity;
import com.dormelin.weeye.view.activity.customer.ProblemFeedbackActivity;
import com.dormelin.weeye.view.activity.setting.AlexaActivity;

public class CommonWebViewActivity extends BaseActivity {
    /**
     * Intent extra keys shared by the createWebView builders and onCreate; a key changed on one
     * side must change on the other.
     */
    private static final String WEBVIEW_FILENAME = "WEBVIEW_FILENAME";
    private static final String WEBVIEW_TITLE    = "WEBVIEW_TITLE";
    private static final String WEBVIEW_TYPE     = "WEBVIEW_TYPE";    //显示在线页面还是asset的本地页面
    private static final String WEBVIEW_SHOW_TYPE = "WEBVIEW_SHOW_TYPE"; //0:显示正常的webview； 1:显示底部按钮的问题界面
    private static final String WEBVIEW_SN = "WEBVIEW_SN";
    private static final String WEBVIEW_TP = "WEBVIEW_TP";
    private static final String WEBVIEW_NAME = "WEBVIEW_NAME";
    private static final String WEBVIEW_FIXED = "WEBVIEW_FIXED";
    /**
     * Assigned in onCreate and read by onKeyDown and the back-arrow listener, so it is non-null
     * only once onCreate has run.
     */
    WebView webView;
    private String deviceName;
    private RelativeLayout mRlBottom;
    private TextView mTvFeedback;
    /**
     * Filled only for show type 1 and passed to getJudge and the feedback screens; otherwise they
     * stay empty strings.
     */
    private String sn = "";
    private String tp = "";


    /**
     * Simplest launcher: the show type is fixed at 0, so no bottom bar is shown and no sn, tp or
     * name extras are written. A type of 0 means fileName is a path under the app assets; any
     * other type means it is loaded as a full URL.
     */
    public static void createWebView(Context context, String fileName, String title, int type){
        Bundle bundle = new Bundle();
        bundle.putString(WEBVIEW_FILENAME,fileName);
        bundle.putString(WEBVIEW_TITLE,title);
        bundle.putInt(WEBVIEW_TYPE, type);
        bundle.putInt(WEBVIEW_SHOW_TYPE, 0);
        Intent intent = new Intent(context,CommonWebViewActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    /**
     * Adds a show type and a name. For show type 2 the name picks the bar action ("alexa" or
     * "chrome"); for show type 1 it becomes deviceName.
     */
    public static void createWebView(Context context, String fileName, String title, int type, int showType, String name){
        Bundle bundle = new Bundle();
        bundle.putString(WEBVIEW_FILENAME,fileName);
        bundle.putString(WEBVIEW_TITLE,title);
        bundle.putInt(WEBVIEW_TYPE, type);
        bundle.putInt(WEBVIEW_SHOW_TYPE, showType);
        bundle.putString(WEBVIEW_NAME,name);
        Intent intent = new Intent(context,CommonWebViewActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    /**
     * Carries sn and tp for the feedback flow, plus a boolean stored under WEBVIEW_FIXED.
     */
    public static void createWebView(Context context, String fileName, String title, int type, int showType, String sn, String tp, String name, boolean fixed){
        Bundle bundle = new Bundle();
        bundle.putString(WEBVIEW_FILENAME,fileName);
        bundle.putString(WEBVIEW_TITLE,title);
        bundle.putInt(WEBVIEW_TYPE, type);
        bundle.putInt(WEBVIEW_SHOW_TYPE, showType);
        bundle.putString(WEBVIEW_SN,sn);
        bundle.putString(WEBVIEW_TP,tp);
        bundle.putString(WEBVIEW_NAME,name);
        bundle.putBoolean(WEBVIEW_FIXED,fixed);
        Intent intent = new Intent(context,CommonWebViewActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    /**
     * Like the previous builder, but writes buildDefault under the literal key "buildDefault".
     * canEnter later copies it to the new-report screen, using "N" when it is absent.
     */
    public static void createWebView(Context context, String fileName, String title, int type, int showType, String sn, String tp, String name, String buildDefault){
        Bundle bundle = new Bundle();
        bundle.putString(WEBVIEW_FILENAME,fileName);
        bundle.putString(WEBVIEW_TITLE,title);
        bundle.putInt(WEBVIEW_TYPE, type);
        bundle.putInt(WEBVIEW_SHOW_TYPE, showType);
        bundle.putString(WEBVIEW_SN,sn);
        bundle.putString(WEBVIEW_TP,tp);
        bundle.putString(WEBVIEW_NAME,name);
        bundle.putString("buildDefault",buildDefault);
        Intent intent = new Intent(context,CommonWebViewActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Builds the help page URL on the SDK apiServer: lang "fr" gives apiServer +
     * "/help/fr/index.html", and a null or empty lang falls back to "en". The type is passed
     * through unchanged, so the URL is loaded as given only when the caller passes a non-zero
     * type.
     */
    public static void createWebView(Context context, String title, int type, String lang){
        String helpUrl = !TextUtils.isEmpty(lang) ? FenrofenSmartSdk.apiServer + "/help/" + lang + "/index.html" :
                                                   FenrofenSmartSdk.apiServer + "/help/en/index.html";
        createWebView(context, helpUrl, title, type);
    }

    public static void createCodeWebView(Context context, String title, int type, String lang){
        String helpUrl = !TextUtils.isEmpty(lang) ? "code/" + lang + "/code.html" :
                "code/en/code.html";
        createWebView(context, helpUrl, title, type);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_webview);
        CustomUiManager.initStatusBar(this, toolbarLayout);
        // Assumes the activity was started with extras, as every createWebView builder does.
        // Missing int keys read as 0, so an absent show type acts as the plain view.
        Bundle bundle = getIntent().getExtras();
        String fileName = bundle.getString(WEBVIEW_FILENAME);
        String title = bundle.getString(WEBVIEW_TITLE);
        int type = bundle.getInt(WEBVIEW_TYPE);
        int showType = bundle.getInt(WEBVIEW_SHOW_TYPE);
        setTitle(title);

        // initView must run before the show-type branches below, which use mRlBottom and
        // mTvFeedback.
        initView();
        webView = findViewById(R.id.webview);
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        CookieManager.getInstance().setAcceptCookie(true);
        // Remote debugging of the page is turned on only when the app's ApplicationInfo carries
        // FLAG_DEBUGGABLE.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Pushes cookies held in memory to persistent storage after every finished page
                // load, so they outlive the process.
                CookieManager.getInstance().flush();
            }
        });

        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        // JavaScript, DOM storage and database storage are enabled. Wide viewport with overview
        // mode zooms pages out to fit the content width, and mixed content is allowed in every
        // case.
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // Database storage is placed in the app cache directory.
        String cacheDirPath = getApplicationContext().getCacheDir().getAbsolutePath();
        webSettings.setDatabasePath(cacheDirPath);


        Log.i("tag", "webView-type--" + type + "; fileName--" + fileName);
        if(type == 0){
            webView.loadUrl("file:///android_asset/"+fileName);
        }else{
            webView.loadUrl(fileName);
        }



        // Show type 1: sn, tp and the device name are read only here, defaulting to empty strings.
        // The bar's button starts canEnter unless NoDoubleClickUtil reports a repeated click.
        if (showType == 1) {
            sn = bundle.getString(WEBVIEW_SN, "");
            tp = bundle.getString(WEBVIEW_TP, "");
            deviceName = bundle.getString(WEBVIEW_NAME, "");
            mRlBottom.setVisibility(View.VISIBLE);
            mTvFeedback.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!NoDoubleClickUtil.isDoubleClick()) {
                        canEnter();
                    }
                }
            });
        } else if (showType == 2) {
            // Show type 2: the name extra selects the button label and action. Names other than
            // "alexa" and "chrome" keep the layout's default label, and the click then does
            // nothing.
            final boolean enableAlexaAccountLinking = CustomUiManager.enableAlexaAccountLinking(this);
            final String infoName = bundle.getString(WEBVIEW_NAME, "");
            boolean alexa = TextUtils.equals(infoName, "alexa");
            if (alexa) {
                if (enableAlexaAccountLinking) {
                    mTvFeedback.setText(R.string.alexa_link_title);
                } else {
                    mTvFeedback.setText(getString(R.string.open) + "Amazon Alexa APP");
                }
            } else if (TextUtils.equals(infoName, "chrome")) {
                mTvFeedback.setText(getString(R.string.open) + "Chrome Home APP");
            }
            mRlBottom.setVisibility(View.VISIBLE);
            mTvFeedback.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!NoDoubleClickUtil.isDoubleClick()) {
                        if (TextUtils.equals(infoName, "alexa")) {
                            // With account linking enabled, "alexa" opens the in-app
                            // AlexaActivity; otherwise the external app is started by explicit
                            // component in a new task.
                            if (enableAlexaAccountLinking) {
                                Intent intent = new Intent(CommonWebViewActivity.this, AlexaActivity.class);
                                startActivity(intent);
                            } else {
                                // startActivity throws when the component cannot be resolved, for
                                // example when that app is not installed. The catch then sends the
                                // user to the store page for that package.
                                try {
                                    Intent alexaIntent = new Intent(Intent.ACTION_MAIN);
                                    alexaIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                                    ComponentName cn = new ComponentName("com.amazon.dee.app", "com.amazon.dee.app.Launcher");
                                    alexaIntent.setComponent(cn);
                                    alexaIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(alexaIntent);
                                } catch (Exception e) {
                                    AppUpdateUtil.goAppStore(CommonWebViewActivity.this, "com.amazon.dee.app", "google");
                                }
                            }
                        } else if (TextUtils.equals(infoName, "chrome")) {
                            // Same launch-or-store fallback as above, for the "chrome" case and
                            // its package.
                            try {
                                Intent googleIntent = new Intent(Intent.ACTION_MAIN);
                                googleIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                                ComponentName cn = new ComponentName("com.google.android.apps.chromecast.app", "com.google.android.apps.chromecast.app.DiscoveryActivity");
                                googleIntent.setComponent(cn);
                                googleIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(googleIntent);
                            } catch (Exception e) {
                                AppUpdateUtil.goAppStore(CommonWebViewActivity.this, "com.google.android.apps.chromecast.app", "google");
                            }
                        }
                    }
                }
            });
            // The bottom bar stays visible only for Alexa with account linking enabled
            mRlBottom.setVisibility(alexa && enableAlexaAccountLinking ? View.VISIBLE : View.GONE);
        }

        // The toolbar back arrow steps back through the WebView history first and closes the
        // activity only when there is no history left.
        ivBack.setOnClickListener(v -> {
            if(webView.canGoBack()){
                webView.goBack();
            } else {
                finish();
            }
        });
    }


    @Override
    public void initView() {
        // Looks up the bottom bar and its button; onCreate calls this explicitly before using
        // them.
        super.initView();
        mRlBottom = (RelativeLayout) findViewById(R.id.rl_bottom);
        mTvFeedback = (TextView) findViewById(R.id.tv_feedback);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key with history left is consumed here; every other key, and back on the
        // first page, goes to the base handling.
        if((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()){
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Context that delegates everything to its base except getResources, which returns the
     * Resources given at construction. Being an inner class, each instance also holds a reference
     * to the enclosing activity.
     */
    public class CustomContextWrapper extends ContextWrapper {
        private final Resources wrappedResources;

        public CustomContextWrapper(Context base, Resources wrappedResources) {
            super(base);
            this.wrappedResources = wrappedResources;
        }

        @Override
        public Resources getResources() {
            return wrappedResources;
        }
    }

    private void canEnter() {
        // Shows the loading indicator, then calls getJudge with the current sn and tp; both
        // callbacks dismiss the indicator before acting.
        showLoading();
        FenrofenUser.getInstance().getJudge(sn, tp, new IBaseModelCallback<TopicCanBean>() {
            @Override
            public void onSuccess(TopicCanBean bean) {
                dismissLoading();
                // Status "0" opens the new-report screen with sn, tp, the device name and this
                // activity's buildDefault extra ("N" if absent). Any other status opens the report
                // list with only sn and tp. Both get KEY_CUS_CLOUDTYPE 1.
                if (bean.getStatus().equals("0")){
                    Intent intent = new Intent(CommonWebViewActivity.this, ProblemFeedbackActivity.class);
                    Bundle bundle = new Bundle();
                    intent.putExtra("KEY_CUS_CLOUDTYPE",1);
                    intent.putExtra("snNum",sn);
                    intent.putExtra("KEY_CUS_TP",tp);
                    intent.putExtra("buildDefault", getIntent().getExtras().getString("buildDefault", "N"));
                    intent.putExtra("KEY_CUS_NAME",deviceName);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(CommonWebViewActivity.this, ProblemFeedBackListActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("snNum",sn);
                    bundle.putString("KEY_CUS_TP",tp);
                    intent.putExtra("KEY_CUS_CLOUDTYPE",1);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                dismissLoading();
                // On failure the callback's message is shown as a toast and the user stays on this
                // page.
                ToastUtils.getInstance().showToast(message);
            }
        });
    }
}
