package com.youdao.ydim.uikit.common.util.string;

import android.text.TextUtils;

import java.util.UUID;

/**
 * String helpers of the IM screens.
 */
public class StringUtil {

    public static String get32UUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static boolean isEmpty(String input) {
        return TextUtils.isEmpty(input);
    }

    /** Length counting a non-ASCII character (such as a Chinese one) as two. */
    public static int counterChars(String str) {
        if (TextUtils.isEmpty(str)) {
            return 0;
        }
        int count = 0;
        for (int i = 0; i < str.length(); i++) {
            count += str.charAt(i) > 0x7f ? 2 : 1;
        }
        return count;
    }
}
