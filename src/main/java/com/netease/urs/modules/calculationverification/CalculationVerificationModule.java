package com.netease.urs.modules.calculationverification;

import com.netease.android.extension.modular.AbstractSDKModule;
import com.netease.urs.model.URSConfig;

/**
 * Module of the calculation challenges.
 */
public class CalculationVerificationModule extends AbstractSDKModule<URSConfig> {
}
