package com.youdao.ydim.uikit.business.contact.core.query;

import com.youdao.ydim.uikit.common.util.string.PinYinUtil;

/**
 * Pinyin of names for searching and sorting contacts.
 */
public class PinYin {

    public static String getPinYin(String text) {
        return PinYinUtil.getPinyin(text);
    }
}
