package com.netease.android.extension.servicekeeper.service;

/**
 * A service held by a service keeper, found again by its unique id.
 */
public interface IServiceTick {
    Object getServiceUniqueId();
}
