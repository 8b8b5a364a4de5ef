/*
 * Carries one device event message as a mutable, Java-serializable bean made of plain fields with
 * getter/setter pairs, plus addUrl, which appends entries to the first URL list. No field is
 * derived from another, and each setter writes only its own field. Related pairs such as aiInfo
 * and aiInfoList, or aiVideoInfo and aiVideoInfoList, therefore stay exactly as the caller leaves
 * them. Five list fields and imageUrl1/imageUrl2 start non-null, while the other object fields
 * start null. The list getters hand out the stored list itself, so changes made through it show up
 * in the message.
 */
package com.fenrofen.sdk.bean;

import com.fenrofen.sdk.VideoInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Java serialization writes every non-transient field, so any element put into the AiVideoInfo,
 * AiInfo, VideoInfo or AiMultiVideoInfo lists must itself be serializable, or writeObject fails
 * with NotSerializableException.
 */
public class DeviceAlarmMessage implements Serializable {

    private int msgTypeID;
    private long msgID;
    private int channel;
    private long userID;
    private long userIDS;
    private long deviceID;
    private String eventTime;
    private String createDate;
    private String createDateReverse;
    private String imgUrl;
    private String tumbnailPic;
    private int videoDuration;//时长
    /**
     * Read state is held as a String, not a boolean, so callers compare its text; it is null until
     * set.
     */
    private String isRead;
    private int imageAlertType;
    private int delMsgFlag;
    private boolean issecret;
    private long historyEventEnable;
    private String relayLicenseID;
    private String deviceUuid;
    private String callbackUser;
    private String aiVideoInfo;
    private int eventType;
    private int cloudType;
    /**
     * Unlike the lists below, this starts null, so callers must check for null before iterating.
     */
    private List<AiVideoInfo> aiVideoInfoList;
    private int cloudImgType;
    private String aiInfo;
    private String faceName;
    /**
     * Starts as an empty ArrayList that addUrl appends to, so replacing it through setUrList
     * changes where later addUrl calls write.
     */
    private List<String> urList = new ArrayList<>();
    private List<String> urList2 = new ArrayList<>();
    private List<AiInfo> aiInfoList = new ArrayList<>();
    private List<String> aiInfoTypeList = new ArrayList<>();
    /**
     * imageUrl1 and imageUrl2 default to an empty string, while imgUrl and imageUrl default to
     * null, so an emptiness check across these four fields has to handle both cases.
     */
    private String imageUrl1 = "";
    private String imageUrl2 = "";
    private List<VideoInfo> videoUrl = new ArrayList<>();
    private String decibel;
    private String imageUrl;




    public String getCallbackUser() {
        return callbackUser;
    }

    public void setCallbackUser(String callbackUser) {
        this.callbackUser = callbackUser;
    }

    public String getFaceName() {
        return faceName;
    }

    public void setFaceName(String faceName) {
        this.faceName = faceName;
    }

    public int getCloudImgType() {
        return cloudImgType;
    }

    public void setCloudImgType(int cloudImgType) {
        this.cloudImgType = cloudImgType;
    }

    public long getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(long deviceID) {
        this.deviceID = deviceID;
    }


    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getImageAlertType() {
        return imageAlertType;
    }

    public void setImageAlertType(int imageAlertType) {
        this.imageAlertType = imageAlertType;
    }

    public int getMsgTypeID() {
        return msgTypeID;
    }

    public void setMsgTypeID(int msgTypeID) {
        this.msgTypeID = msgTypeID;
    }

    public long getUserID() {
        return userID;
    }

    public void setUserID(long userID) {
        this.userID = userID;
    }

    public long getUserIDS() {
        return userIDS;
    }

    public void setUserIDS(long userIDS) {
        this.userIDS = userIDS;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }


    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public long getMsgID() {
        return msgID;
    }

    public void setMsgID(long msgID) {
        this.msgID = msgID;
    }

    public int getDelMsgFlag() {
        return delMsgFlag;
    }

    public void setDelMsgFlag(int delMsgFlag) {
        this.delMsgFlag = delMsgFlag;
    }

    /**
     * Returns the stored list itself, not a copy; adding or removing through it changes this
     * message.
     */
    public List<String> getUrList() {
        return urList;
    }

    /**
     * Stores the reference as given; passing null makes a later addUrl throw NullPointerException.
     */
    public void setUrList(List<String> urList) {
        this.urList = urList;
    }

    public List<String> getUrList2() {
        return urList2;
    }

    public void setUrList2(List<String> urList2) {
        this.urList2 = urList2;
    }


