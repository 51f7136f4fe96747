/*
 * Sizes a short dialog as a small window rather than full screen, with a width based on the larger
 * screen side, so the width is the same in either orientation.
 */
package com.youdao.ydchatroom.view

import android.content.Context
import android.view.ViewGroup
import com.youdao.keuirepos.dialog.KeDialogShort
import com.youdao.keuirepos.util.DensityUtils
import com.youdao.ydchatroom.R
import com.youdao.ydchatroom.util.SystemUtil
import kotlin.math.max

/**
 * 非全屏，小窗口
 */

class LiveSampleLandDialog : KeDialogShort{



    constructor(context: Context) : this(context, R.style.KeDialogTheme)

    constructor(context: Context, theme: Int) : super(context, theme)

    override fun updateLayoutParams(): ViewGroup.LayoutParams {
        // On a 1920×1080 screen where 100dp is 300px, the width is 640 + 300 = 940px.
        val size = max(SystemUtil.getScreenWidth(mContext), SystemUtil.getScreenHeight(mContext)) / 3 + DensityUtils.dpToPx(mContext, 100f)
        return ViewGroup.LayoutParams(size, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
