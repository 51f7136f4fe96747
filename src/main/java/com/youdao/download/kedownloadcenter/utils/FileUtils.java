package com.youdao.download.kedownloadcenter.utils;

import android.text.TextUtils;

import java.io.File;
import java.net.URI;

/**
 * File checks on the local URIs stored with downloads. A URI may be a file URI ("file:///...") or a
 * plain path.
 */
public class FileUtils {

    public static boolean existFileFromUri(String uri) {
        File file = fileFromUri(uri);
        return file != null && file.exists();
    }

    /**
     * Deletes the file behind the URI; a missing file counts as deleted.
     */
    public static boolean deleteFileFromUri(String uri) {
        File file = fileFromUri(uri);
        if (file == null) {
            return false;
        }
        return !file.exists() || file.delete();
    }

    private static File fileFromUri(String uri) {
        if (TextUtils.isEmpty(uri)) {
            return null;
        }
        try {
            return uri.startsWith("file:") ? new File(new URI(uri)) : new File(uri);
        } catch (Exception e) {
            return null;
        }
    }
}
