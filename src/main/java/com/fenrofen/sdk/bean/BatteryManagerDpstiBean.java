/*
 * Maps a JSON object holding a numeric "t" and a "data" object with the weekday keys "sun" through
 * "sat", each carrying the same four integers "pt", "wt", "ac" and "mc". Gson fills
 * BatteryManagerDpstiBean, which holds a DataDTO, which holds one nested object per day, and
 * callers walk from getData to a day getter and read its four numbers. Each day has its own class
 * with identical fields and no shared supertype, so code that treats all seven days alike must
 * call each getter and handle each type separately. A day absent from the JSON stays null, and a
 * missing number inside a day reads as 0.
 */
package com.fenrofen.sdk.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The type to hand to Gson; the annotations bind by JSON key, so renaming a Java field changes
 * nothing, while changing a SerializedName string changes which key is read.
 */
public class BatteryManagerDpstiBean {

    /**
     * Null when the payload has no "data" key or it is JSON null, so check it before calling the
     * day getters.
     */
    @SerializedName("data")
    private DataDTO data;
    /**
     * Read as a Java int, so the JSON value must be a whole number within int range or Gson's
     * parse fails; an absent key leaves 0.
     */
    @SerializedName("t")
    private int t;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public int getT() {
        return t;
    }

    public void setT(int t) {
        this.t = t;
    }

    /**
     * Each day field is matched only by its exact lowercase key, so a key such as "Sun" in the
     * JSON is ignored and the field stays null.
     */
    public static class DataDTO {

        @SerializedName("sun")
        private SunDTO sun;
        @SerializedName("mon")
        private MonDTO mon;
        @SerializedName("tue")
        private TueDTO tue;
        @SerializedName("wed")
        private WedDTO wed;
        @SerializedName("thu")
        private ThuDTO thu;
        @SerializedName("fri")
        private FriDTO fri;
        @SerializedName("sat")
        private SatDTO sat;

        public SunDTO getSun() {
            return sun;
        }

        /**
         * Like every setter here, this stores the reference it is given with no copy, so later
         * changes to that instance show through getSun.
         */
        public void setSun(SunDTO sun) {
            this.sun = sun;
        }

        public MonDTO getMon() {
            return mon;
        }

        public void setMon(MonDTO mon) {
            this.mon = mon;
        }

        public TueDTO getTue() {
            return tue;
        }

        public void setTue(TueDTO tue) {
            this.tue = tue;
        }

        public WedDTO getWed() {
            return wed;
        }

        public void setWed(WedDTO wed) {
            this.wed = wed;
        }

        public ThuDTO getThu() {
            return thu;
        }

        public void setThu(ThuDTO thu) {
            this.thu = thu;
        }

        public FriDTO getFri() {
            return fri;
        }

        public void setFri(FriDTO fri) {
            this.fri = fri;
        }

        public SatDTO getSat() {
            return sat;
        }

        public void setSat(SatDTO sat) {
            this.sat = sat;
        }

        /**
         * Holds the values of the "sun" object; MonDTO through SatDTO below repeat this exact
         * shape, so a new key must be added to all seven classes to be read for every day.
         */
        public static class SunDTO {

            /**
             * A primitive int cannot tell an absent key from an explicit 0; both leave the field
             * at 0 after parsing.
             */
            @SerializedName("pt")
            private int pt;
            @SerializedName("wt")
            private int wt;
            @SerializedName("ac")
            private int ac;
            @SerializedName("mc")
            private int mc;

            public int getPt() {
                return pt;
            }

            public void setPt(int pt) {
                this.pt = pt;
            }

            public int getWt() {
                return wt;
            }

            public void setWt(int wt) {
                this.wt = wt;
            }

            public int getAc() {
                return ac;
            }

            public void setAc(int ac) {
                this.ac = ac;
            }

            public int getMc() {
                return mc;
            }

            public void setMc(int mc) {
                this.mc = mc;
            }
        }

        /**
         * Same four keys as SunDTO, filled from the "mon" object; the type is distinct, so a
         * SunDTO can't be passed where a MonDTO is expected.
         */
        public static class MonDTO {

            @SerializedName("pt")
            private int pt;
            @SerializedName("wt")
            private int wt;
            @SerializedName("ac")
            private int ac;
            @SerializedName("mc")
            private int mc;

