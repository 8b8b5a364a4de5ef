/*
 * Drives the cloud-playback page of a single-camera player. It builds the row of cloud control
 * buttons, shows a date-scoped, pageable list of alarm messages that seek playback when tapped,
 * and deletes cloud video for a whole day or for a selected time range. Almost every action reads
 * the playback mode the presenter returns for index 2, and picks request version 2 or 1 from that
 * mode's isNewCloudVersion flag, so toggling the flag changes how the list loads and which delete
 * calls run. Three RxBus subscriptions connect the page to the rest of the app: EventAlarmListGet
 * drives select(), a decryption-key change reloads the list, and EditCancel leaves range-delete
 * mode. All three are disposed in onDestroyView. Range deletion runs showEdit, then a delete or a
 * cancel, then hideEdit, which undoes the edit-mode changes.
 */
package com.dormelin.weeye.view.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrofen.base.common.RxBus;
import com.fenrofen.base.common.RxEvent;
import com.fenrofen.base.util.CloudPwdHelper;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.FileUtil;
import com.fenrofen.base.util.ToastUtils;
import com.fenrofen.base.util.db.AlertMsgDb;
import com.fenrofen.base.util.statistic.StatInterface;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.fenrofen.base.view.widget.playcontrolview.BasePlayControlView;
import com.fenrofen.base.view.widget.playcontrolview.PlayControlImp;
import com.fenrofen.base.view.widget.playcontrolview.PlayControlViewUtil;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceAlarmMessage;
import com.fenrofen.sdk.bean.VideoTimeRecord;
import com.fenrofen.sdk.callback.IResultCallback;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.fenrofen.sdk.listener.FenrofenSetPwdDeviceListener;
import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.utils.MMKVUtil;
import com.dormelin.utils.FenrofenMediaUtil;
import com.dormelin.weeye.R;
import com.dormelin.weeye.play.PlaybackCloudControlMode;
import com.dormelin.weeye.presenter.device.SingleVideoPlayPresenter;
import com.dormelin.weeye.view.InputPwdDialog;
import com.dormelin.weeye.view.activity.device.SingleVideoPlayActivity;
import com.dormelin.weeye.view.activity.setting.CloudStatus2Activity;
import com.dormelin.weeye.view.adapter.PlaybackCloudAlarmMsgAdapter;
import com.dormelin.weeye.view.playcontrol.BasePlayCloudControlView;
import com.dormelin.weeye.view.playcontrol.DeleteVideoPlayCloudControlView;
import com.dormelin.weeye.view.playcontrol.PictureVideoPlayCloudControlView;
import com.dormelin.weeye.view.playcontrol.RecordVideoPlayCloudControlView;
import com.dormelin.weeye.view.playcontrol.ScreenShotPlayCloudControlView;
import com.dormelin.weeye.view.playcontrol.SwitchCloudVersionView;
import com.dormelin.weeye.view.pop.CloudDeleteWayDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.joda.time.LocalDate;

