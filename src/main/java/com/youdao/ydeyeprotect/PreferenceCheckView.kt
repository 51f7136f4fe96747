/*
 * Inflates its row layout straight into this FrameLayout and sets the two texts once, at
 * construction, from the styled attributes.
 */
package com.youdao.ydeyeprotect

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

/**
 * 设置项：标题、说明和开关，标题和说明取自 title、summary 属性
 */
class PreferenceCheckView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.setting_pref_check, this)
        val a = context.obtainStyledAttributes(attrs, R.styleable.PreferenceCheckView)
        findViewById<TextView>(R.id.title).text = a.getString(R.styleable.PreferenceCheckView_title)
        findViewById<TextView>(R.id.summary).text = a.getString(R.styleable.PreferenceCheckView_summary)
        // Recycle only after both strings are read. With null attrs both texts stay empty.
        a.recycle()
    }
}
