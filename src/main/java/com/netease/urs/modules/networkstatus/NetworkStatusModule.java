package com.netease.urs.modules.networkstatus;

import com.netease.android.extension.modular.AbstractSDKModule;
import com.netease.urs.model.URSConfig;

/**
 * Module of the network state; requests read it through NetworkChecker.
 */
public class NetworkStatusModule extends AbstractSDKModule<URSConfig> {
}
