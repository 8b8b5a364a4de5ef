package com.fenrofen.sdk.bean;

/** One of the host's recorded voice messages a doorbell can play to a visitor. */
public class VoiceMailInfo implements java.io.Serializable {
    private static final long serialVersionUID = 1L;
    private String voiceId;
    private String voiceName;
    private String voiceUrl;

    public String getVoiceId() {
        return voiceId;
    }

    public String getVoiceName() {
        return voiceName;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }
}
