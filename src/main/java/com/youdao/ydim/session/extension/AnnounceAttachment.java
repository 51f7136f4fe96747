/*
 * Represents an announcement that carries text plus an image, keeping the image URL and local path
 * in the url and path fields inherited from FileAttachment. It is built either from explicit
 * values or from the inner data object of a received message. toJson writes it back as a type code
 * plus a data object that holds content, image and path, under the same keys that load reads.
 */
package com.youdao.ydim.session.extension;

import com.netease.nimlib.sdk.msg.attachment.FileAttachment;

import org.json.JSONException;
import org.json.JSONObject;

//公告
public class AnnounceAttachment extends FileAttachment {

    private static final String KEY_TYPE = "type";
    private static final String KEY_DATA = "data";

    private String content;
    private final String KEY_CONTENT = "content";
    private final String KEY_IMG = "image";
    private final String KEY_PATH = "path";

    public AnnounceAttachment(String content, String imgUrl, String path) {
        this.content = content;
        this.url = imgUrl;
        this.path = path;
    }

    public AnnounceAttachment(JSONObject data) {
        super(data.toString());
    }

    @Override
    protected void load(JSONObject data) {
        try {
            // optString yields an empty string when content is missing, and image and path also
            // default to empty strings; the view holder treats an empty path and URL as no image
            // to show.
            content = data.optString(KEY_CONTENT);
            url = data.optString(KEY_IMG, "");
            path = data.optString(KEY_PATH, "");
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
            data.put(KEY_IMG, url);
            data.put(KEY_PATH, path);
            json.put(KEY_DATA, data);
            return json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only when a put throws, so callers get null instead of a JSON string.
        return null;
    }

    public String getContent() {
        return content;
    }

    public String getImage() {
        return url;
    }

    public int getType() {
        return CustomAttachmentType.Announce;
    }
}
