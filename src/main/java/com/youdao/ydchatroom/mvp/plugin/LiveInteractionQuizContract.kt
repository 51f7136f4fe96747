/*
 * Contract for the interaction quiz plugin: the presenter turns each incoming quiz message into a
 * start, end or close call on the view.
 */
package com.youdao.ydchatroom.mvp.plugin

import com.youdao.ydchatroom.model.InteractionQuizModel
import com.youdao.ydchatroom.mvp.base.BasePresenter
import com.youdao.ydchatroom.mvp.base.BaseView

interface LiveInteractionQuizContract {

    interface View : BaseView{

        fun onInteractionQuizStart(url: String, interactId: String?)

        fun onInteractionQuizEnd()

        /**
         * The shown presenter always passes true.
         */
        fun onInteractionQuizClose(immediate: Boolean)

    }

    interface Presenter : BasePresenter{

        fun handleMessage(model: InteractionQuizModel)

    }
}
