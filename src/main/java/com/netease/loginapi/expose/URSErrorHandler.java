package com.netease.loginapi.expose;

import android.content.Context;

/**
 * Handles the errors of one type for every API; true means handled, so the caller's own callback
 * is not told.
 */
public interface URSErrorHandler {
    boolean handle(Context context, URSAPI api, int type, int code, String msg, Object error);
}
