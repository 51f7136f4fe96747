/*
 * Binds each EndingGameItem into one row of the ending-game list. It styles the row container with
 * rounded corners and a tinted shadow, loads the board cover, and shows a 1-based index and the
 * level text. It then sets three star icons and the two VIP badges from the item's star count and
 * lock state. Two comparison callbacks give BaseAdapter a way to tell whether a row changed.
 */
package com.youdao.square.go.activity

import android.graphics.Color
import androidx.core.view.isVisible
import com.youdao.square.base.adapter.BaseAdapter
import com.youdao.square.base.utils.image.loadImage
import com.youdao.square.base.utils.pt
import com.youdao.square.go.databinding.AdapterEndingGameContentItemBinding
import com.youdao.square.go.model.EndingGameItem
import com.youdao.square.ui.roundCorners

class EndingGameAdapter : BaseAdapter<EndingGameItem, AdapterEndingGameContentItemBinding>() {


    override fun AdapterEndingGameContentItemBinding.onBindingViewHolder(bean: EndingGameItem, position: Int) {
        clEndingGameItem.roundCorners(
            Color.parseColor("#FEF2DA"),
            13.41.pt().toFloat(),
            1.68.pt().toFloat(),
            -1,
            11.pt(),
            Color.parseColor("#3AD99D60")
        )
        ivGoBoard.loadImage(bean.coverUrl)
        // The index comes from the adapter position, not the item, so the first row shows "1".
        tvNum.text = "${position + 1}"
        tvLevel.text = bean.level.levelStr
        // Each star is enabled only while the star count is below its threshold. For example, star
        // = 2 disables stars one and two and enables star three.
        ivStarOne.isEnabled = bean.star < 1
        ivStarTwo.isEnabled = bean.star < 2
        ivStarThree.isEnabled = bean.star < 3
        ivVipLocked.isVisible = bean.isLock()
        ivVipUnlocked.isVisible = bean.isUnlock()

    }

    /**
     * Matches more than id: a change in star, cover, level or member makes the row count as a
     * different item.
     */
    override fun areItemsTheSame(oldItem: EndingGameItem, newItem: EndingGameItem) =
        oldItem.id == newItem.id && oldItem.star == newItem.star && oldItem.coverUrl == newItem.coverUrl && oldItem.level == newItem.level && oldItem.member == newItem.member

    override fun areItemContentsTheSame(
        oldItem: EndingGameItem,
        newItem: EndingGameItem,
        oldItemPosition: Int,
        newItemPosition: Int
    ): Boolean {
        // Repeats the identity fields and also requires isLock() and isUnlock() to give equal
        // results for both items.
        return oldItem.id == newItem.id && oldItem.star == newItem.star && oldItem.coverUrl == newItem.coverUrl && oldItem.level == newItem.level && oldItem.member == newItem.member
                &&  oldItem.isLock() == newItem.isLock() &&  oldItem.isUnlock()  == newItem.isUnlock()
    }

}
