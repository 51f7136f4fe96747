/*
 * Wraps a URSException from a failed pretask and records that task's API at construction, returned
 * by getAPI.
 */
package com.netease.loginapi.http;

import com.netease.loginapi.expose.URSAPI;
import com.netease.loginapi.expose.URSException;

public class PretaskException extends URSException {
    private URSAPI api;

    public PretaskException(Pretask task, URSException cause){
        super(cause);
        api = task.getAPI();
    }

    public URSAPI getAPI() {
        return api;
    }
}
