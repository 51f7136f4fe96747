/*
 * Renders a share card with the current user's avatar, nickname and level, plus either an
 * achievement level or a chess medal title. Each factory stores its inputs in the fragment
 * arguments under fixed keys. readIntent copies them back into fields, and initBinding then fills
 * the views from UserInfo and those fields. The achievement part runs first. The medal part runs
 * only when both medal strings are non-blank, and it then replaces the medal image, its size and
 * the title's layout and text.
 */
package com.youdao.square.business.fragment

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.youdao.square.base.fragment.BaseFragment
import com.youdao.square.base.utils.SquareUtils
import com.youdao.square.base.utils.image.loadImage
import com.youdao.square.base.utils.pt
import com.youdao.square.business.databinding.ViewAchievementShareBinding
import com.youdao.square.business.model.AchievementDetailLevelModel
import com.youdao.square.userinfo.UserInfo

class ViewAchievementShare: BaseFragment<ViewAchievementShareBinding>() {
    companion object {
        /**
         * Builds the achievement variant; the model travels as a Parcelable under the same key
         * that readIntent reads.
         */
        fun newInstance(achievementDetailLevelModel: AchievementDetailLevelModel): ViewAchievementShare {
            val arguments = Bundle()
            arguments.putParcelable("achievement_detail_key", achievementDetailLevelModel)
            val fragment = ViewAchievementShare()
            fragment.arguments = arguments
            return fragment
        }

        /**
         * Builds the medal variant; null values are accepted here and leave the card in its
         * achievement or default form.
         */
        fun newInstance(chessMedalTitle: String?, chessMedal: String?): ViewAchievementShare {
            val arguments = Bundle()
            arguments.putString("chess_medal_title", chessMedalTitle)
            arguments.putString("chess_medal", chessMedal)
            val fragment = ViewAchievementShare()
            fragment.arguments = arguments
            return fragment
        }
    }

    private var mAchievementDetailLevelModel: AchievementDetailLevelModel? = null
    private var mChessMedalTitle: String? = null
    private var mChessMedal: String? = null
    /**
     * Without arguments all three fields stay null, and initBinding then shows only the user
     * header.
     */
    override fun readIntent() {
        arguments?.apply {
            mAchievementDetailLevelModel = getParcelable("achievement_detail_key")
            mChessMedalTitle = getString("chess_medal_title")
            mChessMedal = getString("chess_medal")
        }
    }
    override fun ViewAchievementShareBinding.initBinding(savedInstanceState: Bundle?) {
        val userInfo = UserInfo.getInstance(mContext)
        userAvatar.setAvatar(userInfo.userAvatar)
        userAvatar.setAvatarFrame(userInfo.avatarFrame)
        tvUserNickName.text = userInfo.userNickname
        // Go uses levelString and xiangqi uses the level name; every other game falls back to the
        // numeric elo.
        tvUserLevel.text = when {
            SquareUtils.isGo() -> userInfo.levelString
            SquareUtils.isXiangqi() -> userInfo.xiangqiLevelName
            else -> userInfo.elo.toString()
        }
        // This check tests isChess rather than isXiangqi, so every game that is neither Go nor
        // chess gets the last text.
        tvUserDesc.text = when {
            SquareUtils.isGo() -> "我在玩围棋，要你来战"
            SquareUtils.isChess() -> "我在玩国际象棋，邀你来战"
            else -> "我在玩中国象棋，邀你来战"
        }

        // Level and description views are shown only in this branch.
        mAchievementDetailLevelModel?.let {
            tvAchievementTitle.text = it.title
            tvAchievementLevel.text = "LV${(it.level)}"
            ivAchievementMedal.loadImage(it.image)
            tvAchievementDesc.text = it.spannableShareDesc
            tvAchievementLevel.isVisible = true
            tvAchievementDesc.isVisible = true
        }

        // Both medal strings must be non-blank; if either one is blank, the views keep what the
        // achievement branch set.
        if(mChessMedal.isNullOrBlank()) return

        if(mChessMedalTitle.isNullOrBlank()) return

        // Enlarges the medal to a 260 pt square and moves it, because the medal variant has no
        // level or description beside it.
        ivAchievementMedal.apply {
            updateLayoutParams<ConstraintLayout.LayoutParams> {
                height = pt(260)
                width = pt(260)
                marginStart = pt(146)
                topMargin = pt(98)
            }
        }

        tvAchievementTitle.apply {
            updateLayoutParams<ConstraintLayout.LayoutParams> {
                marginStart = pt(53)
            }
        }
        // Overwrites any achievement image loaded above, so the medal wins when both inputs are
        // present.
        ivAchievementMedal.loadImage(mChessMedal)

        tvAchievementTitle.text = "恭喜获得${mChessMedalTitle}称号\n值得鼓励～"
        // Hides these views even if the achievement branch made them visible.
        tvAchievementLevel.isGone = true
        tvAchievementDesc.isGone = true
    }

    /**
     * The card has no interactive views, so no listeners are set.
     */
    override fun ViewAchievementShareBinding.setListeners() {

    }
}
