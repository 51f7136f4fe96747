/*
 * Exposes native actions to a web page. Each method marked @JsBridgeInterface returns a
 * BaseJsHandler that takes a Message from the page, gets the TikuFragment from mRef, runs any UI
 * work through the fragment activity's runOnUiThread, and answers through mYdkManager.response
 * with an ok or error JSON object. Storage and new-page calls go to separate handler classes that
 * are given this object. A reply sent outside the UI task can reach the page before that task has
 * run when the call arrives off the UI thread.
 */
package com.youdao.ydtiku.ydk

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.jssdk.common.util.JsonUtils
import com.youdao.jssdk.common.util.YDKMsgUtils
import com.youdao.jssdk.jsbridge.JsBridgeInterface
import com.youdao.jssdk.jsbridge.entity.Message
import com.youdao.jssdk.jsbridge.handler.BaseJsHandler
import com.youdao.ydtiku.fragment.TikuFragment
import com.youdao.ydtiku.model.PreviewJSModel
import com.youdao.ydtiku.model.UploadModel
import com.youdao.ydtiku.ydk.base.BaseExtraApi

import cc.shinichi.library.MultiPicPreviewActivity

/**
 * Suppresses unused warnings because nothing in this class calls its bridge methods directly.
 */
@Suppress("unused")
class TikuExtraApi(fragment: TikuFragment) : BaseExtraApi<TikuFragment>(fragment) {

    @JsBridgeInterface
    fun showAnswerCardEntry(): BaseJsHandler {
        // The same pattern repeats in most handlers below: if mRef no longer yields a fragment,
        // the page gets the error object and no UI work is attempted.
        return object : BaseJsHandler() {
            override fun handle(message: Message) {
                val fragment = mRef.get()
                if (fragment != null) {
                    // If the fragment has no activity, the safe call skips the UI step but the ok
                    // reply below is still sent.
                    fragment.activity?.runOnUiThread(ShowAnswerCardEntryRunnable(fragment))
                    mYdkManager.response(message, JsonUtils.makeOkJsonObject())
                } else {
                    mYdkManager.response(message, JsonUtils.makeErrorJsonObject())
                }
            }
        }
    }

    /**
     * 隐藏答题卡按钮
     *
     * @return BaseJsHandler
     */
    @JsBridgeInterface
    fun hideAnswerCardEntry(): BaseJsHandler {
        return object : BaseJsHandler() {
            override fun handle(message: Message) {
                val fragment = mRef.get()
                if (fragment != null) {
                    fragment.activity?.runOnUiThread { fragment.hideAnswerCardEntry() }
                    mYdkManager.response(message, JsonUtils.makeOkJsonObject())
                } else {
                    mYdkManager.response(message, JsonUtils.makeErrorJsonObject())
                }
            }
        }
    }

    @JsBridgeInterface
    fun storageSetItem(): BaseJsHandler {
        // Passes this object so the handler can reach the shared state held by the base class;
        // storage rules live in StorageSetItemHandler.
        return StorageSetItemHandler(this)
    }

    @JsBridgeInterface
    fun storageGetItem(): BaseJsHandler {
        return StorageGetItemHandler(this)
    }


    @JsBridgeInterface
    override fun showLoading(): BaseJsHandler {
        return object : BaseJsHandler() {
            override fun handle(message: Message) {
                val fragment = mRef.get()
                if (fragment != null) {
                    // The message is handed to the runnable along with the fragment, so the
                    // loading UI can use fields from the page's request.
                    fragment.activity?.runOnUiThread(ShowLoadingRunnable(message, fragment))
                    mYdkManager.response(message, JsonUtils.makeOkJsonObject())
                } else {
                    mYdkManager.response(message, JsonUtils.makeErrorJsonObject())
                }
            }
        }
    }

