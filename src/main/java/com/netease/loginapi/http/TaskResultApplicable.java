package com.netease.loginapi.http;

import com.netease.loginapi.expose.URSAPI;

/**
 * Accepts a result object tagged with the URSAPI it belongs to.
 */
public interface TaskResultApplicable {
    void applyTaskResult(URSAPI api, Object result);
}
