package com.netease.android.extension.modular.base;

import com.netease.android.extension.modular.AbstractSDKModule;

/**
 * The first module of every instance; it owns the instance configuration.
 */
public abstract class SDKConfigurationModule<C> extends AbstractSDKModule<C> {
}
