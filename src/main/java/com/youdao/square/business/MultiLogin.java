package com.youdao.square.business;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class MultiLogin extends
        GeneratedMessageLite<MultiLogin, MultiLogin.Builder> implements
        MultiLoginOrBuilder {
    private MultiLogin() {
    }

    public static final int LOGINTIME_FIELD_NUMBER = 1;
    private long loginTime_;

    /**
     * @return The loginTime.
     */
    @Override
    public long getLoginTime() {
        return loginTime_;
    }

    /**
     * @param value The loginTime to set.
     */
    private void setLoginTime(long value) {

        loginTime_ = value;
    }

    private void clearLoginTime() {

        loginTime_ = 0L;
    }

    public static MultiLogin parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MultiLogin parseFrom(ByteBuffer data,
                                       ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data,
                extensionRegistry);
    }

    public static MultiLogin parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MultiLogin parseFrom(ByteString data,
                                       ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data,
                extensionRegistry);
    }

    public static MultiLogin parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MultiLogin parseFrom(byte[] data,
                                       ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data,
                extensionRegistry);
    }

    public static MultiLogin parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static MultiLogin parseFrom(InputStream input,
                                       ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input,
                extensionRegistry);
    }

    public static MultiLogin parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static MultiLogin parseDelimitedFrom(InputStream input,
                                                ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MultiLogin parseFrom(CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static MultiLogin parseFrom(CodedInputStream input,
                                       ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input,
                extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(MultiLogin prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code MultiLogin}
     */
    public static final class Builder extends GeneratedMessageLite.Builder<MultiLogin, Builder> implements
            MultiLoginOrBuilder {
        // Construct using com.youdao.square.business.MultiLogin.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * @return The loginTime.
         */
        @Override
        public long getLoginTime() {
            return instance.getLoginTime();
        }

        /**
         * @param value The loginTime to set.
         */
        public Builder setLoginTime(long value) {
            copyOnWrite();
            instance.setLoginTime(value);
            return this;
        }

        public Builder clearLoginTime() {
            copyOnWrite();
            instance.clearLoginTime();
            return this;
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new MultiLogin();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "loginTime_",
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0002";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<MultiLogin> parser = PARSER;
                if (parser == null) {
                    synchronized (MultiLogin.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<MultiLogin>(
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


    private static final MultiLogin DEFAULT_INSTANCE;

    static {
        MultiLogin defaultInstance = new MultiLogin();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                MultiLogin.class, defaultInstance);
    }

    public static MultiLogin getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<MultiLogin> PARSER;

    public static Parser<MultiLogin> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
