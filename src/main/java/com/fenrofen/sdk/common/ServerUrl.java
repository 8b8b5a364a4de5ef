/*
 * Holds the server request paths and one default base address as string constants, with no
 * methods, state or call order. Interface fields are implicitly public, static and final, and each
 * initializer here is a string literal, so each name is a compile-time constant that the Java
 * compiler copies into every class that reads it. Most values begin with "/" and carry no scheme
 * or host. A few hold String.format placeholders or a trailing query, and one is a complete
 * absolute address.
 */
package com.fenrofen.sdk.common;

/**
 * Because these are compile-time constants, an edited value reaches other classes only once they
 * are recompiled. A class that implements this interface sees every name unqualified, so a field
 * of its own with the same name hides the one here.
 */
public interface ServerUrl {

    /**
     * Starts with "/pps/", a different first segment from the many "/ppstrongs/" paths below. A
     * change to either prefix has to be checked entry by entry.
     */
    String API_ACTIVATION_CODE = "/pps/cloud/code/deal";
    /**
     * Carries the scheme and host but no trailing slash, while the relative paths each start with
     * one. Joining this string and a path by plain concatenation therefore yields exactly one
     * slash between host and path.
     */
    String BASE_URL_DEFAULT = "https://www.camcloud.example";

    /**
     * The login paths from here down to API_METHOD_USER_LOGIN_OLD are all distinct strings under
     * several prefixes. Nothing in this interface ties them together or marks one of them as the
     * default.
     */
    String API_DORMELIN_LOGINTV = "/ppstrongs/login/qr";
    String API_METHOD_USER_LOGIN_IOT = "/fenrofen/app/login";
    String API_METHOD_USER_LOGIN_OTHERS = "/app/user/third/login";
    String API_DORMELIN_UPDATEPASSWORD_IOT = "/fenrofen/app/passwd";
    String API_DORMELIN_REGISTER_IOT = "/fenrofen/app/register";
    /**
     * Differs from API_DORMELIN_UID_LOGIN further down in both prefix and last segment, so the two
     * names are not interchangeable.
     */
    String API_DORMELIN_UID_LOGIN2 = "/fenrofen/app/login/sdk";
    String API_GET_IOT_PROPERTY = "/fenrofen/app/iot/model/get";
    String API_GET_CURRENT_ANNOUNCEMENT = "/fenrofen/app/announcement/current";
    /**
     * Starts with a version segment such as "/v1" instead of a product prefix, a split that runs
     * through the whole interface. The version number is part of each literal, not built from any
     * shared value, so moving a group to a new version means editing each constant.
     */
    String API_GET_IOT_INFO = "/v1/app/config/pf/init";
    String API_GET_IOT_DEVICE = "/v1/app/iot/device/list/get";
    String API_GET_IOT_DEVICE_BINDING_INFO = "/v1/app/iot/device/bind/info/get";
    String API_GET_IOT_TOKEN = "/fenrofen/app/iot/token";
    /**
     * Batch property read under "/v1/app/nvr". The other batch reads are API_GET_IOT_INFO_BATCH
     * under "/v2" and API_CAMERAS_IOT_GET, which takes its serials through a trailing query
     * instead.
     */
    String NVR_GET_IOT_BATCH = "/v1/app/nvr/iot/model/get/batch";
    String API_METHOD_USER_LOGIN = "/ppstrongs/app/user/login2";
    String API_METHOD_USER_LOGIN1 = "/ppstrongs/login.action";
    String API_DORMELIN_INITFRIEND = "/ppstrongs/initFriend.action";
    String API_DORMELIN_ININT_DETAILFRIENDS = "/ppstrongs/initDetailFriend.action";
    String API_DORMELIN_NVR_SHARE_FRIEND = "/ppstrongs/putShareNvr.action";//NVR分享
    /**
     * Undoes what API_DORMELIN_NVR_SHARE_FRIEND adds. The two paths differ only in the verb at the
     * start of the last segment, put versus delete.
     */
    String API_DORMELIN_DELETE_NVR_SHARE_FRIEND = "/ppstrongs/deleteShareNvr.action";
    String API_METHOD_UPPHOTO = "/ppstrongs/updateImgUrl.action";//头像上传
    String API_DORMELIN_UPDATEPASSWORD = "/ppstrongs/updatePassword2";
    String API_DORMELIN_UPDATEAPP = "/ppstrongs/versionLatest.action";
    String API_DORMELIN_REGISTER = "/ppstrongs/app/user/register2";
    /**
     * Shares the "third" wording of API_METHOD_USER_LOGIN_OTHERS but sits under "/v2/third/sdk"
     * rather than "/app/user/third". API_REDIRECT_SERVER3 uses the same "/v2/third/sdk" prefix.
     */
    String API_METHOD_USER_LOGIN3 = "/v2/third/sdk/login";//三方登录
    String API_DORMELIN_UID_LOGIN = "/ppstrongs/login3.action";
    /**
     * Three redirect paths sit here under two prefixes. REDIRECT_SERVER and REDIRECT_SERVER2
     * differ only by the "/app/sdk" segment.
     */
    String API_REDIRECT_SERVER = "/ppstrongs/app/sdk/redirect";
    String API_REDIRECT_SERVER2 = "/ppstrongs/redirect";
    String API_REDIRECT_SERVER3 = "/v2/third/sdk/redirect";
    String API_DORMELIN_LOGOUT = "/ppstrongs/logOut.action";
    String API_DORMELIN_HOME_BABY = "/ppstrongs/babyMonitorList.action";
    String API_DORMELIN_HOME_CAMERA = "/ppstrongs/getDevice.action";
    String API_DORMELIN_HOME_NVR = "/ppstrongs/getNVRList.action";
    String API_DORMELIN_DEVICE_SHARE_FRIEND = "/ppstrongs/shareFriendDevice.action";
    String API_DORMELIN_ADD_FRIEND = "/ppstrongs/insertFriend.action";
    String API_METHOD_NVRSHARELIST = "/ppstrongs/getNvrShareList.action";
    String API_DORMELIN_DEVICE_CANCEL_SHARE_FRIEND = "/ppstrongs/cancelFriendDevice.action";
    String API_DORMELIN_DEALSAHREFRIENDSHIP = "/ppstrongs/dealShareFriend.action";
    String API_DORMELIN_DELETE_FRIEND = "/ppstrongs/deleteMoreFriend.action";
    /**
     * Its name is close to API_DORMELIN_DEALSAHREFRIENDSHIP, but the paths end in different
     * actions. Compare the values, not the names, before using one in place of the other.
     */
    String API_DORMELIN_DEALFRIENDSHIP = "/ppstrongs/dealFriendShip.action";

