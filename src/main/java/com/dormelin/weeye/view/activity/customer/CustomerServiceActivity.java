/*
 * Runs a customer-service chat screen: it reads the conversation parameters from the launching
 * Intent, builds a CustomerServicePresenterImpl with them, and shows the records the presenter
 * returns through a CustomerServiceAdapter in a RecyclerView. User actions go out through onClick
 * (text, camera, album, short video) and onActivityResult into the presenter's send methods. The
 * presenter calls back through the ICustomerServiceContract.View methods to add or refresh
 * records, scroll, and stop the pull-to-refresh spinner. A connectivity BroadcastReceiver and an
 * RxBus subscription are both created in onCreate and released in onDestroy, so they live exactly
 * as long as the activity.
 */
package com.dormelin.weeye.view.activity.customer;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.uitl.TConstant;
import com.fenrofen.base.common.PermissionCallBack;
import com.fenrofen.base.common.RxBus;
import com.fenrofen.base.entity.app_bean.MqttFinishCustomMessageChatBean;
import com.fenrofen.base.util.AppUtil;
import com.fenrofen.base.util.BaseUtils;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.util.DisplayUtil;
import com.fenrofen.base.util.FileUtil;
import com.fenrofen.base.util.GlideEngine;
import com.fenrofen.base.util.NetUtil;
import com.fenrofen.base.util.NoDoubleClickUtil;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CustomerMsgType;
import com.fenrofen.sdk.bean.CustomerRecord;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.fenrofen.sdk.utils.Logger;
import com.dormelin.weeye.R;
import com.dormelin.weeye.presenter.ICustomerServiceContract;
import com.dormelin.weeye.presenter.user.CustomerServicePresenterImpl;
import com.dormelin.weeye.view.activity.user.BaseCustomerPhotoActivity;
import com.dormelin.weeye.view.adapter.CustomerServiceAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CustomerServiceActivity extends BaseCustomerPhotoActivity implements ICustomerServiceContract.View {
    /**
     * Intent extra keys. start() writes CLIENTID, WONO, CLOUDTYPE, BRAND and TP. onCreate,
     * initView and getCustomerAdvertNoInterest read MSGID and ADVERTID with a "" default, so a
     * missing key is harmless.
     */
    public static final String KEY_CUS_CLIENTID = "KEY_CUS_CLIENTID";
    public static final String KEY_CUS_WONO = "KEY_CUS_WONO";
    public static final String KEY_CUS_CLOUDTYPE = "KEY_CUS_CLOUDTYPE";
    public static final String KEY_CUS_BRAND = "KEY_CUS_BRAND";
    public static final String KEY_CUS_NAME = "KEY_CUS_NAME";
    public static final String KEY_CUS_ADVERTID = "KEY_CUS_ADVERTID";
    public static final String KEY_CUS_MSGID = "KEY_CUS_MSGID";
    public static final String KEY_CUS_TP = "KEY_CUS_TP";
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.et_content)
    EditText editText;
    @BindView(R.id.rl_msg)
    RecyclerView recyclerView;
    @BindView(R.id.tv_send)
    TextView sendTextView;
    @BindView(R.id.customer_add)
    ImageView extensionImage;
    @BindView(R.id.ll_extension)
    View extensionLayout;
    private Disposable subscribe;
    private TextView mTvTipNetwork;
    private TextView mTvToBottom;
    /**
     * 20 * 1024 * 1024 = 20,971,520 bytes. It is compared against the size of a video picked from
     * the album, and images are not checked against it.
     */
    private final long MAX_VIDOE_SIZE = 20 * 1024 * 1024;
    ICustomerServiceContract.Presenter presenter;
    CustomerServiceAdapter adapter;
    /**
     * Toggled by the customer_add button to choose between showing the keyboard and showing the
     * extension panel. It is reset to false when the message list is touched, so the next tap
     * opens the keyboard again.
     */
    boolean isShowKeyboard;
    /**
     * Compared against the byte length of the BaseUtils.encode output, not against the character
     * count typed by the user.
     */
    private final long LIMIT_SEND_LENGTH = 1023;
    private IntentFilter intentFilter;
    private NetworkChangeReceiver networkChangeReceiver;

    private String woNo;

    /**
     * A null or empty snNum or tp is stored as "", so screens that forward these extras never
     * receive null from this path. msgId is not set here, so onCreate falls back to "".
     */
    public static void start(Context context, String clientId, String woNo, int clountServiceType, String brand, String snNum, String tp) {
        Intent starter = new Intent(context, CustomerServiceActivity.class);
        starter.putExtra(KEY_CUS_CLIENTID, clientId);
        starter.putExtra(KEY_CUS_WONO, woNo);
        starter.putExtra(KEY_CUS_CLOUDTYPE, clountServiceType);
        starter.putExtra(KEY_CUS_BRAND, brand);
        if (!AppUtil.isNull(snNum)) {
            starter.putExtra("snNum", snNum);
        } else {
            starter.putExtra("snNum", "");
        }

        if (!AppUtil.isNull(tp)) {
            starter.putExtra(KEY_CUS_TP, tp);
        } else {
            starter.putExtra(KEY_CUS_TP, "");
        }
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_service);
        CustomUiManager.initStatusBar(this, toolbarLayout);
        // The receiver registered here must stay paired with the unregisterReceiver call in
        // onDestroy; the receiver holds the activity and touches its views.
        intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        networkChangeReceiver = new NetworkChangeReceiver();
        registerReceiver(networkChangeReceiver, intentFilter);
        String clientId = getIntent().getStringExtra(KEY_CUS_CLIENTID);
        woNo = getIntent().getStringExtra(KEY_CUS_WONO);
        // The cloud service type defaults to 1 when the extra is absent. The feedback screen
        // launch applies the same default.
        int type = getIntent().getIntExtra(KEY_CUS_CLOUDTYPE, 1);
        String brand = getIntent().getStringExtra(KEY_CUS_BRAND);
        String msgId = getIntent().getExtras().getString(KEY_CUS_MSGID, "");
        // The presenter must exist before initView, because initView passes it to the adapter and
        // to several listeners.
        presenter = new CustomerServicePresenterImpl(this, this, clientId, woNo, type, brand, msgId);
        initView();
        // History and status are requested only after initView, so the adapter is already attached
        // when the presenter starts delivering records.
        presenter.getCurrentHistory();
        presenter.getCustomerStatus();
        startListenNewestCustomMessageFeedback();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing the RxBus subscription stops callbacks that would otherwise open a dialog on a
        // destroyed activity.
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
        unregisterReceiver(networkChangeReceiver);
    }

    @Override
    public void initView() {
        super.initView();
        title.setText(R.string.com_customer_service);
        mTvTipNetwork = findViewById(R.id.tv_tip_network);
        mTvToBottom = findViewById(R.id.tv_to_bottom);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The send button and the extension button are mutually exclusive: empty text
                // shows extensionImage, and any text shows sendTextView.
                if (s.toString().equals("")) {
                    sendTextView.setVisibility(View.GONE);
                    extensionImage.setVisibility(View.VISIBLE);
                } else {
                    sendTextView.setVisibility(View.VISIBLE);
                    extensionImage.setVisibility(View.GONE);
                }
            }
        });
        // Gaining focus opens the keyboard and hides the extension panel; losing focus does the
        // reverse. The customer_add button relies on this listener when it requests or clears
        // focus.
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                CommonUtils.showKeyBoard(this, editText);
                hiddenExtension();
            } else {
                CommonUtils.hideKeyBoard(this, editText);
                showExtension();
            }
        });

        adapter = new CustomerServiceAdapter(this, presenter);
        adapter.setMsgId(getIntent().getExtras().getString(KEY_CUS_MSGID, ""));
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            // Stacks from the end only when the content is taller than the visible area. Short
            // conversations stay top-aligned and long ones stay anchored to the newest message.
            // The guards keep the same value from being set again on every layout pass.
            boolean flag = recyclerView.computeVerticalScrollRange() > recyclerView.computeVerticalScrollExtent();
            if (flag && !manager.getStackFromEnd()) {
                manager.setStackFromEnd(true);
            } else if (!flag && manager.getStackFromEnd()) {
                manager.setStackFromEnd(false);
            }
        });

        recyclerView.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            // A shrinking bottom edge, for example when the keyboard opens, triggers a scroll to
            // the last record after 100 ms, once the resize has settled.
            if (bottom < oldBottom) {
                recyclerView.postDelayed(() -> recyclerView.scrollToPosition(adapter.getList().size() - 1), 100);
            }
        });

        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // A finger-down on the list hides the keyboard and the panel. Returning the
                // superclass result lets the touch continue to scroll the list.
                if (e.getAction() == MotionEvent.ACTION_DOWN) {
                    isShowKeyboard = false;
                    CommonUtils.hideKeyBoard(CustomerServiceActivity.this, editText);
                    hiddenExtension();
                }
                return super.onInterceptTouchEvent(rv, e);
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // The "to bottom" shortcut stays visible while the last adapter item is not
                // visible, for example item 20 visible out of 30.
                if (manager.findLastVisibleItemPosition() < adapter.getItemCount() - 1) {
                    mTvToBottom.setVisibility(View.VISIBLE);
                } else {
                    mTvToBottom.setVisibility(View.GONE);
                }
            }
        });
        mTvToBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Debounced, so a rapid double tap triggers only one jump.
                if (!NoDoubleClickUtil.isDoubleClick()) {
                    recyclerView.scrollToPosition(adapter.getItemCount() - 1);
                }
            }
        });

        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.color_main));
        // Pulling down asks the presenter for another page. The spinner is stopped through
        // stopRefresh, showNoMoreMsg or showGetHistoryMsgError.
        swipeRefreshLayout.setOnRefreshListener(() -> presenter.pullNextPageMsg());

        adapter.setOnAutoItemClickListener(new CustomerServiceAdapter.OnAutoItemClickListener() {

            @Override
            public void onAutoItemClick(String msgId) {
                presenter.setAutoMessage(msgId);
            }
        });
        adapter.setOnSolvedItemClickListener(new CustomerServiceAdapter.OnSolvedItemClickListener() {

            @Override
            public void onSolvedItemClick(CustomerRecord customerRecord, int originPosition) {
                // Feedback is sent only when the record's solved status is "1" and the adapter is
                // offline. The database status update that follows runs in every case.
                if (customerRecord.getSolvedStatus().equals("1") && !isOnline) {
                    presenter.sendFeedBack();

                }
                presenter.getCustomerDbHelper().updateCustomerSolveStatus(getIntent().getStringExtra(KEY_CUS_WONO), customerRecord.getMsgId(), customerRecord.getSolvedStatus());
            }
        });

        adapter.setOnFeedBackItemClickListener(new CustomerServiceAdapter.OnFeedBackItemClickListener() {
            @Override
            public void onFeedBackItemClick(int position) {
                // Forwards the serial number, tp and cloud service type from this activity's own
                // Intent to ProblemFeedBackListActivity.
                Intent intent = new Intent(CustomerServiceActivity.this, ProblemFeedBackListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("snNum", getIntent().getStringExtra("snNum"));
                bundle.putString(KEY_CUS_TP, getIntent().getStringExtra(KEY_CUS_TP));

                intent.putExtra(KEY_CUS_CLOUDTYPE, getIntent().getIntExtra(KEY_CUS_CLOUDTYPE, 1));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        adapter.setOnNoInterestClickListener(new CustomerServiceAdapter.OnNoInterestClickListener() {
            @Override
            public void onNoInterestItemClick(CustomerRecord customerRecord, int position) {
                // The local record is updated with value 4 first, and then the server is notified.
                presenter.setDbData(customerRecord.getMsgId(), 4);
                // 客服广告取消
                getCustomerAdvertNoInterest(customerRecord.getMsgId());
            }
        });
    }


    private void getCustomerAdvertNoInterest(String msgId) {
        // The advert id comes from the extras and defaults to "". Both callbacks are empty, so
        // success or failure leaves the screen unchanged.
        FenrofenUser.getInstance().getCustomerAdvertNoInterest(getIntent().getExtras().getString(KEY_CUS_ADVERTID, ""), msgId, woNo, new IStringResultCallback() {
            @Override
            public void onError(int errorCode, String error) {

            }

            @Override
            public void onSuccess(String data) {

            }
        });
    }

    private void showExtension() {
        extensionLayout.setVisibility(View.VISIBLE);
    }

    private void hiddenExtension() {
        extensionLayout.setVisibility(View.GONE);
    }

    @OnClick({R.id.customer_add, R.id.ll_short_video, R.id.ll_album, R.id.ll_photo, R.id.tv_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.customer_add:
                // requestFocus and clearFocus drive the focus listener set in initView, which
                // shows or hides the keyboard and the extension panel.
                isShowKeyboard = !isShowKeyboard;
                if (isShowKeyboard) {
                    editText.requestFocus();
                } else {
                    editText.clearFocus();
                }
                break;
            case R.id.ll_photo:
                openCamera();
                break;
            case R.id.ll_album:
                // Lets the user pick exactly one photo or video. The result comes back under
                // request code 101 in onActivityResult.
                EasyPhotos.createAlbum(this, false, GlideEngine.getInstance())
                        .setFileProviderAuthority(TConstant.getFileProviderName(this))
                        .setCount(1)
                        .setVideo(true)
                        .setPuzzleMenu(false)
                        .setCleanMenu(false)
                        .start(101);
                break;
            case R.id.tv_send:
                // When offline, the send is abandoned and the network tip is shown;
                // NetworkChangeReceiver hides it again once a network becomes available.
                if (NetUtil.isConnected(this)) {
                    // The limit check runs on the untrimmed text, so leading and trailing
                    // whitespace still counts toward the 1023-byte limit.
                    if (BaseUtils.encode(editText.getText().toString().getBytes()).getBytes().length > LIMIT_SEND_LENGTH) {
                        showToast(R.string.com_customer_service_text_limit);
                    } else {
                        String content = editText.getText().toString().trim();
                        if (!TextUtils.isEmpty(content)) {
                            if (content.contains("@") || content.contains(".com")) {
                                showToast(R.string.com_custom_replaced_alert);
                                content = content.replace("@", "#");
                                content = content.replace(".com", "*");
                            }
                            presenter.sendTxtMsg(content);
                            // The input is cleared only on this path. afterTextChanged then swaps
                            // the send button back to the extension button.
                            editText.getText().clear();
                        } else {
                            showToast(R.string.toast_null_content);
                        }
                    }
                } else {
                    mTvTipNetwork.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ll_short_video:
                // Camera and microphone permissions are required before ShortVideoActivity opens
                // with request code 1; denial only shows a toast.
                requestPermission(new PermissionCallBack() {
                                      @Override
                                      public void permissionGranted() {
                                          start2ActivityForResult(ShortVideoActivity.class, 1);
                                      }

                                      @Override
                                      public void permissionDenied() {
                                          showToast(R.string.toast_need_permission);
                                      }
                                  },
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 (short video) calls the presenter without using the returned data.
        // Request code 101 (album) reads the picked media from the EasyPhotos result list.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                presenter.sendShortRecordMsg();
            } else if (requestCode == 101) {
                ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                // The album was opened with setCount(1), so index 0 is the only selection.
                Photo photo = resultPhotos.get(0);
                // The media is treated as a video when its type string contains "video", and as an
                // image otherwise.
                CustomerMsgType type = photo.type.contains("video") ? CustomerMsgType.video : CustomerMsgType.image;
                // A 25 MB video (26,214,400 bytes) exceeds 20,971,520 and is rejected with a
                // toast; an image of any size is sent.
                if (type == CustomerMsgType.video && photo.size > MAX_VIDOE_SIZE) {
                    showToast(R.string.com_customer_service_video_limit);
                } else {
                    presenter.sendMediaMsg(photo.path, type);
                }
            }
        }
    }

    @Override
    public void addRecord(CustomerRecord record) {
        adapter.addRecord(record);
    }

    @Override
    public void addRecord(CustomerRecord record, String msgId) {
        adapter.addRecord(record, msgId);
    }

    @Override
    public void addRecords(List<CustomerRecord> list) {
        adapter.addRecords(list);
    }

    @Override
    public void setTitle(String woName) {
        title.setText(woName);
    }

    @Override
    public void refreshRecord(CustomerRecord record) {
        adapter.refreshRecord(record);
    }

    @Override
    public void scrollToLastPosition() {
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Jumps with no animation and offset 0, so the last record's top is aligned with the top
        // of the list. smoothScrollToLast animates instead.
        manager.scrollToPositionWithOffset(adapter.getItemCount() - 1, 0);
    }

    @Override
    public void smoothScrollToLast() {
        recyclerView.smoothScrollToPosition(adapter.getItemCount() - 1);
    }


    @Override
    public void showNoMoreMsg() {
        showToast(R.string.com_no_more_data_label);
        // Both terminal paging outcomes end the pull-to-refresh spinner, so the user can pull
        // again.
        stopRefresh();
    }

    @Override
    public void showGetHistoryMsgError() {
        showToast(R.string.device_get_data_failed);
        stopRefresh();
    }

    @Override
    public void stopRefresh() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public List<CustomerRecord> getList() {
        return adapter.getList();
    }

    @Override
    public void finish() {
        super.finish();
        // The presenter is released only on paths that call finish(), such as back navigation or
        // the chat-closed dialog.
        presenter.onRelease();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Hides the keyboard when the touch falls outside the excluded views. The event is still
        // dispatched normally afterward.
        DisplayUtil.hideInputWhenTouchOtherView(this, ev, getExcludeTouchHideInputViews());
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 不受软件盘隐藏控制的view
     */
    private List<View> getExcludeTouchHideInputViews() {
        // Tapping the input field or the send button does not trigger the hide, so typing and
        // sending keep the keyboard open.
        List<View> excludeViews = new ArrayList<>();
        excludeViews.add(editText);
        excludeViews.add(sendTextView);
        return excludeViews;
    }

    /**
     * Starts as true until the presenter calls setAdapterOnline. The solved-item listener reads it
     * to decide whether to send feedback.
     */
    private boolean isOnline = true;

    @Override
    public void setAdapterOnline(boolean isOnline) {
        this.isOnline = isOnline;
        adapter.setIsOnLine(isOnline);
    }

    @Override
    public void setEmail(int winType) {

    }

    @Override
    public void onTakePhoto(TResult result) {
        // Closes the base class's progress dialog, copies the captured image with FileUtil, and
        // sends the copy's path as an image message.
        getTakePhoto().getProgressDialog().dismiss();
        String path = FileUtil.copyTakePhoto(this, result.getImage().getPath());
        presenter.sendMediaMsg(path, CustomerMsgType.image);
    }

    private void startListenNewestCustomMessageFeedback() {
        // The bus is observed on the main thread because a match creates and shows a dialog.
        subscribe = RxBus.getInstance().toObservable(MqttFinishCustomMessageChatBean.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(messageChatBean -> {
            //mqtt已结束聊天
            if (messageChatBean.getMsgid().equals("227")) {
                // Only an event with msgid "227" that carries this screen's work order number
                // reacts; events for other orders are ignored.
                if (messageChatBean.getWorkOrderNo().equals(woNo)) {
                    // A new dialog is created only when none exists or the previous one is no
                    // longer showing, so repeated events do not stack dialogs.
                    if (CustomerServiceActivity.this.finishCustomerDialog == null || (CustomerServiceActivity.this.finishCustomerDialog != null && !CustomerServiceActivity.this.finishCustomerDialog.isShowing())) {
                        finishCustomerDialog = CommonUtils.showDlg(CustomerServiceActivity.this, getString(R.string.alert_tips), getString(R.string.user_customer_service_close), getString(R.string.com_ok), (DialogInterface.OnClickListener) (d, which) -> {
                            // Confirming finishes the activity, which also releases the presenter
                            // through the finish() override.
                            finish();
                            d.dismiss();
                        }, null, null, false);
                    }
                }
            }
        }, throwable -> {
            // The error is only logged. In RxJava, an error ends the subscription, so no later
            // close events are received.
            Logger.e("TAG", "mqttPushMsg handle error");
        });
    }

    /**
     * Holds the most recent chat-closed dialog so the duplicate guard can check whether it is
     * showing.
     */
    private Dialog finishCustomerDialog;

    /**
     * 监听网络变化的 BroadcastReceiver
     */
    class NetworkChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Uses the enclosing activity's system service. The activity must still be alive,
            // which the onDestroy unregistration ensures.
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            //返回当前活动的网络信息
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // Only hides the network tip and never shows it; the tip is shown solely when sending
            // fails while offline.
            if (networkInfo != null && networkInfo.isAvailable()) {
                if (mTvTipNetwork.getVisibility() == View.VISIBLE) {
                    mTvTipNetwork.setVisibility(View.GONE);
                }
            }
        }
    }
}
