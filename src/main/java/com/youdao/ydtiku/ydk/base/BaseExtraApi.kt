/*
 * Exposes native actions to a web page through the JS bridge, with each annotated method returning
 * a handler object that the bridge calls with a Message. Every handler works on the fragment held
 * by a weak reference. Most handlers hand UI work to the activity's UI thread and answer the page
 * with an ok or error JSON object. Several actions are delegated to separate closure classes built
 * with this API instance, so they share its reference and dialog state. Comment actions first
 * require login, and unlogged users are sent to a login screen instead.
 */
package com.youdao.ydtiku.ydk.base

import android.text.TextUtils
import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.commoninfo.info.YDCommonLogManager
import com.youdao.jssdk.common.util.JsonUtils
import com.youdao.jssdk.common.util.YDKMsgUtils
import com.youdao.jssdk.jsbridge.JsBridgeInterface
import com.youdao.jssdk.jsbridge.entity.Message
import com.youdao.jssdk.jsbridge.handler.BaseJsHandler
import com.youdao.keuirepos.dialog.KeDialogShort
import com.youdao.keuirepos.util.EmptyUtils
import com.youdao.ydaudioplayer.AudioPlayer
import com.youdao.ydtiku.fragment.BaseWebFragment
import com.youdao.ydtiku.model.ConfirmDialogModel
import com.youdao.ydtiku.util.IntentUtils
import java.lang.ref.WeakReference
import java.util.HashMap

open class BaseExtraApi<V : BaseWebFragment>(fragment: V) {

    /**
     * Weak so that the bridge API does not keep a destroyed fragment alive; every handler must
     * null-check get() and treat a cleared reference as a failed call. The protected setter lets
     * subclasses rebind it.
     */
    var mRef = WeakReference<V>(fragment)
        protected set

    /**
     * Request code passed to loginForResult when a comment action finds the user logged out; the
     * fragment's result handling must use the same value to recognise that login.
     */
    val REQUEST_LOGIN_COMMENT = 30004

    /**
     * True only when the fragment is still referenced, added to its host and attached to an
     * activity; toggleMenu relies on this before using the fragment with !!.
     */
    val isFragmentValid: Boolean
        get() = mRef.get()?.run { isAdded && activity != null } ?: false

    @JsBridgeInterface
    fun setTitle(): BaseJsHandler = object : BaseJsHandler() {
        // The ok reply is sent right after posting the runnable, so the page gets success before
        // the title actually changes. If the fragment is present but has no activity, nothing is
        // posted yet ok is still sent.
        override fun handle(message: Message) {
            mRef.get()?.let {fragment ->
                fragment.activity?.let { it.runOnUiThread(BaseExtraApiSetTitleHandleOnUiThreadClosure(message, fragment)) }
                mYdkManager.response(message, JsonUtils.makeOkJsonObject())
            }?: let {
                mYdkManager.response(message, JsonUtils.makeErrorJsonObject())
            }
        }
    }

    @JsBridgeInterface
    fun reloadPage(): BaseJsHandler = object : BaseJsHandler() {
        // Same reply pattern as setTitle: ok is sent as soon as the reload is queued, and error
        // only when the fragment has been released.
        override fun handle(message: Message) {
            mRef.get()?.let {fragment ->
                fragment.activity?.let { it.runOnUiThread(BaseExtraApiReloadPageHandleOnUiThreadClosure(fragment)) }
                mYdkManager.response(message, JsonUtils.makeOkJsonObject())
            }?: let {
                mYdkManager.response(message, JsonUtils.makeErrorJsonObject())
            }
        }
    }

    @JsBridgeInterface
    open fun close(): BaseJsHandler = object : BaseJsHandler() {
        // Finishes the whole host activity, not just the fragment. The activity is read again
        // inside the runnable because it may have detached by the time the UI thread runs it.
        override fun handle(message: Message) {
            mRef.get()?.let { fragment ->
                fragment.activity?.runOnUiThread { fragment.activity?.finish() }
                mYdkManager.response(message, JsonUtils.makeOkJsonObject())
            }?: let {
                mYdkManager.response(message, JsonUtils.makeErrorJsonObject())
            }
        }
    }
    @JsBridgeInterface
    open fun multiPreviewImage(): BaseJsHandler = BaseExtraApiMultiPreviewImageClosure(this)

    @JsBridgeInterface
    fun shareReport(): BaseJsHandler = BaseExtraApiShareReportClosure(this)