    String API_DORMELIN_UPDATE_NICKNAME = "/ppstrongs/updateFriendMark.action";
    String API_METHOD_BINDINGDEVLIST = "/ppstrongs/getNVRDeviceList.action";//NVR 摄像机列表
    String API_DORMELIN_CLOSEPUSH = "/ppstrongs/pushCtrl.action";
    String API_DORMELIN_SLEEP_MODE = "/ppstrongs/sleepMode.action";
    String API_DORMELIN_UPDATENAMEBYDEVICEID = "/ppstrongs/updateDeviceNameByDeviceID.action";
    String API_DORMELIN_UPDATEKLIGHT = "/ppstrongs/updateDayLightDevice.action";
    /**
     * NVR form of API_DORMELIN_UPDATEKLIGHT. The two paths differ only in the last word, Device
     * versus NVR.
     */
    String API_DORMELIN_UPDATEKLIGHT_NVR = "/ppstrongs/updateDayLightNVR.action";
    String API_DORMELIN_DELETEBYDEVICEID = "/ppstrongs/deleteDeviceByUUIDAndUserID.action";
    String API_DORMELIN_BINDNVR = "/ppstrongs/bindNVR.action";
    String API_DORMELIN_FRIDENDSHAREDEVICE = "/ppstrongs/friendshareDeviceBySN.action";
    String API_DORMELIN_SYSMESSAGEBYUSERID = "/ppstrongs/selectSystemMessageByUserID.action";
    String API_DORMELIN_MESSAGEBYUSERID = "/ppstrongs/selectFriendMessageAndDeviceByUserID.action";
    String API_DORMELIN_GETKOTEN_OLD = "/ppstrongs/getToken";
    /**
     * This and API_DORMELIN_GETKOTEN_OLD are different strings. Callers choose between them by
     * name, and nothing here links the two.
     */
    String API_DORMELIN_GETKOTEN = "/app/token/get";
    String API_METHOD_USER_LOGIN_OLD = "/ppstrongs/app/user/login.action";

    /**
     * Differs from API_DORMELIN_UPDATEPASSWORD only by that constant's trailing "2". Neither
     * carries the ".action" suffix.
     */
    String API_DORMELIN_UPDATEPASSWORD_OLD = "/ppstrongs/updatePassword";
    /**
     * This holds the same string as API_DORMELIN_REGISTER. The two are separate constants, so
     * editing one leaves the other pointing at the old path.
     */
    String API_DORMELIN_REGISTER_OLD = "/ppstrongs/app/user/register2";
    String API_METHOD_DELETE_NVR = "/ppstrongs/deleteNVR.action";//NVR 删除

    /**
     * The "_2" name holds a "/v2" path with no ".action" suffix, while API_DORMELIN_SELECTVERSION
     * holds the ".action" path. These are two separate requests, not one value under two names.
     */
    String API_DORMELIN_SELECTVERSION_2 = "/v2/app/version/device/get";
    String API_DORMELIN_SELECTVERSION = "/ppstrongs/selectDeviceVersion.action";

