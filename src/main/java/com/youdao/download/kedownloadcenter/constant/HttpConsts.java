/*
 * Endpoint constants; the download and API base URLs are read from BaseUrlManager once, when this
 * class loads. The manager must be configured before any field here is first touched, and later
 * base URL changes reach only the two getter methods.
 */
package com.youdao.download.kedownloadcenter.constant;

import com.youdao.commoninterface.BaseUrlManager;

public class HttpConsts {


    public static final String BASE_URL_ONLINE = "https://courses.example/";

    public static final String ACCOUNT_SERVER_ONLINE = "https://courses.example/login/acc";

    public static final String ACCOUNT_SERVER_TEST = "https://courses.example/logintest/acc";

    public static final String REPORT_URL = "https://report.example/report/?type=lesson&id=%s";

    public static final String REPORT_URL_TEST = "http://static.example/study/study_report_v2?type=lesson&id=%s";

    /**
     * Declared before the download URLs that build on it because static fields initialize in text
     * order; moving it below them would leave them built on null.
     */
    public static final String BASE_DOWNLOAD_URL = HttpConsts.getDownloadBaseUrl();

    public static final String API_VERSION = "1.35";
    public static final String API_VERSION_BANXUE = "2.0";

    public static final String DOWNLOAD_MEDIA_URL = BASE_DOWNLOAD_URL + "/cms/media/";
    public static final String DOWNLOAD_PAGE_URL = BASE_DOWNLOAD_URL + "/cms/api/";

    public static String getDownloadBaseUrl() {
        return BaseUrlManager.getBaseUrlInterface().getDownloadBaseUrl();
    }

    public static final String BASE_URL = HttpConsts.getBaseUrl();

    /**
     * A format string with no separator added after BASE_URL: String.format with "12,34" gives
     * BASE_URL followed by user/course/permits?courseIds=12,34.
     */
    public static final String DOWNLOAD_PERMISSION_REQUEST = BASE_URL + "user/course/permits?courseIds=%s";

    public static String getBaseUrl() {
        return BaseUrlManager.getBaseUrlInterface().getBaseUrl();
    }
}
