/*
 * Describes one recorded video span by start and end clock time, with a record type and flags;
 * records order by start time only, so sorting a list puts earlier starts first.
 */
package com.fenrofen.sdk.bean;

public class VideoTimeRecord implements Comparable<VideoTimeRecord> {
    public int StartHour;
    public int StartMinute;
    public int StartSecond;
    public int EndHour;
    public int EndMinute;
    public int EndSecond;
    public int bHasVideo;
    public boolean bInit;
    
    public int recordType;
    public static int TYPE_PIR = 1;
    public static int TYPE_MOVE = 2;
    public static int TYPE_VISIT = 3;
    public static int TYPE_NOISE = 6;
    public static int TYPE_CRY = 7;
    public static int TYPE_CALL = 9;
    public static int TYPE_TEAR = 10;
    public static int TYPE_FACE = 12;
    
    @Override
    public int compareTo(VideoTimeRecord o) {
        // Compares start times as seconds since midnight: 01:02:03 gives 3723 and 00:59:00 gives
        // 3540, so the result is 183 and the first record sorts later; end times and other fields
        // are ignored.
        return (this.StartHour*60*60+this.StartMinute*60+this.StartSecond) - (o.StartHour*60*60+o.StartMinute*60+o.StartSecond);
    }

    @Override
    public String toString() {
        return "VideoTimeRecord{" +
                "StartHour=" + StartHour +
                ", StartMinute=" + StartMinute +
                ", StartSecond=" + StartSecond +
                ", EndHour=" + EndHour +
                ", EndMinute=" + EndMinute +
                ", EndSecond=" + EndSecond +
                ", bHasVideo=" + bHasVideo +
                ", bInit=" + bInit +
                ", recordType=" + recordType +
                '}';
    }
}