    public String getAiInfo() {
        return aiInfo;
    }

    public void setAiInfo(String aiInfo) {
        this.aiInfo = aiInfo;
    }

    /**
     * Returns the live list, which is kept apart from the aiInfo string, so filling one does not
     * fill the other.
     */
    public List<AiInfo> getAiInfoList() {
        return aiInfoList;
    }

    public void setAiInfoList(List<AiInfo> aiInfoList) {
        this.aiInfoList = aiInfoList;
    }

    public List<String> getAiInfoTypeList() {
        return aiInfoTypeList;
    }

    public void setAiInfoTypeList(List<String> aiInfoTypeList) {
        this.aiInfoTypeList = aiInfoTypeList;
    }

    public boolean isIssecret() {
        return issecret;
    }

    public void setIssecret(boolean issecret) {
        this.issecret = issecret;
    }

    /**
     * Appends each array element to urList in array order, keeping duplicates and nulls; for
     * example, {"a","a"} on an empty list gives [a, a]. A null array throws NullPointerException
     * at the loop. A list that rejects add, such as one from List.of passed to setUrList, throws
     * UnsupportedOperationException.
     */
    public void addUrl(String[] uris) {
        for (String uri : uris) {
            urList.add(uri);
        }
    }

    public String getDeviceUuid() {
        return deviceUuid;
    }

    public void setDeviceUuid(String deviceUuid) {
        this.deviceUuid = deviceUuid;
    }

    public void setTumbnailPic(String tumbnailPic) {
        this.tumbnailPic = tumbnailPic;
    }

    public String getTumbnailPic() {
        return tumbnailPic;
    }

    public String getDecibel() {
        return decibel;
    }

    public void setDecibel(String decibel) {
        this.decibel = decibel;
    }

    public String getImageUrl1() {
        return imageUrl1;
    }

    public void setImageUrl1(String imageUrl1) {
        this.imageUrl1 = imageUrl1;
    }

    public String getImageUrl2() {
        return imageUrl2;
    }

    public void setImageUrl2(String imageUrl2) {
        this.imageUrl2 = imageUrl2;
    }

    public String getRelayLicenseID() {
        return relayLicenseID;
    }

    public void setRelayLicenseID(String relayLicenseID) {
        this.relayLicenseID = relayLicenseID;
    }

    public String getCreateDateReverse() {
        return createDateReverse;
    }

    public void setCreateDateReverse(String createDateReverse) {
        this.createDateReverse = createDateReverse;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public String getEventTime() {
        return eventTime;
    }

    public void setEventTime(String eventTime) {
        this.eventTime = eventTime;
    }


    public List<VideoInfo> getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(List<VideoInfo> videoUrl) {
        this.videoUrl = videoUrl;
    }

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public int getCloudType() {
        return cloudType;
    }

    public void setCloudType(int cloudType) {
        this.cloudType = cloudType;
    }

    public int getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(int videoDuration) {
        this.videoDuration = videoDuration;
    }

    public long getHistoryEventEnable() {
        return historyEventEnable;
    }

    public void setHistoryEventEnable(long historyEventEnable) {
        this.historyEventEnable = historyEventEnable;
    }

    /**
     * Returns null unless setAiVideoInfoList has been called, since the field has no initializer.
     */
    public List<AiVideoInfo> getAiVideoInfoList() {
        return aiVideoInfoList;
    }

    public void setAiVideoInfoList(List<AiVideoInfo> aiVideoInfoList) {
        this.aiVideoInfoList = aiVideoInfoList;
    }

    public String getAiVideoInfo() {
        return aiVideoInfo;
    }

    public void setAiVideoInfo(String aiVideoInfo) {
        this.aiVideoInfo = aiVideoInfo;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
    /** AI results of a camera with several lenses (msc): each lens's detections. */
    private List<AiMultiVideoInfo> aiMultiVideoInfoList;

    /**
     * Returns null until the field is assigned, as it has no initializer.
     */
    public List<AiMultiVideoInfo> getAiMultiVideoInfoList() {
        return aiMultiVideoInfoList;
    }

    /** For a feeder's "food served" message: how many portions came out. */
    private int petFoodOutCnt;

    /**
     * Returns 0 when no count was assigned.
     */
    public int getPetFoodOutCnt() {
        return petFoodOutCnt;
    }
    /** Where the event's clip is kept ("1": with the cloud recording of the day, played by its time). */
    private String storageType;

    /**
     * Returns null when no storage type was assigned, so a test for "1" written as "1".equals(...)
     * avoids a null dereference.
     */
    public String getStorageType() {
        return storageType;
    }
}
