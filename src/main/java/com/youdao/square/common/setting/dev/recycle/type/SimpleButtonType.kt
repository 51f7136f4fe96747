/*
 * Describes a dev-settings row of buttons, each a label paired with an optional click callback,
 * shown by SimpleButtonViewHolder from item_dev_simple_button.
 */
package com.youdao.square.common.setting.dev.recycle.type

import android.view.View
import com.youdao.square.common.R
import com.youdao.square.common.setting.dev.recycle.BaseViewHolder
import com.youdao.square.common.setting.dev.recycle.TypeInterface
import com.youdao.square.common.setting.dev.recycle.holder.SimpleButtonViewHolder

/**
 * 占据一行的按钮展示。
 * 可传入多组按钮，如果不传则显示 “默认”，点击后没有任何响应
 */
class SimpleButtonType(
    val title: String,
    vararg buttons: Pair<String, ((View) -> Unit)?>
) : TypeInterface {
    
    /**
     * When no pairs are passed, the list holds one entry labelled 默认 with a null callback, so the
     * row is never empty.
     */
    val buttons: List<Pair<String, ((View) -> Unit)?>> =
        if (buttons.isNotEmpty()) {
            buttons.toList()
        } else {
            listOf("默认" to null)
        }
    
    override val layoutId: Int get() = R.layout.item_dev_simple_button
    
    override fun onCreateViewHolder(itemView: View): BaseViewHolder<out TypeInterface> {
        return SimpleButtonViewHolder(itemView)
    }
}
