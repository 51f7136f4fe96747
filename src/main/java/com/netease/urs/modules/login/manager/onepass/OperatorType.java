package com.netease.urs.modules.login.manager.onepass;

/**
 * The SIM's carrier: China Mobile, China Telecom, China Unicom, or unknown.
 */
public enum OperatorType {
    CM, CT, CU, UNKNOWN
}
