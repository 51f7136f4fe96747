/*
 * Binds achievement entries into medal cards in a list that can have header and footer rows. A
 * worn medal is highlighted only when the list belongs to the viewer, each card shows a
 * "(level/highest)" counter, and taps are logged before being passed to a callback supplied by the
 * caller. notifyList rebinds only the data rows after the caller changes item state.
 */
package com.youdao.square.business.adapter

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.view.View
import com.youdao.square.base.adapter.HeaderFooterBaseAdapter
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.pt
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.base.utils.setSpan
import com.youdao.square.base.utils.image.loadImage
import com.youdao.square.business.databinding.AdapterPersonalAchievementItemBinding
import com.youdao.square.business.model.AchievementItemModel
import com.youdao.square.ui.roundCorners

class PersonalMedalAdapter(
    private val mIsOneself: Boolean,
    private val onItemClickListener: (AchievementItemModel) -> Unit = {}
) : HeaderFooterBaseAdapter<AchievementItemModel, AdapterPersonalAchievementItemBinding>() {

    override fun AdapterPersonalAchievementItemBinding.onBindingViewHolder(
        bean: AchievementItemModel,
        position: Int
    ) {
        // A worn medal is highlighted only on the viewer's own list; when mIsOneself is false,
        // every card gets the thin plain border and no in-use badge.
        val isUsed = bean.worn && mIsOneself
        llPersonalMedalItem.roundCorners(
            Color.parseColor("#FFFCF2"),
            12.pt().toFloat(),
            (if (isUsed) 2.pt() else 1.pt()).toFloat(),
            if (isUsed) Color.parseColor("#E06F46") else Color.parseColor("#FAE1D7"),
            10.pt(),
            if (isUsed) Color.parseColor("#EFCFA9") else Color.parseColor("#FAE1D7")
        )
        ivInUse.visibility = if (isUsed) View.VISIBLE else View.GONE
        // Fill-gap entries hide the level counter, while all other entries show it.
        tvAchievementLevel.visibility = if (bean.isFillGap) View.GONE else View.VISIBLE
        tvAchievementTitle.text = bean.title
        // For level 3 of highest level 5 this builds "(3/5)", and the "/5" part then gets the grey
        // tint.
        val levelStr = String.format("(%d/%d)", bean.level, bean.highestLevel)
        val levelStyledStr = SpannableStringBuilder(levelStr)

        levelStyledStr.setSpan(
            "/${bean.highestLevel}",
            Color.parseColor("#94767799")
        ) {}

        tvAchievementLevel.text = levelStyledStr
        ivMedal.loadImage(bean.image)
        root.setOnValidClickListener {
            LogUtils.click("单个成就", mapOf("achievement_name" to bean.title))
            onItemClickListener(bean)
        }
    }

    fun notifyList() {
        // The range skips header and footer rows: with 1 header, 10 items and 1 footer, itemCount
        // is 12, so positions 1 through 10 are rebound.
        notifyItemRangeChanged(headerLayoutCount, itemCount - headerLayoutCount - footerLayoutCount)
    }
}
