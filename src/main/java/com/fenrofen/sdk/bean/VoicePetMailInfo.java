package com.fenrofen.sdk.bean;

import java.io.Serializable;
import java.util.List;

/** A pet feeder's call sounds as the cloud lists them: the built-in ones (canNotDelete "1") first. */
public class VoicePetMailInfo implements Serializable {
    public List<VoiceMailsDTO> voiceMails;

    /** One call sound: its name and the address of its file. */
    public static class VoiceMailsDTO implements Serializable {
        private String name;
        private String url;
        private String canNotDelete;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUrl() {
            return url;
        }

        public String getCanNotDelete() {
            return canNotDelete;
        }
    }
}
