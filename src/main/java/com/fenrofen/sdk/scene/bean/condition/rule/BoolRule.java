/*
 * Builds a device condition expression that compares one data point with a fixed boolean;
 * newInstance("dp1", true) gives [["$dp1", "==", true]].
 */
package com.fenrofen.sdk.scene.bean.condition.rule;

import java.util.List;

/** A data point is on (true) or off (false). */
public class BoolRule extends Rule {
    private String dpKey;
    private boolean value;

    public static BoolRule newInstance(String dpKey, boolean value) {
        BoolRule rule = new BoolRule();
        rule.dpKey = dpKey;
        rule.value = value;
        return rule;
    }

    @Override
    public List<Object> getExpr() {
        return dpExpr(dpKey, "==", value);
    }
}
