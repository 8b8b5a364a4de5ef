/*
 * Holds one purchase flow for the plan pages. A page sets the device(s) and servicePackageType,
 * calls initPaymentData, then getAllServerPackageInfo. Once the package list is in
 * serviceInfoData, checkProperty maps the picked package to the one sold for the current payType
 * and posts it with its price. createPaymentOrder, or the Google Play path (connectGooglePay, then
 * queryAndLaunchGooglePay, then handlePurchase), uses that mapped package with getIdList and
 * currentPrice. Each cloud call answers through its own LiveData, wrapped by result, so pages
 * observe instead of waiting.
 */
package com.dormelin.weeye.view.activity.cloud;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.dormelin.weeye.R;
import com.fenrofen.base.entity.app_bean.BaseData;
import com.fenrofen.base.entity.app_bean.BaseItemInfo;
import com.fenrofen.base.google.GooglePayCallback;
import com.fenrofen.base.google.GooglePurchase;
import com.fenrofen.base.google.GooglePurchasesState;
import com.fenrofen.base.google.LaunchBillingCallback;
import com.fenrofen.base.util.GooglePayManager;
import com.fenrofen.base.util.StringUtil;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.AddValueBean;
import com.fenrofen.base.entity.app_bean.AiAnalyzeProjectBean;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.ServicePackageBean;
import com.fenrofen.sdk.bean.ServicePackageInfo;
import com.fenrofen.sdk.bean.Traffic4gInfo;
import com.fenrofen.sdk.bean.YooItemInfo;
import com.fenrofen.sdk.callback.IResultCallback;
import com.fenrofen.sdk.callback.ISetDeviceParamsCallback;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.fenrofen.sdk.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The state of buying a service (cloud storage 0, AI 1, 4G data 2) shared by the plan pages of
 * BasePayActivity: the device(s), the packages the cloud offers, the chosen package and payment
 * way, and the cloud's answers to orders, activation codes and switches.
 */
public class CloudViewModel extends ViewModel {
    /**
     * Sent with package, order and close requests. handlePurchase turns 0 into 1 and every other
     * value into 2.
     */
    private int servicePackageType;
    private boolean formSetting;
    private boolean showGuid4g6s;
    private CameraInfo cameraInfo;
    /**
     * When it is non-empty it takes the place of cameraInfo in getIdList.
     */
    private List<CameraInfo> selectedDevice = new ArrayList<>();
    private String uuid;
    private int cloudType;
    private int repurchaseCloudType;
    private int currentTabPosition;

    private List<ServicePackageBean> currentPackageList = new ArrayList<>();
    /**
     * The package the user picked, under whatever payment way it is listed; realPackageBean is
     * derived from it.
     */
    private ServicePackageBean currentPackageBean;
    /** The chosen package as the chosen payment way sells it. */
    private ServicePackageBean realPackageBean;
    private boolean subscribe;
    private boolean checkAgreement;
    /**
     * "--" with an empty symbol means no priced package is chosen; checkPackage2 sets both.
     */
    private String currentPrice = "--";
    private String currencySymbol = "";
    private String saleId = "";
    private String saleCouponId = "";
    private String currencyOrderNum = "";

    /** The payment ways (BaseItemInfo: type is the payType, tag the way). */
    private final List<Object> itemList = new ArrayList<>();
    /**
     * The YooMoney choices, rebuilt by initPaymentData.
     */
    private final List<YooItemInfo> yooMoneyList = new ArrayList<>();
    private int selectedPaymentPosition;
    /**
     * The payment way in use: 2 for the PayPal and card entries, 3 for Google Pay, as
     * initPaymentData builds them. Packages are matched to it through their own payType.
     */
    private int payType;
    /**
     * The user's lasting choice, which payType may differ from for one page. 0 means none yet, so
     * initPaymentData then takes the first entry.
     */
    private int rememberPayType;
    private String payTag = "";
    private String yooPayType = "";
    private boolean webInit;

