// Stand-in for the NetEase IM (NIM) SDK, which can't be had: a plain stand-in of the service client.
// Nothing reaches a server: sending fails as offline (the message is kept locally with status fail),
// and messages arrive only through receiveCustomMessage, which parses the attachment with the
// registered parser, keeps the message and hands it to the receive observers, as the SDK does when one
// arrives. Recent contacts are the latest kept message of each session. The full-text search looks
// through the text of the kept messages.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.search.model.MsgIndexRecord;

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

    /** Local search over all sessions: one record per session holding its matching messages. */
    public List<MsgIndexRecord> searchAllSessionBlock(String query, int limit) {
        Map<String, List<IMMessage>> sessions = new LinkedHashMap<>();
        for (IMMessage message : matching(query)) {
            String key = message.getSessionType() + "/" + message.getSessionId();
            List<IMMessage> hits = sessions.get(key);
            if (hits == null) {
                hits = new ArrayList<>();
                sessions.put(key, hits);
            }
            hits.add(message);
        }
        List<MsgIndexRecord> records = new ArrayList<>();
        for (List<IMMessage> hits : sessions.values()) {
            records.add(new MsgIndexRecord(hits, query));
        }
        Collections.sort(records, (a, b) -> Long.compare(b.getTime(), a.getTime()));
        return limit > 0 && records.size() > limit ? records.subList(0, limit) : records;
    }

    /**
     * Local search in one session, newest first: one record per matching message older than the
     * anchor's message (all of them when the anchor holds none), at most limit.
     */
    public List<MsgIndexRecord> searchSessionNextPageBlock(String query, SessionTypeEnum sessionType,
                                                           String sessionId, MsgIndexRecord anchor, int limit) {
        IMMessage from = anchor == null ? null : anchor.getMessage();
        List<IMMessage> hits = matching(query);
        List<MsgIndexRecord> records = new ArrayList<>();
        boolean past = from == null;
        for (int i = hits.size() - 1; i >= 0 && (limit <= 0 || records.size() < limit); i--) {
            IMMessage message = hits.get(i);
            if (message.getSessionType() != sessionType || !message.getSessionId().equals(sessionId)) {
                continue;
            }
            if (past) {
                List<IMMessage> one = new ArrayList<>();
                one.add(message);
                records.add(new MsgIndexRecord(one, query));
            } else if (message == from) {
                past = true;
            }
        }
        return records;
    }

    private List<IMMessage> matching(String query) {
        List<IMMessage> result = new ArrayList<>();
        String lower = query == null ? "" : query.toLowerCase();
        synchronized (messages) {
            for (IMMessage message : messages) {
                String content = message.getContent();
                if (!lower.isEmpty() && content != null && content.toLowerCase().contains(lower)) {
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
