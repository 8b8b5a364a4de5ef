/*
 * Shows a cellular device's data plan and sells data packages for it. Two SDK queries run at
 * start: one gets the packages for sale and the other gets current usage, both keyed by a serial
 * string or by a device ID. Their callbacks parse the JSON into the fields response and
 * trafficNumberBean, then post a message code to mHandler. The handler fills in the views: usage
 * labels, progress bar, pre-activated list and the selectable package strip. The pay button checks
 * a month total against the server's limit before it opens the payment screen, and a successful
 * payment either reloads usage or closes the screen.
 */
package com.dormelin.weeye.view.activity.setting;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.base.adapter.BaseAdapter;
import com.fenrofen.base.entity.app_bean.TrafficNumberBean;
import com.fenrofen.base.entity.app_bean.TrafficPacketBean;
import com.fenrofen.base.util.ArithUtil;
import com.fenrofen.base.util.GeneralGlideShowUtil;
import com.fenrofen.base.util.NetUtil;
import com.fenrofen.base.util.NoDoubleClickUtil;
import com.fenrofen.base.util.TimeUtil;
import com.fenrofen.base.util.utils.DisplayUtil;
import com.fenrofen.base.view.dialog.ButtomFullDialogView;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.fenrofen.sdk.utils.GsonUtil;
import com.fenrofen.sdk.utils.Logger;
import com.dormelin.weeye.R;
import com.dormelin.weeye.view.adapter.TrafficPacketHistoryAdapter;
import com.dormelin.weeye.view.adapter.TrafficPacketSlectAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Reached through this router path. The extras must hold either isNetWorkBad set to true with a
 * CameraInfoSn serial, or a serializable cameraInfo. initData reads the extras without a null
 * check on the bundle, so they cannot be absent.
 */
@Route(path = "/app/traffic/activity")
public class TrafficManagerActivity extends BaseActivity {

    /**
     * Set only on the normal path, from the cameraInfo extra. Both the device ID queries and the
     * pay intent read it, so it must be non-null whenever isNetWorkBad is false.
     */
    public CameraInfo cameraInfo;
    private Bundle bundle;
    private String uuid;
    /**
     * Selects the mode used in every request and in the pay intent. When true, the device is
     * identified by uuid and the device header is hidden. When false, it is identified by
     * cameraInfo's device ID.
     */
    private boolean isNetWorkBad;

    /**
     * Message codes passed from the two SDK callbacks to mHandler. Each of the two queries has its
     * own success and failure pair.
     */
    private final int GET_4G_TRAFFIC_PACKET_SUCCESS = 1001;
    private final int GET_4G_TRAFFIC_PACKET_FAIL = 1002;
    private final int GET_4G_TRAFFIC_NUMBER_SUCCESS = 1003;
    private final int GET_4G_TRAFFIC_NUMBER_FAIL = 1004;

    private RelativeLayout mLayoutDeviceInfo;
    private ImageView mIvCameraIcon;
    private TextView mTvDeviceNameInfo;

    private RelativeLayout mRlTraffic;
    private LinearLayout mLlCard;
    private TextView mTvCardNumber;
    private ImageView mIvCopy;
    private TextView mTvLine;
    private TextView mTvTrafficNumberDate;
    private ProgressBar mPbTrafficBar;
    private LinearLayout mLlTrafficIng;
    private TextView mTvTotalNumber;
    private TextView mTvSurplusIng;
    private TextView mTvUsedIng;
    private TextView mTvTrafficTip;

    private LinearLayout mLlNoUseTraffic;
    private LinearLayout mLlNoUseTrafficDetail;
    private LinearLayout ll_used_ing;
    private ImageView mIvExpand;
    private RecyclerView rv_no_use_list;

    private RelativeLayout mRlTrafficPacket;
    private TextView mTvTrafficPacketTitle;
    private TextView mTvTrafficPacketTitleAlert;
    private RecyclerView mRvTrafficPacket;
    private TrafficPacketHistoryAdapter trafficPacketHistoryAdapter;
    private TrafficPacketSlectAdapter trafficPacketSlectAdapter;
    private TextView mTvPrice;
    private TextView mBtnPay;
    private TextView tv_open_chart;

    /**
     * Latest parsed package-for-sale reply. dealPacket reads it, and the pay click reads it for
     * the month limit.
     */
    private TrafficPacketBean response;
    /**
     * Latest parsed usage reply. dealTrafficNumber, the pay click's month count, the copy button
     * and the chart all read it.
     */
    private TrafficNumberBean trafficNumberBean;

    /**
     * Replaced by the reply's own list in dealPacket. setPacketPrice indexes it, so its size must
     * cover every position the adapter can report.
     */
    private List<TrafficPacketBean.PackageListDTO> packagePayList = new ArrayList<>();
    /**
     * Stays null until a non-empty package list arrives. The pay click returns early while it is
     * null.
     */
    private TrafficPacketBean.PackageListDTO selectedPacketPay;

