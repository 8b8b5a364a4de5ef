/*
 * Plain holder of a product kind's type code, name and value, each read and written through its
 * own getter and setter with no checks.
 */
package com.fenrofen.sdk.bean;

/** A product kind's type code, name and value. */
public class TypeNameValue {
    private int type;
    private String name;
    private String value;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
