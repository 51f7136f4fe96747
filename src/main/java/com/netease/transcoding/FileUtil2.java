package com.netease.transcoding;

import java.io.File;

public final class FileUtil2 {
    /**
     * 创建文件夹
     *
     * @param file   父文件夹
     * @param childs 子层级路径格式：/a/b/c 或 a/b/c
     * @return true：创建成功
     */
    public static boolean createDirectories(File file, String childs) {
        boolean success = true;
        int end = childs.indexOf("/");
        // The last segment is the file name and is not created: below a created folder that ends
        // the walk with success, while a path with no folder at all is refused.
        if (end == -1) return file != null;
        if (end == 0) {
            childs = childs.substring(end + 1, childs.length());
            end = childs.indexOf("/");
            if (end == -1) return file != null;
        }

        String path = childs.substring(0, end); // 截取层级路径

        File child;
        if (file == null) {
            child = new File(path);
        } else {
            child = new File(file.getPath() + "/" + path);
        }
        if (!child.exists()) {
            success = child.mkdir();
        }
        if (success) { // 创建子一级文件夹
            if (end < childs.length() - 1) {
                success = createDirectories(child, childs.substring(end + 1, childs.length()));
            }
        }
        return success;
    }
}
