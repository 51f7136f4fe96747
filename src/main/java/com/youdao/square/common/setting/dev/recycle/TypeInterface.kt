/*
 * Describes a row type: its layout id and the holder built for it.
 */
package com.youdao.square.common.setting.dev.recycle

import android.view.View

interface TypeInterface {
    val layoutId: Int
    fun onCreateViewHolder(itemView: View): BaseViewHolder<*>
}