    /**
     * Its last value is read back by checkPackage2 and getHdImagesNum, so both find nothing until
     * the package list has arrived.
     */
    private final MutableLiveData<BaseData<ServicePackageInfo>> serviceInfoData = new MutableLiveData<>();
    /**
     * Gets realPackageBean, which may be null.
     */
    private final MutableLiveData<ServicePackageBean> currentPackageBeanData = new MutableLiveData<>();
    private final MutableLiveData<BaseData<String>> createOrderData = new MutableLiveData<>();
    private final MutableLiveData<String> userAgreementData = new MutableLiveData<>();
    private final MutableLiveData<BaseData<Boolean>> requestActiveData = new MutableLiveData<>();
    private final MutableLiveData<BaseData<Boolean>> uploadVideoData = new MutableLiveData<>();
    private final MutableLiveData<BaseData<Boolean>> setCloudAiSwitchData = new MutableLiveData<>();
    private final MutableLiveData<BaseData<Hunting4gAddValueInfo>> hunting4gAddValueInfoData = new MutableLiveData<>();

    /**
     * The Play listener set in connectGooglePay forwards to the callback stored here. While it is
     * null, every update is dropped.
     */
    private GooglePayCallback googlePayCallback;

    /** What a 4G hunting camera has bought: its SIM and data, event cloud, AI and other services. */
    public static class Hunting4gAddValueInfo {
        /**
         * Built from the JSON answer of getHunting4gAddValueInfo, and offers getters only.
         */
        private Traffic4gInfo traffic4gInfo;
        private int cloudType;
        private int aiType;
        private AiAnalyzeProjectBean aiAnalyzeProjectBean;
        private List<AddValueBean> addValueList = new ArrayList<>();

        public Traffic4gInfo getTraffic4gInfo() {
            return traffic4gInfo;
        }

        public int getCloudType() {
            return cloudType;
        }

        public int getAiType() {
            return aiType;
        }

        public AiAnalyzeProjectBean getAiAnalyzeProjectBean() {
            return aiAnalyzeProjectBean;
        }

        public List<AddValueBean> getAddValueList() {
            return addValueList;
        }
    }

    /**
     * Every cloud answer here is wrapped the same way: success true with code 1001 and an empty
     * message, or false with the cloud's code and message.
     */
    protected static <T> BaseData<T> result(boolean success, T data, int code, String msg) {
        BaseData<T> baseData = new BaseData<>();
        baseData.setSuccess(success);
        baseData.setData(data);
        baseData.setCode(code);
        baseData.setMsg(msg);
        return baseData;
    }

    private String deviceId() {
        // An empty string when no camera is set. Package, activation, 4G value and AI switch
        // requests all use this id.
        return cameraInfo == null ? "" : cameraInfo.getDeviceID();
    }

    /** The devices the purchase is for: the ones chosen, else the page's camera. */
    public List<String> getIdList() {
        // Two selected cameras give their two ids, and cameraInfo is ignored. With none selected
        // and a camera set, the list is just that camera's id. With neither, it is empty.
        ArrayList<String> ids = new ArrayList<>();
        for (CameraInfo info : selectedDevice) ids.add(info.getDeviceID());
        if (ids.isEmpty() && cameraInfo != null) ids.add(cameraInfo.getDeviceID());
        return ids;
    }

    /** The payment ways this app offers; the first one is taken until the user picks another. */
    public void initPaymentData(Context context) {
        // Cleared first so that calling this on every page does not duplicate the ways.
        itemList.clear();
        // PayPal and the card share payType 2 and differ only by tag.
        itemList.add(new BaseItemInfo(R.drawable.icon_pay_paypal, "PayPal", 2, "PAYPAL"));
        itemList.add(new BaseItemInfo(R.drawable.icon_pay_card, context.getString(R.string.pay_credit_card), 2, "CREDIT_CARD"));
        itemList.add(new BaseItemInfo(R.drawable.icon_pay_google, "Google Pay", 3, "GOOGLE"));
        yooMoneyList.clear();
        yooMoneyList.add(new YooItemInfo(context.getString(R.string.pay_credit_card), R.drawable.icon_pay_card, "bank_card"));
        yooMoneyList.add(new YooItemInfo("YooMoney", R.drawable.icon_pay_paypal, "yoo_money"));
        // Only a call made while nothing is remembered picks the way. On that first call this
        // gives position 0, rememberPayType 2 and payTag "PAYPAL". Later calls keep the user's
        // choice.
        if (rememberPayType == 0) {
            selectedPaymentPosition = 0;
            rememberPayType = ((BaseItemInfo) itemList.get(0)).getType();
            payTag = ((BaseItemInfo) itemList.get(0)).getTag();
        }
        // Drops any payType set for one page, as resetPayType does.
        payType = rememberPayType;
    }

