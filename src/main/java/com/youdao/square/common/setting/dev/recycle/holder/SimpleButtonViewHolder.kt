/*
 * Binds a SimpleButtonType to the KeSimpleButton in its row. findView fetches the widget by id,
 * and setViewData sets its title and passes the type's buttons to addButtons.
 */
package com.youdao.square.common.setting.dev.recycle.holder

import android.content.Context
import android.view.View

import com.youdao.square.common.R
import com.youdao.square.common.setting.dev.recycle.BaseViewHolder
import com.youdao.square.common.setting.dev.recycle.type.SimpleButtonType
import com.youdao.square.common.setting.dev.view.KeSimpleButton

class SimpleButtonViewHolder(itemView: View) : BaseViewHolder<SimpleButtonType>(itemView) {

    private var keSimpleButton: KeSimpleButton? = null

    override fun findView() {
        // The cast throws if the view under this id isn't a KeSimpleButton.
        keSimpleButton = getViewById(R.id.ke_simple_button) as KeSimpleButton
    }

    override fun setViewData(data: SimpleButtonType, context: Context?) {
        keSimpleButton?.run {
            setTitle(data.title)
            addButtons(data.buttons)
        }

    }
}
