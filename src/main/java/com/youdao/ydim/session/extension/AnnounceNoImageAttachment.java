/*
 * Represents a text-only announcement, which the parser chooses when the incoming data has an
 * empty or missing image. It shares the Announce type code with the image variant and writes the
 * same JSON shape, so image and path are always written as empty strings and getImage always
 * returns an empty string.
 */
package com.youdao.ydim.session.extension;

import com.youdao.ydimtask.message.attachment.TaskBaseAttachment;

import org.json.JSONException;
import org.json.JSONObject;

//公告
public class AnnounceNoImageAttachment extends TaskBaseAttachment {

    private static final String KEY_TYPE = "type";
    private static final String KEY_DATA = "data";

    private String content;
    private final String KEY_CONTENT = "content";
    private final String KEY_IMG = "image";
    private final String KEY_PATH = "path";

    public AnnounceNoImageAttachment(String content) {
        this.content = content;
    }

    public AnnounceNoImageAttachment(JSONObject data) {
        // Only the content key is read; any image or path in data is ignored.
        this.load(data);
    }

    protected void load(JSONObject data) {
        try {
            content = data.optString(KEY_CONTENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String toJson(boolean send) {
        try {
            JSONObject json = new JSONObject();
            json.put(KEY_TYPE, getType());
            JSONObject data = new JSONObject();
            data.put(KEY_CONTENT, content);
            // An empty image keeps the written form in the shape the parser expects, and the
            // parser sends an empty image back to this class.
            data.put(KEY_IMG, "");
            data.put(KEY_PATH, "");
            json.put(KEY_DATA, data);
            return json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getContent() {
        return content;
    }

    public String getImage() {
        return "";
    }

    public int getType() {
        return CustomAttachmentType.Announce;
    }
}