    /**
     * Checks a code under "/v1". Requesting a code by phone or email uses API_VERIFICATION_GET and
     * API_EMAIL_VERIFICATION_GET further down.
     */
    String API_VERIFICATION_CHECK = "/v1/app/verification/check";
    String API_DORMELIN_VERIFACTION = "/ppstrongs/getEmailVerifaction.action";
    String API_METHOD_SOUND = "/ppstrongs/updateSoundFlag.action";//声音消息开关
    String API_METHOD_TUYAFRISTMIN = "/ppstrongs/tuYaGetFirstMinutes.action";//获取第一分钟视频截图
    String API_DORMELIN_QRSTATUS = "/ppstrongs/getQRStatus.action";//扫一扫在线状态
    String API_METHOD__NVR = "/ppstrongs/putNVR.action";//NVR添加
    String API_METHOD_POST_NVR = "/ppstrongs/postNVRName.action";//NVR 改名
    String API_METHOD_BINDINGDEV = "/ppstrongs/registerAndBindingDev.action";//绑定
    String API_DORMELIN_GETDEVICE = "/ppstrongs/getOwnerDeviceByUserID.action";//获取拥有攝像機列表
    String API_METHOD_GET_NVR = "/ppstrongs/getNvrListStatus.action";//获取NVR列表
    String API_METHOD_POST_ADV = "/ppstrongs/adv";//广告
    String API_METHOD_MARKALARMSG = "/ppstrongs/markAlarmMsg.action";//设置为已读
    String API_METHOD_POSTUNBIND = "/ppstrongs/postUnbindingNVR.action";//NVR 解绑
    String API_METHOD_EDIT_NAME = "/ppstrongs/updateNickName.action";//修改昵称
    String API_METHOD_GETALERTDATEPOINT = "/ppstrongs/getAlertDatePoint.action";
    String API_METHOD_GETVEDIODAYS = "/ppstrongs/getVedioDaysNew.action";
    /**
     * Holds the same string as API_METHOD_FEEDBACK further down, so both names resolve to one
     * request. Editing one leaves the other unchanged.
     */
    String API_METHOD_UPLOAD_FEEDBACK = "/ppstrongs/feedBack.action";
    String API_DORMELIN_ADDDEVICEBYUSERID = "/ppstrongs/addDeviceByUserID.action";
    String API_DORMELIN_DELSYSMESSAGEBYUSERID = "/ppstrongs/deleteDeviceMsgByMsgID.action";
    String API_DORMELIN_GETDEVICEONLINE = "/ppstrongs/getDeviceOnLine.action";
    String API_SELECTCLOUDINFOS = "/ppstrongs/selectCloudInfoNew.action";
    String API_CREATEPAYORDER = "/ppstrongs/createPayOrderNew.action";
    String API_GET_FIRMWARE_VERSION = "/ppstrongs/device/version";
    /**
     * The three doorbell call paths share the "/ppstrongs/doorbell/" prefix and differ only in the
     * last segment.
     */
    String API_BELL_ALIVE = "/ppstrongs/doorbell/keepalive";//门铃保活
    String API_BELL_ANSWER = "/ppstrongs/doorbell/callback";//门铃接听
    String API_BELL_HANGUP = "/ppstrongs/doorbell/close";//门铃挂断

    String API_FACE_RECOGNITION = "/fenrofen/app/face/aliyun/recognition";
    String API_GET_GUIDE_VIDEO_FILE_NAME = "/fenrofen/service/install_guide"; //installguide
    String API_GET_ONLINE_HELP_RUL = "/fenrofen/service/customer/v2";
    String API_METHOD_PROBLEM_UPLOAD_FEEDBACK = "/fenrofen/app/customer/leave/build";
    String API_METHOD_PROBLEM_UPLOAD_OTHER_FEEDBACK = "/fenrofen/app/customer/leave/topic-send";
    String API_UPLOAD_LOG = "/log/putAppLog";
    String API_UPDATE_SHARE_PERMISSION = "/pps/share/access/sign/update";
    /**
     * Each of the eight room constants here, API_GET_ROOM_LIST included, starts with
     * "/v1/app/home/room". A change to that prefix affects all eight.
     */
    String API_ROOM_TYPE_LIST = "/v1/app/home/room/types";
    String API_ROOM_ADD = "/v1/app/home/room/add";
    String API_ROOM_DELETE = "/v1/app/home/room/remove";
    String API_ROOM_UPDATE = "/v1/app/home/room/update";
    String API_ROOM_DEVICE_DISTRIBUTION = "/v1/app/home/room/device/distribution";
    String API_ROOM_DEVICE_REMOVE = "/v1/app/home/room/device/remove";
    String API_ROOM_DEVICE_LIST = "/v1/app/home/room/device/list";
    String API_GET_ROOM_LIST = "/v1/app/home/room/list";


    //家庭
    String API_CREATE_FAMILY = "/v1/app/home/add";
    String API_DELETE_FAMILY = "/v1/app/home/remove";
    String API_MODIFY_FAMILY = "/v1/app/home/update";
    String API_GET_FAMILY_LIST = "/v1/app/home/list";
    String API_FAMILY_MEMBER_LEAVE = "/v1/app/home/member/leave";
    String API_FAMILY_ADD_MEMBER = "/v1/app/home/member/add";
    /**
     * Same value as API_HOME_SEARCH_SHARED_CONTACT, and API_FAMILY_MEMBER_HISTORY likewise equals
     * API_HOME_INVITED_CONTACT_LIST. Each pair is two names for one path, kept in step only by
     * hand.
     */
    String API_FAMILY_ADD_MEMBER_SEARCH = "/v1/app/home/member/user/search";
    String API_FAMILY_REMOVE_MEMBER = "/v1/app/home/member/remove";
    String API_FAMILY_MEMBER_HISTORY = "/v1/app/home/member/user/history";
    String API_REVOKE_MEMBER_INVITATION = "/v1/app/home/invite/revoke";
    String API_FAMILY_MEMBER_LIST = "/v1/app/home/member/list";
    String API_JOIN_FAMILY = "/v1/app/home/join";
    String API_JOIN_FAMILY_DEVICE_LIST = "/v1/app/home/join/device/list";
    String API_FAMILY_MEMBER_NAME_UPDATE = "/v1/app/home/member/name/update";
    String API_FAMILY_DEVICE_PERMISSION_UPDATE = "/v1/app/home/permission/device/update";
    String API_HOME_SEARCH_SHARED_CONTACT = "/v1/app/home/member/user/search";
    String API_HOME_INVITED_CONTACT_LIST = "/v1/app/home/member/user/history";
    /**
     * The put and remove push-token paths carry no placeholders. API_UPLOAD_PUSH_TOKEN_OLD below
     * puts its three values into the path itself.
     */
    String API_UPLOAD_PUSH_TOKEN = "/push/token/put";
    String API_REMOVE_PUSH_TOKEN = "/push/token/remove";
    /**
     * Needs String.format with three arguments, filled left to right: formatting with "a", "b",
     * "c" gives "/push/token/a/b/c". With fewer arguments String.format throws
     * MissingFormatArgumentException, and extra arguments are ignored.
     */
    String API_UPLOAD_PUSH_TOKEN_OLD = "/push/token/%s/%s/%s";
    String APP_CONFIG_INFORMATION = "/v2/app/cfg";


