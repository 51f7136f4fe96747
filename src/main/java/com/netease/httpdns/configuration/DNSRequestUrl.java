package com.netease.httpdns.configuration;

/**
 * Built-in HttpDNS server addresses (documentation addresses here; the real ones are not in the
 * tree).
 */
public interface DNSRequestUrl {
    String[] REQUEST_URL_IPV4 = {"192.0.2.10", "198.51.100.10"};
    String[] REQUEST_URL_IPV6 = {"2001:db8::10", "2001:db8::20"};
}
