package com.fenrofen.sdk.scene.bean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A task of a scene. actionExecutor says what it does: "dpIssue" (set a device's data points,
 * executorProperty dp id to value), "delay" (executorProperty minutes and seconds, as texts),
 * "appPushTrigger" (a push message), "ruleTrigger" (run a tap-to-run scene), "ruleEnable" /
 * "ruleDisable" (switch an automatic scene). actionDisplayNew maps a dp or scene id to the
 * texts shown for it.
 */
public class SceneTask implements java.io.Serializable {
    private static final long serialVersionUID = 1L;
    private String id;
    private String entityId;
    private String entityName;
    private String actionExecutor;
    private HashMap<String, Object> executorProperty = new HashMap<>();
    private Map<String, List<String>> actionDisplayNew;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public String getEntityName() {
        return entityName;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public String getActionExecutor() {
        return actionExecutor;
    }

    public void setActionExecutor(String actionExecutor) {
        this.actionExecutor = actionExecutor;
    }

    public HashMap<String, Object> getExecutorProperty() {
        return executorProperty;
    }

    public void setExecutorProperty(HashMap<String, Object> executorProperty) {
        this.executorProperty = executorProperty;
    }

    public Map<String, List<String>> getActionDisplayNew() {
        return actionDisplayNew;
    }

    public void setActionDisplayNew(Map<String, List<String>> actionDisplayNew) {
        this.actionDisplayNew = actionDisplayNew;
    }
}
