/*
 * A title and detail row. The inflated ViewDevSimpleTextBinding is attached to this LinearLayout,
 * and setTitle and setDetail write into tvTitle and tvDetail.
 */
package com.youdao.square.common.setting.dev.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.youdao.square.common.databinding.ViewDevSimpleTextBinding

class KeSimpleText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Public, so callers can reach the inflated views beyond the two setters.
     */
    val binding = ViewDevSimpleTextBinding.inflate(LayoutInflater.from(context), this, true)

    fun setTitle(title: String) {
        binding.tvTitle.text = title
    }

    fun setDetail(detail: String) {
        binding.tvDetail.text = detail
    }
}
