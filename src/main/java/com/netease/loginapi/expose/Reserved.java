package com.netease.loginapi.expose;

/**
 * Marks the SDK's types that must keep their names.
 */
public interface Reserved {
}
