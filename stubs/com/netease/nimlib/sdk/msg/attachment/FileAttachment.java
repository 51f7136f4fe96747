// Stand-in for the NetEase IM (NIM) SDK, which can't be had: a plain stand-in of the service client.
package com.netease.nimlib.sdk.msg.attachment;

import android.os.Environment;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A file sent in a message: its JSON is read by load and written by toJson; getPathForSave is the
 * folder downloads of such files go to.
 */
public class FileAttachment implements MsgAttachment {
    private static final String KEY_PATH = "path";
    private static final String KEY_MD5 = "md5";
    private static final String KEY_URL = "url";
    private static final String KEY_NAME = "name";
    private static final String KEY_SIZE = "size";
    private static final String KEY_EXT = "ext";
    private static final String KEY_SCENE = "sen";
    private static final String KEY_FORCE_UPLOAD = "force_upload";

    protected String path;
    protected long size;
    protected String md5;
    protected String url;
    protected String displayName;
    protected String extension;
    protected String nosTokenSceneKey;
    protected boolean forceUpload;

    public FileAttachment() {
    }

    public FileAttachment(String attach) {
        try {
            load(new JSONObject(attach));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    protected void load(JSONObject json) {
        path = json.optString(KEY_PATH, null);
        md5 = json.optString(KEY_MD5, null);
        url = json.optString(KEY_URL, null);
        displayName = json.optString(KEY_NAME, null);
        size = json.optLong(KEY_SIZE);
        extension = json.optString(KEY_EXT, null);
        nosTokenSceneKey = json.optString(KEY_SCENE, null);
        forceUpload = json.optBoolean(KEY_FORCE_UPLOAD);
    }

    /** Hook for subclasses to add their own keys to the JSON of toJson. */
    protected void save(JSONObject json) {
    }

    @Override
    public String toJson(boolean send) {
        JSONObject json = new JSONObject();
        try {
            if (!send && !TextUtils.isEmpty(path)) {
                json.put(KEY_PATH, path);
            }
            json.put(KEY_MD5, md5);
            json.put(KEY_NAME, displayName);
            json.put(KEY_URL, url);
            json.put(KEY_SIZE, size);
            json.put(KEY_EXT, extension);
            json.put(KEY_SCENE, nosTokenSceneKey);
            json.put(KEY_FORCE_UPLOAD, forceUpload);
            save(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /** The folder a download of this file is saved in. */
    public String getPathForSave() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getMd5() {
        return md5;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }
}
