/*
 * Loads one day of a device's alarm messages page by page and hands each page to a LoadListener.
 * getData picks the source from evt and the list type: the image message request, the video
 * message request anchored on an event time, or both zipped together. When image links need
 * signing, a short-lived Alibaba OSS or Amazon S3 token is fetched first. A DealDataTask on a
 * three-thread executor then merges the page with the local AlertMsgDb, signs or copies image
 * URLs, downloads the images and returns the page through onSuccessCallback. Page state (pageNum,
 * direction, requestIndex, cameraInfo, isPull) lives in the loader between calls, and after cancel
 * the loader schedules no further work.
 */
package com.dormelin.weeye.view.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.amazonaws.AmazonClientException;
import com.amazonaws.auth.BasicSessionCredentials;
import com.amazonaws.regions.Region;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3Client;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.common.SingleObserver;
import com.fenrofen.base.util.CommonDateUtils;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.FileUtil;
import com.fenrofen.base.util.StringUtil;
import com.fenrofen.base.util.db.AlertMsgDb;
import com.fenrofen.sdk.FenrofenSdk;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraAlertInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceAlarmMessage;
import com.fenrofen.sdk.callback.IDeviceAlarmMessagesCallback;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.fenrofen.sdk.json.BaseJSONObject;
import com.fenrofen.sdk.utils.GsonUtil;
import com.fenrofen.sdk.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.URISyntaxException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;

public class AlarmMsgLoader {
    private static final String TAG = "AlarmMsgLoader";
    private final int onePageDataSize = 20;
    private final LoadListener listener;
    /**
     * Runs DealDataTask instances; once cancel has called shutdownNow, bindAlertList sees
     * isShutdown and schedules nothing more.
     */
    private final ExecutorService executorService;
    /**
     * Day whose messages are loaded; set by setDate and required before refresh. It is formatted
     * as yyyyMMdd for server requests and as yyyy-MM-dd for database lookups.
     */
    private Date date;
    /**
     * Kept as a string and parsed with Long.parseLong or Long.valueOf at each request, so a
     * non-numeric value makes those calls throw NumberFormatException.
     */
    private String deviceId;
    int channelId;
    /**
     * Alibaba OSS credentials from the last getOssToken response; the s3_ fields below hold the
     * same values for S3, filled by getS3Token.
     */
    private String ak;
    private String sk;
    private String token;
    private String endpoint;
    private String bucket;
    private String s3_endpoint;
    private String s3_region;
    private String s3_sk;
    private String s3_bucket;
    private String s3_ak;
    private String s3_token;
    /**
     * One-based page counter for database paging; refresh resets it to 1 and loadMore increments
     * it before requesting.
     */
    private int pageNum = 1;
    /**
     * Set by cancel on the caller's thread and read in SDK and task callbacks, hence volatile;
     * once true, neither listener method is called again.
     */
    private volatile boolean isCanceled = false;
    /**
     * Static, so shared by every loader instance and guarded by the class lock. dealDbData sets it
     * the first time the server's new-style list runs short, and resetPage clears it.
     */
    private static boolean isFirstNewEnd = false;
    /**
     * Device info captured from the first successful response. DealDataTask copies it at
     * construction, so it must be set before bindAlertList runs.
     */
    private CameraInfo cameraInfo;
    private static final int LOAD_MORE_MODE = 0;
    /**
     * 20 * 60 * 1000 = 1,200,000 ms, that is 20 minutes after saveOssTokenStartTime, during which
     * a fetched OSS or S3 token is reused.
     */
    private final static int OSS_TOKEN_VALID_TIME = 20 * 60 * 1000;
    /**
     * 1 on refresh and LOAD_MORE_MODE (0) on loadMore; getRequestIndex uses it to pick the first
     * or last list item as the anchor, and it is sent as the paging direction.
     */
    private int direction;
    private OSSClient oss;
    /**
     * Event-time anchor of the last video request; setDate resets it to "0", and a "0" anchor
     * forces direction 1 in the request.
     */
    private String requestIndex= "0";
    private RequestData data = new RequestData((int[]) null);
    /**
     * Becomes true after the first video request in getData succeeds; from then on getData uses
     * the cameraInfo field instead of asking the server for device info again.
     */
    private boolean isPull = false;
    /**
     * Mode fixed at construction: 0 or below uses only the image message request; above 0 enables
     * the video and mixed paths chosen in getDataByType.
     */
    private int evt;

    private AmazonS3 amazonS3;
    /**
     * Time in ms when the current token was stored; 0 means none yet. One timestamp serves both
     * cloud types.
     */
    private long ossTokenStartTime;
    private DeviceInfoCallback deviceInfoCallback;

    public AlarmMsgLoader(int evt, String deviceId, int channelId, LoadListener listener) {
        this.deviceId = deviceId;
        this.channelId = channelId;
        this.listener = listener;
        this.evt = evt;
        // Three worker threads, so up to three DealDataTask instances can run at the same time.
        this.executorService = Executors.newFixedThreadPool(3);
    }

    /**
     * A null array means no message type filter; tag and callType stay 0 and aiTypeArr stays null.
     */
    public void setRequestData(int[] msgTypeArr) {
        this.data = new RequestData(msgTypeArr);
    }

    /**
     * The copy shares the arrays with the argument, so changing their elements later also changes
     * this loader's request.
     */
    public void setRequestData(RequestData data) {
        this.data = new RequestData(data);
    }

    /**
     * Resetting requestIndex makes the next request with an empty list start from "0" rather than
     * from the previous day's anchor.
     */
    public void setDate(Date date) {
        this.date = date;
        this.requestIndex = "0";
    }

    /**
     * Restarts from page 1 with direction 1. Without a date it reports an immediate success with
     * isEnd true and an empty list, so the caller stops waiting, and makes no request.
     */
    public void refresh(int selectListVideoType, final List<DeviceAlarmMessage> adapterData) {
        if (date == null) {
            onSuccessCallback(false, true, data, Collections.<DeviceAlarmMessage>emptyList());
            Log.e(TAG, "error! ... refresh: date null!");
            return;
        }
        Log.e(TAG, "refresh: ");
        resetPage();
        this.direction = 1;
        getData(date, data, false, pageNum, adapterData, selectListVideoType);
    }

    /**
     * Reuses the date and request data of the last refresh; the shown list is passed so the video
     * request can anchor on its last item.
     */
    public void loadMore(int selectListVideoType, final List<DeviceAlarmMessage> adapterData) {
        // The page number goes up before the request and is rolled back in onErrorCallback if the
        // request fails.
        pageNum++;
        Log.e(TAG, "loadMore: " + pageNum);
        direction = LOAD_MORE_MODE;
        getData(date, data, true, pageNum, adapterData, selectListVideoType);
    }

    /**
     * Also clears the shared isFirstNewEnd flag, so dealDbData can once more switch the database
     * page to 1 when the new-style list first runs short.
     */
    private void resetPage() {
        pageNum = 1;
        synchronized (AlarmMsgLoader.class) {
            isFirstNewEnd = false;
        }
    }

