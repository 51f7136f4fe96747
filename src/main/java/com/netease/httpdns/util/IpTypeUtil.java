/*
 * isIpv6 screens the characters, allows a single "::", and limits each group to four hex digits. A
 * dotted IPv4 tail may appear only as the last group and counts as two groups. Without "::",
 * exactly eight groups are required; with it, fewer than eight.
 */
package com.netease.httpdns.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Tells literal IPv4 and IPv6 addresses from host names, without any lookup.
 */
public final class IpTypeUtil {

    private static final Pattern IPV4 = Pattern.compile(
            "^(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)(\\.(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)){3}$");
    private static final Pattern IPV6_HEX = Pattern.compile("^[0-9a-fA-F:.]+$");

    private IpTypeUtil() {
    }

    public static boolean isIpv4(String ip) {
        return !TextUtils.isEmpty(ip) && IPV4.matcher(ip).matches();
    }

    /**
     * Full, compressed ("::") and IPv4-mapped forms count; brackets and zone ids do not.
     */
    public static boolean isIpv6(String ip) {
        if (TextUtils.isEmpty(ip) || !ip.contains(":") || !IPV6_HEX.matcher(ip).matches()) {
            return false;
        }
        int doubleColon = ip.indexOf("::");
        // Two separate "::" would leave the number of zero groups ambiguous, as in "1::2::3".
        if (doubleColon != ip.lastIndexOf("::")) {
            return false;
        }
        // A limit of -1 keeps trailing empty strings, so "1:2::" gives ["1","2","",""] and stray
        // leading or trailing colons stay visible.
        String[] groups = ip.split(":", -1);
        int count = 0;
        for (int i = 0; i < groups.length; i++) {
            String group = groups[i];
            if (group.isEmpty()) {
                continue;
            }
            if (group.contains(".")) {
                if (i != groups.length - 1 || !isIpv4(group)) {
                    return false;
                }
                count += 2;
            } else {
                if (group.length() > 4) {
                    return false;
                }
                count++;
            }
        }
        if (doubleColon >= 0) {
            // "::" must stand for at least one group: "1:2:3:4:5:6:7::8" already counts eight and
            // fails.
            return count < 8;
        }
        for (String group : groups) {
            // Without "::", an empty group means a stray colon, as in ":1:2:3:4:5:6:7:8", which
            // counts eight but fails here.
            if (group.isEmpty()) {
                return false;
            }
        }
        return count == 8;
    }
}
