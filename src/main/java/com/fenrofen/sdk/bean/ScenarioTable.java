/*
 * Describes a scene by ID, name, image URL and content, plus two more image URLs that the getters
 * resolve with fallbacks.
 */
package com.fenrofen.sdk.bean;

import com.google.gson.annotations.Expose;

public class ScenarioTable {
    private int sceneID;
    private String sceneName;
    private String sceneImageUrl;
    private String sceneContent;
    @Expose(deserialize = false, serialize = false)
    private String ossImageUrl;
    @Expose(deserialize = false, serialize = false)
    private String cacheImageUrl;

    public int getSceneID() {
        return sceneID;
    }

    public void setSceneID(int sceneID) {
        this.sceneID = sceneID;
    }

    public String getSceneName() {
        return sceneName;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public String getSceneImageUrl() {
        return sceneImageUrl;
    }

    public void setSceneImageUrl(String sceneImageUrl) {
        this.sceneImageUrl = sceneImageUrl;
    }

    public String getSceneContent() {
        return sceneContent;
    }

    public void setSceneContent(String sceneContent) {
        this.sceneContent = sceneContent;
    }

    public String getOssImageUrl() {
        // A null or empty OSS URL falls back to sceneImageUrl, which may itself be null.
        if(ossImageUrl==null || ossImageUrl.equals(""))
            return sceneImageUrl;
        return ossImageUrl;
    }

    public void setOssImageUrl(String ossImageUrl) {
        this.ossImageUrl = ossImageUrl;
    }

    public String getCacheImageUrl() {
        if(cacheImageUrl == null || cacheImageUrl.equals(""))
            return getOssImageUrl();
        return "file://"+cacheImageUrl;
    }

    public void setCacheImageUrl(String cacheImageUrl) {
        this.cacheImageUrl = cacheImageUrl;
    }
}
