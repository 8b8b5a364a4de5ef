/*
 * Compares a data point with an int under whatever operator is given, unchecked:
 * newInstance("dp3", ">", 25) gives [["$dp3", ">", 25]], with the value boxed as Integer.
 */
package com.fenrofen.sdk.scene.bean.condition.rule;

import java.util.List;

/** A data point's number compared ("<", "==" or ">") with a value. */
public class ValueRule extends Rule {
    private String dpKey;
    private String operator;
    private int value;

    public static ValueRule newInstance(String dpKey, String operator, int value) {
        ValueRule rule = new ValueRule();
        rule.dpKey = dpKey;
        rule.operator = operator;
        rule.value = value;
        return rule;
    }

    @Override
    public List<Object> getExpr() {
        return dpExpr(dpKey, operator, value);
    }
}
