/*
 * Holds one music track's name, format, ID, URL, download progress and play state as a
 * serializable bean. Two pairs of deprecated accessors read and write the same downloadPercent and
 * isPlaying fields as the current accessors, so either name sees the same value. Equality and
 * hashing rest on the ID plus those two mutable fields, not on name, format or URL.
 */
package com.fenrofen.sdk.bean;

import java.io.Serializable;

public class FenrofenMusic implements Serializable {

    private String musicName;//音乐名称
    private String musicFormat;//音乐格式
    private String musicID ;
    private int downloadPercent;//下载进度
    private boolean isPlaying;//是否播放
    private String musicUrl;//音乐的Url


    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    public String getMusicID() {
        return musicID;
    }

    public void setMusicID(String musicID) {
        this.musicID = musicID;
    }

    /**
     * Returns the same field as getDownloadPercent, so the two getters always agree.
     */
    @Deprecated
    public int getDownload_percent() {
        return downloadPercent;
    }

    @Deprecated
    public void setDownload_percent(int donwload_percent) {
        this.downloadPercent = donwload_percent;
    }

    /**
     * Reads the same field as isPlaying(), through a getter that starts with get rather than is.
     */
    @Deprecated
    public boolean getIs_playing() {
        return isPlaying;
    }

    @Deprecated
    public void setIs_playing(boolean is_playing) {
        this.isPlaying = is_playing;
    }

    public String getMusicName() {
        return musicName;
    }


    public void setMusicName(String musicName) {
        this.musicName = musicName;
    }

    public String getMusicFormat() {
        return musicFormat;
    }

    public void setMusicFormat(String musicFormat) {
        this.musicFormat = musicFormat;
    }

    public String getMusicUrl() {
        return musicUrl;
    }

    public void setMusicUrl(String musicUrl) {
        this.musicUrl = musicUrl;
    }

    public int getDownloadPercent() {
        return downloadPercent;
    }

    public void setDownloadPercent(int downloadPercent) {
        this.downloadPercent = downloadPercent;
    }

    /**
     * hashCode uses the same fields as equals, so equal instances hash the same in hash-based
     * collections.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FenrofenMusic fenrofenMusic = (FenrofenMusic) o;

        // Two tracks with the same musicID, progress and play flag are equal even if their names
        // or URLs differ, and two null IDs count as a match.
        return downloadPercent == fenrofenMusic.downloadPercent && isPlaying == fenrofenMusic.isPlaying
                && (musicID != null ? musicID.equals(fenrofenMusic.musicID) : fenrofenMusic.musicID == null);
    }

    @Override
    public int hashCode() {
        // A null musicID hashes as 0. For example, ID null, progress 40 and not playing gives
        // 31*0+40 = 40, then 31*40+0 = 1240. Progress and play state feed the hash, so changing
        // either one alters hashCode().
        int result = musicID != null ? musicID.hashCode() : 0;
        result = 31 * result + downloadPercent;
        result = 31 * result + (isPlaying ? 1 : 0);
        return result;
    }
}
