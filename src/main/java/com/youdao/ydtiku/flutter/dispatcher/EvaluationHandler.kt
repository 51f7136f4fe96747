/*
 * Serves the Flutter method channel. Incoming calls are routed by method name to handlers that
 * show toasts, dialogs and a loading indicator, report account details, send GET or POST requests,
 * and run speech evaluation on recorded audio. Evaluation calls are serialized: one task runs at a
 * time and later ones wait in a queue. Each completion pops the next task and adds that question's
 * answer to a shared array until a task marked last replies with the whole batch. Replies are JSON
 * strings built on makeOkJson or makeErrorJson. The activity is held weakly, and several handlers
 * return without replying once it is gone.
 */
package com.youdao.ydtiku.flutter.dispatcher

import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import com.google.gson.JsonObject
import com.youdao.commoninfo.Env
import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.jssdk.common.util.Logcat
import com.youdao.keuirepos.dialog.KeDialogShort
import com.youdao.retrofitlib.RetrofitManager
import com.youdao.support.permission.PermissionHelper
import com.youdao.tools.Toaster
import com.youdao.ydinternet.VolleyManager
import com.youdao.ydmaterial.YDLoadingDialog
import com.youdao.ydtiku.common.TikuConsts
import com.youdao.ydtiku.manager.EvaluationTask
import com.youdao.ydtiku.manager.XFEvaluationManager
import com.youdao.ydtiku.task.UploadRecordTask
import com.youdao.ydtiku.util.WebViewUtils
import com.youdao.ydvolley.VolleyError

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

import java.lang.ref.WeakReference
import java.util.LinkedList
import java.util.Queue

import org.json.JSONArray
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * All evaluation batch state lives on the instance, so queued tasks, collected answers and the
 * current mode belong to whichever handler object received the calls.
 */
class EvaluationHandler(activity: AppCompatActivity) : MethodChannel.MethodCallHandler {

    /**
     * Held weakly so the handler does not keep a finished activity alive; every use re-reads it
     * with get() and must cope with null.
     */
    internal var activityRef = WeakReference<AppCompatActivity>(activity)

    companion object {
        const val channelName: String = "course_bridge"
        private const val TAG = "EvaluationHandler"

        // Mode codes stored in lastIfyType, whose initial 0 matches neither, so the first
        // evaluation call of either kind always configures the evaluator.
        private const val IFY_EVALUATION = 101
        private const val IFY_READSENTENCE = 102
    }

