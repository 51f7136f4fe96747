// Stand-in for the NetEase IM (NIM) SDK, which can't be had: a plain stand-in of the service client.
package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.NotificationType;

import java.util.List;

/** The attachment of a room notification: what happened, and to whom. */
public class ChatRoomNotificationAttachment implements MsgAttachment {
    private NotificationType type;
    private List<String> targets;

    public NotificationType getType() {
        return type;
    }

    public void setType(NotificationType type) {
        this.type = type;
    }

    public List<String> getTargets() {
        return targets;
    }

    public void setTargets(List<String> targets) {
        this.targets = targets;
    }

    @Override
    public String toJson(boolean send) {
        return null;
    }
}
