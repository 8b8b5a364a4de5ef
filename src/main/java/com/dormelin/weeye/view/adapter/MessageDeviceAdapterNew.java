/*
 * Binds device alarm messages to list rows, each showing an icon, label, time, AI tags and a cover
 * picture, and handles taps on those rows. convert does the binding and reads the shared edit flag
 * and camera info. Taps go through play, which first checks covers that fail a decode check or
 * need a password. It then marks the message read and either hands off to the fragment or opens a
 * picture screen. In edit mode each message's delete flag records selection, with 2 meaning
 * selected, and the selection methods and clearDelData read that flag. showMsgGuide shows two
 * guide overlays one after the other.
 */
package com.dormelin.weeye.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.binioter.guideview.Guide;
import com.binioter.guideview.GuideBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.common.Preference;
import com.fenrofen.base.util.CloudPwdHelper;
import com.fenrofen.base.util.FileUtil;
import com.fenrofen.base.util.PreferenceUtils;
import com.fenrofen.base.util.StringUtil;
import com.fenrofen.base.util.db.AlertMsgDb;
import com.fenrofen.base.view.GuideComponentFifth;
import com.fenrofen.base.view.GuideComponentSixth;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.fenrofen.sdk.bean.AiInfo;
import com.fenrofen.sdk.bean.AiVideoInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceAlarmMessage;
import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.utils.MMKVUtil;
import com.dormelin.utils.FenrofenMediaUtil;
import com.dormelin.weeye.R;
import com.dormelin.weeye.presenter.device.MessageDeviceContract;
import com.dormelin.weeye.view.activity.message.ImageFeedbackActivity;
import com.dormelin.weeye.view.activity.message.ImagePagerActivity;
import com.dormelin.weeye.view.fragment.MessageDeviceFragment;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.joda.time.DateTime;

/**
 * Each DeviceAlarmMessage in the adapter data gives one row, held by a MsgHolderView whose views
 * are bound by the generated binding class.
 */
public class MessageDeviceAdapterNew extends BaseQuickAdapter<DeviceAlarmMessage, MessageDeviceAdapterNew.MsgHolderView> {
    /**
     * When true, rows show selection marks instead of the play icon, and taps open nothing; it
     * changes only through setEditStatus.
     */
    private boolean isEditStatus;
    private boolean isFirst = true;
    /**
     * Changed through setAlarmVideoExist and read by isHideVideoBtn.
     */
    private boolean isAlarmVideoExist = true;

    private AlertMsgDb mAlertMsgDb;
    /**
     * Context from the constructor, used for preference setup in the guide methods; resources and
     * colours come from the inherited mContext instead.
     */
    private Context context;

    private OnEncodedImgClickListener onEncodedImgClickListener;

    public void setOnEncodedImgClickListener(OnEncodedImgClickListener onEncodedImgClickListener) {
        this.onEncodedImgClickListener = onEncodedImgClickListener;
    }

    public void setCameraInfo(CameraInfo cameraInfo) {
        this.cameraInfo = cameraInfo;
    }

    /**
     * Must be set through setCameraInfo before a row binds with the 12-hour preference on, before
     * a row's play area is tapped, and before a cloud image is checked, since those paths call its
     * getters directly.
     */
    private CameraInfo cameraInfo;
    /**
     * Fragment side of the contract; play and the guide code also cast it to Fragment and
     * MessageDeviceFragment, so it must be both.
     */
    private final MessageDeviceContract.View mFragment;

    public MessageDeviceAdapterNew(Context context, MessageDeviceContract.View mFragment) {
        super(R.layout.item_message_detail_new);
        this.context = context;
        this.mFragment = mFragment;
    }

