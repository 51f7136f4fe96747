package com.youdao.keuirepos.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Finds a phone number in a text: a mobile number (11 digits starting with 1), a 400/800 service
 * number or a landline with its area code.
 */
public class PhoneUtil {
    private static final Pattern PHONE = Pattern.compile(
            "(?<!\\d)(1[3-9]\\d{9}|[48]00-?\\d{3}-?\\d{4}|0\\d{2,3}-?\\d{7,8})(?!\\d)");

    /**
     * The first number in the text with its start and end index (end exclusive), as three strings;
     * null when there is none.
     */
    public static String[] getPhoneNumFromString(String text) {
        if (text == null) {
            return null;
        }
        Matcher matcher = PHONE.matcher(text);
        if (!matcher.find()) {
            return null;
        }
        return new String[]{matcher.group(1), String.valueOf(matcher.start(1)), String.valueOf(matcher.end(1))};
    }
}
