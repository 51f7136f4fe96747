/*
 * Extends the NIM SDK file attachment with three extra fields: a numeric id, an editor name and an
 * update timestamp. load reads these after the parent has read its own fields. toJson writes the
 * inherited file fields and the extras into one JSON string, using -1 and 0 as "absent" markers
 * that match the defaults load falls back to. The status field is held only in memory, because
 * neither load nor toJson reads or writes it.
 */
package com.youdao.ydim.file;

import android.text.TextUtils;

import com.netease.nimlib.sdk.msg.attachment.FileAttachment;

import org.json.JSONObject;

public class CustomizeFileAttachment extends FileAttachment {

    private static final String KEY_ID = "id";
    private static final String KEY_EDITOR = "editor";
    private static final String KEY_UPDATETIME = "updateTime";
    private static final String KEY_FORCE_UPLOAD = "force_upload";
    private static final String KEY_PATH = "path";
    private static final String KEY_MD5 = "md5";
    private static final String KEY_URL = "url";
    private static final String KEY_NAME = "name"; // displayName
    private static final String KEY_SIZE = "size";
    private static final String KEY_EXT = "ext"; // extension
    private static final String KEY_SCENE = "sen"; // nosTokenSceneKey

    /**
     * -1 means no id: load falls back to it when the key is missing, and toJson then leaves the
     * key out, so an attachment without an id round-trips unchanged.
     */
    private int id;

    // 文件状态
    private FileStatusEnum status;

    // 编辑者
    private String editor;

    // 更新时间戳
    private long updateTime;

    public FileStatusEnum getStatus() {
        return status;
    }

    public void setStatus(FileStatusEnum status) {
        this.status = status;
    }

    public CustomizeFileAttachment() {
        super();
    }

    /**
     * Passes the JSON to the parent constructor as text; this constructor sets none of this
     * class's fields directly.
     */
    public CustomizeFileAttachment(JSONObject data) {
        super(data.toString());
    }

    @Override
    protected void load(JSONObject json) {
        // The parent reads its fields first, then the three extras are read from the same object.
        super.load(json);
        id = json.optInt(KEY_ID, -1);
        editor = json.optString(KEY_EDITOR, null);
        updateTime = json.optLong(KEY_UPDATETIME, 0);
    }

    @Override
    public String toJson(boolean send) {
        JSONObject data = new JSONObject();
        try {
            // The local path is written only when send is false, so JSON built for sending never
            // contains it.
            if (!send) {
                if (!TextUtils.isEmpty(path)) {
                    data.put(KEY_PATH, path);
                }
            }
            if (!TextUtils.isEmpty(md5)) {
                data.put(KEY_MD5, md5);
            }
            if (!TextUtils.isEmpty(displayName)) {
                data.put(KEY_NAME, displayName);
            }
            // url and size are always written, unlike the optional keys around them that are
            // skipped when empty.
            data.put(KEY_URL, url);
            data.put(KEY_SIZE, size);
            if (!TextUtils.isEmpty(extension)) {
                data.put(KEY_EXT, extension);
            }
            if (!TextUtils.isEmpty(nosTokenSceneKey)) {
                data.put(KEY_SCENE, nosTokenSceneKey);
            }
            if (id != -1) {
                data.put(KEY_ID, id);
            }
            if (!TextUtils.isEmpty(editor)) {
                data.put(KEY_EDITOR, editor);
            }
            // 0 also means "no timestamp", so a real time of 0 is left out and reads back as 0.
            if (updateTime != 0) {
                data.put(KEY_UPDATETIME, updateTime);
            }
            data.put(KEY_FORCE_UPLOAD, forceUpload);

            save(data);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return data.toString();
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getEditor() {
        return editor;
    }

    public void setEditor(String editor) {
        this.editor = editor;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public enum FileStatusEnum {
        // 完成
        FINISH,
        // 进行
        PROCESS,
        // 未开始
        UNSTART,
    }
}
