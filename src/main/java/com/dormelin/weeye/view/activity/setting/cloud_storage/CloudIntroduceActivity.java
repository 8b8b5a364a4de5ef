/*
 * Shows the introduction page for one paid service package, either cloud storage or AI
 * recognition, picked by servicePackageType from the launching intent. The page combines a web
 * page with two lists of the user's existing packages. initData reads the extras and asks the SDK
 * for the service info of all devices; the callback fills the single-device and multi-device
 * adapters. Those adapters are created only later in initView, so the request relies on its
 * callback arriving after onCreate returns. The web view loads a language- and type-specific page
 * from the SDK's apiServer and hands non-http links to other apps. Toolbar and list buttons open
 * the order, purchase and device-binding screens, and a refresh result from the binding screen
 * repeats the data request.
 */
package com.dormelin.weeye.view.activity.setting.cloud_storage;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenrofen.base.route_name.AppSkip;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.MailTo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigman.wmzx.customcardview.library.CardView;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.FenrofenSmartSdk;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.AllDeviceServiceInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.SingleDeviceServiceInfo;
import com.fenrofen.sdk.callback.IAllDeviceServiceCallback;
import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.setting.CloudOrderActivity;
import com.dormelin.weeye.view.adapter.MoreDeviceAdapter;
import com.dormelin.weeye.view.adapter.SingleDeviceAdapter;

import java.net.URISyntaxException;
import java.util.List;
import java.util.Locale;

@Route(path = AppSkip.SETTING_CLOUD_STORAGE)
public class CloudIntroduceActivity extends BaseActivity {

    /**
     * Every view field below stays null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.tvCloudDes1)
    TextView tvCloudDes1;
    @BindView(R.id.tvCloudDes2)
    TextView tvCloudDes2;
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.tv_buy)
    TextView tv_buy;
    @BindView(R.id.tv_single)
    TextView tv_single;
    @BindView(R.id.tv_more)
    TextView tv_more;
    @BindView(R.id.cardview_single)
    CardView cardview_single;
    @BindView(R.id.cardview_more)
    CardView cardview_more;
    @BindView(R.id.cardview_webview)
    CardView cardview_webview;
    /**
     * A cover over the content that showView hides once the fixed delay set in initView has
     * passed.
     */
    @BindView(R.id.ll_sleep_view)
    LinearLayout ll_sleep_view;
    @BindView(R.id.single_rv)
    RecyclerView single_rv;
    @BindView(R.id.more_rv)
    RecyclerView more_rv;