    String API_DORMELIN_SELECTDEVICESTATUS = "/ppstrongs/getDeviceStatus.action";//获取批量设备在线状态
    String API_DORMELIN_DEVICEUUID = "/ppstrongs/selectMessageByDeviceUUID.action";//获取单个设备最新的消息
    String API_DORMELIN_SELECTMESSAGEALLFLAG = "/ppstrongs/selectMessageAllFlag.action";//验证有无最新的未读消息

    //执行活动
    String API_CUSTOMER_ADVERT_TRANSFER="/fenrofen/app/customer/advert/transfer";
    //获取活动信息
    String API_CUSTOMER_ADVERT_INFO="/fenrofen/app/customer/advert/info";
    /**
     * The "/v2" product list. The unversioned API_ARENTI_PRODUCT_LIST is declared a few lines
     * below, and the two stay separate values.
     */
    String API_ARENTI_PRODUCT_LIST_TWO="/arenti/v2/product/list";
    //客服返回反馈结果
    String API_CUSTOMER_ADVERT_FEEDBACK="/fenrofen/app/customer/message/feedback";

    //获取产品列表
    String API_ARENTI_PRODUCT_LIST = "/arenti/product/list";
    //是否有消息
    String API_GET_MESSAGE_HAS= "/pps/message/has";
    //获取当前账号下的ai信息
    String API_GET_AI_INFO= "/v1/app/ai/info/get";
    //标记免费订阅版试用
    String API_GET_AI_TRIAL= "/v1/app/ai/trial";
    //获取广告情况
    String API_ARENTI_ADVERT_GET= "/v1/app/advert/get";
    //标记广告已读
    String API_ARENTI_ADVERT_MARK= "/v1/app/advert/mark";


    //查询审核情况
    String API_ARENTI_AUDIT_CHECK= "/v1/app/audit/check";
    //获取声音列表
    String API_GET_VISITOR_MESSAGE = "/doorbell/voice/msg/list/%s/%s";
    //更改声音消息为已读
    String API_UPDATE_VISITOR_MESSAGE = "/doorbell/voice/msg/status/update/%s";
    //删除某个门铃声音
    String API_DELETE_VISITOR_MESSAGE = "/doorbell/voice/msg/remove/%s";
    String API_DORMELIN_MUSIC_LIST = "/ppstrongs/musicPlayList";
    String API_REMOTE_WAKE = "/ppstrongs/remoteWake.action";
    //获取时区
    String API_GET_TIME_ZONE="/v1/app/time/zone/get";
    //检测app是否有最新的版本
    String API_CHECK_APP_VERSION_1="/v2/app/upgrade/version/get";
    //获取批量的iot信息
    String API_GET_IOT_INFO_BATCH = "/v2/app/iot/model/get/batch";
    //获取视频链接
    String API_GET_VIDEO_URL = "/fenrofen/distribute/network";
    //设备影子
    String API_GET_DEVICE_SHADOW = "/iothub/device/shadow/%s/%s";
    /**
     * Takes the same two %s values as API_GET_DEVICE_SHADOW just above, in the same order, and
     * only adds the "/desired" segment. Arguments passed in swapped order still format without
     * error but land in the wrong segments.
     */
    String API_POST_DEVICE_SHADOW_DESIRED = "/iothub/device/shadow/desired/%s/%s";
    //获取流量订购列表
    String API_GET_TRAFFIC_ORDER_LIST="/v1/app/4g/traffic/package/order/list";
    //获取流量订购详情
    String API_GET_TRAFFIC_NUMBER="/v1/app/4g/traffic/query";
    /**
     * The traffic paths share "/v1/app/4g/traffic". API_GET_4G_FLOW further down,
     * "/v1/app/4g/traffic/package", is a prefix of this value and of the order-list and
     * order-create values.
     */
    String API_GET_TRAFFIC_TRIAL="/v1/app/4g/traffic/package/trial";
    String API_CREATE_PAY_ORDER_TRAFFIC="/v1/app/4g/traffic/package/order/create";
    /**
     * Lives under "/v2/app/device", not under the "/v1/app/4g" traffic prefix used by its
     * neighbours.
     */
    String API_DEVICES_ADD_4G="/v2/app/device/4g/add";

