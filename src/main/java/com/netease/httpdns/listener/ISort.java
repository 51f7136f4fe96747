package com.netease.httpdns.listener;

import java.util.List;

/**
 * Orders a domain's addresses, best first.
 */
public interface ISort {
    List<String> sort(List<String> ips);
}
