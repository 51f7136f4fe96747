/*
 * Lists the IP stack environments, plus failure and domain states, each with a numeric code and a
 * description. parse maps a code back to its constant.
 */
package com.netease.httpdns.module;

public enum IpEnvironment {

    IPV4(0x10, "IPV4单栈环境"),
    IPV6(0x20, "IPV6单栈环境"),
    IP_DUAL_STACK(0x40, "IPV4、IPV6双栈环境"),
    NETWORK_UNKNOWN(0x50, "未知网络"),
    FAILED(0x80, "失败"),
    DOMAIN(0x90, "Domain");

    private String desc;
    private int code;

    IpEnvironment(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Linear scan over values(); any unmatched code falls back to NETWORK_UNKNOWN, so 0x20 gives
     * IPV6 while 0x30 gives NETWORK_UNKNOWN.
     */
    public static IpEnvironment parse(int code) {
        IpEnvironment[] ipEnvironments = IpEnvironment.values();
        for (IpEnvironment ipEnvironment : ipEnvironments) {
            if (code == ipEnvironment.code) {
                return ipEnvironment;
            }
        }
        return NETWORK_UNKNOWN;
    }
}
