/*
 * Shows a paged list of purchase records and switches between loading, error, empty and list
 * panels. initControls binds the layout, observes the view model's record count, builds the
 * adapter with a retry footer and then starts feeding paging data into it. The adapter must exist
 * before the load-state listener is added and before data is collected. The adapter's refresh
 * state picks the visible panel. A notice icon opens a popup under itself and dims the window
 * until the popup is dismissed.
 */
package com.youdao.square.mall.activity

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.youdao.square.base.activity.BaseBindingActivity
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.mall.R
import com.youdao.square.mall.adapter.PurchaseRecordAdapter
import com.youdao.square.mall.databinding.ActivityPurchaseRecordBinding
import com.youdao.square.mall.viewmodel.PurchaseRecordViewModel
import com.youdao.square.ui.adapter.FooterAdapter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class PurchaseRecordActivity : BaseBindingActivity() {

    companion object {
        const val TAG = "PurchaseRecordActivity"

        //计算弹出框显示位置，返回popwindow x、y 坐标
        fun calculatePopWindowPos(anchor: View, contentView: View): Pair<Int, Int> {
            //获取锚点控件的位置信息
            val windowPos = IntArray(2)
            //获取自定义布局的宽高
            contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            val windowWidth = contentView.measuredWidth
            //在控件下面显示
            anchor.getLocationOnScreen(windowPos)
            // Centers the popup under the anchor: an anchor at x=100 with width 40 and content
            // width 120 gives 100 - 60 + 20 = 60.
            val windowX = windowPos[0] - windowWidth / 2 + anchor.width / 2
            // The popup's top edge sits at the anchor's bottom edge.
            val windowY = windowPos[1] + anchor.height
            return Pair(windowX, windowY)
        }
    }

    private var mBinding: ActivityPurchaseRecordBinding? = null
    private lateinit var mContext: Context

    private var mPopupWindow: PopupWindow? = null
    var mPurchaseRecordAdapt: PurchaseRecordAdapter? = null
    private val viewModel: PurchaseRecordViewModel by viewModels()

    /**
     * Cleared by loadSuccess. After that, a later refresh Loading keeps the current panel instead
     * of covering it with the full-screen loader. After a failed first load it stays true, so a
     * retry shows the loader again.
     */
    private var isFirstLoading = true

    override fun readIntent() {
    }

    override fun getLayoutId(): Int = R.layout.activity_purchase_record

    override fun initControls(savedInstanceState: Bundle?) {
        mBinding = binding as ActivityPurchaseRecordBinding
        mContext = this@PurchaseRecordActivity
        initViewModel()
        initView()
        initData()
    }

    private fun initViewModel() {
        // A count of exactly 0 shows the empty view even before the adapter reports NotLoading; a
        // null count is ignored.
        viewModel.mCurrentRecordSize.observe(this) {
            if (it != null && it == 0) {
                loadSuccess(true)
            }
        }
    }

    private fun initView() {
        mBinding?.apply {
            rvPurchaseRecordList?.apply {
                mPurchaseRecordAdapt = PurchaseRecordAdapter(this@PurchaseRecordActivity)
                // The footer's retry callback re-runs the failed page load through the same
                // adapter.
                adapter = mPurchaseRecordAdapt!!.withLoadStateFooter(FooterAdapter(this@PurchaseRecordActivity, this) {
                    mPurchaseRecordAdapt?.retry()
                })
                layoutManager = LinearLayoutManager(mContext)
            }
        }

        //根据刷新状态切换加载、错误和列表视图
        mPurchaseRecordAdapt?.addLoadStateListener {
            // Only the refresh state decides the panels; append failures show up in the footer
            // instead.
            when (it.refresh) {
                is LoadState.Error -> loadError()
                is LoadState.Loading -> {
                    if (isFirstLoading) {
                        loading()
                    }
                }
                is LoadState.NotLoading -> loadSuccess(viewModel.mCurrentRecordSize.value == 0)
            }
        }
    }

    private fun initData() {
        lifecycleScope.launch {
            // collectLatest cancels a pending submitData when a newer PagingData arrives.
            viewModel.getPurchaseRecordData().collectLatest {
                mPurchaseRecordAdapt?.submitData(it)
            }
        }
    }

    private fun loading() {
        mBinding?.apply {
            flLoading.visibility = View.VISIBLE
            flLoadError.visibility = View.GONE
            rlPurchaseRecordList.visibility = View.GONE
            tvNoRecord.visibility = View.GONE
        }
    }

    private fun loadError() {
        mBinding?.apply {
            flLoading.visibility = View.GONE
            flLoadError.visibility = View.VISIBLE
            rlPurchaseRecordList.visibility = View.GONE
            tvNoRecord.visibility = View.GONE
        }
    }

    private fun loadSuccess(noData: Boolean = false) {
        mBinding?.apply {
            flLoading.visibility = View.GONE
            flLoadError.visibility = View.GONE
            rlPurchaseRecordList.visibility = View.VISIBLE
            // The outer list container stays visible; only the inner RecyclerView is swapped for
            // the no-record text.
            rvPurchaseRecordList.visibility = if (noData) View.GONE else View.VISIBLE
            tvNoRecord.visibility = if (noData) View.VISIBLE else View.GONE
            isFirstLoading = false
        }
    }

    // 显示礼品兑换相关说明
    private fun showNoticeWindow(anchor: View) {
        val rootView =
            LayoutInflater.from(this).inflate(R.layout.purchase_record_notice, null)

        // Passing true makes the popup focusable, so it takes input while it is shown.
        mPopupWindow = PopupWindow(
            rootView, ViewGroup.LayoutParams.WRAP_CONTENT, // 宽度
            ViewGroup.LayoutParams.WRAP_CONTENT, // 高度
            true
        )
        // Restores full window opacity to undo the 0.8 dimming applied after showing.
        mPopupWindow?.setOnDismissListener {
            val lp = window.attributes
            lp.alpha = 1.0f
            window.attributes = lp
        }
        // Measures rootView before it is shown so the offset can use its width.
        val (windowX, windowY) = calculatePopWindowPos(anchor, rootView)
        mPopupWindow?.contentView = rootView
        mPopupWindow?.showAtLocation(
            anchor, Gravity.TOP or Gravity.START, windowX, windowY
        )
        // Dims the activity while the popup is open.
        val lp = window.attributes
        lp.alpha = 0.8f
        window.attributes = lp
    }


    override fun setListeners() {
        mBinding?.apply {
            //关闭页面
            ivClose.setOnValidClickListener {
                finish()
            }

            //兑换记录弹框
            ivNotice.setOnValidClickListener {
                LogUtils.click(getLogPageName(), "兑换记录气泡")
                showNoticeWindow(ivNotice)
            }

            //重试加载列表
            btnRetry.setOnValidClickListener {
                // Retries from the error panel; the refresh then passes through Loading again.
                mPurchaseRecordAdapt?.retry()
            }
        }
    }

    override fun getLogPageName(): String {
        // Also serves as the page name in the click log for the notice icon.
        return "兑换记录"
    }
}
