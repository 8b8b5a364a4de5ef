package com.fenrofen.sdk.bean;

import java.io.Serializable;
import java.util.List;

/** The signs (marked places) a hunting camera's owner has put on its map, from the cloud. */
public class HuntSignLIstBean implements Serializable {
    private List<HuntSign> list;

    public List<HuntSign> getList() {
        return list;
    }

    /** One sign: its name and where it is. */
    public static class HuntSign implements Serializable {
        private String name;
        private double latitude;
        private double longitude;

        @Override
        public String toString() {
            return latitude + "," + longitude + " " + name;
        }
    }
}
