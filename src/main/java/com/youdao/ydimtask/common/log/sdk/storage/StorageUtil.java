package com.youdao.ydimtask.common.log.sdk.storage;

import android.content.Context;

import com.youdao.tools.AdaptScreenUtils;

import java.io.File;

/**
 * Paths under the app's storage root (its external cache folder, or the internal one where there is
 * none), one folder per StorageType.
 */
public class StorageUtil {

    /** A path for a new file of this name and type; its folder is made if missing. */
    public static String getWritePath(String fileName, StorageType type) {
        Context context = AdaptScreenUtils.getApplication();
        if (context == null) {
            return null;
        }
        File root = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File dir = new File(root, type.getStoragePath());
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        return new File(dir, fileName).getAbsolutePath();
    }
}
