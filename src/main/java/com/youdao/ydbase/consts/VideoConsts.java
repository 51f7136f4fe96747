/*
 * Integer codes: roles 0, 1, 2 and 4, forbid/allow codes 11 to 14, and disconnect code 33.
 */
package com.youdao.ydbase.consts;

public class VideoConsts {
    public static final int ROLE_NORMAL_AUD = 0;
    public static final int ROLE_TEACHER = 1;
    public static final int ROLE_TUTOR = 2;
    /**
     * Role codes skip 3, going from 2 straight to 4.
     */
    public static final int ROLE_ADMINISTRATOR = 4;

    public static final int FORBID_ALL = 11;
    public static final int FORBID_ONE = 12;
    public static final int ALLOW_ALL = 13;
    public static final int ALLOW_ONE = 14;

    public static final int DISCONNECTED_FROM_WIFI = 33;
}
