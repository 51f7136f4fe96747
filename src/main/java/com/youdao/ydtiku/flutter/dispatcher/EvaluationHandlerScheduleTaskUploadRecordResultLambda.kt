/*
 * Handles the end of a recorded-answer upload by handing it to EvaluationHandler.onTaskComplete.
 * On success it passes the server's response with success true; on failure it passes the failure
 * message with success false. Both calls are posted to the UI thread of the activity taken from
 * the handler's weak reference at callback time, so nothing is reported if that activity is gone.
 */
package com.youdao.ydtiku.flutter.dispatcher

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.youdao.ydtiku.task.ResultCallback
import io.flutter.plugin.common.MethodChannel
import org.json.JSONObject

/**
 * 描述：传送文件任务的 listener
 */

class EvaluationHandlerScheduleTaskUploadRecordResultLambda(private val answer: JSONObject, private val handler: EvaluationHandler,
                                            private val recordId: String, private val questionId: String,
                                            private val isLastQuestion: Boolean, private val channelResult: MethodChannel.Result, private val content:String): ResultCallback {
    override fun onSuccess(resultContent: String) {
        Log.e("EvaluationHandler", "recordTask : onSuccess")
        val activity = handler.activityRef.get() as AppCompatActivity?
        activity?.runOnUiThread(object : Runnable {
            override fun run() {
                handler.onTaskComplete(answer, resultContent, isLastQuestion, channelResult, true)
            }
        })
    }

    override fun onFail(msg: String) {
        Log.e("EvaluationHandler", "recordTask : onFail")
        val activity = handler.activityRef.get() as AppCompatActivity?
        activity?.runOnUiThread(object : Runnable {
            override fun run() {
                handler.onTaskComplete(answer, msg, isLastQuestion, channelResult, false)
            }
        })
    }

    /**
     * Cancelling neither completes the question nor replies to channelResult.
     */
    override fun onCancel() {
    }

}
