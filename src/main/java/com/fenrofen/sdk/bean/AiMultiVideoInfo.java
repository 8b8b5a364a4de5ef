package com.fenrofen.sdk.bean;

import java.io.Serializable;
import java.util.List;

/** The AI detections of one lens of a camera with several lenses, in an alarm message. */
public class AiMultiVideoInfo implements Serializable {
    public List<AiMultiLocationInfo> result;
    /** The lens these detections are from. */
    public String cameraID;

    /** One detection: what it is (name, event) and where in the picture. */
    public static class AiMultiLocationInfo implements Serializable {
        public String name;
        public String event;
        public Location location;
    }

    /** A detection's box in the picture and its score. */
    public static class Location implements Serializable {
        public double height;
        public double width;
        public double top;
        public double left;
        public double score;
    }
}
