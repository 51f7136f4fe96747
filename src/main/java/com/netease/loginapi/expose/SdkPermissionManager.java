/*
 * Keeps one static set of forbidden permission names shared across the process. forbid adds names
 * and permit removes them. hasPermission is true only when none of the given names is forbidden,
 * so calling it with no names returns true.
 */
package com.netease.loginapi.expose;

import java.util.Arrays;
import java.util.HashSet;

/**
 * 权限管理，预留权限管理功能
 *
 */
public class SdkPermissionManager {

    private static HashSet<String> sDisabledPermissions;

    static {
        sDisabledPermissions = new HashSet<String>(10);

    }

    public static void forbid(String... names) {
        sDisabledPermissions.addAll(Arrays.asList(names));
    }

    public static void permit(String... names) {
        for (String s : names) {
            sDisabledPermissions.remove(s);
        }
    }

    public static boolean hasPermission(String... names) {
        for (String s : names) {
            if (sDisabledPermissions.contains(s)) {
                return false;
            }
        }
        return true;
    }

}