    @JsBridgeInterface
    open fun showLoading(): BaseJsHandler = object : BaseJsHandler() {
        // Answers ok before the loading indicator is shown on the UI thread; hideLoading mirrors
        // this.
        override fun handle(message: Message) {
            mRef.get()?.let {fragment ->
                fragment.activity?.let { it.runOnUiThread(BaseExtraApiShowLoadingHandleOnUiThreadClosure(message, fragment)) }
                mYdkManager.response(message, JsonUtils.makeOkJsonObject())
            }?: let {
                mYdkManager.response(message, JsonUtils.makeErrorJsonObject())
            }
        }
    }

    @JsBridgeInterface
    open fun hideLoading(): BaseJsHandler = object : BaseJsHandler() {
        override fun handle(message: Message) {
            mRef.get()?.let { fragment ->
                fragment.activity?.let { it.runOnUiThread(BaseExtraApiHideLoadingHandleOnUiThreadClosure(fragment)) }
                mYdkManager.response(message, JsonUtils.makeOkJsonObject())
            }?: let {
                mYdkManager.response(message, JsonUtils.makeErrorJsonObject())
            }
        }
    }

    @JsBridgeInterface
    fun confirm(): BaseJsHandler = BaseExtraApiConfirmClosure(this)

    /**
     * Dialog slot that dismiss() closes; it stays null until something outside this class's shown
     * methods assigns it, and alert() keeps its dialog locally rather than here.
     */
    internal var confirmDialog: KeDialogShort? = null

    @JsBridgeInterface
    fun dismiss(): BaseJsHandler = object : BaseJsHandler() {
        // Sends no reply to the page, and does nothing when no dialog is held.
        override fun handle(message: Message) {
            confirmDialog?.dismiss()
        }
    }

    @JsBridgeInterface
    fun toggleMenu(): BaseJsHandler = object : BaseJsHandler() {
        override fun handle(message: Message) {
            val fragment = mRef.get()
            // Calls with no data, or made after the fragment detached, are silently dropped; no
            // response is sent in any case.
            if (message.data != null && isFragmentValid) {
                fragment!!.activity?.let { it.runOnUiThread(BaseExtraApiToggleMenuHandleOnUiThreadClosure(message, fragment)) }
            }
        }
    }

    @JsBridgeInterface
    open fun playVideo(): BaseJsHandler = BaseExtraApiPlayVideoClosure(this)

    @JsBridgeInterface
    open fun addComment(): BaseJsHandler = object : BaseJsHandler() {
        override fun handle(message: Message?) {
            // Passes true for showVideo; subclasses can call addCommentAlt with false to reuse the
            // same flow.
            addCommentAlt(message, true)
        }
    }

    /**
     * Opens either a new-comment screen or a reply, depending on replyTo. Sends no bridge response
     * on any path, including missing message, missing fragment or logged-out user.
     */
    open fun addCommentAlt(message: Message?, showVideo: Boolean) {
        if (null == message || mRef.get() == null) return
        // Logged-out users get the login screen with REQUEST_LOGIN_COMMENT and the comment request
        // is dropped; the page must call again after login.
        if (!YDAccountInfoManager.getInstance().isLogin) {
            if (mRef.get()!!.activity != null) {
                YDAccountInfoManager.getInstance().loginForResult(mRef.get()!!.activity, REQUEST_LOGIN_COMMENT) }
            return
        }
        val articleId = YDKMsgUtils.optString(message, "articleId", null)
        val commentTo = YDKMsgUtils.optString(message, "commentTo", null)
        val replyTo = YDKMsgUtils.optString(message, "replyTo", null)
        val userNickname = YDKMsgUtils.optString(message, "userNickname", null)
        val ref = mRef.get()!!
        // Stops any playing audio before leaving for the comment screen or reply UI.
        AudioPlayer.getInstance(ref.activity).stop()
        // An empty or missing replyTo means a top-level comment, started for result with request
        // code 20005 and no reply target. For example, replyTo "c12" instead goes to the
        // fragment's replyComment with the nickname.
        if (TextUtils.isEmpty(replyTo)) {
            IntentUtils.startCommentActivityForResult(
                ref.activity, ref.courseId, articleId,
                commentTo, null, showVideo, 20005
            )
        } else {
            ref.replyComment(articleId, commentTo, replyTo, userNickname)
        }


    }

