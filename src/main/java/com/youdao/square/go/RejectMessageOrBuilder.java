package com.youdao.square.go;

/**
 * Read access shared by RejectMessage and its Builder: the rejection reason (field 1).
 */
public interface RejectMessageOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>string reason = 1;</code>
     * @return The reason.
     */
    String getReason();
    /**
     * <code>string reason = 1;</code>
     * @return The bytes for reason.
     */
    com.google.protobuf.ByteString
    getReasonBytes();
}
