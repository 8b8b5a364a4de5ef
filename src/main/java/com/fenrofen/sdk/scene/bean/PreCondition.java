package com.fenrofen.sdk.scene.bean;

/** A check made before an automatic scene runs; condType "timeCheck": its valid time. */
public class PreCondition implements java.io.Serializable {
    private static final long serialVersionUID = 1L;
    private String condType;
    private PreConditionExpr expr;

    public String getCondType() {
        return condType;
    }

    public void setCondType(String condType) {
        this.condType = condType;
    }

    public PreConditionExpr getExpr() {
        return expr;
    }

    public void setExpr(PreConditionExpr expr) {
        this.expr = expr;
    }
}
