/*
 * Integer codes for four chime kinds, numbered 1 to 4.
 */
package com.fenrofen.base.common;

public class ChimeType {
    public static final int WIRELESSBELL_1 = 1;
    public static final int WIRELESSBELL_2 = 2;
    //机械铃
    public static final int MECHANICALBELL = 3;
    //无铃铛
    public static final int NOBELL = 4;
}
