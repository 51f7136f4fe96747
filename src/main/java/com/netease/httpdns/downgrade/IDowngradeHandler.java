/*
 * Contract for one level of the downgrade chain kept by DowngradeManager.
 */
package com.netease.httpdns.downgrade;

import com.netease.httpdns.module.IpEnvironment;

public interface IDowngradeHandler {

    void onDowngrade();      //用于降级处理

    IpEnvironment getUseIpType();  //获取使用ip类型
}
