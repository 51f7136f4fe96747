/*
 * Pairs a view that shows and grows per-key counters with a presenter that receives chat text and
 * the sender's user id.
 */
package com.youdao.ydchatroom.mvp.plugin

import com.youdao.ydchatroom.mvp.base.BasePresenter
import com.youdao.ydchatroom.mvp.base.BaseView

interface LiveCountContract {

    interface View : BaseView {

        fun showCount(point: String)

        /**
         * Returns whether the count view changed; the presenter restarts its hide timer only on
         * true.
         */
        fun addCount(point: String, num: Int): Boolean

        fun resetCountView()

        /**
         * Gate the presenter checks before starting a key's timer or showing a new count.
         */
        fun couldShowMore(): Boolean

    }

    interface Presenter : BasePresenter {

        fun handleMessage(text: String?, userId: String?)

    }
}
