/*
 * Collects request URLs in one static buffer shared by all callers, one line each ending in CRLF;
 * empty input is skipped.
 */
package com.netease.loginapi.http.impl;

import android.text.TextUtils;

import com.netease.loginapi.expose.Reserved;

public class URSHttpLog implements Reserved {
    static StringBuilder stringBuilder = new StringBuilder();

    public static synchronized void addLog(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }

        stringBuilder.append(content);
        stringBuilder.append("\r\n");
    }

    /**
     * Returns everything collected and starts a fresh, empty buffer.
     */
    public static synchronized String popLog() {
        String log = stringBuilder.toString();
        stringBuilder = new StringBuilder();
        return log;
    }
}
