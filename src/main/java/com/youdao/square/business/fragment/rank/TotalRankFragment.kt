/*
 * Shows a national and a regional paged ranking list on one screen and switches between them
 * through the mCurTab LiveData. Each list's adapter is built lazily, the first time its tab is
 * current. It is wired to a retry-capable status pager and footer and fed a pager from
 * TotalRankViewModel. View-model observers fill the user's own ranking panel and store an on-list
 * flag per tab, so an adapter built later still receives it. A location-change event over EventBus
 * drops the regional adapter and reselects the regional tab so that list is rebuilt.
 */
package com.youdao.square.business.fragment.rank

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import com.youdao.square.base.adapter.paging.StatusPager
import com.youdao.square.base.fragment.BaseFragment
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.SquareUtils
import com.youdao.square.base.utils.registerOnCreate
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.business.R
import com.youdao.square.business.adapter.TotalRankAdapter
import com.youdao.square.business.databinding.FragmentTotalRankBinding
import com.youdao.square.business.dialog.NoLocationDialog
import com.youdao.square.business.viewmodel.TotalRankViewModel
import com.youdao.square.ui.SquareDialog
import com.youdao.square.ui.adapter.FooterAdapter
import com.youdao.square.userinfo.UserInfo
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class TotalRankFragment :
    BaseFragment<FragmentTotalRankBinding>() {
    private val mTotalRankViewModel by viewModels<TotalRankViewModel>()
    /**
     * The starting tab is national when the user has no location, otherwise regional; the mCurTab
     * observer applies button states and visibility from this value.
     */
    private val mCurTab = MutableLiveData(
        if (UserInfo.getInstance().noLocation) NATIONAL_RANK_TAB
        else REGIONAL_RANK_TAB
    )

    private var mNationalAdapter: TotalRankAdapter? = null
    /**
     * Kept in a field so ranking data that arrives before the national adapter exists is still
     * applied when initNationalTotalRankListView builds it.
     */
    private var mNationalIsOnList: Boolean = false

    private var mRegionalAdapter: TotalRankAdapter? = null
    private var mRegionalIsOnList: Boolean = false

    override fun readIntent() {}

    override fun FragmentTotalRankBinding.initBinding(savedInstanceState: Bundle?) {
        // Registered here, before the lists are set up, so location-change events posted later
        // reach onEvent.
        EventBus.getDefault().registerOnCreate(this@TotalRankFragment)
        observeData(this)
        tvLevelListDesc.text = if (SquareUtils.isChess()) "等级分" else "棋力值"
        btnRegional.text = if (UserInfo.getInstance().noLocation) {
            getString(R.string.tv_regional)
        } else {
            UserInfo.getInstance().city
        }
        // The mCurTab observer only builds an adapter whose field is still null, so a list built
        // here is not built again when that observer runs afterwards.
        if (UserInfo.getInstance().noLocation) {
            initNationalTotalRankListView(this)
        } else {
            initRegionalTotalRankListView(this)
        }
    }

    private fun initNationalTotalRankListView(binding: FragmentTotalRankBinding) {
        // Both this retry callback and the footer's read the adapter field at call time, so they
        // act on whichever adapter is currently assigned.
        binding.rvNationalTotalRankList.setTag(
            R.id.status_pager_id,
            StatusPager.customStatusPager(binding.rvNationalTotalRankList) { _, _ ->
                mNationalAdapter?.retry()
            })
        mNationalAdapter = TotalRankAdapter(mContext)
        // Applies an on-list flag that may have been received before this adapter existed.
        mNationalAdapter?.setUserOnList(mNationalIsOnList)
        binding.rvNationalTotalRankList.adapter = mNationalAdapter?.withFooter(
            FooterAdapter(
                mContext as Activity,
                binding.rvNationalTotalRankList
            ) { mNationalAdapter?.retry() })
        // The no-argument call gives the national pager; the regional list passes true instead.
        mNationalAdapter?.setPager(mTotalRankViewModel.getTotalRankPager())
    }

    private fun initRegionalTotalRankListView(binding: FragmentTotalRankBinding) {
        binding.rvRegionalTotalRankList.setTag(
            R.id.status_pager_id,
            StatusPager.customStatusPager(binding.rvRegionalTotalRankList) { _, _ ->
                mRegionalAdapter?.retry()
            })
        mRegionalAdapter = TotalRankAdapter(mContext)
        mRegionalAdapter?.setUserOnList(mRegionalIsOnList)
        binding.rvRegionalTotalRankList.adapter = mRegionalAdapter?.withFooter(
            FooterAdapter(
                mContext as Activity,
                binding.rvRegionalTotalRankList
            ) { mRegionalAdapter?.retry() })
        // Passing true selects the regional pager; a new one is requested each time this runs, for
        // example after a location change.
        mRegionalAdapter?.setPager(mTotalRankViewModel.getTotalRankPager(true))
    }

    override fun FragmentTotalRankBinding.setListeners() {
        btnNational.setOnValidClickListener {
            mCurTab.value = NATIONAL_RANK_TAB
        }
        btnRegional.setOnValidClickListener {
            // Without a location the regional tab cannot be selected; the dialog is shown and
            // mCurTab keeps its value.
            if (UserInfo.getInstance().noLocation) {
                NoLocationDialog.show(activity?.supportFragmentManager)
            } else {
                mCurTab.value = REGIONAL_RANK_TAB
            }
        }
        // The rules dialog shows only a confirm button, because the negative button is hidden.
        layerWeekRankRules.setOnValidClickListener {
            SquareDialog(mContext)
                .setTitle("规则说明")
                .setMessage("只有在最近30天内至少下过一局棋\n才能参与今天的排名\n榜单每10分钟更新一次")
                .setNegativeButton(visible = false)
                .setPositiveButton("知道了", true)
        }
    }

    private fun observeData(binding: FragmentTotalRankBinding) {
        mTotalRankViewModel.mNationalUserRankingData.observe(this) {
            it?.let {
                binding.nationalTotalRankLeft.setUserData(it)
                // a missing rank counts as not on the list
                mNationalIsOnList = (it.rank ?: 200) <= 100
                // The adapter may still be null if this tab has not been opened yet. The flag is
                // kept and handed to the adapter when it is built.
                mNationalAdapter?.setUserOnList(mNationalIsOnList)
            }
        }
        mTotalRankViewModel.mRegionalUserRankingData.observe(this) {
            it?.let {
                binding.regionTotalRankLeft.setUserData(it)
                // Same rule as the national tab: rank 100 gives true, while rank 101, or a null
                // rank taken as 200, gives false.
                mRegionalIsOnList = (it.rank ?: 200) <= 100
                mRegionalAdapter?.setUserOnList(mRegionalIsOnList)
            }
        }
        mTotalRankViewModel.mRegionalUserCount.observe(this) {
            // Null counts are skipped, so the page-enter log is sent only for non-null counts,
            // carrying the location string and the count as text.
            it ?: return@observe
            LogUtils.pageEnter(
                "大神总榜",
                "city_name" to UserInfo.getInstance().locationStr,
                "list_number" to it.toString())
        }
        mCurTab.observe(this) {
            // Builds only the selected tab's adapter, and only when it is missing; after onEvent
            // clears the regional adapter, this branch rebuilds it.
            when {
                NATIONAL_RANK_TAB == it && mNationalAdapter == null ->
                    initNationalTotalRankListView(binding)
                REGIONAL_RANK_TAB == it && mRegionalAdapter == null ->
                    initRegionalTotalRankListView(binding)
            }
            // The current tab's button is disabled, and both the user panel and the list frame of
            // the other tab are hidden.
            binding.btnNational.isEnabled = NATIONAL_RANK_TAB != it
            binding.btnRegional.isEnabled = REGIONAL_RANK_TAB != it
            binding.nationalTotalRankLeft.visibility =
                if (NATIONAL_RANK_TAB == it) View.VISIBLE else View.GONE
            binding.regionTotalRankLeft.visibility =
                if (REGIONAL_RANK_TAB == it) View.VISIBLE else View.GONE
            binding.flNationalList.visibility =
                if (NATIONAL_RANK_TAB == it) View.VISIBLE else View.GONE
            binding.flRegionalList.visibility =
                if (REGIONAL_RANK_TAB == it) View.VISIBLE else View.GONE
        }
    }


    /**
     * Receives every String posted on the default EventBus; only the location-change value has an
     * effect.
     */
    @Subscribe
    fun onEvent(event: String) {
        if ("user_location_change" == event) {
            // Cleared before mCurTab is set, so the observer builds a new regional adapter even
            // when the regional tab is already current, since setValue dispatches to observers
            // every time.
            mRegionalAdapter = null
            mBinding.btnRegional.text = UserInfo.getInstance().city
            mCurTab.value = REGIONAL_RANK_TAB
        }
    }

    companion object {
        private const val NATIONAL_RANK_TAB = "national_rank_tab"
        private const val REGIONAL_RANK_TAB = "regional_rank_tab"
    }
}
