/*
 * Declares the in-class quiz contract. The presenter takes raw pushed messages and activity
 * lifecycle calls. The view is told when a quiz starts, closes, reports a result or shows correct
 * answers.
 */
package com.youdao.ydliveplayer.live2.mvp

import com.youdao.ydchatroom.model.QuestionStartModel
import com.youdao.ydchatroom.mvp.base.BasePresenter
import com.youdao.ydchatroom.mvp.base.BaseView
import com.youdao.ydliveplayer.model.QuestionModel

interface LiveQuizContract {
    
    interface View : BaseView {
        
        fun onQuizStart(model: QuestionStartModel)
        
        /**
         * isRefresh defaults to false; LiveQuizPresenter passes true when a new quiz replaces one
         * still in progress.
         */
        fun onQuizClose(isRefresh: Boolean = false)
        
        fun onQuizResult(correctRatio: Int, resultList: List<Int>, questions: List<QuestionModel>?)
        
        fun onQuizCorrect(start: Int, questions: List<QuestionModel>?)
        
    }
    
    interface Presenter : BasePresenter {
        
        fun handleMessage(model: Any)
        
        fun onActivityRestart()
        
        fun onActivityStart()
        
        fun onActivityStop()
        
    }
}
