/*
 * Binds each AI course chapter to a card showing its cover, chapter number, title, lock state and
 * unlock time, plus a pointing hand on one chosen position. The hand shows only when the bound
 * position equals mLastSelectedPosition and needShowHand is true; both are replaced by setData
 * before the list redraws. Title size and top margin are set after layout, once the line count is
 * known. Recycled cards keep their hand animator in the view tag, so any old animation is
 * cancelled on rebind.
 */
package com.youdao.square.course.player.adapter

import android.graphics.Color
import android.util.TypedValue
import android.view.View
import androidx.constraintlayout.widget.ConstraintProperties
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.github.florent37.viewanimator.ViewAnimator
import com.youdao.square.base.adapter.BaseAdapter
import com.youdao.square.base.utils.DateUtils
import com.youdao.square.base.utils.SquareUtils
import com.youdao.square.base.utils.image.loadImage
import com.youdao.square.base.utils.pt
import com.youdao.square.course.player.R
import com.youdao.square.course.player.databinding.AdapterAiCourseChapterBinding
import com.youdao.square.course.player.model.aicourse.AiCourseChapterItem

/**
 * needShowHand defaults to true but is overwritten by each call of the three-argument setData.
 */
class AiCourseChapterAdapter(private var needShowHand: Boolean = true) :
    BaseAdapter<AiCourseChapterItem, AdapterAiCourseChapterBinding>() {


    /**
     * 用于显示上一个课节手势动画
     */
    private var mLastSelectedPosition: Int = -1

    override fun AdapterAiCourseChapterBinding.onBindingViewHolder(
        bean: AiCourseChapterItem,
        position: Int
    ) {
        apply {
            ivCover.loadImage(
                url = bean.coverImg,
                placeholder = R.drawable.scp_ic_ai_course_chapter_default_cover,
                cornerRadius = 8.pt()
            )
            tvIndex.visibility = if (bean.showIndex) View.VISIBLE else View.GONE
            // The index text is set even when hidden by showIndex.
            tvIndex.text = "第${bean.index}章"
            tvTitle.text = bean.name

            ivStatus.loadImage(
                placeholder = bean.statusResId
            )
            ivStatus.visibility = if (!bean.isLocked) View.VISIBLE else View.GONE
            //章节锁定状态
            ivLocked.visibility = if (bean.isLocked) View.VISIBLE else View.GONE
            // Unlock time shows only for locked chapters, though the date is formatted for every
            // item.
            tvUnlockTime.visibility = if (bean.isLocked) View.VISIBLE else View.GONE
            tvUnlockTime.text = DateUtils.getSimpleDate(
                bean.onlineTime,
                "MM月dd日 HH:mm解锁"
            )

            //显示点击手势
            ivLastStudyHand.visibility =
                if (position == mLastSelectedPosition && needShowHand) View.VISIBLE else View.GONE
            // lineCount is only valid after layout, hence post; e.g. two lines with the index
            // visible gives 24pt text and a 278pt top margin, while without the index it is always
            // 246pt.
            tvTitle.post {
                //标题过长改变字体大小
                tvTitle.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    (if (tvTitle.lineCount == 1) 30 else 24).pt().toFloat()
                )

                ConstraintProperties(tvTitle)
                    .margin(
                        ConstraintProperties.TOP,
                        (if (tvIndex.isVisible) {
                            if (tvTitle.lineCount > 1) 278 else 266
                        } else 246).pt()
                    )
                    .apply()
            }


            // 首项和末项使用页面边距，其余项间距 20pt
            clContent.apply {
                (layoutParams as RecyclerView.LayoutParams).let {
                    // With 20pt on both sides, inner cards are 40pt apart; only the first and last
                    // use the page margins.
                    it.marginStart =
                        if (position == 0) SquareUtils.getHorizontalMargin() + SquareUtils.getNormalMargin() else 20.pt()
                    it.marginEnd =
                        if (position == itemCount - 1) SquareUtils.getHorizontalMargin() + SquareUtils.getNormalMargin() else 20.pt()
                    layoutParams = it
                }
            }

            (ivLastStudyHand.tag as? ViewAnimator)?.cancel()
            // The tag is cleared so a card without a hand keeps no stale animator.
            ivLastStudyHand.tag = null
            if (ivLastStudyHand.isVisible) {
                // Moves the hand from 32pt down-right back to 0 every 800ms, reversing forever
                // until the next rebind cancels it.
                ivLastStudyHand.tag = ViewAnimator.animate(ivLastStudyHand)
                    .duration(800)
                    .translationX(32.pt().toFloat(), 0f).repeatCount(ViewAnimator.INFINITE)
                    .repeatMode(ViewAnimator.REVERSE)
                    .translationY(32.pt().toFloat(), 0f).repeatCount(ViewAnimator.INFINITE)
                    .repeatMode(ViewAnimator.REVERSE)
                    .start()

            }
        }
    }


    /**
     * selectedPosition:用于播放上一个选中动画
     * needShowHand:选中动画是否需要显示
     */
    fun setData(
        data: MutableList<AiCourseChapterItem>,
        selectedPosition: Int,
        needShowHand: Boolean
    ) {
        // A value of -1 matches no position, so no hand shows.
        this.mLastSelectedPosition = selectedPosition
        this.needShowHand = needShowHand
        setData(data)
        // A full refresh is needed because hand visibility and end margins depend on the new state
        // and item count.
        notifyDataSetChanged()
    }
}
