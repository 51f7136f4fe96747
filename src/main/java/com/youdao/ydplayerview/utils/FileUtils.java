package com.youdao.ydplayerview.utils;

import java.io.File;

public class FileUtils {

    /**
     * Deletes a file, or a directory with everything under it. A missing file is left alone.
     */
    public static boolean deleteDir(File dir) {
        if (dir == null || !dir.exists()) {
            return false;
        }
        if (dir.isDirectory()) {
            File[] children = dir.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteDir(child);
                }
            }
        }
        return dir.delete();
    }
}
