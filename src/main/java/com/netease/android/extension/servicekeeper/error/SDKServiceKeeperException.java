package com.netease.android.extension.servicekeeper.error;

/**
 * Thrown when a service cannot be registered.
 */
public class SDKServiceKeeperException extends Exception {
    public SDKServiceKeeperException(String message) {
        super(message);
    }
}
