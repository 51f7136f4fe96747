/*
 * Immutable holder for an identifier string; the limitAdTracking argument is accepted but not
 * stored.
 */
package com.netease.mobsec.device;

public final class IdValue {
    public final String value;

    public IdValue(String value, boolean limitAdTracking) {
        this.value = value;
    }
}
