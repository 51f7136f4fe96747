// Stand-in for the NetEase IM (NIM) SDK, which can't be had: a plain stand-in of the service client.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

/** The attachment of a message, written to the wire as JSON. */
public interface MsgAttachment extends Serializable {
    String toJson(boolean send);
}
