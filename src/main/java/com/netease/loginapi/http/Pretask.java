package com.netease.loginapi.http;

import com.netease.loginapi.expose.URSAPI;

/**
 * 前置任务。一些请求需要先执行其它任务的结果，并将该结果作为参数传给自己，则可组装成一个前置任务。<br/>
 */
public interface Pretask {
    /**
     * 任务最终将请求到对应API，因此需要提供该API
     *
     * @see URSAPI
     */
    URSAPI getAPI();

    /**
     * 执行任务，返回任务结果
     *
     * @throws PretaskException 任务执行失败
     */
    Object execute() throws PretaskException;
}
