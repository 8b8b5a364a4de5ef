/*
 * Binds a list of a device's alarm messages for cloud-video playback, one row per message, with a
 * timeline connector, a play or playing marker, a type label and icon, the event time and a
 * thumbnail. Each message's createDate is split into a time of day, and that time is both
 * displayed and matched against the selected record in mSelectInfo. refreshSelectVideoRec picks
 * the message whose time of day is nearest a given playback time, stores it in mSelectInfo and
 * redraws the list so convert can mark that row as playing. The presenter supplies the cloud
 * control mode, which decides whether the play markers appear at all.
 */
package com.dormelin.weeye.view.adapter;

import android.text.TextUtils;
import android.util.Log;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.util.FileUtil;
import com.fenrofen.base.util.PreferenceUtils;
import com.fenrofen.base.util.StringUtil;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.DeviceAlarmMessage;
import com.fenrofen.sdk.bean.VideoTimeRecord;
import com.dormelin.weeye.R;
import com.dormelin.weeye.play.PlaybackCloudControlMode;
import com.dormelin.weeye.presenter.device.SingleVideoPlayPresenter;

import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;

public class PlaybackCloudAlarmMsgAdapter extends BaseQuickAdapter<DeviceAlarmMessage, BaseViewHolder> {

    protected VideoTimeRecord mSelectInfo; //设备当前选中的云视频
    /**
     * Device whose getTtp() value, together with the 12-hour preference, decides how row times are
     * formatted.
     */
    private final BaseDeviceInfo cameraInfo;
    /**
     * Asked on every bind for the cloud playback mode, so its isNewCloudVersion flag is read fresh
     * for each row.
     */
    private SingleVideoPlayPresenter presenter;

    /**
     * Stores the selection without calling notifyDataSetChanged, so rows already on screen keep
     * their old markers until the caller refreshes the list.
     */
    public void setSelectVideoRec(VideoTimeRecord mSelectInfo) {
        this.mSelectInfo = mSelectInfo;
    }

    public PlaybackCloudAlarmMsgAdapter(BaseDeviceInfo cameraInfo, SingleVideoPlayPresenter presenter) {
        super(R.layout.item_playback_cloud_alarm_msg);
        this.cameraInfo = cameraInfo;
        this.presenter = presenter;
    }

    /**
     * 如果没有,设置附近的视频为选中的视频
     *
     * @param timeRecord 选中的视频时间戳
     */
    public boolean refreshSelectVideoRec(VideoTimeRecord timeRecord) {
        // Returns true only when the stored selection actually changed. In that case the list is
        // redrawn. A null data list returns false. If no message has a parsable time, the nearby
        // record is null, the previous selection is kept and the method returns false.
        List<DeviceAlarmMessage> recordList = getData();
        boolean isRefresh = false;
        if (null == recordList) {
            return false;
        }
        //1.获取附近视频时间戳
        VideoTimeRecord nearbyRecord = findNearbyRecord(timeRecord);
        if (nearbyRecord != null) {
            if (null == mSelectInfo) {
                mSelectInfo = nearbyRecord;
                isRefresh = true;
            } else {
                //更换了选中的选中的视频
                if (mSelectInfo.compareTo(nearbyRecord) != 0) {
                    mSelectInfo = nearbyRecord;
                    isRefresh = true;
                }
            }
        }
        if (isRefresh) {
            notifyDataSetChanged();
        }
        return isRefresh;
    }