    /**
     * Returns true only when every message checked has a flag other than 0 or 1, meaning it is
     * marked selected; when getDataCount() is 0 the loop does not run and the result is true.
     */
    public boolean isSelectAll() {
        for (int i = 0; i < getDataCount(); i++) {
            // When the item count differs from the data size, the last adapter position is
            // skipped, since the extra item counts against the range. With a single message and
            // such an extra item, the single message is still checked by its flag.
            if (getItemCount() == getData().size() || i != (getItemCount() - 1)) {
                if (getData().get(i).getDelMsgFlag() == 1 || getData().get(i).getDelMsgFlag() == 0) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Collects, in list order, the messages whose delete flag is 2; the returned list is new and
     * is empty when the data is null or empty.
     */
    public List<DeviceAlarmMessage> getSelectDeviceList() {
        List<DeviceAlarmMessage> videoList = new ArrayList<>();
        if (getData() == null || getData().size() <= 0) {
            return videoList;
        }
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).getDelMsgFlag() == 2) {
                videoList.add(getData().get(i));
            }
        }
        return videoList;
    }

    /**
     * Writes the same delete flag into every message and redraws all rows; in edit mode convert
     * shows the unselected mark only for flag 1 and the selected mark for any other value.
     */
    public void changeStatus(int type) {
        for (DeviceAlarmMessage data : getData()) {
            data.setDelMsgFlag(type);
        }
        notifyDataSetChanged();
    }

    public boolean isEditStatus() {
        return isEditStatus;
    }

    /**
     * Only stores the flag; rows reflect it when they are next bound, because no redraw is
     * requested here.
     */
    public void setEditStatus(boolean editStatus) {
        isEditStatus = editStatus;
    }

    /**
     * Sets isRead to Y only on the selected (flag 2) messages, in memory; nothing is written to
     * AlertMsgDb and no rows are redrawn here.
     */
    public void setMarkRead(String read) {
        if (getData() == null || getData().size() == 0) {
            return;
        } else {
            List<DeviceAlarmMessage> list = getSelectDeviceList();
            for (DeviceAlarmMessage messageInfo : list) {
                messageInfo.setIsRead("Y");
            }
        }
    }

