/*
 * Plain int codes for device alarm message kinds; the values are not contiguous (4 and 5 are
 * unassigned here), and TYPE_NOISE is listed out of numeric order.
 */
package com.dormelin.weeye.view;

public class DeviceAlarmMsgType {
    public static final int TYPE_PIR = 1;// 门铃pir侦测
    public static final int TYPE_MOVE = 2;// 移动侦测
    public static final int TYPE_VISIT = 3;// 访客来访
    public static final int TYPE_CRY = 7;// 哭声报警
    public static final int TYPE_NOISE = 6;

    public static final int TYPE_FACE = 8;// 人脸识别成功

    public static final int TYPE_CALL = 9;// 呼叫请求

    public static final int TYPE_TEAR = 10; // 撕标
    public static final int TYPE_HUMAN = 11; // 人体
    public static final int TYPE_DET_FACE = 12; // 人脸
}
