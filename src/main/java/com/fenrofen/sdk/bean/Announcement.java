package com.fenrofen.sdk.bean;

/** A notice the cloud shows to every user. */
public class Announcement implements java.io.Serializable {
    private static final long serialVersionUID = 1L;
    private long id;
    private String title;
    private String content;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    // The names FenrofenApplication and the message screens read.
    public String getAnnouncementId() {
        return String.valueOf(id);
    }

    public String getAnnouncementContent() {
        return content;
    }

    /** When it is shown (ms since 1970): from start to end. */
    private long start;
    private long end;
    /** The lowest app protocol version that can show it. */
    private int appProtocolVersion;

    public long getStart() {
        return start;
    }

    public long getEnd() {
        return end;
    }

    public int getAppProtocolVersion() {
        return appProtocolVersion;
    }
}
