/*
 * Gives a holder that cannot be instantiated and whose registerAllExtensions leaves the registry
 * unchanged.
 */
package com.youdao.square.business;

import com.google.protobuf.ExtensionRegistryLite;

public final class SocketMsgOuterClass {
    private SocketMsgOuterClass() {
    }

    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

}
