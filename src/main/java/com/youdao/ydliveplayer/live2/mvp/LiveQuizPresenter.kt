/*
 * Drives the in-class quiz. handleMessage routes a QuestionStartModel or a QuestionCloseModel to
 * the view. A start closes any quiz in progress, stamps the model with the ids and the current
 * time, and opens the quiz only for logged-in users. The lifecycle methods track whether the
 * activity is in the background, so a close that arrives while stopped is deferred until
 * onActivityRestart.
 */
package com.youdao.ydliveplayer.live2.mvp

import android.content.Context
import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.ydchatroom.model.QuestionCloseModel
import com.youdao.ydchatroom.model.QuestionStartModel

class LiveQuizPresenter(
        var context: Context,
        var courseId: String?,
        var lessonId: String?,
        var liveId: String?,
        val view: LiveQuizContract.View?
) : LiveQuizContract.Presenter {
    
    var mCurrentQuestionModel: QuestionStartModel? = null
    /**
     * Set only when a logged-in user starts a quiz; no code here clears it.
     */
    var isDoingLiveQuestion: Boolean = false;
    private var isOnBackground: Boolean = false
    /**
     * Set when a close arrives while isOnBackground is true, and cleared by onActivityRestart.
     */
    private var needRemoveQuestionFragment: Boolean = false
    
    
    override fun handleMessage(model: Any) {
        if (model is QuestionStartModel) {
            if (isDoingLiveQuestion) {
                view?.onQuizClose(true)
            }
            // The model is stored and stamped even when the user is not logged in, so isFromLocal
            // still reflects it.
            mCurrentQuestionModel = model
            mCurrentQuestionModel?.courseId = courseId
            mCurrentQuestionModel?.lessonId = lessonId
            mCurrentQuestionModel?.liveId = liveId
            mCurrentQuestionModel?.startTime = System.currentTimeMillis()
            
            if (YDAccountInfoManager.getInstance().isLogin) {
                isDoingLiveQuestion = true
                view?.onQuizStart(model)
            } else {
                // Shows a toast asking the user to log in; the quiz is not opened.
                view?.showToast("请登录参与课堂测试")
            }
        } else if (model is QuestionCloseModel) {
            view?.showToast("老师关闭答题了~")
            if (isOnBackground) {
                needRemoveQuestionFragment = true
            } else {
                view?.onQuizClose(false)
            }
        }
    }
    
    fun isFromLocal(): Boolean {
        return mCurrentQuestionModel?.fromLocal ?: false
    }
    
    override fun onActivityRestart() {
        if (needRemoveQuestionFragment) {
            needRemoveQuestionFragment = false
            view?.onQuizClose(false)
        }
        isOnBackground = false
    }
    
    override fun onActivityStart() {
        // Clears the background flag but leaves any pending close for onActivityRestart to apply.
        isOnBackground = false
    }
    
    override fun onActivityStop() {
        isOnBackground = true
    }
    
    override fun start() {
    }
    
    override fun end() {
    }
    
}
