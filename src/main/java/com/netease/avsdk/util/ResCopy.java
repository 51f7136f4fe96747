/*
 * Copies the asset tree rooted at "Tp" into a hidden ".Tp" folder under external storage. copyAll
 * checks for that folder and, only when it is missing, creates it and hands the root to copySelf.
 * copySelf recurses through asset directories and streams each leaf file in 1 KB chunks. I/O
 * errors are printed, not thrown.
 */
package com.netease.avsdk.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ResCopy {
    /**
     * Ends with "/" so relative outdir values append directly, e.g. ".Tp" becomes the external
     * root plus "/.Tp".
     */
    static public final String SD_DIR = Environment.getExternalStorageDirectory().getPath() + "/";
    static public final String _NAME = "Tp";
    static public final String _OUTNAME = "." + _NAME;
    static public final String _DIR = SD_DIR + _OUTNAME + "/";

    /**
     * Streams asset res to absolute path file; exceptions propagate to the caller.
     */
    static private void copyFileToSD(Context c, String res, String file) throws IOException {
        OutputStream o = new FileOutputStream(file);
        InputStream in = c.getAssets().open(res);
        byte[] buffer = new byte[1024];
        int readLen = in.read(buffer);
        while (readLen > 0) {
            o.write(buffer, 0, readLen);
            readLen = in.read(buffer);
        }
        o.flush();
        in.close();
        o.close();
    }

    // Recursively copies an asset file or directory to external storage.
    static public void copySelf(Context c, String subdir, String outdir) {
        try {
            String[] list = c.getAssets().list(subdir);
            // A plain asset file lists as an empty array, so an empty listing takes the file
            // branch.
            if (list.length > 0) {
                File file = new File(SD_DIR + outdir);
                if (!file.exists())
                    file.mkdirs();
                for (String name: list) {
                    // Source and target paths grow in step, e.g. "Tp/a/b.png" is written to
                    // ".Tp/a/b.png".
                    copySelf(c, subdir + "/" + name, outdir + "/" + name);
                }
            }
            else {
                OutputStream o = new FileOutputStream(SD_DIR + outdir);
                // Nested finally blocks close the output even when opening the asset fails.
                try {
                    InputStream in = c.getAssets().open(subdir);
                    try {
                        byte[] buffer = new byte[1024];
                        int readLen = in.read(buffer);
                        while (readLen > 0) {
                            o.write(buffer, 0, readLen);
                            readLen = in.read(buffer);
                        }
                        o.flush();
                    } finally {
                        in.close();
                    }
                } finally {
                    o.close();
                }
            }
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

    static public void copyAll(Context ctx) {
        File file = new File(_DIR);
        // Only the folder's existence is checked, so once it exists later calls copy nothing.
        if (!file.exists()) {
            file.mkdirs();
            copySelf(ctx, _NAME, _OUTNAME);
        }
    }
}
