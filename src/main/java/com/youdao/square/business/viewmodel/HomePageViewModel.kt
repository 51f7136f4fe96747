/*
 * Holds a HomePageModel and copies its career stats, profile and relationship counts onto a long
 * list of views passed in to updateView in one pass. The model must be assigned before updateView
 * is called, because a null model leaves every view unchanged. curChess starts from
 * SquareUtils.getCurChess(), and updateView reads its current value to choose the game labels and
 * to hide the favourites counter for "gomoku". Some visibility steps depend on the visibility set
 * just before them, so their order matters.
 */
package com.youdao.square.business.viewmodel

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.youdao.commoninfo.Env
import com.youdao.square.base.utils.SquareUtils
import com.youdao.square.base.utils.image.loadImage
import com.youdao.square.business.R
import com.youdao.square.business.model.HomePageModel
import com.youdao.square.ui.UserAvatar

class HomePageViewModel : ViewModel() {

    var mHomePageModel: HomePageModel? = null
    val mCurTab = MutableLiveData("person_home_page_fragment_tag")
    val curChess = MutableLiveData(SquareUtils.getCurChess())

    fun updateView(
        tvWinRate: TextView,
        tvRecentWinRate: TextView,
        tvTotalDays: TextView,
        tvTotalDaysHint: TextView,
        tvTotalGameCount: TextView,
        tvUserLevel: TextView,
        tvUserNickName: TextView,
        ivVip: ImageView,
        tvUserSign: TextView,
        flAddAchievement: View? = null,
        ivWearedAchievement: ImageView,
        tvUserNum: TextView,
        ivNumCopy: ImageView? = null,
        userAvatar: UserAvatar,
        tvLocation: TextView,
        tvFansCount: TextView,
        tvFollowCount: TextView,
        tvLikeCount: TextView,
        tvCollectCount: TextView,
        tvCollectHint: TextView,
        tvChessType: TextView,
        tvLeftTitle: TextView,
        isOneself: Boolean
    ) {
        mHomePageModel?.run {
            // A null activeDays hides both the day count and its hint, and the count text becomes
            // empty.
            tvTotalDays.visibility = if (userChessCareer.activeDays == null) GONE else VISIBLE
            tvTotalDaysHint.visibility = if (userChessCareer.activeDays == null) GONE else VISIBLE
            // A null ratio shows "--"; for example, 56 becomes "56%".
            tvWinRate.text = "${userChessCareer.victoryRatio?.let { it.toString() + "%" } ?: "--"}"
            tvRecentWinRate.text =
                "${userChessCareer.last20VictoryRatio?.let { it.toString() + "%" } ?: "--"}"
            tvTotalDays.text = userChessCareer.activeDays?.toString() ?: ""
            tvTotalGameCount.text = userChessCareer.total.toString()
            tvUserLevel.text = userChessCareer.chessLevel
            tvUserNickName.text = userInfo.userNickname ?: ""

            ivVip.loadImage(
                resId = if (userInfo.isSvip()) R.drawable.ic_home_user_svip else R.drawable.ic_home_user_vip
            )
            // Only a member value of true shows the badge, and any other value hides it, whichever
            // icon was loaded above.
            ivVip.visibility = when (userInfo.member) {
                true -> VISIBLE
                else -> GONE
            }

            // Newlines become spaces. An empty bio falls back to a prompt string, and a different
            // prompt is used when viewing another user's page.
            tvUserSign.text = userInfo.bio.replace('\n', ' ').run {
                if (isEmpty()) {
                    Env.context()
                        .getString(if (!isOneself) R.string.tv_other_no_sign_notice else R.string.tv_no_sign_notice)
                } else this
            }

            ivWearedAchievement.visibility =
                if (userInfo.achievementMedal.isEmpty()) GONE else VISIBLE
            ivWearedAchievement.loadImage(userInfo.achievementMedal)
            // The add-medal entry shows only on one's own page when no medal is worn. It reads the
            // visibility set just above, so it must run after that step.
            flAddAchievement?.visibility =
                if (ivWearedAchievement.visibility == VISIBLE || !isOneself) GONE else VISIBLE

            tvUserNum.text = String.format("${"棋院号:" + (userInfo.qyId ?: "")}")
            // A null or empty qyId hides the line, even though the text then holds only the
            // prefix.
            tvUserNum.visibility = if (userInfo.qyId.isNullOrEmpty()) GONE else VISIBLE
            // The copy icon follows the number's visibility, so this line must stay after the line
            // above.
            ivNumCopy?.visibility = if (tvUserNum.visibility == VISIBLE) VISIBLE else GONE
            userAvatar.setAvatar(userInfo.userAvatar)
            userAvatar.setAvatarFrame(userInfo.avatarFrame)
            tvLocation.text = userInfo.locationStr
            tvFansCount.text = userRelationShip.fans.formatNumber()
            tvFollowCount.text = userRelationShip.follows.formatNumber()
            tvLikeCount.text = userRelationShip.likes.formatNumber()
            tvCollectCount.text = userRelationShip.battleFavorites.formatNumber()
            tvCollectCount.visibility = if (curChess.value != "gomoku") VISIBLE else GONE
            tvCollectHint.visibility = if (curChess.value != "gomoku") VISIBLE else GONE
            // A null value or any unlisted value falls to the else branch.
            when (curChess.value) {
                "wq" -> {
                    tvChessType.text = "围棋"
                    tvLeftTitle.text = "升降级"
                }

                "gomoku" -> {
                    tvChessType.text = "五子棋"
                    tvLeftTitle.text = "棋力晋升"
                }

                "chess" -> {
                    tvChessType.text = "国际象棋"
                    tvLeftTitle.text = "升级对战"
                }

                else -> {
                    tvChessType.text = "中国象棋"
                    tvLeftTitle.text = "棋力晋升"
                }
            }
        }
    }

    // Values of 10000 and more are shown in units of ten thousand ("w")
    private fun Int.formatNumber(): String {
        // For example, 9999 gives "9999", 12345 gives "1.2w" and 15000 gives "1.5w". The decimal
        // separator follows the default locale.
        return if (this < 10000) toString() else String.format("%.1fw", this.toDouble() / 10000)
    }
}
