/*
 * Singleton click handler that ignores the clicked view and opens the video screen through
 * JumpManager with a fixed video address and title.
 */
package com.youdao.square.activity

import android.view.View

import com.youdao.square.common.router.JumpManager

internal object StartVideoClickHandler : (View) -> Unit {
    override fun invoke(view: View) {
        JumpManager.startVideoActivity(
            "https://media.example/course2/uploadVideo/966787622410133504_1280_720_9852b502.mp4",
            true,
            "测试标题"
        )
    }
}
