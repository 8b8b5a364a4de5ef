package com.fenrofen.sdk.scene.bean;

import java.util.LinkedHashMap;

/**
 * A data point of a device that a scene can set or watch: its name, id and type ("bool", "enum" or
 * "value"); tasks maps each value to its text (bool: true then false); a value's range and unit.
 */
public class TaskListBean implements java.io.Serializable {
    private static final long serialVersionUID = 1L;
    private String name;
    private long dpId;
    private String type;
    private LinkedHashMap<Object, String> tasks = new LinkedHashMap<>();
    private ValueSchemaBean valueSchemaBean;

    public String getName() {
        return name;
    }

    public long getDpId() {
        return dpId;
    }

    public String getType() {
        return type;
    }

    public LinkedHashMap<Object, String> getTasks() {
        return tasks;
    }

    public ValueSchemaBean getValueSchemaBean() {
        return valueSchemaBean;
    }

    public static class ValueSchemaBean implements java.io.Serializable {
        private static final long serialVersionUID = 1L;
        private int min;
        private int max;
        private String unit;

        public int getMin() {
            return min;
        }

        public int getMax() {
            return max;
        }

        public String getUnit() {
            return unit;
        }
    }
}
