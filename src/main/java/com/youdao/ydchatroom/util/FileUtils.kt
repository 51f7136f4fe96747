package com.youdao.ydchatroom.util

import android.content.Context
import com.youdao.sharesdk.YDShare
import com.youdao.sharesdk.model.ShareType

object FileUtils {

    /**
     * Shares the live lesson as a WeChat mini program page that opens this live.
     */
    @JvmStatic
    fun shareMiniProgram(context: Context?, courseId: String?, lessonId: String?, liveId: String?, title: String?) {
        YDShare.getInstance().setTitle(title)
                .setMPPath(String.format(MINI_PROGRAM_LIVE_PATH, courseId, lessonId, liveId))
                .setType(ShareType.MINIPROGRAM)
                .share(context)
    }

    private const val MINI_PROGRAM_LIVE_PATH = "pages/live/index?courseId=%s&lessonId=%s&liveId=%s"
}
