/*
 * Binds a SimpleTextType to the KeSimpleText in its row: the type's content becomes the title, its
 * detail the detail text, and its listener the click handler.
 */
package com.youdao.square.common.setting.dev.recycle.holder

import android.content.Context
import android.view.View

import com.youdao.square.common.R
import com.youdao.square.common.setting.dev.recycle.BaseViewHolder
import com.youdao.square.common.setting.dev.recycle.type.SimpleTextType
import com.youdao.square.common.setting.dev.view.KeSimpleText

class SimpleTextViewHolder(itemView: View) : BaseViewHolder<SimpleTextType>(itemView) {

    private var keSimpleText: KeSimpleText? = null

    override fun findView() {
        keSimpleText = getViewById(R.id.kst_simple_text) as KeSimpleText
    }

    override fun setViewData(data: SimpleTextType, context: Context?) {
        keSimpleText?.setTitle(data.content)

        keSimpleText?.setDetail(data.detail)

        // A null listener skips setOnClickListener, so this data sets no click handler.
        data.listener?.let { keSimpleText?.setOnClickListener(it) }
    }


}