    /**
     * The three home-share message paths share "/v1/app/home/message" and carry no placeholders.
     */
    String API_HOME_SHARE_MSG_LIST="/v1/app/home/message/list";
    String API_DEAL_HOME_SHARE_MSG="/v1/app/home/message/deal";
    String API_DELETE_HOME_SHARE_MSG="/v1/app/home/message/remove";


    //获取热点信息
    String API_WIFI_INFO="/ppstrongs/app/wifi/info";
    String API_GET_4G_FLOW="/v1/app/4g/traffic/package";

    /**
     * The AI variant lives under "/v2/app/ai/order" and the general one under "/v3/app/order".
     * Each has a listing path that appends "/list": API_GET_BIND_ORDER_DEVICE_AI_LIST and
     * API_GET_BIND_ORDER_DEVICE_LIST.
     */
    String API_BIND_DEVICE_AI_INTERFACE="/v2/app/ai/order/bind/devices";
    String API_BIND_DEVICE_INTERFACE="/v3/app/order/bind/devices";

    //获取OSS token
    String API_GET_INTERCOM_OSS_TOKEN = "/pps/oss/token/voice-intercom?deviceID=%s&userID=%s&userToken=%s&phoneType=%s";
    /**
     * The deviceID value goes straight into the query through String.format, which does no URL
     * encoding, so an ID containing "&", "=" or spaces has to be encoded first. The intercom token
     * constant above takes four values in order: device ID, user ID, user token, phone type.
     */
    String API_GET_OSS_TOKEN = "/cloud/app/voice/token/get?deviceID=%s";
    //删除设备
    String API_DELETE_DEVICE_BATCH="/v2/app/device/delete/batch";
    //获取用户OSS token
    String API_GET_USER_OSS_TOKEN="/v2/app/cloud/sts/user";
    //获取AI订单状态
    String API_GET_ALL_AI_INFO="/v2/app/ai/order/status";
    //人脸
    String API_GET_FACE_OSS_TOKEN = "/fenrofen/app/face/sts_token";
    /**
     * The face paths share "/fenrofen/app/face". All of them except the token path add one more
     * segment after "/face", as API_FACE_RECOGNITION above also does.
     */
    String API_GET_FACE_LIST = "/fenrofen/app/face/aliyun/get";
    String API_POST_FACE_INFO = "/fenrofen/app/face/aliyun/save";
    String API_UPDATE_FACE_NAME = "/fenrofen/app/face/aliyun/name/update";
    String API_REMOVE_FACE = "/fenrofen/app/face/aliyun/remove";
    /**
     * The two storage token paths differ only by the "_device" suffix on the last segment.
     */
    String API_GET_S3_TOKEN = "/fenrofen/app/s3/sts_token";
    String API_GET_S3_DEVICE_TOKEN = "/fenrofen/app/s3/sts_token_device";
    /**
     * This is the same path as API_DORMELIN_DELSYSMESSAGEBYUSERID. Changing one constant does not
     * update the other.
     */
    String API_DORMELIN_MESSAGE_DELETE = "/ppstrongs/deleteDeviceMsgByMsgID.action";//删除消息
    String API_DORMELIN_DELETEMOREMESSAGE = "/ppstrongs/deleteMoreMessage.action";//删除多个消息

    /**
     * Holds the same string as API_GET_USER_OSS_TOKEN a few lines above, so both names send the
     * same request.
     */
    String API_GET_AVATAR_OSS_IMAGE_TOKEN = "/v2/app/cloud/sts/user";
    /**
     * As with API_GET_OSS_TOKEN, the one %s sits in the query string and is inserted without
     * encoding.
     */
    String API_GET_OSS_IMAGE_TOKEN = "/cloud/app/alert-img/oss-down-token?deviceID=%s";