    /**
     * SDK requests tagged with this loader are cancelled and running tasks are interrupted by
     * shutdownNow. The executor is not recreated, so this loader cannot load again after cancel.
     */
    public void cancel() {
        isCanceled = true;
        FenrofenSdk.getInstance().cancelRequestByTag(this);
        executorService.shutdownNow();
    }

    /**
     * The rollback happens before the cancel check, so a failed load more restores pageNum even
     * when no listener call follows. Example: loadMore raises pageNum to 3, the request fails,
     * pageNum is back to 2.
     */
    private void onErrorCallback(boolean isLoadMore, RequestData data, int errorCode, String des) {
        if (isLoadMore && pageNum > 1) {
            pageNum--;
        }
        if (isCanceled) {
            Log.e(TAG, "onErrorCallback: loader [canceled]");
            return;
        }
        listener.onError(isLoadMore, data, errorCode, des);

    }

    /**
     * Reached from onPostExecute on the main thread, or directly from refresh when there is no
     * date; dropped once cancel has been called.
     */
    private void onSuccessCallback(boolean isLoadMore, boolean isEnd, RequestData data, List<DeviceAlarmMessage> messageList) {
        if (isCanceled) {
            Log.e(TAG, "onErrorCallback: loader [canceled]");
            return;
        }
        listener.onSuccess(isLoadMore, isEnd, data, messageList);
    }

    /**
     * With evt 0 or below only the image request is used. Otherwise the date becomes epoch seconds
     * (listSelectTime). Before isPull is set, one video request is made only to obtain a
     * CameraInfo; its message list is not used, and getDataByType then makes the real request. The
     * pageNum parameter holds the counter's value at call time.
     */
    private void getData(Date date, RequestData data, boolean isLoadMore, int pageNum, List<DeviceAlarmMessage> adapterData, int selectListVideoType) {
        Logger.i(TAG, "getData " + "evt=" + evt);
        if (evt <= 0) {
            postDeviceAlarmMessageData(date, data, isLoadMore, pageNum, selectListVideoType);
        } else {
            // Formatting to yyyyMMddHHmmss and parsing back yields the date's epoch seconds, cut
            // to whole seconds.
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss",Locale.CHINA);
            String format1 = format.format(date);
            long listSelectTime = dateToStamp(format1);
            if (evt == 1 && adapterData.size() > 0 && isPull) {
                getDataByType(selectListVideoType, data, cameraInfo, listSelectTime, isLoadMore, adapterData, pageNum);
                return;
            }
            if (!isPull) {
                SimpleDateFormat format2 = new SimpleDateFormat("yyyyMMdd",Locale.CHINA);
                String dateStr = format2.format(date);
                // The tag comes from the second entry when the type array has two or more,
                // otherwise from the first; with no array it stays 0. Example: {1, 5} gives 5 and
                // {3} gives 3.
                int tag = 0;
                if (data.msgTypeArr != null) {
                    if (data.msgTypeArr.length > 1) {
                        tag = data.msgTypeArr[1];
                    } else {
                        tag = data.msgTypeArr[0];
                    }
                }
                int[] aiType = null;
                if (data.aiTypeArr != null) {
                    aiType = data.aiTypeArr;
                }
                // When the anchor is "0", direction 1 is sent whatever the direction field holds.
                // getRequestIndex is called twice and updates requestIndex on each call.
                FenrofenUser.getInstance().getAlertMsgWithVideo(Long.valueOf(deviceId),
                        dateStr,
                        getRequestIndex(adapterData),
                        getRequestIndex(adapterData).equals("0") ? 1 : direction,
                        tag,
                        aiType, new IDeviceAlarmMessagesCallback() {
                            // The callback's cameraInfo hides the field and is what getDataByType
                            // receives here; the loader's cameraInfo field is not set on this
                            // path.
                            @Override
                            public void onSuccess(List<DeviceAlarmMessage> deviceAlarmMessage, final CameraInfo cameraInfo) {
                                isPull = true;
                                getDataByType(selectListVideoType, data, cameraInfo, listSelectTime, isLoadMore, adapterData, pageNum);
                            }

                            @Override
                            public void onError(int errorCode, String description) {
                                onErrorCallback(isLoadMore, data, errorCode, description);
                            }
                        });
            } else {
                getDataByType(selectListVideoType, data, cameraInfo, listSelectTime, isLoadMore, adapterData, pageNum);
            }
        }

    }

    /**
     * listSelectTime is compared with the device's getHistoryEventEnable value. For type 0: if
     * CommonDateUtils.isSameData reports they match, image and video messages are fetched
     * together; a later selected time uses only videos; an earlier or equal one uses only images.
     * Type 1 always uses images; any other type always uses videos.
     */
    private void getDataByType(int selectListVideoType, RequestData data, CameraInfo cameraInfo, long listSelectTime, boolean isLoadMore, List<DeviceAlarmMessage> adapterData, int pageNum) {
        Logger.i(TAG, "getDataByType " + "type=" + selectListVideoType + " listSelectTime=" + listSelectTime + " historyEventEnable=" + cameraInfo.getHistoryEventEnable());
        if (selectListVideoType == 0) {
            if (CommonDateUtils.isSameData(String.valueOf(cameraInfo.getHistoryEventEnable()), String.valueOf(listSelectTime))) {
                postDeviceAlarmMsgOldAndNew(data, isLoadMore, adapterData, pageNum, selectListVideoType);
            } else {
                if (listSelectTime > cameraInfo.getHistoryEventEnable()) {
                    postDeviceAlarmMsgVideoData(data, isLoadMore, adapterData, pageNum, selectListVideoType);
                } else {
                    postDeviceAlarmMessageData(date, data, isLoadMore, pageNum, selectListVideoType);
                }
            }

        } else if (selectListVideoType == 1) {
            postDeviceAlarmMessageData(date, data, isLoadMore, pageNum, selectListVideoType);
        } else {
            postDeviceAlarmMsgVideoData(data, isLoadMore, adapterData, pageNum, selectListVideoType);
        }
    }

