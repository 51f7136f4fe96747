package com.youdao.square.go;

/**
 * Read access shared by MultiLoginMessage and its Builder: the other game the user is logged in to
 * (field 1) and the user's status in the square (field 2).
 */
public interface MultiLoginMessageOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>int64 gameId = 1;</code>
     * @return The gameId.
     */
    long getGameId();

    /**
     * <code>int32 userStatus = 2;</code>
     * @return The userStatus.
     */
    int getUserStatus();
}
