/*
 * Shows the question list of one xiangqi checkmate pattern in a three-column grid and keeps it
 * current. readIntent stores the pattern id, initBinding sets up the adapter with footer and empty
 * views and starts the first load, and initData fetches the model for that id and fills the list,
 * rules text and title. When a screen started with REQUEST_CHECKMATE_INDEX_CODE returns OK with a
 * valid position, the list is reloaded and scrolled there, and the back press then reports
 * RESULT_OK to the caller.
 */
package com.youdao.square.xiangqi.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.activity.BaseActivity
import com.youdao.square.base.ext.appendParameters
import com.youdao.square.base.ext.safeLaunch
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.ui.SquareRecyclerView
import com.youdao.square.xiangqi.R
import com.youdao.square.xiangqi.adapter.XiangQiCheckmateDetailAdapter
import com.youdao.square.xiangqi.constant.XiangQiHttpConsts
import com.youdao.square.xiangqi.databinding.ActivityCheckmatePracticeBinding
import com.youdao.square.xiangqi.model.XiangQiCheckmateDetailModel
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * @description 中象——杀法题目列表
 */
class CheckmateDetailActivity : BaseActivity<ActivityCheckmatePracticeBinding>() {

    companion object {
        const val CHECKMATE_ID_KEY = "checkmate_id"
        /**
         * Result extra read in onActivityResult as the list position to reload and scroll to; -1
         * means none.
         */
        const val CHECKMATE_INDEX_DATA_KEY = "checkmate_index_data"
        const val REQUEST_CHECKMATE_INDEX_CODE = 0x20002
    }

    private var mCheckmateId: String? = null
    /**
     * Set once a returning screen triggered a reload; makes onBackPressed finish with RESULT_OK
     * instead of the default back handling.
     */
    private var mNeedRefresh = false

    private var mAdapter: XiangQiCheckmateDetailAdapter? = null

    override fun readIntent() {
        // An extra that is present but null becomes an empty id; with no extra at all the id stays
        // null.
        intent.takeIf { it.hasExtra(CHECKMATE_ID_KEY) }?.let {
            mCheckmateId = it.getStringExtra(CHECKMATE_ID_KEY) ?: ""
        }
    }

    override fun ActivityCheckmatePracticeBinding.initBinding(savedInstanceState: Bundle?) {
        rvCheckmateDetailList.run {
            layoutManager = GridLayoutManager(mContext, 3)
            adapter = XiangQiCheckmateDetailAdapter(mContext, mCheckmateId ?: "").also {
                it.setFooterView(
                    LayoutInflater.from(mContext).inflate(R.layout.footer_checkmate_list, this@initBinding.rvCheckmateDetailList, false)
                )
                it.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.empty_checkmate_detail_list, this@initBinding.rvCheckmateDetailList, false))
                mAdapter = it
            }

            // Shows loading until initData's success handler switches the state to Success; the
            // retry click runs the same load again.
            state = SquareRecyclerView.Loading
            onRetryClickListener = {
                initData(this@initBinding)
            }
        }
        initData(this)
    }

    /**
     * position is the item to scroll to after data arrives; -1 is passed on the first load and on
     * retry.
     */
    private fun initData(binding: ActivityCheckmatePracticeBinding, position: Int = -1) {
        val request = NetworkRequest<XiangQiCheckmateDetailModel>()
        request.url = XiangQiHttpConsts.XIANGQI_CHECKMATE_DETAIL_LIST + "?id=$mCheckmateId"
        request.onSuccess {
            mAdapter?.setData(it.questions.toMutableList())
            binding.rvCheckmateDetailList.scrollToPositionAtTop(position)
            binding.tvCheckmateRules.text = it.desc
            binding.tvTitle.text = it.title
            binding.rvCheckmateDetailList.state = SquareRecyclerView.Success()
        }
        request.onFailure(ShowErrorState(binding))

        // Throws IllegalArgumentException if no URL was assigned, before any network work starts.
        require(request.urlIsInitialized()) { "网络请求的URL必须设置" }
        // a single request is dropped while a call to the same URL is still running
        if (request.isSingle && RetrofitManager.getInstance().okHttpClient.dispatcher.runningCalls()
                .any { it.request().url.toString().startsWith(request.url) }
        ) {
            return
        }

        // With a scope the request runs as a coroutine whose failures go to the exception handler;
        // otherwise it falls back to a callback call chosen by method.
        if (request.scope != null) {
            request.job = request.scope?.safeLaunch(
                exceptionHandler = CheckmateDetailExceptionHandler(CoroutineExceptionHandler.Key, request),
                block = { initDataCoroutine(request) }
            )
        } else {
            // The callback GET call takes no params, so they are folded into the URL's query
            // string here.
            if (request.method == NetworkRequest.Method.GET && request.params.isNotEmpty()) {
                request.url = request.url.appendParameters(request.params)
            }
            val callback = CheckmateDetailActivityInitDataResponseCallback(request)
            when (request.method) {
                NetworkRequest.Method.GET ->
                    RetrofitManager.getInstance().getResponseToString(request.url, request.headers, callback)
                NetworkRequest.Method.POST ->
                    RetrofitManager.getInstance().postResponseToString(request.url, request.headers, request.params, callback)
                NetworkRequest.Method.POST_JSON ->
                    if (request.json.isEmpty()) {
                        RetrofitManager.getInstance().postJson(request.url, request.headers, request.params, callback)
                    } else {
                        RetrofitManager.getInstance().postJson(request.url, request.headers, request.json, callback)
                    }
            }
        }
    }

    override fun ActivityCheckmatePracticeBinding.setListeners() {
        ivBack.setOnValidClickListener { onBackPressed() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CHECKMATE_INDEX_CODE) {
            val position = data?.getIntExtra(CHECKMATE_INDEX_DATA_KEY, -1) ?: -1
            // The elvis binds before the comparison, so this is position < (itemCount ?: 0):
            // position 4 with 10 items reloads, while any position with no adapter compares
            // against 0 and gives no reload.
            mNeedRefresh = position != -1 && position < mBinding.rvCheckmateDetailList.adapter?.itemCount ?: 0

            if (mNeedRefresh) {
                initData(mBinding, position)
            }
        }
    }

    override fun onBackPressed() {
        if (mNeedRefresh) {
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun getLogPageName(): String = "中象杀法题目列表页"

}
