/*
 * Shows a dimmed end-of-lesson dialog whose next button counts down from 5 and moves on
 * automatically at 0. Tapping the button moves on at once, and the exit button finishes the host
 * activity.
 */
package com.youdao.square.course.player.dialog.aicourse

import androidx.lifecycle.lifecycleScope
import com.youdao.square.base.dialog.BaseDialog
import com.youdao.square.base.ext.safeLaunch
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.course.player.databinding.DialogAiVideoFinishBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow

class AiVideoFinishDialog(
    private val enterNextLesson: () -> Unit
): BaseDialog<DialogAiVideoFinishBinding>() {

    override fun getDimAmount() = 0.8f

    override fun DialogAiVideoFinishBinding.initBinding() {

        // 倒计时结束后自动进入下一环节
        lifecycleScope.safeLaunch {
            flow {
                // Starting from 5, the flow emits 5, 4, 3, 2, 1, 0, which is six labels about one
                // second apart. After 0 has moved on, the counter falls to -1 and the loop ends.
                while (mCurSecond >= 0) {
                    emit(mCurSecond)
                    if (mCurSecond <= 0) {
                        enterNextLesson()
                        dismiss()
                    }
                    mCurSecond--
                    delay(1000)
                }
            }.collect {
                mBinding.btnNextLesson.text = "进入下一个环节 (${it}s)"
            }
        }
    }

    /**
     * The countdown flow reads and decrements this counter. It is initialised at construction, so
     * it already holds 5 when initBinding starts the flow.
     */
    private var mCurSecond = 5

    override fun DialogAiVideoFinishBinding.setListeners() {
        btnExit.setOnValidClickListener {
            LogUtils.click("AI课时学习页", "离开")
            ownActivity?.get()?.finish()
        }
        btnNextLesson.setOnValidClickListener {
            LogUtils.click("AI课时学习页", "下一环节")
            enterNextLesson()
            dismiss()
        }
    }
}