    @JsBridgeInterface
    override fun hideLoading(): BaseJsHandler {
        return object : BaseJsHandler() {
            override fun handle(message: Message) {
                val fragment = mRef.get()
                if (fragment != null) {
                    // Hiding the dialog and setting the loaded flag run in one UI task, so the
                    // flag changes in the same pass as the dialog is dismissed.
                    fragment.activity?.runOnUiThread {
                        fragment.hideLoadingDialog()
                        fragment.setJsLoaded(true)
                    }
                    mYdkManager.response(message, JsonUtils.makeOkJsonObject())
                } else {
                    mYdkManager.response(message, JsonUtils.makeErrorJsonObject())
                }
            }
        }
    }

    @JsBridgeInterface
    fun startNewPage(): BaseJsHandler {
        // Opening the new page is handled entirely by StartNewPageHandler.
        return StartNewPageHandler(this)
    }

    @JsBridgeInterface
    fun configImgUpload(): BaseJsHandler {
        return object : BaseJsHandler() {
            override fun handle(message: Message) {
                val fragment = mRef.get()
                if (fragment != null) {
                    fragment.activity?.runOnUiThread {
                        // message.data is read as a JSON object here, and get returns null when
                        // the key is absent.
                        val isEssay = message.data?.get("isEssay")
                        // Only a present, true isEssay shows the upload view. For example, isEssay
                        // false or missing dismisses it instead.
                        if (message.data != null && isEssay != null && isEssay.asBoolean) {
                            val uploadModel = Gson().fromJson(
                                message.data,
                                UploadModel::class.java
                            )
                            // A missing bottom key gives a distance of 0. For example,
                            // {"isEssay":true,"bottom":120} passes 120 to showUploadView.
                            val bottomDistance = message.data?.get("bottom")?.asInt ?: 0
                            fragment.showUploadView(
                                uploadModel.id,
                                uploadModel.storeId,
                                uploadModel.imgList,
                                bottomDistance
                            )
                        } else {
                            fragment.dismissUploadView()
                        }
                        // This reply is sent inside the UI task, so when the fragment has no
                        // activity the page gets no reply at all.
                        mYdkManager.response(message, JsonUtils.makeErrorJsonObject())
                    }
                } else {
                    mYdkManager.response(message, JsonUtils.makeErrorJsonObject())
                }
            }
        }
    }

    @JsBridgeInterface
    override fun multiPreviewImage(): BaseJsHandler {
        return object : BaseJsHandler() {
            override fun handle(message: Message) {
                val fragment = mRef.get()
                if (fragment != null) {
                    fragment.activity?.runOnUiThread {
                        if (message.data != null) {
                            val model =
                                Gson().fromJson(message.data, PreviewJSModel::class.java)
                            // Without a context nothing is logged and no preview opens, though the
                            // reply below is still sent.
                            fragment.context?.let {
                                // The preview is logged before MultiPicPreviewActivity starts, so
                                // logging happens only when the preview actually opens.
                                fragment.logPreview()
                                MultiPicPreviewActivity.startMultiPicPreviewActivity(
                                    it,
                                    model.imgList,
                                    model.imgClickIndex
                                )
                            }
                        } else {
                            fragment.dismissUploadView()
                        }
                        mYdkManager.response(message, JsonUtils.makeErrorJsonObject())
                    }
                } else {
                    mYdkManager.response(message, JsonUtils.makeErrorJsonObject())
                }
            }
        }
    }

    @JsBridgeInterface
    fun practiceLogin(): BaseJsHandler? {
        return object : BaseJsHandler() {
            override fun handle(message: Message) {
                val fragment = mRef.get()
                if (fragment != null) {
                    // Login runs from the fragment's activity only while the fragment is still
                    // alive. This handler sends no reply to the page.
                    if (YDAccountInfoManager.getInstance() != null) {
                        YDAccountInfoManager.getInstance().loginForResult(
                            fragment.activity,
                            1808
                        )
                    }
                }
            }
        }
    }

