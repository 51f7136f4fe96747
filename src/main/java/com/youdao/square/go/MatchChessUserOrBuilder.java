package com.youdao.square.go;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read access shared by the message and its builder. String getters never return null; an unset
 * field reads as an empty string, so callers cannot tell unset from set to empty.
 */
public interface MatchChessUserOrBuilder extends
    // @@protoc_insertion_point(interface_extends:MatchChessUser)
    MessageLiteOrBuilder {

  /**
   * <code>string userId = 1;</code>
   */
  String getUserId();
  /**
   * <code>string userId = 1;</code>
   */
  ByteString
      getUserIdBytes();

  /**
   * <code>string nickName = 2;</code>
   */
  String getNickName();
  /**
   * <code>string nickName = 2;</code>
   */
  ByteString
      getNickNameBytes();

  /**
   * <code>string avatar = 3;</code>
   */
  String getAvatar();
  /**
   * <code>string avatar = 3;</code>
   */
  ByteString
      getAvatarBytes();

  /**
   * <code>string avatarFrame = 4;</code>
   */
  String getAvatarFrame();
  /**
   * <code>string avatarFrame = 4;</code>
   */
  ByteString
      getAvatarFrameBytes();

  /**
   * <code>string userLevel = 5;</code>
   */
  String getUserLevel();
  /**
   * <code>string userLevel = 5;</code>
   */
  ByteString
      getUserLevelBytes();
}
