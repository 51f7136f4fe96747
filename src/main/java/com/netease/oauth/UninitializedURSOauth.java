package com.netease.oauth;

/**
 * What obtain gives for a product without an account SDK instance or OAuth setup: it has no
 * instance, so its calls do nothing.
 */
class UninitializedURSOauth extends URSOauth {

    UninitializedURSOauth(String product) {
        super(product, null);
    }
}