    /**
     * The same list instance is handed to trafficPacketHistoryAdapter. dealTrafficNumber therefore
     * clears and refills it in place rather than replacing it, so the adapter sees the new rows.
     */
    private List<TrafficNumberBean.ResultDataDTO.PreActivePackageListDTO> preActivePackageList = new ArrayList<>();

    /**
     * 图表相关
     */
    private BarChart mBarChart;
    private TextView tv_no_record;
    /**
     * The layout must be set before initView looks up views. initView in turn calls initData, so
     * all setup runs from here in that order.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_traffic_manager);
        initView();
    }

    /**
     * Binds every view field, then gives the package strip a horizontal layout manager. It calls
     * initData last because initData starts requests and sets up adapters that use these views.
     */
    @Override
    public void initView() {
        super.initView();
        setTitle(getString(R.string.com_traffic_manager));

        mLayoutDeviceInfo = (RelativeLayout) findViewById(R.id.layout_device_info);
        mIvCameraIcon = (ImageView) findViewById(R.id.ivCameraIcon);
        mTvDeviceNameInfo = (TextView) findViewById(R.id.tv_device_name_info);

        mRlTraffic = (RelativeLayout) findViewById(R.id.rl_traffic);
        mLlCard = (LinearLayout) findViewById(R.id.ll_card);
        mTvCardNumber = (TextView) findViewById(R.id.tv_card_number);
        mIvCopy = (ImageView) findViewById(R.id.iv_copy);
        mTvLine = (TextView) findViewById(R.id.tv_line);
        mTvTrafficNumberDate = (TextView) findViewById(R.id.tv_traffic_number_date);
        mPbTrafficBar = (ProgressBar) findViewById(R.id.pb_traffic_bar);
        mLlTrafficIng = (LinearLayout) findViewById(R.id.ll_traffic_ing);
        mTvTotalNumber = (TextView) findViewById(R.id.tv_total_number);
        mTvSurplusIng = (TextView) findViewById(R.id.tv_surplus_ing);
        mTvUsedIng = (TextView) findViewById(R.id.tv_used_ing);
        mTvTrafficTip = (TextView) findViewById(R.id.tv_traffic_tip);
        mLlNoUseTraffic = (LinearLayout) findViewById(R.id.ll_no_use_traffic);
        mLlNoUseTrafficDetail = (LinearLayout) findViewById(R.id.ll_no_use_traffic_detail);
        ll_used_ing  = (LinearLayout) findViewById(R.id.ll_used_ing);
        rv_no_use_list = (RecyclerView) findViewById(R.id.rv_no_use_list);
        mIvExpand = (ImageView) findViewById(R.id.iv_expand);

        mRlTrafficPacket = (RelativeLayout) findViewById(R.id.rl_traffic_packet);
        mTvTrafficPacketTitle = (TextView) findViewById(R.id.tv_traffic_packet_title);
        mTvTrafficPacketTitleAlert = (TextView) findViewById(R.id.tv_traffic_packet_title_alert);
        mRvTrafficPacket = (RecyclerView) findViewById(R.id.rv_traffic_packet);
        mTvPrice = (TextView) findViewById(R.id.tv_price);
        mBtnPay = (TextView) findViewById(R.id.btn_pay);
        tv_open_chart = (TextView) findViewById(R.id.tv_open_chart);

        // The packages for sale scroll sideways. The pre-activated list gets its own vertical
        // manager in initData.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        mRvTrafficPacket.setLayoutManager(manager);

        initData();
    }

