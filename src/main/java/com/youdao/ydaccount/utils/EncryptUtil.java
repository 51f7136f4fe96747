package com.youdao.ydaccount.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class EncryptUtil {

    /**
     * UTF-8 form encoding of a request parameter; null gives "".
     */
    public static String URLEncode(String str) {
        if (str == null) {
            return "";
        }
        try {
            return URLEncoder.encode(str, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return str;
        }
    }
}
