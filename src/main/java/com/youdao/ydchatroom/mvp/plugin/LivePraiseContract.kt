/*
 * Contract for teacher warning and praise messages: the presenter handles a TeacherActionModel and
 * can load rank data, and the view shows the matching warning or praise.
 */
package com.youdao.ydchatroom.mvp.plugin

import com.youdao.ydchatroom.model.TeacherActionModel
import com.youdao.ydchatroom.mvp.base.BasePresenter
import com.youdao.ydchatroom.mvp.base.BaseView

interface LivePraiseContract {

    interface View : BaseView {

        fun onTeacherWarning(name: String)

        /**
         * Main-teacher praise carries a non-null name, a head URL and an Int value; sub-teacher
         * praise carries only a nullable name.
         */
        fun onMainTeacherPraise(name: String, headUrl: String, studyPay: Int)

        fun onSubTeacherPraise(name: String?)

    }

    interface Presenter : BasePresenter {

        fun handleTeacherMessage(action: TeacherActionModel)

        fun loadRankData()

    }
}
