/*
 * Builds full request URLs by joining a host prefix with a path; a configured current host takes
 * priority over the default SDK host, which depends on IPv6.
 */
package com.netease.loginapi.http.impl;

import android.text.TextUtils;

import com.netease.loginapi.NEConfig;
import com.netease.loginapi.http.URLBuilder;
import com.netease.loginapi.util.NEIPV6Util;

public class URSURLBuilder implements URLBuilder {
    @Override
    public String getURL(String url) {
        return getCurrentUrl(false, url);
    }

    /*
     * (非 Javadoc)
     *
     * @see com.netease.loginapi.http.URLBuilder#getHttpsURL(java.lang.String)
     */
    @Override
    public String getHttpsURL(String url) {
        return getCurrentUrl(true, url);
    }

    private String getCurrentUrl(boolean hasProtocol, String url) {
        // A configured current host is used exactly as given, so the http/https choice has no
        // effect here.
        if (!TextUtils.isEmpty(NEConfig.getCurrentHost())) {
            return link(NEConfig.getCurrentHost(), url);
        }
        boolean isV6 = NEConfig.isUseIpv6() && NEIPV6Util.inIpv6Network();
        String host = isV6 ? "sdk-v6.reg.163.com" : "sdk.reg.163.com";
        String prefix = hasProtocol ? "https://" : "http://";
        return link(prefix + host, url);
    }

    private String link(String host, String suffix) {
        // A missing leading slash is added, so "a/b" becomes "/a/b"; a null suffix is concatenated
        // as the text "null".
        if (suffix != null && !suffix.startsWith("/")) {
            suffix = "/" + suffix;
        }
        return host + suffix;
    }
}
