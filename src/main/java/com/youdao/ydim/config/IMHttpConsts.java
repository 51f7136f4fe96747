/*
 * Holds the IM server addresses; the base URL and the token URL built from it are fixed once, when
 * the class first loads.
 */
package com.youdao.ydim.config;

import com.youdao.tools.PreferenceUtil;

public class IMHttpConsts {


    public static final String IM_LOGIN_KEY = "im_login_key";

    public static String BASE_TEST_URL = "http://test.example";
    public static final String BASE_ONLINE_URL = "http://api.example";
    // A base URL stored under IM_LOGIN_KEY overrides the online one
    public static final String BASE_URL = PreferenceUtil.getString(IM_LOGIN_KEY, BASE_ONLINE_URL);
    /**
     * Later changes to the stored preference do not reach this value.
     */
    public static final String IM_TOKEN = BASE_URL + "/getIMToken?client=androidDict";


    public static String getBaseUrl() {
        return BASE_ONLINE_URL;
    }
}