    /**
     * Every call is logged at error level before dispatch, and unknown method names get
     * notImplemented so the Dart side sees a missing-method error.
     */
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        Log.e(TAG, "call native " + call.method)
        when (call.method) {
            "toast" -> {
                toast(call, result)
            }
            "startIfyRecord" -> {
                startIfyRecord(call, result)
            }
            "stopIfyRecord" -> {
                stopIfyRecord(call, result)
            }
            "ifyEvaluation" -> {
                ifyEvaluation(call, result)
            }
            "ifyReadSentence" -> {
                ifyReadSentence(call, result)
            }
            "getUserInfo" -> {
                getUserInfo(result)
            }
            "showLoadingToast" -> {
                showLoadingToast(call, result)
            }
            "hiddenLoadingToast" -> {
                hiddenLoadingToast(call, result)
            }
            "confirm" -> {
                showConfirmDialog(call, result)
            }
            "ajax" -> {
                ajax(call, result)
            }
            else -> {
                result.notImplemented()
            }
        }
    }

    /**
     * Milliseconds from System.currentTimeMillis, set only after a dialog is actually shown.
     */
    private var lastShowDialogTime: Long = 0L //上次弹出确认对话框的时间 用于避免重复弹出 1秒内重复弹出的忽略

    internal var lastIfyType: Int = 0
    /**
     * True from scheduleTask until onTaskComplete; realIfy uses it together with the queue to
     * decide between running now and waiting.
     */
    private var isExecuting = false
    /**
     * Becomes null after a reset or a finished batch, and realIfy creates it again on demand.
     */
    private var taskQueue: Queue<EvaluationTask>? = LinkedList()
    /**
     * Collects one answer object per finished task within a batch; it is null between batches.
     */
    private var answerArray: JSONArray? = null
    /**
     * Non-null exactly while this handler's loading dialog is shown, which makes repeated show
     * calls do nothing.
     */
    private var loadingDialog: YDLoadingDialog? = null

    /**
     * Replies success even when the activity is gone, in which case null is passed to Toaster.
     */
    private fun toast(call: MethodCall, result: MethodChannel.Result?) {
        val activity = activityRef.get()
        val content = call.argument<String>("value")
        Toaster.showMsg(activity, content)
        result?.success(makeOkJson().toString())
    }

    /**
     * Recording starts only after the permission request; the listener object receives the
     * activity, this handler, the call and the result, so any reply comes from there. No reply is
     * sent if the activity is gone.
     */
    private fun startIfyRecord(call: MethodCall, result: MethodChannel.Result) {
        val activity = activityRef.get() ?: return
        PermissionHelper.requestRecordPermission(
                activity,
                EvaluationHandlerStartIfyRecordPermissionListenerLambda(
                        activity,
                        this,
                        call,
                        result
                )
        )
    }

    /**
     * Stops recording through the manager singleton and returns the path it gives as filePath.
     */
    private fun stopIfyRecord(call: MethodCall?, result: MethodChannel.Result?) {
        val activity = activityRef.get() ?: return
        val filePath = XFEvaluationManager.getInstance(activity).stopRecord()
        val okJson = makeOkJson()
        okJson.put("filePath", filePath)
        result?.success(okJson.toString())
    }

    /**
     * Reset and configuration happen only when the previous call used another mode or none.
     * Repeated ifyEvaluation calls therefore share one queue and one answer array, while an
     * ifyReadSentence call in between drops both. lastIfyType is set after realIfy, so the check
     * always sees the previous mode.
     */
    fun ifyEvaluation(call: MethodCall, result: MethodChannel.Result) {
        val activity = activityRef.get() ?: return
        if (lastIfyType != IFY_EVALUATION) {
            resetTaskStatus()
            XFEvaluationManager.getInstance(activity).setLanguage("en_us")
            XFEvaluationManager.getInstance(activity).setCategory("simple_expression")
            XFEvaluationManager.getInstance(activity).setResultLevel("complete")
            XFEvaluationManager.getInstance(activity).setPlev("-1")
        }
        realIfy(call, result, IFY_EVALUATION)
        lastIfyType = IFY_EVALUATION
    }

    /**
     * Same flow as ifyEvaluation, with category read_sentence and plev "0" instead of
     * simple_expression and "-1".
     */
    fun ifyReadSentence(call: MethodCall, result: MethodChannel.Result) {
        val activity = activityRef.get() ?: return
        if (lastIfyType != IFY_READSENTENCE) {
            resetTaskStatus()
            XFEvaluationManager.getInstance(activity).setLanguage("en_us")
            XFEvaluationManager.getInstance(activity).setCategory("read_sentence")
            XFEvaluationManager.getInstance(activity).setResultLevel("complete")
            XFEvaluationManager.getInstance(activity).setPlev("0")
        }
        realIfy(call, result, IFY_READSENTENCE)
        lastIfyType = IFY_READSENTENCE
    }

    /**
     * Missing arguments default to empty strings and isLast to false. Example: calls for A, B and
     * C (isLast) arrive together. A starts at once, while B and C are queued. Each completion then
     * starts the next task, and C's completion replies with all three answers.
     */
    fun realIfy(call: MethodCall, result: MethodChannel.Result, ifyType: Int) {
        val content = call.argument<String>("content") ?: ""
        // 录音id
        val recordId = call.argument<String>("recordId") ?: ""
        // 题目id
        val questionId = call.argument<String>("questionId") ?: ""
        // 是不是最后一道题
        val isLast = call.argument<Boolean>("isLast") ?: false

        // Recreated lazily because resetTaskStatus and the end of a batch set it to null.
        if (answerArray == null) {
            answerArray = JSONArray()
        }
        val activity = activityRef.get()
        if (taskQueue == null) {
            // 初始化队列
            taskQueue = LinkedList()
        }
        // 判断当前是否有任务执行中
        if (!isExecuting && taskQueue!!.isEmpty()) {
            // Runs immediately only when nothing is executing and nothing is waiting, so tasks
            // keep their arrival order.
            scheduleTask(content, questionId, recordId, isLast, result)
        } else { // 加入任务队列
            // Each queued task carries its own result, and only the last task's result is answered
            // with the batch.
            taskQueue?.offer(
                    EvaluationTask(content, questionId, recordId, isLast, result)
            )
        }
    }

    /**
     * Queued tasks and collected answers are discarded. If the activity is gone, the state is
     * still cleared but the evaluator is not destroyed.
     */
    private fun resetTaskStatus() {
        isExecuting = false
        taskQueue?.clear()
        taskQueue = null
        answerArray = null
        val activity = activityRef.get() ?: return
        XFEvaluationManager.getInstance(activity).destroyEvaluator()
    }

    /**
     * Adds audioUrl to the answer (an empty string when there is no URL) and appends it to the
     * batch. The batch ends only when isLast is set; otherwise the next queued task starts.
     * isExecuting is cleared first, so if the queue is empty the next realIfy call runs
     * immediately.
     */
    internal fun onTaskComplete(
            answer: JSONObject,
            recordUrl: String?,
            isLast: Boolean,
            result: MethodChannel.Result?,
            isSuccess: Boolean
    ) {
        Log.e(TAG, "onTaskComplete $recordUrl, $isLast")
        isExecuting = false
        answer.put("audioUrl", recordUrl ?: "")
        answerArray?.put(answer)
        if (isLast) { // 最后一道题，回调全部结果
            // isSuccess only picks the code, 1000 or 1002, and the collected answers are returned
            // in both cases.
            val resultJson = if (isSuccess) {
                makeOkJson()
            } else {
                // 评测异常 返回错误码
                makeErrorJson()
            }
            resultJson.put("answers", answerArray)
            result?.success(resultJson.toString())
            Log.e(TAG, "final data : $resultJson")
            // Clearing here means the next evaluation call starts a new batch without a mode
            // switch.
            taskQueue?.clear()
            taskQueue = null
            answerArray = null
        } else { // 不是最后一个，就启动后面的
            if (taskQueue?.isNotEmpty() == true) {
                val task = taskQueue?.poll()
                if (task != null) {
                    scheduleNextTask(task)
                }
            }
        }
    }

    /**
     * isExecuting is set before the asynchronous work begins. The upload task and the evaluator
     * listener both receive the same oneAnswer object, so both fill the single entry later added
     * to the batch. If the activity is gone, nothing is marked executing and this task never
     * completes.
     */
    private fun scheduleTask(content: String, questionId: String, recordId: String, isLast: Boolean, result: MethodChannel.Result) {
        val activity = activityRef.get() ?: return
        isExecuting = true
        Log.e(TAG, "scheduleTask start $recordId, $questionId, $isLast")
        val oneAnswer = JSONObject()
        oneAnswer.put("questionId", questionId)
        val uploadRecordTask = UploadRecordTask(activity,
                EvaluationHandlerScheduleTaskUploadRecordResultLambda(oneAnswer, this, recordId, questionId, isLast, result, content))
        XFEvaluationManager.getInstance(activity).startEvaluation(content, recordId,
                EvaluationHandlerScheduleTaskEvaluatorListenerLambda(oneAnswer, uploadRecordTask, activity, this, recordId, questionId, isLast, result, content))
    }

    private fun scheduleNextTask(task: EvaluationTask) {
        // Null task fields become empty strings, matching the defaults in realIfy.
        scheduleTask(task.content ?: "",
                task.questionId ?: "",
                task.recordId ?: "",
                task.isLast,
                task.result)
    }

    private fun getUserInfo(result: MethodChannel.Result?) {
        val resultJson = makeOkJson()
        // type is always an empty string; the other fields come from the account manager
        // singleton.
        resultJson.put("type", "");
        resultJson.put("userName", YDAccountInfoManager.getInstance().getNickName());
        resultJson.put("userAvatar", YDAccountInfoManager.getInstance().getUserImageUrl());
        resultJson.put("userId", YDAccountInfoManager.getInstance().getUserId());
        resultJson.put("isLogin", YDAccountInfoManager.getInstance().isLogin);
        result?.success(resultJson.toString())
    }

    // 显示加载等待
    private fun showLoadingToast(call: MethodCall, result: MethodChannel.Result?) {
        // Replies before showing so the Dart side is not held waiting.
        result?.success(makeOkJson().toString())
        val activity = activityRef.get() ?: return
        if (loadingDialog != null) {
            return
        }
        loadingDialog = YDLoadingDialog(activity)
        loadingDialog?.setLoadingText("正在提交...")
        loadingDialog?.show()
    }

    // 隐藏加载等待
    private fun hiddenLoadingToast(call: MethodCall, result: MethodChannel.Result?) {
        // If the activity is gone, the dialog reference is kept and the dialog is not dismissed.
        result?.success(makeOkJson().toString())
        val activity = activityRef.get() ?: return
        if (loadingDialog != null) {
            loadingDialog?.dismiss()
            loadingDialog = null
        }
    }

    /**
     * A call within 1000 ms of the last shown dialog is answered as if OK was tapped, and nothing
     * is shown. Example: shown at 5000, called again at 5600, the difference of 600 is under 1000,
     * so userResponse is true. The positive button is handled by the closure given the dialog,
     * this handler and the result.
     */
    private fun showConfirmDialog(call: MethodCall, result: MethodChannel.Result?) {
        // 避免重复展示弹框
        if (System.currentTimeMillis() - lastShowDialogTime < 1000) {
            val resultJson = makeOkJson()
            resultJson.put("userResponse", true) //点击的确定
            result?.success(resultJson.toString())
            return
        }

        val title = call.argument<String>("msg") ?: ""
        val btnOkText = call.argument<String>("ok") ?: ""
        val desc = call.argument<String>("desc") ?: ""
        val btnCancelText = call.argument<String>("cancel") ?: ""

        val dialog = KeDialogShort(activityRef.get())
        dialog.setTitle(title)
        dialog.setMsg(desc)
        dialog.setPositiveButton(btnOkText, EvaluationHandlerShowConfirmDialogClosure(dialog, this, result))
        dialog.setNegativeButton(btnCancelText, object : KeDialogShort.CustomOnClick {
            override fun onClick() {
                dialog.dismiss()
                val resultJson = makeOkJson()
                resultJson.put("userResponse", false) //点击的取消
                result?.success(resultJson.toString())
            }
        })
        dialog.show()
        lastShowDialogTime = System.currentTimeMillis()
    }


    internal fun makeOkJson(): JSONObject {
        val resultJson = JSONObject()
        resultJson.put("code", 1000)
        resultJson.put("errMsg", "OK")
        return resultJson
    }

    /**
     * Differs from makeOkJson only in the code, 1002, which onTaskComplete sends for a failed
     * evaluation batch.
     */
    internal fun makeErrorJson(): JSONObject {
        val resultJson = JSONObject()
        resultJson.put("code", 1002)
        resultJson.put("errMsg", "OK")
        return resultJson
    }

    // 发起 get / post 请求，url 为相对路径时拼接基础地址
    private fun ajax(call: MethodCall, result: MethodChannel.Result?) {
        // Falls back to a fixed base address when the configured one is null or empty.
        val baseurl = if (TikuConsts.TIKU_BASE_URL.isNullOrEmpty()) "https://course.example/" else TikuConsts.TIKU_BASE_URL
        var urlString = call.argument<String>("url")
        if (urlString.isNullOrEmpty()) {
            result?.error("invalid_argument", "url is empty", null)
            return
        }
        // Any URL containing "http" counts as absolute. Otherwise the base is prepended, and one
        // slash is dropped when both sides have one: a base ending in "/" plus "/api/x" gives base
        // + "api/x".
        if (!urlString.contains("http")) {
            urlString = if (baseurl.endsWith("/") && urlString.startsWith("/")) {
                baseurl + urlString.substring(1)
            } else {
                baseurl + urlString
            }

        }
        val optionString = call.argument<String>("type")
        val data = call.argument<Map<String, String>>("data")

        // Only the exact strings "get" and "post" are accepted; anything else, including null, is
        // an invalid_argument error.
        when (optionString) {
            "get" -> {
                handleAjaxGet(urlString, data, result)
            }
            "post" -> {
                handleAjaxPost(urlString, data, result)
            }
            else -> {
                result?.error("invalid_argument", "unsupported type $optionString", null)
            }
        }
    }

    /**
     * The request URL is built from the address and data by WebViewUtils. commonInfo is appended
     * directly after an existing query, or after a new "?" when there is none. The request carries
     * the account cookie header. The body must parse as a JSON object, which is wrapped under data
     * in an OK reply.
     */
    private fun handleAjaxGet(addres: String, data: Map<String, String>?, result: MethodChannel.Result?) {
        val myurl = WebViewUtils.getUrl(addres, data)
        Logcat.d(this.toString(), myurl)
        var newURL = ""
        if (myurl.contains("?")) {
            newURL = myurl + Env.agent().commonInfo
        } else {
            newURL = myurl + "?" + Env.agent().commonInfo
        }

        RetrofitManager.getInstance().getResponseToString(newURL, YDAccountInfoManager.getInstance().getCookieHeader(), object : Callback<String> {
            override fun onResponse(call: Call<String>, response: Response<String>) {
                if (response.isSuccessful) {
                    try {
                        Logcat.d(this.toString(), response.body())
                        val okJson = makeOkJson()
                        val jsonObject = JSONObject(response.body())
                        okJson.put("data", jsonObject)
                        result?.success(okJson.toString())
                    } catch (e: Exception) {
                        result?.error("parse_error", "Unexpected response ${e.message}", null)
                    }
                } else {
                    // A non-success HTTP status is returned as a channel error whose code is the
                    // status number as text.
                    result?.error(response.code().toString(), response.message(), null)
                }
            }

            // Transport failures become channel error code "43004" with the throwable text as both
            // message and details.
            override fun onFailure(call: Call<String>, t: Throwable) {
                Logcat.d(this.toString(), t.toString())
                val jsonResult = JsonObject()
                jsonResult.addProperty("code", 43004)
                jsonResult.addProperty("errMsg", "Unexpected code $t")
                result?.error(43004.toString(), "Unexpected code $t", "Unexpected code $t")
            }

        })
    }

    /**
     * commonInfo is appended the same way as for GET. The data map is sent as a JSON object body,
     * or an empty object when there is no data. The URL goes through
     * EvaluationHandlerHandleAjaxPostClosure.
     */
    private fun handleAjaxPost(addres: String, data: Map<String, String>?, result: MethodChannel.Result?) {

        var newURL = ""
        if (addres.contains("?")) {
            newURL = addres + Env.agent().commonInfo
        } else {
            newURL = addres + "?" + Env.agent().commonInfo
        }

        val dataMap: Map<String, String>? = data
        val jsonData = if (dataMap != null) JSONObject(dataMap) else JSONObject()

        Logcat.d(this.toString(), newURL)
        VolleyManager.getInstance().doJSONObjectRequest(EvaluationHandlerHandleAjaxPostClosure(newURL), jsonData, object : VolleyManager.Listener<JSONObject> {
            override fun onSuccess(jsonObject: JSONObject) {
                Logcat.d(this.toString(), jsonObject.toString())
                val okJson = makeOkJson()
                okJson.put("data", jsonObject)
                result?.success(okJson.toString())
            }

            override fun onError(volleyError: VolleyError) {
                Logcat.d(this.toString(), volleyError.toString())
                val jsonResult = JsonObject()
                jsonResult.addProperty("code", 43004)
                jsonResult.addProperty("errMsg", "Unexpected code ${volleyError.message}")
                // The message uses the HTTP status code, which reads as null when no response was
                // received, while the details carry the error's own message.
                result?.error(43004.toString(), "Unexpected code ${volleyError.networkResponse?.statusCode}", "Unexpected code ${volleyError.message}")
            }
        })
    }
}
