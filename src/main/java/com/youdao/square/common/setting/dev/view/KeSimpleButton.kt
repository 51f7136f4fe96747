/*
 * A titled row of buttons built in code. Inflating ViewDevSimpleButtonBinding attaches its layout
 * to this LinearLayout. setTitle fills tvTitle, and addButtons appends one Button per label and
 * callback pair into llButtons.
 */
package com.youdao.square.common.setting.dev.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout

import com.youdao.square.common.databinding.ViewDevSimpleButtonBinding

class KeSimpleButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = ViewDevSimpleButtonBinding.inflate(LayoutInflater.from(context), this, true)

    fun setTitle(title: String) {
        binding.tvTitle.text = title
    }

    fun addButtons(data: List<Pair<String, ((View) -> Unit)?>>) {
        // Zero width with weight 1 lets the added buttons share the free width in llButtons
        // equally when that row is horizontal.
        val layoutParams = LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT).apply { weight = 1f }
        // 10dp converted to whole pixels, for example 30 px at density 3.0. It is used as the
        // start margin and as the padding on all four sides.
        val margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, context.resources.displayMetrics)
            .toInt()
        layoutParams.marginStart = margin
        data.forEach { pair ->
            val button = Button(context)
            button.layoutParams = layoutParams
            button.text = pair.first
            // A null callback passes a null listener, so that button gets no click handler.
            button.setOnClickListener(pair.second?.let { function ->
                View.OnClickListener { function(it) }
            })
            button.setPadding(margin, margin, margin, margin)
            binding.llButtons.addView(button)
        }
    }
}