    /**
     * Picks the signing client from the cameraInfo field: S3 when OSS images are on and the cloud
     * type is 2, the Alibaba client for any other cloud type, none when OSS images are off.
     * Exceptions while scheduling are printed and swallowed, so no listener call follows them.
     */
    private void bindAlertList(List<DeviceAlarmMessage> deviceAlarmMessages, Date date, RequestData data, boolean isLoadMore, final int pageNum, final int selectListVideoType) {
        try {
            if (!executorService.isShutdown()) {
                Object ossClient;
                String bucket;
                if (cameraInfo.getAlarmImgOSSState() == 1) {
                    if (cameraInfo.getCloudType() == 2) {
                        ossClient = amazonS3;
                        bucket = s3_bucket;
                    } else {
                        ossClient = oss;
                        bucket = this.bucket;
                    }
                } else {
                    ossClient = null;
                    bucket = null;
                }
                new DealDataTask(null,this, date, ossClient, bucket,
                        data, isLoadMore, pageNum, selectListVideoType)
                        .executeOnExecutor(executorService, deviceAlarmMessages);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like bindAlertList, but the client choice comes from the passed image-side CameraInfo,
     * which the task also uses for older messages.
     */
    private void bindAlertListOldAndNew(CameraInfo cameraInfo,List<DeviceAlarmMessage> deviceAlarmMessages, Date date, RequestData data, boolean isLoadMore, final int pageNum, final int selectListVideoType) {
        try {
            if (!executorService.isShutdown()) {
                Object ossClient;
                String bucket;
                if (cameraInfo.getAlarmImgOSSState() == 1) {
                    if (cameraInfo.getCloudType() == 2) {
                        ossClient = amazonS3;
                        bucket = s3_bucket;
                    } else {
                        ossClient = oss;
                        bucket = this.bucket;
                    }
                } else {
                    ossClient = null;
                    bucket = null;
                }
                new DealDataTask(cameraInfo,this, date, ossClient, bucket,
                        data, isLoadMore, pageNum, selectListVideoType)
                        .executeOnExecutor(executorService, deviceAlarmMessages);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs in the SDK callback. It stores the credentials, builds a new OSS client, restarts the
     * 20-minute validity window and continues to the bind method chosen by isNewAndOld. A JSON
     * failure is reported as code 1002.
     */
    private void getOssToken(final boolean isNewAndOld,final CameraInfo cameraInfo,final List<DeviceAlarmMessage> deviceAlarmMessages, final Date date, final RequestData data, final boolean isLoadMore, final int pageNum, final int selectListVideoType) {
        FenrofenUser.getInstance().getOssImageToken(this, deviceId, new IStringResultCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    BaseJSONObject jsonObject = new BaseJSONObject(result).optBaseJSONObject("result");
                    ak = jsonObject.optString("ak");
                    sk = jsonObject.optString("sk");
                    token = jsonObject.optString("token");
                    endpoint = jsonObject.optString("endpoint");
                    bucket = jsonObject.optString("bucket");
                    configOssData(ak, sk, token, endpoint);
                    saveOssTokenStartTime();
                    if (isNewAndOld){
                        bindAlertListOldAndNew(cameraInfo,deviceAlarmMessages,date,data,isLoadMore,pageNum,selectListVideoType);
                    }else {
                        bindAlertList(deviceAlarmMessages, date, data, isLoadMore, pageNum, selectListVideoType);
                    }
                } catch (JSONException e) {
                    System.err.println(e.getMessage());
                    String requestDesc = CommonUtils.getRequestDesc(getApplicationContext(), 1002);
                    onErrorCallback(isLoadMore, data, 1002, requestDesc);
                }

            }

            @Override
            public void onError(int errorCode, String des) {
                onErrorCallback(isLoadMore, data, errorCode, des);
            }
        });
    }

    /**
     * Replaces the previous client; tasks already queued keep the client object they were given at
     * construction.
     */
    private void configOssData(String ak, String sk, String token, String endpoint) {
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(ak, sk, token);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时
        conf.setSocketTimeout(15 * 1000); // socket超时
        conf.setMaxConcurrentRequest(5); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数

        oss = new OSSClient(getApplicationContext(), endpoint, credentialProvider, null);
    }

    /**
     * The S3 counterpart of getOssToken. It shares the same start time, so a token of either kind
     * counts as valid for 20 minutes.
     */
    private void getS3Token(final boolean isNewAndOld,final CameraInfo cameraInfo,final List<DeviceAlarmMessage> deviceAlarmMessages, final Date date, final RequestData data, final boolean isLoadMore, final int pageNum, final int selectListVideoType) {
        FenrofenUser.getInstance().getS3DeviceToken(this, deviceId, new IStringResultCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    BaseJSONObject jsonObject = new BaseJSONObject(result).optBaseJSONObject("result");
                    s3_endpoint = jsonObject.optString("endpoint");
                    s3_region = jsonObject.optString("region");
                    s3_sk = jsonObject.optString("sk");
                    s3_bucket = jsonObject.optString("bucket");
                    s3_ak = jsonObject.optString("ak");
                    s3_token = jsonObject.optString("token");
                    configS3Data(s3_endpoint, s3_region, s3_sk, s3_bucket, s3_ak,s3_token);
                    saveOssTokenStartTime();
                    if (isNewAndOld){
                        bindAlertListOldAndNew(cameraInfo,deviceAlarmMessages,date,data,isLoadMore,pageNum,selectListVideoType);
                    }else {
                        bindAlertList(deviceAlarmMessages, date, data, isLoadMore, pageNum, selectListVideoType);
                    }
                } catch (JSONException e) {
                    System.err.println(e.getMessage());
                    String requestDesc = CommonUtils.getRequestDesc(getApplicationContext(), 1002);
                    onErrorCallback(isLoadMore, data, 1002, requestDesc);
                }

            }

            @Override
            public void onError(int errorCode, String des) {
                onErrorCallback(isLoadMore, data, errorCode, des);
            }
        });
    }
    /**
     * Uses session credentials built from the access key, secret and token; the endpoint set after
     * construction takes the place of the one derived from the region.
     */
    private void configS3Data(String endpoint, String region, String sk, String bucket, String ak,String token) {
        BasicSessionCredentials credentials = new BasicSessionCredentials(ak, sk, token);
        com.amazonaws.ClientConfiguration conf = new com.amazonaws.ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时
        conf.setSocketTimeout(15 * 1000); // socket超时
        conf.setMaxConnections(5); // 最大连接数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数

        amazonS3 = new AmazonS3Client(credentials, Region.getRegion(region), conf);
        amazonS3.setEndpoint(endpoint);
    }

    private void saveOssTokenStartTime() {
        ossTokenStartTime = System.currentTimeMillis();
    }

    /**
     * Example: a token stored at time T is valid until T + 1,200,000 ms; at exactly that point the
     * strict comparison returns false and a new token is fetched.
     */
    private boolean checkOssTokenValid() {
        if (ossTokenStartTime == 0) {
            return false;
        }
        return System.currentTimeMillis() - ossTokenStartTime < OSS_TOKEN_VALID_TIME;
    }


    /**
     * Both methods are skipped after cancel. isEnd true means no further page is expected for the
     * day.
     */
    public interface LoadListener {
        void onSuccess(boolean isLoadMore, boolean isEnd, RequestData data, List<DeviceAlarmMessage> messageList);

        void onError(boolean isLoadMore, RequestData data, int errorCode, String des);
    }


    /**
     * Does database merging, URL signing and image downloads off the main thread, then returns the
     * page to the loader, whose reference it holds until onPostExecute.
     */
    private static class DealDataTask extends AsyncTask<List<DeviceAlarmMessage>, Void, List<DeviceAlarmMessage>> {
        private final AlarmMsgLoader loader;
        private final int onePageDataSize;
        private final CameraInfo cameraInfo;
        private final Date date;
        private final RequestData data;
        private final boolean isLoadMore;
        private final int pageNum;
        private final Object oss;
        private final String bucket;
        private CameraInfo cameraInfoOld;
        private int type;