    @Override
    public void initData() {
        super.initData();

        // Both modes read their device key from these extras. The same bundle object is later
        // passed on unchanged to the order screen.
        bundle = getIntent().getExtras();
        isNetWorkBad = bundle.getBoolean("isNetWorkBad", false);
        // Serial mode: the device header is hidden and both queries are keyed by uuid, with a null
        // device ID.
        if (isNetWorkBad) {
            uuid = bundle.getString("CameraInfoSn","");
            mLayoutDeviceInfo.setVisibility(View.GONE);
            rv_no_use_list.setLayoutManager(new LinearLayoutManager(this));
            // Both queries are asynchronous and report back through mHandler. Their results are
            // handled only after initData returns, which is after the history adapter below has
            // been created.
            getTrafficPacket(uuid, null);
            getTrafficNumber(uuid, null);
        } else {
            // Device mode: the header shows the device icon and name, and both queries are keyed
            // by the device ID.
            if (bundle != null) {
                cameraInfo = (CameraInfo) bundle.getSerializable("cameraInfo");
            }
            mLayoutDeviceInfo.setVisibility(View.VISIBLE);
            // When the icon URL fails to load, Glide shows the default camera drawable instead.
            Glide.with(this).load(cameraInfo.getDeviceIcon()).error(R.drawable.ic_default_ipc).into(mIvCameraIcon);
            mTvDeviceNameInfo.setText(cameraInfo.getDeviceName());
            rv_no_use_list.setLayoutManager(new LinearLayoutManager(this));
            // Seeds the collapsed state that the expand toggle in dealTrafficNumber reads. In
            // serial mode the tag stays null, which the toggle also treats as collapsed.
            mIvExpand.setTag(false);
            getTrafficPacket(null, cameraInfo.getDeviceID());
            getTrafficNumber(null, cameraInfo.getDeviceID());
        }

        // Wraps preActivePackageList directly, so later in-place edits plus a notify call refresh
        // the rows.
        trafficPacketHistoryAdapter = new TrafficPacketHistoryAdapter(preActivePackageList, R.layout.traffic_packet_history_item);
        rv_no_use_list.setAdapter(trafficPacketHistoryAdapter);

        // The pay flow adds up the month count of everything already bought or selected, rejects
        // the purchase if it exceeds the server limit, and otherwise opens the payment screen.
        mBtnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtil.isDoubleClick()) {
                    return;
                }
                // No package has been selected yet, either because the list has not loaded or
                // because it came back empty, so nothing can be bought.
                if (selectedPacketPay == null) {
                    return;
                }
                // Each meal type adds a fixed amount: "s" adds 3, "x" adds 6, "y" adds 12, and any
                // other non-empty value adds 1. An empty or null type adds nothing. The comparison
                // ignores case.
                int allPackageMonth = 0;
                // First source: each pre-activated package waiting in the queue.
                if (preActivePackageList != null) {
                    for (int i=0; i<preActivePackageList.size(); i++) {
                        if (!TextUtils.isEmpty(preActivePackageList.get(i).getMealType())) {
                            if (preActivePackageList.get(i).getMealType().equalsIgnoreCase("s")) {
                                allPackageMonth++;
                                allPackageMonth++;
                                allPackageMonth++;
                            } else if (preActivePackageList.get(i).getMealType().equalsIgnoreCase("x")) {
                                allPackageMonth++;
                                allPackageMonth++;
                                 allPackageMonth++;
                                 allPackageMonth++;
                                allPackageMonth++;
                                allPackageMonth++;
                            } else if (preActivePackageList.get(i).getMealType().equalsIgnoreCase("y")) {
                                allPackageMonth++;
                                allPackageMonth++;
                                allPackageMonth++;
                                allPackageMonth++;
                                allPackageMonth++;
                                allPackageMonth++;
                                allPackageMonth++;
                                allPackageMonth++;
                                allPackageMonth++;
                                allPackageMonth++;
                                allPackageMonth++;
                                allPackageMonth++;
                            } else {
                                allPackageMonth++;
                            }
                        }
                    }
                }
                // Second source: the plan that is active now, read from the usage reply's
                // subscriber quota. Its type comes from getMearlType rather than getMealType.
                if (trafficNumberBean != null && trafficNumberBean.getResultData() != null && trafficNumberBean.getResultData().getSubscriberQuota() != null) {
                    TrafficNumberBean.ResultDataDTO.SubscriberQuotaDTO subscriberQuotaDTO = trafficNumberBean.getResultData().getSubscriberQuota();
                    if (!TextUtils.isEmpty(subscriberQuotaDTO.getMearlType())) {
                        if (subscriberQuotaDTO.getMearlType().equalsIgnoreCase("s")) {
                            allPackageMonth++;
                            allPackageMonth++;
                            allPackageMonth++;
                        } else if (subscriberQuotaDTO.getMearlType().equalsIgnoreCase("x")) {
                            allPackageMonth++;
                            allPackageMonth++;
                            allPackageMonth++;
                            allPackageMonth++;
                            allPackageMonth++;
                            allPackageMonth++;
                        } else if (subscriberQuotaDTO.getMearlType().equalsIgnoreCase("y")) {
                            allPackageMonth++;
                            allPackageMonth++;
                            allPackageMonth++;
                            allPackageMonth++;
                            allPackageMonth++;
                            allPackageMonth++;
                            allPackageMonth++;
                            allPackageMonth++;
                            allPackageMonth++;
                            allPackageMonth++;
                            allPackageMonth++;
                            allPackageMonth++;
                        } else {
                            allPackageMonth++;
                        }
                    }
                }
                // Third source: the package about to be bought. It is counted the same way, so the
                // total covers what the device will hold after payment.
                if (selectedPacketPay != null) {
                    if (!TextUtils.isEmpty(selectedPacketPay.getMealType())) {
                        if (selectedPacketPay.getMealType().equalsIgnoreCase("s")) {
                            allPackageMonth++;
                            allPackageMonth++;
                            allPackageMonth++;
                        } else if (selectedPacketPay.getMealType().equalsIgnoreCase("x")) {
                            allPackageMonth++;
                            allPackageMonth++;
                            allPackageMonth++;
                            allPackageMonth++;
                            allPackageMonth++;
                            allPackageMonth++;
                        } else if (selectedPacketPay.getMealType().equalsIgnoreCase("y")) {
                            allPackageMonth++;
                            allPackageMonth++;
                            allPackageMonth++;
                            allPackageMonth++;
                            allPackageMonth++;
                            allPackageMonth++;
                            allPackageMonth++;
                            allPackageMonth++;
                            allPackageMonth++;
                            allPackageMonth++;
                            allPackageMonth++;
                            allPackageMonth++;
                        } else {
                            allPackageMonth++;
                        }
                    }
                }
                // No limit applies when the package reply is missing or its maximum is zero or
                // less. Example: one queued "x" (6), a current "s" (3) and a selected "y" (12)
                // give 21; with a maximum of 18 the toast is shown and the payment screen never
                // opens.
                if (response != null && response.getMaxMonthQuantity() > 0) {
                    if (allPackageMonth > response.getMaxMonthQuantity()) {
                        showToast(getString(R.string.com_buy_traffic_packet_more));
                        return;
                    }
                }
                // This local bundle is separate from the field of the same name. The order screen
                // below still receives the incoming extras.
                Intent intent = new Intent();
                intent.setClass(TrafficManagerActivity.this, CloudPayActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("type", "TRAFFIC");
                bundle.putInt("amount", 1);
                bundle.putString("currencySymbol", selectedPacketPay.getCurrencySymbol());
                bundle.putString("currencyCode", selectedPacketPay.getCurrencyCode());
                bundle.putString("money", selectedPacketPay.getMoney());
                // The payment screen receives the same device key as the queries, either uuid or
                // the device ID, never both.
                if (isNetWorkBad) {
                    bundle.putString("uuid", uuid);
                } else {
                    bundle.putString("deviceId", cameraInfo.getDeviceID());
                }
                bundle.putString("packageId", selectedPacketPay.getId());
                intent.putExtras(bundle);
                // Request code 40 is the one onActivityResult checks for.
                TrafficManagerActivity.this.startActivityForResult(intent,40);
            }
        });
        // The title bar's right text opens the order list and passes along the incoming extras.
        // That page therefore gets the same mode flag and device key.
        rightText.setText(getString(R.string.cloud_pay_my_order));
        rightText.setVisibility(View.VISIBLE);
        rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtil.isDoubleClick()) {
                    return;
                }
                start2Activity(TrafficMyOrderActivity.class, bundle);
            }
        });
    }

    /**
     * A Handler with no explicit Looper uses the Looper of the thread that creates it, which is
     * the thread that builds the activity. View updates from the SDK callbacks therefore run on
     * that thread, after the current message finishes.
     */
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // Only the package query shows the loading indicator, so only its two outcomes
                // dismiss it.
                case GET_4G_TRAFFIC_PACKET_SUCCESS:
                    dismissLoading();
                    dealPacket();
                    break;

                case GET_4G_TRAFFIC_PACKET_FAIL:
                    dismissLoading();
                    break;

                case GET_4G_TRAFFIC_NUMBER_SUCCESS:
                    dealTrafficNumber();
                    break;

                // A failed usage query shows a red load-failed tip and leaves the labels at their
                // earlier values.
                case GET_4G_TRAFFIC_NUMBER_FAIL:
                    mTvTrafficTip.setText(getString(R.string.device_load_fail));
                    mTvTrafficTip.setTextColor(getResources().getColor(R.color.color_red_ff6969));
                    GeneralGlideShowUtil.toImgTextViewDrwableLeft(mTvTrafficTip, R.drawable.ic_alarm_red_alert, DisplayUtil.dpToPx(TrafficManagerActivity.this, 12));
                    break;
            }
            // Returning false lets the Handler's own handleMessage run after this callback as
            // well.
            return false;
        }
    });

    /**
     * Without a connection it only shows a toast, so the tip keeps its previous text. Otherwise it
     * sets the red loading tip, which dealTrafficNumber or the failure message later replaces.
     */
    private void getTrafficNumber(String uuid, String deviceId) {
        if (!NetUtil.isConnected(this)) {
            showToast(getString(R.string.toast_network_error));
            return;
        }
        mTvTrafficTip.setText(getString(R.string.alert_loading));
        mTvTrafficTip.setTextColor(getResources().getColor(R.color.color_red_ff6969));
        GeneralGlideShowUtil.toImgTextViewDrwableLeft(mTvTrafficTip, R.drawable.ic_alarm_red_alert, DisplayUtil.dpToPx(this, 12));
        FenrofenUser.getInstance().getTrafficNumber(uuid, deviceId, new IStringResultCallback() {
            @Override
            public void onSuccess(String data) {
                // An empty body or JSON that does not parse sends no message at all. The package
                // query reports that case as a failure instead.
                if (!TextUtils.isEmpty(data)) {
                    trafficNumberBean = GsonUtil.fromJson(data, TrafficNumberBean.class);
                    if (trafficNumberBean != null) {
                        mHandler.sendEmptyMessage(GET_4G_TRAFFIC_NUMBER_SUCCESS);
                    }
                }
            }

            @Override
            public void onError(int code, String error) {
                mHandler.sendEmptyMessage(GET_4G_TRAFFIC_NUMBER_FAIL);
            }
        });
    }

    /**
     * Fetches the packages for sale and the limit values. The loading indicator is shown only
     * after the connection check passes, so the offline path never leaves a spinner behind.
     */
    private void getTrafficPacket(String uuid, String deviceId) {
        if (!NetUtil.isConnected(this)) {
            showToast(getString(R.string.toast_network_error));
            return;
        }
        showLoading();
        FenrofenUser.getInstance().get4GDeviceFlow(uuid, deviceId, new IStringResultCallback() {
            @Override
            public void onSuccess(String data) {
                if (!TextUtils.isEmpty(data)) {
                    response = GsonUtil.fromJson(data, TrafficPacketBean.class);
                    if (response != null) {
                        mHandler.sendEmptyMessage(GET_4G_TRAFFIC_PACKET_SUCCESS);
                        return;
                    }
                }
                // Reached when the body is empty or does not parse into a bean. Both cases count
                // as failure, which still dismisses the loading indicator.
                mHandler.sendEmptyMessage(GET_4G_TRAFFIC_PACKET_FAIL);
            }

            @Override
            public void onError(int code, String error) {
                mHandler.sendEmptyMessage(GET_4G_TRAFFIC_PACKET_FAIL);
            }
        });
    }

    /**
     * Turns trafficNumberBean into the card number, the MB labels and colour, the remaining-share
     * bar, the expiry line, the chart link and the pre-activated list. It runs again after each
     * successful payment in device mode, so each section both sets and clears its own state.
     */
    private void dealTrafficNumber() {
        mTvTrafficTip.setText(getString(R.string.com_traffic_remain_tip));
        mTvTrafficTip.setTextColor(getResources().getColor(R.color.font_des));
        GeneralGlideShowUtil.toImgTextViewDrwableClear(mTvTrafficTip);
        // The copy button gets its listener only when the reply carries a SIM ID. The listener
        // reads the field again at click time, so a later reload changes what it copies.
        if (!TextUtils.isEmpty(trafficNumberBean.getSimID())) {
            mTvCardNumber.setText(trafficNumberBean.getSimID());
            mIvCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NoDoubleClickUtil.isDoubleClick()) {
                        return;
                    }
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    clipboard.setText(trafficNumberBean.getSimID());
                    showToast(getString(R.string.toast_copy_success));
                }
            });
        }
        // The labels reset to zero first, so a reply without a quota, or with empty fields, shows
        // 0MB rather than stale numbers.
        mTvSurplusIng.setText("0" + "MB");
        mTvTotalNumber.setText("0" + "MB");
        mTvUsedIng.setText("0" + "MB");
        if (trafficNumberBean.getResultData() != null && trafficNumberBean.getResultData().getSubscriberQuota() != null) {
            TrafficNumberBean.ResultDataDTO.SubscriberQuotaDTO subscriberQuotaDTO = trafficNumberBean.getResultData().getSubscriberQuota();
            if (!TextUtils.isEmpty(subscriberQuotaDTO.getQtabalance())) {
                mTvSurplusIng.setText(subscriberQuotaDTO.getQtabalance() + "MB");
                // True when the balance compares below 100. Example: a balance of 80 turns the
                // remaining label red, while 150 uses the normal title colour.
                boolean trafficIsEnough = ArithUtil.compareNumber(subscriberQuotaDTO.getQtabalance(), "100") == -1;
                if (trafficIsEnough) {
                    mTvSurplusIng.setTextColor(getResources().getColor(R.color.color_red_ff6969));
                } else {
                    mTvSurplusIng.setTextColor(getResources().getColor(R.color.text_title));
                }
            }
            if (!TextUtils.isEmpty(subscriberQuotaDTO.getQtavalue())) {
                mTvTotalNumber.setText(subscriberQuotaDTO.getQtavalue() + "MB");
            }
            if (!TextUtils.isEmpty(subscriberQuotaDTO.getQtaconsumption())) {
                mTvUsedIng.setText(subscriberQuotaDTO.getQtaconsumption() + "MB");
            }
            // The check tests balance and total, and the ratio is computed from balance over
            // total. Example: a balance of 350 and a total of 1000 give 0.35, then 35, which sets
            // the bar to 35%.
            if (!TextUtils.isEmpty(subscriberQuotaDTO.getQtabalance()) && !TextUtils.isEmpty(subscriberQuotaDTO.getQtavalue())) {
                String number1 = ArithUtil.division(subscriberQuotaDTO.getQtabalance(), subscriberQuotaDTO.getQtavalue(), 2, BigDecimal.ROUND_HALF_DOWN);
                String number2 = ArithUtil.multiplication(number1, "100", 0, BigDecimal.ROUND_HALF_DOWN);
                mPbTrafficBar.setProgress(Integer.parseInt(number2));
            }
            if (!TextUtils.isEmpty(subscriberQuotaDTO.getExpireTime())) {
                // The expiry field is parsed as a long and formatted through TimeUtil.toNYR. A
                // value that is not numeric throws here.
                String dateStr = String.format(Locale.CHINA, getString(R.string.cloud_service_expire_date), TimeUtil.toNYR(Long.parseLong(subscriberQuotaDTO.getExpireTime())));
                mTvTrafficNumberDate.setText(dateStr);
            }
        }
        // The usage row opens the chart only when history entries exist. Otherwise the arrow is
        // removed and the listener is cleared, so a reload with empty history also disables a row
        // that was enabled before.
        if (trafficNumberBean.getResultData() !=null && trafficNumberBean.getResultData().getHistoryQuota() != null && trafficNumberBean.getResultData().getHistoryQuota().size() > 0) {
            GeneralGlideShowUtil.toImgTextViewDrwableRight(tv_open_chart, R.drawable.ic_arrow_right_n_small);
            ll_used_ing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (NoDoubleClickUtil.isDoubleClick()) {
                        return;
                    }
                    showTrafficStatistics();
                }
            });
        } else {
            GeneralGlideShowUtil.toImgTextViewDrwableClear(tv_open_chart);
            ll_used_ing.setOnClickListener(null);
        }

        // The list is refreshed in place because the adapter holds this instance. The section is
        // hidden when the reply has no list or an empty one.
        if (trafficNumberBean.getResultData() != null && trafficNumberBean.getResultData().getPreActivePackageList() != null) {
            preActivePackageList.clear();
            preActivePackageList.addAll(trafficNumberBean.getResultData().getPreActivePackageList());
            if (preActivePackageList.size() > 0) {
                trafficPacketHistoryAdapter.notifyDataSetChanged();
                mLlNoUseTraffic.setVisibility(View.VISIBLE);
                mIvExpand.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The open or closed state lives in the view tag. A null tag counts as
                        // closed, so the first tap always expands.
                        boolean isExpend = Boolean.TRUE.equals(mIvExpand.getTag());
                        if (isExpend) {
                            mIvExpand.setTag(false);
                            mLlNoUseTrafficDetail.setVisibility(View.GONE);
                            mIvExpand.setImageResource(R.drawable.ic_traffic_manager_expand_more);
                        } else {
                            mIvExpand.setTag(true);
                            mLlNoUseTrafficDetail.setVisibility(View.VISIBLE);
                            mIvExpand.setImageResource(R.drawable.ic_traffic_manager_hidden_more);
                        }
                    }
                });
            } else {
                mLlNoUseTraffic.setVisibility(View.GONE);
            }
        } else {
            mLlNoUseTraffic.setVisibility(View.GONE);
        }
    }

    /**
     * Installs a new selection adapter for each reply and preselects the first package, so a price
     * and a selectedPacketPay exist as soon as the list is shown.
     */
    private void dealPacket() {
        packagePayList = response.getPackageList();
        // The package reply can also fill the card number. Whichever of the two replies is handled
        // last sets the text.
        if (!TextUtils.isEmpty(response.getSimID())) {
            mTvCardNumber.setText(response.getSimID());
        }
        if (packagePayList != null && packagePayList.size() > 0) {
            trafficPacketSlectAdapter = new TrafficPacketSlectAdapter(packagePayList, R.layout.traffic_packet_item);
            mRvTrafficPacket.setAdapter(trafficPacketSlectAdapter);
            setPacketPrice(0);
            trafficPacketSlectAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                @Override
                public void onClick(int position) {
                    // The adapter gets the index to mark the chosen item, and the same index
                    // selects the package used for the price and for payment.
                    trafficPacketSlectAdapter.setIndex(position);
                    setPacketPrice(position);
                }
            });
        }
    }

    /**
     * Callers pass positions taken from this list. The size check only guards against an empty
     * list, not against an out-of-range index.
     */
    private void setPacketPrice(int index) {
        if (packagePayList.size() > 0) {
            selectedPacketPay = packagePayList.get(index);
            mTvPrice.setText(selectedPacketPay.getCurrencySymbol()+selectedPacketPay.getMoney());
        }
    }

    /**
     * Maps a unit code to a label: "g" in any case gives "GB", and every other value gives "MB". A
     * null unit throws on the equalsIgnoreCase call.
     */
    private String getTrafficUnit(String unit) {
        if (unit.equalsIgnoreCase("g")) {
            return "GB";
        } else {
            return "MB";
        }
    }

    /**
     * Only request 40 with RESULT_OK, a non-null intent and payStatus 1 counts as a completed
     * payment. In serial mode the screen then closes; in device mode only the usage query runs
     * again, which refreshes the quota and the queued list.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 40) {
            if (resultCode == RESULT_OK && data != null) {
                Bundle bundle = data.getExtras();
                int payStatus = bundle.getInt("payStatus", 0);
                if (payStatus == 1) {
                    if (isNetWorkBad) {
                        uuid = bundle.getString("CameraInfoSn","");
                        finish();
                    } else {
                        getTrafficNumber(null, cameraInfo.getDeviceID());
                    }
                }
            }
        }
    }

    /**
     * Builds a fresh bottom dialog on each tap and rebinds mBarChart and tv_no_record to its
     * views, so setTrafficData draws into the dialog being shown. Tapping the top area closes it.
     */
    private void showTrafficStatistics() {
        View menuView = LayoutInflater.from(this).inflate(R.layout.dialog_traffic_statistics, null);
        ButtomFullDialogView trafficStatisticsDialog = new ButtomFullDialogView(this, menuView, true);
        RelativeLayout rl_top = (RelativeLayout) menuView.findViewById(R.id.rl_top);
        mBarChart = (BarChart) menuView.findViewById(R.id.mBarChart);
        tv_no_record = (TextView) menuView.findViewById(R.id.tv_no_record);
        // This history check repeats the one that enabled the row. setTrafficData can still switch
        // to the no-record text if every entry is filtered out.
        if (trafficNumberBean != null && trafficNumberBean.getResultData() != null && trafficNumberBean.getResultData().getHistoryQuota() != null && trafficNumberBean.getResultData().getHistoryQuota().size() > 0) {
            tv_no_record.setVisibility(View.GONE);
            mBarChart.setVisibility(View.VISIBLE);
            setTrafficData();
        } else {
            tv_no_record.setVisibility(View.VISIBLE);
            mBarChart.setVisibility(View.GONE);
        }
        rl_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trafficStatisticsDialog.dismiss();
            }
        });
        trafficStatisticsDialog.show();
    }

    /**
     * Builds bars from the history entries and pads them to at least seven, then sets up the axes
     * and applies a horizontal stretch that grows with the bar count.
     */
    private void setTrafficData() {
        List<TrafficNumberBean.ResultDataDTO.HistoryQuotaDTO> list = trafficNumberBean.getResultData().getHistoryQuota();
        ArrayList<BarEntry> entries = new ArrayList<>();
        String maxNumberStr = "0";
        // This is the date one day after TimeUtil.getStartTime, treated as seconds and formatted
        // as yyyyMMdd. An entry with exactly that time is left out of the chart.
        String currentDateStr = TimeUtil.toFormat(TimeUtil.getStartTime()*1000L +  24*60*60*1000L, "yyyyMMdd");
        String lastDate = "";
        for (int i=0; i<list.size(); i++) {
            // Entries missing either a time or a consumption value are skipped without adding a
            // bar.
            if (TextUtils.isEmpty(list.get(i).getTime()) || TextUtils.isEmpty(list.get(i).getQtaconsumption())) {
                continue;
            }
            if (list.get(i).getTime().equals(currentDateStr)) {
                continue;
            }
            // lastDate keeps the time of the last accepted entry in list order, and the padding
            // loop counts back from it.
            lastDate = list.get(i).getTime();
            if (lastDate.length() < 4) {
                continue;
            }
            // x value is "1" + MMdd so that leading zeros of the month survive the float conversion
            String xValue = "1"+lastDate.substring((lastDate.length()-4));
            // This holds the largest consumption among the accepted entries, and the left axis is
            // scaled from it.
            if (ArithUtil.compareNumber(maxNumberStr, list.get(i).getQtaconsumption()) == -1) {
                maxNumberStr = list.get(i).getQtaconsumption();
            }
            // Bars follow list order. The x value comes from the time and the y value is the
            // consumption parsed as a float.
            entries.add(new BarEntry(Float.parseFloat(xValue), Float.parseFloat(list.get(i).getQtaconsumption())));
        }
        // When every entry was filtered out, the dialog shows the no-record text instead of an
        // empty chart.
        if (entries.size() == 0) {
            tv_no_record.setVisibility(View.VISIBLE);
            mBarChart.setVisibility(View.GONE);
            return;
        }
        // Padding starts from the last accepted entry's date, and each round steps back one day.
        long time = TimeUtil.dateToLong(lastDate, "yyyyMMdd");
        // Example: three accepted entries get four zero bars, one for each of the four days before
        // that date. Lists with seven or more entries are not padded.
        while (entries.size() < 7) {
            time = time - 1000L * 24 * 60 * 60;
            lastDate = TimeUtil.toFormat(time, "yyyyMMdd");
            if (lastDate.length() < 4) {
                continue;
            }
            lastDate = "1"+lastDate.substring((lastDate.length()-4));
            entries.add(new BarEntry(Float.parseFloat(lastDate), 0));
        }
        mBarChart.getDescription().setEnabled(false);// 设置描述
        mBarChart.setScaleEnabled(false);// 设置是否可以缩放
        mBarChart.setFitBars(true);// make the x-axis fit exactly all bars
        mBarChart.setDrawBorders(false);// 是否在图表上添加边框
        mBarChart.setDrawGridBackground(false);// 是否显示表格颜色

        XAxis xAxis = mBarChart.getXAxis();
        xAxis.setTextColor(getResources().getColor(R.color.font_des));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);// 不绘制网格线
        xAxis.setGranularityEnabled(false);// 是否粒度对齐
        // Asks for one label per bar, padded bars included.
        xAxis.setLabelCount(entries.size());
        // The label shows only the last two digits of the integer x value, which is the day part
        // of the MMdd suffix.
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                String strValue = (int) value+"";
                Logger.d("traffic--", strValue);
                if (strValue.length() > 2) {
                    strValue = strValue.substring(strValue.length()-2);
                }
                return strValue;
            }

        });

        // Only the left axis is drawn. It starts at zero and aims for five labels, without forcing
        // the count.
        YAxis rightAxis = mBarChart.getAxisRight();
        rightAxis.setEnabled(false);
        YAxis leftAxis = mBarChart.getAxisLeft();

        leftAxis.setAxisMinimum(0);
        leftAxis.setLabelCount(5, false);
        // The top of the axis is rounded up to the next multiple of five above maxNumber. Example:
        // 23 gives (4+1)*5 = 25, an exact 25 gives 30, and anything below 5 gives a maximum of 5.
        int maxNumber = ArithUtil.multiplicationNumber3(maxNumberStr);
        if (maxNumber >= 5) {
            leftAxis.setAxisMaximum((maxNumber/5+1)*5);
        } else {
            leftAxis.setAxisMaximum(5);
        }

        leftAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Axis labels drop the fraction and add an "M" suffix.
                return (int)value+"M";
            }

        });

        Legend l = mBarChart.getLegend();
        l.setEnabled(false);

        // When the chart already holds a data set, its entries are swapped and both notify calls
        // refresh it. Otherwise a single blue-free, value-less data set is created from the
        // entries.
        if (mBarChart.getData() != null && mBarChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) mBarChart.getData().getDataSetByIndex(0);
            set1.setValues(entries);
            mBarChart.getData().notifyDataChanged();
            mBarChart.notifyDataSetChanged();
        } else {
            BarDataSet dataSet = new BarDataSet(entries, "Date");
            dataSet.setColor(getResources().getColor(R.color.color_main));

            dataSet.setDrawValues(false);

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(dataSet);
            BarData data = new BarData(dataSets);
            // More than ten bars get a narrower width so they do not overlap.
            if (entries.size() > 10) {
                data.setBarWidth(0.7f);
            }
            mBarChart.setData(data);
            mBarChart.setFitBars(true);
        }
        mBarChart.invalidate();

        // The bar count sets the horizontal stretch: 2x for 11 to 20 bars and 3x above 20.
        // Refreshing the viewport with this matrix applies it even though user scaling is
        // disabled.
        Matrix matrix = new Matrix();
        if (entries.size() <= 10) {
            matrix.postScale(1f, 1f);
        }
        if (entries.size() > 10 && entries.size() <= 20) {
            matrix.postScale(2f, 1f);
        } else if (entries.size() > 20) {
            matrix.postScale(3f, 1f);
        }
        mBarChart.getViewPortHandler().refresh(matrix, mBarChart, false);
    }

    /**
     * Each call sets RESULT_OK with an empty extras bundle, both the close after payment and any
     * other close, so the caller always receives OK.
     */
    @Override
    public void finish() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        super.finish();
    }
}