    /**
     * Fills one reused row holder from one message, in this order: read-state colour and icons,
     * call status text, edit-mode marks, type label, time, AI tags, tap handling, cover image.
     */
    @Override
    protected void convert(final MsgHolderView helper, final DeviceAlarmMessage alarmMessageInfo) {


        // An isRead value of N counts as unread and selects the unread time colour and the icon
        // set ending in _1; any other value selects light gray and the _0 set.
        if (!alarmMessageInfo.getIsRead().isEmpty() && alarmMessageInfo.getIsRead().equals("N")) {
            helper.txt_time_v.setTextColor(ContextCompat.getColor(mContext,R.color.text_message_unread));
            // Types 1 and 2 share the motion icon and 8 and 12 share the face icon, while any type
            // not listed falls back to the motion icon; an unread doorbell (type 3) picks its icon
            // by whether the call was answered.
            if(alarmMessageInfo.getImageAlertType() == 9){
                helper.btn_paly.setImageResource(R.drawable.ic_alarm_sb_1);
            }else if(alarmMessageInfo.getImageAlertType() == 1||alarmMessageInfo.getImageAlertType() == 2){
                helper.btn_paly.setImageResource(R.drawable.ic_alarm_move_1);
            }else if(alarmMessageInfo.getImageAlertType() == 7){
                helper.btn_paly.setImageResource(R.drawable.ic_alarm_cry_1);
            }else if(alarmMessageInfo.getImageAlertType() == 6){
                helper.btn_paly.setImageResource(R.drawable.ic_alarm_noise_1);
            }else if(alarmMessageInfo.getImageAlertType() == 8|| alarmMessageInfo.getImageAlertType() == 12){
                helper.btn_paly.setImageResource(R.drawable.ic_alarm_face_1);
            }else if(alarmMessageInfo.getImageAlertType() == 3){
                if(isCallAnswered(alarmMessageInfo)){
                    helper.btn_paly.setImageResource(R.drawable.ic_alarm_bell_guest_1);
                }else {
                    helper.btn_paly.setImageResource(R.drawable.ic_alarm_bell_guest_2);
                }
            } else if (alarmMessageInfo.getImageAlertType() == 10) {
                helper.btn_paly.setImageResource(R.drawable.ic_alarm_device_destroyed_1);
            }else{
                helper.btn_paly.setImageResource(R.drawable.ic_alarm_move_1);
            }
        }else {
            helper.txt_time_v.setTextColor(ContextCompat.getColor(mContext,R.color.light_gray));
            if(alarmMessageInfo.getImageAlertType() == 9){
                helper.btn_paly.setImageResource(R.drawable.ic_alarm_sb_0);
            }else if(alarmMessageInfo.getImageAlertType() == 1||alarmMessageInfo.getImageAlertType() == 2){
                helper.btn_paly.setImageResource(R.drawable.ic_alarm_move_0);
            }else if(alarmMessageInfo.getImageAlertType() == 7){
                helper.btn_paly.setImageResource(R.drawable.ic_alarm_cry_0);
            }else if(alarmMessageInfo.getImageAlertType() == 6){
                helper.btn_paly.setImageResource(R.drawable.ic_alarm_noise_0);
            }else if(alarmMessageInfo.getImageAlertType() == 8|| alarmMessageInfo.getImageAlertType() == 12){
                helper.btn_paly.setImageResource(R.drawable.ic_alarm_face_0);
            }else if(alarmMessageInfo.getImageAlertType() == 3){
                // Read doorbell messages use one icon whether or not the call was answered.
                helper.btn_paly.setImageResource(R.drawable.ic_alarm_bell_guest_0);
            } else if (alarmMessageInfo.getImageAlertType() == 10) {
                helper.btn_paly.setImageResource(R.drawable.ic_alarm_device_destroyed_0);
            }else {
                helper.btn_paly.setImageResource(R.drawable.ic_alarm_move_0);
            }
        }


        if (!alarmMessageInfo.getIsRead().isEmpty() && alarmMessageInfo.getIsRead().equals("N")) {
            helper.btn_paly.setImageResource(R.drawable.ic_message_play_n);
        }
        else {
            helper.btn_paly.setImageResource(R.drawable.ic_message_play_p);
        }



        // Only doorbell messages (type 3) show the extra line: the callback user's name plus the
        // answered text in gray, or the missed-call text in the unread colour when no callback
        // user is recorded.
        if (alarmMessageInfo.getImageAlertType() == 3) {
            if (isCallAnswered(alarmMessageInfo)) {
                helper.tv_type_extra.setText(alarmMessageInfo.getCallbackUser() + " " + mContext.getString(R.string.answered_call));
                helper.tv_type_extra.setTextColor(ContextCompat.getColor(mContext,R.color.light_gray));
            } else {
                helper.tv_type_extra.setTextColor(ContextCompat.getColor(mContext,R.color.text_message_unread));
                helper.tv_type_extra.setText(R.string.missed_call);
            }
            helper.tv_type_extra.setVisibility(View.VISIBLE);
        } else {
            helper.tv_type_extra.setVisibility(View.GONE);
        }

        // Outside edit mode the preview is enabled and the selection mark hidden; in edit mode the
        // play icon is hidden and the mark shows unselected for flag 1, selected otherwise.
        if (!isEditStatus()) {
            helper.btn_paly.setVisibility(View.VISIBLE);
            helper.select_img.setVisibility(View.GONE);
            helper.img_pre.setEnabled(true);
        } else {
            helper.img_pre.setEnabled(false);
            if (alarmMessageInfo.getDelMsgFlag() == 1) {
                helper.btn_paly.setVisibility(View.GONE);
                helper.select_img.setVisibility(View.VISIBLE);
                helper.select_img.setImageResource(R.drawable.icon_alert_no_select);
            } else { //选中
                helper.btn_paly.setVisibility(View.GONE);
                helper.select_img.setImageResource(R.drawable.icon_alert_selected);
                helper.select_img.setVisibility(View.VISIBLE);
            }
        }

        // Sets the type label; types without a branch below, such as 12, leave the label unchanged
        // by this step.
        if (alarmMessageInfo.getImageAlertType() == 1) {
            helper.text_type_v.setText(mContext.getString(R.string.device_setting_motion_detection));
        } else if (alarmMessageInfo.getImageAlertType() == 2) {
            helper.text_type_v.setText(mContext.getString(R.string.device_setting_motion_detection));
        } else if (alarmMessageInfo.getImageAlertType() == 3) {
            helper.text_type_v.setText(mContext.getString(R.string.device_visit));
            // For type 3 a non-empty face name replaces the visit label. Type 8 only sets text
            // when a face name exists, and clears the label otherwise.
            if (alarmMessageInfo.getFaceName() != null && !alarmMessageInfo.getFaceName().equals("")) {
                helper.text_type_v.setText(alarmMessageInfo.getFaceName());
            }
        } else if (alarmMessageInfo.getImageAlertType() == 6) {
            // The decibel string is parsed only to test whether it is positive; an unparsable or
            // null value leaves 0 and the plain sound label. Example: 45 gives the label followed
            // by 45db, while 0 or abc gives the label alone.
            int decibel = 0;
            try {
                decibel = Integer.parseInt(alarmMessageInfo.getDecibel());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            if(decibel > 0){
                helper.text_type_v.setText(String.format(Locale.CHINA, "%s %s%s", mContext.getString(R.string.device_setting_sound_detection), alarmMessageInfo.getDecibel(), "db"));
            }else{
                helper.text_type_v.setText(mContext.getString(R.string.device_setting_sound_detection));
            }
        } else if (alarmMessageInfo.getImageAlertType() == 7) {
            helper.text_type_v.setText(R.string.device_setting_cry_detection);
        } else if (alarmMessageInfo.getImageAlertType() == 8) {
            if (alarmMessageInfo.getFaceName() != null && !alarmMessageInfo.getFaceName().equals("")) {
                helper.text_type_v.setText(alarmMessageInfo.getFaceName());
            } else {
                helper.text_type_v.setText("");
            }
        }else if (alarmMessageInfo.getImageAlertType() == 9) {
            helper.text_type_v.setText(R.string.device_call_message);
        }
        else if (alarmMessageInfo.getImageAlertType() == 10) {
            helper.text_type_v.setText(mContext.getString(R.string.toast_demolitions));
        }
        else if (alarmMessageInfo.getImageAlertType() == 11) {
            helper.text_type_v.setText(mContext.getString(R.string.device_setting_people_detection));
        }

        // The time shown is the part after the first space of createDate, expected as HH:mm:ss;
        // with fewer than two parts the time text is left as it was.
        if (StringUtil.isNotNull(alarmMessageInfo.getCreateDate())) {
            String[] timeArr = alarmMessageInfo.getCreateDate().split(" ");
            if (timeArr.length >= 2) {
                // 12-hour output needs the preference at 1 and a positive getTtp() on the camera.
                // Example: 14:05:09 becomes 02:05:09 PM; the date fields passed to DateTime only
                // carry the clock values and are not printed.
                if (PreferenceUtils.getInstance().getOpen12HourFormat() == 1 && cameraInfo.getTtp() > 0) {
                    int hour = Integer.parseInt(timeArr[1].split(":")[0]);
                    int minute = Integer.parseInt(timeArr[1].split(":")[1]);
                    int second = Integer.parseInt(timeArr[1].split(":")[2]);
                    DateTime dateTime = new DateTime(2020, 1, 1, hour, minute, second);
                    String timeStr = dateTime.toString("hh:mm:ss a", Locale.ENGLISH);
                    helper.txt_time_v.setText(timeStr);
                } else {
                    helper.txt_time_v.setText(timeArr[1]);
                }
            }
        }
        // AI type icons
        if (TextUtils.isEmpty(alarmMessageInfo.getEventTime())) {
            // Messages without an event time take tags from getAiInfoTypeList and show them only
            // when needFeedbackByAi finds the cover among the AI infos; all four icons are hidden
            // first so a reused row drops old tags.
            List<String> aiTypeList = alarmMessageInfo.getAiInfoTypeList();
            helper.ivAiPerson.setVisibility(View.GONE);
            helper.ivAiCar.setVisibility(View.GONE);
            helper.ivAiPet.setVisibility(View.GONE);
            helper.ivAiPackage.setVisibility(View.GONE);
            if (needFeedbackByAi(alarmMessageInfo) && aiTypeList != null && aiTypeList.size() > 0) {
                for (String aiType : aiTypeList) {
                    if ("person".equals(aiType)) {
                        helper.ivAiPerson.setVisibility(View.VISIBLE);
                    } else if ("car".equals(aiType)) {
                        helper.ivAiCar.setVisibility(View.VISIBLE);
                    } else if ("pet".equals(aiType)) {
                        helper.ivAiPet.setVisibility(View.VISIBLE);
                    } else if ("packageAi".equals(aiType)) {
                        helper.ivAiPackage.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else {
            // Messages with an event time take tag names from getAiVideoInfoList and join the
            // matches into one string, which is then searched once per tag. Example: names people
            // and package give peoplepackageAi, showing the person and package icons and hiding
            // car and pet.
            List<AiVideoInfo> aiVideoList = alarmMessageInfo.getAiVideoInfoList();
            String permissionWithType = "";
            if (aiVideoList != null && aiVideoList.size() > 0) {
                for (AiVideoInfo info : aiVideoList) {
                    if ("people".equals(info.name)) {
                        permissionWithType += "people";
                    }
                    if ("car".equals(info.name)) {
                        permissionWithType += "car";
                    }
                    if ("pet".equals(info.name)) {
                        permissionWithType += "pet";
                    }
                    if ("package".equals(info.name)) {
                        permissionWithType += "packageAi";
                    }
                }
            } else {
                helper.ivAiPerson.setVisibility(View.GONE);
                helper.ivAiCar.setVisibility(View.GONE);
                helper.ivAiPet.setVisibility(View.GONE);
                helper.ivAiPackage.setVisibility(View.GONE);
            }
            Logger.i("sagsagsaged", alarmMessageInfo.getEventTime() + ":  " + permissionWithType);
            if (permissionWithType.contains("people")) {
                helper.ivAiPerson.setVisibility(View.VISIBLE);
            } else {
                helper.ivAiPerson.setVisibility(View.GONE);
            }
            if (permissionWithType.contains("car")) {
                helper.ivAiCar.setVisibility(View.VISIBLE);
            } else {
                helper.ivAiCar.setVisibility(View.GONE);
            }

            if (permissionWithType.contains("pet")) {
                helper.ivAiPet.setVisibility(View.VISIBLE);
            } else {
                helper.ivAiPet.setVisibility(View.GONE);
            }

            if (permissionWithType.contains("packageAi")) {
                helper.ivAiPackage.setVisibility(View.VISIBLE);
            } else {
                helper.ivAiPackage.setVisibility(View.GONE);
            }

        }
        // The video mark shows when the message has at least one video URL; a cover flagged as a
        // decode error hides it again below.
        helper.setVisible(R.id.iv_video_play, alarmMessageInfo.getVideoUrl() != null && alarmMessageInfo.getVideoUrl().size() > 0);

        // In edit mode the play area is made non-clickable; otherwise a new listener is set on
        // each bind so it captures this row's message and holder.
        if (isEditStatus) {
            helper.layout_play.setClickable(false);
        } else {
            helper.layout_play.setClickable(true);

            helper.layout_play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Sound alarms without a video open the picture instead
                    if (alarmMessageInfo.getImageAlertType() == 6&&cameraInfo.getNdr()<=0&&cameraInfo.getEvt() < 1) {
                        // The layout position counts header rows, so the header count is
                        // subtracted to get the index into the adapter data.
                        play(helper.getLayoutPosition()-getHeaderLayoutCount());
                    } else {
                        mFragment.startPlay(helper.getLayoutPosition()-getHeaderLayoutCount(),cameraInfo.getHistoryEventEnable());
                    }

                }
            });
        }


        String coverImagePath = alarmMessageInfo.getImageUrl1();
        SimpleDraweeView img_pre = helper.img_pre;
        // A cover that FileUtil.isDecError flags gets a fixed placeholder image and no video mark;
        // otherwise the decode marker is stripped from the path and the rest is loaded as a file
        // URI.
        if (FileUtil.isDecError(coverImagePath)) {
            img_pre.setActualImageResource(com.dormelin.weeye.R.drawable.ic_encoded_img);
            helper.setVisible(R.id.iv_video_play, false);
        } else {
            String path = FileUtil.removeDecInfoFlag(coverImagePath);
            img_pre.setImageURI(FileUtil.getFileUri(mContext, path));
        }

    }





    /**
     * Shows the first of two chained guide overlays, highlighting msgDesView. It does nothing
     * unless both guide target views exist and have been laid out with a positive width. The shown
     * flags are stored before display, and dismissing this overlay opens the second one.
     */
    public void showMsgGuide(MsgHolderView helper) {
        if (Preference.getPreference().msgDesView == null || Preference.getPreference().msgImgView == null || Preference.getPreference().msgDesView.getWidth() <= 0 || Preference.getPreference().msgImgView.getWidth() <= 0){
            return;
        }
        PreferenceUtils.getInstance().setShowMsgGuide(true);
        PreferenceUtils.getInstance().init(context).setShowMineGuide(true);
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(Preference.getPreference().msgDesView).setAlpha(200)
                .setHighTargetCorner(20)
                .setHighTargetPadding(10);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {

            }

            @Override
            public void onDismiss() {
                showMsgGuide2(helper);
            }
        });
        GuideComponentFifth component = new GuideComponentFifth();
        builder.addComponent(component);
        Guide guide = builder.createGuide();
        // mFragment must be a MessageDeviceFragment attached to an activity here, or the cast or
        // requireActivity fails.
        guide.show(((MessageDeviceFragment) mFragment).requireActivity());
    }

