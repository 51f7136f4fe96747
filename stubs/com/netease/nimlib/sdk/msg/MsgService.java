// Stand-in for the NetEase IM (NIM) SDK, which can't be had: a plain stand-in of the service client.
// Nothing reaches a server: sending fails as offline (the message is kept locally with status fail),
// and messages arrive only through receiveCustomMessage, which parses the attachment with the
// registered parser, keeps the message and hands it to the receive observers, as the SDK does when one
// arrives. Recent contacts are the latest kept message of each session.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MsgService {
    private MsgAttachmentParser customAttachmentParser;
    private final List<IMMessage> messages = new ArrayList<>();

    MsgService() {
    }

    public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        customAttachmentParser = parser;
    }

    public AbortableFuture<Void> sendMessage(IMMessage message, boolean resend) {
        message.setStatus(MsgStatusEnum.fail);
        synchronized (messages) {
            messages.remove(message);
            messages.add(message);
        }
        return AbortableFuture.notConnected();
    }

    public AbortableFuture<List<RecentContact>> queryRecentContacts() {
        Map<String, IMMessage> latest = new LinkedHashMap<>();
        synchronized (messages) {
            for (IMMessage message : messages) {
                latest.remove(message.getSessionType() + "/" + message.getSessionId());
                latest.put(message.getSessionType() + "/" + message.getSessionId(), message);
            }
        }
        List<RecentContact> recents = new ArrayList<>();
        for (IMMessage message : latest.values()) {
            recents.add(new Recent(message));
        }
        Collections.reverse(recents);
        return AbortableFuture.local(recents);
    }

    /** The kept messages of one session, oldest first. */
    public List<IMMessage> queryMessages(String sessionId, SessionTypeEnum sessionType) {
        List<IMMessage> result = new ArrayList<>();
        synchronized (messages) {
            for (IMMessage message : messages) {
                if (message.getSessionType() == sessionType && sessionId.equals(message.getSessionId())) {
                    result.add(message);
                }
            }
        }
        return result;
    }

    /** A custom message arriving from fromAccount: parsed, kept and handed to the observers. */
    public IMMessage receiveCustomMessage(String sessionId, SessionTypeEnum sessionType, String fromAccount,
                                          String attachmentJson) {
        IMMessage message = MessageBuilder.createCustomMessage(sessionId, sessionType,
                customAttachmentParser == null ? null : customAttachmentParser.parse(attachmentJson));
        message.setFromAccount(fromAccount);
        message.setDirect(MsgDirectionEnum.In);
        message.setStatus(MsgStatusEnum.success);
        synchronized (messages) {
            messages.add(message);
        }
        List<IMMessage> list = new ArrayList<>();
        list.add(message);
        NIMClient.getService(MsgServiceObserve.class).deliverReceiveMessage(list);
        return message;
    }

    private static final class Recent implements RecentContact {
        private final IMMessage message;

        Recent(IMMessage message) {
            this.message = message;
        }

        @Override public String getContactId() { return message.getSessionId(); }
        @Override public SessionTypeEnum getSessionType() { return message.getSessionType(); }
        @Override public String getContent() { return message.getContent(); }
        @Override public long getTime() { return message.getTime(); }
    }
}
