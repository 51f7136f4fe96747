/*
 * Animation-end listener that tells the praise presenter to run the next teacher action, and does
 * nothing while that presenter is null.
 */
package com.youdao.square.course.player.fragment.aicourse

import com.youdao.ydchatroom.view.TeacherGoodView

/**
 * 动画结束后执行下一条老师动作
 */
class LiveFragmentOnEventPraiseOrWarningNextTeacherActionClosure(private val fragment: LiveFragment) : TeacherGoodView.OnAnimListener{
    override fun onAnimEnd() {
        fragment.livePraisePresenter?.onNextTeacherAction()
    }

}
