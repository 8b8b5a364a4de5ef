package com.fenrofen.base.entity.app_bean;

import java.util.List;

/** The cloud's reply listing the ringtones a chime can play. */
public class ChimeRingsResult extends BaseResult {

    public static class Ring {
        private String ringName;
        private String ringUrl;

        public String getRingName() {
            return ringName;
        }

        public String getRingUrl() {
            return ringUrl;
        }
    }

    private List<Ring> result;

    public List<Ring> getResult() {
        return result;
    }
}