        /**
         * cameraInfo here is the image-side info from the mixed path, or null; the loader's own
         * cameraInfo is copied at construction.
         */
        public DealDataTask(CameraInfo cameraInfo,AlarmMsgLoader loader, Date date, Object oss, String bucket,
                            RequestData data, boolean isLoadMore, final int pageNum, int type) {
            this.cameraInfoOld = cameraInfo;
            this.loader = loader;
            onePageDataSize = 20;
            this.cameraInfo = loader.cameraInfo;
            this.date = date;
            this.oss = oss;
            this.bucket = bucket;
            this.data = data;
            this.isLoadMore = isLoadMore;
            this.pageNum = pageNum;
            this.type = type;

        }


        /**
         * Merges with the database, records whether the day has messages, then fills image links.
         * New-style messages (with an event time) are copied without signing; old-style ones are
         * signed or copied as the device info requires. Images are downloaded, and a placeholder
         * carrying isEnd is appended.
         */
        @SafeVarargs
        @Override
        protected final List<DeviceAlarmMessage> doInBackground(List<DeviceAlarmMessage>... lists) {
            List<DeviceAlarmMessage> deviceAlarmMessages = lists[0];
            SimpleDateFormat yyyyMMdd = new SimpleDateFormat("yyyy-MM-dd",Locale.CHINA);
            String dateStr = yyyyMMdd.format(date);
            DealDbDataResult dbDataResult = dealDbData(deviceAlarmMessages, data, dateStr, pageNum, type);
            List<DeviceAlarmMessage> messageList = dbDataResult.messageList;
            handleMsgDays(date, data, messageList);
            List<DeviceAlarmMessage> newAlertMsgList = new ArrayList<>();
            List<DeviceAlarmMessage> oldAlertMsgList = new ArrayList<>();

            for (int i = 0; i < messageList.size(); i++) {
                if (TextUtils.isEmpty(messageList.get(i).getEventTime())) {
                    oldAlertMsgList.add(messageList.get(i));
                } else {
                    newAlertMsgList.add(messageList.get(i));
                }
            }
            if (newAlertMsgList.size() > 0) {
                getImage1And2Url(newAlertMsgList);
            }

            // For old-style messages the image-side CameraInfo decides the signing method, falling
            // back to the loader's when none was given. The cast matches the client that the bind
            // method chose from the same state and cloud type.
            if (oldAlertMsgList.size() > 0) {
                if (cameraInfoOld == null){
                    cameraInfoOld = cameraInfo;
                }
                if (cameraInfoOld.getAlarmImgOSSState() == 1) {
                    if (cameraInfoOld.getCloudType() == 2) {
                        toS3Url((AmazonS3) oss, bucket, oldAlertMsgList);
                    } else {
                        toAliUrl((OSSClient) oss, bucket, oldAlertMsgList);
                    }
                } else {
                    getImage1And2Url(oldAlertMsgList);
                }
            }

            // Runs synchronously on the worker thread, so the page is not delivered until this
            // call returns.
            FileUtil.syncDownloadAlertImage1AndImage2(getApplicationContext(), messageList, cameraInfo.getSnNum());

            // isEnd is carried to onPostExecute by a trailing placeholder message
            boolean isEnd = dbDataResult.isEnd;
            DeviceAlarmMessage deviceAlarmMessage = new DeviceAlarmMessage();
            deviceAlarmMessage.setIssecret(isEnd);
            // Added last so onPostExecute can remove it at index size - 1; the list always has at
            // least this item.
            messageList.add(deviceAlarmMessage);
            return messageList;
        }

        /**
         * Runs on the main thread; the listener receives the list without the placeholder.
         */
        @Override
        protected void onPostExecute(List<DeviceAlarmMessage> deviceAlarmMessages) {
            int size = deviceAlarmMessages.size();
            DeviceAlarmMessage deviceAlarmMessage = deviceAlarmMessages.remove(size - 1);
            boolean isEnd = deviceAlarmMessage.isIssecret();
            Logger.i("dealDbData", "isEnd2=" + isEnd);
            loader.onSuccessCallback(isLoadMore, isEnd, data, deviceAlarmMessages);

        }


        /**
         * Marks the day in the month calendar. Any message on the page marks it as having
         * messages. With an empty page and a type filter set, the database is asked whether any
         * message exists that day. With no filter, an empty page marks the day as empty. The month
         * key is the six-digit yyyyMM number plus one, passed with the day of the month.
         */
        private void handleMsgDays(Date date, RequestData data, List<DeviceAlarmMessage> messageList) {
            boolean hasSimpleMsg;
            if (messageList.size() > 0) {
                hasSimpleMsg = true;
            } else {
                if (data.msgTypeArr != null || (data.aiTypeArr != null && data.aiTypeArr.length > 0)) {
                    String dateStr = new SimpleDateFormat("yyyy-MM-dd",Locale.CHINA).format(date);
                    hasSimpleMsg = AlertMsgDb.getInstance(FenrofenApplication.getInstance()).existAlarmMsg(Long.parseLong(cameraInfo.getDeviceID()), dateStr, cameraInfo.getUserID(), getUserIds());
                } else {
                    hasSimpleMsg = false;
                }
            }
            if (hasSimpleMsg) {
                AlertMsgDb.getInstance(getApplicationContext()).setDayMessage(Long.parseLong(cameraInfo.getDeviceID()), cameraInfo.getUserID(), getUserIds(), Integer.parseInt(new SimpleDateFormat("yyyyMM",Locale.CHINA).format(date)) + 1, getDay(date));
            } else {
                AlertMsgDb.getInstance(getApplicationContext()).setNoDayMessage(Long.parseLong(cameraInfo.getDeviceID()), cameraInfo.getUserID(), getUserIds(), Integer.parseInt(new SimpleDateFormat("yyyyMM",Locale.CHINA).format(date)) + 1, getDay(date));
            }

        }

        public void toAliUrl(OSSClient ossClient, String bucket, List<DeviceAlarmMessage> messageList) {
            if (ossClient == null || bucket == null || messageList == null || messageList.size() <= 0) {
                return;
            }
            for (DeviceAlarmMessage alertMsg : messageList) {
                String imageUrl1Aly = alertMsg.getImageUrl1();
                String imageUrl2Aly = alertMsg.getImageUrl2();
                List<String> ossImgList = alertMsg.getUrList();
                for (int i = 0; i < ossImgList.size(); i++) {
                    String orignUrl = ossImgList.get(i);
                    if (TextUtils.isEmpty(orignUrl) || orignUrl.equals("null")) {
                        continue;
                    }
                    if (i == 0 && !TextUtils.isEmpty(imageUrl1Aly)) {
                        continue;
                    }
                    if (i == 1 && !TextUtils.isEmpty(imageUrl2Aly)) {
                        continue;
                    }
                    String url_arr[] = orignUrl.split("//");
                    String src = url_arr[1];
                    if (src.startsWith("fenrofen-hz")) {
                        String[] s = alertMsg.getImgUrl().split(",");
                        url_arr = s[i].split("//");
                        src = url_arr[1];
                    }
                    String objectKey = src.substring(src.indexOf("/") + 1);
                    String newUrl;
                    try {
                        newUrl = ossClient.presignConstrainedObjectURL(bucket, objectKey, 3600);
                    } catch (ClientException e) {
                        e.printStackTrace();
                        newUrl = orignUrl;
                    }
                    if (i == 0 && StringUtil.isNull(alertMsg.getImageUrl1())) {
                        alertMsg.setImageUrl1(newUrl);
                    } else if (i == 1 && StringUtil.isNull(alertMsg.getImageUrl2())) {
                        alertMsg.setImageUrl2(newUrl);
                    }
                }
            }
        }

