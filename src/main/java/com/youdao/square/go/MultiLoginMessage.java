package com.youdao.square.go;

public final class MultiLoginMessage extends
        com.google.protobuf.GeneratedMessageLite<
                MultiLoginMessage, MultiLoginMessage.Builder> implements
        MultiLoginMessageOrBuilder {
    private MultiLoginMessage() {
    }

    public static final int GAMEID_FIELD_NUMBER = 1;
    private long gameId_;

    /**
     * <pre>
     *同时登录了其它游戏
     * </pre>
     *
     * <code>int64 gameId = 1;</code>
     * @return The gameId.
     */
    @Override
    public long getGameId() {
        return gameId_;
    }

    /**
     * <code>int64 gameId = 1;</code>
     * @param value The gameId to set.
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

    public static final int USERSTATUS_FIELD_NUMBER = 2;
    private int userStatus_;

    /**
     * <pre>
     *多开时此用户在游戏广场的状态
     * </pre>
     *
     * <code>int32 userStatus = 2;</code>
     * @return The userStatus.
     */
    @Override
    public int getUserStatus() {
        return userStatus_;
    }

    /**
     * <code>int32 userStatus = 2;</code>
     * @param value The userStatus to set.
     */
    private void setUserStatus(int value) {

        userStatus_ = value;
    }

    /**
     * <code>int32 userStatus = 2;</code>
     */
    private void clearUserStatus() {

        userStatus_ = 0;
    }

    public static MultiLoginMessage parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static MultiLoginMessage parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MultiLoginMessage parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static MultiLoginMessage parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MultiLoginMessage parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static MultiLoginMessage parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MultiLoginMessage parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static MultiLoginMessage parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static MultiLoginMessage parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static MultiLoginMessage parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static MultiLoginMessage parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static MultiLoginMessage parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MultiLoginMessage.Builder newBuilder() {
        return (MultiLoginMessage.Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static MultiLoginMessage.Builder newBuilder(MultiLoginMessage prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    MultiLoginMessage, MultiLoginMessage.Builder> implements
            MultiLoginMessageOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>int64 gameId = 1;</code>
         * @return The gameId.
         */
        @Override
        public long getGameId() {
            return instance.getGameId();
        }
        /**
         * <code>int64 gameId = 1;</code>
         * @param value The gameId to set.
         * @return This builder for chaining.
         */
        public Builder setGameId(long value) {
            copyOnWrite();
            instance.setGameId(value);
            return this;
        }
        /**
         * <code>int64 gameId = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearGameId() {
            copyOnWrite();
            instance.clearGameId();
            return this;
        }

        /**
         * <code>int32 userStatus = 2;</code>
         * @return The userStatus.
         */
        @Override
        public int getUserStatus() {
            return instance.getUserStatus();
        }
        /**
         * <code>int32 userStatus = 2;</code>
         * @param value The userStatus to set.
         * @return This builder for chaining.
         */
        public Builder setUserStatus(int value) {
            copyOnWrite();
            instance.setUserStatus(value);
            return this;
        }
        /**
         * <code>int32 userStatus = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearUserStatus() {
            copyOnWrite();
            instance.clearUserStatus();
            return this;
        }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new MultiLoginMessage();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "gameId_",
                        "userStatus_",
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0002\u0002\u0004";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<MultiLoginMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (MultiLoginMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<MultiLoginMessage>(
                                            DEFAULT_INSTANCE);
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


    private static final MultiLoginMessage DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new MultiLoginMessage();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                MultiLoginMessage.class, DEFAULT_INSTANCE);
    }

    public static MultiLoginMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<MultiLoginMessage> PARSER;

    public static com.google.protobuf.Parser<MultiLoginMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
