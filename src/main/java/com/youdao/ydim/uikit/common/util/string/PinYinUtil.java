package com.youdao.ydim.uikit.common.util.string;

import android.icu.text.Transliterator;
import android.text.TextUtils;

import java.util.Locale;

/**
 * Pinyin of names, for sorting and for the letter sections of member lists.
 */
public class PinYinUtil {

    private static Transliterator transliterator;

    /** The name in lower-case pinyin without tones or spaces ("张三" -> "zhangsan"). */
    public static String getPinyin(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        if (transliterator == null) {
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return transliterator.transliterate(text).replace(" ", "").toLowerCase(Locale.US);
    }

    /** The upper-case pinyin, whose first character is the name's section letter; "#" when none. */
    public static String getLetter(String text) {
        String pinyin = getPinyin(text).toUpperCase(Locale.US);
        if (pinyin.isEmpty() || pinyin.charAt(0) < 'A' || pinyin.charAt(0) > 'Z') {
            return "#" + pinyin;
        }
        return pinyin;
    }
}
