/*
 * Runs a Google Play Billing purchase from connection to confirmation and reports each outcome
 * through one GooglePayCallback held on the shared singleton. startConnection builds the
 * BillingClient and, once setup succeeds, queries subscription purchases so that paid but
 * unacknowledged ones are confirmed again. queryAndLaunch looks up one product and opens the
 * billing flow, and the flow's result is passed straight to the callback. The caller then hands
 * the purchase to createGooglePayOrder, which records the order on the server and, on success,
 * consumes or acknowledges it with Play. Both the server step and the Play step retry one second
 * apart on an io thread, and the purchase that still fails is kept in a field.
 */
package com.fenrofen.base.util;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchaseHistoryParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.facebook.common.internal.ImmutableList;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.OrderInfo;
import com.fenrofen.sdk.bean.ServicePackageBean;
import com.fenrofen.sdk.callback.IPayCallback;
import com.fenrofen.sdk.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Reached through the single instance from getInstance, so the client, callback, retry counters
 * and last order number are shared by every caller.
 */
public class GooglePayManager {
    private static final String TAG = "GooglePlayManager";
    private BillingClient billingClient;
    /**
     * Receives every result. setCallback and each startConnection call replace it, and every use
     * checks it for null first.
     */
    private GooglePayCallback callback;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public void setCallback(GooglePayCallback callback) {
        this.callback = callback;
    }

    /**
     * Set when consuming or acknowledging still fails after the retries run out; each later
     * failure overwrites it.
     */
    private Purchase unConfirmedPurchase;
    /**
     * Set when the server order still fails after its retries; each later failure overwrites it.
     */
    private Purchase unCreatePurchase;
    /**
     * Sent with every server order. launchBilling replaces it with the first three characters of a
     * one-time product's formatted price, so a subscription purchase keeps whatever value was
     * there before.
     */
    private String currencySymbol="$";
    private static final GooglePayManager instance = new GooglePayManager();

    public static GooglePayManager getInstance() {
        return instance;
    }

