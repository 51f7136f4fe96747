/*
 * Shows a reward summary: a base score, a bonus line that depends on whether the goal was
 * achieved, and a button that runs the given callback.
 */
package com.youdao.ydliveaddtion.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.youdao.ydliveaddtion.R

class InspireBigView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val view: View = View.inflate(context, R.layout.view_inspire_big, this)

    fun getView(): View = view

    fun setData(
        base: Int, reward: Int, achieve: Boolean, call: () -> Unit
    ) = view.run {
        findViewById<ImageView>(R.id.iv_title_big_view).setImageResource(
            if (achieve) R.drawable.ic_inspire_rewards else R.drawable.ic_inspire_empty
        )
        findViewById<TextView>(R.id.tv_score).text = base.toString()
        // For example, base 80, reward 20 and achieve true show 80 and +20(目标奖励); when the goal is
        // not achieved, the reward is ignored and +0 is shown.
        findViewById<TextView>(R.id.tv_score_added).text = if (achieve) "+${reward}(目标奖励)" else "+0(无目标奖励)"
        // Each setData call replaces the previous click listener.
        findViewById<TextView>(R.id.tv_button).setOnClickListener {
            call()
        }
    }

}
