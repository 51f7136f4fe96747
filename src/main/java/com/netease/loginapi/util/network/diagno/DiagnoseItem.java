/*
 * Holds the host name and optional IP of one diagnosis target, plus a proxy flag, and picks which
 * of the two to probe.
 */
package com.netease.loginapi.util.network.diagno;

import android.text.TextUtils;

public class DiagnoseItem {
    private String domain;
    private String diagnoseIp;
    private boolean isNetworkFrameProxy;

    public DiagnoseItem(String domain, String diagnoseIp, boolean isProxy) {
        this.domain = domain;
        this.diagnoseIp = diagnoseIp;
        this.isNetworkFrameProxy = isProxy;
    }

    public String getCacheKey() {//获取缓存的key，domain与诊断ip都有值，取诊断ip作为key；否则用有值的
        // Gives the same value as getDiagnoTarget for every input. An IP that is null or empty
        // falls back to the domain, which may itself be null.
        return TextUtils.isEmpty(diagnoseIp) ? domain : diagnoseIp;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getDiagnoseIp() {
        return diagnoseIp;
    }

    public void setDiagnoseIp(String diagnoseIp) {
        this.diagnoseIp = diagnoseIp;
    }

    public boolean isNetworkFrameProxy() {
        return isNetworkFrameProxy;
    }

    public void setNetworkFrameProxy(boolean networkFrameProxy) {
        isNetworkFrameProxy = networkFrameProxy;
    }

    public String getDiagnoTarget() {
        return TextUtils.isEmpty(diagnoseIp) ? domain : diagnoseIp;//诊断优先使用诊断ip
    }
}
