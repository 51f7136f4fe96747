package com.youdao.ydim.uikit.common.util.file;

import android.text.TextUtils;

import java.io.File;

/**
 * Checks on the files that attachments are saved to.
 */
public class AttachmentStore {

    public static boolean isFileExist(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /** The file's length in bytes, -1 if there is none. */
    public static long getFileLength(String path) {
        if (!isFileExist(path)) {
            return -1;
        }
        return new File(path).length();
    }

    public static boolean delete(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        return !file.exists() || file.delete();
    }
}
