// Stand-in for Xiaomi push (com.xiaomi.mipush.sdk, vendor jar, not served): one pushed message.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps only title, content, description, notify id and extras; the SDK's message also carries a
 * message id, message type, alias and topic.
 */
public class MiPushMessage implements Serializable {
    private String content;
    private String description;
    private String title;
    private int notifyId;
    private final HashMap<String, String> extra = new HashMap<>();

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getNotifyId() {
        return notifyId;
    }

    public void setNotifyId(int notifyId) {
        this.notifyId = notifyId;
    }

    public Map<String, String> getExtra() {
        return extra;
    }

    public void setExtra(Map<String, String> extra) {
        this.extra.clear();
        if (extra != null) {
            this.extra.putAll(extra);
        }
    }

    @Override
    public String toString() {
        return "MiPushMessage{title='" + title + "', content='" + content + "', notifyId=" + notifyId + "}";
    }
}
