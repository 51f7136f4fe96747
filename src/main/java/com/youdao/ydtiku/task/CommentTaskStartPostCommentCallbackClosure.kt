/*
 * Receives the result of the comment post request and reports it to the task's callback. After any
 * HTTP response, it also clears transcoded video files under the activity's external movies
 * directory.
 */
package com.youdao.ydtiku.task

import android.os.Environment
import com.youdao.ydtiku.util.FileUtils
import java.io.File
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class CommentTaskStartPostCommentCallbackClosure(val closure: CommentTaskStartClosure) : Callback<String?> {
    override fun onResponse(call: Call<String?>, response: Response<String?>) {
        val callback = closure.task.mCallback
        if (callback != null) {
            // Only status 200 counts as success; any other status passes its error body to onFail.
            if (response.code() == 200) {
                callback.onSuccess(response.body())
            } else {
                callback.onFail(response.errorBody()?.string())
            }

            // This runs after the callback, so if the activity is gone the result is still
            // delivered and only the cleanup is skipped.
            val outputDir: File? = (closure.task.ref?.get() ?: return).getExternalFilesDir(Environment.DIRECTORY_MOVIES)
            val mediaFile = File(outputDir, "video")
            if (!mediaFile.exists()) {
                mediaFile.mkdir()
            }

            //清空转码目录下的视频文件
            FileUtils.deleteAllFiles(mediaFile.absolutePath + "/ShortVideo/transcode/")
        }
    }

    /**
     * Transport failures carry no body, so the throwable's text is passed to onFail.
     */
    override fun onFailure(call: Call<String?>, t: Throwable) {
        val callback = closure.task.mCallback
        callback?.onFail(t.toString())
    }
}