    /**
     * These three entries are the only ones under "/api/thirdDevice/apptoapp", and none of them
     * carries a placeholder.
     */
    String LINK_ALEXA="/api/thirdDevice/apptoapp/enableAlexaSkill";
    String UNLINK_ALEXA="/api/thirdDevice/apptoapp/disableAlexaSkill";
    String GET_ALEXA_INFO="/api/thirdDevice/apptoapp/getAlexaUrl";
    String API_BATTERY_WIFI="/v1/app/home/battery/wifi/list";
    //获取铃声列表
    String API_CHIME_GET_RINGS = "/pps/relay/ring/list";
    //获取云存储套餐信息
    String API_GET_CLOUD_STORAGE_PACKAGE_INFO = "/v3/app/cloud/package/info";
    //涂鸦登陆接口
    String API_LOGIN_TY = "/ppstrongs/tyLogin.action";
    //获取验证码
    String API_VERIFICATION_GET = "/v1/app/phone/verification/get";
    /**
     * Email counterpart of API_VERIFICATION_GET. The two differ only in the "phone" versus "email"
     * segment.
     */
    String API_EMAIL_VERIFICATION_GET = "/v1/app/email/verification/get";
    /**
     * Duplicates the value of API_METHOD_UPLOAD_FEEDBACK, so both names must be changed together
     * to move this request.
     */
    String API_METHOD_FEEDBACK = "/ppstrongs/feedBack.action";//反馈意见
    //获取云存储试用
    String API_CLOUDTRIALS = "/ppstrongs/cloudStorageTrials.action";
    //获取paypal token
    String API_PAYPAL_TOKEN = "/ppstrongs/getPaypalClientToken.action";
    //解绑副设备
    String API_CHIME_UNBIND_SUBDEVICES = "/pps/relay/device/unbinding";
    //绑定副设备
    String API_CHIME_BIND_SUBDEVICES = "/pps/relay/device/binding/app";
    //获取已添加副设备列表
    String API_CHIME_GET_ADDED_SUBDEVICES = "/pps/relay/device/list";
    //查询可添加的副设备列表
    String API_CHIME_GET_ADDITABLE_SUBDEVICES = "/pps/relay/device/list/can";
    //chime获取密钥
    String API_CHIME_GET_TOKEN = "/app/token-relay/get";
    /**
     * This path lives under "/fenrofen/app/iot" rather than the "/pps/relay" prefix that the other
     * chime entries use. Moving or renaming it therefore cannot follow the neighbouring prefix.
     */
    String API_CHIME_STATUS ="/fenrofen/app/iot/device/online";
    /**
     * The chime-related entries span several prefixes: "/pps/relay" for removal and sub-device
     * work, "/v12/devices/relay" for adding, "/fenrofen/app/iot" for status, and "/v1/app/chime"
     * for the sub list and ring settings near the end.
     */
    String API_CHIME_REMOVE = "/pps/relay/remove";
    String API_CHIME_ADD ="/v12/devices/relay/binding";
    /**
     * The four delete paths share "/v3/app/event/delete" and are told apart only by the last
     * segment: day, device, part or index.
     */
    String API_DEL_ALERT_VIDEO_DELETE_DAY = "/v3/app/event/delete/day";
    String API_DEL_ALERT_VIDEO_DELETE_DELETE = "/v3/app/event/delete/device";
    String API_DEL_ALERT_VIDEO_DELETE_PART = "/v3/app/event/delete/part";
    String API_DEL_ALERT_VIDEO_DELETE_INDEX = "/v3/app/event/delete/index";
    /**
     * Appends "/has" to the value of API_GET_DAY_ALERT_MSG, "/pps/msg/alert/list". A change to
     * that shared stem has to be made in both constants.
     */
    String API_GET_ALERT_MSG_HAS= "/pps/msg/alert/list/has"; //获取是否有消息
    String API_GET_ALL_CLOUD_STORAGE_INFO = "/v3/app/cloud/device/all/info";//获取云存储信息
    String API_GET_CUSTOMER_MSG_LIST = "/fenrofen/app/customer/work-order/list";//获取工单列表
    /**
     * The "v2list" value and the plain "list" value above are separate endpoints, even though both
     * carry the same trailing note.
     */
    String API_GET_NEW_CUSTOMER_MSG_LIST = "/fenrofen/app/customer/work-order/v2list";//获取工单列表

    String API_GET_CUSTOMER_CHOOSE = "/fenrofen/app/customer/choose";

    String API_REMIND_CUSTOMER = "/fenrofen/app/customer/remind";

    //分享设备
    String API_SHARE_DEVICE="/pps/share/auth";
    //确定用户是不是存在
    String API_GET_SHARE_CONTACT_INFO="/pps/share/user";
    //获取分享联系人的列表
    String API_GET_SHARE_LIST="/pps/share/list";
    //移除分享
    String API_DEAL_SHARE_PASSIVE="/pps/share/passive";
    //获取被分享列表  被我分享的
    String API_GET_SHARE_CONTACT_LIST="/pps/share/contact/list";
    //删除分享联系人
    String API_DELETE_HISTORICAL_SHARE_CONTACT="/pps/share/contact/cancel";
    //通过deviceIDS获取分享的文档
    String API_GET_SHARE_DEVICE_LIST="/pps/share/device/user";
    //删除设备分享关系
    String API_CANCEL_SHARE="/pps/share/cancel";
    //获取接收的分享信息
    String PPS_SHARE_ACCEPT_LIST="/pps/share/accept/list";

    //处理分享信息
    String API_DEAL_SHARE_ACCEPT="/pps/share/message/deal";
    /**
     * Pairs with PPS_SHARE_ACCEPT_LIST under "/pps/share/accept". The handling path
     * API_DEAL_SHARE_ACCEPT sits under "/pps/share/message" instead.
     */
    String API_DELETE_SHARE_ACCEPT="/pps/share/accept/remove";
    //获取升级信息
    String API_CHECK_DEVICE_APP_VERSION="/v3/app/device/upgrade/version/get";
    /**
     * The event list paths share "/v3/app/event". The two "_RED" names map to the separate values
     * "/list/warn" and "/warn", so they are two distinct requests.
     */
    String API_GET_ALERT_VIDEO_LIST = "/v3/app/event/list";
    String API_GET_ALERT_VIDEO_LIST_RED = "/v3/app/event/list/warn";
    String API_GET_ALERT_VIDEO_RED = "/v3/app/event/warn";
    /**
     * Under "/v2/app/msg". API_DEVICES_WITH_NEWEST_MSG_NEW further down is a different path under
     * "/v3/app/event".
     */
    String API_DEVICES_WITH_NEWEST_MSG = "/v2/app/msg/alert/latest/list";
    String API_GET_DAY_ALERT_MSG= "/pps/msg/alert/list"; //获取天的消息
    //创建云存储订单
    String API_CREATE_CLOUD_ORDER="/v3/app/order/create";
    //创建网页版云存储订单
    String API_CREATE_WEB_ORDER="/v3/app/order/web/create";
    String API_GET_DEVICE_ALL_DAY_MSG="/v1/app/history/message/list/get";

