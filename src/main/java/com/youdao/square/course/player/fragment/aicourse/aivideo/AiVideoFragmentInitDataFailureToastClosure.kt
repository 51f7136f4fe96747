/*
 * Reports a failed data load by showing the message as a toast; the code argument is ignored.
 */
package com.youdao.square.course.player.fragment.aicourse.aivideo

import com.youdao.square.ui.Toaster

internal object AiVideoFragmentInitDataFailureToastClosure : (String, String) -> Unit
{
    override fun invoke(code: String, msg: String)
    {
        Toaster.show(msg)
    }
}
