package com.netease.loginapi.expose;

/**
 * Marks the SDK's types whose public methods must keep their names.
 */
public interface MethodReserved {
}