    /**
     * These customer leave and work-order paths share "/fenrofen/app/customer". "judge" appears
     * twice, once under "work-order" and once under "leave", as two different values.
     */
    String API_GET_TOPIC_MSG_LIST = "/fenrofen/app/customer/leave/work-topic-list";
    String API_GET_DETAIL_TOPIC_MSG_LIST = "/fenrofen/app/customer/leave/detail-topic-list";
    String API_GET_WORK_JUDGE = "/fenrofen/app/customer/work-order/judge";
    String API_SET_JUDGE = "/fenrofen/app/customer/leave/judge";
    String API_SET_CUSTOMER_FINISH = "/fenrofen/app/customer/leave/finish";

    //取消云存储试用
    String API_CANCEL_CLOUD_TRIALS="/v1/app/cloud/trial/cancel";
    //获取云存储的套餐价格
    String API_CLOUD_PROMOTION="/v1/app/promotion/list";
    String API_GET_DEVICE_NEWEST_MSG="/v1/app/latest/history/message/get";
    /**
     * The two explore paths differ beyond their last segment: the "has" check includes "/new/" and
     * the mark call does not.
     */
    String API_NEW_SEARCH_HAS="/v1/app/new/explore/has";
    String API_NEW_SEARCH_MARK="/v1/app/explore/mark";


    /**
     * Already holds a scheme and host, the only value here besides BASE_URL_DEFAULT to do so, and
     * that host differs from the default one. Putting BASE_URL_DEFAULT in front would produce a
     * string with two schemes, so this value has to be used as it stands.
     */
    String API_UPLOAD_CONFIG="https://pre-apis.camcloud.example/api/app/cloud/config/set";
    //创建AI订单
    String API_CREATE_AI_ORDER="/v2/app/ai/order/buy";
    //查询ai订单
    String API_GET_AI_ORDER_INFO="/v2/app/ai/order/list";
    //获取ai套餐信息
    String API_GET_AI_PACKAGE_INFO="/v2/app/ai/order/package/info";
    //更新ai总开关
    String API_AI_TOTAL_SWITCH= "/v1/app/ai/alarm/switch/update";

    /**
     * The feedback, switch and project paths share "/v1/app/ai/alarm". The project read and write
     * differ only in get versus update.
     */
    String API_AI_ALARM_FEEDBACK="/v1/app/ai/alarm/feedback";
    //更新ai报警项目
    String API_AI_UPDATE_PROJECTS="/v1/app/ai/alarm/projects/update";

    /**
     * THIRD_BIND_EMAIL is a prefix of the other three binding paths, which extend it with state,
     * password check or verification-code check segments.
     */
    String THIRD_BIND_EMAIL_STATUS="/v2/app/third/login/bind/email/state";
    String THIRD_BIND_EMAIL="/v2/app/third/login/bind/email";
    String THIRD_BIND_EMAIL_CHECK="/v2/app/third/login/bind/email/password/check";
    String THIRD_VERIFICATION_CODE_CHECK="/v2/app/third/login/bind/email/verification-code/check";
    //绑定iot设备
    String API_IOT_DEVICE_BIND_DEVICE = "/v1/app/iot/device/bind";
    String API_GET_AWS_IOT_KEYSTORE="/pps/user/aws/cert";
    //获取ai报警项目
    String API_GET_AI_UPDATE_PROJECTS="/v1/app/ai/alarm/projects/get";

    String API_CHECK_1023="/fenrofen/app/1023";

    String API_METHOD_GETSHAREINFO = "/ppstrongs/getDeviceShareInfo.action";//获取分享信息
    String API_METHOD_GETVIDEOS = "/ppstrongs/cloudstorage/video/list";//获取视频片段

    /**
     * These cloud video paths under "/ppstrongs/cloudstorage/video" end in list, day and min. The
     * "_AWS" names below reuse the day and min endings under "/pps/v2" but use "detail" where this
     * group uses "list".
     */
    String API_METHOD_GET_VIDEO_DAYS = "/ppstrongs/cloudstorage/video/day";//获取有视频的天
    String API_METHOD_GETMINS = "/ppstrongs/cloudstorage/video/min";//获取视频分钟
    /**
     * The two remove paths differ only by the last segment, part versus day.
     */
    String API_DELETE_CLOUD_VIDEO = "/v2/app/cloud/manage/remove-video/part";
    String API_DELETE_CLOUD_VIDEO_BY_DAY = "/v2/app/cloud/manage/remove-video/day";

