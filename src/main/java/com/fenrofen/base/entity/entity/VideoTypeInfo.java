package com.fenrofen.base.entity.entity;

/** One stream a camera offers: its id ("0" main/HD, "1" sub/SD...) and the name shown for it. */
public class VideoTypeInfo {
    private final String streamId;
    private final String videoTypeName;

    public VideoTypeInfo(String streamId, String videoTypeName) {
        this.streamId = streamId;
        this.videoTypeName = videoTypeName;
    }

    public String getStreamId() {
        return streamId;
    }

    public String getVideoTypeName() {
        return videoTypeName;
    }
}
