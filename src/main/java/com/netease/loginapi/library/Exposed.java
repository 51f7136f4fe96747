package com.netease.loginapi.library;

/**
 * A response that hands its callers a result object of its own choosing.
 */
public interface Exposed {
    /**
     * @param isNeedFilter true for the old handler callbacks, false for the API callback
     */
    Object getExposedData(boolean isNeedFilter);
}
