/*
 * Inflates the rank layout into itself and, in setData, turns the user's rank percentage into one
 * of five stages. Each stage sets a progress bar width in dp, greys the marker points of every
 * threshold passed, fills the title with the surpassed count and appends five avatar views. The
 * stage number is matched against each summary entry's id, so only the matching avatar receives
 * the user's own rank. Calling setData again appends five more avatars.
 */
package com.youdao.ydliveaddtion.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.youdao.keuirepos.util.DensityUtils
import com.youdao.ydliveaddtion.R
import com.youdao.ydliveaddtion.model.Detail
import com.youdao.ydliveaddtion.model.InspireResultModel

class InspireRankView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val view: View = View.inflate(context, R.layout.view_inspire_rank, this)

    @SuppressLint("SetTextI18n")
    fun setData(data: InspireResultModel) {
        var myRank: Detail?
        // index is the id of the rank stage the user reached; width is the progress bar length in dp
        var index = 0
        var width = 0
        // Values outside 0..100 match no branch and leave width 0 and index 0. The bar then
        // collapses, and any summary entry with a null id, or a null summary, compares equal
        // through the ?: 0 fallback and gets myRank.
        when (data.rankPercent) {
            in 0..49 -> {
                width = 26
                index = 1
            }
            in 50..59 -> {
                width = 96
                index = 2
                view.findViewById<ImageView>(R.id.iv_point_50).setImageResource(R.drawable.ic_inspire_point_gray)
            }
            in 60..69 -> {
                width = 174
                index = 3
                view.findViewById<ImageView>(R.id.iv_point_50).setImageResource(R.drawable.ic_inspire_point_gray)
                view.findViewById<ImageView>(R.id.iv_point_60).setImageResource(R.drawable.ic_inspire_point_gray)
            }
            in 70..79 -> {
                width = 252
                index = 4
                view.findViewById<ImageView>(R.id.iv_point_50).setImageResource(R.drawable.ic_inspire_point_gray)
                view.findViewById<ImageView>(R.id.iv_point_60).setImageResource(R.drawable.ic_inspire_point_gray)
                view.findViewById<ImageView>(R.id.iv_point_70).setImageResource(R.drawable.ic_inspire_point_gray)
            }
            in 80..100 -> {
                // Only exactly 100 fills the full 348 dp; for example 85 stops at 321 dp.
                width = if (data.rankPercent == 100) 348 else 321
                index = 5
                view.findViewById<ImageView>(R.id.iv_point_50).setImageResource(R.drawable.ic_inspire_point_gray)
                view.findViewById<ImageView>(R.id.iv_point_60).setImageResource(R.drawable.ic_inspire_point_gray)
                view.findViewById<ImageView>(R.id.iv_point_70).setImageResource(R.drawable.ic_inspire_point_gray)
                view.findViewById<ImageView>(R.id.iv_point_80).setImageResource(R.drawable.ic_inspire_point_gray)
            }
        }
        view.findViewById<TextView>(R.id.tv_title).text = "真棒！本节课你超越了${data.outNumber}人～"
        // The loop always builds five avatars, so rankSummary needs at least five entries; a null
        // list gives each avatar a null detail.
        for (i in 0 until 5) {
            val avatarView = InspireAvatarView(context)
            // For example, rankPercent 65 gives index 3, so only the entry whose id is 3 receives
            // data.myRank and the others get null.
            myRank = if (index == (data.rankSummary?.get(i)?.id ?: 0)) data.myRank else null
            avatarView.setData(data.rankSummary?.get(i), myRank)
            view.findViewById<LinearLayout>(R.id.avatar_group).addView(avatarView)
        }
        // Converts the stage width from dp to pixels for the bar image.
        view.findViewById<ImageView>(R.id.iv_progress).layoutParams.width =
            DensityUtils.dpToPx(context, width)
    }
}
