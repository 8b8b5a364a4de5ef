/*
 * Integer codes for three bell kinds, numbered from 1.
 */
package com.fenrofen.base.common;

public class BellType {
    public static final int BELL_1C = 1;
    public static final int BELL_5C = 2;
    public static final int BELL_7 = 3;
}
