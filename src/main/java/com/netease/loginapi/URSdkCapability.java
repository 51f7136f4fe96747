package com.netease.loginapi;

/**
 * An add-on set up on a product's SDK, such as third-party login.
 */
public interface URSdkCapability {

    String getName();

    /**
     * Lowest SDK version the capability works with; none by default.
     */
    default String requiredMinSdkVersion() {
        return "0";
    }

    void setup(URSdkEnv env);

    Object get();

    void release() throws URSCapabilityException;

    String[] requirePermissions();

    class URSCapabilityException extends Exception {
        public URSCapabilityException(String message) {
            super(message);
        }
    }
}
