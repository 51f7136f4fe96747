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

public final class SocketMsg extends
        GeneratedMessageLite<SocketMsg, SocketMsg.Builder> implements
        SocketMsgOrBuilder {
    private SocketMsg() {
        subject_ = "";
        data_ = ByteString.EMPTY;
    }

    public static final int SVID_FIELD_NUMBER = 1;
    private int svid_;

    /**
     * @return The svid.
     */
    @Override
    public int getSvid() {
        return svid_;
    }

    /**
     * @param value The svid to set.
     */
    private void setSvid(int value) {

        svid_ = value;
    }

    private void clearSvid() {

        svid_ = 0;
    }

    public static final int SUBJECT_FIELD_NUMBER = 2;
    private String subject_;

    /**
     * @return The subject.
     */
    @Override
    public String getSubject() {
        return subject_;
    }

    /**
     * @return The bytes for subject.
     */
    @Override
    public ByteString getSubjectBytes() {
        return ByteString.copyFromUtf8(subject_);
    }

    /**
     * @param value The subject to set.
     */
    private void setSubject(
            String value) {
        value.getClass();

        subject_ = value;
    }

    private void clearSubject() {

        subject_ = getDefaultInstance().getSubject();
    }

    /**
     * @param value The bytes for subject to set.
     */
    private void setSubjectBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);

        subject_ = value.toStringUtf8();
    }

    public static final int DATA_FIELD_NUMBER = 3;
    private ByteString data_;

    /**
     * @return The data.
     */
    @Override
    public ByteString getData() {
        return data_;
    }

    /**
     * @param value The data to set.
     */
    private void setData(ByteString value) {
        value.getClass();

        data_ = value;
    }

    private void clearData() {

        data_ = getDefaultInstance().getData();
    }

    public static SocketMsg parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SocketMsg parseFrom(ByteBuffer data,
                                      ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data,
                extensionRegistry);
    }

    public static SocketMsg parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SocketMsg parseFrom(ByteString data,
                                      ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data,
                extensionRegistry);
    }

    public static SocketMsg parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SocketMsg parseFrom(byte[] data,
                                      ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data,
                extensionRegistry);
    }

    public static SocketMsg parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SocketMsg parseFrom(InputStream input,
                                      ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input,
                extensionRegistry);
    }

    public static SocketMsg parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static SocketMsg parseDelimitedFrom(InputStream input,
                                               ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SocketMsg parseFrom(CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SocketMsg parseFrom(CodedInputStream input,
                                      ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input,
                extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(SocketMsg prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code SocketMsg}
     */
    public static final class Builder extends GeneratedMessageLite.Builder<SocketMsg, Builder> implements
            SocketMsgOrBuilder {
        // Construct using com.youdao.square.business.SocketMsg.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * @return The svid.
         */
        @Override
        public int getSvid() {
            return instance.getSvid();
        }

        /**
         * @param value The svid to set.
         */
        public Builder setSvid(int value) {
            copyOnWrite();
            instance.setSvid(value);
            return this;
        }

        public Builder clearSvid() {
            copyOnWrite();
            instance.clearSvid();
            return this;
        }

        /**
         * @return The subject.
         */
        @Override
        public String getSubject() {
            return instance.getSubject();
        }

        /**
         * @return The bytes for subject.
         */
        @Override
        public ByteString getSubjectBytes() {
            return instance.getSubjectBytes();
        }

        /**
         * @param value The subject to set.
         */
        public Builder setSubject(
                String value) {
            copyOnWrite();
            instance.setSubject(value);
            return this;
        }

        public Builder clearSubject() {
            copyOnWrite();
            instance.clearSubject();
            return this;
        }

        /**
         * @param value The bytes for subject to set.
         */
        public Builder setSubjectBytes(
                ByteString value) {
            copyOnWrite();
            instance.setSubjectBytes(value);
            return this;
        }

        /**
         * @return The data.
         */
        @Override
        public ByteString getData() {
            return instance.getData();
        }

        /**
         * @param value The data to set.
         */
        public Builder setData(ByteString value) {
            copyOnWrite();
            instance.setData(value);
            return this;
        }

        public Builder clearData() {
            copyOnWrite();
            instance.clearData();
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
                return new SocketMsg();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "svid_",
                        "subject_",
                        "data_",
                };
                String info =
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0004\u0002\u0208\u0003\n";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<SocketMsg> parser = PARSER;
                if (parser == null) {
                    synchronized (SocketMsg.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<SocketMsg>(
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


    private static final SocketMsg DEFAULT_INSTANCE;

    static {
        SocketMsg defaultInstance = new SocketMsg();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                SocketMsg.class, defaultInstance);
    }

    public static SocketMsg getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<SocketMsg> PARSER;

    public static Parser<SocketMsg> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
