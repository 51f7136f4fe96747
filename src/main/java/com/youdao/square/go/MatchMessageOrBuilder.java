package com.youdao.square.go;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read access shared by the message and its builder. gameId reads zero when unset; hasMatchUser
 * tells whether matchUser was set, since its getter returns a default instance instead of null.
 */
public interface MatchMessageOrBuilder extends
    // @@protoc_insertion_point(interface_extends:MatchMessage)
    MessageLiteOrBuilder {
  /**
   * <code>int64 gameId = 1;</code>
   */
  long getGameId();

  /**
   * <code>.MatchChessUser matchUser = 2;</code>
   */
  boolean hasMatchUser();
  /**
   * <code>.MatchChessUser matchUser = 2;</code>
   */
  MatchChessUser getMatchUser();
}
