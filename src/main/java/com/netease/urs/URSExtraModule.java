package com.netease.urs;

import com.netease.android.extension.modular.AbstractSDKModule;
import com.netease.urs.model.URSConfig;

/**
 * Module of the instance's optional features.
 */
public class URSExtraModule extends AbstractSDKModule<URSConfig> {
}
