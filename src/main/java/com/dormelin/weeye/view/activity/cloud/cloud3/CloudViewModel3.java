package com.dormelin.weeye.view.activity.cloud.cloud3;

import androidx.lifecycle.MutableLiveData;

import com.dormelin.weeye.view.activity.cloud.CloudViewModel;
import com.fenrofen.base.entity.app_bean.BaseData;
import com.fenrofen.base.google.QueryPurchasesCallback;
import com.fenrofen.base.util.GooglePayManager;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.OrderStatus;
import com.fenrofen.sdk.bean.ServicePackageBean;
import com.fenrofen.sdk.bean.ServicePackageInfo;
import com.fenrofen.sdk.bean.Traffic4gInfo;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.fenrofen.sdk.utils.GsonUtil;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The state of the v3 plan page (BasePay3Activity): besides CloudViewModel's purchase state, the
 * tab's service (a cloud page's third tab sells AI), the AI packages, the 4G card of the page's
 * camera, the orders still waiting at a payment provider and where the page was opened from.
 */
public class CloudViewModel3 extends CloudViewModel {
    private static final String MEAL_TYPES = "[\"Y\", \"X\", \"S\", \"M\"]";
    private int from;
    private long discountEndTime;
    private boolean fromDiscountBanner;
    private boolean fromDiscountDialog;
    private boolean fromDiscountPage;
    private boolean repurchase4g;

    private final MutableLiveData<BaseData<ServicePackageInfo>> aiInfoData = new MutableLiveData<>();
    private final MutableLiveData<BaseData<ServicePackageInfo>> cloudInfoData = new MutableLiveData<>();
    private final MutableLiveData<BaseData<Traffic4gInfo>> trafficInfoData = new MutableLiveData<>();
    private final MutableLiveData<BaseData<List<OrderStatus>>> orderDealStatusData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> enableNextData = new MutableLiveData<>();

    private String deviceId() {
        return getCameraInfo() == null ? "" : getCameraInfo().getDeviceID();
    }

    /** Asks the cloud for the packages of the page's service; refresh when an offer has ended. */
    public void getAllServerPackageInfo(boolean refresh) {
        FenrofenUser.getInstance().getServicePackageInfo(getServicePackageType(), MEAL_TYPES, deviceId(),
                new IStringResultCallback() {
                    @Override
                    public void onSuccess(String result) {
                        ServicePackageInfo info = GsonUtil.fromJson(result, ServicePackageInfo.class);
                        enableNextData.postValue(info != null && !info.getPackageList().isEmpty());
                        getServiceInfoData().postValue(result(true, info, 1001, ""));
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        enableNextData.postValue(false);
                        getServiceInfoData().postValue(result(false, null, errorCode, errorMsg));
                    }
                });
    }

    /** The AI packages (service 1) a cloud page sells on its third tab. */
    public void getAiPackageInfo() {
        FenrofenUser.getInstance().getServicePackageInfo(1, MEAL_TYPES, deviceId(), new IStringResultCallback() {
            @Override
            public void onSuccess(String result) {
                aiInfoData.postValue(result(true, GsonUtil.fromJson(result, ServicePackageInfo.class), 1001, ""));
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                aiInfoData.postValue(result(false, null, errorCode, errorMsg));
            }
        });
    }

    /** The 4G card of the page's camera: its SIM, the package running and those bought ahead. */
    public void get4gTrafficInfo() {
        FenrofenUser.getInstance().getHunting4gAddValueInfo(deviceId(), new IStringResultCallback() {
            @Override
            public void onSuccess(String result) {
                Hunting4gAddValueInfo info = GsonUtil.fromJson(result, Hunting4gAddValueInfo.class);
                trafficInfoData.postValue(result(info != null, info == null ? null : info.getTraffic4gInfo(), 1001, ""));
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                trafficInfoData.postValue(result(false, null, errorCode, errorMsg));
            }
        });
    }

