/*
 * Receives the outcome of a spoken-answer check and replies to the Flutter call on the UI thread.
 * An error is reported with the numeric code as a string and its text from SpEvaErrorCode. A
 * non-null result becomes the handler's OK JSON, extended with the parsed result and the handler's
 * recordPath. A null result gets no reply, and nothing is sent if activityRef yields no activity.
 */
package com.youdao.ydtiku.flutter.dispatcher

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.youdao.speechEvaluator.SpEvaErrorCode
import com.youdao.speechEvaluator.SpEvaListener
import com.youdao.speechEvaluator.SpEvaResult
import io.flutter.plugin.common.MethodChannel
import org.json.JSONObject

class SpokenTestHandlerDoCheckClosure(private val handler: SpokenTestHandler,
        val callback: MethodChannel.Result) : SpEvaListener {
    override fun onError(errorCode: Int) {
        val errorString: String = SpEvaErrorCode.getErrorString(errorCode)
        Log.e("SpokenTestHandler", "error  $errorString")
        val activity = handler.activityRef.get() as AppCompatActivity?
        activity?.runOnUiThread { callback.error(errorCode.toString(), errorString, null) }
    }

    override fun onResult(result: SpEvaResult?, input: String?) {
        if (result != null) {
            Log.e("SpokenTestHandler", "success ${result.json}")
            val resultJson = handler.makeOkJson()
            // The result's JSON text is parsed so that "data" is nested as an object rather than
            // as a quoted string.
            resultJson.put("data", JSONObject(result.json))
            resultJson.put("filePath", handler.recordPath)
            val activity = handler.activityRef.get() as AppCompatActivity?
            activity?.runOnUiThread { callback.success(resultJson.toString()) }
        }
    }
}
