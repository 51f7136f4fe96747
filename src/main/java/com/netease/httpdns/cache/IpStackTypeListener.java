package com.netease.httpdns.cache;

import com.netease.httpdns.module.IpEnvironment;

public interface IpStackTypeListener {
    /**
     * This interface will be called when the network type changes,
     * the IPv4/IPv6 type can be obtained from the interface input parameters, and the IP type of the resolution server can be changed by calling the interface
     *
     * @param type IPV4/IPV6
     */
    void onIpStackTypeChange(IpEnvironment type);

}
