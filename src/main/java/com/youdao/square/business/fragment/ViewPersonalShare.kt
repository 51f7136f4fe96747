/*
 * Builds a personal profile share card from data already held by the activity-scoped
 * HomePageViewModel, so it loads nothing itself. initBinding sets up a fixed horizontal medal
 * strip from the home page model's achievements. It then passes the bound views to the view
 * model's updateView, which fills in the profile fields.
 */
package com.youdao.square.business.fragment

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.youdao.square.base.fragment.BaseFragment
import com.youdao.square.business.adapter.PersonalMedalShareAdapter
import com.youdao.square.business.databinding.ViewPersonalShareBinding
import com.youdao.square.business.viewmodel.HomePageViewModel

class ViewPersonalShare: BaseFragment<ViewPersonalShareBinding>() {
    /**
     * Shared with the host activity, so it reflects whatever that activity has loaded; resolving
     * it needs the fragment to be attached.
     */
    private val mHomePageViewModel: HomePageViewModel by activityViewModels()
    private var mAdapter: PersonalMedalShareAdapter? = null

    override fun readIntent() {

    }

    override fun ViewPersonalShareBinding.initBinding(savedInstanceState: Bundle?) {
        mAdapter = PersonalMedalShareAdapter()
        // Horizontal list that cannot be scrolled by the user
        rvPersonalMedal.layoutManager = object: LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false) {
            override fun canScrollHorizontally() = false
        }
        rvPersonalMedal.adapter = mAdapter
        // If the home page model is not loaded yet, null is passed to setData.
        mAdapter?.setData(mHomePageViewModel.mHomePageModel?.userAchievements)
        // The two null arguments leave those slots without a view, and isOneself is passed as
        // true.
        mHomePageViewModel.updateView(
                tvWinRate,
                tvRecentWinRate,
                tvTotalDays,
                tvTotalDaysHint,
                tvTotalGameCount,
                tvUserLevel,
                tvUserNickName,
                ivVip,
                tvUserSign,
                null,
                ivWearedAchievement,
                tvUserNum,
                null,
                userAvatar,
                tvLocation,
                tvFansCount,
                tvFollowCount,
                tvLikeCount,
                tvCollectCount,
                tvCollectHint,
                tvCurChess,
                tvLeftTitle,
                isOneself = true
        )
    }

    /**
     * Nothing on the card is interactive, so no listeners are set.
     */
    override fun ViewPersonalShareBinding.setListeners() {

    }
}
