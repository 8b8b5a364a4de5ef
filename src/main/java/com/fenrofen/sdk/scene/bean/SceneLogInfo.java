/*
 * A plain, mutable row for the scene log list, with a getter and setter for every field and no
 * checks. Fields left unset keep Java's defaults: null, 0 or false.
 */
package com.fenrofen.sdk.scene.bean;

/** A scene run as the log shows it: its day's section, the day's texts, time, name and result. */
public class SceneLogInfo {
    private String id;
    private String sceneId;
    private String time;
    /**
     * Not derived here; whoever builds the row sets it, and rows of one day share the value.
     */
    private int section;
    private String day;
    private String month;
    private String week;
    /**
     * False both for a failed run and for a row whose result was never set.
     */
    private boolean success;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSceneId() {
        return sceneId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getSection() {
        return section;
    }

    public void setSection(int section) {
        this.section = section;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
