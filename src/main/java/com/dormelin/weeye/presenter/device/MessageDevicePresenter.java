/*
 * Drives a per-device alarm message list: initData reads a DeviceMessageStatus from the launch
 * bundle, builds the list adapter and an AlarmMsgLoader, then picks a starting date from the local
 * database and the server's day lists and hands it to the view. postDeviceAlarmMessageData turns
 * the current type, AI and call-tab filters plus the calendar into a request for the loader, whose
 * callbacks fill the adapter and update the view. The calendar, cameraInfo (delivered by the
 * loader's device-info callback) and the requestData tag are shared across methods, so initData
 * must run first and the calendar must be set before date-based calls.
 */
package com.dormelin.weeye.presenter.device;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.fenrofen.base.common.SingleObserver;
import com.fenrofen.base.util.CloudPwdHelper;
import com.fenrofen.base.util.ToastUtils;
import com.fenrofen.base.util.db.AlertMsgDb;
import com.fenrofen.base.view.pullToRefresh.PullToRefreshBase;
import com.fenrofen.sdk.FenrofenIotController;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceAlarmMessage;
import com.fenrofen.sdk.bean.DeviceMessageStatus;
import com.fenrofen.sdk.bean.SDCardInfo;
import com.fenrofen.sdk.callback.IBaseModelCallback;
import com.fenrofen.sdk.callback.IResultCallback;
import com.fenrofen.sdk.callback.ISDCardInfoCallback;
import com.fenrofen.sdk.http.ResponseData;
import com.fenrofen.sdk.json.BaseJSONArray;
import com.fenrofen.sdk.json.BaseJSONObject;
import com.fenrofen.sdk.listener.FenrofenSetPwdDeviceListener;
import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.utils.MMKVUtil;
import com.fenrofen.sdk.utils.FenrofenDeviceUtil;
import com.dormelin.utils.FenrofenMediaUtil;
import com.dormelin.weeye.R;
import com.dormelin.weeye.view.AlarmMsgTypeSelectDialog;
import com.dormelin.weeye.view.InputPwdDialog;
import com.dormelin.weeye.view.adapter.MessageDeviceAdapterNew;
import com.dormelin.weeye.view.fragment.AlarmMsgLoader;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.json.JSONException;

public class MessageDevicePresenter implements MessageDeviceContract.Presenter{
    /**
     * Assigned by the loader's device-info callback, so it keeps its earlier value until that
     * callback runs; several date, delete and database methods dereference it without a null check
     * and so depend on that callback having fired.
     */
    private CameraInfo cameraInfo;
    private Context context;

    /**
     * Month or day currently shown, formatted as yyyyMM, yyyyMMdd or yyyy-MM-dd for server and
     * database queries; set from outside through setCalendar, or reset to now when the initial
     * date lookup fails.
     */
    private Calendar calendar;
    private AlertMsgDb alertMsgDb;
    private MessageDeviceAdapterNew messageDeviceAdapter;
    /**
     * Accumulates loaded pages only when msgInfo.getEvt() is 1; for other event kinds each result
     * goes straight into the adapter.
     */
    private List<DeviceAlarmMessage> list = new ArrayList<>();
    /**
     * Read from the launch bundle under the key msg and replaced by updateNewDeviceMsg.
     */
    private DeviceMessageStatus msgInfo;
    private MessageDeviceContract.View view;
    private AlarmMsgLoader alarmMsgLoader;
    /**
     * Filter and staleness token shared with the loader: its tag is compared in onSuccess to drop
     * results meant for an earlier device, and its type fields are rewritten before every load.
     */
    private AlarmMsgLoader.RequestData requestData = new AlarmMsgLoader.RequestData(0, null);

    public Calendar getCalendar() {
        return calendar;
    }

    public void setCalendar(Calendar calendar) {
        this.calendar = calendar;
    }

    @Inject
    public MessageDevicePresenter(MessageDeviceContract.View view){
        // The context is taken from the view only when the view is itself a Context; initData
        // replaces it with the context passed in.
        if (view instanceof Context) {
            this.context = (Context) view;
        }
        this.view = view;
    }

