package com.fenrofen.base.common;

/**
 * Compile-time build switches; most int flags use 1 for on and 0 for off unless the note beside
 * them says otherwise.
 */
public interface CommonFunction {
    //接口地址
    String FUC_SERVER_API = "";
    //报警视频服务器地址
    String FUC_SERVER_DEVICE_API = "";
    //上传日志服务器地址
    String FUC_SERVER_LOG = "";
    //国家码
    String FUC_COUNTRY_CODE = "";
    //手机号码区号(手机注册)
    String FUC_PHONE_CODE = "";
    //显示帮助
    int FUC_SHOW_HELP = 0;
    //关于我们 1 默认  2自定义 3关闭
    int FUC_ABOUT_US = 1;
    //自定义的官网
    String FUC_ABOUT_WEBSITE = "https://www.vendor.example";
    //自定义的邮箱
    String FUC_ABOUT_EMAIL = "support@vendor.example";
    //自定义的电话
    String FUC_ABOUT_PHONE = "1-800-555-0100 (US)/44-20-7946-0000 (UK)/03-0000-0000 (JP)/03-0000-0001 (JP)";
    //登录显示微信
    int FUC_LOGIN_WECHART = 0;
    //登录显示Facebook
    int FUC_LOGIN_FACEBOOK = 0;
    //手机注册
    int FUC_PHONE_REGISTER = 0;
    //默认自定义，云 2)
    int FUC_LOGIN_TYPE = 2;
    //显示改动语言切换
    int FUC_SHOW_CHANGE_LANGUAGE = 0;
    //声音告警
    int FUC_SOUND_ALARM = 1;
    //侦测报警
    int FUC_MOTION_ALARM = 0;
    //谷歌支付
    int FUC_GOOGLE_PAY = 0;
    //网络测试
    int FUC_NETWORK_TEST = 0;
    //腾讯bugly key
    String FUC_BUGLY_KEY = "YOUR_BUGLY_APP_ID";
    //bugly
    int FUC_BUGLY_ENABLE = 0;
    //打开隐私政策
    int FUC_OPEN_PRIVACY_POLICY = 0;
    //策略Url
    String FUC_POLICY_URL = "";
    //慢联wifi
    int FUC_SLEEP_WIFI = 1;
    //创建设备模式  1 扫描  2 手动
    int FUC_MANUAL_ADD = 0;
    //qr扫描是否智能配网
    int FUC_QR_WITH_SMART_WIFI = 0;
    //1) Xiaomi  2)Huawei 3)None4)OPPO 5)VIVO
    int FUC_JPUSH_ONLY = 0;
    //华为推送
    int FUC_PUSH_HUAWEI_ENABLE = 1;
    //OPPO
    int FUC_PUSH_OPPO_ENABLE = 0;
    /**
     * Placeholder values that are only meaningful if Xiaomi push is enabled.
     */
    String FUC_XIAOMI_APPID = "xx";
    String FUC_XIAOMI_APPKEY = "xx";
    int FUC_PUSH_XIAOMI_ENABLE = 0;
    //vivo
    int FUC_PUSH_VIVO_ENABLE = 0;
    //设置沉浸式状态栏
    int FUC_IS_SET_STATUS_COLOR = 0;
    //是否云版本 ==1是  0否
    int CLOUD_TYPE = 1;
    //定制化UI类型
    int FUC_CUSTOM_UI_TYPE =2;
    //地域判断
    int FUC_IS_SET_NEW_URL = 0;
    //顶部view颜色判断
    int FUC_TYPE_LAYOUT_ADD = 0;
    /**
     * Per-screen choices for the top view colour.
     */
    int FUC_TYPE_LAYOUT_MAIN = 0;
    int FUC_TYPE_LAYOUT_PREVIEW = 1;
    //debug模式
    int FUC_DEBUG_MODE = 0;
    //开启log off 是否自动上传err log回调 1 开启  0 关闭
    int FUC_OPEN_LOG_OFF = 1;
    //开关添加设备写入的方式
    int FUC_ADD_DEVICE_VOICE = 1;
    //Preview保留当前比例
    int FUC_PREVIEW_FRAME = 1;
    //Preview Bottom Black
    int FUC_PREVIEW_BOTTOM_BLACK = 0;
    //判断是展示图形和文字的原始激活方式
    int FUC_CLOUD_ACTIVATION_CODE = 0;
    //主页设备锁图标显示
    int FUC_SHOW_MAIN_DEVICE_ICON = 1;
    int FUC_SHOW_SHARE_DEVICE_VIDEO = 0;
    int FUC_SHOW_ONLINE_HELP = 1;
    int FUC_UPLOAD_LOG = 0;
    int FUC_TYPE_MAIN_TOOLBAR = 0;
    int FUC_SHOW_GUIDE = 0;
    //显示底部文字
    int FUC_SHOW_BOTTOM_TEXT = 1;
    int FUC_CLOUD = 1;
    int FUC_SHOW_DINGDONG_PAIR = 1;
    int FUC_CHROME_CAST = 1;
    int FUC_MECHANICAL_BELL = 1;
    int FUC_ECHO_SHOW = 1;

    //相机的温湿度适宜范围
    int suitableTMin = 20;
    int suitableTMax = 26;
    int suitableRHMin = 30;
    int suitableRHMax = 70;
    int showAdvancedSetting = 1;
    int showSelectDevice = 1;

    //当前app所支持的最大的Announcement的版本号
    int SUPPORT_MAX_ANNOUNCEMENT_VERSION = 1;

    int SOURCEAPP = 84;
    //关键词
    String TAB_SEARCH = "";
    /**
     * Integer version constant compared as a plain number.
     */
    int currentFirmwareVersion = 11;
    //首页 1显示 0不
    int SHOW_HOME_CUSTOMER = 0;
    //铃铛对应教程配对视频 0不显示 1显示
    int SHOW_CHIME_PAIR_VIDEO = 0;

}
