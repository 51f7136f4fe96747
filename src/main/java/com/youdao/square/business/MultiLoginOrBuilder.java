/*
 * Read-only view of the login time, shared by MultiLogin and its Builder.
 */
package com.youdao.square.business;

import com.google.protobuf.MessageLiteOrBuilder;

public interface MultiLoginOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * @return The loginTime.
     */
    long getLoginTime();
}