    //按天获取消息点
    String API_METHOD_GET_ALERT_DATE_POINT_2= "/v3/app/event/point/list";
    //获取新的消息
    String API_GET_ALERT_VIDEO_NEW_MESSAGE= "/v3/app/event/new/get";
    String API_METHOD_GET_VIDEO_DAYS_AWS = "/pps/v2/cloudstorage/video/day";//获取有视频的天
    String API_METHOD_GETMINS_AWS = "/pps/v2/cloudstorage/video/min";//获取视频分钟
    String API_METHOD_GETVIDEOS_AWS = "/pps/v2/cloudstorage/video/detail";//获取视频片段
    /**
     * The three playback values equal API_METHOD_GET_SHORT_VIDEO_DAYS,
     * API_METHOD_GET_SHORT_VIDEO_MINS and API_METHOD_GET_SHORT_VIDEOS below: calendar matches
     * days, timeline matches mins and video matches videos. Each pair is two names for one
     * request.
     */
    String API_GET_ALERT_VIDEO_CLOUD_PLAY_BACK_CALENDAR= "/v3/app/cloud/video/oss/day";
    String API_GET_ALERT_VIDEO_CLOUD_PLAY_BACK_TIEMLINE= "/v3/app/cloud/video/oss/min";
    String API_GET_ALERT_VIDEO_CLOUD_PLAY_BACK_VIDEO= "/v3/app/cloud/video/oss/info";
    String API_METHOD_GET_SHORT_VIDEOS = "/v3/app/cloud/video/oss/info";//获取视频片段
    String API_METHOD_GET_SHORT_VIDEO_DAYS = "/v3/app/cloud/video/oss/day";//获取有视频的天
    String API_METHOD_GET_SHORT_VIDEO_MINS = "/v3/app/cloud/video/oss/min";//获取视频分钟




    //获取用户迁移的状态
    String ACCOUNT_MOVE_STATUS= "/v1/app/user/migration/status/get";
    //用户执行迁移动作
    String ACCOUNT_MOVE_EVENT= "/v1/app/user/migration";
    //申请注销
    String API_DELETE_ACCOUNT="/pps/user/recycle/mark";
    /**
     * Holds the same string as API_GET_ALERT_VIDEO_NEW_MESSAGE above.
     */
    String API_DEVICES_WITH_NEWEST_MSG_NEW = "/v3/app/event/new/get";


    /**
     * Ends in "snIdentifier=" with no placeholder, so the serial text is appended directly.
     * Appending "A1" gives "/fenrofen/app/iot/model/get/batch?snIdentifier=A1", and appending an
     * empty string sends the parameter empty. Concatenation encodes nothing.
     */
    String API_CAMERAS_IOT_GET = "/fenrofen/app/iot/model/get/batch?snIdentifier=";
    /**
     * The batch set carries no query, unlike the batch get above and API_SET_IOT_PROPERTY below.
     */
    String API_CAMERAS_IOT_SET = "/fenrofen/app/iot/model/set/batch";

    /**
     * The ".action" upload and delete paths here and the "/pps/device/bell/voice" put, remove,
     * list and play paths are separate values. Nothing in this interface maps one set onto the
     * other.
     */
    String API_DEL_WORD="/ppstrongs/delDoorBellVoice.action";//删除单个录音
    String API_GETORDERLISTINFS="/ppstrongs/getOrderListInfos.action";
    String API_UPLOAD_WORD="/ppstrongs/postDoorBellVoice.action";//上传录音
    String API_GET_VOICE_MAIL_LIST="/pps/device/bell/voice/list";//获取录音列表
    String API_DEL_WORD_NEW="/pps/device/bell/voice/remove";

    String API_UPLOAD_WORD_NEW="/pps/device/bell/voice/put";
    /**
     * One %s fills the segment after "batch": formatting with "d1" gives
     * "/doorbell/voice/msg/remove/batch/d1".
     */
    String API_DELETE_ALL_VISITOR_MESSAGE = "/doorbell/voice/msg/remove/batch/%s";
    String API_PLAY_VOICE_MESSAGE = "/pps/device/bell/voice/play";

    String API_GET_BIND_ORDER_DEVICE_LIST = "/v3/app/order/bind/devices/list";
    String API_GET_BIND_ORDER_DEVICE_AI_LIST = "/v2/app/ai/order/bind/devices/list";

    /**
     * Unlike API_GET_IOT_PROPERTY, which has no query, this takes the serial through "?sn=%s".
     * String.format inserts it without encoding.
     */
    String API_SET_IOT_PROPERTY = "/fenrofen/app/iot/model/set?sn=%s";

    //场景
    String API_GET_SCENE_LIST = "/scenario/list";
    /**
     * The scenario paths sit at the top level with no version or product prefix, and the three
     * differ only in their last segment.
     */
    String API_GET_SCENE_RESET = "/scenario/reset";
    String API_GET_SCENE_UPDATE = "/scenario/customize";

    String API_JINGLE_UNBIND = "/v1/jingle/device/unbind";
    String API_GET_CONFIG = "/pps/user/ability/get";
    String API_UPDATE_CONFIG = "/pps/user/ability/set";
    String API_MIGRATE_DATA = "/migrate";
    String API_HUNT_SIGN_LIST = "/ppstrongs/getHuntSignList.action"; // hunting camera's map signs
    String API_DEVICE_WEATHER_MORE = "/ppstrongs/getDeviceWeatherMore.action"; // forecast at a device's place

    /**
     * The chime sub and ring entries share "/v1/app/chime". The three NVR entries below share
     * "/v1/app/nvr/ipc/connectable" and differ only in the last segment: get, set or time-left.
     */
    String API_CHIME_SUB_LIST = "/v1/app/chime/sub/list";
    String API_CHIME_SUB_RING_TYPE = "/v1/app/chime/sub/ring-type/set";
    String API_CHIME_RINGS = "/v1/app/chime/rings";
    String API_NVR_CONNECTABLE_GET = "/v1/app/nvr/ipc/connectable/get";
    String API_NVR_CONNECTABLE_SET = "/v1/app/nvr/ipc/connectable/set";
    String API_NVR_CONNECTABLE_TIME_LEFT = "/v1/app/nvr/ipc/connectable/time-left";
}