        /**
         * Uses the same key extraction as toAliUrl, without the prefix case. The signed link
         * expires 3600 * 1000 ms, one hour, after now, and it also replaces the entry in
         * getUrList.
         */
        public void toS3Url(AmazonS3 amazonS3, String bucketName, List<DeviceAlarmMessage> alertList) {
            if (amazonS3 == null || bucketName == null || alertList.size() <= 0) {
                return;
            }
            for (DeviceAlarmMessage alertMsg : alertList) {
                List<String> ossImgList = alertMsg.getUrList();
                for (int i = 0; i < ossImgList.size(); i++) {
                    String orignImgUrl = ossImgList.get(i);
                    if (TextUtils.isEmpty(orignImgUrl) || orignImgUrl.equals("null")) {
                        continue;
                    }
                    if (i == 0 && !TextUtils.isEmpty(alertMsg.getImageUrl1())) {
                        continue;
                    }
                    if (i == 1 && !TextUtils.isEmpty(alertMsg.getImageUrl2())) {
                        continue;
                    }
                    String url_arr[] = orignImgUrl.split("//");
                    String src = url_arr[1];
                    String objectKey = src.substring(src.indexOf("/") + 1);
                    String newUrl;
                    try {
                        Date expiration = new Date(new Date().getTime() + 3600 * 1000);
                        newUrl = amazonS3.generatePresignedUrl(bucketName, objectKey, expiration).toURI().toString();
                    } catch (AmazonClientException | URISyntaxException e) {
                        e.printStackTrace();
                        newUrl = orignImgUrl;
                    }
                    ossImgList.set(i, newUrl);
                    if (i == 0 && StringUtil.isNull(alertMsg.getImageUrl1())) {
                        alertMsg.setImageUrl1(newUrl);
                    } else if (i == 1 && StringUtil.isNull(alertMsg.getImageUrl2())) {
                        alertMsg.setImageUrl2(newUrl);
                    }
                }
            }
        }


        /**
         * No signing here. Messages without an event time take entries 0 and 1 of getUrList as
         * their two image fields. Messages with an event time take getImageUrl as image 1 when it
         * is empty. Fields that are already set are left as they are.
         */
        public void getImage1And2Url(List<DeviceAlarmMessage> messageList) {
            if (messageList.size() <= 0) {
                return;
            }
            for (DeviceAlarmMessage alertMsg : messageList) {
                if (TextUtils.isEmpty(alertMsg.getEventTime())) {
                    List<String> urList = alertMsg.getUrList();
                    for (int i = 0; i < urList.size(); i++) {
                        String orignImgUrl = urList.get(i);
                        if (TextUtils.isEmpty(orignImgUrl) || orignImgUrl.equals("null")) {
                            continue;
                        }
                        if (i == 0 && !TextUtils.isEmpty(alertMsg.getImageUrl1())) {
                            continue;
                        }
                        if (i == 1 && !TextUtils.isEmpty(alertMsg.getImageUrl2())) {
                            continue;
                        }
                        urList.set(i, orignImgUrl);
                        if (i == 0) {
                            alertMsg.setImageUrl1(orignImgUrl);
                        } else if (i == 1) {
                            alertMsg.setImageUrl2(orignImgUrl);
                        }
                    }
                } else {
                    if (TextUtils.isEmpty(alertMsg.getImageUrl1())) {
                        alertMsg.setImageUrl1(alertMsg.getImageUrl());
                    }
                }


            }
        }


        /**
         * 数据放入数据库
         *
         * @param dayMessageList 远程服务器拿下来的当天数据
         * @param dateStr        当天的日期
         * @param pageNum        当前页数
         */
        private DealDbDataResult dealDbData(List<DeviceAlarmMessage> dayMessageList, RequestData data, String dateStr, int pageNum, int type) {
            // Returns the new-style server messages first, followed by database rows for the page
            // when the server list is short. New-style messages already stored (same createDate)
            // take their stored first image and read flag and are not inserted again; the rest are
            // inserted. Old-style messages are inserted on every call.
            Log.e(TAG, "dealDbData: deviceId=" + cameraInfo.getDeviceID());
            AlertMsgDb alert = AlertMsgDb.getInstance(getApplicationContext());
            List<DeviceAlarmMessage> newMessageList = new ArrayList<>();
            List<DeviceAlarmMessage> oldMessageList = new ArrayList<>();
            List<DeviceAlarmMessage> messageList = new ArrayList<>();
            if (dayMessageList != null && dayMessageList.size() > 0) {
                // Channel messages get the offset device id before storing, which matches how they
                // are looked up.
                dealNvr(dayMessageList, true);
                for (int i = 0; i < dayMessageList.size(); i++) {
                    if (TextUtils.isEmpty(dayMessageList.get(i).getEventTime())) {
                        oldMessageList.add(dayMessageList.get(i));
                    } else {
                        newMessageList.add(dayMessageList.get(i));
                    }
                }
            }
            if (newMessageList.size() > 0) {
                List<DeviceAlarmMessage> alertMsgList2 = alert.findAlertMsgByDataAll(Long.valueOf(cameraInfo.getDeviceID()), dateStr, cameraInfo.getUserID(), getUserIds());
                Logger.i("dealDbData", "数据库当天所有数据:" + alertMsgList2.size());
                for (int i = 0; i < newMessageList.size(); i++) {
                    DeviceAlarmMessage alertMsg = newMessageList.get(i);
                    boolean isNew = true;
                    for (int j = 0; j < alertMsgList2.size(); j++) {
                        if (alertMsg.getCreateDate().equals(alertMsgList2.get(j).getCreateDate())) {
                            alertMsg.setImageUrl1(alertMsgList2.get(j).getImageUrl1());
                            alertMsg.setIsRead(alertMsgList2.get(j).getIsRead());
                            isNew = false;
                            break;
                        }
                    }

                    if (isNew) {
                        messageList.add(alertMsg);
                    }
                }
                if (messageList.size() > 0) {
                    alert.addAlertMsg(messageList);
                }
            }

            if (oldMessageList.size() > 0) {
                alert.addAlertMsg(oldMessageList);
            }
            List<DeviceAlarmMessage> dataSourceInBackground = new ArrayList<>(newMessageList);
            List<DeviceAlarmMessage> oldMessage = new ArrayList<>();
            // Falls back to the database when fewer than 20 new-style messages came back, a user
            // is logged in (user id not 0) and the list type is 0 or 1.
            if ((newMessageList.size() < onePageDataSize || newMessageList.size() == 0)
                    && FenrofenUser.getInstance().getUserInfo().getUserID() != 0 && type < 2) {
                // Only the first time across all loaders since resetPage does this switch the
                // database page to 1; pageNum here is the local parameter, so the loader's counter
                // is unchanged.
                synchronized (AlarmMsgLoader.class) {
                    if (!isFirstNewEnd) {
                        isFirstNewEnd = true;
                        pageNum = 1;
                    }
                }
                Logger.i("dealDbData", "新数据已取完，开始取旧数据");
                long userIds = getUserIds();
                final long deviceId = Long.parseLong(cameraInfo.getDeviceID());
                if (FenrofenUser.getInstance().getUserInfo().getUserID() != 0) {
                    long compatibleDeviceId = getCompatibleDeviceId(deviceId, cameraInfo.getNvrChannelId(), true);
                    if (data.msgTypeArr != null) {
                        // A first entry of 3 selects call messages; any non-zero callType is sent
                        // as 1.
                        if (data.msgTypeArr[0] == 3) {
                            int callType = data.callType == 0 ? 0 : 1;
                            oldMessage.addAll(alert.findAlertCallMsg(data.aiTypeArr, callType, compatibleDeviceId, dateStr, cameraInfo.getUserID(), userIds, pageNum));
                        } else {
                            oldMessage.addAll(alert.findAlertMsg1(data.msgTypeArr, data.aiTypeArr, compatibleDeviceId, dateStr, cameraInfo.getUserID(), userIds, pageNum));
                        }

                    } else {
                        System.out.println("xxxxxaiTypeArr:" + data.aiTypeArr);
                        oldMessage.addAll(alert.findAlertMsg1(null, data.aiTypeArr, compatibleDeviceId, dateStr, cameraInfo.getUserID(), userIds, pageNum));
                    }
                }
                dataSourceInBackground.addAll(oldMessage);
                Logger.i("dealDbData", "从数据库读出的旧数据：" + oldMessage.size());
            }

            Logger.i("dealDbData", "处理后新增新数据：" + messageList.size());
            Logger.i("dealDbData", "处理后新增旧数据：" + oldMessageList.size());
            // Removes the channel offset from every returned message, database rows included, so
            // the caller sees the device's own id.
            dealNvr(dataSourceInBackground, false);
            // Example: with pageNum 2, 5 new-style messages and 30 database rows, 5 < 20 and 30 <
            // 40, so isEnd is true; with 40 rows it is false.
            boolean isEnd = newMessageList.size() < onePageDataSize && (oldMessage.size() < onePageDataSize * pageNum);
            DealDbDataResult result = new DealDbDataResult();
            result.isEnd = isEnd;
            Logger.i("dealDbData", "isEnd=" + isEnd);
            result.messageList = dataSourceInBackground;
            return result;
        }

