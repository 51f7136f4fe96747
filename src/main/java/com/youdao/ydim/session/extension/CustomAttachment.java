/*
 * Base for custom attachments that store a fixed type code and hand their payload to subclasses:
 * fromJson passes only a non-null data object to parseData, and toJson wraps whatever packData
 * returns together with the type through CustomAttachParser.packData.
 */
package com.youdao.ydim.session.extension;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import org.json.JSONObject;

public abstract class CustomAttachment implements MsgAttachment {

    protected int type;

    CustomAttachment(int type) {
        this.type = type;
    }

    protected abstract void parseData(JSONObject data);

    protected abstract JSONObject packData();

    public void fromJson(JSONObject data) {
        if (data != null) {
            parseData(data);
        }
    }

    @Override
    public String toJson(boolean send) {
        return CustomAttachParser.packData(type, packData());
    }

    public int getType() {
        return type;
    }
}
