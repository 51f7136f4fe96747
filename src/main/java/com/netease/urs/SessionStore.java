package com.netease.urs;

/**
 * Keeps the session of the logins; a session the server reports expired for a path is dropped.
 */
public interface SessionStore {
    void clearSession(String path);
}