    /**
     * 录音评判
     *
     * @return BaseJsHandler?
     */
    @JsBridgeInterface
    fun popupRecord(): BaseJsHandler? {
        return object : BaseJsHandler() {
            override fun handle(message: Message?) {
                // A null message or a cleared fragment reference ends the call with no reply.
                if (message != null && mRef.get() != null) {
                    // Login is checked before anything else. A logged-out user is sent to login
                    // with REQUEST_LOGIN_COMMENT, and the return stops the recording from opening.
                    if (!YDAccountInfoManager.getInstance().isLogin()) {
                        if (mRef.get()!!.activity != null) {
                            YDAccountInfoManager.getInstance()
                                .loginForResult(
                                    mRef.get()!!.activity,
                                    REQUEST_LOGIN_COMMENT
                                )
                        }
                        return
                    }
                    val fragment = mRef.get()
                    // isFragmentValid comes from the base class and is checked before the UI task
                    // is queued; when it is false the page gets the error object.
                    if (isFragmentValid) {
                        fragment!!.activity?.runOnUiThread {
                            val data: JsonElement? = message.data
                            if (data != null) {
                                // Each field defaults to null when it is absent, so
                                // showRecordFragment must accept nulls for any of the five ids.
                                val questionId = YDKMsgUtils.optString(message, "questionId", null)
                                val storeId = YDKMsgUtils.optString(message, "storeId", null)
                                val articleId = YDKMsgUtils.optString(message, "articleId", null)
                                val quizId = YDKMsgUtils.optString(message, "quizId", null)
                                val content = YDKMsgUtils.optString(message, "content", null)
                                // The argument order differs from the order the fields are read
                                // in: content first, then storeId, questionId, articleId and
                                // quizId.
                                fragment.showRecordFragment(
                                    content,
                                    storeId,
                                    questionId,
                                    articleId,
                                    quizId
                                )
                            }
                            mYdkManager.response(message, JsonUtils.makeErrorJsonObject())
                        }
                    } else {
                        mYdkManager.response(message, JsonUtils.makeErrorJsonObject())
                    }
                }
            }
        }
    }

    @JsBridgeInterface
    fun openPush(): BaseJsHandler? {
        return object : BaseJsHandler() {
            override fun handle(message: Message) {
                val fragment = mRef.get()
                if (fragment != null) {
                    fragment.activity?.runOnUiThread {
                        // The ok reply comes after the push dialog is shown, in the same UI task.
                        fragment.showHomeworkPushDialog()
                        mYdkManager.response(message, JsonUtils.makeOkJsonObject())
                    }
                } else {
                    mYdkManager.response(message, JsonUtils.makeErrorJsonObject())
                }
            }
        }
    }

    @JsBridgeInterface
    fun recitationRecord(): BaseJsHandler {
        return object : BaseJsHandler() {
            override fun handle(message: Message) {
                val fragment = mRef.get()
                if (fragment != null) {
                    // The message goes to RecitationRecordRunnable. This handler replies only when
                    // the fragment is gone.
                    fragment.activity?.runOnUiThread(RecitationRecordRunnable(fragment, message))
                } else {
                    mYdkManager.response(message, JsonUtils.makeErrorJsonObject())
                }
            }
        }
    }

    @JsBridgeInterface
    fun ocr(): BaseJsHandler {
        return object : BaseJsHandler() {
            override fun handle(message: Message) {
                val fragment = mRef.get()
                if (fragment != null) {
                    // The whole message is passed to the fragment's OCR flow. No reply is sent
                    // here when the fragment is present.
                    fragment.activity?.runOnUiThread { fragment.cameraToOCRIdentify(message) }
                } else {
                    mYdkManager.response(message, JsonUtils.makeErrorJsonObject())
                }
            }
        }
    }

    @JsBridgeInterface
    fun write(): BaseJsHandler {
        return object : BaseJsHandler() {
            override fun handle(message: Message) {
                val fragment = mRef.get()
                if (fragment != null) {
                    // As with OCR, the success path passes the message on, and only the
                    // missing-fragment case replies here.
                    fragment.activity?.runOnUiThread(WriteCorrectionRunnable(message, fragment))
                } else {
                    mYdkManager.response(message, JsonUtils.makeErrorJsonObject())
                }
            }
        }
    }

    companion object {
        /**
         * Declared as var in the companion, so the value is shared by all instances and can be
         * changed at runtime.
         */
        var JUMP_CODE = 223
    }
}
