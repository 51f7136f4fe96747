/*
 * Uploads one audio file on a background thread through the shared HTTP client and hands the
 * resulting URL to the callback, or reports onFail with an empty message on any exception.
 */
package com.youdao.ydtiku.task;

import android.content.Context;
import android.os.AsyncTask;

import com.youdao.support.manager.NetworkManager;
import com.youdao.ydphotoupload.UploadUtils;

import java.io.File;

/**
 * 上传录音的异步任务
 */
public class UploadRecordTask extends AsyncTask<File, Void, String> {

    private Context mContext;
    private ResultCallback mCallback;

    public UploadRecordTask(Context context, ResultCallback resultCallback) {
        mContext = context;
        mCallback = resultCallback;
    }

    @Override
    protected String doInBackground(File... params) {
        try {
            String url = UploadUtils.uploadAudio(mContext, NetworkManager.getInstance().getOkHttpClient(),
                    params[0], null);
            if (mCallback != null) {
                mCallback.onSuccess(url);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (mCallback != null) {
                mCallback.onFail("");
            }
        }
        return null;
    }

}