        /**
         * Changes device ids in place and returns the same list.
         */
        private List<DeviceAlarmMessage> dealNvr(List<DeviceAlarmMessage> downloadMessageList, boolean isDownload) {
            for (DeviceAlarmMessage alertMessage : downloadMessageList) {
                if (alertMessage.getChannel() > 0) {
                    alertMessage.setDeviceID(getCompatibleDeviceId(alertMessage.getDeviceID(), alertMessage.getChannel(), isDownload));
                }
            }
            return downloadMessageList;
        }

        /**
         * 0 for the master account, otherwise the logged-in user id; the loader's own getUserIds
         * decides by isAsFriend instead.
         */
        private long getUserIds() {
            long userIds;
            if (!cameraInfo.isMaster()) {
                userIds = FenrofenUser.getInstance().getUserInfo().getUserID();
            } else {
                userIds = 0;
            }
            return userIds;
        }

        // NVR channel messages are stored under the device id offset by channel * 10000000
        private long getCompatibleDeviceId(long deviceId, int channel, boolean isDownload) {
            // Example: device 123 on channel 2 becomes 123 + 20,000,000 = 20,000,123 when stored,
            // and goes back to 123 when read. A channel of 0 or below leaves the id unchanged.
            if (channel > 0) {
                if (isDownload) {
                    deviceId = deviceId + channel * 10000000L;
                } else {
                    deviceId = deviceId - channel * 10000000L;
                }

            }
            return deviceId;
        }

        /**
         * Carries the merged list and the end flag from dealDbData to doInBackground.
         */
        public class DealDbDataResult {
            public List<DeviceAlarmMessage> messageList;
            public boolean isEnd;
        }
    }


    /**
     * Request filter: msgTypeArr drives the tag sent to the video request and the database query,
     * aiTypeArr the AI types, and callType the kind of call message when msgTypeArr starts with 3.
     */
    public static class RequestData {
        public RequestData(int[] msgTypeArr) {
            this.msgTypeArr = msgTypeArr;
        }

        public RequestData(int tag, int[] msgTypeArr) {
            this.tag = tag;
            this.msgTypeArr = msgTypeArr;

        }

        public RequestData(int tag, int[] msgTypeArr, int callType) {
            this.tag = tag;
            this.msgTypeArr = msgTypeArr;
            this.callType = callType;
        }


        /** With the AI types and the event types asked for (null: all). */
        public RequestData(int tag, int[] msgTypeArr, int[] aiTypeArr, int[] eventTypeArr) {
            this(tag, msgTypeArr);
            this.aiTypeArr = aiTypeArr;
            this.eventTypeArr = eventTypeArr;
        }

        public int[] eventTypeArr;

        /**
         * Copies the array references, not their elements.
         */
        public RequestData(RequestData data) {
            this.msgTypeArr = data.msgTypeArr;
            this.aiTypeArr = data.aiTypeArr;
            this.eventTypeArr = data.eventTypeArr;
            this.tag = data.tag;
            this.callType = data.callType;
        }

        public int[] msgTypeArr;

        public int[] aiTypeArr;

        public int tag;

        public int callType;
    }

    /**
     * Called with the device info the first time a response sets the loader's cameraInfo.
     */
    public void setDeviceInfoCallback(DeviceInfoCallback deviceInfoCallback) {
        this.deviceInfoCallback = deviceInfoCallback;
    }

    public interface DeviceInfoCallback {
        void onDeviceInfoCallback(CameraInfo cameraInfo);
    }

    private static Context getApplicationContext() {
        return FenrofenApplication.getInstance();
    }

