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
 * Protobuf type {@code MatchChessUser}
 */
public final class MatchChessUser extends
    GeneratedMessageLite<
        MatchChessUser, MatchChessUser.Builder> implements
    // @@protoc_insertion_point(message_implements:MatchChessUser)
    MatchChessUserOrBuilder {
  private MatchChessUser() {
    userId_ = "";
    nickName_ = "";
    avatar_ = "";
    avatarFrame_ = "";
    userLevel_ = "";
  }
  public static final int USERID_FIELD_NUMBER = 1;
  private String userId_;
  /**
   * <code>string userId = 1;</code>
   */
  @Override
  public String getUserId() {
    return userId_;
  }
  /**
   * <code>string userId = 1;</code>
   */
  @Override
  public ByteString
      getUserIdBytes() {
    return ByteString.copyFromUtf8(userId_);
  }
  /**
   * <code>string userId = 1;</code>
   */
  private void setUserId(
      String value) {
    java.lang.Class<?> valueClass = value.getClass();
  
    userId_ = value;
  }
  /**
   * <code>string userId = 1;</code>
   */
  private void clearUserId() {
    
    userId_ = getDefaultInstance().getUserId();
  }
  /**
   * <code>string userId = 1;</code>
   */
  private void setUserIdBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
      userId_ = value.toStringUtf8();
    
  }

  public static final int NICKNAME_FIELD_NUMBER = 2;
  private String nickName_;
  /**
   * <code>string nickName = 2;</code>
   */
  @Override
  public String getNickName() {
    return nickName_;
  }
  /**
   * <code>string nickName = 2;</code>
   */
  @Override
  public ByteString
      getNickNameBytes() {
    return ByteString.copyFromUtf8(nickName_);
  }
  /**
   * <code>string nickName = 2;</code>
   */
  private void setNickName(
      String value) {
    java.lang.Class<?> valueClass = value.getClass();
  
    nickName_ = value;
  }
  /**
   * <code>string nickName = 2;</code>
   */
  private void clearNickName() {
    
    nickName_ = getDefaultInstance().getNickName();
  }
  /**
   * <code>string nickName = 2;</code>
   */
  private void setNickNameBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
      nickName_ = value.toStringUtf8();
    
  }

  public static final int AVATAR_FIELD_NUMBER = 3;
  private String avatar_;
  /**
   * <code>string avatar = 3;</code>
   */
  @Override
  public String getAvatar() {
    return avatar_;
  }
  /**
   * <code>string avatar = 3;</code>
   */
  @Override
  public ByteString
      getAvatarBytes() {
    return ByteString.copyFromUtf8(avatar_);
  }
  /**
   * <code>string avatar = 3;</code>
   */
  private void setAvatar(
      String value) {
    java.lang.Class<?> valueClass = value.getClass();
  
    avatar_ = value;
  }
  /**
   * <code>string avatar = 3;</code>
   */
  private void clearAvatar() {
    
    avatar_ = getDefaultInstance().getAvatar();
  }
  /**
   * <code>string avatar = 3;</code>
   */
  private void setAvatarBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
      avatar_ = value.toStringUtf8();
    
  }

  public static final int AVATARFRAME_FIELD_NUMBER = 4;
  private String avatarFrame_;
  /**
   * <code>string avatarFrame = 4;</code>
   */
  @Override
  public String getAvatarFrame() {
    return avatarFrame_;
  }
  /**
   * <code>string avatarFrame = 4;</code>
   */
  @Override
  public ByteString
      getAvatarFrameBytes() {
    return ByteString.copyFromUtf8(avatarFrame_);
  }
  /**
   * <code>string avatarFrame = 4;</code>
   */
  private void setAvatarFrame(
      String value) {
    java.lang.Class<?> valueClass = value.getClass();
  
    avatarFrame_ = value;
  }
  /**
   * <code>string avatarFrame = 4;</code>
   */
  private void clearAvatarFrame() {
    
    avatarFrame_ = getDefaultInstance().getAvatarFrame();
  }
  /**
   * <code>string avatarFrame = 4;</code>
   */
  private void setAvatarFrameBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
      avatarFrame_ = value.toStringUtf8();
    
  }

  public static final int USERLEVEL_FIELD_NUMBER = 5;
  private String userLevel_;
  /**
   * <code>string userLevel = 5;</code>
   */
  @Override
  public String getUserLevel() {
    return userLevel_;
  }
  /**
   * <code>string userLevel = 5;</code>
   */
  @Override
  public ByteString
      getUserLevelBytes() {
    return ByteString.copyFromUtf8(userLevel_);
  }
  /**
   * <code>string userLevel = 5;</code>
   */
  private void setUserLevel(
      String value) {
    java.lang.Class<?> valueClass = value.getClass();
  
    userLevel_ = value;
  }
  /**
   * <code>string userLevel = 5;</code>
   */
  private void clearUserLevel() {
    
    userLevel_ = getDefaultInstance().getUserLevel();
  }
  /**
   * <code>string userLevel = 5;</code>
   */
  private void setUserLevelBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
      userLevel_ = value.toStringUtf8();
    
  }

  public static MatchChessUser parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static MatchChessUser parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static MatchChessUser parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static MatchChessUser parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static MatchChessUser parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static MatchChessUser parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static MatchChessUser parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static MatchChessUser parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static MatchChessUser parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static MatchChessUser parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static MatchChessUser parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static MatchChessUser parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(MatchChessUser prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code MatchChessUser}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        MatchChessUser, Builder> implements
      // @@protoc_insertion_point(builder_implements:MatchChessUser)
      MatchChessUserOrBuilder {
    // Construct using MatchChessUser.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>string userId = 1;</code>
     */
    @Override
    public String getUserId() {
      return instance.getUserId();
    }
    /**
     * <code>string userId = 1;</code>
     */
    @Override
    public ByteString
        getUserIdBytes() {
      return instance.getUserIdBytes();
    }
    /**
     * <code>string userId = 1;</code>
     */
    public Builder setUserId(
        String value) {
      copyOnWrite();
      instance.setUserId(value);
      return this;
    }
    /**
     * <code>string userId = 1;</code>
     */
    public Builder clearUserId() {
      copyOnWrite();
      instance.clearUserId();
      return this;
    }
    /**
     * <code>string userId = 1;</code>
     */
    public Builder setUserIdBytes(
        ByteString value) {
      copyOnWrite();
      instance.setUserIdBytes(value);
      return this;
    }

    /**
     * <code>string nickName = 2;</code>
     */
    @Override
    public String getNickName() {
      return instance.getNickName();
    }
    /**
     * <code>string nickName = 2;</code>
     */
    @Override
    public ByteString
        getNickNameBytes() {
      return instance.getNickNameBytes();
    }
    /**
     * <code>string nickName = 2;</code>
     */
    public Builder setNickName(
        String value) {
      copyOnWrite();
      instance.setNickName(value);
      return this;
    }
    /**
     * <code>string nickName = 2;</code>
     */
    public Builder clearNickName() {
      copyOnWrite();
      instance.clearNickName();
      return this;
    }
    /**
     * <code>string nickName = 2;</code>
     */
    public Builder setNickNameBytes(
        ByteString value) {
      copyOnWrite();
      instance.setNickNameBytes(value);
      return this;
    }

    /**
     * <code>string avatar = 3;</code>
     */
    @Override
    public String getAvatar() {
      return instance.getAvatar();
    }
    /**
     * <code>string avatar = 3;</code>
     */
    @Override
    public ByteString
        getAvatarBytes() {
      return instance.getAvatarBytes();
    }
    /**
     * <code>string avatar = 3;</code>
     */
    public Builder setAvatar(
        String value) {
      copyOnWrite();
      instance.setAvatar(value);
      return this;
    }
    /**
     * <code>string avatar = 3;</code>
     */
    public Builder clearAvatar() {
      copyOnWrite();
      instance.clearAvatar();
      return this;
    }
    /**
     * <code>string avatar = 3;</code>
     */
    public Builder setAvatarBytes(
        ByteString value) {
      copyOnWrite();
      instance.setAvatarBytes(value);
      return this;
    }

    /**
     * <code>string avatarFrame = 4;</code>
     */
    @Override
    public String getAvatarFrame() {
      return instance.getAvatarFrame();
    }
    /**
     * <code>string avatarFrame = 4;</code>
     */
    @Override
    public ByteString
        getAvatarFrameBytes() {
      return instance.getAvatarFrameBytes();
    }
    /**
     * <code>string avatarFrame = 4;</code>
     */
    public Builder setAvatarFrame(
        String value) {
      copyOnWrite();
      instance.setAvatarFrame(value);
      return this;
    }
    /**
     * <code>string avatarFrame = 4;</code>
     */
    public Builder clearAvatarFrame() {
      copyOnWrite();
      instance.clearAvatarFrame();
      return this;
    }
    /**
     * <code>string avatarFrame = 4;</code>
     */
    public Builder setAvatarFrameBytes(
        ByteString value) {
      copyOnWrite();
      instance.setAvatarFrameBytes(value);
      return this;
    }

    /**
     * <code>string userLevel = 5;</code>
     */
    @Override
    public String getUserLevel() {
      return instance.getUserLevel();
    }
    /**
     * <code>string userLevel = 5;</code>
     */
    @Override
    public ByteString
        getUserLevelBytes() {
      return instance.getUserLevelBytes();
    }
    /**
     * <code>string userLevel = 5;</code>
     */
    public Builder setUserLevel(
        String value) {
      copyOnWrite();
      instance.setUserLevel(value);
      return this;
    }
    /**
     * <code>string userLevel = 5;</code>
     */
    public Builder clearUserLevel() {
      copyOnWrite();
      instance.clearUserLevel();
      return this;
    }
    /**
     * <code>string userLevel = 5;</code>
     */
    public Builder setUserLevelBytes(
        ByteString value) {
      copyOnWrite();
      instance.setUserLevelBytes(value);
      return this;
    }

    // @@protoc_insertion_point(builder_scope:MatchChessUser)
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new MatchChessUser();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "userId_",
            "nickName_",
            "avatar_",
            "avatarFrame_",
            "userLevel_",
          };
          String info =
              "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0208\u0002\u0208" +
              "\u0003\u0208\u0004\u0208\u0005\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<MatchChessUser> parser = PARSER;
        if (parser == null) {
          synchronized (MatchChessUser.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<MatchChessUser>(DEFAULT_INSTANCE);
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


  // @@protoc_insertion_point(class_scope:MatchChessUser)
  private static final MatchChessUser DEFAULT_INSTANCE;
  static {
    MatchChessUser defaultInstance = new MatchChessUser();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      MatchChessUser.class, defaultInstance);
  }

  public static MatchChessUser getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<MatchChessUser> PARSER;

  public static com.google.protobuf.Parser<MatchChessUser> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
