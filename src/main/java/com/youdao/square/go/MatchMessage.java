package com.youdao.square.go;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Protobuf type {@code MatchMessage}
 */
public final class MatchMessage extends
    GeneratedMessageLite<
        MatchMessage, MatchMessage.Builder> implements
    // @@protoc_insertion_point(message_implements:MatchMessage)
    MatchMessageOrBuilder {
  private MatchMessage() {
  }
  private int bitField0_;
  public static final int GAMEID_FIELD_NUMBER = 1;
  private long gameId_;
  /**
   * <code>int64 gameId = 1;</code>
   */
  @Override
  public long getGameId() {
    return gameId_;
  }
  /**
   * <code>int64 gameId = 1;</code>
   */
  private void setGameId(long value) {
    
    gameId_ = value;
  }
  /**
   * <code>int64 gameId = 1;</code>
   */
  private void clearGameId() {
    
    gameId_ = 0L;
  }

  public static final int MATCHUSER_FIELD_NUMBER = 2;
  private MatchChessUser matchUser_;
  /**
   * <code>.MatchChessUser matchUser = 2;</code>
   */
  @Override
  public boolean hasMatchUser() {
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * <code>.MatchChessUser matchUser = 2;</code>
   */
  @Override
  public MatchChessUser getMatchUser() {
    return matchUser_ == null ? MatchChessUser.getDefaultInstance() : matchUser_;
  }
  /**
   * <code>.MatchChessUser matchUser = 2;</code>
   */
  private void setMatchUser(MatchChessUser value) {
    value.getClass();
  matchUser_ = value;
    bitField0_ |= 0x00000001;
    }
  /**
   * <code>.MatchChessUser matchUser = 2;</code>
   */
  @SuppressWarnings("ReferenceEquality")
  private void mergeMatchUser(MatchChessUser value) {
    value.getClass();
  if (matchUser_ != null &&
        matchUser_ != MatchChessUser.getDefaultInstance()) {
      matchUser_ =
        MatchChessUser.newBuilder(matchUser_).mergeFrom(value).buildPartial();
    } else {
      matchUser_ = value;
    }
    bitField0_ |= 0x00000001;
  }
  /**
   * <code>.MatchChessUser matchUser = 2;</code>
   */
  private void clearMatchUser() {  matchUser_ = null;
    bitField0_ = (bitField0_ & ~0x00000001);
  }

  public static MatchMessage parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static MatchMessage parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static MatchMessage parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static MatchMessage parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static MatchMessage parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static MatchMessage parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static MatchMessage parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static MatchMessage parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static MatchMessage parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static MatchMessage parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static MatchMessage parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static MatchMessage parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(MatchMessage prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code MatchMessage}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        MatchMessage, Builder> implements
      // @@protoc_insertion_point(builder_implements:MatchMessage)
      MatchMessageOrBuilder {
    // Construct using MatchMessage.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>int64 gameId = 1;</code>
     */
    @Override
    public long getGameId() {
      return instance.getGameId();
    }
    /**
     * <code>int64 gameId = 1;</code>
     */
    public Builder setGameId(long value) {
      copyOnWrite();
      instance.setGameId(value);
      return this;
    }
    /**
     * <code>int64 gameId = 1;</code>
     */
    public Builder clearGameId() {
      copyOnWrite();
      instance.clearGameId();
      return this;
    }

    /**
     * <code>.MatchChessUser matchUser = 2;</code>
     */
    @Override
    public boolean hasMatchUser() {
      return instance.hasMatchUser();
    }    /**
     * <code>.MatchChessUser matchUser = 2;</code>
     */
    @Override
    public MatchChessUser getMatchUser() {
      return instance.getMatchUser();
    }
    /**
     * <code>.MatchChessUser matchUser = 2;</code>
     */
    public Builder setMatchUser(MatchChessUser value) {
      copyOnWrite();
      instance.setMatchUser(value);
      return this;
      }
    /**
     * <code>.MatchChessUser matchUser = 2;</code>
     */
    public Builder setMatchUser(
        MatchChessUser.Builder builderForValue) {
      copyOnWrite();
      instance.setMatchUser(builderForValue.build());
      return this;
    }
    /**
     * <code>.MatchChessUser matchUser = 2;</code>
     */
    public Builder mergeMatchUser(MatchChessUser value) {
      copyOnWrite();
      instance.mergeMatchUser(value);
      return this;
    }
    /**
     * <code>.MatchChessUser matchUser = 2;</code>
     */
    public Builder clearMatchUser() {  copyOnWrite();
      instance.clearMatchUser();
      return this;
    }

    // @@protoc_insertion_point(builder_scope:MatchMessage)
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new MatchMessage();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "gameId_",
            "matchUser_",
          };
          String info =
              "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0002\u0002\u1009" +
              "\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<MatchMessage> parser = PARSER;
        if (parser == null) {
          synchronized (MatchMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<MatchMessage>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  // @@protoc_insertion_point(class_scope:MatchMessage)
  private static final MatchMessage DEFAULT_INSTANCE;
  static {
    MatchMessage defaultInstance = new MatchMessage();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      MatchMessage.class, defaultInstance);
  }

  public static MatchMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<MatchMessage> PARSER;

  public static com.google.protobuf.Parser<MatchMessage> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
