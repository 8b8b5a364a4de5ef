/*
 * A plain mutable record with a getter and setter for each field except simplePath, which can only
 * be set; being Serializable, an instance can be put into an Intent or Bundle as a whole.
 */
package com.fenrofen.base.entity.app_bean;

import java.io.Serializable;

/** A voice recording kept on the phone (recordVoice folder): its file, date, weekday and length. */
public class RecordVoice implements Serializable {
    /**
     * expand and position are list state kept beside the file data; no logic here ties them to
     * path or name.
     */
    private boolean expand;
    private int position;
    private String path;
    private String simplePath;
    private String name;
    /**
     * rename is stored apart from name, and setting one leaves the other as it was.
     */
    private String rename;
    private String week;
    private String time;

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSimplePath(String simplePath) {
        this.simplePath = simplePath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRename() {
        return rename;
    }

    public void setRename(String rename) {
        this.rename = rename;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
