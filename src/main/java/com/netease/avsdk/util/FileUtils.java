package com.netease.avsdk.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The engine reads its model, licence and templates from files: these are copied once from the
 * app's assets into its files directory, and getFilePath names them there.
 */
public class FileUtils {
    private static final String TAG = "FileUtils";
    private static final String[] MODEL_FILES = {"model.dat", "netease.lic"};

    /**
     * The path of name inside the files directory; "" gives the directory with a trailing slash.
     */
    public static String getFilePath(Context context, String name) {
        return context.getFilesDir().getAbsolutePath() + "/" + name;
    }

    /**
     * Copies the asset folder dir, with everything under it, into the files directory. Files that
     * are already there are kept.
     */
    public static void copyAllFiles(Context context, String dir) {
        copyAsset(context.getAssets(), dir, new File(context.getFilesDir(), dir));
    }

    public static void copyModelFiles(Context context) {
        for (String name : MODEL_FILES) {
            copyAsset(context.getAssets(), name, new File(context.getFilesDir(), name));
        }
    }

    private static void copyAsset(AssetManager assets, String assetPath, File target) {
        try {
            String[] children = assets.list(assetPath);
            if (children != null && children.length > 0) {
                if (!target.exists() && !target.mkdirs()) {
                    Log.e(TAG, "mkdirs failed: " + target);
                    return;
                }
                for (String child : children) {
                    copyAsset(assets, assetPath + "/" + child, new File(target, child));
                }
                return;
            }
            if (target.exists()) {
                return;
            }
            InputStream in = assets.open(assetPath);
            OutputStream out = null;
            boolean done = false;
            try {
                out = new FileOutputStream(target);
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                }
                out.close();
                done = true;
            } finally {
                try {
                    if (out != null) {
                        out.close();
                    }
                } finally {
                    if (!done) {
                        target.delete();
                    }
                    in.close();
                }
            }
        } catch (IOException e) {
            Log.w(TAG, "asset " + assetPath + " not copied: " + e.getMessage());
        }
    }
}
