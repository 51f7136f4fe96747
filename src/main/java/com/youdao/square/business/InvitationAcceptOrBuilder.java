package com.youdao.square.business;

/**
 * Read access shared by InvitationAccept and its Builder; field numbers are 1 and 3, and 2 is not
 * used.
 */
public interface InvitationAcceptOrBuilder extends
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

    /**
     * <code>string gameId = 3;</code>
     * @return The gameId.
     */
    String getGameId();
    /**
     * <code>string gameId = 3;</code>
     * @return The bytes for gameId.
     */
    com.google.protobuf.ByteString
    getGameIdBytes();
}
