/*
 * Binds a CheckBoxType to the KeCheckBox in its row. findView fetches the widget through the
 * cached id lookup. setViewData then passes the title, the input, selector and content parts with
 * their has flags, the initial toggle state and the listeners.
 */
package com.youdao.square.common.setting.dev.recycle.holder

import android.content.Context
import android.view.View

import com.youdao.square.common.R
import com.youdao.square.common.setting.dev.recycle.BaseViewHolder
import com.youdao.square.common.setting.dev.recycle.type.CheckBoxType
import com.youdao.square.common.setting.dev.view.KeCheckBox

class CheckBoxViewHolder(itemView: View) : BaseViewHolder<CheckBoxType>(itemView) {

    private var keCheckBox: KeCheckBox? = null

    override fun findView() {
        // The cast throws if the view under this id isn't a KeCheckBox.
        keCheckBox = getViewById(R.id.kcb_check_box) as KeCheckBox
    }

    override fun setViewData(data: CheckBoxType, context: Context?) {
        keCheckBox?.run {
            setTitle(data.title)

            setHasInputPart(data.hasInputPart)
            setInputHints(data.inputPartHints)
            setOnConfirmedClickListener(data.inputPartConfirmedListener)

            setHasSelectorPart(data.hasSelectorPart)
            setUrls(data.selectorUrls)
            setDefaultSelected(data.selectorDefaultUrl)
            setSelectorCheckedChangeListener(data.selectorCheckedChangeListener)
            setSelectorBottomClickListener(data.selectorBottomClickListener)

            setHasContentPart(data.hasContentPart)
            setContent(data.content)
            setCheckBox(data.defaultToggleState)

            // The two nullable listeners are passed only when set; when one is null, the widget's
            // setter is not called.
            data.contentListener?.let {
                setListener(it)
            }

            data.checkedChangeListener?.let {
                setCheckedChangeListener(it)
            }
        }


    }

}
