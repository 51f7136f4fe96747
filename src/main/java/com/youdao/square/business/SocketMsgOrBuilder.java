package com.youdao.square.business;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Shared by SocketMsg and its Builder; unset fields read as 0, an empty string and empty bytes,
 * never null.
 */
public interface SocketMsgOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * @return The svid.
     */
    int getSvid();

    /**
     * @return The subject.
     */
    String getSubject();

    /**
     * @return The bytes for subject.
     */
    ByteString getSubjectBytes();

    /**
     * @return The data.
     */
    ByteString getData();
}
