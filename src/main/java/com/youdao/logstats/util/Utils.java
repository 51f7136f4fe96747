package com.youdao.logstats.util;

import android.util.Base64;
import android.util.Pair;

import com.youdao.logstats.manager.YDLogTracker;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Files of the media logs: a cache folder per type ("pic", "audio") under the app's cache
 * directory, each item a copy of the media file plus a text file beside it.
 */
public class Utils {

    private static File typeDir(String type) {
        File dir = new File(YDLogTracker.getLogConfig().getContext().getCacheDir(), "logstats/" + type);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Deletes the oldest media files of the type until fewer than max are left (a pair of files
     * counts as one item).
     */
    public static void trimToMaxFileItems(String type, int max) {
        File[] files = typeDir(type).listFiles();
        if (files == null) {
            return;
        }
        File[] media = Arrays.stream(files).filter(f -> !f.getName().endsWith(".txt")).toArray(File[]::new);
        if (media.length < max) {
            return;
        }
        Arrays.sort(media, Comparator.comparingLong(File::lastModified));
        for (int i = 0; i <= media.length - max; i++) {
            new File(media[i].getPath() + ".txt").delete();
            media[i].delete();
        }
    }

    /**
     * A new media file (named by time, with the given extension if any) and its text file.
     */
    public static Pair<File, File> createCacheFile(String type, String extension) throws IOException {
        long stamp = System.currentTimeMillis();
        File media;
        do {
            String name = String.valueOf(stamp++);
            if (extension != null && !extension.isEmpty()) {
                name = name + "." + extension;
            }
            media = new File(typeDir(type), name);
        } while (!media.createNewFile());
        File text = new File(media.getPath() + ".txt");
        text.createNewFile();
        return new Pair<>(media, text);
    }

    public static void copyFile(File src, File dst) throws IOException {
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
        }
    }

    public static void writeStringToFile(String content, File file) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(content == null ? new byte[0] : content.getBytes("UTF-8"));
        }
    }

    public static String fileToBase64String(File file) throws IOException {
        byte[] data = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int off = 0;
            int n;
            while (off < data.length && (n = in.read(data, off, data.length - off)) != -1) {
                off += n;
            }
        }
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
