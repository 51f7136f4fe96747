/*
 * One chat-list entry, built either by hand for a local message or from a ChatRoomMessage. The
 * room-message constructor copies the content, time and sender. It then reads the nick, avatar and
 * a badge map from the message extension, keeping defaults wherever a part is missing. fromAccount
 * has no setter and accid has no getter, so setAccid changes accid alone.
 */
package com.youdao.ydchatroom.model;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import java.util.Map;

/**
 * One row of the chat list. type: 0 chat, 1 system, 2 announcement, 3 hand raising, 4 point max.
 * role: 0 student, 1 main teacher, 2 assistant, 3 class teacher, 4 hand raised by someone, 5 own
 * hand raised, 6 system.
 */
public class Message {
    /**
     * With type 0 and role 0, an entry reads as a student's chat message until these are set.
     */
    private int type = 0;
    private Integer role = 0;
    private String name;
    private String avatar;
    private String content;
    private long time;
    private String fromAccount;
    private String accid;
    private boolean isSelf;
    private boolean sent;
    /**
     * -1 means no badge; only a numeric id in the sender's badge map replaces it.
     */
    private int badgeId = -1;
    private String badgeUrl;
    private Map<String, Object> extension;

    public Message() {
    }

    public Message(String name, String content) {
        // The two-argument form marks the message as already sent.
        this(name, content, true);
    }

    public Message(String name, String content, boolean sent) {
        this.name = name;
        this.content = content;
        this.sent = sent;
        // Local entries are stamped with the device clock in milliseconds; room messages take
        // their time from the message itself.
        this.time = System.currentTimeMillis();
    }

    public Message(ChatRoomMessage message) {
        this(message, false);
    }

    /**
     * Takes text, time, sender and the sender's nick, avatar and badge from the room message.
     */
    public Message(ChatRoomMessage message, boolean sent) {
        // sent is set before the null check, so a null message still gives an entry with that flag
        // and every other field at its default.
        this.sent = sent;
        if (message == null) {
            return;
        }
        this.content = message.getContent();
        this.time = message.getTime();
        this.fromAccount = message.getFromAccount();
        // The sender account fills both fromAccount and accid.
        this.accid = message.getFromAccount();
        // Without an extension, name, avatar and badge keep their defaults.
        if (message.getChatRoomMessageExtension() != null) {
            this.name = message.getChatRoomMessageExtension().getSenderNick();
            this.avatar = message.getChatRoomMessageExtension().getSenderAvatar();
            Map<String, Object> senderExtension = message.getChatRoomMessageExtension().getSenderExtension();
            // The badge must be a nested map. For example, {"badge": {"id": 3.0, "img": "a.png"}}
            // gives badgeId 3 and badgeUrl "a.png", while a badge given as a string is ignored.
            if (senderExtension != null && senderExtension.get("badge") instanceof Map) {
                Map<?, ?> badge = (Map<?, ?>) senderExtension.get("badge");
                // Any Number is accepted: a parsed 3.0 becomes 3 through intValue, and a
                // non-numeric id leaves -1.
                if (badge.get("id") instanceof Number) {
                    this.badgeId = ((Number) badge.get("id")).intValue();
                }
                // String.valueOf turns any non-null img into text, even a number.
                if (badge.get("img") != null) {
                    this.badgeUrl = String.valueOf(badge.get("img"));
                }
            }
        }
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Integer getRole() {
        return role;
    }

    public void setRole(Integer role) {
        this.role = role;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    /**
     * getFromAccount still returns the sender set by the room-message constructor.
     */
    public void setAccid(String accid) {
        this.accid = accid;
    }

    public boolean isSelf() {
        return isSelf;
    }

    public void setSelf(boolean self) {
        isSelf = self;
    }

    public boolean getSent() {
        return sent;
    }

    public void setSent(boolean sent) {
        this.sent = sent;
    }

    public int getBadgeId() {
        return badgeId;
    }

    public void setBadgeId(int badgeId) {
        this.badgeId = badgeId;
    }

    public String getBadgeUrl() {
        return badgeUrl;
    }

    public void setBadgeUrl(String badgeUrl) {
        this.badgeUrl = badgeUrl;
    }

    public Map<String, Object> getExtension() {
        return extension;
    }

    public void setExtension(Map<String, Object> extension) {
        this.extension = extension;
    }
}
