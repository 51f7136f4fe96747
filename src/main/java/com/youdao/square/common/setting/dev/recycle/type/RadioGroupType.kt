/*
 * Describes a dev-settings list row that holds a titled single-choice list of URLs, an optional
 * default URL and two optional callbacks. The row is drawn from item_dev_radio_group by the
 * RadioGroupViewHolder that onCreateViewHolder creates.
 */
package com.youdao.square.common.setting.dev.recycle.type

import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import com.youdao.square.common.R
import com.youdao.square.common.setting.dev.recycle.BaseViewHolder
import com.youdao.square.common.setting.dev.recycle.TypeInterface
import com.youdao.square.common.setting.dev.recycle.holder.RadioGroupViewHolder

class RadioGroupType(
    val title: String,
    val urls: List<String>,
    val defaultBaseUrl: String? = null,
    val checkedChangeListener: ((RadioGroup, Int) -> Unit)? = null,
    val clickListener: ((TextView, RadioGroup) -> Unit)? = null
) : TypeInterface {

    /**
     * Overload for rows that need only a checked-change callback; it passes null for both the
     * default URL and the click callback.
     */
    constructor(
        title: String,
        urls: List<String>,
        checkedChangeListener: ((RadioGroup, Int) -> Unit)? = null
    ) : this(title, urls, null, checkedChangeListener, null)

    override val layoutId: Int get() = R.layout.item_dev_radio_group

    override fun onCreateViewHolder(itemView: View): BaseViewHolder<out TypeInterface> {
        return RadioGroupViewHolder(itemView)
    }
}
