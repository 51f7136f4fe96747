package com.netease.urs.model;

/**
 * How much device data the SDK may collect.
 */
public enum PrivacyLevel {
    LOOSE, STRICT
}