    /**
     * Second overlay, highlighting msgImgView; it makes no check of its own and relies on the one
     * showMsgGuide made before the first overlay.
     */
    public void showMsgGuide2(MsgHolderView helper) {
        PreferenceUtils.getInstance().init(context).setShowMineGuide(true);
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(Preference.getPreference().msgImgView).setAlpha(200)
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
        GuideComponentSixth component = new GuideComponentSixth();
        builder.addComponent(component);
        Guide guide = builder.createGuide();
        guide.show(((MessageDeviceFragment) mFragment).requireActivity());
    }


    /**
     * True when alarm videos were marked absent through setAlarmVideoExist, or when the message is
     * a sound alarm (type 6).
     */
    private boolean isHideVideoBtn(DeviceAlarmMessage messageInfo) {
        return !isAlarmVideoExist || messageInfo.getImageAlertType() == 6;
    }

    /**
     * Opens one message by data index. handleDecErrorImg runs first and can stop the call before
     * the message is marked read. Otherwise the read flag is written to the database and to the
     * in-memory message, the message is routed by kind, and its row is redrawn to show the read
     * state.
     */
    private void play(int position) {
        DeviceAlarmMessage info = getData().get(position);
        if (handleDecErrorImg(position)) return;

        // The database helper is fetched on first use and kept for later taps.
        if(mAlertMsgDb == null){
            mAlertMsgDb = AlertMsgDb.getInstance(mContext);
        }
        mAlertMsgDb.updateAlertMsgIsRead(info.getMsgID());
        getData().get(position).setIsRead("Y");
        // Messages with an event time play as cloud short videos. Others open the AI feedback
        // screen when the cover belongs to an AI info, or else a picture pager over the whole data
        // list starting at position.
        if (!TextUtils.isEmpty(info.getEventTime())) {
            mFragment.startPlayCloudShorVideo(position);
        }else {
            if (needFeedbackByAi(info)) {
                //图片反馈
                ImageFeedbackActivity.startImageFeedback((Fragment) mFragment, position, info);
            } else {
                ImagePagerActivity.startImagePreview((Fragment) mFragment, position, getData());
            }
        }
        notifyItemChanged(position);

    }

