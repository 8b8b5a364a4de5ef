/*
 * Holds one scene as a serializable value object: its identity, on/off state, match rule, look,
 * and three lists that stay null until set. It has no logic; every getter returns the stored
 * field. The lists are handed out and taken in without copying, so changes made through them
 * change the scene.
 */
package com.fenrofen.sdk.scene.bean;

import java.util.List;

/**
 * A smart scene of a family: tap-to-run when it has no conditions, automatic otherwise; its tasks
 * (actions), the conditions and their match type (1 any, 2 all), the valid-time pre-conditions and
 * its look (colour without '#', background picture).
 */
public class SceneBean implements java.io.Serializable {
    /**
     * A fixed value keeps serialized scenes readable across compatible changes to the class.
     */
    private static final long serialVersionUID = 1L;
    private String id;
    private String name;
    /**
     * Has no setter, so a scene built with new reports false.
     */
    private boolean tuyaScene;
    /**
     * A scene built with new starts enabled.
     */
    private boolean enabled = true;
    /**
     * Defaults to 2, so a new scene needs every condition to hold; 1 lets any one of them trigger
     * it.
     */
    private int matchType = 2;
    private String displayColor;
    private String background;
    /**
     * Null until set; a null or empty list leaves the scene tap-to-run.
     */
    private List<SceneCondition> conditions;
    private List<SceneTask> actions;
    private List<PreCondition> preConditions;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isTuyaScene() {
        return tuyaScene;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getMatchType() {
        return matchType;
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }

    public String getDisplayColor() {
        return displayColor;
    }

    public void setDisplayColor(String displayColor) {
        this.displayColor = displayColor;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public List<SceneCondition> getConditions() {
        return conditions;
    }

    public void setConditions(List<SceneCondition> conditions) {
        this.conditions = conditions;
    }

    public List<SceneTask> getActions() {
        return actions;
    }

    public void setActions(List<SceneTask> actions) {
        this.actions = actions;
    }

    public List<PreCondition> getPreConditions() {
        return preConditions;
    }

    public void setPreConditions(List<PreCondition> preConditions) {
        this.preConditions = preConditions;
    }
}
