package com.fenrofen.sdk.scene.bean;

import com.fenrofen.sdk.scene.bean.condition.rule.Rule;
import com.fenrofen.sdk.scene.bean.condition.rule.TimerRule;

import java.util.List;

/**
 * A condition of an automatic scene. entityId is the device ID ("timer" for a timer); expr is the
 * rule's expression (for a device: [["$dp<id>", operator, value]]); exprDisplay the text shown.
 * For a timer, entityName is "<label> HH:mm" and expr holds the timer's fields.
 */
public class SceneCondition implements java.io.Serializable {
    private static final long serialVersionUID = 1L;
    private String id;
    private String entityId;
    private String entityName;
    private int entityType;
    private String entitySubIds;
    private List<Object> expr;
    private String exprDisplay;

    /** A timer condition: at the rule's time on the rule's days. */
    public static SceneCondition createTimerCondition(String display, String name, String type, TimerRule rule) {
        SceneCondition condition = new SceneCondition();
        condition.entityId = type;
        condition.entityName = name;
        condition.entityType = 6;
        condition.exprDisplay = display;
        condition.expr = rule.getExpr();
        return condition;
    }

    /** A device condition on one of its data points. */
    public static SceneCondition createDevCondition(String deviceId, String deviceName, String dpId, Rule rule) {
        SceneCondition condition = new SceneCondition();
        condition.entityId = deviceId;
        condition.entityName = deviceName;
        condition.entityType = 1;
        condition.entitySubIds = dpId;
        condition.expr = rule.getExpr();
        return condition;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEntityId() {
        return entityId;
    }

    public String getEntityName() {
        return entityName;
    }

    public int getEntityType() {
        return entityType;
    }

    public List<Object> getExpr() {
        return expr;
    }

    public String getExprDisplay() {
        return exprDisplay;
    }

    public void setExprDisplay(String exprDisplay) {
        this.exprDisplay = exprDisplay;
    }
}
