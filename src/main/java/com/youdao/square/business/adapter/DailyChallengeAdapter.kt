/*
 * Draws the daily challenge checkpoints, one row per question. The selected row is highlighted,
 * locked rows are disabled and connector lines are coloured by progress. The three-argument
 * setData records the server index and the all-finished flag, and setSelected later moves only the
 * local selection. Each change redraws every row.
 */
package com.youdao.square.business.adapter

import androidx.core.graphics.toColorInt
import androidx.core.view.isVisible
import com.youdao.square.base.adapter.BaseAdapter
import com.youdao.square.business.databinding.AdapterDailyChallengeCheckpointItemBinding
import com.youdao.square.business.model.task.ChallengeQuestion

/**
 * <pre>
 *     desc   : 每日挑战闯关适配器
 * </pre>
 */
class DailyChallengeAdapter : BaseAdapter<ChallengeQuestion, AdapterDailyChallengeCheckpointItemBinding>() {

    // 当前选中的下标
    private var mCurrentSelected = 0

    // 服务器返回的当前下标
    private var mRemoteCurrent = 0

    // 是否全部完成
    private var mAllFinished = false

    /**
     * The base list is set first. Both indices then start at remoteSelected, and an out-of-range
     * value matches no row.
     */
    fun setData(data: List<ChallengeQuestion>, remoteSelected: Int = 0, allFinished: Boolean = false) {
        this.setData(data)
        mRemoteCurrent = remoteSelected
        mCurrentSelected = remoteSelected
        mAllFinished = allFinished
        notifyDataSetChanged()
    }

    /**
     * Out-of-range indices are ignored, leaving the selection as it was.
     */
    fun setSelected(index: Int) {
        if (index >= 0 && index < itemCount) {
            mCurrentSelected = index
            notifyDataSetChanged()
        }
    }

    override fun AdapterDailyChallengeCheckpointItemBinding.onBindingViewHolder(
        bean: ChallengeQuestion,
        position: Int
    ) {
        val isCheckpointed = mCurrentSelected == position
        tvCheckpointNum.text = " ${position + 1} "
        // Position 0 gives the first numeral and 1 gives the second. Any other position, such as
        // 4, gives the third.
        tvCheckpointTitle.text = String.format(
            "第${
                when (position) {
                    0 -> "一"
                    1 -> "二"
                    else -> "三"
                }
            }题"
        )
        // Once all are finished, the mark shows on every row, whatever each question's isFinish
        // is.
        ivCheckpointFinish.isVisible = mAllFinished || bean.isFinish
        ivCheckpointFinish.setColorFilter(
            (if (isCheckpointed) "#FFFDF3" else "#D6784D").toColorInt(),
        )
        ivStatus.isSelected = isCheckpointed
        ivStatus.isEnabled = !bean.isLocked
        bgItem.isSelected = isCheckpointed
        bgItem.isEnabled = !bean.isLocked

        tvCheckpointNum.isSelected = isCheckpointed
        tvCheckpointNum.isEnabled = !bean.isLocked

        tvCheckpointTitle.isSelected = isCheckpointed
        tvCheckpointTitle.isEnabled = !bean.isLocked

        // 分割线
        progressTop.isVisible = position != 0
        // The top line is hidden on the first row and the bottom line on the last, so a single row
        // shows neither.
        progressBottom.isVisible = position != itemCount - 1

        val grayColor = "#FFEEED".toColorInt()
        val primaryColor = "#EB8154".toColorInt()
        // With mRemoteCurrent 1, row 0 is primary on both lines, row 1 is primary on top and gray
        // below, and row 2 is gray on both.
        if (mRemoteCurrent == position) {
            progressTop.setBackgroundColor(primaryColor)
            progressBottom.setBackgroundColor(grayColor)
        } else if (mRemoteCurrent < position) {
            progressTop.setBackgroundColor(grayColor)
            progressBottom.setBackgroundColor(grayColor)
        } else {
            progressTop.setBackgroundColor(primaryColor)
            progressBottom.setBackgroundColor(primaryColor)
        }

        // All-finished overrides the colours above.
        if (mAllFinished) {
            progressTop.setBackgroundColor(primaryColor)
            progressBottom.setBackgroundColor(primaryColor)
        }
    }
}