    /**
     * Returns a new record holding only hour, minute and second taken from the chosen message's
     * createDate. The date part is ignored. Example: target 10:00:00 (36000 s), rows 09:59:00
     * (diff 60) and 10:00:30 (diff 30) pick 10:00:30. Because the test uses strict less-than, a
     * tie keeps the earlier row.
     */
    private VideoTimeRecord findNearbyRecord(VideoTimeRecord videoStartTime) {
        List<DeviceAlarmMessage> recordList = getData();
        if (null == recordList) {
            return null;
        }
        VideoTimeRecord nearbyRecord = null;
        for (int i = 0; i < mData.size(); i++) {
            //选取与播放云视频开始时间相差最小的视频
            VideoTimeRecord videoTimeRecord = null;
            if (i == 0) {
                // Index 0 seeds nearbyRecord without a distance check; if its createDate has no
                // space-separated time part it is skipped, and the first later row with a time
                // part seeds nearbyRecord instead. createDate is expected as "date
                // HH:mm:ss".
                if (mData.get(0).getCreateDate().split(" ").length < 2) {
                    continue;
                }
                // Parsing assumes three colon-separated integer fields after the space. Fewer
                // fields or non-numeric text throws instead of skipping the row.
                int hour = Integer.parseInt(mData.get(0).getCreateDate().split(" ")[1].split(":")[0]);
                int minute = Integer.parseInt(mData.get(0).getCreateDate().split(" ")[1].split(":")[1]);
                int second = Integer.parseInt(mData.get(0).getCreateDate().split(" ")[1].split(":")[2]);
                videoTimeRecord = new VideoTimeRecord();
                videoTimeRecord.StartHour = hour;
                videoTimeRecord.StartMinute = minute;
                videoTimeRecord.StartSecond = second;
                nearbyRecord = videoTimeRecord;
            } else {
                if (mData.get(i).getCreateDate().split(" ").length < 2) {
                    continue;
                }
                int hour = Integer.parseInt(mData.get(i).getCreateDate().split(" ")[1].split(":")[0]);
                int minute = Integer.parseInt(mData.get(i).getCreateDate().split(" ")[1].split(":")[1]);
                int second = Integer.parseInt(mData.get(i).getCreateDate().split(" ")[1].split(":")[2]);
                videoTimeRecord = new VideoTimeRecord();
                videoTimeRecord.StartHour = hour;
                videoTimeRecord.StartMinute = minute;
                videoTimeRecord.StartSecond = second;

                // The null check lets the first row with a time part seed the result when index 0
                // was skipped.
                if (nearbyRecord == null || Math.abs(getTotalSec(videoTimeRecord) - getTotalSec(videoStartTime)) < Math.abs(getTotalSec(nearbyRecord) - getTotalSec(videoStartTime))) {
                    nearbyRecord = videoTimeRecord;
                }
            }
        }
        return nearbyRecord;
    }