    /**
     * Comes from the intent extras and is only forwarded to the purchase screen. It stays null
     * when the activity is started without extras.
     */
    private CameraInfo mCameraInfo;
    private SingleDeviceAdapter singleDeviceAdapter;
    private MoreDeviceAdapter moreDeviceAdapter;
    private int servicePackageType = 1;//1:云存 2:Ai

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloud_introduce);
        // Binding has to come before initData and initView, because initView and the service
        // callbacks both touch the bound views.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mCameraInfo = (CameraInfo) bundle.getSerializable("cameraInfo");
            // getInt returns 0 when the key is absent, and every value other than 2 takes the
            // cloud-storage branches throughout this class.
            servicePackageType = bundle.getInt("servicePackageType");
        }
        // Also re-run through initData from onActivityResult after a device is bound, which
        // reloads both lists.
        serviceInfo();
    }

    /**
     * Chooses the SDK query by package type. Both requests share the same success and error
     * handling, so both lists are filled the same way whichever type is shown.
     */
    private void serviceInfo() {
        if (servicePackageType == 2) {
            FenrofenUser.getInstance().getAllDeviceAiInfo(new IAllDeviceServiceCallback() {
                @Override
                public void onSuccess(AllDeviceServiceInfo allDeviceServiceInfo) {
                    initAllDeviceService(allDeviceServiceInfo);
                }

                @Override
                public void onError(int errorCode, String error) {
                    // Only the error path closes the spinner here. On success the spinner is left
                    // to showView's delayed dismissal.
                    dismissLoading();
                    showToast(error);
                }
            });
        } else {
            FenrofenUser.getInstance().getAllDeviceCloudStorageInfo(new IAllDeviceServiceCallback() {
                @Override
                public void onSuccess(AllDeviceServiceInfo allDeviceServiceInfo) {
                    initAllDeviceService(allDeviceServiceInfo);
                }

                @Override
                public void onError(int errorCode, String error) {
                    dismissLoading();
                    showToast(error);
                }
            });
        }
    }

    /**
     * Each section's header and card are shown only when its list is non-null and has at least one
     * entry. For example, an empty multi-device list hides tv_more and cardview_more while the
     * single-device section can still show. The multi-device adapter receives the service device
     * list before its package list.
     */
    private void initAllDeviceService(AllDeviceServiceInfo allDeviceServiceInfo) {
        if (allDeviceServiceInfo.getSingleDeviceServiceInfoList() != null && allDeviceServiceInfo.getSingleDeviceServiceInfoList().size() > 0) {
            tv_single.setVisibility(View.VISIBLE);
            cardview_single.setVisibility(View.VISIBLE);
            List<SingleDeviceServiceInfo> singleDeviceServiceInfoList = allDeviceServiceInfo.getSingleDeviceServiceInfoList();
            singleDeviceAdapter.setNewData(singleDeviceServiceInfoList);
        } else {
            tv_single.setVisibility(View.GONE);
            cardview_single.setVisibility(View.GONE);
        }
        if (allDeviceServiceInfo.getMoreDeviceServiceInfoList() != null && allDeviceServiceInfo.getMoreDeviceServiceInfoList().size() > 0) {
            moreDeviceAdapter.setServiceDeviceList(allDeviceServiceInfo.getServiceDeviceList());
            moreDeviceAdapter.setDatas(allDeviceServiceInfo.getMoreDeviceServiceInfoList());
            tv_more.setVisibility(View.VISIBLE);
            cardview_more.setVisibility(View.VISIBLE);
        } else {
            tv_more.setVisibility(View.GONE);
            cardview_more.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView() {
        super.initView();
        isChangeToolbar = false;
        setStatusBarColorSingle(R.color.color_main);
        toolbarLayout.setBackground(getResources().getDrawable(R.color.color_main));
        title.setTextColor(getResources().getColor(R.color.white));
        ivBack.setColorFilter(getResources().getColor(R.color.white));
        rightText.setTextColor(getResources().getColor(R.color.white));
        // Only type 2 gets the AI title; every other value gets the cloud-storage title.
        if (servicePackageType == 2) {
            setTitle(getString(R.string.ai_intelligent_recognition));
        } else {
            setTitle(getString(R.string.cloud_storage_service));
        }
        rightText.setVisibility(View.VISIBLE);
        rightText.setText(getString(R.string.cloud_pay_my_order));
        // The order screen gets only the package type, not the camera.
        rightText.setOnClickListener(v -> {
            Intent intent = new Intent(this, CloudOrderActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("servicePackageType", servicePackageType);
            intent.putExtras(bundle);
            startActivity(intent);
        });
        // Only the AI type replaces the two description texts; the cloud type keeps whatever the
        // layout supplies.
        if (servicePackageType == 2) {
            tvCloudDes1.setText(getString(R.string.ai_service_function_introduction));
            tvCloudDes2.setText(getString(R.string.ai_service_function_introduction_detail));
        }
        // Creates singleDeviceAdapter and moreDeviceAdapter, which initAllDeviceService needs once
        // the service request answers.
        initRecyMessageSingle();
        initRecyMessageMore();
        // The purchase screen gets both the camera (which may be null) and the package type.
        tv_buy.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setClass(this, BuyPackageInfoActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("cameraInfo", mCameraInfo);
            bundle.putInt("servicePackageType", servicePackageType);
            intent.putExtras(bundle);
            startActivity(intent);
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            // String-based routing. Any URL starting with "http", which covers both http and
            // https, returns false so the WebView loads it itself. tel opens the dialer. mailto is
            // split into recipient, subject, body and cc extras of a send intent. Any other URL
            // goes through the app hand-off below.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("http")) {
                    return false;
                }
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException ignored) {
                    }
                    return true;
                }
                if (url.startsWith("mailto:")) {
                    MailTo mailTo = MailTo.parse(url);
                    String to = mailTo.getTo();
                    String subject = mailTo.getSubject();
                    String body = mailTo.getBody();
                    String cc = mailTo.getCc();
                    final Intent sendIntent = new Intent(Intent.ACTION_SEND, Uri.parse(url));
                    sendIntent.setType("application/octet-stream");
                    sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{to});
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, body);
                    sendIntent.putExtra(Intent.EXTRA_CC, cc != null ? new String[]{cc} : null);
                    try {
                        startActivity(sendIntent);
                    } catch (ActivityNotFoundException ignored) {
                    }
                    return true;
                }
                // For any other scheme, a view intent is tried first and started if some installed
                // activity can handle it.
                Uri uri = Uri.parse(url);
                PackageManager packageManager = getPackageManager();
                Intent browserIntent = new Intent(Intent.ACTION_VIEW).setData(uri);
                if (browserIntent.resolveActivity(packageManager) != null) {
                    startActivity(browserIntent);
                    return true;
                } else {
                    if (url.startsWith("intent://")) {
                        try {
                            Intent schemeIntent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                            schemeIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                            schemeIntent.setComponent(null);
                            schemeIntent.setSelector(null);
                            if (schemeIntent.resolveActivity(getPackageManager()) != null) {
                                startActivity(schemeIntent);
                                return true;
                            }
                            // If no app matches, the URL's browser_fallback_url extra, when
                            // present, is loaded inside this same WebView.
                            String fallbackUrl = schemeIntent.getStringExtra("browser_fallback_url");
                            if (fallbackUrl != null) {
                                webView.loadUrl(fallbackUrl);
                                return true;
                            }

                            // Last resort: open the app-store listing for the package named in the
                            // intent, only if something can resolve that market URI.
                            Intent marketIntent = new Intent(Intent.ACTION_VIEW)
                                    .setData(Uri.parse("market://details?id=" + schemeIntent.getPackage()));
                            if (marketIntent.resolveActivity(packageManager) != null) {
                                startActivity(marketIntent);
                            }
                        } catch (URISyntaxException ignored) {

                        }
                    }
                    // Every non-http URL returns true even when nothing handled it, so the WebView
                    // never tries to load an unknown scheme itself.
                    return true;
                }
            }

            // Request-based routing with the same rules as the string version, except that tel and
            // mailto both go out as a plain view intent on the raw URI, with no mailto parsing.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                if (url.startsWith("http")) {
                    return false;
                } else if (url.startsWith("mailto:") || url.startsWith("tel:")) {
                    final Intent sendIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try {
                        startActivity(sendIntent);
                    } catch (ActivityNotFoundException ignored) {
                    }
                    return true;
                } else {
                    Uri uri = Uri.parse(url);
                    PackageManager packageManager = getPackageManager();
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW).setData(uri);
                    if (browserIntent.resolveActivity(packageManager) != null) {
                        startActivity(browserIntent);
                        return true;
                    } else {
                        if (url.startsWith("intent://")) {
                            try {
                                Intent schemeIntent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                                schemeIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                                schemeIntent.setComponent(null);
                                schemeIntent.setSelector(null);
                                if (schemeIntent.resolveActivity(getPackageManager()) != null) {
                                    startActivity(schemeIntent);
                                    return true;
                                }
                                String fallbackUrl = schemeIntent.getStringExtra("browser_fallback_url");
                                if (fallbackUrl != null) {
                                    webView.loadUrl(fallbackUrl);
                                    return true;
                                }

                                //通过package name进入应用市场
                                Intent marketIntent = new Intent(Intent.ACTION_VIEW)
                                        .setData(Uri.parse("market://details?id=" + schemeIntent.getPackage()));
                                if (marketIntent.resolveActivity(packageManager) != null) {
                                    startActivity(marketIntent);
                                }
                            } catch (URISyntaxException ignored) {

                            }
                        }
                        return true;
                    }
                }
            }
        });
        // JavaScript is enabled. The wide viewport together with overview mode makes the page fit
        // the view's width, and pinch zoom stays available.
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        WebChromeClient mWebChromeClient = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            // Uses the app icon as the video poster whenever the platform's default poster is
            // null.
            @Override
            public Bitmap getDefaultVideoPoster() {
                if (super.getDefaultVideoPoster() == null) {
                    return BitmapFactory.decodeResource(getResources(), R.mipmap.ic_app);
                }
                return super.getDefaultVideoPoster();
            }

            // File choosing is consumed without opening a picker
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                return true;
            }

            public void openFileChooser(ValueCallback<Uri> uploadFile) {
            }

            public void openFileChooser(ValueCallback valueCallback, String acceptType) {
            }

            public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
            }
        };
        webView.setWebChromeClient(mWebChromeClient);
        String url;
        // Only the language code "zh" selects the Chinese pages, so every Chinese locale, whatever
        // its region, gets them. All other languages get English. Combined with the package type
        // this gives four pages, for example zh plus type 2 gives ai_cn.html.
        boolean language = Locale.getDefault().getLanguage().equals("zh");
        if (language){
            if (servicePackageType == 2) {
                url = FenrofenSmartSdk.apiServer + "/html/cloudstorage/dist/ai_cn.html";
            }else {
                url = FenrofenSmartSdk.apiServer + "/html/cloudstorage/dist/cn.html";
            }
        }else {
            if (servicePackageType == 2) {
                url = FenrofenSmartSdk.apiServer + "/html/cloudstorage/dist/ai_en.html";
            }else {
                url = FenrofenSmartSdk.apiServer + "/html/cloudstorage/dist/en.html";
            }
        }
        webView.loadUrl(url);
        // The toolbar back button first steps back through web history and only closes the
        // activity when there is no history left.
        ivBack.setOnClickListener(v -> {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        });
        // The spinner and cover go away after a fixed 800 ms, however long the page or the service
        // request actually takes. The handler comes from BaseActivity.
        showLoading();
        handler.postDelayed(this::showView, 800);
    }

    private void showView() {
        ll_sleep_view.setVisibility(View.GONE);
        dismissLoading();
    }

    /**
     * The adapter starts with null data and stays empty until initAllDeviceService calls
     * setNewData. The list is vertical with a custom divider drawable.
     */
    private void initRecyMessageSingle() {
        singleDeviceAdapter = new SingleDeviceAdapter(R.layout.item_introd_single_device, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        single_rv.setLayoutManager(layoutManager);
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_divider_vertical));
        single_rv.addItemDecoration(decoration);
        single_rv.setAdapter(singleDeviceAdapter);
    }

    private void initRecyMessageMore() {
        moreDeviceAdapter = new MoreDeviceAdapter(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        more_rv.setLayoutManager(layoutManager);
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_divider_vertical));
        more_rv.addItemDecoration(decoration);
        more_rv.setAdapter(moreDeviceAdapter);

        // Tapping a multi-device package's add button opens the binding screen for result with
        // request code 1. It passes the package's order number, its bound-device count and the
        // package type. The callback's declared return type requires a value, so null is returned.
        moreDeviceAdapter.setGoAddBtnClick((outNum, orderBoundSize) -> {
            Bundle bundle = new Bundle();
            bundle.putString("orderNum", outNum);
            bundle.putInt("orderBoundSize", orderBoundSize);
            bundle.putInt("servicePackageType", servicePackageType);
            start2ActivityForResult(BindDeviceToOrderActivity.class, bundle, 1);
            return null;
        });
    }

    /**
     * The request code is not checked. Any OK result whose "refresh" extra equals "1" reloads the
     * service data, and "1".equals makes a missing extra count as no refresh.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode==RESULT_OK && "1".equals(data.getStringExtra("refresh"))) {
            // initData reads the same launching extras again before repeating the service request.
            initData();
        }
    }
}
