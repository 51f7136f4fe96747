/*
 * Calls fragment.dealRecordEnd(true) when the animation it is attached to ends, and ignores the
 * start and repeat events.
 */
package com.youdao.ydliveaddtion.fragment

import android.view.animation.Animation

class QinziDiaryRecordFragmentAnimationListener(fragment: QinziDiaryRecordFragment) : Animation.AnimationListener {
    private val fragment: QinziDiaryRecordFragment = fragment

    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        fragment.dealRecordEnd(true)
    }

    override fun onAnimationRepeat(animation: Animation?) {}
}
