/*
 * Backs the account tab of MainActivity. onCreateView inflates the layout that CustomUiManager
 * picks, binds views and injects the presenter. onActivityCreated then caches the host activity,
 * lets the presenter load user data and builds the menu card. The presenter writes the avatar,
 * account and nickname back through the AccountContract.View setters. A debug path fetches
 * temporary S3 credentials, uploads local log files, counts finished transfers and reports the
 * count after a fixed 15-second timer. A one-time guide overlay points at the feedback item the
 * first time the tab becomes visible, and a preference keeps it from showing again.
 */
package com.dormelin.weeye.view.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.auth.BasicSessionCredentials;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3Client;
import com.binioter.guideview.Guide;
import com.binioter.guideview.GuideBuilder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.fenrofen.base.base.BaseFragment;
import com.fenrofen.base.util.ARouterUtil;
import com.fenrofen.base.util.AppUtil;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.util.PreferenceUtils;
import com.fenrofen.base.view.GuideComponentFourth;
import com.fenrofen.base.view.MineCardMenuCreator;
import com.fenrofen.cloudconfig.ConfigUtils;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.UserRequestManager;
import com.fenrofen.sdk.bean.UserInfo;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.fenrofen.sdk.json.BaseJSONObject;
import com.fenrofen.sdk.utils.Logger;
import com.dormelin.weeye.R;
import com.dormelin.weeye.di.components.user.DaggerAccountComponent;
import com.dormelin.weeye.di.modules.user.AccountModule;
import com.dormelin.weeye.presenter.user.AccountContract;
import com.dormelin.weeye.presenter.user.AccountPresenter;
import com.dormelin.weeye.utils.FenrofenFragmentFix;
import com.dormelin.weeye.utils.FenrofenGlideImgHelper;
import com.dormelin.weeye.utils.MsgRedDotHelper;
import com.dormelin.weeye.view.CommonWebViewActivity;
import com.dormelin.weeye.view.activity.MainActivity;
import com.dormelin.weeye.view.activity.TestActivity;
import com.dormelin.weeye.view.activity.customer.HelpAndProblemFeedBackActivity;
import com.dormelin.weeye.view.activity.debug.AppDebugActivity;
import com.dormelin.weeye.view.activity.setting.AlexaActivity;
import com.dormelin.weeye.view.activity.setting.FastInstructionActivity;
import com.dormelin.weeye.view.activity.setting.share.DeviceShareActivity;
import com.dormelin.weeye.view.activity.user.AboutActivity;
import com.dormelin.weeye.view.activity.user.AccountMoreActivity;
import com.dormelin.weeye.view.activity.user.MyInformationActivity;
import com.dormelin.weeye.view.activity.user.MyQRCodeActivity;
import com.dormelin.weeye.view.activity.user.OnlineHelpSelectActivity;
import com.dormelin.weeye.view.activity.user.ScreenShotsActivity;
import com.dormelin.weeye.view.activity.user.SettingActivity;
import com.dormelin.weeye.view.activity.user.UserPolicyActivity;
import com.test.ChangeLanguageActivity;
import com.test.TestNetWorkActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONException;

/**
 * Implements AccountContract.View so the injected presenter can push profile data and loading
 * state back into this fragment.
 */
public class AccountFragment extends BaseFragment implements AccountContract.View {


    /**
     * Shown and hidden together with layoutAppDebug by toggleAppDebug; when visible, a click
     * starts the log upload.
     */
    @BindView(R.id.layoutUploadLog)
    View layoutUploadLog;

    /**
     * Filled by Dagger in onCreateView, so it is null until then; onActivityCreated and
     * onActivityResult depend on it.
     */
    @Inject
    AccountPresenter presenter;