    /**
     * Uses the default time zone of Calendar.getInstance; the result ranges from 1 to 31.
     */
    private static int getDay(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Image message request for the day. The first response fills cameraInfo with the loader's
     * channel id and notifies DeviceInfoCallback. When OSS images are on, a token younger than 20
     * minutes is reused; otherwise cloud type 2 fetches an S3 token, type 1 an OSS token, and any
     * other type fails with code 1002.
     */
    public void postDeviceAlarmMessageData(final Date date, final RequestData data, final boolean isLoadMore, final int pageNum, final int selectListVideoType) {
        SimpleDateFormat yyyyMMdd = new SimpleDateFormat("yyyyMMdd",Locale.CHINA);
        String dateStr = yyyyMMdd.format(date);
        FenrofenUser.getInstance().getAlertMsg(this, Long.parseLong(deviceId), channelId, dateStr, new IDeviceAlarmMessagesCallback() {
            @Override
            public void onSuccess(List<DeviceAlarmMessage> deviceAlarmMessage, CameraInfo cameraInfo) {
                if (AlarmMsgLoader.this.cameraInfo == null) {
                    Log.e(TAG, channelId + " onSuccess: " + cameraInfo.getNvrChannelId());
                    cameraInfo.setNvrChannelId(channelId);
                    AlarmMsgLoader.this.cameraInfo = cameraInfo;
                    if (deviceInfoCallback != null) {
                        deviceInfoCallback.onDeviceInfoCallback(cameraInfo);
                    }
                }
                if (cameraInfo.getAlarmImgOSSState() == 1) {
                //标识OSS使用中
                if (checkOssTokenValid()) {
                    bindAlertList(deviceAlarmMessage, date, data, isLoadMore, pageNum, selectListVideoType);
                }else{
                    int cloudType = cameraInfo.getCloudType();
                    if (cloudType == 2) {
                        getS3Token(false,null,deviceAlarmMessage, date, data, isLoadMore, pageNum, selectListVideoType);
                    }else if (cloudType == 1){
                        getOssToken(false,null,deviceAlarmMessage, date, data, isLoadMore, pageNum, selectListVideoType);
                    }else{
                        Logger.e("DeviceAlarmMsg", "error cameraDeviceId=" + cameraInfo.getDeviceID() + " cloudType=" + cloudType);
                        String requestDesc = CommonUtils.getRequestDesc(getApplicationContext(), 1002);
                        onErrorCallback(isLoadMore, data, 1002, requestDesc);
                    }
                }
            } else {
                bindAlertList(deviceAlarmMessage, date, data, isLoadMore, pageNum, selectListVideoType);
            }
        }

            @Override
            public void onError(int errorCode, String description) {
                onErrorCallback(isLoadMore, data, errorCode, description);
            }
        });
    }

    /**
     * Video message request anchored on an event time from the shown list. A device id of 0 or
     * below returns without any listener call. No token is fetched here; bindAlertList signs with
     * whatever client is already stored.
     */
    public void postDeviceAlarmMsgVideoData(final RequestData data, final boolean isLoadMore, List<DeviceAlarmMessage> adapterData, final int pageNum, int selectListVideoType) {
        SimpleDateFormat yyyyMMdd = new SimpleDateFormat("yyyyMMdd",Locale.CHINA);
        String dateStr = yyyyMMdd.format(date);
        if (Long.valueOf(deviceId) <= 0) {
            return;
        }
        int tag = 0;
        if (data.msgTypeArr != null) {
            if (data.msgTypeArr.length > 1) {
                tag = data.msgTypeArr[1];
            } else {
                tag = data.msgTypeArr[0];
            }
        }
        int[] aiType = null;
        if (data.aiTypeArr != null) {
            aiType = data.aiTypeArr;
        }
        FenrofenUser.getInstance().getAlertMsgWithVideo(Long.valueOf(deviceId),
                dateStr,
                getRequestIndex(adapterData),
                getRequestIndex(adapterData).equals("0") ? 1 : direction,
                tag,
                aiType, new IDeviceAlarmMessagesCallback() {
                    @Override
                    public void onSuccess(List<DeviceAlarmMessage> deviceAlarmMessage, CameraInfo cameraInfo) {
                        if (AlarmMsgLoader.this.cameraInfo == null) {
                            cameraInfo.setNvrChannelId(channelId);
                            AlarmMsgLoader.this.cameraInfo = cameraInfo;
                            if (deviceInfoCallback != null) {
                                deviceInfoCallback.onDeviceInfoCallback(cameraInfo);
                            }
                        }
                        bindAlertList(deviceAlarmMessage, date, data, isLoadMore, pageNum, selectListVideoType);
                    }

                    @Override
                    public void onError(int errorCode, String description) {
                        Logger.i("logtag", description + errorCode);
                        onErrorCallback(isLoadMore, data, errorCode, description);
                    }
                });
    }

    /**
     * On refresh (direction 1), the first item's event time is the anchor; otherwise the last
     * item's is. An empty event time gives "0". An empty list returns the last anchor used for
     * the current date.
     */
    private String getRequestIndex(List<DeviceAlarmMessage> adapterData) {
        if (adapterData.size() > 0) {
            Logger.i("getRequestIndex  来了", GsonUtil.toJson(adapterData.get(adapterData.size() - 1)).toString());
        }
        // Both branches overwrite requestIndex, so a later call with an empty list reuses this
        // anchor.
        if (adapterData.size() > 0) {
            if (direction == 1) {
                requestIndex = adapterData.get(0).getEventTime();
                Logger.i("getRequestIndex  direction == 1", requestIndex + "");
                if (TextUtils.isEmpty(requestIndex)) {
                    return "0";
                }
                return requestIndex;
            } else {
                requestIndex = adapterData.get(adapterData.size() - 1).getEventTime();
                Logger.i("getRequestIndex  direction == 0", requestIndex + "");
                if (TextUtils.isEmpty(requestIndex)) {
                    return "0";
                }
                return requestIndex;
            }

        }
        Logger.i("getRequestIndex", requestIndex + "");
        return requestIndex;
    }

    /**
     * Emits one CameraAlertInfo per call for the zip. During load more, if the last shown item has
     * no event time, it emits a fresh CameraAlertInfo without making a request. A failure is
     * reported to the listener here and then emitted with error set, so the subscriber does not
     * report it again. The loader's cameraInfo is not set here.
     */
    private Observable<CameraAlertInfo> getWithVideo(RequestData data, boolean isLoadMore, String dateStr, List<DeviceAlarmMessage> adapterData) {
        return Observable.create(e -> {
            Logger.i("xxssxx", Long.valueOf(deviceId) + "         ---");
            if (Long.valueOf(deviceId) <= 0) {
                return;
            }
            if (adapterData.size() > 0 && isLoadMore) {
                Logger.i("xxssxx", "11111111111");
                String eventTime = adapterData.get(adapterData.size() - 1).getEventTime();
                Logger.i("xxssxx", "eventTime=" + eventTime);
                if (TextUtils.isEmpty(eventTime)) {
                    e.onNext(new CameraAlertInfo());
                    Logger.i("xxssxx", "2222222");
                    return;
                }
            }
            int tag = 0;
            if (data.msgTypeArr != null) {
                if (data.msgTypeArr.length > 1) {
                    tag = data.msgTypeArr[1];
                } else {
                    tag = data.msgTypeArr[0];
                }
            }
            int[] aiType = null;
            if (data.aiTypeArr != null) {
                aiType = data.aiTypeArr;
            }
            FenrofenUser.getInstance().getAlertMsgWithVideo(Long.valueOf(deviceId),
                    dateStr,
                    getRequestIndex(adapterData),
                    getRequestIndex(adapterData).equals("0") ? 1 : direction,
                    tag,
                    aiType, new IDeviceAlarmMessagesCallback() {
                        @Override
                        public void onSuccess(List<DeviceAlarmMessage> deviceAlarmMessage, CameraInfo cameraInfo) {

                            Logger.i("xxddxd", "service district");
                            if (AlarmMsgLoader.this.cameraInfo == null) {
                                cameraInfo.setNvrChannelId(channelId);
                                Logger.i("xxxdxxd", "device id=" + cameraInfo.getDeviceID());
                            } else {
                                Logger.i("xxxdxxd", "device id=" + AlarmMsgLoader.this.cameraInfo.getDeviceID());
                            }
                            CameraAlertInfo cameraAlertInfo = new CameraAlertInfo();
                            cameraAlertInfo.deviceAlarmMessage = deviceAlarmMessage;
                            cameraAlertInfo.cameraInfo = cameraInfo;
                            e.onNext(cameraAlertInfo);
                        }

                        @Override
                        public void onError(int errorCode, String description) {
                            Logger.i("logtag", description + errorCode);
                            CameraAlertInfo cameraAlertInfo = new CameraAlertInfo();
                            cameraAlertInfo.error = true;
                            onErrorCallback(isLoadMore, data, errorCode, description);
                            e.onNext(cameraAlertInfo);
                        }
                    });
        });
    }

    /**
     * Image message request wrapped for the zip; a failure only sets the error flag, which
     * sortList does not carry over.
     */
    private Observable<CameraAlertInfo> getWithImage(String dateStr) {
        return Observable.create(e -> {
            if (Long.valueOf(deviceId) <= 0) {
                return;
            }
            FenrofenUser.getInstance().getAlertMsg(this, Long.parseLong(deviceId), channelId, dateStr, new IDeviceAlarmMessagesCallback() {
                @Override
                public void onSuccess(List<DeviceAlarmMessage> deviceAlarmMessage, CameraInfo cameraInfoOld) {

                    CameraAlertInfo cameraAlertInfo = new CameraAlertInfo();
                    cameraAlertInfo.deviceAlarmMessage = deviceAlarmMessage;
                    cameraAlertInfo.cameraInfo = cameraInfoOld;
                    e.onNext(cameraAlertInfo);
                }

                @Override
                public void onError(int errorCode, String description) {
                    CameraAlertInfo cameraAlertInfo = new CameraAlertInfo();
                    cameraAlertInfo.error = true;
                    e.onNext(cameraAlertInfo);
                }
            });
        });
    }

    /**
     * Runs both requests and merges them. The image side's CameraInfo becomes cameraInfoOld and
     * drives signing for older messages; the video side's becomes the loader's cameraInfo. The
     * request bodies are subscribed on the io scheduler and results arrive on the main thread.
     */
    public void postDeviceAlarmMsgOldAndNew(final RequestData data, final boolean isLoadMore, List<DeviceAlarmMessage> adapterData, final int pageNum, int selectListVideoType) {
        SimpleDateFormat yyyyMMdd = new SimpleDateFormat("yyyyMMdd",Locale.CHINA);
        String dateStr = yyyyMMdd.format(date);
        Observable.zip(getWithImage(dateStr), getWithVideo(data, isLoadMore, dateStr, adapterData), (imageInfo, videoInfo) -> sortList(imageInfo, videoInfo))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CameraAlertInfo>() {
                    @Override
                    public void onSuccess(CameraAlertInfo cameraAlertInfo) {

                        Logger.i("newOld","onSuccess");
                        if (cameraAlertInfo.error) {
                            // The video request has already reported its error.
                            return;
                        }
                        // Any case without image-side device info, including a failed image
                        // request, ends here as code 1002.
                        if (cameraAlertInfo.cameraInfoOld == null) {
                            String requestDesc = CommonUtils.getRequestDesc(getApplicationContext(), 1002);
                            onErrorCallback(isLoadMore, data, 1002, requestDesc);
                            return;
                        }
                        if (AlarmMsgLoader.this.cameraInfo == null) {
                            cameraAlertInfo.cameraInfo.setNvrChannelId(channelId);
                            AlarmMsgLoader.this.cameraInfo = cameraAlertInfo.cameraInfo;
                            if (deviceInfoCallback != null) {
                                deviceInfoCallback.onDeviceInfoCallback(cameraAlertInfo.cameraInfo);
                            }
                        }
                        if (cameraAlertInfo.cameraInfoOld.getAlarmImgOSSState() == 1) {
                            //标识OSS使用中
                            if (checkOssTokenValid()) {
                                bindAlertListOldAndNew(cameraAlertInfo.cameraInfoOld,cameraAlertInfo.deviceAlarmMessage, date, data, isLoadMore, pageNum, selectListVideoType);
                            }else{
                                int cloudType = cameraAlertInfo.cameraInfoOld.getCloudType();
                                if (cloudType == 2) {
                                    getS3Token(true,cameraAlertInfo.cameraInfoOld,cameraAlertInfo.deviceAlarmMessage, date, data, isLoadMore, pageNum, selectListVideoType);
                                }else if (cloudType == 1){
                                    getOssToken(true,cameraAlertInfo.cameraInfoOld,cameraAlertInfo.deviceAlarmMessage, date, data, isLoadMore, pageNum, selectListVideoType);
                                }else{
                                    Logger.e("DeviceAlarmMsg", "error cameraDeviceId=" + cameraInfo.getDeviceID() + " cloudType=" + cloudType);
                                    String requestDesc = CommonUtils.getRequestDesc(getApplicationContext(), 1002);
                                    onErrorCallback(isLoadMore, data, 1002, requestDesc);
                                }
                            }
                        } else {
                            bindAlertListOldAndNew(cameraAlertInfo.cameraInfoOld,cameraAlertInfo.deviceAlarmMessage, date, data, isLoadMore, pageNum, selectListVideoType);
                        }
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        Logger.i("newOld","onFailed");
                        onErrorCallback(isLoadMore, data, -1, throwable.getMessage());
                    }
                });
    }

