/*
 * Carries the logged-in account's identity, token, profile and settings between components, either
 * by Java serialization or as a Parcelable that writes itself as one JSON string through GsonUtil
 * and is rebuilt from that string.
 */
package com.fenrofen.sdk.bean;

/** The logged-in account as the cloud hands it out at login, kept in prefs between runs. */
public class UserInfo implements java.io.Serializable, android.os.Parcelable {
    /**
     * Fixed, so serialized copies stay readable as long as the fields stay compatible.
     */
    private static final long serialVersionUID = 1L;
    private long userID;
    private String userAccount;
    private String userToken;
    private String nickName;
    private String countryCode;
    private String phoneCode;
    private String password;
    private String loginTime;
    /**
     * Starts as "0"; a JSON reply without soundFlag keeps this default, since Gson fills fields
     * into an instance made by the no-argument constructor.
     */
    private String soundFlag = "0";
    /** The alias the cloud gives the account for push services. */
    private String jpushAlias;

    public long getUserID() {
        return userID;
    }

    public void setUserID(long userID) {
        this.userID = userID;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(String loginTime) {
        this.loginTime = loginTime;
    }

    public String getSoundFlag() {
        return soundFlag;
    }

    public void setSoundFlag(String soundFlag) {
        this.soundFlag = soundFlag;
    }


    public String getJpushAlias() {
        return jpushAlias;
    }

    private String imageUrl;
    /** 0 = own account, otherwise the third-party sign-in it came from. */
    private int loginType;

    public String getImageUrl() {
        return imageUrl;
    }

    public int getLoginType() {
        return loginType;
    }

    /** Parcelled as its JSON, so every field goes along. */
    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // The whole parcel payload is this one string, so createFromParcel must read exactly one
        // string back in the same order.
        dest.writeString(com.fenrofen.sdk.utils.GsonUtil.toJson(this));
    }

    @Override
    public int describeContents() {
        // 0 because the parcel holds only a string and no file descriptors.
        return 0;
    }

    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(android.os.Parcel source) {
            // Reads the single JSON string written by writeToParcel and lets GsonUtil build a new
            // object from it.
            return com.fenrofen.sdk.utils.GsonUtil.fromJson(source.readString(), UserInfo.class);
        }

        @Override
        public UserInfo[] newArray(int size) {
            // Parcelable needs this to size arrays; every slot starts as null.
            return new UserInfo[size];
        }
    };
    /** The server the camera talk audio goes through, when the cloud names one. */
    private String audioServer;

    public String getAudioServer() {
        return audioServer;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
