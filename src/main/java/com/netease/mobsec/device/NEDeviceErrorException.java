package com.netease.mobsec.device;

/**
 * Thrown for a call the SDK cannot accept, such as a missing callback.
 */
public class NEDeviceErrorException extends RuntimeException {
    public NEDeviceErrorException(String message) {
        super(message);
    }
}