    /**
     * Image messages come first, then video messages; the error flag is taken from the video side
     * only.
     */
    private CameraAlertInfo sortList(CameraAlertInfo cameraAlertInfo, CameraAlertInfo cameraAlertInfo2) {
        CameraAlertInfo cameraAlertInfoMerge = new CameraAlertInfo();
        cameraAlertInfoMerge.deviceAlarmMessage.addAll(cameraAlertInfo.deviceAlarmMessage);
        cameraAlertInfoMerge.deviceAlarmMessage.addAll(cameraAlertInfo2.deviceAlarmMessage);
        cameraAlertInfoMerge.cameraInfoOld = cameraAlertInfo.cameraInfo;
        cameraAlertInfoMerge.cameraInfo = cameraAlertInfo2.cameraInfo;
        cameraAlertInfoMerge.error = cameraAlertInfo2.error;
        return cameraAlertInfoMerge;
    }


    /**
     * 0 unless the device is shared as a friend, in which case the logged-in user id is returned.
     */
    private long getUserIds() {
        return cameraInfo.isAsFriend() ? FenrofenUser.getInstance().getUserInfo().getUserID() : 0;
    }


    private int getOwner() {
        return Integer.parseInt(new SimpleDateFormat("yyyyMM",Locale.CHINA).format(date)) + 1;
    }

    /**
     * Parses a yyyyMMddHHmmss string in the default time zone and returns whole epoch seconds as
     * an int. Example: 12,345,678 ms gives 12,345.
     */
    public  int dateToStamp(String time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss",Locale.CHINA);
        Date date = null;
        try {
            date = simpleDateFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long ts = date.getTime();
        return (int) (ts / 1000);
    }
}
