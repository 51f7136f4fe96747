/*
 * A read-only record of one replayed discussion entry. Every field is private and has a getter but
 * no setter, so nothing in this class ever changes a value. Flags and sendTime default to false
 * and 0, while the object fields default to null.
 */
package com.youdao.ydchatroom.model;

/**
 * 回放讨论区中的一条记录
 */
public class RecordMessageItem {
    private String value;
    private boolean isChatMessage;
    private boolean isNotice;
    private boolean isPointMax;
    /**
     * Unlike the primitive flags, this is a boxed Integer, so it can be null and must be checked
     * before it is unboxed.
     */
    private Integer senderRole;
    private String senderNickName;
    private String senderAvatar;
    private long sendTime;
    /**
     * Stays null when no badge was set for the entry.
     */
    private Badge badge;

    public String getValue() {
        return value;
    }

    public boolean isChatMessage() {
        return isChatMessage;
    }

    public boolean isNotice() {
        return isNotice;
    }

    public boolean isPointMax() {
        return isPointMax;
    }

    public Integer getSenderRole() {
        return senderRole;
    }

    public String getSenderNickName() {
        return senderNickName;
    }

    public String getSenderAvatar() {
        return senderAvatar;
    }

    public long getSendTime() {
        return sendTime;
    }

    public Badge getBadge() {
        return badge;
    }

    /**
     * 勋章
     */
    public static class Badge {
        private int id;
        private String img;

        public int getId() {
            return id;
        }

        public String getImg() {
            return img;
        }
    }
}
