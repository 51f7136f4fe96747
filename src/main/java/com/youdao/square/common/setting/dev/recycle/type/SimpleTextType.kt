/*
 * Describes a dev-settings text row with content, an optional detail string and a required click
 * callback, shown by SimpleTextViewHolder from item_dev_simple_text.
 */
package com.youdao.square.common.setting.dev.recycle.type

import android.view.View
import com.youdao.square.common.R
import com.youdao.square.common.setting.dev.recycle.BaseViewHolder
import com.youdao.square.common.setting.dev.recycle.TypeInterface
import com.youdao.square.common.setting.dev.recycle.holder.SimpleTextViewHolder

class SimpleTextType(
    val content: String,
    val detail: String = "",
    val listener: ((View) -> Unit)
) : TypeInterface {

    /**
     * Overload that takes only the content and the callback, with detail set to an empty string.
     */
    constructor(content: String, listener: (View) -> Unit) : this(content, "", listener)
    
    override val layoutId: Int
        get() = R.layout.item_dev_simple_text
    
    override fun onCreateViewHolder(itemView: View): BaseViewHolder<out TypeInterface> {
        return SimpleTextViewHolder(itemView)
    }
}
