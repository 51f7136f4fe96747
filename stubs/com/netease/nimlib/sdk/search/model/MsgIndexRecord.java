// Stand-in for the NetEase IM (NIM) SDK, which can't be had: a plain stand-in of the service client.
package com.netease.nimlib.sdk.search.model;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.Serializable;
import java.util.List;

/**
 * A hit of the local full-text search: the matching messages of one session (message is the
 * latest), for the query searched.
 */
public class MsgIndexRecord implements Serializable {
    private final List<IMMessage> messages;
    private final String query;

    public MsgIndexRecord(List<IMMessage> messages, String query) {
        this.messages = messages;
        this.query = query;
    }

    public String getQuery() {
        return query;
    }

    public IMMessage getMessage() {
        return messages == null || messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public String getSessionId() {
        IMMessage message = getMessage();
        return message == null ? null : message.getSessionId();
    }

    public SessionTypeEnum getSessionType() {
        IMMessage message = getMessage();
        return message == null ? null : message.getSessionType();
    }

    /** How many messages of the session match. */
    public int getCount() {
        return messages == null ? 0 : messages.size();
    }

    public long getTime() {
        IMMessage message = getMessage();
        return message == null ? 0 : message.getTime();
    }
}