    @Override
    public void initData(Context context, Bundle extras) {
        this.context = context;
        // A missing msg entry leaves msgInfo null, which makes createAlarmMsgLoader return null.
        msgInfo = (DeviceMessageStatus) extras.getSerializable("msg");

        messageDeviceAdapter = new MessageDeviceAdapterNew(context, view);
        // cameraInfo may still be unset here; onSuccess sets it on the adapter again once the
        // loader has reported device info.
        messageDeviceAdapter.setCameraInfo(cameraInfo);
        // The lambda parameter view shadows the presenter's field, hence this.view; taps only
        // select items while the adapter is in edit mode.
        messageDeviceAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (messageDeviceAdapter.isEditStatus()) {
                this.view.selectItemView(view, position);
            }
        });
        messageDeviceAdapter.setOnEncodedImgClickListener(new MessageDeviceAdapterNew.OnEncodedImgClickListener() {
            @Override
            public boolean onClick(int position) {
                // Asks for the device's encryption password and tests it by decoding the tapped
                // item's picture.
                InputPwdDialog inputPwdDialog = new InputPwdDialog(context, new FenrofenSetPwdDeviceListener() {
                    @Override
                    public void onSuccess(String password) {
                        DeviceAlarmMessage deviceAlarmMessage = messageDeviceAdapter.getItem(position);
                        if (deviceAlarmMessage == null) {
                            return;
                        }
                        int result;
                        // Items without an event time decode getImageUrl1; items with one decode
                        // getImageUrl.
                        if (TextUtils.isEmpty(deviceAlarmMessage.getEventTime())) {
                            result = FenrofenMediaUtil.decodePic(deviceAlarmMessage.getImageUrl1(), password, null);
                        } else {
                            result = FenrofenMediaUtil.decodePic(deviceAlarmMessage.getImageUrl(), password, null);
                        }
                        if (result == 0) { //success
                            CloudPwdHelper.savePwd(cameraInfo.getSnNum(), password);

                            // The MMKV copy is only written when none is stored yet, and the key
                            // is registered with addDeleteList before the value is set.
                            if (TextUtils.isEmpty(MMKVUtil.getData(MMKVUtil.DEVICE_VIDEO_PASSWORD + cameraInfo.getSnNum()))) { //新设备密码保存
                                MMKVUtil.addDeleteList(MMKVUtil.DEVICE_VIDEO_PASSWORD + cameraInfo.getSnNum());
                                MMKVUtil.setData(MMKVUtil.DEVICE_VIDEO_PASSWORD + cameraInfo.getSnNum(), password);
                            }

                            // Reloads from offset 0 with the current adapter data so the list is
                            // rebuilt once the password has been saved.
                            alarmMsgLoader.refresh(0, messageDeviceAdapter.getData());

                            if (!TextUtils.isEmpty(deviceAlarmMessage.getEventTime())) { //云视频
                                view.startPlayCloudShorVideo(position);
                            }
                        } else {
                            // Any non-zero decode result is treated as a wrong password and
                            // nothing is stored.
                            ToastUtils.getInstance().showToast(R.string.device_setting_video_encryption_wrong_pwd);
                        }
                    }

                    @Override
                    public void onFailed() {
                    }
                });

                inputPwdDialog.show();
                return true;
            }
        });

        // The loader's callbacks write into messageDeviceAdapter, so it is created after the
        // adapter exists; getNewestMsgDate then chooses the first date to load.
        this.alarmMsgLoader = createAlarmMsgLoader();
        getNewestMsgDate();
    }

    /**
     * Returns null when there is no message info or the device ID is not positive, in which case
     * postDeviceAlarmMessageData only completes the refresh. Otherwise the loader is keyed by
     * event kind, device ID as a string and channel.
     */
    private AlarmMsgLoader createAlarmMsgLoader(){
        if(this.msgInfo == null || this.msgInfo.getDeviceID() <= 0){
            return null;
        }
        AlarmMsgLoader alarmMsgLoader = new AlarmMsgLoader(msgInfo.getEvt(),
                String.valueOf(msgInfo.getDeviceID()), msgInfo.getChannel(), new AlarmMsgLoader.LoadListener() {
            @Override
            public void onError(boolean isLoadMore, AlarmMsgLoader.RequestData requestData, int errorCode, String error) {
                // Errors end the refresh with the error flag set and show the error text.
                view.onRefreshComplete(isLoadMore, true, false);
                view.bindErrorView(error);
            }

            @Override
            public void onSuccess(boolean isLoadMore, boolean isEnd, AlarmMsgLoader.RequestData requestData, List<DeviceAlarmMessage> dataList) {

                // updateNewDeviceMsg increments the tag, so a result carrying a different tag
                // belongs to an earlier device: the view leaves the loading state with both pull
                // directions enabled and the data is dropped.
                if (requestData.tag != MessageDevicePresenter.this.requestData.tag) {
                    view.showLoadingView(null, false);
                    view.setPullRefreshMode(PullToRefreshBase.Mode.BOTH);
                    view.onRefreshComplete(isLoadMore, false, false);
                    Log.e("MessageDevicePresenter", "data changed,drop pre data! ---");
                    return;
                }

                Logger.i("dealDbData", "dataListSize=" + dataList.size() + " isLoadMore=" + isLoadMore + " isEnd3="+isEnd);
                // An ended result leaves only pull-to-refresh; otherwise pulling from the end can
                // load more.
                if (isEnd) {
                    view.setPullRefreshMode(PullToRefreshBase.Mode.PULL_FROM_START);
                } else {
                    view.setPullRefreshMode(PullToRefreshBase.Mode.BOTH);
                }

                // For event kind 1 pages are merged in list. On load-more, if the new page holds
                // any item without an event time, earlier items without an event time are removed
                // before the page is appended. Example: list [V1 with time, P1 without] and page
                // [P2 without] give add true, list becomes [V1], then [V1, P2]. A refresh replaces
                // list with the page.
                if (msgInfo.getEvt() == 1) {
                    if (isLoadMore) {
                        boolean add = false;
                        for (int i = 0; i < dataList.size(); i++) {
                            if (TextUtils.isEmpty(dataList.get(i).getEventTime())) {
                                add = true;
                                break;
                            }
                        }
                        if (add)  {
                            List<DeviceAlarmMessage> list_video = new ArrayList<>();
                            for (int i = 0; i < list.size(); i++) {
                                if (!TextUtils.isEmpty(list.get(i).getEventTime())) {
                                    list_video.add(list.get(i));
                                }
                            }

                            list.clear();
                            list.addAll(list_video);
                        }

                        list.addAll(dataList);
                        // dataList now refers to the accumulator, whose contents are copied into
                        // the adapter below.
                        dataList = list;
                    } else {
                        if (list.size() > 0) {
                            list.clear();
                        }

                        list.addAll(dataList);
                    }
                }

                Logger.i("dealDbData", "dataListSize2=" + dataList.size() + " isLoadMore= isLoadMore=" + isLoadMore + " isEnd3="+isEnd);

                // The list from getData is cleared and refilled with the merged or raw page, then
                // notifyDataSetChanged redraws it.
                List<DeviceAlarmMessage> deviceAlarmMessageList = messageDeviceAdapter.getData();
                deviceAlarmMessageList.clear();
                deviceAlarmMessageList.addAll(dataList);

                view.showLoadingView(null, false);
                view.onRefreshComplete(isLoadMore, false, isEnd);
                messageDeviceAdapter.setCameraInfo(cameraInfo);
                messageDeviceAdapter.notifyDataSetChanged();

                // Marks the days with messages for the current month; this and isFrequentAlarm
                // dereference the cameraInfo set by the device-info callback.
                view.showPoints(getHasMsgDays());
                if (cameraInfo.isFrequentAlarm()) {
                    view.showAlarmDialog(cameraInfo);
                }
                // An empty adapter shows the empty view; otherwise the delete control is shown.
                if (messageDeviceAdapter.getData().isEmpty()) {
                    view.bindEmptyView();
                } else {
                    view.showDeleteView(true);
                }
            }
        });
        // The lambda parameter shadows the field, hence the qualified assignment; for IoT type 3
        // devices the serial number is also subscribed through FenrofenIotController.
        alarmMsgLoader.setDeviceInfoCallback(cameraInfo -> {
            MessageDevicePresenter.this.cameraInfo = cameraInfo;
            if(cameraInfo != null && cameraInfo.getIotType() == 3){
                List<String> serialNumList = new ArrayList<>();
                serialNumList.add(cameraInfo.getSnNum());
                FenrofenIotController.getInstance().subscribeDevice(serialNumList);
            }
        });
        return alarmMsgLoader;
    }

    /**
     * Switches the screen to another device. The tag bump comes first so any result the old loader
     * still delivers fails the tag check; the old loader and pending user requests are cancelled,
     * the filters return to their defaults (type -1, no AI types, call tab 0), and a new loader
     * and start date are built for msg.
     */
    public void updateNewDeviceMsg(DeviceMessageStatus msg){
        this.requestData.tag ++;
        if (this.alarmMsgLoader != null) {
            this.alarmMsgLoader.cancel();
        }
        FenrofenUser.getInstance().cancelRequest();
        this.msgInfo = msg;
        this.curMsgType = -1;
        // This clears the list object last passed to setCurAiTypeList, because the setter keeps
        // the caller's reference.
        this.curAiTypeList.clear();
        this.curCallTabIndex = 0;
        this.isFirstPullVideoState = true;
        this.alarmMsgLoader = createAlarmMsgLoader();
        getNewestMsgDate();
    }

    private Handler alarmVideoHandler;
    private boolean isAlarmVideoExist = true;
    private boolean isCloudAvailable = true;
    private boolean isSdCardAvailable = true;
    private boolean isDestroyed = false;
    private boolean isFirstPullVideoState = true;
    private void getAlarmVideoState(CameraInfo cameraInfo){
        if(!isFirstPullVideoState){
            return;
        }
        isFirstPullVideoState = false;
        updateAlarmVideoStateByCloudState(cameraInfo);
        updateAlarmVideoStateBySdCardState(cameraInfo);
    }

    private void updateAlarmVideoState(boolean isCloudAvailable, boolean isSdCardAvailable, boolean isImmediate){
        if(isDestroyed){
            Log.e("MessageDevicePresenter", "updateAlarmVideoState: destroy");
            return;
        }
        boolean newCameraVideoState = isCloudAvailable || isSdCardAvailable;
        if(newCameraVideoState != isAlarmVideoExist){
            isAlarmVideoExist = newCameraVideoState;
            if(isImmediate){
                messageDeviceAdapter.setAlarmVideoExist(newCameraVideoState);
            }else {
                if(alarmVideoHandler == null){
                    alarmVideoHandler = new Handler(Looper.getMainLooper()){
                        @Override
                        public void handleMessage(Message msg) {
                            if(isDestroyed){
                                return;
                            }
                            messageDeviceAdapter.setAlarmVideoExist(msg.what == 1);
                        }
                    };
                }
                alarmVideoHandler.removeCallbacksAndMessages(null);
                alarmVideoHandler.sendEmptyMessageDelayed(newCameraVideoState?1:0, 1000);
            }
        }
    }


    private void updateAlarmVideoStateByCloudState(CameraInfo cameraInfo){
        if(cameraInfo == null){
            return;
        }
        isCloudAvailable = cameraInfo.getCloudStatus() == 3;
        updateAlarmVideoState(isCloudAvailable, isSdCardAvailable, true);
    }

    private void updateAlarmVideoStateBySdCardState(CameraInfo cameraInfo){
        if(cameraInfo == null){
            return;
        }
        FenrofenUser fenrofenUser = FenrofenUser.getInstance();
        boolean isIot = fenrofenUser.isIothub(cameraInfo);
        if(isIot){
            fenrofenUser.setCameraInfo(cameraInfo);
            fenrofenUser.getSDCardInfo(new ISDCardInfoCallback() {
                @Override
                public void onSuccess(SDCardInfo sdCardInfo) {
                    isSdCardAvailable = sdCardInfo.getSdStatus() == 1;
                    updateAlarmVideoState(isCloudAvailable, isSdCardAvailable, true);
                }

                @Override
                public void onFailed(int failCode, String msg) {
                }
            });
        }
    }

    /**
     * Subscribes on the io scheduler and observes on the main thread; zip pairs one emission from
     * each source, so both day requests must answer before a date is chosen.
     */
    private void getNewestMsgDate() {
        //从数据库获取最新的时间
        Observable.zip(getAlertMsgHasOld(), getAlertMsgHasNew(), (List<String> oldDays,List<String> newDays )->{
            return handleOldAndNew(oldDays,newDays);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<List<String>>() {
            @Override
            public void onSuccess(List<String> serverList) {
                // Newest stored message time for this user and device in yyyy-MM-dd HH:mm:ss form;
                // an empty value or a parse failure leaves newestMsgDate null.
                String newestMsgTimeByDevice = AlertMsgDb.getInstance(context)
                        .getNewestMsgTimeByDevice(
                        FenrofenUser.getInstance().getUserInfo().getUserID(), msgInfo.getDeviceID());
                Date newestMsgDate = null;
                if (!TextUtils.isEmpty(newestMsgTimeByDevice)) {
                    SimpleDateFormat initializeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                            Locale.getDefault());
                    try {
                        newestMsgDate = initializeFormat.parse(newestMsgTimeByDevice);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                Date serverDate = null;
                if (serverList != null && !serverList.isEmpty()) {
                    // Sorts the yyyyMMdd strings as integers in descending order so index 0 is the
                    // latest day. For values parsing to 5 and 9 the comparator returns 9 - 5 = 4,
                    // placing 9 first; an unparsable pair compares as equal.
                    if (serverList.size() > 1) {
                        Collections.sort(serverList, new Comparator<String>() {
                            @Override
                            public int compare(String o1, String o2) {
                                int day1 = 0, day2 = 0;
                                try {
                                    day1 = Integer.parseInt(o1);
                                    day2 = Integer.parseInt(o2);
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                    return 0;
                                }
                                return -day1 + day2;
                            }
                        });
                    }
                    String serverTime = serverList.get(0);
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd",
                            Locale.getDefault());
                    if (!TextUtils.isEmpty(serverTime)) {
                        try {
                            serverDate = sdf.parse(serverTime);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Uses the later of the database and server dates, or whichever one exists, or the
                // current time when neither does. Equal times choose serverDate because the
                // difference is not positive.
                Date newerDate = null;
                if(newestMsgDate != null){
                    if(serverDate != null){
                        long l = newestMsgDate.getTime() - serverDate.getTime();
                        newerDate = l > 0 ? newestMsgDate : serverDate;
                    }else{ //serverDate = null
                        newerDate = newestMsgDate;
                    }
                }else{ //newestMsgDate = null
                    newerDate = serverDate == null ? new Date() : serverDate;
                }
                Log.e("ffff", "onSuccess: newestMsgDate="+newestMsgTimeByDevice + "\n"
                        +"server="+serverList+"\n"+"newer="+newerDate);

                view.selectDate(newerDate);
            }

            @Override
            public void onFailed(Throwable e) {
                // Either day request failing ends here: the calendar is reset to now and the view
                // refreshes without a chosen date.
                calendar = Calendar.getInstance();
                view.onRefresh();
            }
        });
    }


    /**
     * Union of both day lists with duplicates removed; the order is lost, which is why onSuccess
     * sorts. Example: [a, b] and [b, c] give a, b and c in hash order.
     */
    private List<String> handleOldAndNew(List<String> oldDays, List<String> newDays){
        HashSet<String> strings = new HashSet<>(oldDays);
        strings.addAll(newDays);
        return new ArrayList<>(strings);
    }

    /**
     * Wraps getAlertMsgHas for the device and channel; any failure becomes a RuntimeException so
     * the zip fails as a whole.
     */
    private Observable<List<String>> getAlertMsgHasOld() {
        return Observable.create( emitter -> FenrofenUser.getInstance().getAlertMsgHas(msgInfo.getDeviceID(),
                msgInfo.getChannel(), new IBaseModelCallback<List<String>>() {
                    @Override
                    public void onSuccess(List<String> serverList) {
                        emitter.onNext(serverList);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        emitter.onError(new RuntimeException());
                    }
                })) ;
    }

    private Observable<List<String>> getAlertMsgHasNew() {
        return Observable.create( emitter -> {
            // Event kinds below 1 skip the event-day query and emit an empty list so zip can still
            // produce a result.
            if (msgInfo.getEvt() < 1) {
                emitter.onNext(new ArrayList<String>());
                return;
            }
            // Month key for the query in yyyyMM form; a fixed locale keeps the digits independent
            // of the device locale.
            String format1 = new SimpleDateFormat("yyyyMM", Locale.CHINA)
                    .format(calendar.getTime());
            FenrofenUser.getInstance().getAlertListRed(String.valueOf(msgInfo.getDeviceID()), format1,
                    new IBaseModelCallback() {
                        @Override
                        public void onSuccess(Object obj) {
                            try {
                                BaseJSONObject result = new BaseJSONObject(
                                        ((ResponseData) obj).getResult());
                                // Expects the response body to hold a result object with a msg
                                // array; each element becomes a string, and a JSON parse error
                                // fails the stream.
                                BaseJSONArray list = result.optBaseJSONObject("result")
                                        .optBaseJSONArray("msg");
                                List<String> msgList = new ArrayList<>();
                                for (int i = 0; i < list.length(); i++) {
                                    String msg = list.get(i).toString();
                                    msgList.add(msg);
                                }
                                emitter.onNext(msgList);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                emitter.onError(e);
                            }
                        }

                        @Override
                        public void onFailed(int failCode, String msg) {
                            emitter.onError(new RuntimeException());
                        }
                    });
        });
    }

    /**
     * Same month query as getAlertMsgHasNew but reported straight to the view: kind 1 sends the
     * event-day list, or null on parse error or failure; other kinds ask getAlertMsgHas by device
     * only, and a failure there reports nothing.
     */
    public void getAlertMsghas() {
        if (msgInfo.getEvt() == 1) {
            String format1 = new SimpleDateFormat("yyyyMM", Locale.CHINA)
                    .format(calendar.getTime());
            FenrofenUser.getInstance().getAlertListRed(String.valueOf(msgInfo.getDeviceID()), format1,
                    new IBaseModelCallback() {
                        @Override
                        public void onSuccess(Object obj) {
                            try {
                                BaseJSONObject result = new BaseJSONObject(
                                        ((ResponseData) obj).getResult());
                                BaseJSONArray list = result.optBaseJSONObject("result")
                                        .optBaseJSONArray("msg");
                                ArrayList<String> msgList = new ArrayList<>();
                                for (int i = 0; i < list.length(); i++) {
                                    String msg = list.get(i).toString();
                                    msgList.add(msg);
                                }
                                view.showAlertMsgHas(msgList);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                view.showAlertMsgHas(null);
                            }
                        }

                        @Override
                        public void onFailed(int failCode, String msg) {
                            view.showAlertMsgHas(null);
                        }
                    });
        } else {
            FenrofenUser.getInstance().getAlertMsgHas(msgInfo.getDeviceID(),
                    new IBaseModelCallback<List<String>>() {
                        @Override
                        public void onSuccess(List<String> serverList) {
                            view.showAlertMsgHas(serverList);
                        }

                        @Override
                        public void onFailed(int failCode, String msg) {
                        }
                    });
        }
    }

    @Override
    public void postDeviceAlarmMessageData(boolean isPre) {
        // Without a loader the refresh is completed at once so the pull indicator stops.
        if(this.alarmMsgLoader == null){
            view.onRefreshComplete(isPre, false, false);
            return;
        }
        // Filters are rebuilt on every load: type -1 and an empty AI list both become null arrays.
        this.requestData.msgTypeArr = toMatchedDeviceAlarmMsgType(curMsgType);
        this.requestData.aiTypeArr = toMatchedDeviceAlarmAiType(curAiTypeList);
        // callType is only written for type 0, the entry labelled guest in addAlarmMsgType; for
        // other types it keeps whatever value it last had.
        if (curMsgType == 0) {
            this.requestData.callType =  curCallTabIndex == 0 ? 0 : 1;
        }
        this.alarmMsgLoader.setDate(calendar.getTime());
        this.alarmMsgLoader.setRequestData(this.requestData);
        Logger.i("MessgageFilter postDeviceAlarmMessageData:",
                "msgTypeArr="+
                        (requestData.msgTypeArr != null ? Arrays.toString(requestData.msgTypeArr) : "null")+
                        " aiTypeArr="+
                        (requestData.aiTypeArr != null ? Arrays.toString(requestData.aiTypeArr) : "null"));
        // isPre asks for older data through loadMore, otherwise the list is refreshed; both start
        // at offset 0 with the adapter's current data.
        if(isPre){
            this.alarmMsgLoader.loadMore(0, this.messageDeviceAdapter.getData());
        }else{
            this.alarmMsgLoader.refresh(0, this.messageDeviceAdapter.getData());
        }
    }

    /**
     * Synchronized, and opens the database on first use; the query combines device ID, owner user,
     * the ID from getUserIds and the month number from getOwner.
     */
    public synchronized List<Integer> getHasMsgDays() {
        if (alertMsgDb == null) {
            alertMsgDb = AlertMsgDb.getInstance(context);
        }
        return alertMsgDb.getDays(getMsgInfo().getDeviceID(), cameraInfo.getUserID(), getUserIds(), getOwner());
    }

    /**
     * Returns the calendar month as its six-digit yyyyMM number plus one, so a month formatted as
     * N yields N + 1; for December this gives a number ending in 13 rather than the next January.
     */
    private int getOwner() {
        String format1 = new SimpleDateFormat("yyyyMM", Locale.CHINA).format(calendar.getTime());
        return Integer.parseInt(format1) + 1;
    }

    private int getCalendarDay() {
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 0 when cameraInfo.isMaster() is true, otherwise the logged-in user's ID, which the database
     * queries receive as the user filter.
     */
    private long getUserIds() {
        if (!cameraInfo.isMaster()) {
            return FenrofenUser.getInstance().getUserInfo().getUserID();
        } else {
            return 0;
        }
    }

    public void changeDbStatus(DeviceAlarmMessage deviceAlarmMessage) {
        if (alertMsgDb == null) {
            alertMsgDb = AlertMsgDb.getInstance(context);
        }

        alertMsgDb.updateAlertMsgIsRead(deviceAlarmMessage.getMsgID());
    }

    /**
     * Marks every message selected in the adapter as read, one database update per message ID.
     */
    public void changeDbReadStatus() {
        if (alertMsgDb == null) {
            alertMsgDb = AlertMsgDb.getInstance(context);
        }

        for (DeviceAlarmMessage msg : messageDeviceAdapter.getSelectDeviceList()) {
            alertMsgDb.updateAlertMsgIsRead(msg.getMsgID());
        }
    }

    /**
     * Marks the shown day's messages read under the same type and AI filters as the list; the
     * device ID goes through getCompatibleDeviceId with fill set, adding the NVR channel offset.
     */
    public void changeDbReadStatusByDate() {
        if (alertMsgDb == null) {
            alertMsgDb = AlertMsgDb.getInstance(context);
        }
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.getTime());
        int[] msgTypeArr = toMatchedDeviceAlarmMsgType(curMsgType);
        int[] aiTypeArr = toMatchedDeviceAlarmAiType(curAiTypeList);

        long devId = getCompatibleDeviceId(getMsgInfo().getDeviceID(), cameraInfo.getNvrChannelId(), true);
        alertMsgDb.updateAlertMsgIsReadByDateWithType(msgTypeArr, aiTypeArr, devId, date, cameraInfo.getUserID(), getUserIds());
    }

    public DeviceMessageStatus getMsgInfo() {
        return msgInfo;
    }

    public CameraInfo getCameraInfo() {
        return cameraInfo;
    }

    /**
     * Reports the device's alarm messages as marked to the server; both outcomes are ignored.
     */
    public void onPostMarkAlertMsg() {
        FenrofenUser.getInstance().markDevicesAlarmMessage(msgInfo.getDeviceID(), new IResultCallback() {
            @Override
            public void onError(int code, String error) {
            }

            @Override
            public void onSuccess() {

            }
        });

    }

    @Override
    public void onDestroy() {
        // isDestroyed is set first so a handler message that still runs returns early; the loader
        // and pending user requests are then cancelled.
        isDestroyed = true;
        if(alarmVideoHandler != null){
            alarmVideoHandler.removeCallbacksAndMessages(null);
            alarmVideoHandler = null;
        }
        if(alarmMsgLoader != null){
            alarmMsgLoader.cancel();
            alarmMsgLoader = null;
        }
        FenrofenUser.getInstance().cancelRequest();
    }

    public MessageDeviceAdapterNew getMessageDeviceAdapter() {
        return messageDeviceAdapter;
    }

    @Override
    public void deleteAlertMsgByDevice() {
        if (alertMsgDb == null) {
            alertMsgDb = AlertMsgDb.getInstance(context);
        }

        // Removes every stored message of this device for the logged-in user.
        alertMsgDb.deleteAlertMsgByDevice(msgInfo.getDeviceID(), FenrofenUser.getInstance().getUserInfo().getUserID());
    }

    @Override
    public void deleteAlertMsgByDate() {
        if (alertMsgDb == null) {
            alertMsgDb = AlertMsgDb.getInstance(context);
        }

        // Deletes the shown day's stored messages matching the current filters; getOwner and the
        // day of month are passed along with the yyyy-MM-dd date.
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.getTime());
        int[] msgTypeArr = toMatchedDeviceAlarmMsgType(curMsgType);
        int[] aiTypeArr = toMatchedDeviceAlarmAiType(curAiTypeList);
        alertMsgDb.deleteAlertMsgByDateWithType(msgTypeArr, aiTypeArr, getMsgInfo().getDeviceID(), date,
                cameraInfo.getUserID(), getUserIds(), getOwner(), getCalendarDay());
    }



    public void setSelectStatus(int status) {
        getMessageDeviceAdapter().changeStatus(status);
    }


    /**
     * Only event kind 1 deletes on the server, by day as yyyyMMdd; other kinds just clear the
     * adapter's deletion state. Success is reported with code 1 for a day delete, while the
     * by-index path uses 2.
     */
    public void postDeleteDeviceServerMessage(Date date) {
        String format1 = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(date);
        if (msgInfo.getEvt() == 1) {
            FenrofenUser.getInstance().delAlertEventByDay(String.valueOf(cameraInfo.getDeviceID()), format1, new IResultCallback() {
                @Override
                public void onError(int error, String msg) {
                    view.showDeleteFailView();
                }

                @Override
                public void onSuccess() {
                    messageDeviceAdapter.clearDelData();
                    view.showDeleteSuccessView(1);
                }
            });
        } else {
            messageDeviceAdapter.clearDelData();
            view.showDeleteSuccessView(1);
        }
    }

    public void postDeleteDeviceServerMessageByIndex() {
        // Builds two ID lists from the selection: message IDs for the local database and event
        // times, which kind 1 sends as the server's identifiers.
        List<DeviceAlarmMessage> deviceAlarmMessageList = messageDeviceAdapter.getSelectDeviceList();
        List<Long> ids = new ArrayList<>();
        List<String> msgIds = new ArrayList<>();
        for (DeviceAlarmMessage devMsg : deviceAlarmMessageList) {
            ids.add(devMsg.getMsgID());
            msgIds.add(devMsg.getEventTime());
        }

        if (msgInfo.getEvt() == 1) {
            FenrofenUser.getInstance().delAlertEventByIndex(String.valueOf(cameraInfo.getDeviceID()), msgIds, new IResultCallback() {
                @Override
                public void onSuccess() {
                    deleteAlertMsgIsRead(ids);
                    messageDeviceAdapter.clearDelData();
                    view.showDeleteSuccessView(2);
                }

                @Override
                public void onError(int error, String msg) {
                    view.showDeleteFailView();
                }
            });
        } else {
            deleteAlertMsgIsRead(ids);
            messageDeviceAdapter.clearDelData();
            view.showDeleteSuccessView(2);
        }
    }

    /**
     * Deletes the given message IDs from the local database; alertMsgDb must already have been
     * opened by one of the methods that create it on first use.
     */
    public void deleteAlertMsgIsRead(List<Long> ids) {
        alertMsgDb.deleteAlertMsgIsRead(ids);
        messageDeviceAdapter.clearDelData();
    }


    

    /**
     * Rebuilds the filter list from the device's capabilities: device types 4 and 6 add type 0,
     * motion or PIR support adds type 1, positive bcd, dcb, fcr and fcb values add types 2, 3, 4
     * and 6, and device type 3 adds type 5. Without cameraInfo only the first entry remains.
     */
    private void updateAlarmMsgType(){
        clearAlarmMsgType();
        if(cameraInfo == null){
            return;
        }
        if(cameraInfo.getDevTypeID()== 4 || cameraInfo.getDevTypeID() == 6) addAlarmMsgType(0);
        if(FenrofenDeviceUtil.isSupportMotion(cameraInfo) || FenrofenDeviceUtil.isSupportPir(cameraInfo)) addAlarmMsgType(1);
        if(cameraInfo.getBcd()>0) addAlarmMsgType(2);
        if(cameraInfo.getDcb()>0) addAlarmMsgType(3);
        if(cameraInfo.getFcr()>0) addAlarmMsgType(4);
        if(cameraInfo.getDevTypeID() == 3) addAlarmMsgType(5);
        if(cameraInfo.getFcb()>0) addAlarmMsgType(6);
    }


    /**
     * Keeps only index 0, the all entry seeded with the list, so repeated rebuilds never duplicate
     * entries.
     */
    private void clearAlarmMsgType(){
        AlarmMsgTypeSelectDialog.AlarmMsgType firstMsgType = alarmMsgTypeList.get(0);
        alarmMsgTypeList.clear();
        alarmMsgTypeList.add(firstMsgType);
    }

    /**
     * list更新
     */
    private void addAlarmMsgType(int msgType){
        // Maps filter types 0 to 6 to an icon and title; any other value leaves iconRes at -1 and
        // nothing is added.
        int iconRes = -1;
        int titleRes = -1;

        if(msgType == 0){
            iconRes = R.mipmap.ic_message_event_filter_guest;
            titleRes = R.string.alarm_bell_guest;
        }else if(msgType == 1){
            iconRes = R.mipmap.ic_message_event_filter_motion;
            titleRes = R.string.alarm_move;
        }else if(msgType == 2){
            iconRes = R.mipmap.ic_message_event_filter_cry;
            titleRes = R.string.alarm_cry;
        }else if(msgType == 3){
            iconRes = R.mipmap.ic_message_event_filter_noise;
            titleRes = R.string.alarm_noise;
        }else if(msgType == 4){
            iconRes = R.mipmap.ic_message_event_filter_face;
            titleRes = R.string.alarm_face;
        }else if(msgType == 5){
            iconRes = R.mipmap.ic_message_event_filter_sb;
            titleRes = R.string.alarm_sb;
        }else if(msgType == 6){
            iconRes = R.mipmap.ic_message_event_filter_destroy;
            titleRes = R.string.alarm_device_destroyed;
        }
        if(iconRes > 0){
            alarmMsgTypeList.add(new AlarmMsgTypeSelectDialog.AlarmMsgType(msgType, iconRes, titleRes));
        }
    }

    /**
     * Type -1 yields null; any other type is looked up through the cache, which is filled on first
     * use.
     */
    private int[] toMatchedDeviceAlarmMsgType(int curMsgType){
        if(curMsgType == -1){
            return null;
        }else {
            checkCache(curMsgType);
            int[] matchedDevMsgType = getFromCache(curMsgType);
            return matchedDevMsgType;
        }
    }

    private int[] getFromCache(int key){
        return matchedRelationshipMap.get(key);
    }

    /**
     * Caches filter type to device message types. Only keys with a mapping are stored, so an
     * unknown key is recomputed and logged on every call and yields null.
     */
    private SparseArray<int[]> matchedRelationshipMap;
    private void checkCache(int key){
        if(matchedRelationshipMap == null){
            matchedRelationshipMap = new SparseArray<int[]>(16);
        }
        int[] array = matchedRelationshipMap.get(key);
        if(array == null){
            int[] realMatchedMsgType = getRealMatchedMsgType(key);
            if(realMatchedMsgType != null){
                matchedRelationshipMap.put(key, realMatchedMsgType);
            }
        }
    }

    /**
     * Filter type to device alarm types: 0 gives {3}, 1 gives {2, 1}, and 2 to 6 give 7, 6, 8, 9
     * and 10 in turn.
     */
    private int[] getRealMatchedMsgType(int key) {
        int[] matchedDevMsgType;
        if(key == 0){
            matchedDevMsgType = new int[]{3};
        }else if(key == 1){
            matchedDevMsgType = new int[]{2,1};
        }else if(key == 2){
            matchedDevMsgType = new int[]{7};
        }else if(key == 3){
            matchedDevMsgType = new int[]{6};
        }else if(key == 4){
            matchedDevMsgType = new int[]{8};
        }else if(key == 5){
            matchedDevMsgType = new int[]{9};
        }else if(key == 6){
            matchedDevMsgType = new int[]{10};
        }else{
            Log.e("xxxxxxxxxxxxx", "programmer make an error select getRealMatchedMsgType: "+key+"...not match any");
            matchedDevMsgType = null;
        }
        return matchedDevMsgType;
    }

    /**
     * An empty list gives null; otherwise an int copy in the same order, so [4, 2] becomes {4, 2}.
     * A null element would throw when unboxed.
     */
    private int[] toMatchedDeviceAlarmAiType(ArrayList<Integer> curAiTypeList){
        if(curAiTypeList.size() == 0){
            return null;
        }else {
            int[] aiTypeArray = new int[curAiTypeList.size()];
            for (int i = 0; i < curAiTypeList.size(); i++) {
                aiTypeArray[i] = curAiTypeList.get(i).intValue();
            }
            return aiTypeArray;
        }
    }

    /**
     * -1 selects the all entry and sends no message type array.
     */
    private int curMsgType = -1;

    public void setCurMsgType(int curMsgType) {
        this.curMsgType = curMsgType;
    }

    public int getCurMsgType() {
        return curMsgType;
    }



    /**
     * Seeded with the all entry of type -1, which clearAlarmMsgType keeps at index 0.
     */
    private final List<AlarmMsgTypeSelectDialog.AlarmMsgType> alarmMsgTypeList = new ArrayList<>(Arrays.asList(new AlarmMsgTypeSelectDialog.AlarmMsgType(-1, R.mipmap.ic_message_event_filter_all,  R.string.alarm_all)));
    /**
     * Rebuilds from the current cameraInfo on each call and returns the live list, not a copy.
     */
    public List<AlarmMsgTypeSelectDialog.AlarmMsgType> getMsgTypeList() {
        updateAlarmMsgType();
        return alarmMsgTypeList;
    }

    /**
     * Index 0 maps to callType 0 and any other index to 1, applied only while type 0 is selected.
     */
    private int curCallTabIndex = 0;

    public int getCurCallTabIndex() {
        return curCallTabIndex;
    }

    public void setCurCallTabIndex(int curCallTabIndex) {
        this.curCallTabIndex = curCallTabIndex;
    }

    private ArrayList<Integer> curAiTypeList = new ArrayList<>();
    /**
     * Stores the caller's list itself, so later changes on either side, including the clear in
     * updateNewDeviceMsg, are shared.
     */
    public void setCurAiTypeList(ArrayList<Integer> curAiTypeList) {
        this.curAiTypeList = curAiTypeList;
    }
    public ArrayList<Integer> getCurAiTypeList() {
        return curAiTypeList;
    }
    /**
     * Adds or subtracts nvrChannelId times 10,000,000 when the channel ID is positive, otherwise
     * returns deviceId unchanged. Example: device 1234, channel 2, fill true gives 1234 +
     * 20,000,000 = 20,001,234; the long literal keeps the product in long range.
     */
    private long getCompatibleDeviceId(long deviceId, int nvrChannelId, boolean fillOrSubtract){
        long result = deviceId;
        if(nvrChannelId > 0){
            if(fillOrSubtract){
                result += (nvrChannelId * 10000000L);
            }else{
                result -= (nvrChannelId * 10000000L);
            }
        }
        return result;
    }


}