    /**
     * Collapses a time of day into seconds since midnight so distances can be compared, e.g.
     * 01:02:03 gives 3600 + 120 + 3 = 3723.
     */
    private int getTotalSec(VideoTimeRecord record) {
        return record.StartHour * 3600 + record.StartMinute * 60 + record.StartSecond;
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceAlarmMessage item) {
        int position = helper.getAdapterPosition();
        // The first row hides its top connector and the last row hides its bottom one. In a
        // one-row list, position 0 wins, so that row still shows its bottom line.
        if (position == 0) {
            helper.setVisible(R.id.line_top, false);
            helper.setVisible(R.id.line_bottom, true);
        } else if (helper.getAdapterPosition() == getDataCount() - 1) {
            helper.setVisible(R.id.line_top, true);
            helper.setVisible(R.id.line_bottom, false);
        } else {
            helper.setVisible(R.id.line_top, true);
            helper.setVisible(R.id.line_bottom, true);
        }

        int playType = 2;
        // Play type 2 is passed to the presenter, and the result is cast to the cloud mode class.
        // Any other mode object would throw ClassCastException here.
        PlaybackCloudControlMode videoControlMode = (PlaybackCloudControlMode) presenter.getPlayVideoMode(playType);


        if (item.getCreateDate().split(" ").length >= 2) {
            int hour = Integer.parseInt(item.getCreateDate().split(" ")[1].split(":")[0]);
            int minute = Integer.parseInt(item.getCreateDate().split(" ")[1].split(":")[1]);
            int second = Integer.parseInt(item.getCreateDate().split(" ")[1].split(":")[2]);
            VideoTimeRecord videoTimeRecord = new VideoTimeRecord();
            videoTimeRecord.StartHour = hour;
            videoTimeRecord.StartMinute = minute;
            videoTimeRecord.StartSecond = second;
            // A row counts as selected when its hour, minute and second equal those in
            // mSelectInfo. In the new cloud version the selected row shows the playing view and
            // other rows show the play icon. In the older version neither marker is shown.
            if (null != mSelectInfo &&
                    mSelectInfo.StartHour == videoTimeRecord.StartHour &&
                    mSelectInfo.StartMinute == videoTimeRecord.StartMinute &&
                    mSelectInfo.StartSecond == videoTimeRecord.StartSecond) {
                if (videoControlMode.isNewCloudVersion) {
                    helper.setVisible(R.id.iv_play, false);
                    helper.setVisible(R.id.cv_playing, true);
                } else {
                    helper.setVisible(R.id.iv_play, false);
                    helper.setVisible(R.id.cv_playing, false);
                }
            } else {
                if (videoControlMode.isNewCloudVersion) {
                    helper.setVisible(R.id.iv_play, true);
                    helper.setVisible(R.id.cv_playing, false);
                } else {
                    helper.setVisible(R.id.iv_play, false);
                    helper.setVisible(R.id.cv_playing, false);
                }
            }
        }

        // This runs after the selection check on purpose: a message with no video URLs hides both
        // markers even when its time matches the selection.
        if (item.getVideoUrl() == null || item.getVideoUrl().size() == 0) {
            helper.setVisible(R.id.iv_play, false);
            helper.setVisible(R.id.cv_playing, false);
        }

        String msgTypeContent = null;
        // Types 1 and 2 share the motion label. Types 3 and 8 prefer the recognised face name, but
        // only type 3 falls back to a visitor label. Type 6 appends the decibel value, giving text
        // such as "<sound label> 45db". Unlisted types, and type 8 without a name, leave the label
        // null.
        if (item.getImageAlertType() == 1) {
            msgTypeContent = mContext.getString(R.string.device_setting_motion_detection);
        } else if (item.getImageAlertType() == 2) {
            msgTypeContent = mContext.getString(R.string.device_setting_motion_detection);
        } else if (item.getImageAlertType() == 3) {
            if (item.getFaceName() != null && !item.getFaceName().equals("")) {
                msgTypeContent = item.getFaceName();
            } else {
                msgTypeContent = mContext.getString(R.string.device_visit);
            }
        } else if (item.getImageAlertType() == 6) {
            msgTypeContent = String.format(Locale.CHINA, "%s %s%s", mContext.getString(R.string.device_setting_sound_detection), item.getDecibel(), "db");
        } else if (item.getImageAlertType() == 7) {
            msgTypeContent = mContext.getString(R.string.device_setting_cry_detection);
        } else if (item.getImageAlertType() == 8) {
            if (item.getFaceName() != null && !item.getFaceName().equals("")) {
                msgTypeContent = item.getFaceName();
            }
        } else if (item.getImageAlertType() == 9) {
            msgTypeContent = mContext.getString(R.string.device_call_message);
        } else if (item.getImageAlertType() == 10) {
            msgTypeContent = mContext.getString(R.string.toast_demolitions);
        }

        helper.setText(R.id.tv_type_name, msgTypeContent);

        // Stays 0 for alarm types that have no icon, and those types are logged.
        int id = 0;
        if (item.getImageAlertType() == 9) {
            id = R.drawable.ic_alarm_sb_1;
        } else if (item.getImageAlertType() == 2) {
            id = R.drawable.ic_alarm_move_1;
        } else if (item.getImageAlertType() == 1) {
            id = R.drawable.ic_alarm_move_1;
        } else if (item.getImageAlertType() == 7) { // 哭声
            id = R.drawable.ic_alarm_cry_1;
        } else if (item.getImageAlertType() == 6) { // 声音
            id = R.drawable.ic_alarm_noise_1;
        } else if (item.getImageAlertType() == 8) {
            id = R.drawable.ic_alarm_face_1;
        } else if (item.getImageAlertType() == 3) { // 访客
            id = R.drawable.ic_alarm_bell_guest_2;
        } else if (item.getImageAlertType() == 10) { // 拆除告警
            id = R.drawable.ic_alarm_device_destroyed_1;
        } else {
            Log.e(TAG, " convert: ---" + item.getImageAlertType());
        }

        helper.setImageResource(R.id.iv_message_type, id);

        if (StringUtil.isNotNull(item.getCreateDate())) {
            //拿到具体时间
            String[] aryCreateDate = item.getCreateDate().split(" ");
            if (aryCreateDate.length >= 2) {
                // The 12-hour form is used only when the user preference is 1 and the device's
                // getTtp() is positive. Otherwise the raw time text after the space is shown
                // unchanged.
                if (PreferenceUtils.getInstance().getOpen12HourFormat() == 1 && cameraInfo.getTtp() > 0) {
                    //具体时间戳
                    int hour = Integer.parseInt(item.getCreateDate().split(" ")[1].split(":")[0]);
                    int minute = Integer.parseInt(item.getCreateDate().split(" ")[1].split(":")[1]);
                    int second = Integer.parseInt(item.getCreateDate().split(" ")[1].split(":")[2]);
                    // The fixed date only carries the parsed time into Joda formatting, e.g.
                    // 13:05:09 becomes "01:05:09 PM".
                    DateTime dateTime = new DateTime(2020, 1, 1, hour, minute, second);
                    helper.setText(R.id.tv_time, String.format("%s", dateTime.toString("hh:mm:ss a", Locale.ENGLISH)));
                } else {
                    helper.setText(R.id.tv_time, aryCreateDate[1]);
                }
            }
        }
        SimpleDraweeView imageView = helper.getView(R.id.fresco_iv);
        String imagePath = item.getImageUrl1();
        // Images flagged by FileUtil as failing to decode get a fixed placeholder. Otherwise the
        // flag is stripped from the path before it is turned into a URI for Fresco.
        if (FileUtil.isDecError(imagePath)) {
            imageView.setActualImageResource(R.drawable.ic_encoded_img);
        } else {
            imagePath = FileUtil.removeDecInfoFlag(imagePath);
            imageView.setImageURI(FileUtil.getFileUri(mContext, imagePath));
        }
    }

    /**
     * Treats a call message as answered when its callback user is neither null nor empty.
     */
    private boolean isCallAnswered(DeviceAlarmMessage item) {
        if (TextUtils.isEmpty(item.getCallbackUser()))
            return false;
        return true;

    }
}
