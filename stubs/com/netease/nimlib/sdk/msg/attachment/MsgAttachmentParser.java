// Stand-in for the NetEase IM (NIM) SDK, which can't be had: a plain stand-in of the service client.
package com.netease.nimlib.sdk.msg.attachment;

/** Turns the JSON of a received custom message into its attachment. */
public interface MsgAttachmentParser {
    MsgAttachment parse(String json);
}
