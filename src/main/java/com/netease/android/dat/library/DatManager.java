/*
 * Copies a DAT payload from an asset, a byte array or a stream into an app storage directory, then
 * hands the saved file's path and a key to the "nedat" native library, which reads entries from
 * that file. create runs importDat first, which sets dirPath. It then allocates a native handle
 * and initialises it with a path built from dirPath. Later decryptDataFromDat calls reuse both
 * dirPath and nativePtr, so they depend on a successful create. destroy passes the same handle
 * back to native code to release it.
 */
package com.netease.android.dat.library;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class DatManager {

    private static final String TAG = "DatManager";

    /**
     * Appended to whichever base directory is chosen, so the file always lands in a "nedat"
     * subfolder of the external or the internal files directory.
     */
    private static final String DEFAULT_FILE_DIR_NAME = "/nedat";

    /**
     * Set by importDat to the directory that last received the file. getKeyFileName prefixes every
     * name with it, so an import must run before nativeInit or any decrypt call.
     */
    private String dirPath;

    /**
     * Zero until create stores the value from nativeCreateDatManager. Every instance-level native
     * call receives it.
     */
    private long nativePtr;

    static {
        // Runs once when the class is initialised. If the library cannot be loaded, the class
        // itself fails to load.
        System.loadLibrary("nedat");
    }

    /**
     * 请勿直接调用Constructor
     */
    private DatManager() {
    }

    /**
     * Any exception, including the IOException from opening the asset, is rewrapped as a
     * JNIException that carries only the message. The opened stream is closed inside importDat.
     */
    public static DatManager create(Context context, String datAssetPath, String datFilename, String datKey) throws JNIException {
        try {
            return create(context, context.getResources().getAssets().open(datAssetPath), datFilename, datKey);
        } catch (Exception e) {
            throw new JNIException("DatManager create error: " + e.getMessage());
        }
    }

    public static DatManager create(Context context, byte[] datBytes, String datFilename, String datKey) throws JNIException {
        return create(context, new ByteArrayInputStream(datBytes), datFilename, datKey);
    }

    /**
     * Main factory: it imports the file, creates the native handle, then initialises it. The order
     * matters because the init path is derived from the dirPath that the import sets.
     */
    public static DatManager create(Context context, InputStream datInputStream, String datFilename, String datKey) throws JNIException {
        DatManager datManager = new DatManager();
        datManager.importDat(datInputStream, datFilename, context);
        // The handle is kept before init and is destroyed here if init returns false.
        datManager.nativePtr = nativeCreateDatManager();
        // For example, dirPath ".../files/nedat" and datFilename "a.dat" pass
        // ".../files/nedat/a.dat".
        boolean result = datManager.nativeInit(datManager.getKeyFileName(datFilename), datKey, context, datManager.nativePtr);
        if (!result) {
            datManager.destroy();
            throw new JNIException("DatManager init result is false");
        }
        return datManager;
    }

    public void importDat(String datAssetPath, String datFilename, Context context) throws JNIException {
        try {
            importDat(context.getResources().getAssets().open(datAssetPath), datFilename, context);
        } catch (Exception e) {
            throw new JNIException("DatManager create error: " + e.getMessage());
        }
    }

    public void importDat(byte[] datBytes, String datFilename, Context context) throws JNIException {
        importDat(new ByteArrayInputStream(datBytes), datFilename, context);
    }

    public void importDat(InputStream datInputStream, String datFilename, Context context) throws JNIException {
        // Missing context, a null stream or an empty name is not an error here. The stream is
        // closed if present, and the method returns without touching dirPath.
        if (context == null || datInputStream == null || TextUtils.isEmpty(datFilename)) {
            if (datInputStream != null) {
                try {
                    datInputStream.close();
                } catch (IOException e) {
                    Log.e(TAG, "datInputStream close error:" + e.getMessage());
                }
            }
            return;
        }
        byte[] bytes;
        try {
            // The whole stream is read into memory first, so the finally block can close it
            // whether reading succeeds or throws.
            bytes = readAllBytes(datInputStream);
        } catch (IOException e) {
            throw new JNIException("DatManager create error:DAT file read failed, " + e.getMessage());
        } finally {
            try {
                datInputStream.close();
            } catch (IOException e) {
                Log.e(TAG, "datInputStream close error:" + e.getMessage());
            }
        }
        // getExternalFilesDir returns null when external storage is unavailable. In that case, or
        // if saving there fails, the code falls through to the internal files directory.
        File externalDir = context.getApplicationContext().getExternalFilesDir(null);
        if (null != externalDir) {
            dirPath = externalDir.getAbsolutePath() + DEFAULT_FILE_DIR_NAME;
            if (saveDatFile(bytes, dirPath, datFilename)) {
                Log.d(TAG, "saveDatFile success: " + dirPath + "/" + datFilename);
                return;
            }
        }
        Log.d(TAG, "外部存储不可用或保存失败，尝试使用内部存储");
        // Internal storage is the last attempt, and only its failure raises an exception.
        dirPath = context.getApplicationContext().getFilesDir().getAbsolutePath() + DEFAULT_FILE_DIR_NAME;
        if (saveDatFile(bytes, dirPath, datFilename)) {
            Log.d(TAG, "saveDatFile success: " + dirPath + "/" + datFilename);
        } else {
            throw new JNIException("DatManager create error: Dat File save failed");
        }
    }

    /**
     * Reads in 1024-byte chunks until read returns -1 and returns the concatenated bytes. An empty
     * stream yields an empty array.
     */
    private static byte[] readAllBytes(InputStream input) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int bytesRead;
        while ((bytesRead = input.read(buffer)) != -1) {
            output.write(buffer, 0, bytesRead);
        }
        return output.toByteArray();
    }

    private boolean saveDatFile(byte[] datBytes, String filePath, String datFilename) {
        // An empty byte array returns false, so importing empty data fails on both targets and
        // importDat throws.
        if (datBytes == null || datBytes.length == 0 || TextUtils.isEmpty(filePath) || TextUtils.isEmpty(datFilename)) {
            return false;
        }
        FileOutputStream fos = null;
        try {
            File dir = new File(filePath);
            // mkdirs also creates missing parent directories. The condition fails only when the
            // directory is absent and cannot be made.
            if (!dir.exists() && !dir.mkdirs()) {
                Log.e(TAG, "saveDatFile: 文件夹创建失败，dirPath= " + filePath);
                return false;
            }
            File file = new File(filePath, datFilename);
            // Any existing file is deleted and recreated, so the new content fully replaces the
            // old rather than overwriting a prefix.
            if (file.exists() && !file.delete()) {
                Log.e(TAG, "saveDatFile: 文件删除失败，file= " + file.getAbsolutePath());
                return false;
            }
            if (!file.createNewFile()) {
                Log.e(TAG, "saveDatFile: 文件创建失败，file= " + file.getAbsolutePath());
                return false;
            }
            fos = new FileOutputStream(file);
            fos.write(datBytes);
            // The explicit close lets a flush or close error turn into a false result via the
            // catch. The finally block then closes again.
            fos.close();
            return true;
        } catch (Exception e) {
            Log.e(TAG, "checkIfNeedSaveFile: " + e.getMessage());
            return false;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    Log.e(TAG, "checkIfNeedSaveFile: " + e.getMessage());
                }
            }
        }
    }

    /**
     * Joins with a single slash, e.g. "/x/nedat" and "a.dat" give "/x/nedat/a.dat".
     */
    private String getKeyFileName(String datFilename) {
        return dirPath + "/" + datFilename;
    }

    /**
     * The key is used as a file name inside dirPath, and the native side returns the text it
     * extracts for that path.
     */
    public String decryptDataFromDat(String key) throws JNIException {
        return nativeGetDataFromDatFile(getKeyFileName(key), nativePtr);
    }

    public String getSDKVersion() {
        return "1.0.5";
    }

    public String getFullSDKVersion() {
        String version = "";
        try {
            // A native failure here is printed and swallowed, leaving the result as "-" followed
            // by the SDK version.
            version = nativeGetVersion();
        } catch (JNIException e) {
            e.printStackTrace();
        }
        return version + "-" + getSDKVersion();
    }

    public String getDatVersion() throws JNIException {
        return nativeGetVersion();
    }

    public void destroy() throws JNIException {
        // Also called from create when nativeInit returns false.
        nativeDestroy(nativePtr);
    }

    private native boolean nativeInit(String keyFilename, String datKey, Context context, long ptr) throws JNIException;

    private native String nativeGetDataFromDatFile(String keyFilename, long ptr) throws JNIException;

    private native void nativeDestroy(long ptr) throws JNIException;

    private static native String nativeGetVersion() throws JNIException;

    private static native long nativeCreateDatManager() throws JNIException;

}
