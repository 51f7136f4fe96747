/*
 * Shows a weekly ranking screen with a national tab and a regional tab, each a paged list whose
 * adapter is built only when its tab first needs it. mCurTab is the one record of the selected
 * tab, and its observer creates any missing adapter and switches buttons, lists and bottom panels.
 * View model LiveData for the user's own row and last week's top three feed observers on the
 * binding. A timer refreshes whichever adapters exist, and a location-change event rebuilds the
 * regional list.
 */
package com.youdao.square.business.fragment.rank

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.Glide
import com.youdao.square.base.adapter.paging.StatusPager
import com.youdao.square.base.fragment.BaseFragment
import com.youdao.square.base.utils.SquareUtils
import com.youdao.square.base.utils.image.loadImage
import com.youdao.square.base.utils.registerOnCreate
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.business.R
import com.youdao.square.business.adapter.WeekRankAdapter
import com.youdao.square.business.databinding.FragmentWeekRankBinding
import com.youdao.square.business.dialog.NoLocationDialog
import com.youdao.square.business.model.rank.WeekRankItemModel
import com.youdao.square.business.viewmodel.WeekRankViewModel
import com.youdao.square.ui.SquareDialog
import com.youdao.square.ui.UserAvatar
import com.youdao.square.ui.adapter.FooterAdapter
import com.youdao.square.userinfo.UserInfo
import java.lang.ref.SoftReference
import java.util.Timer
import java.util.TimerTask
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class WeekRankFragment : BaseFragment<FragmentWeekRankBinding>() {

    companion object {
        private const val NATIONAL_RANK_TAB = "national_rank_tab"
        private const val REGIONAL_RANK_TAB = "regional_rank_tab"

        /**
         * Fills one rank row from rankData and does nothing when rankData is null; any optional
         * view passed as null is skipped.
         */
        fun setRankData(
            context: SoftReference<Context>, userAvatar: UserAvatar, userNickName: TextView, userCoinCount: TextView,
            ivUserRankNum: ImageView? = null, tvUserRankNum: TextView? = null, ivVipSymbol: ImageView? = null,
            ivWearedAchievement: ImageView? = null, rankData: WeekRankItemModel?
        ) {
            rankData?.run {
                userAvatar.setAvatar(this.userAvatar)
                userAvatar.setAvatarFrame(avatarFrame.orEmpty())
                userAvatar.setOnValidClickListener(WeekRankFragmentCompanionSetRankDataAvatarClickClosure(this))
                userNickName.text = nickName
                userCoinCount.text = SquareUtils.getCoinString(amount)
                // a missing rank counts as off the list
                val userRank = rank ?: 200
                // Ranks above 100 show the off-list label, so a missing rank (200) shows it while
                // rank 42 shows "42".
                tvUserRankNum?.text = if (userRank > 100) "未上榜" else userRank.toString()
                // Ranks 1 to 3 show the medal image instead of the number text; when ivUserRankNum
                // is null the check below is not true, so the text stays visible.
                ivUserRankNum?.isVisible = userRank <= 3
                tvUserRankNum?.isVisible = ivUserRankNum?.isVisible != true
                ivVipSymbol?.loadImage(resId = vipResId)
                ivVipSymbol?.isVisible = member
                ivWearedAchievement?.loadImage(achievementMedal)
                if (ivUserRankNum != null) {
                    // The context is held softly; if it has been collected the medal is not
                    // loaded, but the visibility set above still applies.
                    context.get()?.let { con ->
                        when (userRank) {
                            // Each of ranks 1 to 3 loads its own medal drawable; any other rank
                            // hides the image again, matching the earlier visibility rule.
                            1 -> Glide.with(con).load(com.youdao.square.ui.R.drawable.ic_rank_1).into(ivUserRankNum)
                            2 -> Glide.with(con).load(com.youdao.square.ui.R.drawable.ic_rank_2).into(ivUserRankNum)
                            3 -> Glide.with(con).load(com.youdao.square.ui.R.drawable.ic_rank_3).into(ivUserRankNum)
                            else -> ivUserRankNum.isVisible = false
                        }
                    }
                }
            }
        }
    }

    private val mWeekRankViewModel: WeekRankViewModel by viewModels()

    private var mWeekNationalRankAdapter: WeekRankAdapter? = null
    private var mWeekRegionalRankAdapter: WeekRankAdapter? = null

    /**
     * The starting tab is national when the user has no location and regional otherwise, which
     * matches the list that initBinding builds.
     */
    private var mCurTab: MutableLiveData<String> = MutableLiveData(
        when (UserInfo.getInstance().noLocation) {
            true -> NATIONAL_RANK_TAB
            else -> REGIONAL_RANK_TAB
        }
    )

    /**
     * One timer thread per fragment instance; it is cancelled in onDestroy and cannot be scheduled
     * again after that.
     */
    private val mTimer = Timer()
    private var mRankTask: TimerTask? = null

    override fun readIntent() {}

    override fun FragmentWeekRankBinding.initBinding(savedInstanceState: Bundle?) {
        // Registration lets onEvent receive the location-change string.
        EventBus.getDefault().registerOnCreate(this@WeekRankFragment)
        observeData(this)
        btnRegional.text =
            if (UserInfo.getInstance().noLocation) getString(R.string.tv_regional) else UserInfo.getInstance().city
        // Only the starting tab's list is built here; when the mCurTab observer first runs it
        // finds that adapter set and skips building it again.
        if (UserInfo.getInstance().noLocation) {
            initNationalRankListView(this)
        } else {
            initRegionRankListView(this)
        }
        initTimer()
    }

    private fun initNationalRankListView(binding: FragmentWeekRankBinding) {
        // The status pager is stored as a view tag, and its retry delegates to the adapter, which
        // may still be null at that moment, hence the safe call.
        binding.rvNationalWeekRankList.setTag(
            R.id.status_pager_id,
            StatusPager.customStatusPager(binding.rvNationalWeekRankList) { _, _ -> mWeekNationalRankAdapter?.retry() }
                .emptyViewLayout(R.layout.view_rank_no_data)
        )
        mWeekNationalRankAdapter = WeekRankAdapter(
            mContext,
            emptyStr = mContext.getString(R.string.tv_week_rank_no_data_subnotice)
        )
        binding.rvNationalWeekRankList.setAdapter(
            mWeekNationalRankAdapter?.withFooter(FooterAdapter(mContext as Activity,
                                                               binding.rvNationalWeekRankList, retry = { mWeekNationalRankAdapter?.retry() }))
        )
        // The adapter takes its pager from the view model, and isRegion picks the national list.
        mWeekNationalRankAdapter?.setPager(mWeekRankViewModel.getWeekRankPager(false, isRegion = false))
    }

    private fun initRegionRankListView(binding: FragmentWeekRankBinding) {
        binding.rvRegionalWeekRankList.setTag(
            R.id.status_pager_id,
            StatusPager.customStatusPager(binding.rvRegionalWeekRankList) { _, _ -> mWeekRegionalRankAdapter?.retry() }
                .emptyViewLayout(R.layout.view_rank_no_data)
        )
        mWeekRegionalRankAdapter = WeekRankAdapter(
            mContext,
            emptyStr = mContext.getString(R.string.tv_week_rank_no_data_subnotice)
        )
        binding.rvRegionalWeekRankList.setAdapter(
            mWeekRegionalRankAdapter?.withFooter(FooterAdapter(mContext as Activity,
                                                               binding.rvRegionalWeekRankList, retry = { mWeekRegionalRankAdapter?.retry() }))
        )
        // Same setup as the national list, but isRegion asks for the regional pager.
        mWeekRegionalRankAdapter?.setPager(mWeekRankViewModel.getWeekRankPager(false, isRegion = true))
    }

    private fun observeData(binding: FragmentWeekRankBinding) {
        // The fragment is the lifecycle owner, so these observers only receive values while it is
        // active.
        mWeekRankViewModel.mNationalUserWeekRankingData.observe(this, WeekRankFragmentObserveDataClosure(binding, this))
        mWeekRankViewModel.mNationalLaskWeekTopThreeUsers.observe(this, WeekRankFragmentObserveDataNationalTopThreeClosure(binding))
        mWeekRankViewModel.mRegionalUserWeekRankingData.observe(this, WeekRankFragmentObserveDataRegionalUserRankClosure(binding, this))
        mWeekRankViewModel.mRegionalUserCount.observe(this, WeekRankFragmentObserveDataRegionalUserCountClosure)
        mWeekRankViewModel.mRegionalLaskWeekTopThreeUsers.observe(this, WeekRankFragmentObserveDataRegionalTopThreeClosure(binding))
        // Runs on every set of mCurTab, including a set to the value it already holds, and lazily
        // builds a tab's list the first time it is shown.
        mCurTab.observe(this) {
            if (it == NATIONAL_RANK_TAB && mWeekNationalRankAdapter == null) {
                initNationalRankListView(binding)
            }
            if (it == REGIONAL_RANK_TAB && mWeekRegionalRankAdapter == null) {
                initRegionRankListView(binding)
            }
            // The selected tab's button is disabled so it cannot be tapped again, while the other
            // stays enabled.
            binding.btnNational.isEnabled = it != NATIONAL_RANK_TAB
            binding.btnRegional.isEnabled = it != REGIONAL_RANK_TAB
            binding.flNationalList.isVisible = it == NATIONAL_RANK_TAB
            binding.flRegionList.isVisible = it == REGIONAL_RANK_TAB
            binding.nationalWeekRankLeft.isVisible = it == NATIONAL_RANK_TAB
            binding.regionWeekRankLeft.isVisible = it == REGIONAL_RANK_TAB
            binding.nationalViewWeekRankBottom.llContent.isVisible = it == NATIONAL_RANK_TAB
            binding.regionalViewWeekRankBottom.llContent.isVisible = it == REGIONAL_RANK_TAB
        }
    }

    private fun initTimer() {
        val task = object : TimerTask() {
            override fun run() {
                (mContext as Activity).runOnUiThread {
                    mWeekNationalRankAdapter?.refresh()
                    mWeekRegionalRankAdapter?.refresh()
                }
            }
        }
        mRankTask = task
        // The first refresh comes after 300000 ms (5 × 60 × 1000), then again every 300000 ms.
        mTimer.schedule(task, 5 * 60 * 1000L, 5 * 60 * 1000L)
    }


    override fun FragmentWeekRankBinding.setListeners() {
        layerWeekRankRules.setOnValidClickListener {
            SquareDialog(mContext).setMessage(
                getString(R.string.tv_week_rank_no_data_subnotice) + "\n周日24点进行结算～\n榜单每10分钟更新一次"
            ).setNegativeButton(visible = false).setPositiveButton("知道了", true)
        }
        btnNational.setOnValidClickListener { mCurTab.value = NATIONAL_RANK_TAB }
        btnRegional.setOnValidClickListener {
            // Without a location the regional tab cannot open; a dialog is shown and mCurTab keeps
            // its value.
            if (UserInfo.getInstance().noLocation) {
                NoLocationDialog.show(activity?.supportFragmentManager)
                return@setOnValidClickListener
            }
            mCurTab.value = REGIONAL_RANK_TAB
        }
    }

    @Subscribe
    fun onEvent(event: String) {
        if (event == "user_location_change") {
            // Clearing the adapter makes the mCurTab observer build a new regional list with a
            // fresh pager. This works even if regional is already selected, because setting the
            // same LiveData value still notifies observers.
            mWeekRegionalRankAdapter = null
            mBinding.btnRegional.text = UserInfo.getInstance().city
            mCurTab.value = REGIONAL_RANK_TAB
        }
    }

    override fun onDestroy() {
        // The task is cancelled and then the timer, so no refresh is posted after the fragment is
        // gone.
        mRankTask?.cancel()
        mTimer.cancel()
        super.onDestroy()
    }
}