    /** The orders of the page's service still waiting at a payment provider. */
    public void getOrderDealStatus() {
        FenrofenUser.getInstance().getPaymentOrderStatus(getServicePackageType(), new IStringResultCallback() {
            @Override
            public void onSuccess(String result) {
                orderDealStatusData.postValue(result(true,
                        GsonUtil.fromJson(result, new TypeToken<List<OrderStatus>>() {
                        }), 1001, ""));
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                orderDealStatusData.postValue(result(false, null, errorCode, errorMsg));
            }
        });
    }

    /** Asks Play for the account's purchases (Play itself hands over the ones to finish). */
    public void queryPurchasesAsync(QueryPurchasesCallback callback) {
        if (GooglePayManager.getInstance().isConnected) GooglePayManager.getInstance().queryPurchasesAsync();
    }

    /** Redeems a code for the camera; the cloud tells by the code whether it is cloud (0) or AI (1). */
    public void requestActive(String code, int activeCodeType) {
        requestActive(code);
    }

    /** A cloud page's third tab sells the AI service (1); every other tab the page's service. */
    public int getRealServicePackageType() {
        return getServicePackageType() == 0 && getCurrentTabPosition() == 2 ? 1 : getServicePackageType();
    }

    public boolean getRealSubscribe() {
        return getRealPackageBean() != null && getRealPackageBean().isSubscribe();
    }

    /** What the order costs: nothing for a free trial. */
    public String getOrderPrice() {
        return isFreeTrial() ? "0" : getCurrentPrice();
    }

    /** An order needs a package and a device. */
    public boolean parameterEmpty() {
        return getRealPackageBean() == null || getIdList().isEmpty();
    }

    /** Stand-ins for the package strip while there is no package to show. */
    public List<ServicePackageBean> getEmptyPackageList() {
        List<ServicePackageBean> list = new ArrayList<>();
        for (int i = 0; i < 3; i++) list.add(new ServicePackageBean());
        return list;
    }

    public int getDevNum() {
        return getCurrentPackageBean() == null ? 1 : getCurrentPackageBean().getBindDeviceNum();
    }

    public int getSelectedStorageType() {
        return getCurrentPackageBean() == null ? 0 : getCurrentPackageBean().getStorageType();
    }

    public int getStorageTime() {
        return getCurrentPackageBean() == null ? 0 : getCurrentPackageBean().getStorageTime();
    }

    public String getSelectedMealType() {
        return getCurrentPackageBean() == null ? "" : getCurrentPackageBean().getMealType();
    }

    @Override
    public int getCloudType() {
        return getCurrentPackageBean() == null ? 0 : getCurrentPackageBean().getCloudType();
    }

    public int getAiType() {
        return getCurrentPackageBean() == null ? 0 : getCurrentPackageBean().getAiType();
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public long getDiscountEndTime() {
        return discountEndTime;
    }

    public void setDiscountEndTime(long discountEndTime) {
        this.discountEndTime = discountEndTime;
    }

    public void setFromDiscountBanner(boolean fromDiscountBanner) {
        this.fromDiscountBanner = fromDiscountBanner;
    }

    public void setFromDiscountDialog(boolean fromDiscountDialog) {
        this.fromDiscountDialog = fromDiscountDialog;
    }

    public boolean getFromDiscountPage() {
        return fromDiscountPage;
    }

    public void setFromDiscountPage(boolean fromDiscountPage) {
        this.fromDiscountPage = fromDiscountPage;
    }

    public void setRepurchase4g(boolean repurchase4g) {
        this.repurchase4g = repurchase4g;
    }

    public MutableLiveData<BaseData<ServicePackageInfo>> getAiInfoData() {
        return aiInfoData;
    }

    public MutableLiveData<BaseData<ServicePackageInfo>> getCloudInfoData() {
        return cloudInfoData;
    }

    public MutableLiveData<BaseData<Traffic4gInfo>> getTrafficInfoData() {
        return trafficInfoData;
    }

    public MutableLiveData<BaseData<List<OrderStatus>>> getOrderDealStatusData() {
        return orderDealStatusData;
    }

    public MutableLiveData<Boolean> getEnableNextData() {
        return enableNextData;
    }
}
