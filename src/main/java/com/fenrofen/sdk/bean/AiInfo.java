package com.fenrofen.sdk.bean;

/** One AI detection of an alarm message: its type and the boxed area. */
public class AiInfo {
    private String type;
    private String rect;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRect() {
        return rect;
    }

    public void setRect(String rect) {
        this.rect = rect;
    }

    // The picture the detection was made on and its boxes (pixels), as FileUtil draws them.
    public String imgUrl;
    public java.util.List<RectInfo> rectInfoList;

    public static class RectInfo {
        public int left;
        public int top;
        public int right;
        public int bottom;
        /** The detection's confidence, 0 to 1. */
        public float score;
        /** What was detected: person, car, pet or packageAi. */
        public String name;
    }
}
