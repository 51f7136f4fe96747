/*
 * Collects the output of one diagnosis run: ping, traceroute and name-server text, timing, the
 * target and environment, and process details. PackUtils.packNetDiagnoJSON writes each property
 * out under a key named after it.
 */
package com.netease.loginapi.util.network.diagno;

import android.text.TextUtils;

public class NetDiagnoResult {
    private int netEnvironment;

    private String pingResult;
    private String traceRouteResult;
    /**
     * Along with unknownNetwork and networkState, this key is skipped by packNetDiagnoJSON when
     * the value is null.
     */
    private String domain;
    private String diagnoseReason;

    /**
     * Both stay 0 until set and are written to the JSON as they are.
     */
    private long diagnoseStart;
    private long diagnoseEnd;
    private String nsinfo;
    private String unknownNetwork;
    /**
     * index and processId default to 0 and are always written to the JSON.
     */
    private int index;
    private int processId;
    private String networkState;
    private String clientIpPingInfo;
    private String diagnoseIp;
    /**
     * Serialized under the key isProxy, and false unless set.
     */
    private boolean isProxy;

    public long getDiagnoseStart() {
        return diagnoseStart;
    }

    public void setDiagnoseStart(long diagnoseStart) {
        this.diagnoseStart = diagnoseStart;
    }

    public long getDiagnoseEnd() {
        return diagnoseEnd;
    }

    public void setDiagnoseEnd(long diagnoseEnd) {
        this.diagnoseEnd = diagnoseEnd;
    }

    public String getNsinfo() {
        return nsinfo;
    }

    public void setNsinfo(String nsinfo) {
        this.nsinfo = nsinfo;
    }

    public int getNetEnvironment() {
        return netEnvironment;
    }

    public void setNetEnvironment(int netEnvironment) {
        this.netEnvironment = netEnvironment;
    }

    public String getPingResult() {
        return pingResult;
    }

    public void setPingResult(String pingResult) {
        this.pingResult = pingResult;
    }

    public String getTraceRouteResult() {
        return traceRouteResult;
    }

    public void setTraceRouteResult(String traceRouteResult) {
        this.traceRouteResult = traceRouteResult;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getDiagnoseReason() {
        return diagnoseReason;
    }

    public void setDiagnoseReason(String diagnoseReason) {
        this.diagnoseReason = diagnoseReason;
    }

    /**
     * A result counts as empty only when the ping, traceroute and name-server texts are all null
     * or empty; the other fields are ignored. For example, pingResult "", traceRouteResult null
     * and nsinfo "dns = x" give false.
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(pingResult) && TextUtils.isEmpty(traceRouteResult) && TextUtils.isEmpty(nsinfo);
    }

    public String getUnknownNetwork() {
        return unknownNetwork;
    }

    public void setUnknownNetwork(String unknownNetwork) {
        this.unknownNetwork = unknownNetwork;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getProcessId() {
        return processId;
    }

    public void setProcessId(int processId) {
        this.processId = processId;
    }

    public String getNetworkState() {
        return networkState;
    }

    public void setNetworkState(String networkState) {
        this.networkState = networkState;
    }

    public String getClientIpPingInfo() {
        return clientIpPingInfo;
    }

    public void setClientIpPingInfo(String clientIpPingInfo) {
        this.clientIpPingInfo = clientIpPingInfo;
    }

    public String getDiagnoseIp() {
        return diagnoseIp;
    }

    public void setDiagnoseIp(String diagnoseIp) {
        this.diagnoseIp = diagnoseIp;
    }

    public boolean isProxy() {
        return isProxy;
    }

    public void setProxy(boolean proxy) {
        isProxy = proxy;
    }
}
