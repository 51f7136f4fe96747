package com.youdao.square.business;

/**
 * Read access shared by InvitationReject and its Builder: the invitation id (field 1).
 */
public interface InvitationRejectOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>string id = 1;</code>
     * @return The id.
     */
    String getId();
    /**
     * <code>string id = 1;</code>
     * @return The bytes for id.
     */
    com.google.protobuf.ByteString
    getIdBytes();
}
