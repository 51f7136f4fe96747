// Stand-in for the maker's video NOS upload SDK (com.netease.vcloudnosupload; never downloaded). The
// NOS cloud can't be had, so an upload ends in onFailure with the reason; the saved upload contexts
// are kept for real.
package com.netease.vcloudnosupload;

import android.content.Context;

import com.netease.cloud.nos.android.core.CallRet;

import java.io.File;

public class NOSUpload {
    private static final String PREFS = "vcloud_nos_upload_contexts";
    private final Context context;
    private AcceleratorConfig acceConfig;
    private Config config;

    private NOSUpload(Context context) {
        this.context = context.getApplicationContext();
    }

    public static NOSUpload getInstace(Context context) {
        return new NOSUpload(context);
    }

    public void setAcceConfig(AcceleratorConfig acceConfig) {
        this.acceConfig = acceConfig;
    }

    public void setConfig(Config config) {
        this.config = config;
    }

    /**
     * Asks the cloud for a token, bucket and object name for the file; the cloud can't be reached,
     * so the callback hears of the failure, on its own thread.
     */
    public void fileUploadInit(final String fileName, String userFileName, int typeId, int presetId,
            String callbackUrl, String callbackUserData, int watermarkId, String description,
            final NOSUploadHandler.UploadInitCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                callback.onFail(-1, "NOS upload service is not available: " + fileName);
            }
        }, "vcloud-nos-upload-init").start();
    }

    public String getUploadContext(File file) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(file.getAbsolutePath(), null);
    }

    public void setUploadContext(File file, String uploadContext) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString(file.getAbsolutePath(), uploadContext).apply();
    }

    /** Runs the upload on its own thread; join() waits for it. */
    public UploadExecutor putFileByHttps(final File file, final String uploadContext, String bucket,
            String object, String token, final NOSUploadHandler.UploadCallback callback) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                String reason = file.isFile() ? "NOS upload service is not available" : "file not found: " + file;
                callback.onFailure(new CallRet(file, uploadContext, 0, reason, null));
            }
        }, "vcloud-nos-upload");
        thread.start();
        return new UploadExecutor(thread);
    }

    /** The app's key and the account that uploads. */
    public static class Config {
        public String appKey;
        public String accid;
        public String token;
    }

    public static class UploadExecutor {
        private final Thread thread;

        UploadExecutor(Thread thread) {
            this.thread = thread;
        }

        public void join() throws InterruptedException {
            thread.join();
        }
    }
}
