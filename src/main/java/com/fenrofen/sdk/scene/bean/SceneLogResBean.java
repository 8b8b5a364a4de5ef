package com.fenrofen.sdk.scene.bean;

import java.util.List;

/** A page of scene runs, newest first, and how many there are in all. */
public class SceneLogResBean {
    private int totalCount;
    private List<SceneLog> datas;

    public int getTotalCount() {
        return totalCount;
    }

    public List<SceneLog> getDatas() {
        return datas;
    }

    /** One run of a scene: when (ms), which, and whether it succeeded (execResult 1). */
    public static class SceneLog {
        private String eventId;
        private String sceneId;
        private String name;
        private long execTime;
        private int execResult;

        public String getEventId() {
            return eventId;
        }

        public String getSceneId() {
            return sceneId;
        }

        public String getName() {
            return name;
        }

        public long getExecTime() {
            return execTime;
        }

        public int getExecResult() {
            return execResult;
        }
    }
}
