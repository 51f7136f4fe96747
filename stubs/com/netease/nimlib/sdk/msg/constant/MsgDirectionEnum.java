// Stand-in for the NetEase IM (NIM) SDK, which can't be had: a plain stand-in of the service client.
package com.netease.nimlib.sdk.msg.constant;

/** Whether a message was sent by this client (Out) or received (In). */
public enum MsgDirectionEnum {
    Out,
    In
}
