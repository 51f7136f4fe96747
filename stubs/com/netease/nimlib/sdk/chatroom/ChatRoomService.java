// Stand-in for the NetEase IM (NIM) SDK, which can't be had: a plain stand-in of the service client.
// Entering a room and every request to it need the IM server: they fail with ResponseCode.RES_ENONET,
// and a sent message is reported to the status observers as failed.
package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatRoomService {
    private final Map<String, Integer> enterErrorCodes = new HashMap<>();

    public AbortableFuture<EnterChatRoomResultData> enterChatRoom(EnterChatRoomData data) {
        enterErrorCodes.put(data.getRoomId(), ResponseCode.RES_ENONET);
        return AbortableFuture.notConnected();
    }

    public int getEnterErrorCode(String roomId) {
        Integer code = enterErrorCodes.get(roomId);
        return code == null ? 0 : code;
    }

    public void exitChatRoom(String roomId) {
        enterErrorCodes.remove(roomId);
    }

    public AbortableFuture<ChatRoomInfo> fetchRoomInfo(String roomId) {
        return AbortableFuture.notConnected();
    }

    public AbortableFuture<Void> sendMessage(ChatRoomMessage message, boolean resend) {
        message.setStatus(MsgStatusEnum.fail);
        NIMClient.getService(ChatRoomServiceObserver.class).deliverMsgStatus(message);
        return AbortableFuture.notConnected();
    }

    public AbortableFuture<List<ChatRoomMessage>> pullMessageHistory(String roomId, long startTime, int limit) {
        return AbortableFuture.notConnected();
    }
}
