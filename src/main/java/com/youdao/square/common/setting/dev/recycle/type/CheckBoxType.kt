/*
 * Describes one check-box row of the list and creates its CheckBoxViewHolder, paired with the
 * item_dev_check_box layout. Instances come only from the nested Builder, since the constructor is
 * private. The Builder collects the title, toggle state, input hints, selector urls, content and
 * their listeners, and hands them to the constructor in build. The init block turns each optional
 * part into a has flag, which CheckBoxViewHolder passes on to the widget together with that part's
 * data.
 */
package com.youdao.square.common.setting.dev.recycle.type

import android.view.View
import android.widget.CompoundButton
import android.widget.RadioGroup
import android.widget.TextView

import com.youdao.square.common.R
import com.youdao.square.common.setting.dev.recycle.BaseViewHolder
import com.youdao.square.common.setting.dev.recycle.TypeInterface
import com.youdao.square.common.setting.dev.recycle.holder.CheckBoxViewHolder

/**
 * **Description** CheckBox类型
 *
 **/
class CheckBoxType private constructor(
        /** CheckBox上方的标题 **/
        val title: String,
        /** 初始时CheckBox的勾选状态 **/
        val defaultToggleState: Boolean = false,
        /** CheckBox状态监听器 **/
        val checkedChangeListener: ((CompoundButton, Boolean) -> Unit)? = null,
        /** 输入框Hints: 第一个为输入框内容, 第二个为Hints **/
        val inputPartHints: List<Pair<String, String>> = arrayListOf(),
        /** 输入框内容监听器 **/
        val inputPartConfirmedListener: ((List<String>, View) -> Unit)? = null,
        /** 勾选项内容 **/
        val selectorUrls: List<String> = arrayListOf(),
        /** 勾选项默认选中的项 **/
        val selectorDefaultUrl: String = "",
        /** 勾选项状态监听器 **/
        val selectorCheckedChangeListener: ((RadioGroup, Int) -> Unit)? = null,
        /** 勾选项底部自定义按钮 **/
        val selectorBottomClickListener: ((TextView, RadioGroup) -> Unit)? = null,
        /** 自定义内容 **/
        val content: String = "",
        /** 自定义内容点击监听器 **/
        val contentListener: ((View) -> Unit)? = null
) : TypeInterface {

    /**
     * Set by init, each flag is true only when its part's data is non-empty: selectorUrls for the
     * selector, inputPartHints for the input, content for the content part. Example: content ""
     * with one url gives hasSelectorPart true and hasContentPart false.
     */
    var hasSelectorPart = false
    var hasInputPart = false
    var hasContentPart = false

    init {
        if (this.selectorUrls.isNotEmpty()) {
            this.hasSelectorPart = true
        }
        if (this.inputPartHints.isNotEmpty()) {
            this.hasInputPart = true
        }
        if (content.isNotEmpty()) {
            this.hasContentPart = true
        }
    }

    /**
     * Layout for this row type, paired with the holder returned by onCreateViewHolder.
     */
    override val layoutId: Int
        get() = R.layout.item_dev_check_box

    override fun onCreateViewHolder(itemView: View): BaseViewHolder<*> {
        return CheckBoxViewHolder(itemView)
    }

    /**
     * Collects the row's settings through chained setters, each returning this Builder; every
     * value left unset keeps the same default as the constructor.
     */
    class Builder(val title: String) {
        /**
         * Public, so it can also be assigned directly instead of through setDefaultToggleState.
         */
        var defaultToggleState = false
        private var checkedChangeListener: ((CompoundButton, Boolean) -> Unit)? = null
        private var inputPartHints: List<Pair<String, String>> = arrayListOf()
        private var inputPartConfirmedListener: ((List<String>, View) -> Unit)? = null
        private var selectorUrls: List<String> = arrayListOf()
        private var selectorDefaultUrl = ""
        private var selectorCheckedChangeListener: ((RadioGroup, Int) -> Unit)? = null
        private var selectorBottomClickListener: ((TextView, RadioGroup) -> Unit)? = null
        private var content = ""
        private var contentListener: ((View) -> Unit)? = null


        fun setDefaultToggleState(defaultToggleState: Boolean): Builder {
            this.defaultToggleState = defaultToggleState
            return this
        }

        fun setCheckedChangeListener(checkedChangeListener: (CompoundButton, Boolean) -> Unit): Builder {
            this.checkedChangeListener = checkedChangeListener
            return this
        }

        /**
         * Replaces any hints from an earlier call rather than adding to them.
         */
        fun setInputPartHints(vararg inputPartHints: Pair<String, String>): Builder {
            this.inputPartHints = inputPartHints.toList()
            return this
        }

        fun setInputPartConfirmedListener(inputPartConfirmedListener: (List<String>, View) -> Unit): Builder {
            this.inputPartConfirmedListener = inputPartConfirmedListener
            return this
        }

        /**
         * Appends to urls from earlier calls rather than replacing them: setSelectorUrls("a") then
         * setSelectorUrls(listOf("b", "c")) leaves [a, b, c]. On the first call the given list
         * itself is kept.
         */
        fun setSelectorUrls(selectorUrls: List<String>): Builder {
            if (this.selectorUrls.isNotEmpty()) {
                val tempUrls = arrayListOf<String>()
                tempUrls.addAll(this.selectorUrls)
                tempUrls.addAll(selectorUrls)
                this.selectorUrls = tempUrls
            } else {
                this.selectorUrls = selectorUrls
            }
            return this
        }

        /**
         * Follows the same appending rule as the list overload; when nothing was set before, the
         * vararg array is copied with toList.
         */
        fun setSelectorUrls(vararg selectorUrls: String): Builder {
            if (this.selectorUrls.isNotEmpty()) {
                val tempUrls = arrayListOf<String>()
                tempUrls.addAll(this.selectorUrls)
                tempUrls.addAll(selectorUrls)
                this.selectorUrls = tempUrls
            } else {
                this.selectorUrls = selectorUrls.toList()
            }
            return this
        }

        /**
         * Stored as given; nothing here checks it against selectorUrls.
         */
        fun setSelectorDefaultUrl(selectorDefaultUrl: String): Builder {
            this.selectorDefaultUrl = selectorDefaultUrl
            return this
        }

        fun setSelectorCheckedChangeListener(selectorCheckedChangeListener: (RadioGroup, Int) -> Unit): Builder {
            this.selectorCheckedChangeListener = selectorCheckedChangeListener
            return this
        }

        fun setSelectorBottomClickListener(selectorBottomClickListener: (TextView, RadioGroup) -> Unit): Builder {
            this.selectorBottomClickListener = selectorBottomClickListener
            return this
        }

        /**
         * An empty string leaves hasContentPart false in the built type.
         */
        fun setContent(content: String): Builder {
            this.content = content
            return this
        }

        fun setContentClickListener(contentListener: (View) -> Unit): Builder {
            this.contentListener = contentListener
            return this
        }

        /**
         * Passes every collected value in constructor order; the type's init block then derives
         * the has flags.
         */
        fun build() = CheckBoxType(
                title,
                defaultToggleState,
                checkedChangeListener,
                inputPartHints,
                inputPartConfirmedListener,
                selectorUrls,
                selectorDefaultUrl,
                selectorCheckedChangeListener,
                selectorBottomClickListener,
                content,
                contentListener
        )
    }
}
