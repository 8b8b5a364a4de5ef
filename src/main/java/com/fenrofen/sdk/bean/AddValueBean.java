package com.fenrofen.sdk.bean;

import java.io.Serializable;

/**
 * A value-added capability a 4G hunting camera's plan brings: capsType 14 map service, 15 weather
 * forecast, 16 HD images (content counts the downloads used of the allowance).
 */
public class AddValueBean implements Serializable {
    private int capsType;
    private Content content;

    public int getCapsType() {
        return capsType;
    }

    public Content getContent() {
        return content;
    }

    public static class Content implements Serializable {
        private int maxVal;
        private int curUsedVal;

        public int getMaxVal() {
            return maxVal;
        }

        public int getCurUsedVal() {
            return curUsedVal;
        }
    }
}
