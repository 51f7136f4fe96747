/*
 * Turns quiz messages into view actions according to msgType. A value of 0 opens a quiz, but only
 * for a logged-in user, using a URL built from the message and the constructor's course fields,
 * and then logs receipt. A value of 1 ends the quiz, and any other value closes it; toasts
 * accompany each case. The presenter keeps no state, so start and end do nothing.
 */
package com.youdao.ydchatroom.mvp.plugin

import android.content.Context
import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.commoninfo.info.YDCommonLogManager
import com.youdao.tools.PreferenceUtil
import com.youdao.ydchatroom.consts.ChatroomHttpConsts
import com.youdao.ydchatroom.model.InteractionQuizModel
import java.util.HashMap

class LiveInteractionQuizPresenter(
        val context: Context,
        val courseId: String?,
        val lessonId: String?,
        val isLive: Boolean,
        val liveId: String?,
        val isReward: Boolean,
        val view: LiveInteractionQuizContract.View?)
    : LiveInteractionQuizContract.Presenter {

    override fun start() {
    }

    override fun end() {
    }

    override fun handleMessage(model: InteractionQuizModel) {
        when (model.msgType) {
            0 -> {
                if(YDAccountInfoManager.getInstance().isLogin){
                    // A stored preference can replace the first format argument; a missing or
                    // empty value, or the default value, falls back to the URL carried in the
                    // message.
                    var urlType = PreferenceUtil.getString("square_live_interaction_quiz_url","线上服")
                    if (urlType.isNullOrEmpty() || urlType == "线上服") {
                        urlType = model.url
                    }

                    // Arguments are positional and must match the placeholders in
                    // INTERACTION_QUIZ_URL in order; isLive and isReward are passed as Booleans.
                    val url = String.format(ChatroomHttpConsts.INTERACTION_QUIZ_URL, urlType,
                            model.interactId,
                            model.questionId,
                            model.minutes.toString(),
                            courseId, lessonId, isLive, isReward)
                    view?.onInteractionQuizStart(url, model.interactId)
                }else{
                    view?.showToast("请登录参与课堂测试")
                }
                // Receipt is logged whether or not the user is logged in.
                interactRecLog(model)
            }
            1 -> {
                view?.onInteractionQuizEnd()
                view?.showToast("老师收卷了")
            }
            else -> {
                view?.onInteractionQuizClose(true)
                view?.showToast("老师关闭答题了~")
            }
        }
    }

    /**
     * Any exception while building or sending the log is printed and swallowed, so quiz handling
     * goes on.
     */
    private fun interactRecLog(model: InteractionQuizModel) {
        try {
            val param = HashMap<String, String?>()
            param["interactId"] = model.interactId
            param["questionId"] = model.questionId
            param["url"] = model.url
            param["courseId"] = courseId
            param["liveId"] = liveId
            YDCommonLogManager.getInstance().logWithActionName(context, "interactReceive", param)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
