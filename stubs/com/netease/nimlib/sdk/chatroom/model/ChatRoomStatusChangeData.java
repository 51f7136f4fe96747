// Stand-in for the NetEase IM (NIM) SDK, which can't be had: a plain stand-in of the service client.
package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.sdk.StatusCode;

import java.io.Serializable;

public class ChatRoomStatusChangeData implements Serializable {
    public String roomId;
    public StatusCode status;
}
