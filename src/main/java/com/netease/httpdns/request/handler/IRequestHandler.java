package com.netease.httpdns.request.handler;

import com.netease.httpdns.module.NAHttpEntity;
import com.netease.httpdns.provider.dal.model.DNSServer;
import com.netease.httpdns.request.DomainRequestTask;
import com.netease.httpdns.request.ServerRequestTask;

/**
 * 请求 handler 顶级接口。
 *
 * @see DomainRequestHandler
 * @see AbstractRequestHandler
 */
public interface IRequestHandler {

    /**
     * 请求服务器地址。
     *
     * @param serverRequestTask 服务器请求任务
     * @return DNSServer
     * @see ServerRequestTask
     */
    DNSServer requestServerDiscovery(ServerRequestTask serverRequestTask);

    /**
     * 请求域名解析。
     *
     * @param domainRequestTask 域名请求任务
     * @return http请求实体类
     * @throws Exception 异常
     * @see DomainRequestTask
     * @see NAHttpEntity
     */
    NAHttpEntity requestDomainResolve(DomainRequestTask domainRequestTask) throws Exception;
}
