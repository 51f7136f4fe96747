/*
 * Shows a four-column grid of checkmate items loaded from the network, with a footer, an empty
 * view, and loading, success and error states on the list. initBinding builds the adapter and
 * starts the first load. initData creates a request whose success handler fills the adapter and
 * whose failure handler shows the error state. It sends the request through a coroutine on the
 * request's scope when one is set, and through RetrofitManager string callbacks otherwise. The
 * retry action and a RESULT_OK return for CHECKMATE_REQUEST_CODE both rerun initData.
 */
package com.youdao.square.xiangqi.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.activity.BaseActivity
import com.youdao.square.base.ext.appendParameters
import com.youdao.square.base.ext.safeLaunch
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.ui.SquareRecyclerView
import com.youdao.square.xiangqi.R
import com.youdao.square.xiangqi.adapter.XiangQiCheckmateAdapter
import com.youdao.square.xiangqi.constant.XiangQiHttpConsts
import com.youdao.square.xiangqi.databinding.ActivityCheckmateBinding
import com.youdao.square.xiangqi.model.XiangQiCheckmateItemModel
import kotlinx.coroutines.CoroutineExceptionHandler

class CheckmateActivity : BaseActivity<ActivityCheckmateBinding>() {

    companion object {
        /**
         * Only a result returned with this code and RESULT_OK makes onActivityResult reload the
         * list.
         */
        const val CHECKMATE_REQUEST_CODE = 100
    }

    /**
     * Kept so the success handler in initData can pass data to the adapter; it is null until
     * initBinding has run.
     */
    private var mAdapter: XiangQiCheckmateAdapter? = null

    override fun ActivityCheckmateBinding.initBinding(savedInstanceState: Bundle?) {
        rvCheckmateList.apply {
            layoutManager = GridLayoutManager(mContext, 4)
            val adapter = XiangQiCheckmateAdapter(this@CheckmateActivity)
            adapter.setFooterView(LayoutInflater.from(mContext).inflate(R.layout.footer_checkmate_list, rvCheckmateList, false))
            adapter.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.empty_checkmate_detail_list, rvCheckmateList, false))
            mAdapter = adapter
            this.adapter = adapter
            // Retry from the list's error state runs the whole load again, including the
            // duplicate-call check.
            onRetryClickListener = {
                initData()
            }
        }
        initData()
    }

    private fun initData() {
        val request = NetworkRequest<Array<XiangQiCheckmateItemModel>>().apply {
            url = XiangQiHttpConsts.XIANGQI_CHECKMATE_LIST
            // This runs while the request is being built, so the list shows Loading even when the
            // duplicate check below returns early.
            mBinding.rvCheckmateList.state = SquareRecyclerView.Loading
            onSuccess {
                // The array is spread into a new mutable list before it is handed to the adapter.
                mAdapter?.setData(mutableListOf(*it))
                mBinding.rvCheckmateList.state = SquareRecyclerView.Success()
            }
            onFailure { _, _ ->
                mBinding.rvCheckmateList.state = SquareRecyclerView.Error
            }
        }
        // require throws IllegalArgumentException when the URL was never assigned; the URL is set
        // just above.
        require(request.urlIsInitialized()) { "网络请求的URL必须设置" }
        // 单一请求：相同URL的请求仍在进行时不再重复发起
        if (request.isSingle) {
            // The match is by prefix, so a running call to the same URL with query parameters
            // appended also counts as a duplicate.
            for (call in RetrofitManager.getInstance().okHttpClient.dispatcher.runningCalls()) {
                if (call.request().url.toString().startsWith(request.url)) {
                    return
                }
            }
        }
        // The returned job is stored on the request.
        if (request.scope != null) {
            // 有协程作用域时走协程请求
            request.job = request.scope?.safeLaunch(
                exceptionHandler = CheckmateExceptionHandler(CoroutineExceptionHandler.Key, request),
                block = CheckmateActivityInitDataCoroutineRequestClosure(request)
            )
        } else {
            // On the callback path, GET parameters travel as a query string appended to the URL;
            // POST methods pass them separately.
            if (request.method == NetworkRequest.Method.GET && request.params.isNotEmpty()) {
                request.url = request.url.appendParameters(request.params)
            }
            val callback = CheckmateActivityInitDataResponseCallbackClosure(request)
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

    override fun ActivityCheckmateBinding.setListeners() {
        ivBack.setOnValidClickListener {
            // The click is logged under the page name from getLogPageName.
            LogUtils.click(getLogPageName(), "返回")
            finish()
        }
    }

    override fun readIntent() {

    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == CHECKMATE_REQUEST_CODE) {
            initData()
        }
    }

    override fun getLogPageName(): String =
        "中象杀法页"
}
