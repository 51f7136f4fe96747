/*
 * Shows two reward choices side by side from the first two Goal entries: the reward amount, a
 * button label and a share-of-learners caption for each. Taps report the chosen index, 0 for the
 * left and 1 for the right, to the callback. With fewer than two goals the layout is left
 * unchanged.
 */
package com.youdao.ydliveaddtion.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.youdao.ydliveaddtion.R
import com.youdao.ydliveaddtion.model.Goal

class InspireSeparateView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val view: View = View.inflate(context, R.layout.view_inspire_separate, this)

    fun setData(goal: List<Goal>?, call: (Int) -> Unit) {
        // Entries after the second are ignored.
        if (goal.isNullOrEmpty() || goal.size < 2) return
        view.findViewById<ImageView>(R.id.iv_title_left).setImageResource(R.drawable.ic_inspire_coins)
        view.findViewById<ImageView>(R.id.iv_title_right).setImageResource(R.drawable.ic_inspire_box)
        view.findViewById<TextView>(R.id.tv_score_left).text = goal[0].reward.toString()
        view.findViewById<TextView>(R.id.tv_score).text = goal[1].reward.toString()
        view.findViewById<TextView>(R.id.tv_button_left).text = "选${goal[0].reward}学呗"
        view.findViewById<TextView>(R.id.tv_button).text = "选${goal[1].reward}学呗"
        view.findViewById<TextView>(R.id.tv_button_left).setOnClickListener { call(0) }
        view.findViewById<TextView>(R.id.tv_button).setOnClickListener { call(1) }
        view.findViewById<TextView>(R.id.tv_number_left).text = getPercentageText(goal[0].goalPercent)
        view.findViewById<TextView>(R.id.tv_number).text = getPercentageText(goal[1].goalPercent)
    }
    private fun getPercentageText(percent: Int):String {
        // 50 is matched by its own branch before the 50..99 range is tried, so 50 gives "一半(50%)"
        // and 73 gives "多数(73%)". Values below 0 or above 100 get an empty word, for example
        // "(120%)".
        val text = when (percent) {
            in 0..49 -> "少数"
            50 -> "一半"
            in 50..99 -> "多数"
            100 -> "全部"
            else -> ""
        }
        return "$text($percent%)"
    }
}
