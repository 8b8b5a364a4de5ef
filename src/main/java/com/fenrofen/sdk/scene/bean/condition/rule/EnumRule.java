/*
 * Like the bool rule, but the value is a string and the operator is always "==":
 * newInstance("dp2", "low") gives [["$dp2", "==", "low"]].
 */
package com.fenrofen.sdk.scene.bean.condition.rule;

import java.util.List;

/** A data point takes one of its listed values. */
public class EnumRule extends Rule {
    private String dpKey;
    private String value;

    public static EnumRule newInstance(String dpKey, String value) {
        EnumRule rule = new EnumRule();
        rule.dpKey = dpKey;
        rule.value = value;
        return rule;
    }

    @Override
    public List<Object> getExpr() {
        return dpExpr(dpKey, "==", value);
    }
}