    @JsBridgeInterface
    open fun voiceComment(): BaseJsHandler = object : BaseJsHandler() {
        override fun handle(message: Message?) {
            if (null == message || mRef.get() == null) return
            if (!YDAccountInfoManager.getInstance().isLogin) {
                if (mRef.get()!!.activity != null) {
                    YDAccountInfoManager.getInstance().loginForResult(mRef.get()!!.activity, REQUEST_LOGIN_COMMENT) }
                return
            }
            val articleId = YDKMsgUtils.optString(message, "articleId", null)
            // Configures the fragment's comment input for this article; the arguments 2 and 0 are
            // passed through unchanged.
            mRef.get()!!.setConfig(articleId, 2, 0)
            if (YDCommonLogManager.getInstance() != null) {
                val map = HashMap<String, String>()
                map["articleId"] = articleId
                // Falls back to an empty course id if the fragment was released between the checks
                // above and this line.
                map["courseId"] = mRef.get()?.courseId ?: ""
                YDCommonLogManager.getInstance().logWithActionName(mRef.get()!!.context,
                    "article_cmtAudioRec", map
                )
            }
        }
    }

    @JsBridgeInterface
    fun configAudioPlayerRate(): BaseJsHandler = object : BaseJsHandler() {
        override fun handle(message: Message) {
            // The let lambda evaluates to null when the fragment has no activity, so the elvis
            // branch sends an error both then and when the fragment is gone.
            mRef.get()?.let {
                fragment -> fragment.activity?.let { it.runOnUiThread(object : Runnable {
                override fun run() {
                    if (message.data != null) {
                        Log.d(this.toString(),message.data.toString())
                        try {
                            // A missing or non-numeric "rate" throws here and is caught, so the
                            // code falls through to the error reply. For example, {"rate":1.5}
                            // sets speed 1.5 and returns ok, while {"rate":"fast"} gets an error.
                            val rate = message.data.get("rate").asFloat
                            AudioPlayer.getInstance(fragment.activity).setSpeed(rate)
                            mYdkManager.response(message, JsonUtils.makeOkJsonObject())
                            return
                        }catch (e: Exception){
                            Log.e(this.toString(),"configAudioPlayerRate error $e")
                        }
                    }
                    mYdkManager.response(message, JsonUtils.makeErrorJsonObject())
                }
            }) }}?: let {
                mYdkManager.response(message, JsonUtils.makeErrorJsonObject())

            }
        }
    }

    @JsBridgeInterface
    open fun vibrate(): BaseJsHandler {
        return BaseExtraApiVibrateClosure(this)
    }

    @JsBridgeInterface
    fun popupBottomTextarea(): BaseJsHandler {
        return BaseExtraApiPopupBottomTextareaClosure(this)
    }

    /**
     * 弹出dialog
     * */
    @JsBridgeInterface
    fun alert(): BaseJsHandler = object : BaseJsHandler() {
        override fun handle(message: Message) {
            mRef.get()?.let {
                fragment -> fragment.activity?.let { it.runOnUiThread(object : Runnable {
                override fun run() {
                    if (null != message.data) {
                        // Maps the message data onto ConfirmDialogModel fields msg, desc and ok.
                        // If the data is null or parses to null, no dialog is shown and the page
                        // never gets a reply.
                        val confirm = Gson().fromJson(message.data, ConfirmDialogModel::class.java)
                        if (null != confirm) {
                            val alertDialog = KeDialogShort(fragment.activity)
                            if (!EmptyUtils.isEmpty(confirm.msg)) {
                                alertDialog.setTitle(confirm.msg as CharSequence)
                            }
                            if (!EmptyUtils.isEmpty(confirm.desc)) {
                                alertDialog.setMsg(confirm.desc as CharSequence)
                            }
                            // An empty ok label defaults to the confirm text so the dialog always
                            // has a positive button.
                            if (EmptyUtils.isEmpty(confirm.ok)) {
                                confirm.ok = "确定"
                            }
                            alertDialog.setPositiveButton(confirm.ok as CharSequence, object : KeDialogShort.CustomOnClick {
                                // The page is answered only when the user taps the positive
                                // button, with data.userResponse set to true. A dialog closed any
                                // other way leaves the call unanswered.
                                override fun onClick() {
                                    val result = JsonObject()
                                    val data = JsonObject();
                                    data.addProperty("userResponse", true)
                                    result.add("data", data)
                                    mYdkManager.response(message, JsonUtils.makeOkJsonObject(result))
                                }
                            })
                            alertDialog.show()
                        }
                    }
                }
            }) }}?: let {

                // Reached when the fragment is gone or has no activity, as in
                // configAudioPlayerRate.
                mYdkManager.response(message, JsonUtils.makeErrorJsonObject())
            }
        }
    }

    /**
     * 关联口语
     * */
    @JsBridgeInterface
    fun linkSpoken(): BaseJsHandler {
        // Built per call with this API instance, like the other closure-backed handlers, so it
        // shares mRef.
        return BaseExtraApiLinkSpokenClosure(this)
    }


}