    /**
     * 返回true 需要结束之后的方法
     *
     * @param position
     * @return
     */
    private boolean handleDecErrorImg(int position) {
        // Two cases can stop play: a cover flagged by isDecError, and a cloud image (event time
        // set, .jpgx2 found after its first character) that none of the known passwords decodes.
        // In both cases the listener's answer is returned, or false when no listener is set, so
        // play goes on.
        DeviceAlarmMessage info = getItem(position);
        if (FileUtil.isDecError(info.getImageUrl1())) {
            if (onEncodedImgClickListener != null) {
                return onEncodedImgClickListener.onClick(position);
            }
            return false;
        }

        String imgUrl = info.getImageUrl();
        if (!TextUtils.isEmpty(info.getEventTime()) && imgUrl.indexOf(".jpgx2") > 0) {
            try {
                // Candidates are the stored cloud passwords for the camera serial plus the one
                // saved in MMKV for it; empty entries are skipped, and a decodePic result of 0
                // counts as a successful decode that ends the search.
                Set<String> passwordSet = CloudPwdHelper.getAllPwd(cameraInfo.getSnNum());
                if (passwordSet.isEmpty()){
                    passwordSet = new HashSet<>();
                }
                String SavePwd = MMKVUtil.getData(MMKVUtil.DEVICE_VIDEO_PASSWORD + cameraInfo.getSnNum());
                if (!TextUtils.isEmpty(SavePwd)){
                    passwordSet.add(SavePwd);
                }
                boolean exec = false;
                for (String videoPwd : passwordSet) {
                    if (TextUtils.isEmpty(videoPwd)){
                        continue;
                    }
                    int decode = FenrofenMediaUtil.decodePic(imgUrl, videoPwd, null);
                    if (decode == 0) {
                        exec = true;
                        break;
                    }
                }
                if (!exec) {
                    if (onEncodedImgClickListener != null) {
                        return onEncodedImgClickListener.onClick(position);
                    }
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
                Logger.e(TAG, "jpgx2 --- v1 ... ERR! " + e.getMessage());
            }
        }
        return false;
    }

    /**
     * 根据AI分数判断
     * @param message
     * @return
     */
    private boolean needFeedbackByScore(DeviceAlarmMessage message) {
        // Each rectangle score is formatted to two decimals and compared with 0.60, and the first
        // score below it returns true. Example: 0.596 formats to 0.60 and does not count, while
        // 0.594 formats to 0.59 and does. No AI infos, or none with rectangles, gives false.
        if (message == null) return false;
        List<AiInfo> infoList = message.getAiInfoList();
        BigDecimal threshold = new BigDecimal("0.60");
        DecimalFormat df = new DecimalFormat("0.00");
        if (infoList == null || infoList.size() == 0) return false;
        for (AiInfo info : infoList) {
            List<AiInfo.RectInfo> rectInfoList = info.rectInfoList;
            if (rectInfoList == null || rectInfoList.size() == 0) continue;
            for (AiInfo.RectInfo rectInfo : rectInfoList) {
                BigDecimal score = new BigDecimal(df.format(rectInfo.score));
                if (score.compareTo(threshold) < 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Whether the message picture belongs to one of its AI infos
     *
     * @param message
     * @return
     */
    private boolean needFeedbackByAi(DeviceAlarmMessage message) {
        // Matches by substring: the first AI info whose imgUrl occurs inside getImageUrl1() gives
        // true; a message with no cover URL or no AI infos gives false.
        if (message == null || TextUtils.isEmpty(message.getImageUrl1())) return false;
        List<AiInfo> infoList = message.getAiInfoList();
        if (infoList == null || infoList.size() == 0) return false;
        for (com.fenrofen.sdk.bean.AiInfo info : infoList) {
            if (!message.getImageUrl1().contains(info.imgUrl)) continue;
            return true;
        }
        return false;
    }

    private boolean isCallAnswered(DeviceAlarmMessage messageInfo) {
        // A doorbell call counts as answered when a callback user name is present; convert uses
        // this for both the icon and the extra text.
        return !TextUtils.isEmpty(messageInfo.getCallbackUser());
    }

    public void clearDelData() {
        // Splits the data by delete flag: 2 goes to deletion and every other value is kept in its
        // original order. Image files are removed on a new thread so the list update does not wait
        // for them. The kept list is a separate ArrayList, so clearing the old data does not empty
        // it before it replaces the data.
        ArrayList<DeviceAlarmMessage> tempList = new ArrayList<>();
        List<DeviceAlarmMessage> delList = new ArrayList<>();
        for (DeviceAlarmMessage temp : getData()) {
            if (temp.getDelMsgFlag() != 2) {
                tempList.add(temp);
            } else {
                delList.add(temp);
            }
        }
        new Thread(() -> deleteImages(delList)).start();
        getData().clear();
        setNewData(tempList);
    }

    private void deleteImages(List<DeviceAlarmMessage> list) {
        // Collects only imageUrl1 and imageUrl2 values that are set and do not start with http,
        // then deletes them in one call; paths starting with http are left alone.
        List<String> urls = new ArrayList<>();
        for (DeviceAlarmMessage info : list) {
            String url = info.getImageUrl1();
            if (StringUtil.isNotNull(url) && !url.startsWith("http")) urls.add(url);
            url = info.getImageUrl2();
            if (StringUtil.isNotNull(url) && !url.startsWith("http")) urls.add(url);
        }
        FileUtil.deleterFiles(urls);
    }

    public void setAlarmVideoExist(boolean alarmVideoExist) {
        // Redraws every row after the change.
        isAlarmVideoExist = alarmVideoExist;
        notifyDataSetChanged();
    }


    @Override
    public void setOnItemClickListener(final OnItemClickListener<DeviceAlarmMessage> listener) {
        super.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (listener != null) {
                    listener.onItemClick(adapter, view, position);
                }
                if (isEditStatus) {
                    return;
                }
                play(position);
            }
        });
    }


    /**
     * Row holder whose public fields the generated binding class fills from the ids in the
     * annotations; being an inner class, each holder is tied to an adapter instance.
     */
    public class MsgHolderView extends BaseViewHolder {

        @BindView(R.id.select_img)
        public ImageView select_img;
        @BindView(R.id.txt_time_v)
        public TextView txt_time_v;
        @BindView(R.id.text_type_v)
        public TextView text_type_v;
        @BindView(R.id.time_info_h)
        public View info_h;
        /**
         * Bound to iv_message_type; convert sets its type and play icons and hides it in edit
         * mode.
         */
        @BindView(R.id.iv_message_type)
        public ImageView btn_paly;
        @BindView(R.id.layout_play)
        public View layout_play;
        @BindView(R.id.img_pre)
        public SimpleDraweeView img_pre;
        @BindView(R.id.layoutGuide)
        public View layoutGuide;
        @BindView(R.id.tv_type_extra)
        public TextView tv_type_extra;
        @BindView(R.id.ivAiPerson)
        public ImageView ivAiPerson;
        @BindView(R.id.ivAiCar)
        public ImageView ivAiCar;
        @BindView(R.id.ivAiPet)
        public ImageView ivAiPet;
        @BindView(R.id.ivAiPackage)
        public ImageView ivAiPackage;
        public MsgHolderView(View itemView) {
            super(itemView);

        }
    }

    /**
     * Called when a tapped message's cover or cloud image cannot be shown; returning true stops
     * play, and returning false lets it continue.
     */
    public interface OnEncodedImgClickListener {
        boolean onClick(int position);
    }
}