    /** Asks the cloud for the packages of this service for the given meal types (a JSON array). */
    public void getAllServerPackageInfo(String mealTypes) {
        FenrofenUser.getInstance().getServicePackageInfo(servicePackageType, mealTypes, deviceId(),
                new IStringResultCallback() {
                    @Override
                    public void onSuccess(String result) {
                        // postValue hands the parsed answer to observers on the main thread.
                        serviceInfoData.postValue(result(true,
                                GsonUtil.fromJson(result, ServicePackageInfo.class), 1001, ""));
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        serviceInfoData.postValue(result(false, null, errorCode, errorMsg));
                    }
                });
    }

    /** The package now chosen: its price and whether it renews by itself. */
    public void checkProperty(ServicePackageBean bean) {
        // checkPackage2 must follow so that realPackageBean, price and subscribe all match the new
        // pick.
        currentPackageBean = bean;
        checkPackage2();
    }

    /** Finds the chosen package as the chosen payment way sells it, and its price. */
    public void checkPackage2() {
        // Starts from the picked package, which stays when it already has payType or no list is
        // loaded.
        realPackageBean = currentPackageBean;
        ServicePackageInfo info = serviceInfoData.getValue() == null ? null : serviceInfoData.getValue().getData();
        if (currentPackageBean != null && info != null && currentPackageBean.getPayType() != payType) {
            for (ServicePackageBean bean : info.getPackageList()) {
                // The same offer is one with the current payType and equal device count, meal type
                // and level. A PayPal package picked while payType is 3 becomes the Google Pay
                // package that matches it; with no match the picked one stays. String.valueOf lets
                // two null levels compare equal.
                if (bean.getPayType() == payType && bean.getBindDeviceNum() == currentPackageBean.getBindDeviceNum()
                        && StringUtil.isNotNull(bean.getMealType()) && bean.getMealType().equals(currentPackageBean.getMealType())
                        && String.valueOf(bean.getLevel()).equals(String.valueOf(currentPackageBean.getLevel()))) {
                    realPackageBean = bean;
                    break;
                }
            }
        }
        subscribe = realPackageBean != null && realPackageBean.isSubscribe();
        // No package, or no money on it, gives "--" and no symbol. Otherwise GooglePayManager
        // gives the price, written as a plain decimal without exponent notation.
        if (realPackageBean == null || realPackageBean.getMoney() == null) {
            currentPrice = "--";
            currencySymbol = "";
        } else {
            currentPrice = GooglePayManager.getInstance().getPayMoney(realPackageBean).toPlainString();
            currencySymbol = realPackageBean.getCurrencySymbol();
        }
        // Posted even when null, so the page can clear its price.
        currentPackageBeanData.postValue(realPackageBean);
    }

    public boolean isFreeTrial() {
        // Judged on the mapped package, so the answer can change with payType.
        return CloudUtils.INSTANCE.isFreeTrial(realPackageBean);
    }

    /** The number of HD images a PLUS package of that meal type lets one download. */
    public int getHdImagesNum(String mealType) {
        // Takes the first PLUS package of that meal type in the loaded list, whatever its payment
        // way. Gives 0 when there is none or nothing is loaded.
        ServicePackageInfo info = serviceInfoData.getValue() == null ? null : serviceInfoData.getValue().getData();
        if (info == null) return 0;
        for (ServicePackageBean bean : info.getPackageList()) {
            if ("PLUS".equals(bean.getLevel()) && mealType.equals(bean.getMealType())) return bean.getHdImagesNum();
        }
        return 0;
    }

