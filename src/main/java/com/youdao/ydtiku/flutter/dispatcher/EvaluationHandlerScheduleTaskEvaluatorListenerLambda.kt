/*
 * Receives the iFlytek speech-evaluation callbacks for one question and moves the answer JSON
 * toward completion. When the final result arrives, it stores the result string in answer and
 * starts uploading that record's audio through recordTask; the upload's own callback reports the
 * outcome. If starting the upload throws, or the SDK reports an error, handler.onTaskComplete is
 * called at once with an empty result and success false. The error path then also logs network
 * state and error details. The volume and speech begin/end callbacks only write debug logs.
 */
package com.youdao.ydtiku.flutter.dispatcher

import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.iflytek.cloud.EvaluatorListener
import com.iflytek.cloud.EvaluatorResult
import com.iflytek.cloud.SpeechError
import com.youdao.commoninfo.info.YDCommonLogManager
import com.youdao.jssdk.common.util.Logcat
import com.youdao.ydtiku.manager.XFEvaluationManager
import com.youdao.ydtiku.task.UploadRecordTask
import com.youdao.ydtiku.util.NetUtils
import io.flutter.plugin.common.MethodChannel
import org.json.JSONObject
import java.util.HashMap

class EvaluationHandlerScheduleTaskEvaluatorListenerLambda(private val answer: JSONObject, private val recordTask: UploadRecordTask, private val activity: AppCompatActivity,
                                            private val handler: EvaluationHandler, private val recordId: String, private val questionId: String,
                                            private val isLastQuestion: Boolean, private val channelResult: MethodChannel.Result, private val content:String): EvaluatorListener {

    override fun onVolumeChanged(p0: Int, p1: ByteArray?) {
        Logcat.d("EvaluationHandler", "onVolumeChanged：$p0")
        Logcat.d("EvaluationHandler", "onVolumeChanged：${p1!!.size}")
    }

    override fun onResult(result: EvaluatorResult?, isLast: Boolean) {
        // Intermediate results (isLast false) are ignored, so only the final callback stores a
        // result and starts an upload.
        if (isLast) {
            Log.e("EvaluationHandler", "evaluationTask : onSuccess, evaluationResult ：$result")
            // org.json removes a key when put is given a null value, so a null result leaves
            // answer without evaluationResult instead of holding null.
            answer.put("evaluationResult", result?.resultString)
            try {
                // The question is finished later by the upload task's callback, not here; only a
                // throw while starting the upload closes it here as failed.
                recordTask.execute(XFEvaluationManager.getInstance(activity).getAudioFileByRecordId(recordId))
            } catch (e: Exception) {
                e.printStackTrace()
                handler.onTaskComplete(answer, "", isLastQuestion, channelResult, false)
            }
        }
    }

    override fun onBeginOfSpeech() {
        Logcat.d("EvaluationHandler", "onBeginOfSpeech")
    }

    override fun onEndOfSpeech() {
        Logcat.d("EvaluationHandler", "onEndOfSpeech")
    }

    override fun onError(error: SpeechError?) {
        Log.e("EvaluationHandler", "evaluationTask : onFail")
        try {
            // Completion is reported before the diagnostics are built, so Flutter gets its answer
            // even if the logging below throws; the catch swallows such failures.
            handler.onTaskComplete(answer, "", isLastQuestion, channelResult, false)
            val networkMap = HashMap<String, String>()
            // Example: on mobile data the map holds isReachable=true and netWorkType=mobile, while
            // offline it holds only isReachable=false.
            if (NetUtils.isNetworkAvailable(activity)) {
                networkMap["isReachable"] = "true"
                if (NetUtils.isWifiAvailable(activity)) {
                    networkMap["netWorkType"] = "wifi"
                } else {
                    networkMap["netWorkType"] = "mobile"
                }
            } else {
                networkMap["isReachable"] = "false"
            }
            // A null error gives the text "null" for the code and an empty description.
            networkMap["resultErrorCode"] = "${error?.errorCode}"
            networkMap["resultErrorDesc"] = error?.errorDescription ?: ""
            // Gives "null" when the manager returns no file for recordId.
            networkMap["fileLength"] = "${XFEvaluationManager.getInstance(activity).getAudioFileByRecordId(recordId)?.length()}"
            val logMap = HashMap<String, String>()
            logMap["des"] = "$networkMap"
            // lastIfyType 101 selects the evaluationError action; any other value logs as
            // readSentenceError.
            YDCommonLogManager.getInstance().logWithActionName(activity, if (handler.lastIfyType == 101) "evaluationError" else "readSentenceError", logMap)
        } catch (e: Exception) {
        }
    }

    override fun onEvent(p0: Int, p1: Int, p2: Int, p3: Bundle?) {
    }

}