    // Listen to stay updated for purchase completion
    private final PurchasesUpdatedListener purchasesUpdatedListener = new PurchasesUpdatedListener() {
        // Play delivers the billing flow result here. This class neither confirms the purchases
        // nor sends them to the server at this point; the callback decides what happens next.
        @Override
        public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
            if (callback != null) callback.onPurchasesUpdated(billingResult, purchases);
        }
    };

    /**
     * Retries left for the server order and for the Play confirmation. createGooglePayOrder and
     * handlePurchase reset them to 3, and one counter serves every purchase in progress.
     */
    private int retryCreateOrderMax = 3;
    private int retryHandlePurchaseMax = 3;

    /**
     * Entry point after a successful purchase. The device ids, price and package go to the server
     * together with Play's order id, token and quantity, and count is passed through unchanged.
     */
    public void createGooglePayOrder(int count,Purchase purchase, List<String> devIds, String price, ServicePackageBean servicePackageBean, boolean isQuery, int serviceType) {
        retryCreateOrderMax = 3;
        createOrderImpl(count,purchase, devIds, price, servicePackageBean, isQuery, serviceType);
    }

    /**
     * Both branches handle results the same way. On success the server order number is stored and
     * the purchase moves on to confirmation with Play. On error the call repeats while retries
     * remain; otherwise the purchase is kept and onCreateOrderFailed is reported.
     */
    private void createOrderImpl(int count,Purchase purchase, List<String> devIdList, String price, ServicePackageBean servicePackageBean, boolean isFromQuery, int serviceType) {
        Logger.i(TAG, "--->GooglePay--createOrderImpl--", "purchase: " + purchase.toString());
        Logger.i(TAG, "--->GooglePay--createOrderImpl--", "devIdLis: " + getIdStr(devIdList));
        // serviceType 1 selects the cloud order call, and any other value selects the AI order
        // call.
        if (serviceType == 1) {
            FenrofenUser.getInstance().createCloudGooglePayOrder(count,devIdList, servicePackageBean.getId(),
                    price, purchase.getQuantity(),servicePackageBean.getProductId(),
                    purchase.getOrderId(), purchase.getPurchaseToken(),currencySymbol, new IPayCallback() {
                        @Override
                        public void onSuccess(OrderInfo orderInfo) {
                            // Stored before confirmation begins, so getCurrencyOrderNum already
                            // returns this order's number when onSuccess fires.
                            currencyOrderNum = orderInfo.getOrderNum();
                            handlePurchase(purchase, isFromQuery);
                        }

                        @Override
                        public void onError(int errorCode, String errorMsg) {
                            if (retryCreateOrderMax > 0) {
                                retryCreateOrder(count,purchase, devIdList, price, servicePackageBean, isFromQuery, serviceType);
                            } else {
                                unCreatePurchase = purchase;
                                if(callback!=null)callback.onCreateOrderFailed();
                            }
                        }
                    });
        } else {
            FenrofenUser.getInstance().createAiGooglePayOrder(count,devIdList, servicePackageBean.getId(),
                    price, purchase.getQuantity(),servicePackageBean.getProductId(),
                    purchase.getOrderId(), purchase.getPurchaseToken(),currencySymbol, new IPayCallback() {
                        @Override
                        public void onSuccess(OrderInfo orderInfo) {
                            currencyOrderNum = orderInfo.getOrderNum();
                            handlePurchase(purchase, isFromQuery);
                        }

                        @Override
                        public void onError(int errorCode, String errorMsg) {
                            if (retryCreateOrderMax > 0) {
                                retryCreateOrder(count,purchase, devIdList, price, servicePackageBean, isFromQuery, serviceType);
                            } else {
                                unCreatePurchase = purchase;
                                if(callback!=null)callback.onCreateOrderFailed();
                            }
                        }
                    });
        }
    }

    /**
     * Joins the ids with a trailing underscore after each one, for logging. For example, ids a and
     * b give "a_b_", and a null or empty list gives an empty string.
     */
    private String getIdStr(List<String> devIds) {
        StringBuilder sb = new StringBuilder();
        if (devIds != null && devIds.size() > 0) {
            for (String it : devIds) {
                sb.append(it).append("_");
            }
        }
        return sb.toString();
    }

    /**
     * Waits one second on an io thread, then repeats createOrderImpl. The counter is decremented
     * only after the repeated call has started, and the subscription is added to
     * compositeDisposable.
     */
    private void retryCreateOrder(int count,Purchase purchase, List<String> devIdList, String price, ServicePackageBean servicePackageBean, boolean isFromQuery, int serviceType) {
        if (retryCreateOrderMax > 0) {
            Logger.i(TAG, "--->GooglePay--retryCreateOrder--", "ProductId: " + servicePackageBean.getProductId());
            compositeDisposable.add(Observable.timer(1, TimeUnit.SECONDS, Schedulers.io())
                    .doAfterNext(v -> retryCreateOrderMax--)
                    .subscribe(v -> createOrderImpl(count,purchase, devIdList, price, servicePackageBean, isFromQuery, serviceType)));
        }
    }

    /**
     * Waits one second on an io thread, then repeats handlePurchaseImpl for the same purchase. The
     * confirm counter is decremented after that call has started.
     */
    private void retryHandlePurchase(Purchase purchase, boolean isFromQuery) {
        if (retryHandlePurchaseMax > 0) {
            Logger.i(TAG, "--->GooglePay--retryHandlePurchase--", "purchase: ");
            compositeDisposable.add(Observable.timer(1, TimeUnit.SECONDS, Schedulers.io())
                    .doAfterNext(v -> retryHandlePurchaseMax--)
                    .subscribe(v -> handlePurchaseImpl(purchase, isFromQuery)));
        }
    }

    /**
     * Gives a new purchase a fresh confirmation budget. It is reached both from a server order
     * success and from queryPurchasesAsync.
     */
    private void handlePurchase(Purchase purchase, boolean isFromQuery) {
        retryHandlePurchaseMax = 3;
        handlePurchaseImpl(purchase, isFromQuery);
    }

    /**
     * 确认购买：自动续订的走 acknowledge，其余的走 consume
     *
     * @param purchase      购买成功的对象
     * @param isFromQueryed 是否来自{@link GooglePayManager#queryPurchasesAsync()}的查询，true 是
     */
    private void handlePurchaseImpl(Purchase purchase, boolean isFromQueryed) {
        if (purchase.isAutoRenewing()) {
            handlePurchase2(purchase, isFromQueryed);
        } else {
            handlePurchase1(purchase, isFromQueryed);
        }
    }

    /**
     * Consuming lets a one-time product be bought again. On success onSuccess fires even for a
     * purchase found by the query. Once retries are exhausted, onFailed(1) is reported.
     */
    private void handlePurchase1(Purchase purchase, boolean isFromQuery) {
        ConsumeParams consumeParams = ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken())
                .build();
        ConsumeResponseListener consumeListener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String outToken) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    Logger.i(TAG, "--->GooglePay--一次性消耗品--确认购买成功");
                    if (callback != null) callback.onSuccess();
                } else {
                    Logger.i(TAG, "--->GooglePay--一次性消耗品--确认购买失败");
                    if (retryHandlePurchaseMax > 0) {
                        retryHandlePurchase(purchase, isFromQuery);
                    } else {
                        unConfirmedPurchase = purchase;
                        if (callback != null) callback.onFailed(1);
                    }
                }
            }
        };
        // Goes through the singleton's client, which is the one startConnection built.
        GooglePayManager.getInstance().getBillingClient().consumeAsync(consumeParams, consumeListener);
    }

    /**
     * Acknowledge path for auto-renewing purchases. Unlike the consume path, it reports neither
     * success nor final failure to the callback when the purchase came from the query.
     */
    private void handlePurchase2(Purchase purchase, boolean isFromQuery) {
        AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener = new AcknowledgePurchaseResponseListener() {
            @Override
            public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    Logger.i(TAG, "--->GooglePay--订阅和非消耗品--确认购买成功");
                    if (callback != null && !isFromQuery) callback.onSuccess();
                } else {
                    Logger.i(TAG, "--->GooglePay--订阅和非消耗品--确认购买失败");
                    if (retryHandlePurchaseMax > 0) {
                        retryHandlePurchase(purchase, isFromQuery);
                    } else {
                        unConfirmedPurchase = purchase;
                        if (callback != null && !isFromQuery) callback.onFailed(2);
                    }
                }
            }
        };
        // Only a PURCHASED purchase that is not yet acknowledged is sent. A pending or already
        // acknowledged purchase returns here without ever calling the callback.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();
                GooglePayManager.getInstance().getBillingClient().acknowledgePurchase(acknowledgePurchaseParams, acknowledgePurchaseResponseListener);
            }
        }
    }

    public BillingClient getBillingClient() {
        return billingClient;
    }

    /**
     * Becomes true only after a successful setup and false on disconnect. While it is true,
     * startConnection does not build a new client, and queryAndLaunch refuses to start without it.
     */
    public boolean isConnected = false;

    public void startConnection(Context context, GooglePayCallback callback) {
        // The callback is replaced before the connection check, so a later caller takes over the
        // results while the existing client is kept.
        this.callback = callback;
        if (isConnected) return;
        billingClient = BillingClient.newBuilder(context)
                .setListener(purchasesUpdatedListener)
                .enablePendingPurchases()
                .build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // The BillingClient is ready. You can query purchases here.
                    Logger.i(TAG, "--->GooglePay--连接成功");
                    isConnected = true;
                    // Each successful connection first looks for subscriptions that were paid but
                    // never acknowledged, and confirms them.
                    queryPurchasesAsync();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                isConnected = false;
            }
        });
    }

    public void queryAndLaunch(Activity activity, String productId, boolean isSubscription) {
        // Starts the product lookup only when setup has succeeded and a client exists; otherwise
        // it only logs, and the callback hears nothing.
        if (isConnected && billingClient != null) {
            Logger.i(TAG, "--->GooglePay--已连接，开始查询产品: " + productId + "; " + isSubscription);
            queryProductDetails(activity, productId, isSubscription);
        } else {
            Logger.i(TAG, "--->GooglePay--未连接到 GooglePlay");
        }
    }

    public void queryProductDetails(Activity activity, String productId, boolean isSubscription) {
        // The flag picks the product type Play is asked for, so a subscription id queried as
        // in-app, or the reverse, returns no details.
        String type = isSubscription ? BillingClient.ProductType.SUBS : BillingClient.ProductType.INAPP;
        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(
                                ImmutableList.of(
                                        QueryProductDetailsParams.Product.newBuilder()
                                                .setProductId(productId)
                                                .setProductType(type)
                                                .build()))
                        .build();
        billingClient.queryProductDetailsAsync(
                queryProductDetailsParams,
                new ProductDetailsResponseListener() {
                    @Override
                    public void onProductDetailsResponse(BillingResult billingResult,
                                                         List<ProductDetails> productDetailsList) {
                        // check billingResult
                        // process returned productDetailsList
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                                && productDetailsList != null && !productDetailsList.isEmpty()) {
                            Logger.i(TAG, "--->GooglePay--查询回调个数: " + productDetailsList.size());
                            Logger.i(TAG, "--->GooglePay--查询回调: " + productDetailsList.get(0).getName());
                            Logger.i(TAG, "--->GooglePay--查询回调: " + productDetailsList.get(0).toString());
                            // Only the first product returned is launched. A non-OK result or an
                            // empty list only logs, and nothing reaches the callback.
                            launchBilling(activity, productDetailsList.get(0));
                        } else {
                            Logger.i(TAG, "--->GooglePay--查询结果状态: " + billingResult.getResponseCode());
                            Logger.i(TAG, "--->GooglePay--查询结果消息: " + billingResult.getDebugMessage());
                        }
                    }
                }
        );
    }

    private void launchBilling(Activity activity, ProductDetails productDetails) {
        if (productDetails.getOneTimePurchaseOfferDetails()!= null){
            // For example, a formatted price of "US$1.99" gives "US$".
            currencySymbol = productDetails.getOneTimePurchaseOfferDetails().getFormattedPrice().substring(0,3);
        }
        // Subscriptions use the token of their first offer; in-app products get an empty token.
        String offerToken = productDetails.getSubscriptionOfferDetails() != null && productDetails.getSubscriptionOfferDetails().size() > 0
                ? productDetails.getSubscriptionOfferDetails().get(0).getOfferToken()
                : "";
        ImmutableList productDetailsParamsList =
                ImmutableList.of(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(productDetails)
                                .setOfferToken(offerToken)
                                .build());
        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .setIsOfferPersonalized(true)
                .build();

        // Launch the billing flow
        Logger.i(TAG, "--->GooglePay--开始启动支付");
        // The call returns as soon as the flow has started. The purchase itself arrives later
        // through purchasesUpdatedListener, and a non-OK start is not reported.
        BillingResult billingResult = billingClient.launchBillingFlow(activity, billingFlowParams);
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            Logger.i(TAG, "--->GooglePay--启动成功");
        }
    }

    /**
     * 查询当前用户的订阅交易，对已购买但未确认的交易补确认
     */
    public void queryPurchasesAsync() {
        // A client that is not ready is only logged, and the query below still goes ahead.
        if (!billingClient.isReady()) {
            Log.e(TAG, "queryPurchases: BillingClient is not ready");
        }
        // Only subscriptions are queried, so unconfirmed one-time products are not picked up here.
        GooglePayManager.getInstance().getBillingClient().queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
                new PurchasesResponseListener() {
                    @Override
                    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            if (list != null && list.size() > 0) {
                                for (Purchase purchase : list) {
                                    Logger.i(TAG, "--->GooglePay--查询交易--成功--PurchaseState：" + purchase.getPurchaseState());
                                    Logger.i(TAG, "--->GooglePay--查询交易--成功--purchase：" + purchase);
                                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                                        // Recovered purchases skip the server order and go
                                        // straight to confirmation with isFromQuery set to true,
                                        // which keeps the acknowledge path silent towards the
                                        // callback.
                                        if (!purchase.isAcknowledged()) {
                                            //补单逻辑
                                            handlePurchase(purchase, true);
                                        }
                                    } else if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
                                    }
                                }
                            } else {
                                Logger.i(TAG, "--->GooglePay--查询交易--成功--交易列表为空：");
                            }
                        } else {
                            Logger.i(TAG, "--->GooglePay--查询交易失败：");
                        }
                    }
                }
        );
    }

    public void queryPurchaseHistoryAsync() {
        GooglePayManager.getInstance().getBillingClient().queryPurchaseHistoryAsync(
                QueryPurchaseHistoryParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
                new PurchaseHistoryResponseListener() {
                    @Override
                    public void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> list) {

                    }
                });
    }

    /** The cloud's number of the order the last purchase made. */
    private String currencyOrderNum = "";

    public String getCurrencyOrderNum() {
        return currencyOrderNum;
    }

    /** What a package costs to pay: its discount price when it has one, else its price. */
    public java.math.BigDecimal getPayMoney(ServicePackageBean bean) {
        // For example, a discount of 0.00 has signum 0, so the package's money is returned; a
        // discount of 9.90 is returned as is.
        java.math.BigDecimal discount = bean.getDiscountMoney();
        return discount == null || discount.signum() == 0 ? bean.getMoney() : discount;
    }

    /**
     * onFailed receives 1 when consuming failed and 2 when acknowledging failed.
     */
    public interface GooglePayCallback {
        void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);

        void onSuccess();

        void onFailed(int where);

        void onCreateOrderFailed();
    }
}
