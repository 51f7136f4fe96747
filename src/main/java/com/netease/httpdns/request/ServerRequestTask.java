/*
 * Holds the state for one /s server-discovery call: the listener and network session id from the
 * caller, the two stack types, the IPv4 and IPv6 addresses already tried, and a retry counter that
 * handlers can update as they go.
 */
package com.netease.httpdns.request;

import android.text.TextUtils;

import com.netease.httpdns.listener.RequestStatusListener;
import com.netease.httpdns.module.IpEnvironment;

import java.util.ArrayList;
import java.util.List;

public class ServerRequestTask {

    private RequestStatusListener listener;

    private String networkSessionId;

    /**
     * The type the handler was chosen for. networkEnvironment below holds the stack the probe
     * measured.
     */
    private IpEnvironment useIpType;

    private IpEnvironment networkEnvironment;

    /**
     * Both lists start empty and only grow. The getters return the live lists, not copies.
     */
    private List<String> usedListIpv4 = new ArrayList<>();
    private List<String> usedListIpv6 = new ArrayList<>();

    /**
     * Starts at zero and only ever increases, through addRetryTime.
     */
    private int retryTime = 0;

    public RequestStatusListener getListener() {
        return listener;
    }

    public void setListener(RequestStatusListener listener) {
        this.listener = listener;
    }

    public String getNetworkSessionId() {
        return networkSessionId;
    }

    public void setNetworkSessionId(String networkSessionId) {
        this.networkSessionId = networkSessionId;
    }

    public IpEnvironment getUseIpType() {
        return useIpType;
    }

    public void setUseIpType(IpEnvironment useIpType) {
        this.useIpType = useIpType;
    }

    public IpEnvironment getNetworkEnvironment() {
        return networkEnvironment;
    }

    public void setNetworkEnvironment(IpEnvironment networkEnvironment) {
        this.networkEnvironment = networkEnvironment;
    }

    public List<String> getUsedListIpv4() {
        return usedListIpv4;
    }

    /**
     * Null or empty addresses are ignored, so the lists hold only non-empty strings. Repeated
     * addresses are kept.
     */
    public void addUsedIpv4(String ip) {
        if (TextUtils.isEmpty(ip)) {
            return;
        }
        usedListIpv4.add(ip);
    }

    public List<String> getUsedListIpv6() {
        return usedListIpv6;
    }

    public void addUsedIpv6(String ip) {
        if (TextUtils.isEmpty(ip)) {
            return;
        }
        usedListIpv6.add(ip);
    }

    public int getRetryTime() {
        return retryTime;
    }

    public void addRetryTime() {
        this.retryTime++;
    }
}
