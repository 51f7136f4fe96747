/*
 * Shows 1v1 teaching cards in a three-column grid, fed from the view model's paged data, with
 * status views for loading, empty and error states. Binding does three things: it requests ad info
 * into viewModel.ad, hands viewModel.data to the adapter, and starts collecting clickItemIdFlow.
 * Each non-null id from that flow opens the game screen with the id as the "id" extra. Returning
 * to this screen reloads the list.
 */
package com.youdao.square.go.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.youdao.square.base.activity.BaseActivity
import com.youdao.square.base.adapter.paging.StatusPager
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.http
import com.youdao.square.business.constant.BusinessHttpConsts
import com.youdao.square.business.model.HomeAdModel
import com.youdao.square.business.net.BusinessHttpManager
import com.youdao.square.go.R
import com.youdao.square.go.adapter.Go1v1TeachingAdapter
import com.youdao.square.go.databinding.Go1v1TeachingActivityBinding
import com.youdao.square.go.viewmodel.Go1v1TeachingViewModel
import com.youdao.square.ui.Toaster
import com.youdao.square.userinfo.UserInfo
import kotlinx.coroutines.launch

/**
 * 描述：1v1Teaching
 */
class Go1v1TeachingActivity : BaseActivity<Go1v1TeachingActivityBinding>() {

	val viewModel by viewModels<Go1v1TeachingViewModel>()

	private val adapter: Go1v1TeachingAdapter by lazy { Go1v1TeachingAdapter(this, viewModel) }
	/**
	 * Stays true until the first onResume, so the refresh there skips the load that setPager has
	 * just started in initBinding.
	 */
	private var firstInit: Boolean = true

	override fun readIntent() {
	}

	override fun Go1v1TeachingActivityBinding.initBinding(savedInstanceState: Bundle?) {
		activity = this@Go1v1TeachingActivity
		lifecycleOwner = this@Go1v1TeachingActivity
		http<HomeAdModel> {
			url = String.format(BusinessHttpConsts.HOME_AD_INFO, 1000)
			onSuccess {
				viewModel.ad = it
			}
			onFailure { _, _ -> }
		}
		rvTeaching.layoutManager = GridLayoutManager(this@Go1v1TeachingActivity, 3)
		rvTeaching.addItemDecoration(object : RecyclerView.ItemDecoration() {})
		rvTeaching.setTag(
			R.id.status_pager_id,
			StatusPager.builder(rvTeaching)
				.emptyViewLayout(if (UserInfo.getInstance().label != "UNPAID") R.layout.layout_go_1v1_teaching_no_game else R.layout.layout_go_1v1_teaching_no_game_alt)
				.loadingViewLayout(R.layout.state_loading)
				.errorViewLayout(R.layout.state_error)
				.addRetryButtonId(R.id.btn_retry)
				.addRetryButtonId(R.id.btn)
				.setRetryClickListener { _, view ->
					when (view.id) {
						R.id.btn_retry -> adapter.retry()
						R.id.btn -> {
							// Can still be null if the ad request has not returned or has failed,
							// since onFailure does nothing.
							val ad = viewModel.ad
							if (ad != null) {
								LogUtils.click(
									"广告位",
									"ad_type" to "指导棋广告",
									"an_name" to ad.name,
									"ad_link" to ad.redirectUrl
								)
								BusinessHttpManager.adJump(ad, activity)
							} else {
								Toaster.show("敬请期待")
							}
						}
					}
				}
				.build()
		)
		rvTeaching.adapter = adapter
		adapter.setPager(viewModel.data)
		collectItemData()
	}

	override fun Go1v1TeachingActivityBinding.setListeners() {
	}

	override fun onResume() {
		super.onResume()
		// Only resumes after the first one reload, for example when coming back from the game
		// screen.
		if (!firstInit) {
			adapter.refresh()
		}
		firstInit = false
	}

	private fun collectItemData() = lifecycleScope.launch {
		viewModel.clickItemIdFlow.collect {
			if (it == null) return@collect
			LogUtils.click("指导棋卡片")
			startActivity(Intent(this@Go1v1TeachingActivity, Go1v1TeachingGameActivity::class.java).apply {
				putExtra("id", it)
			})
			// Reset to null after navigating, so a later click gives a fresh value; the null this
			// emits is dropped by the check above.
			viewModel.clickItemIdFlow.value = null
		}
	}
}