public class PlaybackCloudFragmentNew extends PlaybackSdFragment {
    @BindView(R.id.rl_bottom)
    View bottomV;
    @BindView(R.id.tv_date)
    TextView curAlarmMsgDateTv;
    @BindView(R.id.alarm_msg_recyclerview)
    RecyclerView alarmMsgRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.ll_cloud_features)
    LinearLayout cloudFeaturesLl;
    /**
     * Kept as a field as well as in featuresViews, so that a version switch can re-enable this one
     * button after disabling all the others.
     */
    DeleteVideoPlayCloudControlView deleteVideoPlayCloudControlView;
    @BindView(R.id.rl_cloud_con)
    RelativeLayout rl_cloud_con;
    @BindView(R.id.rl_cloud_status)
    public RelativeLayout rlCloudStatus;
    //没开通服务按钮
    @BindView(R.id.tv_open_cloud)
    public TextView tv_open_cloud;
    //没开通服务
    @BindView(R.id.tv_cloud_des)
    public TextView tv_cloud_des;

    /**
     * The handler posts to the main looper; it delays re-enabling pull-to-refresh and load-more
     * after edit mode. The adapter is created in initAlarmMsgView and is null until then, which is
     * why getAlarmDataCount and refreshSelectVideoRec check it for null.
     */
    private Handler handler = new Handler(Looper.getMainLooper());protected PlaybackCloudAlarmMsgAdapter alarmMsgAdapter;

    /**
     * Holds the adapter's load-more status from just before edit mode starts, so the same status
     * can be restored when edit mode ends.
     */
    private int loadMoreEndBeforeEdit = 0;

    private Dialog cloudDeleteWayDialog;
    /**
     * The day whose list is shown. It stays null until select() or a version switch sets it;
     * initCalendar only updates the header text.
     */
    private Date curDate;
    /**
     * The day asked for through onDateSelectedCallback. The next EventAlarmListGet event applies
     * it through select().
     */
    private Date toSelectDate;
    protected AlarmMsgLoader alarmMsgLoader;
    private Disposable editStateObserver;
    private Disposable alarmEventListener;
    private Disposable cloudDecKeyChangedListener;
    /**
     * When true, select() reloads even if it is handed the same Date object as curDate. A version
     * switch sets it to true; each successful delete sets it back to false.
     */
    private boolean isSwitch;

    /**
     * Stores type 2 as a Serializable under "type" in the arguments, and attaches the presenter
     * before the fragment is returned.
     */
    public static PlaybackCloudFragmentNew newCloudInstance(SingleVideoPlayPresenter presenter) {
        PlaybackCloudFragmentNew fragment = new PlaybackCloudFragmentNew();
        fragment.setPresenter(presenter);
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", 2);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_playback_cloud;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * The order matters. The feature views and the adapter must exist before initDeleteBottom and
     * the RxBus listeners run, because those listeners call select() and alarmMsgLoader.
     */
    @Override
    protected void initView(LayoutInflater inflater, PlayControlImp controlImp) {
        initCloudFeatureViews(controlImp);

        initAlarmMsgView();

        initDeleteBottom();

        //开始监听本地警报列表的获取
        startListenAlarmEventList();
        initCalendar();

        startListenCloudDecKeyChanged();
    }

    /**
     * Presenter months are 1-based and Calendar months are 0-based, hence the minus one. For
     * example, presenter month 3 becomes Calendar.MONTH 2. The time of day is left at the current
     * time; only the date is formatted.
     */
    private void initCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, presenter.getYear());
        calendar.set(Calendar.MONTH, presenter.getMonth() - 1);
        calendar.set(Calendar.DAY_OF_MONTH, presenter.getDay());
        Date date = calendar.getTime();
        updateCurDate(date);
    }

    /**
     * Connects the adapter, the swipe refresh, load-more, item taps and the AlarmMsgLoader. Each
     * request passes version 1 for the old cloud mode and 2 for the new one, along with the
     * adapter's live data list.
     */
    protected void initAlarmMsgView() {
        alarmMsgRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        CameraInfo cameraInfo = presenter.getCameraInfo();
        alarmMsgAdapter = new PlaybackCloudAlarmMsgAdapter(cameraInfo, presenter);
        alarmMsgAdapter.bindToRecyclerView(alarmMsgRecyclerView);

        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.color_main));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                PlaybackCloudControlMode playbackControlMode = (PlaybackCloudControlMode) presenter.getPlayVideoMode(2);
                alarmMsgLoader.refresh(!playbackControlMode.isNewCloudVersion ? 1 : 2, alarmMsgAdapter.getData());
            }
        });

        alarmMsgAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                PlaybackCloudControlMode playbackControlMode = (PlaybackCloudControlMode) presenter.getPlayVideoMode(2);
                alarmMsgLoader.loadMore(!playbackControlMode.isNewCloudVersion ? 1 : 2, alarmMsgAdapter.getData());
            }
        }, alarmMsgRecyclerView);

        alarmMsgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<DeviceAlarmMessage>() {
            @Override
            public void onItemClick(BaseQuickAdapter<DeviceAlarmMessage, ? extends BaseViewHolder> adapter, View view, int position) {

                // On a tap, new-version messages that have no video URL are ignored. An image that
                // fails to decrypt opens the password dialog. Otherwise the time part of
                // createDate is used for seeking.
                DeviceAlarmMessage msg = alarmMsgAdapter.getItem(position);
                PlaybackCloudControlMode controlMode = (PlaybackCloudControlMode) presenter.getPlayVideoMode(2);
                if (controlMode.isNewCloudVersion && (msg.getVideoUrl() == null || msg.getVideoUrl().size() == 0)) {
                    return;
                }
                if (FileUtil.isDecError(msg.getImageUrl1())) {
                    showInputKeyDialog(position);
                    return;
                }

                String date = msg.getCreateDate();
                String tmp = null;
                try {
                    tmp = date;
                    // The createDate is expected in the form "date HH:mm:ss". A time part of
                    // 08:15:30 seeks to hour 8, minute 15, second 30. Any parse error is caught
                    // before the view status or the seek changes, so a bad value leaves playback
                    // as it was.
                    String[] split = tmp.split(" ");
                    if (split.length >= 2) {
                        int hour = Integer.parseInt(split[1].split(":")[0]);
                        int minute = Integer.parseInt(split[1].split(":")[1]);
                        int second = Integer.parseInt(split[1].split(":")[2]);
                        getViewCallback().videoViewStatus(0);
                        controlMode.seekVideo(false, hour, minute, second);
                        VideoTimeRecord timeRecord = new VideoTimeRecord();
                        timeRecord.StartHour = hour;
                        timeRecord.StartMinute = minute;
                        timeRecord.StartSecond = second;
                        // The tapped time is recorded as the selected record so that the adapter
                        // can redraw its highlight.
                        alarmMsgAdapter.setSelectVideoRec(timeRecord);
                        alarmMsgAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The loader is built from the camera's evt, device ID and NVR channel. onSuccess merges
        // each result into the adapter's own data list in place, and the method used depends on
        // the cloud version.
        alarmMsgLoader = new AlarmMsgLoader(cameraInfo.getEvt(), cameraInfo.getDeviceID(), cameraInfo.getNvrChannelId(), new AlarmMsgLoader.LoadListener() {

            @Override
            public void onSuccess(boolean refresh, boolean atLast, AlarmMsgLoader.RequestData requestData, List<DeviceAlarmMessage> msgList) {
                swipeRefreshLayout.setRefreshing(false);
                PlaybackCloudControlMode controlMode = (PlaybackCloudControlMode) presenter.getPlayVideoMode(2);
                List<DeviceAlarmMessage> originMsgList = alarmMsgAdapter.getData();
                boolean loadEnd = false;
                Logger.i("alarmMsgLoader onSuccess:", msgList.size() + " " + refresh + " " + controlMode.isNewCloudVersion);
                // In the new version, the existing rows are cleared first when refresh is false,
                // and the page is appended when refresh is true. An empty page marks the end of
                // loading.
                if (controlMode.isNewCloudVersion) {
                    if (!refresh) {
                        if (originMsgList.size() > 0) {
                            originMsgList.clear();
                        }
                    }
                    originMsgList.addAll(msgList);
                    if (msgList.size() > 0) {
                        loadEnd = false;
                    } else {
                        loadEnd = true;
                    }
                } else {
                    // In the old version, the list is always rebuilt from scratch. When ndr is
                    // below 1, messages with image alert type 6 are dropped first. After that,
                    // handleMsgs trims the list to the recorded range.
                    originMsgList.clear();
                    if (!msgList.isEmpty() && presenter.getCameraInfo().getNdr() < 1) {
                        List<DeviceAlarmMessage> tmpList = new ArrayList<>();
                        for (int i = 0; i < msgList.size(); i++) {
                            Logger.i("handleMsgs2", msgList.get(i).getCreateDate() + " " + msgList.get(i).getImageAlertType());
                            DeviceAlarmMessage msg = msgList.get(i);
                            if (msg.getImageAlertType() != 6) {
                                tmpList.add(msg);
                            }
                        }
                        msgList = tmpList;
                    }
                    int oldSize = msgList.size();
                    List<DeviceAlarmMessage> newList = handleMsgs(msgList);
                    // If handleMsgs removed any messages, the result is treated as a final
                    // refresh, so load-more ends. For example, if 10 messages come in and 7 are
                    // kept, loadMoreEnd is called.
                    if (oldSize > newList.size()) {
                        refresh = true;
                        atLast = true;
                    }
                    originMsgList.addAll(newList);
                    loadEnd = atLast;
                }
                alarmMsgAdapter.notifyDataSetChanged();
                // A refresh result ends or completes load-more according to loadEnd. A result that
                // is not a refresh resets load-more instead.
                if (refresh) {
                    if (loadEnd) {
                        alarmMsgAdapter.loadMoreEnd();
                    } else {
                        alarmMsgAdapter.loadMoreComplete();
                    }
                } else {
                    alarmMsgAdapter.resetLoadMore();
                }
            }

            @Override
            public void onError(boolean refresh, AlarmMsgLoader.RequestData requestData, int responseCode, String msg) {
                // A failure stops the spinner, marks load-more as failed so it can be retried, and
                // shows the server message as a toast.
                swipeRefreshLayout.setRefreshing(false);
                alarmMsgAdapter.loadMoreFail();
                getViewCallback().showPlayToast(msg);
            }
        });

        curAlarmMsgDateTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalendarView();
            }
        });
    }

    /**
     * The position is captured, and the item is looked up again when the password arrives, so an
     * item that has since left the list is ignored.
     */
    protected void showInputKeyDialog(final int position) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        InputPwdDialog inputPwdDialog = new InputPwdDialog(context, new FenrofenSetPwdDeviceListener() {
            @Override
            public void onSuccess(String password) {
                DeviceAlarmMessage item = alarmMsgAdapter.getItem(position);
                if (item == null) {
                    return;
                }
                // A decodePic result of 0 counts as a correct password. The password is then saved
                // through CloudPwdHelper and the list is refreshed so the images can decode.
                int res = FenrofenMediaUtil.decodePic(item.getImageUrl1(), password, null);
                if (res == 0) {
                    CloudPwdHelper.savePwd(presenter.getCameraInfo().getSnNum(), password);
                    // The MMKV copy is written only when no value is stored for this serial number
                    // yet, and the key is first registered with addDeleteList. An existing stored
                    // password is never overwritten here.
                    if (TextUtils.isEmpty(MMKVUtil.getData(MMKVUtil.DEVICE_VIDEO_PASSWORD + presenter.getCameraInfo().getSnNum()))) {
                        MMKVUtil.addDeleteList(MMKVUtil.DEVICE_VIDEO_PASSWORD + presenter.getCameraInfo().getSnNum());
                        MMKVUtil.setData(MMKVUtil.DEVICE_VIDEO_PASSWORD + presenter.getCameraInfo().getSnNum(), password);
                    }
                    PlaybackCloudControlMode playbackControlMode = (PlaybackCloudControlMode) presenter.getPlayVideoMode(2);
                    alarmMsgLoader.refresh(!playbackControlMode.isNewCloudVersion ? 1 : 2,
                            alarmMsgAdapter.getData());
                } else {
                    ToastUtils.getInstance().showToast(R.string.device_setting_video_encryption_wrong_pwd);
                }
            }

            @Override
            public void onFailed() {

            }
        });
        inputPwdDialog.show();
    }

    /**
     * Trims a newest-first message list to the entries that fall at or after the first playback
     * record on the same day. It returns an empty list when either the record list or the message
     * list is empty.
     */
    protected List<DeviceAlarmMessage> handleMsgs(List<DeviceAlarmMessage> msgList) {
        List<DeviceAlarmMessage> ret = Collections.emptyList();
        ArrayList<VideoTimeRecord> alarmTimeList = presenter.getPlayVideoMode(2).getAlarmTimeList();

        if (!alarmTimeList.isEmpty() && !msgList.isEmpty()) {
            // Sorts a copy, so the mode's own record list keeps its order. The first record in
            // natural order supplies the hour, minute and second of the search key.
            List<VideoTimeRecord> list = new ArrayList<>(alarmTimeList);
            Collections.sort(list);
            VideoTimeRecord tmp = list.get(0);
            Logger.i("handleMsgs", "tmp=" + list.get(0).StartHour + ":" + list.get(0).StartMinute + ":" + list.get(0).StartSecond);
                int hour = tmp.StartHour;
                int minute = tmp.StartMinute;
                int second = tmp.StartSecond;
                DeviceAlarmMessage tmpMsg = new DeviceAlarmMessage();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                try {
                    Date date = sdf.parse(msgList.get(0).getCreateDate());
                    if (date != null) {
                        Calendar cal = Calendar.getInstance();
                        cal.setTime(date);
                        // The message's day is kept and its clock time is replaced with the
                        // earliest record's time.
                        cal.set(Calendar.HOUR_OF_DAY, hour);
                        cal.set(Calendar.MINUTE, minute);
                        cal.set(Calendar.SECOND, second);
                        String createDate = sdf.format(cal.getTime());
                        tmpMsg.setCreateDate(createDate);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                //消息最后一条对应到进度条上的索引
                int i = Collections.binarySearch(msgList, tmpMsg, new Comparator<DeviceAlarmMessage>() {
                    @Override
                    public int compare(DeviceAlarmMessage o1, DeviceAlarmMessage o2) {
                        int result = o2.getCreateDate().compareTo(o1.getCreateDate());
                        return result == 0 ? 1 : result;
                    }
                });
                Logger.i("handleMsgs1", i + "");
                // A worked example: messages at 12:00, 10:00, 08:00 and 06:00, with a key of
                // 09:00. The insertion point is 2, binarySearch returns -3, and Math.abs gives 3.
                // Since 3 is less than 4, subList(0, 3) keeps 12:00, 10:00 and 08:00. When the
                // index reaches the list size, the full list is kept.
                i = Math.abs(i);
                if (i < msgList.size()) {
                    //从头开始, 到消息最后一条对应到进度条上的索引处 截取
                    int fromIndex2 = 0;
                    int toIndex = i - 1;
                    // The end index reduces to i. The result is a view backed by msgList, not a
                    // copy.
                    ret = msgList.subList(fromIndex2, toIndex - fromIndex2 + 1 + fromIndex2);
                    Log.w("playCloudFragment", "handleMsgs: [filter] new=" + (toIndex - fromIndex2 + 1) + "_old" + ret.size());
                } else {
                    ret = msgList;
                }
                Logger.i("handleMsgs2", ret.size() + "");
        }
        return ret;
    }

    /**
     * Every feature view is invalidated first. Then the picture-video, delete and version-switch
     * views are activated again, so these three stay usable while the others do not.
     */
    @Override
    public void invalidAllView() {
        PlayControlViewUtil.invalidAllView(featuresViews);

        for (BasePlayControlView view : featuresViews) {
            if (view instanceof PictureVideoPlayCloudControlView) {
                view.activationView();
            }

            if (view instanceof DeleteVideoPlayCloudControlView) {
                view.activationView();
            }

            if (view instanceof SwitchCloudVersionView) {
                view.activationView();
            }
        }
    }

    SwitchCloudVersionView switchCloudVersionView;

    /**
     * The style depends on the device type: type ID 3 uses BABY_MONITOR and any other type uses
     * NORMAL. The order of the list is the left-to-right order of the buttons.
     */
    protected void initCloudFeatureViews(PlayControlImp controlImp) {
        BasePlayControlView.ViewStyle style;
        //是否是宝宝看护
        if(presenter.getCameraInfo().getDevTypeID() == 3){
            style = BasePlayControlView.ViewStyle.BABY_MONITOR;
        }else {
            style = BasePlayControlView.ViewStyle.NORMAL;
        }
        featuresViews = new ArrayList<>();
        featuresViews.add(new ScreenShotPlayCloudControlView(getContext(), style, controlImp));
        featuresViews.add(new RecordVideoPlayCloudControlView(getContext(), style, controlImp));
        switchCloudVersionView = new SwitchCloudVersionView(getContext(), style, controlImp);
        featuresViews.add(switchCloudVersionView);
        featuresViews.add(new PictureVideoPlayCloudControlView(getContext(), style, controlImp));
        deleteVideoPlayCloudControlView = new DeleteVideoPlayCloudControlView(getContext(), style, controlImp);
        featuresViews.add(deleteVideoPlayCloudControlView);

        PlaybackCloudControlMode playbackControlMode = (PlaybackCloudControlMode) presenter.getPlayVideoMode(2);
        // A historyEventEnable of 0 hides the switch. Otherwise the playback day is compared with
        // the day that value falls on: the switch is shown on that same day and hidden on later
        // days. Earlier days run neither branch, so the view keeps its current visibility.
        if (playbackControlMode.historyEventEnable == 0) {
            updateSwitchCloudVersionView(false, 2);
        } else {
            // Joda's LocalDate(long) takes milliseconds since the epoch, so a 10-digit value is
            // taken as seconds and multiplied by 1000. The result is written back into the shared
            // mode, so later calls see 13 digits and do not scale it again.
            if (String.valueOf(playbackControlMode.historyEventEnable).length() == 10) {
                playbackControlMode.historyEventEnable *= 1000L;
            }
            LocalDate localDate = new LocalDate(presenter.getYear(), presenter.getMonth(), presenter.getDay());
            Logger.i("updateCloudVersion current", localDate.getYear() + " " + localDate.getMonthOfYear() + " " + localDate.getDayOfMonth());
            LocalDate updateDate = new LocalDate(playbackControlMode.historyEventEnable);
            Logger.i("updateCloudVersion update", updateDate.getYear() + " " + updateDate.getMonthOfYear() + " " + updateDate.getDayOfMonth());
            Logger.i("updateCloudVersion", "equal=" + localDate.equals(updateDate) + " after=" + localDate.isAfter(updateDate));
            if (localDate.equals(updateDate)) {
                updateSwitchCloudVersionView(true, 2);
            } else if (localDate.isAfter(updateDate)) {
                updateSwitchCloudVersionView(false, 2);
            }
        }

        // Each button gets zero width and weight 1, so all the buttons share the row equally.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        for (int i = 0; i < featuresViews.size(); i++) {
            cloudFeaturesLl.addView(featuresViews.get(i), params);
        }
    }

    /** The camera's ndr: below 1 it keeps no sound alarms in the cloud list. */
    protected int getNdr(CameraInfo cameraInfo) {
        return cameraInfo.getNdr();
    }

    /**
     * Returns without doing anything if the feature views have not been built. The version number
     * is passed to the view as given.
     */
    public void updateSwitchCloudVersionView(boolean visible, int version) {
        if (switchCloudVersionView == null) {
            return;
        }
        switchCloudVersionView.setVisibility(visible ? View.VISIBLE : View.GONE);
        switchCloudVersionView.setVersion(version);

    }

    /**
     * Hides the cloud-status banner when evt is above 0 or the cloud status is 3. Otherwise the
     * banner is shown with the expired text for status 4 and the unopened text for any other
     * status.
     */
    private void initCloudStatusView() {
        //如果evt > 0 说明有警报图片 隐藏云服务的提示
        if (presenter.getCameraInfo().getEvt() > 0) {
            rlCloudStatus.setVisibility(View.GONE);
            return;
        }
        int status = presenter.getCameraInfo().getCloudStatus();
        if (status == 3) {
            rlCloudStatus.setVisibility(View.GONE);
        } else {
            rlCloudStatus.setVisibility(View.VISIBLE);
            if (status == 4) {
                tv_cloud_des.setText(R.string.cloud_service_status_expired);
            } else {
                tv_cloud_des.setText(R.string.cloud_service_status_unopened);
            }
        }
    }

    /**
     * The delete bar acts on the range selected on the activity's playback timeline. A null range
     * means nothing is selected, and the click is ignored.
     */
    public void initDeleteBottom() {
        bottomV.setEnabled(true);
        bottomV.findViewById(R.id.v_delete).setEnabled(true);
        bottomV.findViewById(R.id.tv_delete).setEnabled(true);
        bottomV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int[] selectedArea = ((SingleVideoPlayActivity) getActivity()).tr_playback.getSelectedArea();
                if (selectedArea == null) {
                    return;
                }
                // The selected range is in seconds and is shown as HH:mm:ss. For example, [3600,
                // 3725] appears as 01:00:00 - 01:02:05.
                String tips = getString(R.string.device_cloud_delete_comfirm) + "\n" + secToTime1(selectedArea[0]) +
                        " - " + secToTime1(selectedArea[1]);
                CommonUtils.showDlg(getContext(), getString(R.string.alert_tips), tips,
                        getString(R.string.com_ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                //选中的是范围, 从选中区开始时到 结束时间
                                deletePartOfDayCloudVideo(curDate, selectedArea[0], selectedArea[1]);
                            }
                        }, getString(R.string.com_cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }, false).show();
            }
        });
    }

    /**
     * 当前时间转化为路径格式,如hh:mm:ss
     */
    private String secToTime1(int min) {
        return secToTime(":", min);
    }

    /**
     * 当前时间转化为路径格式,如hhmmss
     */
    private String secToTime2(int min) {
        return secToTime("", min);
    }

    /**
     * 当前时间转化 自定义连接符
     */
    private String secToTime(String separator, int time) {
        String timeStr = null;
        int hour = 0;
        int minute = 0;
        int second = 0;
        if (time <= 0) {
            return "00" + separator + "00" + separator + "00";
        } else {
            minute = time / 60;
            if (minute < 60) {
                second = time % 60;
                timeStr = "00" + separator + unitFormat(minute) + separator + unitFormat(second);
            } else {
                hour = minute / 60;
                minute = minute % 60;
                second = time - hour * 3600 - minute * 60;
                timeStr = unitFormat(hour) + separator + unitFormat(minute) + separator
                        + unitFormat(second);
            }
        }
        return timeStr;
    }

    /**
     * Pads values from 0 to 9 to two digits. Other values, including any above 99, are written as
     * they are.
     */
    private String unitFormat(int i) {
        String retStr = null;
        if (i >= 0 && i < 10) {
            retStr = "0" + Integer.toString(i);
        } else {
            retStr = "" + i;
        }
        return retStr;
    }

    @Override
    public void onDeleteCloudVideoClick() {
        if (presenter.getCameraInfo().getCloudType() == 2) {
            showCloudDeleteWayDialog();
        } else {
            confirmDeleteDayCloudVideo();
        }

    }

    private void showCloudDeleteWayDialog() {
        if (cloudDeleteWayDialog == null) {
            // The dialog is created once and cached, so the type it gets on first use stays the
            // same afterwards. Choice 1 deletes the whole day; any other choice enters range-edit
            // mode.
            int type = presenter.getCameraInfo().getCloudType() == 2 ? 1 : 0;
            cloudDeleteWayDialog = new CloudDeleteWayDialog(getContext(), type, new CloudDeleteWayDialog.Callback() {
                @Override
                public void callback(int which) {
                    if (which == 1) {
                        confirmDeleteDayCloudVideo();
                    } else {
                        showEdit();
                    }
                }
            });
        }
        cloudDeleteWayDialog.show();
    }

    //按天删除
    private void confirmDeleteDayCloudVideo() {
        CommonUtils.showDlg(getContext(), getString(R.string.alert_tips), getString(R.string.device_cloud_delete_part_desc),
                getString(R.string.com_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // A null curDate means no day has been selected yet, so the dialog just
                        // closes without deleting anything.
                        if (curDate == null) {
                            return;
                        }
                        deleteDayCloudVideo(curDate);
                    }
                }, getString(R.string.com_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }, false).show();
    }

    /**
     * When edit mode ends, the saved load-more status is restored after a 50 ms post on the main
     * looper instead of immediately. When edit mode starts, the status is saved before load-more
     * is disabled, so that restoring it later does not lose an end-of-list state.
     */
    private void enablePullAndLoadMoreForEdit(boolean enable) {
        if (enable) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    swipeRefreshLayout.setEnabled(true);
                    alarmMsgAdapter.setEnableLoadMore(true, loadMoreEndBeforeEdit);
                }
            }, 50);
        } else {
            loadMoreEndBeforeEdit = alarmMsgAdapter.getLoadMoreStatus();
            swipeRefreshLayout.setEnabled(false);
            alarmMsgAdapter.setEnableLoadMore(false);
        }
    }

    /**
     * Enters range-delete mode. It subscribes to EditCancel, pauses playback and shows the pause
     * view, locks the date header, shows the delete bar, selects an area around the timeline's
     * centre, and freezes the feature buttons and the list paging.
     */
    private void showEdit() {
        SingleVideoPlayActivity activity = null;
        if (getActivity() instanceof SingleVideoPlayActivity) {
            activity = (SingleVideoPlayActivity) getActivity();
        }

        if (activity != null) {
            activity.showEdit();
            startListenEditState();
        }
        presenter.getPlayVideoMode(2).onPausePlayback(false);
        getViewCallback().setPauseView(2, false);
        getViewCallback().showPauseView(true);
        getViewCallback().autoHideToolView();

        curAlarmMsgDateTv.setEnabled(false);
        bottomV.setVisibility(View.VISIBLE);
        activity.tr_playback.setSelectedAreaAroundCenter(100);

        setFeaturesViewState(false);
        enablePullAndLoadMoreForEdit(false);
    }

    /**
     * Reverses showEdit. It restores paging and buttons, clears the timeline selection, hides the
     * delete bar, resumes playback and unlocks the date header.
     */
    private void hideEdit() {
        enablePullAndLoadMoreForEdit(true);
        setFeaturesViewState(true);

        SingleVideoPlayActivity activity = null;
        if (getActivity() instanceof SingleVideoPlayActivity) {
            activity = (SingleVideoPlayActivity) getActivity();
        }

        activity.tr_playback.cancelAreaSelect();

        bottomV.setVisibility(View.GONE);

        presenter.getPlayVideoMode(2).onPausePlayback(true);
        getViewCallback().setPauseView(2, true);
        curAlarmMsgDateTv.setEnabled(true);
    }

    private void setFeaturesViewState(boolean enable) {
        for (BasePlayControlView view : featuresViews) {
            ((BasePlayCloudControlView) view).setUserEnable(enable);
        }
    }

    /**
     * The guard keeps the subscription to a single one. When EditCancel arrives, the method leaves
     * edit mode and then unsubscribes, so the next showEdit can subscribe again.
     */
    private void startListenEditState() {
        if (editStateObserver != null) {
            return;
        }

        editStateObserver = RxBus.getInstance()
                .toObservable(RxEvent.EditCancel.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RxEvent.EditCancel>() {
                    @Override
                    public void accept(RxEvent.EditCancel showEditEvent) throws Exception {
                        hideEdit();
                        stopListenEditState();
                    }
                });
    }

    private void stopListenEditState() {
        if (editStateObserver != null) {
            editStateObserver.dispose();
            editStateObserver = null;
        }
    }

    @Override
    public void closeAlarmList() {

    }

    public void onDateSelectedCallback(Date date) {
        toSelectDate = date;
    }

    /**
     * Compares by reference, so a different Date object for the same day still reloads. The
     * spinner is started here, and the loader's onSuccess or onError stops it.
     */
    private void select(Date date) {
        if (date == null || (date == curDate && !isSwitch)) {
            return;
        }

        swipeRefreshLayout.setRefreshing(true);

        //1.选中当前天,表头更新
        curDate = date;
        updateCurDate(date);
        //2.同时列表更新
        showAlarmMsgList(date);
    }

    /**
     * The loader's date must be set before refresh, so the request is for the newly selected day.
     */
    private void showAlarmMsgList(Date date) {
        alarmMsgLoader.setDate(date);
        PlaybackCloudControlMode playbackControlMode = (PlaybackCloudControlMode) presenter.getPlayVideoMode(2);
        alarmMsgLoader.refresh(!playbackControlMode.isNewCloudVersion ? 1 : 2,
                alarmMsgAdapter.getData());
    }

    protected void updateCurDate(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat(getString(R.string.com_format_time), Locale.getDefault());
        String dateStr = sdf.format(date);
        curAlarmMsgDateTv.setText(dateStr);
    }

    /**
     * Returns early while fragmentView is null, because the views it touches do not exist yet.
     * When the page becomes visible and is not paused, the banner is updated, and playback resumes
     * only if evt is above 0 or the status is 3.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (fragmentView == null) {
            return;
        }
        if (isVisibleToUser) {
            StatInterface.getInstance().addData(null, "030401");
        }
        if (isVisibleToUser && presenter != null && !isPause) {
            initCloudStatusView();
            int cloudStatus = presenter.getCameraInfo().getCloudStatus();
            if (presenter.getCameraInfo().getEvt() > 0 || cloudStatus == 3) {
                    getViewCallback().videoViewStatus(0);
                    presenter.onResumePlaybackVideo(2, true);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Does nothing unless the view callback reports that position 2 is the current page.
        if (getViewCallback() == null || getViewCallback().getCurrentPosition() != 2) {
            return;
        }
        //刷新view, 有时有警报图 有时可以看到云视频
        int cloudStatus = presenter.getCameraInfo().getCloudStatus();
        // The same test as the visibility hint: an evt above 0 or a status of 3 resets the
        // activity's timeline data and resumes playback. Otherwise the banner is shown with the
        // expired or unopened text.
        if (presenter.getCameraInfo().getEvt() > 0 || cloudStatus == 3) {
            getViewCallback().videoViewStatus(0);
            //重置平台数据
            ((SingleVideoPlayActivity) getActivity()).resetData(2);
            presenter.onResumePlaybackVideo(2, false);
        } else {
            rlCloudStatus.setVisibility(View.VISIBLE);
            if (cloudStatus == 4) {
                tv_cloud_des.setText(R.string.cloud_service_status_expired);
            } else {
                tv_cloud_des.setText(R.string.cloud_service_status_unopened);
            }
        }
    }

    @OnClick({R.id.tv_open_cloud})
    public void onCloudClick(View view) {
        goOpenCloudActivity();
    }

    /**
     * Request code 41 here must match the check in onActivityResult.
     */
    private void goOpenCloudActivity() {
        Intent intent = new Intent(getActivity(), CloudStatus2Activity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("cameraInfo", presenter.getCameraInfo());
        intent.putExtras(bundle);
        startActivityForResult(intent, 41);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode != 41 || resultCode != Activity.RESULT_OK) {
            return;
        }
        if (intent == null) {
            return;
        }

        Bundle bundle = intent.getExtras();

        if (bundle == null) {
            return;
        }

        // Copies only the cloud status and cloud support flags into the presenter's shared
        // CameraInfo, then redraws the banner from it.
        CameraInfo cameraInfo = (CameraInfo) bundle.getSerializable("cameraInfo");
        if (cameraInfo == null) {
            return;
        }
        presenter.getCameraInfo().setCloudStatus(cameraInfo.getCloudStatus());
        presenter.getCameraInfo().setCloudSupport(cameraInfo.getCloudSupport());
        initCloudStatusView();
    }

    /**
     * The bounds sent to the server are yyyyMMdd followed by HHmmss. For example, a start of 3725
     * seconds gives the day's date plus 010205.
     */
    private void deletePartOfDayCloudVideo(Date date, int startTime, int endTime) {
        //拼接开始和结束时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        final String unique_id = presenter.getCameraInfo().getDeviceID();
        final String dateStr = sdf.format(date);
        final String startTimeStr = dateStr + secToTime2(startTime);
        final String endTimeStr = dateStr + secToTime2(endTime);
        final PlaybackCloudControlMode controlMode = (PlaybackCloudControlMode) presenter.getPlayVideoMode(2);
        if (controlMode.isNewCloudVersion) {
            // In the new version, a successful delete also removes the local short-video alert
            // rows between the same bounds, formatted as yyyy-MM-dd HH:mm:ss. It then reloads the
            // month, reselects the day, refreshes the list and leaves edit mode.
            FenrofenUser.getInstance().delAlertEventByPart(unique_id, startTimeStr, endTimeStr, new IResultCallback() {
                @Override
                public void onSuccess() {
                    Toast.makeText(getContext(), R.string.toast_delete_success, Toast.LENGTH_SHORT).show();
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                    String day = sdf.format(date);
                    String startDate = day + " " + secToTime1(startTime);
                    String endDate = day + " " + secToTime1(endTime);
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(date);
                    AlertMsgDb.getInstance(getActivity()).deleteAlertMsgIsReadShortVideo(startDate, endDate);
                    controlMode.searchVideoByMonth(presenter.getYear(), presenter.getMonth());
                    isSwitch = false;
                    controlMode.selectDate(date);
                    PlaybackCloudControlMode playbackControlMode = (PlaybackCloudControlMode) presenter.getPlayVideoMode(2);
                    alarmMsgLoader.refresh(!playbackControlMode.isNewCloudVersion ? 1 : 2,
                            alarmMsgAdapter.getData());
                    hideEdit();
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                    Toast.makeText(getContext(), errorMsg, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // In the old version, the delete removes no local database rows. It reloads the month,
            // reselects the day, refreshes the list and leaves edit mode in the same way.
            FenrofenUser.getInstance().deleteCloudVideo(unique_id, startTimeStr, endTimeStr, new IStringResultCallback() {
                @Override
                public void onSuccess(String result) {
                    Toast.makeText(getContext(), R.string.toast_delete_success, Toast.LENGTH_SHORT).show();
                    PlaybackCloudControlMode controlMode = (PlaybackCloudControlMode) presenter.getPlayVideoMode(2);
                    controlMode.searchVideoByMonth(presenter.getYear(), presenter.getMonth());
                    isSwitch = false;
                    controlMode.selectDate(date);
                    PlaybackCloudControlMode playbackControlMode = (PlaybackCloudControlMode) presenter.getPlayVideoMode(2);
                    alarmMsgLoader.refresh(!playbackControlMode.isNewCloudVersion ? 1 : 2,
                            alarmMsgAdapter.getData());

                    hideEdit();
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                    Toast.makeText(getContext(), errorMsg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * 获取所属人的月份
     */
    private int getOwner(Date curDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM", Locale.CHINA);
        int yearMonth = Integer.parseInt(sdf.format(curDate));
        return yearMonth + 1;
    }

    /**
     * 获取好友id
     */
    private long getUserIds() {
        if (presenter.getCameraInfo().isAsFriend()) {
            return FenrofenUser.getInstance().getUserInfo().getUserID();
        }
        return 0;
    }

    /**
     * Deletes every cloud video for the day. On success it stops playback before reloading the
     * month and the list.
     */
    private void deleteDayCloudVideo(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        final String unique_id = presenter.getCameraInfo().getDeviceID();
        final String dateStr = sdf.format(date);
        final PlaybackCloudControlMode controlMode = (PlaybackCloudControlMode) presenter.getPlayVideoMode(2);
        if (controlMode.isNewCloudVersion) {
            FenrofenUser.getInstance().delAlertEventByDay(unique_id, dateStr, new IResultCallback() {
                @Override
                public void onSuccess() {
                    Toast.makeText(getContext(), R.string.toast_delete_success, Toast.LENGTH_SHORT).show();
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                    String startDate = sdf.format(date);
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(date);
                    // Long.parseLong needs the device ID to be numeric; a non-numeric ID throws
                    // here after the server delete has already succeeded.
                    AlertMsgDb.getInstance(getActivity()).deleteAlertMsgByDateShortVideo(Long.parseLong(presenter.getCameraInfo().getDeviceID()), startDate,
                            presenter.getCameraInfo().getUserID(), getUserIds(), getOwner(date), cal.get(Calendar.DAY_OF_MONTH));
                    controlMode.stopPlay(0, null);
                    controlMode.searchVideoByMonth(presenter.getYear(), presenter.getMonth());
                    isSwitch = false;
                    controlMode.selectDate(date);
                    PlaybackCloudControlMode playbackControlMode = (PlaybackCloudControlMode) presenter.getPlayVideoMode(2);
                    alarmMsgLoader.refresh(!playbackControlMode.isNewCloudVersion ? 1 : 2,
                            alarmMsgAdapter.getData());
                    hideEdit();

                    // hideEdit has just enabled the feature buttons, so they are disabled again
                    // after a whole-day delete.
                    setFeaturesViewState(false);
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                    Toast.makeText(getContext(), errorMsg, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            FenrofenUser.getInstance().deleteCloudVideoByDay(unique_id, dateStr, new IStringResultCallback() {
                @Override
                public void onSuccess(String result) {
                    Toast.makeText(getContext(), R.string.toast_delete_success, Toast.LENGTH_SHORT).show();
                    PlaybackCloudControlMode controlMode = (PlaybackCloudControlMode) presenter.getPlayVideoMode(2);
                    controlMode.stopPlay(0, null);
                    controlMode.searchVideoByMonth(presenter.getYear(), presenter.getMonth());
                    isSwitch = false;
                    controlMode.selectDate(date);
                    PlaybackCloudControlMode playbackControlMode = (PlaybackCloudControlMode) presenter.getPlayVideoMode(2);
                    alarmMsgLoader.refresh(!playbackControlMode.isNewCloudVersion ? 1 : 2,
                            alarmMsgAdapter.getData());
                    hideEdit();

                    setFeaturesViewState(false);
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                    Toast.makeText(getContext(), errorMsg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Returns without doing anything once the fragment is detached, and also does nothing before
     * initAlarmMsgView has created the loader.
     */
    public void refreshAlarmMsgList() {
        if (isDetached()) {
            return;
        }
        if (alarmMsgLoader != null) {
            swipeRefreshLayout.setRefreshing(true);
            PlaybackCloudControlMode playbackControlMode = (PlaybackCloudControlMode) presenter.getPlayVideoMode(2);
            alarmMsgLoader.refresh(playbackControlMode.isNewCloudVersion ? 2 : 1,
                    alarmMsgAdapter.getData());
        }
    }

    @Override
    public void onDestroyView() {
        stopListenAlarmEventList();
        stopListenCloudDecKeyChanged();
        stopListenEditState();
        alarmMsgLoader.cancel();
        super.onDestroyView();
    }

    //rxjava监听事件
    //开始监听
    public void startListenAlarmEventList() {
        alarmEventListener = RxBus.getInstance().toObservable(EventAlarmListGet.class).subscribe(new Consumer<EventAlarmListGet>() {
            @Override
            public void accept(EventAlarmListGet eventAlarmListGet) throws Exception {
                if (toSelectDate == null) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(Calendar.YEAR, presenter.getYear());
                    calendar.set(Calendar.MONTH, presenter.getMonth() - 1);
                    calendar.set(Calendar.DAY_OF_MONTH, presenter.getDay());
                    toSelectDate = calendar.getTime();
                }
                select(toSelectDate);
            }
        });
    }

    public void stopListenAlarmEventList() {
        alarmEventListener.dispose();
    }

    /**
     * Any decryption-key change reloads the current list with the active version, so images
     * protected by the new key can decode.
     */
    public void startListenCloudDecKeyChanged() {
        cloudDecKeyChangedListener = RxBus.getInstance().toObservable(RxEvent.CloudDecKeyChanged.class)
                .subscribe(cloudDecKeyChanged -> {
                    if (alarmMsgLoader != null) {
                        PlaybackCloudControlMode playbackControlMode = (PlaybackCloudControlMode) presenter.getPlayVideoMode(2);
                        alarmMsgLoader.refresh(!playbackControlMode.isNewCloudVersion ? 1 : 2,
                                alarmMsgAdapter.getData());
                    }
                });
    }

    public void stopListenCloudDecKeyChanged() {
        cloudDecKeyChangedListener.dispose();
    }

    @Override
    public void setEventTimeView() {

    }

    @Override
    public void onSwitchCloudVersionClick() {
        final PlaybackCloudControlMode controlMode = (PlaybackCloudControlMode) presenter.getPlayVideoMode(2);

        String message = getString(R.string.device_cloud_change_old);
        if (!controlMode.isNewCloudVersion) {
            message = getString(R.string.device_cloud_change_new);
        }
        CommonUtils.showDlg(getContext(), getString(R.string.alert_tips), message, getString(R.string.com_ok),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Flips the shared mode's version flag, relabels the switch with 2 or 1,
                        // stops playback, reloads the month and reselects curDate. isSwitch is set
                        // so that select() reloads even for the same Date object.
                        controlMode.isNewCloudVersion = !controlMode.isNewCloudVersion;
                        if (switchCloudVersionView != null) {
                            switchCloudVersionView.setVersion(controlMode.isNewCloudVersion ? 2 : 1);
                        }

                        PlaybackCloudControlMode playbackControlMode = (PlaybackCloudControlMode) presenter.getPlayVideoMode(2);
                        playbackControlMode.stopPlay(0, null);
                        playbackControlMode.searchVideoByMonth(presenter.getYear(), presenter.getMonth());
                        isSwitch = true;
                        // If no day has been selected yet, the presenter's date is used, with its
                        // month converted to 0-based.
                        if (curDate == null) {
                            Calendar calendar = Calendar.getInstance();
                            calendar.set(Calendar.YEAR, presenter.getYear());
                            calendar.set(Calendar.MONTH, presenter.getMonth() - 1);
                            calendar.set(Calendar.DAY_OF_MONTH, presenter.getDay());
                            curDate = calendar.getTime();
                        }
                        playbackControlMode.selectDate(curDate);
                        // All buttons are disabled, and then only the switch and delete buttons
                        // are enabled again.
                        setFeaturesViewState(false);
                        switchCloudVersionView.setUserEnable(true);
                        deleteVideoPlayCloudControlView.setUserEnable(true);
                    }
                }, getString(R.string.com_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }, false).show();
    }

    @Override
    public int getAlarmDataCount() {
        return alarmMsgAdapter == null ? 0 : alarmMsgAdapter.getItemCount();
    }

    @Override
    public void refreshSelectVideoRec(VideoTimeRecord timeRecord) {
        if (alarmMsgAdapter != null) {
            alarmMsgAdapter.refreshSelectVideoRec(timeRecord);
        }
    }

    @Override
    public void activationCommonView() {
        super.activationCommonView();
        setFeaturesViewState(true);
    }

    /**
     * A payload-free RxBus marker. Each one received makes the page select toSelectDate, or the
     * presenter's date if none has been set.
     */
    public static class EventAlarmListGet {
        public EventAlarmListGet() {
        }
    }
}
