package com.fenrofen.sdk.scene.bean.condition.rule;

import java.util.List;

/** A scene condition's rule, as the expression the condition stores. */
public abstract class Rule implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    public abstract List<Object> getExpr();

    /** [["$dp<id>", operator, value]] for a device data point given as "dp<id>". */
    static List<Object> dpExpr(String dpKey, String operator, Object value) {
        List<Object> comparison = new java.util.ArrayList<>();
        comparison.add("$" + dpKey);
        comparison.add(operator);
        comparison.add(value);
        List<Object> expr = new java.util.ArrayList<>();
        expr.add(comparison);
        return expr;
    }
}