    @BindView(R.id.simple_drawee_view_head)
    SimpleDraweeView simpleDraweeViewHead;

    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_account)
    TextView tvAccount;


    /**
     * Set in onActivityCreated and used as the Intent context by the menu and click handlers, so
     * those handlers must not run before that callback.
     */
    private MainActivity mainActivity;

    @BindView(R.id.change_language)
    LinearLayout changeLanguageLayout;

    @BindView(R.id.test_network)
    LinearLayout layoutTestNetwork;

    @BindView(R.id.layoutAppDebug)
    View layoutAppDebug;
    @BindView(R.id.upload_jni_log)
    View uploadJNILog;
    /**
     * Built in initView; it creates the card rows and attaches them to newUI.
     */
    MineCardMenuCreator cardMenuCreator;
    /**
     * Container for the menu card; initView also searches it for R.id.feedback to find the guide
     * target.
     */
    @BindView(R.id.new_ui)
    ViewGroup newUI;

    /**
     * Holds the same root view that onCreateView returns.
     */
    private View fragmentView;

    /**
     * Drawer-button listener from initView; stays null when drawer navigation is off.
     */
    private MsgRedDotHelper.RedDotListener drawerRedDotListener;

    /**
     * Puts the user info into the fragment arguments under the "userInfo" key so it survives
     * fragment recreation.
     */
    public static Fragment newInstance(UserInfo userInfo) {
        AccountFragment fragment = new AccountFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("userInfo", userInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        super.onCreateView(inflater, container, bundle);
        // CustomUiManager decides which layout to inflate for this fragment.
        View groupView = CustomUiManager.accountFragment(this, inflater);
        FenrofenFragmentFix.handleFullScreenFragmentInViewPager(groupView);
        fragmentView = groupView;
        // Binding must happen after inflation so the @BindView fields point into groupView; Dagger
        // then supplies the presenter, and AccountModule receives this fragment as the view.
        ButterKnife.bind(this, groupView);
        DaggerAccountComponent.builder()
                .accountModule(new AccountModule(this))
                .build()
                .inject(this);
        return groupView;
    }

    public void initView() {
        // The drawer button is shown only under drawer navigation; its listener is kept in a field
        // so onDestroyView can unregister it.
        if (CustomUiManager.isDrawerNavigation()) {
            View rootView = getView();
            if (rootView != null) {
                View drawer = rootView.findViewById(R.id.btn_drawer);
                if (drawer != null) {
                    drawer.setVisibility(View.VISIBLE);
                    MsgRedDotHelper.addListener(drawerRedDotListener = new MsgRedDotHelper.RedDotListener() {
                        @Override
                        public void onNewRedDotReceived(MsgRedDotHelper.MsgRedDot msgRedDot) {
                            // The dot is visible if any of the three flags is set, e.g. a pending
                            // share alone is enough.
                            boolean hasRedDot = msgRedDot.hasAlert || msgRedDot.hasHomeShare || msgRedDot.hasShare;
                            drawer.findViewById(R.id.v_red_dot)
                                    .setVisibility(hasRedDot ? View.VISIBLE : View.INVISIBLE);
                        }
                    });
                }
            }
        }
        // Builds five card groups. An item with a trailing boolean appears only when it is true,
        // so the online-help and policy items, which pass false, never appear. The family, share,
        // album and settings visibility comes from the flags or the builder's own handling.
        cardMenuCreator = new MineCardMenuCreator.Builder().addGroup(
                new MineCardMenuCreator.Group()
                        .addItem(R.drawable.ic_label_home_manage, R.string.device_family_management, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ARouterUtil.goActivity("/module_family/home/manager");
                            }
                        }, !CustomUiManager.isNoFamilyUI())
        ).addGroup(
                new MineCardMenuCreator.Group()
                        .addItem(R.drawable.ic_label_share, R.string.device_shared, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mainActivity, DeviceShareActivity.class);
                                startActivity(intent);
                            }
                        })
                        .addItem(R.drawable.ic_label_photo_album, R.string.com_device_album, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mainActivity, ScreenShotsActivity.class);
                                startActivity(intent);
                            }
                        })
        ).addGroup(
                new MineCardMenuCreator.Group()
                        .addItem(R.id.feedback, R.drawable.ic_label_feedback, R.string.user_help_feedback, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mainActivity, HelpAndProblemFeedBackActivity.class);
                                startActivity(intent);
                            }
                        }, ConfigUtils.getInstance().isSupportFeedBack(getContext()) || ConfigUtils.getInstance().isSupportCustomerService(getContext()))
                        .addItem(R.drawable.ic_label_online_help, R.string.user_customer_online_title, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mainActivity, OnlineHelpSelectActivity.class);
                                startActivity(intent);
                            }
                        }, false)
                        .addItem(R.drawable.ic_user_instruction, R.string.user_fast_guide, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mainActivity, FastInstructionActivity.class);
                                startActivity(intent);
                            }
                        }, CustomUiManager.isShowInstruction(getContext()))

        ).addGroup(
                new MineCardMenuCreator.Group()
                        .addItem(R.drawable.ic_label_protocol, R.string.user_policy, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Chooses how to show the policy: "zh" opens the native screen;
                                // "it" does so only when the app name equals one fixed value; any
                                // other case loads protocol_EN.html in a web view.
                                String languageType = CommonUtils.getLangType(getActivity());
                                if (languageType.equals("zh")) {
                                    Intent intent = new Intent(mainActivity, UserPolicyActivity.class);
                                    startActivity(intent);
                                } else if (languageType.equals("it") && AppUtil.getAppName(getActivity()).equals("ACMECAM")) {
                                    Intent intent = new Intent(mainActivity, UserPolicyActivity.class);
                                    startActivity(intent);
                                } else {
                                    CommonWebViewActivity.createWebView(getActivity(), "protocol_EN.html", getContext().getResources().getString(R.string.user_register_privacy_agreement), 0);
                                }
                            }
                        }, false)
                        .addItem(R.drawable.ic_label_about, R.string.user_about_us, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent();
                                intent.setClass(mainActivity, AboutActivity.class);
                                startActivity(intent);
                            }
                        }, CustomUiManager.isShowAboutUs(getContext()))
        ).addGroup(
                new MineCardMenuCreator.Group()
                        .addItem(R.drawable.ic_label_setting, R.string.com_setting, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mainActivity, SettingActivity.class);
                                startActivity(intent);
                            }
                        })
                        .addItem(R.drawable.ic_label_setting, R.string.alexa_link_title, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mainActivity, AlexaActivity.class);
                                startActivity(intent);
                            }
                        }, CustomUiManager.enableAlexaAccountLinking(getContext())
                                && TextUtils.equals(UserRequestManager.apiUrl, "https://pre-api.cloud.example")
                        )
        ).build()
                .createAndAttachTo(newUI);
        // guideView stays null until initView runs, so setUserVisibleHint skips the guide if it is
        // called earlier.
        guideView = newUI.findViewById(R.id.feedback);
    }


    /**
     * Starts TestActivity; the view argument is not read.
     */
    private void openTestActivity(View view) {
        Intent intent = new Intent(getActivity(), TestActivity.class);
        startActivity(intent);
    }

    /**
     * Flips both debug rows together. When they are opened, it also attaches their click
     * listeners: the debug row starts AppDebugActivity and the upload row calls getLogFile.
     */
    private void toggleAppDebug() {
        if (layoutAppDebug.getVisibility() == View.VISIBLE) {
            showToast("调试信息已关闭");
            layoutAppDebug.setVisibility(View.GONE);
            layoutUploadLog.setVisibility(View.GONE);
        } else {
            showToast("调试信息已打开");
            layoutAppDebug.setVisibility(View.VISIBLE);
            layoutAppDebug.setOnClickListener(v -> startActivity(new Intent(mainActivity, AppDebugActivity.class)));
            layoutUploadLog.setVisibility(View.VISIBLE);
            layoutUploadLog.setOnClickListener(v -> getLogFile());
        }
    }

    /**
     * Number of log uploads that reached COMPLETED in the current batch. configS3DataAndUpload
     * resets it, the transfer listeners increment it and the handler reads it.
     */
    private int fileNum = 0;
    /**
     * Runs on the thread that created the fragment. Message 100 closes the loading dialog and
     * toasts by count: "Success" if at least one file finished, "Failed" if none did. Returning
     * false leaves the message unconsumed for the default handling.
     */
    private final Handler handler = new Handler((message) -> {
        if (message.what == 100) {
            dismissLoading();
            Logger.i("tag", "S3UploadIntercomFiles-上传成功文件个数: " + fileNum);
            if (fileNum > 0) {
                showToast("Success");
            } else {
                showToast("Failed");
            }
        }
        return false;
    });

    private void getLogFile() {
        if (getContext() != null) {
            showLoading();
            // The result is judged after a fixed 15 seconds, not when transfers end. For example,
            // with 3 logs of which 2 complete within 15 s, fileNum is 2 and the toast says
            // "Success"; transfers finishing later are not reflected.
            handler.postDelayed(() -> handler.sendEmptyMessage(100), 15 * 1000);
            // The file paths come from CommonUtils.getLogList; each one becomes one upload.
            uploadLog(CommonUtils.getLogList(getContext()));
        }
    }

    /**
     * 上传日志文件
     */
    private void uploadLog(final List<String> logList) {
        // The credentials arrive asynchronously as JSON. The error callback does nothing, so on
        // failure only the delayed message 100 closes the dialog.
        FenrofenUser.getInstance().getS3Token(new IStringResultCallback() {
            @Override
            public void onSuccess(String result) {
                configS3DataAndUpload(result, logList);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {

            }
        });

    }

    private void configS3DataAndUpload(String json, List<String> logList) {
        String accessKeyId = "";
        String secretKey = "";
        String sessionToken = "";
        String bucketName = "";
        String endpoint = "";
        String region = "";
        // Reset before this batch so the count in the handler reflects only the new transfers.
        fileNum = 0;
        try {
            // Reads the endpoint, region, secret, bucket, access key and session token from the
            // "result" object. If parsing throws, the exception is printed and the values keep
            // their initial defaults while the upload continues.
            BaseJSONObject baseJSONObject = new BaseJSONObject(json).optBaseJSONObject("result");
            endpoint = baseJSONObject.optString("endpoint");
            region = baseJSONObject.optString("region");
            secretKey = baseJSONObject.optString("sk");
            bucketName = baseJSONObject.optString("bucket");
            accessKeyId = baseJSONObject.optString("ak");
            sessionToken = baseJSONObject.optString("token");
        } catch (JSONException e) {
            System.err.println(e.getMessage());
        }
        // Session credentials pair the temporary key with its token.
        BasicSessionCredentials credentials = new BasicSessionCredentials(accessKeyId, secretKey, sessionToken);
        ClientConfiguration clientConfig = new ClientConfiguration();
        // Each connection and socket read may take up to 15 s, with at most 5 parallel connections
        // and 2 retries for each failed request.
        clientConfig.setConnectionTimeout(15000);
        clientConfig.setSocketTimeout(15000);
        clientConfig.setMaxConnections(5);
        clientConfig.setMaxErrorRetry(2);
        AmazonS3 s3Client = new AmazonS3Client(credentials, Region.getRegion(region), clientConfig);
        // The endpoint from the token response replaces the client's default for the region.
        s3Client.setEndpoint(endpoint);

        // TransferUtility needs a Context; requireContext throws if the fragment is detached by
        // the time the token callback runs.
        TransferUtility transferUtility = TransferUtility.builder()
                .context(requireContext())
                .s3Client(s3Client)
                .build();
        UserInfo userInfo = FenrofenUser.getInstance().getUserInfo();
        List<String> keyList = new ArrayList<>();
        // Object keys run parallel to logList by index: "common/faceImage/<userID>/<last path
        // segment>". For example, user 42 and "/data/logs/app.log" give
        // "common/faceImage/42/app.log". Two paths with the same file name therefore map to the
        // same key.
        for (int i = 0; i < logList.size(); i++) {
            String path = logList.get(i);
            String[] split = path.split("/");
            String key = "common/faceImage/" + userInfo.getUserID() + "/" + split[split.length - 1];
            keyList.add(key);
        }
        Logger.i("tag", "S3UploadIntercomFiles-上传文件个数: " + logList.size());

        // Starts one asynchronous transfer per file; its listener counts completions and only logs
        // progress, failures and errors.
        for (int j = 0; j < logList.size(); j++) {
            File file = new File(logList.get(j));
            TransferObserver transferObserver = transferUtility.upload(bucketName, keyList.get(j), file);
            transferObserver.setTransferListener(new TransferListener() {
                @Override
                public void onStateChanged(int id, TransferState state) {
                    switch (state) {
                        case COMPLETED:
                            // Only COMPLETED raises the count; FAILED and onError leave it
                            // unchanged.
                            fileNum++;
                            Logger.i("tag", "S3UploadIntercomFiles-上传成功:Id:" + id);
                            break;
                        case FAILED:
                            Logger.i("tag", "S3UploadIntercomFiles-上传失败");
                            break;
                    }
                }

                @Override
                public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                    Logger.i("tag", "S3UploadIntercomFiles-上传进度 bytesCurrent:" + bytesCurrent + " bytesTotal:" + bytesTotal);
                }

                @Override
                public void onError(int id, Exception ex) {
                    Logger.i("tag", "S3UploadIntercomFiles-上传错误 " + ex.getMessage());
                }
            });
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast requires the host to be MainActivity; mainActivity must be set before initView
        // so the menu listeners have a context.
        mainActivity = (MainActivity) getActivity();
        presenter.initData(mainActivity, savedInstanceState);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // Unregisters the drawer listener so MsgRedDotHelper stops calling into a destroyed view;
        // clearing the field prevents a second removal.
        if (drawerRedDotListener != null) {
            MsgRedDotHelper.removeListener(drawerRedDotListener);
            drawerRedDotListener = null;
        }
        super.onDestroyView();
    }

    /**
     * Called by the pager as the tab's visibility changes; it switches the host's status bar style
     * and may show the one-time guide.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getActivity() == null) return;
        if (isVisibleToUser && this.getActivity() != null) {
            ((MainActivity) this.getActivity()).switchStatusBar(true);
            // The persisted flag is re-read on each visible call. Setting the field to true before
            // posting keeps another visibility change inside the 300 ms delay from using a stale
            // false, although the next call reads the preference again.
            hasShowMineGuide = PreferenceUtils.getInstance().init(requireActivity()).getShowMineGuide();
            if (guideView != null && !hasShowMineGuide) {
                hasShowMineGuide = true;
                // Delays the overlay by 300 ms after the tab becomes visible.
                new Handler().postDelayed(() -> {
                    showMineGuide(guideView);
                }, 300);
            }
        } else {
            if (this.getActivity() != null) {
                ((MainActivity) this.getActivity()).switchStatusBar(false);
            }
        }


    }

    boolean hasShowMineGuide = false;
    View guideView;

    /**
     * 显示我的页面引导
     */
    public void showMineGuide(View guide) {
        if (guide == null) return;
        // Persists the shown flag before the guide opens, so later visits skip it even if the
        // overlay is dismissed at once.
        PreferenceUtils.getInstance().init(requireActivity()).setShowMineGuide(true);
        GuideBuilder builder = new GuideBuilder();
        // Highlights the target view with a background alpha of 200 out of 255, corner radius 20
        // and padding 10; both visibility callbacks are empty.
        builder.setTargetView(guide)
                .setAlpha(200)
                .setHighTargetCorner(20)
                .setHighTargetPadding(10);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {

            }

            @Override
            public void onDismiss() {
            }
        });
        // GuideComponentFourth supplies the content drawn next to the highlighted item.
        builder.addComponent(new GuideComponentFourth());
        Guide guideDialog = builder.createGuide();
        guideDialog.show(requireActivity());
    }

    @Override
    public void setProfilePhoto(String image) {
        // Loads the avatar through FenrofenGlideImgHelper using the image reference from the
        // presenter.
        FenrofenGlideImgHelper.setHeadshotByOSS(simpleDraweeViewHead, image);
    }

    @Override
    public void setUserAccount(String userAccount) {
        // Called by the presenter with the account text to display.
        tvAccount.setText(userAccount);
    }

    @Override
    public void setNickname(String nickname) {
        tvNickname.setText(nickname);
    }

    @Override
    public void showLoading() {
        // Maps the contract's loading state onto the base fragment's progress dialog; the log
        // upload also uses it.
        startProgressDialog();
    }

    @Override
    public void dismissLoading() {
        stopProgressDialog();
    }

    /**
     * Loads the URL with a Fresco box blur of 3 iterations and radius 15. Passing the old
     * controller lets Fresco reuse it; any exception is printed and the image is left unchanged.
     */
    private void showUrlBlur(final SimpleDraweeView draweeImage, Uri url) {
        try {
            ImageRequest request = ImageRequestBuilder
                    .newBuilderWithSource(url)
                    .setPostprocessor(new IterativeBoxBlurPostProcessor(3, 15))
                    .build();
            draweeImage.setController(Fresco
                    .newDraweeControllerBuilder()
                    .setOldController(draweeImage.getController())
                    .setImageRequest(request)
                    .build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 68 matches the request code used to open MyInformationActivity. On return, whatever the
        // result code, the presenter reloads the photo and nickname so edits appear.
        if (requestCode == 68) {
            presenter.initProfilePhoto();
            presenter.initNickname();
        }
    }

    @OnClick(R.id.tv_qrcode)
    public void onQRCodeClick() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), MyQRCodeActivity.class);
        startActivity(intent);
    }

    /**
     * Both the avatar and the information row open MyInformationActivity for result 68.
     * upload_jni_log has no case, so its click does nothing here.
     */
    @OnClick({R.id.upload_jni_log, R.id.user_information_layout, R.id.simple_drawee_view_head, R.id.change_language, R.id.test_network, R.id.more_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.test_network:
                Intent it = new Intent(mainActivity, TestNetWorkActivity.class);
                startActivity(it);
                break;
            case R.id.simple_drawee_view_head:
            case R.id.user_information_layout:
                Intent intent = new Intent();
                intent.setClass(mainActivity, MyInformationActivity.class);
                startActivityForResult(intent, 68);
                break;
            case R.id.change_language:
                Intent ineeed = new Intent(mainActivity, ChangeLanguageActivity.class);
                startActivity(ineeed);
                break;
            case R.id.more_layout:
                Intent morein = new Intent(mainActivity, AccountMoreActivity.class);
                startActivity(morein);
                break;
        }
    }
}
