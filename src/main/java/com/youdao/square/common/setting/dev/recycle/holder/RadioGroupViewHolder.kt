/*
 * Binds a RadioGroupType to the KeRadioGroup in its row. findView fetches the widget by id, and
 * setViewData fills it with urls, title, default value and two listeners.
 */
package com.youdao.square.common.setting.dev.recycle.holder

import android.content.Context
import android.view.View

import com.youdao.square.common.R
import com.youdao.square.common.setting.dev.recycle.BaseViewHolder
import com.youdao.square.common.setting.dev.recycle.type.RadioGroupType
import com.youdao.square.common.setting.dev.view.KeRadioGroup

class RadioGroupViewHolder(itemView: View) : BaseViewHolder<RadioGroupType>(itemView) {

    /**
     * Null until findView runs, and setViewData's run block is skipped while it is null.
     */
    var keRadioGroup: KeRadioGroup? = null

    override fun findView() {
        keRadioGroup = getViewById(R.id.krg_radio_group) as KeRadioGroup
    }

    override fun setViewData(data: RadioGroupType, context: Context?) {

        keRadioGroup?.run {
            setUrls(data.urls)
            setTitle(data.title)
            setDefaultValue(data.defaultBaseUrl)
            setEditTextListener(data.clickListener)
            setOnCheckedChangeListener(data.checkedChangeListener)
        }

    }

}
