/*
 * Handles one step of a sequential list upload. Each event collects the result and then calls
 * builder.startList with index + 1, which moves the chain on to the next item.
 */
package com.youdao.ydphotoupload

import android.text.TextUtils
import com.youdao.photo.base.PicUtil
import java.io.File

class UploadBuilderStartListItemUploadListenerClosure(
    private val builder: Upload.Builder,
    private val resultList: MutableList<String>,
    private val result: File?,
    private val index: Int,
    private val file: File,
    private val error: String
) : OnUploadListener {
    override fun onProgress(current: Int, max: Int) {
        // As in the single upload, the maximum is multiplied by the item count: 50 with 4 items
        // gives 200.
        builder.mListCallBack?.onProgress(current, max * builder.list.size)
    }

    override fun onSuccess(url: String) {
        url?.let {
            resultList.add(it)
        }
        result?.let {
            // The temporary result file is deleted only when it is a separate file from the
            // original.
            if (!TextUtils.equals(it.absolutePath, file.absolutePath)) {
                PicUtil.removeFile(it)
            }
        }
        // The successful URL is already in resultList when the next step starts.
        builder.startList(index + 1, resultList)
    }

    override fun onFail(error: String) {
        builder.startList(index + 1, resultList, error)
    }

    override fun onCanceled() {
        // Cancelling passes on the error string given at construction, not a new message.
        builder.startList(index + 1, resultList, error)
    }
}