    /** Makes the order of the chosen package at the cloud; its answer comes in createOrderData. */
    public void createPaymentOrder() {
        // Uses the package, currentPrice and currencySymbol left by the last checkPackage2, so
        // that method must run after any change of package or payType. With no package, the order
        // is sent with a null id.
        String packageId = realPackageBean == null ? null : realPackageBean.getId();
        FenrofenUser.getInstance().createPaymentOrder(servicePackageType, currentPrice, payType, 1, packageId,
                getIdList(), currencySymbol, saleId, saleCouponId, yooPayType, new IStringResultCallback() {
                    @Override
                    public void onSuccess(String result) {
                        createOrderData.postValue(result(true, result, 1001, ""));
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        createOrderData.postValue(result(false, null, errorCode, errorMsg));
                    }
                });
    }

    /** Gives up an order that was not paid. */
    public void closeOrder(String orderId) {
        // Both answers are ignored and nothing is posted.
        FenrofenUser.getInstance().closePaymentOrder(servicePackageType, orderId, new IStringResultCallback() {
            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
            }
        });
    }

    public void getUserAgreement() {
        FenrofenUser.getInstance().getUserAgreement(new IStringResultCallback() {
            @Override
            public void onSuccess(String result) {
                userAgreementData.postValue(result);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // A failure posts an empty string, so observers get the same type on success and
                // failure.
                userAgreementData.postValue("");
            }
        });
    }

    /** Redeems an activation code for the page's camera. */
    public void requestActive(String code) {
        FenrofenUser.getInstance().requestActive(code, deviceId(), new IResultCallback() {
            @Override
            public void onSuccess() {
                requestActiveData.postValue(result(true, true, 1001, ""));
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                requestActiveData.postValue(result(false, false, errorCode, errorMsg));
            }
        }, this);
    }

    /** Turns the camera's upload to the basic cloud storage on or off. */
    public void setUploadVideoEnable(boolean enable) {
        // No device id is passed. The data posted is the requested state both times, and the
        // success flag tells whether it took.
        FenrofenUser.getInstance().setCloudUploadEnable(enable ? 1 : 0, new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {
                uploadVideoData.postValue(result(true, enable, 1001, ""));
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                uploadVideoData.postValue(result(false, enable, errorCode, errorMsg));
            }
        });
    }

    /** Whether the camera records the basic cloud storage's 6-second clips. */
    public boolean showBase6sCloud() {
        return cameraInfo != null && cameraInfo.getEvt2() > 0;
    }

    /** What the 4G hunting camera has bought. */
    public void getHunting4gAddValueInfo() {
        FenrofenUser.getInstance().getHunting4gAddValueInfo(deviceId(), new IStringResultCallback() {
            @Override
            public void onSuccess(String result) {
                hunting4gAddValueInfoData.postValue(result(true,
                        GsonUtil.fromJson(result, Hunting4gAddValueInfo.class), 1001, ""));
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                hunting4gAddValueInfoData.postValue(result(false, null, errorCode, errorMsg));
            }
        });
    }

    /** Sets what the camera's AI alarm looks for (the JSON of its switches). */
    public void setCloudAiSwitch(String projects) {
        // Sends the same switch JSON the AI page sends, to the device from deviceId, and posts the
        // outcome.
        FenrofenUser.getInstance().updateAiProjects(projects, deviceId(), new IStringResultCallback() {
            @Override
            public void onSuccess(String result) {
                setCloudAiSwitchData.postValue(result(true, true, 1001, ""));
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                setCloudAiSwitchData.postValue(result(false, false, errorCode, errorMsg));
            }
        });
    }

    /** Connects to Google Play Billing; its purchase updates reach the page's callback. */
    public void connectGooglePay(Activity activity, GooglePayCallback callback) {
        // Stored before connecting so that updates arriving at once already find it.
        googlePayCallback = callback;
        GooglePayManager.getInstance().startConnection(activity, new GooglePayManager.GooglePayCallback() {
            @Override
            public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
                if (googlePayCallback == null) return;
                // USER_CANCELED gives one USER_CANCELED call with no purchase. Any other non-OK
                // code, or OK with no list, gives one OTHERS call. OK with purchases gives one
                // call per purchase: PURCHASED, PENDING, or UNSPECIFIED_STATE for any other Play
                // state.
                int code = billingResult.getResponseCode();
                if (code == BillingClient.BillingResponseCode.USER_CANCELED) {
                    googlePayCallback.onPurchasesUpdated(GooglePurchasesState.USER_CANCELED, new GooglePurchase(null));
                } else if (code != BillingClient.BillingResponseCode.OK || purchases == null) {
                    googlePayCallback.onPurchasesUpdated(GooglePurchasesState.OTHERS, new GooglePurchase(null));
                } else {
                    for (Purchase purchase : purchases) {
                        int state = purchase.getPurchaseState();
                        googlePayCallback.onPurchasesUpdated(state == Purchase.PurchaseState.PURCHASED ? GooglePurchasesState.PURCHASED
                                : state == Purchase.PurchaseState.PENDING ? GooglePurchasesState.PENDING
                                : GooglePurchasesState.UNSPECIFIED_STATE, new GooglePurchase(purchase));
                    }
                }
            }

            @Override
            public void onSuccess() {
                if (googlePayCallback != null) googlePayCallback.onPaySuccess();
            }

            @Override
            public void onFailed(int where) {
                if (googlePayCallback != null) googlePayCallback.onPayFailed(where);
            }

            @Override
            public void onCreateOrderFailed() {
                // This event has no code or message, so 0 and "" are passed on.
                if (googlePayCallback != null) googlePayCallback.onCreateOrderFailed(0, "");
            }
        });
    }

    /** Opens Play's purchase screen for the chosen package; without a Play connection it fails. */
    public void queryAndLaunchGooglePay(Activity activity, LaunchBillingCallback callback) {
        GooglePayManager manager = GooglePayManager.getInstance();
        // Fails with BILLING_UNAVAILABLE if Play is not connected, no package is mapped or the
        // package has no productId. connectGooglePay must have run first.
        if (!manager.isConnected || realPackageBean == null || StringUtil.isNull(realPackageBean.getProductId())) {
            callback.onFailed(BillingClient.BillingResponseCode.BILLING_UNAVAILABLE);
            return;
        }
        // The outcome comes later through the Play listener; onSuccess here only means the launch
        // was asked for.
        manager.queryAndLaunch(activity, realPackageBean.getProductId(), realPackageBean.isSubscribe());
        callback.onSuccess();
    }

    /** Makes the cloud's order for a purchase Play reported. */
    public void handlePurchase(GooglePurchase purchase) {
        // Uses the mapped package and currentPrice as they stand now, along with getIdList.
        GooglePayManager.getInstance().createGooglePayOrder(1, purchase.getPurchase(), getIdList(), currentPrice,
                realPackageBean, false, servicePackageType == 0 ? 1 : 2);
    }

    /** A page left: the payment way goes back to the one the user chose. */
    public void resetPayType() {
        // realPackageBean and the price stay as they were until checkPackage2 runs again.
        payType = rememberPayType;
    }

    public String getYooPayType() {
        return yooPayType;
    }

    public void setYooPayType(String yooPayType) {
        this.yooPayType = yooPayType;
    }

    public void setCurrencyOrderNum(String currencyOrderNum) {
        this.currencyOrderNum = currencyOrderNum;
    }

    public String getCurrencyOrderNum() {
        return currencyOrderNum;
    }

    public int getServicePackageType() {
        return servicePackageType;
    }

    public void setServicePackageType(int servicePackageType) {
        this.servicePackageType = servicePackageType;
    }

    public boolean getFormSetting() {
        return formSetting;
    }

    public void setFormSetting(boolean formSetting) {
        this.formSetting = formSetting;
    }

    public boolean getShowGuid4g6s() {
        return showGuid4g6s;
    }

    public void setShowGuid4g6s(boolean showGuid4g6s) {
        this.showGuid4g6s = showGuid4g6s;
    }

    public CameraInfo getCameraInfo() {
        return cameraInfo;
    }

    public void setCameraInfo(CameraInfo cameraInfo) {
        this.cameraInfo = cameraInfo;
    }

    public List<CameraInfo> getSelectedDevice() {
        return selectedDevice;
    }

    public void setSelectedDevice(List<CameraInfo> selectedDevice) {
        // The given list is stored as is; an empty list makes getIdList fall back to cameraInfo.
        this.selectedDevice = selectedDevice;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getCloudType() {
        return cloudType;
    }

    public int getRepurchaseCloudType() {
        return repurchaseCloudType;
    }

    public int getCurrentTabPosition() {
        return currentTabPosition;
    }

    public void setCurrentTabPosition(int currentTabPosition) {
        this.currentTabPosition = currentTabPosition;
    }

    public List<ServicePackageBean> getCurrentPackageList() {
        return currentPackageList;
    }

    public void setCurrentPackageList(List<ServicePackageBean> currentPackageList) {
        this.currentPackageList = currentPackageList;
    }

    public ServicePackageBean getCurrentPackageBean() {
        return currentPackageBean;
    }

    public void setCurrentPackageBean(ServicePackageBean currentPackageBean) {
        // Unlike checkProperty, this does not remap the package or recompute the price.
        this.currentPackageBean = currentPackageBean;
    }

    public ServicePackageBean getRealPackageBean() {
        return realPackageBean;
    }

    public boolean getSubscribe() {
        return subscribe;
    }

    public boolean isCheckAgreement() {
        return checkAgreement;
    }

    public void setCheckAgreement(boolean checkAgreement) {
        this.checkAgreement = checkAgreement;
    }

    public String getCurrentPrice() {
        return currentPrice;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public String getSaleId() {
        return saleId;
    }

    public String getSaleCouponId() {
        return saleCouponId;
    }

    public void setSaleCouponId(String saleCouponId) {
        this.saleCouponId = saleCouponId;
    }

    public List<Object> getItemList() {
        // The live list, cleared and refilled by initPaymentData.
        return itemList;
    }

    public List<YooItemInfo> getYooMoneyList() {
        return yooMoneyList;
    }

    public int getSelectedPaymentPosition() {
        return selectedPaymentPosition;
    }

    public void setSelectedPaymentPosition(int selectedPaymentPosition) {
        this.selectedPaymentPosition = selectedPaymentPosition;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        // Affects the current page only. Call checkPackage2 afterwards to remap the package, and
        // resetPayType brings back the remembered way.
        this.payType = payType;
    }

    public int getRememberPayType() {
        return rememberPayType;
    }

    public void setRememberPayType(int rememberPayType) {
        // initPaymentData then keeps this way, while 0 makes it take the first entry again.
        this.rememberPayType = rememberPayType;
    }

    public String getPayTag() {
        return payTag;
    }

    public void setPayTag(String payTag) {
        this.payTag = payTag;
    }

    public boolean getWebInit() {
        return webInit;
    }

    public void setWebInit(boolean webInit) {
        this.webInit = webInit;
    }

    public MutableLiveData<BaseData<ServicePackageInfo>> getServiceInfoData() {
        return serviceInfoData;
    }

    public MutableLiveData<ServicePackageBean> getCurrentPackageBeanData() {
        return currentPackageBeanData;
    }

    public MutableLiveData<BaseData<String>> getCreateOrderData() {
        return createOrderData;
    }

    public MutableLiveData<String> getUserAgreementData() {
        return userAgreementData;
    }

    public MutableLiveData<BaseData<Boolean>> getRequestActiveData() {
        return requestActiveData;
    }

    public MutableLiveData<BaseData<Boolean>> getUploadVideoData() {
        return uploadVideoData;
    }

    public MutableLiveData<BaseData<Boolean>> getSetCloudAiSwitchData() {
        return setCloudAiSwitchData;
    }

    public MutableLiveData<BaseData<Hunting4gAddValueInfo>> getHunting4gAddValueInfoData() {
        return hunting4gAddValueInfoData;
    }
}
