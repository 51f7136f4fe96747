package com.youdao.ydchatroom.view

import android.content.Context
import android.util.AttributeSet

/**
 * The chat room's round avatar view.
 */
open class CircleImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
        com.youdao.keuirepos.image.CircleImageView(context, attrs, defStyle)
