/*
 * Shows a Gomoku national ranking screen made of a paged list, fed by the view model's total-rank
 * pager, and a header with the current user's own ranking. initBinding first registers the
 * observer for the user's ranking and then builds the list adapter. Both the observer and the
 * list's retry callbacks reach the adapter through the nullable mNationalAdapter field using safe
 * calls. The close button finishes the screen, and the rules area builds a SquareDialog with the
 * ranking rules.
 */
package com.youdao.square.go.activity.gomoku

import android.app.Activity
import android.os.Bundle
import androidx.activity.viewModels
import com.youdao.square.base.activity.BaseActivity
import com.youdao.square.base.adapter.paging.StatusPager
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.business.adapter.TotalRankAdapter
import com.youdao.square.go.R
import com.youdao.square.go.databinding.ActivityGomokuRankingBinding
import com.youdao.square.go.viewmodel.GomokuRankViewModel
import com.youdao.square.ui.SquareDialog
import com.youdao.square.ui.adapter.FooterAdapter

class GomokuRankingActivity : BaseActivity<ActivityGomokuRankingBinding>() {
    private val mGomokuRankViewModel: GomokuRankViewModel by viewModels()

    /**
     * Set once in initNationalTotalRankListView. Until then it is null, and the safe calls that
     * read it do nothing.
     */
    var mNationalAdapter: TotalRankAdapter? = null

    override fun ActivityGomokuRankingBinding.initBinding(savedInstanceState: Bundle?) { val binding = this
        observeData(binding)
        initNationalTotalRankListView(binding)
    }

    override fun readIntent() {

    }

    override fun ActivityGomokuRankingBinding.setListeners() { val binding = this
        setOnValidClickListener(binding.ivClose) {
            finish()
        }
        setOnValidClickListener(binding.layerRankRules) {
            val customDialog = SquareDialog(mContext)
            customDialog.setTitle("规则说明")
            customDialog.setMessage("最近30天内至少下过一局棋且等级达到2D才能参与今天的排名\n榜单每10分钟更新一次")
            customDialog.setNegativeButton(isDismiss = false)
            customDialog.setPositiveButton("知道了", true)
        }
    }

    /*设置全国排行榜的列表数据*/
    private fun initNationalTotalRankListView(binding: ActivityGomokuRankingBinding) {
        // Stores a custom status pager on the RecyclerView under the status_pager_id tag. Its
        // retry callback, like the footer's, asks the adapter to retry loading.
        binding.rvNationalTotalRankList.setTag(R.id.status_pager_id,
                StatusPager.customStatusPager(binding.rvNationalTotalRankList) { _, _ -> mNationalAdapter?.retry() })
        mNationalAdapter = TotalRankAdapter(mContext, true)
        // The adapter is wrapped with a footer before it is installed. The pager is attached only
        // afterwards, on the next line.
        binding.rvNationalTotalRankList.adapter = mNationalAdapter?.withFooter(FooterAdapter(mContext as Activity, binding.rvNationalTotalRankList, retry = { mNationalAdapter?.retry() }))
        mNationalAdapter?.setPager(mGomokuRankViewModel.getTotalRankPager())
    }

    private fun observeData(binding: ActivityGomokuRankingBinding) {
        mGomokuRankViewModel.mNationalUserRankingData.observe(this)
        {
            // Null ranking data is ignored, so the header keeps whatever it showed before.
            if (it == null) return@observe
            binding.nationalTotalRankLeft.setUserData(it, true)
            // A missing rank counts as 200, which marks the user as not on the list. For example,
            // rank 100 gives true and rank 101 or null gives false.
            mNationalAdapter?.setUserOnList((it.rank ?: 200) <= 100)
        }
    }
}
