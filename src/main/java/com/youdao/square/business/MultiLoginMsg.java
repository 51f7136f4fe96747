/*
 * Gives a holder that cannot be instantiated and whose extension registration adds nothing.
 */
package com.youdao.square.business;

import com.google.protobuf.ExtensionRegistryLite;

public final class MultiLoginMsg {
    private MultiLoginMsg() {
    }

    /**
     * Leaves the registry unchanged.
     */
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

}
