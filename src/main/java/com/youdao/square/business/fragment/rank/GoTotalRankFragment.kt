/*
 * Shows the Go total rankings as two paged lists, national and regional, with tab buttons that
 * switch between them. The tab is held in mCurTab. Its observer shows one header and one list, and
 * builds a tab's adapter and pager the first time that tab is shown. Ranking LiveData from the
 * view model fills each header and tells the matching adapter whether the user is in the top 100.
 * A location-change event clears the regional adapter and reselects the regional tab, so that list
 * is rebuilt for the new city.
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
import com.youdao.square.base.utils.registerOnCreate
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.business.R
import com.youdao.square.business.adapter.GoTotalRankAdapter
import com.youdao.square.business.databinding.FragmentTotalRankBinding
import com.youdao.square.business.dialog.NoLocationDialog
import com.youdao.square.business.viewmodel.TotalRankViewModel
import com.youdao.square.ui.SquareDialog
import com.youdao.square.ui.adapter.FooterAdapter
import com.youdao.square.userinfo.UserInfo
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class GoTotalRankFragment : BaseFragment<FragmentTotalRankBinding>() {
    private val mTotalRankViewModel: TotalRankViewModel by viewModels()

    /**
     * Both adapters stay null until their tab is first shown, and the tab observer uses that null
     * to decide when to build a list.
     */
    private var mNationalAdapter: GoTotalRankAdapter? = null
    private var mRegionalAdapter: GoTotalRankAdapter? = null

    override fun readIntent() {
    }

    override fun FragmentTotalRankBinding.initBinding(savedInstanceState: Bundle?) {
        // Registering here lets onEvent receive posted location-change strings.
        EventBus.getDefault().registerOnCreate(this@GoTotalRankFragment)

        observeData(this)

        // 初始化区域，以及第一次进入界面时的tab
        if (UserInfo.getInstance().noLocation) {
            this.btnRegional.text = getString(R.string.tv_regional)
            initNationalTotalRankListView(this)
        } else {
            this.btnRegional.text = UserInfo.getInstance().city
            initRegionalTotalRankListView(this)
        }
    }

    private fun initNationalTotalRankListView(binding: FragmentTotalRankBinding) {
        binding.rvNationalTotalRankList.setTag(R.id.status_pager_id,
            StatusPager.customStatusPager(binding.rvNationalTotalRankList) { _, _ -> mNationalAdapter?.retry() })

        mNationalAdapter = GoTotalRankAdapter(mContext)
        // The ranking observer may have fired before this adapter existed, so the flag is seeded
        // from any value already loaded. For example, ranking 100 gives true and ranking 101 gives
        // false.
        mTotalRankViewModel.mNationalGoUserRankingData.value?.let { mNationalAdapter?.setUserOnList(it.ranking <= 100) }
        binding.rvNationalTotalRankList.adapter =
            mNationalAdapter?.withFooter(
                FooterAdapter(
                    mContext as Activity,
                    binding.rvNationalTotalRankList
                ) { mNationalAdapter?.retry() }
            )
        // The national list uses the pager built with no argument, while the regional list passes
        // true.
        mNationalAdapter?.setPager(mTotalRankViewModel.getGoTotalRankPager())
    }

    private fun initRegionalTotalRankListView(binding: FragmentTotalRankBinding) {
        binding.rvRegionalTotalRankList.setTag(R.id.status_pager_id,
            StatusPager.customStatusPager(binding.rvRegionalTotalRankList) { _, _ -> mRegionalAdapter?.retry() })

        mRegionalAdapter = GoTotalRankAdapter(mContext)
        mTotalRankViewModel.mRegionalGoUserRankingData.value?.let { mRegionalAdapter?.setUserOnList(it.ranking <= 100) }
        binding.rvRegionalTotalRankList.adapter =
            mRegionalAdapter?.withFooter(
                FooterAdapter(
                    mContext as Activity,
                    binding.rvRegionalTotalRankList
                ) { mRegionalAdapter?.retry() }
            )
        mRegionalAdapter?.setPager(mTotalRankViewModel.getGoTotalRankPager(true))
    }

    private fun observeData(binding: FragmentTotalRankBinding) {
        // The observers are tied to this fragment's lifecycle. Each null-safe adapter call is
        // simply skipped while that tab's adapter has not been built.
        mTotalRankViewModel.mNationalGoUserRankingData.observe(this) {
            it?.run {
                binding.nationalTotalRankLeft.setUserData(this)
                mNationalAdapter?.setUserOnList(ranking <= 100)
            }
        }
        mTotalRankViewModel.mRegionalGoUserRankingData.observe(this) {
            it?.run {
                binding.regionTotalRankLeft.setUserData(this)
                mRegionalAdapter?.setUserOnList(ranking <= 100)
            }
        }
        mTotalRankViewModel.mRegionalGoUserCount.observe(this) {
            it?.run {
                // A page-enter event is logged each time the regional user count emits, using the
                // current location and the count as a string.
                LogUtils.pageEnter("大神总榜","city_name" to UserInfo.getInstance().locationStr, "list_number" to this.toString())
            }
        }

        // 初始化区域，以及tab切换
        mCurTab.observe(this) {
            if (it == NATIONAL_RANK_TAB) {
                if (mNationalAdapter == null) {
                    initNationalTotalRankListView(binding)
                }
            }
            if (it == REGIONAL_RANK_TAB) {
                if (mRegionalAdapter == null) {
                    initRegionalTotalRankListView(binding)
                }
            }
            binding.btnNational.isEnabled = (it != NATIONAL_RANK_TAB)
            binding.btnRegional.isEnabled = (it != REGIONAL_RANK_TAB)

            binding.nationalTotalRankLeft.visibility = if (it == NATIONAL_RANK_TAB) View.VISIBLE else View.GONE
            binding.regionTotalRankLeft.visibility = if (it == REGIONAL_RANK_TAB) View.VISIBLE else View.GONE
            binding.flNationalList.visibility = if (it == NATIONAL_RANK_TAB) View.VISIBLE else View.GONE
            binding.flRegionalList.visibility = if (it == REGIONAL_RANK_TAB) View.VISIBLE else View.GONE
        }
    }

    override fun FragmentTotalRankBinding.setListeners() {
        this.btnNational.setOnValidClickListener {
            mCurTab.value = NATIONAL_RANK_TAB
        }

        this.btnRegional.setOnValidClickListener {
            // Without a location the regional tab is never entered, and the dialog is shown
            // instead.
            if (UserInfo.getInstance().noLocation) {
                NoLocationDialog.show(activity?.supportFragmentManager)
            } else mCurTab.value = REGIONAL_RANK_TAB
        }

        this.layerWeekRankRules.setOnValidClickListener {
            SquareDialog(mContext)
                .setTitle("规则说明")
                .setMessage("只有在最近30天内至少下过一局棋\n" +
                        "才能参与今天的排名\n" +
                        "榜单每10分钟更新一次")
                .setNegativeButton(visible = false)
                .setPositiveButton("知道了", true)
        }
    }

    @Subscribe
    fun onEvent(event: String) {
        // Only this string is handled. Because setting the value notifies observers even when the
        // tab is unchanged, clearing the adapter first makes the tab observer build a new regional
        // adapter and pager.
        if (event == "user_location_change") {
            mRegionalAdapter = null
            mBinding.btnRegional.text = UserInfo.getInstance().city
            mCurTab.value = REGIONAL_RANK_TAB
        }
    }

    companion object {
        private const val REGIONAL_RANK_TAB = "regional_rank_tab"
        private const val NATIONAL_RANK_TAB = "national_rank_tab"
    }

    /**
     * The initial tab is read from UserInfo when the fragment instance is created, and it must
     * agree with the branch in initBinding.
     */
    private val mCurTab =
        MutableLiveData(if (UserInfo.getInstance().noLocation) NATIONAL_RANK_TAB else REGIONAL_RANK_TAB)
}
