package com.youdao.sharesdk.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Picture helpers of the share clients: the share picture as a local PNG file, a picture from a
 * link or a file, and a drawable as a file. The share clients run off the main thread.
 */
public class Util {
    private static final int TIMEOUT_MS = 15000;
    private static File sTempDir;

    /** Where the share pictures go; by default the external cache, else the system temp folder. */
    public static File getTempDir(Context context) {
        if (sTempDir == null && context != null) {
            File dir = context.getExternalCacheDir();
            sTempDir = dir != null ? dir : context.getCacheDir();
        }
        return sTempDir != null ? sTempDir : new File(System.getProperty("java.io.tmpdir"));
    }

    /** Writes the bitmap as name.png in the share folder and gives its path, or null on failure. */
    public static String savePngAtTemp(Bitmap bitmap, String name) {
        if (bitmap == null) {
            return null;
        }
        File dir = sTempDir != null ? sTempDir : new File(Environment.getExternalStorageDirectory(), "share");
        if (!dir.exists() && !dir.mkdirs()) {
            dir = new File(System.getProperty("java.io.tmpdir"));
        }
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** The picture at an http(s) link or in a local file; null when it can't be had. */
    public static Bitmap getBitmap(Context context, String url) {
        if (url == null) {
            return null;
        }
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            return BitmapFactory.decodeFile(url.startsWith("file://") ? url.substring(7) : url);
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            try (InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** As getBitmap: the picture to share from the page's image url. */
    public static Bitmap getBitmapByUrl(Context context, String url) {
        return getBitmap(context, url);
    }

    /** The drawable drawn into name.png in the share folder. */
    public static File drawableToFile(Context context, int resId, String name) {
        getTempDir(context);
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        Bitmap bitmap;
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            int width = Math.max(1, drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : 120);
            int height = Math.max(1, drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : 120);
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, width, height);
            drawable.draw(canvas);
        }
        String path = savePngAtTemp(bitmap, name);
        return path != null ? new File(path) : null;
    }
}
