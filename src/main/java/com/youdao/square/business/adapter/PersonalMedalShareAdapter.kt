/*
 * Binds achievement entries into the smaller medal cards of a shareable view. Unlike the personal
 * list, a worn medal is highlighted no matter whose list it is, and the level counter appears only
 * for achieved medals. Taps go straight to the callback without logging. Corner radii are smaller
 * than on the personal cards.
 */
package com.youdao.square.business.adapter

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.view.View
import com.youdao.square.base.adapter.HeaderFooterBaseAdapter
import com.youdao.square.base.utils.pt
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.base.utils.setSpan
import com.youdao.square.base.utils.image.loadImage
import com.youdao.square.business.databinding.AdapterPersonalAchievementShareItemBinding
import com.youdao.square.business.model.AchievementItemModel
import com.youdao.square.ui.roundCorners

class PersonalMedalShareAdapter(
    private val onItemClickListener: (AchievementItemModel) -> Unit = {}
) : HeaderFooterBaseAdapter<AchievementItemModel, AdapterPersonalAchievementShareItemBinding>() {

    override fun AdapterPersonalAchievementShareItemBinding.onBindingViewHolder(
        bean: AchievementItemModel,
        position: Int
    ) {
        // There is no owner check here, so bean.worn alone chooses the thicker accent border and
        // the in-use badge.
        val isUsed = bean.worn
        llPersonalMedalItem.roundCorners(
            Color.parseColor("#FFFCF2"),
            10.pt().toFloat(),
            (if (isUsed) 2.pt() else 1.pt()).toFloat(),
            if (isUsed) Color.parseColor("#E06F46") else Color.parseColor("#FAE1D7"),
            7.5.pt(),
            if (isUsed) Color.parseColor("#EFCFA9") else Color.parseColor("#FAE1D7")
        )
        ivInUse.visibility = if (isUsed) View.VISIBLE else View.GONE
        // Visibility depends on achieved, not isFillGap, so a medal that has not been earned shows
        // only its title and image.
        tvAchievementLevel.visibility = if (bean.achieved) View.VISIBLE else View.GONE
        tvAchievementTitle.text = bean.title
        val levelStr = String.format("(%d/%d)", bean.level, bean.highestLevel)
        val levelStyledStr = SpannableStringBuilder(levelStr)

        // Only the "/highestLevel" part of the counter, such as "/5" in "(3/5)", gets the tint;
        // the empty block adds no further styling.
        levelStyledStr.setSpan(
            "/${bean.highestLevel}",
            Color.parseColor("#94767799")
        ) {}

        tvAchievementLevel.text = levelStyledStr
        ivMedal.loadImage(bean.image)
        root.setOnValidClickListener {
            onItemClickListener(bean)
        }
    }

}
