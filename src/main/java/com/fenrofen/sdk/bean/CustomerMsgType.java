/*
 * Maps customer message types to and from the strings used on the wire, with fromString and
 * toString as inverses for every constant.
 */
package com.fenrofen.sdk.bean;

public enum CustomerMsgType {
    text, image, audio, video, file, promote, list, list_video, list_web, list_text,cmd;

    /**
     * Any unrecognised string falls back to text instead of failing. Audio is matched by
     * "com.vc.audio", not "audio", so the plain string "audio" also decodes as text. A null
     * argument throws NullPointerException, because a switch on a String dereferences it.
     */
    public static CustomerMsgType fromString(String s) {
        switch (s) {
            case "text":
                return text;
            case "image":
                return image;
            case "com.vc.audio":
                return audio;
            case "video":
                return video;
            case "file":
                return file;
            case "promote":
                return promote;
            case "list":
                return list;
            case "list_video":
                return list_video;
            case "list_web":
                return list_web;
            case "list_text":
                return list_text;
            case "cmd":
                return cmd;
            default:
                return text;
        }
    }

    /**
     * Returns the same strings fromString accepts, so fromString(x.toString()) gives back x for
     * each constant, with audio written as "com.vc.audio".
     */
    public String toString() {
        String text = "text";
        switch (this) {
            case text:
                text = "text";
                break;
            case image:
                text = "image";
                break;
            case audio:
                text = "com.vc.audio";
                break;
            case video:
                text = "video";
                break;
            case file:
                text = "file";
                break;
            case promote:
                text = "promote";
                break;
            case list:
                text = "list";
                break;
            case list_video:
                text = "list_video";
                break;
            case list_web:
                text = "list_web";
                break;
            case list_text:
                text = "list_text";
                break;
            case cmd:
                text = "cmd";
                break;
        }
        return text;
    }
}