            public int getPt() {
                return pt;
            }

            public void setPt(int pt) {
                this.pt = pt;
            }

            public int getWt() {
                return wt;
            }

            public void setWt(int wt) {
                this.wt = wt;
            }
            public int getAc() {
                return ac;
            }

            public void setAc(int ac) {
                this.ac = ac;
            }

            public int getMc() {
                return mc;
            }

            public void setMc(int mc) {
                this.mc = mc;
            }

        }

        /**
         * Filled from the "tue" object with the same four ints.
         */
        public static class TueDTO {

            @SerializedName("pt")
            private int pt;
            @SerializedName("wt")
            private int wt;
            @SerializedName("ac")
            private int ac;
            @SerializedName("mc")
            private int mc;

            public int getPt() {
                return pt;
            }

            public void setPt(int pt) {
                this.pt = pt;
            }

            public int getWt() {
                return wt;
            }

            public void setWt(int wt) {
                this.wt = wt;
            }
            public int getAc() {
                return ac;
            }

            public void setAc(int ac) {
                this.ac = ac;
            }

            public int getMc() {
                return mc;
            }

            public void setMc(int mc) {
                this.mc = mc;
            }

        }

        /**
         * Filled from the "wed" object; like each day class it has only the implicit no-argument
         * constructor, which Gson calls before setting the fields.
         */
        public static class WedDTO {

            @SerializedName("pt")
            private int pt;
            @SerializedName("wt")
            private int wt;
            @SerializedName("ac")
            private int ac;
            @SerializedName("mc")
            private int mc;

            public int getPt() {
                return pt;
            }

            public void setPt(int pt) {
                this.pt = pt;
            }

            public int getWt() {
                return wt;
            }

            public void setWt(int wt) {
                this.wt = wt;
            }

            public int getAc() {
                return ac;
            }

            public void setAc(int ac) {
                this.ac = ac;
            }

            public int getMc() {
                return mc;
            }

            public void setMc(int mc) {
                this.mc = mc;
            }

        }

        /**
         * Filled from the "thu" object.
         */
        public static class ThuDTO {

            @SerializedName("pt")
            private int pt;
            @SerializedName("wt")
            private int wt;
            @SerializedName("ac")
            private int ac;
            @SerializedName("mc")
            private int mc;

            public int getPt() {
                return pt;
            }

            public void setPt(int pt) {
                this.pt = pt;
            }

            public int getWt() {
                return wt;
            }

            public void setWt(int wt) {
                this.wt = wt;
            }
            public int getAc() {
                return ac;
            }

            public void setAc(int ac) {
                this.ac = ac;
            }

            public int getMc() {
                return mc;
            }

            public void setMc(int mc) {
                this.mc = mc;
            }

        }

        /**
         * Filled from the "fri" object.
         */
        public static class FriDTO {

            @SerializedName("pt")
            private int pt;
            @SerializedName("wt")
            private int wt;
            @SerializedName("ac")
            private int ac;
            @SerializedName("mc")
            private int mc;

            public int getPt() {
                return pt;
            }

            public void setPt(int pt) {
                this.pt = pt;
            }

            public int getWt() {
                return wt;
            }

            public void setWt(int wt) {
                this.wt = wt;
            }
            public int getAc() {
                return ac;
            }

            public void setAc(int ac) {
                this.ac = ac;
            }

            public int getMc() {
                return mc;
            }

            public void setMc(int mc) {
                this.mc = mc;
            }

        }

        /**
         * Filled from the "sat" object; DataDTO keeps the seven days only as named fields, with no
         * list or map, so there is no lookup from a day number to its object.
         */
        public static class SatDTO {

            @SerializedName("pt")
            private int pt;
            @SerializedName("wt")
            private int wt;
            @SerializedName("ac")
            private int ac;
            @SerializedName("mc")
            private int mc;

            public int getPt() {
                return pt;
            }

            public void setPt(int pt) {
                this.pt = pt;
            }

            public int getWt() {
                return wt;
            }

            public void setWt(int wt) {
                this.wt = wt;
            }
            public int getAc() {
                return ac;
            }

            public void setAc(int ac) {
                this.ac = ac;
            }

            public int getMc() {
                return mc;
            }

            public void setMc(int mc) {
                this.mc = mc;
            }

        }
    }
}
